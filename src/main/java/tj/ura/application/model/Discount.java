/*
 * Holds percent, amount and type. The getters return the fields as is, and the product grid
 * binding reads getPercent.
 */
package tj.ura.application.model;

public class Discount{
    public int percent ;
    public int amount ;
    public String type ;

    public String getType(){
        return type ;
    }
    public int getPercent(){
        return percent ;
    }
    public int getAmount() {
        return amount ;
    }
}
