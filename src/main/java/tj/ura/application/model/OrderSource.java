/*
 * Holds an order source's id, name, type and main flag.
 */
package tj.ura.application.model;

public class OrderSource {

    public int Id;

    public String Name;

    public String Type;

    public boolean Main;

}
