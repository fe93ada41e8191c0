/*
 * Drives the people search and library screen: it sends person searches to the remote service and
 * hands the results to the view, and it saves chosen people into the local content provider
 * together with their charges, notes, statements, repairs and custom screen data.
 * addPeopleToLibrary writes the People row and then starts four background requests. Their Rx
 * subscribers store each response under that row's local id and bump the static counters, and
 * checkCounter tells the view once every request in the batch has ended. getPeopleDataFromDB and
 * the get*FromDb methods read those rows back, deletePerson removes a person and its dependent
 * rows, and detachView stops the subscriptions held in the list.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.RepairJobNoteDaoImpl;
import uk.co.pelteza.mobile.documobile.data.DAO.RepairJobSorItemDaoImpl;
import uk.co.pelteza.mobile.documobile.data.Interfaces.RepairJobNoteDao;
import uk.co.pelteza.mobile.documobile.data.Interfaces.RepairSorItemDao;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.ContactTypes;
import uk.co.pelteza.mobile.documobile.data.model.configuration.CustomArgs;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Customs;
import uk.co.pelteza.mobile.documobile.data.model.custom.CustomRows;
import uk.co.pelteza.mobile.documobile.helpers.PeopleHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Charges;
import uk.co.pelteza.mobile.documobile.mvp.model.People.ChargesResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Notes;
import uk.co.pelteza.mobile.documobile.mvp.model.People.NotesResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.People.PeopleResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Statement;
import uk.co.pelteza.mobile.documobile.mvp.model.People.StatementResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobNote;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobSorItem;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.PeopleSearchMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class PeopleSearchPresenter extends BasePresenter<PeopleSearchMvpView> {
    /**
     * These four counters, one per request type, track how many of the batch's requests have
     * ended; checkCounter compares their sum with four times numberOfPeopleToAdd. They are static,
     * so every presenter instance shares them, and addPeopleToLibrary resets them only when
     * counter is 0.
     */
    public static int statementAPIHitCount = 0;
    public static int notesAPIHitCount = 0;
    public static int chargesAPIHitCount = 0;
    public static int repairAPIHitCount = 0;
    public static int custom = 0;
    /**
     * Holds the request and custom screen subscriptions started by the get* methods,
     * customScreenData and addPeopleToLibrary, so detachView can stop them; the search requests go
     * through setSubscription instead.
     */
    ArrayList<Subscription> subscriptions = new ArrayList<>();
    /**
     * Batch size copied from the first addPeopleToLibrary call (counter 0), so checkCounter knows
     * how many requests to wait for.
     */
    private int numberOfPeopleToAdd = 0;


    /**
     * The view is attached at construction, so getMvpView() and getContext() can be used right
     * away.
     */
    public PeopleSearchPresenter(PeopleSearchMvpView mView) {
        attachView(mView);

    }

    @Override
    public void detachView() {
        // The base detach runs first; then each still-active subscription in the list is stopped,
        // so callbacks from pending requests do not run on for a detached view.
        super.detachView();
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Returns a new list holding the configured contact types, which is empty when the config, its
     * crm section or its contactTypes is null; adding to or removing from it leaves the config's
     * own list untouched.
     */
    public List<ContactTypes> getContactTypes() {
        List<ContactTypes> types = new ArrayList<>();
        final Config mConfig = Shared.getConfig();
        if (mConfig != null && mConfig.crm != null) {
            if (mConfig.crm.contactTypes != null) {
                types.addAll(mConfig.crm.contactTypes);
            }
        }
        return types;
    }

    public void searchPerson(String searchString, final boolean searchByHousingReference) {
        // When offline, no request is made and the view shows its offline state.
        if (Utils.isOnline(getContext())) {
            if (getMvpView() != null) {

                if (getMvpView() != null) {
                    getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
                }
            }
            // Stops the previous search so an older response cannot call showPeople after a newer
            // search has started.
            if (getSubscription() != null)
                getSubscription().unsubscribe();

            searchPersonWithNoDialog(searchString, searchByHousingReference);
        } else {
            if (getMvpView() != null) {
                getMvpView().showOffline();
            }

        }
    }

    /**
     * Sends the search without showing a progress dialog or cancelling an earlier search;
     * searchPerson does both and then calls this.
     */
    public void searchPersonWithNoDialog(String searchString, final boolean searchByHousingReference) {
        String hashString = "";
        Date currentDate = new Date();
        try {
            // The hash is built from the device id, the current time, the search text and the
            // access token. If hashing throws, hashString stays empty and the request is still
            // sent.
            hashString = Utils.getHash(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(currentDate, 2), searchString, PrefsHelper.getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setSubscription(
                ServiceAPI.getServiceAPIClient(getContext(), hashString, Utils.getDateTime(currentDate, 3)).searchPerson(Utils.getUniquePsuedoID(getContext())
                        , Utils.getDateTime(currentDate, 0)
                        , hashString
                        , searchString).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(getDefaultSubscribeScheduler()).
                        subscribe(new Subscriber<PeopleResponse>() {
                            @Override
                            public void onCompleted() {
                                if (getMvpView() != null) {
                                    getMvpView().hideProgressIndicator();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the progress is hidden and showErrorMessage gets null
                                // rather than the exception.
                                if (getMvpView() != null) {
                                    getMvpView().hideProgressIndicator();
                                    getMvpView().showErrorMessage(null);
                                }
                            }

                            @Override
                            public void onNext(PeopleResponse peopleResponse) {
                                if (getMvpView() != null) {
                                    // The housing reference flag is passed through unchanged so
                                    // the view knows which kind of search produced the list.
                                    getMvpView().showPeople(peopleResponse.getPeopleList(), searchByHousingReference);
                                }
                            }
                        }));
    }

    /**
     * Unlike searchPerson, there is no online check, and a failure only hides the progress without
     * showing any message.
     */
    public void searchPersonByProperty(String propertyReference) {
        if (getMvpView() != null) {
            getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }
        if (getSubscription() != null)
            getSubscription().unsubscribe();
        String hashString = "";
        Date currentDate = new Date();
        try {
            hashString = Utils.getHash(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(currentDate, 2), propertyReference, PrefsHelper.getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setSubscription(ServiceAPI.getServiceAPIClient(getContext(), hashString, Utils.getDateTime(currentDate, 3)).searchPersonByProperty(Utils.getUniquePsuedoID(getContext())
                , Utils.getDateTime(currentDate, 0)
                , hashString
                , propertyReference).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(getDefaultSubscribeScheduler()).
                subscribe(new Subscriber<PeopleResponse>() {
                    @Override
                    public void onCompleted() {
                        if (getMvpView() != null) {
                            getMvpView().hideProgressIndicator();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideProgressIndicator();
                        }
                    }

                    @Override
                    public void onNext(PeopleResponse peopleResponse) {
                        if (getMvpView() != null) {
                            getMvpView().showPeople(peopleResponse.getPeopleList(), false);
                        }
                    }
                }));
    }

    /**
     * Lists only rows marked ManuallySaved='true', which addPeopleToLibrary writes. The result is
     * empty when the query returns null or no rows, and each row is turned into a People object by
     * PeopleHelper.
     */
    public List<People> getPeopleDataFromDB() {
        List<People> people = new ArrayList<>();
        String where = String.format("%s='true'", "ManuallySaved");
        Cursor cursor = getContext().getContentResolver().query(Base.People.CONTENT_URI, null, where, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    People person = new PeopleHelper(getContext()).getPersonFromCursor(cursor);
                    people.add(person);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return people;
    }

    public void displayPeopleFromDB() {
        if (getMvpView() != null) {
            getMvpView().showPeople(getPeopleDataFromDB(), false);
        }
    }

    /**
     * person.ID is used as the local People row id. Dependent rows are deleted only when that row
     * was actually removed; if nothing matched, nothing else is touched.
     */
    public void deletePerson(People person) {

        Uri deleteFromDb = ContentUris.withAppendedId(Base.People.CONTENT_ID_URI_BASE, person.ID);
        int rowsDeleted = getContext().getContentResolver().delete(deleteFromDb, null, null);
        if (rowsDeleted > 0) {
            String where = "ID=" + person.ID;
            // Charges, notes, statements and repairs were stored with ID set to the person's row
            // id, so they are removed by that id.
            getContext().getContentResolver().delete(Base.Notes.CONTENT_URI, where, null);
            getContext().getContentResolver().delete(Base.Charges.CONTENT_URI, where, null);
            getContext().getContentResolver().delete(Base.Statement.CONTENT_URI, where, null);
            getContext().getContentResolver().delete(Base.Repairs.CONTENT_URI, where, null);
            // Repair SOR items and repair notes carry the row id as a quoted string in
            // PeoplePropRef, matching how saveRepairs tags them, e.g. PeoplePropRef='17'.
            getContext().getContentResolver().delete(Base.RepairJobSorItems.CONTENT_URI, String.format("%1$s='%2$s'", "PeoplePropRef", person.ID), null);
            getContext().getContentResolver().delete(Base.RepairJobNote.CONTENT_URI, String.format("%1$s='%2$s'", "PeoplePropRef", person.ID), null);

            // Tenancy reference is escaped as an SQL literal
            String tenancyWhere = "=" + DatabaseUtils.sqlEscapeString(String.valueOf(person.TenancyReference));
            // The format just joins the column and the escaped literal, e.g.
            // TenancyReference='T100'. A null TenancyReference becomes the string "null", so only
            // rows holding that text would match.
            getContext().getContentResolver().delete(Base.RentDetails.CONTENT_URI, String.format("%s%s", "TenancyReference", tenancyWhere), null);
            getContext().getContentResolver().delete(Base.RentTenancyCharges.CONTENT_URI, String.format("%s%s", "TenancyReference", tenancyWhere), null);
            getContext().getContentResolver().delete(Base.RentPropertyCharges.CONTENT_URI, String.format("%s%s", "TenancyReference", tenancyWhere), null);
            getContext().getContentResolver().delete(Base.RentSubAccounts.CONTENT_URI, String.format("%s%s", "TenancyReference", tenancyWhere), null);
            getContext().getContentResolver().delete(Base.RentBenefits.CONTENT_URI, String.format("%s%s", "TenancyReference", tenancyWhere), null);
            getContext().getContentResolver().delete(Base.RentBalances.CONTENT_URI, String.format("%s%s", "TenancyReference", tenancyWhere), null);
            getContext().getContentResolver().delete(Base.RentArrears.CONTENT_URI, String.format("%s%s", "TenancyReference", tenancyWhere), null);
            getContext().getContentResolver().delete(Base.RentArrangement.CONTENT_URI, String.format("%1$s%2$s", "TenancyReference", tenancyWhere), null);
            // The statements table is matched on a lower-case tenancyReference column name.
            getContext().getContentResolver().delete(Base.RentStatements.CONTENT_URI, String.format("%1$s%2$s", "tenancyReference", tenancyWhere), null);

        }
    }

    /**
     * Saves one person of a batch. Callers pass counter 0 for the first person so the shared
     * counters reset, together with the batch size. createPropertyRowType set to true forces a
     * refetch of the related data even when the person is already saved; showDialog only controls
     * the progress indicator.
     */
    public void addPeopleToLibrary(final People person, int numberOfPeopleToAdd, int counter, boolean createPropertyRowType, boolean showDialog) {
        if (getMvpView() != null) {
            if (showDialog)
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }
        if (counter == 0) {
            statementAPIHitCount = 0;
            notesAPIHitCount = 0;
            chargesAPIHitCount = 0;
            repairAPIHitCount = 0;
            this.numberOfPeopleToAdd = numberOfPeopleToAdd;
        }
        Uri deleteFromDb;
        boolean addProperty = true;
        // An existing row is found by Reference, escaped as an SQL literal, so saving the same
        // person twice updates that row rather than adding a second one.
        String where = "Reference=" + DatabaseUtils.sqlEscapeString(String.valueOf(person.Reference));
        Cursor cursor = getContext().getContentResolver().query(Base.People.CONTENT_URI,
                new String[]{"_id"}, where, null, null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                addProperty = false;
            }
            ContentValues values = new ContentValues();
            // Copies every non-null public field of the person as a string, keyed by field name,
            // on the assumption that each name matches a People column.
            Field[] fields = person.getClass().getFields();
            for (Field field : fields) {
                try {
                    if (field.get(person) != null) {
                        values.put(field.getName(), field.get(person).toString());
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // These field names are not written to the People row. ManuallySaved is set so
            // getPeopleDataFromDB will list this person.
            values.remove("ID");
            values.remove("FullName");
            values.remove("Address");
            values.remove("HasExtendedBalances");
            values.remove("serialVersionUID");
            values.put("ManuallySaved", "true");
            long insertedId;
            if (!addProperty) {

                // For an existing person the row is updated in place, and its _id becomes the key
                // under which related data is stored.
                cursor.moveToFirst();
                insertedId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                deleteFromDb = ContentUris.withAppendedId(Base.People.CONTENT_ID_URI_BASE, insertedId);
                getContext().getContentResolver().update(deleteFromDb, values, null, null);
                // With no refetch wanted, the person counts as four finished requests at once so
                // checkCounter can still reach the batch total.
                if (!createPropertyRowType) {
                    statementAPIHitCount++;
                    notesAPIHitCount++;
                    repairAPIHitCount++;
                    chargesAPIHitCount++;
                    checkCounter();
                    cursor.close();
                    return;
                }
            } else {

                Uri uri = getContext().getContentResolver().insert(Base.People.CONTENT_URI, values);

                // parseId reads the new row id from the end of the URI the provider returns for
                // the insert.
                insertedId = ContentUris.parseId(uri);
            }
            // Each of the four requests adds exactly one to its counter when its stream ends with
            // onCompleted or onError, so a fetched person also contributes four to the total.
            if (Utils.isOnline(getContext())) {
                getCharges(person.TenancyReference, insertedId, true);
                getNotes(person.TenancyReference, insertedId, true);
                getStatements(person.TenancyReference, insertedId, true);
                getRepairs(person.TenancyReference, insertedId, true);

                // Custom screen requests are not counted by checkCounter. Each waits a second
                // before it is sent, so they are made in turn on the subscribe scheduler, not on
                // the calling thread, which may be the main thread.
                subscriptions.add(Observable.just(person).subscribeOn(getDefaultSubscribeScheduler()).subscribe(new Action1<People>() {
                    @Override
                    public void call(People addedPerson) {
                        getCustomScreensData(addedPerson);
                    }
                }));
            } else {
                // Offline, the requests are skipped but still counted, so the batch completes and
                // the view is told the information was retrieved.
                statementAPIHitCount++;
                notesAPIHitCount++;
                repairAPIHitCount++;
                chargesAPIHitCount++;
                checkCounter();
            }
            cursor.close();
        }
    }

    /**
     * With autoAddPeople true, the result is saved under personId and counted toward the batch;
     * with false, it goes straight to showCharges, with null on error. The hash built here is used
     * only to create the client, while the request itself carries getAccessTokenHash() and a fresh
     * date.
     */
    public void getCharges(String reference, final long personId, final boolean autoAddPeople) {
        if (getMvpView() != null) {
            if (!autoAddPeople) {
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
            }
        }
        ServiceAPI.ServiceInterface serviceAPIClient;
        String hashString = "";
        Date currentDate = new Date();
        try {
            hashString = Utils.getHash(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(currentDate, 2), reference, PrefsHelper.getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        serviceAPIClient = ServiceAPI.getServiceAPIClient(getContext(), hashString, Utils.getDateTime(currentDate, 3));

        subscriptions.add(serviceAPIClient.getPersonCharges(Utils.getUniquePsuedoID(getContext())
                , Utils.getDateTime(new Date(), 0)
                , getAccessTokenHash()
                , reference).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(getDefaultSubscribeScheduler()).
                subscribe(new Subscriber<ChargesResponse>() {
                    @Override
                    public void onCompleted() {
                        // Counting happens on completion rather than in onNext, so a response with
                        // no items is still counted.
                        if (autoAddPeople) {
                            chargesAPIHitCount++;
                            checkCounter();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (autoAddPeople) {
                            chargesAPIHitCount++;
                            checkCounter();
                        } else {
                            getMvpView().hideProgressIndicator();
                            getMvpView().showCharges(null, personId);
                        }
                    }

                    @Override
                    public void onNext(ChargesResponse chargesResponse) {
                        if (autoAddPeople) {
                            saveCharges(chargesResponse.getCharges(), personId);
                        } else {
                            getMvpView().hideProgressIndicator();
                            getMvpView().showCharges(chargesResponse.getCharges(), personId);
                        }
                    }
                }));
    }

    /**
     * Replaces all charges stored for personId with the given list. A null list leaves the old
     * rows untouched, while an empty list deletes them and inserts nothing.
     */
    public void saveCharges(List<Charges> charges, long personId) {
        if (charges != null) {
            String where = "ID=" + personId;
            getContext().getContentResolver().delete(Base.Charges.CONTENT_URI, where, null);
            ContentValues values;
            for (Charges charge : charges) {
                values = new ContentValues();
                Field[] fields = charge.getClass().getFields();
                for (Field field : fields) {
                    try {
                        if (field.get(charge) != null) {
                            values.put(field.getName(), field.get(charge).toString());
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // Put after the field copy so it overrides any ID value the charge itself carried,
                // tying each row to the local person.
                values.put("ID", personId);
                values.remove("serialVersionUID");

                getContext().getContentResolver().insert(Base.Charges.CONTENT_URI, values);
            }
        }
    }

    /**
     * Follows getCharges, except that onError with autoAddPeople false reports the error instead of
     * passing null notes, which the notes screen cannot show.
     */
    public void getNotes(String reference, final long id, final boolean autoAddPeople) {
        // Skipped when autoAddPeople is true, so a batch shows only the single indicator started
        // by addPeopleToLibrary.
        if (getMvpView() != null) {
            if (!autoAddPeople) {
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
            }
        }
        ServiceAPI.ServiceInterface serviceAPIClient;
        String hashString = "";
        Date currentDate = new Date();
        try {
            hashString = Utils.getHash(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(currentDate, 2), reference, PrefsHelper.getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        serviceAPIClient = ServiceAPI.getServiceAPIClient(getContext(), hashString, Utils.getDateTime(currentDate, 3));

        subscriptions.add(serviceAPIClient.getNotes(Utils.getUniquePsuedoID(getContext())
                , Utils.getDateTime(new Date(), 0)
                , getAccessTokenHash()
                , reference).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(getDefaultSubscribeScheduler()).
                subscribe(new Subscriber<NotesResponse>() {
                    @Override
                    public void onCompleted() {
                        if (autoAddPeople) {
                            notesAPIHitCount++;
                            checkCounter();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (autoAddPeople) {
                            notesAPIHitCount++;
                            checkCounter();
                        } else if (getMvpView() != null) {
                            getMvpView().hideProgressIndicator();
                            onBaseError(e);
                        }
                    }

                    @Override
                    public void onNext(NotesResponse response) {
                        if (autoAddPeople) {
                            saveNotes(response.getNotes(), id);
                        } else {
                            getMvpView().hideProgressIndicator();
                            getMvpView().showNotes(response.getNotes(), id);
                        }
                    }
                }));
    }

    /**
     * Same replace rule as saveCharges: a null list keeps the stored notes, and an empty list
     * clears them.
     */
    private void saveNotes(List<Notes> notes, long id) {
        if (notes != null) {
            String where = "ID=" + id;
            getContext().getContentResolver().delete(Base.Notes.CONTENT_URI, where, null);
            ContentValues values;
            for (Notes note : notes) {
                values = new ContentValues();
                Field[] fields = note.getClass().getFields();
                for (Field field : fields) {
                    try {
                        if (field.get(note) != null) {
                            values.put(field.getName(), field.get(note).toString());
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                values.put("ID", id);
                values.remove("serialVersionUID");

                getContext().getContentResolver().insert(Base.Notes.CONTENT_URI, values);
            }
        }
    }

    /**
     * Behaves like getCharges for statements; on error with autoAddPeople false, showStatements
     * receives null.
     */
    public void getStatements(String reference, final long id, final boolean autoAddPeople) {
        if (getMvpView() != null) {
            if (!autoAddPeople) {
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
            }
        }
        ServiceAPI.ServiceInterface serviceAPIClient;
        String hashString = "";
        Date currentDate = new Date();
        try {
            hashString = Utils.getHash(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(currentDate, 2), reference, PrefsHelper.getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        serviceAPIClient = ServiceAPI.getServiceAPIClient(getContext(), hashString, Utils.getDateTime(currentDate, 3));

        subscriptions.add(serviceAPIClient.getStatements(Utils.getUniquePsuedoID(getContext())
                , Utils.getDateTime(new Date(), 0)
                , getAccessTokenHash()
                , reference).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(getDefaultSubscribeScheduler()).
                subscribe(new Subscriber<StatementResponse>() {
                    @Override
                    public void onCompleted() {
                        if (autoAddPeople) {
                            statementAPIHitCount++;
                            checkCounter();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (autoAddPeople) {
                            statementAPIHitCount++;
                            checkCounter();
                        } else {
                            getMvpView().hideProgressIndicator();
                            getMvpView().showStatements(null, id);
                        }
                    }

                    @Override
                    public void onNext(StatementResponse statementResponse) {
                        if (autoAddPeople) {
                            saveStatements(statementResponse.getStatementList(), id);
                        } else {
                            getMvpView().hideProgressIndicator();
                            getMvpView().showStatements(statementResponse.getStatementList(), id);
                        }
                    }
                }));
    }

    /**
     * Replaces the statements stored under id, following the same null and empty rules as
     * saveCharges.
     */
    public void saveStatements(List<Statement> statements, long id) {
        if (statements != null) {

            String where = "ID=" + id;
            getContext().getContentResolver().delete(Base.Statement.CONTENT_URI, where, null);
            ContentValues values;
            for (Statement statement : statements) {
                values = new ContentValues();
                Field[] fields = statement.getClass().getFields();
                for (Field field : fields) {
                    try {
                        if (field.get(statement) != null) {
                            values.put(field.getName(), field.get(statement).toString());
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                values.put("ID", id);
                values.remove("serialVersionUID");

                getContext().getContentResolver().insert(Base.Statement.CONTENT_URI, values);
            }
        }
    }

    /**
     * Unlike the other fetches, completion and error are always counted and the result is always
     * saved, whatever autoAddPeople says; nothing is shown in the view.
     */
    private void getRepairs(String reference, final long id, final boolean autoAddPeople) {
        if (getMvpView() != null) {
            if (!autoAddPeople) {
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
            }
        }

        ServiceAPI.ServiceInterface serviceAPIClient;
        String hashString = "";
        Date currentDate = new Date();
        try {
            hashString = Utils.getHash(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(currentDate, 2), reference, PrefsHelper.getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        serviceAPIClient = ServiceAPI.getServiceAPIClient(getContext(), hashString, Utils.getDateTime(currentDate, 3));
        subscriptions.add(serviceAPIClient.getRepairs(Utils.getUniquePsuedoID(getContext())
                , Utils.getDateTime(new Date(), 0)
                , getAccessTokenHash()
                , reference).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(getDefaultSubscribeScheduler()).
                subscribe(new Subscriber<RepairResponse>() {
                    @Override
                    public void onCompleted() {

                        repairAPIHitCount++;
                        checkCounter();
                    }

                    @Override
                    public void onError(Throwable e) {

                        repairAPIHitCount++;
                        checkCounter();
                    }

                    @Override
                    public void onNext(RepairResponse repairResponse) {
                        saveRepairs(repairResponse.getRepairs(), id);
                    }
                }));
    }

    /**
     * Each repair replaces the stored repairs for id. Its SOR items and job notes are then
     * inserted through their DAOs, tagged with the id as a string so deletePerson can find them by
     * PeoplePropRef.
     */
    private void saveRepairs(List<Repairs> repairs, long id) {
        if (repairs != null) {
            String where = "ID=" + id;
            getContext().getContentResolver().delete(Base.Repairs.CONTENT_URI, where, null);
            ContentValues values;
            for (Repairs repair : repairs) {
                values = new ContentValues();
                Field[] fields = repair.getClass().getFields();
                for (Field field : fields) {
                    try {
                        if (field.get(repair) != null) {
                            values.put(field.getName(), field.get(repair).toString());
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                values.put("ID", id);
                values.remove("serialVersionUID");

                getContext().getContentResolver().insert(Base.Repairs.CONTENT_URI, values);

                if (repair.getRepairJobSorItemList() != null) {
                    RepairSorItemDao repairSorItemDao = new RepairJobSorItemDaoImpl(getContext());
                    for (RepairJobSorItem repairSorItem : repair.getRepairJobSorItemList()) {
                        // The shared key is written into each item before insertion; without it
                        // the item could not be tied back to this person.
                        repairSorItem.setPeoplePropertyRef(String.valueOf(id));
                        repairSorItemDao.insertRepairSorItem(repairSorItem);
                    }
                }

                if (repair.getRepairJobNoteList() != null) {
                    RepairJobNoteDao repairNoteDao = new RepairJobNoteDaoImpl(getContext());
                    for (RepairJobNote repairJobNote : repair.getRepairJobNoteList()) {
                        repairJobNote.setPeoplePropertyRef(String.valueOf(id));
                        repairNoteDao.insertRepairJobNote(repairJobNote);
                    }
                }
            }
        }
    }

    /**
     * Requests data only for configured screens whose parentScreen is "PERSON". showDialog is
     * false, so no progress is shown and errors are not reported.
     */
    private void getCustomScreensData(People person) {
        Config config = CastletonApplication.getInstance().getConfig();
        if (config != null) {
            if (config.customScreens != null) {
                for (Customs custom : config.customScreens) {
                    if (custom.parentScreen.equals("PERSON")) {
                        customScreenData(person, custom, false);
                    }
                }
            }
        }
    }

    /**
     * Builds the argument string for a custom screen from the object's fields, hashes it with the
     * screen name, and fetches the screen's XML. The reply is parsed into rows for the view and
     * also written to a file named after the screen and the object id.
     */
    public void customScreenData(final Object object, final Customs customScreens, final boolean showDialog) {
        if (getMvpView() != null) {
            if (showDialog)
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
        }
        final String realObjectId;
        String objectId = "";
        if (object instanceof People) {
            objectId = ((People) object).Reference;
            // Characters other than letters, digits, dot and hyphen are stripped because the id
            // becomes part of a file name; e.g. "AB/12 3" becomes "AB123". For an object that is
            // neither People nor Property, the id stays empty.
            realObjectId = objectId.replaceAll("[^a-zA-Z0-9.-]", "");
        } else if (object instanceof Property) {
            objectId = ((Property) object).PlaceRef;
            realObjectId = objectId.replaceAll("[^a-zA-Z0-9.-]", "");

        } else {
            realObjectId = objectId;
        }
        String token;
        StringBuilder customValues = new StringBuilder();
        Date currentDate = new Date();
        // Builds "name:value" pairs separated by ';' from the object's fields matching each arg's key
        if (customScreens.args != null) {
            String valuesDelimiter = "";
            for (CustomArgs arg : customScreens.args) {
                boolean matchFound = false;
                // A staffid key, in any case, takes the logged-in user's staff id instead of an
                // object field. E.g. args Ref→reference and Staff→staffid with Reference "R1" and
                // staff id "42" give "Ref:R1;Staff:42".
                if (arg.valueKey.toLowerCase().equals("staffid")) {
                    customValues.append(valuesDelimiter);
                    String id = PrefsHelper.getUserStaffId();
                    customValues.append(arg.name).append(":").append(id);
                    matchFound = true;
                    valuesDelimiter = ";";
                } else {
                    // Only fields declared on the object's own class are searched, compared
                    // case-insensitively. A null value skips the arg with no pair, and a field
                    // that cannot be read prints its exception while the search continues.
                    for (Field field : object.getClass().getDeclaredFields()) {
                        try {
                            if (field.getName().toLowerCase().equals(arg.valueKey.toLowerCase())) {
                                Object fieldValue = field.get(object);
                                if (fieldValue == null) {
                                    break;
                                }
                                String value = fieldValue.toString();
                                customValues.append(valuesDelimiter);
                                customValues.append(arg.name).append(":").append(value);
                                matchFound = true;
                                valuesDelimiter = ";";
                                break;
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (matchFound) {
                    valuesDelimiter = ";";
                }
            }
        }
        try {
            // The token also covers the screen name and the built values string, so it changes
            // whenever the arguments do. If hashing fails, an empty token is sent.
            token = Utils.getHash(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(currentDate, 2), customScreens.name, customValues.toString(), PrefsHelper.getAccessToken());
        } catch (Exception e) {
            token = "";
            e.printStackTrace();
        }
        // This blocks the calling thread for one second before each request. getCustomScreensData
        // calls it once per PERSON screen, so n such screens add n seconds; addPeopleToLibrary
        // runs that off the calling thread.
        SystemClock.sleep(1 * 1000);
        // The timestamp sent is the one taken before the sleep, so it lags the actual send time by
        // about a second.
        ServiceAPI.ServiceInterface serviceAPIClient = ServiceAPI.getServiceAPIClient(getContext(), token, Utils.getDateTime(currentDate, 3));
        subscriptions.add(serviceAPIClient.getCustomScreenData(Utils.getUniquePsuedoID(getContext())
                , Utils.getDateTime(currentDate, 0)
                , token
                , customScreens.name
                , customValues.toString()).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(getDefaultSubscribeScheduler()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (getMvpView() != null) {
                    if (showDialog)
                        getMvpView().hideProgressIndicator();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are reported only for requests started with showDialog; background
                // fetches from getCustomScreensData fail silently.
                if (showDialog)
                    onBaseError(e);
            }

            @Override
            public void onNext(String response) {
                ArrayList<CustomRows> customRows = new ArrayList<>();
                Shared.CustomXMLToObject(response, customRows);
                // The raw XML is stored before the rows are shown, keyed by screen name and the
                // cleaned object id.
                saveXMLToCustom(response, customScreens.name, realObjectId);
                if (getMvpView() != null) {
                    getMvpView().showRows(customRows);
                }
            }
        }));
    }

    /**
     * Writes the response to <filesDir>/Customs/<screen>_<id>.xml, replacing any earlier file of
     * the same name. mkdir creates only the Customs folder itself, and any failure is printed and
     * otherwise ignored.
     */
    private void saveXMLToCustom(String response, String screenName, String id) {
        String filename = screenName + "_" + id + ".xml";
        File dir;
        try {
            dir = new File(getContext().getFilesDir() + "//Customs");
            if (!dir.exists()) {
                dir.mkdir();
            }
            FileOutputStream outputXML;

            File file = new File(dir + "/" + filename);
            outputXML = new FileOutputStream(file);
            // getBytes uses the platform default charset.
            outputXML.write(response.getBytes());
            outputXML.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fires when the four counters together reach four times the batch size, e.g. 8 for two
     * people. A total that passes that value without equalling it will not fire it again.
     */
    private void checkCounter() {
        if ((chargesAPIHitCount + statementAPIHitCount + repairAPIHitCount + notesAPIHitCount) == numberOfPeopleToAdd * 4) {
            if (getMvpView() != null) {
                getMvpView().hideProgressIndicator();
                getMvpView().showAdditionalInfoRetrieved();
            }
        }
    }

    /**
     * Rebuilds charges for a person from the rows stored under that ID. Every declared field of
     * Charges must have a column of the same name and accept a String, because
     * getColumnIndexOrThrow and Field.set throw otherwise and only IllegalAccessException is
     * caught.
     */
    public ArrayList<Charges> getChargesFromDb(long personId) {
        String query = "ID=" + personId;
        ArrayList<Charges> charges = new ArrayList<>();
        Cursor cursor = getContext().getContentResolver().query(Base.Charges.CONTENT_URI, null, query, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Charges charg = new Charges();
            Field[] fields = charg.getClass().getDeclaredFields();
            for (Field field : fields) {
                try {
                    String value = cursor.getString(cursor.getColumnIndexOrThrow(field.getName()));
                    field.set(charg, value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            charges.add(charg);
            cursor.moveToNext();
        }
        cursor.close();
        return charges;
    }

    /**
     * Reads statements back by reflection under the same rules as getChargesFromDb: each declared
     * field needs a matching column and must take a String.
     */
    public ArrayList<Statement> getStatementsFromDb(long personId) {
        String query = "ID=" + personId;
        ArrayList<Statement> statements = new ArrayList<>();
        Cursor cursor = getContext().getContentResolver().query(Base.Statement.CONTENT_URI, null, query, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Statement statement = new Statement();
            Field[] fields = statement.getClass().getDeclaredFields();
            for (Field field : fields) {
                try {
                    String value = cursor.getString(cursor.getColumnIndexOrThrow(field.getName()));
                    field.set(statement, value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            statements.add(statement);
            cursor.moveToNext();
        }
        cursor.close();
        return statements;
    }

    /**
     * Reads notes back by reflection the same way; the result is empty when no rows are stored
     * under personId.
     */
    public ArrayList<Notes> getNotesFromDb(long personId) {
        String query = "ID=" + personId;
        ArrayList<Notes> notes = new ArrayList<>();
        Cursor cursor = getContext().getContentResolver().query(Base.Notes.CONTENT_URI, null, query, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Notes note = new Notes();
            Field[] fields = note.getClass().getDeclaredFields();
            for (Field field : fields) {
                try {
                    String value = cursor.getString(cursor.getColumnIndexOrThrow(field.getName()));
                    field.set(note, value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            notes.add(note);
            cursor.moveToNext();
        }
        cursor.close();
        return notes;
    }
}
