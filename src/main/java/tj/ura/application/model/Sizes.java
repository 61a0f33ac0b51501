/*
 * Holds a size option's id and name.
 */
package tj.ura.application.model;

public class Sizes {
    public int id ;
    public String name ;
}
