/*
 * Holds one product offer: availability, raw and prepared prices, dimensions, amount, article
 * number and ids.
 */
package tj.ura.application.model;

public class Offer{

    public boolean isAvailable ;
    public String availableText ;
    public String preparedPrice ;

    public String preparedOldPrice ;
    public int price ;
    public int oldPrice ;
    public float weight ;
    public float length ;
    public float width ;
    public float height ;
    public float amount ;
    public String artNo ;
    /**
     * colorId, sizeId and bonuses are typed Object, so any value, including null, fits and readers
     * must cast.
     */
    public Object colorId ;
    public Object sizeId ;
    public long offerId ;
    public boolean isMain ;
    public boolean addToCart ;
    public Object bonuses ;

}
