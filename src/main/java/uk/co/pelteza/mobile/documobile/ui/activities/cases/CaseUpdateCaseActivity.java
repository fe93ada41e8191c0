/*
 * Lets the user change a case's category, sub-category, priority and assignee, then sends the
 * change to a SOAP service. onCreate reads the case and its current IDs from the intent, starts
 * the category, priority and GetUsers requests, and wires the update button. Each reply arrives in
 * updateCaseData, keyed by request name, which builds value-sorted label arrays with matching ID
 * lists, fills the matching spinner and preselects the current entry. Choosing a category requests
 * its sub-categories. The button maps the selected spinner positions back to IDs through those
 * lists and sends UpdateCase, whose reply shows a dialog that closes the screen.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.cases;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;

public class CaseUpdateCaseActivity extends BaseActivity implements Soap.CasesInterface {


    private UICustomButton btn_update;
    private Spinner spn_category, spn_sub_category, spn_priority, spn_assigned_to;
    /**
     * Each adapter and its ID list are built from the same sorted reply, so spinner position i
     * shows the label whose ID is at index i of the matching list.
     */
    private ArrayAdapter<String> adpCategory, adpSubCategory, adpPriority, adpAssignedTo;
    /**
     * The current category, sub-category and priority IDs arrive as strings and are only used for
     * preselection; each must parse with Integer.valueOf when its reply is handled. username is
     * compared with user labels, not IDs.
     */
    private String accessToken, catID, subCatID, priID, username;
    /**
     * Each list stays null until its reply arrives and is replaced on every later reply of the
     * same kind.
     */
    private List<Integer> categoryIds, subCategoryIds, priorityIds, assignedIds;
    private CaseModel caseModelItem;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_update_case);

        mContext = this;

        // Get access to the case model item
        caseModelItem = (CaseModel) getIntent().getSerializableExtra("case");

        // Get current access token
        accessToken = PrefsHelper.getAccessToken();
        catID = getIntent().getStringExtra("categoryID");
        subCatID = getIntent().getStringExtra("subCategoryID");
        priID = getIntent().getStringExtra("priorityID");
        username = getIntent().getStringExtra("username");

        // Case icon for the contact method
        ImageView img_case_icon = (ImageView) findViewById(R.id.img_case_icon);
        if (caseModelItem != null) {
            img_case_icon.setImageResource(Shared.returnCaseResourceImage(caseModelItem.CONTACT_METHOD_DESC));
        }

        // Layout references
        spn_category = (Spinner) findViewById(R.id.spn_category);
        spn_sub_category = (Spinner) findViewById(R.id.spn_sub_category);
        spn_priority = (Spinner) findViewById(R.id.spn_priority);
        spn_assigned_to = (Spinner) findViewById(R.id.spn_assigned_to);
        btn_update = (UICustomButton) findViewById(R.id.btn_update);

        // If we have a case item specified
        if(caseModelItem != null) {
            // Attempt to retrieve case details from the server
            getCaseDetails("GetCaseCategories");
            getCaseDetails("GetCasePriorities");
            Shared.getStandardRequest(this, accessToken, "GetUsers");

            // Set the action bar title
            if(toolbar != null) {
                actionBar.setTitle("Case Update Case - #" + caseModelItem.COMMUNICATION_ID + " | " + caseModelItem.CALL_TYPE);
            }
        }

        // Attempt to update the case
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any list that is still null or empty sends 0 for its ID. For example, with
                // categories loaded as [3, 7] and position 1 selected, _catID becomes 7.
                int _catID = 0;
                int _subCatID = 0;
                int _priID = 0;
                int _assignedID = 0;

                // The sub-category is only read once categories exist, because sub-categories are
                // requested from the category spinner's listener.
                if (categoryIds != null) {
                    _catID = categoryIds.size() > 0 ? categoryIds.get(spn_category.getSelectedItemPosition()) : 0;
                    _subCatID = (subCategoryIds != null && subCategoryIds.size() > 0) ? subCategoryIds.get(spn_sub_category.getSelectedItemPosition()) : 0;
                }

                _priID = (priorityIds != null && priorityIds.size() > 0) ? priorityIds.get(spn_priority.getSelectedItemPosition()) : 0;
                _assignedID = (assignedIds != null && assignedIds.size() > 0) ? assignedIds.get(spn_assigned_to.getSelectedItemPosition()) : 0;

                updateCase(_catID, _subCatID, _priID, _assignedID);


            }
        });

    }

    /**
     * A method to retrieve details of a specified case from the server.
     * @param requestCalled, the name of the method in which to make the call
     */
    private void getCaseDetails(String requestCalled) {

        // One Date feeds both the hash (format 2) and the dateTime property (format 0), so both
        // describe the same moment.
        Date date = new Date();
        String hash = "";

        try {
            // If hashing throws, the stack trace is printed and the request is still sent with the
            // hash left empty.
            hash = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(date, 2), caseModelItem.COMMUNICATION_TYPE_ID, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request name is both the SOAP method and the key passed to Soap; it comes back as
        // requestCalled in updateCaseData, which uses it to pick the spinner to fill.
        SoapObject request = new SoapObject("", requestCalled);
        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", hash);
        request.addProperty("caseTypeId", caseModelItem.COMMUNICATION_TYPE_ID);
        new Soap(this, request, requestCalled, null).execute();

    }

    /**
     * Fetches the sub-categories of one category. The hash covers the parent category ID in place
     * of the case type ID used by getCaseDetails.
     */
    private void getCaseSubCategoryDetails(long id) {

        Date date = new Date();
        String hash = "";

        try {
            hash = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(date, 2), id + "", accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SoapObject request = new SoapObject("", "GetCaseSubCategories");
        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", hash);
        request.addProperty("parentCategoryId", id);
        new Soap(this, request, "GetCaseSubCategories", null).execute();

    }


    /**
     * Sends the chosen IDs for the case. The hash covers the case ID and the four IDs in the same
     * order as the request properties; each Integer becomes text by concatenation, so 7 hashes as
     * "7".
     */
    private void updateCase(Integer catID, Integer subCatID, Integer priID, Integer assignedUserID) {

        Date date = new Date();
        String hash = "";

        try {
            hash = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(date, 2), caseModelItem.COMMUNICATION_ID, catID + "", subCatID + "", priID + "", assignedUserID + "", accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SoapObject request = new SoapObject("", "UpdateCase");
        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", hash);
        request.addProperty("caseId", caseModelItem.COMMUNICATION_ID);
        request.addProperty("categoryId", catID);
        request.addProperty("subCategoryId", subCatID);
        request.addProperty("priorityId", priID);
        request.addProperty("assignedTo", assignedUserID);
        new Soap(this, request, "UpdateCase", null).execute();

    }


    @Override
    public void updateCases(ArrayList<CaseModel> cases) {
    }

    @Override
    public void updateCaseData(final SoapObject result, String requestCalled, String LoggedInusername) {
        ArrayList<MetaDataInfo> metaDataExplorersList = new ArrayList<>();


        if (requestCalled.equals("UpdateCase")) {
            // Any UpdateCase reply that reaches this method shows the dialog, and pressing its
            // positive button finishes the activity.
            MaterialDialog.Builder dialog = Shared.getDialog(mContext, getResources().getString(R.string.msg_case_updated), getResources().getString(R.string.msg_notification));
            dialog.positiveText(getResources().getString(R.string.okay)).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    CaseUpdateCaseActivity.this.finish();
                }
            });

            Shared.setDialogButtonPadding(dialog.show());
        } else {


            // Each property is read as a SoapObject whose Key holds a numeric ID and whose Value
            // holds the label. For example, Key "12" with Value "anyType{}" is kept and shown as
            // "Unassigned".
            for (int i = 0; i < result.getPropertyCount(); i++) {
                SoapObject soapMetaDataObject = (SoapObject) result.getProperty(i);

                // Skip entries with an empty value; "anyType{}" values are shown as "Unassigned"
                if (!soapMetaDataObject.getPropertySafelyAsString("Value").isEmpty()) {
                    MetaDataInfo mdi = new MetaDataInfo(soapMetaDataObject.getPropertySafelyAsString("Key"), soapMetaDataObject.getPropertySafelyAsString("Value"));
                    mdi.value = mdi.value.replace("anyType{}", "Unassigned");
                    metaDataExplorersList.add(mdi);
                }

            }

            // Sized after filtering, so the array has exactly one slot per kept entry.
            String[] strArrayAssigned = new String[metaDataExplorersList.size()];

            // Sort the array list
            Collections.sort(metaDataExplorersList, new Comparator<MetaDataInfo>() {
                @Override
                public int compare(MetaDataInfo lhs, MetaDataInfo rhs) {
                    return lhs.value.compareTo(rhs.value);
                }
            });

            for (int i = 0; i < metaDataExplorersList.size(); i++) {
                MetaDataInfo metaDataInfo = metaDataExplorersList.get(i);
                strArrayAssigned[i] = metaDataInfo.value;
            }

            switch (requestCalled) {
                case "GetCaseCategories":
                    categoryIds = new ArrayList<>();

                    for (int i = 0; i < metaDataExplorersList.size(); i++) {
                        MetaDataInfo info = metaDataExplorersList.get(i);
                        // A Key that is not a whole number makes Integer.valueOf throw here.
                        categoryIds.add(i, Integer.valueOf(info.title));
                    }
                    adpCategory = new ArrayAdapter<>(this, R.layout.spinner_item, strArrayAssigned);
                    adpCategory.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    spn_category.setAdapter(adpCategory);

                    // Selects the entry whose ID equals the case's current category; if none
                    // matches, the spinner keeps its first entry.
                    for (int i = 0; i < categoryIds.size(); i++) {
                        if (categoryIds.get(i).equals(Integer.valueOf(catID))) {
                            spn_category.setSelection(i);
                            break;
                        }
                    }

                    // The listener is attached after the adapter and selection are set. Each
                    // selection it reports, including the spinner's initial one, requests
                    // sub-categories for that category.
                    spn_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The Integer ID widens to long for the request.
                            getCaseSubCategoryDetails(categoryIds.get(position));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    // With no categories both spinners are disabled, since a sub-category can only
                    // be chosen under a category.
                    if (categoryIds.size() == 0) {
                        spn_category.setEnabled(false);
                        spn_sub_category.setEnabled(false);
                    } else {
                        spn_category.setEnabled(true);
                        spn_sub_category.setEnabled(true);
                    }

                    break;
                case "GetCaseSubCategories":
                    subCategoryIds = new ArrayList<>();

                    for (int i = 0; i < metaDataExplorersList.size(); i++) {
                        MetaDataInfo info = metaDataExplorersList.get(i);
                        subCategoryIds.add(i, Integer.valueOf(info.title));
                    }
                    adpSubCategory = new ArrayAdapter<>(this, R.layout.spinner_item, strArrayAssigned);
                    adpSubCategory.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    spn_sub_category.setAdapter(adpSubCategory);

                    // Preselection uses the sub-category ID from the intent even after the user
                    // picks another category; if that ID is absent from the new list, the first
                    // entry stays selected.
                    for (int i = 0; i < subCategoryIds.size(); i++) {
                        if (subCategoryIds.get(i).equals(Integer.valueOf(subCatID))) {
                            spn_sub_category.setSelection(i);
                            break;
                        }
                    }

                    // The sub-category spinner is enabled only when the selected category has
                    // sub-categories.
                    if (subCategoryIds.size() == 0) {
                        spn_sub_category.setEnabled(false);
                    } else {
                        spn_sub_category.setEnabled(true);
                    }

                    break;
                case "GetCasePriorities":
                    priorityIds = new ArrayList<>();

                    for (int i = 0; i < metaDataExplorersList.size(); i++) {
                        MetaDataInfo info = metaDataExplorersList.get(i);
                        priorityIds.add(i, Integer.valueOf(info.title));
                    }
                    // Priorities are requested once from onCreate, independent of the category
                    // chosen.
                    adpPriority = new ArrayAdapter<>(this, R.layout.spinner_item, strArrayAssigned);
                    adpPriority.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    spn_priority.setAdapter(adpPriority);

                    for (int i = 0; i < priorityIds.size(); i++) {
                        if (priorityIds.get(i).equals(Integer.valueOf(priID))) {
                            spn_priority.setSelection(i);
                            break;
                        }
                    }

                    // The priority spinner is disabled when the list is empty and is not
                    // re-enabled here.
                    if (priorityIds.size() == 0) {
                        spn_priority.setEnabled(false);
                    }

                    break;
                case "GetUsers":
                    assignedIds = new ArrayList<>();
                    for (int i = 0; i < metaDataExplorersList.size(); i++) {
                        MetaDataInfo info = metaDataExplorersList.get(i);
                        assignedIds.add(i, Integer.valueOf(info.title));
                    }
                    adpAssignedTo = new ArrayAdapter<>(this, R.layout.spinner_item, strArrayAssigned);
                    adpAssignedTo.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    spn_assigned_to.setAdapter(adpAssignedTo);

                    // Users are matched by label against the username from the intent, not by ID.
                    // There is no break, so if several labels match, the last one stays selected.
                    for (int i = 0; i < strArrayAssigned.length; i++) {
                        if (strArrayAssigned[i].equals(username)) {
                            spn_assigned_to.setSelection(i);
                        }
                    }

                    // An empty user list disables the spinner, and the button then sends 0 as the
                    // assignee.
                    if (assignedIds.size() == 0) {
                        spn_assigned_to.setEnabled(false);
                    }

                    break;
            }
        }

    }
}
