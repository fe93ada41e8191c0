/*
 * Shows an RSS feed as a tappable list, where each tap opens NewsActivity with the item's title
 * and link. onCreate reads an RSSConfig from the "config" extra, titles the action bar with its
 * feed name, shows a loading dialog the user cannot cancel, and starts getRSS. A background task
 * downloads and parses the feed into the entries field. onPostExecute then runs on the main thread
 * and hands entries to an RSSAdapter. The destroyed flag, set in onDestroy, keeps that callback
 * away from the views of a finished activity.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.social;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.mcsoxford.rss.RSSFeed;
import org.mcsoxford.rss.RSSItem;
import org.mcsoxford.rss.RSSReader;
import org.mcsoxford.rss.RSSReaderException;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.RSSConfig;
import uk.co.pelteza.mobile.documobile.data.model.tasks.RSS;
import uk.co.pelteza.mobile.documobile.ui.activities.NewsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.tasks.RSSAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

public class SocialRSSActivity extends BaseActivity {

    @BindView(R.id.social_inbox_list) UICustomListView social_inbox_list;

    private RSSConfig rssConfig;
    private ArrayList<RSS> entries;
    private UICustomProgressDialog _progressDialog;
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_inbox_list);

        // Callers must put an RSSConfig under "config", because its url and limit are also read by
        // the background task.
        rssConfig = (RSSConfig) getIntent().getSerializableExtra("config");

        if(toolbar != null){
            actionBar.setTitle(rssConfig.feedName);
        }

        _progressDialog = new UICustomProgressDialog(this);
        _progressDialog.setMessage(getResources().getString(R.string.msg_loading));
        _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        _progressDialog.setCancelable(false);
        _progressDialog.show();

        getRSS();
    }

    private void getRSS() {
        new AsyncTask<Void,Void,Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    URL url = new URL(rssConfig.url);
                    RSSReader reader = new RSSReader();
                    RSSFeed feed = reader.load(url.toString());
                    List<RSSItem> rssItems = feed.getItems();

                    // entries is written here on the background thread and read in onPostExecute,
                    // which AsyncTask runs only after doInBackground returns.
                    entries = new ArrayList<>();
                    int index = 0;
                    // limit is parsed on every pass: "0" gives an empty list, while a negative
                    // value never equals index, so every item is kept. A non-numeric value throws
                    // NumberFormatException, which the catch below handles by leaving entries null.
                    for (RSSItem item : rssItems) {
                        // Stop once the configured number of items has been read
                        if(index == Integer.valueOf(rssConfig.limit)) break;
                        RSS rss = new RSS();
                        rss.Title = item.getTitle();
                        rss.Description = Shared.stripHtml(item.getDescription());
                        // A null link throws a RuntimeException, which ends the whole load with
                        // entries null and discards the items already added.
                        rss.Link = item.getLink().toString();
                        // Joda treats a null pubDate as the current time, so an undated item shows
                        // the time it was loaded.
                        rss.Published = Shared.emailDateFormat.print(new DateTime(item.getPubDate()));
                        entries.add(rss);
                        index++;
                    }
                } catch (RSSReaderException | IOException | RuntimeException e) {
                    entries = null;
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // If onDestroy already ran, the list and the dialog are left untouched.
                if(destroyed) return;

                if(entries != null) {
                    social_inbox_list.setAdapter(new RSSAdapter(getBaseContext(), entries));
                    social_inbox_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(SocialRSSActivity.this, NewsActivity.class);
                            // Position i indexes entries directly, which matches the adapter built
                            // from the same list.
                            intent.putExtra("siteName", entries.get(i).Title);
                            intent.putExtra("url", entries.get(i).Link);
                            startActivity(intent);
                        }
                    });
                }

                // Reached on both success and failure, so a failed load closes the dialog and
                // leaves the list empty.
                if(_progressDialog.isShowing()) _progressDialog.dismiss();
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so that a task finishing later sees it, although the download
        // itself keeps running.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        if(actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
