/*
 * Fetches property records from a REST service, reformats their date fields and hands them to the
 * attached view, and in save mode also writes the property, its components and its repairs into
 * local content-provider tables. Each request hashes the device pseudo ID, a timestamp, the
 * request key and the access token, then subscribes on the default scheduler and delivers
 * callbacks on the Android main thread. A fetched property goes from getProperty to
 * updateProperty, which starts the custom screen, component and repair requests; custom screen XML
 * is written to files in both modes. The onNext callbacks fill shared fields that the matching
 * onCompleted passes to the view, and detail subscriptions are kept so detachView can cancel them,
 * while the two searches share the single base subscription.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.RepairJobNoteDaoImpl;
import uk.co.pelteza.mobile.documobile.data.DAO.RepairJobSorItemDaoImpl;
import uk.co.pelteza.mobile.documobile.data.Interfaces.RepairJobNoteDao;
import uk.co.pelteza.mobile.documobile.data.Interfaces.RepairSorItemDao;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.CustomArgs;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Customs;
import uk.co.pelteza.mobile.documobile.helpers.agiletasks.LoadPropertyHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Component;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.ComponentResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.PropertyResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobNote;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobSorItem;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.PropertyMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Presenter for property screens; every network callback checks or uses the attached view, so it
 * is only meaningful between attachView and detachView.
 */
public class PropertyPresenter extends BasePresenter<PropertyMvpView> {
    /**
     * Last property delivered by getProperty's onNext; onCompleted shows it and getCaseIdToken
     * resolves #field# tokens against it, so both see null until a fetch has succeeded.
     */
    private Property property;
    /**
     * Repairs from the latest repairs response, already reformatted; set in onNext and read in
     * onCompleted for showSuccessRepairs.
     */
    private List<Repairs> repairs;
    /**
     * Components from the latest components response, set in onNext and passed to
     * showSuccessComponents when the stream completes.
     */
    private List<Component> components;
    /**
     * Result list of the most recent searchProperty or searchPropertyByBlock call; may be null
     * when the response carried no properties.
     */
    private List<Property> properties;
    /**
     * Every property, component, repair and custom screen subscription is added here so detachView
     * can cancel whichever are still running; searches are not tracked here.
     */
    private final ArrayList<Subscription> detailsSubscriptions = new ArrayList<>();

    public PropertyPresenter(PropertyMvpView mvpView){
        // The view is attached at construction, so getMvpView is non-null from the first request
        // onward.
        attachView(mvpView);
    }

    @Override
    public void detachView(){
        // The base class detaches first, then each tracked request still in flight is cancelled so
        // its callbacks cannot reach a view that has gone.
        super.detachView();
        for(Subscription s : detailsSubscriptions){
            // Entries may already have finished; isUnsubscribed skips those, and the null check
            // keeps a missing entry from stopping the loop.
            if(s != null && !s.isUnsubscribed()){
                s.unsubscribe();
            }
        }
    }

    @Override
    public void attachView(PropertyMvpView mvpView){
        super.attachView(mvpView);
    }


    /**
     * Fetch in save mode: dontSave is false, so the property, its components and repairs are
     * persisted locally as well as shown.
     */
    public void getAndSavePropertyDetails(String piEntryReference, boolean showGetPropertyMsg){
        getProperty(piEntryReference, showGetPropertyMsg, false);
    }

    /**
     * Fetch in display mode: dontSave is true, so data is shown and custom screen XML is still
     * written, but no property, component or repair rows are stored.
     */
    public void getPropertyDetails(String piEntryReference, boolean showGetPropertyMsg){
        getProperty(piEntryReference, showGetPropertyMsg, true);
    }

    /**
     * Works only when online; offline it calls showOffline and sends nothing. The third argument
     * reaches updateProperty, where true means show only and false means persist.
     */
    private void getProperty(String piEntryReference, boolean showGetPropertyMsg, final boolean dontSave) {
        if (Utils.isOnline(getContext())) {
            if (showGetPropertyMsg && getMvpView() != null)
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);


            // This one Date feeds both the hash timestamp and the date sent with the request, so
            // the two values stay in step.
            Date date = new Date();

            String hashValue = "";
            // If hashing throws, the stack trace is printed and the request still goes out with an
            // empty hash.
            try {
                String timestamp = Utils.getDateTime(date, 2);
                String uniquePsuedoID = Utils.getUniquePsuedoID(getContext());
                String accessToken = PrefsHelper.getAccessToken();
                // The hash covers pseudo ID, timestamp, the entry reference and the access token;
                // the same reference is sent as the last request argument.
                hashValue = Utils.getHash(uniquePsuedoID, timestamp, piEntryReference, accessToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The request sends the date its hash is computed from; the client session timestamp
            // comes from its own Date.
            Date sessionDate = new Date();
            ServiceAPI.ServiceInterface client = ServiceAPI.getServiceAPIClient(getContext(), hashValue, Utils.getDateTime(sessionDate, 3));
            // The subscription is tracked so detachView can cancel it; updateProperty may add more
            // tracked requests from inside onNext.
            detailsSubscriptions.add(client.getProperty(
                    Utils.getUniquePsuedoID(getContext()),
                    Utils.getDateTime(date, 0),
                    getAccessTokenHash(),
                    piEntryReference
            )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<Property>() {
                        @Override
                        public void onCompleted() {
                            // onCompleted runs after onNext, so the property field already holds
                            // the reformatted record and the follow-up requests from
                            // updateProperty have been started.
                            if (getMvpView() != null) {
                                getMvpView().showSuccess(property);
                                getMvpView().hideProgressIndicator();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After the shared error handling the add-to-library prompt is
                            // dismissed, so a failed save attempt does not leave it open.
                            if (getMvpView() != null) {
                                onBaseError(e);
                                getMvpView().dismissAddToLibrary();
                            }
                        }

                        @Override
                        public void onNext(Property property) {
                            // Each of the nine date fields goes through Utils.getFormatDate with
                            // format code 4 before the record is stored or shown; searches apply
                            // the same code to the same fields.
                            property.VoidDate = Utils.getFormatDate(property.VoidDate, 4);
                            property.VoidStatusChangeDate = Utils.getFormatDate(property.VoidStatusChangeDate, 4);
                            property.ProjectedReadyDate = Utils.getFormatDate(property.ProjectedReadyDate, 4);
                            property.ReadyDate = Utils.getFormatDate(property.ReadyDate, 4);
                            property.LetDate = Utils.getFormatDate(property.LetDate, 4);
                            property.HeatWarrantyDate = Utils.getFormatDate(property.HeatWarrantyDate, 4);
                            property.BuildDate = Utils.getFormatDate(property.BuildDate, 4);
                            property.LeaseExpiryDate = Utils.getFormatDate(property.LeaseExpiryDate, 4);
                            property.HeatDate = Utils.getFormatDate(property.HeatDate, 4);

                            // The record is stored before updateProperty so that getCaseIdToken
                            // and onCompleted see this version.
                            PropertyPresenter.this.property = property;
                            updateProperty(property, dontSave);
                        }

                    })
            );
        } else {
            // Offline fetches send no request; the view only gets showOffline.
            if (getMvpView() != null) {
                getMvpView().showOffline();
            }
        }
    }

    /**
     * Searches by free text; unlike getProperty, the view is used here without a null check, so a
     * view must be attached.
     */
    public void searchProperty(String query) {
        if (Utils.isOnline(getContext())) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

            // Cancelling the previous search first means a newer query replaces an older in-flight
            // one, so a slow earlier response cannot overwrite properties after a later one.
            if (getSubscription() != null) {
                getSubscription().unsubscribe();
            }

            Date date = new Date();

            String hashValue = "";
            try {
                String timestamp = Utils.getDateTime(date, 2);
                String uniquePsuedoID = Utils.getUniquePsuedoID(getContext());
                String accessToken = PrefsHelper.getAccessToken();
                // The query text itself is the request-specific part of the hash, just as the
                // entry reference is in getProperty.
                hashValue = Utils.getHash(uniquePsuedoID, timestamp, query, accessToken);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ServiceAPI.ServiceInterface client = ServiceAPI.getServiceAPIClient(getContext(), hashValue, Utils.getDateTime(new Date(), 3));
            setSubscription(client.searchProperty(
                    Utils.getUniquePsuedoID(getContext()),
                    Utils.getDateTime(date, 0),
                    getAccessTokenHash(),
                    query)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<PropertyResponse>() {
                        @Override
                        public void onCompleted() {
                            if (getMvpView() != null) {
                                // properties was set in onNext; if the response had no list, the
                                // view receives null.
                                getMvpView().showSuccess(properties);
                                getMvpView().hideProgressIndicator();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            onBaseError(e);
                        }

                        @Override
                        public void onNext(PropertyResponse propertyResponse) {

                            // A null list is left as is and still assigned below, so the view can
                            // tell no result apart from an empty one.
                            if (propertyResponse.getProperties() != null) {
                                for (Property property : propertyResponse.getProperties()) {
                                    property.VoidDate = Utils.getFormatDate(property.VoidDate, 4);
                                    property.VoidStatusChangeDate = Utils.getFormatDate(property.VoidStatusChangeDate, 4);
                                    property.ProjectedReadyDate = Utils.getFormatDate(property.ProjectedReadyDate, 4);
                                    property.ReadyDate = Utils.getFormatDate(property.ReadyDate, 4);
                                    property.LetDate = Utils.getFormatDate(property.LetDate, 4);
                                    property.HeatWarrantyDate = Utils.getFormatDate(property.HeatWarrantyDate, 4);
                                    property.BuildDate = Utils.getFormatDate(property.BuildDate, 4);
                                    property.LeaseExpiryDate = Utils.getFormatDate(property.LeaseExpiryDate, 4);
                                    property.HeatDate = Utils.getFormatDate(property.HeatDate, 4);
                                }
                            }
                            // Assigned after the loop, so the stored list already holds
                            // reformatted dates.
                            properties = propertyResponse.getProperties();
                        }

                    })
            );
        } else {
            if (getMvpView() != null) {
                getMvpView().showOffline();
            }
        }
    }

    /**
     * Same flow as searchProperty but against the block search endpoint; it shares the base
     * subscription, so it also cancels any running text search.
     */
    public void searchPropertyByBlock(String query) {
        if (Utils.isOnline(getContext())) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);

            if (getSubscription() != null) {
                getSubscription().unsubscribe();
            }

            Date date = new Date();

            String hashValue = "";
            try {
                String timestamp = Utils.getDateTime(date, 2);
                String uniquePsuedoID = Utils.getUniquePsuedoID(getContext());
                String accessToken = PrefsHelper.getAccessToken();
                // The hash again covers pseudo ID, timestamp, query and access token, and the
                // query goes out as the last request argument.
                hashValue = Utils.getHash(uniquePsuedoID, timestamp, query, accessToken);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ServiceAPI.ServiceInterface client = ServiceAPI.getServiceAPIClient(getContext(), hashValue, Utils.getDateTime(new Date(), 3));
            setSubscription(client.searchPropertyByBlock(
                    Utils.getUniquePsuedoID(getContext()),
                    Utils.getDateTime(date, 0),
                    getAccessTokenHash(),
                    query)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<PropertyResponse>() {
                        @Override
                        public void onCompleted() {
                            if (getMvpView() != null) {
                                // Shows whatever list the latest onNext stored, which may be null.
                                getMvpView().showSuccess(properties);
                                getMvpView().hideProgressIndicator();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            onBaseError(e);
                        }

                        @Override
                        public void onNext(PropertyResponse propertyResponse) {

                            // Dates use format code 4 here too, so block results match those from
                            // the other search paths.
                            if (propertyResponse.getProperties() != null) {
                                for (Property property : propertyResponse.getProperties()) {
                                    property.VoidDate = Utils.getFormatDate(property.VoidDate, 4);
                                    property.VoidStatusChangeDate = Utils.getFormatDate(property.VoidStatusChangeDate, 4);
                                    property.ProjectedReadyDate = Utils.getFormatDate(property.ProjectedReadyDate, 4);
                                    property.ReadyDate = Utils.getFormatDate(property.ReadyDate, 4);
                                    property.LetDate = Utils.getFormatDate(property.LetDate, 4);
                                    property.HeatWarrantyDate = Utils.getFormatDate(property.HeatWarrantyDate, 4);
                                    property.BuildDate = Utils.getFormatDate(property.BuildDate, 4);
                                    property.LeaseExpiryDate = Utils.getFormatDate(property.LeaseExpiryDate, 4);
                                    property.HeatDate = Utils.getFormatDate(property.HeatDate, 4);
                                }
                            }
                            // Overwrites properties from any earlier search, block or text.
                            properties = propertyResponse.getProperties();
                        }

                    })
            );
        } else {
            if (getMvpView() != null) {
                getMvpView().showOffline();
            }
        }
    }

    /**
     * Loads only rows whose ManuallySaved column is the string 'true', which is the value
     * updateProperty writes when saving, so rows saved another way are left out.
     */
    public ArrayList<Property> getPropertiesFromDB() {
        ArrayList<Property> p = new ArrayList<>();

        String selection = String.format("%s='%s'", "ManuallySaved", "true");
        // All columns are requested so that any String field of Property can find a column of the
        // same name.
        Cursor c = getContext().getContentResolver().query(Base.Property.CONTENT_URI, null, selection, null, null);
        // An empty result skips the loop and returns an empty list, never null.
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                Property property = new Property();
                // Fields are matched to columns by exact name; columns with no matching field are
                // ignored and fields with no column keep their default.
                Field[] fields = property.getClass().getDeclaredFields();
                for (Field field : fields) {
                    try {
                        Class<?> t = field.getType();
                        int columnIndex = c.getColumnIndex(field.getName());
                        if (columnIndex >= 0) {
                            // Only String fields are filled; the numeric ID is set from _id just
                            // below instead.
                            if (t == String.class) {
                                field.set(property, c.getString(columnIndex));
                            }
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                // _id is the local row key, used later by deleteProperty and
                // getPropertyDetailsFromDB.
                property.ID = c.getLong(c.getColumnIndexOrThrow("_id"));
                // Address is not stored as a column (updateProperty removes it), so it is rebuilt
                // from the parts each time the row is read.
                String[] addressSplit = new String[]{property.Address1, property.Address2, property.Address3, property.Address4, property.Address5, property.Postcode};
                StringBuilder address = new StringBuilder();
                String prepend = "";
                // Null or empty parts are skipped and the separator is only added between kept
                // parts; for example Address1 '1 High St', Address2 '' and Postcode 'AB1 2CD' give
                // '1 High St, AB1 2CD'.
                for (String addressPart : addressSplit) {
                    if (addressPart != null && !addressPart.isEmpty()) {
                        address.append(prepend).append(addressPart);
                        prepend = ", ";
                    }
                }
                property.Address = address.toString();
                p.add(property);


                c.moveToNext();
            }
        }
        // The cursor is closed once every row has been copied out.
        c.close();
        return p;
    }

    /**
     * Removes a saved property and the rows hanging off its PlaceRef; child rows go first, then
     * the property row by its local ID.
     */
    public void deleteProperty(Property property) {
        String[] placeRefArgs = {String.valueOf(property.PlaceRef)};
        String selectionRepairs = "ID=?";
        // Repair rows hold the property reference in their ID column, as written by updateRepairs
        // and saveRepairs, so matching ID against PlaceRef removes this property's repairs.
        getContext().getContentResolver().delete(Base.Repairs.CONTENT_URI, selectionRepairs, placeRefArgs);

        //Delete from Repairs sor items table too
        String selectionRepairSorItems = String.format("%1$s=?", "PeoplePropRef");
        getContext().getContentResolver().delete(Base.RepairJobSorItems.CONTENT_URI, selectionRepairSorItems, placeRefArgs);

        //Delete from Repairs notes table too
        String selectionRepairJobNote = String.format("%1$s=?", "PeoplePropRef");
        getContext().getContentResolver().delete(Base.RepairJobNote.CONTENT_URI, selectionRepairJobNote, placeRefArgs);

        // The property row itself is removed by its local _id, not by PlaceRef.
        Uri uri = ContentUris.withAppendedId(Base.Property.CONTENT_ID_URI_BASE, property.ID);
        getContext().getContentResolver().delete(uri, null, null);
    }


    /**
     * When savingPropertyDetailsOnly is true nothing is written to the property table and the
     * follow-up requests only display; when false the property is upserted by PlaceRef and, on
     * first insert only, the follow-up requests also persist.
     */
    private void updateProperty(Property property, boolean savingPropertyDetailsOnly) {
        long id;
        if (savingPropertyDetailsOnly) {
            // Custom screen requests are made in both modes, and each writes its XML file whatever
            // the mode.
            checkForCustomScreensAndGetData(getContext(), PrefsHelper.getAccessToken(), property, "PROPERTY");
            getPropertyComponents(property, savingPropertyDetailsOnly);
            // Repairs are fetched only when config exists and its propertyRepairsEnabled string
            // parses as true; Boolean.valueOf gives false for null or any other text.
            if (CastletonApplication.getInstance().getConfig() != null && Boolean.valueOf(CastletonApplication.getInstance().getConfig().propertyRepairsEnabled)) {
                getPropertyRepairs(property.PlaceRef, savingPropertyDetailsOnly);
            }
        } else {
            ContentValues values = new ContentValues();
            // Only public fields are copied, each as its toString value, with column names equal
            // to field names.
            Field[] fields = property.getClass().getFields();

            for (Field field : fields) {
                try {
                    if (field.get(property) != null) {
                        // A value whose text is exactly anyType{} is cleared to the empty string
                        // before it is stored, so that marker never reaches the table.
                        if(field.get(property).toString().equals("anyType{}"))
                            field.set(property, "");
                        values.put(field.getName(), field.get(property).toString());
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            String where = "PlaceRef=?";
            final String[] projection = {"_id"};
            // Finds any row that already has this PlaceRef, so a second save updates the row
            // rather than adding a duplicate.
            Cursor c = getContext().getContentResolver().query(Base.Property.CONTENT_URI, projection, where, new String[]{String.valueOf(property.PlaceRef)}, null);
            boolean isSaved = c.getCount() > 0;

            // ID is the local row key and Address is built on read, so neither is written;
            // serialVersionUID is public and would otherwise be stored as a column.
            values.remove("ID");
            values.remove("Address");
            values.remove("serialVersionUID");

            // Marks the row as saved so getPropertiesFromDB lists it.
            values.put("ManuallySaved", "true");

            // Existing row: its fields are updated in place and the prompt is dismissed;
            // components and repairs are not fetched again in this branch.
            if (isSaved) {
                c.moveToFirst();

                id = c.getLong(c.getColumnIndexOrThrow("_id"));
                Uri uri = ContentUris.withAppendedId(Base.Property.CONTENT_ID_URI_BASE, id);
                getContext().getContentResolver().update(uri, values, null, null);
                getMvpView().dismissAddToLibrary();
            } else {
                Uri uri = getContext().getContentResolver().insert(Base.Property.CONTENT_URI, values);
                // The new row's _id is read from the URI the insert returns.
                id = ContentUris.parseId(uri);


                checkForCustomScreensAndGetData(getContext(), PrefsHelper.getAccessToken(), property, "PROPERTY");
                // property.ID must be set before the component request, because updateComponents
                // stores it as propertyLiteID when that response arrives.
                property.ID = id;
                getPropertyComponents(property, savingPropertyDetailsOnly);
                if (CastletonApplication.getInstance().getConfig() != null && Boolean.valueOf(CastletonApplication.getInstance().getConfig().propertyRepairsEnabled)) {
                    getPropertyRepairs(property.PlaceRef, savingPropertyDetailsOnly);
                }
            }

            // Closed in both branches, only after the id has been read from it when the row
            // existed.
            c.close();
        }
    }

    /**
     * Runs customScreenData for every configured custom screen whose parentScreen equals the given
     * name, such as PROPERTY; with no config or no customScreens it does nothing.
     */
    public void checkForCustomScreensAndGetData(Context context, String accessToken, Object object, String parentScreen) {

        Config config = CastletonApplication.getInstance().getConfig();
        if (config != null) {
            if (config.customScreens != null) {
                for (Customs customs : config.customScreens) {
                    if (customs.parentScreen.equals(parentScreen)) {
                        // Pauses the calling thread for one second before each matching screen's
                        // request; from updateProperty that thread is the main thread, since it
                        // runs inside an onNext observed there.
                        SystemClock.sleep(1000);
                        customScreenData(context, accessToken, object, customs);
                    }
                }
            }
        }
    }

    /**
     * Builds the argument string for one custom screen from the object's fields, requests the
     * screen data and saves the reply as an XML file named after the screen and the object's
     * reference.
     */
    public void customScreenData(Context context, String accessToken, Object object, Customs c) {
        if (Utils.isOnline(getContext())) {
            String placeRef = "";

            // People supply Reference and Property supplies PlaceRef; any other object leaves the
            // reference empty.
            if (object instanceof People) {
                People peep = (People) object;
                // Everything except letters, digits, dot and hyphen is removed, so 'AB/12 3'
                // becomes 'AB123'; the result is used in a file name, so slashes cannot add path
                // segments.
                placeRef = peep.Reference.replaceAll("[^a-zA-Z0-9.-]", "");
            } else if (object instanceof Property) {
                Property property = (Property) object;
                placeRef = property.PlaceRef.replaceAll("[^a-zA-Z0-9.-]", "");
            }

            StringBuilder args = new StringBuilder();
            Date date = new Date();

            // Each configured argument is looked up among the object's declared fields by
            // valueKey, ignoring case, and appended as name:value with ';' between pairs.
            if (c.args != null) {
                String sep = "";
                for (CustomArgs customArgs : c.args) {
                    Field[] fields = object.getClass().getDeclaredFields();
                    for (Field field : fields) {
                        try {
                            // Only the first field with a matching name is used; an argument with
                            // no matching field is left out of the string altogether, while a
                            // matching field whose value is null adds name with an empty value.
                            if (field.getName().toLowerCase().equals(customArgs.valueKey.toLowerCase())) {
                                String tmpVal = field.get(object) != null ? field.get(object).toString() : "";
                                // For example arguments Ref→placeref and Type→locationtype on a
                                // property with PlaceRef 'P1' and LocationType 'House' give
                                // 'Ref:P1;Type:House'.
                                args.append(sep).append(customArgs.name).append(":").append(tmpVal);
                                sep = ";";
                                break;
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            String hashValue = "";
            try {
                // This hash also covers the screen name and the argument string, so it changes
                // whenever either does.
                hashValue = Utils.getHash(Utils.getUniquePsuedoID(context), Utils.getDateTime(date, 2), c.name, args.toString(), accessToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Date sessionDate = new Date();
            ServiceAPI.ServiceInterface client = ServiceAPI.getServiceAPIClient(getContext(), hashValue, Utils.getDateTime(sessionDate, 3));
            // The inner subscriber needs an effectively final copy of the cleaned reference for
            // the file name.
            final String finalPlaceRef = placeRef;
            // Unlike the other requests, the third argument here is the hash just computed, not
            // getAccessTokenHash.
            detailsSubscriptions.add(client.getCustomScreenData(
                    Utils.getUniquePsuedoID(getContext()),
                    Utils.getDateTime(date, 0),
                    hashValue,
                    c.name,
                    args.toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            // Hides the progress indicator after each custom screen finishes, with
                            // no null check on the view.
                            getMvpView().hideProgressIndicator();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onBaseError(e);
                        }

                        @Override
                        public void onNext(String responseAsXML) {
                            Shared.CustomXMLToObject(responseAsXML, new ArrayList<>());

                            // The raw XML is saved whatever the parse above returned, so the file
                            // always holds the server's text.
                            SaveXMLToCustom(responseAsXML, c.name, finalPlaceRef);

                        }
                    })
            );
        } else {
            // Offline, no request is made and no file is written.
            if (getMvpView() != null) {
                getMvpView().showOffline();
            }
        }
    }

    /**
     * Writes the XML to Customs/name_reference.xml under the app's files directory, replacing any
     * file already there for that screen and reference.
     */
    public void SaveXMLToCustom(String responseAsXML, String name, String propertyReference) {
        try {
            // mkdir creates only this last directory level; the files directory it sits in is
            // provided by Android.
            File f = new File(getContext().getFilesDir() + "//Customs");
            if (!f.exists()) {
                f.mkdir();
            }

            FileOutputStream writer = new FileOutputStream(new File(f + "/" + name + "_" + propertyReference + ".xml"));

            // Bytes use the platform default charset, which is UTF-8 on Android.
            writer.write(responseAsXML.getBytes());
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the components of one property by PlaceRef; in save mode they are also inserted and
     * the add-to-library prompt is closed when the request ends either way.
     */
    public void getPropertyComponents(Property property, boolean savingPropertyDetailsOnly) {
        if (Utils.isOnline(getContext())) {

            Date date = new Date();

            String hashValue = "";
            try {
                String timestamp = Utils.getDateTime(date, 2);
                String uniquePsuedoID = Utils.getUniquePsuedoID(getContext());
                String accessToken = PrefsHelper.getAccessToken();
                // The PlaceRef is the request-specific part of the hash and the last request
                // argument.
                hashValue = Utils.getHash(uniquePsuedoID, timestamp, property.PlaceRef, accessToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Date sessionDate = new Date();
            ServiceAPI.ServiceInterface client = ServiceAPI.getServiceAPIClient(getContext(), hashValue, Utils.getDateTime(sessionDate, 3));
            detailsSubscriptions.add(client.getPropertyComponents(
                    Utils.getUniquePsuedoID(getContext()),
                    Utils.getDateTime(date, 0),
                    getAccessTokenHash(),
                    property.PlaceRef
            )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<ComponentResponse>() {
                        @Override
                        public void onCompleted() {
                            if (getMvpView() != null) {
                                // components was set in onNext; the PlaceRef lets the view tell
                                // which property the list belongs to.
                                getMvpView().showSuccessComponents(components, property.PlaceRef);
                                if (!savingPropertyDetailsOnly)
                                    getMvpView().dismissAddToLibrary();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors also close the prompt in save mode, so the prompt never stays
                            // open after the last component step.
                            if (getMvpView() != null) {
                                onBaseError(e);
                                if (!savingPropertyDetailsOnly)
                                    getMvpView().dismissAddToLibrary();
                            }
                        }

                        @Override
                        public void onNext(ComponentResponse componentResponse) {
                            // The field is set in both modes, but rows are only inserted when
                            // saving.
                            components = componentResponse.getComponents();
                            if (!savingPropertyDetailsOnly)
                                updateComponents(property, componentResponse.getComponents());
                        }

                    })
            );
        } else {
            if (getMvpView() != null) {
                getMvpView().showOffline();
            }
        }
    }

    /**
     * Inserts one Components row per component, each tied to the local property row; a null list
     * inserts nothing.
     */
    private void updateComponents(Property property, List<Component> components) {
        if (components != null) {
            for (Component component : components) {
                ContentValues values = new ContentValues();
                Field[] fields = component.getClass().getFields();
                for (Field field : fields) {
                    try {
                        // propertyLiteID is always replaced by the local property ID, whatever the
                        // component held, so components link to the row's _id and not to a server
                        // key.
                        if (field.getName().equals("propertyLiteID"))
                            values.put(field.getName(), property.ID);
                        else if (field.get(component) != null)
                            values.put(field.getName(), field.get(component).toString());
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // Rows are only inserted, never updated here; null fields are left out of the
                // values.
                getContext().getContentResolver().insert(Base.Components.CONTENT_URI, values);
            }
        }
    }

    /**
     * Fetches repairs for one property reference, reformats their dates and, in save mode, inserts
     * them keyed by that reference.
     */
    public void getPropertyRepairs(String propertyRef, boolean savingPropertyDetailsOnly) {
        if (Utils.isOnline(getContext())) {
            Date date = new Date();

            String hashValue = "";
            try {
                String timestamp = Utils.getDateTime(date, 2);
                String uniquePsuedoID = Utils.getUniquePsuedoID(getContext());
                String accessToken = PrefsHelper.getAccessToken();
                // The property reference is the request-specific part of the hash.
                hashValue = Utils.getHash(uniquePsuedoID, timestamp, propertyRef, accessToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Date sessionDate = new Date();
            ServiceAPI.ServiceInterface client = ServiceAPI.getServiceAPIClient(getContext(), hashValue, Utils.getDateTime(sessionDate, 3));
            detailsSubscriptions.add(client.getPropertyRepairs(
                    Utils.getUniquePsuedoID(getContext()),
                    Utils.getDateTime(date, 0),
                    getAccessTokenHash(),
                    propertyRef
            )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<RepairResponse>() {
                        @Override
                        public void onCompleted() {
                            if (getMvpView() != null) {
                                // The reference goes with the list so the view can match repairs
                                // to their property.
                                getMvpView().showSuccessRepairs(repairs, propertyRef);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            onBaseError(e);
                        }

                        @Override
                        public void onNext(RepairResponse repairResponse) {
                            // The four date fields use format code 5, not the code 4 used for
                            // property dates.
                            if (repairResponse.getRepairs() != null) {
                                for (Repairs repair : repairResponse.getRepairs()) {
                                    repair.DateCompleted = Utils.getFormatDate(repair.DateCompleted, 5);
                                    repair.DateLogged = Utils.getFormatDate(repair.DateLogged, 5);
                                    repair.TargetDate = Utils.getFormatDate(repair.TargetDate, 5);
                                    repair.AppointmentDate = Utils.getFormatDate(repair.AppointmentDate, 5);

                                }
                            }
                            // Stored after reformatting so the view and updateRepairs get the same
                            // values.
                            repairs = repairResponse.getRepairs();
                            if (!savingPropertyDetailsOnly)
                                updateRepairs(propertyRef, repairResponse.getRepairs());
                        }
                    })
            );
        } else {
            if (getMvpView() != null) {
                getMvpView().showOffline();
            }
        }
    }

    /**
     * Inserts one Repairs row per repair; a null list inserts nothing.
     */
    private void updateRepairs(String propertyRef, List<Repairs> repairs) {
        if (repairs != null) {
            for (Repairs repair : repairs) {
                ContentValues values = new ContentValues();
                Field[] fields = repair.getClass().getFields();
                for (Field field : fields) {
                    try {
                        if (field.get(repair) != null)
                            values.put(field.getName(), field.get(repair).toString());
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // Set after the field copy, so the ID column always holds the property reference
                // even if the repair had its own ID field; deleteProperty and saveRepairs delete
                // by this value.
                values.put("ID", propertyRef);
                getContext().getContentResolver().insert(Base.Repairs.CONTENT_URI, values);
            }
        }
    }

    /**
     * Resolves a token wrapped in '#' to the matching public field of the current property,
     * ignoring case; for example '#placeref#' returns property.PlaceRef as text.
     */
    public String getCaseIdToken(String token) {
        String value = null;

        if (token.startsWith("#") && token.endsWith("#")) {
            // Strips the leading and trailing '#', so '#LetDate#' looks up the field LetDate.
            String field = token.substring(1, token.length() - 1);

            try {
                Field[] fields = property.getClass().getFields();
                for (Field f : fields) {
                    if (f.getName().equalsIgnoreCase(field)) {
                        // A matching field whose value is null, like a name with no matching
                        // field, leaves value null.
                        if (f.get(property) != null) {
                            value = f.get(property).toString();
                        }

                        break;
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            // Tokens not wrapped in '#' are returned as given, so 'ABC' returns 'ABC'.
            value = token;
        }
        return value;
    }

    public boolean isPropertyBlock(Property property) {
        // Matches any LocationType containing BLOCK in any case, so 'Flat in Block' counts as a
        // block.
        return property.LocationType.toUpperCase().contains("BLOCK");
    }

    /**
     * Replaces all stored repairs for a reference: old repair, SOR item and note rows are deleted
     * first, then the given list is inserted with its items and notes.
     */
    public void saveRepairs(List<Repairs> repairs, String piEntryReference) {
        String[] referenceArgs = {String.valueOf(piEntryReference)};
        String where = "ID=?";
        // Repair rows keep the reference in their ID column, the same key that the insert loop
        // below writes.
        getContext().getContentResolver().delete(Base.Repairs.CONTENT_URI, where, referenceArgs);

        //Delete from Repairs sor items table too
        String selectionRepairSorItems = String.format("%1$s=?", "PeoplePropRef");
        getContext().getContentResolver().delete(Base.RepairJobSorItems.CONTENT_URI, selectionRepairSorItems, referenceArgs);

        //Delete from Repairs notes table too
        String selectionRepairJobNote = String.format("%1$s=?", "PeoplePropRef");
        getContext().getContentResolver().delete(Base.RepairJobNote.CONTENT_URI, selectionRepairJobNote, referenceArgs);

        // With a null list, the deletes above still run, so the reference ends with no stored
        // repairs.
        if (repairs != null) {
            for (Repairs repair : repairs) {
                ContentValues values = new ContentValues();
                Field[] fields = repair.getClass().getFields();
                for (Field field : fields) {
                    try {
                        if (field.get(repair) != null)
                            values.put(field.getName(), field.get(repair).toString());
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // As in updateRepairs, the reference replaces whatever ID the copy put in, keeping
                // these rows findable by the delete above.
                values.put("ID", piEntryReference);
                getContext().getContentResolver().insert(Base.Repairs.CONTENT_URI, values);

                if (repair.getRepairJobSorItemList() != null) {
                    // A DAO is made per repair that has items, and every item is stamped with the
                    // reference before insert.
                    RepairSorItemDao repairSorItemDao = new RepairJobSorItemDaoImpl(getContext());
                    //Save repair sor items
                    for (RepairJobSorItem radi : repair.getRepairJobSorItemList()) {
                        radi.setPeoplePropertyRef(piEntryReference);
                        repairSorItemDao.insertRepairSorItem(radi);
                    }
                }

                if (repair.getRepairJobNoteList() != null) {
                    // Notes are stamped with the reference in the same way before they go through
                    // their DAO.
                    RepairJobNoteDao repairJobNoteDao = new RepairJobNoteDaoImpl(getContext());
                    //Save repair notes
                    for (RepairJobNote radi : repair.getRepairJobNoteList()) {
                        radi.setPeoplePropertyRef(piEntryReference);
                        repairJobNoteDao.insertRepairJobNote(radi);
                    }
                }

            }
        }
    }

    /**
     * Loads one stored property by local _id with the details projection; returns null when the
     * cursor is null or no row matches.
     */
    public Property getPropertyDetailsFromDB(long id) {
        Property property = null;

        String[] projection = Shared.propertyDetailsProjections;
        // The id is a long, so formatting it straight into the selection gives a plain number such
        // as _id=42.
        String selection = String.format("%s=%s", "_id", id);
        Cursor c = getContext().getContentResolver().query(Base.Property.CONTENT_URI, projection, selection, null, null);
        if (c != null) {

            if (c.moveToFirst()) {
                LoadPropertyHelper loadPropertyHelper = new LoadPropertyHelper(null, null, 0L);
                // Only the first row is read; LoadPropertyHelper maps the projected columns onto a
                // Property.
                property = loadPropertyHelper.loadPropertyFromDB(c);
            }
            c.close();
        }
        return property;
    }


}
