/*
 * Shows the incidents of one case, passed in the intent under "case", and lets the user add or
 * update them through nested dialog fragments. Every server call goes through
 * Shared.getCaseRequest or a Soap task, and each reply comes back later through updateCaseData,
 * which branches on the method name. A "GetIncidents" reply fills the list, a "GetCaseRoles" reply
 * fills the role spinners of the open add dialog, and an add or update reply shows a confirmation
 * whose OK button reloads the list. The dialogs share state through the activity: INCIDENT_ACTION
 * is set when a dialog opens and later tells the date-time picker which dialog, found by its
 * fragment tag, should receive the chosen value. Contact choices go through PeopleSearchActivity,
 * and onActivityResult routes the result into the add dialog according to its CONTACT_TYPE.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.cases;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseIncidentModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleSearchActivity;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.cases.CaseIncidentsAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;

/**
 * Case View Incidents Activity
 *
 * It's used to manage incidents on the case
 *
 */
public class CaseViewIncidentsActivity extends BaseActivity implements Soap.CasesInterface
{
    /**
     * UI Controls
     */
    private UICustomListView case_view_list;

    /**
     * @Variables
     */
    private Context mContext;
    /**
     * Case taken from the "case" intent extra; its COMMUNICATION_ID is the case id sent with every
     * request and hash. It is null when the extra is absent, and onCreate then skips the initial
     * load.
     */
    private CaseModel caseModelItem;
    /**
     * 0 until a dialog is opened, 1 after the add dialog is shown, 2 after the update dialog is
     * shown. DialogDateTimePicker writes into the add dialog only for 1; any other value sends the
     * date to the update dialog.
     */
    private int INCIDENT_ACTION = 0;
    /**
     * Defaults to true when the "enableUpdateCase" extra is missing; false hides the add menu
     * item.
     */
    private boolean enableUpdateCase;
    /**
     * Read once here and passed to every request and hash the activity and its dialogs build.
     */
    private String accessToken;

    /**
     * Events
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_view_sources);

        mContext = this;

        // Get items
        caseModelItem = (CaseModel) getIntent().getSerializableExtra("case");
        // A missing extra counts as true, so adding is allowed unless the caller turns it off.
        enableUpdateCase = getIntent().getBooleanExtra("enableUpdateCase", true);
        accessToken = PrefsHelper.getAccessToken();

        // View UI Controls
        case_view_list = (UICustomListView) findViewById(R.id.case_view_list);

        // Tapping a row opens the update dialog, seeded with that row's incident model.
        case_view_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // The item comes from the CaseIncidentsAdapter set in updateCaseData, so it is one
                // of the models built there.
                CaseIncidentModel data = (CaseIncidentModel) adapterView.getItemAtPosition(i);
                DialogFragment dialogFragment = DialogUpdate.newInstance(data);
                dialogFragment.show(getFragmentManager(), "dialogUpdate");
                // Not cancelable, so back presses and outside taps do not close it; only the
                // dialog's own buttons do.
                dialogFragment.setCancelable(false);
                // Must be set for the date picker to write into the update dialog rather than the
                // add dialog.
                INCIDENT_ACTION = 2; // UPDATE ACTION
            }
        });

        // Load Incidents
        if(caseModelItem != null){
            // Sends the request only; the incidents appear once updateCaseData receives the
            // "GetIncidents" reply.
            Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetIncidents");

            // Change the title
            if (toolbar != null)
                actionBar.setTitle(getResources().getString(R.string.lbl_view_incidents) + " - #" + caseModelItem.COMMUNICATION_ID + " | " + caseModelItem.CALL_TYPE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item ids Menu.FIRST (refresh) and Menu.FIRST + 1 (add) are the values
        // onOptionsItemSelected matches, and the same numbers as order put refresh first.
        MenuItem refreshItem = menu.add(0,  Menu.FIRST, Menu.FIRST, getResources().getString(R.string.lbl_refresh));
        refreshItem.setIcon(R.drawable.ic_refresh);
        refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem addItem = menu.add(0,  Menu.FIRST + 1, Menu.FIRST + 1, getResources().getString(R.string.lbl_add));
        addItem.setIcon(R.drawable.ic_add);
        addItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // The add item is hidden rather than left out, so it exists but cannot be tapped.
        if(!enableUpdateCase)
            addItem.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Refresh sends "GetIncidents" again; the list changes only when the reply arrives.
        switch (item.getItemId()) {
            case Menu.FIRST:
                Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetIncidents");
                return true;
            case Menu.FIRST + 1:
                // The tag "dialogAdd" is how updateCaseData, onActivityResult and the date picker
                // find this dialog later.
                DialogFragment dialogFragment = DialogAdd.newInstance();
                dialogFragment.show(getFragmentManager(), "dialogAdd");
                dialogFragment.setCancelable(false);
                // Lets the date picker know its value belongs in the add dialog.
                INCIDENT_ACTION = 1; // ADD ACTION
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Add Incident
     * @param address
     * @param postcode
     * @param incidentDate
     * @param incidentDateFormat
     * @param crimeReference
     * @param incidentDescription
     * @param notes
     * @param reportedByReference
     * @param subjectReference
     * @param reportedByRole
     * @param subjectRole
     */
    private void addIncident(String address, String postcode, String incidentDate, String incidentDateFormat, String crimeReference, String incidentDescription, String notes, String reportedByReference, String subjectReference, int reportedByRole, int subjectRole)
    {
        // One Date feeds both the hash and the dateTime property, so both describe the same
        // moment; the hash uses getDateTime with argument 2 and the property uses argument 0.
        Date date = new Date();
        // If getHash throws, the stack trace is printed and the request below is still built with
        // this initial value.
        String hash = "";

        // Generate hash
        try {
            // The argument order is fixed by this call: device id, time, case id, the address
            // fields, incidentDate, then the reported-by reference and role before the subject
            // reference and role, and the token last. Roles are turned into strings for the hash
            // only.
            hash = Utils.getHash(
                Utils.getUniquePsuedoID(getBaseContext()),
                Utils.getDateTime(date, 2),
                    caseModelItem.COMMUNICATION_ID,
                    address,
                    postcode,
                    incidentDate,
                    crimeReference,
                    incidentDescription,
                    notes,
                    reportedByReference,
                    String.valueOf(reportedByRole),
                    subjectReference,
                    String.valueOf(subjectRole),
                    accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Make the request
        SoapObject request = new SoapObject("", "AddIncident");
        // The "imei" property carries the same getUniquePsuedoID value used as the first hash
        // input.
        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", hash);
        request.addProperty("caseId", caseModelItem.COMMUNICATION_ID);
        request.addProperty("address", address);
        request.addProperty("postcode", postcode);
        // The hash covers incidentDate, while this property carries incidentDateFormat; DialogAdd
        // passes the seconds-format string as the first and the Shared.formatter string as the
        // second.
        request.addProperty("incidentDate", incidentDateFormat);
        request.addProperty("crimeReference", crimeReference);
        request.addProperty("incidentDescription", incidentDescription);
        request.addProperty("notes", notes);
        request.addProperty("reportedByReference", reportedByReference);
        // Roles are sent as ints and stay 0 when no roles had loaded before the user pressed add.
        request.addProperty("reportedByRole", reportedByRole);
        request.addProperty("subjectReference", subjectReference);
        request.addProperty("subjectRole", subjectRole);

        // Init and execute the task
        new Soap(this, request, "AddIncident", null).execute();
    }

    /**
     * Update Incident
     * @param address
     * @param postcode
     * @param incidentDate
     * @param incidentDateFormat
     * @param crimeReference
     * @param incidentDescription
     * @param incidentID
     */
    private void updateIncident(String address, String postcode, String incidentDate, String incidentDateFormat, String crimeReference, String incidentDescription, String incidentID)
    {
        // Same pattern as addIncident: one Date for hash and request, with an empty hash if
        // getHash throws.
        Date date = new Date();
        String hash = "";

        // Generate hash
        try {
            // For updates the hash puts incidentID right after the time and before the case id,
            // and covers no notes, contact references or roles.
            hash = Utils.getHash(
                    Utils.getUniquePsuedoID(getBaseContext()),
                    Utils.getDateTime(date, 2),
                    incidentID,
                    caseModelItem.COMMUNICATION_ID,
                    address,
                    postcode,
                    incidentDate,
                    crimeReference,
                    incidentDescription,
                    accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Make the request
        SoapObject request = new SoapObject("", "UpdateIncident");
        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", hash);
        request.addProperty("incidentId", incidentID);
        request.addProperty("caseId", caseModelItem.COMMUNICATION_ID);
        request.addProperty("address", address);
        // The update request names this property "postCode", while the add request uses
        // "postcode".
        request.addProperty("postCode", postcode);
        request.addProperty("incidentDate", incidentDateFormat);
        request.addProperty("crimeReference", crimeReference);
        request.addProperty("incidentDescription", incidentDescription);

        // Init and execute the task
        new Soap(this, request, "UpdateIncident", null).execute();
    }

    /**
     * DialogAdd
     *
     */
    public static class DialogAdd extends DialogFragment
    {
        /**
         * UI Controls
         */
        private UICustomButton btn_add, btn_cancel;
        /**
         * Show the names picked in PeopleSearchActivity; onActivityResult writes them.
         */
        private TextView txt_reported_by, txt_culprit;
        private UICustomEditText txt_notes, txt_address, txt_postcode, txt_incident_date, txt_crime_reference, txt_other_info;
        /**
         * Both spinners get the same role-name adapter when the "GetCaseRoles" reply arrives.
         */
        private UICustomSpinner spn_reported_by_role, spn_culprit_role;

        /**
         * Variables
         */
        public int CONTACT_TYPE = 0;
        /**
         * Role ids in the same sorted order as the spinner entries, so spinner position i gives
         * roleIds.get(i). Null until updateCaseData handles "GetCaseRoles" while this dialog is
         * showing.
         */
        private List<Integer> roleIds;
        /**
         * Both references stay empty until a contact is chosen; onActivityResult sets them.
         */
        private String reportedByReference = "";
        private String subjectReference = "";

        /**
         * Events
         */
        public static DialogAdd newInstance() {
            // No arguments are needed; the case id and token are read from the host activity.
            DialogAdd dialogAdd = new DialogAdd();
            return dialogAdd;
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // The style must be set in onCreate, before the dialog is built, for the no-title
            // style to apply.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            // The layout must contain every id looked up below.
            View dialogView = inflater.inflate(R.layout.case_incident_add_dialog, container, false);

            // UI Controls
            spn_reported_by_role = (UICustomSpinner) dialogView.findViewById(R.id.spn_reported_by_role);
            spn_culprit_role = (UICustomSpinner) dialogView.findViewById(R.id.spn_culprit_role);
            txt_incident_date = (UICustomEditText) dialogView.findViewById(R.id.txt_incident_date);
            txt_address = (UICustomEditText) dialogView.findViewById(R.id.txt_address);
            txt_postcode = (UICustomEditText) dialogView.findViewById(R.id.txt_postcode);
            txt_crime_reference = (UICustomEditText) dialogView.findViewById(R.id.txt_crime_reference);
            txt_other_info = (UICustomEditText) dialogView.findViewById(R.id.txt_other_info);
            txt_notes = (UICustomEditText) dialogView.findViewById(R.id.txt_notes);
            btn_add = (UICustomButton) dialogView.findViewById(R.id.btn_add);
            btn_cancel = (UICustomButton) dialogView.findViewById(R.id.btn_cancel);

            // Load Incident Roles
            Shared.getCaseRequest(getActivity(),
                ((CaseViewIncidentsActivity)getActivity()).caseModelItem.COMMUNICATION_ID,
                ((CaseViewIncidentsActivity)getActivity()).accessToken, "GetCaseRoles");

            // The "GetCaseRoles" request above is sent each time this view is created, and its
            // reply reaches the spinners only if this dialog can still be found by its tag.
            txt_reported_by = (TextView) dialogView.findViewById(R.id.txt_reported_by);
            txt_culprit = (TextView) dialogView.findViewById(R.id.txt_culprit);

            // Set date
            DateTime dt = new DateTime();
            // Starts at the current time, printed with Shared.standardDateTime, the same formatter
            // used to parse the field on submit.
            txt_incident_date.setText(Shared.standardDateTime.print(dt));

            // Select reported by contact
            dialogView.findViewById(R.id.btn_select_reported_by_contact).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records which contact is being chosen, because both buttons use the same
                    // request code.
                    CONTACT_TYPE = 1;
                    Intent intent = new Intent(getActivity(), PeopleSearchActivity.class);
                    intent.putExtra("functionType", 1101);
                    // The activity, not the fragment, starts the search, so the result arrives in
                    // the activity's onActivityResult, which then finds this dialog by tag.
                    getActivity().startActivityForResult(intent, 1101);
                }
            });

            // Select culprit contact
            dialogView.findViewById(R.id.btn_select_culprit_contact).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 2 routes the chosen person into the culprit fields.
                    CONTACT_TYPE = 2;
                    Intent intent = new Intent(getActivity(), PeopleSearchActivity.class);
                    intent.putExtra("functionType", 1101);
                    getActivity().startActivityForResult(intent, 1101);
                }
            });

            // Date & Time
            txt_incident_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker writes its result here only while INCIDENT_ACTION is 1, as set
                    // when this dialog was opened.
                    DialogFragment dialogFragment = DialogDateTimePicker.newInstance();
                    dialogFragment.show(getFragmentManager(), "dialogDateTimePicker");
                    dialogFragment.setCancelable(false);
                }
            });

            // Cancel
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes without a request; nothing entered is kept.
                    dismiss();
                }
            });

            // Add Incident
            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Collects one message per failed check; output joins them for a single
                    // dialog.
                    ArrayList<String> data = new ArrayList<>();
                    StringBuilder output = new StringBuilder();

                    // Validation
                    if(txt_address.getText().toString().isEmpty())
                        data.add(getResources().getString(R.string.lbl_invalid_address));

                    // Only address and postcode are required; the other text fields may be empty.
                    if(txt_postcode.getText().toString().isEmpty())
                        data.add(getResources().getString(R.string.lbl_invalid_postcode));

                    // With both checks failing, the loop builds the address message, a newline,
                    // then the postcode message; the delimiter is empty only before the first
                    // entry.
                    if(data.size() > 0){

                        // Generate Messages
                        String delimiter = "";
                        for (String isA : data) {
                            output.append(delimiter).append(isA);
                            delimiter = "\n";
                        }

                        // Returning here keeps the dialog open so the user can correct the fields.
                        Shared.MsgDialog(getActivity(), output.toString(), getResources().getString(R.string.msg_notification));
                        return;
                    }

                    // Get role id's
                    int reportedByRole = 0;
                    int culpritRole = 0;
                    if(roleIds != null && roleIds.size() > 0) {
                        reportedByRole = roleIds.get(spn_reported_by_role.getSelectedItemPosition());
                        culpritRole = roleIds.get(spn_culprit_role.getSelectedItemPosition());
                    }

                    // Convert the entered date into the display and service formats
                    String dateTimeString = txt_incident_date.getText().toString();
                    // Text that does not match Shared.standardDateTime makes the Joda
                    // parseDateTime call throw IllegalArgumentException.
                    DateTime dt = Shared.standardDateTime.parseDateTime(dateTimeString);
                    // One parsed DateTime is printed twice: the formatter output goes in as
                    // incidentDateFormat and the seconds output as incidentDate.
                    String displayDate = Shared.formatter.print(dt);
                    String isoDateTime = Shared.standardDateTimeSeconds.print(dt);

                    // Add Incident
                    ((CaseViewIncidentsActivity)getActivity()).addIncident(txt_address.getText().toString(), txt_postcode.getText().toString(), isoDateTime, displayDate,  txt_crime_reference.getText().toString(), txt_other_info.getText().toString(), txt_notes.getText().toString(), reportedByReference, subjectReference, reportedByRole, culpritRole);
                    // Dismisses right after the request starts; success is reported later by the
                    // activity's confirmation dialog.
                    dismiss();
                }
            });

            // Listeners capture this dialog's fields, so the activity reaches them through the
            // "dialogAdd" tag.
            return dialogView;
        }
    }

    /**
     * DIALOGUPDATE
     *
     */
    public static class DialogUpdate extends DialogFragment
    {
        /**
         * UI Controls
         */
        private EditText txt_incident_date, txt_address, txt_postcode, txt_crime_reference, txt_other_info;

        /**
         * Variables
         */
        private CaseIncidentModel data;

        /**
         * Events
         */
        public static DialogUpdate newInstance(CaseIncidentModel data) {
            // Shown by the activity under the tag "dialogUpdate", which the date picker uses to
            // find it.
            DialogUpdate dialogUpdate = new DialogUpdate();
            // The model is held in this field, and the fields shown by the dialog are also kept in
            // the fragment arguments so the dialog can be rebuilt after recreation.
            dialogUpdate.data = data;
            Bundle args = new Bundle();
            // These keys must match the ones read back in onCreate; the date is stored as received
            // and formatted only when the view is built.
            args.putString("INCIDENT_DATE", data.INCIDENT_DATE);
            args.putString("ADDRESS", data.ADDRESS);
            args.putString("POSTCODE", data.POSTCODE);
            args.putString("CRIME_REFERENCE", data.CRIME_REFERENCE);
            args.putString("OTHER_INCIDENT_DESCRIPTION", data.OTHER_INCIDENT_DESCRIPTION);
            args.putString("INCIDENT_HISTORY_ID", data.INCIDENT_HISTORY_ID);
            dialogUpdate.setArguments(args);
            return dialogUpdate;
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // Style is set before the dialog is built, as in DialogAdd.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
            Bundle args = getArguments();
            // data is null when the fragment was rebuilt from its arguments; then only these six
            // fields are restored, and the rest keep CaseIncidentModel's defaults.
            if (data == null && args != null) {
                data = new CaseIncidentModel();
                data.INCIDENT_DATE = args.getString("INCIDENT_DATE");
                data.ADDRESS = args.getString("ADDRESS");
                data.POSTCODE = args.getString("POSTCODE");
                data.CRIME_REFERENCE = args.getString("CRIME_REFERENCE");
                data.OTHER_INCIDENT_DESCRIPTION = args.getString("OTHER_INCIDENT_DESCRIPTION");
                data.INCIDENT_HISTORY_ID = args.getString("INCIDENT_HISTORY_ID");
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            // The layout must provide the five text fields and both buttons used below.
            View dialogView = inflater.inflate(R.layout.case_incident_update_dialog, container, false);

            // UI Controls
            txt_incident_date = (EditText) dialogView.findViewById(R.id.txt_incident_date);
            txt_address = (EditText) dialogView.findViewById(R.id.txt_address);
            txt_postcode = (EditText) dialogView.findViewById(R.id.txt_postcode);
            txt_crime_reference = (EditText) dialogView.findViewById(R.id.txt_crime_reference);
            txt_other_info = (EditText) dialogView.findViewById(R.id.txt_other_info);

            // Assign to UI Controls
            txt_incident_date.setText(Utils.getFormatDate(data.INCIDENT_DATE, 5));
            // If the user leaves the date unchanged, the getFormatDate output is what the update
            // handler later parses with Shared.standardDateTime.
            txt_address.setText(data.ADDRESS);
            txt_postcode.setText(data.POSTCODE);
            txt_crime_reference.setText(data.CRIME_REFERENCE);
            txt_other_info.setText(data.OTHER_INCIDENT_DESCRIPTION);

            // Date & Time
            txt_incident_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker writes into this dialog because INCIDENT_ACTION is 2 after the
                    // row tap.
                    DialogFragment dialogFragment = DialogDateTimePicker.newInstance();
                    dialogFragment.show(getFragmentManager(), "dialogDateTimePicker");
                    dialogFragment.setCancelable(false);
                }
            });

            // Cancel
            dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes with no request; the list stays as loaded.
                    dismiss();
                }
            });

            // Update Incident
            dialogView.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // This local list hides the data field, so the update call reaches the
                    // incident model through DialogUpdate.this.data.
                    ArrayList<String> data = new ArrayList<>();
                    StringBuilder output = new StringBuilder();

                    // Validation
                    if(txt_address.getText().toString().isEmpty())
                        data.add(getResources().getString(R.string.lbl_invalid_address));

                    // Same rules as DialogAdd: only address and postcode must be non-empty.
                    if(txt_postcode.getText().toString().isEmpty())
                        data.add(getResources().getString(R.string.lbl_invalid_postcode));

                    // Messages are joined with newlines, with no leading delimiter, as in
                    // DialogAdd.
                    if(data.size() > 0){

                        // Generate Messages
                        String delimiter = "";
                        for (String isA : data) {
                            output.append(delimiter).append(isA);
                            delimiter = "\n";
                        }

                        Shared.MsgDialog(getActivity(), output.toString(), getResources().getString(R.string.msg_notification));
                        return;
                    }

                    // Convert the entered date into the display and service formats
                    String dateTimeString = txt_incident_date.getText().toString();
                    // The same parse as in DialogAdd, so non-matching text throws
                    // IllegalArgumentException here too.
                    DateTime dt = Shared.standardDateTime.parseDateTime(dateTimeString);
                    String displayDate = Shared.formatter.print(dt);
                    // The incident id sent with the update comes from the model captured when the
                    // row was tapped, not from any field.
                    String isoDateTime = Shared.standardDateTimeSeconds.print(dt);

                    // Update Incident
                    ((CaseViewIncidentsActivity)getActivity()).updateIncident(txt_address.getText().toString(), txt_postcode.getText().toString(), isoDateTime, displayDate,  txt_crime_reference.getText().toString(), txt_other_info.getText().toString(), DialogUpdate.this.data.INCIDENT_HISTORY_ID);
                    // Closed once the request starts; the activity reports the outcome.
                    dismiss();
                }
            });

            return dialogView;
        }
    }

    /**
     * Incident Date Time Picker
     *
     */
    public static class DialogDateTimePicker extends DialogFragment
    {
        /**
         * UI Controls
         */
        private UICustomButton btn_cancel, btn_submit;
        /**
         * Both pickers are read only when submit is pressed.
         */
        private DatePicker datePicker;
        private TimePicker timePicker;

        /**
         * Variables
         */
        private Calendar calender;
        /**
         * Taken from the current time; the month is the zero-based Calendar.MONTH value that
         * DatePicker.init also expects.
         */
        private int year, month, day;

        /**
         * Events
         */
        public static DialogDateTimePicker newInstance() {
            DialogDateTimePicker dialogDateTimePicker = new DialogDateTimePicker();
            return dialogDateTimePicker;
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            View dialogView = inflater.inflate(R.layout.forms_datetime_dialog, container, false);

            // Heading dialog
            ((TextView)dialogView.findViewById(R.id.txt_heading)).setText(getResources().getString(R.string.lbl_select_dt));

            // UI Controls
            btn_cancel = (UICustomButton) dialogView.findViewById(R.id.btn_cancel);
            btn_submit = (UICustomButton) dialogView.findViewById(R.id.btn_submit);
            datePicker = (DatePicker) dialogView.findViewById(R.id.datePicker);
            timePicker = (TimePicker) dialogView.findViewById(R.id.timePicker);

            // Date
            calender = Calendar.getInstance();
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);
            // No date-change listener is set, so the chosen date is read only on submit.
            datePicker.init(year, month, day, null);

            // Time
            timePicker.setCurrentHour(calender.get(Calendar.HOUR_OF_DAY));
            // The hour is set from HOUR_OF_DAY, the 0 to 23 form.
            timePicker.setCurrentMinute(calender.get(Calendar.MINUTE));

            // On cancel
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Leaves the target field unchanged.
                    dismiss();
                }
            });

            // On submit
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Generate Date Time
                    String generatedDate = String.format("%02d", datePicker.getDayOfMonth()) + "/" + String.format("%02d", (datePicker.getMonth() + 1)) + "/" + datePicker.getYear();
                    // Hour and minute are padded to two digits, so hour 9 and minute 7 give
                    // "09:07"; the value written below is the date, one space, then this time.
                    String generatedTime = String.format("%02d", timePicker.getCurrentHour()) + ":" + String.format("%02d", timePicker.getCurrentMinute());

                    // Add Date Time to the field
                    if(((CaseViewIncidentsActivity)getActivity()).INCIDENT_ACTION == 1){
                        // The target dialog is found by tag in the same fragment manager; its
                        // private field is reachable because both classes are nested in the
                        // activity.
                        DialogAdd dialogAdd = (DialogAdd)getFragmentManager().findFragmentByTag("dialogAdd");
                        dialogAdd.txt_incident_date.setText(generatedDate + " " + generatedTime);
                    }else {
                        DialogUpdate dialogUpdate = (DialogUpdate)getFragmentManager().findFragmentByTag("dialogUpdate");
                        dialogUpdate.txt_incident_date.setText(generatedDate + " " + generatedTime);
                    }

                    // The parent dialog stays open with the new date in its field.
                    dismiss();
                }
            });

            return dialogView;
        }
    }

    /**
     * Required by Soap.CasesInterface; this screen needs no case-list updates, so it does nothing.
     */
    @Override
    public void updateCases(ArrayList<CaseModel> caseModels) {
    }

    /**
     * Receives every Soap reply for this screen and branches on methodName, the string given with
     * each request.
     */
    @Override
    public void updateCaseData(SoapObject response, String methodName, String callType) {

        switch(methodName){
            case "GetIncidents":

                // Pass objects to adapter
                ArrayList<CaseIncidentModel> incidents = new ArrayList<>();
                // Each child property of the reply is one incident object.
                for(int i = 0; i < response.getPropertyCount(); i++)
                {
                    SoapObject soapObject = (SoapObject) response.getProperty(i);
                    CaseIncidentModel item = new CaseIncidentModel();
                    // getFields returns the public fields, and each is filled from the reply
                    // property of the same name, with "" when that property is missing.
                    Field[] fields = item.getClass().getFields();
                    for (Field f : fields) {
                        try {
                            String value = soapObject.getPropertySafelyAsString(f.getName(), "");
                            // "anyType{}" is stored as an empty string.
                            if (value.equals("anyType{}"))
                                value = "";

                            // Only IllegalAccessException is caught; each field is given a String
                            // value.
                            f.set(item, value);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    // Add object to the list
                    incidents.add(item);

                }

                // With no incidents the adapter is left as it was, so rows from an earlier load
                // stay on screen.
                if (incidents.size() > 0) {
                    // Assign Adapter
                    case_view_list.setAdapter(new CaseIncidentsAdapter(this, incidents));
                }

                break;
            case "GetCaseRoles":

                ArrayList<MetaDataInfo> roles = new ArrayList<MetaDataInfo>();

                for(int i = 0; i < response.getPropertyCount(); i++)
                {
                    SoapObject soapObject = (SoapObject) response.getProperty(i);
                    // Entries whose Value is empty or "anyType{}" are skipped, so they appear
                    // neither in the spinners nor in roleIds.
                    String value = soapObject.getPropertySafelyAsString("Value");
                    if (!value.isEmpty()) {
                        MetaDataInfo mbt = new MetaDataInfo(soapObject.getPropertySafelyAsString("Key"), soapObject.getPropertySafelyAsString("Value"));
                        if(!mbt.value.equals("anyType{}"))
                            roles.add(mbt);
                    }
                }

                // Role names for the spinners
                String[] _params = new String[roles.size()];

                // Sort roles alphabetically
                Collections.sort(roles, new Comparator<MetaDataInfo>() {
                    @Override
                    public int compare(MetaDataInfo entry1, MetaDataInfo entry2) {
                        // String.compareTo is case sensitive, so upper case sorts first: "Zeta"
                        // comes before "alpha".
                        return entry1.value.compareTo(entry2.value);
                    }
                });

                // _params is filled after sorting, so the spinner names and the roleIds built
                // below share one order.
                for (int i = 0; i < roles.size(); i++) {
                    _params[i] = roles.get(i).value;
                }

                // Roles are applied only to an add dialog that is still open; if the user closed
                // it before the reply came, they are dropped.
                if(methodName.equals("GetCaseRoles")) {

                    DialogAdd dialogAdd = (DialogAdd) getFragmentManager().findFragmentByTag("dialogAdd");
                    if (dialogAdd != null) {

                        if (dialogAdd != null) {

                            // Convert id's
                            dialogAdd.roleIds = new ArrayList<>();
                            for (int i = 0; i < roles.size(); i++) {
                                MetaDataInfo data = roles.get(i);
                                // Each role's title is parsed as its integer id; a title that is
                                // not a number makes Integer.valueOf throw NumberFormatException.
                                dialogAdd.roleIds.add(i, Integer.valueOf(data.title));
                            }

                            // Assign data
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, _params);
                            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            // Both spinners share one adapter, so any position means the same role
                            // in roleIds for either spinner.
                            dialogAdd.spn_reported_by_role.setAdapter(dataAdapter);
                            dialogAdd.spn_culprit_role.setAdapter(dataAdapter);
                        }
                    }
                }
                break;
            case "AddIncident":
            // Add and update share the confirmation; only the message differs.
            case "UpdateIncident":

                // Display message
                String message = "";
                if(methodName.equals("AddIncident"))
                    message = getResources().getString(R.string.msg_case_incident_added);
                else if(methodName.equals("UpdateIncident"))
                    message = getResources().getString(R.string.msg_case_incident_updated);

                // The list is not reloaded until the user taps OK.
                MaterialDialog.Builder builder = Shared.getDialog(this, message, getResources().getString(R.string.msg_notification));
                builder.positiveText(getResources().getString(R.string.okay))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Reloading through "GetIncidents" brings the added or changed
                                // incident into the list.
                                Shared.getCaseRequest(CaseViewIncidentsActivity.this, caseModelItem.COMMUNICATION_ID, accessToken, "GetIncidents");
                            }
                        });

                // Show the message
                MaterialDialog dialog = builder.show();

                // Update UI
                Shared.setDialogButtonPadding(dialog);

                // Any other method name passes through with no effect.
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // 1101 is the request code both contact buttons use; CONTACT_TYPE tells which of them
        // started the search.
        if (requestCode == 1101 && resultCode == RESULT_OK) {

            // The search screen returns the display name as "name" and the reference as
            // "personReference".
            String name = data.getStringExtra("name");
            String reference = data.getStringExtra("personReference");
            DialogAdd dialogAdd = (DialogAdd) getFragmentManager().findFragmentByTag("dialogAdd");

            if(dialogAdd != null) {
                // A CONTACT_TYPE other than 1 or 2 leaves the dialog unchanged.
                switch (dialogAdd.CONTACT_TYPE) {
                    case 1: // reported by
                        dialogAdd.txt_reported_by.setText(name);
                        dialogAdd.reportedByReference = reference;
                        break;
                    case 2: // culprit
                        dialogAdd.txt_culprit.setText(name);
                        dialogAdd.subjectReference = reference;
                        break;
                }
            }
        }

    }


}
