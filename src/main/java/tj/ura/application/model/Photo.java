/*
 * Holds small, middle and big image sources, a color id and a main flag.
 */
package tj.ura.application.model;

public class Photo {
    public String smallSrc;
    public String bigSrc;
    public String middleSrc;
    public int colorId ;
    public boolean main ;
}
