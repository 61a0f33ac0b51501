/*
 * Holds the same four paging counters as Pager, declared in a different order.
 */
package tj.ura.application.model;

public class Pagination {
    public int currentPage ;
    public int totalPageCount ;

    public int totalCount ;
    public int count ;
}
