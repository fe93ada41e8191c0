package uk.co.pelteza.mobile.documobile.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.RSSConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.TwitterConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.WebConfig;
import uk.co.pelteza.mobile.documobile.data.model.social.Tweet;
import uk.co.pelteza.mobile.documobile.data.model.tasks.RSS;
import uk.co.pelteza.mobile.documobile.mvp.presenter.TwitterPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.social.SocialTwitterActivity;
import uk.co.pelteza.mobile.documobile.network.networkTasks.TwitterTask;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.LinkDetailsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.NewsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.social.SocialRSSActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.FullScreenViewerActivity;

/** The Twitter feed, the RSS feed, the news page and configured web pages and links, from the service config. */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    private Config config;

    @Before
    public void signIn() throws Exception {
        StandIn.signIn();
        config = Screens.config();
    }

    @Test
    public void rssFeedListsItsItemsAndOpensOneAsANewsPage() throws Exception {
        RSSConfig feed = Screens.social(config, RSSConfig.class);
        SocialRSSActivity rss = Screens.open(SocialRSSActivity.class, new Intent().putExtra("config", feed));
        ListView list = rss.findViewById(R.id.social_inbox_list);
        Screens.until("feed items", () -> list.getAdapter() != null);
        // the config's limit (2) of the feed's three items, the description as plain text
        assertEquals(2, list.getAdapter().getCount());
        RSS first = (RSS) list.getAdapter().getItem(0);
        assertEquals("New repairs line", first.Title);
        assertEquals("Call the new number.", first.Description.trim());

        Screens.tapRow(list, 0);
        NewsActivity news = (NewsActivity) Screens.follow(rss);
        assertEquals(StandIn.server().rootUrl() + "/web/news.html#repairs", shadowOf((WebView) news.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void newsPageAndWebPagesComeFromTheConfig() throws Exception {
        // Home's News button: the config's news URL
        NewsActivity news = Screens.open(NewsActivity.class, null);
        assertEquals(StandIn.server().rootUrl() + "/web/news.html", shadowOf((WebView) news.findViewById(R.id.webview)).getLastLoadedUrl());

        // a configured web page, as the home drawer opens it
        WebConfig web = Screens.social(config, WebConfig.class);
        Intent page = new Intent().putExtra("url", web.url).putExtra("viewerType", 4).putExtra("title", web.siteName);
        FullScreenViewerActivity viewer = Screens.open(FullScreenViewerActivity.class, page);
        WebView view = findWebView(viewer.getWindow().getDecorView());
        assertNotNull(view);
        assertEquals(StandIn.server().rootUrl() + "/web/team.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void linksOpenInTheAppOrTheBrowser() throws Exception {
        LinkDetailsActivity links = Screens.open(LinkDetailsActivity.class, null);
        ListView list = links.findViewById(R.id.list_links);
        assertEquals(2, list.getAdapter().getCount());
        Screens.tapRow(list, 0);
        Intent browser = Screens.started(links);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(StandIn.server().rootUrl() + "/", browser.getDataString());
        Screens.tapRow(list, 1);
        Intent embedded = Screens.started(links);
        assertEquals(FullScreenViewerActivity.class.getName(), embedded.getComponent().getClassName());
        assertEquals(StandIn.server().rootUrl() + "/web/team.html", embedded.getStringExtra("url"));
        assertEquals(4, embedded.getIntExtra("viewerType", 0));
    }

    /**
     * Twitter's API is at a fixed host in TwitterTask (https://api.twitter.com, no setting), so it can't be
     * pointed at this machine: the task is kept from running and its answer (a user_timeline JSON array) is
     * handed to the presenter as TwitterTask.onPostExecute does.
     */
    @Test
    public void tweetsOfTheConfiguredAccountOpenAsWebPages() throws Exception {
        List<Runnable> requests = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        TwitterConfig account = Screens.social(config, TwitterConfig.class);
        SocialTwitterActivity twitter = Screens.open(SocialTwitterActivity.class, new Intent().putExtra("config", account));
        assertEquals(1, requests.size());

        String timeline = "[{\"id_str\":\"1790000000000000001\",\"created_at\":\"Mon May 06 09:00:00 +0000 2024\","
                + "\"text\":\"Our repairs line has a new number\",\"user\":{\"name\":\"Example News\",\"screen_name\":\"example_news\"}}]";
        ArrayList<Tweet> tweets = new ArrayList<>(Arrays.asList(new Gson().fromJson(timeline, Tweet[].class)));
        TwitterPresenter presenter = (TwitterPresenter) field(twitter, "twitterPresenter");
        presenter.updateTimeline(account, tweets, 0);
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = twitter.findViewById(R.id.social_inbox_list);
        assertEquals(1, list.getAdapter().getCount());
        Screens.tapRow(list, 0);
        Intent page = Screens.started(twitter);
        assertEquals(NewsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://twitter.com/example_news/status/1790000000000000001", page.getStringExtra("url"));
        assertEquals("Example News", page.getStringExtra("siteName"));
    }

    /**
     * Twitter answers with its error object (an expired token) instead of the timeline array, handed to the
     * task's onPostExecute as the request would: the screen says it could not fetch data.
     */
    @Test
    public void aTwitterErrorReplySaysItCouldNotFetchData() throws Exception {
        List<Runnable> requests = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        TwitterConfig account = Screens.social(config, TwitterConfig.class);
        SocialTwitterActivity twitter = Screens.open(SocialTwitterActivity.class, new Intent().putExtra("config", account));
        TwitterTask task = new TwitterTask(twitter, (TwitterPresenter) field(twitter, "twitterPresenter"), account, 0);
        Method onPostExecute = TwitterTask.class.getDeclaredMethod("onPostExecute", String.class);
        onPostExecute.setAccessible(true);
        onPostExecute.invoke(task, "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token.\"}]}");
        shadowOf(Looper.getMainLooper()).idle();

        String title = twitter.getString(R.string.could_not_fetch_data);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && title.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
    }

    /** Twitter's host unreachable (its requests sent through a closed port): the screen says so and closes. */
    @Test
    public void twitterUnreachableSaysItCouldNotFetchData() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        try {
            SocialTwitterActivity twitter = Screens.open(SocialTwitterActivity.class,
                    new Intent().putExtra("config", Screens.social(config, TwitterConfig.class)));
            String title = twitter.getString(R.string.could_not_fetch_data);
            Screens.until("the error", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                    && title.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            assertTrue(twitter.isFinishing());
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
