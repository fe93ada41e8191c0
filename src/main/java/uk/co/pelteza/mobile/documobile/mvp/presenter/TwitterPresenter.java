package uk.co.pelteza.mobile.documobile.mvp.presenter;

import android.os.AsyncTask;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.TwitterConfig;
import uk.co.pelteza.mobile.documobile.data.model.social.Tweet;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.TwitterMvpView;
import uk.co.pelteza.mobile.documobile.network.networkTasks.TwitterTask;

public class TwitterPresenter extends BasePresenter<TwitterMvpView> implements TwitterTask.TwitterHomeInterface {

    /**
     * Fallback name. It is replaced by the config's screen name when a timeline arrives with a
     * non-null config.
     */
    public String defaultScreenName = "SampleOrg";

    /**
     * Passing MvpView
     *
     * @param twitterMvpView
     */
    public TwitterPresenter(TwitterMvpView twitterMvpView) {
        attachView(twitterMvpView);
    }

    /**
     * Getting MvpView
     *
     * @param mvpView
     */
    @Override
    public void attachView(TwitterMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Get tweets from twitter social.
     *
     * @param twitterConfig
     * @param count
     */
    public void getTweets(TwitterConfig twitterConfig, int count) {
        // show loading indicator
        if (getMvpView() != null){
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }
        // The task reports back through this presenter, via updateTimeline or onSocialError.
        // THREAD_POOL_EXECUTOR lets it run alongside other AsyncTasks instead of queuing on the
        // serial default executor.
        TwitterTask task = new TwitterTask(getContext(), this, twitterConfig, count);
        // run parallel to main thread
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Twitter timeline tweets update
     * @param config
     * @param tweets
     * @param painSite
     */
    @Override
    public void updateTimeline(TwitterConfig config,
                               ArrayList<Tweet> tweets,
                               int painSite) {
        // With no view attached, nothing happens, and the screen name is not updated either.
        if (getMvpView() != null) {
            if (config != null) {
                defaultScreenName = config.screenName;
            }
            // show successful twitter timeline
            getMvpView().showSuccess(tweets);
            getMvpView().hideProgressIndicator();
        }

    }

    /**
     * Social error from networkTask
     */
    @Override
    public void onSocialError() {
        if (getMvpView() != null){
            // show error
            getMvpView().showError(null);
            getMvpView().hideProgressIndicator();
        }
    }

}
