package uk.co.pelteza.mobile.documobile.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentCharge;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentStatement;
import uk.co.pelteza.mobile.documobile.ui.fragments.people.ArrearsFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.people.BalancesFragment;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleDetailsActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.rent.ArrearsArrangementActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.rent.ViewRentsActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/** The rent account tabs (balances and statement order), and arrears arrangements made and broken at the service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocodingService.class)
public class RentsTest {

    private People person;

    @Before
    public void signIn() throws Exception {
        PeopleStandIn.signIn();
        person = PeopleStandIn.person("PER001");
    }

    private static JsonArray arrangements() {
        Store store = StandIn.server().store();
        synchronized (store) {
            JsonObject rent = store.array("rentDetails").get(0).getAsJsonObject();
            return rent.has("RentArrangements>RentArrangement") ? rent.getAsJsonArray("RentArrangements>RentArrangement").deepCopy() : new JsonArray();
        }
    }

    /** Opens the person's details and their rent account from the sidebar; the rents screen's intent. */
    private Intent openRents() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeopleDetailsActivity.class)
                .putExtra("people", person).putExtra("peopleID", person.ID).putExtra("functionType", 6);
        PeopleDetailsActivity details = Robolectric.buildActivity(PeopleDetailsActivity.class, intent).setup().get();
        Intent rents = PeopleDetailsTest.sidebar(details, "12|");
        assertEquals(ViewRentsActivity.class.getName(), rents.getComponent().getClassName());
        return rents;
    }

    @Test
    public void theSidebarOpensTheRentAccountWithItsFourTabs() {
        Intent rents = openRents();
        RentDetails rentDetails = (RentDetails) rents.getSerializableExtra("rentDetails");
        assertEquals("TEN001-1", rentDetails.getSubAccounts().get(0).getAccountNumber());

        ViewRentsActivity activity = Robolectric.buildActivity(ViewRentsActivity.class, rents).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_rents_pager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        PeopleStandIn.until("arrears tab", () -> activity.getSupportFragmentManager().getFragments().size() >= 4);
    }

    @Test
    public void anArrangementWithoutAFirstPaymentDateStillOpensTheRentAccount() {
        JsonObject held = new JsonObject();
        held.addProperty("ArrangementID", "9001");
        held.addProperty("TenancyReference", "TEN001");
        held.addProperty("SubAccount", "TEN001-1");
        held.addProperty("ArrearsAmount", "120.50");
        held.addProperty("ArrearsStartDate", "");
        held.addProperty("ActionDate", "2024-05-07T00:00:00");
        held.addProperty("InstallmentAmount", "20.00");
        held.addProperty("ArrearsFrequency", "1");
        held.addProperty("PayMonthly", "true");
        held.addProperty("Broken", "false");
        Store store = StandIn.server().store();
        synchronized (store) {
            store.array("rentDetails").get(0).getAsJsonObject().getAsJsonArray("RentArrangements>RentArrangement").add(held);
        }
        try {
            Intent rents = openRents();
            RentDetails rentDetails = (RentDetails) rents.getSerializableExtra("rentDetails");
            assertEquals(1, rentDetails.getRentArrangements().size());
            assertNull(rentDetails.getRentArrangements().get(0).ArrearsStartDateFormatted);
        } finally {
            synchronized (store) {
                store.array("rentDetails").get(0).getAsJsonObject().getAsJsonArray("RentArrangements>RentArrangement").remove(held);
            }
        }
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void theRentAccountStillShowsItsTabsAndChangesAccountAfterTheScreenTurns() {
        JsonObject garage = new JsonObject();
        garage.addProperty("ID", "2");
        garage.addProperty("AccountNumber", "TEN001-2");
        garage.addProperty("Description", "Garage");
        garage.addProperty("Type", "GARAGE");
        garage.addProperty("CurrentBalance", "15.25");
        Store store = StandIn.server().store();
        synchronized (store) {
            store.array("rentDetails").get(0).getAsJsonObject().getAsJsonArray("SubAccounts>SubAccount").add(garage);
        }
        try {
            ActivityController<ViewRentsActivity> screen = Robolectric.buildActivity(ViewRentsActivity.class, openRents()).setup();
            screen.recreate();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ViewRentsActivity activity = screen.get();
            assertEquals("TEN001", ((TextView) activity.findViewById(R.id.txt_tenant_ref)).getText().toString());
            ExpandableListView charges = activity.findViewById(R.id.charges_list);
            assertEquals("Rent", ((RentCharge) charges.getExpandableListAdapter().getChild(0, 0)).getDescription());
            activity.findViewById(R.id.btn_acc_select).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(((TextView) activity.findViewById(R.id.txt_current_balance)).getText().toString().contains("15.25"));
        } finally {
            synchronized (store) {
                store.array("rentDetails").get(0).getAsJsonObject().getAsJsonArray("SubAccounts>SubAccount").remove(garage);
            }
        }
    }

    @Test
    public void theRentAccountTabsComeBackWhenTheAppIsRestored() {
        ActivityController<ViewRentsActivity> screen = Robolectric.buildActivity(ViewRentsActivity.class, openRents()).setup();
        ((ViewPager) screen.get().findViewById(R.id.view_rents_pager)).setCurrentItem(2);
        PeopleStandIn.until("balances tab", () -> balances(screen.get()) != null);
        Bundle saved = new Bundle();
        screen.saveInstanceState(saved);
        ViewRentsActivity restored = Robolectric.buildActivity(ViewRentsActivity.class, screen.getIntent()).setup(saved).get();
        PeopleStandIn.until("balances tab restored", () -> balances(restored) != null);
        assertEquals("Statements", balances(restored).getBalancesListView().getExpandableListAdapter().getGroup(0));
    }

    private static JsonObject statement(String subAccount, String date, String description) {
        JsonObject st = new JsonObject();
        st.addProperty("SubAccount", subAccount);
        st.addProperty("TransactionDate", date);
        st.addProperty("TransactionDesc", description);
        st.addProperty("TransactionAmount", "10.00");
        st.addProperty("AccountCode", "RENT");
        st.addProperty("Source", "System");
        st.addProperty("RunningBalance", "120.50");
        return st;
    }

    @Test
    public void theBalancesTabListsTheSubAccountsStatementsNewestFirst() {
        Store store = StandIn.server().store();
        synchronized (store) {
            JsonArray statements = store.array("rentDetails").get(0).getAsJsonObject().getAsJsonArray("RentStatements>RentStatement");
            statements.add(statement("TEN001-1", "2024-04-29T00:00:00", "Rent due (older)"));
            statements.add(statement("TEN001-1", "2024-05-13T00:00:00", "Rent due (newer)"));
            statements.add(statement("TEN001-9", "2024-05-20T00:00:00", "Another account"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeopleDetailsActivity.class)
                .putExtra("people", person).putExtra("peopleID", person.ID).putExtra("functionType", 6);
        PeopleDetailsActivity details = Robolectric.buildActivity(PeopleDetailsActivity.class, intent).setup().get();
        ViewRentsActivity activity = Robolectric.buildActivity(ViewRentsActivity.class, PeopleDetailsTest.sidebar(details, "12|")).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_rents_pager)).setCurrentItem(2);
        PeopleStandIn.until("balances tab", () -> balances(activity) != null);
        android.widget.ExpandableListAdapter list = balances(activity).getBalancesListView().getExpandableListAdapter();
        assertEquals("Statements", list.getGroup(0));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildrenCount(0); i++) {
            shown.add(((RentStatement) list.getChild(0, i)).getTransactionDesc());
        }
        assertEquals(java.util.Arrays.asList("Rent due (newer)", "Rent due", "Rent due (older)"), shown);
        assertEquals("Balances", list.getGroup(1));
        assertEquals(1, list.getChildrenCount(1));
    }

    private static BalancesFragment balances(ViewRentsActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BalancesFragment && f.getView() != null) {
                return (BalancesFragment) f;
            }
        }
        return null;
    }

    private static JsonObject arrangement(String id, boolean broken) {
        JsonObject held = new JsonObject();
        held.addProperty("ArrangementID", id);
        held.addProperty("TenancyReference", "TEN001");
        held.addProperty("SubAccount", "TEN001-1");
        held.addProperty("ArrearsAmount", "120.50");
        held.addProperty("ArrearsStartDate", "2024-05-13T00:00:00");
        held.addProperty("ActionDate", "2024-05-07T00:00:00");
        held.addProperty("InstallmentAmount", "20.00");
        held.addProperty("ArrearsFrequency", "1");
        held.addProperty("PayMonthly", "true");
        held.addProperty("Broken", String.valueOf(broken));
        return held;
    }

    /** The status of each arrangement row the arrears tab shows, top to bottom. */
    private static List<String> arrangementStatuses(ViewRentsActivity activity) {
        List<String> shown = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ArrearsFragment && f.getView() != null) {
                ExpandableListView list = ((ArrearsFragment) f).getArrearsListView();
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView status = list.getChildAt(i).findViewById(R.id.txt_arrangement_status);
                    if (status != null) {
                        shown.add(status.getText().toString());
                    }
                }
            }
        }
        return shown;
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void aCurrentArrangementListedAfterABrokenOneShowsAsCurrent() {
        JsonObject broken = arrangement("9001", true);
        JsonObject current = arrangement("9002", false);
        Store store = StandIn.server().store();
        synchronized (store) {
            JsonArray held = store.array("rentDetails").get(0).getAsJsonObject().getAsJsonArray("RentArrangements>RentArrangement");
            held.add(broken);
            held.add(current);
        }
        try {
            ViewRentsActivity activity = Robolectric.buildActivity(ViewRentsActivity.class, openRents()).setup().get();
            ((ViewPager) activity.findViewById(R.id.view_rents_pager)).setCurrentItem(3);
            PeopleStandIn.until("arrangements shown", () -> arrangementStatuses(activity).size() == 2);
            assertEquals(java.util.Arrays.asList(activity.getString(R.string.lbl_arrangement_broken),
                    activity.getString(R.string.lbl_arrangement_current)), arrangementStatuses(activity));
        } finally {
            synchronized (store) {
                JsonArray held = store.array("rentDetails").get(0).getAsJsonObject().getAsJsonArray("RentArrangements>RentArrangement");
                held.remove(broken);
                held.remove(current);
            }
        }
    }

    private ArrearsArrangementActivity newArrangement() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArrearsArrangementActivity.class)
                .putExtra("arrearsDate", new DateTime()).putExtra("subAccount", "TEN001-1")
                .putExtra("tenancyReference", "TEN001").putExtra("tenancyBalance", "120.50");
        return Robolectric.buildActivity(ArrearsArrangementActivity.class, intent).setup().get();
    }

    private static void confirm(ArrearsArrangementActivity activity, int button) {
        activity.findViewById(button).performClick();
        PeopleStandIn.until("confirmation", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void anArrangementIsMadeAndBrokenAtTheService() {
        ArrearsArrangementActivity activity = newArrangement();
        ((EditText) activity.findViewById(R.id.txt_arrears_amount)).setText("120.50");
        ((EditText) activity.findViewById(R.id.txt_instalment_amount)).setText("20.00");
        ((EditText) activity.findViewById(R.id.txt_first_payment_datetime)).setText(Shared.standardDate.print(new DateTime().plusDays(7)));
        ((EditText) activity.findViewById(R.id.txt_monthly_payment_day)).setText("1");
        confirm(activity, R.id.btn_add_arrears);
        PeopleStandIn.until("arrangement made", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonArray made = arrangements();
        assertEquals(1, made.size());
        assertEquals("120.50", made.get(0).getAsJsonObject().get("ArrearsAmount").getAsString());
        assertEquals("20.00", made.get(0).getAsJsonObject().get("InstallmentAmount").getAsString());

        ArrearsArrangementActivity again = newArrangement();
        confirm(again, R.id.btn_break_arrears);
        PeopleStandIn.until("arrangement broken", again::isFinishing);
        assertEquals(0, arrangements().size());
    }

    @Test
    public void anArrangementNeedsAmountsAnIntervalAndAFutureFirstPayment() {
        ArrearsArrangementActivity activity = newArrangement();
        ((EditText) activity.findViewById(R.id.txt_arrears_amount)).setText("");
        ((EditText) activity.findViewById(R.id.txt_instalment_amount)).setText("0");
        ((EditText) activity.findViewById(R.id.txt_first_payment_datetime)).setText(Shared.standardDate.print(new DateTime().minusDays(3)));
        ((EditText) activity.findViewById(R.id.txt_monthly_payment_day)).setText("");
        confirm(activity, R.id.btn_add_arrears);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MaterialDialog errors = (MaterialDialog) ShadowDialog.getLatestDialog();
        String message = errors.getContentView().getText().toString();
        assertTrue(message, message.contains("arrears amount") && message.contains("instalment amount")
                && message.contains("payment week interval"));
        assertTrue(message, message.contains(activity.getString(R.string.msg_first_payment_day_error)));
        assertFalse(activity.isFinishing());
        assertEquals(0, arrangements().size());
    }
}
