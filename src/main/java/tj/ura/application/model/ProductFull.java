/*
 * Holds the full product record: flags, photos, offers, currency, discount and the size and color
 * picker, with no methods.
 */
package tj.ura.application.model;

import java.util.List;

public class ProductFull {

    /**
     * Several fields share one declaration per line. Below, minAmount, maxAmount and multiplicity
     * are floats, while Product declares them as ints.
     */
    public int productId, ratio , offerSelectedId;
    public long commentsCount ;
    public float minAmount , maxAmount , multiplicity;
    public boolean enabled , newProduct , recomended , favorite, hidden, isAdult;
    public boolean sales , gifts , bestseller , allowPreOrder , categoryEnabled, showPhotos360 ;
    public String photoMiddle, photoBig, photoSmall;
    public String artNo ;
    public String name ;
    public String urlPath ;
    public String description ;
    public String briefDescription ;
    public Currency currency;
    public Object unit ;
    public Object photos360;
    public List<Photo> photos;
    /**
     * offers and photos are lists that stay null until assigned.
     */
    public List<Offer> offers ;
    public List<Object> customOptions ;
    public Discount discount ;
    public List<Object> videos;
    public Object giftProducts ;
    public Object markers ;
    public Object brand ;
    public SizeColorPicker sizeColorPicker ;

}
