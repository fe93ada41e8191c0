/*
 * Shows repair jobs for either a person's tenancy or a property, above a table of their details,
 * with a search filter and a completed/outstanding checkbox. The intent extras choose the source.
 * For a person, repairs are requested through Shared.morePeopleRequest and arrive in
 * updateRepairs; when offline with function type 5 they are read back from the content provider by
 * getDetailsFromDB. For a property, the list is taken from PropertyDetailsActivity.repairs. In
 * type 5, updateRepairs replaces the stored rows for peopleID, so later offline reads and item
 * clicks can use them. The repairs list, the adapter, functionType and peopleID are shared by
 * these paths.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.repairs;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.RepairJobNoteDaoImpl;
import uk.co.pelteza.mobile.documobile.data.DAO.RepairJobSorItemDaoImpl;
import uk.co.pelteza.mobile.documobile.data.Interfaces.RepairJobNoteDao;
import uk.co.pelteza.mobile.documobile.data.Interfaces.RepairSorItemDao;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.ConfigString;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Charges;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Notes;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Statement;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Component;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobNote;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobSorItem;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.PropertyDetailsActivity;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.repairs.RepairsAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomCheckbox;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class RepairsActivity extends BaseActivity implements Soap.PeopleDetailsInterface, Soap.PropertyDetailsInterface,
        SearchView.OnQueryTextListener {

    /**
     * Static, so the current query outlives this instance; enableSearchBar resets it to "" and
     * onQueryTextChange keeps it in step with the search box.
     */
    private static CharSequence filteredText;
    /**
     * Paired by index with repairTableLabels: label i is shown beside detail i, and createTable
     * needs at least as many labels as details.
     */
    String[] repairTableDetails;
    int[] repairTableLabels;
    @BindView(R.id.repairs_list)
    UICustomListView listView;
    @BindView(R.id.txt_property_header)
    UICustomTextView txt_property_header;
    @BindView(R.id.txt_outstanding_header)
    UICustomTextView txt_outstanding_header;
    @BindView(R.id.chk_completed)
    UICustomCheckbox chk_completed;
    @BindView(R.id.search_view)
    SearchView search_view;
    private People people;
    private Property property;
    /**
     * Defaults used when the config is absent or leaves the value null; Boolean.valueOf turns any
     * config text other than "true" (ignoring case) into false.
     */
    private boolean reportRepairsEnabled = true;
    private boolean extendedRepairsEnabled = false;
    private ArrayList<Repairs> repairs;
    private RepairsAdapter repairsAdapter;
    /**
     * Key for the stored rows: it fills the ID column of repairs and the PeoplePropRef column of
     * SOR items and notes.
     */
    private long peopleID;
    /**
     * Read from the "functionType" extra, default 0. 5 allows offline reads and caching of
     * results, 6 and 12 always send a request, and other values send none.
     */
    private int functionType;

    public static CharSequence getFilteredText() {
        return filteredText;
    }

    public static void setFilteredText(CharSequence filteredText) {
        RepairsActivity.filteredText = filteredText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.repairs);

        enableSearchBar(getResources().getString(R.string.lbl_search_repairs));

        int brandColor = Shared.returnBrandColor(this);

        Bundle b = getIntent().getExtras();

        if (b != null) {

            // The "peopleID" key picks the person path, and its adapter is built later, once data
            // arrives. The property path has its list at hand, so it builds the adapter at once.
            if (b.containsKey("peopleID")) {

                people = (People) b.getSerializable("people");

                peopleID = b.getLong("peopleID", 0);

            } else if (b.containsKey("property")) {

                property = (Property) b.getSerializable("property");

                // The property's repairs come from a static field of PropertyDetailsActivity
                // rather than the intent, so this list is the same object that activity holds.
                repairs = (ArrayList<Repairs>) (Object) PropertyDetailsActivity.repairs;

                repairsAdapter = new RepairsAdapter(this, repairs);

                repairsAdapter.setChecked(false);

                listView.setAdapter(repairsAdapter);

            }

            functionType = getIntent().getIntExtra("functionType", 0);

            String accessToken = PrefsHelper.getAccessToken();

            // Cases 5, 6 and 12 read people.TenancyReference, so they presuppose the person
            // extras. For example, type 5 while online sends "GetRepairJobs" and waits for
            // updateRepairs; while offline it loads the stored rows at once.
            switch (functionType) {

                case 5:
                    if (Utils.isOnline(this)) {
                        Shared.morePeopleRequest(this, accessToken, people.TenancyReference, "GetRepairJobs", true, 0);
                    } else {
                        getDetailsFromDB(peopleID);
                    }
                    break;

                case 12:
                case 6:
                    Shared.morePeopleRequest(this, accessToken, people.TenancyReference, "GetRepairJobs", true, 0);
                    break;

            }

            if (people != null) {

                // Seven person labels match the seven person details below; the dates pass through
                // the converter and validateDate before display.
                repairTableLabels = new int[]{
                        R.string.lbl_tenancy_reference,
                        R.string.lbl_tenancy_status,
                        R.string.lbl_housing_officer,
                        R.string.lbl_property_type,
                        R.string.lbl_tenancy_start,
                        R.string.lbl_tenancy_end,
                        R.string.lbl_last_service
                };

                repairTableDetails = new String[]{
                        people.TenancyReference,
                        people.TenancyStatus,
                        people.HousingOfficer,
                        people.PropertyType,
                        Utils.validateDate(Shared.getConvertedDateNoTime(people.TenancyStart, Shared.timeFormatter)),
                        Utils.validateDate(Shared.getConvertedDateNoTime(people.TenancyEnd, Shared.timeFormatter)),
                        Utils.validateDate(Shared.getConvertedDateNoTime(people.LastCompletedService, Shared.timeFormatter))
                };

                TextView txt_address = (TextView) findViewById(R.id.txt_address);

                txt_address.setText(people.Address);

            } else if (property != null) {

                // Six property labels match the six property details below.
                repairTableLabels = new int[]{
                        R.string.LocationType,
                        R.string.ArrearsOfficer,
                        R.string.RentOfficer,
                        R.string.EstateOfficer,
                        R.string.LetDate,
                        R.string.EstateCode
                };

                repairTableDetails = new String[]{
                        property.LocationType,
                        property.ArrearsOfficer,
                        property.RentOfficer,
                        property.EstateOfficer,
                        Utils.validateDate(Shared.getConvertedDateNoTime(property.LetDate, Shared.timeFormatter)),
                        property.EstateCode
                };

                String address = property.Address1 + ", " + property.Address2 + ", " + property.Postcode;

                TextView txt_address = (TextView) findViewById(R.id.txt_address);

                txt_address.setText(address);

            }

            createTable(R.id.repair_table, repairTableLabels, repairTableDetails, brandColor);

            // createTable gave each label view its string resource id as view id, so looking up
            // the first label finds a view in this screen's hierarchy to hand to setCustomLabels.
            Utils.setCustomLabels(findViewById(repairTableLabels[0]).getRootView(), repairTableLabels, "View Repairs");

            // Starts unchecked, matching the setChecked(false) given to every newly built adapter.
            chk_completed.setChecked(false);

            chk_completed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean tf) {

                    // Before the person's data arrives there is no adapter, so toggling then has
                    // no effect. Setting the adapter again redraws the list with the new checked
                    // state.
                    if (repairsAdapter != null) {

                        repairsAdapter.setChecked(tf);

                        listView.setAdapter(repairsAdapter);

                    }
                }
            });

            Config config = CastletonApplication.getInstance().getConfig();

            if (config != null) {

                if (config.reportRepairsEnabled != null) {

                    reportRepairsEnabled = Boolean.valueOf(config.reportRepairsEnabled);

                }
                if (config.extendedRepairsEnabled != null) {

                    extendedRepairsEnabled = Boolean.valueOf(config.extendedRepairsEnabled);

                }
            }

            // Rows respond to taps only when extended repairs are enabled in the config.
            if (extendedRepairsEnabled) {

                listView.setOnItemClickListener(new ItemClickListener());

            }

        } else {

            Toast.makeText(this, "An error has occurred on the application", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * After the base handling, type 5 falls back to the rows stored by an earlier updateRepairs.
     */
    @Override
    public void showOffline(){

        super.showOffline();

        if (functionType == 5) {

            getDetailsFromDB(peopleID);

        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Keeps the keyboard hidden and the search box unfocused each time the screen returns to
        // the front.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        search_view.clearFocus();

    }

    /**
     * Adds one row per detail to the given table: a brand-coloured label, then the value. With the
     * seven person details this adds seven rows. A null details array adds nothing.
     */
    private void createTable(int tableID, int[] labels, String[] details, int color) {

        if (details != null) {

            TableLayout ll = findViewById(tableID);

            for (int i = 0; i < details.length; i++) {

                TableRow row = new TableRow(this);

                UICustomTextView tv = new UICustomTextView(new ContextThemeWrapper(
                        this, R.style.lblTableLabel), true);

                // The view id equals the string resource id, which lets onCreate find the first
                // label again.
                tv.setId(labels[i]);

                tv.setText(labels[i]);

                tv.setTextColor(color);

                row.addView(tv);

                // A config string replaces the label text only when its name equals the label's
                // current text and its screenType is "View Repairs". A later match in the list
                // overwrites an earlier one.
                Config config = CastletonApplication.getInstance().getConfig();

                if (config != null) {
                    if (config.strings != null) {
                        for (ConfigString cs : config.strings) {

                            if (tv.getText().equals(cs.name)) {

                                if (cs.screenType != null) {

                                    if (cs.screenType.equals("View Repairs")) {

                                        tv.setText(cs.value);

                                    }
                                }
                            }
                        }
                    }
                }

                tv = new UICustomTextView(new ContextThemeWrapper(
                        this, R.style.txtNormal), true);

                // A null detail leaves the value cell empty rather than showing text.
                String detail = details[i];

                if (detail != null) {

                    tv.setText(detail);
                }

                row.addView(tv);

                ll.addView(row);

            }
        }
    }

    /**
     * Shows the search box expanded, with this activity receiving its text changes. It also clears
     * the shared filter, so a new screen does not start filtered.
     */
    private void enableSearchBar(String queryHint) {

        search_view.setQueryHint(queryHint);

        search_view.setIconifiedByDefault(false);

        search_view.setOnQueryTextListener(this);

        search_view.setVisibility(View.VISIBLE);

        setFilteredText("");

        // The platform's search plate is looked up by resource name; if no view is found, the
        // background is left unchanged.
        int search_plate_id = search_view.getContext().getResources().getIdentifier("android:id/search_plate", null, null);

        View search_plate = search_view.findViewById(search_plate_id);

        if (search_plate != null) {

            search_plate.setBackgroundColor(Color.BLACK);

        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Empty text shows the full list again with the current completed/outstanding choice.
        if (!newText.isEmpty()) {

            setFilteredText(newText);

            // Filtering runs only when there is an adapter and at least one repair. For example,
            // typing "boiler" passes "boiler" to the adapter's filter.
            if (repairsAdapter != null) {

                if (repairs != null && repairs.size() > 0) {

                    repairsAdapter.getFilter().filter(getFilteredText());

                }
            }
        } else {

            setFilteredText("");

            if (repairsAdapter != null && repairs != null) {

                // A fresh adapter over the full list drops any earlier filter result; it takes the
                // checkbox's current state.
                repairsAdapter = new RepairsAdapter(this, repairs);

                repairsAdapter.setChecked(chk_completed.isChecked());

                listView.setAdapter(repairsAdapter);

            }
        }

        // Returning false leaves the SearchView's default handling in place.
        return false;

    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // Nothing extra happens on submit, since filtering already follows each keystroke.
        return false;

    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // The up arrow is shown only when the base toolbar setup produced an action bar.
        if (actionBar != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Item id 1 is the id that onOptionsItemSelected handles. The item is always created and
        // only hidden when reporting is disabled, so the menu layout stays the same.
        MenuItem mi = menu.add(0, 1, 1, getResources().getString(R.string.lbl_report_a_repair));

        mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        setMenuTextColor(toolbar, mi.getItemId());

        if (!reportRepairsEnabled) {
            mi.setVisible(false);
        }

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case 1:

                // The report screen opens only when at least one repair is loaded, and it receives
                // the person, or else the property. With no repairs, an error dialog is shown
                // instead.
                if (repairs != null && repairs.size() > 0) {

                    Intent ReportRepairActivity = new Intent(RepairsActivity.this,
                            ReportRepairActivity.class);

                    if (people != null) {

                        ReportRepairActivity.putExtra("people", people);

                    } else if (property != null) {

                        ReportRepairActivity.putExtra("property", property);

                    }

                    startActivity(ReportRepairActivity);

                } else {

                    Shared.MsgDialog(this, getString(R.string.api_error_request), getString(R.string.msg_notification));

                }

                return true;
        }

        return super.onOptionsItemSelected(item);

    }


    /**
     * Reads the stored repairs whose ID column equals the given person id and maps each column
     * onto the Repairs field of the same name by reflection. Each declared boolean, int, double or
     * String field needs a matching column, or getColumnIndexOrThrow throws
     * IllegalArgumentException, which is not caught here. Fields of other types, such as the SOR
     * item and note lists, are left unset.
     */
    private void getDetailsFromDB(long id) {

        String where = "ID=" + id;

        repairs = new ArrayList<>();

        Cursor c = getContentResolver().query(Base.Repairs.CONTENT_URI,
                null, where, null, null);

        Repairs repair;

        // For an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is shown.
        c.moveToFirst();

        while (!c.isAfterLast()) {

            repair = new Repairs();

            for (Field field : repair.getClass().getDeclaredFields()) {
                try {

                    if (field.getType().equals(Boolean.TYPE)) {

                        // The stored text is parsed back into the field's type; for booleans, only
                        // "true" (ignoring case) gives true.
                        field.set(repair, Boolean.valueOf(c.getString(c.getColumnIndexOrThrow(field.getName()))));

                    } else if (field.getType().equals(Integer.TYPE)) {

                        field.set(repair, Integer.valueOf(c.getString(c.getColumnIndexOrThrow(field.getName()))));

                    } else if (field.getType().equals(Double.TYPE)) {

                        field.set(repair, Double.valueOf(c.getString(c.getColumnIndexOrThrow(field.getName()))));

                    } else if (field.getType().equals(String.class)) {

                        field.set(repair, c.getString(c.getColumnIndexOrThrow(field.getName())));

                    }

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            repairs.add(repair);

            c.moveToNext();
        }

        // The cursor is closed only after every row has been copied into plain objects.
        c.close();

        if (repairs != null) {

            repairsAdapter = new RepairsAdapter(this, repairs);

            repairsAdapter.setChecked(false);

            listView.setAdapter(repairsAdapter);

        }
    }

    /**
     * Takes the repairs delivered by the request. In type 5 it first deletes this person's stored
     * repairs, SOR items and notes, then stores the new ones, so the cache holds only the latest
     * result. The keys use the field peopleID, not the parameter. The list is then shown
     * unchecked.
     */
    @Override
    public void updateRepairs(ArrayList<Repairs> repairs, long peopleID) {

        this.repairs = repairs;

        if (functionType == 5) {

            String where = "ID=" + this.peopleID;

            getContentResolver().delete(Base.Repairs.CONTENT_URI, where, null);

            // With peopleID 42 this gives "PeoplePropRef=42", the same key that the SOR items and
            // notes below are tagged with.
            String deletePeopleProRef = String.format("%1$s=%2$s", "PeoplePropRef", this.peopleID);

            getContentResolver().delete(Base.RepairJobSorItems.CONTENT_URI, deletePeopleProRef, null);

            getContentResolver().delete(Base.RepairJobNote.CONTENT_URI, deletePeopleProRef, null);

            if (this.repairs != null) {

                for (Repairs repair : this.repairs) {

                    ContentValues values = new ContentValues();

                    // Public fields, including inherited ones, are stored as strings. A field
                    // holding null is left out.
                    for (Field field : repair.getClass().getFields()) {

                        try {

                            if (field.get(repair) != null)
                                values.put(field.getName(), field.get(repair).toString());

                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    // Added after the field copy, so the person id replaces any value from a field
                    // named ID and getDetailsFromDB's "ID=" query finds the row.
                    values.put("ID", this.peopleID);

                    getContentResolver().insert(Base.Repairs.CONTENT_URI, values);

                    if (repair.getRepairJobSorItemList() != null) {
                        RepairSorItemDao repairSorItemDao = new RepairJobSorItemDaoImpl(this);
                        for (RepairJobSorItem item : repair.getRepairJobSorItemList()) {
                            // Tagging each item with the person id lets the next refresh delete it
                            // by PeoplePropRef.
                            item.setPeoplePropertyRef(String.valueOf(this.peopleID));
                            repairSorItemDao.insertRepairSorItem(item);
                        }
                    }

                    if (repair.getRepairJobNoteList() != null) {
                        RepairJobNoteDao repairJobNoteDao = new RepairJobNoteDaoImpl(this);
                        for (RepairJobNote note : repair.getRepairJobNoteList()) {
                            note.setPeoplePropertyRef(String.valueOf(this.peopleID));
                            repairJobNoteDao.insertRepairJobNote(note);
                        }
                    }


                }

            }
        }

        // The parameter and the field refer to the same list here.
        if (repairs != null) {

            repairsAdapter = new RepairsAdapter(this, this.repairs);

            repairsAdapter.setChecked(false);

            listView.setAdapter(repairsAdapter);

        }

    }

    /**
     * The remaining callbacks have empty bodies; this screen acts only on updateRepairs.
     */
    @Override
    public void updateCharges(ArrayList<Charges> charges, long peopleID) {

    }

    @Override
    public void updateStatement(ArrayList<Statement> statements, long peopleID) {

    }

    @Override
    public void updateNotes(ArrayList<Notes> notes, long peopleID) {

    }

    @Override
    public void updatePeopleByProperty(ArrayList<People> people) {

    }

    @Override
    public void updateProperty(SoapObject soapObject) {

    }

    @Override
    public void updatePropertyByBlock(ArrayList<Property> property) {

    }

    @Override
    public void updateComponents(ArrayList<Component> components, Bundle bundle) {

    }

    @Override
    public void updatePropertyRepairs(ArrayList<Repairs> repairs, Bundle bundle) {

    }

    /**
     * Opens the details screen for a tapped repair, but only when it has extended details. The
     * position indexes presentedList, the list currently shown after filtering and the completed
     * choice, so the tap maps to the visible row.
     */
    private class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position, long ID) {

            Repairs repairs = repairsAdapter.presentedList.get(position);

            if (repairs.HasExtendedDetails) {

                Intent intent = new Intent(RepairsActivity.this, RepairDetailsActivity.class);

                // Offline: load the stored SOR items and notes for this repair
                if (functionType == 5 && !Utils.isOnline(RepairsActivity.this)) {
                    RepairJobSorItemDaoImpl repairSorItemDao = new RepairJobSorItemDaoImpl(RepairsActivity.this);
                    repairs.setRepairJobSorItemList(repairSorItemDao.getAllRepairSorItems(repairs));

                    RepairJobNoteDaoImpl repairJobNoteDao = new RepairJobNoteDaoImpl(RepairsActivity.this);
                    repairs.setRepairJobNoteList(repairJobNoteDao.getAllRepairJobNotes(repairs));


                }

                intent.putExtra("repair", repairs);

                startActivity(intent);

            }
        }
    }


}
