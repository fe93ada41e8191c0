/*
 * Callback that delivers the user details response to the screen on success.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import uk.co.pelteza.mobile.documobile.mvp.model.User.UserDetailsResponse;

public interface UserDetailsMvpView extends MvpView {
    void showSuccess(UserDetailsResponse userDetailsResponse);
}
