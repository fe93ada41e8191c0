package uk.co.pelteza.mobile.documobile.agile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.DiaryActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.FullScreenViewerActivity;
import uk.co.pelteza.mobile.documobile.ui.fragments.home.DialogMaintainHomeMenu;

/**
 * The maintain menu's web pages (opened in the full-screen viewer at the maintain
 * service's URL) and the diary of the day's jobs (schedules/listing).
 */
@RunWith(RobolectricTestRunner.class)
public class MaintainMenuTest {

    @Before
    public void signIn() {
        // the seeded maintenance operative: the user's row of the users dataset, read as Home reads it
        JobConstants.USER_DATA_SETS = AgileStandIn.signInWithConfig().maintain.usersDataset;
        AgileStandIn.readDatasets();
    }

    @After
    public void plainUser() {
        AgileStandIn.settle();
        AgileStandIn.signInWithConfig();
    }

    /** The menu over a screen; the entry with the given id is tapped. */
    private static Activity tapMenuEntry(int id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DialogMaintainHomeMenu menu = DialogMaintainHomeMenu.newInstance();
        menu.show(host.getFragmentManager(), "maintainMenu");
        host.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        View entry = menu.getDialog().getWindow().getDecorView().findViewById(id);
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void aWebPageOfTheMenuOpensAtTheMaintainService() {
        Activity host = tapMenuEntry(2); // review list
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FullScreenViewerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("viewerType", 0));
        String url = intent.getStringExtra("url");
        assertEquals(StandIn.server().rootUrl() + "/pda_offline_rest/pages/review?employee_id=12345&operative_id=3101", url);
        // the maintain service's file links (attachments, instructions) carry it too
        assertTrue(JobConstants.USER_LOGIN_QUERY_PARAMS, JobConstants.USER_LOGIN_QUERY_PARAMS.endsWith("&operative_id=3101"));

        FullScreenViewerActivity viewer = Robolectric.buildActivity(FullScreenViewerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = findWebView(viewer.getWindow().getDecorView());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void theDiaryShowsTheDaysJobs() {
        Activity host = tapMenuEntry(6); // diary
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(DiaryActivity.class.getName(), intent.getComponent().getClassName());
        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class, intent).setup().get();
        RecyclerView list = diary.findViewById(R.id.agile_tasks_list);
        List<String> texts = new ArrayList<>();
        AgileStandIn.waitFor(() -> "the diary " + texts, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            texts.clear();
            AgileTaskListTest.collect(list, texts);
            return texts.contains("WO-8001-R1001");
        });
    }
}
