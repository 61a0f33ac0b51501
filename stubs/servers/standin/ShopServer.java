// Stand-in for the shop's web API (network/API.java, ui/ApiService.java, CategoryFragment's
// categories/{id}) and for the store API that my_orders asks for its orders. It serves shop.json
// beside it on 127.0.0.1: categories with children and hidden ones, products paged by category and
// by search, offers per colour and size with their stock, deliveries priced by city, and orders
// kept per CustomerId. Photos all point at placeholder.png, which it serves too.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShopServer {
    static final Path DIR = Paths.get("stubs", "servers", "standin");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final int pageSize;
    private final Map<String, List<Map<String, Object>>> ordersByCustomer = new HashMap<>();
    private final Map<String, Map<String, Object>> ordersByNumber = new HashMap<>();
    private int nextOrderNumber;

    public ShopServer(int port) throws IOException {
        data = new JsonParser().parse(Files.readString(DIR.resolve("shop.json"))).getAsJsonObject();
        pageSize = data.get("pageSize").getAsInt();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement i : o.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                items.add(map("Name", item.get("name").getAsString(), "ArtNo", item.get("art").getAsString(),
                        "Price", item.get("price").getAsInt(), "Amount", item.get("amount").getAsInt()));
            }
            keepOrder(o.get("customerId").getAsString(), o.get("number").getAsString(), items,
                    o.get("date").getAsString(), o.get("status").getAsString(), o.get("paid").getAsBoolean());
            nextOrderNumber = Math.max(nextOrderNumber, o.get("number").getAsInt() + 1);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handleApi);
        server.createContext("/img/", ex -> send(ex, 200, "image/png", Files.readAllBytes(DIR.resolve("placeholder.png"))));
        server.start();
    }

    /** The base URL of both the shop API and the store API. */
    public String apiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The data that it serves, live: a change shows in the next answers. */
    public JsonObject data() {
        return data;
    }

    /** The order added last, as it was kept (number, sum, items, customer). */
    public synchronized Map<String, Object> lastOrder() {
        return ordersByNumber.get(String.valueOf(nextOrderNumber - 1));
    }

    private void handleApi(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String[] parts = path.split("/");
        Object reply;
        try {
            synchronized (this) {
                JsonObject body = "POST".equals(ex.getRequestMethod())
                        ? new JsonParser().parse(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                        : null;
                reply = route(parts, query, body);
            }
        } catch (ApiError e) {
            sendJson(ex, e.status, map("result", false, "error", e.getMessage()));
            return;
        } catch (RuntimeException e) {
            sendJson(ex, 400, map("result", false, "error", String.valueOf(e)));
            return;
        }
        sendJson(ex, 200, reply);
    }

    private Object route(String[] p, Map<String, String> query, JsonObject body) {
        switch (p[0]) {
            case "categories":
                if (p.length == 1) {
                    int parent = Integer.parseInt(query.getOrDefault("parentCategoryId", "0"));
                    List<Object> list = new ArrayList<>();
                    for (JsonObject c : children(parent, true)) list.add(category(c));
                    return map("categories", list, "pagination", map("currentPage", 1, "totalPageCount", 1, "totalCount", list.size(), "count", list.size()));
                }
                return category(findCategory(Integer.parseInt(p[1])));
            case "catalog":
                return catalogPage(findCategory(body.get("categoryId").getAsInt()), body.get("page").getAsInt());
            case "search":
                return search(body.get("query").getAsString(), body.get("page").getAsInt());
            case "products":
                JsonObject product = findProduct(Integer.parseInt(p[1]));
                if (p.length > 2 && p[2].equals("properties")) return properties(product);
                return productFull(product, intOrNull(query.get("colorId")), intOrNull(query.get("sizeId")));
            case "deliveries":
                return deliveries(body);
            case "locations":
                return locations();
            case "order":
                if (p[1].equals("add")) return addOrder(body);
                if (p[1].equals("getlist")) return orderList(body);
                if (p[1].equals("get")) return orderDetails(p[2]);
                break;
            default:
                break;
        }
        throw new ApiError(404, "no such method: " + String.join("/", p));
    }

    // ---- categories and products

    private List<JsonObject> children(int parent, boolean withHidden) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("parent").getAsInt() == parent && (withHidden || !hidden(c))) list.add(c);
        }
        return list;
    }

    private static boolean hidden(JsonObject c) {
        return c.has("hidden") && c.get("hidden").getAsBoolean();
    }

    private JsonObject findCategory(int id) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new ApiError(404, "no category " + id);
    }

    private JsonObject findProduct(int id) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new ApiError(404, "no product " + id);
    }

    private Map<String, Object> category(JsonObject c) {
        int id = c.get("id").getAsInt();
        return map("id", id, "name", c.get("name").getAsString(), "url", c.get("url").getAsString(),
                "parentCategoryId", c.get("parent").getAsInt(), "hidden", hidden(c), "enabled", true,
                "miniPictureUrl", image("c" + id), "pictureUrl", image("c" + id),
                "childCategoriesCount", children(id, false).size(), "productsCount", productsIn(id).size());
    }

    private List<JsonObject> productsIn(int categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("products")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("categories")) {
                if (c.getAsInt() == categoryId) list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private Map<String, Object> catalogPage(JsonObject category, int page) {
        List<JsonObject> all = productsIn(category.get("id").getAsInt());
        List<Object> subCategories = new ArrayList<>();
        for (JsonObject c : children(category.get("id").getAsInt(), false)) subCategories.add(category(c));
        List<Object> products = new ArrayList<>();
        for (JsonObject p : page(all, page)) products.add(product(p));
        return map("category", category(category), "subCategories", subCategories, "products", products,
                "pager", pager(page, products.size(), all.size()));
    }

    private List<JsonObject> page(List<JsonObject> all, int page) {
        int from = Math.max(0, (page - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private Map<String, Object> pager(int page, int count, int totalCount) {
        return map("currentPage", page, "count", count, "totalCount", totalCount,
                "totalPageCount", (totalCount + pageSize - 1) / pageSize);
    }

    /** Matches names case-insensitively; visible categories come on the first page only. */
    private Map<String, Object> search(String query, int page) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<Object> categories = new ArrayList<>();
        if (page == 1 && !q.isEmpty()) {
            for (JsonElement e : data.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!hidden(c) && c.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)) categories.add(category(c));
            }
        }
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (!q.isEmpty() && e.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)) matches.add(e.getAsJsonObject());
        }
        List<Object> products = new ArrayList<>();
        for (JsonObject p : page(matches, page)) products.add(product(p));
        return map("categories", categories, "products", products,
                "pager", pager(page, categories.size() + products.size(), matches.size()));
    }

    /** One offer per colour and size; stockBy ("colorId:sizeId") overrides the product's stock. */
    private List<Map<String, Object>> offers(JsonObject p) {
        List<JsonObject> colors = list(p, "colors");
        List<JsonObject> sizes = list(p, "sizes");
        if (colors.isEmpty()) colors.add(null);
        if (sizes.isEmpty()) sizes.add(null);
        int id = p.get("id").getAsInt();
        int oldPrice = p.get("price").getAsInt();
        int price = discounted(p);
        List<Map<String, Object>> offers = new ArrayList<>();
        for (JsonObject color : colors) {
            for (JsonObject size : sizes) {
                Integer colorId = color == null ? null : color.get("id").getAsInt();
                Integer sizeId = size == null ? null : size.get("id").getAsInt();
                String key = colorId + ":" + sizeId;
                JsonObject stockBy = p.has("stockBy") ? p.getAsJsonObject("stockBy") : new JsonObject();
                int amount = stockBy.has(key) ? stockBy.get(key).getAsInt() : p.get("stock").getAsInt();
                String art = p.get("art").getAsString() + (colorId == null ? "" : "-" + colorId) + (sizeId == null ? "" : "-" + sizeId);
                offers.add(map("offerId", id * 100 + offers.size(), "artNo", art, "colorId", colorId, "sizeId", sizeId,
                        "price", price, "oldPrice", oldPrice, "preparedPrice", money(price), "preparedOldPrice", money(oldPrice),
                        "isAvailable", amount > 0, "availableText", amount > 0 ? "В наличии" : "Нет в наличии",
                        "amount", amount, "isMain", offers.isEmpty()));
            }
        }
        return offers;
    }

    private static int discounted(JsonObject p) {
        return p.get("price").getAsInt() * (100 - percent(p)) / 100;
    }

    private static int percent(JsonObject p) {
        return p.has("discount") ? p.get("discount").getAsInt() : 0;
    }

    private static Map<String, Object> discount(JsonObject p) {
        return map("type", "Percent", "percent", percent(p), "amount", p.get("price").getAsInt() - discounted(p));
    }

    private Map<String, Object> product(JsonObject p) {
        int id = p.get("id").getAsInt();
        List<Map<String, Object>> offers = offers(p);
        int amount = 0;
        for (Map<String, Object> o : offers) amount += (int) o.get("amount");
        List<Object> colors = new ArrayList<>();
        for (JsonObject c : list(p, "colors")) colors.add(color(id, c));
        return map("productId", id, "name", p.get("name").getAsString(), "photoSmall", image(id + "-0"), "photoMiddle", image(id + "-0"),
                "price", p.get("price").getAsInt(), "priceWithDiscount", discounted(p),
                "preparedPrice", money(discounted(p)), "preparedOldPrice", money(p.get("price").getAsInt()),
                "discount", discount(p), "artNo", offers.get(0).get("artNo"), "offerId", offers.get(0).get("offerId"),
                "amount", amount, "colors", colors, "enabled", true);
    }

    private Map<String, Object> color(int productId, JsonObject c) {
        return map("id", c.get("id").getAsInt(), "name", c.get("name").getAsString(), "code", c.get("code").getAsString(),
                "photoSrc", image(productId + "-c" + c.get("id").getAsInt()));
    }

    /** The offer of the requested colour and size; a missing one keeps the main offer's. */
    private Map<String, Object> productFull(JsonObject p, Integer colorId, Integer sizeId) {
        int id = p.get("id").getAsInt();
        List<Map<String, Object>> offers = offers(p);
        Map<String, Object> main = offers.get(0);
        Integer wantColor = colorId != null ? colorId : (Integer) main.get("colorId");
        Integer wantSize = sizeId != null ? sizeId : (Integer) main.get("sizeId");
        Map<String, Object> selected = null;
        for (Map<String, Object> o : offers) {
            boolean color = wantColor == null || wantColor.equals(o.get("colorId"));
            boolean size = wantSize == null || wantSize.equals(o.get("sizeId"));
            if (color && size) selected = o;
        }
        if (selected == null) throw new ApiError(404, "no offer for colour " + colorId + " and size " + sizeId);
        List<Object> photos = new ArrayList<>();
        for (int k = 0; k < 3; k++) {
            String src = image(id + "-" + (selected.get("colorId") == null ? "" : selected.get("colorId") + "-") + k);
            photos.add(map("smallSrc", src, "middleSrc", src, "bigSrc", src, "main", k == 0,
                    "colorId", selected.get("colorId") == null ? 0 : selected.get("colorId")));
        }
        List<Object> colors = new ArrayList<>();
        for (JsonObject c : list(p, "colors")) colors.add(color(id, c));
        List<Object> sizes = new ArrayList<>();
        for (JsonObject s : list(p, "sizes")) sizes.add(map("id", s.get("id").getAsInt(), "name", s.get("name").getAsString()));
        String photo = image(id + "-0");
        return map("productId", id, "name", p.get("name").getAsString(), "artNo", selected.get("artNo"),
                "description", p.has("description") ? p.get("description").getAsString() : "",
                "photoSmall", photo, "photoMiddle", photo, "photoBig", photo, "photos", photos, "offers", offers,
                "offerSelectedId", selected.get("offerId"), "discount", discount(p), "enabled", true,
                "minAmount", 1, "maxAmount", selected.get("amount"), "multiplicity", 1,
                "sizeColorPicker", map("selectedColorId", selected.get("colorId"), "selectedSizeId", selected.get("sizeId"),
                        "colorsHeader", "Цвет", "sizesHeader", "Размер", "colorIconWidth", 24, "colorIconHeight", 24,
                        "colors", colors, "sizes", sizes));
    }

    private List<Object> properties(JsonObject p) {
        List<Object> groups = new ArrayList<>();
        for (JsonObject g : list(p, "properties")) {
            List<Object> items = new ArrayList<>();
            for (JsonElement i : g.getAsJsonArray("items")) {
                items.add(map("name", i.getAsJsonArray().get(0).getAsString(), "value", i.getAsJsonArray().get(1).getAsString()));
            }
            groups.add(map("groupName", g.get("group").getAsString(), "properties", items));
        }
        return groups;
    }

    /** Options for the address's city; a city without delivery gets pickup only, at no price. */
    private List<Object> deliveries(JsonObject body) {
        for (JsonElement e : body.getAsJsonArray("products")) {
            findOffer(e.getAsJsonObject().get("offerId").getAsInt());
        }
        JsonObject address = body.getAsJsonObject("address");
        String city = address != null && address.has("city") ? address.get("city").getAsString() : "";
        JsonObject byCity = data.getAsJsonObject("deliveries");
        List<Object> options = new ArrayList<>();
        if (byCity.has(city)) {
            for (JsonElement e : byCity.getAsJsonArray(city)) {
                JsonObject d = e.getAsJsonObject();
                options.add(map("id", String.valueOf(options.size() + 1), "name", d.get("name").getAsString(),
                        "description", d.get("name").getAsString() + ", " + city, "deliveryTime", d.get("time").getAsString(),
                        "preparedPrice", money(d.get("price").getAsInt())));
            }
        } else {
            options.add(map("id", "0", "name", "Самовывоз", "description", "Самовывоз из магазина", "deliveryTime", "", "preparedPrice", ""));
        }
        return options;
    }

    private Map<String, Object> findOffer(int offerId) {
        for (Map<String, Object> o : offers(findProduct(offerId / 100))) {
            if ((int) o.get("offerId") == offerId) return o;
        }
        throw new ApiError(404, "no offer " + offerId);
    }

    private Map<String, Object> findOfferByArt(String art) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            for (Map<String, Object> o : offers(e.getAsJsonObject())) {
                if (o.get("artNo").equals(art)) return o;
            }
        }
        throw new ApiError(400, "no article " + art);
    }

    private Map<String, Object> locations() {
        List<Object> countries = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            List<Object> cities = new ArrayList<>();
            for (JsonObject city : list(c, "cities")) {
                cities.add(map("name", city.get("name").getAsString(), "regionName", city.get("region").getAsString()));
            }
            countries.add(map("name", c.get("name").getAsString(), "cities", cities));
        }
        return map("countries", countries);
    }

    // ---- orders

    /** Refuses an order without a phone or items, with an unknown article, or with more than is in stock. */
    private Map<String, Object> addOrder(JsonObject body) {
        JsonObject customer = body.getAsJsonObject("OrderCustomer");
        String phone = customer == null || !customer.has("Phone") ? "" : customer.get("Phone").getAsString();
        JsonArray lines = body.getAsJsonArray("OrderItems");
        if (phone.isEmpty() || lines == null || lines.size() == 0) throw new ApiError(400, "phone and items are required");
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            int amount = line.get("Amount").getAsInt();
            Map<String, Object> offer = findOfferByArt(line.get("ArtNo").getAsString());
            if (amount < 1 || amount > (int) offer.get("amount")) {
                throw new ApiError(400, "not in stock: " + amount + " of " + line.get("ArtNo").getAsString());
            }
            items.add(map("Name", line.get("Name").getAsString(), "ArtNo", line.get("ArtNo").getAsString(),
                    "Price", line.get("Price").getAsInt(), "Amount", amount));
        }
        String customerId = customer.has("CustomerId") ? customer.get("CustomerId").getAsString() : null;
        String number = String.valueOf(nextOrderNumber++);
        String date = LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        Map<String, Object> order = keepOrder(customerId, number, items, date, "Новый", false);
        order.put("Customer", map("CustomerId", customerId, "Phone", phone,
                "Street", customer.has("Street") ? customer.get("Street").getAsString() : null,
                "City", customer.has("City") ? customer.get("City").getAsString() : null));
        return orderReply(order);
    }

    private Map<String, Object> keepOrder(String customerId, String number, List<Map<String, Object>> items, String date,
                                          String status, boolean paid) {
        int sum = 0;
        for (Map<String, Object> i : items) sum += (int) i.get("Price") * (int) i.get("Amount");
        Map<String, Object> order = map("Id", Integer.parseInt(number), "Number", number, "Sum", sum, "Date", date,
                "IsPaid", paid, "Status", map("Name", status), "Items", items, "Currency", "TJS");
        ordersByNumber.put(number, order);
        if (customerId != null) ordersByCustomer.computeIfAbsent(customerId, k -> new ArrayList<>()).add(order);
        return order;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> orderReply(Map<String, Object> order) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> i : (List<Map<String, Object>>) order.get("Items")) {
            items.add(map("name", i.get("Name"), "price", i.get("Price"), "photoSrc", image(String.valueOf(i.get("ArtNo")))));
        }
        return map("result", true, "obj", map("items", items, "sum", order.get("Sum"), "number", order.get("Number")));
    }

    /** The customer's orders, newest first; a customer with no orders is not known here. */
    private Map<String, Object> orderList(JsonObject body) {
        if (!body.has("CustomerId") || body.get("CustomerId").getAsString().isEmpty()) throw new ApiError(400, "CustomerId is required");
        List<Map<String, Object>> orders = ordersByCustomer.get(body.get("CustomerId").getAsString());
        if (orders == null) return map("result", false, "error", "unknown customer");
        List<Object> items = new ArrayList<>(orders);
        java.util.Collections.reverse(items);
        return map("result", true, "obj", map("DataItems", items, "ItemsPerPage", items.size(), "PageIndex", 1,
                "TotalPageCount", 1, "TotalItemsCount", items.size()));
    }

    private Map<String, Object> orderDetails(String number) {
        Map<String, Object> order = ordersByNumber.get(number);
        if (order == null) throw new ApiError(404, "no order " + number);
        return orderReply(order);
    }

    // ---- helpers

    private String image(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/img/" + name + ".png";
    }

    private static String money(int amount) {
        return amount + " смн.";
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private static Integer intOrNull(String s) {
        return s == null || s.isEmpty() ? null : Integer.valueOf(s);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    /** Query parameters, with '+' kept as a plus sign (phone numbers are sent unencoded). */
    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
