/*
 * Static location and customer id values, null until assigned.
 */
package tj.ura.application.data;

public class LocalData {
    public static String country = null;
    public static String region = null;
    public static String city = null;
    public static String customerId = null;
}
