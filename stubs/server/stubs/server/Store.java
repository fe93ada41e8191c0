/*
 * Part of the back-end service stand-in (see StubServer): the data the service answers from. It is
 * seeded from a JSON file (see the README section "Service stand-in"); "${SERVER}" in the file is
 * replaced by the server's root URL (http://127.0.0.1:<port>) and "${SERVICE}" by the service URL
 * (<root>/MobileService.svc) and "${TODAY}" by today's date (dd-MM-yyyy, the maintenance job lists'
 * key; "${TODAY_ISO}" yyyy-MM-dd, for calendar entries; "${TODAY_UK}" dd/MM/yyyy, a job's the_date) when it is read. Every answer of the server is computed from here, and
 * every create, update, submission and upload changes it. All access goes through this object's
 * lock.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** A device as registered with the service. */
    public static final class Device {
        public final String imei;
        public boolean approved;
        /** Issued by RegisterDevice, the key of ValidateStaff's deviceTokenHash. */
        public String deviceToken;
        /** Issued by ValidateStaff, the key of every later request's accessTokenHash. */
        public String accessToken;
        /** E-mail of the signed-in staff member. */
        public String user;
        public String pushId;
        public final JsonObject info = new JsonObject();

        Device(String imei, boolean approved) {
            this.imei = imei;
            this.approved = approved;
        }
    }

    /** A file the app uploaded (documents, logs, forms' attachments). */
    public static final class Upload {
        public final String kind;
        public final Map<String, String> headers;
        public final byte[] content;

        Upload(String kind, Map<String, String> headers, byte[] content) {
            this.kind = kind;
            this.headers = headers;
            this.content = content;
        }
    }

    private final JsonObject data;
    private final Path seedFolder;
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final Map<String, byte[]> blobs = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 100000;

    Store(Path seedFile, String serverRoot) throws java.io.IOException {
        this.seedFolder = seedFile.toAbsolutePath().getParent();
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)
                .replace("${SERVICE}", serverRoot + "/MobileService.svc")
                .replace("${SERVER}", serverRoot)
                .replace("${TODAY}", new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US).format(new java.util.Date()))
                .replace("${TODAY_ISO}", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date()))
                .replace("${TODAY_UK}", new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).format(new java.util.Date()));
        data = JsonParser.parseString(text).getAsJsonObject();
        for (JsonElement d : array("devices")) {
            JsonObject o = d.getAsJsonObject();
            Device device = new Device(o.get("IMEI").getAsString(), !o.has("approved") || o.get("approved").getAsBoolean());
            // a seeded device may belong to a staff member already (as colleagues' devices do)
            device.user = o.has("user") ? o.get("user").getAsString() : null;
            if (o.has("info")) {
                for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("info").entrySet()) {
                    device.info.add(e.getKey(), e.getValue());
                }
            }
            devices.put(device.imei, device);
        }
        String configFile = str(data, "serviceConfigFile");
        if (!configFile.isEmpty()) {
            String xml = new String(Files.readAllBytes(seedFolder.resolve(configFile)), StandardCharsets.UTF_8)
                    .replace("${SERVICE}", serverRoot + "/MobileService.svc")
                    .replace("${SERVER}", serverRoot);
            data.addProperty("serviceConfig", xml);
        }
    }

    /** The whole store as a tree (top-level keys as in the seed file); change only under lock(). */
    public JsonObject data() {
        return data;
    }

    public Object lock() {
        return this;
    }

    public Path seedFolder() {
        return seedFolder;
    }

    /** The top-level list of that name, made empty when the seed has none. */
    public synchronized JsonArray array(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public synchronized Device device(String imei) {
        return imei == null ? null : devices.get(imei);
    }

    /** The device, added on first contact; approved unless the seed says approveNewDevices: false. */
    synchronized Device deviceOrNew(String imei) {
        Device device = devices.get(imei);
        if (device == null) {
            boolean approve = !data.has("approveNewDevices") || data.get("approveNewDevices").getAsBoolean();
            device = new Device(imei, approve);
            devices.put(imei, device);
        }
        return device;
    }

    /** Approves (or blocks) a device, as the service's administrator would. */
    public synchronized void approveDevice(String imei, boolean approved) {
        deviceOrNew(imei).approved = approved;
    }

    /** Revokes a device's session: its requests then get "session expired". */
    public synchronized void revokeAccess(String imei) {
        Device device = devices.get(imei);
        if (device != null) {
            device.accessToken = null;
        }
    }

    public synchronized List<Device> devices() {
        return new ArrayList<>(devices.values());
    }

    /** The user by e-mail address, or by the domain sign-in name: the e-mail's domain, a backslash and its user part. */
    public synchronized JsonObject user(String email) {
        String name = email == null ? "" : email.trim();
        int slash = name.indexOf('\\');
        if (slash >= 0) {
            name = name.substring(slash + 1) + "@" + name.substring(0, slash);
        }
        for (JsonElement u : array("users")) {
            if (str(u.getAsJsonObject(), "EmailAddress").equalsIgnoreCase(name)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** The staff member signed in on the device, or null. */
    public synchronized JsonObject userOf(Device device) {
        return device == null ? null : user(device.user);
    }

    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    synchronized void addUpload(String kind, Map<String, String> headers, byte[] content) {
        uploads.add(new Upload(kind, headers, content));
    }

    /** Stored file content by key (uploaded documents). */
    public synchronized byte[] blob(String key) {
        return blobs.get(key);
    }

    synchronized void putBlob(String key, byte[] content) {
        blobs.put(key, content);
    }

    /**
     * The content of a record's file: an uploaded blob ("_blob"), a file of the seed folder
     * ("_file"), or its "_content" text; null when it has none.
     */
    public synchronized byte[] content(JsonObject record) throws java.io.IOException {
        if (record.has("_blob") && blobs.containsKey(str(record, "_blob"))) {
            return blobs.get(str(record, "_blob"));
        }
        if (record.has("_file")) {
            return Files.readAllBytes(seedFolder.resolve(str(record, "_file")));
        }
        if (record.has("_content")) {
            return str(record, "_content").getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    synchronized String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    synchronized int newId() {
        return nextId++;
    }

    // --- record helpers ---

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        return Xml.text(o.get(key));
    }

    /** The records of the list whose key equals value (as text, case-insensitive). */
    synchronized List<JsonObject> where(String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(list)) {
            if (str(e.getAsJsonObject(), key).equalsIgnoreCase(value == null ? "" : value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    synchronized JsonObject first(String list, String key, String value) {
        List<JsonObject> found = where(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The records of the list where any of the keys contains the term (case-insensitive). */
    synchronized List<JsonObject> search(String list, String term, String... keys) {
        String t = term == null ? "" : term.trim().toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(list)) {
            for (String key : keys) {
                if (str(e.getAsJsonObject(), key).toLowerCase().contains(t)) {
                    out.add(e.getAsJsonObject());
                    break;
                }
            }
        }
        return out;
    }

    /** A copy of a record list without the store-only ("_") keys, for writing as JSON. */
    static JsonArray publicCopy(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records) {
            out.add(publicCopy(r));
        }
        return out;
    }

    static JsonObject publicCopy(JsonObject record) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                copy.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return copy;
    }
}
