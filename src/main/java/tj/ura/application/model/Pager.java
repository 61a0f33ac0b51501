/*
 * Holds paging counters: current page, page count, item count and total.
 */
package tj.ura.application.model;

public class Pager {
    public int currentPage ;
    public int count ;
    public int totalCount ;
    public int totalPageCount ;

}
