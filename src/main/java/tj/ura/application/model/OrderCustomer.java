/*
 * Holds an order's customer as strings: the parts of the name, the full address split into
 * separate fields, phone, email and three custom fields.
 */
package tj.ura.application.model;

public class OrderCustomer {

    /**
     * Even the customer id is a String here, unlike OrderSource's int Id.
     */
    public String CustomerId;

    public String LastName;

    public String FirstName;

    public String Patronymic;

    public String Zip;

    public String City;

    public String Country;

    public String Region;

    public String District;

    public String Street;

    public String House;

    public String Structure;

    public String Apartment;

    public String Entrance;

    public String Organization;

    public String Phone;

    public String Email;

    public String Floor;

    public String CustomField1;

    public String CustomField2;

    public String CustomField3;

}
