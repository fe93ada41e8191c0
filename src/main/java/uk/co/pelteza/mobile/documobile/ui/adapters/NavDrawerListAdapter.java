/*
 * Renders the navigation drawer's mixed list of configuration objects, picking each row's title
 * and icon from the item's runtime type. Twitter items show the screen name after an @. Calendar,
 * inbox, RSS and web items show their own name field, each with its matching drawable. Items are
 * held as plain Object, so the order and which items appear come wholly from the list passed in.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.CalenderConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.InboxConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.RSSConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.TwitterConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.WebConfig;

public class NavDrawerListAdapter extends BaseAdapter {

    private final Context context;
    private final List<Object> navDrawerItems;

    public NavDrawerListAdapter(Context context, List<Object> navDrawerItems) {
        this.context = context;
        this.navDrawerItems = navDrawerItems;
    }

    @Override
    public int getCount() {
        return navDrawerItems.size();
    }

    @Override
    public Object getItem(int pos) {
        return navDrawerItems.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Ids are positions, not values taken from the items.
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {

        if (view == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // With a null parent, the row root's XML layout parameters are dropped and the list
            // view supplies its own.
            view = mInflater.inflate(R.layout.home_drawer_list_row, null);
        }

        // Views are looked up on every call, since no holder is cached on the row.
        ImageView imgIcon = view.findViewById(R.id.icon);
        TextView txtTitle = view.findViewById(R.id.txt_title);
        Object obj = navDrawerItems.get(pos);

        // The type checks run in order and only one branch applies. An item of none of these types
        // leaves the title and icon as the layout or a previously bound recycled row left them.
        if (obj instanceof TwitterConfig) {
            TwitterConfig twitterConfig = (TwitterConfig) obj;
            // setting the nav drawer list item title
            txtTitle.setText("@" + twitterConfig.screenName);
            imgIcon.setImageResource(R.drawable.twitter_logo);
        } else if (obj instanceof CalenderConfig) {
            CalenderConfig calenderConfig = (CalenderConfig) obj;
            // setting the nav drawer list item title
            txtTitle.setText(calenderConfig.name);
            imgIcon.setImageResource(R.drawable.calendar_icon);
        } else if (obj instanceof InboxConfig) {
            InboxConfig inboxConfig = (InboxConfig) obj;
            // setting the nav drawer list item title
            txtTitle.setText(inboxConfig.name);
            imgIcon.setImageResource(R.drawable.email_icon);
        } else if (obj instanceof RSSConfig) {
            RSSConfig rssConfig = (RSSConfig) obj;
            // setting the nav drawer list item title
            txtTitle.setText(rssConfig.feedName);
            imgIcon.setImageResource(R.drawable.rss_icon);
        } else if (obj instanceof WebConfig) {
            WebConfig webConfig = (WebConfig) obj;
            // setting the nav drawer list item title
            txtTitle.setText(webConfig.siteName);
            imgIcon.setImageResource(R.drawable.web_icon);
        }
        return view;
    }
}
