package uk.co.pelteza.mobile.documobile.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.BrowseNetworkActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryGridActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerActivity;

/** Browsing a network share, its folders and a document on it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkShareTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    @Test
    public void browseAShareIntoAFolderAndOpenADocument() throws Exception {
        BrowseNetworkActivity shares = Robolectric.buildActivity(BrowseNetworkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrowseNetworkActivity.class).putExtra("functionType", 3)).setup().get();
        ListView list = shares.findViewById(R.id.listview);
        Screens.until("shares", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent toGrid = shadowOf(shares).getNextStartedActivity();
        assertEquals("\\\\files\\team", toGrid.getStringExtra("networkPath"));

        BrowseRepositoryGridActivity root = RepositoryTest.open(toGrid);
        GridView items = root.findViewById(R.id.gridview);
        RepositoryTest.tapItem(items, "Policies");
        BrowseRepositoryGridActivity policies = RepositoryTest.open(shadowOf(root).getNextStartedActivity());
        assertTrue(RepositoryTest.position(policies.findViewById(R.id.gridview), "Lone working.txt") >= 0);

        RepositoryTest.tapItem(items, "Rota.txt");
        Screens.until("viewer", () -> shadowOf(root).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(root).getNextStartedActivity();
        assertEquals(ViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("UNC", viewer.getStringExtra("source"));
        File downloaded = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Temp/" + viewer.getStringExtra("filename"));
        assertEquals("Mon: Jo\nTue: Sam\n", new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));
        ViewerActivity shown = Robolectric.buildActivity(ViewerActivity.class, viewer).setup().get();
        Screens.until("text shown", () -> shown.getSupportFragmentManager().findFragmentByTag("textFragment") != null
                && Screens.withText(shown.getWindow().getDecorView(), "Mon: Jo\nTue: Sam\n") != null);
    }
}
