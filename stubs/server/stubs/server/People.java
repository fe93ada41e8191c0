/*
 * Part of the back-end service stand-in (see StubServer): people, properties, rents and repairs.
 * Store lists (records as the app's models read them):
 *   "people"      Person records (Reference, TenancyReference, PlaceRef, Forenames, Surname, ...)
 *   "properties"  PropertySearchResult records (PlaceRef, BlockRef, Address1, Postcode, ...)
 *   "notes", "charges", "statements"  by TenancyReference;  "repairs" (RepairJob) by TenancyReference
 *                 and PlaceRef;  "components" (PropertyComponent) by PlaceRef;
 *   "rentDetails" RentDetails records by TenancyReference ("SubAccounts>SubAccount", ...,
 *                 "RentArrangements>RentArrangement");  "payments" what the app paid in.
 * REST answers the search and detail calls from these, SOAP the person search and the tenancy lists the app asks for by SOAP;
 * payments and arrangements change them.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class People {
    private People() {
    }

    private static JsonArray arr(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        for (JsonObject r : records) {
            a.add(r);
        }
        return a;
    }

    /** The person as the task details send it, with its related lists. */
    static JsonObject soapPerson(Store store, JsonObject person) {
        JsonObject p = person.deepCopy();
        String tenancy = Store.str(person, "TenancyReference");
        JsonObject rent = store.first("rentDetails", "TenancyReference", tenancy);
        JsonObject soapRent = rent == null ? null : rent.deepCopy();
        if (soapRent != null && soapRent.has("canModifyRentArrangements") && !soapRent.has("CanModifyRentArrangements")) {
            soapRent.add("CanModifyRentArrangements", soapRent.get("canModifyRentArrangements"));
        }
        p.add("RentDetailsObj", soapRent == null ? com.google.gson.JsonNull.INSTANCE : soapRent);
        p.add("ChargeObjs>Charge", arr(store.where("charges", "TenancyReference", tenancy)));
        p.add("RepairJobObjs>RepairJob", arr(store.where("repairs", "TenancyReference", tenancy)));
        p.add("NoteObjs>Note", arr(store.where("notes", "TenancyReference", tenancy)));
        p.add("StatementObjs>Statement", arr(store.where("statements", "TenancyReference", tenancy)));
        return p;
    }

    static JsonObject soapProperty(Store store, JsonObject property) {
        JsonObject p = property.deepCopy();
        String place = Store.str(property, "PlaceRef");
        p.add("RepairJobObjs>RepairJob", arr(store.where("repairs", "PlaceRef", place)));
        p.add("ComponentObjs>PropertyComponent", arr(store.where("components", "PlaceRef", place)));
        return p;
    }

    /** The people whose name, references, address or postcode hold the search term. */
    private static List<JsonObject> search(Store store, String term) {
        return store.search("people", term, "Forenames", "Surname", "Reference", "TenancyReference", "Address1", "Address2", "Postcode");
    }

    /** SOAP people calls: a case's person looked up (Shared.searchPerson), the tenancy details (Shared.morePeopleRequest). */
    static SoapApi.Result soap(Store store, String method, Map<String, String> params, Store.Device device) {
        synchronized (store) {
            switch (method) {
                case "SearchPerson":
                    return SoapApi.Result.items("Person", search(store, params.get("searchString")));
                case "GetRepairJobs":
                    return SoapApi.Result.items("RepairJob", store.where("repairs", "TenancyReference", params.get("tenancyReference")));
                case "GetRepairJobsByPlaceRef":
                    return SoapApi.Result.items("RepairJob", store.where("repairs", "PlaceRef", params.get("placeReference")));
                case "GetNotes":
                    return SoapApi.Result.items("Note", store.where("notes", "TenancyReference", params.get("tenancyReference")));
                case "GetCharges":
                    return SoapApi.Result.items("Charge", store.where("charges", "TenancyReference", params.get("tenancyReference")));
                case "GetStatement":
                    return SoapApi.Result.items("Statement", store.where("statements", "TenancyReference", params.get("tenancyReference")));
                default:
                    return null;
            }
        }
    }

    private static boolean luhn(String number) {
        String digits = number.replaceAll("\\s", "");
        if (!digits.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.replaceAll("[^0-9.\\-]", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /** REST people/property calls; null when the method is not one of them. */
    static StubServer.Response rest(Store store, String method, Store.Device device, StubServer.Request r) {
        synchronized (store) {
            switch (method) {
                case "SearchPerson":
                    return RestApi.list("ArrayOfPerson", "Person", search(store, r.param("searchTerm")));
                case "SearchPersonByProperty":
                    return RestApi.list("ArrayOfPerson", "Person", store.where("people", "PlaceRef", r.param("placeReference")));
                case "GetNotes":
                    return RestApi.list("ArrayOfNote", "Note", store.where("notes", "TenancyReference", r.param("tenancyReference")));
                case "GetCharges":
                    return RestApi.list("ArrayOfCharge", "Charge", store.where("charges", "TenancyReference", r.param("tenancyReference")));
                case "GetStatement":
                    return RestApi.list("ArrayOfStatement", "Statement", store.where("statements", "TenancyReference", r.param("tenancyReference")));
                case "GetRepairJobs":
                    return RestApi.list("ArrayOfRepairJob", "RepairJob", store.where("repairs", "TenancyReference", r.param("tenancyReference")));
                case "GetRepairJobsByPlaceRef":
                    return RestApi.list("ArrayOfRepairJob", "RepairJob", store.where("repairs", "PlaceRef", r.param("placeReference")));
                case "SearchProperty":
                    return RestApi.list("ArrayOfPropertySearchResult", "PropertySearchResult", store.search("properties",
                            r.param("searchTerm"), "PlaceRef", "Address1", "Address2", "Address3", "Postcode"));
                case "SearchPropertyByBlock":
                    return RestApi.list("ArrayOfPropertySearchResult", "PropertySearchResult", store.where("properties", "BlockRef", r.param("blockRef")));
                case "GetProperty": {
                    JsonObject p = store.first("properties", "PlaceRef", r.param("placeReference"));
                    return p == null ? StubServer.Response.status(404, "No such property") : RestApi.record("PropertySearchResult", p);
                }
                case "GetPropertyComponents":
                    return RestApi.list("ArrayOfPropertyComponent", "PropertyComponent", store.where("components", "PlaceRef", r.param("placeReference")));
                case "GetRentTenancyDetails": {
                    JsonObject rent = store.first("rentDetails", "TenancyReference", r.param("tenancyReference"));
                    return rent == null ? StubServer.Response.status(404, "No such tenancy") : RestApi.record("RentDetails", rent);
                }
                case "CreateRentArrangement": {
                    JsonObject rent = store.first("rentDetails", "TenancyReference", r.param("tenancyReference"));
                    if (rent == null) {
                        return StubServer.Response.status(404, "No such tenancy");
                    }
                    JsonObject a = new JsonObject();
                    a.addProperty("ArrangementID", String.valueOf(store.newId()));
                    a.addProperty("TenancyReference", r.param("tenancyReference"));
                    a.addProperty("SubAccount", r.param("subAccount"));
                    a.addProperty("ArrearsAmount", r.param("arrearsAmount"));
                    a.addProperty("ArrearsStartDate", r.param("firstPaymentDate"));
                    a.addProperty("ActionDate", RestApi.now());
                    a.addProperty("InstallmentAmount", r.param("installmentAmount"));
                    a.addProperty("ArrearsFrequency", r.param("interval"));
                    a.addProperty("PayMonthly", r.param("monthly"));
                    a.addProperty("Broken", "false");
                    a.addProperty("ArrearsDetail", "Arrangement made by " + device.user);
                    list(rent, "RentArrangements>RentArrangement").add(a);
                    return RestApi.string(Store.str(a, "ArrangementID"));
                }
                case "DeleteRentArrangement": {
                    JsonObject rent = store.first("rentDetails", "TenancyReference", r.param("tenancyReference"));
                    if (rent == null) {
                        return StubServer.Response.status(404, "No such tenancy");
                    }
                    boolean removed = false;
                    for (Iterator<JsonElement> it = list(rent, "RentArrangements>RentArrangement").iterator(); it.hasNext(); ) {
                        if (Store.str(it.next().getAsJsonObject(), "ArrangementID").equals(r.param("arrangementID"))) {
                            it.remove();
                            removed = true;
                        }
                    }
                    // the app sends arrangementID "1" when it breaks the sub-account's arrangement
                    for (Iterator<JsonElement> it = list(rent, "RentArrangements>RentArrangement").iterator(); !removed && it.hasNext(); ) {
                        if (Store.str(it.next().getAsJsonObject(), "SubAccount").equals(r.param("subAccount"))) {
                            it.remove();
                            removed = true;
                        }
                    }
                    return removed ? RestApi.string("true") : StubServer.Response.status(404, "No such arrangement");
                }
                case "ProcessCardPayment": {
                    // the card details come in the form body
                    Map<String, String> card = new LinkedHashMap<>();
                    StubServer.Request.parseForm(RestApi.utf8(r.body), card);
                    JsonObject answer = new JsonObject();
                    boolean ok = luhn(card.getOrDefault("cardNumber", "")) && card.getOrDefault("cvv2", "").matches("\\d{3,4}") && num(r.param("amount")) > 0;
                    answer.addProperty("status", ok ? "Success" : "ERROR");
                    answer.addProperty("errorMessage", ok ? "" : "The card details were not accepted");
                    if (ok) {
                        pay(store, device, r.param("reference"), num(r.param("amount")), "Card", "");
                    }
                    return RestApi.record("PaymentResponse", answer);
                }
                case "AddOffRoundRentCollection": {
                    double amount = num(r.param("paymentAmount"));
                    if (amount <= 0) {
                        return RestApi.bool(false);
                    }
                    pay(store, device, r.param("tenancyReference"), amount, r.param("paymentType"), r.param("chequeNo"));
                    return RestApi.bool(true);
                }
                default:
                    return null;
            }
        }
    }

    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    /** Records a payment: kept in "payments", added to the statement and taken off the balance. */
    private static void pay(Store store, Store.Device device, String tenancy, double amount, String type, String cheque) {
        JsonObject payment = new JsonObject();
        payment.addProperty("TenancyReference", tenancy);
        payment.addProperty("Amount", amount);
        payment.addProperty("PaymentType", type);
        payment.addProperty("ChequeNo", cheque);
        payment.addProperty("_by", device.user);
        payment.addProperty("Date", RestApi.now());
        store.array("payments").add(payment);
        JsonObject statement = new JsonObject();
        statement.addProperty("TenancyReference", tenancy);
        statement.addProperty("TransactionDate", RestApi.now());
        statement.addProperty("TransactionDesc", type + " payment");
        statement.addProperty("TransactionAmount", String.format(java.util.Locale.UK, "%.2f", -amount));
        statement.addProperty("Source", "Mobile");
        statement.addProperty("Comment", "Taken by " + device.user);
        store.array("statements").add(statement);
        for (JsonObject person : store.where("people", "TenancyReference", tenancy)) {
            person.addProperty("CurrentBalance", String.format(java.util.Locale.UK, "%.2f", num(Store.str(person, "CurrentBalance")) - amount));
        }
    }

    /**
     * The values a REST call of the app signs after the device id and moment (see Signing), as
     * lists to try: by default the call's query values in the order sent; ProcessCardPayment signs its
     * query values and the card details of its form body in the order of the call; CreateRentArrangement
     * signs its values joined into one, with the first payment date as UTC; AddOffRoundRentCollection
     * signs the balance and amount as the app held them (sent as numbers, so their text is tried in
     * the usual forms).
     */
    static List<List<String>> signed(String method, StubServer.Request r) {
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, String> e : r.query.entrySet()) {
            if (!e.getKey().equals("imei") && !e.getKey().equals("datetime") && !e.getKey().equals("accessTokenHash")) {
                values.add(e.getValue());
            }
        }
        List<List<String>> out = new ArrayList<>();
        if (method.equals("CreateRentArrangement")) {
            String date = r.param("firstPaymentDate");
            try {
                java.text.SimpleDateFormat local = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US);
                java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
                utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                date = utc.format(local.parse(date));
            } catch (java.text.ParseException e) {
                // signed as sent
            }
            out.add(java.util.Collections.singletonList(r.param("tenancyReference") + r.param("subAccount") + r.param("arrearsAmount")
                    + date + r.param("installmentAmount") + r.param("interval") + r.param("monthly")));
        } else if (method.equals("ProcessCardPayment")) {
            Map<String, String> card = new LinkedHashMap<>();
            StubServer.Request.parseForm(RestApi.utf8(r.body), card);
            List<String> v = new ArrayList<>();
            for (String k : new String[]{"reference", "amount", "title", "firstName", "lastName", "address", "city", "county", "postcode",
                    "nameOnCard", "cardType", "cardNumber", "validFrom", "validTo", "issueNumber", "cvv2"}) {
                v.add(card.containsKey(k) ? card.get(k) : r.param(k));
            }
            out.add(v);
        } else if (method.equals("AddOffRoundRentCollection") && values.size() >= 7) {
            for (String balance : forms(r.param("balance"))) {
                for (String amount : forms(r.param("paymentAmount"))) {
                    List<String> v = new ArrayList<>(values.subList(0, 4));
                    v.add(balance);
                    v.add(amount);
                    v.add(r.param("paymentType"));
                    out.add(v);
                }
            }
        }
        out.add(values);
        return out;
    }

    /** A number's text in the forms the app may have held it: with two places, as sent, with none. */
    private static List<String> forms(String sent) {
        List<String> out = new ArrayList<>();
        try {
            double d = Double.parseDouble(sent);
            out.add(String.format(java.util.Locale.UK, "%.2f", d));
            out.add(sent);
            if (d == Math.rint(d)) {
                out.add(String.valueOf((long) d));
            }
        } catch (NumberFormatException e) {
            out.add(sent);
        }
        return out;
    }

    static List<JsonObject> none() {
        return new ArrayList<>();
    }
}
