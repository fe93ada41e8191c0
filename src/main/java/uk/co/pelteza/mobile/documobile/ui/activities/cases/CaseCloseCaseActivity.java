/*
 * Lets the user close a case: it reads the case, a note and three preset IDs from the launching
 * intent, then sends three SOAP lookups whose replies fill the reason, type and response-method
 * spinners. Every reply comes back through updateCaseData, which routes on the method name. The
 * lookup branch stores an ID list whose positions match its spinner's labels, and the close button
 * later reads those lists. The closure date starts as now and can be replaced through the nested
 * picker dialog. Pressing close sends a signed CloseCase request, and a true reply finishes the
 * activity once the user confirms.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.cases;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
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
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;

/**
 * Each Soap task is given this activity and reports back through the CasesInterface callbacks, so
 * both lookup and close replies arrive in updateCaseData.
 */
public class CaseCloseCaseActivity extends BaseActivity implements Soap.CasesInterface {

    private String accessToken;
    private String note;
    /**
     * IDs to preselect in the spinners once their lists arrive; an empty intent extra becomes 0.
     */
    private int closureReasonID, closureTypeID, responseID;
    private CaseModel caseModelItem;
    /**
     * Index i holds the ID for spinner label i, because both come from the same sorted list; these
     * stay null until the matching lookup reply arrives.
     */
    private List<Integer> closureReasonIds;
    private List<Integer> closureTypeIds;
    private List<Integer> methodResponseIds;
    private ArrayAdapter<String> adpType, adpClosure, adpMethod;

    @BindView(R.id.spn_closure_reason)
    UICustomSpinner spn_closure_reason;

    @BindView(R.id.spn_closure_type)
    UICustomSpinner spn_closure_type;

    @BindView(R.id.spn_method_of_response)
    UICustomSpinner spn_method_of_response;

    @BindView(R.id.txt_notes)
    UICustomEditText txt_notes;

    @BindView(R.id.txt_closure_date)
    UICustomEditText txt_closure_date;

    @BindView(R.id.btn_close)
    UICustomButton btn_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_close_case);

        // The intent is expected to carry the case as a Serializable under "case"; its IDs drive
        // every request this screen sends.
        caseModelItem = (CaseModel) getIntent().getSerializableExtra("case");
        accessToken = PrefsHelper.getAccessToken();

        note = getIntent().getStringExtra("note");

        // Each preset extra must be present: an empty string gives 0, otherwise it is parsed, so
        // "12" gives 12 and a non-numeric value throws NumberFormatException.
        closureReasonID = getIntent().getStringExtra("closureReasonID").equals("") ? 0 : Integer.valueOf(getIntent().getStringExtra("closureReasonID"));
        closureTypeID = getIntent().getStringExtra("closureTypeID").equals("") ? 0 :  Integer.valueOf(getIntent().getStringExtra("closureTypeID"));
        responseID = getIntent().getStringExtra("responseID").equals("") ? 0 : Integer.valueOf(getIntent().getStringExtra("responseID"));

        //region Findviews
        final ImageView img_case_icon = (ImageView) findViewById(R.id.img_case_icon);
        //endregion

        img_case_icon.setImageResource(Shared.returnCaseResourceImage(caseModelItem.CONTACT_METHOD_DESC));

        txt_notes.setText(note);
        // The default closure date is now, printed with standardDateTime, because the close
        // handler parses this text back with that same formatter.
        DateTime dateTime = new DateTime();
        txt_closure_date.setText(Shared.standardDateTime.print(dateTime));

        // Each lookup runs as its own Soap task and its reply is routed by method name, so the
        // three spinners fill independently.
        if(caseModelItem != null) {

            //region Get all reasons
            getCaseDetails("GetCaseClosureReasons");
            //endregion

            //region Get all type
            getCaseDetails("GetCaseClosureTypes");
            //endregion

            //region Get method of response
            getCaseDetails("GetCaseMethodsOfResponse");
            //endregion

            if (toolbar != null) {
                // The title shows the case's communication ID and call type, for example "Close
                // Case - #42 | Complaint".
                actionBar.setTitle("Close Case - #" + caseModelItem.COMMUNICATION_ID + " | " + caseModelItem.CALL_TYPE);
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        txt_closure_date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The picker is made non-cancelable, so only its own cancel or submit button
                // closes it.
                DialogFragment dateTimeFragment = DialogDateTimePicker.newInstance();
                dateTimeFragment.show(getFragmentManager(), "dialogDateTimePicker");
                dateTimeFragment.setCancelable(false);
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the notes are checked here; an empty notes field stops the request and
                // shows a toast.
                if (txt_notes.getText().toString().isEmpty()) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.msg_enter_closure_reason), Toast.LENGTH_SHORT).show();
                } else {

                    String datetime = txt_closure_date.getText().toString();
                    // The edited date text is parsed back to a DateTime and then printed again in
                    // two formats: toDateTime is sent as closureDate, while dateTimeSeconds only
                    // goes into the request hash.
                    DateTime toEffectiveTime = Shared.standardDateTime.parseDateTime(datetime);

                    String toDateTime = Shared.formatter.print(toEffectiveTime);
                    String dateTimeSeconds = Shared.standardDateTimeSeconds.print(toEffectiveTime);

                    // Each ID defaults to 0 while its list is unloaded or empty; otherwise the
                    // selected spinner position indexes the parallel ID list.
                    int selectedReason = 0;
                    int selectedClosure = 0;
                    int selectedResponse = 0;

                    if (closureReasonIds != null && closureReasonIds.size() > 0)
                        selectedReason = closureReasonIds.get(spn_closure_reason.getSelectedItemPosition());

                    if (closureTypeIds != null && closureTypeIds.size() > 0)
                        selectedClosure = closureTypeIds.get(spn_closure_type.getSelectedItemPosition());

                    if (methodResponseIds != null && methodResponseIds.size() > 0)
                        selectedResponse = methodResponseIds.get(spn_method_of_response.getSelectedItemPosition());

                    closeCaseRequest(txt_notes.getText().toString(), dateTimeSeconds, toDateTime, selectedReason, selectedClosure, selectedResponse);
                }
            }});

    }

    /**
     * Sends one lookup named by method for the case's type. The hash covers the device ID, a
     * format-2 timestamp, the case type ID and the access token, while the request carries a
     * format-0 timestamp of the same Date. If hashing throws, the stack trace is printed and the
     * request still goes out with an empty hash.
     */
    private void getCaseDetails(String method) {

        SoapObject request;

        String hash ="", imei = "", dateTime = "";
        Date date = new Date();

        try {
            imei = Utils.getUniquePsuedoID(getBaseContext());

            dateTime = Utils.getDateTime(date, 2);

            hash = Utils.getHash(imei, dateTime, caseModelItem.COMMUNICATION_TYPE_ID, accessToken);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The SoapObject uses an empty namespace and the lookup name as its method, and that same
        // name is passed to Soap so the reply can be routed.
        request = new SoapObject("", method);

        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", hash);
        request.addProperty("caseTypeId", caseModelItem.COMMUNICATION_TYPE_ID);

        Soap task = new Soap(this, request, method, null);
        task.execute();
    }

    /**
     * Builds the CloseCase request. The hash covers the device ID, a format-2 timestamp, the case
     * ID, the notes, the seconds-format date, and the reason, closure and response IDs as strings,
     * plus the access token. The request itself sends the other date format as closureDate. A
     * hashing exception is printed and the request is sent with an empty hash.
     */
    private void closeCaseRequest(String notes, String formattedDate, String dateTime, int reason, int closure, int response) {

        SoapObject request;

        String hash = "", imei = "", date = "";
        Date currentDate = new Date();

        try {

            imei = Utils.getUniquePsuedoID(getBaseContext());

            date = Utils.getDateTime(currentDate, 2);

            hash = Utils.getHash(imei, date, caseModelItem.COMMUNICATION_ID, notes, "" + formattedDate, "" + reason, "" + closure, "" + response, accessToken);

        } catch (Exception e) {
            e.printStackTrace();
        }

        request = new SoapObject("", "CloseCase");

        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(currentDate, 0));
        request.addProperty("accessTokenHash", hash);

        request.addProperty("caseId", caseModelItem.COMMUNICATION_ID);
        request.addProperty("notes", notes);
        request.addProperty("closureDate", dateTime);
        request.addProperty("closureReason", reason);
        request.addProperty("closureType", closure);
        request.addProperty("responseMethod", response);

        Soap task = new Soap(this, request, "CloseCase", null);
        task.execute();
    }

    /**
     * This screen loads no case lists, so this callback does nothing.
     */
    @Override
    public void updateCases(ArrayList<CaseModel> cases) {

    }

    @Override
    public void updateCaseData(SoapObject soapArray, final String method, String data) {

        // The reply text goes through Boolean.parseBoolean, so only "true" in any letter case
        // counts as success and anything else, null included, shows the failure message.
        if(method.equals("CloseCase")) {
            final boolean response = Boolean.parseBoolean(data);
            MaterialDialog.Builder builder = Shared.getDialog(CaseCloseCaseActivity.this, (response) ? getResources().getString(R.string.msg_case_closed) : getResources().getString(R.string.lbl_unable_to_close_case), getResources().getString(R.string.msg_notification));
            builder.positiveText(getResources().getString(R.string.okay)).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {

                    // On failure the dialog just closes and leaves the form filled, so the user
                    // can change it and try again.
                    if (response) {
                        finish();
                    }
                }
            });

            MaterialDialog dialog = builder.show();
            // Padding is applied to the dialog instance that show returned.
            Shared.setDialogButtonPadding(dialog);
        } else {
            // Lookup replies hold child objects with Key (numeric ID) and Value (label). Entries
            // with an empty Value are dropped, and a literal "anyType{}" in a label is shown as
            // "Unassigned".
            ArrayList<MetaDataInfo> soapObjects = new ArrayList<MetaDataInfo>();
            for(int i = 0; i < soapArray.getPropertyCount(); i++) {
                SoapObject response = (SoapObject) soapArray.getProperty(i);

                if(!response.getPropertySafelyAsString("Value").isEmpty()) {
                    MetaDataInfo info = new MetaDataInfo(response.getPropertySafelyAsString("Key"), response.getPropertySafelyAsString("Value"));
                    info.value = info.value.replace("anyType{}", "Unassigned");
                    soapObjects.add(info);
                }
            }

            String[] labels = new String[soapObjects.size()];

            // Sorting by label with String.compareTo is case-sensitive. For example, Value
            // "Resolved" with Key 3 and Value "Duplicate" with Key 7 give labels ["Duplicate",
            // "Resolved"] and IDs [7, 3], which keeps positions aligned.
            Collections.sort(soapObjects, new Comparator<MetaDataInfo>() {
                @Override
                public int compare(MetaDataInfo object1, MetaDataInfo object2) {
                    return object1.value.compareTo(object2.value);
                }
            });

            for (int i = 0; i < soapObjects.size(); i++){
                labels[i] = soapObjects.get(i).value;
            }

                // Each branch rebuilds its ID list from Keys, where a non-numeric key throws, and
                // swaps in a new adapter. It then selects the first position whose ID equals the
                // intent's preset, so an unmatched preset leaves the spinner at position 0.
                switch (method) {
                    case "GetCaseClosureReasons": {

                        closureReasonIds = new ArrayList<>();

                        for (int i = 0; i < soapObjects.size(); i++) {
                            MetaDataInfo entry = soapObjects.get(i);
                            closureReasonIds.add(i, Integer.valueOf(entry.title));
                        }

                        adpClosure = new ArrayAdapter<String>(this, R.layout.spinner_item, labels);
                        adpClosure.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        spn_closure_reason.setAdapter(adpClosure);

                        for (int i = 0; i < closureReasonIds.size(); i++) {
                            Integer closureReason = closureReasonIds.get(i);

                            if (closureReason.equals(closureReasonID)) {
                                spn_closure_reason.setSelection(i);
                                break;
                            }
                        }

                        // With no entries the spinner is disabled, and the close handler then
                        // sends 0 for this field.
                        if(closureReasonIds.size() == 0){
                            spn_closure_reason.setEnabled(false);
                        }

                        break;
                    }
                    case "GetCaseClosureTypes": {

                        closureTypeIds = new ArrayList<>();

                        for (int i = 0; i < soapObjects.size(); i++) {
                            MetaDataInfo entry = soapObjects.get(i);
                            closureTypeIds.add(i, Integer.valueOf(entry.title));
                        }

                        adpType = new ArrayAdapter<String>(this, R.layout.spinner_item, labels);
                        adpType.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        spn_closure_type.setAdapter(adpType);

                        for (int i = 0; i < closureTypeIds.size(); i++) {
                            Integer closureType = closureTypeIds.get(i);

                            if (closureType.equals(closureTypeID)) {
                                spn_closure_type.setSelection(i);
                                break;
                            }
                        }

                        // An empty type list disables this spinner, and 0 is then sent as the
                        // closure type.
                        if(closureTypeIds.size() == 0){
                            spn_closure_type.setEnabled(false);
                        }
                        break;
                    }
                    case "GetCaseMethodsOfResponse": {

                        methodResponseIds = new ArrayList<>();

                        for (int i = 0; i < soapObjects.size(); i++) {
                            MetaDataInfo entry = soapObjects.get(i);
                            methodResponseIds.add(i, Integer.valueOf(entry.title));
                        }

                        adpMethod = new ArrayAdapter<String>(this, R.layout.spinner_item, labels);
                        adpMethod.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        spn_method_of_response.setAdapter(adpMethod);

                        for (int i = 0; i < methodResponseIds.size(); i++) {
                            Integer closureMethod = methodResponseIds.get(i);

                            if (closureMethod.equals(responseID)) {
                                spn_method_of_response.setSelection(i);
                                break;
                            }
                        }

                        // An empty response list disables this spinner, and 0 is then sent as the
                        // response method.
                        if(methodResponseIds.size() == 0){
                            spn_method_of_response.setEnabled(false);
                        }
                        break;
                    }
                }
        }
    }

    /**
     * Modal picker that opens at the current date and time and, on submit, writes the choice into
     * the host's closure date field; the host must be a CaseCloseCaseActivity, or the cast in
     * submit fails.
     */
    public static class DialogDateTimePicker extends DialogFragment {

        private UICustomButton btn_cancel;
        private UICustomButton btn_submit;

        private Calendar calender;
        private DatePicker datePicker;
        private TimePicker timePicker;
        /**
         * month is Calendar's zero-based month, which is the form DatePicker.init expects.
         */
        private int year, month, day;

        public static DialogDateTimePicker newInstance() {

            DialogDateTimePicker fragment = new DialogDateTimePicker();
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // STYLE_NO_TITLE drops the window title; the layout supplies its own heading instead.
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
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);

            // No change listener is set: the pickers are read only when submit is pressed.
            datePicker.init(year, month, day, null);

            timePicker.setCurrentHour(calender.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calender.get(Calendar.MINUTE));

            btn_cancel = (UICustomButton) v.findViewById(R.id.btn_cancel);
            btn_submit = (UICustomButton) v.findViewById(R.id.btn_submit);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // DatePicker months are zero-based, hence the +1. For example, day 5, month
                    // index 2, hour 9 and minute 7 give "05/03/<year> 09:07".
                    final String strDate =
                            String.format("%02d", datePicker.getDayOfMonth())
                                    + "/"
                                    + String.format("%02d", datePicker.getMonth() + 1)
                                    + "/"
                                    + datePicker.getYear()
                                    + " "
                                    + String.format("%02d", timePicker.getCurrentHour())
                                    + ":"
                                    + String.format("%02d", timePicker.getCurrentMinute());

                    ((CaseCloseCaseActivity) getActivity()).txt_closure_date.setText(strDate);
                    // Dismiss happens after the text is set, so the field already holds the new
                    // value when the dialog closes.
                    dismiss();
                }
            });

            return v;
        }

    }
}
