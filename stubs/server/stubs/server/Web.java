/*
 * Part of the back-end service stand-in (see StubServer): plain web resources the service config
 * points the app at (the news page, RSS feeds, configured web pages and links), served under
 * <root>/web/ from the seed's "webPages" list: {"path": "web/<name>", "contentType": ..., "_content": text}.
 */
package stubs.server;

import com.google.gson.JsonObject;

final class Web {
    private Web() {
    }

    static StubServer.Response page(Store store, StubServer.Request r) {
        synchronized (store) {
            JsonObject page = store.first("webPages", "path", r.path);
            if (page == null) {
                return StubServer.Response.status(404, "Not found");
            }
            String type = Store.str(page, "contentType");
            return StubServer.Response.text(200, type.isEmpty() ? "text/html; charset=utf-8" : type, Store.str(page, "_content"));
        }
    }
}
