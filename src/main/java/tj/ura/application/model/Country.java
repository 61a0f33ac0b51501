/*
 * Public-field holder for a country with its list of cities, ISO codes and dial code.
 */
package tj.ura.application.model;

import java.util.List;

public class Country {
    public List<City> cities ;
    public String name ;
    public String iso2 ;
    public String iso3 ;
    public int dialCode ;

    public int countryId ;
}
