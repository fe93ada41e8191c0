/*
 * Part of the back-end service stand-in (see StubServer): <service>/REST/<Method>. Parameters come
 * as the app's Retrofit and HttpURLConnection calls send them (query, path segments, headers; the
 * password of ValidateStaff and the card details of ProcessCardPayment in a form body).
 * Answers are XML in the shapes the app's SimpleXML models read (Retrofit's SimpleXML converter is
 * added first, so it reads every non-generic model, String and Boolean included: a String answer is
 * a <string> element, an empty one makes the app's "Could not deserialize" path), or raw bytes.
 * Refused calls get HTTP 401; unknown records 404.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class RestApi implements StubServer.Api {
    private static final String SER_NS = "http://schemas.microsoft.com/2003/10/Serialization/";
    private static final String ARRAYS_NS = "http://schemas.datacontract.org/2004/07/";

    private final Store store;
    private final Auth auth;
    final Forms forms;

    RestApi(Store store) {
        this.store = store;
        this.auth = new Auth(store);
        this.forms = new Forms(store);
    }

    static StubServer.Response string(String value) {
        if (value == null || value.isEmpty()) {
            return StubServer.Response.xml("<string xmlns=\"" + SER_NS + "\"/>");
        }
        return StubServer.Response.xml("<string xmlns=\"" + SER_NS + "\">" + Xml.escape(value) + "</string>");
    }

    static StubServer.Response bool(boolean value) {
        return StubServer.Response.xml("<boolean xmlns=\"" + SER_NS + "\">" + value + "</boolean>");
    }

    /** A root element holding one record's children. */
    static StubServer.Response record(String root, JsonObject record) {
        StringBuilder xml = new StringBuilder();
        Xml.element(xml, root, record, false);
        return StubServer.Response.xml(xml.toString());
    }

    /** <ArrayOfX> holding each record as <X>. */
    static StubServer.Response list(String root, String item, List<JsonObject> records) {
        StringBuilder xml = new StringBuilder("<").append(root).append(" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
        for (JsonObject r : records) {
            Xml.element(xml, item, r, false);
        }
        xml.append("</").append(root).append('>');
        return StubServer.Response.xml(xml.toString());
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The path segments after the method name (HttpURLConnection calls put values there). */
    private static List<String> segments(StubServer.Request r) {
        List<String> out = new ArrayList<>();
        String[] parts = r.path.split("/");
        for (int i = 1; i < parts.length; i++) {
            out.add(parts[i]);
        }
        return out;
    }

    private Store.Device signedIn(StubServer.Request r, List<String> values) throws Auth.Refused {
        List<String> segs = segments(r);
        String imei = r.param("imei");
        if (imei.isEmpty() && !segs.isEmpty()) {
            imei = segs.get(0);
        }
        List<String> hashes = Auth.list(r.header("accessTokenHash"), r.query.get("accessTokenHash"));
        List<String> dates = Auth.list(r.query.get("datetime"), r.header("datetime"), segs.size() > 1 ? segs.get(1) : null);
        return auth.check(imei, hashes, dates, values);
    }

    @Override
    public StubServer.Response handle(StubServer.Request r) throws Exception {
        // GetWisdomDocument sends its path values URL-encoded, slashes included
        r.path = StubServer.Request.decode(r.path.replace("+", "%2B"));
        String path = r.path;
        String method = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        try {
            switch (method) {
                case "GetOAuthConfig": {
                    JsonObject oauth = store.data().has("oauth") ? store.data().getAsJsonObject("oauth") : new JsonObject();
                    JsonObject out = new JsonObject();
                    out.addProperty("IsMRIOAuth", Store.str(oauth, "IsMRIOAuth").equals("true"));
                    out.addProperty("IsOAuthEnable", Store.str(oauth, "IsOAuthEnable").equals("true"));
                    out.addProperty("Provider", Store.str(oauth, "Provider"));
                    out.addProperty("Environment", Store.str(oauth, "Environment").isEmpty() ? "0" : Store.str(oauth, "Environment"));
                    return record("OAuthSetting", out);
                }
                case "RegisterDevice": {
                    Map<String, String> details = new LinkedHashMap<>();
                    for (String k : new String[]{"platform", "manufacturer", "model", "release", "appName", "organisation", "deviceName", "pushID"}) {
                        details.put(k, r.param(k));
                    }
                    return string(auth.registerDevice(r.param("imei"), details));
                }
                case "ValidateStaff": {
                    // the password comes in the form body
                    Map<String, String> form = new LinkedHashMap<>();
                    StubServer.Request.parseForm(utf8(r.body), form);
                    return string(auth.validateStaff(r.param("imei"), Auth.list(r.query.get("datetime"), r.header("datetime")),
                            r.param("deviceTokenHash"), r.param("emailAddress"), form.get("password")));
                }
                case "GetCustomLogo":
                case "GetBrandingBackgroundImage": {
                    String file = Store.str(store.data(), method.equals("GetCustomLogo") ? "customLogoFile" : "backgroundImageFile");
                    if (file.isEmpty()) {
                        return StubServer.Response.status(404, "No image");
                    }
                    return new StubServer.Response(200, "image/jpeg", Files.readAllBytes(store.seedFolder().resolve(file)));
                }
                default:
                    break;
            }
            List<String> signedValues = new ArrayList<>();
            if (r.header("FormVersionID") != null) {
                signedValues.add(r.header("FormVersionID"));
            } else if (r.query.containsKey("checksums")) {
                signedValues.add(r.query.get("checksums"));
            } else if (method.equals("GetDocument") && r.header("Repository") != null) {
                // the app signs the repository, document id and start position of a download
                List<String> segs = segments(r);
                signedValues.add(r.header("Repository"));
                signedValues.add(r.query.containsKey("documentID") ? r.query.get("documentID") : segs.size() > 2 ? segs.get(2) : "");
                signedValues.add(r.query.containsKey("startPosition") ? r.query.get("startPosition") : segs.size() > 3 ? segs.get(3) : "");
            } else if (method.equals("StoreDocument") || method.equals("StoreDocumentAccelerator")) {
                // an upload is signed with the repository, folder, file name and index information
                for (String h : new String[]{"Repository", "FolderID", "Filename", "IndexInfo"}) {
                    signedValues.add(r.header(h) == null ? "" : r.header(h));
                }
            } else if (method.equals("StoreShareDocument")) {
                signedValues.add(r.header("Path") == null ? "" : r.header("Path"));
                signedValues.add(r.header("Filename") == null ? "" : r.header("Filename"));
            } else if (method.equals("GetShareDocument")) {
                // the app signs the file's path and the start position of a download
                List<String> segs = segments(r);
                signedValues.add(r.header("Path") == null ? "" : r.header("Path"));
                signedValues.add(segs.size() > 2 ? segs.get(2) : "");
            } else if (method.equals("GetWisdomDocument")) {
                // the app signs the case type, case id, item id and start position it puts in the path
                List<String> segs = segments(r);
                signedValues.addAll(segs.subList(Math.min(2, segs.size()), Math.min(6, segs.size())));
            } else if (method.equals("GetDocumentAnnotation") || method.equals("GetAttachment")) {
                // the annotation id; an attachment's source, item id and attachment id
                List<String> segs = segments(r);
                signedValues.add(segs.size() > 2 ? segs.get(2) : r.param("source"));
                if (method.equals("GetAttachment")) {
                    signedValues.add(r.header("Id"));
                    signedValues.add(r.header("AttachmentId"));
                }
            }
            List<List<String>> tries = signedValues.isEmpty() ? People.signed(method, r) : java.util.Collections.singletonList(signedValues);
            Store.Device device = null;
            for (int i = 0; device == null; i++) {
                try {
                    device = signedIn(r, tries.get(i));
                } catch (Auth.Refused refused) {
                    if (i == tries.size() - 1) {
                        throw refused;
                    }
                }
            }
            JsonObject user = store.userOf(device);
            switch (method) {
                case "RegisterPushNotification":
                    synchronized (store) {
                        device.pushId = r.param("pushID");
                    }
                    return string("true");
                case "GetDataSets":
                    return dataSets(r);
                case "GetServiceConfig": {
                    // a user's "_serviceConfig" {attribute: value} changes those attributes of the config for that user
                    String config = Store.str(store.data(), "serviceConfig");
                    if (user != null && user.has("_serviceConfig")) {
                        for (Map.Entry<String, JsonElement> a : user.getAsJsonObject("_serviceConfig").entrySet()) {
                            config = config.replaceFirst(" " + a.getKey() + "=\"[^\"]*\"", " " + a.getKey() + "=\"" + a.getValue().getAsString() + "\"");
                        }
                    }
                    return string(config);
                }
                case "GetUserDetails":
                    return record("Staff", userDetails(device, user));
                case "GetNetworkShares":
                    return list("ArrayOfNetworkShare", "NetworkShare", objects(store.array("networkShares")));
                case "GetRepositories":
                    return list("ArrayOfRepository", "Repository", objects(store.array("repositories")));
                case "GetCustomScreens":
                    return list("ArrayOfCustomScreen", "CustomScreen", objects(store.array("customScreens")));
                case "GetUsersSubmittedFormHistory":
                    return list("ArrayOfFormStatus", "FormStatus", forms.history(device, null, parseInt(r.param("periodInDays"), 30)));
                case "GetSubmittedFormHistory":
                    return list("ArrayOfFormStatus", "FormStatus", forms.history(device, r.param("submittedFormGuid"), 36500));
                case "GetSubmittedFormStatus":
                case "ReprocessForm": {
                    JsonObject status = method.equals("ReprocessForm") ? forms.reprocess(r.param("submittedFormGuid"))
                            : forms.latestStatus(r.param("submittedFormGuid"));
                    return status == null ? StubServer.Response.status(404, "No such submission") : record("FormStatus", status);
                }
                case "SubmitForm":
                case "GetFormPreview":
                case "ReportRepair":
                    return forms.submit(method, device, r);
                default: {
                    StubServer.Response answer = People.rest(store, method, device, r);
                    if (answer == null) {
                        answer = Listings.rest(store, method, r);
                    }
                    if (answer == null) {
                        answer = Social.rest(store, method, device, r);
                    }
                    return answer != null ? answer : Documents.rest(store, method, device, r, segments(r));
                }
            }
        } catch (Auth.Refused refused) {
            return StubServer.Response.status(401, refused.getMessage());
        }
    }

    private JsonObject userDetails(Store.Device device, JsonObject user) {
        JsonObject out = new JsonObject();
        synchronized (store) {
            out.addProperty("AccessToken", device.accessToken);
            for (String k : new String[]{"Created", "EmailAddress", "Expiry", "Firstname", "Surname", "Latitude",
                    "Longitude", "MessagingAvailable", "MessagingEnabled", "StaffID", "Updated"}) {
                if (user != null && user.has(k)) {
                    out.add(k, user.get(k));
                }
            }
            out.addProperty("DeviceID", device.imei);
            if (user != null && user.has("UserProperties")) {
                out.add("UserProperties", user.get("UserProperties"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("IMEI", device.imei);
            d.addProperty("DeviceToken", device.deviceToken);
            d.addProperty("PushID", device.pushId);
            for (String[] k : new String[][]{{"platform", "Platform"}, {"manufacturer", "Manufacturer"}, {"model", "Model"},
                    {"release", "Release"}, {"appName", "AppName"}, {"organisation", "Organisation"}}) {
                if (device.info.has(k[0])) {
                    d.add(k[1], device.info.get(k[0]));
                }
            }
            out.add("Device", d);
        }
        return out;
    }

    /**
     * GetDataSets: a zip holding index.xml (the Datasets list as the app reads it, each dataset
     * marked Updated when the app's checksum for it, sent as "id=checksum;...", differs) and the
     * file dataset-<id>.db of each updated one; the zip's length in the "file-size" header. Datasets are the store's "datasets" records
     * (DatasetID, Name, Checksum, Password, UpdatedDate, "_file" in the seed folder, "_columns").
     */
    private StubServer.Response dataSets(StubServer.Request r) throws Exception {
        Map<String, String> known = new LinkedHashMap<>();
        for (String pair : r.param("checksums").split(";")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                known.put(pair.substring(0, i), pair.substring(i + 1));
            }
        }
        StringBuilder index = new StringBuilder("<Datasets>");
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (JsonObject ds : objects(store.array("datasets"))) {
                String id = Store.str(ds, "DatasetID");
                boolean updated = !Store.str(ds, "Checksum").equals(known.get(id));
                byte[] file = Files.readAllBytes(store.seedFolder().resolve(Store.str(ds, "_file")));
                index.append("<Dataset DatasetID=\"").append(Xml.escape(id)).append("\" Name=\"").append(Xml.escape(Store.str(ds, "Name")))
                        .append("\" Checksum=\"").append(Xml.escape(Store.str(ds, "Checksum"))).append("\" Password=\"")
                        .append(Xml.escape(Store.str(ds, "Password"))).append("\" UpdatedDate=\"").append(Xml.escape(Store.str(ds, "UpdatedDate")))
                        .append("\" Size=\"").append(file.length).append("\" Updated=\"").append(updated).append("\"><Columns>");
                int ordinal = 0;
                for (JsonElement c : ds.has("_columns") ? ds.getAsJsonArray("_columns") : new JsonArray()) {
                    index.append("<Column Name=\"").append(Xml.escape(c.getAsString())).append("\" Ordinal=\"").append(ordinal++).append("\"/>");
                }
                index.append("</Columns></Dataset>");
                if (updated) {
                    zip.putNextEntry(new java.util.zip.ZipEntry("dataset-" + id + ".db"));
                    zip.write(file);
                    zip.closeEntry();
                }
            }
            index.append("</Datasets>");
            zip.putNextEntry(new java.util.zip.ZipEntry("index.xml"));
            zip.write(index.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        StubServer.Response zip = new StubServer.Response(200, "application/zip", bytes.toByteArray());
        // the app sizes its download progress by this header
        zip.headers.put("file-size", String.valueOf(zip.body.length));
        return zip;
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    static String now() {
        return at(new Date());
    }

    /** A moment in the service's local date-time form. */
    static String at(Date moment) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(moment);
    }

    static String utf8(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }
}
