/*
 * Body for the search endpoint: the query text and which page of results to return.
 */
package tj.ura.application.model.api;

public class SearchRequest {
    public String query;
    public int page;
}
