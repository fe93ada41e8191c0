/*
 * Asks for a four-digit passcode in a blurred dialog, then either lets the user back in, counts a
 * wrong entry, or ends the session and opens LoginActivity. A text watcher starts the check once
 * the field holds four characters. Stored data past its expiry period is caught first and wins
 * over any entry. Otherwise the entry is compared with what Shared.cryptString gives for the
 * stored pin. Wrong entries are counted in preferences by countWrongPasscode, while a correct one
 * resets that count and hands control back to the host BaseActivity through askPermission. A
 * separate reset link asks for confirmation and, on yes, wipes local data and opens the login
 * screen.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.passcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.LoginActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brurDialog.BlurDialogFragment;

public class PasscodeDialogRequest extends BlurDialogFragment {

    /**
     * Wrong passcodes allowed (counted in PrefsHelper.PIN_ATTEMPTS) before the session ends and the
     * full password is needed again.
     */
    static final int MAX_PIN_ATTEMPTS = 5;

    /**
     * Counts a wrong passcode. At MAX_PIN_ATTEMPTS the session ends as a logout does, so only the
     * full password signs in again, and true is returned.
     */
    static boolean countWrongPasscode(Activity activity) {
        // The count lives in preferences, not in the dialog, so it carries over when the dialog is
        // closed and shown again; a missing key reads as 0. With a limit of 5, the first four
        // wrong entries store 1 to 4 and return false, and the fifth stores 5 and ends the
        // session.
        int attempts = PrefsHelper.getIntKeyValue(PrefsHelper.PIN_ATTEMPTS, 0) + 1;
        PrefsHelper.setIntKeyValue(PrefsHelper.PIN_ATTEMPTS, attempts);
        if (attempts < MAX_PIN_ATTEMPTS) {
            return false;
        }
        Toast.makeText(activity, activity.getString(R.string.lbl_passcode_attempts_exceeded), Toast.LENGTH_SHORT).show();
        Shared.deleteEverything(activity);
        // CLEAR_TASK together with NEW_TASK empties the task before LoginActivity starts, so Back
        // cannot return to the screens the passcode guarded.
        activity.startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The caller's activity is finished too; the caller in this file returns at once on true
        // and touches it no further.
        activity.finish();
        return true;
    }

    private final Logger logger = LoggerFactory.getLogger(PasscodeDialogRequest.class);
    private UICustomEditText txt_pin;
    private UICustomTextView txt_reset;
    /**
     * Last online time as a string in Shared.standardDateTimeSecondsUTC format; the starting point
     * of the data-expiry check.
     */
    private String lastUpdateDate;

    public PasscodeDialogRequest() {
        // Required empty public constructor
    }

    /**
     * lastUpdateDate is set on the instance and not put in the arguments, so an instance rebuilt
     * by the system through the empty constructor has it null and skips the expiry check.
     */
    public static PasscodeDialogRequest newInstance(Bundle arguments) {
        PasscodeDialogRequest instance = new PasscodeDialogRequest();
        instance.setArguments(arguments);

        instance.lastUpdateDate = PrefsHelper.getLastOnlineDate();
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is built, so the no-title theme applies to it.
        setStyle(STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pin_dialog, container);

        // getDialog() or its window can be null when the fragment is not shown as a dialog; the
        // exception is logged and the view is still built, only without the keyboard request.
        try {
            //Show the soft keyboard when the dialog appears
            getDialog().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } catch (Exception e) {
            logger.error(e.getMessage(), PasscodeDialogRequest.class.getName());
        }

        txt_pin = view.findViewById(R.id.txt_pin);

        txt_reset = view.findViewById(R.id.txt_reset);
        txt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetConfirmation();
            }
        });

        txt_pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts only at exactly four characters, so shorter input waits for more typing,
                // and the empty text set after a wrong entry does nothing.
                if (txt_pin.getText().toString().length() == 4) {

                    // Expiry is checked only when the config, its dataExpiryPeriod and a last
                    // online date are all present; otherwise the passcode is checked directly.
                    if (Shared.getConfig() != null && !TextUtils.isEmpty(lastUpdateDate) && Shared.getConfig().dataExpiryPeriod != null) {

                        // dataExpiryPeriod is a count of days and must parse as a whole number.
                        int daysPeriods = Integer.valueOf(Shared.getConfig().dataExpiryPeriod);
                        DateTime todayDate = new DateTime();
                        // Data counts as expired when now is later than the last online time plus
                        // that many days: with a period of 30 and last online at noon, any entry
                        // after noon 30 days later is refused, while at that exact instant isAfter
                        // is still false.
                        if (todayDate.isAfter(Shared.convertStringToDateTime(lastUpdateDate, Shared.standardDateTimeSecondsUTC).plusDays(daysPeriods))) {
                            Branding brand = CastletonApplication.getInstance().getBranding();
                            try {
                                new MaterialDialog.Builder(getActivity())
                                        .icon(Shared.setTintToForegroundColour(getActivity(), ContextCompat.getDrawable(getActivity(), R.drawable.ic_info_outline_black_24dp)))
                                        .title(R.string.data_expired).content(R.string.data_expired_desc)
                                        .positiveText(getResources().getString(R.string.okay)).positiveColor(Color.parseColor(brand.getUiConfig().getBrandingColour()))
                                        .backgroundColor(Shared.returnBrandBackgroundColor(getActivity()))
                                        .titleColor(Shared.returnBrandColor(getActivity()))
                                        .contentColor(Shared.returnBrandForegroundColor(getActivity()))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {

                                                // OK dismisses the dialog, clears the login flag and
                                                // token, wipes local data and opens the login screen
                                                // in place of the host activity.
                                                PasscodeDialogRequest.this.dismiss();

                                                PrefsHelper.setLoggedIn(false);
                                                PrefsHelper.setAccessToken("");

                                                Shared.deleteEverything(getActivity());
                                                Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                                                startActivity(intentLogin);
                                                getActivity().finish();
                                                logger.info(getString(R.string.log_info_passcode_data_expired), PasscodeDialogRequest.class.getName());

                                            }
                                        }).show();

                            } catch (Exception e) {
                                logger.error(e.getMessage(), PasscodeDialogRequest.class.getName());
                            }
                            // Stops here so that, once data has expired, even the right passcode
                            // is never checked.
                            return;
                        }
                    }

                    String pin = PrefsHelper.getPin();
                    try {
                        // The typed text is compared with what Shared.cryptString returns for the
                        // stored pin with argument 1, not with the stored value itself.
                        if (txt_pin.getText().toString().equals(Shared.cryptString(pin, 1))) {
                            // A correct entry zeroes the counter, so only wrong entries since the
                            // last correct one count toward MAX_PIN_ATTEMPTS.
                            PrefsHelper.setIntKeyValue(PrefsHelper.PIN_ATTEMPTS, 0);
                            ((BaseActivity) getActivity()).passcodeDialog = null;
                            // The host's reference to this dialog is cleared just before
                            // dismissing. The host must be a BaseActivity; if it is not, the cast
                            // fails and the catch below only logs it.
                            dismiss();
                            ((BaseActivity) getActivity()).askPermission();
                            logger.info(getString(R.string.log_info_passcode_correct_and_login_successfully), PasscodeDialogRequest.class.getName());
                        } else {
                            // On true countWrongPasscode has already finished the activity, so the
                            // toast and the field reset are skipped.
                            if (countWrongPasscode(getActivity())) {
                                return;
                            }
                            Toast.makeText(getActivity(), getResources().getString(R.string.lbl_incorrect_passcode), Toast.LENGTH_SHORT).show();
                            // Clearing the field lets the user type a fresh entry; the watcher
                            // then sees length 0 and does nothing.
                            txt_pin.setText("");
                        }
                    } catch (Exception e) {
                        logger.error(e.getMessage(), PasscodeDialogRequest.class.getName());
                    }
                }
            }
        });

        //Focus on the text input view when it appears
        txt_pin.requestFocus();

        return view;
    }

    /**
     * Yes clears the login flag and token, wipes local data and replaces the host with
     * LoginActivity; Cancel only closes this confirmation, leaving the passcode dialog open.
     */
    private void resetConfirmation() {
        try {
            MaterialDialog.Builder DeleteDialog = new MaterialDialog.Builder(getActivity());
            DeleteDialog.icon(Shared.setTintToForegroundColour(getActivity(), ContextCompat.getDrawable(getActivity(), R.drawable.ic_info_outline_black_24dp)));
            DeleteDialog.title(getResources().getString(R.string.lbl_reset));
            DeleteDialog.content(getResources().getString(R.string.lbl_reset_confirm));
            DeleteDialog.positiveText(getResources().getString(R.string.yes)).positiveColor(Shared.returnBrandColor(getActivity()));
            DeleteDialog.negativeText(getResources().getString(R.string.cancel)).negativeColor(Shared.returnBrandColor(getActivity()));
            DeleteDialog.backgroundColor(Shared.returnBrandBackgroundColor(getActivity()));
            DeleteDialog.titleColor(Shared.returnBrandColor(getActivity()));
            DeleteDialog.contentColor(Shared.returnBrandForegroundColor(getActivity()));

            DeleteDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    PrefsHelper.setLoggedIn(false);
                    PrefsHelper.setAccessToken("");

                    Shared.deleteEverything(getActivity());

                    Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intentLogin);
                    try {
                        // finish() is wrapped so that any failure here is logged instead of
                        // thrown.
                        getActivity().finish();
                    } catch (Exception e) {
                        logger.error(e.getMessage(), PasscodeDialogRequest.class.getName());
                    }
                    logger.info(getString(R.string.logging_info_passcode_reset_successfully), PasscodeDialogRequest.class.getName());
                }
            });

            DeleteDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            });
            DeleteDialog.show();
        } catch (Exception e) {
            logger.error(e.getMessage(), PasscodeDialogRequest.class.getName());
        }

    }
}
