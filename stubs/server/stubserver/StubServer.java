// Stand-in for the taxi service's passenger backend and for the Google Maps geocoding and directions web
// services the app calls. Plain JDK HTTP server + Gson, in-memory state seeded from stubs/server/data.json,
// plus a small driver console (POST /driver/trip_status) to play the driver's side of a trip.
package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the passenger app's backend calls and the geocoding and directions web-service calls
 * from an HTTP server on the loopback address, with all state held in memory and seeded from a
 * JSON file. Each request is parsed into a Req from its query string and its urlencoded or
 * multipart body, then routed by method and path while the server's lock is held. The reply is
 * JSON, or raw bytes for a stored photo; a thrown Fail becomes its status code with an error
 * object, and any other runtime exception becomes a 500. Company routes need a bearer token that
 * verify_otp or enroll issued for a passenger of that company, and login returns the OTP in its
 * own response. A booked trip starts in Waiting and moves on only through POST
 * /driver/trip_status, which assigns the nearest free driver on Arriving, records the path from
 * the start, and on Completed bills the driven path and elapsed minutes, debits any wallet share
 * and stores the history record.
 */
public class StubServer {

    public static final String DATA_FILE = "stubs/server/data.json";
    static final Gson SEED = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    static final Gson JSON = new GsonBuilder().disableHtmlEscaping().create();
    static final List<String> ORDER = Arrays.asList("Waiting", "Arriving", "Arrived", "Started", "Completed", "Cancelled");

    // ---- state (seeded from data.json) ----
    public static class Area {
        public Double minLat, maxLat, minLng, maxLng, lat, lng, radiusKm;

        boolean contains(double la, double lo) {
            if (radiusKm != null) return km(lat, lng, la, lo) <= radiusKm;
            return la >= minLat && la <= maxLat && lo >= minLng && lo <= maxLng;
        }
    }

    public static class Company { public String name; public double commission; public Area area; }

    public static class CabType {
        public int id;
        public String name;
        public double base, perKm, perMin, minFare, speedKmh;

        double minutes(double km) { return km / speedKmh * 60; }
    }

    public static class Driver {
        public String id, name, mobile, company, photo = "";
        public int cabId, ratings;
        public double latitude, longitude, rating;
    }

    public static class Coupon { public String code, text, type, color; public double amount; }

    public static class Place { public String name; public double lat, lng; }

    public static class WalletEntry {
        public double amount;
        public String type;
        public int daysAgo;
        public long time;

        WalletEntry() { }

        WalletEntry(double amount, String type) { this.amount = amount; this.type = type; time = System.currentTimeMillis(); }
    }

    public static class Passenger {
        public String id, name, email, mobile, countryCode, company, photo = "", accessToken, fcmToken, deviceType;
        public List<WalletEntry> wallet = new ArrayList<>();

        public double balance() {
            double b = 0;
            for (WalletEntry e : wallet) b += e.amount;
            return b;
        }
    }

    public static class Trip {
        public String id, company, payment, status = "Waiting", startTime, startName, endName, comment;
        public Passenger passenger;
        public Driver driver;
        public CabType cab;
        public Coupon coupon;
        public boolean instant;
        public double startLat, startLng, endLat, endLng, estKm;
        public Double rating;
        public int notified;
        public long booked = System.currentTimeMillis(), scheduled, started, ended;
        public List<double[]> path = new ArrayList<>();
        public JsonObject fare, commission, record;
        public JsonArray receipt = new JsonArray();
    }

    static class Seed {
        int androidVersion, iosVersion, nearestDriversMax;
        double searchRadiusKm, roadSpeedKmh;
        String terms;
        List<String> paymentMethods;
        List<Company> companies;
        List<CabType> cabTypes;
        List<Driver> drivers;
        List<Coupon> coupons;
        List<Place> places;
        List<Passenger> passengers;
    }

    final Seed seed;
    public final List<Passenger> passengers;
    public final List<Driver> drivers;
    public final Map<String, Passenger> tokens = new HashMap<>();
    public final Map<String, Trip> trips = new LinkedHashMap<>();
    /** Last OTP issued for a mobile number (any country code / company). */
    public final Map<String, String> lastOtp = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();          // cc+mobile@company -> otp
    final Map<String, String> requestKeys = new HashMap<>();   // request_key -> cc+mobile@company
    final Map<String, byte[]> photos = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    int nextTrip = 1001;
    private HttpServer http;

    public StubServer(Seed seed) {
        this.seed = seed;
        passengers = seed.passengers != null ? seed.passengers : new ArrayList<>();
        drivers = seed.drivers;
        long now = System.currentTimeMillis();
        for (Passenger p : passengers) {
            if (p.accessToken != null) tokens.put(p.accessToken, p);
            for (WalletEntry e : p.wallet) e.time = now - e.daysAgo * 86400000L;
        }
    }

    public static StubServer start(int port) {
        try (Reader in = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            StubServer s = new StubServer(SEED.fromJson(in, Seed.class)); // lenient: the file's comments are allowed
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer s = start(port);
        String base = "http://localhost:" + s.port() + "/";
        System.out.println("Stand-in server on " + base + " (data " + DATA_FILE + ")");
        System.out.println("  backend: " + base + "passenger/..., login/passenger, get_suggested_domain, company/<name>/passenger/...");
        System.out.println("  maps:    " + base + "maps/api/geocode/json, " + base + "maps/api/directions/json; photos: " + base + "photos/<file>");
        StringBuilder cs = new StringBuilder();
        for (Company c : s.seed.companies) cs.append(' ').append(c.name);
        System.out.println("  companies:" + cs + "; known passenger: +91 9876500001 (citycab); OTPs are returned by the login call");
        System.out.println("Play the driver (trip ids are printed when booked):");
        System.out.println("  curl -d trip_id=T1001 -d status=Arriving " + base + "driver/trip_status   (accepts: assigns the nearest free driver)");
        System.out.println("  then status=Arrived, Started, Completed or Cancelled; add -d latitude=.. -d longitude=.. to move the driver");
    }

    // ---- HTTP plumbing ----
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) { super(message); this.code = code; }
    }

    static Fail fail(int code, String message) { return new Fail(code, message); }

    static class Req {
        String method, path, host, auth;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String get(String key) { return params.get(key); }

        String need(String key) {
            String v = params.get(key);
            if (v == null || v.trim().isEmpty()) throw fail(422, "Missing " + key);
            return v.trim();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object res;
        try {
            Req r = read(ex);
            synchronized (this) {
                res = route(r);
            }
        } catch (Fail f) {
            code = f.code;
            res = error(f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            res = error("Server error: " + e);
        }
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (res instanceof byte[]) {
            out = (byte[]) res;
            String p = ex.getRequestURI().getPath().toLowerCase(Locale.US);
            type = p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        } else {
            out = JSON.toJson((JsonElement) res).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.host = ex.getRequestHeaders().getFirst("Host");
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = readAll(in);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null) return r;
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && b.find()) multipart(body, b.group(1), r);
        else if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), r.params);
        return r;
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void form(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Minimal multipart/form-data reader: text parts go to params, parts with a filename to files. */
    static void multipart(byte[] body, String boundary, Req r) {
        String s = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so indexes match
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
            int head = pos + delim.length(), headEnd = s.indexOf("\r\n\r\n", head);
            int next = headEnd < 0 ? -1 : s.indexOf("\r\n" + delim, headEnd + 4);
            if (next < 0) break;
            String headers = s.substring(head, headEnd);
            String name = attr(headers, "name"), file = attr(headers, "filename");
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            if (name != null && file != null) {
                r.files.put(name, data);
                r.fileNames.put(name, file);
            } else if (name != null) {
                r.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    // ---- JSON helpers ----
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], JSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject data(JsonElement d) { return obj("data", d); }

    static JsonObject error(String message) { return obj("error", obj("message", message)); }

    static String f2(double v) { return String.format(Locale.US, "%.2f", v); }

    static String mins(double m) { return Math.max(1, Math.round(m)) + " min"; }

    static String date(long t) { return t == 0 ? "" : new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date(t)); }

    static String ago(long t) {
        long m = (System.currentTimeMillis() - t) / 60000, h = m / 60, d = h / 24;
        if (m < 1) return "just now";
        if (m < 60) return m + " min ago";
        if (h < 24) return h + (h == 1 ? " hour ago" : " hours ago");
        return d + (d == 1 ? " day ago" : " days ago");
    }

    // ---- geometry ----
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double pathKm(List<double[]> path) {
        double sum = 0;
        for (int i = 1; i < path.size(); i++) sum += km(path.get(i - 1)[0], path.get(i - 1)[1], path.get(i)[0], path.get(i)[1]);
        return sum;
    }

    /** A simple route: the straight line between the two points, cut into evenly spaced points. */
    static List<double[]> route(double aLat, double aLng, double bLat, double bLng) {
        List<double[]> pts = new ArrayList<>();
        int n = 10;
        for (int i = 0; i <= n; i++) pts.add(new double[]{aLat + (bLat - aLat) * i / n, aLng + (bLng - aLng) * i / n});
        return pts;
    }

    /** Google's encoded polyline format (1e-5 degrees, zig-zag signed deltas in 5-bit chunks, offset 63). */
    public static String encode(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, sb);
            encodeValue(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    Place nearestPlace(double lat, double lng) {
        Place best = null;
        for (Place p : seed.places)
            if (best == null || km(lat, lng, p.lat, p.lng) < km(lat, lng, best.lat, best.lng)) best = p;
        return best;
    }

    String placeName(double lat, double lng) {
        Place p = nearestPlace(lat, lng);
        return p == null ? f2(lat) + ", " + f2(lng) : p.name;
    }

    static double[] point(Req r, String latKey, String lngKey) {
        try {
            double lat = Double.parseDouble(r.need(latKey)), lng = Double.parseDouble(r.need(lngKey));
            if (Math.abs(lat) <= 90 && Math.abs(lng) <= 180) return new double[]{lat, lng};
        } catch (NumberFormatException ignored) {
        }
        throw fail(422, "Invalid coordinates");
    }

    // ---- lookups ----
    Company company(String name) {
        for (Company c : seed.companies) if (c.name.equalsIgnoreCase(name)) return c;
        return null;
    }

    CabType cabType(int id) {
        for (CabType t : seed.cabTypes) if (t.id == id) return t;
        return null;
    }

    Coupon coupon(String code) {
        for (Coupon c : seed.coupons) if (c.code.equalsIgnoreCase(code.trim())) return c;
        throw fail(422, "Invalid coupon code");
    }

    boolean busy(Driver d) {
        for (Trip t : trips.values()) if (t.driver == d && active(t)) return true;
        return false;
    }

    static boolean active(Trip t) { return t.driver != null && !t.status.equals("Completed") && !t.status.equals("Cancelled"); }

    /** Free drivers of a company (of one cab type when cabId > 0) within radiusKm of a point, nearest first. */
    List<Driver> nearestFree(String company, int cabId, double lat, double lng, double radiusKm) {
        List<Driver> list = new ArrayList<>();
        for (Driver d : drivers)
            if (d.company.equalsIgnoreCase(company) && (cabId <= 0 || d.cabId == cabId) && !busy(d)
                    && km(lat, lng, d.latitude, d.longitude) <= radiusKm) list.add(d);
        list.sort((a, b) -> Double.compare(km(lat, lng, a.latitude, a.longitude), km(lat, lng, b.latitude, b.longitude)));
        return list;
    }

    static String photoUrl(Req r, String file) { return file == null || file.isEmpty() ? "" : "http://" + r.host + "/photos/" + file; }

    String savePhoto(Req r, String owner) {
        byte[] bytes = r.files.get("profile_pic");
        if (bytes == null || bytes.length == 0) return null;
        String name = r.fileNames.get("profile_pic").toLowerCase(Locale.US);
        String ext = name.endsWith(".png") ? ".png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? ".jpg" : ".bin";
        String file = owner + "-" + (photos.size() + 1) + ext;
        photos.put(file, bytes);
        return file;
    }

    Passenger auth(Req r, Company c) {
        String token = r.auth == null ? "" : r.auth.trim().replaceFirst("(?i)^Bearer(\\s+|$)", "");
        Passenger p = tokens.get(token);
        if (p == null) throw fail(401, token.isEmpty() ? "Missing access token" : "Invalid access token");
        if (!p.company.equalsIgnoreCase(c.name)) throw fail(401, "This account is not registered with " + c.name);
        return p;
    }

    Trip ownTrip(Req r, Passenger p) {
        Trip t = trips.get(r.need("trip_id"));
        if (t == null || t.passenger != p) throw fail(422, "Unknown trip");
        return t;
    }

    static String key(String cc, String mobile, Company c) { return cc + mobile + "@" + c.name; }

    String newToken(Passenger p) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, p);
        return token;
    }

    static void checkNameAndEmail(String name, String email) {
        if (name == null || !name.trim().matches("[\\p{L} .'-]{2,60}")) throw fail(422, "Enter a valid full name");
        if (email == null || !email.trim().matches("[^\\s@]+@[^\\s@]+\\.[^\\s@]+")) throw fail(422, "Enter a valid e-mail address");
    }

    // ---- routes ----
    Object route(Req r) {
        switch (r.method + " " + r.path) {
            case "GET /passenger/app_info":
                return data(obj("android_version", seed.androidVersion, "ios_version", seed.iosVersion));
            case "GET /passenger/get_termsandconditions":
                return data(obj("terms_and_conditions", seed.terms));
            case "POST /login/passenger":
                return login(r);
            case "POST /get_suggested_domain":
                return suggestedDomains(r);
            case "POST /passenger/verify_otp":
                return verifyOtp(r);
            case "POST /passenger/enroll":
                return enroll(r);
            case "GET /maps/api/geocode/json":
                return geocode(r);
            case "GET /maps/api/directions/json":
                return directions(r);
            case "POST /driver/trip_status":
                return driverStatus(r);
        }
        if (r.method.equals("GET") && r.path.startsWith("/photos/")) {
            byte[] b = photos.get(r.path.substring(8));
            if (b == null) throw fail(404, "No such photo");
            return b;
        }
        String[] s = r.path.split("/", 4); // "", "company", name, rest
        if (s.length == 4 && s[1].equals("company")) return companyRoute(r, s[2], r.method + " /" + s[3]);
        throw fail(404, "No route for " + r.method + " " + r.path);
    }

    static final List<String> COMPANY_ROUTES = Arrays.asList("GET /passenger/get_profile", "GET /passenger/pay_methods",
            "PUT /passenger/update_fcm_and_device", "POST /passenger/update_passenger_images", "PUT /passenger/update_basic_info",
            "POST /passenger/getneardrivers", "POST /passenger/get_cab_fare", "POST /passenger/getquote", "POST /passenger/ratedriver",
            "POST /passenger/trip/book_trip", "POST /passenger/trip/track_trip", "POST /passenger/trip/instant_cancel_trip",
            "POST /passenger/trip/notify_nearest_drivers", "POST /passenger/trip/trip_history",
            "POST /passenger/trip/recover_active_trip", "POST /passenger/trip/future_trips", "POST /passenger/validate_coupon",
            "GET /passenger/coupon_list", "GET /passenger/ewallet_history");

    Object companyRoute(Req r, String name, String route) {
        if (!COMPANY_ROUTES.contains(route)) throw fail(404, "No route for " + r.method + " " + r.path);
        Company c = company(name);
        if (c == null) throw fail(404, "Unknown company " + name);
        Passenger me = auth(r, c);
        switch (route.substring(route.lastIndexOf('/') + 1)) {
            case "get_profile":
                return data(obj("fullname", me.name, "email", me.email, "mobile", me.countryCode + me.mobile, "profile_pic", photoUrl(r, me.photo)));
            case "pay_methods":
                return data(obj("payment_methods", seed.paymentMethods));
            case "update_fcm_and_device":
                me.fcmToken = r.need("fcm_token");
                me.deviceType = r.get("device_type");
                return data(obj("message", "Device updated"));
            case "update_passenger_images": {
                String file = savePhoto(r, me.id);
                if (file == null) throw fail(422, "No photo received");
                me.photo = file;
                return data(obj("profile_pic", photoUrl(r, file), "message", "Profile photo updated"));
            }
            case "update_basic_info":
                checkNameAndEmail(r.get("full_name"), r.get("email_id"));
                me.name = r.get("full_name").trim();
                me.email = r.get("email_id").trim();
                return data(obj("name", me.name, "email", me.email, "profile_pic", photoUrl(r, me.photo), "message", "Profile updated"));
            case "getneardrivers": {
                double[] at = point(r, "latitude", "longitude");
                JsonArray list = new JsonArray();
                for (Driver d : nearestFree(c.name, 0, at[0], at[1], seed.searchRadiusKm))
                    if (list.size() < seed.nearestDriversMax)
                        list.add(obj("latitude", d.latitude, "longitude", d.longitude, "cab_id", d.cabId));
                return data(obj("nearest_drivers", list));
            }
            case "getquote":
                return quotes(r, c, true);
            case "get_cab_fare":
                return quotes(r, c, false);
            case "book_trip":
                return book(r, c, me);
            case "track_trip":
                return track(r, ownTrip(r, me));
            case "instant_cancel_trip": {
                Trip t = ownTrip(r, me);
                if (!t.status.equals("Waiting")) throw fail(422, "The trip can no longer be cancelled");
                t.status = "Cancelled";
                t.ended = System.currentTimeMillis();
                return data(obj("trip_id", t.id, "message", "Trip cancelled"));
            }
            case "notify_nearest_drivers": {
                Trip t = ownTrip(r, me);
                if (!t.status.equals("Waiting")) throw fail(422, "The trip is not waiting for a driver");
                t.notified = nearestFree(c.name, t.cab.id, t.startLat, t.startLng, seed.searchRadiusKm).size();
                if (t.notified == 0) throw fail(422, "No drivers nearby");
                return data(obj("notified_drivers", t.notified, "message", "Nearby drivers notified"));
            }
            case "trip_history": {
                List<JsonObject> list = new ArrayList<>();
                for (Trip t : trips.values()) if (t.passenger == me && t.record != null) list.add(0, t.record);
                return data(obj("trips", list));
            }
            case "recover_active_trip": {
                Trip found = null;
                for (Trip t : trips.values()) if (t.passenger == me && active(t)) found = t;
                if (found == null) throw fail(422, "No active trip");
                return data(obj("active_trips", obj("trip_id", found.id, "status", found.status)));
            }
            case "future_trips": {
                JsonArray list = new JsonArray();
                for (Trip t : trips.values())
                    if (t.passenger == me && !t.instant && !t.status.equals("Completed") && !t.status.equals("Cancelled"))
                        list.add(obj("status", t.status, "trip_details", details(t), "cab_details", cabDetails(t)));
                if (list.size() == 0) throw fail(422, "No upcoming trips");
                return data(obj("trips", list));
            }
            case "validate_coupon": {
                Coupon k = coupon(r.need("coupon_code"));
                return data(obj("coupon_code", k.code, "message", "Coupon applied: " + k.text));
            }
            case "coupon_list": {
                JsonArray list = new JsonArray();
                for (Coupon k : seed.coupons)
                    list.add(obj("coupon_code", k.code, "coupon_text", k.text, "coupon_type", k.type, "amount_or_percentage",
                            k.type.equalsIgnoreCase("Percentage") ? Math.round(k.amount) + "%" : f2(k.amount), "color", k.color));
                return data(list);
            }
            case "ratedriver": {
                Trip t = ownTrip(r, me);
                if (!t.status.equals("Completed")) throw fail(422, "Only a completed trip can be rated");
                double rate;
                try {
                    rate = Double.parseDouble(r.need("rate"));
                } catch (NumberFormatException e) {
                    rate = -1;
                }
                if (rate < 1 || rate > 5) throw fail(422, "The rating must be between 1 and 5");
                if (t.rating != null) throw fail(422, "This trip is already rated");
                t.rating = rate;
                t.comment = r.get("comment");
                Driver d = t.driver;
                d.rating = (d.rating * d.ratings + rate) / (d.ratings + 1);
                d.ratings++;
                return data(obj("message", "Thanks for rating " + d.name));
            }
            default: // ewallet_history
                return wallet(me);
        }
    }

    Object login(Req r) {
        String mobile = r.need("mobile"), cc = r.need("country_code");
        if (!mobile.matches("\\d{6,15}")) throw fail(422, "Enter a valid mobile number");
        if (!cc.matches("\\+\\d{1,4}")) throw fail(422, "Invalid country code");
        Company c = company(r.need("domain_name"));
        if (c == null) throw fail(422, "Unknown company");
        String otp;
        do otp = String.format(Locale.US, "%04d", random.nextInt(10000)); // a resend gives a new code
        while (otp.equals(otps.get(key(cc, mobile, c))));
        otps.put(key(cc, mobile, c), otp);
        lastOtp.put(mobile, otp);
        return data(obj("otp", otp, "message", "OTP sent to " + cc + " " + mobile));
    }

    Object suggestedDomains(Req r) {
        double[] at = point(r, "latitude", "longitude");
        List<String> names = new ArrayList<>();
        for (Company c : seed.companies) if (c.area.contains(at[0], at[1])) names.add(c.name);
        if (names.isEmpty()) throw fail(422, "No company serves this area");
        return data(obj("domin_name", names));
    }

    Object verifyOtp(Req r) {
        String mobile = r.need("mobile"), cc = r.need("country_code"), otp = r.need("otp");
        Company c = company(r.need("domain_name"));
        if (c == null) throw fail(422, "Unknown company");
        String key = key(cc, mobile, c);
        if (!otp.equals(otps.get(key))) throw fail(422, "Invalid OTP");
        otps.remove(key);
        for (Passenger p : passengers)
            if (key(p.countryCode, p.mobile, c).equals(key))
                return data(obj("temp_status", false, "name", p.name, "email", p.email, "profile_pic", photoUrl(r, p.photo),
                        "access_token", newToken(p)));
        String requestKey = UUID.randomUUID().toString();
        requestKeys.put(requestKey, key);
        return data(obj("temp_status", true, "request_key", requestKey));
    }

    Object enroll(Req r) {
        String requestKey = r.need("request_key"), mobile = r.need("mobile"), cc = r.need("country_code");
        Company c = company(r.need("domain_name"));
        if (c == null || !key(cc, mobile, c).equals(requestKeys.get(requestKey))) throw fail(422, "Invalid request key");
        checkNameAndEmail(r.get("full_name"), r.get("email_id"));
        requestKeys.remove(requestKey);
        Passenger p = new Passenger();
        p.id = "P" + (passengers.size() + 1);
        p.name = r.get("full_name").trim();
        p.email = r.get("email_id").trim();
        p.mobile = mobile;
        p.countryCode = cc;
        p.company = c.name;
        String file = savePhoto(r, p.id);
        if (file != null) p.photo = file;
        passengers.add(p);
        return data(obj("name", p.name, "email", p.email, "profile_pic", photoUrl(r, p.photo), "access_token", newToken(p)));
    }

    /**
     * Only reverse geocoding is answered: latlng is read, and address, key and any other parameter
     * are ignored, whereas the Geocoding API also resolves addresses. A missing or unparsable
     * latlng gives INVALID_REQUEST.
     */
    Object geocode(Req r) {
        Place p;
        try {
            String[] ll = r.need("latlng").split(",");
            p = nearestPlace(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()));
        } catch (RuntimeException e) {
            return obj("status", "INVALID_REQUEST", "results", new JsonArray());
        }
        // The real service returns the addresses found at the point. This returns the single
        // nearest seeded place, however far away it is, so ZERO_RESULTS comes only when the seed
        // lists no places.
        if (p == null) return obj("status", "ZERO_RESULTS", "results", new JsonArray());
        // A result carries only formatted_address and the place's own location, not the queried
        // point. Fields the Geocoding API also sends, such as address_components, place_id and
        // types, are absent.
        JsonObject result = obj("formatted_address", p.name, "geometry", obj("location", obj("lat", p.lat, "lng", p.lng)));
        JsonArray results = new JsonArray();
        results.add(result);
        return obj("status", "OK", "results", results);
    }

    /**
     * Origin and destination must be "lat,lng" pairs. A place name or address, which the
     * Directions API would look up, fails to parse and gives INVALID_REQUEST. Parameters such as
     * mode, waypoints, alternatives and key are never read, so exactly one route is returned.
     */
    Object directions(Req r) {
        double[] a, b;
        try {
            String[] o = r.need("origin").split(","), d = r.need("destination").split(",");
            a = new double[]{Double.parseDouble(o[0].trim()), Double.parseDouble(o[1].trim())};
            b = new double[]{Double.parseDouble(d[0].trim()), Double.parseDouble(d[1].trim())};
        } catch (RuntimeException e) {
            return obj("status", "INVALID_REQUEST", "routes", new JsonArray());
        }
        // Unlike the Directions API, which follows roads, the polyline here is the straight line
        // from origin to destination, cut into ten equal steps, so eleven points with both ends
        // included, and a route never bends.
        String points = encode(route(a[0], a[1], b[0], b[1]));
        // The distance is great-circle, not along roads, and the duration is that distance at the
        // seed's single roadSpeedKmh. For example, 6 km at 30 km/h gives 12 minutes, which is the
        // text "12 min" and the value 720 seconds; the distance value is 6000 metres.
        double km = km(a[0], a[1], b[0], b[1]), min = km / seed.roadSpeedKmh * 60;
        JsonArray steps = new JsonArray(), legs = new JsonArray(), routes = new JsonArray();
        // The real service splits a leg into many steps with their own instructions. Here the one
        // leg has a single step with no instructions, and its polyline is the whole overview
        // polyline.
        steps.add(obj("polyline", obj("points", points)));
        legs.add(obj("distance", obj("text", f2(km) + " km", "value", Math.round(km * 1000)),
                "duration", obj("text", mins(min), "value", Math.round(min * 60)),
                "start_location", obj("lat", a[0], "lng", a[1]), "end_location", obj("lat", b[0], "lng", b[1]), "steps", steps));
        routes.add(obj("overview_polyline", obj("points", points), "legs", legs));
        return obj("status", "OK", "routes", routes);
    }

    Object quotes(Req r, Company c, boolean instant) {
        double[] a = point(r, "start_latitude", "start_longitude"), b = point(r, "end_latitude", "end_longitude");
        if (!c.area.contains(a[0], a[1])) throw fail(422, "The pickup is outside the service area of " + c.name);
        double km = km(a[0], a[1], b[0], b[1]);
        JsonArray list = new JsonArray();
        for (CabType t : seed.cabTypes) {
            double eta = t.minutes(km); // later trips: the ride's duration
            if (instant) {                // instant trips: the nearest free driver's way to the pickup
                List<Driver> near = nearestFree(c.name, t.id, a[0], a[1], seed.searchRadiusKm);
                if (near.isEmpty()) continue;
                eta = t.minutes(km(near.get(0).latitude, near.get(0).longitude, a[0], a[1]));
            }
            list.add(obj("cab_id", t.id, "cab_name", t.name, "cab_image", "", "ETA", mins(eta),
                    "total_fare", f2(Math.max(t.minFare, t.base + km * t.perKm + t.minutes(km) * t.perMin))));
        }
        if (list.size() == 0) throw fail(422, "No cabs available near the pickup");
        return data(obj(instant ? "nearest_quotes" : "cab_details", list, "polyline", encode(route(a[0], a[1], b[0], b[1]))));
    }

    Object book(Req r, Company c, Passenger me) {
        Trip t = new Trip();
        double[] a = point(r, "start_latitude", "start_longitude"), b = point(r, "end_latitude", "end_longitude");
        if (!c.area.contains(a[0], a[1])) throw fail(422, "The pickup is outside the service area of " + c.name);
        String type = r.need("trip_type");
        if (!type.equals("instant") && !type.equals("future")) throw fail(422, "Unknown trip type");
        try {
            t.cab = cabType(Integer.parseInt(r.need("cab_type")));
        } catch (NumberFormatException ignored) {
        }
        if (t.cab == null) throw fail(422, "Unknown cab type");
        t.payment = r.need("payment_method");
        if (!seed.paymentMethods.contains(t.payment)) throw fail(422, "Unknown payment method");
        if (r.get("coupon_code") != null && !r.get("coupon_code").trim().isEmpty()) t.coupon = coupon(r.get("coupon_code"));
        t.instant = type.equals("instant");
        if (!t.instant) {
            t.startTime = r.need("start_time");
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                f.setLenient(false);
                t.scheduled = f.parse(t.startTime).getTime();
            } catch (ParseException e) {
                throw fail(422, "Invalid start time");
            }
        }
        t.id = "T" + nextTrip++;
        t.company = c.name;
        t.passenger = me;
        t.startLat = a[0];
        t.startLng = a[1];
        t.endLat = b[0];
        t.endLng = b[1];
        t.startName = placeName(a[0], a[1]);
        t.endName = placeName(b[0], b[1]);
        t.estKm = km(a[0], a[1], b[0], b[1]);
        trips.put(t.id, t);
        JsonObject estimate = bill(t, t.estKm, t.cab.minutes(t.estKm)).get("fare_array").getAsJsonObject();
        System.out.println("Booked " + (t.instant ? "instant" : "future (" + t.startTime + ")") + " trip " + t.id + " for "
                + me.name + ": " + t.startName + " -> " + t.endName + "; accept it with: curl -d trip_id=" + t.id
                + " -d status=Arriving http://localhost:" + port() + "/driver/trip_status");
        return data(obj("trip_id", t.id, "total_distance_estimate", f2(t.estKm),
                "total_charge_estimate", Math.round(estimate.get("total_fare").getAsDouble())));
    }

    /** Fare (fare_array), receipt rows and commission of a trip over km and minutes. */
    JsonObject bill(Trip t, double km, double min) {
        CabType cab = t.cab;
        double distance = km * cab.perKm, time = min * cab.perMin, metered = cab.base + distance + time;
        double real = Math.max(cab.minFare, metered), discount = 0;
        if (t.coupon != null)
            discount = Math.min(real, t.coupon.type.equalsIgnoreCase("Percentage") ? real * t.coupon.amount / 100 : t.coupon.amount);
        double total = real - discount;
        double wallet = t.payment.equalsIgnoreCase("Wallet") ? Math.min(Math.max(t.passenger.balance(), 0), total) : 0;
        double cash = total - wallet, commission = real * company(t.company).commission / 100;
        JsonObject fare = obj("distance", f2(km), "total_distance", f2(km) + " km", "time", String.valueOf(Math.round(min)),
                "total_time", mins(min), "fare_per_min", f2(cab.perMin), "minimum_charge", f2(cab.minFare),
                "distance_charge", f2(distance), "additional_charge", f2(time), "real_charge", f2(real),
                "coupon_code", t.coupon == null ? "" : t.coupon.code, "coupon_discount", f2(discount), "total_discount", f2(discount),
                "total_fare", f2(total), "wallet_pay", f2(wallet), "cash_pay", f2(cash));
        JsonArray rows = new JsonArray();
        rows.add(row("Base fare", f2(cab.base), "N", "", ""));
        rows.add(row("Distance (" + f2(km) + " km)", f2(distance), "N", "", ""));
        rows.add(row("Time (" + mins(min) + ")", f2(time), "N", "", ""));
        if (real > metered) rows.add(row("Minimum fare adjustment", f2(real - metered), "N", "", ""));
        if (t.coupon != null) rows.add(row("Coupon " + t.coupon.code, "-" + f2(discount), "N", "#2E7D32", ""));
        rows.add(row("Total", f2(total), "Y", "", "#EEEEEE"));
        if (wallet > 0) rows.add(row("Paid from wallet", f2(wallet), "N", "#1565C0", ""));
        rows.add(row("Cash to pay", f2(cash), "Y", "", ""));
        JsonObject commissions = obj("commission_percentage", f2(company(t.company).commission), "total_charge", f2(real),
                "wage", f2(real - commission), "driver_debit", f2(commission), "driver_credit", f2(wallet + discount));
        return obj("fare_array", fare, "receipt_rows", rows, "commission_array", commissions);
    }

    static JsonObject row(String title, String value, String bold, String colour, String background) {
        return obj("title", title, "value", value, "bold", bold, "colour", colour, "background", background);
    }

    JsonObject details(Trip t) {
        long start = t.started != 0 ? t.started : t.instant ? t.booked : t.scheduled;
        return obj("trip_id", t.id, "start_location", t.startName, "end_location", t.endName, "start_latitude", t.startLat,
                "start_longitude", t.startLng, "end_latitude", t.endLat, "end_longitude", t.endLng, "start_date", date(start),
                "end_date", date(t.ended));
    }

    static JsonObject cabDetails(Trip t) { return obj("cab_id", t.cab.id, "cab_type", t.cab.name); }

    static JsonObject driverDetails(Req r, Driver d) {
        return obj("name", d.name, "rating", Math.round(d.rating * 10) / 10.0, "profile_pic", photoUrl(r, d.photo), "mobile", d.mobile,
                "driver_latitude", d.latitude, "driver_longitude", d.longitude);
    }

    Object track(Req r, Trip t) {
        if (t.driver == null)
            throw fail(422, t.status.equals("Cancelled") ? "The trip was cancelled" : "Waiting for a driver to accept");
        JsonObject o = obj("status", t.status, "driver_details", driverDetails(r, t.driver), "trip_details", details(t));
        if (t.fare != null) {
            o.add("fare_array", t.fare);
            o.add("receipt_rows", t.receipt);
            o.add("commission_array", t.commission);
        } else { // not finished yet: the estimate, no receipt
            JsonObject est = bill(t, t.estKm, t.cab.minutes(t.estKm));
            o.add("fare_array", est.get("fare_array"));
            o.add("receipt_rows", new JsonArray());
            o.add("commission_array", est.get("commission_array"));
        }
        return data(o);
    }

    Object wallet(Passenger p) {
        double credit = 0, debit = 0;
        List<JsonObject> rows = new ArrayList<>(); // newest first
        for (WalletEntry e : p.wallet) {
            if (e.amount >= 0) credit += e.amount;
            else debit -= e.amount;
            rows.add(0, obj("amount", (e.amount >= 0 ? "+" : "-") + f2(Math.abs(e.amount)), "color", e.amount >= 0 ? "#2E7D32" : "#C62828",
                    "amount_type", e.type, "duration", ago(e.time)));
        }
        return obj("total_credit", f2(credit), "total_debit", f2(debit), "total_wallet", f2(p.balance()), "data", rows);
    }

    /** Driver console: moves a trip through Arriving (acceptance), Arrived, Started, Completed, or Cancelled. */
    Object driverStatus(Req r) {
        Trip t = trips.get(r.need("trip_id"));
        if (t == null) throw fail(422, "Unknown trip");
        String status = null;
        for (String s : ORDER) if (s.equalsIgnoreCase(r.need("status"))) status = s;
        if (status == null || status.equals("Waiting")) throw fail(422, "Unknown status " + r.get("status"));
        if (t.status.equals("Completed") || t.status.equals("Cancelled")) throw fail(422, "The trip is already " + t.status);
        if (!status.equals("Cancelled") && ORDER.indexOf(status) < ORDER.indexOf(t.status))
            throw fail(422, "A trip that is " + t.status + " cannot go back to " + status);
        double[] at = r.get("latitude") != null || r.get("longitude") != null ? point(r, "latitude", "longitude") : null;
        if (t.driver == null && !status.equals("Cancelled")) {
            if (!status.equals("Arriving")) throw fail(422, "The trip has no driver yet; accept it with Arriving");
            List<Driver> free = nearestFree(t.company, t.cab.id, t.startLat, t.startLng, Double.MAX_VALUE);
            if (free.isEmpty()) throw fail(422, "No free " + t.cab.name + " driver");
            t.driver = free.get(0);
        }
        long now = System.currentTimeMillis();
        Driver d = t.driver;
        if (at == null && status.equals("Arrived")) at = new double[]{t.startLat, t.startLng};
        if (at == null && status.equals("Completed")) at = new double[]{t.endLat, t.endLng};
        if ((status.equals("Started") || status.equals("Completed")) && t.started == 0) {
            t.started = now;
            t.path.add(new double[]{t.startLat, t.startLng});
        }
        if (at != null && d != null) {
            d.latitude = at[0];
            d.longitude = at[1];
            if (t.started != 0) t.path.add(at);
        }
        t.status = status;
        if (status.equals("Cancelled") || status.equals("Completed")) t.ended = now;
        if (status.equals("Completed")) complete(r, t, now);
        System.out.println("Trip " + t.id + " is " + t.status + (d == null ? "" : " (driver " + d.name + ")"));
        JsonObject o = d == null ? obj("trip_id", t.id, "status", t.status)
                : obj("trip_id", t.id, "status", t.status, "driver", d.name, "driver_latitude", d.latitude, "driver_longitude", d.longitude);
        if (t.fare != null) o.add("fare_array", t.fare);
        return data(o);
    }

    void complete(Req r, Trip t, long now) {
        JsonObject b = bill(t, pathKm(t.path), (now - t.started) / 60000.0);
        t.fare = b.getAsJsonObject("fare_array");
        t.receipt = b.getAsJsonArray("receipt_rows");
        t.commission = b.getAsJsonObject("commission_array");
        double paid = t.fare.get("wallet_pay").getAsDouble();
        if (paid > 0) t.passenger.wallet.add(new WalletEntry(-paid, "Paid for trip " + t.id));
        t.record = obj("status", t.status, "driver_details", driverDetails(r, t.driver), "trip_details", details(t),
                "cab_details", cabDetails(t), "fare_array", t.fare, "receipt_rows", t.receipt, "commission_array", t.commission);
    }
}
