// Stand-in for the payment providers' pages that the Payment screen opens
// (GET <provider>?order=&sum=). It keeps each visit and always answers that the order is not paid.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillingServer {
    private final HttpServer server;
    private final List<String> visits = new ArrayList<>();

    public BillingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String provider = ex.getRequestURI().getPath().substring(1);
        Map<String, String> q = ShopServer.query(ex.getRequestURI().getRawQuery());
        if (provider.isEmpty() || !q.containsKey("order") || !q.containsKey("sum")) {
            ShopServer.send(ex, 400, "text/plain; charset=utf-8", "order and sum are required".getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (this) {
            visits.add(provider + " " + q.get("order") + " " + q.get("sum"));
        }
        String page = "<html><body><h1>" + provider + "</h1><p>Заказ № " + q.get("order") + ", " + q.get("sum")
                + " смн.</p><p>Статус: не оплачено</p></body></html>";
        ShopServer.send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
