// Stand-in for the app's backend API server (https://api-*.example/api/v2, called by
// ServerConnection through DomainHandler.ApiList), which cannot be had here. It serves the six
// calls the app makes: GET /server, GET /auth, GET /server/config, GET /user/payment/create,
// GET /user/referrers_info and POST /user/report, from a data file (countries with their
// connection servers, tariffs, offers, app_config, routing, the lowest accepted app version) and
// from what the app sends (users, tokens, tariffs, referrals, reports, kept in memory).
// It listens on 127.0.0.1:443 over HTTPS; the JVM that runs the app maps the api-*.example names
// to 127.0.0.1 (-Djdk.net.hosts.file=stubs/backend/hosts) and trusts its certificate
// (target/backend/truststore.p12, made by stubs/backend/keys.sh).
// A data file may list "unreachable_hosts": domains it drops connections on, as when blocked.
// Besides the app's calls: GET /api/v2/auth/confirm (the e-mail confirmation link a real backend
// would mail; printed here), GET /pay (the payment page the pay link points at), and for tests
// only POST /admin/pay (marks an order paid: the one way a tariff becomes paid) and
// GET /admin/reports. GET / answers the ping of InternetChecker.pingGoogle: the hosts file maps
// www.google.com here too.
// Usage: java -cp target/classes:<gson jar> backend.BackendServer [data.json]
//        (-Dbackend.data, -Dbackend.keystore, -Dbackend.keystorePassword override the defaults)
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {
    public static final int PORT = 443;
    public static final String API = "/api/v2";

    static class User {
        String id;
        String email; // "" for the anonymous user of a device
        boolean approved;
        String confirmCode;
        String referrerCode;
        User invitedBy;
        int referrersSeen;
        String paidTariff; // set only by POST /admin/pay
        long paidUntil;
        Set<String> devices = new HashSet<>();
    }

    static class Order {
        String id, email, tariff, offer;
        long amount;
        boolean paid;
    }

    private final Map<String, Object> data;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> deviceTokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Object> reports = new ArrayList<>();
    // JSON in and out: whole numbers read as Long, null values written, text written as it is.
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    @SuppressWarnings("unchecked")
    public BackendServer(String dataFile) throws IOException {
        data = GSON.fromJson(Files.readString(Paths.get(dataFile)), Map.class);
    }

    public static void main(String[] args) throws Exception {
        String dataFile = args.length > 0 ? args[0] : System.getProperty("backend.data", "stubs/backend/data.json");
        String keyStoreFile = System.getProperty("backend.keystore", "target/backend/server.p12");
        char[] password = System.getProperty("backend.keystorePassword", "backend").toCharArray();
        BackendServer backend = new BackendServer(dataFile);

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", backend::Handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("backend: listening on https://127.0.0.1:" + PORT + API + " (data " + dataFile + ")");
    }

    @SuppressWarnings("unchecked")
    void Handle(HttpExchange ex) throws IOException {
        // A domain listed in the data's "unreachable_hosts" gets no answer: the connection is
        // dropped, as when that domain is blocked.
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        Object unreachable = data.get("unreachable_hosts");
        if (unreachable != null && ((List<Object>) unreachable).contains(host.replaceFirst(":\\d+$", ""))) {
            System.out.println("backend: not answering on " + host);
            throw new IOException("not answering on " + host);
        }
        try {
            Map<String, String> q = Query(ex.getRequestURI().getRawQuery());
            String route = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath();
            synchronized (this) {
                switch (route) {
                    case "GET " + API + "/server": Servers(ex, q); break;
                    case "GET " + API + "/auth": Auth(ex, q, host); break;
                    case "GET " + API + "/auth/confirm": Confirm(ex, q); break;
                    case "GET " + API + "/server/config": Config(ex, q); break;
                    case "GET " + API + "/user/payment/create": PaymentCreate(ex, q, host); break;
                    case "GET " + API + "/user/referrers_info": ReferrersInfo(ex, q); break;
                    case "POST " + API + "/user/report": Report(ex, q); break;
                    case "GET /pay": PayPage(ex, q); break;
                    case "POST /admin/pay": AdminPay(ex, q); break;
                    case "GET /admin/reports": Reply(ex, 200, reports, null); break;
                    case "GET /": Reply(ex, 200, "ok", null); break;
                    default: Error(ex, 404, "no such call: " + route);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Error(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    // GET /server: 426 below the lowest accepted version, else the data file's sections with the
    // user's referral counters and, for a known user and country, that country's config.
    private void Servers(HttpExchange ex, Map<String, String> q) throws IOException {
        String lowest = String.valueOf(data.get("lowest_app_version"));
        if (CompareVersions(q.getOrDefault("app_version", ""), lowest) < 0) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("error", "unsupported app version");
            body.put("lowest_app_version", lowest);
            Reply(ex, 426, body, null);
            return;
        }
        User user = tokens.get(q.get("token"));
        List<Object> countries = new ArrayList<>();
        for (Map<String, Object> country : Countries()) {
            Map<String, Object> shown = new LinkedHashMap<>(country);
            shown.remove("connection");
            countries.add(shown);
        }
        Map<String, Object> current = user == null ? null : FindCountry(q.get("current_country_alpha_code"));

        Map<String, Object> body = new LinkedHashMap<>();
        body.put("countries", countries);
        body.put("tariffs", data.get("tariffs"));
        body.put("offers", data.get("offers"));
        body.put("app_config", data.get("app_config"));
        body.put("referrers_info", user == null ? null : Referrers(user));
        body.put("routing", data.get("routing"));
        body.put("current_country_cert", current == null ? null : ShareLink(current, user));
        body.put("current_country_alpha_code", current == null ? null : current.get("country_alpha_code"));
        body.put("current_country_cert_expire_hours", data.get("cert_expire_hours"));
        Reply(ex, 200, body, null);
    }

    // GET /auth: finds or creates the user for the device (no e-mail) or the e-mail, and gives
    // that device a token. An e-mail stays unapproved until its confirmation link is followed or
    // a Google token comes with it.
    private void Auth(HttpExchange ex, Map<String, String> q, String host) throws IOException {
        String email = q.getOrDefault("email", "");
        String device = q.getOrDefault("device_id", "");
        String googleToken = q.getOrDefault("google_token", "");
        if (device.isEmpty() || device.equals("null")) {
            Error(ex, 400, "device_id is required");
            return;
        }
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            Error(ex, 422, "invalid email");
            return;
        }
        User user = null;
        for (User u : users) {
            if (email.isEmpty() ? u.email.isEmpty() && u.devices.contains(device) : u.email.equalsIgnoreCase(email))
                user = u;
        }
        boolean isNew = user == null;
        if (isNew) {
            user = new User();
            user.id = "u" + (users.size() + 1);
            user.email = email;
            user.referrerCode = RandomCode(6);
            String invited = q.getOrDefault("invited_referrer_code", "");
            for (User u : users) {
                if (u.referrerCode.equals(invited)) user.invitedBy = u;
            }
            users.add(user);
            System.out.println("backend: new user " + user.id + " email=" + email + " device=" + device
                    + (user.invitedBy == null ? "" : " invited by " + user.invitedBy.id));
        }
        if (!email.isEmpty() && !user.approved) {
            if (!googleToken.isEmpty() && !googleToken.equals("null")) {
                user.approved = true;
                System.out.println("backend: " + email + " approved by its Google token");
            } else {
                if (user.confirmCode == null) user.confirmCode = RandomCode(16);
                System.out.println("backend: confirm " + email + ": https://" + host + API + "/auth/confirm?email="
                        + URLEncoder.encode(email, StandardCharsets.UTF_8) + "&code=" + user.confirmCode);
            }
        }
        user.devices.add(device);
        String key = user.id + "/" + device;
        String token = deviceTokens.get(key);
        if (token == null) {
            token = RandomCode(32);
            deviceTokens.put(key, token);
            tokens.put(token, user);
        }

        String tariffName = TariffName(user);
        Map<String, Object> tariff = new LinkedHashMap<>();
        tariff.put("name", tariffName);
        tariff.put("speed", String.valueOf(FindTariff(tariffName).get("speed_limit")));
        tariff.put("expired", tariffName.equals(user.paidTariff) ? FormatDate(user.paidUntil) : null);
        Map<String, Object> userObj = new LinkedHashMap<>();
        userObj.put("email", user.email.isEmpty() ? null : user.email);
        userObj.put("approved", user.approved);
        userObj.put("referrer_code", user.referrerCode);
        userObj.put("is_new", isNew);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("token", token);
        body.put("tariff", tariff);
        body.put("user", userObj);
        body.put("metrica_type", tariffName.equals(user.paidTariff) ? "paid" : "free");
        Reply(ex, 200, body, null);
    }

    // GET /api/v2/auth/confirm: the link a real backend would mail; following it approves the e-mail.
    private void Confirm(HttpExchange ex, Map<String, String> q) throws IOException {
        for (User u : users) {
            if (u.confirmCode != null && u.email.equalsIgnoreCase(q.getOrDefault("email", ""))
                    && u.confirmCode.equals(q.get("code"))) {
                u.approved = true;
                System.out.println("backend: " + u.email + " confirmed");
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("email", u.email);
                body.put("approved", true);
                Reply(ex, 200, body, null);
                return;
            }
        }
        Error(ex, 404, "unknown confirmation link");
    }

    // GET /server/config: the chosen country's (or for "auto" the best quality one's) connection
    // as a vless:// REALITY share link for this user.
    private void Config(HttpExchange ex, Map<String, String> q) throws IOException {
        User user = tokens.get(q.get("token"));
        if (user == null) {
            Error(ex, 401, "unknown token");
            return;
        }
        Map<String, Object> country = FindCountry(q.get("country_alpha_code"));
        if (country == null) {
            Error(ex, 404, "unknown country " + q.get("country_alpha_code"));
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("cert", ShareLink(country, user));
        body.put("country_alpha_code", country.get("country_alpha_code"));
        body.put("quality", country.get("quality"));
        Reply(ex, 200, body, null);
    }

    // GET /user/payment/create: opens an unpaid order and redirects (302) to its payment page.
    private void PaymentCreate(HttpExchange ex, Map<String, String> q, String host) throws IOException {
        String email = q.getOrDefault("email", "");
        User user = FindUser(email);
        Map<String, Object> tariff = FindTariff(q.getOrDefault("tariff", ""));
        if (user == null) {
            Error(ex, 400, "unknown email " + email);
            return;
        }
        if (tariff == null || Boolean.TRUE.equals(tariff.get("is_default"))) {
            Error(ex, 400, "no such tariff for sale: " + q.get("tariff"));
            return;
        }
        Order order = NewOrder(user, tariff, q.getOrDefault("offer_name", "null"));
        String link = "https://" + host + "/pay?order=" + order.id;
        System.out.println("backend: order " + order.id + " " + order.email + " " + order.tariff + " offer=" + order.offer
                + " amount=" + order.amount + " unpaid: " + link);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("location", link);
        Reply(ex, 302, body, link);
    }

    // GET /pay: the payment page; it shows the order, paying is not possible here.
    private void PayPage(HttpExchange ex, Map<String, String> q) throws IOException {
        Order order = orders.get(q.get("order"));
        if (order == null) Error(ex, 404, "unknown order");
        else Reply(ex, 200, OrderJson(order), null);
    }

    // POST /admin/pay?order=ID (or ?email=&tariff=): for tests only, the app never calls it. Marks
    // the order paid and gives its user the tariff for the tariff's expire_hours.
    private void AdminPay(HttpExchange ex, Map<String, String> q) throws IOException {
        Order order = orders.get(q.get("order"));
        if (order == null && q.containsKey("email")) {
            User user = FindUser(q.get("email"));
            Map<String, Object> tariff = FindTariff(q.getOrDefault("tariff", ""));
            if (user != null && tariff != null) order = NewOrder(user, tariff, "null");
        }
        if (order == null) {
            Error(ex, 404, "unknown order");
            return;
        }
        order.paid = true;
        User user = FindUser(order.email);
        Object expireHours = FindTariff(order.tariff).get("expire_hours");
        long hours = expireHours == null ? -1 : ((Number) expireHours).longValue();
        user.paidTariff = order.tariff;
        user.paidUntil = hours < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + hours * 3600_000L;
        System.out.println("backend: order " + order.id + " paid, " + user.email + " has " + order.tariff
                + " until " + FormatDate(user.paidUntil));
        Reply(ex, 200, OrderJson(order), null);
    }

    // GET /user/referrers_info: counts the users who signed up with this user's referrer code;
    // the deltas are what is new since the last time this call was made.
    private void ReferrersInfo(HttpExchange ex, Map<String, String> q) throws IOException {
        User user = tokens.get(q.get("token"));
        if (user == null) {
            Error(ex, 401, "unknown token");
            return;
        }
        Map<String, Object> body = Referrers(user);
        user.referrersSeen = (Integer) body.get("referrers_count");
        Reply(ex, 200, body, null);
    }

    // POST /user/report: keeps and prints the report.
    private void Report(HttpExchange ex, Map<String, String> q) throws IOException {
        User user = tokens.get(q.get("token"));
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("time", FormatDate(System.currentTimeMillis()));
        report.put("user", user == null ? null : user.id);
        report.put("email", q.get("email"));
        report.put("text", q.get("text"));
        reports.add(report);
        System.out.println("backend: report " + GSON.toJson(report));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", "ok");
        Reply(ex, 200, body, null);
    }

    private Map<String, Object> Referrers(User user) {
        int count = 0;
        for (User u : users) {
            if (u.invitedBy == user) count++;
        }
        long days = ((Number) data.get("gold_days_per_referrer")).longValue();
        int delta = count - user.referrersSeen;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("description", String.valueOf(data.get("referrers_description")).replace("{code}", user.referrerCode));
        info.put("referrers_count", count);
        info.put("referrers_count_delta", delta);
        info.put("gold_days", count * days);
        info.put("gold_days_delta", delta * days);
        return info;
    }

    // vless://<uuid>@<host>:<port>?...&security=reality&sni=&fp=&pbk=&sid=&type=tcp#<label>; the
    // uuid is this user's id on the connection servers.
    @SuppressWarnings("unchecked")
    private String ShareLink(Map<String, Object> country, User user) {
        Map<String, Object> c = (Map<String, Object>) country.get("connection");
        String uuid = UUID.nameUUIDFromBytes(("vless:" + user.id).getBytes(StandardCharsets.UTF_8)).toString();
        String label = URLEncoder.encode(country.get("country") + " " + country.get("city"), StandardCharsets.UTF_8).replace("+", "%20");
        return "vless://" + uuid + "@" + c.get("host") + ":" + c.get("port")
                + "?encryption=none&flow=" + c.get("flow") + "&security=reality&sni=" + c.get("sni")
                + "&fp=" + c.get("fingerprint") + "&pbk=" + c.get("public_key") + "&sid=" + c.get("short_id")
                + "&type=tcp#" + label;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> Countries() {
        return (List<Map<String, Object>>) data.get("countries");
    }

    // A country code, or "auto" for the best quality country.
    private Map<String, Object> FindCountry(String code) {
        Map<String, Object> found = null;
        for (Map<String, Object> country : Countries()) {
            if ("auto".equals(code)) {
                if (found == null || Quality(country) > Quality(found)) found = country;
            } else if (String.valueOf(country.get("country_alpha_code")).equalsIgnoreCase(code)) {
                found = country;
            }
        }
        return found;
    }

    private static long Quality(Map<String, Object> country) {
        Object quality = country.get("quality");
        return quality == null ? -1 : ((Number) quality).longValue();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> FindTariff(String name) {
        Map<String, Object> byDefault = null;
        for (Object o : (List<Object>) data.get("tariffs")) {
            Map<String, Object> tariff = (Map<String, Object>) o;
            if (tariff.get("name").equals(name)) return tariff;
            if (name == null && Boolean.TRUE.equals(tariff.get("is_default"))) byDefault = tariff;
        }
        return byDefault;
    }

    // The paid tariff while it lasts, else the default (free) tariff.
    private String TariffName(User user) {
        if (user.paidTariff != null && user.paidUntil > System.currentTimeMillis()) return user.paidTariff;
        return (String) FindTariff(null).get("name");
    }

    private User FindUser(String email) {
        for (User u : users) {
            if (!u.email.isEmpty() && u.email.equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Order NewOrder(User user, Map<String, Object> tariff, String offerName) {
        Order order = new Order();
        order.id = "o" + (orders.size() + 1);
        order.email = user.email;
        order.tariff = (String) tariff.get("name");
        order.offer = offerName;
        Map<String, Object> offer = (Map<String, Object>) tariff.get("offer");
        boolean withOffer = offer != null && offer.get("name").equals(offerName);
        order.amount = ((Number) (withOffer ? offer.get("new_price") : tariff.get("price"))).longValue();
        orders.put(order.id, order);
        return order;
    }

    private static Map<String, Object> OrderJson(Order order) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("order", order.id);
        body.put("email", order.email);
        body.put("tariff", order.tariff);
        body.put("offer_name", order.offer);
        body.put("amount", order.amount);
        body.put("status", order.paid ? "paid" : "unpaid");
        return body;
    }

    // "2.8.1148" against "2.8.0": numeric, part by part; a missing part counts as 0.
    static int CompareVersions(String a, String b) {
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? ParseLong(pa[i]) : 0, y = i < pb.length ? ParseLong(pb[i]) : 0;
            if (x != y) return Long.compare(x, y);
        }
        return 0;
    }

    private static long ParseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // Each value URL-decoded, as the app typed it.
    static Map<String, String> Query(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        if (rawQuery == null) return q;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    // "yyyy-MM-dd HH:mm:ss", UTC.
    private static String FormatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis == Long.MAX_VALUE ? 253402300799000L : millis));
    }

    private String RandomCode(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private static void Error(HttpExchange ex, int status, String message) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", message);
        Reply(ex, status, body, null);
    }

    private static void Reply(HttpExchange ex, int status, Object body, String location) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (location != null) ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
