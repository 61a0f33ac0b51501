/*
 * Tests checkout from the cart: phone validation, SMS code confirmation, and direct ordering for a
 * customer whose phone is saved. order() types a phone and taps the order button. A dialog counts
 * as opened only if it differs from the latest one before the tap. smsTo() waits for the SMS count
 * to reach a threshold, so it reads a newly sent code. orderAnswered() waits for the dialog
 * showing order_response_ok and for a new recorded order. The customer id is read from
 * "saved_text" in "my_prefs".
 */
package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tj.ura.application.ui.AppHarness.click;
import static tj.ura.application.ui.AppHarness.waitUntil;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.SmsGateway;
import tj.ura.application.R;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private static EditText phoneField(MainActivity activity) {
        return activity.findViewById(R.id.inputPhone);
    }

    /** Types the phone, taps the order button and returns the code dialog, if one opens. */
    private static AlertDialog order(MainActivity activity, String phone) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        phoneField(activity).setText(phone);
        click(activity.findViewById(R.id.btnMakeOrder));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != before ? dialog : null;
    }

    /**
     * The dialog's view is the code field; the positive button submits what was typed.
     */
    private static void enterCode(AlertDialog dialog, String code) {
        ((EditText) shadowOf(dialog).getView()).setText(code);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Callers pass the count the SMS log must reach, so an older SMS to the same phone cannot
     * satisfy the wait. The SMS text is used as the code.
     */
    private static String smsTo(String phone, int count) {
        SmsGateway sms = AppHarness.standIns().sms;
        waitUntil("the SMS", () -> sms.count() >= count && sms.lastTo(phone) != null);
        return sms.lastTo(phone).text;
    }

    /**
     * The recorded order must be a different object from the one passed in, which proves a new
     * order was sent.
     */
    private static Map<String, Object> orderAnswered(MainActivity activity, Map<String, Object> before) {
        waitUntil("the order answer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppHarness.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.order_response_ok)) != null);
        Map<String, Object> order = AppHarness.standIns().shop.lastOrder();
        assertTrue(order != before);
        return order;
    }

    /** A new customer at this phone orders one product: returns the customer id it gets. */
    private static String orderAsNewCustomer(MainActivity activity, String phone) {
        AppHarness.addFromCard(activity, 6);
        AppHarness.openCart(activity);
        // The count is taken before ordering, so smsTo waits for exactly the next SMS.
        int sent = AppHarness.standIns().sms.count();
        AlertDialog dialog = order(activity, phone);
        enterCode(dialog, smsTo(phone, sent + 1));
        return activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("saved_text", null);
    }

    @Test
    public void newCustomerChecksThePhoneGetsAnSmsCodeAndOrdersWithTheRightOne() {
        MainActivity activity = AppHarness.launchHome();
        // The order below later carries this street, with Худжанд as its city.
        AppHarness.saveLocation(activity, 1, "ул. Ленина 1");
        AppHarness.addFromCard(activity, 6);
        AppHarness.openCart(activity);
        String phone = "+992900000101";

        // A phone this short opens no code dialog and shows the no_phone toast. A phone one digit
        // short of the full length also opens none.
        assertEquals(null, order(activity, "+992"));
        assertEquals(activity.getString(R.string.no_phone), ShadowToast.getTextOfLatestToast());
        assertEquals(null, order(activity, "+99290000010"));

        int sent = AppHarness.standIns().sms.count();
        AlertDialog dialog = order(activity, phone);
        smsTo(phone, sent + 1);
        // An empty code is rejected with a toast. Each retry taps order again, which sends a new
        // SMS, so the threshold rises by one each time.
        enterCode(dialog, "");
        assertEquals("Введите код", ShadowToast.getTextOfLatestToast());
        dialog = order(activity, phone);
        smsTo(phone, sent + 2);
        enterCode(dialog, "0000"); // codes run from 1000 to 9999
        assertEquals("Неверно ввели код", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the user on the cart.
        assertEquals(R.id.CartFragment, AppHarness.destination(activity));

        // a code got on one phone proves nothing for the phone typed in after it
        String ownPhone = "+992900000111";
        // The dialog for the other phone is dismissed unused; its code is the third SMS since the
        // count was taken.
        order(activity, ownPhone).dismiss();
        String ownCode = smsTo(ownPhone, sent + 3);
        dialog = order(activity, phone);
        smsTo(phone, sent + 4);
        enterCode(dialog, ownCode);
        assertEquals("Неверно ввели код", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.CartFragment, AppHarness.destination(activity));

        Map<String, Object> before = AppHarness.standIns().shop.lastOrder();
        dialog = order(activity, phone);
        enterCode(dialog, smsTo(phone, sent + 5));
        // The right code from the latest SMS moves to my_orders and stores a customer id.
        assertEquals(R.id.my_orders, AppHarness.destination(activity));
        String customerId = activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("saved_text", null);
        assertNotNull(customerId);

        Map<String, Object> order = orderAnswered(activity, before);
        Map<?, ?> customer = (Map<?, ?>) order.get("Customer");
        assertEquals(phone, customer.get("Phone"));
        assertEquals(customerId, customer.get("CustomerId"));
        assertEquals("ул. Ленина 1", customer.get("Street"));
        // The city comes from the location saved above, not from the text typed here.
        assertEquals("Худжанд", customer.get("City"));
        // A successful order empties the cart.
        assertTrue(new ViewModelProvider(activity).get(CartViewModel.class).cartItems.getValue().isEmpty());
    }

    @Test
    public void returningCustomerOrdersAtOnceWithTheSavedPhoneAndGoesThroughSmsWithAnother() {
        MainActivity first = AppHarness.launchHome();
        String phone = "+992900000202";
        String customerId = orderAsNewCustomer(first, phone);
        // Null is passed because no order has to exist before this first one.
        orderAnswered(first, null);

        MainActivity activity = AppHarness.launchHome();
        AppHarness.addFromCard(activity, 7);
        AppHarness.openCart(activity);
        // The phone from the first order is filled in on the new activity.
        assertEquals(phone, phoneField(activity).getText().toString());
        // a change in the cart keeps the saved phone in the field
        click(AppHarness.views(activity.findViewById(R.id.cartItemsList)).stream()
                .filter(v -> v.getId() == R.id.btnIncrease).findFirst().get());
        assertEquals(phone, phoneField(activity).getText().toString());

        int sent = AppHarness.standIns().sms.count();
        Map<String, Object> before = AppHarness.standIns().shop.lastOrder();
        // With the saved phone, no code dialog opens and no SMS is sent: the order goes out at
        // once, under the stored customer id.
        assertEquals(null, order(activity, phone));
        Map<String, Object> order = orderAnswered(activity, before);
        assertEquals(customerId, ((Map<?, ?>) order.get("Customer")).get("CustomerId"));
        assertEquals(phone, ((Map<?, ?>) order.get("Customer")).get("Phone"));
        assertEquals(sent, AppHarness.standIns().sms.count());

        MainActivity again = AppHarness.launchHome();
        AppHarness.addFromCard(again, 7);
        AppHarness.openCart(again);
        String other = "+992900000303";
        AlertDialog dialog = order(again, other);
        // a code typed with one digit too many is wrong, though it holds the sent one
        enterCode(dialog, smsTo(other, sent + 1) + "7");
        assertEquals("Неверно ввели код", ShadowToast.getTextOfLatestToast());
        // The rejected code keeps the user on the cart; the next tap sends a second SMS to this
        // phone.
        assertEquals(R.id.CartFragment, AppHarness.destination(again));
        dialog = order(again, other);
        enterCode(dialog, smsTo(other, sent + 2));
        order = orderAnswered(again, order);
        assertEquals(other, ((Map<?, ?>) order.get("Customer")).get("Phone"));
        String newId = again.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("saved_text", null);
        assertEquals(newId, ((Map<?, ?>) order.get("Customer")).get("CustomerId"));
        // Confirming a different phone stores a new customer id, which is sent with the order.
        assertTrue(!newId.equals(customerId));
    }
}
