/*
 * Shows the events recorded on one case and lets the user add a new event through a dialog.
 * onCreate reads the case from the intent and requests its events. Each SOAP reply returns through
 * updateCaseData, which branches on the request type string: event rows fill the list, and lookup
 * replies fill the spinners of the add-event dialog, which is found by its fragment tag. The
 * dialog starts those lookups itself, receives its date text from a nested date-time picker, and
 * on submit calls back into the activity to send CreateCaseEvent; success leads to a reload of the
 * events.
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
import android.widget.EditText;
import android.widget.Spinner;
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
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewEventsModel;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.cases.CaseViewEventsAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

/**
 * Implements Soap.CasesInterface so that the Soap calls started from this activity deliver their
 * results to updateCaseData.
 */
public class CaseViewEventsActivity extends BaseActivity implements Soap.CasesInterface {

    private UICustomListView case_view_list;
    /**
     * The case being viewed, taken from the "case" intent extra; every request and the title use
     * its COMMUNICATION_ID.
     */
    private CaseModel caseModelItem;
    private String accessToken;
    /**
     * Comes from the "enableUpdateCase" extra and is true when the extra is absent; when false,
     * the Add menu item is hidden.
     */
    private boolean enableUpdateCase;
    private Context mContext;

    public CaseViewEventsActivity() {
        // Required empty public constructor
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_view_sources);

        mContext = this;

        // When no case is passed, caseModelItem stays null and the block below makes no request
        // and sets no title.
        caseModelItem = (CaseModel) getIntent().getSerializableExtra("case");
        enableUpdateCase = getIntent().getBooleanExtra("enableUpdateCase", true);

        accessToken = PrefsHelper.getAccessToken();
        case_view_list = (UICustomListView) findViewById(R.id.case_view_list);

        if (caseModelItem != null) {
            Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetCaseEvents");


            if (toolbar != null) {
                // For case id 123 the title is the events label, then " - #123 | ", then the
                // case's CALL_TYPE.
                actionBar.setTitle(mContext.getResources().getString(R.string.lbl_case_events) + " - #" + caseModelItem.COMMUNICATION_ID + " | " + caseModelItem.CALL_TYPE);
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuItem menuItem;
        // Item ids 1 (refresh) and 2 (add) are the values onOptionsItemSelected switches on.
        menuItem = menu.add(Menu.NONE, 1, 1, mContext.getResources().getString(R.string.lbl_refresh));
        menuItem.setIcon(R.drawable.ic_refresh);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem = menu.add(Menu.NONE, 2, 2, mContext.getResources().getString(R.string.lbl_add));
        menuItem.setIcon(R.drawable.ic_add);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // At this point menuItem refers to the Add item, so only Add is hidden and Refresh stays
        // visible.
        if (!enableUpdateCase)
            menuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        DialogFragment newFragment;
        switch (id) {
            case 1:
                // Refresh repeats the same GetCaseEvents request as onCreate; the reply replaces
                // the list adapter in updateCaseData.
                Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetCaseEvents");
                return true;
            case 2:
                // The tag "dialogAddEvent" must match the lookups in updateCaseData and
                // DialogDateTimePicker, which find this dialog by tag to fill its fields.
                newFragment = CaseViewEventsActivity.DialogAddEvent.newInstance();
                newFragment.show(getFragmentManager(), "dialogAddEvent");
                // Not cancelable, so the dialog closes only through its own Cancel or Add buttons.
                newFragment.setCancelable(false);
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds and sends the CreateCaseEvent request. A single `now` feeds both the hashed timestamp
     * (format 2) and the sent dateTime (format 0). The hash covers dateOccurredSort, while the
     * request property carries dateOccurred.
     */
    private void createCaseEvent(int eventDescriptionId, int roleId, String roleDetails, String dateOccurredSort, String dateOccurred, String notes) {
        Date now = new Date();
        String accessTokenHash = "";
        // If hashing throws, the stack trace is printed and the request still goes out with an
        // empty accessTokenHash.
        try {
            accessTokenHash = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(now, 2), caseModelItem.COMMUNICATION_ID, eventDescriptionId + "", roleId + "", roleDetails, dateOccurredSort, notes, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SoapObject modelRequest = new SoapObject("", "CreateCaseEvent");
        modelRequest.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        modelRequest.addProperty("dateTime", Utils.getDateTime(now, 0));
        modelRequest.addProperty("accessTokenHash", accessTokenHash);
        modelRequest.addProperty("caseId", caseModelItem.COMMUNICATION_ID);
        modelRequest.addProperty("eventDescriptionId", eventDescriptionId);
        modelRequest.addProperty("roleId", roleId);
        modelRequest.addProperty("roleDetails", roleDetails);
        modelRequest.addProperty("dateOccurred", dateOccurred);
        modelRequest.addProperty("notes", notes);


        // updateCaseData branches on this same "CreateCaseEvent" string.
        Soap documentsAPICall = new Soap(this, modelRequest, "CreateCaseEvent", null);
        documentsAPICall.execute();
    }

    /**
     * Sends a lookup keyed by case type. method_type serves as both the SOAP method name and the
     * type string that updateCaseData branches on. DialogAddEvent calls it with
     * "GetCaseEventDescriptions".
     */
    private void getSpinnerDataWithTypeFromWS(String method_type, Integer caseTypeId) {
        Date now = new Date();
        String accessTokenHash = "";
        try {
            // The hash covers the device id, the timestamp, caseTypeId as text and the access
            // token, in that order.
            accessTokenHash = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(now, 2), caseTypeId + "", accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SoapObject modelRequest = new SoapObject("", method_type);
        modelRequest.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        modelRequest.addProperty("dateTime", Utils.getDateTime(now, 0));
        modelRequest.addProperty("accessTokenHash", accessTokenHash);
        modelRequest.addProperty("caseTypeId", caseTypeId);

        Soap documentsAPICall = new Soap(this, modelRequest, method_type, null);
        documentsAPICall.execute();
    }

    /**
     * Called when the role spinner's selection changes. The GetCaseRoleDetails reply fills the
     * name spinner (spn_name) of the open add-event dialog.
     */
    private void getRoleDetails(Integer roleId) {
        Date now = new Date();
        String accessTokenHash = "";
        try {
            accessTokenHash = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(now, 2), caseModelItem.COMMUNICATION_ID, roleId + "", accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SoapObject modelRequest = new SoapObject("", "GetCaseRoleDetails");
        modelRequest.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        modelRequest.addProperty("dateTime", Utils.getDateTime(now, 0));
        modelRequest.addProperty("accessTokenHash", accessTokenHash);
        modelRequest.addProperty("caseId", caseModelItem.COMMUNICATION_ID);
        modelRequest.addProperty("roleId", roleId);

        Soap documentsAPICall = new Soap(this, modelRequest, "GetCaseRoleDetails", null);
        documentsAPICall.execute();
    }

    @Override
    public void updateCaseData(SoapObject soapPrimitive, String type, String fileNamePDFPath) {
        // The events are reloaded only after the user taps OK on the confirmation dialog, not as
        // soon as the reply arrives.
        if (type.equals("CreateCaseEvent")) {
            MaterialDialog.Builder dialog = Shared.getDialog(this, getResources().getString(R.string.msg_case_event_added), getResources().getString(R.string.msg_notification));
            dialog.positiveText(this.getResources().getString(R.string.okay)).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {

                    Shared.getCaseRequest(CaseViewEventsActivity.this, caseModelItem.COMMUNICATION_ID, accessToken, "GetCaseEvents");

                }
            });
            MaterialDialog dialogDialogue = dialog.show();
            Shared.setDialogButtonPadding(dialogDialogue);
        } else {

            if (type.equals("GetCaseEvents")) {
                ArrayList<CaseViewEventsModel> loadedItems = new ArrayList<CaseViewEventsModel>();
                // Each top-level property is one event and is cast to SoapObject.
                for (int i = 0; i < soapPrimitive.getPropertyCount(); i++) {
                    SoapObject pii = (SoapObject) soapPrimitive.getProperty(i);
                    CaseViewEventsModel caseViewEventsModel = new CaseViewEventsModel();
                    // fill every public field of the model from the property of the same name
                    for (Field caseViewEventsField : caseViewEventsModel.getClass().getFields()) {
                        try {
                            // A missing property yields "". The literal "anyType{}", which ksoap2
                            // gives for an empty element, is blanked below.
                            String thisValue = pii.getPropertySafelyAsString(caseViewEventsField.getName(), "");
                            thisValue = thisValue.equals("anyType{}") ? "" : thisValue;
                            // Every public field of CaseViewEventsModel must be a String, because
                            // set receives a String and only IllegalAccessException is caught.
                            caseViewEventsField.set(caseViewEventsModel, thisValue);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    loadedItems.add(caseViewEventsModel);
                }
                // An empty reply leaves the current adapter in place, so a refresh that returns no
                // events keeps the old rows on screen.
                if (loadedItems.size() > 0) {
                    case_view_list.setAdapter(new CaseViewEventsAdapter(this, loadedItems));
                }
            } else if (type.equals("GetCaseEventDescriptions") || type.equals("GetCaseRoles") || type.equals("GetCaseRoleDetails")) {
                ArrayList<MetaDataInfo> mdI = new ArrayList<>();
                for (int o = 0; o < soapPrimitive.getPropertyCount(); o++) {

                    SoapObject so = (SoapObject) soapPrimitive.getProperty(o);
                    // Entries whose Value is empty or the "anyType{}" literal are left out, so
                    // they get neither a spinner row nor an id.
                    if (!so.getPropertySafelyAsString("Value").isEmpty()) {
                        MetaDataInfo info = new MetaDataInfo(so.getPropertySafelyAsString("Key"), so.getPropertySafelyAsString("Value"));
                        if (!info.value.equals("anyType{}"))
                            mdI.add(info);
                    }

                }

                String[] spinnerArray = new String[mdI.size()];
                // Sorting by display value happens before both the label array and the id lists
                // are built from mdI, so position i in a spinner matches index i in its id list.
                // Example: replies (5,"B") and (9,"A") give labels ["A","B"] and ids [9,5], so
                // picking position 0 sends 9.
                Collections.sort(mdI, new Comparator<MetaDataInfo>() {
                    public int compare(MetaDataInfo o1, MetaDataInfo o2) {
                        return o1.value.compareTo(o2.value);
                    }
                });
                for (int i = 0; i < mdI.size(); i++) {
                    spinnerArray[i] = mdI.get(i).value;
                }

                // If the add-event dialog has closed before the reply arrives, the lookup is
                // dropped.
                CaseViewEventsActivity.DialogAddEvent dialogFrag = (CaseViewEventsActivity.DialogAddEvent) getFragmentManager().findFragmentByTag("dialogAddEvent");
                switch (type) {
                    case "GetCaseEventDescriptions":

                        if (dialogFrag != null) {
                            dialogFrag.descriptionIds = new ArrayList<>();
                            for (int i = 0; i < mdI.size(); i++) {
                                MetaDataInfo metas = mdI.get(i);
                                // The Key must be numeric text, because Integer.valueOf throws
                                // NumberFormatException otherwise.
                                dialogFrag.descriptionIds.add(i, Integer.valueOf(metas.title));
                            }
                            ArrayAdapter adapterToUse = new ArrayAdapter(this, R.layout.spinner_item, spinnerArray);
                            adapterToUse.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            dialogFrag.spn_description.setAdapter(adapterToUse);
                        }
                        break;
                    case "GetCaseRoles":
                        if (dialogFrag != null) {
                            dialogFrag.roleIds = new ArrayList<>();
                            for (int i = 0; i < mdI.size(); i++) {
                                MetaDataInfo metas = mdI.get(i);
                                dialogFrag.roleIds.add(i, Integer.valueOf(metas.title));
                            }
                            ArrayAdapter adapterToUse = new ArrayAdapter(this, R.layout.spinner_item, spinnerArray);
                            adapterToUse.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            // Setting the role adapter can trigger the role spinner's selection
                            // listener, which requests role details for the chosen role.
                            dialogFrag.spn_role.setAdapter(adapterToUse);
                        }
                        break;
                    case "GetCaseRoleDetails":
                        if (dialogFrag != null) {
                            dialogFrag.roleDetailIds = new ArrayList<>();
                            for (int i = 0; i < mdI.size(); i++) {
                                MetaDataInfo metas = mdI.get(i);
                                // Role-detail keys stay as strings and are sent as roleDetails
                                // without any conversion.
                                dialogFrag.roleDetailIds.add(i, metas.title);
                            }
                            ArrayAdapter adapterToUse = new ArrayAdapter(this, R.layout.spinner_item, spinnerArray);
                            adapterToUse.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            dialogFrag.spn_name.setAdapter(adapterToUse);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Required by CasesInterface; the body is empty because this screen shows no case lists.
     */
    @Override
    public void updateCases(ArrayList<CaseModel> loadedItems) {
    }


    /**
     * Lets the user choose a date and time, starting at the current moment, and writes the result
     * as text into the open add-event dialog's date field.
     */
    public static class DialogDateTimePicker extends DialogFragment {
        private DatePicker datePicker;
        private TimePicker timePicker;
        private Calendar calender;
        private int year, month, day;


        public DialogDateTimePicker() {
            // Required empty public constructor
        }

        public static CaseViewEventsActivity.DialogDateTimePicker newInstance() {
            CaseViewEventsActivity.DialogDateTimePicker fragment = new CaseViewEventsActivity.DialogDateTimePicker();
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // inflating the view
            View view = inflater.inflate(R.layout.forms_datetime_dialog,
                    container, false);

            TextView txt_heading = (TextView) view.findViewById(R.id.txt_heading);
            txt_heading.setText(this.getResources().getString(R.string.lbl_select_dt));

            datePicker = (DatePicker) view.findViewById(R.id.datePicker);
            timePicker = (TimePicker) view.findViewById(R.id.timePicker);

            calender = Calendar.getInstance();
            year = calender.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, and DatePicker.init takes the same zero-based month,
            // so the value passes through unchanged.
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);

            datePicker.init(year, month, day, null);


            timePicker.setCurrentHour(calender.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calender.get(Calendar.MINUTE));


            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
            view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Gives dd/MM/yyyy HH:mm with zero padding and adds 1 to the zero-based month.
                    // Example: day 5, getMonth() 2, hour 9, minute 7 give "05/03/<year> 09:07".
                    String selDateTime = String.format("%02d", datePicker.getDayOfMonth()) + "/" + String.format("%02d", datePicker.getMonth() + 1) + "/" + datePicker.getYear() + " " + String.format("%02d", timePicker.getCurrentHour()) + ":" + String.format("%02d", timePicker.getCurrentMinute());
                    // The add-event dialog later parses this text with Shared.standardDateTime, so
                    // this format and that formatter must agree.
                    CaseViewEventsActivity.DialogAddEvent dialogFrag = (CaseViewEventsActivity.DialogAddEvent) getFragmentManager().findFragmentByTag("dialogAddEvent");
                    if (dialogFrag != null) {
                        dialogFrag.txt_date_occurred.setText(selDateTime);
                    }

                    dismiss();
                }
            });
            return view;
        }
    }

    /**
     * Form for a new event. Its spinners are filled asynchronously by the activity's
     * updateCaseData. The three id lists run parallel to the spinner rows and stay null until
     * their lookup reply arrives.
     */
    public static class DialogAddEvent extends DialogFragment {
        public Spinner spn_description;
        public Spinner spn_name;
        public Spinner spn_role;

        private EditText txt_date_occurred;
        private EditText txt_notes;
        private UICustomButton btn_add_event;
        private UICustomButton btn_cancel;

        /**
         * Role-detail ids are kept as strings, whereas role and description ids are parsed to
         * Integer.
         */
        private List<String> roleDetailIds;
        private List<Integer> roleIds;
        private List<Integer> descriptionIds;

        public DialogAddEvent() {
            // Required empty public constructor
        }

        public static CaseViewEventsActivity.DialogAddEvent newInstance() {
            CaseViewEventsActivity.DialogAddEvent fragment = new CaseViewEventsActivity.DialogAddEvent();
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // inflating the view
            View view = inflater.inflate(R.layout.case_events_add_dialog,
                    container, false);

            spn_description = (Spinner) view.findViewById(R.id.spn_description);
            spn_role = (Spinner) view.findViewById(R.id.spn_role);
            spn_name = (Spinner) view.findViewById(R.id.spn_name);

            txt_date_occurred = (EditText) view.findViewById(R.id.txt_date_occurred);
            txt_notes = (EditText) view.findViewById(R.id.txt_notes);
            btn_add_event = (UICustomButton) view.findViewById(R.id.btn_add_event);
            btn_cancel = (UICustomButton) view.findViewById(R.id.btn_cancel);

            DateTime dateTime = new DateTime();
            // Prefilled with the current time in standardDateTime format, so submitting without
            // opening the picker still parses.
            txt_date_occurred.setText(Shared.standardDateTime.print(dateTime));
            txt_date_occurred.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    DialogFragment newFragment = CaseViewEventsActivity.DialogDateTimePicker.newInstance();
                    newFragment.show(getFragmentManager(), "dialogDateTimePicker");
                    newFragment.setCancelable(false);
                }
            });

            // The host must be a CaseViewEventsActivity, and the case's COMMUNICATION_TYPE_ID must
            // be numeric text.
            Integer caseTypeId = Integer.valueOf(((CaseViewEventsActivity) getActivity()).caseModelItem.COMMUNICATION_TYPE_ID);

            ((CaseViewEventsActivity) getActivity()).getSpinnerDataWithTypeFromWS("GetCaseEventDescriptions", caseTypeId);
            // The description and role lookups are both in flight at once. Their replies may
            // arrive in either order, and each fills its own spinner by type.
            Shared.getCaseRequest(getActivity(), ((CaseViewEventsActivity) getActivity()).caseModelItem.COMMUNICATION_ID, ((CaseViewEventsActivity) getActivity()).accessToken, "GetCaseRoles");

            // Each selection, including the first row shown once the adapter is set, requests the
            // details for the role whose id has that position, which refills spn_name.
            spn_role.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((CaseViewEventsActivity) getActivity()).getRoleDetails(roleIds.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
            btn_add_event.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Each selected position indexes the matching parallel id list. A list that is
                    // null or empty falls back to 0, or to "" for the role detail.
                    int description = descriptionIds != null && descriptionIds.size() > 0 ? descriptionIds.get(spn_description.getSelectedItemPosition()) : 0;
                    int roleId = roleIds != null && roleIds.size() > 0 ? roleIds.get(spn_role.getSelectedItemPosition()) : 0;
                    String roleDetail = roleDetailIds != null && roleDetailIds.size() > 0 ? roleDetailIds.get(spn_name.getSelectedItemPosition()) : "";
                    String datetimeOccurred = txt_date_occurred.getText().toString();
                    // Joda's parseDateTime throws IllegalArgumentException if the field text does
                    // not match standardDateTime.
                    DateTime dt = Shared.standardDateTime.parseDateTime(datetimeOccurred);
                    String datetimeStrSort = Shared.formatter.print(dt);
                    // The seconds format goes in as dateOccurredSort and the Shared.formatter text
                    // as dateOccurred, matching createCaseEvent's parameter order.
                    String datetimeStrMSort = Shared.standardDateTimeSeconds.print(dt);

                    String notes = txt_notes.getText().toString();
                    ((CaseViewEventsActivity) getActivity()).createCaseEvent(description, roleId, roleDetail, datetimeStrMSort, datetimeStrSort, notes);
                    // Dismissed straight away; the outcome appears later in the activity's
                    // confirmation dialog from updateCaseData.
                    dismiss();
                }
            });

            return view;
        }
    }
}
