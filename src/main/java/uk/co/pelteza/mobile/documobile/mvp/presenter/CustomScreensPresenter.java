/*
 * Fetches the custom screen definitions from the REST service and replaces the stored CustomScreen
 * records in Realm with them. It also copies each screen's form id onto the config entry with the
 * same name. The fetch runs through an Rx subscription whose callbacks arrive on the main thread:
 * onNext stores and persists the response, then onCompleted hands that same stored object to the
 * view. Separately, getRowDataFromDb and getCustomConfigForScreen look up config entries by screen
 * name, and getRowDataFromDb also loads saved row XML for a person or property reference from app
 * storage.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Customs;
import uk.co.pelteza.mobile.documobile.data.model.custom.CustomRows;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreen;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreensResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.RowDataForConfig;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.CustomScreensMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Description <p>
 * this class is the presenter class of the custom screens view
 */
public class CustomScreensPresenter extends BasePresenter<CustomScreensMvpView> {

    /**
     * Logging, debugging and error logs
     */
    private final Logger logger = LoggerFactory.getLogger(CustomScreensPresenter.class);

    /**
     * custom screen response object
     **/
    private CustomScreensResponse customScreensResponse;

    private int countToReturn;

    /**
     * Public Constructor
     *
     * @param mvpView Defined mvp view reference
     */
    public CustomScreensPresenter(CustomScreensMvpView mvpView) {
        // Attaching in the constructor makes the view available as soon as the presenter exists,
        // so getCustomScreens can show the progress indicator straight away.
        attachView(mvpView);
    }

    /**
     * Assigning the view contract to presenter
     *
     * @param mvpView CustomScreens view contract
     */
    @Override
    public void attachView(CustomScreensMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Get custom screen API call
     */
    public void getCustomScreens() {
        // When offline nothing happens at all: no progress indicator, no request and no callback
        // to the view.
        if (Utils.isOnline(getContext())) {

            if (getMvpView() != null) {
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
            }
            // Cancelling the earlier subscription keeps only one fetch live, so callbacks from an
            // older request stop arriving once a new one starts.
            if (getSubscription() != null)
                getSubscription().unsubscribe();

            // Two timestamps come from Utils.getDateTime with different format codes: code 3 goes
            // to the API client together with the access token, and code 0 is sent with the device
            // id and the token hash.
            String auth_hash = Utils.getDateTime(new Date(), 3);

            // Work is subscribed on the base scheduler but observed on the Android main thread, so
            // onNext with its Realm writes and all view calls run on the UI thread.
            setSubscription(ServiceAPI.getServiceAPIClient(getContext(), PrefsHelper.getAccessToken(), auth_hash).getCustomScreens(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(new Date(), 0), getAccessTokenHash()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(getDefaultSubscribeScheduler()).subscribe(new Subscriber<CustomScreensResponse>() {
                @Override
                public void onCompleted() {
                    if (getMvpView() != null) {
                        // Shows the response captured by onNext; if the stream completes without
                        // an item, this is whatever an earlier fetch stored, or null.
                        getMvpView().showSuccess(customScreensResponse);
                        getMvpView().hideProgressIndicator();
                    }
                    logger.info(getString(R.string.log_info_get_custom_screen_api_complete), CustomScreensPresenter.class.getName());
                }

                @Override
                public void onError(Throwable e) {
                    // Error display is left to the shared base handling; unlike onCompleted,
                    // nothing here hides the progress indicator directly.
                    onBaseError(e);
                    logger.error(e.getMessage(), CustomScreensPresenter.class.getName());
                }

                @Override
                public void onNext(CustomScreensResponse customScreensResponseResponse) {

                    // Kept in a field so onCompleted can pass the same object to the view after it
                    // has been persisted.
                    customScreensResponse = customScreensResponseResponse;

                    insertCustomScreensData(customScreensResponse);
                }
            }));
        }
    }

    /**
     * Insertion of custom screen in database
     *
     * @param customScreensResponse is a response object
     */
    public void insertCustomScreensData(CustomScreensResponse customScreensResponse) {
        // A fresh default Realm is opened on each call and closed in the finally block, even when
        // a transaction throws.
        Realm defaultRealm = Realm.getDefaultInstance();
        try {
            // The delete runs before the null check, so a null response or one without screens
            // leaves the CustomScreen table empty rather than keeping old rows; since delete and
            // insert are separate transactions, the table is empty between them.
            defaultRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(CustomScreen.class);
                }
            });

            if (customScreensResponse != null && customScreensResponse.getCustomScreens() != null)
            {
                for (CustomScreen customScreen: customScreensResponse.getCustomScreens())
                {
                    // Matching is by exact name and only the first config entry with that name
                    // receives the form id; the config objects are changed in memory, not saved
                    // here.
                    for (Customs customs : CastletonApplication.getInstance().getConfig().customScreens) {
                        if(customScreen.realmGet$Name().equals(customs.name))
                        {
                            customs.formId =  customScreen.realmGet$FormId();
                            break;
                        }
                    }
                }

                defaultRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // copyToRealmOrUpdate writes the whole list in one transaction, updating
                        // rows whose primary key already exists.
                        realm.copyToRealmOrUpdate(customScreensResponse.getCustomScreens());
                    }
                });
            }
        } finally {
            defaultRealm.close();
        }
    }

    /**
     * Get the configration of key for custom screen and reference
     *
     * @param modelKey  define custom key
     * @param reference define reference
     * @return customRowDataForConfig
     */
    public RowDataForConfig getRowDataFromDb(String modelKey, Object reference) {
        // Rows come from an XML file in app storage, not from Realm. Example: modelKey
        // "Inspection" with a People whose Reference is "AB/12 3" strips every character other
        // than letters, digits, dot and hyphen to get "AB123", then reads filesDir +
        // "//Customs/Inspection_AB123.xml"; any other reference type gives "Inspection_.xml".
        Config config = CastletonApplication.getInstance().getConfig();

        RowDataForConfig rowDataForConfig = new RowDataForConfig();

        logger.info(getString(R.string.log_info_get_row_data_from_database), CustomScreensPresenter.class.getName());

        // The loop has no break, so if several config entries share the name, the last one wins
        // for both the Customs entry and the rows.
        if (config != null && config.customScreens != null) {
            for (Customs customs : config.customScreens) {
                if (customs.name.equals(modelKey))
                {
                	rowDataForConfig.setCustoms(customs);
                    String customReference = "";
                    if (reference instanceof People) {
                        customReference = ((People) reference).Reference.replaceAll("[^a-zA-Z0-9.-]", "");
                    } else if (reference instanceof Property) {
                        customReference = ((Property) reference).PlaceRef.replaceAll("[^a-zA-Z0-9.-]", "");
                    }

                    String customXmlPath = getContext().getFilesDir() + "//Customs/" + modelKey + "_" + customReference + ".xml";
                    File xmlFile = new File(customXmlPath);
                    // A missing file leaves the rows unset, so callers get the Customs entry
                    // without rows.
                    if (xmlFile.exists()) {
                        try {
                            FileInputStream fis = new FileInputStream(xmlFile);
                            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                            StringBuilder sb = new StringBuilder();
                            String line;
                            try {
                                // Each line is rejoined with a trailing newline, so the text
                                // handed to the XML parser keeps its line structure.
                                while((line = br.readLine()) != null ) {
                                    sb.append(line).append( "\n" );
                                }
                            } finally {
                                br.close();
                            }

                            ArrayList<CustomRows> customRows = new ArrayList<>();
                            // The parser is given an empty list together with the XML text, and
                            // that same list is then attached as the rows.
                            Shared.CustomXMLToObject(sb.toString(), customRows);

                            rowDataForConfig.setRows(customRows);

                        } catch (FileNotFoundException e) {
                            logger.error(e.getMessage(), CustomScreensPresenter.class.getName());
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return rowDataForConfig;
    }

    /**
     * Returns the first config entry whose name matches, unlike getRowDataFromDb, which keeps the
     * last; returns null when the config, its list or a match is missing.
     */
    public Customs getCustomConfigForScreen(String modelKey) {
        Config config = CastletonApplication.getInstance().getConfig();

        if (config != null && config.customScreens != null) {
            for (Customs customs : config.customScreens) {
                if (customs.name.equals(modelKey)){
                    return customs;
                }
            }
        }
        return null;
    }
}
