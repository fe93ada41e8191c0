/*
 * Shows the sources attached to one case and lets the user add a person as a new source. The case
 * arrives as the serialized "case" extra, and both onCreate and the refresh item send a signed
 * GetCaseSources SOAP request. Replies come back through updateCaseData, which copies each
 * returned object onto a CaseViewSourceModel by public field name and fills the list. The add item
 * opens PeopleSearchActivity with request code 1101, and a successful result's personReference is
 * sent as AddSource. Tapping a row passes its PERSON_REFERENCE to Shared.searchPerson, and
 * updatePeople, the PeopleSearchInterface callback, opens the first person it receives in
 * PeopleDetailsActivity.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.cases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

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

public class CaseViewSourcesActivity extends BaseActivity implements Soap.CasesInterface, Soap.PeopleSearchInterface {

    private UICustomListView listView;

    private String accessToken;

    private CaseModel caseModelItem;
    /**
     * Read from the "enableUpdateCase" extra, defaulting to true when absent; false hides the add
     * menu item but leaves refresh available.
     */
    private boolean enableUpdateCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.case_view_sources);

        caseModelItem = (CaseModel) getIntent().getSerializableExtra("case");
        enableUpdateCase = getIntent().getBooleanExtra("enableUpdateCase",true);

        accessToken = PrefsHelper.getAccessToken();

        listView = (UICustomListView) findViewById(R.id.case_view_list);
        listView.setOnItemClickListener(new ItemClickListener());

        // Both requests read caseModelItem.COMMUNICATION_ID, so without a case no request is sent
        // and the list stays empty.
        if (caseModelItem != null)
            getCaseDetails();

        if (toolbar != null && caseModelItem != null) {
            actionBar.setTitle("Case Sources - #" + caseModelItem.COMMUNICATION_ID + " | " + caseModelItem.CALL_TYPE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 1 (refresh) and 2 (add) are the values matched in onOptionsItemSelected, so
        // changing them here means changing the switch too.
        MenuItem menuItem = menu.add(Menu.NONE, 1, 1, getResources().getString(R.string.lbl_refresh));
        menuItem.setIcon(R.drawable.ic_refresh);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        menuItem = menu.add(Menu.NONE, 2, 2, getResources().getString(R.string.lbl_add));
        menuItem.setIcon(R.drawable.ic_add);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        if (!enableUpdateCase)
            menuItem.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case 1:
                if (caseModelItem != null)
                    getCaseDetails();
                return true;
            case 2:
                // 1101 is sent both as the functionType extra and as the request code, and
                // onActivityResult only acts on that request code.
                Intent i = new Intent(getBaseContext(), PeopleSearchActivity.class);
                i.putExtra("functionType",1101);
                startActivityForResult(i, 1101);
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK reply is expected to carry a personReference extra, which becomes the new
        // source.
        if (requestCode == 1101 && resultCode == Activity.RESULT_OK) {
            addSource(data.getStringExtra("personReference"));
        }
    }

    /**
     * The hash covers the device id, the time from Utils.getDateTime with mode 2, the case id and
     * the access token. The request carries the same Date formatted with mode 0, so both describe
     * one instant. If hashing throws, the request is still sent with an empty hash.
     */
    private void getCaseDetails() {
        Date now = new Date();
        String imei = Utils.getUniquePsuedoID(getBaseContext());
        String dateTime = Utils.getDateTime(now,2);

        String hash = "";
        try {
            hash = Utils.getHash(imei, dateTime, caseModelItem.COMMUNICATION_ID, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SoapObject soapRequest = new SoapObject("", "GetCaseSources");
        soapRequest.addProperty("imei", imei);
        soapRequest.addProperty("dateTime", Utils.getDateTime(now, 0));
        soapRequest.addProperty("accessTokenHash", hash);
        soapRequest.addProperty("caseId", caseModelItem.COMMUNICATION_ID);

        // The result is not returned here; it reaches this activity later through the
        // CasesInterface callbacks.
        Soap soap = new Soap(this, soapRequest, "GetCaseSources", null);
        soap.execute();
    }

    /**
     * Signed like getCaseDetails, except that personReference is hashed after the case id and
     * before the access token.
     */
    private void addSource(String personReference) {
        Date now = new Date();
        String imei = Utils.getUniquePsuedoID(getBaseContext());
        String dateTime = Utils.getDateTime(now,2);

        String hash = "";
        try {
            hash = Utils.getHash(imei, dateTime, caseModelItem.COMMUNICATION_ID, personReference, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SoapObject soapRequest = new SoapObject("", "AddSource");
        soapRequest.addProperty("imei", imei);
        soapRequest.addProperty("dateTime", Utils.getDateTime(now, 0));
        soapRequest.addProperty("accessTokenHash", hash);
        soapRequest.addProperty("caseId", caseModelItem.COMMUNICATION_ID);
        soapRequest.addProperty("personReference", personReference);

        Soap soap = new Soap(this, soapRequest, "AddSource", null);
        soap.execute();
    }

    @Override
    public void updateCaseData(SoapObject soapResponse, String typeOfExecute, String otherData) {
        if (soapResponse != null) {
            ArrayList<CaseViewSourceModel> items = new ArrayList<>();

            for (int i = 0; i < soapResponse.getPropertyCount(); i++) {
                SoapObject item = (SoapObject) soapResponse.getProperty(i);

                // Fill each public field of the model from the property of the same name
                CaseViewSourceModel info = new CaseViewSourceModel();
                // getFields yields only public fields, and each is assigned a String, so every
                // public field of CaseViewSourceModel must be String-typed for f.set to accept the
                // value.
                Field[] formInfoFields = info.getClass().getFields();
                for (Field f : formInfoFields) {
                    try {
                        String value = item.getPropertySafelyAsString(f.getName(), "");
                        // An empty element reads back as the text anyType{}, so it is stored as an
                        // empty string instead.
                        value = value.equals("anyType{}") ? "" : value;
                        f.set(info, value);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                items.add(info);
            }

            // When no sources come back, the list keeps whatever adapter it already had.
            if (items.size() > 0) {
                listView.setAdapter(new CaseViewSourcesAdapter(this, items));
            }
        } else {
            // No response data (e.g. after adding a source), so reload the sources
            getCaseDetails();
        }
    }

    @Override
    public void updatePeople(ArrayList<People> items) {
        // Only the first match is opened; an empty list does nothing.
        if (items.size() > 0) {
            People person = items.get(0);

            Intent i = new Intent(this, PeopleDetailsActivity.class);
            i.putExtra("people", person);
            i.putExtra("peopleID",0L);
            i.putExtra("functionType",6);
            startActivity(i);
        }
    }

    /**
     * This screen builds its list in updateCaseData, so this callback is left empty.
     */
    @Override
    public void updateCases(ArrayList<CaseModel> items) {

    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View item, int position, long id) {
            // The adapter holds CaseViewSourceModel items, so the clicked position maps straight
            // to its model.
            CaseViewSourceModel itemClicked = (CaseViewSourceModel) adapterView.getItemAtPosition(position);

            Shared.searchPerson(CaseViewSourcesActivity.this, itemClicked.PERSON_REFERENCE, accessToken);
        }

    }
}
