/*
 * Holds one category with its subcategories, the products on the requested page and paging
 * details, as returned by the catalog POST.
 */
package tj.ura.application.model.api;

import java.util.List;

import tj.ura.application.model.Category;
import tj.ura.application.model.Pager;
import tj.ura.application.model.Product;

public class CategoryResponse {
    public Category category;
    public List<Category> subCategories;
    public List<Product> products;
    public Pager pager;
}
