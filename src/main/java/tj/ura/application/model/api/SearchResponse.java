/*
 * Search results: matching categories, matching products, and paging details for the requested
 * page.
 */
package tj.ura.application.model.api;

import java.util.List;

import tj.ura.application.model.Category;
import tj.ura.application.model.Pager;
import tj.ura.application.model.Product;

public class SearchResponse {
    public List<Category> categories;
    public List<Product> products;
    public Pager pager;
}
