/*
 * Public-field holder that pairs an id and a category name with a category and a product.
 */
package tj.ura.application.model;

public class CatalogItem {
    public int id ;
    public String categoryName ;
    public Category category ;
    public Product product ;
}
