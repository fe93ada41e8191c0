/*
 * Shows two lists: the form upload queue, read through a cursor loader from FormsUploadPresenter,
 * and the submitted forms grouped by date in a sectioned RecyclerView. The presenter is created in
 * onCreateView and is asked straight away for the statuses of all submitted forms. Its results
 * return through the FormsUploadMvpView callbacks at the end of the class. The queue adapter
 * starts with no cursor and fills when the loader finishes. Every load swaps in the cursor,
 * toggles the empty-queue text and rebuilds the submitted list. Tapping a queued row submits it,
 * and a long press deletes it after confirmation. Submitted rows offer retry and a status-history
 * dialog.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.upload;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.Form.FormStatus;
import uk.co.pelteza.mobile.documobile.mvp.model.Local.SubmittedFormsDate;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm;
import uk.co.pelteza.mobile.documobile.mvp.presenter.FormsUploadPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.FormsUploadMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.adapters.FormStatusHistoryAdapter;
import uk.co.pelteza.mobile.documobile.mvp.view.adapters.SubmittedFormsAdapter;
import uk.co.pelteza.mobile.documobile.mvp.view.adapters.UploadQueueFormsAdapter;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.BaseFragment;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRecyclerView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Fragment for the form upload queue and the submitted forms
 */
public class FormsUploadFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, SubmittedFormsAdapter.SubmittedFormsClickListener,
        FormsUploadMvpView {

    /**
     * Used only for the debug line written when a queued form is deleted.
     */
    private static final Logger logger = LoggerFactory.getLogger(FormsUploadFragment.class);

    @BindView(android.R.id.list)
    UICustomListView listView;

    @BindView(R.id.submitted_list)
    UICustomRecyclerView submittedFormsList;

    /**
     * Shown instead of the queue list when the loaded cursor has no rows.
     */
    @BindView(R.id.empty_queue)
    TextView emptyQueue;

    /**
     * Shown instead of the submitted list when the presenter returns no date categories.
     */
    @BindView(R.id.empty_submitted)
    TextView emptySubmitted;

    /**
     * This title and the parent below are both hidden by showServiceNotFound.
     */
    @BindView(R.id.submitted_list_tittle)
    UICustomLinearLayout submittedListTitle;

    @BindView(R.id.submitted_list_parent)
    RelativeLayout submittedListParent;

    /**
     * Passed as the two mapping arrays of UploadQueueFormsAdapter; both are empty.
     */
    String[] uiBindFrom = {};
    int[] uiBindTo = {};

    /**
     * Created with a null cursor. onLoadFinished supplies the cursor, and onLoaderReset clears it.
     */
    private UploadQueueFormsAdapter mAdapter;

    private FormsUploadPresenter formsUploadPresenter;

    /**
     * Null until setUpSubmittedList first runs from onLoadFinished; each run replaces it with a
     * new adapter.
     */
    private SubmittedFormsAdapter submittedFormsAdapter;

    /**
     * @return a new instance of this fragment
     */
    public static FormsUploadFragment newInstance() {
        return new FormsUploadFragment();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        formsUploadPresenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter must exist before the status request on the next lines. That request is
        // made before the views are bound, and its reply goes to showSuccess, which tolerates the
        // submitted adapter not existing yet.
        formsUploadPresenter = new FormsUploadPresenter(this);
        View rootView = inflater.inflate(R.layout.fragment_forms_upload, container, false);
        formsUploadPresenter.getSubmittedFormStatusForAll();
        ButterKnife.bind(this, rootView);

        // Change animations are turned off only when the default animator is in use, so rows
        // redrawn in place by notifyDataSetChanged do not play one. Other animators are left as
        // they are.
        RecyclerView.ItemAnimator animator = submittedFormsList.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        submittedFormsList.setLayoutManager(manager);



        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View view, int position, final long id) {
                // The presenter returns the cursor for the pressed row. getColumnIndexOrThrow
                // throws IllegalArgumentException if the FormName column is absent.
                Cursor cursor = formsUploadPresenter.getCurrentCursor(parent, position);
                int docNameColumnIndex;

                docNameColumnIndex = cursor.getColumnIndexOrThrow("FormName");

                String name = cursor.getString(docNameColumnIndex);

                new MaterialDialog.Builder(getActivity())
                        .icon(Shared.setTintToForegroundColour(getActivity(), ContextCompat.getDrawable(getActivity(), R.drawable.ic_info_outline_black_24dp)))
                        .title(getResources().getString(R.string.lbl_confirm_delete))
                        .content(String.format(getResources().getString(R.string.lbl_delete_item_form_queue), name))
                        .positiveText(getResources().getString(R.string.yes))
                        .positiveColor(Shared.returnBrandColor(getContext()))
                        .negativeText(getResources().getString(R.string.no))
                        .negativeColor(Shared.returnBrandColor(getContext()))
                        .backgroundColor(Shared.returnBrandBackgroundColor(getActivity()))
                        .titleColor(Shared.returnBrandColor(getActivity()))
                        .contentColor(Shared.returnBrandForegroundColor(getActivity()))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The id here is the list row id, which is logged as formLiteID.
                                logger.debug(new LogEntry(null, null, null, null, "formLiteID: " + id).toString());
                                FormHelper helper = new FormHelper(getActivity());
                                // The presenter removes the queue entry and returns the form's
                                // URI. The helper then deletes the stored form and its contents
                                // by that URI.
                                Uri docGUID = formsUploadPresenter.deleteFormFromUploadQueue(id);
                                helper.deleteFormAndContents(docGUID);

                            }
                        }).show();
                return true;
            }
        }
        );

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When offline, only the no-internet toast is shown. When online, a Status of 1
                // shows the "in process" toast, and any other status submits the form.
                if (Utils.isOnline(getActivity()) == true) {
                    Cursor cursor = formsUploadPresenter.getCurrentCursor(parent, position);
                    int statusColumnIndex = cursor.getColumnIndexOrThrow("Status");
                    int status = cursor.getInt(statusColumnIndex);
                    if (status == 1) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.lbl_form_in_process), Toast.LENGTH_SHORT).show();
                    } else {
                        // stageSubmission stays false when there is no config or its
                        // stageFormSubmission is null. Otherwise it follows that value.
                        Config config = CastletonApplication.getInstance().getConfig();
                        boolean stageSubmission = false;
                        if (config != null) {
                            if (config.stageFormSubmission == null) {
                                stageSubmission = false;
                            } else {
                                stageSubmission = Boolean.valueOf(config.stageFormSubmission);
                            }
                        }
                        // Stages for this row id are read from the database and set on the helper
                        // before processForm runs with the same id.
                        FormHelper helper = new FormHelper(getActivity(), PrefsHelper.getAccessToken(), false, stageSubmission, "Upload form");
                        helper.setFormStages(helper.getStagesFromDB(id, false).formStages);
                        helper.processForm(id, null);
                    }
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
                }

            }


        });

        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts with a null cursor, so the queue is empty until the loader delivers data.
        mAdapter = new UploadQueueFormsAdapter(
                getActivity(), R.layout.forms_queue_row, null,
                uiBindFrom, uiBindTo);

        listView.setAdapter(mAdapter);

        // Uses this fragment's loader manager with id 1 and this fragment as callbacks.
        // onCreateLoader ignores the id.
        LoaderManager.getInstance(this).initLoader(1, null, this);
    }

    /**
     * Rebuilds the submitted list from the presenter's date categories. It toggles the empty text,
     * makes a new adapter, hides headers for empty sections and expands every section.
     */
    private void setUpSubmittedList() {

        List<SubmittedFormsDate> dates = formsUploadPresenter.makeSubmittedFormCatecories();

        if (dates.size() == 0) {
            emptySubmitted.setVisibility(View.VISIBLE);
            submittedFormsList.setVisibility(View.GONE);
        } else {
            emptySubmitted.setVisibility(View.GONE);
            submittedFormsList.setVisibility(View.VISIBLE);
        }

        // A new adapter is made on every call, so any collapsed sections are reset to expanded by
        // the call below.
        submittedFormsAdapter = new SubmittedFormsAdapter(getActivity(), dates, this);

        submittedFormsAdapter.shouldShowHeadersForEmptySections(false);
        submittedFormsList.setAdapter(submittedFormsAdapter);

        submittedFormsAdapter.expandAllSections();

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // This is called when a new Loader needs to be created.  Only one
        // Loader is used here, so the ID is ignored.
        return formsUploadPresenter.getCursorLoader();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Swap the new cursor in.  (The framework will take care of closing the
        // old cursor once we return.)
        mAdapter.swapCursor(data);

        // An empty cursor shows the emptyQueue text and hides the list; any row reverses this.
        if (data.getCount() == 0) {
            emptyQueue.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyQueue.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

        // The submitted list is rebuilt on every queue load, so a queue change also refreshes the
        // submitted categories.
        setUpSubmittedList();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // This is called when the last Cursor provided to onLoadFinished()
        // above is about to be closed.  We need to make sure we are no
        // longer using it.
        mAdapter.swapCursor(null);
    }

    /**
     * Called by SubmittedFormsAdapter when a submitted form's retry is pressed. The presenter
     * reprocesses the form.
     */
    @Override
    public void retryClicked(SubmittedForm form) {
        formsUploadPresenter.reprocessForm(form);
    }

    /**
     * Asks the presenter for this form's status history. The result arrives in
     * showSuccessStatuses.
     */
    @Override
    public void formClicked(SubmittedForm form) {
        formsUploadPresenter.getSubmittedFormHistory(form);
    }

    @Override
    public void showSuccess(ArrayList<SubmittedForm> forms) {
        // Only redraws. The adapter reads the submitted data itself; when the statuses arrive
        // before the queue loader has built it, the list built then already shows them.
        if (submittedFormsAdapter != null)
            submittedFormsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSuccessStatuses(SubmittedForm form, List<FormStatus> formStatuses) {
        // A null or empty history shows a "No History" toast instead of a dialog.
        if (formStatuses != null && formStatuses.size() > 0) {

            // Sorts the given list in place, newest first, because o2 is compared to o1. For
            // example, a 12:00 entry is placed before a 10:00 entry.
            Collections.sort(formStatuses, new Comparator<FormStatus>() {
                @Override
                public int compare(FormStatus o1, FormStatus o2) {
                    return Shared.convertStringToDateTime(o2.getHistoryDateTime(), Shared.formatter).compareTo(Shared.convertStringToDateTime(o1.getHistoryDateTime(), Shared.formatter));
                }
            });


            // A cancelable, untitled dialog with the brand background colour. It shows the form
            // name above the sorted history list.
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.forms_submitted_dialog);

            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Shared.returnBrandBackgroundColor(getContext())));

            UICustomTextView txtFormName = (UICustomTextView) dialog.findViewById(R.id.txt_form_name);
            UICustomListView formStatusHistoryList = (UICustomListView) dialog.findViewById(R.id.form_status_list);

            txtFormName.setText(form.getName());

            FormStatusHistoryAdapter adapter = new FormStatusHistoryAdapter(getActivity(), formStatuses);
            formStatusHistoryList.setAdapter(adapter);

            dialog.show();
        } else {
            Toast.makeText(getActivity(), "No History", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Redraws the submitted list after the presenter reports a single form's result.
     */
    @Override
    public void showSuccess(SubmittedForm form) {
        submittedFormsAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the whole submitted section, both its title and its list. The upload queue stays
     * visible.
     */
    @Override
    public void showServiceNotFound() {
        submittedListTitle.setVisibility(View.GONE);
        submittedListParent.setVisibility(View.GONE);
    }
}
