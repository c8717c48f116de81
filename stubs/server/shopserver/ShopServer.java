/*
 * Stand-in for the shop's REST server, which is not part of this project and can't be had here.
 * It serves the paths of the app's RestApi with the JSON the app reads, keeping users, admins,
 * categories, OTPs and orders in memory; it also stands in for the SMS gateway by printing each
 * OTP on its console. Its starting data is shop-data.json beside it; it serves the category icons
 * from icons/.
 *
 * Alone: mvn -q test-compile exec:java -Dexec.mainClass=shopserver.ShopServer
 *            -Dexec.classpathScope=test -Dexec.args=PORT   (listens on 127.0.0.1)
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShopServer {

    private static final File HOME = new File("stubs/server");
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> admins = new ArrayList<>();
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, String> otps = new HashMap<>();

    public ShopServer(int port) throws IOException {
        JsonObject data = gson.fromJson(new String(Files.readAllBytes(new File(HOME, "shop-data.json").toPath()),
                StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement admin : data.getAsJsonArray("admins")) {
            admins.add(admin.getAsJsonObject());
        }
        for (JsonElement category : data.getAsJsonArray("categories")) {
            categories.add(category.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::api);
        http.createContext("/icons/", this::icon);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(Integer.parseInt(args[0]));
        System.out.println("Shop API stand-in at " + server.baseUrl());
    }

    /** The base URL to give the app as rest.base.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** The OTP last "sent" to a mobile number, as the user would read it from the SMS. */
    public synchronized String lastOtp(String mobileNo) {
        return otps.get(mobileNo);
    }

    /** An order as the stand-in holds it. */
    public synchronized JsonObject order(int id) {
        return find(orders, id).deepCopy();
    }

    public void stop() {
        http.stop(0);
    }

    private void icon(HttpExchange exchange) throws IOException {
        File file = new File(HOME, exchange.getRequestURI().getPath().substring(1));
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, Files.readAllBytes(file.toPath()));
        }
        exchange.close();
    }

    private void api(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject request = "POST".equals(exchange.getRequestMethod())
                ? gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class)
                : query(exchange.getRequestURI().getRawQuery());
        JsonObject answer;
        synchronized (this) {
            answer = answer(call, request == null ? new JsonObject() : request);
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
        exchange.close();
    }

    private JsonObject answer(String call, JsonObject request) {
        switch (call) {
            case "sendOtp": {
                String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                otps.put(text(request, "mobile_no"), otp);
                System.out.println("SMS to " + text(request, "mobile_no") + ": your OTP is " + otp);
                return result(true, "OTP sent", null);
            }
            case "verifyOtp": {
                String otp = otps.get(text(request, "mobile_no"));
                boolean valid = otp != null && otp.equals(text(request, "otp"));
                return result(valid, valid ? "OTP verified" : "Invalid OTP", null);
            }
            case "userRegistration": {
                JsonObject user = new JsonObject();
                user.addProperty("id", users.size() + 1);
                for (String field : new String[]{"name", "user_name", "mobile_no", "email_id", "address", "password"}) {
                    user.addProperty(field, text(request, field));
                }
                users.add(user);
                return result(true, "Registered", one(withoutPassword(user)));
            }
            case "userlogin":
                return login(users, "user_name", request);
            case "adminlogin":
                return login(admins, "username", request);
            case "getProductCategory": {
                int id = number(request, "product_category_id");
                JsonArray found = new JsonArray();
                for (JsonObject category : categories) {
                    if (id == 0 || number(category, "id") == id) {
                        found.add(category(category));
                    }
                }
                return result(true, "", found);
            }
            case "addProductOrder": {
                JsonObject order = new JsonObject();
                int id = orders.size() + 1;
                order.addProperty("id", id);
                for (String field : new String[]{"product_category_id", "user_id", "processed_by", "completed_by", "cancelled_by"}) {
                    order.addProperty(field, number(request, field));
                }
                order.addProperty("notes", text(request, "notes"));
                order.addProperty("order_status", 1);
                order.addProperty("transaction_code", String.format(Locale.ROOT, "TXN%05d%04d", id, random.nextInt(10000)));
                order.addProperty("date_created", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date()));
                orders.add(order);
                return result(true, "Order added", null);
            }
            case "getProductOrder": {
                JsonArray found = new JsonArray();
                for (JsonObject order : orders) {
                    if (matches(order, request, "user_id") && matches(order, request, "product_category_id")
                            && matches(order, request, "order_status")) {
                        JsonObject shown = order.deepCopy();
                        shown.add("productcategory", category(find(categories, number(order, "product_category_id"))));
                        shown.add("users", withoutPassword(find(users, number(order, "user_id"))));
                        found.add(shown);
                    }
                }
                return result(true, "", found);
            }
            case "updateProductOrder": {
                JsonObject order = find(orders, number(request, "product_order_id"));
                if (order == null) {
                    return result(false, "No such order", null);
                }
                for (String field : new String[]{"order_status", "processed_by", "completed_by", "cancelled_by"}) {
                    order.addProperty(field, number(request, field));
                }
                order.addProperty("notes", text(request, "notes"));
                return result(true, "Order updated", null);
            }
            default:
                return null;
        }
    }

    private JsonObject login(List<JsonObject> accounts, String nameField, JsonObject request) {
        for (JsonObject account : accounts) {
            if (text(account, nameField).equals(text(request, "username"))
                    && text(account, "password").equals(text(request, "password"))) {
                return result(true, "Logged in", one(withoutPassword(account)));
            }
        }
        return result(false, "Invalid username or password", null);
    }

    private static JsonObject result(boolean success, String message, JsonArray data) {
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.addProperty("message", message);
        result.add("data", data);
        return result;
    }

    private static JsonArray one(JsonObject item) {
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }

    // A category as the app reads it, its icon file turned into this server's URL.
    private JsonObject category(JsonObject category) {
        if (category == null) {
            return null;
        }
        JsonObject shown = category.deepCopy();
        shown.remove("icon");
        shown.addProperty("icon_url", baseUrl().replace("/api/", "/icons/") + text(category, "icon"));
        return shown;
    }

    private static JsonObject withoutPassword(JsonObject account) {
        if (account == null) {
            return null;
        }
        JsonObject shown = account.deepCopy();
        shown.remove("password");
        return shown;
    }

    private static JsonObject find(List<JsonObject> list, int id) {
        for (JsonObject item : list) {
            if (number(item, "id") == id) {
                return item;
            }
        }
        return null;
    }

    // A filter value of 0 matches any.
    private static boolean matches(JsonObject order, JsonObject filter, String field) {
        return number(filter, field) == 0 || number(order, field) == number(filter, field);
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(JsonObject object, String field) {
        String value = text(object, field);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static JsonObject query(String rawQuery) {
        JsonObject query = new JsonObject();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.addProperty(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
