/*
 * Shows the actions recorded against one case taken from the intent, and lets the user add an
 * action, add an action plan or update an existing action through dialog fragments nested in the
 * activity. The requests built here are ksoap2 SoapObjects sent through Soap, each carrying a
 * device id, a timestamp and a hash of the request values and access token. updateCaseData handles
 * the replies by request method name: it confirms writes, rebuilds the list, or fills spinners in
 * the open dialog, which it finds by fragment tag. The add and update dialogs ask the activity for
 * their lookup lists through getData, and defaultAssignedUser decides which dialog a GetUsers
 * reply fills. The date-time picker writes its result into the update dialog, also found by tag.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.cases;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewActionModel;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.cases.CaseViewActionAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Holds the case and access token that the requests need, and acts as the host that the nested
 * dialogs cast getActivity() to, so those dialogs must be shown from this activity.
 */
public class CaseViewActionsActivity extends BaseActivity implements Soap.CasesInterface {

    /**
     * Shows the case's actions; its adapter is replaced only when a GetCaseActions reply has at
     * least one row.
     */
    private UICustomListView case_view_list;

    /**
     * Case from the intent extra "case"; COMMUNICATION_ID identifies it in the action, plan and
     * list requests, and COMMUNICATION_TYPE_ID narrows the action type and plan lookups.
     */
    private CaseModel caseModelItem;

    /**
     * Read once in onCreate and hashed into each request's accessTokenHash; the add-plan dialog
     * reads it straight from the activity.
     */
    private String accessToken;

    /**
     * The activity itself, used to get the brand colour for the positive button of the add choice
     * dialog.
     */
    private Context mContext;

    /**
     * False hides the add menu item and turns row taps into a closed-case message; a missing extra
     * counts as true.
     */
    private boolean enableUpdateCase;

    private String defaultAssignedUser = null;

    /**
     * Reads the case and the update flag from the intent and wires the list. When a case is
     * present, it asks for that case's actions straight away, so the list fills without a refresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.case_view_sources);

        mContext = this;

        caseModelItem = (CaseModel) getIntent().getSerializableExtra("case");

        enableUpdateCase = getIntent().getBooleanExtra("enableUpdateCase", true);

        accessToken = PrefsHelper.getAccessToken();

        case_view_list = (UICustomListView) findViewById(R.id.case_view_list);

        case_view_list.setOnItemClickListener(new CaseViewActionsActivity.ItemClickListener());

        if (caseModelItem != null) {

            Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetCaseActions");

            // toolbar and actionBar are inherited; for case 42 with call type Repair the title
            // reads "Case Actions - #42 | Repair".
            if (toolbar != null)
                actionBar.setTitle("Case Actions - #" + caseModelItem.COMMUNICATION_ID + " | " + caseModelItem.CALL_TYPE);
        }
    }

    /**
     * Adds two always-visible items whose ids, 1 for refresh and 2 for add, are the values
     * onOptionsItemSelected switches on.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuItem refreshItem = menu.add(Menu.NONE, 1, 1, getResources().getString(R.string.lbl_refresh));
        refreshItem.setIcon(R.drawable.ic_refresh);
        refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem addItem = menu.add(Menu.NONE, 2, 2, getResources().getString(R.string.lbl_add));
        addItem.setIcon(R.drawable.ic_add);
        addItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // A case that may not be updated keeps refresh but loses add.
        if(!enableUpdateCase){

            addItem.setVisible(false);
        }

        return true;
    }

    /**
     * Id 1 repeats the GetCaseActions request from onCreate. Id 2 asks whether to add a single
     * action (positive) or an action plan (negative) and opens the matching dialog fragment; other
     * ids go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case 1:

                Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetCaseActions");

                return true;

            case 2:

                MaterialDialog.Builder builder = Shared.getDialog(this, getResources().getString(R.string.msg_which_action), getResources().getString(R.string.msg_notification));

                builder.positiveText(getResources().getString(R.string.lbl_action))
                        .positiveColor(Shared.returnBrandColor(mContext))
                        .negativeText(getResources().getString(R.string.lbl_action_plan))

                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                                DialogFragment newFragment = DialogAddAction.newInstance();
                                // The tag is how updateCaseData later finds this dialog to fill
                                // its spinners, so it must stay dialogAddAction.
                                newFragment.show(getFragmentManager(), "dialogAddAction");
                                // Not cancellable, so back press or an outside touch does not
                                // close it; only its own buttons dismiss it.
                                newFragment.setCancelable(false);
                            }

                        }).onNegative(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        DialogFragment newFragment = DialogAddActionPlan.newInstance();
                        // updateCaseData looks up dialogAddActionPlan when a GetActionPlans reply
                        // is handled.
                        newFragment.show(getFragmentManager(), "dialogAddActionPlan");
                        newFragment.setCancelable(false);
                    }
                });

                MaterialDialog dialog = builder.show();

                Shared.setDialogButtonPadding(dialog);

                return true;
        }

        return super.onOptionsItemSelected(item);


    }

    /**
     * Opens the update dialog for the tapped row when updates are allowed; otherwise it only shows
     * the closed-case message.
     */
    private class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

            if(enableUpdateCase) {

                // The adapter item at the tapped position is the CaseViewActionModel built from
                // the GetCaseActions reply.
                CaseViewActionModel caseViewActionModel = (CaseViewActionModel) parent.getItemAtPosition(position);

                DialogFragment newFragment = DialogUpdateAction.newInstance(caseViewActionModel);
                // Both updateCaseData, for GetUsers replies, and the date-time picker look this
                // dialog up by the tag dialogUpdateAction.
                newFragment.show(getFragmentManager(), "dialogUpdateAction");
                newFragment.setCancelable(false);
            }
            else{

                Toast.makeText(getBaseContext(), getResources().getString(R.string.msg_case_has_closed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends CreateCaseAction for the shown case. The ids are the ones picked in the add dialog, or
     * 0 when none were loaded; stage and notes are the raw text of the dialog's fields.
     */
    private void createCaseAction(int actionDescription, int assignedTo, String stage, String notes){

        Soap soap;
        String token = "";

        // One Date feeds both the hashed time and the sent dateTime, so they name the same
        // instant, each in the format chosen by getDateTime's second argument.
        Date date = new Date();

        try{

            // The hash takes device id, time, case id, both ids as text, stage, notes and token in
            // this order; changing which values go in, or their order, changes the resulting hash.
            token = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(date, 2), caseModelItem.COMMUNICATION_ID, actionDescription + "", assignedTo +"", stage, notes, accessToken);

        } catch (Exception e) {

            e.printStackTrace();
        }

        SoapObject request = new SoapObject("", "CreateCaseAction");

        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", token);
        request.addProperty("caseId", caseModelItem.COMMUNICATION_ID);
        request.addProperty("actionDescriptionId", actionDescription);
        request.addProperty("assignedTo",  assignedTo);
        request.addProperty("stage",  stage);
        request.addProperty("notes",  notes);

        // updateCaseData has a CreateCaseAction branch that shows the created message and reloads
        // the list when OK is pressed.
        soap = new Soap(CaseViewActionsActivity.this, request, "CreateCaseAction", null);
        soap.execute();

    }

    /**
     * Sends UpdateCaseAction for one action. completedDate is the update dialog's field text,
     * empty if cleared, and stage is the action's existing stage, which the dialog does not edit.
     */
    private void updateCaseAction(String actionId, int assignedTo, String completedDate, String stage){

        Soap soap;
        String token = "";

        Date date = new Date();

        try{

            // Same value order as the request properties below, from actionId to stage, with the
            // token last.
            token = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(date, 2), actionId + "", assignedTo + "", completedDate, stage, accessToken);

        } catch (Exception e) {

            e.printStackTrace();
        }

        SoapObject request = new SoapObject("", "UpdateCaseAction");

        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", token);
        request.addProperty("actionId", actionId);
        request.addProperty("assignedTo", assignedTo);
        request.addProperty("completedDate", completedDate);
        request.addProperty("stage", stage);

        soap = new Soap(CaseViewActionsActivity.this, request, "UpdateCaseAction", null);
        soap.execute();

    }

    /**
     * Requests a lookup list by method name. GetCaseActionTypes and GetActionPlans are scoped to
     * the case type, which then joins both the hash and the request; any other name, such as
     * GetUsers, hashes only device id, time and token.
     */
    private void getData(String request_method){

        Soap soap;
        String token = "";

        Date date = new Date();

        try{

            if (request_method.equals("GetCaseActionTypes") || request_method.equals("GetActionPlans")) {
                token = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(date, 2), caseModelItem.COMMUNICATION_TYPE_ID, accessToken);
            }
            else {
                token = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(date, 2), accessToken);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        SoapObject request = new SoapObject("", request_method);

        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", token);

        //these requests are filtered by the case type
        if (request_method.equals("GetCaseActionTypes") || request_method.equals("GetActionPlans")) {
            request.addProperty("caseTypeId",  caseModelItem.COMMUNICATION_TYPE_ID);
        }
        // updateCaseData sends the reply to whichever add or update dialog its routing picks.
        soap = new Soap(CaseViewActionsActivity.this, request, request_method, null);
        soap.execute();
    }


    /**
     * Part of Soap.CasesInterface; this screen shows no case list, so the method does nothing.
     */
    @Override
    public void updateCases(ArrayList<CaseModel> CaseModels) {

    }

    /**
     * Dispatches on request_method. A write (update, create or plan) shows a confirmation that
     * reloads the actions on OK, GetCaseActions rebuilds the list, and the three lookup methods
     * fill spinners in the open dialog; any other name falls through every branch.
     */
    @Override
    public void updateCaseData(SoapObject response, String request_method, String communication_id) {

        if(request_method.equals("UpdateCaseAction") || request_method.equals("CreateCaseAction") || request_method.equals("AddActionPlan")) {

            String message = "";

            switch (request_method){

                case "UpdateCaseAction":
                    message = getResources().getString(R.string.msg_case_action_updated);
                    break;

                case "CreateCaseAction":
                    message = getResources().getString(R.string.msg_case_action_created);
                    break;

                case "AddActionPlan":
                    message = getResources().getString(R.string.msg_case_action_plan_created);
                    break;
            }

            MaterialDialog.Builder builder = Shared.getDialog(this, message, getResources().getString(R.string.msg_notification));

            builder.positiveText(getResources().getString(R.string.okay))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                            // The list reloads only when OK is pressed, so a new or changed action
                            // appears after the user confirms.
                            Shared.getCaseRequest(CaseViewActionsActivity.this, caseModelItem.COMMUNICATION_ID, accessToken, "GetCaseActions");
                        }
                    });
            MaterialDialog dialog = builder.show();

            Shared.setDialogButtonPadding(dialog);
        }
        else if(request_method.equals("GetCaseActions")) {

            // Each child of the reply is one action row.
            ArrayList<CaseViewActionModel> caseViewActionItems = new ArrayList<CaseViewActionModel>();

            for (int i = 0; i < response.getPropertyCount(); i++) {

                SoapObject soapObject = (SoapObject) response.getProperty(i);

                CaseViewActionModel caseViewActionModel = new CaseViewActionModel();

                //Gets all public fields of the model
                Field[] fields = caseViewActionModel.getClass().getFields();

                // Each public field of the model takes the reply property of the same name. A
                // field renamed in the model stops receiving data, and a property the reply lacks
                // leaves the empty-string default.
                for (Field f : fields) {

                    try {

                        //Reads the property with the same name as the field
                        String value = soapObject.getPropertySafelyAsString(f.getName(), "");

                        // anyType{} is the text ksoap2 gives an element with no content; it is
                        // stored as empty so the row shows nothing.
                        if (value.equals("anyType{}"))
                            value = "";

                        // A String is stored into every field, so each public field of
                        // CaseViewActionModel has to be a String for this assignment to succeed.
                        f.set(caseViewActionModel, value);

                    } catch (IllegalAccessException e) {

                        // An access error skips only that field and leaves it unset.
                        e.printStackTrace();
                    }
                }

                caseViewActionItems.add(caseViewActionModel);
            }

            // With no rows the adapter is left as it was, so the list keeps whatever it showed
            // before.
            if (caseViewActionItems.size() > 0) {

                CaseViewActionAdapter adapter = new CaseViewActionAdapter(this, caseViewActionItems);

                case_view_list.setAdapter(adapter);
            }
        }
        else if(request_method.equals("GetCaseActionTypes") || request_method.equals("GetUsers") || request_method.equals("GetActionPlans")) {

            // Key is the numeric id later sent to the server, and Value is the text shown in the
            // spinner; an entry is kept only if its Value is neither empty nor anyType{}.
            List<MetaDataInfo> metaDataItems = new ArrayList<MetaDataInfo>();

            for (int i = 0; i < response.getPropertyCount(); i++) {

                SoapObject soapObject = (SoapObject) response.getProperty(i);

                String soapKey = soapObject.getPropertySafelyAsString("Value");

                //skip entries without a value
                if (!soapKey.isEmpty()) {

                    MetaDataInfo metaDataInfo = new MetaDataInfo(soapObject.getPropertySafelyAsString("Key"), soapObject.getPropertySafelyAsString("Value"));

                    //ignore empty values
                    if (!metaDataInfo.value.equals("anyType{}")) {
                        metaDataItems.add(metaDataInfo);
                    }
                }
            }

            String[] stringData = new String[metaDataItems.size()];

            // Labels and ids are both read from this sorted list, so spinner position i matches id
            // i. For example, pairs (7, Smith) and (3, Adams) sort to Adams, Smith, giving labels
            // [Adams, Smith] and ids [3, 7], and picking Smith sends 7.
            Collections.sort(metaDataItems, new Comparator<MetaDataInfo>() {
                public int compare(MetaDataInfo o1, MetaDataInfo o2) {
                    // Plain String order of the shown text, case-sensitive, so capitals sort
                    // before lower-case letters.
                    return o1.value.compareTo(o2.value);
                }
            });

            for (int i = 0; i < metaDataItems.size(); i++) {

                stringData[i] = metaDataItems.get(i).value;
            }

            DialogFragment existingFragment = null;

            // defaultAssignedUser decides which open dialog receives a GetUsers response.
            // DialogUpdateAction sets it to the assigned-to description and DialogAddAction and
            // DialogAddActionPlan reset it to null, so the value at the moment the response is
            // handled picks the target, whichever dialog was opened last. DialogUpdateAction asks
            // only for GetUsers, so GetCaseActionTypes and GetActionPlans always go to the add
            // dialogs.
            if(defaultAssignedUser != null && request_method.equals("GetUsers")) {

                existingFragment = (DialogUpdateAction) getFragmentManager().findFragmentByTag("dialogUpdateAction");
            }
            else{

                if(request_method.equals("GetActionPlans")){

                    existingFragment = (DialogAddActionPlan) getFragmentManager().findFragmentByTag("dialogAddActionPlan");
                }
                else {

                    // GetCaseActionTypes, and GetUsers while no update dialog is the target, both
                    // go to the add-action dialog.
                    existingFragment = (DialogAddAction) getFragmentManager().findFragmentByTag("dialogAddAction");
                }
            }

            //the dialog may have been closed before the response arrived
            if (existingFragment == null)
                return;

            switch (request_method){

                case "GetCaseActionTypes":

                    DialogAddAction dialog = (DialogAddAction) existingFragment;

                    // A fresh list on each reply, so a repeated reply replaces the ids instead of
                    // appending to them.
                    dialog.actionIds = new ArrayList<>();

                    for(int i=0; i < metaDataItems.size(); i++) {

                        MetaDataInfo metaDataInfo = metaDataItems.get(i);
                        // Key must parse as an int; Integer.valueOf throws NumberFormatException
                        // for anything else.
                        dialog.actionIds.add(i, Integer.valueOf(metaDataInfo.title));
                    }

                    if (existingFragment != null) {

                        // The adapter shows the sorted labels, index for index with actionIds.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, stringData);
                        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        dialog.spn_action.setAdapter(adapter);
                    }

                    break;

                case "GetActionPlans":

                    DialogAddActionPlan dialogPlan = (DialogAddActionPlan) existingFragment;

                    // Same pattern as the action types: plan ids in sorted order, parallel to the
                    // plan spinner's labels.
                    dialogPlan.actionPlanIds = new ArrayList<>();

                    for(int i=0; i < metaDataItems.size(); i++) {

                        MetaDataInfo metaDataInfo = metaDataItems.get(i);
                        dialogPlan.actionPlanIds.add(i, Integer.valueOf(metaDataInfo.title));
                    }

                    if (existingFragment != null) {

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, stringData);
                        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        dialogPlan.spn_action_plans.setAdapter(adapter);
                    }

                    break;

                case "GetUsers":

                    // This is the same test as the routing above, so the fragment found there is
                    // the update dialog.
                    if(defaultAssignedUser != null) {

                        DialogUpdateAction dialogUpdateAction = (DialogUpdateAction) existingFragment;

                        dialogUpdateAction.assingedToIds = new ArrayList<>();

                        for (int i = 0; i < metaDataItems.size(); i++) {

                            MetaDataInfo metaDataInfo = metaDataItems.get(i);
                            dialogUpdateAction.assingedToIds.add(i, Integer.valueOf(metaDataInfo.title));
                        }

                        if (existingFragment != null) {

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, stringData);
                            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            dialogUpdateAction.spn_assigned_to.setAdapter(adapter);

                            // Preselects the entry whose text equals the action's current
                            // assignee. If several entries match, the last one wins; if none
                            // match, the spinner keeps its default selection.
                            for (int i = 0; i < stringData.length; i++) {

                                if (stringData[i].equals(defaultAssignedUser)) {

                                    dialogUpdateAction.spn_assigned_to.setSelection(i);
                                }
                            }
                        }
                    }
                    else{

                        // The add dialog's spinner gets the same users with no preselection.
                        DialogAddAction dialogUpdateAction = (DialogAddAction) existingFragment;

                        dialogUpdateAction.assingedToIds = new ArrayList<>();

                        for(int i=0; i < metaDataItems.size(); i++) {

                            MetaDataInfo metaDataInfo = metaDataItems.get(i);
                            dialogUpdateAction.assingedToIds.add(i, Integer.valueOf(metaDataInfo.title));
                        }

                        if (existingFragment != null) {

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, stringData);
                            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            dialogUpdateAction.spn_assigned_to.setAdapter(adapter);
                        }
                    }
                    break;

            }
        }
    }


    /**
     * Collects action type, assignee, stage and notes for a new action. Its spinners and the id
     * lists parallel to them are filled by the activity's updateCaseData after the two lookups
     * requested in onCreateView; the add button reads ids by spinner position and hands them to
     * createCaseAction.
     */
    public static class DialogAddAction extends DialogFragment {

        /**
         * Action type ids in the same order as spn_action's entries; null until the
         * GetCaseActionTypes reply has been handled.
         */
        private List<Integer> actionIds;
        /**
         * User ids parallel to spn_assigned_to; null until a GetUsers reply has been routed to
         * this dialog.
         */
        private List<Integer> assingedToIds;

        private UICustomSpinner spn_action;
        private UICustomSpinner spn_assigned_to;

        private UICustomEditText txt_stage;
        private UICustomEditText txt_notes;

        private UICustomButton btn_add_action;
        private UICustomButton btn_cancel;
        private UICustomButton btn_minus;
        private UICustomButton btn_plus;

        /**
         * Lookups requested each time the view is created; updateCaseData routes their replies
         * here through the tag dialogAddAction.
         */
        private final String[] requestMethod = {"GetCaseActionTypes", "GetUsers"};

        public static DialogAddAction newInstance() {

            DialogAddAction f = new DialogAddAction();

            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);

            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View v = inflater.inflate(R.layout.case_action_add_dialog, container, false);

            spn_action = (UICustomSpinner) v.findViewById(R.id.spn_action);
            spn_assigned_to = (UICustomSpinner) v.findViewById(R.id.spn_assigned_to);

            txt_stage = (UICustomEditText) v.findViewById(R.id.txt_stage);
            txt_notes = (UICustomEditText) v.findViewById(R.id.txt_notes);

            btn_add_action = (UICustomButton) v.findViewById(R.id.btn_add_action);
            btn_cancel = (UICustomButton) v.findViewById(R.id.btn_cancel);
            btn_minus = (UICustomButton) v.findViewById(R.id.btn_minus);
            btn_plus = (UICustomButton) v.findViewById(R.id.btn_plus);

            ((CaseViewActionsActivity) getActivity()).defaultAssignedUser = null;

            // The reset just above sends the GetUsers reply to this dialog; both lookups then use
            // the activity's case type and token.
            for (String method : requestMethod)
                ((CaseViewActionsActivity) getActivity()).getData(method);

            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    dismiss();
                }
            });

            btn_add_action.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Ids stay 0 when a lookup has not arrived or returned nothing, and the
                    // request is still sent.
                    int actionDescration = 0;

                    if(actionIds != null && actionIds.size() > 0)
                    {
                        // The spinner position indexes an id list built in the same sorted order;
                        // position 1 of [3, 7] gives 7.
                        actionDescration = actionIds.get(spn_action.getSelectedItemPosition());
                    }

                    int assignedTo = 0;

                    if(assingedToIds != null && assingedToIds.size() > 0)
                    {
                        assignedTo = assingedToIds.get(spn_assigned_to.getSelectedItemPosition());
                    }

                    ((CaseViewActionsActivity) getActivity()).createCaseAction(actionDescration, assignedTo, txt_stage.getText().toString(), txt_notes.getText().toString());
                    // Closes right after sending; the activity's confirmation dialog reports the
                    // result.
                    dismiss();
                }
            });

            btn_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The stage never goes below 0 through this button.
                    int x = stage();

                    // For example, 3 becomes 2, and at 0 the text is left alone.
                    if(x != 0) {
                        x--;
                        txt_stage.setText(String.valueOf(x));
                    }

                }
            });

            btn_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // An empty or non-numeric field counts as 0, so plus then writes 1.
                    int x = stage();
                    x++;
                    txt_stage.setText(String.valueOf(x));
                }
            });

            return v;
        }

        /**
         * The typed stage; a field left empty, or holding a number too large for an int, counts
         * as 0.
         */
        private int stage() {
            try {
                // Any text Integer.valueOf rejects, such as letters or a decimal point, reaches
                // the catch and gives 0.
                return Integer.valueOf(txt_stage.getText().toString());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /**
     * Picks one action plan for the case and sends AddActionPlan itself rather than through an
     * activity method, reading the case and token from the host activity. Its spinner and
     * actionPlanIds are filled by updateCaseData after the GetActionPlans lookup.
     */
    public static class DialogAddActionPlan extends DialogFragment {

        /**
         * Plan ids parallel to spn_action_plans; null until the reply has been handled.
         */
        private List<Integer> actionPlanIds;

        private UICustomSpinner spn_action_plans;

        private UICustomButton btn_add_action;
        private UICustomButton btn_cancel;

        private final String[] requestMethod = {"GetActionPlans"};

        public static DialogAddActionPlan newInstance() {

            DialogAddActionPlan f = new DialogAddActionPlan();

            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);

            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View v = inflater.inflate(R.layout.case_action_plan_add_dialog, container, false);

            spn_action_plans = (UICustomSpinner) v.findViewById(R.id.spn_action_plans);

            btn_add_action = (UICustomButton) v.findViewById(R.id.btn_add_action);
            btn_cancel = (UICustomButton) v.findViewById(R.id.btn_cancel);

            ((CaseViewActionsActivity) getActivity()).defaultAssignedUser = null;

            // Only GetActionPlans is requested; its routing depends on the method name alone, not
            // on defaultAssignedUser.
            for (String method : requestMethod)
                ((CaseViewActionsActivity) getActivity()).getData(method);

            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    dismiss();
                }
            });

            btn_add_action.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // 0 is sent when no plans were loaded.
                    int actionPlanId = 0;

                    if(actionPlanIds != null && actionPlanIds.size() > 0)
                    {
                        actionPlanId = actionPlanIds.get(spn_action_plans.getSelectedItemPosition());
                    }

                    Soap soap;
                    String token = "";

                    Date date = new Date();

                    try{

                        // The hash covers device id, time, case id, plan id and token, the same
                        // values the request below carries.
                        token = Utils.getHash(Utils.getUniquePsuedoID(getActivity()), Utils.getDateTime(date, 2), ((CaseViewActionsActivity) getActivity()).caseModelItem.COMMUNICATION_ID, actionPlanId + "", ((CaseViewActionsActivity) getActivity()).accessToken);

                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                    SoapObject request = new SoapObject("", "AddActionPlan");

                    request.addProperty("imei", Utils.getUniquePsuedoID(getActivity()));
                    request.addProperty("dateTime", Utils.getDateTime(date, 0));
                    request.addProperty("accessTokenHash", token);
                    request.addProperty("caseId", ((CaseViewActionsActivity) getActivity()).caseModelItem.COMMUNICATION_ID);
                    request.addProperty("actionPlanId", actionPlanId);

                    // The activity serves as the Soap context, and updateCaseData's AddActionPlan
                    // branch shows the plan-created message.
                    soap = new Soap(getActivity(), request, "AddActionPlan", null);
                    soap.execute();

                    dismiss();
                }
            });

            return v;
        }
    }

    /**
     * Edits an existing action's assignee and completed date, while stage and description are
     * shown read-only. updateCaseData fills the assigned-to spinner from GetUsers and preselects
     * the current assignee; the completed date comes from DialogDateTimePicker or is cleared with
     * the delete icon.
     */
    public static class DialogUpdateAction extends DialogFragment {

        private CaseViewActionModel caseViewActionModel;

        private UICustomTextView txt_stage;
        private UICustomTextView txt_action;

        public UICustomSpinner spn_assigned_to;
        /**
         * DialogDateTimePicker writes its formatted result into this field.
         */
        public UICustomEditText txt_completed_date;

        private UICustomButton btn_update_action;
        private UICustomButton btn_cancel;

        /**
         * User ids parallel to spn_assigned_to, replaced by updateCaseData on each GetUsers reply
         * routed here.
         */
        public List<Integer> assingedToIds;

        public static DialogUpdateAction newInstance(CaseViewActionModel caseViewActionModel) {

            DialogUpdateAction f = new DialogUpdateAction();
            f.caseViewActionModel = caseViewActionModel;

            // The model is not Serializable, so the values this dialog reads from it are also
            // kept in the arguments, and a dialog the system re-creates takes them back in
            // onCreate.
            Bundle args = new Bundle();
            args.putString("ACTION_ID", caseViewActionModel.ACTION_ID);
            args.putString("STAGE", caseViewActionModel.STAGE);
            args.putString("ACTION_DESCRIPTION", caseViewActionModel.ACTION_DESCRIPTION);
            args.putString("ASSIGNED_TO_DESC", caseViewActionModel.ASSIGNED_TO_DESC);
            f.setArguments(args);

            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);

            // Right after newInstance the field is already set, so the arguments are read only
            // when the fragment was built some other way.
            if (caseViewActionModel == null && getArguments() != null) {

                caseViewActionModel = new CaseViewActionModel();
                caseViewActionModel.ACTION_ID = getArguments().getString("ACTION_ID");
                caseViewActionModel.STAGE = getArguments().getString("STAGE");
                caseViewActionModel.ACTION_DESCRIPTION = getArguments().getString("ACTION_DESCRIPTION");
                caseViewActionModel.ASSIGNED_TO_DESC = getArguments().getString("ASSIGNED_TO_DESC");
            }

            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View v = inflater.inflate(R.layout.case_action_update_dialog, container, false);

            spn_assigned_to = (UICustomSpinner) v.findViewById(R.id.spn_assigned_to);

            txt_completed_date = (UICustomEditText) v.findViewById(R.id.txt_completed_date);

            txt_stage = (UICustomTextView) v.findViewById(R.id.txt_stage);
            txt_action = (UICustomTextView) v.findViewById(R.id.txt_action);

            txt_stage.setText(caseViewActionModel.STAGE);
            txt_action.setText(caseViewActionModel.ACTION_DESCRIPTION);

            btn_cancel = (UICustomButton) v.findViewById(R.id.btn_cancel);
            btn_update_action = (UICustomButton) v.findViewById(R.id.btn_update_action);

            //loads the users for the assigned-to spinner
            ((CaseViewActionsActivity) getActivity()).getData("GetUsers");

            ((CaseViewActionsActivity) getActivity()).defaultAssignedUser = caseViewActionModel.ASSIGNED_TO_DESC;

            // Tapping the date field opens the picker as a second dialog over this one, and the
            // picker writes back through this dialog's tag.
            txt_completed_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DialogFragment dialogDateTimePicker = DialogDateTimePicker.newInstance();
                    dialogDateTimePicker.show(getFragmentManager(), "dialogDateTimePicker");
                    dialogDateTimePicker.setCancelable(false);

                }
            });

            v.findViewById(R.id.img_delete_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The empty text is what updateCaseAction then sends as completedDate.
                    txt_completed_date.setText("");
                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    dismiss();
                }
            });

            btn_update_action.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String actionId = caseViewActionModel.ACTION_ID;

                    int assignedTo = 0;

                    // If the users have not arrived or came back empty, 0 is sent in place of an
                    // id, as the add dialog does.
                    if(assingedToIds != null && assingedToIds.size() > 0)
                    {
                        assignedTo = assingedToIds.get(spn_assigned_to.getSelectedItemPosition());
                    }

                    ((CaseViewActionsActivity) getActivity()).updateCaseAction(actionId, assignedTo, txt_completed_date.getText().toString(), caseViewActionModel.STAGE);
                    // Dismissed after sending; the stage passed is the action's existing one, so
                    // this dialog never changes it.
                    dismiss();
                }
            });

            return v;
        }

    }

    /**
     * Lets the user pick a date and time, starting from now, and writes them as dd/MM/yyyy HH:mm
     * text into the completed-date field of the open update dialog.
     */
    public static class DialogDateTimePicker extends DialogFragment {

        private DatePicker datePicker;
        private TimePicker timePicker;

        private UICustomButton btn_cancel;
        private UICustomButton btn_submit;

        /**
         * Read once in onCreateView to seed the pickers with the current date and time.
         */
        private Calendar calender;

        private int year;
        private int month;
        private int day;

        public static DialogDateTimePicker newInstance() {

            DialogDateTimePicker f = new DialogDateTimePicker();

            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);

            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View v = inflater.inflate(R.layout.forms_datetime_dialog, container, false);

            TextView txt_heading = (TextView) v.findViewById(R.id.txt_heading);
            txt_heading.setText(getResources().getString(R.string.lbl_select_dt));

            datePicker = (DatePicker) v.findViewById(R.id.datePicker);
            timePicker = (TimePicker) v.findViewById(R.id.timePicker);

            calender = Calendar.getInstance();

            year = calender.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, which is the form DatePicker.init takes.
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);

            // No change listener; the pickers are read only when submit is pressed.
            datePicker.init(year, month, day, null);

            timePicker.setCurrentHour(calender.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calender.get(Calendar.MINUTE));

            btn_cancel = (UICustomButton) v.findViewById(R.id.btn_cancel);
            btn_submit = (UICustomButton) v.findViewById(R.id.btn_submit);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dismiss();
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getMonth is zero-based, so 1 is added. For example, day 5, month index 0,
                    // hour 9 and minute 7 give 05/01, then the year, then 09:07.
                    String date = String.format("%02d", datePicker.getDayOfMonth()) + "/" + String.format("%02d", (datePicker.getMonth() + 1)) + "/" + datePicker.getYear() + " " + String.format("%02d", timePicker.getCurrentHour()) + ":" + String.format("%02d", timePicker.getCurrentMinute());

                    // The update dialog is found by its tag; if it has gone, the chosen value is
                    // dropped and the picker still closes.
                    DialogUpdateAction dialog = (DialogUpdateAction) getFragmentManager().findFragmentByTag("dialogUpdateAction");

                    if (dialog != null) {
                        dialog.txt_completed_date.setText(date);
                    }
                    dismiss();
                }
            });

            return v;
        }
    }
}
