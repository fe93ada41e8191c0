/*
 * Part of the back-end service stand-in (see StubServer): the REST document calls. Downloads
 * stream a stored document from the asked offset (GetDocument with Convert: true sends it as PDF); uploads are kept (Store.uploads) and added to
 * the lists the listings read, so they appear in later listings and downloads.
 *   "documents":      {ID, Repository, FolderID, Name, ... "_file"/"_content"}   GetDocument, StoreDocument*
 *   "shareFiles":     {Path, Name, ...}                                      GetShareDocument, StoreShareDocument
 *   "wisdomDocuments": {CaseType, CaseID, ItemID, ...}                       GetWisdomDocument
 *   "annotations":    {AnnotationID, DocumentID, Title, Private, ...}       GetDocumentAnnotation, SaveDocumentAnnotation
 *   "attachments":    {Source, ...}                                          GetAttachment
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

final class Documents {
    private Documents() {
    }

    private static String at(List<String> segments, int i) {
        return i < segments.size() ? segments.get(i) : "";
    }

    private static StubServer.Response stream(Store store, JsonObject record, String offset) throws Exception {
        if (record == null) {
            return StubServer.Response.status(404, "No such document");
        }
        byte[] content = store.content(record);
        if (content == null) {
            return StubServer.Response.status(404, "The document has no content");
        }
        int from = Math.max(0, Math.min(content.length, RestApi.parseInt(offset, 0)));
        String name = Store.str(record, "Name");
        StubServer.Response r = new StubServer.Response(200, "application/octet-stream", Arrays.copyOfRange(content, from, content.length));
        if (!name.isEmpty()) {
            r.headers.put("Content-Disposition", "attachment; filename=\"" + name + "\"");
        }
        return r;
    }

    /** Keeps an upload as a new record of the list, its bytes as the record's blob. */
    private static JsonObject keep(Store store, String kind, String list, JsonObject record, StubServer.Request r) {
        synchronized (store) {
            String id = String.valueOf(store.newId());
            record.addProperty("ID", id);
            record.addProperty("Created", RestApi.now());
            record.addProperty("Size", r.body.length);
            record.addProperty("_blob", kind + ":" + id);
            store.putBlob(kind + ":" + id, r.body);
            store.addUpload(kind, new LinkedHashMap<>(r.headers), r.body);
            store.array(list).add(record);
            return record;
        }
    }

    static StubServer.Response rest(Store store, String method, Store.Device device, StubServer.Request r,
                                    List<String> seg) throws Exception {
        switch (method) {
            case "GetDocument": {
                String id = r.query.containsKey("documentID") ? r.query.get("documentID") : at(seg, 2);
                String offset = r.query.containsKey("startPosition") ? r.query.get("startPosition") : at(seg, 3);
                JsonObject doc = store.first("documents", "ID", id);
                if (doc != null && r.header("Repository") != null && !r.header("Repository").isEmpty()
                        && !Store.str(doc, "Repository").isEmpty() && !Store.str(doc, "Repository").equals(Listings.repositoryId(store, r.header("Repository")))) {
                    doc = null;
                }
                String name = doc == null ? "" : Store.str(doc, "Name");
                if (doc != null && "true".equalsIgnoreCase(r.header("Convert")) && !name.toLowerCase().endsWith(".pdf")
                        && store.content(doc) != null) {
                    // asked for as PDF (the app shows office and text documents converted)
                    byte[] pdf = Forms.pdf(name, new String(store.content(doc), java.nio.charset.StandardCharsets.UTF_8));
                    int from = Math.max(0, Math.min(pdf.length, RestApi.parseInt(offset, 0)));
                    return new StubServer.Response(200, "application/pdf", Arrays.copyOfRange(pdf, from, pdf.length));
                }
                return stream(store, doc, offset);
            }
            case "GetShareDocument":
                return stream(store, store.first("shareFiles", "Path", r.header("Path")), at(seg, 2));
            case "GetWisdomDocument": {
                JsonObject found = null;
                for (JsonObject d : store.where("wisdomDocuments", "ItemID", at(seg, 4))) {
                    if (Store.str(d, "CaseID").equals(at(seg, 3))) {
                        found = d;
                    }
                }
                return stream(store, found, at(seg, 5));
            }
            case "GetDocumentAnnotation":
                return stream(store, store.first("annotations", "AnnotationID", at(seg, 2)), "0");
            case "GetAttachment":
                return stream(store, store.first("attachments", "Source", r.param("source").isEmpty() ? at(seg, 2) : r.param("source")), "0");
            case "StoreDocument":
            case "StoreDocumentAccelerator": {
                JsonObject doc = new JsonObject();
                doc.addProperty("Repository", Listings.repositoryId(store, r.header("Repository")));
                doc.addProperty("FolderID", r.header("FolderID"));
                doc.addProperty("Name", r.header("Filename"));
                doc.addProperty("IndexInfo", r.header("IndexInfo"));
                doc.addProperty("IsFolder", false);
                doc.addProperty("_by", device.user);
                return RestApi.string(Store.str(keep(store, method, "documents", doc, r), "ID"));
            }
            case "StoreShareDocument": {
                JsonObject doc = new JsonObject();
                String folder = r.header("Path") == null ? "" : r.header("Path");
                doc.addProperty("Folder", folder);
                doc.addProperty("Name", r.header("Filename"));
                doc.addProperty("Path", folder.endsWith("\\") || folder.endsWith("/") ? folder + r.header("Filename") : folder + "\\" + r.header("Filename"));
                doc.addProperty("IsFolder", false);
                return RestApi.string(Store.str(keep(store, method, "shareFiles", doc, r), "ID"));
            }
            case "SaveDocumentAnnotation": {
                JsonObject a = new JsonObject();
                a.addProperty("AnnotationID", r.header("DocAnnotationID"));
                a.addProperty("DocumentID", r.header("DocumentID"));
                a.addProperty("Title", r.header("Title"));
                a.addProperty("Private", r.header("Private"));
                return RestApi.string(Store.str(keep(store, method, "annotations", a, r), "ID"));
            }
            case "ConvertDocument": {
                store.addUpload(method, new LinkedHashMap<>(r.headers), r.body);
                return new StubServer.Response(200, "application/pdf",
                        Forms.pdf("Converted " + r.header("Filename"), r.body.length + " bytes received"));
            }
            case "SendDeviceLog": {
                String sha = r.header("FormZipSHA256");
                if (sha != null && !sha.equalsIgnoreCase(Forms.sha256(r.body))) {
                    return StubServer.Response.status(400, "The log zip does not match its SHA-256");
                }
                if (Forms.unzip(r.body) == null) {
                    return StubServer.Response.status(400, "The log upload is not a zip");
                }
                store.addUpload(method, new LinkedHashMap<>(r.headers), r.body);
                JsonObject status = new JsonObject();
                status.addProperty("StatusCode", "Received");
                status.addProperty("Description", "Device log received");
                return RestApi.record("FormStatus", status);
            }
            default:
                return StubServer.Response.status(404, "The service has no method " + method);
        }
    }
}
