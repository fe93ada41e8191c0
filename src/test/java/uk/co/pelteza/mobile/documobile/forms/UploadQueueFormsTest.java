package uk.co.pelteza.mobile.documobile.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.waitFor;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.upload.UploadQueueActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;

/** The upload queue's forms tab: the service's status of each submitted form, reprocessing, and its history. */
@RunWith(RobolectricTestRunner.class)
public class UploadQueueFormsTest {

    @Test
    public void aSubmittedFormShowsTheServicesStatusAndAFailedOneCanBeReprocessed() {
        // a device with no forms submitted before (other tests in this JVM leave theirs in the store)
        io.realm.Realm.getDefaultInstance().executeTransaction(r -> r.delete(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class));
        Store.Upload upload = FormsStandIn.submitOneFieldForm("93", "Void Check", "Empty");
        String guid = upload.headers.getOrDefault("SubmissionId", upload.headers.get("submissionid"));
        assertNotNull(upload.headers.toString(), guid);
        // the back end then fails to process it: a later status in the submission's history
        Store store = StandIn.server().store();
        synchronized (store) {
            JsonObject failed = null;
            for (JsonElement e : store.array("submittedForms")) {
                if (guid.equals(e.getAsJsonObject().get("SubmissionId").getAsString())) failed = e.getAsJsonObject().deepCopy();
            }
            failed.addProperty("Id", 900001);
            failed.addProperty("Description", "Filing failed");
            failed.addProperty("StatusCode", "Error");
            failed.addProperty("ErrorCode", "RepositoryUnavailable");
            failed.addProperty("ErrorMessage", "The repository is unavailable");
            store.array("submittedForms").add(failed);
        }

        UploadQueueActivity activity = Robolectric.buildActivity(UploadQueueActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        waitFor(() -> text(activity, R.id.txt_status).equals("The repository is unavailable"));
        assertEquals("The repository is unavailable", text(activity, R.id.txt_status));
        View reprocess = row(activity).findViewById(R.id.reprocess);
        assertEquals(View.VISIBLE, reprocess.getVisibility());

        reprocess.performClick();
        waitFor(() -> text(activity, R.id.txt_status).equals("Form queued for processing again"));
        assertEquals("Form queued for processing again", text(activity, R.id.txt_status));
        assertEquals(View.GONE, row(activity).findViewById(R.id.reprocess).getVisibility());
        int statuses = 0;
        synchronized (store) {
            for (JsonElement e : store.array("submittedForms")) {
                if (guid.equals(e.getAsJsonObject().get("SubmissionId").getAsString())) statuses++;
            }
        }
        assertEquals(3, statuses);

        // the form's history from the service, on touching the form in the list
        touch(row(activity), row(activity).findViewById(R.id.txt_form_name));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.form_status_list) != null);
        ListView history = ShadowDialog.getLatestDialog().findViewById(R.id.form_status_list);
        assertEquals(3, history.getAdapter().getCount());
    }

    private static View row(UploadQueueActivity activity) {
        RecyclerView list = activity.findViewById(R.id.submitted_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txt_form_name);
            if (name != null && name.getText().toString().equals("Void Check")) return list.getChildAt(i);
        }
        return null;
    }

    /** A finger's tap on the middle of target, given to the list's row as the screen gives it. */
    private static void touch(View row, View target) {
        float x = target.getWidth() / 2f, y = target.getHeight() / 2f;
        for (View v = target; v != row; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(UploadQueueActivity activity, int id) {
        View row = row(activity);
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }
}
