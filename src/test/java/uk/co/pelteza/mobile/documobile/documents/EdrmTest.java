package uk.co.pelteza.mobile.documobile.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.widget.EditText;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities.EdrmMainActivity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.EdrmEntityDetailsFragment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.EdrmFilesFragment;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/** EDRM sign-in (with its re-authentication rule), browsing and searching entities and documents. */
@RunWith(RobolectricTestRunner.class)
public class EdrmTest {

    @Before
    public void signIn() {
        StandIn.signIn();
        Screens.edrmFromConfig();
        PrefsHelper.setAccessTokenEdrm("");
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static EdrmMainActivity signedInEdrm() {
        EdrmMainActivity activity = Robolectric.buildActivity(EdrmMainActivity.class).setup().get();
        Screens.until("token", () -> PrefsHelper.getAccessTokenEdrm().startsWith("Bearer "));
        Screens.until("files", () -> find(activity.getSupportFragmentManager(), EdrmFilesFragment.class) != null
                && find(activity.getSupportFragmentManager(), EdrmFilesFragment.class).getView() != null);
        return activity;
    }

    static void search(EdrmMainActivity activity, String text) {
        EdrmFilesFragment files = find(activity.getSupportFragmentManager(), EdrmFilesFragment.class);
        ((androidx.appcompat.widget.SearchView) files.getView().findViewById(R.id.edrm_search_view)).setQuery(text, true);
    }

    @Test
    public void signInThenSearchEntitiesAndOpenOneWithItsDocuments() {
        EdrmMainActivity activity = signedInEdrm();
        View root = activity.getWindow().getDecorView();
        search(activity, "High");
        Screens.until("entity found", () -> Screens.withText(root, "1 High Street") != null);
        assertNull(Screens.withText(root, "Alex Taylor"));

        Screens.tap(root, "1 High Street");
        Screens.until("entity details", () -> find(activity.getSupportFragmentManager(), EdrmEntityDetailsFragment.class) != null);
        Screens.until("its document", () -> Screens.withText(root, "Gas certificate 2024") != null);

        // the tag filter offers the entity type's tag its document carries; switching it off hides the document
        EdrmEntityDetailsFragment details = find(activity.getSupportFragmentManager(), EdrmEntityDetailsFragment.class);
        RecyclerView documents = details.getView().findViewById(R.id.document_list);
        Screens.until("its tag", () -> Screens.withText(root, "Gas") != null);
        Screens.tap(root, "Gas");
        Screens.until("tag switched off", () -> rows(documents) == 0);
        Screens.tap(root, "Gas");
        Screens.until("tag switched on", () -> rows(documents) == 1);

        // the structure tree of the entity's documents; its node narrows the list, then the filter box within it
        details.getView().findViewById(R.id.btn_nodes).performClick();
        Screens.until("structure tree", () -> find(activity.getSupportFragmentManager(),
                uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.NodeFragment.class) != null
                && Screens.withText(root, "Housing(1)") != null);
        Screens.tap(root, "Inspections(1)");
        androidx.appcompat.widget.SearchView filter = details.getView().findViewById(R.id.edrm_search_view);
        filter.setQuery("zzz", false);
        Screens.until("filtered", () -> rows(documents) == 0);
        filter.setQuery("", false);
        Screens.until("filter cleared", () -> rows(documents) == 1);

        // content search within the entity's documents
        uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.EdrmEntityParentFragment parent =
                find(activity.getSupportFragmentManager(), uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.EdrmEntityParentFragment.class);
        ((android.widget.Spinner) parent.getView().findViewById(R.id.spinner_entity_types)).setSelection(1);
        Screens.until("content search", () -> find(activity.getSupportFragmentManager(),
                uk.co.pelteza.mobile.documobile.agile.EdrmDocumentListFragment.class) != null);
        View contents = find(activity.getSupportFragmentManager(), uk.co.pelteza.mobile.documobile.agile.EdrmDocumentListFragment.class).getView();
        contents.findViewById(R.id.btn_documents).performClick();
        Screens.settle();
        ((androidx.appcompat.widget.SearchView) contents.findViewById(R.id.edrm_search_view)).setQuery("safety", true);
        Screens.until("found by its text", () -> rows(contents.findViewById(R.id.document_list)) == 1);
    }

    @Test
    public void thePropertySidebarFindsThePropertysEntityByItsReference() {
        android.content.Intent fromSidebar = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                EdrmMainActivity.class).putExtra(EdrmMainActivity.KEY_PROPERTY_REF, "PROP001");
        EdrmMainActivity activity = Robolectric.buildActivity(EdrmMainActivity.class, fromSidebar).setup().get();
        Screens.until("files", () -> find(activity.getSupportFragmentManager(), EdrmFilesFragment.class) != null
                && find(activity.getSupportFragmentManager(), EdrmFilesFragment.class).getView() != null);
        search(activity, "PROP001");
        Screens.until("entity found", () -> Screens.withText(activity.getWindow().getDecorView(), "1 High Street") != null);
    }

    @Test
    public void documentSearchFindsByTitle() {
        EdrmMainActivity activity = signedInEdrm();
        View root = activity.getWindow().getDecorView();
        EdrmFilesFragment files = find(activity.getSupportFragmentManager(), EdrmFilesFragment.class);
        files.getView().findViewById(R.id.btn_documents).performClick();
        search(activity, "gas");
        Screens.until("document found", () -> Screens.withText(root, "Gas certificate 2024") != null);
    }

    @Test
    public void anExpiredTokenIsRenewedWithoutAsking() {
        PrefsHelper.setAccessTokenEdrm("Bearer expired");
        EdrmMainActivity activity = Robolectric.buildActivity(EdrmMainActivity.class).setup().get();
        Screens.until("token renewed", () -> PrefsHelper.getAccessTokenEdrm().startsWith("Bearer ")
                && !PrefsHelper.getAccessTokenEdrm().equals("Bearer expired"));
        View root = activity.getWindow().getDecorView();
        // the entity types the refused call asked for come with the new token
        Screens.until("entity types", () -> {
            android.widget.Spinner types = find(activity.getSupportFragmentManager(), EdrmFilesFragment.class).getView().findViewById(R.id.spinner_entity_types);
            return types.getAdapter() != null && types.getAdapter().getCount() == 3;
        });
        search(activity, "Alex");
        Screens.until("entity found with the new token", () -> Screens.withText(root, "Alex Taylor") != null);
        assertFalse(loginDialogShown());
    }

    @Test
    public void threeSilentRetriesThenTheLoginDialogAsks() {
        EdrmMainActivity activity = signedInEdrm();
        View root = activity.getWindow().getDecorView();
        // The token lapses and the password kept on the device no longer works at the EDRM service.
        PrefsHelper.setAccessTokenEdrm("Bearer expired");
        PrefsHelper.setPassword(Shared.cryptString("not-the-password", 0));
        search(activity, "High");
        Screens.until("login dialog", EdrmTest::loginDialogShown);
        // the retries leave no loading or error message behind the dialog
        assertEquals(0, showing(android.app.ProgressDialog.class));
        assertEquals(1, showing(MaterialDialog.class));
        // a search refused once the retries are spent (one in flight as the dialog opens) asks again
        search(activity, "High");
        Screens.until("asked again", () -> showing(MaterialDialog.class) == 2);

        MaterialDialog login = loginDialog();
        ((EditText) login.getCustomView().findViewById(R.id.username)).setText(StandIn.USER);
        ((EditText) login.getCustomView().findViewById(R.id.password)).setText(StandIn.PASSWORD);
        login.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.until("signed in from the dialog", () -> PrefsHelper.getAccessTokenEdrm().startsWith("Bearer ")
                && !PrefsHelper.getAccessTokenEdrm().equals("Bearer expired"));
        // the refused search runs again with the new token
        Screens.until("entity found", () -> Screens.withText(root, "1 High Street") != null);
    }

    static int showing(Class<? extends Dialog> type) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += type.isInstance(d) && d.isShowing() ? 1 : 0;
        }
        return n;
    }

    /** The EDRM login dialog, when one is showing. */
    static MaterialDialog loginDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MaterialDialog && d.isShowing() && ((MaterialDialog) d).getCustomView() != null
                    && ((MaterialDialog) d).getCustomView().findViewById(R.id.password) != null) {
                return (MaterialDialog) d;
            }
        }
        return null;
    }

    static boolean loginDialogShown() {
        return loginDialog() != null;
    }
}
