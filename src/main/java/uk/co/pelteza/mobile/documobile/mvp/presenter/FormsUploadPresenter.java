/*
 * Backs the uploaded-forms screen. It loads and deletes queued forms through the content provider,
 * and it groups locally stored SubmittedForm records from Realm into Today, Yesterday and Older
 * sections after purging those past the retention period. It also refreshes their statuses from
 * the REST service. The three network methods share one subscription slot, so starting any of them
 * unsubscribes whichever call is still running. Each onNext writes results into the Realm objects
 * inside a transaction, and onCompleted then passes the forms, or the cached history in
 * formStatuses, to the view.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.text.format.DateUtils;
import android.widget.AdapterView;
import android.widget.SimpleCursorAdapter;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.mvp.model.Form.FormStatus;
import uk.co.pelteza.mobile.documobile.mvp.model.Form.FormStatusResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Local.SubmittedFormsDate;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.FormsUploadMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Retrieve submitted forms and their statuses
 *
 */
public class FormsUploadPresenter extends BasePresenter<FormsUploadMvpView> {

    /**
     * Passed as the message argument of logger.error, with the exception as the second argument.
     */
    private static final String TAG = FormsUploadPresenter.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(FormsUploadPresenter.class);

    /**
     * Status history from the last getSubmittedFormHistory response. It is written in onNext and
     * read in onCompleted, so it is null until the first history call delivers a response.
     */
    List<FormStatus> formStatuses;
    /**
     * Starts as an empty list, not null. getSubmittedFormStatusForAll loads it from Realm while it
     * is empty.
     */
    ArrayList<SubmittedForm> submittedForms = new ArrayList<SubmittedForm>();

    /**
     * Attaches the view straight away; every view call below still guards against getMvpView
     * returning null.
     */
    public FormsUploadPresenter(final FormsUploadMvpView mvpView) {
        attachView(mvpView);
    }

    /**
     * Gets a {@link CursorLoader} for loading the {@link Cursor} for tasks
     * in the {@link FormsUploadQueueFragment}.
     *
     * @return The loader for task data
     */
    public Loader<Cursor> getCursorLoader() {
        // A null projection returns every column and a null sort order leaves ordering to the
        // provider; the selection keeps only rows whose SavedFormName is SUBMITTED_FORM.
        return new
                CursorLoader(
                getContext(),                            // Context
                Base.Forms.CONTENT_URI,       // URI
                null,                   // Projection
                "SavedFormName='SUBMITTED_FORM'", // Selection clause
                null,                   // Selection arguments
                null                    // Sort order
        );
    }

    /**
     * Delete the selected form from the upload queue content provider
     *
     * @param formID
     */
    public Uri deleteFormFromUploadQueue(long formID) {

        // The form's field rows are removed by FormId before the form row itself, so no field rows
        // remain for a form id that no longer exists.
        String selection = "FormId=" + formID;
        getContext().getContentResolver().
                delete(
                        Base.FormFields.CONTENT_URI,
                        selection,
                        null);

        // Build URI for single form in content provider
        final Uri deleteUri =
                ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, formID);

        // Deletes the single form row addressed by its id; the same URI is returned to the caller.
        getContext().getContentResolver().delete(deleteUri, null, null);

        return deleteUri;
    }

    /**
     * Gets the current {@link Cursor} (and adapter position) represented by the
     * {@code view}. Expects a {@link SimpleCursorAdapter} for {@code view}.
     *
     */
    public Cursor getCurrentCursor(AdapterView<?> view, int position) {
        // The cast throws ClassCastException for any other adapter type. The adapter's own cursor
        // is moved and returned, not a copy, so its position changes whenever the adapter moves it
        // again.
        SimpleCursorAdapter adapter = (SimpleCursorAdapter) view.getAdapter();
        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        return cursor;
    }

    /**
     * Delete forms older than the retention period and make form categories based on today, yesterday and older
     */
    public List<SubmittedFormsDate> makeSubmittedFormCatecories() {
        // The retention period is parsed with Integer.valueOf from the config string
        // formRetentionPeriod, and is 15 days when there is no config or no value; a non-numeric
        // string throws NumberFormatException.
        final int retentionDays = Shared.getConfig() != null && Shared.getConfig().formRetentionPeriod != null ? Integer.valueOf(Shared.getConfig().formRetentionPeriod) : 15;
        final RealmResults<SubmittedForm> submittedForms = Realm.getDefaultInstance().where(SubmittedForm.class).findAll();

        // The loop walks this copy while removing from updateList, which avoids a
        // ConcurrentModificationException from changing the list being iterated.
        List<SubmittedForm> originalList = new ArrayList<SubmittedForm>();
        originalList.addAll(submittedForms);

        List<SubmittedForm> updateList = new ArrayList<SubmittedForm>();
        updateList.addAll(submittedForms);

        final List<SubmittedForm> fs = new ArrayList<SubmittedForm>();

        // Iterate over original list and delete items from source list (updateList)
        for (SubmittedForm item : originalList) {
            DateTime currentFormDate = Shared.convertStringToDateTime(item.getDate(), Shared.formatter);
            // Example: with 15 days, a form dated 20 days ago is before the cutoff and is purged,
            // while one dated 10 days ago stays. The cutoff is recomputed from the current time
            // for each form.
            DateTime fifteenDaysAgo = new DateTime().minusDays(retentionDays);

            // Forms without a date or older than the retention period are removed
            if (currentFormDate == null || currentFormDate.isBefore(fifteenDaysAgo)) {
                updateList.remove(item);
                fs.add(item);
            }
        }

        // deleteFromRealm is only allowed inside a write transaction, so all expired forms are
        // deleted together after the scan. Each one is logged by form id and guid first, because a
        // deleted object can no longer be read.
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (final SubmittedForm f : fs) {
                    logger.debug(
                            new LogEntry(null, null, null, null,
                                    "formId: " + f.getFormId() + ", guidId: " + f.getGuid()).toString()
                    );
                    f.deleteFromRealm();
                }
            }
        });
        // Sort after removal
        Collections.sort(updateList, new Comparator<SubmittedForm>() {
            @Override
            public int compare(SubmittedForm s1, SubmittedForm s2) {
                // Comparing s2 to s1 orders the list newest first. Every form left in updateList
                // parsed to a non-null date in the scan above, so neither side is null.
                return Shared.convertStringToDateTime(s2.getDate(), Shared.formatter)
                        .compareTo(Shared.convertStringToDateTime(s1.getDate(), Shared.formatter));
            }
        });

        // Because the list is sorted newest first, the sections come out as Today, Yesterday,
        // Older, and only sections that have forms are included.
        List<SubmittedFormsDate> submittedFormsDates = makeSubmittedFormCatecories(updateList);

        return submittedFormsDates;
    }

    /**
     * Converts a list of SubmittedForm to a list of SubmittedFormsDate that can be viewed in the Uploaded Forms screen
     */
    public List<SubmittedFormsDate> makeSubmittedFormCatecories(List<SubmittedForm> submittedForms) {
        // Sections appear in the order in which each category first occurs in the input, and
        // within a section forms keep their input order. Example: forms dated today, 2 days ago
        // and today give Today with two forms, then Older with one.
        List<SubmittedFormsDate> submittedFormsDateCats = new ArrayList<SubmittedFormsDate>();
        List<String> distinctDateCategories = new ArrayList<String>();

        // Get all form date categories, ignoring the actual time
        for (final SubmittedForm submittedForm : submittedForms) {
            // removeDateTime returns one of three labels, or null for an unparsable date, so there
            // are at most four sections; contains uses equals, so each label is added once.
            if (!distinctDateCategories.contains(removeDateTime(submittedForm.getDate()))) {
                distinctDateCategories.add(removeDateTime(submittedForm.getDate()));
            }
        }

        for (final String category : distinctDateCategories) {
            final SubmittedFormsDate submittedFormsDate = new SubmittedFormsDate();
            submittedFormsDate.setDate(category);

            final ArrayList<SubmittedForm> submittedFormsForCategory = new ArrayList<SubmittedForm>();
            // Each section rescans the whole list, which costs at most a few passes since there
            // are at most four categories.
            for (final SubmittedForm submittedForm : submittedForms) {
                if (removeDateTime(submittedForm.getDate()).equals(category)) {
                    submittedFormsForCategory.add(submittedForm);
                }
            }

            submittedFormsDate.setSubmittedForms(submittedFormsForCategory);
            submittedFormsDateCats.add(submittedFormsDate);
        }

        return submittedFormsDateCats;
    }

    // Ignore the time and return the day category (Today, Yesterday or Older)
    private String removeDateTime(String dateTime) {
        // Stays null when parsing fails, so the caller gets a null category for that date.
        String formattedDate = null;
        // Reads the date in the pattern the form's SavedDate is stored in (Shared.standardDateTimeSeconds,
        // yyyy-MM-dd HH:mm:ss) in the default time zone. A new formatter is made per call because
        // SimpleDateFormat is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(Shared.timeFormatter);
        Date fullDate = null;
        try {
            fullDate = formatter.parse(dateTime);

            // isToday checks against the device's current date. Adding one day moves yesterday
            // into today: a form at 18:00 yesterday plus 24 hours is 18:00 today, so the second
            // check is true and it is labelled Yesterday.
            if (DateUtils.isToday(fullDate.getTime())) {
                formattedDate = "Today";
            } else if (DateUtils.isToday(fullDate.getTime() + DateUtils.DAY_IN_MILLIS)) {
                formattedDate = "Yesterday";
            } else {
                formattedDate = "Older";
            }
        } catch (ParseException e) {
            // The exception is only logged, and the method returns null.
            logger.error(TAG, e);
        }

        return formattedDate;
    }

    /**
     * Async op - Get form statuses for all forms submitted within X days
     */
    public void getSubmittedFormStatusForAll() {
        // When offline this returns without calling the view, whereas reprocessForm and
        // getSubmittedFormHistory show the offline state.
        if (Utils.isOnline(getContext())) {
            // Loads from Realm only while the cached list is empty. Once it is filled, later calls
            // reuse the same Realm objects unless the list is replaced.
            if (submittedForms == null || submittedForms.isEmpty()) {
                final RealmResults<SubmittedForm> submittedFormsRealm = Realm.getDefaultInstance().where(SubmittedForm.class).findAll();
                submittedForms = new ArrayList<SubmittedForm>();
                submittedForms.addAll(submittedFormsRealm);
            }

            // No request is made when Realm holds no submitted forms.
            if (submittedForms != null && submittedForms.size() != 0) {
                final int retentionDays = Shared.getConfig() != null && Shared.getConfig().formRetentionPeriod != null ? Integer.valueOf(Shared.getConfig().formRetentionPeriod) : 15;

                if (getMvpView() != null) {
                    getMvpView().showProgressIndicator(this.getContext().getResources().getString(R.string.msg_loading), false);
                }

                // Cancels whichever of the three network requests is still running, because they
                // share one subscription.
                if (getSubscription() != null) {
                    getSubscription().unsubscribe();
                }

                // The service is asked for statuses within the same retention period that
                // makeSubmittedFormCatecories keeps locally.
                setSubscription(ServiceAPI.getServiceAPIClient(
                        getContext(),
                        getAccessTokenHash(),
                        Utils.getDateTime(new Date(), 3))
                        .getSubmittedFormStatusForAll(
                                Utils.getUniquePsuedoID(getContext()),
                                Utils.getDateTime(new Date(), 0),
                                "DocuMob",
                                retentionDays)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(getDefaultSubscribeScheduler())
                        .subscribe(new Subscriber<FormStatusResponse>() {
                            @Override
                            public void onCompleted() {
                                // Runs after onNext has updated the forms, so the view receives
                                // the refreshed objects.
                                for (final SubmittedForm submittedForm : submittedForms) {
                                    logger.debug(
                                            new LogEntry(null, null, null, null,
                                                    "formId: " + submittedForm.getFormId() + ", guidId: " + submittedForm.getGuid()).toString()
                                    );
                                }

                                if (getMvpView() != null) {
                                    getMvpView().showSuccess(submittedForms);
                                    getMvpView().hideProgressIndicator();
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                logger.error(TAG, error);

                                if (getMvpView() != null) {
                                    // A service-not-found error gets its own message and hides the
                                    // progress indicator here; any other error is passed to
                                    // onBaseError.
                                    if (isServiceNotFound(error)) {
                                        getMvpView().showServiceNotFound();
                                        getMvpView().hideProgressIndicator();
                                    } else {
                                        onBaseError(error);
                                    }
                                }
                            }

                            @Override
                            public void onNext(final FormStatusResponse formStatusResponse) {
                                Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // isValid is false for forms already deleted from Realm,
                                        // for example by the retention purge, and those are
                                        // skipped. Each form takes the first status whose
                                        // submission id equals its guid; forms with no match keep
                                        // their previous values.
                                        for (final SubmittedForm submittedForm : submittedForms) {
                                            // Update the submitted form with the last error status info
                                            if (submittedForm.isValid() && formStatusResponse.getFormStatuses() != null) {
                                                for (final FormStatus formStatus : formStatusResponse.getFormStatuses()) {
                                                    // Find the right underlying submitted form based on the submission id (guid)
                                                    if (formStatus.getSubmissionId().equals(submittedForm.getGuid())) {
                                                        submittedForm.setErrorCode(formStatus.getErrorCode());
                                                        submittedForm.setStatusCode(formStatus.getStatusCode());
                                                        submittedForm.setDescription(formStatus.getDescription());
                                                        submittedForm.setErrorMessage(formStatus.getErrorMessage());
                                                        logger.debug(
                                                                new LogEntry(null, null, null, null,
                                                                        "formId: " + submittedForm.getFormId()
                                                                                + ", guidId: " + submittedForm.getGuid()
                                                                                + ", errorCode: " + formStatus.getErrorCode()
                                                                                + ", statusCode: " + formStatus.getStatusCode()
                                                                                + ", description: " + formStatus.getDescription()
                                                                                + ", errorMessage: " + formStatus.getErrorMessage()).toString()
                                                        );
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        }));
            }
        }
    }

    /**
     * Async op - Reprocess a retried form request
     * <p>
     * Look up form using the guid and update it.
     *
     * @param submittedForm
     */
    public void reprocessForm(final SubmittedForm submittedForm) {
        if (Utils.isOnline(getContext())) {
            if (getMvpView() != null) {
                getMvpView().showProgressIndicator(this.getContext().getResources().getString(R.string.msg_loading), false);
            }

            if (getSubscription() != null) {
                getSubscription().unsubscribe();
            }

            setSubscription(ServiceAPI.getServiceAPIClient(
                    getContext(),
                    getAccessTokenHash(),
                    Utils.getDateTime(new Date(), 3))
                    .reprocessForm(
                            Utils.getUniquePsuedoID(getContext()),
                            Utils.getDateTime(new Date(), 0),
                            "DocuMob",
                            submittedForm.getGuid())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<FormStatus>() {
                        @Override
                        public void onCompleted() {
                            // The loop variable shadows the parameter, so this logs every cached
                            // form, while the view call below receives the reprocessed form that
                            // was passed in.
                            for (final SubmittedForm submittedForm : submittedForms) {
                                logger.debug(
                                        new LogEntry(null, null, null, null,
                                                "formId: " + submittedForm.getFormId() + ", guidId: " + submittedForm.getGuid()).toString()
                                );
                            }

                            if (getMvpView() != null) {
                                getMvpView().showSuccess(submittedForm);
                                getMvpView().hideProgressIndicator();
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            logger.error(TAG, error);
                            onBaseError(error);
                        }

                        @Override
                        public void onNext(final FormStatus formStatus) {
                            // The single returned status replaces the form's error code, status
                            // code, description and error message inside one write transaction.
                            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    submittedForm.setErrorCode(formStatus.getErrorCode());
                                    submittedForm.setStatusCode(formStatus.getStatusCode());
                                    submittedForm.setDescription(formStatus.getDescription());
                                    submittedForm.setErrorMessage(formStatus.getErrorMessage());

                                    logger.debug(
                                            new LogEntry(null, null, null, null,
                                                    "formId: " + submittedForm.getFormId()
                                                            + ", guidId: " + submittedForm.getGuid()
                                                            + ", errorCode: " + formStatus.getErrorCode()
                                                            + ", statusCode: " + formStatus.getStatusCode()
                                                            + ", description: " + formStatus.getDescription()
                                                            + ", errorMessage: " + formStatus.getErrorMessage()).toString()
                                    );
                                }
                            });
                        }
                    }));
        } else {
            // Offline: no request is made and the view shows the offline state instead.
            if (getMvpView() != null) {
                getMvpView().showOffline();
            }
        }
    }

    /**
     * Async op - Get a form history
     *
     * @param submittedForm
     */
    public void getSubmittedFormHistory(final SubmittedForm submittedForm) {
        if (Utils.isOnline(getContext())) {
            if (getMvpView() != null) {
                getMvpView().showProgressIndicator(this.getContext().getResources().getString(R.string.msg_loading), false);
            }

            if (getSubscription() != null) {
                getSubscription().unsubscribe();
            }

            setSubscription(ServiceAPI.getServiceAPIClient(
                    getContext(),
                    getAccessTokenHash(),
                    Utils.getDateTime(new Date(), 3))
                    .getSubmittedFormStatusHistory(
                            Utils.getUniquePsuedoID(getContext()),
                            Utils.getDateTime(new Date(), 0),
                            "DocuMob",
                            submittedForm.getGuid())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<FormStatusResponse>() {
                        @Override
                        public void onCompleted() {
                            for (final SubmittedForm submittedForm : submittedForms) {
                                logger.debug(
                                        new LogEntry(null, null, null, null,
                                                "formId: " + submittedForm.getFormId() + ", guidId: " + submittedForm.getGuid()).toString()
                                );
                            }

                            if (getMvpView() != null) {
                                // formStatuses here is the field filled in onNext, so the view
                                // gets the whole history list.
                                getMvpView().showSuccessStatuses(submittedForm, formStatuses);
                                getMvpView().hideProgressIndicator();
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            logger.error(TAG, error);
                            onBaseError(error);
                        }

                        @Override
                        public void onNext(final FormStatusResponse formStatuses) {
                            // The parameter shadows the field, so the qualified name is needed to
                            // keep the history for onCompleted.
                            FormsUploadPresenter.this.formStatuses = formStatuses.getFormStatuses();

                            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // The last entry of the history is taken as the form's current
                                    // status and copied onto it.
                                    FormStatus formStatus = formStatuses.getFormStatuses().get(formStatuses.getFormStatuses().size() - 1);

                                    submittedForm.setErrorCode(formStatus.getErrorCode());
                                    submittedForm.setStatusCode(formStatus.getStatusCode());
                                    submittedForm.setDescription(formStatus.getDescription());
                                    submittedForm.setErrorMessage(formStatus.getErrorMessage());

                                    logger.debug(
                                            new LogEntry(null, null, null, null,
                                                    "formId: " + submittedForm.getFormId()
                                                            + ", guidId: " + submittedForm.getGuid()
                                                            + ", errorCode: " + formStatus.getErrorCode()
                                                            + ", statusCode: " + formStatus.getStatusCode()
                                                            + ", description: " + formStatus.getDescription()
                                                            + ", errorMessage: " + formStatus.getErrorMessage()).toString()
                                    );
                                }
                            });
                        }
                    }));
        } else {
            if (getMvpView() != null) {
                getMvpView().showOffline();
            }
        }
    }
}
