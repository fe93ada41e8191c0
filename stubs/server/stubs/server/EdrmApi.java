/*
 * Part of the back-end service stand-in (see StubServer): the EDRM service under <root>/edrm/ as
 * the app's EdrmServiceAPI calls it (JSON, read with Gson). connect/token (password grant) checks
 * the staff member's e-mail and password and issues a bearer token; every api/ call needs it
 * (HTTP 401 otherwise). Store: "edrm" {"entityTypes", "structure", "entities", "documents",
 * "contentTypes", "metadata", "history"}; links (self, documents, contenttypes (of entities and entity types), content,
 * contentaspdf, metadata, history) are made by the server so they point at it. Uploads add a
 * document to the entity (content kept, with a retention record under the policy it names),
 * searches match entity names and references, titles and text content.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

final class EdrmApi implements StubServer.Api {
    private final Store store;
    private final Map<String, String> bearers = new LinkedHashMap<>();

    EdrmApi(Store store) {
        this.store = store;
    }

    private JsonObject edrm() {
        if (!store.data().has("edrm")) {
            store.data().add("edrm", new JsonObject());
        }
        return store.data().getAsJsonObject("edrm");
    }

    private JsonArray list(String name) {
        JsonObject e = edrm();
        if (!e.has(name)) {
            e.add(name, new JsonArray());
        }
        return e.getAsJsonArray(name);
    }

    private JsonObject find(String list, String id) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (Store.str(o, "id").equals(id) || Store.str(o, "Id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private String root;

    private static JsonObject link(String href, String rel) {
        JsonObject l = new JsonObject();
        l.addProperty("href", href);
        l.addProperty("method", "GET");
        l.addProperty("rel", rel);
        l.addProperty("isTemplated", false);
        return l;
    }

    private JsonObject entityOut(JsonObject entity) {
        JsonObject out = (JsonObject) MaintainApi.clean(entity);
        String id = Store.str(entity, "id");
        JsonArray links = new JsonArray();
        links.add(link(root + "api/entities/" + id, "self"));
        links.add(link(root + "api/entities/" + id + "/documents", "documents"));
        links.add(link(root + "api/entities/" + id + "/contenttypes", "contenttypes"));
        links.add(link(root + "api/entities/" + id + "/linkedentities", "linkedentities"));
        out.add("links", links);
        return out;
    }

    private JsonObject documentOut(JsonObject doc) {
        JsonObject out = (JsonObject) MaintainApi.clean(doc);
        String id = Store.str(doc, "Id");
        JsonArray links = new JsonArray();
        links.add(link(root + "api/documents/" + id, "self"));
        links.add(link(root + "api/documents/" + id + "/content", "content"));
        links.add(link(root + "api/documents/" + id + "/content", "contentaspdf"));
        links.add(link(root + "api/documents/" + id + "/metadata", "metadata"));
        links.add(link(root + "api/documents/" + id + "/history", "history"));
        out.add("Links", links);
        return out;
    }

    private JsonObject entityTypeOut(JsonObject type) {
        JsonObject out = (JsonObject) MaintainApi.clean(type);
        JsonArray links = new JsonArray();
        links.add(link(root + "api/entitytypes/" + Store.str(type, "id") + "/entities", "entities"));
        links.add(link(root + "api/entitytypes/" + Store.str(type, "id") + "/contenttypes", "contenttypes"));
        out.add("links", links);
        return out;
    }

    private static StubServer.Response json(JsonElement e) {
        return StubServer.Response.json(e.toString());
    }

    @Override
    public StubServer.Response handle(StubServer.Request r) throws Exception {
        root = "http://" + r.header("Host") + "/edrm/";
        String path = StubServer.Request.decode(r.path.replace("+", "%2B"));
        synchronized (store) {
            if (path.equals("connect/token")) {
                Map<String, String> form = new LinkedHashMap<>();
                StubServer.Request.parseForm(new String(r.body, StandardCharsets.UTF_8), form);
                JsonObject user = store.user(form.get("username"));
                if (!"password".equals(form.get("grant_type")) || user == null
                        || !Store.str(user, "_password").equals(form.getOrDefault("password", ""))) {
                    return StubServer.Response.text(400, "application/json", "{\"error\":\"invalid_grant\"}");
                }
                String token = store.newToken();
                bearers.put(token, Store.str(user, "EmailAddress"));
                JsonObject out = new JsonObject();
                out.addProperty("access_token", token);
                out.addProperty("token_type", "Bearer");
                out.addProperty("expires_in", 3600);
                return json(out);
            }
            String auth = r.header("Authorization");
            String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            String user = bearers.get(bearer);
            if (user == null) {
                return StubServer.Response.status(401, "Unauthorized");
            }
            if (!path.startsWith("api/")) {
                return StubServer.Response.status(404, "Not found");
            }
            String[] p = path.substring(4).split("/");
            String method = r.method;
            if (p[0].equals("entitytypes")) {
                if (p.length == 1) {
                    JsonArray out = new JsonArray();
                    for (JsonElement t : list("entityTypes")) {
                        out.add(entityTypeOut(t.getAsJsonObject()));
                    }
                    return json(out);
                }
                JsonArray out = new JsonArray();
                if (p.length >= 3 && p[2].equals("contenttypes")) {
                    // the content types documents of this entity type can be filed as
                    for (JsonElement c : list("contentTypes")) {
                        String typeId = Store.str(c.getAsJsonObject(), "entityTypeId");
                        if (typeId.isEmpty() || typeId.equals(p[1])) {
                            out.add(MaintainApi.clean(c));
                        }
                    }
                    return json(out);
                }
                for (JsonElement e : list("entities")) {
                    if (Store.str(e.getAsJsonObject(), "entityTypeId").equals(p[1])) {
                        out.add(entityOut(e.getAsJsonObject()));
                    }
                }
                return json(out);
            }
            if (p[0].equals("structure")) {
                return json(MaintainApi.clean(list("structure")));
            }
            if (p[0].equals("entities") && p.length >= 2 && p[1].equals("search")) {
                JsonObject req = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
                String term = Store.str(req, "searchValue").toLowerCase();
                StringBuilder out = new StringBuilder();
                for (JsonElement e : list("entities")) {
                    JsonObject entity = e.getAsJsonObject();
                    if (typeWanted(req, entity) && (Store.str(entity, "name").toLowerCase().contains(term)
                            || Store.str(entity, "reference").toLowerCase().contains(term))) {
                        out.append(result(1, Store.str(entity, "name"), entity, null));
                    }
                }
                return StubServer.Response.text(200, "application/json", out.toString());
            }
            if (p[0].equals("entities")) {
                if (p.length == 1) {
                    int page = RestApi.parseInt(r.param("page"), 1);
                    int count = RestApi.parseInt(r.param("count"), 50);
                    JsonArray all = list("entities");
                    JsonArray out = new JsonArray();
                    for (int i = Math.max(0, (page - 1) * count); i < all.size() && i < page * count; i++) {
                        out.add(entityOut(all.get(i).getAsJsonObject()));
                    }
                    return json(out);
                }
                JsonObject entity = find("entities", p[1]);
                if (entity == null) {
                    return StubServer.Response.status(404, "No such entity");
                }
                if (p.length == 2) {
                    return json(entityOut(entity));
                }
                JsonArray out = new JsonArray();
                if (p[2].equals("documents")) {
                    for (JsonElement d : list("documents")) {
                        if (Store.str(d.getAsJsonObject(), "EntityId").equals(p[1])) {
                            out.add(documentOut(d.getAsJsonObject()));
                        }
                    }
                } else if (p[2].equals("contenttypes")) {
                    for (JsonElement c : list("contentTypes")) {
                        String entityId = Store.str(c.getAsJsonObject(), "entityId");
                        if (entityId.isEmpty() || entityId.equals(p[1])) {
                            out.add(MaintainApi.clean(c));
                        }
                    }
                } else if (p[2].equals("linkedentities")) {
                    for (JsonElement id : entity.has("_linked") ? entity.getAsJsonArray("_linked") : new JsonArray()) {
                        JsonObject linked = find("entities", id.getAsString());
                        if (linked != null) {
                            out.add(entityOut(linked));
                        }
                    }
                }
                return json(out);
            }
            if (p[0].equals("documents")) {
                if (p.length == 1 && method.equals("POST")) {
                    return upload(r, user);
                }
                boolean contents = p.length >= 3 && p[1].equals("contents") && p[2].equals("search");
                if (p.length >= 2 && p[1].equals("search") || contents) {
                    JsonObject req = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
                    String term = Store.str(req, "searchValue").toLowerCase();
                    StringBuilder out = new StringBuilder();
                    for (JsonElement d : list("documents")) {
                        JsonObject doc = d.getAsJsonObject();
                        JsonObject entity = find("entities", Store.str(doc, "EntityId"));
                        if (entity != null && !typeWanted(req, entity)) {
                            continue;
                        }
                        if (contents && req.has("documentIds") && req.getAsJsonArray("documentIds").size() > 0
                                && !req.getAsJsonArray("documentIds").toString().contains("\"" + Store.str(doc, "Id") + "\"")) {
                            continue;
                        }
                        String text = contents ? new String(content(doc), StandardCharsets.UTF_8) : Store.str(doc, "DocumentTitle");
                        if (text.toLowerCase().contains(term)) {
                            out.append(result(2, Store.str(doc, "DocumentTitle"), entity, doc));
                        }
                    }
                    return StubServer.Response.text(200, "application/json", out.toString());
                }
                JsonObject doc = find("documents", p[1]);
                if (doc == null) {
                    return StubServer.Response.status(404, "No such document");
                }
                if (p.length == 2) {
                    return json(documentOut(doc));
                }
                switch (p[2]) {
                    case "content":
                        history(doc, user, "Viewed", 0);
                        return new StubServer.Response(200, "application/octet-stream", content(doc));
                    case "metadata": {
                        JsonObject out = new JsonObject();
                        out.addProperty("entityId", Store.str(doc, "EntityId"));
                        out.addProperty("documentId", Store.str(doc, "Id"));
                        out.add("fields", doc.has("_metadata") ? doc.get("_metadata") : new JsonArray());
                        return json(out);
                    }
                    case "history":
                        return json(doc.has("_history") ? doc.get("_history") : new JsonArray());
                    default:
                        return StubServer.Response.status(404, "Not found");
                }
            }
            return StubServer.Response.status(404, "Not found");
        }
    }

    private static boolean typeWanted(JsonObject request, JsonObject entity) {
        if (!request.has("entityTypeIds") || !request.get("entityTypeIds").isJsonArray()
                || request.getAsJsonArray("entityTypeIds").size() == 0) {
            return true;
        }
        for (JsonElement t : request.getAsJsonArray("entityTypeIds")) {
            if (t.getAsString().equals(Store.str(entity, "entityTypeId"))) {
                return true;
            }
        }
        return false;
    }

    private String result(int type, String title, JsonObject entity, JsonObject doc) {
        JsonObject out = new JsonObject();
        out.addProperty("SearchResultType", type);
        out.addProperty("SearchResultTitle", title);
        out.addProperty("SearchResultSubTitle", entity == null ? "" : Store.str(entity, "name"));
        out.addProperty("SearchResultSummary", "");
        if (entity != null) {
            out.add("Entity", entityOut(entity));
            out.addProperty("EntityId", Store.str(entity, "id"));
            out.addProperty("EntityTitle", Store.str(entity, "name"));
        }
        if (doc != null) {
            out.add("Document", documentOut(doc));
            out.addProperty("DocumentId", Store.str(doc, "Id"));
            out.addProperty("DocumentTitle", Store.str(doc, "DocumentTitle"));
            out.add("Links", documentOut(doc).get("Links"));
        } else if (entity != null) {
            out.add("Links", entityOut(entity).get("links"));
        }
        out.addProperty("PageNumber", 1);
        return out.toString();
    }

    private byte[] content(JsonObject doc) {
        try {
            byte[] c = store.content(doc);
            return c == null ? new byte[0] : c;
        } catch (java.io.IOException e) {
            return new byte[0];
        }
    }

    /** action: the audit action (1 created, which the details read for created by and date). */
    private void history(JsonObject doc, String user, String what, int action) {
        if (!doc.has("_history")) {
            doc.add("_history", new JsonArray());
        }
        JsonObject h = new JsonObject();
        h.addProperty("id", String.valueOf(store.newId()));
        h.addProperty("auditAction", action);
        h.addProperty("auditActionDescription", what);
        h.addProperty("auditDate", RestApi.now());
        h.addProperty("accountName", user);
        h.addProperty("entityName", Store.str(doc, "DocumentTitle"));
        h.addProperty("message", what + " on the mobile app");
        doc.getAsJsonArray("_history").add(h);
    }

    /** multipart/form-data: part "document0" (the file) and part "document" (JSON description). */
    private StubServer.Response upload(StubServer.Request r, String user) {
        String type = r.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return StubServer.Response.status(400, "Not multipart");
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        Map<String, byte[]> parts = new LinkedHashMap<>();
        Map<String, String> fileNames = new LinkedHashMap<>();
        byte[] body = r.body;
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, marker, 0);
        while (pos >= 0) {
            int start = pos + marker.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, marker, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            String name = value(headers, "name");
            byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            parts.put(name, data);
            fileNames.put(name, value(headers, "filename"));
            pos = next;
        }
        if (!parts.containsKey("document0") || !parts.containsKey("document")) {
            return StubServer.Response.status(400, "The upload needs a document0 file and a document description");
        }
        JsonObject description = JsonParser.parseString(new String(parts.get("document"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject doc = new JsonObject();
        String id = "doc-" + store.newId();
        doc.addProperty("Id", id);
        for (Map.Entry<String, JsonElement> e : description.entrySet()) {
            String key = Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1);
            if (!key.equals("Id") && !key.equals("Links")) {
                doc.add(key, e.getValue());
            }
        }
        doc.addProperty("Id", id);
        doc.addProperty("IndexedBy", user);
        doc.addProperty("DateIndexed", RestApi.now());
        doc.addProperty("OriginalFileName", fileNames.get("document0"));
        doc.addProperty("OriginalFileType", fileNames.get("document0").substring(fileNames.get("document0").lastIndexOf('.') + 1));
        doc.addProperty("FileSize", parts.get("document0").length);
        JsonObject retention = retentionRecord(id, Store.str(doc, "RetentionPolicyId"));
        if (retention != null) {
            doc.add("RetentionRecord", retention);
        }
        doc.addProperty("_blob", "edrm:" + id);
        store.putBlob("edrm:" + id, parts.get("document0"));
        store.addUpload("EdrmUpload", new LinkedHashMap<>(r.headers), parts.get("document0"));
        list("documents").add(doc);
        history(doc, user, "Uploaded", 1);
        return json(documentOut(doc));
    }

    /** A new document's record under its content type's retention policy (expiryUnit: 0 days, 1 weeks, 2 months, 3 years). */
    private JsonObject retentionRecord(String documentId, String policyId) {
        for (JsonElement t : list("contentTypes")) {
            JsonObject policies = t.getAsJsonObject().getAsJsonObject("retentionPolicies");
            for (JsonElement p : policies == null ? new JsonArray() : policies.getAsJsonArray("$values")) {
                JsonObject policy = p.getAsJsonObject();
                if (Store.str(policy, "id").equals(policyId)) {
                    JsonObject record = new JsonObject();
                    record.addProperty("documentId", documentId);
                    record.addProperty("retentionPolicyId", policyId);
                    record.addProperty("retentionPolicyCaption", Store.str(policy, "caption"));
                    if (!policy.get("neverExpires").getAsBoolean()) {
                        ChronoUnit[] units = {ChronoUnit.DAYS, ChronoUnit.WEEKS, ChronoUnit.MONTHS, ChronoUnit.YEARS};
                        record.addProperty("expiryDate", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)
                                .plus(policy.get("expiryTime").getAsLong(), units[policy.get("expiryUnit").getAsInt()])
                                .format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
                    }
                    return record;
                }
            }
        }
        return null;
    }

    private static String value(String headers, String key) {
        int i = headers.indexOf(key + "=\"");
        if (i < 0) {
            return "";
        }
        int start = i + key.length() + 2;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
