/*
 * Robolectric tests of the my orders screen. A customer id is written to "my_prefs" under
 * "saved_text", and a drawer item opens the list, which is loaded from the store API at the base
 * URL in the system property "store.api.url". Tapping an unpaid order opens the payment screen
 * with its number and cost, and paying starts a browser intent to the billing page; paid orders do
 * not navigate. Tests that repoint the property restore it in finally so later tests reach the
 * same server as before.
 */
package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tj.ura.application.ui.AppHarness.click;
import static tj.ura.application.ui.AppHarness.waitUntil;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import tj.ura.application.R;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    /** Logs in as this customer and opens my orders from the drawer. */
    private static MainActivity openMyOrders(String customerId) {
        AppHarness.standIns();
        // commit() writes synchronously, so the id is stored before the activity launches and
        // reads it.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
                .edit().putString("saved_text", customerId).commit();
        MainActivity activity = AppHarness.launchHome();
        activity.binding.navView.getMenu().performIdentifierAction(839123712, 0);
        AppHarness.idle();
        assertEquals(R.id.my_orders, AppHarness.destination(activity));
        return activity;
    }

    private static ListView orders(MainActivity activity) {
        ListView list = activity.findViewById(R.id.listView);
        // Both the adapter count and the laid-out children are awaited, because tap uses
        // getChildAt, which returns null until the rows are laid out.
        waitUntil("the orders", () -> list.getAdapter().getCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private static void tap(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        AppHarness.idle();
    }

    @Test
    public void listsTheCustomersOrdersAndAnUnpaidOneOpensPaymentWithItsCost() throws Exception {
        MainActivity activity = openMyOrders("demo-customer");
        ListView list = orders(activity);

        // Two orders are shown with the higher number first. Each row packs number, sum, status,
        // date and payment state, and only the unpaid row carries the pay prompt.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("№ 1001 | 1500 смн\nСтатус: Новый\nДата: 11-12-2026 01:30\n❌ Не оплачено | 💳 Оплатить", list.getAdapter().getItem(0));
        assertEquals("№ 1000 | 300 смн\nСтатус: Доставлен\nДата: 01-12-2026 12:30\n✅ Оплачено", list.getAdapter().getItem(1));

        // Tapping the paid order keeps the orders screen; only the unpaid one leads to Payment.
        tap(list, 1);
        assertEquals(R.id.my_orders, AppHarness.destination(activity));
        tap(list, 0);
        assertEquals(R.id.Payment, AppHarness.destination(activity));

        TextView cost = activity.findViewById(R.id.paymentCostText);
        waitUntil("the cost", () -> cost.getText().toString().equals("Заказ № 1001: 1500 смн."));
        assertEquals("❌ Заказ не оплачен", ((TextView) activity.findViewById(R.id.paidText)).getText().toString());
        click(activity.findViewById(R.id.payDc));
        click(activity.findViewById(R.id.payButton));

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The expected page adds the payment method path plus the order number and sum as query
        // parameters, and fetching it confirms the billing server serves that page.
        String url = AppHarness.standIns().billing.url() + "dc?order=1001&sum=1500";
        assertEquals(url, page.getDataString());
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("не оплачено"));
        }
    }

    @Test
    public void anOrderWithALongNumberOpensPaymentForThatNumber() {
        MainActivity activity = openMyOrders("shop-customer");
        ListView list = orders(activity);
        // An eight-digit order number must reach the payment screen intact, not shortened or
        // reformatted.
        assertEquals("№ 20261001 | 300 смн\nСтатус: Новый\nДата: 12-12-2026 11:00\n❌ Не оплачено | 💳 Оплатить", list.getAdapter().getItem(0));

        tap(list, 0);
        assertEquals(R.id.Payment, AppHarness.destination(activity));
        TextView cost = activity.findViewById(R.id.paymentCostText);
        waitUntil("the cost", () -> cost.getText().toString().equals("Заказ № 20261001: 300 смн."));
    }

    @Test
    public void leavingBeforeTheAnswerArrivesIsNoCrash() throws Exception {
        String store = System.getProperty("store.api.url");
        // A listening socket that never answers keeps the orders request hanging, so back is
        // pressed while the request is still in flight.
        try (ServerSocket slowStore = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("store.api.url", "http://127.0.0.1:" + slowStore.getLocalPort() + "/");
            MainActivity activity = openMyOrders("demo-customer");
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppHarness.idle();
            assertEquals(R.id.CatalogFragment, AppHarness.destination(activity));
            // accept() either takes the request's connection and closes it, or times out after two
            // seconds if the request never went out; the catch treats both the same.
            slowStore.setSoTimeout(2000);
            slowStore.accept().close();
        } catch (SocketTimeoutException requestNotSent) {
            // the request was dropped before it went out
        } finally {
            System.setProperty("store.api.url", store);
        }
        // After everything settles there must be no toast: an answer to a screen that is gone is
        // dropped quietly.
        AppHarness.settle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownCustomerAndAFailedRequestEachGetTheirToast() {
        // An unknown customer makes the load report its own error, which is distinct from the
        // transport error checked next.
        openMyOrders("nobody");
        waitUntil("the load error", () -> "Ошибка загрузки заказов".equals(ShadowToast.getTextOfLatestToast()));

        String store = System.getProperty("store.api.url");
        // Pointing the store at the "down/" path of the billing server makes the request itself
        // fail, which must produce "Ошибка запроса".
        System.setProperty("store.api.url", AppHarness.standIns().billing.url() + "down/");
        try {
            openMyOrders("demo-customer");
            waitUntil("the request error", () -> "Ошибка запроса".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("store.api.url", store);
        }
    }
}
