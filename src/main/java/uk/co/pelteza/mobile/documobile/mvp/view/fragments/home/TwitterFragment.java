/*
 * Shows a grid of tweets loaded through TwitterPresenter from the fragment's TwitterConfig and its
 * position in the pager. Each time the view is created, and on each sync tap, requestCall asks for
 * tweets and clears the grid. showSuccess fills the grid, shows the screen name in brand colours,
 * and opens a tapped tweet's page in NewsActivity. The progress and error callbacks only show or
 * hide the progress bar.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.TwitterConfig;
import uk.co.pelteza.mobile.documobile.data.model.social.Tweet;
import uk.co.pelteza.mobile.documobile.mvp.presenter.TwitterPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.TwitterMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.BaseFragment;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.NewsActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.TwitterAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomGridView;

public class TwitterFragment extends BaseFragment implements TwitterMvpView {
    @BindView(R.id.img)
    ImageView imageView;
    @BindView(R.id.progress)
    LinearLayout progress;
    @BindView(R.id.grid_twitter)
    UICustomGridView grid_twitter;
    @BindView(R.id.txt_social_name)
    TextView txt_social_name;
    private TwitterPresenter twitterPresenter;
    private TwitterConfig twitterConfig;
    private int positionInPager;

    public TwitterFragment() {

    }

    /**
     * Config and position live only in fields. positionInPager is unboxed, so a null Integer
     * throws NullPointerException.
     */
    public static TwitterFragment newInstance(TwitterConfig twitterConfig, Integer positionInPager) {
        TwitterFragment twitterFragment = new TwitterFragment();
        twitterFragment.twitterConfig = twitterConfig;
        twitterFragment.positionInPager = positionInPager;
        return twitterFragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        twitterPresenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        twitterPresenter = new TwitterPresenter(this);
        View view = inflater.inflate(R.layout.social_twitter, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.img_sync)
    void onSync(View view) {
        requestCall();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tweets are requested on every view creation, whether or not the grid already has an
        // adapter.
        requestCall();

    }

    private void requestCall() {
        if (Utils.isOnline(getActivity())) {
            twitterPresenter.getTweets(twitterConfig, positionInPager);
            // The grid is cleared right after the request is made, so earlier tweets are not shown
            // while new ones load. When offline, the grid keeps what it had.
            grid_twitter.setAdapter(null);
        }
    }

    @Override
    public void showSuccess(final ArrayList<Tweet> tweets) {
        if (!isDetached() && getActivity() != null) {
            grid_twitter.setAdapter(new TwitterAdapter(getActivity(), tweets));
            // The name is read from the presenter after the tweets arrive, so a screen name 'news'
            // is shown as '@news'.
            String userName = twitterPresenter.defaultScreenName;
            txt_social_name.setText("@" + userName);
            txt_social_name.setTextColor(Color.parseColor((CastletonApplication.getInstance().getBranding()).getUiConfig().getBrandingColour()));
            // MULTIPLY tints the image with the brand colour while keeping its dark parts dark.
            imageView.setColorFilter(
                    Shared.returnBrandColor(getContext()), PorterDuff.Mode.MULTIPLY);
            // INVISIBLE keeps the bar's space in the layout, unlike GONE in the callbacks below.
            progress.setVisibility(View.INVISIBLE);
            grid_twitter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    Intent i = new Intent(getActivity(), NewsActivity.class);
                    i.putExtra("siteName", Shared.getTweetTitle(tweets.get(position)));
                    // The tweet page address is built from the author's screen name, '/status/'
                    // and the tweet id. Screen name 'abc' and id 42 end the address with
                    // 'abc/status/42'.
                    i.putExtra("url", "https://twitter.com/" + tweets.get(position).getUser().getScreenName() + "/status/" + tweets.get(position).getId());
                    startActivity(i);
                }
            });
        }
    }

    @Override
    public void showProgressIndicator(String message, boolean outterTouch) {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressIndicator() {
        // Posted to the UI thread so it can be called from another thread. getActivity() must not
        // be null, so the fragment has to be attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void showError(String errorMessage) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.setVisibility(View.GONE);
            }
        });

    }
}
