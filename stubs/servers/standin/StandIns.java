// Starts the stand-ins on free ports of this machine, once, and points the app's host settings at them.
package standin;

import java.io.IOException;

public class StandIns {
    private static StandIns running;

    public final ShopServer shop;
    public final SmsGateway sms;
    public final BillingServer billing;

    private StandIns() throws IOException {
        shop = new ShopServer(0);
        sms = new SmsGateway(0);
        billing = new BillingServer(0);
        System.setProperty("shop.api.url", shop.apiUrl());
        System.setProperty("store.api.url", shop.apiUrl());
        System.setProperty("sms.gateway.url", sms.url());
        System.setProperty("billing.url", billing.url());
    }

    public static synchronized StandIns start() {
        if (running == null) {
            try {
                running = new StandIns();
            } catch (IOException e) {
                throw new IllegalStateException("stand-ins did not start", e);
            }
        }
        return running;
    }
}
