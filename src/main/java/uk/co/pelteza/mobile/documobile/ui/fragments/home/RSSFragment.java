/*
 * Shows a configured RSS feed as a clickable list. A background AsyncTask fetches the feed on
 * every resume, and on a sync tap while online. It turns up to the configured number of items into
 * RSS rows, then on the main thread either fills the list or shows the error label. Tapping a row
 * opens NewsActivity with that item's title and link. Only newInstance supplies the RSSConfig, and
 * without it no fetch starts.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.home;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.mcsoxford.rss.RSSItem;
import org.mcsoxford.rss.RSSReader;
import org.mcsoxford.rss.RSSReaderException;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.RSSConfig;
import uk.co.pelteza.mobile.documobile.data.model.tasks.RSS;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.NewsActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.tasks.RSSAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class RSSFragment extends Fragment {
    @BindView(R.id.social_rss_list)
    ListView listView;

    @BindView(R.id.progress)
    LinearLayout progress;

    /**
     * Items from the last successful load; the row click handler indexes into this list by
     * position.
     */
    private ArrayList<RSS> entries;
    private TextView txt_error_message;
    /**
     * Set by the background task on any exception and reset before each load; onPostExecute reads
     * it to choose between the list and the error label.
     */
    private boolean requestFailed = false;
    private RSSConfig rssConfig;

    public RSSFragment() {}

    public static RSSFragment newInstance(RSSConfig rssConfig) {
        RSSFragment fragment = new RSSFragment();
        fragment.rssConfig = rssConfig;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (rssConfig != null) {
            getRSS();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.social_rss, container, false);
        ButterKnife.bind(this, view);

        TextView txt_name = (TextView) view.findViewById(R.id.txt_name);
        // The error label is looked up by hand rather than bound, so getRSS relies on onCreateView
        // having run first.
        txt_error_message = (TextView) view.findViewById(R.id.txt_error_message);

        if (rssConfig != null)
            txt_name.setText(rssConfig.feedName);

        return view;
    }

    @OnClick(R.id.img_sync)
    void onSync(final View v) {
        requestCall();
    }

    private void requestCall() {
        // Unlike onResume, a manual refresh is skipped when the device is offline.
        if (rssConfig != null && Utils.isOnline(getActivity())) {
            getRSS();
        }
    }

    public void processError() {
        listView.setVisibility(View.GONE);
        txt_error_message.setVisibility(View.VISIBLE);
    }

    private void getRSS() {
        new AsyncTask<Void, Void, Void>() {
            private ArrayList<RSS> loaded;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                requestFailed = false;
                progress.setVisibility(View.VISIBLE);
                txt_error_message.setVisibility(View.INVISIBLE);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // The limit string caps the item count and defaults to 10 when it is null or
                    // empty. A non-numeric value throws and is caught below as a failed request.
                    int itemCount = rssConfig.limit != null && rssConfig.limit.isEmpty() == false ? Integer.valueOf(rssConfig.limit).intValue() : 10;
                    URL url = new URL(rssConfig.url);
                    List<RSSItem> feed = new RSSReader().load(url.toString()).getItems();
                    // Assigned only after the feed has loaded, so an exception before this line
                    // leaves loaded null.
                    loaded = new ArrayList<RSS>();

                    int currentItem = 0;
                    for (RSSItem rssItem : feed) {
                        // Checked before each item is converted. With limit "3" and a 20-item
                        // feed, the task returns holding exactly three rows; a limit of 0 yields
                        // an empty list rather than an error.
                        if (currentItem == itemCount) {
                            return null;
                        }
                        RSS rss = new RSS();
                        rss.Title = rssItem.getTitle();
                        // HTML is stripped from the description, and the publication date is
                        // reformatted with the shared email date format for display.
                        rss.Description = Shared.stripHtml(rssItem.getDescription());
                        rss.Link = rssItem.getLink().toString();
                        rss.Published = Shared.emailDateFormat.print(new DateTime(rssItem.getPubDate()));
                        loaded.add(rss);
                        currentItem ++;
                    }
                } catch (RSSReaderException | IOException e) {
                    e.printStackTrace();
                    requestFailed = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    requestFailed = true;
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // A partial list left by a failure mid-loop is discarded, because requestFailed
                // takes precedence over a non-null loaded.
                if (loaded != null && !requestFailed) {
                    entries = loaded;
                    listView.setVisibility(View.VISIBLE);
                    listView.setAdapter(new RSSAdapter(getActivity(), entries));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            Intent intent = new Intent(getContext(), NewsActivity.class);
                            // Reads from entries, the same list the adapter shows, so the
                            // positions match.
                            intent.putExtra("siteName", entries.get(position).Title);
                            intent.putExtra("url", entries.get(position).Link);
                            startActivity(intent);
                        }
                    });
                } else {
                    // Show ERROR
                    processError();
                }

                // Runs on both paths, so the progress panel is hidden whether the load succeeded
                // or not.
                progress.setVisibility(View.INVISIBLE);
            }
        }.execute();

    }
}
