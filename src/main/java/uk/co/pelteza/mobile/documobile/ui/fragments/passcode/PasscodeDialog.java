/*
 * Handles a four-digit PIN in one of two modes, chosen from the stored PIN and the resetPin
 * argument. When a PIN is stored and no reset was requested, each full entry is compared with the
 * decrypted stored PIN. A match resets the attempt counter and opens HomeActivity; a mismatch goes
 * to PasscodeDialogRequest's wrong-attempt count. Otherwise the PIN must be typed twice, and
 * matching entries are stored encrypted. A reset then only confirms, while first setup either
 * opens device registration or logs the user in and opens HomeActivity. All of this runs in the
 * text watcher once the fourth character is typed.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.passcode;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.HomeActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.registration.RegisterDeviceActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;

public class PasscodeDialog extends DialogFragment {
    /**
     * Read from the arguments in onCreateView; true forces the two-entry setup path even when a
     * PIN exists.
     */
    private boolean resetPin = false;
    /**
     * True while waiting for the first of the two setup entries; pin1 holds that first entry until
     * the second one arrives.
     */
    private boolean pinAttempt1 = true;
    private String pin1;

    private TextView lbl_enter_passcode;
    private UICustomEditText txt_pin;

    public PasscodeDialog() {

    }

    public static PasscodeDialog newInstance(Bundle bundle) {
        PasscodeDialog fragment = new PasscodeDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_dialog, container);

        final String pin = PrefsHelper.getPin();

        lbl_enter_passcode = (TextView) view.findViewById(R.id.lbl_enter_passcode);
        txt_pin = (UICustomEditText) view.findViewById(R.id.txt_pin);

        // getArguments must be non-null, which newInstance ensures when it is given a bundle; a
        // missing key leaves resetPin false.
        Bundle bundle = getArguments();
        resetPin = bundle.getBoolean("resetPin", false);

        // In setup mode the layout's own prompt stays. This check also requires getPin to return a
        // non-null value.
        if (!pin.isEmpty() && !resetPin) {
            lbl_enter_passcode.setText(getResources().getString(R.string.lbl_pass));
        }

        txt_pin.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // Acts only at exactly four characters. Clearing the field with setText re-enters
                // this watcher at length 0, which does nothing.
                if (txt_pin.getText().toString().length() == 4) {
                    final String pin = PrefsHelper.getPin();
                    if (!pin.isEmpty() && !resetPin) {
                        // The stored PIN is encrypted; mode 1 decrypts it for comparison
                        if (Shared.cryptString(pin, 1).equals(txt_pin.getText().toString())) {
                            PrefsHelper.setIntKeyValue(PrefsHelper.PIN_ATTEMPTS, 0);
                            Toast.makeText(getActivity(), getResources().getString(R.string.lbl_login_ok), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            startActivity(intent);

                            // The dialog stays open after a successful check; only the field is
                            // cleared.
                            txt_pin.setText("");
                        } else {
                            // When this returns true, the handler stops without the incorrect-PIN
                            // toast and without clearing the field.
                            if (PasscodeDialogRequest.countWrongPasscode(getActivity())) {
                                return;
                            }
                            Toast.makeText(getActivity(), getResources().getString(R.string.lbl_incorrect_passcode), Toast.LENGTH_SHORT).show();
                            txt_pin.setText("");
                        }
                    } else {
                        if (pinAttempt1) {
                            lbl_enter_passcode.setText(getResources().getString(R.string.lbl_re_enter_pass));
                            // The first entry is kept in plain text until the second entry matches
                            // it.
                            pin1 = txt_pin.getText().toString();
                            txt_pin.setText("");
                            pinAttempt1 = false;
                        } else {
                            if (pin1.equals(txt_pin.getText().toString())) {
                                // Mode 0 encrypts the PIN before storing it
                                PrefsHelper.setPin(Shared.cryptString(pin1, 0));
                                PrefsHelper.setIntKeyValue(PrefsHelper.PIN_ATTEMPTS, 0);

                                // A reset only confirms and then dismisses; first-time setup goes
                                // on to navigation.
                                if (resetPin) {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.lbl_pin_change_success), Toast.LENGTH_SHORT).show();
                                } else {
                                    // Check to see if a whitelist exists
                                    if (PrefsHelper.isAuthWhitelist()) {
                                        // Launch the device registration activity
                                        Intent intent = new Intent(getActivity(), RegisterDeviceActivity.class);
                                        getActivity().startActivity(intent);

                                        // Finishing the host activity removes it from the back
                                        // stack, so pressing Back on the next screen does not
                                        // return here.
                                        getActivity().finish();
                                    } else {
                                        PrefsHelper.setLoggedIn(true);

                                        Bundle bundle = getArguments();
                                        // getString returns null when the accessToken argument is
                                        // absent, and that value is passed on as is.
                                        PrefsHelper.setAccessToken(bundle.getString("accessToken"));

                                        Intent intent = new Intent(getActivity(), HomeActivity.class);
                                        getActivity().startActivity(intent);

                                        getActivity().finish();
                                    }
                                }
                                dismiss();
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.lbl_pin_no_match), Toast.LENGTH_SHORT).show();

                                lbl_enter_passcode.setText(getResources().getString(R.string.lbl_enter_pass));

                                // A mismatch restarts setup, so the next four digits become a new
                                // first entry that overwrites pin1.
                                pinAttempt1 = true;
                                txt_pin.setText("");
                            }
                        }
                    }
                }
            }
        });

        return view;
    }
}
