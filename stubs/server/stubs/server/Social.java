/*
 * Part of the back-end service stand-in (see StubServer): calendar, meetings, colleagues, inbox,
 * receipts, location and custom screen data.
 *   "meetings": appointment records as the app reads them (Subject, Body, StartDate, EndDate,
 *       Location, UniqueId, Organizer, "RequiredAttendees>Attendee", "OptionalAttendees>Attendee",
 *       "Attachments>Attachment", "Meeting" {Latitude, Longitude, "MeetingDocuments>MeetingDocument",
 *       "MeetingSectionsActivity>MeetingSection" [{ID, Title, "SectionDocuments>SectionDocument"
 *       [{.., "Annotations>Annotation"}], "SectionNotes>SectionNote"}]}), store-only "_type"
 *       (meeting | appointment | task), "_user" and "_taskId" (an agile task sent as Task, its
 *       Person with the address lines joined as Address);
 *   "inbox": ExchangeEmail records with "_user";  "receipts": receipts sent;
 *   "screenData": {"screen": name, "args": the app's "name:value;.." or "" for any, "xml": the rows} for GetDataForScreen.
 * Colleagues are the store's users, with their registered device and last reported location.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

final class Social {
    private Social() {
    }

    private static boolean mine(JsonObject r, Store.Device device) {
        String user = Store.str(r, "_user");
        return user.isEmpty() || user.equalsIgnoreCase(device.user);
    }

    /** Calendar entries of the type between the dates (wire form, compared as text). */
    static List<JsonObject> calendar(Store store, String type, String start, String end, Store.Device device) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : SoapApi.objects(store.array("meetings"))) {
            String when = Store.str(m, "StartDate");
            if (!Store.str(m, "_type").equals(type) || !mine(m, device)) {
                continue;
            }
            if (start != null && !start.isEmpty() && when.compareTo(start.substring(0, Math.min(10, start.length()))) < 0) {
                continue;
            }
            if (end != null && !end.isEmpty() && when.substring(0, Math.min(10, when.length())).compareTo(end) > 0) {
                continue;
            }
            out.add(m);
        }
        return out;
    }

    private static JsonObject forSoap(Store store, JsonObject m, boolean withTask) {
        JsonObject out = m.deepCopy();
        if (!out.has("Meeting")) {
            out.add("Meeting", JsonNull.INSTANCE);
        }
        if (withTask) {
            JsonObject task = Store.str(m, "_taskId").isEmpty() ? null : store.first("agileTasks", "TaskID", Store.str(m, "_taskId"));
            if (task == null) {
                out.add("Task", JsonNull.INSTANCE);
            } else {
                JsonObject t = task.deepCopy();
                if (!t.has("Metadata>KeyValueOfstringstring")) {
                    t.add("Metadata>KeyValueOfstringstring", new JsonArray());
                }
                JsonObject person = store.first("people", "Reference", Store.str(task, "PersonReference"));
                JsonObject p = person == null ? new JsonObject() : person.deepCopy();
                StringJoiner address = new StringJoiner(", ");
                for (String k : new String[]{"Address1", "Address2", "Address3", "Address4", "Address5", "Postcode"}) {
                    if (!Store.str(p, k).isEmpty()) {
                        address.add(Store.str(p, k));
                    }
                }
                p.addProperty("Address", address.toString());
                // the app reads this Person by its People fields' names: the title is NameTitle there
                p.addProperty("NameTitle", Store.str(p, "Title"));
                t.add("Person", p);
                out.add("Task", t);
            }
        }
        return out;
    }

    private static List<JsonObject> sectionsAll(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : SoapApi.objects(store.array("meetings"))) {
            if (m.has("Meeting") && m.get("Meeting").isJsonObject()) {
                JsonObject meeting = m.getAsJsonObject("Meeting");
                if (meeting.has("MeetingSectionsActivity>MeetingSection")) {
                    out.addAll(SoapApi.objects(meeting.getAsJsonArray("MeetingSectionsActivity>MeetingSection")));
                }
            }
        }
        return out;
    }

    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static SoapApi.Result soap(Store store, String method, Map<String, String> p, Store.Device device) throws Auth.Refused {
        synchronized (store) {
            switch (method) {
                case "GetMyMeetings":
                case "GetMyAppointments":
                case "GetMyAppointmentTasks": {
                    String type = method.equals("GetMyMeetings") ? "meeting" : method.equals("GetMyAppointments") ? "appointment" : "task";
                    SoapApi.Result r = new SoapApi.Result();
                    for (JsonObject m : calendar(store, type, p.get("startDate"), p.get("endDate"), device)) {
                        JsonObject out = forSoap(store, m, type.equals("task"));
                        r.xml.append("<ExchangeAppointment>");
                        Xml.children(r.xml, out, false);
                        for (String k : new String[]{"Meeting", "Task"}) {
                            if (out.has(k) && out.get(k).isJsonNull()) {
                                Xml.element(r.xml, k, JsonNull.INSTANCE, true);
                            }
                        }
                        r.xml.append("</ExchangeAppointment>");
                    }
                    return r;
                }
                case "GetNotesForSection": {
                    List<JsonObject> notes = new ArrayList<>();
                    for (JsonObject s : sectionsAll(store)) {
                        if (Store.str(s, "ID").equals(p.get("sectionId"))) {
                            for (JsonObject n : SoapApi.objects(list(s, "SectionNotes>SectionNote"))) {
                                if (!"true".equals(Store.str(n, "Private")) || Store.str(n, "_by").equalsIgnoreCase(device.user)) {
                                    notes.add(n);
                                }
                            }
                        }
                    }
                    return SoapApi.Result.items("SectionNote", notes);
                }
                case "AddSectionNote": {
                    for (JsonObject s : sectionsAll(store)) {
                        if (Store.str(s, "ID").equals(p.get("sectionId"))) {
                            JsonObject user = store.userOf(device);
                            JsonObject n = new JsonObject();
                            n.addProperty("ID", String.valueOf(store.newId()));
                            n.addProperty("Note", p.getOrDefault("note", ""));
                            n.addProperty("Private", p.getOrDefault("isPrivate", "false"));
                            n.addProperty("CanEdit", "true");
                            n.addProperty("DateAdded", RestApi.now());
                            n.addProperty("UserName", user == null ? device.user : Store.str(user, "Firstname") + " " + Store.str(user, "Surname"));
                            n.addProperty("_by", device.user);
                            list(s, "SectionNotes>SectionNote").add(n);
                            return SoapApi.Result.text(Store.str(n, "ID"));
                        }
                    }
                    throw new Auth.Refused(1, "No such section");
                }
                case "UpdateSectionNote": {
                    for (JsonObject s : sectionsAll(store)) {
                        for (JsonObject n : SoapApi.objects(list(s, "SectionNotes>SectionNote"))) {
                            if (Store.str(n, "ID").equals(p.get("noteId"))) {
                                if (!Store.str(n, "_by").isEmpty() && !Store.str(n, "_by").equalsIgnoreCase(device.user)) {
                                    throw new Auth.Refused(1, "The note belongs to someone else");
                                }
                                n.addProperty("Note", p.getOrDefault("note", ""));
                                n.addProperty("Private", p.getOrDefault("isPrivate", "false"));
                                return SoapApi.Result.text("true");
                            }
                        }
                    }
                    throw new Auth.Refused(1, "No such note");
                }
                case "GetDocumentAnnotations": {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject s : sectionsAll(store)) {
                        for (JsonObject d : SoapApi.objects(list(s, "SectionDocuments>SectionDocument"))) {
                            if (Store.str(d, "DocumentID").equals(p.get("documentID"))) {
                                out.addAll(SoapApi.objects(list(d, "Annotations>Annotation")));
                            }
                        }
                    }
                    for (JsonObject a : store.where("annotations", "DocumentID", p.get("documentID"))) {
                        out.add(a);
                    }
                    return SoapApi.Result.items("Annotation", out);
                }
                case "GetStaffMembers": {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject u : SoapApi.objects(store.array("users"))) {
                        if (Store.str(u, "_disabled").equals("true")) {
                            continue;
                        }
                        JsonObject staff = new JsonObject();
                        for (Map.Entry<String, JsonElement> e : u.entrySet()) {
                            if (!e.getKey().startsWith("_") && e.getValue().isJsonPrimitive()) {
                                staff.add(e.getKey(), e.getValue());
                            }
                        }
                        for (Store.Device d : store.devices()) {
                            if (Store.str(u, "EmailAddress").equalsIgnoreCase(d.user)) {
                                JsonObject staffDevice = new JsonObject();
                                staffDevice.addProperty("DeviceID", d.imei);
                                staffDevice.addProperty("PushID", d.pushId == null ? "" : d.pushId);
                                for (String[] k : new String[][]{{"platform", "Platform"}, {"manufacturer", "Manufacturer"},
                                        {"model", "Model"}, {"release", "Release"}, {"organisation", "Organisation"}}) {
                                    if (d.info.has(k[0])) {
                                        staffDevice.add(k[1], d.info.get(k[0]));
                                    }
                                }
                                staff.add("Device", staffDevice);
                            }
                        }
                        // the service lists staff members with their device; those with none are left out
                        if (staff.has("Device")) {
                            out.add(staff);
                        }
                    }
                    return SoapApi.Result.items("Staff", out);
                }
                case "UpdateUserLocation": {
                    JsonObject user = store.userOf(device);
                    if (user != null) {
                        user.addProperty("Latitude", p.getOrDefault("latitude", ""));
                        user.addProperty("Longitude", p.getOrDefault("longitude", ""));
                        user.addProperty("Updated", RestApi.now());
                    }
                    return SoapApi.Result.text("true");
                }
                case "SendEmailReciept":
                case "SendSMSReciept": {
                    JsonObject receipt = new JsonObject();
                    receipt.addProperty("method", method.equals("SendEmailReciept") ? "email" : "sms");
                    receipt.addProperty("to", p.containsKey("emailAddress") ? p.get("emailAddress") : p.getOrDefault("mobileNumber", ""));
                    receipt.addProperty("paymentMethod", p.getOrDefault("paymentMethod", ""));
                    receipt.addProperty("details", p.getOrDefault("receiptDetails", ""));
                    receipt.addProperty("_by", device.user);
                    store.array("receipts").add(receipt);
                    return SoapApi.Result.text("true");
                }
                case "GetDataForScreen":
                    return SoapApi.Result.text(screenData(store, p.get("screenName"), p.get("args")));
                default:
                    return null;
            }
        }
    }

    /** The rows seeded for the screen and arguments (or for the screen with empty "args"); none matching, an empty row set. */
    private static String screenData(Store store, String screen, String args) {
        String fallback = "<Rows/>";
        for (JsonObject d : store.where("screenData", "screen", screen)) {
            String a = Store.str(d, "args");
            if (a.equals(args == null ? "" : args)) {
                return Store.str(d, "xml");
            }
            if (a.isEmpty()) {
                fallback = Store.str(d, "xml");
            }
        }
        return fallback;
    }

    static StubServer.Response rest(Store store, String method, Store.Device device, StubServer.Request r) {
        synchronized (store) {
            switch (method) {
                case "GetMyAppointments": {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject m : calendar(store, "appointment", r.param("startDate"), r.param("endDate"), device)) {
                        JsonObject copy = m.deepCopy();
                        copy.remove("Meeting");
                        out.add(copy);
                    }
                    return RestApi.list("ArrayOfExchangeAppointment", "ExchangeAppointment", out);
                }
                case "GetInboxMail": {
                    int limit = RestApi.parseInt(r.param("limit"), 50);
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject mail : SoapApi.objects(store.array("inbox"))) {
                        if (mine(mail, device) && out.size() < limit) {
                            out.add(mail);
                        }
                    }
                    return RestApi.list("ArrayOfExchangeMail", "ExchangeEmail", out);
                }
                case "GetDataForScreen":
                    return RestApi.string(screenData(store, r.param("screenName"), r.param("args")));
                default:
                    return null;
            }
        }
    }
}
