/*
 * Runs the settings screen. It fills in the account details, offline dataset count and storage,
 * preferred sign-in method, app version, a theme editor and a log upload action. onCreateView
 * binds the views and fills them from PrefsHelper, the content provider and Realm. onResume
 * attaches this view to DatasetPresenter and onPause detaches it; while attached, the presenter
 * reports a refresh through showProgressUpdate, showDatasetSuccess and showDatasetError. Theme
 * editing keeps three working colour strings, which checkIfUpdated compares against
 * selectedBrandingColours to choose which buttons show. Applying a theme stores its name in
 * preferences and rebuilds the application Branding.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.settings;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.BuildConfig;
import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours;
import uk.co.pelteza.mobile.documobile.mvp.presenter.DatasetPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.DatasetMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.LibrariesActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.BaseFragment;
import uk.co.pelteza.mobile.documobile.network.rest.UploadLogsRestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.settings.SettingsActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UIConfig;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRadioButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomScrollView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class PreferenceFragment extends BaseFragment implements DatasetMvpView {
    private static final String TAG = PreferenceFragment.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(PreferenceFragment.class);
    /**
     * Static, so it outlives any one fragment instance. This class sets it true when Refresh is
     * tapped while online, and clears it on success, on error, when offline and every time the
     * view is created.
     */
    public static boolean refreshInitiated = false;
    @BindView(R.id.txt_username)
    UICustomTextView txtUsername;
    @BindView(R.id.txt_domain)
    UICustomTextView txtDomain;
    @BindView(R.id.txt_user)
    UICustomTextView txtUser;
    @BindView(R.id.txt_service)
    UICustomTextView txtService;
    /**
     * Assigned in onResume rather than at bind time, so it is null until the first onResume; the
     * refresh click and onPause both dereference it.
     */
    DatasetPresenter datasetPresenter;
    @BindView(R.id.txt_datasets_available)
    UICustomTextView txtDatasetsAvailable;
    @BindView(R.id.total_storage_txt)
    UICustomTextView totalStorageTxt;
    @BindView(R.id.txt_last_updated)
    UICustomTextView txtLastUpdated;
    @BindView(R.id.update_preferred_auth)
    UICustomButton updatePreferredAuthBtn;
    @BindView(R.id.refresh)
    UICustomTextView refresh;
    @BindView(R.id.clear)
    UICustomTextView clear;

    @BindView(R.id.txtLibraries)
    UICustomTextView txtLibraries;

    // support section btns
    @BindView(R.id.support_lbl)
    UICustomTextView supportLbl;

    @BindView(R.id.uploadLogs)
    UICustomTextView uploadLogs;

    @BindView(R.id.txt_version)
    UICustomTextView txtVersion;

    @BindView(R.id.info_image)
    UICustomImageView infoImage;

    // theme section btns
    @BindView(R.id.main_color)
    UICustomTextView mainColor;
    @BindView(R.id.main_colour_layout)
    UICustomLinearLayout mainColourLayout;
    @BindView(R.id.main_color_hex)
    UICustomTextView mainColorHex;

    @BindView(R.id.back_color)
    UICustomTextView backColor;
    @BindView(R.id.back_color_layout)
    UICustomLinearLayout backColorLayout;
    @BindView(R.id.back_color_hex)
    UICustomTextView backColorHex;

    @BindView(R.id.fore_color)
    UICustomTextView foreColor;
    @BindView(R.id.fore_color_layout)
    UICustomLinearLayout foreColorLayout;
    @BindView(R.id.fore_color_hex)
    UICustomTextView foreColorHex;

    @BindView(R.id.selected_theme)
    UICustomTextView selectedTheme;
    @BindView(R.id.theme_name)
    UICustomTextView themeName;

    @BindView(R.id.update_btn)
    UICustomButton updateBtn;

    @BindView(R.id.add_btn)
    UICustomButton addBtn;

    @BindView(R.id.apply_btn)
    UICustomButton applyBtn;

    @BindView(R.id.rd_preferred_auth)
    RadioGroup rdPreferredAuth;

    @BindView(R.id.rd_passcode)
    UICustomRadioButton rdPasscode;

    @BindView(R.id.rd_biometric_authentication)
    UICustomRadioButton rdBiometricAuthentication;

    @BindView(R.id.details_label)
    UICustomTextView detailsLabel;
    @BindView(R.id.username_lbl)
    UICustomTextView usernameLbl;
    @BindView(R.id.domain_lbl)
    UICustomTextView domainLbl;
    @BindView(R.id.user_lbl)
    UICustomTextView userLbl;
    @BindView(R.id.service_lbl)
    UICustomTextView serviceLbl;
    @BindView(R.id.theme_lbl)
    UICustomTextView themeLbl;
    @BindView(R.id.off_data_lbl)
    UICustomTextView offDataLbl;
    @BindView(R.id.data_available_lbl)
    UICustomTextView dataAvailableLbl;
    @BindView(R.id.total_storage_lbl)
    UICustomTextView totalStorageLbl;
    @BindView(R.id.last_update_lbl)
    UICustomTextView lastUpdateLbl;
    @BindView(R.id.preferred_auth_lbl)
    UICustomTextView preferredAuthLbl;
    @BindView(R.id.about_lbl)
    UICustomTextView aboutLbl;
    @BindView(R.id.parent)
    UICustomLinearLayout parent;
    @BindView(R.id.scrollView)
    UICustomScrollView scrollView;
    @BindView(R.id.txt_app_name)
    UICustomTextView textAppName;

    @BindView(R.id.down_arrow)
    UICustomImageView downArrow;
    @BindView(R.id.colourLayout)
    LinearLayout colourLayout;
    /**
     * Number of dataset rows found by the last readDatasetSettingsInformation pass.
     */
    int dataSetsCount = 0;
    /**
     * Kept so the row callbacks in showThemePopup can close the saved-themes list after a pick or
     * a delete.
     */
    MaterialDialog themeDialog;
    /**
     * Result of the last checkIfUpdated call: true when any working colour differs from
     * selectedBrandingColours.
     */
    boolean themeUpdated = false;
    /**
     * The theme the working colours are compared against and that Apply installs. It may be an
     * object read from Realm or an unmanaged instance built here.
     */
    BrandingColours selectedBrandingColours;
    /**
     * Working colours. They are passed to Color.parseColor, so they must stay parseable colour
     * strings; the picker writes them in "#RRGGBB" form.
     */
    String backSelectedColour;
    String mainSelectedColour;
    String foreSelectedColour;

    /**
     * The arguments bundle is empty; the fragment reads everything it needs from preferences and
     * Realm.
     */
    public static PreferenceFragment newInstance() {
        PreferenceFragment fragment = new PreferenceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_preferences, container, false);
        // Binding must come first, because every view field below is null until ButterKnife fills
        // it.
        ButterKnife.bind(this, rootView);
        // Reset on each new view so a flag left by an earlier instance does not survive into this
        // screen.
        refreshInitiated = false;

        IntentFilter filter = new IntentFilter();
        filter.addAction("DATASET_PROGRESS");

        // get url from preferences
        String serviceUrl = PrefsHelper.getServiceUrl();
        String domain = PrefsHelper.getDomain();
        String username = PrefsHelper.getUsername();

        txtUsername.setText(username);
        txtDomain.setText(domain);
        txtUser.setText(username);
        txtService.setText(serviceUrl);

        // Without biometric support, the stored preference is forced to "Passcode" and both radios
        // are disabled. A device that loses support therefore cannot keep biometric as its
        // preferred method.
        if (Shared.checkBiometricSupport(getContext())) {
            updatePreferredAuthBtn.setVisibility(View.VISIBLE);
            // Matches the exact literal the update_preferred_auth click writes. Any other stored
            // value, including null, selects passcode, because equals on a literal is false for
            // null.
            if ("Biometric Authentication".equals(PrefsHelper.getPreferredAuth()))
                rdBiometricAuthentication.setChecked(true);
            else rdPasscode.setChecked(true);
        } else {
            updatePreferredAuthBtn.setVisibility(View.GONE);
            PrefsHelper.setPreferredAuth("Passcode");
            rdPasscode.setChecked(true);
            rdPasscode.setEnabled(false);
            rdBiometricAuthentication.setEnabled(false);
        }

        // If the package lookup fails, version stays null and versionCode stays 0, and both are
        // still passed to the lbl_version format.
        String version = null;
        int versionCode = 0;
        try {
            version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            versionCode = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Two lines joined by a newline: the version line, then the build date line formatted from
        // BuildConfig.BUILDTIME.
        txtVersion.setText(String.format(
                "%1$s\n%2$s",
                String.format(getResources().getString(R.string.lbl_version), version, versionCode),
                String.format(getResources().getString(R.string.lbl_version_build_date), Utils.getDateTime(BuildConfig.BUILDTIME, 5)))
        );

        // update dataset readings
        readDatasetSettingsInformation();
        // The buttons are disabled while a dataset request is recorded as sent, so a screen
        // reopened mid-download shows the downloading label instead of an active Refresh.
        enableDisableDatasetButtons(!PrefsHelper.isDatasetRequestSent());

        // With no branding configuration, the colour section is hidden and the working colours
        // stay null; the colour layouts that open the picker are inside that hidden section.
        if (CastletonApplication.getInstance().getConfig().branding != null) {
            // Looks up the saved theme whose name matches the one stored in preferences; findFirst
            // gives null when no theme has that name.
            selectedBrandingColours = Realm.getDefaultInstance().where(BrandingColours.class)
                    .equalTo("name", PrefsHelper.getSelectedBrandingName()).findFirst();
            if (selectedBrandingColours != null) {
                mainSelectedColour = selectedBrandingColours.getBrandingColour(getContext());
                backSelectedColour = selectedBrandingColours.getBackColour(getContext());
                foreSelectedColour = selectedBrandingColours.getForeColour(getContext());
            } else {
                mainSelectedColour = Shared.returnBrandColor();
                backSelectedColour = Shared.returnBackColor();
                foreSelectedColour = Shared.returnForeColor();
                selectedBrandingColours = new BrandingColours("App Default Theme", backSelectedColour, foreSelectedColour, mainSelectedColour);
            }

            mainColorHex.setText(Shared.returnBrandColor());
            backColorHex.setText(Shared.returnBackColor());
            foreColorHex.setText(Shared.returnForeColor());
            themeName.setText(selectedBrandingColours.getName());
        } else colourLayout.setVisibility(View.GONE);

        // The support label and upload button only show when logging is enabled in the
        // application.
        if (!CastletonApplication.isLogEnable()) {
            supportLbl.setVisibility(View.GONE);
            uploadLogs.setVisibility(View.GONE);
        }

        // Runs last so every view above is bound and registered with the current UIConfig.
        updateListeners();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched again on every resume and handed this view and context, so presenter callbacks
        // reach the fragment that is currently visible.
        datasetPresenter = DatasetPresenter.getInstance();
        datasetPresenter.setView(this, getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with setView in onResume. A pause with no earlier resume would find
        // datasetPresenter still null.
        datasetPresenter.detachView();
    }

    /**
     * Gathers the branded views that implement UICustomListener, plus the hosting activity, and
     * registers them with the current UIConfig. The cast makes this throw ClassCastException if
     * the fragment is hosted by anything other than SettingsActivity. It is called again after
     * Apply because Apply replaces the Branding, and the new UIConfig needs its own registrations.
     */
    private void updateListeners() {
        List<UICustomListener> uiCustomListeners = new ArrayList<>();
        uiCustomListeners.addAll(Arrays.asList(
                txtUsername, txtDomain, txtUser, txtService, txtDatasetsAvailable, txtLastUpdated,
                refresh, clear, txtLibraries, supportLbl, uploadLogs, txtVersion, totalStorageTxt, infoImage,
                mainColor, mainColourLayout, mainColorHex, backColor, backColorLayout, backColorHex, foreColor, foreColorLayout, foreColorHex,
                foreColor, foreColorLayout, foreColorHex,
                selectedTheme, themeName, updateBtn, addBtn, applyBtn, detailsLabel, usernameLbl, domainLbl, userLbl, serviceLbl, themeLbl,
                offDataLbl, totalStorageLbl, dataAvailableLbl, lastUpdateLbl, aboutLbl, parent, scrollView, textAppName, downArrow,
                preferredAuthLbl, rdPasscode, rdBiometricAuthentication, updatePreferredAuthBtn, (SettingsActivity) getActivity()));

        CastletonApplication.getInstance().getBranding().getUiConfig().registerListeners(uiCustomListeners);
    }

    private void clearDatasets() {
        // Deletes each entry under the Datasets folder, then every row in the datasets table, then
        // resets both loaded and request-sent flags, and finally re-reads the figures so the
        // screen shows zero datasets and "0KB".
        File oldDatasets = new File(getActivity().getFilesDir().getPath() + "/Datasets");

        if (oldDatasets.exists()) {
            // delete old databases
            for (File tempFile : oldDatasets.listFiles())
                Shared.deleteDirectory(tempFile);
        }

        // delete all rows from the datasets table
        getActivity().getContentResolver().delete(Base.DataSets.CONTENT_URI, null, null);

        // set data loaded to false
        PrefsHelper.setDatasetDataLoaded(false);
        // Clearing the request-sent flag means a reopened screen enables the dataset buttons again
        // instead of showing a download in progress.
        PrefsHelper.setDatasetRequestSent(false);

        // update dataset readings
        readDatasetSettingsInformation();
    }

    /**
     * Toggles Clear and Refresh together. Disabling also relabels Refresh with the downloading
     * text at "0%", which showProgressUpdate then replaces. The null check skips the work when the
     * views are not bound.
     */
    private void enableDisableDatasetButtons(boolean enable) {
        if (clear != null && refresh != null) {
            if (enable) {
                clear.setEnabled(true);
                refresh.setEnabled(true);
                refresh.setText(getActivity().getString(R.string.lbl_refresh_datasets));
            } else {
                clear.setEnabled(false);
                refresh.setEnabled(false);
                refresh.setText(String.format(getResources().getString(R.string.lbl_downloading_data), "0%"));
            }
        }
    }

    /**
     * Reads the DatasetID of every row and adds up the sizes of the matching dataset-<id>.db files
     * under Datasets. A row whose file is missing still counts toward the total but adds no bytes.
     * Example: rows with IDs 3 and 7, where file 3 is 2048 bytes and file 7 is absent, give a
     * count of 2 and 2048 bytes for humanReadableByteCount. A null or empty cursor leaves "0KB"
     * and 0.
     */
    private void readDatasetSettingsInformation() {
        // get dataset size
        ContentResolver resolver = getActivity().getContentResolver();
        Cursor c = resolver.query(Base.DataSets.CONTENT_URI, new String[]{"DatasetID"},
                null, null, null);

        // iterate over the datasets
        String dataUsageText = "0KB";
        long dataSetsSizeBytes = 0;
        int numDatasets = 0;
        long datasetID = 0;

        if (c != null) {
            if (c.moveToFirst()) {
                // The count is taken only once moveToFirst has confirmed at least one row.
                numDatasets = c.getCount();

                while (!c.isAfterLast()) {
                    datasetID = c.getLong(c.getColumnIndexOrThrow("DatasetID"));

                    // get handle to dataset file
                    File dbFile = new File(getActivity().getFilesDir().getPath() + "/Datasets/dataset-" + datasetID + ".db");

                    // if file exists add length to total
                    if (dbFile.exists()) dataSetsSizeBytes += dbFile.length();

                    // move to next dataset
                    c.moveToNext();
                }
                dataUsageText = Shared.humanReadableByteCount(dataSetsSizeBytes);
            }
            // Closed inside the null check, because a null cursor has nothing to release.
            c.close();
        }
        dataSetsCount = numDatasets;
        // set the text
        totalStorageTxt.setText(dataUsageText);
        txtDatasetsAvailable.setText((numDatasets + ""));
        // Shows the current time when the figures were read, not a stored download time.
        txtLastUpdated.setText(Shared.standardDateTime.print(new DateTime()));
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showDatasetSuccess() {
        refreshInitiated = false;
        enableDisableDatasetButtons(true);

        // re-read information
        readDatasetSettingsInformation();

        // reload the datasets in to memory
        Shared.reloadDataSetValues(getActivity());
    }

    @Override
    public void showDatasetError() {
        // Returns early when the activity is finishing or destroyed, and then leaves
        // refreshInitiated as it was.
        if (getActivity().isFinishing() || getActivity().isDestroyed()) return;
        refreshInitiated = false;
        enableDisableDatasetButtons(true);
    }

    @Override
    public void showProgressUpdate(int percentage) {
        String text = "";
        if (percentage > 0) text = percentage + "%";
        refresh.setText(String.format(getResources().getString(R.string.lbl_downloading_data), text));
    }

    @OnClick({R.id.refresh, R.id.clear, R.id.uploadLogs, R.id.info_image, R.id.main_colour_layout, R.id.back_color_layout,
            R.id.fore_color_layout, R.id.update_btn, R.id.add_btn, R.id.themeLayout, R.id.apply_btn, R.id.update_preferred_auth,
            R.id.txtLibraries})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtLibraries:
                Intent intent = new Intent(getContext(), LibrariesActivity.class);
                startActivity(intent);
                break;
            case R.id.clear:
                // Asks for confirmation first, with the dialog coloured from the current branding.
                // Only Yes clears the datasets and sets RESULT_OK for the activity's caller.
                new MaterialDialog.Builder(getActivity())
                .icon(Shared.setTintToForegroundColour(getActivity(), ContextCompat.getDrawable(getActivity(), R.drawable
                                        .ic_info_outline_black_24dp)))
                        .title(getResources().getString(R.string.msg_notification))
                        .content(getResources().getString(R.string.lbl_delete_all_datasets))
                        .positiveText(getResources().getString(R.string.yes))
                        .positiveColor(Shared.returnBrandColor(getActivity()))
                        .negativeText(getResources().getString(R.string.no))
                        .negativeColor(Shared.returnBrandColor(getActivity()))
                        .backgroundColor(Shared.returnBrandBackgroundColor(getActivity()))
                        .titleColor(Shared.returnBrandColor(getActivity()))
                        .contentColor(Shared.returnBrandForegroundColor(getActivity()))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                clearDatasets();
                                getActivity().setResult(Activity.RESULT_OK);
                            }
                        })
                        .show();
                break;
            case R.id.refresh:
                // The flag is set before the connectivity check and cleared again if offline. The
                // buttons are disabled before the request starts, so a second tap cannot start
                // another download.
                refreshInitiated = true;
                if (Utils.isOnline(getActivity())) {
                    // disable buttons
                    enableDisableDatasetButtons(false);
                    datasetPresenter.getDatasets();
                    getActivity().setResult(Activity.RESULT_OK);
                } else {
                    refreshInitiated = false;
                    Toast.makeText(getActivity(), getResources().getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.uploadLogs:
                uploadLogs();
                break;
            case R.id.main_colour_layout:
                // show the dialog to chose the color
                showColorPicker(0);
                break;
            case R.id.back_color_layout:
                // show the dialog to chose the color
                showColorPicker(1);
                break;
            case R.id.fore_color_layout:
                // show the dialog to chose the color
                showColorPicker(2);
                break;
            case R.id.update_preferred_auth:
                // Writes the same literals that onCreateView compares against when it restores the
                // radio selection.
                if (rdPreferredAuth.getCheckedRadioButtonId() == R.id.rd_passcode)
                    PrefsHelper.setPreferredAuth("Passcode");
                else PrefsHelper.setPreferredAuth("Biometric Authentication");
                Toast.makeText(getContext(), getResources().getString(R.string.msg_preferred_authentication_updated), Toast
                        .LENGTH_SHORT).show();
                break;
            case R.id.update_btn:
                // Saves the working colours as the custom_theme entry. copyToRealmOrUpdate
                // overwrites a stored object with the same primary key, so repeated Update taps
                // keep replacing one entry. Only Apply is then left visible.
                selectedBrandingColours = new BrandingColours(getString(R.string.custom_theme), backSelectedColour, foreSelectedColour,
                        mainSelectedColour);
                Realm.getDefaultInstance().beginTransaction();
                Realm.getDefaultInstance().copyToRealmOrUpdate(selectedBrandingColours);
                Realm.getDefaultInstance().commitTransaction();
                applyBtn.setVisibility(View.VISIBLE);
                updateBtn.setVisibility(View.GONE);
                addBtn.setVisibility(View.GONE);
                break;
            case R.id.add_btn:
                showSavePopup();
                break;
            case R.id.themeLayout:
                // show the dialog to chose the theme
                showThemePopup();
                break;
            case R.id.info_image:
                // show information popup
                showInfoPopup();
                break;
            case R.id.apply_btn:
                // Stores the theme name, builds a new Branding from the activity and re-registers
                // the views with its UIConfig. Only after that are the theme's three colours
                // pushed, so the views are already registered when the colours change. Hiding
                // Apply and setting RESULT_OK marks the change as done.
                if (selectedBrandingColours == null)
                    selectedBrandingColours = new BrandingColours("App Default Theme", backSelectedColour, foreSelectedColour,
                            mainSelectedColour);
                PrefsHelper.setSelectedBrandingName(selectedBrandingColours.getName());
                CastletonApplication.getInstance().setBranding(new Branding(getActivity()));
                UIConfig uiConfig = CastletonApplication.getInstance().getBranding().getUiConfig();
                updateListeners();
                // set the new framework branding
                uiConfig.setBrandingColour(selectedBrandingColours.getBrandingColour(getContext()));
                uiConfig.setBrandingForegroundColour(selectedBrandingColours.getForeColour(getContext()));
                uiConfig.setBrandingBackgroundColour(selectedBrandingColours.getBackColour(getContext()));
                applyBtn.setVisibility(View.GONE);
                getActivity().setResult(Activity.RESULT_OK);
                break;
        }
    }

    /**
     * autoDismiss is off, so the positive callback decides when to close and always dismisses,
     * even when the name is empty and only a toast is shown. A non-empty name is saved with the
     * working colours, becomes the selected theme and leaves only Apply visible; a name equal to a
     * saved theme replaces it.
     */
    private void showSavePopup() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.save_and_apply_theme)
                .customView(R.layout.dialog_save_theme, true)
                .positiveText(R.string.save)
                .negativeText(android.R.string.cancel)
                .backgroundColor(Shared.returnBrandBackgroundColor(getActivity()))
                .titleColor(Shared.returnBrandColor(getActivity()))
                .contentColor(Shared.returnBrandForegroundColor(getActivity()))
                .positiveColor(Shared.returnBrandColor(getActivity()))
                .negativeColor(Shared.returnBrandColor(getActivity()))

                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        UICustomEditText edittext = (UICustomEditText) dialog.getCustomView().findViewById(R.id.edittext);
                        if (TextUtils.isEmpty(edittext.getText())) {
                            Toast.makeText(getActivity(), "Name cannot be empty", Toast.LENGTH_SHORT).show();
                        } else {
                            BrandingColours colours = new BrandingColours(edittext.getText().toString(), backSelectedColour, foreSelectedColour,
                                    mainSelectedColour);
                            Realm.getDefaultInstance().beginTransaction();
                            Realm.getDefaultInstance().copyToRealmOrUpdate(colours);
                            Realm.getDefaultInstance().commitTransaction();
                            selectedBrandingColours = colours;
                            themeName.setText(selectedBrandingColours.getName());
                            updateBtn.setVisibility(View.GONE);
                            addBtn.setVisibility(View.GONE);
                            applyBtn.setVisibility(View.VISIBLE);
                        }
                        dialog.dismiss();
                    }
                }).autoDismiss(false)
                .cancelable(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * A read-only information dialog in branding colours; OK or a tap outside closes it.
     */
    private void showInfoPopup() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.lbl_information)
                .customView(R.layout.dialog_theme_info, true)
                .neutralText(android.R.string.ok)
                .backgroundColor(Shared.returnBrandBackgroundColor(getActivity()))
                .titleColor(Shared.returnBrandColor(getActivity()))
                .contentColor(Shared.returnBrandForegroundColor(getActivity()))
                .neutralColor(Shared.returnBrandColor(getActivity()))
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).cancelable(true)
                .build().show();
    }


    private void showThemePopup() {
        // show the list of themes
        RealmResults<BrandingColours> allBrandings = Realm.getDefaultInstance().where(BrandingColours.class).findAll();
        ArrayList<String> brandingNames = new ArrayList<>();
        for (BrandingColours t : allBrandings)
            brandingNames.add(t.getName());

        OnRowClickListener listener = new OnRowClickListener() {
            @Override
            public void onRowClicked(int position) {
                // Picking a row makes that theme the selection, copies its colours into the
                // working fields, shows only Apply and refreshes the swatches; the theme is not
                // installed until Apply is tapped.
                selectedBrandingColours = allBrandings.get(position);
                mainSelectedColour = selectedBrandingColours.getBrandingColour(getContext());
                backSelectedColour = selectedBrandingColours.getBackColour(getContext());
                foreSelectedColour = selectedBrandingColours.getForeColour(getContext());
                updateBtn.setVisibility(View.GONE);
                addBtn.setVisibility(View.GONE);
                applyBtn.setVisibility(View.VISIBLE);
                updateTheme();
                if (themeDialog != null) themeDialog.dismiss();
            }

            @Override
            public void onDeleteClicked(int position) {
                // A confirmation dialog comes first; only Delete runs the removal below.
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.delete_theme_confirmation)
                        .positiveText(R.string.delete)
                        .negativeText(R.string.cancel)
                        .backgroundColor(Shared.returnBrandBackgroundColor(getActivity()))
                        .titleColor(Shared.returnBrandColor(getActivity()))
                        .negativeColor(Shared.returnBrandColor(getActivity()))
                        .positiveColor(Shared.returnBrandColor(getActivity()))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        BrandingColours colour = allBrandings.get(position);
                        // When the deleted theme is the on-screen selection, it falls back to
                        // "Service Default Theme", or to "App Default Theme" if there is none. It
                        // stores that name and runs Apply, so the app stops using the theme before
                        // it is deleted.
                        if (colour.getName().equals(selectedBrandingColours.getName())) {
                            selectedBrandingColours = Realm.getDefaultInstance().where(BrandingColours.class)
                                    .equalTo("name", "Service Default Theme").findFirst();
                            if (selectedBrandingColours == null) {
                                selectedBrandingColours = Realm.getDefaultInstance().where(BrandingColours.class)
                                        .equalTo("name", "App Default Theme").findFirst();
                                mainSelectedColour = selectedBrandingColours.getBrandingColour(getContext());
                                backSelectedColour = selectedBrandingColours.getBackColour(getContext());
                                foreSelectedColour = selectedBrandingColours.getForeColour(getContext());
                                PrefsHelper.setSelectedBrandingName("App Default Theme");
                            } else PrefsHelper.setSelectedBrandingName("Service Default Theme");
                            updateBtn.setVisibility(View.GONE);
                            addBtn.setVisibility(View.GONE);
                            // callOnClick runs the apply_btn case straight away, which writes the
                            // preference and rebuilds the Branding from the fallback theme.
                            applyBtn.callOnClick();
                            updateTheme();
                        }
                        // Repeats the fallback for a theme that matches the name saved in
                        // preferences, which can differ from the on-screen selection after an
                        // unapplied pick.
                        if (colour.getName().equals(PrefsHelper.getSelectedBrandingName())) {
                            selectedBrandingColours = Realm.getDefaultInstance().where(BrandingColours.class)
                                    .equalTo("name", "Service Default Theme").findFirst();
                            if (selectedBrandingColours == null) {
                                selectedBrandingColours = Realm.getDefaultInstance().where(BrandingColours.class)
                                        .equalTo("name", "App Default Theme").findFirst();
                                mainSelectedColour = selectedBrandingColours.getBrandingColour(getContext());
                                backSelectedColour = selectedBrandingColours.getBackColour(getContext());
                                foreSelectedColour = selectedBrandingColours.getForeColour(getContext());
                                themeName.setText(selectedBrandingColours.getName());
                                PrefsHelper.setSelectedBrandingName("App Default Theme");
                            } else PrefsHelper.setSelectedBrandingName("Service Default Theme");
                            updateBtn.setVisibility(View.GONE);
                            addBtn.setVisibility(View.GONE);
                            applyBtn.callOnClick();
                            updateTheme();
                        }
                        // The Realm object is deleted only after both name comparisons have read
                        // it.
                        Realm.getDefaultInstance().beginTransaction();
                        colour.deleteFromRealm();
                        Realm.getDefaultInstance().commitTransaction();

                        if (themeDialog != null) themeDialog.dismiss();
                        dialog.dismiss();
                    }
                }).show();
            }
        };

        // The list is drawn by ThemeItemAdapter with the current theme's name, so that row's radio
        // starts checked.
        themeDialog =
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.saved_themes)
                        .backgroundColor(Shared.returnBrandBackgroundColor(getActivity()))
                        .titleColor(Shared.returnBrandColor(getActivity()))
                        .items(brandingNames)
                        .negativeColor(Shared.returnBrandColor(getActivity()))
                        .negativeText(R.string.cancel)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .adapter(
                        (new ThemeItemAdapter(getActivity(), brandingNames, selectedBrandingColours.getName(), listener)), null)
                        .show();
    }

    /**
     * Index 0 edits the main colour, 1 the back colour and 2 the fore colour; any other value
     * opens the picker on the main colour. The current working colour seeds the dialog, so
     * Color.parseColor must accept it.
     */
    private void showColorPicker(int colour) {
        int color;
        switch (colour) {
            case 0:
                color = Color.parseColor(mainSelectedColour);
                break;
            case 1:
                color = Color.parseColor(backSelectedColour);
                break;
            case 2:
                color = Color.parseColor(foreSelectedColour);
                break;
            default:
                color = Color.parseColor(mainSelectedColour);
                break;
        }
        // custom picker without presets or alpha slider
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_CUSTOM) // or TYPE_PRESETS
                .setAllowPresets(false)
                .setColor(color)
                .setShowAlphaSlider(false)
                .create();

        // attach a dialog event listener
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int c) {
                // get the color
                String actualColor = String.format("#%06X", (0xFFFFFF & c));
                // Writes back to the same slot that was opened. checkIfUpdated then decides
                // whether Update and Save show, and Apply stays hidden until the change is saved
                // or updated.
                switch (colour) {
                    case 0:
                        mainSelectedColour = actualColor;
                        break;
                    case 1:
                        backSelectedColour = actualColor;
                        break;
                    case 2:
                        foreSelectedColour = actualColor;
                        break;
                }
                checkIfUpdated();
                applyBtn.setVisibility(View.GONE);
            }

            @Override
            public void onDialogDismissed(int dialogId) {

            }
        });

        // show the dialog
        dialog.show(getActivity().getSupportFragmentManager(), "color-picker-dialog");
    }

    /**
     * Pushes all three working colours to their swatches and hex labels and shows the selected
     * theme's name; each colour must parse or Color.parseColor throws.
     */
    private void updateTheme() {
        mainColourLayout.updateColour(Color.parseColor(mainSelectedColour));
        mainColorHex.setText(mainSelectedColour);
        backColorLayout.updateColour(Color.parseColor(backSelectedColour));
        backColorHex.setText(backSelectedColour);
        foreColorLayout.updateColour(Color.parseColor(foreSelectedColour));
        foreColorHex.setText(foreSelectedColour);
        themeName.setText(selectedBrandingColours.getName());
    }


    /**
     * Compares each non-null working colour with the selected theme's colour as plain strings,
     * then refreshes that swatch. Case matters: "#3366cc" against a stored "#3366CC" counts as
     * changed. Any difference shows Update and Save and relabels a "Service Default Theme" base as
     * the custom theme; no difference restores the theme's name and hides both buttons.
     */
    private void checkIfUpdated() {
        // themeUpdated is cleared first and set again when any working colour differs.
        themeUpdated = false;
        if (mainSelectedColour != null || backSelectedColour != null || foreSelectedColour != null) {
            if (mainSelectedColour != null) {
                if (!selectedBrandingColours.getBrandingColour(getContext()).equals(mainSelectedColour)) themeUpdated = true;
                mainColourLayout.updateColour(Color.parseColor(mainSelectedColour));
                mainColorHex.setText(mainSelectedColour);
            }

            if (backSelectedColour != null) {
                if (!selectedBrandingColours.getBackColour(getContext()).equals(backSelectedColour)) themeUpdated = true;
                backColorLayout.updateColour(Color.parseColor(backSelectedColour));
                backColorHex.setText(backSelectedColour);
            }

            if (foreSelectedColour != null) {
                if (!selectedBrandingColours.getForeColour(getContext()).equals(foreSelectedColour)) themeUpdated = true;
                foreColorLayout.updateColour(Color.parseColor(foreSelectedColour));
                foreColorHex.setText(foreSelectedColour);
            }
        } else themeUpdated = false;
        if (themeUpdated) {
            if (selectedBrandingColours.getName().equals("Service Default Theme")) themeName.setText(R.string.custom_theme);
            updateBtn.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.VISIBLE);
        } else {
            themeName.setText(selectedBrandingColours.getName());
            updateBtn.setVisibility(View.GONE);
            addBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Upload Logs to service
     */
    private void uploadLogs() {
        // get values to send with request
        String imei = Utils.getUniquePsuedoID(getActivity());
        Date date = new Date();

        // Calculate the hash
        String accessTokenHash = "";
        try {
            String dateString = Utils.getDateTime(date, 2);

            accessTokenHash = Utils.getHash(imei, dateString, PrefsHelper.getAccessToken());
        } catch (Exception e) {
            logger.error(TAG + "- Exception in generation of accessTokenHash ", e);
            e.printStackTrace();
        }

        // pack the bundle
        Bundle bundle = new Bundle();
        bundle.putString("IMEI", imei);
        bundle.putString("DateTime", Utils.getDateTime(date, 0));
        bundle.putString("Latitude", String.valueOf(0.0));
        bundle.putString("Longitude", String.valueOf(0.0));
        bundle.putString("AccessTokenHash", accessTokenHash);

        // call the upload
        UploadLogsRestWithAttachments logsAsync = new UploadLogsRestWithAttachments(getActivity(), bundle, true);
        logsAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Both callbacks receive the row's adapter position, which showThemePopup uses as an index
     * into its Realm results.
     */
    public interface OnRowClickListener {
        public void onRowClicked(int position);

        public void onDeleteClicked(int position);
    }

    /**
     * An inner class, so it can reach the fragment's members. selectedPos receives a theme name
     * and is compared with each row's name to decide which radio is checked.
     */
    public class ThemeItemAdapter extends RecyclerView.Adapter<ThemeItemAdapter.MyViewHolder> {

        private final LayoutInflater inflater;
        private final Context context;
        ArrayList<String> brandingNames = new ArrayList<String>();
        String selectedPos;
        OnRowClickListener onRowClickListener;

        public ThemeItemAdapter(Context context, ArrayList<String> brandingNames, String selectedPos, OnRowClickListener
                onRowClickListener) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.brandingNames = brandingNames;
            this.selectedPos = selectedPos;
            this.onRowClickListener = onRowClickListener;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.theme_row, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            // The two default themes have no delete icon, so they cannot be removed from this
            // list.
            if (brandingNames.get(position).equals("Service Default Theme") || brandingNames.get(position).equals("App Default Theme"))
                holder.delete.setVisibility(View.GONE);
            else holder.delete.setVisibility(View.VISIBLE);
            holder.name.setText(brandingNames.get(position));

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClickListener.onRowClicked(position);
                }
            });

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClickListener.onDeleteClicked(position);
                }
            });

            // The old listener is cleared before setChecked, so rebinding a recycled row does not
            // fire a click for the previous position. Once reattached, any change to the radio,
            // checked or unchecked, is treated as a row pick.
            holder.check.setOnCheckedChangeListener(null);
            holder.check.setChecked(brandingNames.get(position).equals(selectedPos));
            holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onRowClickListener.onRowClicked(position);
                }
            });


        }

        @Override
        public int getItemCount() {
            return brandingNames.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            UICustomTextView name;
            UICustomImageView delete;
            UICustomRadioButton check;

            /**
             * Looks up the three row views once per holder so binding does not search the layout
             * again.
             */
            public MyViewHolder(View item) {
                super(item);
                name = (UICustomTextView) item.findViewById(R.id.name);
                delete = (UICustomImageView) item.findViewById(R.id.delete_icon);
                check = (UICustomRadioButton) item.findViewById(R.id.check);
            }
        }
    }
}
