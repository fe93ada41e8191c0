package uk.co.pelteza.mobile.documobile.ui.activities.cases;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseRiskAssessmentModel;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.cases.CaseRiskAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

/**
 * Lists the risk assessments of the case passed in the "case" extra and creates new ones for a
 * person in one of the case roles. A row opens CaseRiskAssessmentDetailsActivity, where the
 * questions are answered, scored and saved.
 */
public class CaseRiskAssessmentActivity extends BaseActivity implements Soap.CasesInterface {

    private UICustomListView case_view_list;
    private CaseModel caseModelItem;
    private String accessToken;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so scores saved on the details screen show in the list.
        if (caseModelItem != null)
            Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetRiskAssessments");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_view_sources);

        caseModelItem = (CaseModel) getIntent().getSerializableExtra("case");
        accessToken = PrefsHelper.getAccessToken();

        case_view_list = (UICustomListView) findViewById(R.id.case_view_list);
        case_view_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                CaseRiskAssessmentModel riskAssessment = (CaseRiskAssessmentModel) adapterView.getItemAtPosition(position);

                // The details screen reads both extras.
                Intent intent = new Intent(CaseRiskAssessmentActivity.this, CaseRiskAssessmentDetailsActivity.class);
                intent.putExtra("case", caseModelItem);
                intent.putExtra("riskAssessment", riskAssessment);
                startActivity(intent);
            }
        });

        if (caseModelItem != null && toolbar != null) {
            actionBar.setTitle(getResources().getString(R.string.lbl_risk_assessment) + " - #" + caseModelItem.COMMUNICATION_ID + " | " + caseModelItem.CALL_TYPE);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.add(Menu.NONE, 1, 1, getResources().getString(R.string.lbl_refresh));
        menuItem.setIcon(R.drawable.ic_refresh);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        menuItem = menu.add(Menu.NONE, 2, 2, getResources().getString(R.string.lbl_add));
        menuItem.setIcon(R.drawable.ic_add);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetRiskAssessments");
                return true;
            case 2:
                DialogFragment newFragment = DialogAddRiskAssessment.newInstance();
                newFragment.show(getFragmentManager(), "dialogAddRiskAssessment");
                newFragment.setCancelable(false);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates a risk assessment for the chosen person of the chosen case role. The reply comes back
     * through updateCaseData with type "CreateRiskAssessment".
     */
    private void createRiskAssessment(int roleId, String roleDetails) {
        Date now = new Date();
        String accessTokenHash = "";
        try {
            accessTokenHash = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(now, 2), caseModelItem.COMMUNICATION_ID, roleId + "", roleDetails, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SoapObject request = new SoapObject("", "CreateRiskAssessment");
        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(now, 0));
        request.addProperty("accessTokenHash", accessTokenHash);
        request.addProperty("caseId", caseModelItem.COMMUNICATION_ID);
        request.addProperty("roleId", roleId);
        request.addProperty("roleDetails", roleDetails);

        new Soap(this, request, "CreateRiskAssessment", null).execute();
    }

    /**
     * Loads the people in one role of this case, for the name spinner of the add dialog.
     */
    private void getRoleDetails(Integer roleId) {
        Date now = new Date();
        String accessTokenHash = "";
        try {
            accessTokenHash = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(now, 2), caseModelItem.COMMUNICATION_ID, roleId + "", accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SoapObject request = new SoapObject("", "GetCaseRoleDetails");
        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(now, 0));
        request.addProperty("accessTokenHash", accessTokenHash);
        request.addProperty("caseId", caseModelItem.COMMUNICATION_ID);
        request.addProperty("roleId", roleId);

        // Soap shows no loading dialog for this lookup, so it is sent without one.
        Bundle bundle = new Bundle();
        bundle.putBoolean("showDialog", false);
        new Soap(this, request, "GetCaseRoleDetails", bundle).execute();
    }

    @Override
    public void updateCaseData(SoapObject response, String type, String otherData) {
        switch (type) {
            case "CreateRiskAssessment": {
                MaterialDialog.Builder dialog = Shared.getDialog(this, getResources().getString(R.string.msg_case_risk_assessment_created), getResources().getString(R.string.msg_notification));
                dialog.positiveText(getResources().getString(R.string.okay)).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Shared.getCaseRequest(CaseRiskAssessmentActivity.this, caseModelItem.COMMUNICATION_ID, accessToken, "GetRiskAssessments");
                    }
                });
                MaterialDialog dialogDialogue = dialog.show();
                Shared.setDialogButtonPadding(dialogDialogue);
                break;
            }
            case "GetRiskAssessments": {
                ArrayList<CaseRiskAssessmentModel> loadedItems = new ArrayList<>();
                for (int i = 0; i < response.getPropertyCount(); i++) {
                    SoapObject item = (SoapObject) response.getProperty(i);
                    CaseRiskAssessmentModel riskAssessment = new CaseRiskAssessmentModel();
                    // Fill every public field of the model from the property of the same name
                    for (Field f : riskAssessment.getClass().getFields()) {
                        try {
                            String value = item.getPropertySafelyAsString(f.getName(), "");
                            value = value.equals("anyType{}") ? "" : value;
                            f.set(riskAssessment, value);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    // A survey not yet answered has no score; it counts as 0.
                    if (riskAssessment.TOTAL_SCORE.isEmpty())
                        riskAssessment.TOTAL_SCORE = "0";
                    loadedItems.add(riskAssessment);
                }
                case_view_list.setAdapter(new CaseRiskAdapter(this, loadedItems));
                break;
            }
            case "GetCaseRoles":
            case "GetCaseRoleDetails": {
                ArrayList<MetaDataInfo> mdI = new ArrayList<>();
                for (int o = 0; o < response.getPropertyCount(); o++) {
                    SoapObject so = (SoapObject) response.getProperty(o);
                    if (!so.getPropertySafelyAsString("Value").isEmpty()) {
                        MetaDataInfo info = new MetaDataInfo(so.getPropertySafelyAsString("Key"), so.getPropertySafelyAsString("Value"));
                        if (!info.value.equals("anyType{}"))
                            mdI.add(info);
                    }
                }
                // Sorted by label, so spinner position i maps to the id at index i.
                Collections.sort(mdI, new Comparator<MetaDataInfo>() {
                    public int compare(MetaDataInfo o1, MetaDataInfo o2) {
                        return o1.value.compareTo(o2.value);
                    }
                });
                String[] spinnerArray = new String[mdI.size()];
                for (int i = 0; i < mdI.size(); i++) {
                    spinnerArray[i] = mdI.get(i).value;
                }

                DialogAddRiskAssessment dialogFrag = (DialogAddRiskAssessment) getFragmentManager().findFragmentByTag("dialogAddRiskAssessment");
                if (dialogFrag == null)
                    break;

                ArrayAdapter<String> adapterToUse = new ArrayAdapter<>(this, R.layout.spinner_item, spinnerArray);
                adapterToUse.setDropDownViewResource(R.layout.spinner_dropdown_item);
                if (type.equals("GetCaseRoles")) {
                    dialogFrag.roleIds = new ArrayList<>();
                    for (MetaDataInfo metas : mdI) {
                        dialogFrag.roleIds.add(Integer.valueOf(metas.title));
                    }
                    dialogFrag.spn_role.setAdapter(adapterToUse);
                } else {
                    dialogFrag.roleDetailIds = new ArrayList<>();
                    for (MetaDataInfo metas : mdI) {
                        dialogFrag.roleDetailIds.add(metas.title);
                    }
                    dialogFrag.spn_name.setAdapter(adapterToUse);
                }
                break;
            }
        }
    }

    @Override
    public void updateCases(ArrayList<CaseModel> casesArray) {
    }

    /**
     * Picks the case role and the person of that role a new risk assessment is for.
     */
    public static class DialogAddRiskAssessment extends DialogFragment {
        private Spinner spn_role;
        private Spinner spn_name;

        /**
         * Parallel to the spinners: index i holds the id of the item shown at position i.
         */
        private List<Integer> roleIds = new ArrayList<>();
        private List<String> roleDetailIds = new ArrayList<>();

        public static DialogAddRiskAssessment newInstance() {
            return new DialogAddRiskAssessment();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.case_risk_assessment_add_dialog, container, false);

            spn_role = (Spinner) view.findViewById(R.id.spn_role);
            spn_name = (Spinner) view.findViewById(R.id.spn_name);
            UICustomButton btn_add = (UICustomButton) view.findViewById(R.id.btn_add);
            UICustomButton btn_cancel = (UICustomButton) view.findViewById(R.id.btn_cancel);

            final CaseRiskAssessmentActivity activity = (CaseRiskAssessmentActivity) getActivity();
            Shared.getCaseRequest(activity, activity.caseModelItem.COMMUNICATION_ID, activity.accessToken, "GetCaseRoles");

            // Choosing a role loads the people in that role.
            spn_role.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    activity.getRoleDetails(roleIds.get(position));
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

            btn_add.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A role and a person are both required.
                    if (roleIds.isEmpty() || roleDetailIds.isEmpty()) {
                        Shared.MsgDialog(getActivity(), getResources().getString(R.string.msg_select_role_and_person), getResources().getString(R.string.msg_notification));
                        return;
                    }
                    int roleId = roleIds.get(spn_role.getSelectedItemPosition());
                    String roleDetail = roleDetailIds.get(spn_name.getSelectedItemPosition());
                    activity.createRiskAssessment(roleId, roleDetail);
                    dismiss();
                }
            });

            return view;
        }
    }
}
