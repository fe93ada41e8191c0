package uk.co.pelteza.mobile.documobile.documents;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.Menu;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.FavouritesActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryGridActivity;

/** Favourite folders: kept from a folder, listed (folders only), opened, deleted. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Before
    public void signIn() {
        StandIn.signIn();
        RuntimeEnvironment.getApplication().getContentResolver().delete(Base.DirectoryListing.CONTENT_URI, null, null);
    }

    @Test
    public void aFolderKeptAsFavouriteIsListedOnceOpensAndCanBeDeletedWhileLibraryDocumentsAreNotListed() {
        Intent folder = new Intent(RuntimeEnvironment.getApplication(), BrowseRepositoryGridActivity.class)
                .putExtra("Name", "Housing Documents").putExtra("repository", "Housing").putExtra("ID", 5000)
                .putExtra("Title", "Inspections").putExtra("Path", "Inspections").putExtra("functionType", 0).putExtra("isRoot", false);
        BrowseRepositoryGridActivity grid = RepositoryTest.open(folder);
        shadowOf(grid).clickMenuItem(Menu.FIRST);
        shadowOf(grid).clickMenuItem(Menu.FIRST);

        // a document kept in the library (as a finished download leaves it) is no favourite
        ContentValues document = new ContentValues();
        document.put("ID", 5004);
        document.put("Title", "Meter reading.jpg");
        document.put("Repository", "Housing");
        document.put("RepositoryName", "Housing Documents");
        document.put("IsFolder", 0);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Base.DirectoryListing.CONTENT_URI, document);

        FavouritesActivity favourites = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        ListView list = favourites.findViewById(R.id.listview);
        Screens.until("favourites", () -> list.getAdapter().getCount() > 0);
        assertEquals("the folder, once", 1, list.getAdapter().getCount());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        Intent open = shadowOf(favourites).getNextStartedActivity();
        assertEquals(BrowseRepositoryGridActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(5000, open.getIntExtra("ID", 0));
        assertEquals("Housing", open.getStringExtra("repository"));
        RepositoryTest.open(open);

        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Screens.until("deleted", () -> list.getAdapter().getCount() == 0);
        try (Cursor left = favourites.getContentResolver().query(Base.DirectoryListing.CONTENT_URI, null, null, null, null)) {
            assertEquals("the library document stays", 1, left.getCount());
        }
    }
}
