/*
 * Part of the back-end service stand-in (see StubServer): repository and network share listings,
 * on SOAP (NetworkItem shapes) and REST (Listing models). Repository items are the store's
 * "documents" (ID, Repository, FolderID = the parent folder's ID, "0" at the root, Name, Title,
 * IsFolder, Format, Date, "_fields" {name: value}, "_history" [DocumentHistory]); share items are
 * "shareFiles" (Path, Folder = the parent path, Name, IsFolder). Uploads (Documents) land in the
 * same lists, so they show in later listings.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Listings {
    private Listings() {
    }

    private static boolean folder(JsonObject o) {
        return Store.str(o, "IsFolder").equals("true");
    }

    /** The listing element of one item (the children a NetworkItem / Listing reads). */
    static JsonObject item(Store store, JsonObject o, boolean share, int total) {
        JsonObject out = new JsonObject();
        String id = share ? Store.str(o, "Path") : Store.str(o, "ID");
        int children = 0;
        for (JsonElement e : store.array(share ? "shareFiles" : "documents")) {
            JsonObject c = e.getAsJsonObject();
            if (share ? Store.str(c, "Folder").equals(id) : Store.str(c, "FolderID").equals(id) && Store.str(c, "Repository").equals(Store.str(o, "Repository"))) {
                children++;
            }
        }
        byte[] content = null;
        try {
            content = folder(o) ? null : store.content(o);
        } catch (java.io.IOException e) {
            // size 0
        }
        String name = Store.str(o, "Name");
        out.addProperty("TotalResults", String.valueOf(total));
        out.addProperty("CanWrite", Store.str(o, "CanWrite").isEmpty() ? "true" : Store.str(o, "CanWrite"));
        out.addProperty("Date", Store.str(o, "Date").isEmpty() ? Store.str(o, "Created").isEmpty() ? RestApi.now() : Store.str(o, "Created") : Store.str(o, "Date"));
        out.addProperty("Format", Store.str(o, "Format").isEmpty() && name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : Store.str(o, "Format"));
        out.addProperty("HasChildren", String.valueOf(children > 0));
        out.addProperty("ID", id);
        out.addProperty("ItemId", id);
        out.addProperty("IsFolder", String.valueOf(folder(o)));
        out.addProperty("NumChildren", String.valueOf(children));
        out.addProperty("Size", String.valueOf(content == null ? 0 : content.length));
        out.addProperty("IsRoot", String.valueOf(!share && Store.str(o, "FolderID").equals("0") && folder(o)));
        out.addProperty("Path", share ? Store.str(o, "Path") : Store.str(o, "Path").isEmpty() ? name : Store.str(o, "Path"));
        out.addProperty("Title", Store.str(o, "Title").isEmpty() ? name : Store.str(o, "Title"));
        out.addProperty("Name", name);
        out.addProperty("Source", share ? "Share" : Store.str(o, "Repository"));
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> all, Map<String, String> p) {
        int start = RestApi.parseInt(p.getOrDefault("startPosition", "0"), 0);
        int limit = RestApi.parseInt(p.getOrDefault("limit", "0"), 0);
        List<JsonObject> out = new ArrayList<>();
        for (int i = Math.max(0, start); i < all.size() && (limit <= 0 || i < start + limit); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The items of one page; each carries the count of all the listing's items (TotalResults). */
    private static List<JsonObject> items(Store store, List<JsonObject> page, boolean share, int total) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : page) {
            out.add(item(store, r, share, total));
        }
        return out;
    }

    /**
     * The ID of the repository the app names: it sends a repository's Path (GetRepositories), the
     * store files documents under the repository's ID; an ID is taken as it is.
     */
    static String repositoryId(Store store, String repository) {
        for (JsonObject repo : SoapApi.objects(store.array("repositories"))) {
            if (repository != null && !repository.isEmpty() && Store.str(repo, "Path").equalsIgnoreCase(repository)) {
                return Store.str(repo, "ID");
            }
        }
        return repository == null ? "" : repository;
    }

    private static JsonObject document(Store store, String repository, String id) {
        repository = repositoryId(store, repository);
        for (JsonObject d : store.where("documents", "ID", id)) {
            if (repository == null || repository.isEmpty() || Store.str(d, "Repository").equals(repository)) {
                return d;
            }
        }
        return null;
    }

    /** The listed children or search hits; null when method is not a listing call. */
    static List<JsonObject> list(Store store, String method, Map<String, String> p) {
        String repository = repositoryId(store, p.getOrDefault("repository", ""));
        String term = p.getOrDefault("searchTerm", "").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        switch (method) {
            case "GetDirectoryListing": {
                String folder = p.containsKey("folderID") ? p.get("folderID") : p.getOrDefault("documentID", "0");
                for (JsonObject d : SoapApi.objects(store.array("documents"))) {
                    if (Store.str(d, "Repository").equals(repository) && Store.str(d, "FolderID").equals(folder.isEmpty() ? "0" : folder)) {
                        found.add(d);
                    }
                }
                return items(store, page(found, p), false, found.size());
            }
            case "SearchRepository":
                for (JsonObject d : SoapApi.objects(store.array("documents"))) {
                    if (Store.str(d, "Repository").equals(repository)
                            && (Store.str(d, "Name") + " " + Store.str(d, "Title")).toLowerCase().contains(term)) {
                        found.add(d);
                    }
                }
                return items(store, page(found, p), false, found.size());
            case "GetShareDirectoryListing": {
                String path = p.getOrDefault("path", "");
                for (JsonObject d : SoapApi.objects(store.array("shareFiles"))) {
                    if (Store.str(d, "Folder").equalsIgnoreCase(path)) {
                        found.add(d);
                    }
                }
                return items(store, page(found, p), true, found.size());
            }
            case "SearchShare": {
                String path = p.getOrDefault("path", "").toLowerCase();
                for (JsonObject d : SoapApi.objects(store.array("shareFiles"))) {
                    if (Store.str(d, "Path").toLowerCase().startsWith(path)
                            && Store.str(d, "Name").toLowerCase().contains(term)) {
                        found.add(d);
                    }
                }
                return items(store, page(found, p), true, found.size());
            }
            default:
                return null;
        }
    }

    /** GetDestinationFolder: the named folder under the root folder, made when it doesn't exist yet. */
    static JsonObject destination(Store store, Map<String, String> p) {
        String repository = repositoryId(store, p.getOrDefault("repository", ""));
        String root = p.getOrDefault("rootFolderID", "0");
        String name = p.getOrDefault("destinationName", "");
        for (JsonObject d : SoapApi.objects(store.array("documents"))) {
            if (folder(d) && Store.str(d, "Repository").equals(repository) && Store.str(d, "FolderID").equals(root)
                    && Store.str(d, "Name").equalsIgnoreCase(name)) {
                return item(store, d, false, 1);
            }
        }
        if (name.isEmpty() || store.where("repositories", "ID", repository).isEmpty()) {
            return null;
        }
        JsonObject created = new JsonObject();
        created.addProperty("ID", String.valueOf(store.newId()));
        created.addProperty("Repository", repository);
        created.addProperty("FolderID", root.isEmpty() ? "0" : root);
        created.addProperty("Name", name);
        created.addProperty("IsFolder", true);
        created.addProperty("Created", RestApi.now());
        store.array("documents").add(created);
        return item(store, created, false, 1);
    }

    static SoapApi.Result soap(Store store, String method, Map<String, String> p) {
        synchronized (store) {
            List<JsonObject> listed = list(store, method, p);
            if (listed != null) {
                return SoapApi.Result.items("NetworkItem", listed);
            }
            switch (method) {
                case "GetDestinationFolder":
                case "GetListingItem": {
                    JsonObject item = method.equals("GetDestinationFolder") ? destination(store, p) : null;
                    if (method.equals("GetListingItem")) {
                        JsonObject d = document(store, p.get("repository"), p.getOrDefault("documentID", p.get("folderID")));
                        item = d == null ? null : item(store, d, false, 1);
                    }
                    SoapApi.Result r = new SoapApi.Result();
                    if (item == null) {
                        r.nil = true;
                    } else {
                        Xml.children(r.xml, item, false);
                    }
                    return r;
                }
                case "GetDocumentFields": {
                    JsonObject d = document(store, p.get("repository"), p.get("documentID"));
                    List<JsonObject> fields = new ArrayList<>();
                    if (d != null) {
                        field(fields, "Title", Store.str(d, "Title").isEmpty() ? Store.str(d, "Name") : Store.str(d, "Title"));
                        field(fields, "Created", Store.str(d, "Created").isEmpty() ? Store.str(d, "Date") : Store.str(d, "Created"));
                        if (d.has("_fields")) {
                            for (Map.Entry<String, JsonElement> f : d.getAsJsonObject("_fields").entrySet()) {
                                field(fields, f.getKey(), Xml.text(f.getValue()));
                            }
                        }
                    }
                    return SoapApi.Result.items("DocumentField", fields);
                }
                case "GetDocumentHistory": {
                    JsonObject d = document(store, p.get("repository"), p.get("documentID"));
                    return SoapApi.Result.items("DocumentHistory", history(d));
                }
                default:
                    return null;
            }
        }
    }

    private static void field(List<JsonObject> fields, String name, String value) {
        JsonObject f = new JsonObject();
        f.addProperty("Name", name);
        f.addProperty("Value", value);
        fields.add(f);
    }

    static List<JsonObject> history(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        if (d != null && d.has("_history")) {
            for (JsonElement h : d.getAsJsonArray("_history")) {
                out.add(h.getAsJsonObject());
            }
        }
        return out;
    }

    static StubServer.Response rest(Store store, String method, StubServer.Request r) {
        synchronized (store) {
            List<JsonObject> listed = list(store, method, r.query);
            if (listed != null) {
                return RestApi.list("ArrayOfListing", "Listing", listed);
            }
            switch (method) {
                case "GetDestinationFolder": {
                    JsonObject item = destination(store, r.query);
                    return item == null ? StubServer.Response.status(404, "No such folder") : RestApi.record("Listing", item);
                }
                case "GetListingItem": {
                    JsonObject d = document(store, r.param("repository"), r.param("folderID"));
                    return d == null ? StubServer.Response.status(404, "No such item") : RestApi.record("Listing", item(store, d, false, 1));
                }
                case "GetDocumentHistory": {
                    List<JsonObject> h = history(document(store, r.param("repository"), r.param("documentID")));
                    return h.isEmpty() ? StubServer.Response.status(404, "No history") : RestApi.record("DocumentHistory", h.get(h.size() - 1));
                }
                case "GetPropertyFolder": {
                    JsonObject found = null;
                    for (JsonObject d : SoapApi.objects(store.array("documents"))) {
                        if (folder(d) && Store.str(d, "Repository").equals(repositoryId(store, r.param("repository")))
                                && Store.str(d, "_tenancyRef").equalsIgnoreCase(r.param("tenancyRef"))) {
                            found = d;
                        }
                    }
                    return found == null ? StubServer.Response.status(404, "No folder for the tenancy")
                            : RestApi.record("ListingItem", item(store, found, false, 1));
                }
                case "GetWisdomDirectoryListing": {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject d : SoapApi.objects(store.array("wisdomDocuments"))) {
                        if (Store.str(d, "CaseType").equals(r.param("caseType")) && Store.str(d, "CaseID").equals(r.param("caseId"))
                                && (r.param("itemId").isEmpty() || Store.str(d, "ParentID").equals(r.param("itemId")))) {
                            JsonObject item = new JsonObject();
                            // the app reads ID as a number for every item; text item ids have none
                            item.addProperty("ID", Store.str(d, "ItemID").matches("\\d+") ? Store.str(d, "ItemID") : "0");
                            item.addProperty("ItemId", Store.str(d, "ItemID"));
                            item.addProperty("Name", Store.str(d, "Name"));
                            item.addProperty("Title", Store.str(d, "Name"));
                            item.addProperty("Path", Store.str(d, "Name"));
                            item.addProperty("IsFolder", Store.str(d, "IsFolder").equals("true") ? "true" : "false");
                            item.addProperty("Date", Store.str(d, "Date"));
                            item.addProperty("Format", Store.str(d, "Format"));
                            out.add(item);
                        }
                    }
                    return RestApi.list("ArrayOfListingItem", "ListingItem", out);
                }
                default:
                    return null;
            }
        }
    }

    static JsonArray none() {
        return new JsonArray();
    }
}
