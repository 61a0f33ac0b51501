/*
 * Holds an order status's id, name and color, plus canceled, completed and hidden flags.
 */
package tj.ura.application.model;

public class OrderStatus {

    public int Id;

    public String Name;

    public String Color;

    public boolean IsCanceled;

    public boolean IsCompleted;

    public boolean Hidden;
}
