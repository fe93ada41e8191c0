/*
 * Shows the cases linked to a case and a search of cases not yet linked to it, and lets the user
 * link or unlink a case after a yes/no dialog. getCaseDetails requests the linked list and repeats
 * the saved search held in searchString. getUnlinkedCases and linkedCaseRequest build hashed SOAP
 * requests. updateCaseData maps GetUnlinkedCases and GetLinkedCases responses into model rows for
 * their lists. A null result for any method calls getCaseDetails again.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.cases;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseUnlinkedModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewLinkedCasesModel;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.cases.CaseLinkedAdapter;
import uk.co.pelteza.mobile.documobile.ui.adapters.cases.CaseUnlinkedAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class CaseViewLinkedCasesActivity extends BaseActivity implements Soap.CasesInterface {
    private CaseModel caseModelItem;
    private UICustomButton btn_search;
    private UICustomEditText txt_search;
    private UICustomListView list_unlinked_cases, list_linked_cases;
    /**
     * searchString starts empty, so no unlinked search runs until the search button sets it. After
     * that, each refresh repeats it.
     */
    private String accessToken, searchString = "";
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_linked_cases);
        mContext = this;
        // Every request and the title read COMMUNICATION_ID from this object, so the "case" extra
        // must be present.
        caseModelItem = (CaseModel) getIntent().getSerializableExtra("case");
        accessToken = PrefsHelper.getAccessToken();
        list_unlinked_cases = (UICustomListView) findViewById(R.id.list_unlinked_cases);
        list_linked_cases = (UICustomListView) findViewById(R.id.list_linked_cases);
        txt_search = (UICustomEditText) findViewById(R.id.txt_search);
        btn_search = (UICustomButton) findViewById(R.id.btn_search);

        if (toolbar != null) {
            actionBar.setTitle(getResources().getString(R.string.lbl_view_linked_cases) + " - #" + caseModelItem.COMMUNICATION_ID + " | " + caseModelItem.CALL_TYPE);
        }

        // Call case detail function
        getCaseDetails();

        list_unlinked_cases.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                CaseUnlinkedModel item = (CaseUnlinkedModel) a.getItemAtPosition(position);
                // Unlinked rows carry the other case's id in COMMUNICATION_ID, while linked rows
                // below use CaseId. Either one becomes caseLinkID, which is shown in the dialog
                // and sent as linkedCaseId.
                showLinkConfirmation(caseModelItem.COMMUNICATION_ID, item.COMMUNICATION_ID, "AddLinkedCase");
            }
        });

        list_linked_cases.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                CaseViewLinkedCasesModel item = (CaseViewLinkedCasesModel) a.getItemAtPosition(position);
                showLinkConfirmation(caseModelItem.COMMUNICATION_ID, item.CaseId, "RemoveLinkedCase");
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The term is stored before the empty check. A press with empty text therefore
                // also clears the saved search, and later refreshes stop repeating the previous
                // one.
                searchString = txt_search.getText().toString();
                if (searchString.isEmpty()) {
                    Toast.makeText(getBaseContext(), CaseViewLinkedCasesActivity.this.getResources().getString(R.string.msg_enter_search_term), Toast.LENGTH_SHORT).show();
                } else {
                    list_unlinked_cases.setAdapter(null);
                    getUnlinkedCases(searchString);
                }
            }
        });
    }

    /**
     * caseLinkID fills the format string of the link or unlink message, and any other method
     * leaves the text empty. All three parameters are final because the yes callback captures them
     * and runs only when the user answers.
     */
    private void showLinkConfirmation(final String caseID, final String caseLinkID, final String method) {
        String strMsg = "";
        if (method.equals("AddLinkedCase")) {
            strMsg = String.format(getResources().getString(R.string.msg_link_case), caseLinkID);
        } else if (method.equals("RemoveLinkedCase")) {
            strMsg = String.format(getResources().getString(R.string.msg_unlink_case), caseLinkID);
        }

        MaterialDialog.Builder dialog = Shared.getDialog(this, strMsg, getResources().getString(R.string.msg_notification));

        dialog.positiveText(getResources().getString(R.string.yes))
                .negativeText(getResources().getString(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    linkedCaseRequest(caseID, caseLinkID, method);
                }
        });
    
        MaterialDialog md = dialog.show();
        Shared.setDialogButtonPadding(md);
    }

    // Call soap service to link or remove case from case
    private void linkedCaseRequest(String caseID, String caseLinkID, String method) {
        String strHash = "";

        Date dateItem = new Date();

        try {
            // The hash covers the device id, the time in format 2, this case's id, the other
            // case's id and the access token. The same dateItem gives the dateTime property, so
            // both values describe one instant. A hashing failure is only printed, and the request
            // still goes out.
            strHash = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()),
                    Utils.getDateTime(dateItem, 2), caseID, caseLinkID, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SoapObject request = new SoapObject("", method);
        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(dateItem, 0));
        request.addProperty("accessTokenHash", strHash);
        request.addProperty("caseId", caseID);
        request.addProperty("linkedCaseId", caseLinkID);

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

    // Options Menu Event Handling
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Refresh Data
            case 1:
                if (caseModelItem != null) {
                    // Refresh requests the linked list again and repeats the saved search if there
                    // is one.
                    getCaseDetails();
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    // Get cases for case detail page
    private void getCaseDetails() {
        // The linked list is cleared before each request. An empty GetLinkedCases result sets no
        // adapter, so the list stays blank.
        list_linked_cases.setAdapter(null);
        Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetLinkedCases");

        // Re-run the last search, if any
        if (!searchString.isEmpty()) {
            list_unlinked_cases.setAdapter(null);
            getUnlinkedCases(searchString);
        }
    }

    // Get unlinked cases matching the search term
    private void getUnlinkedCases(String search) {
        String strHash = "";

        Date dateItem = new Date();
        // Unlike linkedCaseRequest, the whole request sits inside the try. If hashing throws,
        // nothing is sent, and the unlinked list that the caller cleared stays empty. The search
        // term takes the place of the linked case id in the hash.
        try {
            strHash = Utils.getHash(Utils.getUniquePsuedoID(this),
                    Utils.getDateTime(dateItem, 2), caseModelItem.COMMUNICATION_ID, search, accessToken);

            SoapObject request = new SoapObject("", "GetUnlinkedCases");
            request.addProperty("imei", Utils.getUniquePsuedoID(this));
            request.addProperty("dateTime", Utils.getDateTime(dateItem, 0));
            request.addProperty("accessTokenHash", strHash);
            request.addProperty("caseId", caseModelItem.COMMUNICATION_ID);
            request.addProperty("searchTerm", search);

            Soap t = new Soap(this, request, "GetUnlinkedCases", null);
            t.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Set soap data and error
    @Override
    public void updateCaseData(SoapObject result, String method, String propertyFlag) {
        if (result != null) {
            if (method.equals("GetUnlinkedCases")) {
                ArrayList<CaseUnlinkedModel> list = new ArrayList<>();
                CaseUnlinkedModel item;
                SoapObject dataResponse;

                // Each child of the result must be a SoapObject. Every public field of the model
                // is set from the child property with that field's name, so the fields must accept
                // a String. anyType{} and a missing property both give "".
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    dataResponse = (SoapObject) result.getProperty(i);
                    item = new CaseUnlinkedModel();

                    for (Field f : item.getClass().getFields()) {
                        try {
                            String val = dataResponse.getPropertySafelyAsString(f.getName(), "");
                            if (val.equals("anyType{}")) {
                                val = "";
                            }
                            f.set(item, val);
                        } catch (IllegalAccessException e) {
                            // An inaccessible field keeps its default value, and the other fields
                            // are still filled.
                            e.printStackTrace();
                        }
                    }

                    list.add(item);
                }

                // An empty result sets no adapter. The search button clears the list before
                // searching, so after an empty result the list stays empty.
                if (list.size() > 0) {
                    list_unlinked_cases.setAdapter(new CaseUnlinkedAdapter(getBaseContext(), list));
                }
            } else if (method.equals("GetLinkedCases")) {
                // This uses the same field-by-name mapping into CaseViewLinkedCasesModel, whose
                // CaseId later feeds the unlink dialog.
                ArrayList<CaseViewLinkedCasesModel> list = new ArrayList<>();
                CaseViewLinkedCasesModel item;
                SoapObject dataResponse;

                for (int i = 0; i < result.getPropertyCount(); i++) {
                    dataResponse = (SoapObject) result.getProperty(i);
                    item = new CaseViewLinkedCasesModel();

                    for (Field f : item.getClass().getFields()) {
                        try {
                            String val = dataResponse.getPropertySafelyAsString(f.getName(), "");
                            if (val.equals("anyType{}")) {
                                val = "";
                            }
                            f.set(item, val);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    list.add(item);
                }

                if (list.size() > 0) {
                    list_linked_cases.setAdapter(new CaseLinkedAdapter(getBaseContext(), list));
                }
            }
        } else {
            // Any null result, including one from AddLinkedCase or RemoveLinkedCase, reloads the
            // linked list and repeats the saved search. A non-null result for those two methods
            // matches neither branch above and changes nothing.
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
