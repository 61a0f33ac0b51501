/*
 * Carries the category list and pagination data returned by the categories endpoint.
 */
package tj.ura.application.model.api;

import java.util.List;

import tj.ura.application.model.Category;
import tj.ura.application.model.Pagination;

public class CatalogResponse {
    public List<Category> categories;
    public Pagination pagination;
}
