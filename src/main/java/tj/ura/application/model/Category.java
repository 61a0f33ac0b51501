/*
 * Plain holder of a catalog category's fields: names, URLs, pictures, counts, position in the tree
 * and display flags. All fields are public, and there are no methods or checks.
 */
package tj.ura.application.model;

public class Category {
    public int id ;

    public String name ;
    public String url ;
    public String sorting ;
    public String description ;
    public String briefDescription ;
    public String miniPictureUrl ;
    public String pictureUrl ;
    public String menuIconPictureUrl ;
    public String externalId;
    public String modifiedBy;

    public int level ;
    public int showMode ;
    public int productsCount ;
    public int productsCountInCategory ;
    public int childCategoriesCount ;
    /**
     * Stored as a plain int, so an unset parent id reads as 0.
     */
    public int parentCategoryId ;
    public int sortOrder ;

    public boolean showSubCategoriesInMenu;
    public boolean hidden;
    public boolean enabled;
    public boolean showBrandsInMenu;
    public boolean showOnMainPage ;

}
