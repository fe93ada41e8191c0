package uk.co.pelteza.mobile.documobile.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.PropertyDetailsActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.repairs.AttachmentsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.repairs.RepairDetailsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.repairs.RepairsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.repairs.ReportRepairActivity;

/** Repairs of a person or property with their details, and reporting a repair with attachments. */
@RunWith(RobolectricTestRunner.class)
public class RepairsTest {

    private People person;

    @Before
    public void signIn() throws Exception {
        PeopleStandIn.signIn();
        person = PeopleStandIn.person("PER001");
    }

    private RepairsActivity personRepairs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairsActivity.class)
                .putExtra("people", person).putExtra("peopleID", 0L).putExtra("functionType", 6);
        RepairsActivity activity = Robolectric.buildActivity(RepairsActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.repairs_list);
        PeopleStandIn.until("repairs", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return activity;
    }

    @Test
    public void aPersonsRepairsOpenWithTheirWorkItemsAndNotes() {
        RepairsActivity activity = personRepairs();
        ListView list = activity.findViewById(R.id.repairs_list);
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RepairDetailsActivity.class.getName(), next.getComponent().getClassName());
        Repairs repair = (Repairs) next.getSerializableExtra("repair");
        assertEquals("R1001", repair.JobNo);
        assertEquals(1, repair.getRepairJobSorItemList().size());
        assertEquals(1, repair.getRepairJobNoteList().size());
        RepairDetailsActivity details = Robolectric.buildActivity(RepairDetailsActivity.class, next).setup().get();
        assertEquals("R1001", ((TextView) details.findViewById(R.id.txt_repair_job_number)).getText().toString());
    }

    @Test
    public void clearingTheSearchShowsEveryRepairAgain() {
        RepairsActivity activity = personRepairs();
        ListView list = activity.findViewById(R.id.repairs_list);
        int all = list.getAdapter().getCount();
        SearchView search = activity.findViewById(R.id.search_view);
        search.setQuery("zzz", false);
        PeopleStandIn.until("no repair matching", () -> list.getAdapter().getCount() == 0);
        search.setQuery("", false);
        PeopleStandIn.until("every repair again", () -> list.getAdapter().getCount() == all);
    }

    @Test
    public void aRepairShowsItsContractorWithTheContactInBrackets() {
        Store store = StandIn.server().store();
        synchronized (store) {
            store.array("repairs").get(0).getAsJsonObject().addProperty("ContractorContactName", "Pat Lee");
        }
        RepairsActivity activity = personRepairs();
        shadowOf((ListView) activity.findViewById(R.id.repairs_list)).performItemClick(0);
        RepairDetailsActivity details = Robolectric.buildActivity(RepairDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("C01 (Pat Lee)", ((TextView) details.findViewById(R.id.txt_repair_contractor)).getText().toString());
    }

    @Test
    public void aPropertysSidebarListsItsRepairs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertyDetailsActivity.class)
                .putExtra("property", PeopleStandIn.property("PROP001")).putExtra("propertyID", 0L).putExtra("functionType", 11);
        PropertyDetailsActivity details = Robolectric.buildActivity(PropertyDetailsActivity.class, intent).setup().get();
        PeopleStandIn.until("repairs loaded", () -> PropertyDetailsActivity.repairs != null && !PropertyDetailsActivity.repairs.isEmpty());
        Intent repairs = PeopleDetailsTest.sidebar(details, "8|");
        assertEquals(RepairsActivity.class.getName(), repairs.getComponent().getClassName());
        RepairsActivity list = Robolectric.buildActivity(RepairsActivity.class, repairs).setup().get();
        ListView rows = list.findViewById(R.id.repairs_list);
        assertEquals(PropertyDetailsActivity.repairs.size(), rows.getAdapter().getCount());
        assertEquals("R1001", ((Repairs) rows.getAdapter().getItem(0)).JobNo);
    }

    @Test
    public void aReportedRepairReachesTheServiceWithItsPhoto() throws Exception {
        RepairsActivity repairs = personRepairs();
        repairs.onOptionsItemSelected(new RoboMenuItem(1));
        Intent report = shadowOf(repairs).getNextStartedActivity();
        assertEquals(ReportRepairActivity.class.getName(), report.getComponent().getClassName());
        ReportRepairActivity activity = Robolectric.buildActivity(ReportRepairActivity.class, report).setup().get();

        // Attachments: a photo taken with the camera, which writes it where the app asked.
        activity.findViewById(R.id.txt_attachments).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AttachmentsActivity.class.getName(), pick.getComponent().getClassName());
        AttachmentsActivity attachments = Robolectric.buildActivity(AttachmentsActivity.class, pick).setup().get();
        attachments.findViewById(R.id.btn_add).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MaterialDialog options = (MaterialDialog) ShadowDialog.getLatestDialog();
        options.getRecyclerView().findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent camera = shadowOf(attachments).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(output.getPath());
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(attachments).receiveResult(camera, Activity.RESULT_OK, null);
        attachments.onBackPressed();
        shadowOf(activity).receiveResult(pick, shadowOf(attachments).getResultCode(), shadowOf(attachments).getResultIntent());
        assertEquals("1 Attachments", ((TextView) activity.findViewById(R.id.txt_attachments)).getText().toString());

        ((EditText) activity.findViewById(R.id.txt_description)).setText("Broken window latch");
        ((EditText) activity.findViewById(R.id.txt_contact_no)).setText("07700900001");
        int uploads = StandIn.server().store().uploads().size();
        activity.onOptionsItemSelected(new RoboMenuItem(1));
        PeopleStandIn.until("report", () -> ((EditText) activity.findViewById(R.id.txt_description)).getText().length() == 0);
        List<Store.Upload> all = StandIn.server().store().uploads();
        assertEquals(uploads + 1, all.size());
        Store.Upload upload = all.get(all.size() - 1);
        assertEquals("ReportRepair", upload.kind);
        List<String> names = new ArrayList<>();
        String xml = null;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(upload.content))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                names.add(e.getName());
                if (e.getName().equals("Repair.xml")) {
                    xml = new String(zip.readAllBytes(), "UTF-8");
                }
            }
        }
        assertTrue(names.toString(), names.contains(photo.getName()) && names.contains("Repair.xml"));
        assertTrue(xml, xml.contains("tenancyReference=\"TEN001\"") && xml.contains("Broken window latch"));
        boolean logged = false;
        Store store = StandIn.server().store();
        synchronized (store) {
            for (com.google.gson.JsonElement e : store.array("repairs")) {
                logged |= e.getAsJsonObject().get("Description").getAsString().equals("Broken window latch");
            }
        }
        assertTrue(logged);
    }
}
