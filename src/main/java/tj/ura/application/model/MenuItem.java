/*
 * Public-field holder for a menu entry's id, numeric type, name and url.
 */
package tj.ura.application.model;

public class MenuItem {
    public int id ;
    public int type ;
    public String name ;
    public String url ;
}
