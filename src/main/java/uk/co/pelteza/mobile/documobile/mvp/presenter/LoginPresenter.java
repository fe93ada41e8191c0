/*
 * Drives the login screen: it prepares stored login state, fetches the auth configuration,
 * registers the device, validates the staff member's credentials and sends the push token, and it
 * manages saved connection profiles in Realm. Each network call goes through ServiceAPI as an
 * RxJava request that subscribes on the default scheduler, delivers on the main thread, and first
 * cancels any earlier subscription, so only one request's callbacks drive the view at a time. The
 * accessToken field links the calls: registerDevice stores the token it receives, validateStaff
 * mixes it into its request hash and then replaces it with its own response. Profiles are read and
 * written through separate default Realm instances, and a debug import reads profiles from a
 * bundled JSON asset.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import android.os.Build;
import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.OAuthConfig;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.LoginMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.fragments.passcode.PasscodeDialogRequest;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Callbacks check getMvpView() for null before each view call, so a result that arrives with no
 * view attached is only logged.
 */
public class LoginPresenter extends BasePresenter<LoginMvpView> {

    //region FIELDS

    private final Logger logger = LoggerFactory.getLogger(LoginPresenter.class);

    /**
     * Null until registerDevice emits; set to the response or to "" when the body is empty or
     * cannot be read as a string, then overwritten by validateStaff's response.
     */
    private String accessToken;

    /**
     * Written by onNext and read in onCompleted; it is not cleared here, so it keeps the last
     * configuration received.
     */
    private OAuthConfig OAuthConfigData = null;

    //endregion

    public LoginPresenter(LoginMvpView mvpView) {
        // Attaching in the constructor means the preference reset in attachView runs as soon as
        // the presenter is built.
        attachView(mvpView);
    }

    @Override
    public void attachView(LoginMvpView mvpView) {
        super.attachView(mvpView);
        // Clearing the PIN, stored access token and whitelist flag on every attach means a login
        // never starts with state left over from an earlier session.
        PrefsHelper.setPin("");
        PrefsHelper.setAccessToken("");
        PrefsHelper.setAuthWhitelist(false);
    }

    public void loadProfilesForDebugMode() {
        // Lines are joined without separators; JSON treats newlines between tokens as whitespace,
        // so this only changes meaning if a single token spans two lines.
        StringBuilder mStringBuffer = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(
                            getContext().getAssets().open("defaults.txt"),
                            StandardCharsets.UTF_8));

            // do reading, usually loop until end of file reading
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                mStringBuffer.append(mLine);
            }
            reader.close();
            //log the exception
        } catch (IOException e) {
            // If reading fails the buffer is empty or partial, so the JSON parse below throws, the
            // second catch logs it and no profiles are stored.
            logger.error(e.getMessage(), LoginPresenter.class.getName());
            e.printStackTrace();
        }

        try {
            // Expected shape is an object whose "defaults" object holds a "default" array of
            // profile objects.
            JSONObject obj = new JSONObject(mStringBuffer.toString());
            JSONObject defaults = obj.getJSONObject("defaults");
            JSONArray jsonArray = defaults.getJSONArray("default");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                // Each missing key becomes "", so an entry with only a name still produces a
                // Profile with empty URL, domain, username and password.
                String name = "";
                if (jsonObject.has("name")) {
                    name = jsonObject.getString("name");
                }

                String serviceURL = "";
                if (jsonObject.has("serviceURL")) {
                    serviceURL = jsonObject.getString("serviceURL");
                }

                String username = "";
                if (jsonObject.has("username")) {
                    username = jsonObject.getString("username");
                }

                String domain = "";
                if (jsonObject.has("domain")) {
                    domain = jsonObject.getString("domain");
                }

                String password = "";
                if (jsonObject.has("password")) {
                    password = jsonObject.getString("password");
                }

                Profile rtnProfile = new Profile(name, serviceURL, domain, username, password);
                // Upsert keyed on the profile name: if the asset lists "Test" twice, the first
                // entry is created and the second updates it.
                if (duplicateExists(name)) {
                    updateProfile(rtnProfile);
                } else {
                    createProfile(rtnProfile);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a non-object array element, stops the loop; entries processed
            // before it stay stored.
            logger.error(e.getMessage(), LoginPresenter.class.getName());
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress indicator, requests the auth configuration, and on completion hands the
     * view the configuration that onNext stored.
     */
    public void getOAuthConfig() {
        if (Utils.isOnline(getContext())) {
            if (getMvpView() != null)
                getMvpView().showProgressIndicator(getContext().getResources()
                        .getString(R.string.msg_processing), false);
            // Cancelling the earlier request keeps its callbacks from touching the view after this
            // one starts.
            if (getSubscription() != null) {
                getSubscription().unsubscribe();
            }

            try {

                setSubscription(ServiceAPI.getServiceAPIClientForOktaAuth(
                        getContext(),
                        getAccessTokenHash(),
                        Utils.getDateTime(new Date(), 3))
                        .getOAuthConfig()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(getDefaultSubscribeScheduler())
                        .subscribe(new Subscriber<OAuthConfig>() {
                            @Override
                            public void onCompleted() {
                                if (getMvpView() != null) {
                                    getMvpView().hideProgressIndicator();
                                }
                                // Success is reported only if onNext delivered a configuration; a
                                // stream that completes empty just hides the progress indicator.
                                if (getMvpView() != null && OAuthConfigData != null) {
                                    getMvpView().showOAuthConfigSuccess(OAuthConfigData);
                                }
                                logger.info(getString(R.string.log_info_register_device_call_complete), PasscodeDialogRequest.class.getName());
                            }

                            @Override
                            public void onError(Throwable error) {
                                if (getMvpView() != null) {
                                    getMvpView().hideProgressIndicator();
                                    // Network or parsing failures hide the progress indicator and
                                    // show the auth error instead of a result.
                                    getMvpView().showOktaAuthError();
                                }
                                logger.error(error.getMessage(), LoginPresenter.class.getName());
                            }

                            @Override
                            public void onNext(OAuthConfig oAuthConfig) {
                                OAuthConfigData = oAuthConfig;
                            }
                        }));
            } catch (Exception e) {
                // Catches failures that happen while building the request before any subscription
                // exists, and reports them the same way as an asynchronous error.
                if (getMvpView() != null) {
                    getMvpView().showOktaAuthError();
                    getMvpView().hideProgressIndicator();
                }
                logger.error(e.getMessage(), LoginPresenter.class.getName());
            }
        } else {
            // show loading error if there is no internet connection
            logger.info(getString(R.string.msg_no_internet), LoginPresenter.class.getName());
            // When offline no request is made; the view gets both the auth error and the offline
            // state.
            if (getMvpView() != null) {
                getMvpView().showOktaAuthError();
                getMvpView().showOffline();
            }

        }
    }

    /**
     * Registers this device with the service; the token from the response is kept in accessToken
     * for validateStaff.
     */
    public void registerDevice() {
        if (Utils.isOnline(getContext())) {
            // The earlier subscription is cancelled only while a view is attached.
            if (getMvpView() != null && getSubscription() != null) {
                getSubscription().unsubscribe();
            }

            try {
                setSubscription(ServiceAPI.getServiceAPIClient(
                        getContext(),
                        getAccessTokenHash(),
                        Utils.getDateTime(new Date(), 3)).registerDevice(
                        Utils.getUniquePsuedoID(getContext()),
                        Utils.getDateTime(new Date(), 0),
                        "Android",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Utils.getApplicationVersion(getContext()),
                        "DocuMob",
                        "Pelteza",
                        Build.MODEL,
                        "")
                        .observeOn(AndroidSchedulers
                                .mainThread())
                        .subscribeOn(getDefaultSubscribeScheduler())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                                // "" counts as non-null here, so an empty response still reaches
                                // showSuccess.
                                if (getMvpView() != null && accessToken != null) {
                                    getMvpView().showSuccess(accessToken);
                                }
                                logger.info(getString(R.string.log_info_register_device_call_complete), PasscodeDialogRequest.class.getName());
                            }

                            @Override
                            public void onError(Throwable error) {
                                // With the TLS preference on, a handshake failure turns it off and
                                // the call is repeated once; if that attempt fails too, the
                                // preference is already off and the error goes to the generic
                                // branch below.
                                if (error instanceof SSLHandshakeException && PrefsHelper.getAllowTls()) {
                                    PrefsHelper.setAllowTls(false);
                                    registerDevice();
                                } else if (error instanceof IllegalStateException && error.getMessage().equals("Could not deserialize body as class java.lang.String")) {
                                    if (!PrefsHelper.isAuthWhitelist()) {
                                        PrefsHelper.setAuthWhitelist(true);
                                    }
                                    accessToken = "";
                                    if (getMvpView() != null && accessToken != null) {
                                        getMvpView().showSuccess(accessToken);
                                    }
                                } else {
                                    // Other errors call both showError overloads;
                                    // Utils.getGenericErrorMessage gets the error together with
                                    // the invalid-credentials and service-not-found texts to build
                                    // the message shown.
                                    if (getMvpView() != null) {
                                        getMvpView().showError();
                                        getMvpView().showError(Utils.getGenericErrorMessage(error,
                                                getContext().getString(R.string.msg_invalid_username_or_password),
                                                getContext().getString(R.string.lbl_unable_to_locate_service)));
                                        getMvpView().hideProgressIndicator();
                                    }
                                }
                                logger.error(error.getMessage(), LoginPresenter.class.getName());
                            }

                            @Override
                            public void onNext(String response) {
                                // TextUtils.isEmpty treats both null and "" as empty, so either
                                // turns on the whitelist flag and stores "" as the token.
                                if (TextUtils.isEmpty(response)) {
                                    if (!PrefsHelper.isAuthWhitelist()) {
                                        PrefsHelper.setAuthWhitelist(true);
                                    }
                                    accessToken = "";
                                } else {
                                    accessToken = response;
                                }
                            }
                        }));
            } catch (Exception e) {
                // Exceptions thrown while building the request are shown in a dialog with the
                // exception's own message.
                if (getMvpView() != null) {
                    getMvpView().showError();
                    getMvpView().hideProgressIndicator();
                    Shared.MsgDialog(getContext(), e.getMessage(), getString(R.string.msg_notification));
                }
                logger.error(e.getMessage(), LoginPresenter.class.getName());
            }

        } else {
            // show loading error if there is no internet connection
            logger.info(getString(R.string.msg_no_internet), LoginPresenter.class.getName());
            if (getMvpView() != null) {
                getMvpView().showError();
                getMvpView().showOffline();
            }

        }
    }

    /**
     * Each subscriber synchronously gets the input once, then completion; nothing is emitted
     * before subscription.
     */
    public static Observable<String> events(final String input) {
        return Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {

                        subscriber.onNext(input);
                        subscriber.onCompleted();
                    }
                }
        );
    }

    /**
     * Sends the push token together with the access token; both are taken from preferences, not
     * from the accessToken field.
     */
    public void sendPushToken() {
        if (Utils.isOnline(getContext())) {
            if (getSubscription() != null) {
                getSubscription().unsubscribe();
            }

            setSubscription(ServiceAPI.getServiceAPIClient(getContext(),
                    getAccessTokenHash(),
                    Utils.getDateTime(new Date(), 3))
                    .registerPushNotificationToken(
                            Utils.getUniquePsuedoID(getContext()),
                            Utils.getDateTime(new Date(), 0),
                            PrefsHelper.getAccessToken(),
                            PrefsHelper.getPushToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            if (getMvpView() != null) {
                                // The view's sendPushToken runs on both completion and error, so
                                // the login flow carries on whatever the server answered.
                                getMvpView().sendPushToken();
                                getMvpView().hideProgressIndicator();
                            }
                            logger.info(getString(R.string.log_info_register_push_notification_token_call_successfully), LoginPresenter.class.getName());
                        }

                        @Override
                        public void onError(Throwable error) {
                            if (getMvpView() != null) {
                                getMvpView().sendPushToken();
                                getMvpView().hideProgressIndicator();
                            }
                            logger.error(error.getMessage(), LoginPresenter.class.getName());
                        }

                        @Override
                        public void onNext(String response) {

                        }
                    }));

        } else {
            // show loading error if there is no internet connection
            logger.info(getString(R.string.msg_no_internet), LoginPresenter.class.getName());
            if (getMvpView() != null) {
                getMvpView().showError();
                getMvpView().showOffline();
            }

        }
    }

    /**
     * Authenticates the stored username and password, sending a hash built from the device ID, a
     * timestamp, the credentials and the token from registerDevice.
     */
    public void validateStaff() {

        if (Utils.isOnline(getContext())) {

            if (getSubscription() != null) {
                getSubscription().unsubscribe();
            }

            // One Date feeds both the hash and the request timestamp, so both describe the same
            // instant even if formatting takes time.
            Date date = new Date();
            String hash = "";
            String userName = PrefsHelper.getUsername();
            String password = PrefsHelper.getPassword();
            // The stored password goes through Shared.cryptString with mode 1, and the result is
            // used both in the hash and as a request field.
            String decryptedPassword = Shared.cryptString(password, 1);

            try {
                // accessToken is null here if registerDevice has not emitted yet; if hashing
                // throws, hash stays "" and the request is still sent.
                hash = Utils.getHash(
                        Utils.getUniquePsuedoID(getContext()),
                        Utils.getDateTime(date, 2),
                        userName,
                        decryptedPassword,
                        accessToken
                );
            } catch (Exception e) {
                logger.error(e.getMessage(), LoginPresenter.class.getName());
                e.printStackTrace();
            }

            setSubscription(ServiceAPI.getServiceAPIClient(getContext(),
                    getAccessTokenHash(),
                    Utils.getDateTime(new Date(), 3))
                    .validateStaff(
                            Utils.getUniquePsuedoID(getContext()),
                            Utils.getDateTime(date, 0),
                            hash,
                            userName,
                            decryptedPassword)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            if (getMvpView() != null) {
                                // Passes on the token from onNext, or null if the stream completed
                                // without a value.
                                getMvpView().showValidateStaffSuccess(accessToken);
                                getMvpView().hideProgressIndicator();
                            }
                            logger.info(getString(R.string.log_info_validate_staff_api_call_successfully), LoginPresenter.class.getName());
                        }

                        @Override
                        public void onError(Throwable error) {
                            // A body that cannot be read as a String counts as success; the token
                            // becomes the stored token from preferences when its enable flag is
                            // set, otherwise "".
                            if (error instanceof IllegalStateException && error.getMessage().equals("Could not deserialize body as class java.lang.String")) {
                                if (PrefsHelper.getOktaAccessTokenEnable()) {
                                    accessToken = PrefsHelper.getOktaAccessToken();
                                } else {
                                    accessToken = "";
                                }
                                if (getMvpView() != null && accessToken != null) {
                                    getMvpView().showValidateStaffSuccess(accessToken);
                                }
                            } else {
                                if (getMvpView() != null) {
                                    getMvpView().showError();
                                    getMvpView().showError(Utils.getGenericErrorMessage(error,
                                            getContext().getString(R.string.msg_invalid_username_or_password),
                                            getContext().getString(R.string.lbl_unable_to_locate_service)));
                                    getMvpView().hideProgressIndicator();
                                }
                            }
                            logger.error(error.getMessage(), LoginPresenter.class.getName());
                        }

                        @Override
                        public void onNext(String response) {

                            // The validation response replaces the registration token held in
                            // accessToken.
                            accessToken = response;
                        }
                    }));

        } else {

            // Offline: no request is made and the view shows both the error and the offline state.
            if (getMvpView() != null) {
                getMvpView().showError();
                getMvpView().showOffline();
            }
            logger.info(getString(R.string.msg_no_internet), LoginPresenter.class.getName());
        }
    }

    /**
     * Builds the list for the profile picker: a localized "please select" prompt at index 0, then
     * the name of each stored profile; three matching profiles give an array of four.
     */
    public String[] getProfilesFromDb() {
        final Realm realm = Realm.getDefaultInstance();
        // Only profiles whose clientId is null are listed.
        RealmQuery<Profile> query = realm.where(Profile.class).isNull("clientId");
        ArrayList<Profile> arrayOfProfile = new ArrayList<Profile>();
        arrayOfProfile.addAll(query.findAll());

        ArrayList<String> arrayListProfiles = new ArrayList<String>();
        arrayListProfiles.add(getContext().getResources().getString(R.string.lbl_please_select));

        for (Profile prof : arrayOfProfile) {
            arrayListProfiles.add(prof.getProfile());
        }
        // Realm is closed only after the names are copied, because managed Profile objects cannot
        // be read once their instance is closed.
        realm.close();
        return arrayListProfiles.toArray(new String[arrayListProfiles.size()]);
    }

    public boolean duplicateExists(String name) {
        // True when any stored profile has this exact name, using the same lookup as getProfile.
        return getProfile(name) != null ? true : false;
    }

    public String getEmailDomain(String email) {
        String domain = "";
        if (email.contains("@")) {
            //format email to get domain
            domain = email.substring(email.indexOf('@') + 1);
        } else if (email.contains("\\"))
            // format AD value to get domain
            domain = email.substring(0, email.indexOf('\\'));

        return domain;
    }

    /**
     * Writes the profile with copyToRealmOrUpdate inside a transaction; failures are logged, not
     * rethrown, so the caller cannot tell whether the write happened.
     */
    public void updateProfile(final Profile profile) {
        Realm db = null;
        try {
            db = Realm.getDefaultInstance();
            // All writes must be wrapped in a transaction to facilitate safe multi threading
            db.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // Add a Profile.
                    realm.copyToRealmOrUpdate(profile);
                    logger.info(getString(R.string.log_info_update_profile_successfully), LoginPresenter.class.getName());
                }
            });
        } catch (Exception e) {
            logger.error(e.getMessage(), LoginPresenter.class.getName());
        } finally {
            // The instance is closed in finally so it is released on both success and failure.
            if (db != null) {
                db.close();
            }
        }
    }

    public void createProfile(final Profile profile) {
        Realm db = null;
        try {

            // The id is taken from getNextKey before the write, so the new record gets its key
            // before it is copied in.
            profile.setId(getNextKey(Profile.class));
            db = Realm.getDefaultInstance();
            // All writes must be wrapped in a transaction to facilitate safe multi threading
            db.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // Add a Profile.
                    realm.copyToRealmOrUpdate(profile);
                    logger.info(getString(R.string.log_info_create_profile_successfully), LoginPresenter.class.getName());
                }
            });
        } catch (Exception e) {
            logger.error(e.getMessage(), LoginPresenter.class.getName());
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public void deleteProfile(final String name) {
        Realm db = null;
        try {
            db = Realm.getDefaultInstance();
            // If no profile has this name, toDelete is null; the transaction then throws, the
            // catch below logs it, and nothing is deleted.
            final Profile toDelete = db.where(Profile.class).equalTo("profile", name).findFirst();

            // All writes must be wrapped in a transaction to facilitate safe multi threading
            db.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    toDelete.deleteFromRealm();
                    logger.info(getString(R.string.log_info_delete_profile_successfully), LoginPresenter.class.getName());
                }
            });

        } catch (Exception e) {
            logger.error(e.getMessage(), LoginPresenter.class.getName());
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public Profile getProfile(String name) {
        final Realm realm = Realm.getDefaultInstance();
        // The instance is not closed here, so the returned managed object stays readable for the
        // caller; null means no profile has that name.
        return realm.where(Profile.class).equalTo("profile", name).findFirst();
    }

    /**
     * Checks the add/edit profile form and returns null when it is valid, otherwise all messages
     * joined by newlines; on add with empty profile and username the result is two lines.
     */
    public String validateEditAddProfile(boolean isAdd, String profile, String serviceURL, String username) {
        final List<String> errors = new ArrayList<>();
        final StringBuilder errorMsg = new StringBuilder();

        if (profile.isEmpty()) {
            String msg = String.format(getContext().getResources().getString(R.string.lbl_please_enter_profile), getContext().getResources().getString(R.string.lbl_profile));
            errors.add(msg);
        }
        if (serviceURL.isEmpty()) {
            String msg = String.format(getContext().getResources().getString(R.string.lbl_please_enter), getContext().getResources().getString(R.string.lbl_service_url));
            errors.add(msg);
        }

        if (username.isEmpty()) {
            String msg = String.format(getContext().getResources().getString(R.string.lbl_please_enter), getContext().getResources().getString(R.string.lbl_username));
            errors.add(msg);
        }

        // The duplicate check runs only on add, so saving an edit under its existing name is
        // allowed.
        if (isAdd && duplicateExists(profile)) {
            String msg = String.format(getContext().getResources().getString(R.string.lbl_duplicate_profile), profile);
            errors.add(msg);
        }

        // The separator starts empty, so messages are joined as "first\nsecond" with no leading or
        // trailing newline.
        if (errors.size() > 0) {
            String separator = "";
            for (String err : errors) {
                errorMsg.append(separator).append(err);
                separator = "\n";  // after the first time, subsequent msgs have leading \n
            }
            return errorMsg.toString();
        }

        // Null, not "", signals that the form passed every check.
        return null;
    }


}
