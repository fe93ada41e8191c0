/*
 * Gives the app named, typed access to one persisted key-value store reached through Prefs: a
 * string key constant for each stored setting, plus static accessors that read or write that key.
 * Most getters pass Prefs a fixed fallback, so a setting that was never written reads as "",
 * false, true, a number or null, depending on the accessor. setUsername and setServiceUrl also
 * hand their value to Firebase Crashlytics before storing it. deleteEverything clears a handful of
 * session entries, and encryptPreferences rewrites the pin, password and auth string in place
 * through Shared.cryptString. The generic key methods and getPrefs reach keys that have no
 * dedicated accessor.
 */
package uk.co.pelteza.mobile.documobile.utils.preferences;

import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import uk.co.pelteza.mobile.documobile.mvp.model.User.UserDetailsResponse;
import uk.co.pelteza.mobile.documobile.network.soap.Constants;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Every accessor is static and goes straight to Prefs, so there is no local copy of any setting to
 * keep in step with the store.
 */
@SuppressWarnings("WeakerAccess")
public class PrefsHelper {
    /**
     * Each string below is the key a value is persisted under. Changing a string leaves values
     * already stored under the old key unreachable, even where the string differs from its
     * constant's name, as for SVR_LOOKUP or REALM_DB_VERSION. Renaming only the Java constant is
     * harmless.
     */
    public static final String AUTH_WHITELIST = "authwhitelist";
    public static final String AUTH_STRING = "authString";
    public static final String DOMAIN = "domain";
    public static final String ACCESS_TOKEN_EDRM = "accessTokenHashEdrm";
    /**
     * Holds the same string as MAINTAIN_ACCESS_TOKEN, so both constants name a single stored
     * entry.
     */
    public static final String ACCESS_TOKEN = "accessTokenHash";
    public static final String RANDOM_UUID = "randomUUID";
    public static final String LAST_ONLINE_DATE = "lastOnlineDate";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String PORT = "port";
    public static final String TARGET = "target";
    public static final String PIN = "pin";
    /**
     * Wrong passcodes typed since the passcode was set or last entered right; an int.
     */
    public static final String PIN_ATTEMPTS = "pinAttempts";
    public static final String SERVICE_URL = "serviceURL";
    public static final String PROFILE = "profile";
    public static final String DB_KEY = "dbkey";
    public static final String ENCRYPTION = "encryption";
    public static final String ENCRYPTION_IV = "encryptionIv";
    public static final String FIRST_RUN = "firstRun";
    public static final String IS_DB_ENCRYPTED = "dbEncrypted";
    public static final String IS_PREFS_ENCRYPTED = "prefsEncrypted";
    public static final String SORT_BY_PREFERRED_POSITION = "sortByPrefferredPosition";
    public static final String DATASET_DATA_LOADED = "datasetDataLoaded";
    public static final String DATASET_REQUEST_SENT = "datasetDataRequestSent";
    public static final String DATASET_LOADING_LISTENER = "datasetLoadingListener";
    public static final String FULL_NAME = "fullName";
    public static final String VIDEO_QUALITY = "videoQuality";
    public static final String MAX_VIDEO_LENGTH = "maxVideoLength";
    public static final String MAX_AUDIO_LENGTH = "maxAudioLength";
    public static final String IMAGE_SIZE = "imageSize";
    public static final String FIRST_RUN_AFTER_REALM = "firstRunAfterRealm";
    public static final String FIRST_RUN_AFTER_KEY = "firstRunAfterKey";
    public static final String LOGGED_IN = "isLoggedIn";

    public static final String RetryAttempt = "RetryAttempt";
    public static final String RetryDuration = "RetryDuration";
    //EDRM
    public static final String EDRM_ENABLE = "CEDRMEnabled";
    public static final String CUSTOM_BRANDING_COLOR = "customBrandingColor";
    public static final String CUSTOM_BRANDING_BACKGROUND_COLOR = "customBrandingBackgroundColor";
    public static final String CUSTOM_BRANDING_FOREGROUND_COLOR = "customBrandingForegroundColor";

    public static final String ACCESS_FORM = "accessForm";
    public static final String REQUESTED_PERMISSIONS = "requestedPermissions";
    public static final String USER_CUSTOM_PROPERTY = "UserCustomProperty";
    public static final String SCAN_CARD = "scanCard";
    public static final String FULLSCREEN = "fullScreen";
    public static final String HAS_CUSTOM_BRANDING_LOGO = "hasCustomBrandingLogo";
    public static final String HAS_CUSTOM_BRANDING_BACKGROUND = "hasCustomBrandingBackground";
    public static final String CUSTOM_BRANDING_LOGO_PATH = "customBrandingLogoPath";
    public static final String CUSTOM_BRANDING_BACKGROUND_PATH = "customBrandingBackgroundPath";
    public static final String BASE_CLASS_NAME = "baseClassName";
    @SuppressWarnings("SpellCheckingInspection")
    public static final String ALLOW_TLS = "allowTLS";
    public static final String SELECTED_BRANDING_NAME = "selectedBrandingName";
    public static final String MY_APP_WAS_IN_BACKGROUND = "myAppWasInBackground";
    public static final String SVR_LOOKUP = "srvLookup";
    public static final String PREFERRED_AUTH = "preferredAuth";
    public static final String PUSH_TOKEN = "pushToken";
    public static final String IS_JOB_ENABLED = "isJobEnabled";
    public static final String IS_SIGN_IN = "isSignIn";

    public static final String MEDIA_INTENT = "mediaIntent";
    public static final String REALM_DB_VERSION = "relmDBVersion";
    public static final String MAINTAIN_API_URL = "MAINTAIN_API_URL";
    /**
     * Same key as ACCESS_TOKEN. setMaintainAccessToken therefore overwrites what getAccessToken
     * returns, and the reverse also holds. deleteEverything's removal of ACCESS_TOKEN clears this
     * entry too.
     */
    public static final String MAINTAIN_ACCESS_TOKEN = "accessTokenHash";
    /**
     * The only private key. Outside code reaches this entry through setUserStaffId and
     * getUserStaffId unless it repeats the literal.
     */
    private static final String USER_STAFF_ID = "userStaffId";
    public static final String OPERATIVE_ID = "OPERATIVE_ID";
    public static final String OKTA_ACCESS_TOKEN = "oktaAccessToken";
    public static final String OKTA_ACCESS_TOKEN_ENABLE = "oktaAccessTokenEnable";
    public static final String OKTA_REFRESH_TOKEN = "refreshToken";
    public static final String OKTA_TOKEN_EXPIRY = "expiresAt";
    public static final String OKTA_ID_TOKEN = "idtoken";
    public static final String MRI_AUTH_ENABLE = "mriAuthEnable";
    public static final String MRI_AUTH_PROVIDER = "mriAuthProvide";
    public static final String ENVIRONMENT = "environment";

    private UserDetailsResponse userDetailsResponse;

    /**
     * Reports true until false has been stored with setAllowTls.
     */
    public static boolean getAllowTls() {
        return Prefs.getBoolean(ALLOW_TLS, true);
    }

    public static void setAllowTls(boolean value) {
        Prefs.putBoolean(ALLOW_TLS, value);
    }

    public static String getImageSize() {
        return Prefs.getString(PrefsHelper.IMAGE_SIZE, "");
    }

    public static void setImageSize(String value) {
        Prefs.putString(PrefsHelper.IMAGE_SIZE, value);
    }

    /**
     * Falls back to the literal "Service Default Theme" rather than "", so an unset entry reads as
     * that name.
     */
    public static String getSelectedBrandingName() {
        return Prefs.getString(SELECTED_BRANDING_NAME, "Service Default Theme");
    }

    public static void setSelectedBrandingName(String value) {
        Prefs.putString(SELECTED_BRANDING_NAME, value);
    }

    /**
     * Returns the text that setLastOnlineDate produced, not a Date. A caller parsing it must
     * expect whatever Shared.getDateTime yields for argument 2, and "" means nothing has been
     * stored.
     */
    public static String getLastOnlineDate() {
        return Prefs.getString(LAST_ONLINE_DATE, "");
    }

    /**
     * The Date is turned into a string before storage using the fixed argument 2. Changing that
     * argument changes the stored text that getLastOnlineDate hands back.
     */
    public static void setLastOnlineDate(Date date) {
        Prefs.putString(LAST_ONLINE_DATE, Shared.getDateTime(date, 2));
    }

    public static String getVideoQuality() {
        return Prefs.getString(PrefsHelper.VIDEO_QUALITY, "");
    }

    public static void setVideoQuality(String value) {
        Prefs.putString(PrefsHelper.VIDEO_QUALITY, value);
    }

    public static String getMaxVideoLength() {
        return Prefs.getString(PrefsHelper.MAX_VIDEO_LENGTH, "");
    }

    public static void setMaxVideoLength(String value) {
        Prefs.putString(PrefsHelper.MAX_VIDEO_LENGTH, value);
    }

    public static String getMaxAudioLength() {
        return Prefs.getString(PrefsHelper.MAX_AUDIO_LENGTH, "");
    }

    public static void setMaxAudioLength(String value) {
        Prefs.putString(PrefsHelper.MAX_AUDIO_LENGTH, value);
    }

    /**
     * isFirstRun and isFirstKeyRun fall back to true, while isFirstRealmRun falls back to false.
     * On a fresh install the first two report true and the third reports false until
     * setFirstRealmRun(true) is called.
     */
    public static boolean isFirstRun() {
        return Prefs.getBoolean(FIRST_RUN, true);
    }

    public static void setFirstRun(boolean value) {
        Prefs.putBoolean(FIRST_RUN, value);
    }

    /**
     * This is the one first-run flag whose fallback is false; see isFirstRun.
     */
    public static boolean isFirstRealmRun() {
        return Prefs.getBoolean(PrefsHelper.FIRST_RUN_AFTER_REALM, false);
    }

    public static void setFirstRealmRun(boolean value) {
        Prefs.putBoolean(PrefsHelper.FIRST_RUN_AFTER_REALM, value);
    }

    public static boolean isFirstKeyRun() {
        return Prefs.getBoolean(PrefsHelper.FIRST_RUN_AFTER_KEY, true);
    }

    public static void setFirstKeyRun(boolean value) {
        Prefs.putBoolean(PrefsHelper.FIRST_RUN_AFTER_KEY, value);
    }

    // isLoggedIn
    public static boolean isLoggedIn() {
        // Reads false until setLoggedIn(true) is stored. deleteEverything removes this entry,
        // which returns the flag to its false fallback.
        return Prefs.getBoolean(LOGGED_IN, false);
    }

    public static void setLoggedIn(boolean value) {
        Prefs.putBoolean(LOGGED_IN, value);
    }

    public static String getAccessTokenEdrm() {
        return Prefs.getString(ACCESS_TOKEN_EDRM, "");
    }

    public static void setAccessTokenEdrm(String value) {
        Prefs.putString(ACCESS_TOKEN_EDRM, value);
    }

    public static void setEDRMEnable(boolean value) {
        Prefs.putBoolean(EDRM_ENABLE, value);
    }

    public static boolean isEdrmEnabled() {
        return Prefs.getBoolean(EDRM_ENABLE, false);
    }

    /**
     * Returns "" when unset. Because MAINTAIN_ACCESS_TOKEN shares this key, the value may have
     * been written by setMaintainAccessToken.
     */
    public static String getAccessToken() {
        return Prefs.getString(ACCESS_TOKEN, "");
    }

    public static void setAccessToken(String value) {
        Prefs.putString(ACCESS_TOKEN, value);
    }

    public static String getMaintainAccessToken() {
        return Prefs.getString(MAINTAIN_ACCESS_TOKEN, "");
    }

    public static void setMaintainAccessToken(String value) {
        Prefs.putString(MAINTAIN_ACCESS_TOKEN, value);
    }

    /**
     * getDbKey, getEncryption and getEncryptionIv all return "" for an unset entry, so callers can
     * only tell "missing" from "stored" by testing for the empty string.
     */
    public static String getDbKey() {
        return Prefs.getString(DB_KEY, "");
    }

    public static void setDbKey(String value) {
        Prefs.putString(DB_KEY, value);
    }


    public static String getEncryption() {
        return Prefs.getString(ENCRYPTION, "");
    }

    public static void setEncryption(String value) {
        Prefs.putString(ENCRYPTION, value);
    }

    public static String getEncryptionIv() {
        return Prefs.getString(ENCRYPTION_IV, "");
    }

    public static void setEncryptionIv(String value) {
        Prefs.putString(ENCRYPTION_IV, value);
    }

    public static String getUsername() {
        return Prefs.getString(USERNAME, "");
    }

    public static void setUsername(String value) {
        // Crashlytics's user id and the stored username come from the same value on each call.
        // Writing USERNAME directly through Prefs would leave crash reports tagged with the
        // previous user.
        FirebaseCrashlytics.getInstance().setUserId(value);
        Prefs.putString(USERNAME, value);
    }

    /**
     * Returns the entry exactly as stored, without decrypting. After encryptPreferences has run,
     * that is the output of Shared.cryptString rather than the plain password.
     */
    public static String getPassword() {
        return Prefs.getString(PASSWORD, "");
    }

    public static void setPassword(String value) {
        Prefs.putString(PASSWORD, value);
    }

    public static Boolean isAuthWhitelist() {
        return Prefs.getBoolean(AUTH_WHITELIST, false);
    }

    public static void setAuthWhitelist(Boolean value) {
        Prefs.putBoolean(AUTH_WHITELIST, value);
    }

    public static String getDomain() {
        return Prefs.getString(DOMAIN, "");
    }

    public static void setDomain(String value) {
        Prefs.putString(DOMAIN, value);
    }

    public static String getPort() {
        return Prefs.getString(PORT, "");
    }

    public static void setPort(String value) {
        Prefs.putString(PORT, value);
    }

    public static String getTarget() {
        return Prefs.getString(TARGET, "");
    }

    public static void setTarget(String value) {
        Prefs.putString(TARGET, value);
    }

    /**
     * Like getPassword and getAuthString, returns the stored text as is, which after
     * encryptPreferences is cryptString output.
     */
    public static String getPin() {
        return Prefs.getString(PIN, "");
    }

    public static void setPin(String value) {
        // Stores the value exactly as passed; no Shared.cryptString call happens here.
        Prefs.putString(PIN, value);
    }

    public static String getFullName() {
        return Prefs.getString(FULL_NAME, "");
    }

    public static void setFullName(String value) {
        Prefs.putString(FULL_NAME, value);
    }

    public static String getServiceUrl() {
        return Prefs.getString(SERVICE_URL, "");
    }

    public static void setServiceUrl(String value) {
        // Also attaches the URL to Crashlytics reports under the custom key "service_url", before
        // storing it.
        FirebaseCrashlytics.getInstance().setCustomKey("service_url", value);
        Prefs.putString(SERVICE_URL, value);
    }

    public static String getAuthString() {
        return Prefs.getString(AUTH_STRING, "");
    }

    public static void setAuthString(String value) {
        Prefs.putString(AUTH_STRING, value);
    }

    public static String getProfile() {
        return Prefs.getString(PROFILE, "");
    }

    public static void setProfile(String value) {
        Prefs.putString(PROFILE, value);
    }

    /**
     * isDbEncrypted and isPrefsEncrypted only read flags. Within this class only their own setters
     * change them; encryptPreferences does not touch them.
     */
    public static Boolean isDbEncrypted() {
        return Prefs.getBoolean(IS_DB_ENCRYPTED, false);
    }

    public static void setDbEncrypted(Boolean value) {
        Prefs.putBoolean(IS_DB_ENCRYPTED, value);
    }

    public static Boolean isPrefsEncrypted() {
        return Prefs.getBoolean(IS_PREFS_ENCRYPTED, false);
    }

    public static void setPrefsEncrypted(Boolean value) {
        Prefs.putBoolean(IS_PREFS_ENCRYPTED, value);
    }

    public static int getSortByPrefferredPosition() {
        // Falls back to Constants.SORT_BY_PRIORITY when no sort order has been saved.
        return Prefs.getInt(SORT_BY_PREFERRED_POSITION, Constants.SORT_BY_PRIORITY);
    }

    public static void setSortByPrefferredPosition(int value) {
        Prefs.putInt(SORT_BY_PREFERRED_POSITION, value);
    }

    /**
     * All three dataset flags default to false. deleteEverything removes DATASET_REQUEST_SENT and
     * DATASET_DATA_LOADED, so those two read false again afterwards. DATASET_LOADING_LISTENER is
     * not removed.
     */
    public static Boolean isDatasetRequestSent() {
        return Prefs.getBoolean(DATASET_REQUEST_SENT, false);
    }

    public static void setDatasetRequestSent(Boolean value) {
        Prefs.putBoolean(DATASET_REQUEST_SENT, value);
    }

    public static Boolean isDatasetDataLoaded() {
        return Prefs.getBoolean(DATASET_DATA_LOADED, false);
    }

    public static void setDatasetDataLoaded(Boolean value) {
        Prefs.putBoolean(DATASET_DATA_LOADED, value);
    }

    public static Boolean isDatasetLoadingListener() {
        return Prefs.getBoolean(DATASET_LOADING_LISTENER, false);
    }

    public static void setDatasetLoadingListener(Boolean value) {
        Prefs.putBoolean(DATASET_LOADING_LISTENER, value);
    }

    public static String getRandomUuid() {
        return Prefs.getString(RANDOM_UUID, "");
    }

    public static void setRandomUuid(String value) {
        Prefs.putString(RANDOM_UUID, value);
    }

    public static Boolean isRequestedPermissions() {
        return Prefs.getBoolean(REQUESTED_PERMISSIONS, false);
    }

    public static void setRequestedPermissions(Boolean value) {
        Prefs.putBoolean(REQUESTED_PERMISSIONS, value);
    }

    public static Set<String> getUserCustomProperty() {
        // A new empty HashSet is built on each call as the fallback, so an unset entry yields an
        // empty set rather than null.
        return Prefs.getStringSet(USER_CUSTOM_PROPERTY, new HashSet<>());
    }

    public static void setUserCustomProperty(Set<String> value) {
        Prefs.putStringSet(USER_CUSTOM_PROPERTY, value);
    }

    public static Boolean isAccessForm() {
        return Prefs.getBoolean(ACCESS_FORM, false);
    }

    public static void setAccessForm(Boolean value) {
        Prefs.putBoolean(ACCESS_FORM, value);
    }

    /**
     * The caller-supplied dCol is the fallback, while the no-argument overload uses "". The
     * background and foreground colour getters come in the same pair of forms.
     */
    public static String getCustomBrandingColor(String dCol) {
        return Prefs.getString(CUSTOM_BRANDING_COLOR, dCol);
    }

    public static String getCustomBrandingColor() {
        return Prefs.getString(CUSTOM_BRANDING_COLOR, "");
    }

    public static void setCustomBrandingColor(String value) {
        Prefs.putString(CUSTOM_BRANDING_COLOR, value);
    }

    public static String getCustomBrandingBackgroundColor(String dCol) {
        return Prefs.getString(CUSTOM_BRANDING_BACKGROUND_COLOR, dCol);
    }

    public static String getCustomBrandingBackgroundColor() {
        return Prefs.getString(CUSTOM_BRANDING_BACKGROUND_COLOR, "");
    }

    public static void setCustomBrandingBackgroundColor(String value) {
        Prefs.putString(CUSTOM_BRANDING_BACKGROUND_COLOR, value);
    }

    public static String getCustomBrandingForegroundColor(String dCol) {
        return Prefs.getString(CUSTOM_BRANDING_FOREGROUND_COLOR, dCol);
    }

    public static String getCustomBrandingForegroundColor() {
        return Prefs.getString(CUSTOM_BRANDING_FOREGROUND_COLOR, "");
    }

    public static void setCustomBrandingForegroundColor(String value) {
        Prefs.putString(CUSTOM_BRANDING_FOREGROUND_COLOR, value);
    }

    /**
     * The has-logo flag and the logo path are separate entries written by separate calls, so a
     * true flag does not by itself mean the path is non-empty. The same holds for the background
     * flag and path.
     */
    public static Boolean isHasCustomBrandingLogo() {
        return Prefs.getBoolean(HAS_CUSTOM_BRANDING_LOGO, false);
    }

    public static void setHasCustomBrandingLogo(Boolean value) {
        Prefs.putBoolean(HAS_CUSTOM_BRANDING_LOGO, value);
    }

    public static String getCustomBrandingLogoPath() {
        return Prefs.getString(CUSTOM_BRANDING_LOGO_PATH, "");
    }

    public static Boolean isHasCustomBrandingBackground() {
        return Prefs.getBoolean(HAS_CUSTOM_BRANDING_BACKGROUND, false);
    }

    public static void setHasCustomBrandingBackground(Boolean value) {
        Prefs.putBoolean(HAS_CUSTOM_BRANDING_BACKGROUND, value);
    }

    public static String getCustomBrandingBackgroundPath() {
        return Prefs.getString(CUSTOM_BRANDING_BACKGROUND_PATH, "");
    }

    public static void setCustomBrandingBackgroundPath(String value) {
        Prefs.putString(CUSTOM_BRANDING_BACKGROUND_PATH, value);
    }

    public static void setCustomBrandingLogoPath(String value) {
        Prefs.putString(CUSTOM_BRANDING_LOGO_PATH, value);
    }

    public static String getBaseClassName() {
        return Prefs.getString(BASE_CLASS_NAME, "");
    }

    public static void setBaseClassName(String value) {
        Prefs.putString(BASE_CLASS_NAME, value);
    }

    public static Boolean isScanCard() {
        return Prefs.getBoolean(SCAN_CARD, false);
    }

    public static void setScanCard(Boolean value) {
        Prefs.putBoolean(SCAN_CARD, value);
    }

    public static Boolean isFullscreen() {
        return Prefs.getBoolean(FULLSCREEN, false);
    }

    public static void setFullscreen(Boolean value) {
        Prefs.putBoolean(FULLSCREEN, value);
    }

    public static Boolean isMediaIntent() {
        return Prefs.getBoolean(MEDIA_INTENT, false);
    }

    public static void setMediaIntent(Boolean value) {
        Prefs.putBoolean(MEDIA_INTENT, value);
    }

    public static Boolean isSvrLookup() {
        return Prefs.getBoolean(SVR_LOOKUP, false);
    }

    public static void setSvrLookup(Boolean value) {
        Prefs.putBoolean(SVR_LOOKUP, value);
    }

    /**
     * setKeyValue and getKeyValue work on any key, including ones with no typed accessor here.
     * getKeyValue falls back to "", like most string getters.
     */
    public static void setKeyValue(String keyValue, String value) {
        Prefs.putString(keyValue, value);
    }

    public static String getKeyValue(String keyValue) {
        return Prefs.getString(keyValue, "");
    }

    /**
     * isOffline is passed straight through as the default int, so the caller decides what an unset
     * key reads as. For example, getIntKeyValue(PIN_ATTEMPTS, 0) reads 0 before any wrong passcode
     * has been counted.
     */
    public static int getIntKeyValue(String keyValue, int isOffline) {
        return Prefs.getInt(keyValue, isOffline);
    }

    public static void setIntKeyValue(String keyValue, int value) {
        Prefs.putInt(keyValue, value);
    }

    public static int getRealmDbVersion() {
        // Falls back to -1, letting a caller tell an unrecorded version apart from a stored 0.
        return Prefs.getInt(REALM_DB_VERSION, -1);
    }

    public static void setRealmDbVersion(int value) {
        Prefs.putInt(REALM_DB_VERSION, value);
    }

    /**
     * Deletes one entry by key, after which that key's getter returns its fallback.
     */
    public static void remove(String keyValue) {
        Prefs.remove(keyValue);
    }

    /**
     * Removes only five entries: the access token (and with it the maintain access token, which
     * shares the key), the logged-in flag, the auth whitelist flag and two dataset flags.
     * Username, password, pin, service URL, the encryption entries and all other keys stay stored.
     */
    public static void deleteEverything() {
        Prefs.remove(ACCESS_TOKEN);
        Prefs.remove(LOGGED_IN);
        Prefs.remove(AUTH_WHITELIST);
        Prefs.remove(DATASET_DATA_LOADED);
        Prefs.remove(DATASET_REQUEST_SENT);
    }

    public static void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener value) {
        // The listener is handed straight to Prefs; this class keeps no reference to it.
        Prefs.registerOnSharedPreferenceChangeListener(value);
    }

    public static void setUserStaffId(String staffId) {
        Prefs.putString(USER_STAFF_ID, staffId);
    }

    public static String getUserStaffId() {
        return Prefs.getString(USER_STAFF_ID, "");
    }

    public static void setMaintainAPIURL(String kvalue) {
        Prefs.putString(MAINTAIN_API_URL, kvalue);
    }

    public static String getMaintainAPIURL() {
        return Prefs.getString(MAINTAIN_API_URL, "");
    }

    public static void setOperativeID(String kvalue) {
        Prefs.putString(OPERATIVE_ID, kvalue);
    }

    public static String getOperativeID() {
        return Prefs.getString(OPERATIVE_ID, "");
    }


    public static void setRetryDuration(int duration) {

        // The int is stored as given, with no unit conversion. getRetryDuration falls back to 20
        // when nothing has been stored.
        Prefs.putInt(RetryDuration, duration);
    }

    public static int getRetryDuration() {
        return Prefs.getInt(RetryDuration, 20);
    }

    public static void setRetryAttempt(int attempt) {
        Prefs.putInt(RetryAttempt, attempt);
    }

    public static int getRetryAttempt() {
        // Reads 0 until setRetryAttempt stores a count; nothing in this class increments or resets
        // it.
        return Prefs.getInt(RetryAttempt, 0);
    }

    public static String getPreferredAuth() {
        // Unlike most string getters this falls back to null, so callers must null-check the
        // result. getPushToken does the same.
        return Prefs.getString(PREFERRED_AUTH, null);
    }

    public static void setPreferredAuth(String value) {
        Prefs.putString(PREFERRED_AUTH, value);
    }

    public static void setPushToken(String mPushToken) {
        Prefs.putString(PUSH_TOKEN, mPushToken);
    }

    public static String getPushToken() {
        return Prefs.getString(PUSH_TOKEN, null);
    }

    public static void setSignIn(boolean b) {
        Prefs.putBoolean(IS_SIGN_IN, b);
    }

    public static boolean isSignIn() {
        return Prefs.getBoolean(IS_SIGN_IN, false);
    }

    public static void setJobEnabled(boolean value) {
        Prefs.putBoolean(IS_JOB_ENABLED, value);
    }

    public static boolean isJobEnabled() {
        // Falls back to true, so this reports enabled until setJobEnabled(false) has been stored.
        return Prefs.getBoolean(IS_JOB_ENABLED, true);
    }

    public static SharedPreferences getPrefs() {
        // Exposes the underlying SharedPreferences, letting callers read, edit or list keys
        // without going through the accessors here.
        return Prefs.getPreferences();
    }

    public static void encryptPreferences() {
        // re-store the pin, password and auth string in encrypted form
        String[] vals = {PIN, PASSWORD, AUTH_STRING};

        // Only keys that already have a stored entry are visited. An unset pin, password or auth
        // string therefore stays absent instead of being written as an encrypted empty value.
        for (Map.Entry<String, ?> entry : Prefs.getAll().entrySet()) {
            if (Arrays.asList(vals).contains(entry.getKey())) {
                // Each call runs the stored text through cryptString again, so a second call
                // processes already-processed values a second time. The method neither reads nor
                // sets IS_PREFS_ENCRYPTED. toString() accepts any stored type, and the result
                // always goes back as a String.
                Prefs.putString(entry.getKey(), Shared.cryptString(entry.getValue().toString(), 0));
            }
        }
    }

    public static void setOktaAccessToken(String value){
        Prefs.putString(OKTA_ACCESS_TOKEN, value);
    }

    public static String getOktaAccessToken(){
        // The three token getters for OKTA_ACCESS_TOKEN, OKTA_REFRESH_TOKEN and OKTA_ID_TOKEN
        // return "" when unset. Their key strings are generic words, so other code using
        // "refreshToken" or "idtoken" would share these entries.
        return Prefs.getString(OKTA_ACCESS_TOKEN, "");
    }

    public static void setOktaAccessTokenEnable(boolean value){
        Prefs.putBoolean(OKTA_ACCESS_TOKEN_ENABLE, value);
    }

    public static boolean getOktaAccessTokenEnable(){
        return Prefs.getBoolean(OKTA_ACCESS_TOKEN_ENABLE, false);
    }

    public static void setMRIAuthEnable(boolean value){
        Prefs.putBoolean(MRI_AUTH_ENABLE, value);
    }

    public static boolean getMRIAuthEnable(){
        return Prefs.getBoolean(MRI_AUTH_ENABLE, false);
    }

    public static void setOktaRefreshToken(String value){
        Prefs.putString(OKTA_REFRESH_TOKEN, value);
    }

    public static String getOktaRefreshToken(){
        return Prefs.getString(OKTA_REFRESH_TOKEN, "");
    }

    public static void setOktaIdToken(String value){
        Prefs.putString(OKTA_ID_TOKEN, value);
    }

    public static String getOktaIdToken(){
        return Prefs.getString(OKTA_ID_TOKEN, "");
    }

    public static void setOktaTokenExpiry(long value){
        Prefs.putLong(OKTA_TOKEN_EXPIRY, value);
    }

    public static long getOktaTokenExpiry(){
        // Stored as a long with fallback 0, so a result of 0 can mean either that no expiry was
        // saved or that 0 was stored explicitly.
        return Prefs.getLong(OKTA_TOKEN_EXPIRY, 0);
    }

    public static void setMriAuthProvider(String value){
        Prefs.putString(MRI_AUTH_PROVIDER, value);
    }

    public static String getMriAuthProvider(){
        return Prefs.getString(MRI_AUTH_PROVIDER, "");
    }

    public static void setEnvironment(int value){
        Prefs.putInt(ENVIRONMENT, value);
    }

    public static int getEnvironment(){
        // Stored as a plain int with fallback 0. What each number selects is left to the callers.
        return Prefs.getInt(ENVIRONMENT, 0);
    }


}
