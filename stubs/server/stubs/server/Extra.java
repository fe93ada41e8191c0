/*
 * Part of the back-end service stand-in (see StubServer): REST methods other than sign-in, config
 * and forms, run from the seed's "rest" section (see Generic); a listed answer is written as
 * <root><item>..</item>..</root>, a single one as <item>..</item>, a text one as <string>.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Extra {
    private Extra() {
    }

    static StubServer.Response rest(Store store, String method, Store.Device device, JsonObject user,
                                    StubServer.Request r, List<String> segments) throws Exception {
        StubServer.Response people = People.rest(store, method, device, r);
        if (people != null) {
            return people;
        }
        StubServer.Response listing = Listings.rest(store, method, r);
        if (listing != null) {
            return listing;
        }
        StubServer.Response social = Social.rest(store, method, device, r);
        if (social != null) {
            return social;
        }
        JsonObject spec = Generic.spec(store, "rest", method);
        if (spec == null) {
            return Documents.rest(store, method, device, r, segments);
        }
        Map<String, String> params = new LinkedHashMap<>(r.query);
        Generic.Outcome out = Generic.run(store, spec, params, device);
        if (out.notFound) {
            return StubServer.Response.status(404, "Not found");
        }
        if (out.records != null) {
            if (out.single) {
                return RestApi.record(out.item, out.records.get(0));
            }
            return RestApi.list(out.root, out.item, out.records);
        }
        if (spec.has("answerType") && spec.get("answerType").getAsString().equals("boolean")) {
            return RestApi.bool(true);
        }
        return RestApi.string(out.text);
    }
}
