/*
 * Public-field holder for one cart line with no methods, so unset numbers stay 0 and references
 * stay null.
 */
package tj.ura.application.model;

public class CartItem {
    public int id;
    public Product product ;
    public ProductFull productFull ;
    public Discount discount ;
    public String artNo ;

    public String name ;
    public String quantityText ;

    public int price ;
    public int quantity ;
}
