package uk.co.pelteza.mobile.documobile.edrm.network;

import android.app.Activity;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import io.realm.Realm;
import uk.co.pelteza.mobile.documobile.mvp.model.EventSignInOut;
import uk.co.pelteza.mobile.documobile.mvp.model.HealthAndSafety;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyLocation;
import uk.co.pelteza.mobile.documobile.mvp.model.Trade;
import uk.co.pelteza.mobile.documobile.mvp.model.UserDataSet;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Settings of the maintain (job) service. The base URL and the dataset names come from the
 * maintain section of the service config, which HomeActivity copies in here; the paths below are
 * appended to API_BASE_URL. The dataset lists are filled from the offline datasets.
 */
public class JobConstants {

    /**
     * config.maintain.url + "/", set by HomeActivity when it reads the config; empty until then.
     */
    public static String API_BASE_URL = "";

    /** Path of a job instruction or health and safety file; the file name follows. */
    public static final String FILE_DOWNLOAD_URL = "pda_offline_rest/api/files/download/";

    /**
     * Identifies the signed-in user on file links of the maintain service; made again when the
     * operative id is set (setOperativeID).
     */
    public static String USER_LOGIN_QUERY_PARAMS = userLoginQueryParams();

    private static String userLoginQueryParams() {
        return "?username=" + Uri.encode(PrefsHelper.getUsername()) + "&operative_id=" + Uri.encode(PrefsHelper.getOperativeID());
    }

    /** Keeps the operative id of the user's row of the users dataset, which the file links then carry. */
    public static void setOperativeID(String operativeId) {
        PrefsHelper.setOperativeID(operativeId);
        USER_LOGIN_QUERY_PARAMS = userLoginQueryParams();
    }

    // Web pages of the maintain menu; each takes the employee id and the operative id.
    public static final String TIMESHEET_URL = "pda_offline_rest/pages/timesheet?employee_id=%s&operative_id=%s";
    public static final String REVIEW_URL = "pda_offline_rest/pages/review?employee_id=%s&operative_id=%s";
    public static final String MAPPING_URL = "pda_offline_rest/pages/mapping?employee_id=%s&operative_id=%s";
    public static final String STOCK_RECEIPT_URL = "pda_offline_rest/pages/stockreceipt?employee_id=%s&operative_id=%s";
    public static final String VEHICLES_URL = "pda_offline_rest/pages/vehicles?employee_id=%s&operative_id=%s";
    public static final String PURCHASE_URL = "pda_offline_rest/pages/purchase?employee_id=%s&operative_id=%s";

    // Dataset names, from the maintain config
    public static String USER_DATA_SETS;
    public static String TRADES_DATASET;
    public static String RATE_DATA_SETS;
    public static String ACTIVITIES_DATASET;
    public static String PROPERTY_DATASET;
    public static String MAINTAIN_FORM_REQUIREMENTS_DATASET;
    /** The health and safety dataset has no config entry. */
    public static final String HEALTH_AND_SAFETY_DATASET = "HealthAndSafety";

    /** Trade id column of the activities dataset. */
    public static final String TRADE_ID = "trade_id";

    // Display switches, from the maintain config
    public static int ACTIVITY_DESCRIPTION_COUNT = 1;
    public static boolean HIDE_COMPLETED_TASKS_CHECKBOX;
    public static boolean HIDE_TASK_LIST_SORT_ICON;
    public static boolean HIDE_FORM_PHOTO_SELECTION;
    public static boolean HIDE_FORM_VIDEO_SELECTION;
    public static boolean HIDE_FORM_AUDIO_SELECTION;

    /** Input data key of AgileService: load the details of every task. */
    public static final String LOAD_ALL_TASK_DETAILS = "LOAD_ALL_TASK_DETAILS";

    /** Schedule id of the job whose form is being filled in; null outside a job. */
    public static String JOB_ID;

    // Lists read from the datasets
    public static ArrayList<UserDataSet> userDataSets = new ArrayList<>();
    public static ArrayList<UserDataSet> userDBSet = new ArrayList<>();
    public static ArrayList<Trade> tradeList = new ArrayList<>();
    public static ArrayList<JobPropertyLocation> locationList = new ArrayList<>();
    public static ArrayList<HealthAndSafety> healthAndSafetyList = new ArrayList<>();

    public static final int MENU_SIGN_IN_OUT = 101;

    /**
     * Adds the sign in / sign out item (id 101) when the maintain user has to sign in and out.
     */
    public static void setSignInMenu(Activity activity, Menu menu) {
        if (Shared.isSignInFeatureEnable()) {
            MenuItem item = menu.add(Menu.NONE, MENU_SIGN_IN_OUT, 0, PrefsHelper.isSignIn() ? "Sign Out" : "Sign In");
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
    }

    /**
     * Queues a sign-in (true) or sign-out (false) event for the maintain service.
     */
    public static void setSigInOutRequest(boolean signIn) {
        EventSignInOut event = new EventSignInOut();
        event.event_type = signIn ? "signin" : "signout";
        ArrayList<Object> events = new ArrayList<>();
        events.add(event);
        Shared.enqueRequest(Realm.getDefaultInstance(), events);
    }
}
