/*
 * Holds a product as shown in lists, with public fields and five getters that return them
 * unchanged. The grid item binding reads name, photoMiddle, getDiscount and getPreparedPrice.
 */
package tj.ura.application.model;

import java.util.List;

public class Product {

    public int productId ;
    public String photoSmall ;
    public String photoMiddle ;
    public String name ;
    public int price ;
    /**
     * Already formatted text, which the grid item shows as is.
     */
    public String preparedPrice ;
    public String preparedOldPrice ;
    public int priceWithDiscount ;
    public int maxAmount ;
    public int minAmount ;
    /**
     * May be null, in which case the grid item treats the percent as 0 and hides its discount
     * views.
     */
    public Discount discount ;
    public boolean gifts ;
    public boolean sales ;
    public boolean bestseller ;
    public boolean newProduct ;
    public boolean allowPreorder ;
    public boolean enabled ;
    public int commentsCount ;
    public boolean favorite ;
    public boolean recomended ;
    public float currencyValue ;
    public int multiplicity ;
    public Object markers ;
    public int sizeId ;
    public int colorId ;
    public List<Colors> colors ;
    public Object manualRatio ;
    public String urlPath ;
    public String briefDescription ;
    public String artNo ;
    public String offerArtNo ;
    public int offerId ;
    public int ratio ;
    public int amount ;
    public int amountOffer ;
    public boolean addToCartFromList ;

    public Discount getDiscount(){ return discount ;}
    public int getPrice() {return price;}
    public int getPriceWithDiscount(){return priceWithDiscount;}
    public String getPreparedPrice(){return preparedPrice; }
    public String getPreparedOldPrice(){return preparedOldPrice;}

}
