/*
 * Part of the back-end service stand-in (see StubServer): the maintenance service under
 * <root>/pda_offline_rest/ as the app's JobServiceAPI calls it (POST, form-encoded: imei, dateTime,
 * accessTokenHash, username, operative_id, and for action/save an "events" JSON array). Answers
 * are JSON (the app reads them with Gson). The caller must be a device signed in to the service
 * as that username (HTTP 401 otherwise). Store lists:
 *   "maintainJobs": Job records as the app's Job model reads them, plus "_date" (dd-MM-yyyy),
 *                   "_user" (e-mail) and "_operative"; listed until completed, the property with
 *                   the first page of its history;
 *   "maintainPropertyHistory": {property_id, ...JobPropertyHistoryModel};
 *   "maintainJobDetails": JobDetails records by order_id (a variation's new activities join them,
 *                   with the app's client_token), their activities answered as the job now has them;
 *   "imprestStock": {location_id, ...ImprestStockResponse};  "purchaseOrders": PurchaseOrderResponse;
 *   "maintainFiles": {name, _file/_content}  (files/download/<name>);
 *   "maintainEvents": every event received, as sent, with "_user" and "_received";
 *   "maintainLocations": the location fixes posted to api/location (data "maintainLocationKey" is the apikey).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MaintainApi implements StubServer.Api {
    /** A page of a property's job history (the app asks for five at a time). */
    private static final int HISTORY_PAGE = 5;

    private final Store store;

    MaintainApi(Store store) {
        this.store = store;
    }

    private static StubServer.Response json(JsonElement e) {
        return StubServer.Response.json(e.toString());
    }

    private static JsonArray ok() {
        JsonArray a = new JsonArray();
        a.add("ok");
        return a;
    }

    /** A copy without store-only keys, nested records included. */
    static JsonElement clean(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (!m.getKey().startsWith("_")) {
                    out.add(m.getKey(), clean(m.getValue()));
                }
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement i : e.getAsJsonArray()) {
                out.add(clean(i));
            }
            return out;
        }
        return e.deepCopy();
    }

    @Override
    public StubServer.Response handle(StubServer.Request r) throws Exception {
        String path = StubServer.Request.decode(r.path.replace("+", "%2B"));
        if (path.startsWith("pages/")) {
            String page = path.substring("pages/".length());
            return StubServer.Response.text(200, "text/html; charset=utf-8", "<html><body><h1>" + Xml.escape(page)
                    + "</h1><p>employee " + Xml.escape(r.param("employee_id")) + ", operative "
                    + Xml.escape(r.param("operative_id")) + "</p></body></html>");
        }
        if (!path.startsWith("api/")) {
            return StubServer.Response.status(404, "Not found");
        }
        path = path.substring(4);
        if (path.equals("location")) {
            // a job's location tracking endpoint (the job's track_location_endpoint): JSON
            // {location:{latitude,longitude}, timeStamp}, the job's key in the "apikey" header
            String key = store.data().has("maintainLocationKey") ? store.data().get("maintainLocationKey").getAsString() : "";
            if (!key.equals(r.header("apikey") == null ? "" : r.header("apikey"))) {
                return StubServer.Response.status(401, "Bad api key");
            }
            JsonObject fix = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
            fix.addProperty("_received", RestApi.now());
            synchronized (store) {
                store.array("maintainLocations").add(fix);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            return json(answer);
        }
        if (path.startsWith("files/download/")) {
            JsonObject file = store.first("maintainFiles", "name", path.substring("files/download/".length()));
            byte[] content = file == null ? null : store.content(file);
            return content == null ? StubServer.Response.status(404, "No such file")
                    : new StubServer.Response(200, "application/octet-stream", content);
        }
        Map<String, String> form = new LinkedHashMap<>(r.query);
        StubServer.Request.parseForm(new String(r.body, StandardCharsets.UTF_8), form);
        Store.Device device = store.device(form.get("imei"));
        String username = form.getOrDefault("username", "");
        synchronized (store) {
            if (device == null || device.accessToken == null || !device.approved || !username.equalsIgnoreCase(device.user)) {
                return StubServer.Response.status(401, "Not signed in");
            }
        }
        if (path.startsWith("schedules/listing/")) {
            String date = path.substring("schedules/listing/".length());
            JsonArray out = new JsonArray();
            synchronized (store) {
                for (JsonElement e : store.array("maintainJobs")) {
                    JsonObject job = e.getAsJsonObject();
                    if (Store.str(job, "_date").equals(date) && Store.str(job, "_user").equalsIgnoreCase(username)
                            && !Store.str(job, "_deleted").equals("true") && !Store.str(job, "_status").equals("completed")) {
                        JsonObject listed = clean(job).getAsJsonObject();
                        if (listed.has("property")) {
                            // the property's job history: its first page, and how many there are
                            JsonObject property = listed.getAsJsonObject("property");
                            List<JsonObject> history = store.where("maintainPropertyHistory", "property_id", Store.str(property, "id"));
                            property.add("history", page(history, 0, HISTORY_PAGE));
                            property.addProperty("history_total_items", String.valueOf(history.size()));
                        }
                        out.add(listed);
                    }
                }
            }
            return json(out);
        }
        if (path.startsWith("property/history/")) {
            String[] parts = path.substring("property/history/".length()).split("/");
            String propertyId = parts[0];
            Map<String, String> paging = new LinkedHashMap<>();
            StubServer.Request.parseForm(parts.length > 1 ? parts[1].replaceFirst("^&", "") : "", paging);
            int offset = RestApi.parseInt(paging.getOrDefault("offset", "0"), 0);
            int limit = RestApi.parseInt(paging.getOrDefault("limit", String.valueOf(HISTORY_PAGE)), HISTORY_PAGE);
            return json(page(store.where("maintainPropertyHistory", "property_id", propertyId), offset, limit));
        }
        if (path.startsWith("action/save")) {
            JsonArray events = JsonParser.parseString(form.getOrDefault("events", "[]")).getAsJsonArray();
            JsonElement answer = ok();
            for (JsonElement e : events) {
                JsonElement a = apply(e.getAsJsonObject(), device);
                if (a != null) {
                    answer = a;
                }
            }
            return json(answer);
        }
        return StubServer.Response.status(404, "Not found");
    }

    /** The records offset to offset + limit of the list, as sent. */
    private static JsonArray page(List<JsonObject> all, int offset, int limit) {
        JsonArray out = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            out.add(clean(all.get(i)));
        }
        return out;
    }

    private JsonObject job(String scheduleId) {
        return store.first("maintainJobs", "schedule_id", scheduleId);
    }

    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private JsonObject activity(JsonObject job, String mainDetailId) {
        if (job == null) {
            return null;
        }
        for (JsonElement a : list(job, "activities")) {
            if (Store.str(a.getAsJsonObject(), "main_detail_id").equals(mainDetailId)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** Applies one event to the store; the answer to send for it, or null for the plain "ok". */
    private JsonElement apply(JsonObject event, Store.Device device) {
        synchronized (store) {
            JsonObject logged = event.deepCopy();
            logged.addProperty("_user", device.user);
            logged.addProperty("_received", RestApi.now());
            store.array("maintainEvents").add(logged);
            String type = Store.str(event, "event_type");
            JsonObject job = job(Store.str(event, "schedule_id"));
            switch (type) {
                case "enroute":
                    if (job != null) {
                        job.addProperty("eta_hour", Store.str(event, "hour"));
                        job.addProperty("eta_minute", Store.str(event, "minute"));
                        job.addProperty("_status", "enroute");
                    }
                    return null;
                case "arrival":
                    if (job != null) {
                        // the time the app took (EventArrivalRequest.arrived_date, in seconds), not when it was sent
                        String arrived = Store.str(event, "arrived_date");
                        job.addProperty("arrived_time", RestApi.at(new java.util.Date(Long.parseLong(arrived) * 1000)));
                        job.addProperty("arrived_timestamp", arrived);
                        job.addProperty("_status", "arrived");
                    }
                    return null;
                case "workstarted":
                    if (job != null) {
                        // the app keeps the start time (EventWorkStartedRequest.workstarted_date) here
                        job.addProperty("work_started", Store.str(event, "workstarted_date").isEmpty() ? "1" : Store.str(event, "workstarted_date"));
                        job.addProperty("_status", "started");
                    }
                    return null;
                case "acknowledgeHSInstructions":
                    if (job != null) {
                        job.addProperty("instructions_acknowledged", Store.str(event, "acknowledged").equals("true") ? "1" : "0");
                    }
                    return null;
                case "completion":
                    if (job != null) {
                        job.addProperty("outcome", Store.str(event, "outcome_description"));
                        job.addProperty("tenant_recharge", Store.str(event, "tenant_recharge"));
                        job.addProperty("complete_signature", Store.str(event, "signed_by"));
                        job.addProperty("_status", "completed");
                        for (JsonElement a : list(job, "activities")) {
                            a.getAsJsonObject().addProperty("completed", 1);
                        }
                    }
                    return null;
                case "variation":
                    // the event lists all the job's activities: known main_detail_ids are updated,
                    // the others (the app's client tokens) become new activities, which the job's
                    // repairdetails then return with their client_token and new main_detail_id
                    if (job != null && event.has("activity_code")) {
                        JsonArray codes = event.getAsJsonArray("activity_code");
                        JsonObject details = store.first("maintainJobDetails", "order_id", Store.str(job, "order_id"));
                        for (int i = 0; i < codes.size(); i++) {
                            JsonElement id = at(event, "main_detail_id", i);
                            JsonObject a = activity(job, id.isJsonNull() ? "" : id.getAsString());
                            boolean added = a == null;
                            if (added) {
                                a = new JsonObject();
                                a.addProperty("activity_id", String.valueOf(store.newId()));
                                a.addProperty("main_detail_id", String.valueOf(store.newId()));
                                a.add("activity_code", codes.get(i));
                                a.addProperty("description", description(codes.get(i).getAsString()));
                                a.addProperty("completed", 0);
                                a.addProperty("assigned_to_me", true);
                                list(job, "activities").add(a);
                            }
                            a.add("location", at(event, "activity_location", i));
                            a.add("quantity", at(event, "activity_quantity", i));
                            if (added && details != null) {
                                JsonArray groups = list(details, "activities");
                                if (groups.isEmpty()) {
                                    groups.add(new JsonArray());
                                }
                                JsonObject copy = a.deepCopy();
                                copy.add("client_token", id);
                                groups.get(0).getAsJsonArray().add(copy);
                            }
                        }
                    }
                    return null;
                case "addNote": {
                    JsonObject note = new JsonObject();
                    note.addProperty("user_name", Store.str(event, "added_by"));
                    note.addProperty("title", Store.str(event, "title"));
                    note.addProperty("body", Store.str(event, "body"));
                    note.addProperty("priority", Store.str(event, "priority"));
                    note.addProperty("date_added", RestApi.now());
                    JsonObject activity = activity(job, Store.str(event, "main_detail_id"));
                    if (activity != null) {
                        list(activity, "notes").add(note);
                    } else if (job != null) {
                        list(job, "order_notes").add(note);
                    }
                    return null;
                }
                case "signin":
                case "signout":
                    store.data().addProperty("_signedIn:" + device.user, type.equals("signin"));
                    return null;
                case "repairdetails":
                case "repairDetails": {
                    JsonObject details = store.first("maintainJobDetails", "order_id", Store.str(event, "order_id"));
                    if (details == null) {
                        return new JsonObject();
                    }
                    JsonObject answer = clean(details).getAsJsonObject();
                    // each activity as the job now has it: the locations, notes and stock its events added
                    for (JsonElement group : list(answer, "activities")) {
                        for (JsonElement a : group.getAsJsonArray()) {
                            JsonObject current = activity(job, Store.str(a.getAsJsonObject(), "main_detail_id"));
                            if (current != null) {
                                clean(current).getAsJsonObject().entrySet().forEach(e -> a.getAsJsonObject().add(e.getKey(), e.getValue()));
                            }
                        }
                    }
                    return answer;
                }
                case "impreststock": {
                    JsonArray out = new JsonArray();
                    String location = Store.str(event, "location_id");
                    for (JsonElement s : store.array("imprestStock")) {
                        if (location.isEmpty() || Store.str(s.getAsJsonObject(), "location_id").equals(location)) {
                            out.add(clean(s));
                        }
                    }
                    return out;
                }
                case "allocateStock": {
                    JsonArray ids = event.has("stock_id") ? event.getAsJsonArray("stock_id") : new JsonArray();
                    JsonObject activity = activity(job, Store.str(event, "main_detail_id"));
                    for (int i = 0; i < ids.size(); i++) {
                        double qty = at(event, "quantity", i).isJsonNull() ? 0 : Double.parseDouble(Xml.text(at(event, "quantity", i)));
                        JsonObject stock = store.first("imprestStock", "stock_id", ids.get(i).getAsString());
                        if (stock != null) {
                            stock.addProperty("quantity_in_stock", stock.get("quantity_in_stock").getAsDouble() - qty);
                        }
                        if (activity != null) {
                            JsonObject allocated = new JsonObject();
                            allocated.add("stock_id", ids.get(i));
                            allocated.addProperty("stock_qty", qty);
                            allocated.addProperty("stock_code", stock == null ? "" : Store.str(stock, "stock_code"));
                            allocated.addProperty("stock_description", stock == null ? "" : Store.str(stock, "description"));
                            list(activity, "stock_allocated").add(allocated);
                        }
                    }
                    return null;
                }
                case "getpurchaseorder": {
                    JsonObject order = store.first("purchaseOrders", "purchase_order_id", Store.str(event, "purchase_order_id"));
                    return order == null ? new JsonObject() : clean(order);
                }
                case "receiptstock": {
                    JsonArray codes = event.has("stock_code") ? event.getAsJsonArray("stock_code") : new JsonArray();
                    for (int i = 0; i < codes.size(); i++) {
                        double qty = at(event, "receipt_qty", i).isJsonNull() ? 0 : Double.parseDouble(Xml.text(at(event, "receipt_qty", i)));
                        String orderNo = Xml.text(at(event, "purchase_order_no", i));
                        JsonObject stock = store.first("imprestStock", "stock_code", codes.get(i).getAsString());
                        if (stock != null) {
                            stock.addProperty("quantity_in_stock", stock.get("quantity_in_stock").getAsDouble() + qty);
                            stock.addProperty("quantity_on_order", Double.parseDouble(Store.str(stock, "quantity_on_order")) - qty);
                            for (JsonElement o : list(stock, "purchase_orders")) {
                                if (Store.str(o.getAsJsonObject(), "purchase_order_no").equals(orderNo)) {
                                    o.getAsJsonObject().addProperty("quantity_outstanding", o.getAsJsonObject().get("quantity_outstanding").getAsDouble() - qty);
                                }
                            }
                        }
                        // the order's item: received to date (delivered_qty)
                        JsonObject order = store.first("purchaseOrders", "purchase_order_no", orderNo);
                        for (JsonElement group : order == null ? new JsonArray() : list(order, "purchase_order_items")) {
                            for (JsonElement item : group.getAsJsonArray()) {
                                if (Store.str(item.getAsJsonObject(), "stock_code").equals(codes.get(i).getAsString())) {
                                    item.getAsJsonObject().addProperty("delivered_qty", item.getAsJsonObject().get("delivered_qty").getAsDouble() + qty);
                                }
                            }
                        }
                    }
                    return null;
                }
                default:
                    return null;
            }
        }
    }

    /**
     * An activity code's description in the maintain activities dataset (the one the app's variation search reads),
     * through Android's SQLite as Robolectric provides it in the JVM the stand-in runs in.
     */
    private String description(String code) {
        String file = store.seedFolder().resolve(Store.str(store.first("datasets", "Name", "Maintain activities"), "_file")).toString();
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(file, null,
                android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
             android.database.Cursor c = db.rawQuery("SELECT description FROM dataset WHERE activity_code = ?", new String[]{code})) {
            return c.moveToFirst() ? c.getString(0) : "";
        }
    }

    private static JsonElement at(JsonObject o, String key, int i) {
        if (!o.has(key) || !o.get(key).isJsonArray() || o.getAsJsonArray(key).size() <= i) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        JsonElement e = o.getAsJsonArray(key).get(i);
        return e.isJsonPrimitive() ? new JsonPrimitive(Xml.text(e)) : e;
    }
}
