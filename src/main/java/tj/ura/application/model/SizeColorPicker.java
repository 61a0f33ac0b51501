/*
 * Holds the size and color choices with their headers and icon size. The selected ids are boxed
 * Integers, so they can be null, which the int fields cannot.
 */
package tj.ura.application.model;

import java.util.List;

public class SizeColorPicker {
    public Integer selectedSizeId ;
    public Integer selectedColorId ;
    public String sizesHeader ;
    public String colorsHeader ;
    public int colorIconWidth ;
    public int colorIconHeight ;
    public List<Sizes> sizes;
    public List<Colors> colors;
}
