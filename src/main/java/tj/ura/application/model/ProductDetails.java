/*
 * Groups a list of product properties under a group name.
 */
package tj.ura.application.model;

import java.util.List;

public class ProductDetails {
    public String groupName ;
    public List<ProductProperty> properties ;
}
