/*
 * StubServer: a stand-in for the app maker's servers (OAuth token, REST API, XML server list,
 * ScrambleSuit key data, geolocation and ping), for the tests and the README's start command.
 * One JDK HttpServer on 127.0.0.1 serves every path; its state lives in memory, seeded from
 * stubs/server/data/seed.json, and its ScrambleSuit data is signed with data/scramblesuit_signing_key.pem.
 * An HttpsServer on a second free port serves the same paths with the self-signed certificate of data/tls.p12.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    public static final String DEFAULT_DATA_DIR = "stubs/server/data";
    private static final Pattern SERVICE_PATH = Pattern.compile("/api/v1/services/(\\d+)(/password)?");
    private static final Pattern IV_EMBEDDED = Pattern.compile("[A-Za-z0-9+/=]{24}:[A-Za-z0-9+/=]+");

    private static final class Service {
        long id, lastModified;
        String displayName, username, password, certificate, privateKey, endedAt;
        int deviceLimit;
        final Map<String, String[]> keysByDevice = new LinkedHashMap<>(); // device id -> {public key, pre-shared key}
    }

    private static final class Account {
        String email, password, accountNum, displayName;
        final List<Service> services = new ArrayList<>();
    }

    private static final class Token {
        final Account account;
        final long expiresAt;
        Token(Account account, long expiresAt) { this.account = account; this.expiresAt = expiresAt; }
    }

    private record Reply(int status, String type, byte[] body) {}

    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String clientId, clientSecret;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private final List<String> passwordRetrievals = new ArrayList<>();
    private final List<Map<String, String>> devices = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final String serverListXml;
    private final Map<String, Object> geolocation;
    private final List<String[]> intervals = new ArrayList<>(); // {beginTime, endTime, key}
    private final byte[] scanData, scanSignature, scanZip;
    private final String wireguardServerPublicKey;
    private final List<Object> peerAddressPool;
    private final Map<String, String> peerAddresses = new HashMap<>(); // public key -> address from the pool
    private long tokenLifetimeSeconds = 7200;
    private boolean encryptServiceDetails;

    @SuppressWarnings("unchecked")
    private StubServer(int port, Path dataDir) throws Exception {
        Map<String, Object> seed = (Map<String, Object>) Json.parse(Files.readString(dataDir.resolve("seed.json")));
        clientId = (String) seed.get("client_id");
        clientSecret = (String) seed.get("client_secret");
        for (Object a : (List<Object>) seed.get("accounts")) {
            Map<String, Object> am = (Map<String, Object>) a;
            Account account = new Account();
            account.email = (String) am.get("email");
            account.password = (String) am.get("password");
            account.accountNum = (String) am.get("account_num");
            account.displayName = (String) am.get("display_name");
            for (Object s : (List<Object>) am.get("services")) {
                Map<String, Object> sm = (Map<String, Object>) s;
                Service service = new Service();
                service.id = (Long) sm.get("id");
                service.displayName = (String) sm.get("display_name");
                service.username = (String) sm.get("username");
                service.password = (String) sm.get("password");
                service.certificate = (String) sm.getOrDefault("certificate", "");
                service.privateKey = (String) sm.getOrDefault("private_key", "");
                service.endedAt = (String) sm.get("ended_at");
                service.deviceLimit = ((Long) sm.get("device_limit")).intValue();
                service.lastModified = (Long) sm.get("last_modified");
                account.services.add(service);
            }
            accounts.add(account);
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        xmlElement(xml, "vpn", (Map<String, Object>) seed.get("server_list"));
        serverListXml = xml.toString();
        geolocation = (Map<String, Object>) seed.get("geolocation");
        Map<String, Object> wireguard = (Map<String, Object>) seed.get("wireguard");
        wireguardServerPublicKey = (String) wireguard.get("server_public_key");
        peerAddressPool = (List<Object>) wireguard.get("address_pool");

        // Four one-day intervals from yesterday on, each with its own 32-character key.
        Instant day = Instant.now().truncatedTo(ChronoUnit.DAYS).minus(1, ChronoUnit.DAYS);
        StringBuilder plain = new StringBuilder("<intervals>");
        for (int k = 0; k < 4; k++, day = day.plus(1, ChronoUnit.DAYS)) {
            String[] iv = {day.toString(), day.plus(1, ChronoUnit.DAYS).toString(), Crypto.randomText(32)};
            intervals.add(iv);
            plain.append("<interval beginTime=\"").append(iv[0]).append("\" endTime=\"").append(iv[1])
                    .append("\" key=\"").append(iv[2]).append("\"/>");
        }
        plain.append("</intervals>");
        String passphrase = Crypto.base64DecodedKey((String) seed.get("general_key_literal"));
        scanData = Crypto.aesEverywhereEncrypt(plain.toString(), passphrase).getBytes(StandardCharsets.US_ASCII);
        scanSignature = Crypto.sign(scanData, Crypto.readEcPrivateKey(dataDir.resolve("scramblesuit_signing_key.pem")));
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("scandata", scanData);
        entries.put("scandata.sig", scanSignature);
        scanZip = Crypto.zip(entries);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();

        // data/tls.p12, made once with: keytool -genkeypair -alias stubserver -keyalg EC -groupname secp256r1
        // -dname CN=127.0.0.1 -ext san=ip:127.0.0.1 -validity 36500 -storetype PKCS12 -keystore tls.p12 -storepass stubserver
        char[] password = "stubserver".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dataDir.resolve("tls.p12"))) { keyStore.load(in, password); }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        // Sets the JDK's TLS classes up now: in a test Robolectric puts Conscrypt first, and they then fail to set up.
        tls.createSSLEngine();
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::handle);
        https.setExecutor(executor);
        https.start();
    }

    /** Starts on the given port (0 = a free port) with the data in stubs/server/data (or -Dstubserver.data). */
    public static StubServer start(int port) throws Exception {
        return start(port, Paths.get(System.getProperty("stubserver.data", DEFAULT_DATA_DIR)));
    }

    public static StubServer start(int port, Path dataDir) throws Exception {
        return new StubServer(port, dataDir);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer listening on " + server.baseUrl() + " and " + server.tlsBaseUrl());
        new CountDownLatch(1).await();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** The same server over TLS, with a certificate that no client trusts. */
    public String tlsBaseUrl() { return "https://127.0.0.1:" + https.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
    }

    // ---- for tests ----

    public synchronized void setTokenLifetimeSeconds(long seconds) { tokenLifetimeSeconds = seconds; }

    /** When on, service detail secrets are sent IV-embedded under the active ScrambleSuit key, as the real server does. */
    public synchronized void setEncryptServiceDetails(boolean on) { encryptServiceDetails = on; }

    public synchronized List<String> passwordRetrievals() { return new ArrayList<>(passwordRetrievals); }

    public synchronized List<Map<String, String>> devices() { return new ArrayList<>(devices); }

    /** "METHOD /path" of every request received, in order. */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    public synchronized String accountPassword(String email) {
        Account a = account(email);
        return a == null ? null : a.password;
    }

    public synchronized String servicePassword(long serviceId) {
        Service s = service(serviceId);
        return s == null ? null : s.password;
    }

    /** Public key -> pre-shared key registered for a service. */
    public synchronized Map<String, String> wireguardKeys(long serviceId) {
        Map<String, String> r = new LinkedHashMap<>();
        Service s = service(serviceId);
        if (s != null) for (String[] k : s.keysByDevice.values()) r.put(k[0], k[1]);
        return r;
    }

    public synchronized String activeScrambleSuitKey() {
        String now = Instant.now().toString();
        for (String[] iv : intervals) if (iv[0].compareTo(now) <= 0 && now.compareTo(iv[1]) < 0) return iv[2];
        return intervals.get(0)[2];
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery(), false);
            Map<String, String> form;
            try (InputStream in = ex.getRequestBody()) {
                form = form(new String(in.readAllBytes(), StandardCharsets.UTF_8), true);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                requests.add(method + " " + path);
                reply = route(method, path, query, form, auth, ex.getRemoteAddress().getAddress().getHostAddress());
            }
        } catch (Exception e) {
            reply = error(500, "server_error", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        if (reply.status() == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Bearer realm=\"stub\"");
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Map<String, String> form(String raw, boolean plusIsSpace) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!plusIsSpace) v = v.replace("+", "%2B");
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), plain(URLDecoder.decode(v, StandardCharsets.UTF_8)));
        }
        return m;
    }

    /** Values the app may send IV-embedded under a ScrambleSuit key are taken back to plain text. */
    private String plain(String value) {
        if (!IV_EMBEDDED.matcher(value).matches()) return value;
        List<String> keys = new ArrayList<>();
        keys.add(activeScrambleSuitKey());
        for (String[] iv : intervals) keys.add(iv[2]);
        for (String key : keys) {
            String p = Crypto.ivEmbeddedDecrypt(value, key);
            if (p != null) return p;
        }
        return value;
    }

    private Reply route(String method, String path, Map<String, String> query, Map<String, String> form,
                        String auth, String remoteIp) throws Exception {
        String call = method + " " + path;
        switch (call) {
            case "GET /": return json(200, Map.of("status", "ok"));
            case "POST /oauth/token": return token(form);
            case "POST /api/v1/account/password": return retrievePassword(form.getOrDefault("email", ""));
            case "GET /tools/systemlist/systems.php":
            case "GET /systemlist/systems.php":
                return new Reply(200, "text/xml; charset=utf-8", serverListXml.getBytes(StandardCharsets.UTF_8));
            case "GET /realdata/scandata": return new Reply(200, "application/octet-stream", scanData);
            case "GET /realdata/scandata.sig": return new Reply(200, "application/octet-stream", scanSignature);
            case "GET /realdata/scandata.zip": return new Reply(200, "application/zip", scanZip);
            case "GET /check": return geolocation(remoteIp);
            default:
        }
        if (!path.startsWith("/api/v1/")) return error(404, "not_found", "No such path: " + path);

        Token token = auth != null && auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7).trim()) : null;
        if (token == null) return error(401, "invalid_token", "The access token is invalid");
        if (token.expiresAt <= System.currentTimeMillis()) return error(401, "invalid_token", "The access token expired");
        Account account = token.account;

        switch (call) {
            case "GET /api/v1/account/summary": {
                Map<String, Object> owner = new LinkedHashMap<>();
                owner.put("account_num", account.accountNum);
                owner.put("display_name", account.displayName);
                Map<String, Object> summary = new LinkedHashMap<>();
                summary.put("owner", owner);
                summary.put("services", serviceList(account));
                return json(200, summary);
            }
            case "PUT /api/v1/account/password": {
                Reply bad = checkPasswords(account.password, form);
                if (bad != null) return bad;
                account.password = form.get("new_password");
                return json(200, Map.of("message", "Password updated"));
            }
            case "DELETE /api/v1/account":
                accounts.remove(account);
                accessTokens.values().removeIf(t -> t.account == account);
                refreshTokens.values().removeIf(a -> a == account);
                return new Reply(204, "application/json", new byte[0]);
            case "GET /api/v1/services": return json(200, serviceList(account));
            case "POST /api/v1/devices": {
                Map<String, String> device = new LinkedHashMap<>(form);
                device.put("account", account.email);
                devices.add(device);
                Map<String, Object> body = new LinkedHashMap<>(form);
                body.put("id", devices.size());
                return json(200, body);
            }
            case "GET /api/v1/wireguard_keys":
            case "POST /api/v1/wireguard_keys/validate": {
                String publicKey = call.startsWith("GET") ? query.getOrDefault("public_key", "") : form.getOrDefault("public_key", "");
                for (Service s : account.services) {
                    for (String[] k : s.keysByDevice.values()) {
                        if (k[0].equals(publicKey)) {
                            Map<String, Object> body = new LinkedHashMap<>();
                            body.put("public_key", k[0]);
                            body.put("preshared_key", k[1]);
                            if (call.startsWith("POST")) body.put("valid", true);
                            return json(200, body);
                        }
                    }
                }
                return error(404, "not_found", "Public key is not registered");
            }
            case "POST /api/v1/wireguard_keys": return registerKey(account, form);
            case "POST /api/v1/wireguard_keys/peer": return peer(account, form.getOrDefault("public_key", ""));
            default:
        }
        Matcher m = SERVICE_PATH.matcher(path);
        if (m.matches()) {
            Service service = null;
            for (Service s : account.services) if (s.id == Long.parseLong(m.group(1))) service = s;
            if (service == null) return error(404, "not_found", "Service not found");
            if (m.group(2) == null && method.equals("GET")) return serviceDetails(service);
            if (m.group(2) != null && method.equals("PUT")) {
                Reply bad = checkPasswords(service.password, form);
                if (bad != null) return bad;
                service.password = form.get("new_password");
                service.lastModified = System.currentTimeMillis();
                return json(200, Map.of("message", "Password updated"));
            }
        }
        return error(404, "not_found", "No such path: " + call);
    }

    private Reply token(Map<String, String> form) {
        if (!clientId.equals(form.get("client_id")) || !clientSecret.equals(form.get("client_secret"))) {
            return error(401, "invalid_client", "Client authentication failed");
        }
        Account account;
        String refresh;
        String grant = form.getOrDefault("grant_type", "");
        if (grant.equals("password")) {
            account = account(form.getOrDefault("username", ""));
            if (account == null) return error(400, "invalid_grant", "Unknown user");
            if (!account.password.equals(form.get("password"))) return error(400, "invalid_grant", "Wrong password");
            refresh = Crypto.randomText(40);
            refreshTokens.put(refresh, account);
        } else if (grant.equals("refresh_token")) {
            refresh = form.getOrDefault("refresh_token", "");
            account = refreshTokens.get(refresh);
            if (account == null) return error(400, "invalid_grant", "The refresh token is invalid");
        } else {
            return error(400, "unsupported_grant_type", "The grant type is not supported");
        }
        String access = Crypto.randomText(40);
        long now = System.currentTimeMillis();
        accessTokens.put(access, new Token(account, now + tokenLifetimeSeconds * 1000));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", access);
        body.put("token_type", "Bearer");
        body.put("expires_in", tokenLifetimeSeconds);
        body.put("refresh_token", refresh);
        body.put("created_at", now / 1000);
        return json(200, body);
    }

    private Reply retrievePassword(String email) {
        passwordRetrievals.add(email);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(422, "invalid_email", "The email address is not valid");
        if (account(email) == null) return error(404, "not_found", "No account uses this email address");
        return json(200, Map.of("message", "Password retrieval instructions were sent to " + email));
    }

    /** Wrong old password: 422, not 401 (a 401 would make the app refresh its token and retry). */
    private Reply checkPasswords(String current, Map<String, String> form) {
        if (!current.equals(form.get("old_password"))) return error(422, "invalid_password", "The current password is wrong");
        String next = form.getOrDefault("new_password", "");
        if (next.length() < 8) return error(422, "invalid_password", "The new password must have at least 8 characters");
        return null;
    }

    private Reply serviceDetails(Service s) throws Exception {
        String key = activeScrambleSuitKey();
        Map<String, Object> body = new LinkedHashMap<>();
        String[][] secrets = {{"username", s.username}, {"password", s.password},
                {"certificate", s.certificate}, {"private_key", s.privateKey}};
        for (String[] e : secrets) body.put(e[0], encryptServiceDetails ? Crypto.ivEmbeddedEncrypt(e[1], key) : e[1]);
        body.put("ended_at", s.endedAt);
        return json(200, body);
    }

    private Reply registerKey(Account account, Map<String, String> form) {
        Service service = null;
        for (Service s : account.services) if (String.valueOf(s.id).equals(form.get("service_id"))) service = s;
        if (service == null) return error(404, "not_found", "Service not found");
        String deviceId = form.getOrDefault("device_id", "");
        String publicKey = form.getOrDefault("public_key", "");
        byte[] raw;
        try {
            raw = Base64.getDecoder().decode(publicKey);
        } catch (IllegalArgumentException e) {
            raw = new byte[0];
        }
        if (deviceId.isEmpty() || raw.length != 32) return error(422, "invalid_key", "Invalid device id or public key");
        if (!service.keysByDevice.containsKey(deviceId) && service.keysByDevice.size() >= service.deviceLimit) {
            return error(400, "Service has all devices allocated", "Service has all devices allocated");
        }
        String[] key = {publicKey, Crypto.randomBase64(32)};
        service.keysByDevice.put(deviceId, key);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("public_key", key[0]);
        body.put("preshared_key", key[1]);
        return json(200, body);
    }

    /** A registered public key gets the next free address of the pool and keeps it; any other key is refused. */
    private Reply peer(Account account, String publicKey) {
        boolean registered = false;
        for (Service s : account.services) for (String[] k : s.keysByDevice.values()) registered |= k[0].equals(publicKey);
        String address = peerAddresses.get(publicKey);
        if (registered && address == null && peerAddresses.size() < peerAddressPool.size()) {
            address = (String) peerAddressPool.get(peerAddresses.size());
            peerAddresses.put(publicKey, address);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("successful", registered && address != null);
        body.put("public_key", publicKey);
        if (registered && address != null) {
            body.put("allowed_ips", address);
            body.put("server_public_key", wireguardServerPublicKey);
        } else {
            body.put("message", registered ? "No address is left for a new peer" : "Public key is not registered");
        }
        return json(200, body);
    }

    @SuppressWarnings("unchecked")
    private Reply geolocation(String remoteIp) {
        Map<String, Object> body = new LinkedHashMap<>(geolocation);
        body.put("ip", remoteIp);
        Map<String, Object> timeZone = new LinkedHashMap<>((Map<String, Object>) geolocation.get("time_zone"));
        timeZone.put("current_time", Instant.now().toString());
        body.put("time_zone", timeZone);
        return json(200, body);
    }

    // ---- helpers ----

    private Account account(String email) {
        for (Account a : accounts) if (a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    private Service service(long id) {
        for (Account a : accounts) for (Service s : a.services) if (s.id == id) return s;
        return null;
    }

    private static List<Object> serviceList(Account account) {
        List<Object> list = new ArrayList<>();
        for (Service s : account.services) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.id);
            m.put("display_name", s.displayName);
            m.put("last_modified", s.lastModified);
            list.add(m);
        }
        return list;
    }

    private static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply error(int status, String error, String description) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", error);
        body.put("error_description", description);
        return json(status, body);
    }

    /** Scalar entries become attributes, list entries child elements named by their key. */
    @SuppressWarnings("unchecked")
    private static void xmlElement(StringBuilder b, String name, Map<String, Object> node) {
        b.append('<').append(name);
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<String, Object> e : node.entrySet()) {
            if (e.getValue() instanceof List) {
                children.add(e);
            } else {
                b.append(' ').append(e.getKey()).append("=\"").append(String.valueOf(e.getValue())
                        .replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")).append('"');
            }
        }
        if (children.isEmpty()) {
            b.append("/>");
            return;
        }
        b.append('>');
        for (Map.Entry<String, Object> e : children) {
            for (Object child : (List<Object>) e.getValue()) xmlElement(b, e.getKey(), (Map<String, Object>) child);
        }
        b.append("</").append(name).append('>');
    }
}
