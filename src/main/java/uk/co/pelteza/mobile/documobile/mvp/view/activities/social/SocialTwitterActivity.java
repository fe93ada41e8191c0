/*
 * Lists tweets for the account named in a TwitterConfig passed as the "config" extra, and opens a
 * tweet's web page when it is tapped. It reuses the inbox list layout and its list id. onCreate
 * creates a TwitterPresenter, titles the toolbar "@" plus the screen name, and requests tweets
 * with the config and 0. showSuccess installs a TwitterAdapter and a click listener, and showError
 * shows a dialog that finishes the activity.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.TwitterConfig;
import uk.co.pelteza.mobile.documobile.data.model.social.Tweet;
import uk.co.pelteza.mobile.documobile.mvp.presenter.TwitterPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.TwitterMvpView;
import uk.co.pelteza.mobile.documobile.ui.activities.NewsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.TwitterAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class SocialTwitterActivity extends BaseActivity implements TwitterMvpView {
    @BindView(R.id.social_inbox_list)
    UICustomListView social_inbox_list;


    TwitterPresenter twitterPresenter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        twitterPresenter = new TwitterPresenter(this);
        addPresenter(twitterPresenter);
        setContentView(R.layout.social_inbox_list);
        TwitterConfig config = (TwitterConfig) getIntent().getSerializableExtra("config");

        if(toolbar != null)
            actionBar.setTitle("@" + config.screenName);
        twitterPresenter.getTweets(config, 0);
    }

    @Override
    public void showError(String message) {
        Shared.MsgDialogWithActivityFinish(this, getString(R.string.could_not_fetch_data), message);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showSuccess(final ArrayList<Tweet> tweets) {
        if (tweets != null) {
            social_inbox_list.setAdapter(new TwitterAdapter(getBaseContext(), tweets));
            social_inbox_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                    Intent i = new Intent(SocialTwitterActivity.this, NewsActivity.class);
                    i.putExtra("siteName", Shared.getTweetTitle(tweets.get(position)));
                    i.putExtra("url", "https://twitter.com/" + tweets.get(position).getUser().getScreenName() +"/status/" + tweets.get(position).getId());
                    startActivity(i);
                }
            });
        }
    }
}
