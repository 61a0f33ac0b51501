/*
 * Public-field holder for currency codes, symbol, rate and price rounding settings, with no
 * conversion logic.
 */
package tj.ura.application.model;

public class Currency {

    public String iso3 ;
    public String name ;
    public String symbol ;
    public float rate ;
    public boolean isCodeBefore ;

    public float roundNumbers ;
    public boolean enablePriceRounding ;

}
