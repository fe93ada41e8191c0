package uk.co.pelteza.mobile.documobile.ui.activities.cases;

import android.app.Activity;
import android.content.Intent;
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
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewSourceModel;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleDetailsActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleSearchActivity;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.cases.CaseViewSourcesAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

/**
 * Lists the subjects (the people the case is about) of the case passed in the "case" extra and
 * lets the user add a person as a subject. Subjects are person records, so they are shown with the
 * same model and rows as the case sources.
 */
public class CaseSubjectsActivity extends BaseActivity implements Soap.CasesInterface, Soap.PeopleSearchInterface {

    private UICustomListView listView;

    private String accessToken;

    private CaseModel caseModelItem;
    private boolean enableUpdateCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.case_view_sources);

        caseModelItem = (CaseModel) getIntent().getSerializableExtra("case");
        // When the extra is absent, updating is allowed. Passing false hides the Add menu item.
        enableUpdateCase = getIntent().getBooleanExtra("enableUpdateCase", true);

        accessToken = PrefsHelper.getAccessToken();

        listView = (UICustomListView) findViewById(R.id.case_view_list);
        listView.setOnItemClickListener(new ItemClickListener());

        if (caseModelItem != null) {
            Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetSubjects");

            if (toolbar != null) {
                actionBar.setTitle(getResources().getString(R.string.lbl_case_subjects) + " - #" + caseModelItem.COMMUNICATION_ID + " | " + caseModelItem.CALL_TYPE);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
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
        if (!enableUpdateCase)
            menuItem.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case 1:
                if (caseModelItem != null)
                    Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetSubjects");
                return true;
            case 2:
                Intent i = new Intent(getBaseContext(), PeopleSearchActivity.class);
                // 1101 makes the search screen return the picked person instead of opening it.
                i.putExtra("functionType", 1101);
                startActivityForResult(i, 1101);
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1101 && resultCode == Activity.RESULT_OK && data != null) {
            addSubject(data.getStringExtra("personReference"));
        }
    }

    private void addSubject(String personReference) {
        Date now = new Date();
        String imei = Utils.getUniquePsuedoID(getBaseContext());
        String dateTime = Utils.getDateTime(now, 2);

        String hash = "";
        try {
            hash = Utils.getHash(imei, dateTime, caseModelItem.COMMUNICATION_ID, personReference, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SoapObject soapRequest = new SoapObject("", "AddSubject");
        soapRequest.addProperty("imei", imei);
        soapRequest.addProperty("dateTime", Utils.getDateTime(now, 0));
        soapRequest.addProperty("accessTokenHash", hash);
        soapRequest.addProperty("caseId", caseModelItem.COMMUNICATION_ID);
        soapRequest.addProperty("personReference", personReference);

        Soap soap = new Soap(this, soapRequest, "AddSubject", null);
        soap.execute();
    }

    @Override
    public void updateCaseData(SoapObject soapResponse, String typeOfExecute, String otherData) {
        if (typeOfExecute.equals("AddSubject")) {
            MaterialDialog.Builder dialog = Shared.getDialog(this, getResources().getString(R.string.msg_case_subject_added), getResources().getString(R.string.msg_notification));
            dialog.positiveText(getResources().getString(R.string.okay)).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The list is reloaded so the new subject shows.
                    Shared.getCaseRequest(CaseSubjectsActivity.this, caseModelItem.COMMUNICATION_ID, accessToken, "GetSubjects");
                }
            });
            MaterialDialog dialogDialogue = dialog.show();
            Shared.setDialogButtonPadding(dialogDialogue);
        } else if (typeOfExecute.equals("GetSubjects") && soapResponse != null) {
            ArrayList<CaseViewSourceModel> items = new ArrayList<>();

            for (int i = 0; i < soapResponse.getPropertyCount(); i++) {
                SoapObject item = (SoapObject) soapResponse.getProperty(i);

                // Fill each public field of the model from the property of the same name
                CaseViewSourceModel info = new CaseViewSourceModel();
                for (Field f : info.getClass().getFields()) {
                    try {
                        String value = item.getPropertySafelyAsString(f.getName(), "");
                        // An empty element comes back from ksoap2 as the text "anyType{}".
                        value = value.equals("anyType{}") ? "" : value;
                        f.set(info, value);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                items.add(info);
            }

            listView.setAdapter(new CaseViewSourcesAdapter(this, items));
        }
    }

    @Override
    public void updatePeople(ArrayList<People> items) {
        // Only the first match is opened. An empty result does nothing.
        if (items.size() > 0) {
            People person = items.get(0);

            Intent i = new Intent(this, PeopleDetailsActivity.class);
            i.putExtra("people", person);
            i.putExtra("peopleID", 0L);
            i.putExtra("functionType", 6);
            startActivity(i);
        }
    }

    @Override
    public void updateCases(ArrayList<CaseModel> items) {

    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View item, int position, long id) {
            CaseViewSourceModel itemClicked = (CaseViewSourceModel) adapterView.getItemAtPosition(position);

            // Clicking a subject runs a person search on its reference, which opens the person.
            Shared.searchPerson(CaseSubjectsActivity.this, itemClicked.PERSON_REFERENCE, accessToken);
        }

    }
}
