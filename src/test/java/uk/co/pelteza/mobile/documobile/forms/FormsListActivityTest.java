package uk.co.pelteza.mobile.documobile.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.field;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.names;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormsListActivity;

@RunWith(RobolectricTestRunner.class)
public class FormsListActivityTest {

    @Test
    public void theOnlineCatalogueListsTheServicesForms() {
        StandIn.signIn();
        FormsListActivity activity = FormsStandIn.list(9);
        ExpandableListView list = activity.findViewById(android.R.id.list);
        waitFor(() -> !names(list).isEmpty());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(names(list).toString(), names(list).contains("Property Inspection"));
        assertTrue(names(list).toString(), names(list).contains("Tenancy Visit"));
    }

    @Test
    public void anOpenedFormIsKeptAsIncompleteAndOneAddedToTheLibraryIsListedThereAndBothCanBeDeleted() {
        FormsStandIn.putForm("91", "911", "Meter Reading", field("9101", "911", "Text Input", "Reading"));
        Intent intent = FormsStandIn.openFromCatalogue("Meter Reading");
        FormActivity form = FormsStandIn.open(intent, 9101);

        // the bottom menu's "add to library"
        shadowOf(form).clickMenuItem(R.id.dialogFormMenuItem);
        waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("dialogForm") != null);
        DialogFragment sheet = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("dialogForm");
        // a plain form has no task to suspend and no endpoints
        assertEquals(View.GONE, sheet.getDialog().findViewById(R.id.suspend).getVisibility());
        assertEquals(View.GONE, sheet.getDialog().findViewById(R.id.endpoints).getVisibility());
        sheet.getDialog().findViewById(R.id.add_to_library).performClick();
        waitFor(() -> FormsStandIn.savedForms(form, "TEMPLATE_FORM", "Meter Reading") > 0);

        FormsListActivity library = FormsStandIn.list(7);
        ExpandableListView libraryList = library.findViewById(android.R.id.list);
        waitFor(() -> names(libraryList).contains("Meter Reading"));
        assertTrue(names(libraryList).toString(), names(libraryList).contains("Meter Reading"));
        delete(libraryList, "Meter Reading");
        assertEquals(0, FormsStandIn.savedForms(library, "TEMPLATE_FORM", "Meter Reading"));
        assertTrue(libraryList.getVisibility() == View.GONE || !names(libraryList).contains("Meter Reading"));

        // opening the form saved it as an incomplete form
        FormsListActivity incomplete = FormsStandIn.list(8);
        ExpandableListView incompleteList = incomplete.findViewById(android.R.id.list);
        List<Form> saved = new java.util.ArrayList<>();
        for (Form f : FormsStandIn.forms(incompleteList)) if (f.FormName.equals("Meter Reading")) saved.add(f);
        assertEquals(1, saved.size());
        String savedName = saved.get(0).SavedName;
        assertTrue(savedName, savedName.startsWith("Meter Reading_"));
        delete(incompleteList, "Meter Reading");
        assertEquals(0, FormsStandIn.savedForms(incomplete, savedName));
        assertTrue(incompleteList.getVisibility() == View.GONE || !names(incompleteList).contains("Meter Reading"));
    }

    /** Long-presses the named form in the list and confirms the delete dialog. */
    private static void delete(ExpandableListView list, String name) {
        android.widget.ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++)
            for (int c = 0; c < a.getChildrenCount(g); c++)
                if (name.equals(((Form) a.getChild(g, c)).FormName)) {
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.getOnItemLongClickListener().onItemLongClick(list, null, flat, 0);
                    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
                    dialog.getActionButton(DialogAction.POSITIVE).performClick();
                    waitFor(() -> true);
                    return;
                }
        throw new AssertionError(name + " not listed");
    }
}
