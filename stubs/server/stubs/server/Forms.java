/*
 * Part of the back-end service stand-in (see StubServer): form submissions. SubmitForm (and
 * GetFormPreview, ReportRepair) take the application/zip the app posts (the form XML and its
 * attachments), check the FormZipSHA256 header against the body and the zip's XML, keep it, and
 * record a FormStatus history per SubmissionId that the history calls list (a form whose seed record has
 * _processingError gets that Error status after "Received", as when the back end fails to file it).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class Forms {
    private final Store store;

    Forms(Store store) {
        this.store = store;
    }

    static String sha256(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static StubServer.Response fault(int status, String reason) {
        StubServer.Response r = StubServer.Response.status(status, reason);
        r.headers.put("FaultReason", Base64.getEncoder().encodeToString(reason.getBytes(StandardCharsets.UTF_8)));
        return r;
    }

    /** The zip's entries (name → bytes), or null when the body is not a zip. */
    static Map<String, byte[]> unzip(byte[] body) {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    entries.put(entry.getName(), StubServer.readAll(zip));
                }
            }
        } catch (Exception e) {
            return null;
        }
        return entries.isEmpty() ? null : entries;
    }

    StubServer.Response submit(String method, Store.Device device, StubServer.Request r) throws Exception {
        String sha = r.header("FormZipSHA256");
        if (sha != null && !sha.equalsIgnoreCase(sha256(r.body))) {
            return fault(400, "The form's zip does not match its SHA-256");
        }
        Map<String, byte[]> entries = unzip(r.body);
        if (entries == null) {
            return fault(400, "The request is not a zip");
        }
        String xml = null;
        String xmlName = null;
        for (Map.Entry<String, byte[]> e : entries.entrySet()) {
            if (e.getKey().toLowerCase(Locale.ROOT).endsWith(".xml")) {
                xml = new String(e.getValue(), StandardCharsets.UTF_8);
                xmlName = e.getKey();
                break;
            }
        }
        if (xml == null) {
            return fault(400, "The zip holds no form XML");
        }
        try {
            Xml.parse(xml.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return fault(400, "The form XML is not well formed: " + e.getMessage());
        }
        Map<String, String> headers = new LinkedHashMap<>(r.headers);
        store.addUpload(method, headers, r.body);
        if (method.equals("GetFormPreview")) {
            return new StubServer.Response(200, "application/pdf", pdf("Preview of " + xmlName, xml));
        }
        String guid = r.header("SubmissionId") == null ? "" : r.header("SubmissionId");
        JsonObject status = new JsonObject();
        synchronized (store) {
            if (!guid.isEmpty() && !store.where("submittedForms", "SubmissionId", guid).isEmpty()) {
                status.addProperty("StatusCode", "Error");
                status.addProperty("ErrorCode", "AlreadyExists");
                status.addProperty("ErrorMessage", "The submission already exists");
                return RestApi.record("FormStatus", status);
            }
            status.addProperty("Id", store.newId());
            status.addProperty("SubmissionId", guid);
            status.addProperty("SubmittedFormId", store.newId());
            status.addProperty("Description", method.equals("ReportRepair") ? "Repair reported" : "Form received");
            status.addProperty("StatusCode", "Received");
            status.addProperty("ErrorCode", "");
            status.addProperty("ErrorMessage", "");
            status.addProperty("HistoryDateTime", RestApi.now());
            status.addProperty("_user", device.user);
            status.addProperty("_imei", device.imei);
            status.addProperty("_method", method);
            status.addProperty("_formVersionId", r.header("FormVersionID") == null ? "" : r.header("FormVersionID"));
            status.addProperty("_xml", xml);
            JsonArray files = new JsonArray();
            for (String name : entries.keySet()) {
                files.add(name);
            }
            status.add("_files", files);
            store.array("submittedForms").add(status);
            JsonObject form = store.first("forms", "FormVersionId", Store.str(status, "_formVersionId"));
            if (form != null && form.has("_processingError")) {
                // the back end then fails to process it: a later status in the submission's history
                JsonObject failed = status.deepCopy();
                failed.addProperty("Id", store.newId());
                failed.addProperty("StatusCode", "Error");
                for (Map.Entry<String, JsonElement> e : form.getAsJsonObject("_processingError").entrySet()) {
                    failed.add(e.getKey(), e.getValue());
                }
                store.array("submittedForms").add(failed);
            }
            if (method.equals("ReportRepair")) {
                reportRepair(xml, device, status);
            }
        }
        return RestApi.record("FormStatus", status);
    }

    /** ReportRepair: the repair the app's Repair.xml describes, added to the store's "repairs". */
    private void reportRepair(String xml, Store.Device device, JsonObject status) {
        try {
            org.w3c.dom.Element repair = Xml.parse(xml.getBytes(StandardCharsets.UTF_8)).getDocumentElement();
            JsonObject job = new JsonObject();
            String jobNo = "R" + store.newId();
            job.addProperty("JobNo", jobNo);
            job.addProperty("TenancyReference", repair.getAttribute("tenancyReference"));
            job.addProperty("PlaceRef", repair.getAttribute("placeReference"));
            String description = text(repair, "description");
            job.addProperty("Description", description);
            job.addProperty("ShortDescription", description.length() > 40 ? description.substring(0, 40) : description);
            job.addProperty("ContactTel", text(repair, "contactNumber"));
            job.addProperty("Access", text(repair, "preferredTime"));
            job.addProperty("ReportedBy", device.user);
            job.addProperty("DateLogged", RestApi.now());
            job.addProperty("JobStatus", "LOGGED");
            job.addProperty("JobStatusDescription", "Logged");
            job.addProperty("Completed", "false");
            store.array("repairs").add(job);
            status.addProperty("Description", "Repair " + jobNo + " reported");
        } catch (Exception e) {
            status.addProperty("Description", "Repair reported");
        }
    }

    private static String text(org.w3c.dom.Element parent, String name) {
        org.w3c.dom.Element child = Xml.firstChild(parent, name);
        return child == null ? "" : child.getTextContent();
    }

    /**
     * Status records of one submission (its whole history), or the user's submissions within the
     * period, each by its latest status (the app reads the first record of each submission).
     */
    List<JsonObject> history(Store.Device device, String guid, int periodInDays) {
        List<JsonObject> out = new ArrayList<>();
        String since = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - periodInDays * 86400000L));
        synchronized (store) {
            for (JsonElement e : store.array("submittedForms")) {
                JsonObject s = e.getAsJsonObject();
                boolean match = guid != null ? Store.str(s, "SubmissionId").equalsIgnoreCase(guid)
                        : Store.str(s, "_user").equalsIgnoreCase(device.user)
                        && Store.str(s, "HistoryDateTime").compareTo(since) >= 0;
                if (match) {
                    if (guid == null) {
                        out.removeIf(o -> Store.str(o, "SubmissionId").equalsIgnoreCase(Store.str(s, "SubmissionId")));
                    }
                    out.add(s);
                }
            }
        }
        return out;
    }

    JsonObject latestStatus(String guid) {
        synchronized (store) {
            List<JsonObject> all = store.where("submittedForms", "SubmissionId", guid);
            return all.isEmpty() ? null : all.get(all.size() - 1);
        }
    }

    /** ReprocessForm: a new "Reprocessed" entry in the submission's history. */
    JsonObject reprocess(String guid) {
        synchronized (store) {
            JsonObject last = latestStatus(guid);
            if (last == null) {
                return null;
            }
            JsonObject again = last.deepCopy();
            again.addProperty("Id", store.newId());
            again.addProperty("StatusCode", "Reprocessed");
            again.addProperty("Description", "Form queued for processing again");
            again.addProperty("ErrorCode", "");
            again.addProperty("ErrorMessage", "");
            again.addProperty("HistoryDateTime", RestApi.now());
            store.array("submittedForms").add(again);
            return again;
        }
    }

    /** A one-page PDF showing the title and the text's lines. */
    static byte[] pdf(String title, String text) {
        StringBuilder content = new StringBuilder("BT /F1 10 Tf 40 800 Td 12 TL (")
                .append(pdfText(title)).append(") Tj");
        int lines = 0;
        for (String line : text.replaceAll("><", ">\n<").split("\n")) {
            if (++lines > 60) {
                break;
            }
            content.append(" T* (").append(pdfText(line.length() > 110 ? line.substring(0, 110) : line)).append(") Tj");
        }
        content.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        byte[] bytes = pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }

    private static String pdfText(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') {
                out.append('\\');
            }
            out.append(c < 32 || c > 126 ? '?' : c);
        }
        return out.toString();
    }
}
