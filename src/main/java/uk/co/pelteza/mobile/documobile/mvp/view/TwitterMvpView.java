/*
 * Callback that delivers the loaded list of tweets to the screen.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.data.model.social.Tweet;

public interface TwitterMvpView extends MvpView {
    void showSuccess(ArrayList<Tweet> tweets);
}
