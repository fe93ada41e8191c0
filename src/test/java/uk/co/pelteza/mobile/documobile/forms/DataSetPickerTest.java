package uk.co.pelteza.mobile.documobile.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.text;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import uk.co.pelteza.mobile.documobile.mvp.presenter.DatasetPresenter;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.DataSetActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * The dataset picker: a DataSet field and a table's dataset column answered from a row of the dataset the service
 * sends (GetDataSets).
 */
@RunWith(RobolectricTestRunner.class)
public class DataSetPickerTest {

    @Test
    public void aDatasetFieldIsAnsweredFromThePickedRow() {
        StandIn.signIn();
        Context app = RuntimeEnvironment.getApplication();
        // the datasets downloaded as the settings screen downloads them
        DatasetPresenter datasets = DatasetPresenter.getInstance();
        datasets.setContext(app);
        datasets.getDatasets();
        waitFor(() -> PrefsHelper.isDatasetDataLoaded());
        assertTrue(new File(app.getFilesDir(), "Datasets/dataset-1.db").exists());

        // Repair Order (seed): the repair (5001) from dataset 1 of the schedule of rates
        Intent intent = FormsStandIn.openFromCatalogue("Repair Order");
        FormActivity activity = FormsStandIn.open(intent, 5001);

        // the field's search button opens the picker
        Intent pick = null;
        for (View button : clickables((ViewGroup) activity.findViewById(5001).getParent())) {
            button.performClick();
            pick = shadowOf(activity).getNextStartedActivity();
            if (pick != null && pick.getComponent() != null && pick.getComponent().getClassName().equals(DataSetActivity.class.getName())) break;
            pick = null;
        }
        assertNotNull(pick);
        // the picker turns before the search: the search and the pick work as before
        pickRow(activity, pick, "sink", true);
        assertEquals("Clear blocked sink", text(activity, 5001));

        // the table's dataset column, in the row dialog its ADD button opens
        activity.findViewById(5005).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog row = (MaterialDialog) ShadowDialog.getLatestDialog();
        row.getView().findViewById(5003).performClick();
        pickRow(activity, shadowOf(activity).getNextStartedActivity(), "door", false);
        assertEquals("Ease and adjust door", ((TextView) row.getView().findViewById(5003)).getText().toString());
        row.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String xml = FormsStandIn.formXml(FormsStandIn.submit(activity));
        assertTrue(xml, xml.matches("(?s).*<row rowID=\"0\">\\s*<field id=\"5003\".*<answerText>CA001</answerText>.*"));
    }

    /**
     * Searches the picker the intent starts, picks its one result and hands it back to the form; with turn, the
     * picker's screen is recreated (turned) once its dataset is open.
     */
    private static void pickRow(FormActivity activity, Intent pick, String search, boolean turn) {
        ActivityController<DataSetActivity> screen = Robolectric.buildActivity(DataSetActivity.class, pick).setup();
        shadowOf(Looper.getMainLooper()).idle();
        if (turn) {
            waitFor(() -> pages(screen.get()) != null);
            screen.recreate();
            waitFor(() -> pages(screen.get()) != null);
        }
        DataSetActivity picker = screen.get();
        picker.onQueryTextSubmit(search);
        waitFor(() -> results(picker) != null && results(picker).getAdapter() != null && results(picker).getAdapter().getCount() > 0);
        ListView list = results(picker);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static androidx.viewpager.widget.PagerAdapter pages(DataSetActivity picker) {
        return ((androidx.viewpager.widget.ViewPager) picker.findViewById(uk.co.pelteza.mobile.documobile.R.id.view_pager)).getAdapter();
    }

    private static ListView results(DataSetActivity picker) {
        return picker.findViewById(uk.co.pelteza.mobile.documobile.R.id.listview);
    }

    private static java.util.List<View> clickables(ViewGroup root) {
        java.util.List<View> out = new java.util.ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child.hasOnClickListeners()) out.add(child);
            if (child instanceof ViewGroup) out.addAll(clickables((ViewGroup) child));
        }
        return out;
    }
}
