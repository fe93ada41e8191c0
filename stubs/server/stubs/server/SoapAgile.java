/*
 * Part of the back-end service stand-in (see StubServer): the SOAP agile task methods, from the
 * store's "agileTasks" list (records as the app reads an AgileTask: TaskID, AdapterID, TaskName,
 * Forms, Processed, ... "Metadata>KeyValueOfstringstring"; store-only "_user" (e-mail),
 * "_formIds" (FormIds or FormVersionIds of "forms" sent with the details) and "_events").
 * GetAgileTaskDetail sends the task with its person ("people" by PersonReference, with the
 * person's notes, charges, statements, repairs and rent details) and property ("properties" by
 * PropertyReference, with repairs and components) when asked, and its forms in full.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class SoapAgile {
    private final Store store;

    SoapAgile(Store store) {
        this.store = store;
    }

    private JsonObject task(String taskId, String adapterId) {
        for (JsonObject t : store.where("agileTasks", "TaskID", taskId)) {
            if (adapterId == null || adapterId.isEmpty() || Store.str(t, "AdapterID").equals(adapterId)) {
                return t;
            }
        }
        return null;
    }

    private static JsonObject withMetadata(JsonObject task) {
        if (!task.has("Metadata>KeyValueOfstringstring")) {
            JsonObject copy = task.deepCopy();
            copy.add("Metadata>KeyValueOfstringstring", new JsonArray());
            return copy;
        }
        return task;
    }

    private void event(JsonObject task, Map<String, String> p, String what) {
        JsonObject e = new JsonObject();
        e.addProperty("event", what);
        for (Map.Entry<String, String> m : p.entrySet()) {
            if (!m.getKey().equals("accessTokenHash")) {
                e.addProperty(m.getKey(), m.getValue());
            }
        }
        e.addProperty("received", RestApi.now());
        if (!task.has("_events")) {
            task.add("_events", new JsonArray());
        }
        task.getAsJsonArray("_events").add(e);
    }

    SoapApi.Result handle(String method, Map<String, String> p, Store.Device device) throws Auth.Refused {
        synchronized (store) {
            switch (method) {
                case "GetAgileTasks": {
                    boolean withCompleted = !"false".equalsIgnoreCase(p.getOrDefault("includeCompleted", "true"));
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject t : SoapApi.objects(store.array("agileTasks"))) {
                        boolean mine = Store.str(t, "_user").isEmpty() || Store.str(t, "_user").equalsIgnoreCase(device.user);
                        if (mine && (withCompleted || !Store.str(t, "Processed").equals("true"))) {
                            out.add(withMetadata(t));
                        }
                    }
                    return SoapApi.Result.items("AgileTask", out);
                }
                case "GetAgileTask": {
                    JsonObject t = task(p.get("taskID"), p.get("adapterID"));
                    if (t == null) {
                        throw new Auth.Refused(1, "No such task");
                    }
                    return SoapApi.Result.record(withMetadata(t));
                }
                case "GetAgileTaskDetail": {
                    JsonObject t = task(p.get("taskID"), p.get("adapterID"));
                    if (t == null) {
                        throw new Auth.Refused(1, "No such task");
                    }
                    SoapApi.Result r = new SoapApi.Result();
                    r.xml.append("<TaskID>").append(Xml.escape(Store.str(t, "TaskID"))).append("</TaskID>");
                    r.xml.append("<AdapterID>").append(Xml.escape(Store.str(t, "AdapterID"))).append("</AdapterID>");
                    JsonObject person = "true".equalsIgnoreCase(p.get("loadPerson"))
                            ? store.first("people", "Reference", Store.str(t, "PersonReference")) : null;
                    JsonObject property = "true".equalsIgnoreCase(p.get("loadProperty"))
                            ? store.first("properties", "PlaceRef", Store.str(t, "PropertyReference")) : null;
                    if (person == null) {
                        Xml.element(r.xml, "Person", com.google.gson.JsonNull.INSTANCE, true);
                    } else {
                        Xml.element(r.xml, "Person", People.soapPerson(store, person), true);
                    }
                    if (property == null) {
                        Xml.element(r.xml, "Property", com.google.gson.JsonNull.INSTANCE, true);
                    } else {
                        Xml.element(r.xml, "Property", People.soapProperty(store, property), false);
                    }
                    r.xml.append("<FormObjs>");
                    List<String> ids = new ArrayList<>();
                    for (JsonElement id : t.has("_formIds") ? t.getAsJsonArray("_formIds") : new JsonArray()) {
                        ids.add(id.getAsString());
                    }
                    if (ids.isEmpty()) {
                        ids.addAll(Arrays.asList(Store.str(t, "Forms").split("\\s*,\\s*")));
                    }
                    for (JsonObject f : SoapApi.objects(store.array("forms"))) {
                        if (ids.contains(Store.str(f, "FormId")) || ids.contains(Store.str(f, "FormVersionId"))) {
                            Xml.element(r.xml, "FormObj", SoapForms.full(f), false);
                        }
                    }
                    r.xml.append("</FormObjs>");
                    event(t, p, "detail loaded");
                    return r;
                }
                case "SuspendResumeAgileTask":
                case "UpdateTaskStatus": {
                    JsonObject t = task(p.get("taskID"), p.get("adapterID"));
                    if (t == null) {
                        throw new Auth.Refused(1, "No such task");
                    }
                    if (method.equals("UpdateTaskStatus")) {
                        if ("true".equalsIgnoreCase(p.get("closed"))) {
                            t.addProperty("Processed", "true");
                            t.addProperty("CanClose", "false");
                        }
                    } else {
                        boolean suspended = "true".equalsIgnoreCase(p.get("suspended"));
                        t.addProperty("_suspended", suspended);
                        t.addProperty("TaskStarted", "true");
                        if (!p.getOrDefault("stageGUID", "").isEmpty()) {
                            t.addProperty("_stage", p.get("stageGUID"));
                        }
                    }
                    event(t, p, method);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("TaskID", Store.str(t, "TaskID"));
                    answer.addProperty("AdapterID", Store.str(t, "AdapterID"));
                    answer.addProperty("Success", "true");
                    return SoapApi.Result.record(answer);
                }
                default:
                    return null;
            }
        }
    }
}
