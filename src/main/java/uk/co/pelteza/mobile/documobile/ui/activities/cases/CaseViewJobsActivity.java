/*
 * Lists the jobs available to a case and the jobs already linked to it, and lets the user link or
 * unlink a job from either list. The case arrives in the serialized "case" intent extra.
 * getCaseDetails clears both lists and requests each method in REQUEST, and updateCaseData turns
 * each response into CaseJobModel rows for the list its method names. Tapping a row opens a yes/no
 * dialog whose yes button calls jobRequest with AddLinkedJob or RemoveLinkedJob.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.cases;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseJobModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.cases.CaseJobAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class CaseViewJobsActivity extends BaseActivity implements Soap.CasesInterface {
    /**
     * updateCaseData compares the method of each response with these same two strings to pick a
     * list, so a change here must be matched there.
     */
    public static final String[] REQUEST = {"GetAvailableJobs", "GetLinkedJobs"};
    private CaseModel caseModelItem;
    private UICustomListView list_availabe_jobs, list_linked_jobs;
    private String accessToken;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_jobs);
        mContext = this;
        // Every request and the title read COMMUNICATION_ID from this object, so the activity
        // needs the "case" extra to be present.
        this.caseModelItem = (CaseModel) getIntent().getSerializableExtra("case");
        accessToken = PrefsHelper.getAccessToken();
        list_availabe_jobs = (UICustomListView) findViewById(R.id.list_availabe_jobs);
        list_linked_jobs = (UICustomListView) findViewById(R.id.list_linked_jobs);

        getCaseDetails();

        if (toolbar != null) {
            // toolbar and actionBar come from BaseActivity; the title is the view-jobs label, then
            // " - #" with the case id, then " | " with the call type.
            actionBar.setTitle(getResources().getString(R.string.lbl_view_jobs) + " - #" + caseModelItem.COMMUNICATION_ID + " | " + caseModelItem.CALL_TYPE);
        }

        list_availabe_jobs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                CaseJobModel item = (CaseJobModel) a.getItemAtPosition(position);
                // Available rows can only be linked and linked rows only removed; the string
                // chosen here also becomes the SOAP operation name in jobRequest.
                showLinkConfirmation(item.JOBNO, "AddLinkedJob");
            }
        });

        list_linked_jobs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                CaseJobModel item = (CaseJobModel) a.getItemAtPosition(position);
                showLinkConfirmation(item.JOBNO, "RemoveLinkedJob");
            }
        });
    }

    /**
     * The job number fills the format string of the link or remove message, and any other method
     * leaves the text empty. The parameters are final because the yes callback captures them and
     * runs only when the user answers.
     */
    private void showLinkConfirmation(final String jobNo, final String method) {
        String strMsg = "";
        if (method.equals("AddLinkedJob")) {
            strMsg = String.format(getResources().getString(R.string.msg_linked_job), jobNo);
        } else if (method.equals("RemoveLinkedJob")) {
            strMsg = String.format(getResources().getString(R.string.msg_remove_job), jobNo);
        }

        MaterialDialog.Builder dialog = Shared.getDialog(this, strMsg, getResources().getString(R.string.msg_notification));

        dialog.positiveText(getResources().getString(R.string.yes))
                .negativeText(getResources().getString(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    jobRequest(jobNo, method);
                }
        });

        MaterialDialog md = dialog.show();
        Shared.setDialogButtonPadding(md);
    }

    // Call Jobs Async Web Service for specific method to link or unlink a job
    private void jobRequest(String jobNo, String method) {
        String strHash = "";

        Date dateItem = new Date();

        try {
            // The hash covers the device id, the time in format 2, the case id, the job number and
            // the access token. The same dateItem supplies the dateTime property, so the hashed
            // time and the sent time share one instant. If hashing throws, the exception is only
            // printed and the request still goes out.
            strHash = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()),
                    Utils.getDateTime(dateItem, 2), caseModelItem.COMMUNICATION_ID, jobNo, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SoapObject request = new SoapObject("", method);
        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(dateItem, 0));
        request.addProperty("accessTokenHash", strHash);
        request.addProperty("caseId", caseModelItem.COMMUNICATION_ID);
        request.addProperty("jobNo", jobNo);

        Soap t = new Soap(this, request, method, null);
        t.execute();
    }

    // Create Options Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the refresh action that onOptionsItemSelected matches.
        MenuItem item = menu.add(Menu.NONE, 1, 1, getResources().getString(R.string.lbl_refresh));
        item.setIcon(R.drawable.ic_refresh);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    // Get available and linked jobs
    private void getCaseDetails() {
        for (String method : REQUEST) {
            // Both lists are cleared before the requests go out. A response with no rows sets no
            // adapter, so its list then stays blank.
            list_availabe_jobs.setAdapter(null);
            list_linked_jobs.setAdapter(null);
            Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, method);
        }
    }

    // Options Menu Event Handling
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Refresh Data
            case 1:
                if (caseModelItem != null) {
                    getCaseDetails();
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    // Set soap data and error
    @Override
    public void updateCaseData(SoapObject result, String method, String propertyFlag) {
        if (result != null) {
            ArrayList<CaseJobModel> list = new ArrayList<>();
            CaseJobModel item;
            SoapObject dataResponse;

            // Each child of the result is one job and must be a SoapObject. Every public
            // CaseJobModel field is set from the child property with the same name, so the fields
            // must accept a String. For example, a JOBNO of anyType{} or a missing JOBNO both give
            // JOBNO = "".
            for (int i = 0; i < result.getPropertyCount(); i++) {
                dataResponse = (SoapObject) result.getProperty(i);
                item = new CaseJobModel();

                for (Field f : item.getClass().getFields()) {
                    try {
                        String val = dataResponse.getPropertySafelyAsString(f.getName(), "");
                        if (val.equals("anyType{}")) {
                            val = "";
                        }
                        f.set(item, val);
                    } catch (IllegalAccessException e) {
                        // An inaccessible field keeps its default value, and the remaining fields
                        // are still filled.
                        e.printStackTrace();
                    }
                }

                list.add(item);
            }

            if (list.size() > 0) {
                // Only the two list methods pick an adapter. A non-null result for any other
                // method is parsed, then shown nowhere, and triggers no reload.
                if (method.equals("GetAvailableJobs")) {
                    list_availabe_jobs.setAdapter(new CaseJobAdapter(getBaseContext(), list));
                } else if (method.equals("GetLinkedJobs")) {
                    list_linked_jobs.setAdapter(new CaseJobAdapter(getBaseContext(), list));
                }
            }
        } else if (!method.equals("GetAvailableJobs") && !method.equals("GetLinkedJobs")) {
            // A null result from a link or unlink request re-issues both list requests, which clears both lists again.
            getCaseDetails();
        }
    }

    /**
     * Left empty to satisfy Soap.CasesInterface, so any case list delivered here is ignored.
     */
    @Override
    public void updateCases(ArrayList<CaseModel> data) {
    }
}
