/*
 * Part of the back-end service stand-in (see StubServer): SOAP methods other than sign-in and
 * forms, run from the seed's "soap" section (see Generic).
 */
package stubs.server;

import java.util.Map;

final class SoapData {
    private final Store store;

    SoapData(Store store) {
        this.store = store;
    }

    SoapApi.Result handle(String method, Map<String, String> params, Store.Device device) throws Auth.Refused {
        com.google.gson.JsonObject spec = Generic.spec(store, "soap", method);
        if (spec == null) {
            return null;
        }
        Generic.Outcome out = Generic.run(store, spec, params, device);
        if (out.notFound) {
            throw new Auth.Refused(1, "Not found");
        }
        if (out.records != null) {
            if (out.single) {
                return SoapApi.Result.record(out.records.get(0));
            }
            return SoapApi.Result.items(out.item, out.records);
        }
        return SoapApi.Result.text(out.text);
    }
}
