/*
 * Holds one property as a pair of name and value strings.
 */
package tj.ura.application.model;

public class ProductProperty {
    public String name ;
    public String value ;
}
