/*
 * Shows tweets in twitter_row views, each with an avatar, an author headline, the text and a
 * relative age. For a retweet, the embedded tweet's author, text and date replace the outer
 * tweet's. The age is parsed from the tweet's creation string, and on every bind the headline and
 * age take the brand colour from the application's branding config. Rows reuse views through a
 * ViewHolderItem kept in each view's tag, and avatars load asynchronously through Picasso.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.social.Tweet;

public class TwitterAdapter extends BaseAdapter {

    private final ArrayList<Tweet> mItems;
    private final Context mContext;

    public TwitterAdapter(Context context, ArrayList<Tweet> items) {

        super();
        this.mItems = items;
        this.mContext = context;
    }

    public int getCount() {
        // A null list counts as empty.
        if (mItems == null)
            return 0;

        return mItems.size();
    }

    public Object getItem(int pos) {
        return mItems.get(pos);
    }

    public long getItemId(int pos) {
        return pos;
    }

    public View getView(int pos, View view, ViewGroup parent) {
        ViewHolderItem viewHolder;

        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.twitter_row, parent, false);
            viewHolder = new ViewHolderItem();
            viewHolder.img_twitter = view.findViewById(R.id.img_twitter);
            viewHolder.txt_twitter_headline = view.findViewById(R.id.txt_twitter_headline);
            viewHolder.txt_twitter_description = view.findViewById(R.id.txt_twitter_description);
            viewHolder.txt_twitter_elapsed = view.findViewById(R.id.txt_twitter_elapsed);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) view.getTag();
        }

        Tweet tweet = mItems.get(pos);
        // When this is non-null it supplies the whole row, so the outer tweet's author and text
        // are not shown.
        Tweet mainTweet = mItems.get(pos).getRetweet();
        String headline, description, date;


        if (mainTweet != null) {
            headline = mainTweet.getUser().getName() + " @" + mainTweet.getUser().getScreenName();
            description = mainTweet.getText();
            date = mainTweet.getDateCreated();
            // Picasso cancels any earlier request for the same ImageView, so a recycled row does
            // not end up with the previous row's avatar.
            Picasso.get().load(mainTweet.getUser().getProfileImageUrl()).into(viewHolder.img_twitter);
        } else {
            headline = tweet.getUser().getName() + " @" + tweet.getUser().getScreenName();
            description = tweet.getText();
            date = tweet.getDateCreated();
            Picasso.get().load(tweet.getUser().getProfileImageUrl()).into(viewHolder.img_twitter);
        }

        String twitterDate = date; // EEE MMM dd HH:mm:ss Z yyyy
        // The pattern expects day name, month name, day, time, numeric zone offset and year.
        // Locale.ENGLISH lets the English names parse on devices set to other languages.
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);

        try {
            Date tweetDate = format.parse(twitterDate);
            // The result is relative to the current time, for example 5 minutes ago.
            viewHolder.txt_twitter_elapsed.setText(DateUtils.getRelativeTimeSpanString(tweetDate.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        viewHolder.txt_twitter_headline.setText(headline);
        viewHolder.txt_twitter_description.setText(description);

        // The branding colour string must be a form Color.parseColor accepts, such as #RRGGBB, or
        // it throws IllegalArgumentException.
        viewHolder.txt_twitter_headline
                .setTextColor(Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingColour()));

        viewHolder.txt_twitter_elapsed
                .setTextColor(Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingColour()));

        return view;
    }

    static class ViewHolderItem {
        ImageView img_twitter;
        TextView txt_twitter_headline, txt_twitter_description, txt_twitter_elapsed;
    }
}
