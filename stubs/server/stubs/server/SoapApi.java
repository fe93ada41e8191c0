/*
 * Part of the back-end service stand-in (see StubServer): <service>/SOAP, SOAP 1.1. The method is
 * named by the SOAPAction header ("urn:IMobileService/<Method>") or the Body's element; its children
 * are the parameters. The answer is <Method>Response><Method>Result>...</..> as the app's ksoap2
 * reading expects (the app reads the Result as property 0 of the Response). Refusals are SOAP
 * faults whose faultcode "a:<n>" carries the number the app acts on: 2 session expired,
 * 3 invalid registration, 4 wrong e-mail or password, 5 access revoked.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SoapApi implements StubServer.Api {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private final Store store;
    private final Auth auth;
    private final SoapForms forms;
    private final SoapAgile agile;

    SoapApi(Store store) {
        this.store = store;
        this.auth = new Auth(store);
        this.forms = new SoapForms(store);
        this.agile = new SoapAgile(store);
    }

    /** What a SOAP method answers: the inside of its Result element. */
    static final class Result {
        final StringBuilder xml = new StringBuilder();
        /** The Result element is written as nil (the app reads it as null). */
        boolean nil;

        static Result text(String value) {
            Result r = new Result();
            r.xml.append(Xml.escape(value == null ? "" : value));
            return r;
        }

        static Result items(String item, List<JsonObject> records) {
            Result r = new Result();
            for (JsonObject o : records) {
                Xml.element(r.xml, item, o, false);
            }
            return r;
        }

        static Result record(JsonObject record) {
            Result r = new Result();
            Xml.children(r.xml, record, false);
            return r;
        }
    }

    static StubServer.Response fault(int code, String message) {
        String xml = "<s:Envelope xmlns:s=\"" + ENV + "\"><s:Body><s:Fault>"
                + "<faultcode xmlns:a=\"urn:IMobileService\">a:" + code + "</faultcode>"
                + "<faultstring xml:lang=\"en-GB\">" + Xml.escape(message) + "</faultstring>"
                + "</s:Fault></s:Body></s:Envelope>";
        return StubServer.Response.text(500, "text/xml; charset=utf-8", xml);
    }

    @Override
    public StubServer.Response handle(StubServer.Request r) throws Exception {
        if (!"POST".equals(r.method)) {
            return StubServer.Response.status(405, "POST a SOAP envelope");
        }
        Document doc;
        try {
            doc = Xml.parse(r.body);
        } catch (Exception e) {
            return StubServer.Response.status(400, "Not XML: " + e.getMessage());
        }
        Element body = Xml.firstChild(doc.getDocumentElement(), "Body");
        Element call = body == null ? null : Xml.firstChild(body, null);
        if (call == null) {
            return StubServer.Response.status(400, "No SOAP Body");
        }
        String method = Xml.localName(call);
        String action = r.header("SOAPAction");
        if (action != null) {
            action = action.replace("\"", "");
            if (action.contains("/")) {
                method = action.substring(action.lastIndexOf('/') + 1);
            }
        }
        LinkedHashMap<String, String> params = Xml.params(call);
        Result result;
        try {
            result = dispatch(method, params, r);
        } catch (Auth.Refused refused) {
            return fault(refused.code, refused.getMessage());
        }
        if (result == null) {
            return fault(1, "The service has no method " + method);
        }
        String inner = result.nil
                ? "<" + method + "Result i:nil=\"true\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"/>"
                : "<" + method + "Result>" + result.xml + "</" + method + "Result>";
        String xml = "<s:Envelope xmlns:s=\"" + ENV + "\"><s:Body><" + method + "Response xmlns=\"urn:IMobileService\">"
                + inner
                + "</" + method + "Response></s:Body></s:Envelope>";
        return StubServer.Response.text(200, "text/xml; charset=utf-8", xml);
    }

    private Result dispatch(String method, LinkedHashMap<String, String> params, StubServer.Request r) throws Exception {
        String imei = params.get("imei");
        List<String> dates = Auth.list(params.get("dateTime"), r.header("datetime"));
        switch (method) {
            case "RegisterDevice": {
                Map<String, String> details = new LinkedHashMap<>(params);
                details.remove("imei");
                details.remove("dateTime");
                return Result.text(auth.registerDevice(imei, details));
            }
            case "ValidateStaff":
                return Result.text(auth.validateStaff(imei, dates, params.get("deviceTokenHash"),
                        params.get("emailAddress"), params.get("password")));
            default:
                break;
        }
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().equals("imei") && !e.getKey().equals("dateTime") && !e.getKey().equals("accessTokenHash")) {
                values.add(e.getValue());
            }
        }
        Store.Device device = auth.check(imei, Auth.list(params.get("accessTokenHash")), dates, values);
        Result result = forms.handle(method, params, device);
        if (result == null) {
            result = agile.handle(method, params, device);
        }
        if (result == null) {
            result = People.soap(store, method, params, device);
        }
        if (result == null) {
            result = Listings.soap(store, method, params);
        }
        if (result == null) {
            result = Cases.soap(store, method, params, device);
        }
        if (result == null) {
            result = Social.soap(store, method, params, device);
        }
        return result;
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }
}
