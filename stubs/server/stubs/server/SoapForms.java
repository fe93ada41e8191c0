/*
 * Part of the back-end service stand-in (see StubServer): the SOAP form methods, answered from the
 * store's "forms" list. A form record holds the Form element's children as the app reads them
 * (FormId, FormVersionId, FormName, ... "FormTokens>KeyValueOfstringstring", ...) and, store-only,
 * "_fields" (FormField records), "_stages" (the GetFormStages result: ExecuteWhen..., "Stages>FormStage"),
 * "_localEndpoints" (LocalFormEndpoint records; a null member, e.g. no ExecuteWhen, is sent as a nil element), "_pdfTemplates", "_requiredTokens" (the tokens the app must resolve first: Key/Value records of a numeric token
 * id and the placeholder the app fills, e.g. #UserLogin#, or plain names), "_tokens" (Key/Value records, Key the FieldId to fill,
 * whose Value may name sent tokens or the user's details as {name}), "_gridData"
 * ({startpointID: {key: [row records]}}, sent by GetGridData as DocumentElement > Row > column elements)
 * and "_users" (e-mails allowed; none = everyone).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SoapForms {
    private final Store store;

    SoapForms(Store store) {
        this.store = store;
    }

    private boolean allowed(JsonObject form, Store.Device device) {
        if (!form.has("_users")) {
            return true;
        }
        for (JsonElement u : form.getAsJsonArray("_users")) {
            if (u.getAsString().equalsIgnoreCase(device.user)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject byVersion(String versionId) {
        return store.first("forms", "FormVersionId", versionId == null ? "" : versionId.trim());
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The form with its fields and stages, as GetMultipleFormDetails and task details send it. */
    static JsonObject full(JsonObject f) {
        JsonObject full = f.deepCopy();
        full.add("FormFields>FormField", arr(f, "_fields"));
        JsonObject stages = f.has("_stages") ? f.getAsJsonObject("_stages") : new JsonObject();
        full.add("FormStages>FormStage", stages.has("Stages>FormStage") ? stages.get("Stages>FormStage") : new JsonArray());
        return full;
    }

    SoapApi.Result handle(String method, Map<String, String> p, Store.Device device) {
        synchronized (store) {
            switch (method) {
                case "GetForms": {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject f : SoapApi.objects(store.array("forms"))) {
                        if (allowed(f, device)) {
                            out.add(f);
                        }
                    }
                    return SoapApi.Result.items("Form", out);
                }
                case "GetFormsByIDs": {
                    List<String> ids = Arrays.asList(p.getOrDefault("formVersionIDs", "").split("\\s*,\\s*"));
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject f : SoapApi.objects(store.array("forms"))) {
                        if (allowed(f, device) && (ids.contains(Store.str(f, "FormVersionId")) || ids.contains(Store.str(f, "FormId")))) {
                            out.add(f);
                        }
                    }
                    return SoapApi.Result.items("Form", out);
                }
                case "GetMultipleFormDetails": {
                    List<String> ids = Arrays.asList(p.getOrDefault("formIDs", "").split("\\s*,\\s*"));
                    SoapApi.Result r = new SoapApi.Result();
                    r.xml.append("<FormObjs>");
                    for (JsonObject f : SoapApi.objects(store.array("forms"))) {
                        if (ids.contains(Store.str(f, "FormId")) || ids.contains(Store.str(f, "FormVersionId"))) {
                            Xml.element(r.xml, "FormObj", full(f), false);
                        }
                    }
                    r.xml.append("</FormObjs>");
                    return r;
                }
                case "GetFormFields":
                    return SoapApi.Result.items("FormField", SoapApi.objects(arr(byVersion(p.get("formVersionID")), "_fields")));
                case "GetFormStages": {
                    JsonObject f = byVersion(p.get("formVersionID"));
                    JsonObject stages = f != null && f.has("_stages") ? f.getAsJsonObject("_stages") : new JsonObject();
                    if (!stages.has("Stages>FormStage")) {
                        stages.add("Stages>FormStage", new JsonArray());
                    }
                    return SoapApi.Result.record(stages);
                }
                case "GetLocalEndpointsForForm": {
                    // null members go out as nil elements, as the service writes them (ExecuteWhen: an endpoint without a condition)
                    SoapApi.Result r = new SoapApi.Result();
                    for (JsonObject e : SoapApi.objects(arr(byVersion(p.get("formVersionID")), "_localEndpoints"))) {
                        Xml.element(r.xml, "LocalFormEndpoint", e, true);
                    }
                    return r;
                }
                case "GetFormPDFTemplates":
                    return SoapApi.Result.items("FormPdfTemplate", SoapApi.objects(arr(byVersion(p.get("formVersionId")), "_pdfTemplates")));
                case "GetRequiredFormTokens": {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonElement name : arr(byVersion(p.get("formVersionID")), "_requiredTokens")) {
                        if (name.isJsonObject()) {
                            out.add(name.getAsJsonObject());
                            continue;
                        }
                        JsonObject kv = new JsonObject();
                        kv.addProperty("Key", name.getAsString());
                        kv.addProperty("Value", "");
                        out.add(kv);
                    }
                    return SoapApi.Result.items("KeyValueOfstringstring", out);
                }
                case "GetFormTokens":
                    return SoapApi.Result.items("KeyValueOfstringstring", tokens(byVersion(p.get("formVersionID")), p.get("tokens"), device));
                case "GetGridData": {
                    String xml = "";
                    for (JsonObject f : SoapApi.objects(store.array("forms"))) {
                        if (f.has("_gridData") && f.getAsJsonObject("_gridData").has(p.getOrDefault("startpointID", ""))) {
                            JsonObject byKey = f.getAsJsonObject("_gridData").getAsJsonObject(p.get("startpointID"));
                            if (byKey.has(p.getOrDefault("key", ""))) {
                                // the start point's rows for this key, as the service's DataTable XML
                                JsonObject table = new JsonObject();
                                table.add("Row", byKey.get(p.getOrDefault("key", "")));
                                StringBuilder rows = new StringBuilder();
                                Xml.element(rows, "DocumentElement", table, false);
                                xml = rows.toString();
                            }
                        }
                    }
                    return SoapApi.Result.text(xml);
                }
                default:
                    return null;
            }
        }
    }

    /**
     * The form's tokens with {name} in their values filled from the sent "name:value;" pairs, then
     * from the signed-in user's record.
     */
    private List<JsonObject> tokens(JsonObject form, String sent, Store.Device device) {
        Map<String, String> values = new LinkedHashMap<>();
        JsonObject user = store.userOf(device);
        if (user != null) {
            for (Map.Entry<String, JsonElement> e : user.entrySet()) {
                if (!e.getKey().startsWith("_") && e.getValue().isJsonPrimitive()) {
                    values.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        for (String pair : (sent == null ? "" : sent).split(";")) {
            int i = pair.indexOf(':');
            if (i > 0) {
                values.put(pair.substring(0, i), pair.substring(i + 1));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement t : arr(form, "_tokens")) {
            JsonObject token = t.getAsJsonObject();
            String value = Store.str(token, "Value");
            for (Map.Entry<String, String> v : values.entrySet()) {
                value = value.replace("{" + v.getKey() + "}", v.getValue());
            }
            JsonObject kv = new JsonObject();
            kv.addProperty("Key", Store.str(token, "Key"));
            kv.addProperty("Value", value);
            out.add(kv);
        }
        return out;
    }
}
