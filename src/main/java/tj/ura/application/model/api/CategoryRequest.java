/*
 * Body for the catalog request, naming a category and which page of it to fetch.
 */
package tj.ura.application.model.api;

public class CategoryRequest {
    public int categoryId;
    public int page;
}
