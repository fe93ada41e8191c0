/*
 * Gives fragments a default way to show the MvpView states. Errors appear as a message dialog and
 * being offline as a short toast, while session-expiry and unauthorized states are handed to the
 * host BaseActivity. One progress dialog is created on first use and reused by later show and hide
 * calls. The empty callbacks do nothing until a subclass overrides them.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

/**
 * A base Fragment which includes the displays for error, in progress and other states.
 * The responsibility for this Fragment is to provide a default implementation of these
 * state behaviours.
 */
public class BaseFragment extends Fragment implements MvpView {

    /**
     * A variable used to hold a progress dialog.
     */
    private UICustomProgressDialog _progressDialog;

    @Override
    public void performRequest(boolean networkConnection) {

    }

    /**
     * The cast requires the host activity to be a BaseActivity; any other host throws
     * ClassCastException.
     */
    @Override
    public void showSessionExpired(int length) {
        ((BaseActivity)this.getActivity()).showSessionExpired(length);
    }

    @Override
    public void showEmptyResponse() {

    }

    @Override
    public void showError(String error) {
        // Skipped once the host activity is destroyed, so no dialog is attached to a finished
        // window.
        if( !this.getActivity().isDestroyed() ) {
            Shared.MsgDialog(this.getActivity(), error, getResources().getString(R.string.msg_notification));
        }
    }

    @Override
    public void showErrorRequest(String message) {

    }

    @Override
    public void showProgressIndicator(String message, boolean canBeCancel) {
        // The dialog is built once per fragment. A call while it is showing dismisses it first,
        // then applies the new message and cancel flag before showing it again.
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
        // Must follow at least one showProgressIndicator call, since the field stays null until
        // then.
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
    public void showUnauthorizedDialog() {
        ((BaseActivity)this.getActivity()).showUnauthorizedDialog();
    }

    @Override
    public void showNoNetworkConnection() {

    }

    public void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        View v = this.getActivity().getCurrentFocus();
        // With nothing focused, a new View stands in so there is still a view to take a window
        // token from.
        if(v==null) {
            v = new View(this.getActivity());
        }
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
