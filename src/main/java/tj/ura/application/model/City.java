/*
 * Public-field holder for a city name, region, district, zip and ids.
 */
package tj.ura.application.model;

public class City {
    public String name ;
    public String regionName ;
    public String district ;
    public String zip ;

    public int cityId ;
    public int regionId ;
}
