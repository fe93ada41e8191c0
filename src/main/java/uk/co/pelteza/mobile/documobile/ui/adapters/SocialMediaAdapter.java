/*
 * Supplies one page fragment per social configuration for a ViewPager, picking the fragment type
 * from each config's runtime type. Fragments made in getItem are stored in public fields and in
 * maps keyed by page position so the host can reach them later. Inbox and meetings each have a
 * single field, so with several such configs only the last one created is kept. Types it does not
 * recognise get an empty placeholder page.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.pelteza.mobile.documobile.data.model.configuration.CalenderConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.InboxConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.RSSConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.TwitterConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.WebConfig;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.home.InboxFragment;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.home.TwitterFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.PlaceholderFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.home.MeetingsFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.home.RSSFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.home.WebFragment;

public class SocialMediaAdapter extends FragmentStatePagerAdapter {

    private final List<Object> socialConfigs;
    public Fragment fragmentInbox, fragmentMeetings;
    /**
     * Entries are added whenever the pager asks getItem for a position and are never removed here,
     * so a map can still hold fragments the pager has since destroyed.
     */
    public Map<Integer, Fragment> twitterFragments = new HashMap<>();
    public Map<Integer, Fragment> rssFragments = new HashMap<>();
    public Map<Integer, Fragment> webFragments = new HashMap<>();

    public SocialMediaAdapter(FragmentManager fm, List<Object> socialConfigs) {

        super(fm);
        this.socialConfigs = socialConfigs;
    }

    @Override
    public Fragment getItem(int pos) {

        Object obj = socialConfigs.get(pos);
        if (obj instanceof TwitterConfig) {
            // The page position goes into the Twitter fragment and also serves as its map key.
            TwitterFragment twitterFragment = TwitterFragment.newInstance((TwitterConfig) obj, pos);
            twitterFragments.put(pos, twitterFragment);
            return twitterFragment;
        } else if (obj instanceof CalenderConfig) {
            // Replaces any meetings fragment made earlier.
            fragmentMeetings = MeetingsFragment.newInstance((CalenderConfig) obj);
            return fragmentMeetings;
        } else if (obj instanceof InboxConfig) {
            fragmentInbox = InboxFragment.newInstance((InboxConfig) obj);
            return fragmentInbox;
        } else if (obj instanceof RSSConfig) {
            RSSFragment rssFragment = RSSFragment.newInstance((RSSConfig) obj);
            rssFragments.put(pos, rssFragment);
            return rssFragment;
        } else if (obj instanceof WebConfig) {
            WebFragment webFragment = WebFragment.newInstance((WebConfig) obj);
            webFragments.put(pos, webFragment);
            return webFragment;
        }
        // has to return a fragment
        return PlaceholderFragment.newInstance("");
    }

    @Override
    public Parcelable saveState() {

        // Returns null, so this adapter passes no saved state for restoreState to bring back.
        return null;
    }


    @Override
    public CharSequence getPageTitle(int position) {

        // No page has a title.
        return "";
    }

    @Override
    public int getCount() {
        // A null config list gives an empty pager.
        if (socialConfigs == null)
            return 0;

        return socialConfigs.size();
    }
}
