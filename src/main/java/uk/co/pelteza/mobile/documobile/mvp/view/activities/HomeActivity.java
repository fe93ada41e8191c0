/*
 * Runs the app's home screen: a two-column grid of menu tiles, an optional drawer or pager of
 * social feeds, and the startup work that follows login. onCreate builds the presenters and shows
 * the six basic tiles, then either sends the user to login or starts the preferred-auth and
 * permission flow, which usually ends in requestConfigDetails. readConfigFile turns a Config into
 * flag fields, extra tiles, WorkManager jobs, a location alarm and stored branding. Presenter
 * callbacks feed results back into the same menus list and adapter, onResume and onPause pair the
 * dataset view with a connectivity receiver, and launchScreen opens the screen named by pending
 * push data.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities;

import android.Manifest;
import android.app.AlarmManager;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.crashlytics.internal.common.CommonUtils;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.GridSpacesItemDecoration;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.data.model.HomeMenu;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.data.model.configuration.CalenderConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.InboxConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.RSSConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.TwitterConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.WebConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.YammerConfig;
import uk.co.pelteza.mobile.documobile.data.model.forms.UploadLogWorker;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities.EdrmMainActivity;
import uk.co.pelteza.mobile.documobile.edrm.network.EdrmConstants;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.fcm.NotificationType;
import uk.co.pelteza.mobile.documobile.helpers.DatasetRefreshWorker;
import uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreensResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare;
import uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository;
import uk.co.pelteza.mobile.documobile.mvp.model.User.KeyValueOfstringstring;
import uk.co.pelteza.mobile.documobile.mvp.model.User.UserDetailsResponse;
import uk.co.pelteza.mobile.documobile.mvp.presenter.CustomBackgroundPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.CustomLogoPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.CustomScreensPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.DatasetPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.NetworkSharesPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.RepositoryPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.ServiceConfigPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.UserDetailsPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.CustomBackgroundMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.CustomLogoMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.CustomScreensMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.DatasetMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.NetworkSharesMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.RepositoryMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.ServiceConfigMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.UserDetailsMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.social.SocialInboxActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.social.SocialTwitterActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.upload.UploadActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.upload.UploadQueueActivity;
import uk.co.pelteza.mobile.documobile.network.rest.RestNoNetworkItem;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.services.AgileService;
import uk.co.pelteza.mobile.documobile.services.CloseTaskService;
import uk.co.pelteza.mobile.documobile.services.SuspendedTaskService;
import uk.co.pelteza.mobile.documobile.ui.activities.DownloadsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.MapDialogActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.NewsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.agiletasks.AgileTasksActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.appointments.AppointmentTasksActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CasesActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormsListActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.settings.SettingsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.social.SocialCalendarActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.social.SocialRSSActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.tasks.Meetings2Activity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.FullScreenViewerActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.HomeMenuAdapter;
import uk.co.pelteza.mobile.documobile.ui.adapters.NavDrawerListAdapter;
import uk.co.pelteza.mobile.documobile.ui.adapters.SocialMediaAdapter;
import uk.co.pelteza.mobile.documobile.ui.fragments.ProminentDisclosureDialogFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.home.DialogBrowse;
import uk.co.pelteza.mobile.documobile.ui.fragments.home.DialogLibrary;
import uk.co.pelteza.mobile.documobile.ui.fragments.home.DialogMaintainHomeMenu;
import uk.co.pelteza.mobile.documobile.ui.fragments.home.DialogSearch;
import uk.co.pelteza.mobile.documobile.ui.fragments.home.DialogTasks;
import uk.co.pelteza.mobile.documobile.ui.fragments.home.DialogTools;
import uk.co.pelteza.mobile.documobile.ui.fragments.home.MeetingsFragment;
import uk.co.pelteza.mobile.documobile.utils.AlarmReceiver;
import uk.co.pelteza.mobile.documobile.utils.Blocker;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.ChangelogDialog;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UIConfig;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomCirclePageIndicator;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomFloatingActionButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomToolbar;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomViewPager;

/**
 * The purpose of this activity is to display a view for user to start interacting with app
 */

public class HomeActivity extends BaseActivity implements HomeMenuAdapter.ItemClickListener
        , NetworkSharesMvpView, DatasetMvpView
        , CustomScreensMvpView, RepositoryMvpView
        ,CustomLogoMvpView, Soap.TasksMeetingsInterface
        , SharedPreferences.OnSharedPreferenceChangeListener, RestNoNetworkItem.AttachmentResponse
        ,UserDetailsMvpView,ServiceConfigMvpView,CustomBackgroundMvpView{

    /**
     * Each name serves both as the unique work name when enqueuing and as the argument to
     * cancelUniqueWork.
     */
    public static final String AGILE_JOB_WORK_MANAGER_NAME="agile_task_manager";
    public static final String CLOSE_AGILE_JOB_WORK_MANAGER_NAME="close_agile_task_manager";
    public static final String SUSPENDED_AGILE_JOB_WORK_MANAGER_NAME="suspended_agile_task_manager";
    /**
     * Feature flags that readConfigFile recomputes from the service config on each call. The click
     * handlers and onClickTasks read them to decide which screens to open; dmsEnabled starts as
     * true and changes only when a config carries a DMS entry.
     */
    public boolean meetingsEnabled = false;
    public boolean caseManagerEnabled = false;
    /**
     * Static, so the value from the most recent readConfigFile call can be read without a
     * reference to this activity.
     */
    public static boolean stageFormSubmission = false;
    /**
     * Set to true by showSuccess(long) when the server reports zero shares, and not set back to
     * false anywhere in this class. It gates the Browse tile there and is passed on to the upload
     * and browse screens.
     */
    public boolean disableNetworkShares = false;
    /**
     * Recomputed in readConfigFile: true when the config has no destinations or an empty list.
     * That hides the Accelerators tile and, when DMS is also off, the floating button.
     */
    public boolean disableAccelerators = false;
    public boolean agileTasksEnabled = false;
    public boolean appointmentsEnabled = false;
    public boolean linksEnabled = false;
    public boolean peopleEnabled = false;
    public boolean dmsEnabled = true;
    public boolean formsEnabled = false;
    public boolean propertyEnabled = false;
    public boolean staffLocationEnabled = false;
    public boolean edrmEnabled = false;
    public boolean logEnabled = false;
    public boolean autoUploadLogs = false;
    public String cedrmUrl;
    RecyclerView recyclerView;
    ServiceConfigPresenter serviceConfigPresenter;
    CustomLogoPresenter customLogoPresenter;
    NetworkSharesPresenter networkSharesPresenter;
    DatasetPresenter datasetPresenter;
    RepositoryPresenter repositoryPresenter;
    private UserDetailsResponse userDetails;
    private Context context;
    private String accessToken;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Starts true. onCreate reads the config only while it is true, and managePermissions flips it
     * to false on its first run, so later permission calls go straight to launchScreen.
     */
    public boolean isFirstTime=true;
    /**
     * Interval in seconds, as text from the config; requestLocationUpdate multiplies it by 1000 to
     * get the alarm period.
     */
    private String locationInterval;
    HomeMenuAdapter adapter;
    /**
     * Pager adapter, created only on large and extra-large screens. updateAppointments reaches the
     * meetings fragment through it, so on normal screens it stays null and appointment updates are
     * not delivered.
     */
    private SocialMediaAdapter mAdapter;
    /**
     * Divider looked up only on screens that are not normal size; readConfigFile shows it when
     * social feeds exist and hides it otherwise.
     */
    private View div;
    /**
     * Pending intent and alarm manager saved by requestLocationUpdate, so that onDestroy can
     * cancel the repeating location alarm.
     */
    private PendingIntent piCheck;
    private AlarmManager alarmManagerCheck;
    /**
     * Social feed configs taken from the config and filtered in place, then used either by the
     * drawer list or by the pager, depending on screen size.
     */
    private List<Object> socialConfigs;
    /**
     * Location disclosure dialog, kept so the permission result handler can dismiss it once the
     * user has answered the system prompt.
     */
    private ProminentDisclosureDialogFragment dialogFragment;
    /**
     * Backing list of the home grid adapter. loadBasicMenus clears and refills it, and later steps
     * append optional tiles whose tags onItemClick dispatches on.
     */
    ArrayList<HomeMenu> menus=new ArrayList<>();
    /**
     * One instance shared by the click handlers below, so a click is dropped whenever block()
     * returns true.
     */
    private Blocker blocker = new Blocker();
    /**
     * Tag of the Maintain tile; addManagementMenu appends a tile with it and onItemClick matches
     * it.
     */
    private final String MAINTAIN_MENU="MAINTAIN";
    /**
     * Screen size class taken from the configuration. Normal screens use the navigation drawer for
     * social feeds, while large and extra-large screens use the pager.
     */
    private int screenSize;
    private final Logger logger = LoggerFactory.getLogger(HomeActivity.class);
    UserDetailsPresenter userDetailsPresenter;
    CustomScreensPresenter customScreensPresenter;
    CustomBackgroundPresenter customBackgroundPresenter;
    boolean isTaskScreenOpened;
    GridSpacesItemDecoration itemDecoration;
    /**
     * Initiates the activity
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The push token is registered before anything else; sendPushToken returns without a
        // request when offline or when no access token is stored.
        sendPushToken();
        userDetailsPresenter = new UserDetailsPresenter(this);
        networkSharesPresenter = new NetworkSharesPresenter(this);
        serviceConfigPresenter = new ServiceConfigPresenter(this);
        customLogoPresenter = new CustomLogoPresenter(this);
        // The dataset presenter is a shared instance, not a new one, and it is not passed to
        // addPresenter. Instead this activity attaches itself as its view here and again in
        // onResume, and detaches in onPause.
        datasetPresenter = DatasetPresenter.getInstance();
        datasetPresenter.setView(this,getContext());
        repositoryPresenter = new RepositoryPresenter(this);
        customBackgroundPresenter = new CustomBackgroundPresenter(this);
        customScreensPresenter = new CustomScreensPresenter(this);
        addPresenter(userDetailsPresenter);
        addPresenter(networkSharesPresenter);
        addPresenter(serviceConfigPresenter);
        addPresenter(customLogoPresenter);
        addPresenter(repositoryPresenter);
        addPresenter(customBackgroundPresenter);
        addPresenter(customScreensPresenter);
        context = this;
        accessToken = PrefsHelper.getAccessToken();
        Boolean isLoggedIn = PrefsHelper.isLoggedIn();
        String username = PrefsHelper.getUsername();
        // Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the size bits, leaving one
        // SCREENLAYOUT_SIZE_ constant for the layout branches below to compare.
        screenSize=(getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        setContentView(R.layout.home);
        recyclerView=findViewById(R.id.rvMenus);
        GridLayoutManager lLayout = new GridLayoutManager(HomeActivity.this, 2);
        recyclerView.setLayoutManager(lLayout);
        recyclerView.addItemDecoration(new GridSpacesItemDecoration(30,true));
        // The six basic tiles are bound before login is checked, so the grid has content before
        // any config arrives.
        loadBasicMenus();
        // An empty stored token or a logged-out flag sends the user to login. Otherwise the
        // session continues with auth selection and recovery of pending forms.
        if (accessToken.isEmpty() || !isLoggedIn) {
            redirectToLogin();
        }else{
            //First time: choose the preferred authentication
            if(PrefsHelper.getPreferredAuth()==null) {
                if(Shared.checkBiometricSupport(getContext())) {
                    Shared.selectPreferredAuth(getContext(), new Shared.OnPrefAuthSaveListener() {
                        @Override
                        public void onPrefAuthSelect() {
                            askPermission();
                        }
                    });
                }else{
                    askPermission();
                    PrefsHelper.setPreferredAuth("Passcode");
                    askPermission();
                }
            }
            // Form rows left with Status 1 are set back to 0 at start, and the form service starts
            // only if the update touched rows. For example, two such forms give rows=2 and one
            // service start, while none gives rows=0 and no start.
            ContentValues contentValues = new ContentValues();
            contentValues.put("Status", 0);
            int rows = getContentResolver().update(Base.Forms.CONTENT_URI, contentValues, "Status=1", null);

            if (rows > 0)
            {
                Shared.startFormService(getApplicationContext());
            }
        }
        // Normal-size screens get the drawer: the username in its header, a toggle bound to the
        // toolbar and a shadow. Other sizes keep only the divider reference for readConfigFile.
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            TextView textView= findViewById(R.id.txt_email_address);
            textView.setText(username);
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
            drawer.setDrawerListener(actionBarDrawerToggle);
            if(actionBar!=null) {
                actionBar.setTitle(getResources().getString(R.string.ic_home_title));
                actionBarDrawerToggle.syncState();
            }
            drawer.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        }else {
            div = findViewById(R.id.div);
        }
        // Registered so that onSharedPreferenceChanged can refresh the settings screen's
        // preferences once dataset data is marked as loaded.
        PrefsHelper.registerOnSharedPreferenceChangeListener(this);
        try {
            // When the application instance already holds a config, the UI is configured from it
            // right away rather than waiting for showUpdateConfig after a server request.
            if (isFirstTime){
                if (CastletonApplication.getInstance().getConfig() != null) {
                    readConfigFile(CastletonApplication.getInstance().getConfig());
                }
            }}catch (Exception e){
            logger.error(e.getMessage(), HomeActivity.class.getName());
        }
    }

    /**
     * Called from loadBasicMenus each time the list is rebuilt. Each config read therefore
     * installs a new adapter over the shared menus list and registers this activity as its click
     * listener again.
     */
    private void bindMenus(){
        recyclerView.setNestedScrollingEnabled(false);
        adapter=new HomeMenuAdapter(this, menus);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(View view, int position) {
        // The tapped view's tag is cast to String and matched against the tag strings this class
        // gives HomeMenu entries. An unmatched tag does nothing, and a null tag would make the
        // String switch throw.
        String tag =(String)view.getTag();
        switch (tag){
            case "LIB":
                onClickLibrary(view);
                break;
            case "FAV":
                onClickFavourites(view);
                break;

            case "DOWNLOAD":
                onClickDownloads(view);
                break;

            case "TASK":
                onClickTasks(view);
                break;

            case "UPLOAD":
                onClickUploads(view);
                break;
            case "SEARCH":
                onClickSearch(view);
                break;
            case "BROWSE":
                onClickBrowse(view);
                break;

            case "EDRM":
                onClickEDRM(view);
                break;

            case "ACC":
                onClickAccelerators(view);
                break;

            case "NEWS":
                onClickNews(view);
                break;

            case "TOOLS":
                onClickTools(view);
                break;

            case MAINTAIN_MENU:
                onMaintainMenuClick(view);
                break;

        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        try{
            // Reacts only to the datasetDataLoaded key, and only once PrefsHelper reports it as
            // true. Any exception is logged rather than thrown out of the listener.
            if (key.equals("datasetDataLoaded") && PrefsHelper.isDatasetDataLoaded()) {
                SettingsActivity.refreshPreferences();
            }
        }catch (Exception e){
            logger.error(e.getMessage(), HomeActivity.class.getName());
        }

    }

    /**
     * Sets the toolbar to navigate back to main screen
     */
    @Override
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        // The drawer arrow is tinted with the brand background colour only when the toggle already
        // exists, which is only on normal-size screens after onCreate has built it.
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL&&actionBarDrawerToggle!=null) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            actionBarDrawerToggle.getDrawerArrowDrawable().setColorFilter(Shared.returnBrandBackgroundColor(getContext()), PorterDuff.Mode.MULTIPLY);
            drawer.addDrawerListener(actionBarDrawerToggle);
        }
        // Re-read after setSupportActionBar, so actionBar refers to the toolbar that was just
        // installed.
        actionBar=getSupportActionBar();
        try {
            toolbar.updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
        }catch (Exception e){
            logger.error(e.getMessage(), HomeActivity.class.getName());
        }
    }

    /**
     * Updates the UI of the screen according to the branding configurations in service config
     * @param branding
     */
    public void updateCustomBranding(@NonNull Branding branding){
        // Collects the views that must repaint for new branding colours. The list is built only
        // when mainColour is non-empty; otherwise only updateUI and the logo and background steps
        // run.
        List<UICustomListener> listeners=new ArrayList<>();
        UIConfig uiConfig = branding.getUiConfig();
        UICustomToolbar uiCustomToolbar=findViewById(R.id.toolbar);
        UICustomImageView uiCustomImageView = findViewById(R.id.img_logo);
        UICustomFloatingActionButton uiCustomFloatingActionButton = findViewById(R.id.fabbutton);
        UICustomListView uiCustomListView = findViewById(R.id.list_slidermenu);
        UICustomListener[] elements = {uiCustomToolbar, uiCustomImageView, uiCustomFloatingActionButton, uiCustomListView};
        if(!branding.mainColour.isEmpty()) {
            listeners.addAll(Arrays.asList(elements));
            // Large and extra-large screens add the pager and its indicator. Normal screens
            // instead colour the profile header and add the name, email and profile image views.
            if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
                UICustomCirclePageIndicator indicator = findViewById(R.id.indicator);
                listeners.add(indicator);
                UICustomViewPager customViewPager=findViewById(R.id.pager);
                listeners.add(customViewPager);
            }
            if(screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                findViewById(R.id.ll_user_profile).setBackgroundColor(Color.parseColor(Shared.returnBackColor()));
                UICustomTextView nameTextView = findViewById(R.id.txt_name);
                UICustomTextView emailTextView = findViewById(R.id.txt_email_address);
                UICustomImageView profileImageView= findViewById(R.id.img_profile_icon);
                listeners.add(nameTextView);
                listeners.add(emailTextView);
                listeners.add(profileImageView);
            }

            // Any collected listener that is a UICustomLinearLayout is set to draw a border before
            // registration.
            for (UICustomListener listener: listeners){
                if(listener instanceof UICustomLinearLayout){
                    UICustomLinearLayout view=(UICustomLinearLayout)listener;
                    view.setIncludeBorder(true);
                }
            }
            // Listeners are registered only around the three colour setters and the background
            // reset, then removed, so these views are linked to the shared UIConfig just for this
            // update.
            uiConfig.registerListeners(listeners);
            uiConfig.setBrandingColour(branding.mainColour);
            uiConfig.setBrandingForegroundColour(branding.foregroundColour);
            uiConfig.setBrandingBackgroundColour(branding.backgroundColour);
            // Without a configured background image, any previously set background bitmap is
            // cleared.
            if(!branding.hasBackgroundImage)
                uiConfig.setBackGroundImageBitmap(null);

            uiConfig.removeListeners(listeners);
        }
        updateUI(uiConfig);
        invalidateOptionsMenu();
        // A custom logo is downloaded only when no saved logo path exists yet. When branding has
        // no logo at all, the saved file and its prefs are removed.
        if(branding.hasCustomLogo) {
            if(TextUtils.isEmpty(PrefsHelper.getCustomBrandingLogoPath())){
                customLogoPresenter.getCustomLogo();
            }
        } else {
            deleteCustomLogo();
        }
        if(branding.hasBackgroundImage){
            customBackgroundPresenter.getCustomBackground();
        }
        // Redraws the grid so tiles pick up the new colours; the adapter is null only if bindMenus
        // has not run yet.
        if(adapter!=null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Deletes the saved logo
     */
    private void deleteCustomLogo() {
        // Removes the saved logo file if present, both logo prefs and the in-memory logo on the
        // shared UIConfig. Afterwards getCustomBrandingLogoPath is empty, so updateCustomBranding
        // will fetch the logo again if branding still has one.
        File file = new File(PrefsHelper.getCustomBrandingLogoPath());
        if(file.exists()) {
            file.delete();
        }

        PrefsHelper.remove("hasCustomBrandingLogo");
        PrefsHelper.remove("customBrandingLogoPath");
        CastletonApplication.getInstance().getBranding().getUiConfig().setmCustomLogo(null);
    }

    /**
     * Requests user details, network shares and service config from the server,
     * or reads the config locally when offline
     */
    private void requestConfigDetails(){
        // Online, three requests go out, and their results return through
        // showSuccess(UserDetailsResponse), showSuccess(long) and showUpdateConfig. Offline, a
        // toast is shown, the stored config is read through readConfigFile(null), and branding is
        // applied at once.
        if(Utils.isOnline(this)) {
            userDetailsPresenter.getUserDetails();
            networkSharesPresenter.getNetworkShares();
            serviceConfigPresenter.getServiceConfig();
        }
        else{
            Toast.makeText(getBaseContext(),getResources().getString(R.string.msg_reading_config_locally),Toast.LENGTH_SHORT).show();
            readConfigFile(null);
            updateCustomBranding(CastletonApplication.getInstance().getBranding());
        }
    }


    /**
     * Resets all the services upon destruction of the activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the repeating location alarm from requestLocationUpdate, stops the dataset
        // presenter's event, and cancels the three unique agile jobs that readConfigFile enqueued;
        // a WorkManager failure is only logged.
        if (alarmManagerCheck != null)
            alarmManagerCheck.cancel(piCheck);
        datasetPresenter.cancelEvent();
        try {
            WorkManager.getInstance(context).cancelUniqueWork(AGILE_JOB_WORK_MANAGER_NAME);
            WorkManager.getInstance(context).cancelUniqueWork(CLOSE_AGILE_JOB_WORK_MANAGER_NAME);
            WorkManager.getInstance(context).cancelUniqueWork(SUSPENDED_AGILE_JOB_WORK_MANAGER_NAME);
        }catch (Exception e){
            logger.error(e.getMessage(), HomeActivity.class.getName());
        }

    }

    @Override
    public void updateAppointments(ArrayList<Appointment> tasksList) {
        // Appointments reach the meetings fragment only through the pager adapter. On normal
        // screens, or before the pager exists, the list is not delivered, and errors inside
        // updateData are logged.
        if(mAdapter!=null&&mAdapter.fragmentMeetings!=null){
            MeetingsFragment meetingsFragment = (MeetingsFragment) mAdapter.fragmentMeetings;
            if(meetingsFragment!=null) {
                try {
                    meetingsFragment.updateData(tasksList);
                }catch (Exception e){
                    logger.error(e.getMessage(), HomeActivity.class.getName());
                }
            }
        }
    }

    /**
     * This method will add the menu to the actionbar of the screen.
     * @param menu to be added
     * @return menu true if successful
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The sign-in item comes from JobConstants. Logout uses id 1 and user uses id 2, both
        // matched in onOptionsItemSelected; order values 1, 2 and 3 place logout, user and More in
        // that order.
        JobConstants.setSignInMenu(this, menu);
        MenuItem signout = menu.add(0, 1, 1, getResources().getString(R.string.lbl_logout));
        try {
            Drawable myFabSrc= ContextCompat.getDrawable(context, R.drawable.ic_baseline_power_settings_new_24);
            // Icons are tinted by multiplying with the brand background colour. A failure costs
            // only that icon, because the error is logged.
            myFabSrc.setColorFilter(Shared.returnBrandBackgroundColor(this), PorterDuff.Mode.MULTIPLY);
            signout.setIcon(myFabSrc);
        }catch (Exception e){
            logger.error(e.getMessage(), HomeActivity.class.getName());
        }
        signout.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem user = menu.add(0, 2, 2, "User");
        try {
            Drawable myFabSrc =ContextCompat.getDrawable(context, R.drawable.ic_person);
            myFabSrc.setColorFilter(Shared.returnBrandBackgroundColor(this), PorterDuff.Mode.MULTIPLY);
            user.setIcon(myFabSrc);
        }catch (Exception e){
            logger.error(e.getMessage(), HomeActivity.class.getName());
        }
        user.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // More uses R.id.action_more as its item id, so showMorePopup can find its action view by
        // that id and anchor the popup to it.
        MenuItem moreMenu = menu.add(0, R.id.action_more, 3, "More");
        moreMenu.setIcon(R.drawable.ic_more_vert_black_24dp);
        moreMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * Handles the click event of the menu options
     * @param item the selected menu option
     * @return true for successful operation
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // The drawer toggle gets the first chance at the item, and when it handles it the method
        // returns at once.
        if (actionBarDrawerToggle != null) {
            if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
                return true;
            }
        }
        switch (item.getItemId()) {
            case 1:
                // When the alternate token-login flag is on, logout needs a network connection, so
                // offline only an error dialog appears. With the flag off, the confirmation is
                // shown directly.
                if(PrefsHelper.getOktaAccessTokenEnable()){
                    if (Utils.isOnline(context)) {
                        logoutConfirmation();
                    } else {
                        Shared.getDialog(this, getResources().getString(R.string.msg_unable_to_request), getResources().getString(R.string.title_unable_request))
                                .positiveText(getString(R.string.okay)).negativeText("").show();
                    }
                }
                else {
                    logoutConfirmation();
                }
                break;

            case 2:
                // The user dialog needs details from showSuccess(UserDetailsResponse); until they
                // arrive a toast is shown. Any fragment registered under R.id.map in the framework
                // fragment manager is removed first.
                if(userDetails != null) {
                    if(getFragmentManager().findFragmentById(R.id.map) != null){
                        getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentById(R.id.map)).commit();
                    }
                    MapDialogActivity newFragment = new MapDialogActivity(userDetails);
                    newFragment.show(getSupportFragmentManager(), "user");
                }
                else{
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.msg_user_details), Toast.LENGTH_SHORT).show();
                }
                break;
            case JobConstants.MENU_SIGN_IN_OUT:
                // Flips the stored sign-in state, passes the opposite request to JobConstants and
                // rebuilds the menu so the item shows the new state.
                boolean signedIn = PrefsHelper.isSignIn();
                JobConstants.setSigInOutRequest(!signedIn);
                PrefsHelper.setSignIn(!signedIn);
                invalidateOptionsMenu();
                break;
            case R.id.action_more:
                showMorePopup();
                break;
            default:
                break;
        }

        // Every branch, including the handled ones, falls through to the base handler, and its
        // result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void showMorePopup(){
        // Popup positions follow this array: 0 refreshes the config, 1 opens settings and 2 shows
        // the change log.
        String list[]={getString(R.string.lbl_refresh), getString(R.string.lbl_settings), getString(R.string.lbl_recent_changes)};
        View menuItemView=findViewById(R.id.action_more); // SAME ID AS MENU ID
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setBackgroundDrawable(Shared.getBorderedDrawable(this));
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,R.layout.spinner_dropdown_item, list);
        listPopupWindow.setAnchorView(menuItemView);
        listPopupWindow.setAdapter(adapter2);
        // The width is measured from the adapter's items, so the longest label fits without
        // truncation.
        listPopupWindow.setContentWidth(Shared.measureContentWidth(this, adapter2));
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        requestConfigDetails();
                        break;
                    case 1:
                        Intent i = new Intent(HomeActivity.this, SettingsActivity.class);
                        // Request code 201 lets onActivityResult refresh the config when settings
                        // return RESULT_OK.
                        startActivityForResult(i, 201);
                        break;
                    case 2:
                        ChangelogDialog changelog = ChangelogDialog.create(false);
                        changelog.show(getSupportFragmentManager(), "changelog");
                        break;
                }
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.show();
    }

    /**
     * Loads the data of the screen
     */
    @Override
    protected void onResume(){
        // Read before super.onResume() and cleared at the end. A resume flagged as a return from
        // background skips launchScreen here, while other resumes run it.
        boolean needsAccessTokenSet = CastletonApplication.getInstance().wasInBackground;
        super.onResume();
        invalidateOptionsMenu();
        // Re-attaches this activity as the view of the shared dataset presenter, undoing the
        // detachView call in onPause.
        datasetPresenter = DatasetPresenter.getInstance();
        datasetPresenter.setView(this, getContext());
        try {
            // The receiver listens for the app-defined CONNECTIVITY_CHANGE action and is
            // registered as not exported on API 26 and up. A registration failure is logged, and
            // onPause unregisters the receiver.
            IntentFilter filter = new IntentFilter();
            filter.addAction("CONNECTIVITY_CHANGE");
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(connectionChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            }
            else {
                registerReceiver(connectionChangeReceiver, filter);
            }
        } catch (Exception e){
            logger.error(e.getMessage(), HomeActivity.class.getName());
        }

        if(adapter!=null) {
            adapter.notifyDataSetChanged();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DATASET_PROGRESS");

        if(!needsAccessTokenSet) {
            launchScreen();
        }
        CastletonApplication.getInstance().wasInBackground=false;
        // Every resume checks again whether the config or the datasets need to be requested.
        reloadDatasets();

    }


    @Override
    public void launchScreen() {
        // Acts only when push data is pending, a config is loaded and no authentication dialog is
        // open. The type is upper-cased, so task matches TASK. A task also needs loaded datasets
        // and agile tasks enabled, while a form opens the forms list with functionType 9. Push
        // data is cleared only after a screen opens, so an unmatched or not-yet-ready notification
        // can open on a later call.
        if (Shared.getFcmData() != null&&CastletonApplication.getInstance().getConfig()!=null&&!isAuthenticationDialogOpen()) {
            String type = Shared.getFcmData().getMapEntry("type").toUpperCase();
            if (PrefsHelper.isDatasetDataLoaded() && NotificationType.TASK.toString().toUpperCase().equals(type) && agileTasksEnabled){
                Intent intent=new Intent(HomeActivity.this,AgileTasksActivity.class);
                intent.putExtra("taskDATA", Shared.getFcmData());
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                Shared.setFcmData(null);
            }else if(NotificationType.FORM.toString().toUpperCase().equals(type)){
                Intent intent=new Intent(context, FormsListActivity.class);
                intent.putExtra("functionType", 9);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                Shared.setFcmData(null);
            }
        }
    }

    /**
     * Reloads Data sets if config has change for offline data sets
     */
    private void reloadDatasets(){
        datasetPresenter.setContext(this);
             // Nothing happens once a dataset request has been sent. Online, a missing
             // ServiceConfig.txt triggers a full config request. With the file present, datasets
             // are fetched if they are not yet loaded, or if a maintain section exists while
             // JobConstants.userDBSet is empty, provided offline datasets are enabled. If neither
             // holds, maintain users get the Maintain tile. Offline, showDatasetError runs the
             // completion steps anyway.
             if(Utils.isOnline(this)) {
                 if(!PrefsHelper.isDatasetRequestSent()) {
                     String path = getContext().getFilesDir() + "/ServiceConfig.txt";
                     File file = new File(path);
                     Config config = CastletonApplication.getInstance().getConfig();
                     if (!file.exists()) {
                         requestConfigDetails();
                     } else {
                         if (!PrefsHelper.isDatasetDataLoaded() || (config != null && config.maintain != null && (JobConstants.userDBSet == null || JobConstants.userDBSet.size() == 0))) {
                             if (config != null && Boolean.valueOf(config.offlineDatasetsEnabled)) {
                                 adapter.notifyDataSetChanged();
                                 requestDatasetFromWS();
                             }
                         } else if (Shared.isMaintainUser()) {
                             addManagementMenu();
                         }
                     }
                 }
             }else if(!PrefsHelper.isDatasetRequestSent()){
                 showDatasetError();
             }
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume: the dataset presenter stops reporting to this view and the
        // connectivity receiver is removed.
        datasetPresenter.detachView();
        unregisterReceiver(connectionChangeReceiver);
    }

    /**
     * Invoked when any activity is closed and result is requested
     * @param requestCode is to identify the source activity of the result
     * @param resultCode to determine successful operation or error
     * @param data to retrieve the data returned by the activity
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the settings request started from showMorePopup; a successful return reloads the
        // user details, shares and config.
        if (requestCode ==201 && resultCode == RESULT_OK) {
            requestConfigDetails();
        }
    }

    /**
     * Shows an alert with a log-out prompt
     */
    private void logoutConfirmation() {

        MaterialDialog.Builder builder = Shared.getDialog(this, getResources().getString(R.string.msg_logout), getResources().getString(R.string.msg_notification));
        builder.positiveText(getResources().getString(R.string.yes))
                .negativeText(getResources().getString(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // On yes, notifications and all WorkManager jobs are cancelled first.
                        // Then, when the alternate token-login flag is on, the remote logout runs;
                        // otherwise local data is wiped and the login screen is shown.
                        Shared.removeAllNotifications(context);
                        WorkManager.getInstance(context.getApplicationContext()).cancelAllWork();
                        if(PrefsHelper.getOktaAccessTokenEnable()){
                            performOktaLogout();
                        }else {
                            Shared.deleteEverything(getBaseContext());
                            redirectToLogin();
                        }
                    }
                });
        MaterialDialog dialog = builder.show();
        Shared.setDialogButtonPadding(dialog);
    }

    /**
     * Triggered when Floating action button is clicked
     * @param view
     */
    public void fabClicked(View view) {
       // Opens the upload screen with three extras: the DMS flag, the disableNetworkShares value
       // under networkShareAccess, and disableAccelerators.
       if(blocker.block()) return;
        Intent i = new Intent(HomeActivity.this, UploadActivity.class);
        i.putExtra("dmsAccess", dmsEnabled);
        i.putExtra("networkShareAccess", disableNetworkShares);
        i.putExtra("disableAccelerators", disableAccelerators);
        startActivity(i);
    }

    /**
     * Triggered when EDRM button is clicked
     * @param view EDRM button
     */
    public void onClickEDRM(final View view){
        if(blocker.block()) return;
        Intent intent = new Intent(this, EdrmMainActivity.class);
        startActivity(intent);
    }

    /**
     * Triggered when Browse button is clicked
     * @param view Browse button
     */
    public void onClickBrowse(final View view){
        if(blocker.block()) return;
        // The browse dialog receives the DMS and share flags, two nulls and 0, and it is shown
        // through the framework fragment manager.
        DialogBrowse newFragment = DialogBrowse.newInstance(dmsEnabled, disableNetworkShares,null,null,0);
        newFragment.show(getFragmentManager(), "dialogBrowse");
        newFragment.setCancelable(true);
    }

    /**
     * Triggered when Library is clicked
     * @param view Library button
     */
    public void onClickLibrary(final View view){
        if(blocker.block()) return;
        DialogLibrary newFragment = DialogLibrary.newInstance();
        // Shown under the tag dialogBrowse, the same tag the browse dialog uses.
        newFragment.show(getFragmentManager(), "dialogBrowse");
        newFragment.setCancelable(true);
    }

    /**
     * Triggered when Accelerators is clicked
     * @param view Accelerators button
     */
    public void onClickAccelerators(final View view){
        if(blocker.block()) return;
        Intent i = new Intent(this, AcceleratorsActivity.class);
        startActivity(i);
    }

    /**
     * Triggered when the Search button is clicked
     * @param view Search button
     */
    public void onClickSearch(final View view){
        // Shared.job is cleared before the blocker check, so even a dropped click resets it.
        Shared.job=null;
        if(blocker.block()) return;
        DialogSearch newFragment = DialogSearch.newInstance();
        newFragment.show(getFragmentManager(), "dialogSearch");
        newFragment.setCancelable(true);
    }

    /**
     * Triggered when maintain option is clicked
     * @param view maintain button
     */
    public void onMaintainMenuClick(final View view){
        if(blocker.block()) return;
        // The maintain dialog needs a maintain base URL, set by readConfigFile, and at least one
        // user dataset. Without either, the dataset message is shown instead.
        if(!TextUtils.isEmpty(JobConstants.API_BASE_URL)&&JobConstants.userDataSets!=null&&JobConstants.userDataSets.size()>0) {
            DialogFragment newFragment = DialogMaintainHomeMenu.newInstance();
            newFragment.show(getFragmentManager(), "dialogMaintain");
            newFragment.setCancelable(true);
        }else{
            Shared.showDataSetMessage(this);
        }
    }

    /**
     * Triggered when the Task List button is clicked
     * @param view Task button
     */
    public void onClickTasks(final View view){
        Intent intent;
        if(!blocker.block()) {
            // Task screens wait for dataset data. Counting the enabled task kinds picks the route:
            // meetings plus agile gives taskCount 2 and the chooser dialog, while only cases gives
            // 1 and opens CasesActivity. With none enabled nothing opens, and readConfigFile then
            // adds no Task tile.
            if(!PrefsHelper.isDatasetDataLoaded()){
                Shared.showDataSetMessage(this);
                return;
            }
            int taskCount = 0;
            if(meetingsEnabled==true) taskCount++;
            if(caseManagerEnabled==true) taskCount++;
            if(agileTasksEnabled==true) taskCount++;
            if(appointmentsEnabled==true) taskCount++;
            if (taskCount > 1) {
                try {
                    DialogTasks newFragment = DialogTasks.newInstance();

                    newFragment.show(getFragmentManager(), "dialogTasks");
                    newFragment.setCancelable(true);
                }catch (Exception e){
                    logger.error(e.getMessage(), HomeActivity.class.getName());
                }
            } else if (meetingsEnabled == true) {
                intent = new Intent(this, Meetings2Activity.class);
                startActivity(intent);
            } else if (caseManagerEnabled == true) {
                intent = new Intent(this, CasesActivity.class);
                startActivity(intent);
            } else if(agileTasksEnabled==true) {
                intent = new Intent(this, AgileTasksActivity.class);
                startActivity(intent);
            }else if(appointmentsEnabled==true) {
                intent = new Intent(this, AppointmentTasksActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Triggered when the News button is clicked
     * @param view News button
     */
    public void onClickNews(final View view){
        if(blocker.block()) return;
        Intent intent = new Intent(this, NewsActivity.class);
        startActivity(intent);
    }

    /**
     * Triggered when the Download button is clicked
     * @param view Downloads button
     */
    public void onClickDownloads(final View view) {

        if(blocker.block()) return;
        Intent intent = new Intent(this, DownloadsActivity.class);
        startActivity(intent);

    }

    /**
     * Triggered when the Tool button is clicked
     * @param view Tool button
     */
    public void onClickTools(final View view) {
        if(blocker.block()) return;
        // The Tools tile exists only when readConfigFile found a non-empty links list.
        DialogTools newFragment = DialogTools.newInstance();
        newFragment.show(getFragmentManager(), "dialogTools");
        newFragment.setCancelable(true);
    }

    /**
     * Loads the basic home menu options and binds them to the list
     */
    private void loadBasicMenus() {
        // Clearing first lets readConfigFile call this before appending optional tiles, so
        // repeated config reads do not duplicate tiles. Tiles appended by callbacks, such as
        // Maintain or Browse from showSuccess(long), are dropped as well.
        menus.clear();
        menus.add(new HomeMenu("LIB", R.drawable.ic_baseline_folder_24, getString(R.string.lbl_libraries)));
        menus.add(new HomeMenu("SEARCH", R.drawable.ic_search, getString(R.string.lbl_search)));
        menus.add(new HomeMenu("DOWNLOAD", R.drawable.ic_download, getString(R.string.lbl_downloads)));
        menus.add(new HomeMenu("UPLOAD", R.drawable.ic_upload, getString(R.string.lbl_uploads)));
        menus.add(new HomeMenu("FAV", R.drawable.ic_star, getString(R.string.lbl_favourites)));
        menus.add(new HomeMenu("NEWS", R.drawable.ic_news, getString(R.string.lbl_news)));
        bindMenus();
    }

    /**
     * Triggered when Favourites button is clicked
     *
     * @param view Favourites button
     */
    public void onClickFavourites(final View view) {
        if (blocker.block()) return;
        Intent i = new Intent(this, FavouritesActivity.class);
        startActivity(i);
    }

    /**
     * Triggered when Uploads button is clicked
     *
     * @param view Uploads button
     */
    public void onClickUploads(final View view) {
        if (blocker.block()) return;
        Intent i = new Intent(this, UploadQueueActivity.class);
        startActivity(i);
    }

    /**
     * Initiates the UI of the screen according to the configuration in Service Config file.
     * @param config the configuration to apply, or null to read it from the saved file
     */
    private void readConfigFile(Config config) {
        // A null config falls back to the copy that the service config presenter reads from
        // storage. If that is also null, only a fresh default Branding is set, and the delayed
        // launchScreen still runs.
        if(config == null) {
            config = serviceConfigPresenter.readConfig();
        }
        if (config != null) {

            loadBasicMenus();
            // dmsEnabled keeps its previous value when the config has no DMS entry. When it is on
            // and the local Realm store holds no Repository rows, the repositories are requested.
            if (config.dmsEnabled != null) {
                dmsEnabled = Boolean.valueOf(config.dmsEnabled);
                if(dmsEnabled){
                    try (Realm realm = Realm.getDefaultInstance()) {
                        if(realm.where(Repository.class).count()==0) {
                            repositoryPresenter.getRepositories();
                        }
                    }
                }
            }

            // Each flag is recomputed on every call, so a new config can switch features off as
            // well as on.
            peopleEnabled = Boolean.valueOf(config.peopleEnabled);
            formsEnabled = Boolean.valueOf(config.formsEnabled);
            propertyEnabled = Boolean.valueOf(config.propertyEnabled);
            edrmEnabled = Boolean.valueOf(config.CEDRMEnabled);
            meetingsEnabled = Boolean.valueOf(config.meetingsEnabled);
            staffLocationEnabled = Boolean.valueOf(config.staffLocationEnabled);
            caseManagerEnabled = Boolean.valueOf(config.caseManagerEnabled);
            agileTasksEnabled = Boolean.valueOf(config.agileTasksEnabled);
            appointmentsEnabled = Boolean.valueOf(config.appointmentsEnabled);
            stageFormSubmission = Boolean.valueOf(config.stageFormSubmission);
            logEnabled = Boolean.valueOf(config.logEnabled);
            autoUploadLogs = Boolean.valueOf(config.autoUploadLogs);

            // A non-empty EDRM URL from the config replaces the static base URL in EdrmConstants;
            // an empty one leaves the previous value.
            cedrmUrl = config.CEDRMUrl;
            if(!TextUtils.isEmpty(cedrmUrl)) {
                EdrmConstants.API_BASE_URL = cedrmUrl;
            }

            // When the config disallows rooted devices and the device reports rooted, the tokens
            // and local data are wiped and a dialog sends the user to login. The early return
            // skips the tile, job, branding and delayed launchScreen steps.
            if(!Boolean.valueOf(config.allowRooted) && CommonUtils.isRooted()){
                PrefsHelper.setLoggedIn(false);
                PrefsHelper.setAccessToken("");
                PrefsHelper.setMaintainAccessToken("");
                Shared.deleteEverything(getBaseContext());
                CastletonApplication.getInstance().getBranding();
                MaterialDialog.Builder builder = Shared.getDialog(this, getResources().getString(R.string.app_not_allow_rooted), getResources().getString(R.string.device_rooted));
                builder.positiveText(getResources().getString(R.string.okay))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                redirectToLogin();
                            }
                        });
                MaterialDialog dialog = builder.show();
                Shared.setDialogButtonPadding(dialog);
                return;
            }
            else {
                // A single Task tile covers all four task kinds, and onClickTasks later chooses
                // between them.
                if(meetingsEnabled||caseManagerEnabled||appointmentsEnabled||agileTasksEnabled) {
                    menus.add(new HomeMenu("TASK", R.drawable.ic_thumbtack, getString(R.string.lbl_tasks)));
                }
                try{
                    // Three one-time jobs need a connected network and retry with linear backoff
                    // in seconds from PrefsHelper.getRetryDuration(); for example, 30 gives waits
                    // of about 30, 60 and 90 seconds. Each job is skipped when it is already
                    // running, and KEEP leaves an existing job of the same name in place. With
                    // agile tasks off, all three are cancelled, and any failure is logged.
                    if(agileTasksEnabled){
                        Constraints constraints = new Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build();
                        if (!Shared.isWorkManagerRunning(HomeActivity.this, AGILE_JOB_WORK_MANAGER_NAME)) {

                            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest
                                    .Builder(AgileService.class)
                                    .setConstraints(constraints)
                                    .setBackoffCriteria(BackoffPolicy.LINEAR, PrefsHelper.getRetryDuration(), TimeUnit.SECONDS)
                                    .build();
                            WorkManager.getInstance(context).enqueueUniqueWork(AGILE_JOB_WORK_MANAGER_NAME,
                                    ExistingWorkPolicy.KEEP,
                                    oneTimeWorkRequest);
                        }
                        if(!Shared.isWorkManagerRunning(HomeActivity.this, CLOSE_AGILE_JOB_WORK_MANAGER_NAME)){
                            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest
                                    .Builder(CloseTaskService.class)
                                    .setConstraints(constraints)
                                    .setBackoffCriteria(BackoffPolicy.LINEAR, PrefsHelper.getRetryDuration(), TimeUnit.SECONDS)
                                    .build();
                            WorkManager.getInstance(context).enqueueUniqueWork(CLOSE_AGILE_JOB_WORK_MANAGER_NAME,
                                    ExistingWorkPolicy.KEEP,
                                    oneTimeWorkRequest);
                        }
                        if(!Shared.isWorkManagerRunning(HomeActivity.this, SUSPENDED_AGILE_JOB_WORK_MANAGER_NAME)){
                            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest
                                    .Builder(SuspendedTaskService.class)
                                    .setConstraints(constraints)
                                    .setBackoffCriteria(BackoffPolicy.LINEAR, PrefsHelper.getRetryDuration(), TimeUnit.SECONDS)
                                    .build();
                            WorkManager.getInstance(context).enqueueUniqueWork(SUSPENDED_AGILE_JOB_WORK_MANAGER_NAME,
                                    ExistingWorkPolicy.KEEP,
                                    oneTimeWorkRequest);
                        }
                    }else{
                        WorkManager.getInstance(context).cancelUniqueWork(AGILE_JOB_WORK_MANAGER_NAME);
                        WorkManager.getInstance(context).cancelUniqueWork(CLOSE_AGILE_JOB_WORK_MANAGER_NAME);
                        WorkManager.getInstance(context).cancelUniqueWork(SUSPENDED_AGILE_JOB_WORK_MANAGER_NAME);
                    }}catch (Exception e){
                    logger.error(e.getMessage(),HomeActivity.class.getName());
                }

                // Periodic log upload is replaced on each read: existing UploadLog work is
                // cancelled, then a job is enqueued that repeats every
                // uploadLogRepeatIntervalInHour hours, with linear retries of
                // uploadLogRetryIntervalInMinutes minutes. WorkManager raises periods below 15
                // minutes to that minimum.
                if(logEnabled&&autoUploadLogs){
                    // Cancel it if already existed
                    WorkManager.getInstance(context).cancelAllWorkByTag("UploadLog");
                    Constraints constraints = new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build();
                    PeriodicWorkRequest periodicSyncDataWork = new PeriodicWorkRequest.Builder(UploadLogWorker.class, config.uploadLogRepeatIntervalInHour, TimeUnit.HOURS)
                            .setBackoffCriteria(
                                    BackoffPolicy.LINEAR,
                                    config.uploadLogRetryIntervalInMinutes,
                                    TimeUnit.MINUTES)
                            .setConstraints(constraints)
                            .addTag("UploadLog")
                            .build();
                    WorkManager.getInstance(getBaseContext()).enqueue(periodicSyncDataWork);
                }
                // Browse is added here when DMS is on. showSuccess(long) adds it only when DMS is
                // off, so these two steps never both add it in one pass.
                if(dmsEnabled) {
                    menus.add(new HomeMenu("BROWSE", R.drawable.ic_baseline_folder_24, getString(R.string.lbl_browse)));
                }
                if(edrmEnabled) {
                    menus.add(new HomeMenu("EDRM", R.drawable.ic_edrm, getString(R.string.lbl_edrm)));
                }
                // A non-empty links list adds the Tools tile and sets linksEnabled, which is not
                // set back to false here.
                if(config.links!=null&&config.links.size()>0) {
                    menus.add(new HomeMenu("TOOLS", R.drawable.ic_wrench, getString(R.string.lbl_tools)));
                    linksEnabled = true;
                }
                // No destinations or an empty list disables accelerators. For example, a list of
                // size 0 gives true and no ACC tile, while size 2 keeps false and adds the tile.
                disableAccelerators = false;
                if(config.destinations==null){
                    disableAccelerators = true;
                }else{
                    if(config.destinations.size()==0){
                        disableAccelerators = true;
                    }
                }
                if(!disableAccelerators) {
                    menus.add(new HomeMenu("ACC", R.drawable.ic_asterisk, getString(R.string.lbl_accelerators)));
                }

                // Custom screens are requested whenever the config has a customScreens section.
                if(config.customScreens!=null) {
                    customScreensPresenter.getCustomScreens();
                }
                // socialConfigs refers to the config's own list, so the filtering below removes
                // entries from the config object itself; Iterator.remove lets it do so during the
                // loop. YammerConfig entries are removed, and so are calendar configs whose shared
                // text parses as true.
                if (config.social != null){
                    socialConfigs = config.social.list;
                    if(socialConfigs != null){
                        Iterator<Object> it = socialConfigs.iterator();
                        while ( it.hasNext() ) {
                            Object obj = it.next();
                            if(obj instanceof YammerConfig){
                                it.remove();
                            }
                            if (obj instanceof CalenderConfig && Boolean.parseBoolean(((CalenderConfig) obj).shared)){
                                it.remove();
                            }
                        }
                    }
                }
                // Normal screens list the feeds in the drawer, and each click opens the activity
                // for that config class. Web configs open the full-screen viewer with viewerType
                // 4, the URL and the site name.
                if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                    if (socialConfigs != null){
                        UICustomListView drawerListView = findViewById(R.id.list_slidermenu);
                        NavDrawerListAdapter adapter = new NavDrawerListAdapter(this, socialConfigs);
                        drawerListView.setAdapter(adapter);
                        drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                                Intent intent;
                                Object obj = arg0.getItemAtPosition(position);
                                if (obj instanceof TwitterConfig) {
                                    TwitterConfig twitterConfig = (TwitterConfig) obj;
                                    intent = new Intent(getBaseContext(), SocialTwitterActivity.class);
                                    intent.putExtra("config", twitterConfig);
                                    startActivity(intent);
                                } else if (obj instanceof CalenderConfig) {
                                    CalenderConfig calenderConfig = (CalenderConfig) obj;
                                    intent = new Intent(getBaseContext(), SocialCalendarActivity.class);
                                    intent.putExtra("config", calenderConfig);
                                    startActivity(intent);
                                } else if (obj instanceof InboxConfig) {
                                    InboxConfig inboxConfig = (InboxConfig) obj;
                                    intent = new Intent(getBaseContext(), SocialInboxActivity.class);
                                    intent.putExtra("config", inboxConfig);
                                    startActivity(intent);
                                } else if (obj instanceof RSSConfig) {
                                    RSSConfig rssConfig = (RSSConfig) obj;
                                    intent = new Intent(getBaseContext(), SocialRSSActivity.class);
                                    intent.putExtra("config", rssConfig);
                                    startActivity(intent);
                                } else if (obj instanceof WebConfig) {
                                    WebConfig webConfig = (WebConfig) obj;
                                    intent = new Intent(getBaseContext(), FullScreenViewerActivity.class);
                                    intent.putExtra("url", webConfig.url);
                                    intent.putExtra("viewerType", 4);
                                    intent.putExtra("title", webConfig.siteName);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }else if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
                    if (socialConfigs != null){
                        if(div != null) div.setVisibility(View.VISIBLE);
                        mAdapter = new SocialMediaAdapter(getSupportFragmentManager(), socialConfigs);
                        ViewPager mPager = findViewById(R.id.pager);
                        mPager.setAdapter(mAdapter);
                        UICustomCirclePageIndicator mIndicator = findViewById(R.id.indicator);
                        mIndicator.setViewPager(mPager);
                        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }

                            @Override
                            public void onPageScrolled(int position, float positionOffset,
                                                       int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                            }
                        });
                    }else{
                        if(div != null) div.setVisibility(View.GONE);
                    }
                }
                // The interval is stored before startLocationTimer, because requestLocationUpdate
                // reads it when it schedules the alarm.
                locationInterval = config.locationInterval;
                startLocationTimer();

                // Without offline datasets, data counts as loaded at once so that task screens can
                // open, and a refresh rate of 0 also cancels RefreshDataSet work. With offline
                // datasets and no request sent yet, reloadDatasets starts the fetch.
                if(!Boolean.valueOf(config.offlineDatasetsEnabled)){
                    PrefsHelper.setDatasetDataLoaded(true);
                    if(config.datasetRefreshRate==0){
                        WorkManager.getInstance(context).cancelAllWorkByTag("RefreshDataSet");
                    }
                }
                if(Boolean.valueOf(config.offlineDatasetsEnabled)&&!PrefsHelper.isDatasetRequestSent()) {
                    reloadDatasets();
                }
                // The floating upload button is hidden only when DMS and accelerators are both
                // off.
                View floatingButton=findViewById(R.id.fabbutton);
                if(!dmsEnabled && disableAccelerators){
                    floatingButton.setVisibility(View.GONE);
                }
                // The maintain section fills the JobConstants statics. The base URL gets a
                // trailing slash, so a configured value X becomes X/, and that value is also saved
                // through setMaintainAPIURL.
                if(config.maintain!=null){
                    JobConstants.API_BASE_URL=config.maintain.url+"/";
                    JobConstants.USER_DATA_SETS=config.maintain.usersDataset;
                    JobConstants.TRADES_DATASET=config.maintain.tradesDataset;
                    JobConstants.RATE_DATA_SETS=config.maintain.ratesDataset;
                    JobConstants.ACTIVITIES_DATASET=config.maintain.activitiesDataset;
                    JobConstants.PROPERTY_DATASET=config.maintain.propertyDataset;
                    JobConstants.ACTIVITY_DESCRIPTION_COUNT = config.maintain.activityDescriptionCount;
                    JobConstants.MAINTAIN_FORM_REQUIREMENTS_DATASET = config.maintain.formRequirementsDataset;
                    JobConstants.HIDE_COMPLETED_TASKS_CHECKBOX = Boolean.valueOf(config.maintain.hideCompletedTasksCheckbox);
                    JobConstants.HIDE_TASK_LIST_SORT_ICON = Boolean.valueOf(config.maintain.hideTaskListSortIcon);
                    JobConstants.HIDE_FORM_PHOTO_SELECTION =  Boolean.valueOf(config.maintain.hideFormPhotoSelection);
                    JobConstants.HIDE_FORM_VIDEO_SELECTION =  Boolean.valueOf(config.maintain.hideFormVideoSelection);
                    JobConstants.HIDE_FORM_AUDIO_SELECTION =  Boolean.valueOf(config.maintain.hideFormAudioSelection);
                    PrefsHelper.setMaintainAPIURL(JobConstants.API_BASE_URL);
                }
                // Only a positive retry duration replaces the saved one. The agile jobs enqueued
                // earlier in this call already used the previously saved value.
                if(config.RetryDuration > 0) {
                    PrefsHelper.setRetryDuration(config.RetryDuration);
                }

                // With branding, its flags and any supplied colours are saved. Missing colours
                // fall back to app resource colours formatted as #rrggbb; for example, 0xFF3366CC
                // masked with 0xffffff gives #3366cc. The three colours are then written as the
                // Service Default Theme row.
                if(config.branding!=null){
                    PrefsHelper.setHasCustomBrandingLogo(config.branding.hasCustomLogo);
                    PrefsHelper.setHasCustomBrandingBackground(config.branding.hasBackgroundImage);
                    String backgroundColor;
                    if(config.branding.backgroundColour!=null){
                        PrefsHelper.setCustomBrandingBackgroundColor(config.branding.backgroundColour);
                        backgroundColor = config.branding.backgroundColour;
                    }else{
                        String hex = String.format("#%06x", ContextCompat.getColor(this, R.color.back_color) & 0xffffff);
                        backgroundColor = hex;
                    }
                    String foregroundColour;
                    if(config.branding.foregroundColour!=null){
                        PrefsHelper.setCustomBrandingForegroundColor(config.branding.foregroundColour);
                        foregroundColour = config.branding.foregroundColour;
                    }else{
                        String hex = String.format("#%06x", ContextCompat.getColor(this, R.color.textColor) & 0xffffff);
                        foregroundColour = hex;
                    }
                    String mainColour;
                    if(config.branding.mainColour!=null){
                        PrefsHelper.setCustomBrandingColor(config.branding.mainColour);
                        mainColour=config.branding.mainColour;
                    }else{
                        String hex = String.format("#%06x", ContextCompat.getColor(this, R.color.primaryColor) & 0xffffff);
                        mainColour=hex;
                    }

                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(new BrandingColours("Service Default Theme",backgroundColor,foregroundColour,mainColour));
                        realm.commitTransaction();
                    }

                    addInitialThemes();
                }else {
                    deleteCustomLogo();
                    PrefsHelper.remove("customBrandingColor");
                    PrefsHelper.remove("customBrandingBackgroundColor");
                    PrefsHelper.remove("customBrandingForegroundColor");
                    PrefsHelper.remove("customBrandingBackgroundPath");
                    PrefsHelper.remove("hasCustomBrandingBackground");
                    CastletonApplication.getInstance().getBranding().getUiConfig().setmCustomLogo(null);
                    try (Realm realm = Realm.getDefaultInstance()) {
                        BrandingColours obj = realm.where(BrandingColours.class).equalTo("name","Service Default Theme").findFirst();
                        if(obj!=null){
                            realm.beginTransaction();
                            obj.deleteFromRealm();
                            realm.commitTransaction();
                        }
                    }
                    addInitialThemes();
                }
                // In both branches the shared Branding is replaced by a new one built from the
                // application context.
                CastletonApplication.getInstance().setBranding(new Branding(getApplicationContext()));
            }
        }else{
            CastletonApplication.getInstance().setBranding(new Branding(getApplicationContext()));
        }

        // launchScreen runs one second later on this thread's Looper, after the flags and config
        // above are in place.
        Handler handler= new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                launchScreen();
            }
        },1000);
    }

    /**
     * Adds the app default theme, built from the app colours, to local storage
     */
    private void addInitialThemes(){
        try (Realm realm = Realm.getDefaultInstance()) {
            if(realm.where(BrandingColours.class).equalTo("name","Castleton Light Suggested Theme").count()==0){
                // Each colour is masked to 24 bits and formatted as lowercase #rrggbb before the
                // App Default Theme row is written with copyToRealmOrUpdate.
                String primaryColourHex = String.format("#%06x", ContextCompat.getColor(this, R.color.primaryColor) & 0xffffff);
                String backColourHex = String.format("#%06x", ContextCompat.getColor(this, R.color.back_color) & 0xffffff);
                String textColourHex = String.format("#%06x", ContextCompat.getColor(this, R.color.textColor) & 0xffffff);
                BrandingColours brandingColours = new BrandingColours("App Default Theme",backColourHex,textColourHex,primaryColourHex);
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(brandingColours);
                realm.commitTransaction();
            }
        }
    }

    /**
     * Initiates GPS location requesting
     */
    private void startLocationTimer(){
        // The alarm is scheduled only when GPS is available and its provider is enabled, and
        // requestGPSLocation also requires location permission.
        boolean GpsStatus = false;
        if(Shared.isGpsAvailable(this)) {
            GpsStatus = ((LocationManager) getSystemService(LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        if (GpsStatus) {
            requestGPSLocation();
        }
    }

    /**
     * Initiates the process for displaying permission requesting dialogs for background location permission
     * @param requestCode value to identify permission request for which the method is called
     * @param permissions requested by the system
     * @param grantResults shows if the permissions requested for are granted or not
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes: 1234 is the app permissions request from managePermissions, 1235 is location from
        // the disclosure or rationale dialog, and 1236 is background location. Most paths end in
        // requestConfigDetails, either directly or through a dialog button.
        switch (requestCode) {
            case 1234: {
                showPermissionDialog();
                break;
            }
            case 1235:{
                // With fine location granted, the disclosure is dismissed. On API 30 and up,
                // background location is checked next and, if missing, requested through its own
                // dialog; on older versions the config is requested right away.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    logger.info(getString(R.string.log_info_location_permission_granted),
                            HomeActivity.class.getName());
                    if(dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                        dialogFragment.dismiss();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (ContextCompat.checkSelfPermission(this,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                == PackageManager.PERMISSION_GRANTED) {
                            logger.info(getString(R.string.log_info_background_location_permission_granted),
                                    HomeActivity.class.getName());
                            requestConfigDetails();
                        } else {
                            showBackgroundLocationPermissionDialog();
                        }
                    } else {
                        requestConfigDetails();
                    }
                } else {
                    // Permission Denied
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        showRationaleDialog(false);
                    } else {
                        if(dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                            dialogFragment.dismiss();
                        }
                        requestConfigDetails();
                        openAppSettings();
                    }
                }
                break;
            }
            case 1236:
                requestConfigDetails();
                break;
        }
    }

    /**
     * Shows the disclosure dialog for requesting the missing location permissions
     */
    private void showPermissionDialog() {
        // Missing location permissions go through the prominent disclosure first: accept requests
        // them under 1235, and deny dismisses the dialog and continues to the config. With none
        // missing, the config is requested directly.
        String[] permission = checkLocationPermission();
        if(permission.length>0) {
            try {
                dialogFragment = ProminentDisclosureDialogFragment.newInstance();
                dialogFragment.setDialogInterfaceListener(new ProminentDisclosureDialogFragment.onDialogInterfaceListener() {
                    @Override
                    public void onAcceptClickListener() {
                        logger.info(getString(R.string.log_info_access_location), HomeActivity.class.getName());
                        new RuntimePermissions(context).requestPermission(permission, 1235);

                    }

                    /**
                     * Triggered when the deny button of the dialog is clicked
                     */
                    @Override
                    public void onDenyClickListener() {
                        dialogFragment.dismiss();
                        requestConfigDetails();
                    }
                });
                dialogFragment.show(getSupportFragmentManager());
            }catch (Exception e){
                logger.error(e.getMessage(), HomeActivity.class.getName());
            }
        }else{
            requestConfigDetails();
        }
    }

    /**
     * Shows a dialog for permission requesting for BACKGROUND_LOCATION
     */
    public void showBackgroundLocationPermissionDialog() {
        try {
            MaterialDialog.Builder builder = Shared.getSimpleDialog(this, getString(R.string.msg_background_location_disclouser), "Update location settings");
            // Not cancelable, so the user must choose. No thanks continues to the config; Update
            // Settings sets the media-intent pref and requests background location under 1236.
            builder.cancelable(false);
            builder.negativeText("No thanks");
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    requestConfigDetails();
                }
            });
            builder.positiveText("Update Settings");
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    PrefsHelper.setMediaIntent(true);
                    new RuntimePermissions(context).requestPermission(RuntimePermissions.BACKGROUND_LOCATION_PERMS, 1236);
                }
            });
            builder.show();
        } catch (Exception e){
            logger.error(e.getMessage(), HomeActivity.class.getName());
        }
    }

    /**
     * Initiates location requesting depending on permissions
     */
    private void requestGPSLocation(){
        if(new RuntimePermissions(this).canAccessLocation()) {
            requestLocationUpdate();
        }
    }

    /**
     * Invokes an alarm receiver to request current location of the user
     */
    private void requestLocationUpdate(){
        long timeInMillis;
        // locationInterval is in seconds, so 300 gives 300000 ms; without one the default is
        // 600000 ms, ten minutes. A non-numeric value throws NumberFormatException here, before
        // the try below.
        if(locationInterval != null){
            timeInMillis = Long.valueOf(locationInterval)*1000;
        }else{
            timeInMillis = 600000L;
        }
        long fiveminutes = timeInMillis;

        // alarm intent
        Intent intent = new Intent(this, AlarmReceiver.class);
        // Uses FLAG_IMMUTABLE with the fixed request code Shared.USER_LOCATION_ALARM, and keeps
        // the pending intent and manager in fields for cancellation in onDestroy.
        piCheck = PendingIntent.getBroadcast(this, Shared.USER_LOCATION_ALARM, intent,
                PendingIntent.FLAG_IMMUTABLE);
        try {
            alarmManagerCheck = (AlarmManager) getSystemService(ALARM_SERVICE);
            // With ELAPSED_REALTIME_WAKEUP, a trigger time of 0 is already past, so the first
            // broadcast fires at once and then repeats at each interval.
            alarmManagerCheck.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, 0,
                    fiveminutes, piCheck);
        }catch (Exception e){
            logger.error(e.getMessage(), HomeActivity.class.getName());
        }

    }

    public void requestDatasetFromWS(){
        // Results come back through the DatasetMvpView callbacks below: showProgressUpdate,
        // showDatasetSuccess or showDatasetError.
        datasetPresenter.getDatasets();
    }

    @Override
    public void showSuccess(UserDetailsResponse userDetails) {
        // Stored for the user dialog opened from onOptionsItemSelected.
        this.userDetails = userDetails;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL && userDetails != null) {
            // The drawer header shows the first name plus the surname when present: Ann and Lee
            // give Ann Lee, while a blank surname leaves Ann.
            String fullName = userDetails.getFirstname();
            if (!TextUtils.isEmpty(userDetails.getSurname())) {
                fullName = fullName + " " + userDetails.getSurname();
            }
            UICustomTextView nameTextView = findViewById(R.id.txt_name);
            nameTextView.setText(fullName);
        }
        try {
            // Saving the staff id is wrapped, so a failure is only logged.
            PrefsHelper.setUserStaffId(userDetails.StaffID);
        } catch (Exception e) {
            logger.error(e.getMessage(), HomeActivity.class.getName());
        }
        // Each user property is saved as its own key-value pref, and the set of keys is saved too;
        // with no properties an empty set is saved.
        if (userDetails != null) {
            PrefsHelper.setFullName(userDetails.getFirstname() + " " + userDetails.getSurname());
            Set<String> propertyKeys = new HashSet<>();
            if (userDetails.getUserProperties() != null
                    && userDetails.getUserProperties().getKeyValueOfstringstring() != null
                    && userDetails.getUserProperties().getKeyValueOfstringstring().size() > 0) {
                for (KeyValueOfstringstring keyValue : userDetails.getUserProperties().getKeyValueOfstringstring()) {
                    PrefsHelper.setKeyValue(keyValue.getKey(), keyValue.getValue());
                    propertyKeys.add(keyValue.getKey());
                }
            }
            PrefsHelper.setUserCustomProperty(propertyKeys);
        }
    }

    @Override
    public void showSuccess(long count) {
        // count is the number of network shares, and zero marks shares as disabled. Browse is
        // added only when DMS is off and shares remain enabled; for example, dmsEnabled false with
        // count 3 adds the tile and redraws the grid.
        if(count==0){
            disableNetworkShares=true;
        }
        if(!(dmsEnabled || disableNetworkShares)){
            menus.add(new HomeMenu("BROWSE", R.drawable.ic_baseline_folder_24, getString(R.string.lbl_browse)));
            if(adapter!=null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showUpdateConfig(Config config) {
        // A server config goes through the same path as the stored one, and branding is then
        // applied from the Branding that readConfigFile has just replaced.
        readConfigFile(config);
        updateCustomBranding(CastletonApplication.getInstance().getBranding());
    }

    @Override
    public void showSuccess(ArrayList<NetworkShare> networkShare) {

    }

    @Override
    public void showInvalidCountryCode(String countryCodeConfigured) {
        String countryCodeErrorMessage;
        // A blank code gives the message without a code; otherwise the code sits between the two
        // strings.
        if(TextUtils.isEmpty(countryCodeConfigured)){
            countryCodeErrorMessage=getString(R.string.country_code)+" "+getString(R.string.wrongly_configured);

        }else{
            countryCodeErrorMessage = getString(R.string.country_code)+" "+countryCodeConfigured+" "+getString(R.string.wrongly_configured);
        }

        showDialog(countryCodeErrorMessage,
                getString(R.string.please_update_country_code));
    }

    @Override
    public void showInvalidCurrencyCode(String currencyCodeConfigured) {
        String currencyCodeErrorMessage;
        // Same layout as the country message, using the currency strings.
        if(TextUtils.isEmpty(currencyCodeConfigured)){
            currencyCodeErrorMessage = getString(R.string.currency_code)+" "+getString(R.string.wrongly_configured);

        }else{
            currencyCodeErrorMessage= getString(R.string.currency_code) + " "+currencyCodeConfigured+" "+getString(R.string.wrongly_configured);
        }

        showDialog(currencyCodeErrorMessage,
                getString(R.string.please_update_currency_code));
    }

    @Override
    public void showCustomLogoSuccess(String inPath) {
        // A null or empty path means the server has no logo, so the logo state is cleared.
        if(inPath == null || inPath.isEmpty()) {
            deleteCustomLogo();
            return;
        }

        try {
            // The source file is copied into app files under a fixed name. transferFrom copies
            // src.size() bytes starting at position 0, and both channels close at the end of the
            // try.
            File destinationFile = new File(getFilesDir(), "/customLogoImage.jpg");
            try (FileChannel src = new FileInputStream(new File(inPath)).getChannel();
                 FileChannel dst = new FileOutputStream(destinationFile).getChannel()) {
                dst.transferFrom(src, 0, src.size());
            }

            List<UICustomListener> listeners = new ArrayList<>();
            UICustomImageView uiCustomImageView = findViewById(R.id.img_logo);
            listeners.add(uiCustomImageView);

            // The decoded bitmap goes onto the shared Branding and its path into prefs. The logo
            // view is registered on the shared UIConfig before setmCustomLogo is called.
            CastletonApplication.getInstance().getBranding().imageBitmap = BitmapFactory.decodeFile(destinationFile.getAbsolutePath());
            PrefsHelper.setCustomBrandingLogoPath(destinationFile.getAbsolutePath());

            UIConfig uiConfig = CastletonApplication.getInstance().getBranding().getUiConfig();
            uiConfig.registerListeners(listeners);
            uiConfig.setmCustomLogo(CastletonApplication.getInstance().getBranding().imageBitmap);
        } catch (IOException e) {
            e.printStackTrace();
            logger.error(e.getMessage(), HomeActivity.class.getName());
            deleteCustomLogo();
        }
    }

    private void addManagementMenu(){
        // Only the last tile is compared, so a second call right after the first adds nothing.
        // menus is not empty here, since every rebuild adds six tiles at once.
        if(!menus.get(menus.size()-1).getTag().equals(MAINTAIN_MENU)) {
            menus.add(new HomeMenu(MAINTAIN_MENU,R.drawable.ic_maintain,getString(R.string.lbl_maintain)));
        }
    }

    @Override
    public void showCustomLogoFailure() {
        // Clears the logo and repaints the logo view from the current UIConfig.
        deleteCustomLogo();
        UICustomImageView uiCustomImageView = findViewById(R.id.img_logo);
        uiCustomImageView.updateUI(CastletonApplication.getInstance().getBranding().getUiConfig());
    }

    @Override
    public void showDatasetSuccess() {
            // Dataset values reload on a new single-thread executor, and the Handler binds to the
            // calling thread's Looper so the follow-up runs there. The follow-up adds the Maintain
            // tile for maintain users, downloads health and safety documents, clears the progress
            // label, schedules refresh work and opens any pending push screen.
            Handler uiHandler = new Handler();
            Executors.newSingleThreadExecutor().execute(() -> {
                Shared.reloadDataSetValues(context);
                uiHandler.post(() -> {
                    if(Shared.isMaintainEnable()&&Shared.isMaintainUser()){
                       addManagementMenu();
                        invalidateOptionsMenu();
                    }
                    Shared.downloadHealthAndSafetyDocuments(getContext(), JobConstants.healthAndSafetyList);
                    if(adapter!=null){
                        adapter.setDatasetProgress("");
                        adapter.notifyDataSetChanged();
                    }
                    configWorkManager();
                    launchScreen();
                });
            });

    }

    @Override
    public void showDatasetError() {
        // An error finishes the same way as success, so tiles, refresh work and launchScreen still
        // run; the error is logged afterwards.
        showDatasetSuccess();
        logger.error(getString(R.string.log_error_dataset_error),
        HomeActivity.class.getName());
    }

    @Override
    public void showProgressUpdate(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 100 completes the load, a value above 0 shows a percentage (45 becomes 45%), and
                // 0 or less clears the label. The label is set on the grid adapter.
                if(progress==100) {
                    showDatasetSuccess();
                }else{
                    String message="";
                    if(progress>0){
                        message=progress+"%";
                    }
                    adapter.setDatasetProgress(message);
                }
            }
        });

    }

    @Override
    public void showError(String error) {
        // The options menu is rebuilt after the base error handling.
        super.showError(error);
        invalidateOptionsMenu();
    }

    @Override
    public void showCustomBackgroundSuccess(String inPath) {
        // A null or empty path clears the saved background path and the background bitmap, then
        // refreshes the menu.
        if(inPath == null || inPath.isEmpty()) {
            PrefsHelper.remove("customBrandingBackgroundPath");
            CastletonApplication.getInstance().getBranding().getUiConfig().setBackGroundImageBitmap(null);
            invalidateOptionsMenu();
            return;
        }

        try {
            File destinationFile = new File(getFilesDir(), "/customBackgroundImage.jpg");
            try (FileChannel src = new FileInputStream(new File(inPath)).getChannel();
                 FileChannel dst = new FileOutputStream(destinationFile).getChannel()) {
                dst.transferFrom(src, 0, src.size());
            }
            List<UICustomListener> listeners = new ArrayList<>();
            CastletonApplication.getInstance().getBranding().backGroundImageBitmap = BitmapFactory.decodeFile(destinationFile.getAbsolutePath());
            PrefsHelper.setCustomBrandingBackgroundPath(destinationFile.getAbsolutePath());
            UIConfig uiConfig = CastletonApplication.getInstance().getBranding().getUiConfig();
            // Here the activity itself is registered as the UIConfig listener before the new
            // background bitmap is set; errors are only logged.
            listeners.add(HomeActivity.this);
            uiConfig.registerListeners(listeners);
            uiConfig.setBackGroundImageBitmap(CastletonApplication.getInstance().getBranding().backGroundImageBitmap);
            invalidateOptionsMenu();
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(e.getMessage(), HomeActivity.class.getName());
        }
    }

    private void configWorkManager(){
        Config config = CastletonApplication.getInstance().getConfig();
        // A positive datasetRefreshRate, in minutes, replaces RefreshDataSet work with a periodic
        // job that needs a network and has an equal initial delay. For example, 60 gives the first
        // run after 60 minutes and then roughly hourly runs.
        if(config!=null&&config.datasetRefreshRate>0){
            logger.info(getString(R.string.log_info_initiated_refresh_dataset),
                    HomeActivity.class.getName());
            WorkManager.getInstance(context).cancelAllWorkByTag("RefreshDataSet");
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
                    PeriodicWorkRequest periodicSyncDataWork = new PeriodicWorkRequest.Builder(DatasetRefreshWorker.class, config.datasetRefreshRate, TimeUnit.MINUTES)
                    .setInitialDelay(config.datasetRefreshRate, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .addTag("RefreshDataSet")
                    .build();
            WorkManager.getInstance(getBaseContext()).enqueue(periodicSyncDataWork);
        }
    }

    /**
     * Each CONNECTIVITY_CHANGE broadcast received while the activity is resumed runs
     * reloadDatasets again.
     */
    private BroadcastReceiver connectionChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadDatasets();
        }
    };

    /**
     * Collects the app permissions that are not granted yet
     * @return permissions that still have to be requested
     */
    private String[] checkPermission(){
        // On API 33 and up the APP_PERMS_13_ABOVE list is checked instead. Only ungranted
        // permissions are returned, and an empty array makes managePermissions move straight to
        // the location disclosure.
        List<String> permission = new ArrayList<>();
        String[] permissions=RuntimePermissions.APP_PERMS;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = RuntimePermissions.APP_PERMS_13_ABOVE;
        }
        for(String perm : permissions){
            if (ContextCompat.checkSelfPermission(this,
                    perm)
                    != PackageManager.PERMISSION_GRANTED) {
                permission.add(perm);
            }
        }
        String[] permArray = new String[permission.size()];
        permArray = permission.toArray(permArray);
        logger.info(getString(R.string.log_info_permission_check_call_audio), HomeActivity.class.getName());
        return permArray;
    }

    /**
     * Collects the location permissions that are not granted yet
     * @return location permissions that still have to be requested
     */
    private String[] checkLocationPermission() {
        // Applies the same filter over LOCATION_PERMS; an empty result lets showPermissionDialog
        // skip the disclosure.
        List<String> permission = new ArrayList<>();
        String[] permissions=RuntimePermissions.LOCATION_PERMS;
        for(String perm : permissions){
            if (ContextCompat.checkSelfPermission(this,
                    perm)
                    != PackageManager.PERMISSION_GRANTED) {
                permission.add(perm);
            }
        }
        String[] permArray = new String[permission.size()];
        permArray = permission.toArray(permArray);
        logger.info(getString(R.string.log_info_permission_check_for_location),
                HomeActivity.class.getName());
        return permArray;
    }

    /**
     * Displays Rationale for requesting location permissions
     */
    private void showRationaleDialog(boolean isBackgroundPermission) {
        try {
            // Not cancelable. Cancel continues to the config. Turn On requests background location
            // under 1236 only when isBackgroundPermission is true on API 30 and up, and otherwise
            // requests location under 1235; the only call here passes false.
            MaterialDialog.Builder builder = Shared.getSimpleDialog(this, getString(R.string.msg_location_disclouser), "Location permission");
            builder.cancelable(false);
            builder.negativeText("Cancel");
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    requestConfigDetails();
                }
            });
            builder.positiveText("Turn On");
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    RuntimePermissions runtimePermissions = new RuntimePermissions(context);
                    if (isBackgroundPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        runtimePermissions.requestPermission(RuntimePermissions.BACKGROUND_LOCATION_PERMS, 1236);
                    } else {
                        runtimePermissions.requestPermission(RuntimePermissions.LOCATION_PERMS, 1235);
                    }

                }
            });
            builder.show();
        }catch (Exception e){
            logger.error(e.getMessage(), HomeActivity.class.getName());
        }
    }

    private void openAppSettings(){

        // Opens the system app-details screen for this package through a package: URI.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void askPermission() {
        // Runs the base step first, then the permission sequence.
        super.askPermission();
        logger.info(getString(R.string.log_info_ask_permission),
        HomeActivity.class.getName());
        managePermissions();
    }

    /**
     * First time execution of the code checks for app and location permissions.
     * Else an intent is created to launch the corresponding page after the execution
     */
    public void managePermissions(){
        // On the first call only, app permissions are requested under 1234, or the location
        // disclosure is shown if all are granted. Later calls open any pending push screen
        // instead.
        if(isFirstTime)
        {
            isFirstTime=false;
            RuntimePermissions permission = new RuntimePermissions(context);
            String[] permissions = checkPermission();
            if(permissions.length > 0){
                permission.requestPermission(permissions, 1234);
            }else{
                showPermissionDialog();
            }
        }else{
            launchScreen();
        }
    }


    @Override
    public void updateDocumentResponse(String documentId, String fileName) {
        // The returned document opens in the full-screen viewer.
        Shared.fullScreen(this, documentId, fileName);
    }

    @Override
    public void onSocialError() {

    }

    @Override
    public void showSuccess(CustomScreensResponse customScreensResponse) {

    }

    @Override
    public void showSuccessRepository(ArrayList<Repository> repository) {

    }

    @Override
    public void showSuccessRepository(int size) {

    }

    /**
     * Without a call to super, the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    public void sendPushToken(){
        // Runs only with a network and a stored access token. The client is built with the token
        // hash and a date in format 3, and the call sends a device id, a date in format 0, the
        // access token and the push token. It runs on a new thread, the response is ignored and
        // errors are printed.
        if(Utils.isOnline(getContext())&&!TextUtils.isEmpty(PrefsHelper.getAccessToken())) {
            ServiceAPI.getServiceAPIClient(getContext(), getAccessTokenHash(), Utils.getDateTime(new Date(), 3)).registerPushNotificationToken(Utils.getUniquePsuedoID(getContext()),
                    Utils.getDateTime(new Date(), 0), PrefsHelper.getAccessToken(), PrefsHelper.getPushToken())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(String response) {

                        }
                    });
        }
    }

    public String getAccessTokenHash() {
        // Hashes the device id, the current date in format 2 and the access token; any exception
        // is logged and gives an empty string.
        Date mDate = new Date();
        try {
            String hash = Utils.getHash(Utils.getUniquePsuedoID(getContext()),
                    Utils.getDateTime(mDate, 2), PrefsHelper.getAccessToken());
            return hash;
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(e.getMessage(), HomeActivity.class.getName());
        }
        return "";
    }
}
