package uk.co.pelteza.mobile.documobile.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.GalleryActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormsListActivity;

/** For the forms tests: forms put into the service stand-in, the catalogue path to a form, bounded waits. */
final class FormsStandIn {

    private FormsStandIn() {
    }

    /** Idles the main looper until done holds (at most 30 s; the SOAP/REST calls run on their own threads). */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<Form> forms(ExpandableListView list) {
        List<Form> out = new ArrayList<>();
        ExpandableListAdapter a = list.getExpandableListAdapter();
        if (a == null) return out;
        for (int g = 0; g < a.getGroupCount(); g++)
            for (int c = 0; c < a.getChildrenCount(g); c++)
                out.add((Form) a.getChild(g, c));
        return out;
    }

    static List<String> names(ExpandableListView list) {
        List<String> out = new ArrayList<>();
        for (Form f : forms(list)) out.add(f.FormName);
        return out;
    }

    /** Taps the named form in the list and returns the intent the list starts FormActivity with. */
    static Intent tap(FormsListActivity activity, String name) {
        ExpandableListView view = activity.findViewById(android.R.id.list);
        waitFor(() -> names(view).contains(name));
        ExpandableListAdapter a = view.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++)
            for (int c = 0; c < a.getChildrenCount(g); c++)
                if (name.equals(((Form) a.getChild(g, c)).FormName)) {
                    view.expandGroup(g);
                    int flat = view.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    view.performItemClick(null, flat, 0);
                }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no form opened for " + name, started);
        return started;
    }

    static FormsListActivity list(int functionType) {
        // no maintain job open (other tests in this JVM may leave one in the static)
        uk.co.pelteza.mobile.documobile.utils.Shared.job = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormsListActivity.class).putExtra("functionType", functionType);
        return Robolectric.buildActivity(FormsListActivity.class, intent).setup().get();
    }

    /** Signs in and returns the intent the online catalogue (functionType 9) opens the named form with. */
    static Intent openFromCatalogue(String name) {
        StandIn.signIn();
        return tap(list(9), name);
    }

    /** A FormField record; more holds name, value pairs (a value "json:..." is put as JSON). */
    static JsonObject field(String id, String version, String type, String label, String... more) {
        JsonObject f = new JsonObject();
        f.addProperty("FieldId", id);
        f.addProperty("FormId", version);
        f.addProperty("FormPage", "1");
        f.addProperty("ElementType", type);
        f.addProperty("FieldLabel", label);
        f.addProperty("SegmentId", "1");
        f.addProperty("SegmentName", "Main");
        f.addProperty("SegmentUniqueGuid", "seg-" + version);
        f.addProperty("ControlGUID", "c-" + id);
        f.addProperty("Required", "false");
        f.addProperty("ReadOnly", "false");
        f.addProperty("Hidden", "false");
        f.addProperty("MinRows", "0");
        f.addProperty("MaxRows", "0");
        for (int i = 0; i + 1 < more.length; i += 2) {
            if (more[i + 1].startsWith("json:"))
                f.add(more[i], JsonParser.parseString(more[i + 1].substring(5)));
            else
                f.addProperty(more[i], more[i + 1]);
        }
        return f;
    }

    /** Puts a form (id, version, name) with the given fields into the stand-in's catalogue, replacing one of that version. */
    static JsonObject putForm(String formId, String version, String name, JsonObject... fields) {
        Store store = StandIn.server().store();
        JsonObject form = new JsonObject();
        form.addProperty("Category", "Tests");
        form.addProperty("DefaultRepository", "1");
        form.addProperty("DefaultRepositoryPath", "Tests");
        form.addProperty("FormCreatedDate", "2024-02-01T10:00:00");
        form.addProperty("FormDescription", name);
        form.addProperty("FormId", formId);
        form.addProperty("FormName", name);
        form.addProperty("FormVersionId", version);
        form.addProperty("FormVersion", "1");
        form.addProperty("IndexReference", "");
        form.addProperty("Repository", "1");
        form.addProperty("RepositoryPath", "Tests");
        form.addProperty("SubmissionType", "Repository");
        form.addProperty("FormType", "General");
        form.addProperty("HasStages", "false");
        form.addProperty("HasLocalEndpoints", "false");
        form.addProperty("IsPrePopulated", "false");
        form.addProperty("ExecuteWhenAnswerID", "0");
        form.addProperty("ExecuteWhenLogicalOperator", "0");
        JsonArray list = new JsonArray();
        for (JsonObject f : fields) {
            f.addProperty("FormName", name);
            list.add(f);
        }
        form.add("_fields", list);
        synchronized (store) {
            JsonArray forms = store.array("forms");
            for (int i = forms.size() - 1; i >= 0; i--)
                if (version.equals(forms.get(i).getAsJsonObject().get("FormVersionId").getAsString()))
                    forms.remove(i);
            forms.add(form);
        }
        return form;
    }

    /** The form XML in an upload's zip. */
    static String formXml(Store.Upload upload) {
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(upload.content))) {
            java.util.zip.ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                if (e.getName().toLowerCase().endsWith(".xml")) {
                    return new String(zip.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return "";
    }

    /** How many rows of the local forms table carry this SavedFormName and FormName. */
    static int savedForms(android.content.Context context, String savedFormName, String formName) {
        try (android.database.Cursor c = context.getContentResolver().query(uk.co.pelteza.mobile.documobile.data.Base.Forms.CONTENT_URI,
                new String[]{"_id"}, "SavedFormName=? AND FormName=?", new String[]{savedFormName, formName}, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    /** How many rows of the local forms table carry this SavedFormName. */
    static int savedForms(android.content.Context context, String savedFormName) {
        try (android.database.Cursor c = context.getContentResolver().query(uk.co.pelteza.mobile.documobile.data.Base.Forms.CONTENT_URI,
                new String[]{"_id"}, "SavedFormName=?", new String[]{savedFormName}, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    /**
     * Puts a one-field form in the catalogue, opens it from there, types the answer and submits it; returns
     * the upload the stand-in received.
     */
    static Store.Upload submitOneFieldForm(String formId, String name, String answer) {
        String version = formId + "1";
        String fieldId = formId + "01";
        putForm(formId, version, name, field(fieldId, version, "Text Input", "Answer"));
        Intent intent = openFromCatalogue(name);
        int id = Integer.parseInt(fieldId);
        uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity activity = open(intent, id);
        ((android.widget.EditText) activity.findViewById(id)).setText(answer);
        Store store = StandIn.server().store();
        int before = store.uploads().size();
        activity.findViewById(uk.co.pelteza.mobile.documobile.R.id.btn_submit).performClick();
        // sent, and the service's answer handled: the form has left the queue for the submitted forms
        waitFor(() -> store.uploads().size() > before && savedForms(activity, "SUBMITTED_FORM", name) == 0);
        assertNotNull("nothing submitted", store.uploads().size() > before ? store.uploads().get(before) : null);
        return store.uploads().get(before);
    }

    /** Submits the open form and returns the upload the stand-in received for it. */
    static Store.Upload submit(android.app.Activity activity) {
        Store store = StandIn.server().store();
        int before = store.uploads().size();
        activity.findViewById(uk.co.pelteza.mobile.documobile.R.id.btn_submit).performClick();
        waitFor(() -> store.uploads().size() > before);
        assertNotNull("nothing sent" + StandIn.shown(), store.uploads().size() > before ? store.uploads().get(before) : null);
        return store.uploads().get(before);
    }

    /** The text of the view with this id, "" when it is not on screen. */
    static String text(android.app.Activity activity, int id) {
        android.widget.TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The names of the entries in an upload's zip. */
    static List<String> entries(Store.Upload upload) {
        List<String> names = new ArrayList<>();
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(upload.content))) {
            java.util.zip.ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                names.add(e.getName().substring(e.getName().lastIndexOf('/') + 1));
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return names;
    }

    /**
     * Starts the form screen with the list's intent and waits until the form is loaded: its fields on
     * screen, its tokens applied and the first auto-save done (its progress dialog gone).
     */
    static uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity open(Intent intent, int fieldId) {
        uk.co.pelteza.mobile.documobile.data.model.forms.Form form =
                (uk.co.pelteza.mobile.documobile.data.model.forms.Form) intent.getSerializableExtra("onTouchedForm");
        int savedBefore = autoSaved(RuntimeEnvironment.getApplication(), form.FormName);
        uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity activity = Robolectric
                .buildActivity(uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(fieldId) != null && autoSaved(activity, form.FormName) > savedBefore && !progressShowing());
        return activity;
    }

    /**
     * The camera writes a small photo where the app asked it to (the descriptor stays open: closing one fails on this
     * host's JVM).
     */
    static void photo(android.app.Activity activity, Intent camera) throws Exception {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ParcelFileDescriptor file = activity.getContentResolver().openFileDescriptor(output, "w");
        try (OutputStream out = new FileOutputStream(file.getFileDescriptor())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The box's capture button starts the camera, whose photo goes back to the activity. */
    static void takePhoto(android.app.Activity activity, android.view.ViewGroup box) throws Exception {
        box.findViewWithTag(104).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        photo(activity, camera);
        shadowOf(activity).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the image size question with the size at position. */
    static void pickSize(int position) {
        RecyclerView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        list.measure(800, 800);
        list.layout(0, 0, 800, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** In the gallery the host started, every photo is selected and deleted; the gallery's answer goes back. */
    static void deleteAllInGallery(android.app.Activity host, Intent started) {
        assertEquals(GalleryActivity.class.getName(), started.getComponent().getClassName());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started).setup().get();
        shadowOf(gallery).clickMenuItem(R.id.select_all);
        shadowOf(gallery).clickMenuItem(R.id.delete);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> shadowOf(gallery).getResultIntent() != null);
        shadowOf(host).receiveResult(started, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many auto-saved copies of the form the local forms table holds. */
    private static int autoSaved(android.content.Context context, String formName) {
        try (android.database.Cursor c = context.getContentResolver().query(uk.co.pelteza.mobile.documobile.data.Base.Forms.CONTENT_URI,
                new String[]{"_id"}, "FormName=? AND SavedFormName LIKE ?", new String[]{formName, formName + "_%"}, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    private static boolean progressShowing() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d instanceof android.app.ProgressDialog && d.isShowing();
    }
}
