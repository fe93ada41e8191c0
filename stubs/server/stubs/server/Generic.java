/*
 * Part of the back-end service stand-in (see StubServer): calls described in the seed instead of in
 * code. The seed's "soap" and "rest" sections map a method name to one operation on a store list:
 *   {"list": "caseTypes", "item": "CaseType", "match": {"caseId": "CaseID"},
 *    "search": {"param": "searchTerm", "keys": ["Name"]}, "single": false, "root": "ArrayOfX"}
 *        answers the records of the list whose keys equal the named request parameters (empty
 *        parameters match all) and, with "search", contain the search term;
 *   {"insert": "caseSources", "fields": {"caseId": "CaseID", ...}, "id": "SourceID", "defaults": {..}}
 *        adds a record built from the parameters (with a new id) and answers the id;
 *   {"update": "caseActions", "key": {"actionId": "ActionID"}, "fields": {...}}
 *        changes the matching records and answers "true" (a fault / 404 when none matches);
 *   {"delete": "linkedJobs", "key": {...}} removes the matching records and answers "true".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class Generic {
    /** The outcome of an operation: records to list, or a single text answer. */
    static final class Outcome {
        List<JsonObject> records;
        String text;
        boolean single;
        boolean notFound;
        String item;
        String root;
    }

    private Generic() {
    }

    static JsonObject spec(Store store, String section, String method) {
        JsonObject s = store.data().has(section) ? store.data().getAsJsonObject(section) : null;
        return s != null && s.has(method) ? s.getAsJsonObject(method) : null;
    }

    private static boolean matches(JsonObject record, JsonObject match, Map<String, String> params) {
        if (match == null) {
            return true;
        }
        for (Map.Entry<String, JsonElement> m : match.entrySet()) {
            String wanted = params.get(m.getKey());
            if (wanted != null && !wanted.isEmpty() && !Store.str(record, m.getValue().getAsString()).equalsIgnoreCase(wanted)) {
                return false;
            }
        }
        return true;
    }

    static Outcome run(Store store, JsonObject spec, Map<String, String> params, Store.Device device) {
        Outcome out = new Outcome();
        out.item = spec.has("item") ? spec.get("item").getAsString() : "Item";
        out.root = spec.has("root") ? spec.get("root").getAsString() : "ArrayOf" + out.item;
        out.single = spec.has("single") && spec.get("single").getAsBoolean();
        synchronized (store) {
            if (spec.has("list")) {
                out.records = new ArrayList<>();
                JsonObject match = spec.has("match") ? spec.getAsJsonObject("match") : null;
                JsonObject search = spec.has("search") ? spec.getAsJsonObject("search") : null;
                String term = search == null ? "" : params.getOrDefault(search.get("param").getAsString(), "");
                for (JsonElement e : store.array(spec.get("list").getAsString())) {
                    JsonObject r = e.getAsJsonObject();
                    if (!matches(r, match, params)) {
                        continue;
                    }
                    if (Store.str(r, "_user").length() > 0 && device != null && !Store.str(r, "_user").equalsIgnoreCase(device.user)) {
                        continue;
                    }
                    if (search != null && !term.isEmpty()) {
                        boolean hit = false;
                        for (JsonElement k : search.getAsJsonArray("keys")) {
                            hit |= Store.str(r, k.getAsString()).toLowerCase().contains(term.trim().toLowerCase());
                        }
                        if (!hit) {
                            continue;
                        }
                    }
                    out.records.add(r);
                }
                out.notFound = out.single && out.records.isEmpty();
                return out;
            }
            if (spec.has("insert")) {
                JsonObject record = spec.has("defaults") ? spec.getAsJsonObject("defaults").deepCopy() : new JsonObject();
                fill(record, spec, params);
                String id = String.valueOf(store.newId());
                if (spec.has("id")) {
                    record.addProperty(spec.get("id").getAsString(), id);
                }
                if (device != null) {
                    record.addProperty("_by", device.user);
                }
                record.addProperty("_created", RestApi.now());
                store.array(spec.get("insert").getAsString()).add(record);
                out.text = spec.has("answer") ? spec.get("answer").getAsString() : id;
                return out;
            }
            String listName = spec.has("update") ? spec.get("update").getAsString() : spec.get("delete").getAsString();
            JsonObject key = spec.getAsJsonObject("key");
            JsonArray list = store.array(listName);
            int count = 0;
            for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
                JsonObject r = it.next().getAsJsonObject();
                if (matches(r, key, params)) {
                    count++;
                    if (spec.has("delete")) {
                        it.remove();
                    } else {
                        fill(r, spec, params);
                        r.addProperty("_updated", RestApi.now());
                    }
                }
            }
            out.notFound = count == 0;
            out.text = "true";
            return out;
        }
    }

    private static void fill(JsonObject record, JsonObject spec, Map<String, String> params) {
        if (!spec.has("fields")) {
            return;
        }
        for (Map.Entry<String, JsonElement> f : spec.getAsJsonObject("fields").entrySet()) {
            if (params.containsKey(f.getKey())) {
                record.addProperty(f.getValue().getAsString(), params.get(f.getKey()));
            }
        }
    }
}
