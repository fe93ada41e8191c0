/*
 * Lists cases in one of two modes. In the first, functionType 16 with a personReference and name,
 * it shows one person's cases. In the second it shows all cases filtered by assigned user, case
 * type and status. In person mode onResume sends GetCasesForPerson and the filter panel is hidden.
 * In filtered mode onResume sends GetUsers; the first GetUsers reply requests GetCaseTypes, and
 * selections in the three spinners set the username, category and status fields that getCases
 * sends. updateCases shows a case list and keeps it for the search box, which filters by short
 * description without a new request. Tapping a secure case opens it directly only for its assignee
 * or creator; otherwise its actions are fetched and checked first.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.cases;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewActionModel;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.cases.CasesAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;

public class CasesActivity extends BaseActivity implements Soap.CasesInterface, SearchView.OnQueryTextListener {

    private String address;
    private String name;
    private String personReference;
    /**
     * 16 selects the single-person mode; any other value, including the default 0, selects the
     * filtered mode.
     */
    private int functionType;

    private UICustomListView listView;

    private UICustomSpinner spn_users;
    private UICustomSpinner spn_type;
    private UICustomSpinner spn_status;

    /**
     * The current filters sent by getCases. An empty username comes from the first (my cases)
     * entry and "Any" from the second. An empty category or status comes from position 0 of its
     * spinner.
     */
    private String username = "";
    private String category = "";
    private String status = "";

    private String accessToken;

    private ArrayAdapter<String> adpUser;
    private ArrayAdapter<String> adpType;
    private ArrayAdapter adpStatus;

    private String userDetailsUsername;

    /**
     * Last full list received, kept so the search filter always works on the unfiltered cases.
     */
    private ArrayList<CaseModel> currentCases;

    /**
     * Stays true until the first GetUsers reply has requested the case types; while true, user
     * spinner selections do not fetch cases.
     */
    private boolean firstTime = true;
    /**
     * Skips the status spinner's first selection, so setting up the status spinner does not fetch
     * cases on its own.
     */
    private boolean statusFirstTime = true;

    /**
     * The case last tapped; showCaseDetails reads it, including after a GetCaseActions reply
     * arrives.
     */
    private CaseModel caseModelItem;

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, so changes made in screens opened from here show up
        // when the user comes back.
        if (functionType == 16) {
            getData("GetCasesForPerson", personReference);
        } else {
            getData("GetUsers", null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        accessToken = PrefsHelper.getAccessToken();

        setContentView(R.layout.cases);

        // Saved state takes priority over the intent, so these values survive recreation.
        functionType = savedInstanceState != null ? savedInstanceState.getInt("functionType") : getIntent().getIntExtra("functionType", 0);
        personReference = savedInstanceState != null ? savedInstanceState.getString("personReference") : getIntent().getStringExtra("personReference");
        address = savedInstanceState != null ? savedInstanceState.getString("address") : getIntent().getStringExtra("address");
        name = savedInstanceState != null ? savedInstanceState.getString("name") : getIntent().getStringExtra("name");

        listView = (UICustomListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(new ItemClickListener());

        userDetailsUsername = PrefsHelper.getFullName();

        spn_users = (UICustomSpinner) findViewById(R.id.spn_users);
        spn_type = (UICustomSpinner) findViewById(R.id.spn_type);
        spn_status = (UICustomSpinner) findViewById(R.id.spn_status);

        if (functionType == 16) {
            findViewById(R.id.ln_case_search_panel).setVisibility(View.GONE);

            actionBar.setTitle(name + " " + getResources().getString(R.string.lbl_cases));
        } else {
            // Add Items to Case Assignment Users
            String[] allUserAndGroups = new String[2];
            allUserAndGroups[0] = getResources().getString(R.string.lbl_my_cases);
            allUserAndGroups[1] = getResources().getString(R.string.lbl_all_users_groups);

            adpUser = new ArrayAdapter<>(CasesActivity.this, R.layout.spinner_item, allUserAndGroups);
            adpUser.setDropDownViewResource(R.layout.spinner_dropdown_item);

            spn_users.setAdapter(adpUser);

            // Add Items to Case Types
            String[] allTypes = new String[1];
            allTypes[0] = getResources().getString(R.string.lbl_all);

            adpType = new ArrayAdapter<>(CasesActivity.this, R.layout.spinner_item, allTypes);
            adpType.setDropDownViewResource(R.layout.spinner_dropdown_item);

            spn_type.setAdapter(adpType);

            // Add Items to Case Status
            adpStatus = ArrayAdapter.createFromResource(this,R.array.case_status_array,R.layout.spinner_item);
            adpStatus.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spn_status.setAdapter(adpStatus);

            spn_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String item = adapterView.getSelectedItem().toString();

                    // Position 0 sends an empty status filter; any other entry sends its own text.
                    status = i == 0 ? "" : item;

                    if (!statusFirstTime)
                    {
                        getCases();
                    }

                    statusFirstTime = false;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Values are reread from the launching intent, which the activity keeps across recreation,
        // overwriting what onCreate restored.
        functionType = getIntent().getIntExtra("functionType", 0);
        personReference = getIntent().getStringExtra("personReference");
        address = getIntent().getStringExtra("address");
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putInt("functionType", functionType);
        savedInstanceState.putString("personReference", personReference);
        savedInstanceState.putString("address", address);
        savedInstanceState.putString("name", name);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Search Menu Item
        MenuItem menuItem = menu.add(Menu.NONE, 1, 1, "Search");
        menuItem.setIcon(Shared.setTintToForegroundColour(this, R.drawable.ic_search));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        UICustomSearchView searchView = new UICustomSearchView(this, false);
        searchView.setQueryHint(getResources().getString(R.string.lbl_filter_cases));

        searchView.setOnQueryTextListener(this);

        // Black background behind the search text field
        View searchPlate = searchView.findViewById(searchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null));
        if (searchPlate != null) {
            searchPlate.setBackgroundColor(-16777216);
        }

        menuItem.setActionView(searchView);

        // In person mode only refresh and new case stay visible.
        if (functionType == 16)
            menuItem.setVisible(false);

        // Refresh Menu Item
        menuItem = menu.add(Menu.NONE, 2, 2, getResources().getString(R.string.lbl_refresh));
        menuItem.setIcon(R.drawable.ic_refresh);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // New Case Menu Item
        menuItem = menu.add(Menu.NONE, 3, 3, getResources().getString(R.string.lbl_new_case));
        menuItem.setIcon(R.drawable.ic_add);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case 2:
                // Repeats the onResume request. In filtered mode this restarts from GetUsers,
                // whose reply restores the chosen user in the spinner.
                if (functionType == 16) {
                    getData("GetCasesForPerson", personReference);
                } else {
                    getData("GetUsers", null);
                }

                return true;
            case 3:
                // personReference and address are whatever this screen received, so in filtered
                // mode they may be null.
                Intent intent = new Intent(this, CaseNewActivity.class);
                intent.putExtra("address", address);
                intent.putExtra("personReference", personReference);
                intent.putExtra("userDetailsUsername",userDetailsUsername);

                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }

    }

    /**
     * personRef decides both the hash form and whether a personReference property is added. The
     * added property reads the personReference field, and every caller that passes a reference
     * passes that field.
     */
    private void getData(String methodName, String personRef)
    {
        Date now = new Date();
        String imei = Utils.getUniquePsuedoID(getBaseContext());
        String dateTime = Utils.getDateTime(now,2);

        String hash = "";
        try {
            // With a reference, the hash takes imei, time, reference and token in that order;
            // without one it takes imei, time and token.
            hash = personRef != null ? Utils.getHash(imei, dateTime, personRef, accessToken) : Utils.getHash(imei, dateTime, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SoapObject soapRequest = new SoapObject("", methodName);
        soapRequest.addProperty("imei", imei);
        soapRequest.addProperty("dateTime", Utils.getDateTime(now, 0));
        soapRequest.addProperty("accessTokenHash", hash);

        if (personRef != null)
            soapRequest.addProperty("personReference", personReference);

        Soap soap = new Soap(this, soapRequest, methodName,null);
        soap.execute();
    }

    private void showCaseDetails() {
        Intent i = new Intent(this, CaseDetailsActivity.class);
        i.putExtra("case", caseModelItem);

        startActivity(i);
    }

    /**
     * username, category and status are hashed in the same order as they are sent, and empty
     * filters are still part of the hash.
     */
    private void getCases() {
        Date now = new Date();
        String imei = Utils.getUniquePsuedoID(getBaseContext());
        String dateTime = Utils.getDateTime(now,2);

        String hash = "";
        try {
            hash = Utils.getHash(imei, dateTime, username, category, status, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SoapObject soapRequest = new SoapObject("", "GetCases");
        soapRequest.addProperty("imei", imei);
        soapRequest.addProperty("dateTime", Utils.getDateTime(now, 0));
        soapRequest.addProperty("accessTokenHash", hash);
        soapRequest.addProperty("username", username);
        soapRequest.addProperty("categories", category);
        soapRequest.addProperty("status", status);

        Soap soap = new Soap(this, soapRequest, "GetCases", null);
        soap.execute();
    }

    /**
     * A null list is ignored. A new list replaces currentCases and the adapter, but any text in
     * the search box is not reapplied.
     */
    @Override
    public void updateCases(ArrayList<CaseModel> cases) {
        if (cases != null) {
            currentCases = cases;

            listView.setAdapter(new CasesAdapter(getBaseContext(), cases));

            updateDisplayCount(cases.size());
        }
    }

    private void updateDisplayCount(int count) {
        TextView txt_display_count = (TextView) findViewById(R.id.txt_display_count);

        String lblDisplayingCount = getResources().getString(R.string.lbl_displaying_cases);
        txt_display_count.setText(String.format(lblDisplayingCount, count));
    }

    /**
     * typeOfExecute is compared with the names given to the requests: GetCaseActions is handled
     * first, while GetUsers and GetCaseTypes share the key/value parsing below.
     */
    @Override
    public void updateCaseData(SoapObject soapResponse, String typeOfExecute, String otherData) {
        // If we're checking a secure case's actions for one open and assigned to the current user
        if (typeOfExecute.equals("GetCaseActions")) {
            boolean gotUser = false;
            for (int i = 0; i < soapResponse.getPropertyCount(); i++) {
                SoapObject item = (SoapObject) soapResponse.getProperty(i);

                CaseViewActionModel info = new CaseViewActionModel();
                Field[] formInfoFields = info.getClass().getFields();
                for (Field f : formInfoFields) {
                    try {
                        String value = item.getPropertySafelyAsString(f.getName(), "");
                        value = value.equals("anyType{}") ? "" : value;
                        f.set(info, value);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                // Compares the assignee with the stored full name, ignoring case, and requires an
                // empty completion date. The first open action assigned to this user ends the
                // search.
                if (info.ASSIGNED_TO_DESC.toLowerCase().equals(userDetailsUsername.toLowerCase()) && info.ACTION_COMPLETED_DATE.isEmpty()) {
                    gotUser = true;
                    break;
                }
            }

            if (gotUser) {
                showCaseDetails();
            } else {
                Shared.MsgDialog(CasesActivity.this,getResources().getString(R.string.msg_no_more_actions),getResources().getString(R.string.lbl_unable_to_view));
            }

            return;
        }
        // Entries with an empty Value are dropped, and anyType{} inside a value becomes
        // "Unassigned".
        ArrayList<MetaDataInfo> items = new ArrayList<>();

        for (int i = 0; i < soapResponse.getPropertyCount(); i++) {
            SoapObject item = (SoapObject) soapResponse.getProperty(i);

            if (!item.getPropertySafelyAsString("Value").isEmpty()) {
                MetaDataInfo info = new MetaDataInfo(item.getPropertySafelyAsString("Key"), item.getPropertySafelyAsString("Value"));
                info.value = info.value.replace("anyType{}", "Unassigned");

                items.add(info);
            }
        }

        if (typeOfExecute.equals("GetUsers")) {
            // The two fixed entries come first. With three usable values, for example, the array
            // has length 5 and positions 2 to 4 take items 0 to 2.
            String[] users = new String[items.size() + 2];
            users[0] = getResources().getString(R.string.lbl_my_cases);
            users[1] = getResources().getString(R.string.lbl_all_users_groups);

            for (int i = 2; i < users.length; i++) {
                users[i] = items.get(i - 2).value;
            }

            adpUser = new ArrayAdapter<>(CasesActivity.this, R.layout.spinner_item, users);
            adpUser.setDropDownViewResource(R.layout.spinner_dropdown_item);

            spn_users.setAdapter(adpUser);

            // Restores the user chosen before a refresh: "Any" maps to position 1, and otherwise
            // getPosition returns -1 if that name is no longer listed.
            if (!username.isEmpty()) {
                int pos = username.equals("Any") ? 1 : adpUser.getPosition(username);
                spn_users.setSelection(pos);
            }

            // A new listener is attached on every GetUsers reply, replacing the previous one along
            // with the adapter.
            spn_users.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int item, long unusedId) {
                    String user = parent.getSelectedItem().toString();

                    if (item == 0) {
                        username = "";
                    } else if (item == 1) {
                        username = "Any";
                    } else {
                        username = user;
                    }

                    if (!firstTime)
                        getCases();
                }

                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Only the first GetUsers reply loads the case types, so a refresh reuses the types
            // already in the spinner.
            if (firstTime) {
                // Now get the types
                getData("GetCaseTypes",null);
                firstTime = false;
            }
        } else if (typeOfExecute.equals("GetCaseTypes")) {
            // "All" comes first. With four values, for example, the array has length 5 and
            // positions 1 to 4 take items 0 to 3.
            String[] types = new String[items.size() + 1];
            types[0] = getResources().getString(R.string.lbl_all);

            for (int i = 1; i <= items.size(); i++) {
                types[i] = items.get(i - 1).value;
            }

            adpType = new ArrayAdapter<>(CasesActivity.this, R.layout.spinner_item, types);
            adpType.setDropDownViewResource(R.layout.spinner_dropdown_item);

            spn_type.setAdapter(adpType);

            // This listener has no first-time guard, so every selection, including the initial one
            // the spinner reports, sends GetCases.
            spn_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int item, long unusedId) {
                    String type = parent.getSelectedItem().toString();

                    category = item == 0 ? "" : type;

                    getCases();
                }

                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Does nothing until a list has arrived. Matching is a case-insensitive substring test, so
        // an empty query shows every case; returning false leaves the search view's default
        // handling in place.
        if (currentCases != null) {
            ArrayList<CaseModel> filteredCases = new ArrayList<>();

            String filter = query.toLowerCase();
            for (CaseModel cases : currentCases) {
                if (cases.SHORT_DESCRIPTION.toLowerCase().contains(filter)) {
                    filteredCases.add(cases);
                }
            }
            listView.setAdapter(new CasesAdapter(getBaseContext(), filteredCases));

            updateDisplayCount(filteredCases.size());
        }

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering happens as the text changes, so submitting adds nothing.
        return false;
    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View item, int position, long id) {

            caseModelItem = (CaseModel) adapterView.getItemAtPosition(position);

            // Boolean.parseBoolean treats only "true", in any letter case, as secure; empty or
            // other values open the case directly.
            if (Boolean.parseBoolean(caseModelItem.SECURE_CASE)) {
                // The assignee or the creator, compared with the stored full name ignoring case,
                // may open a secure case directly.
                if (caseModelItem.USER_NAME.toLowerCase().equals(userDetailsUsername.toLowerCase()) || caseModelItem.CREATED_USER_NAME.toLowerCase().equals(userDetailsUsername.toLowerCase())) {
                    showCaseDetails();
                } else {
                    // Otherwise the case's actions are requested, and the decision to open it is
                    // made when a GetCaseActions reply reaches updateCaseData.
                    Shared.getCaseRequest(CasesActivity.this,caseModelItem.COMMUNICATION_ID,accessToken,"GetCaseActions");
                }
            } else {
                showCaseDetails();
            }
        }

    }
}
