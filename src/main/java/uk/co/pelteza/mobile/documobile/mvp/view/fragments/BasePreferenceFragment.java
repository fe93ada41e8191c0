/*
 * Gives preference screens built on the platform PreferenceFragment the same MvpView defaults as
 * the support-library base fragment. Errors go to a message dialog and offline to a toast, and one
 * progress dialog is created lazily and reused. Session-expiry, unauthorized and the other empty
 * callbacks do nothing unless a subclass overrides them.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments;

import android.app.ProgressDialog;
import android.preference.PreferenceFragment;
import android.widget.Toast;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

public class BasePreferenceFragment extends PreferenceFragment implements MvpView {
    /**
     * A variable used to hold a progress dialog.
     */
    private UICustomProgressDialog _progressDialog;

    @Override
    public void performRequest(boolean networkConnection) {

    }

    @Override
    public void showSessionExpired(int length) {

    }

    @Override
    public void showEmptyResponse() {

    }

    @Override
    public void showError(String error) {
        // The dialog is shown straight away, with no check on whether the host activity is
        // destroyed.
        Shared.MsgDialog(this.getActivity(), error, getResources().getString(R.string.msg_notification));
    }

    @Override
    public void showErrorRequest(String message) {

    }

    @Override
    public void showProgressIndicator(String message, boolean canBeCancel) {
        // Created on the first call. If it is already showing, it is dismissed, given the new
        // message and cancel flag, and shown again.
        if (_progressDialog == null) {
            _progressDialog = new UICustomProgressDialog(this.getActivity());
        }
        else if (_progressDialog.isShowing()) {
            _progressDialog.dismiss();
        }

        _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        _progressDialog.setMessage(message);
        _progressDialog.setCancelable(canBeCancel);

        _progressDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        // Must follow a showProgressIndicator call, since the field is null before it.
        _progressDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showOffline() {
        if( !this.getActivity().isDestroyed() ) {
            Toast.makeText(this.getActivity(), getResources().getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoNetworkConnection() {

    }

    @Override
    public void showUnauthorizedDialog() {

    }


}
