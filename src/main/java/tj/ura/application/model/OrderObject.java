/*
 * Holds an order with its customer, status, source, items, costs, dates and comments as public
 * fields, with no methods.
 */
package tj.ura.application.model;

import java.util.List;

public class OrderObject {

    /**
     * Id is a float, while the cost and sum fields are ints.
     */
    public float Id;
    public String Number ;
    /**
     * The explicit null matches the default that a String field gets anyway, as do the other
     * explicit nulls below.
     */
    public String LpId = null;
    public String Currency ;

    public OrderCustomer Customer ;

    public OrderStatus Status ;
    public OrderSource Source ;

    public String PaymentName ;
    public String ShippingName ;

    public boolean IsPaid ;

    public int PaymentCost ;
    public int ShippingCost ;
    public int OrderDiscount ;

    public List<OrderItem> Items ;

    public String ShippingTaxName ;
    public String DeliveryTime ;
    public String DeliveryDate = null;
    public String Date ;
    public String PaymentDate = null;
    public String ModifiedDate ;
    public String BillingApiLink ;

    public int BonusCost ;
    public String BonusCardNumber = null;
    public String TrackNumber ;

    public int Sum ;
    public String AdminComment ;
    public String CustomerComment ;
    public int OrderDiscountValue ;

}
