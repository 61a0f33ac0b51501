// Stand-in for the SMS gateway that CartFragment sends the confirmation code through
// (GET test.aspx?msg=&api_id=&to=). It keeps each message and prints it, as the phone would show it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SmsGateway {
    /** One delivered message. */
    public static class Sms {
        public final String to;
        public final String text;

        Sms(String to, String text) {
            this.to = to;
            this.text = text;
        }
    }

    private final HttpServer server;
    private final List<Sms> messages = new ArrayList<>();

    public SmsGateway(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/test.aspx", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last message sent to this phone, or null. */
    public synchronized Sms lastTo(String phone) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).to.equals(phone)) return messages.get(i);
        }
        return null;
    }

    public synchronized int count() {
        return messages.size();
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = ShopServer.query(ex.getRequestURI().getRawQuery());
        String to = q.getOrDefault("to", "");
        String text = q.getOrDefault("msg", "");
        if (to.isEmpty() || text.isEmpty() || !q.containsKey("api_id")) {
            ShopServer.send(ex, 400, "text/plain", "ERROR: to, msg and api_id are required".getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (this) {
            messages.add(new Sms(to, text));
        }
        System.out.println("[SMS to " + to + "] " + text);
        ShopServer.send(ex, 200, "text/plain", ("OK " + messages.size()).getBytes(StandardCharsets.UTF_8));
    }
}
