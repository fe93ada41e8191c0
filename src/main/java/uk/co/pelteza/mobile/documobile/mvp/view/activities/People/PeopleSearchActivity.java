/*
 * Lists, searches, filters and selects People records, in a mode chosen by the integer
 * "functionType" extra. Mode 5 shows the stored library with live filtering and deletion, modes 6
 * and 1101 search through the presenter from the search bar, and mode 12 shows a list passed in
 * the intent. The selection lives in peopleArraySaveList and is shared by row taps, the select and
 * select-all buttons, the save/delete button and the adapter's highlighting. Presenter results
 * return through showPeople. A location menu item collects GPS fixes, keeps the most accurate one,
 * and geocodes it into an address that is submitted as the search query.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.configuration.ContactTypes;
import uk.co.pelteza.mobile.documobile.data.model.custom.CustomRows;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Charges;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Notes;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Statement;
import uk.co.pelteza.mobile.documobile.mvp.presenter.PeopleSearchPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.PeopleSearchMvpView;
import uk.co.pelteza.mobile.documobile.network.soap.Geocoding;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.people.PeopleAdapter;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class PeopleSearchActivity extends BaseActivity implements SearchView.OnQueryTextListener, LocationListener,
        Geocoding.LocationInterface, DialogInterface.OnCancelListener, PeopleSearchMvpView,
        PeopleAdapter.PeopleClickListener {

    /**
     * Views bound by ButterKnife from the people_search layout.
     */
    @BindView(R.id.img_logo) UICustomImageView img_logo;
    @BindView(R.id.txt_long_touch) TextView txt_long_touch;
    @BindView(R.id.txt_search_result) UICustomTextView txt_search_result;
    @BindView(R.id.search_view) UICustomSearchView sv;
    @BindView(R.id.people_search_list) UICustomListView listView;
    @BindView(R.id.btn_select) UICustomButton btn_select;
    @BindView(R.id.btn_select_all) UICustomButton btn_select_all;
    @BindView(R.id.btn_save) UICustomButton btn_save;
    @BindView(R.id.btn_search_people) UICustomButton btn_search_people;
    @BindView(R.id.rl_empty_warning) RelativeLayout rl_empty_warning;

    private PeopleSearchPresenter peopleSearchPresenter;

    private PeopleAdapter peopleAdapter;

    /**
     * When true, tapping a row adds it to or removes it from the selection instead of opening the
     * person. onSelect and onSelectAll turn each other's flag off, so at most one of the two is
     * true.
     */
    private boolean selectButton = false;
    private boolean selectAllButton = false;
    private UICustomProgressDialog _progressDialog;

    /**
     * Index of the last row tapped outside selection mode. showPeople reads it back when a detail
     * lookup returns no rows.
     */
    private int selectedPosition;
    /**
     * Last submitted query or, in mode 12, the property address. It is formatted into the
     * result-count text.
     */
    private String searchString;
    /**
     * Most accurate fix received during the current location request. It is set to null at the
     * start of each request, so fixes from an earlier request are never compared.
     */
    private Location currentLoc;
    /**
     * Limits a location request to 30 seconds. Any running timer is cancelled before a new one is
     * created.
     */
    private CountDownTimer locationTimer;

    private LocationManager locationManager;
    /**
     * Mode taken from the intent, defaulting to 0. The value 0 matches none of the branches in
     * onCreate.
     */
    private int functionType;
    /**
     * People currently selected, matched by Reference. Row highlighting, the button label count
     * and the batch save and delete all read from this list.
     */
    private ArrayList<People> peopleArraySaveList = new ArrayList<>();
    /**
     * When positive, a tap outside selection mode returns the person to the caller with
     * requestCode 1002, unless the person has a positive ID and the device is online.
     */
    private int formID = 0;
    /**
     * Result of the library filter in mode 5. While it is non-empty, selectedPosition indexes this
     * list rather than the adapter's items, so it is emptied whenever the full library is
     * reloaded.
     */
    private ArrayList<People> filteredList = new ArrayList<>();
    /**
     * Set when a person with extended balances has been requested, so showPeople treats the next
     * result as that single person rather than as a list to display. Each submitted query clears
     * it.
     */
    private boolean hasExtendedBalances = false;
    /**
     * Person waiting on the single-delete confirmation. It is cleared when the dialog is cancelled
     * or after the deletion.
     */
    People toDelete = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.people_search);

        // The presenter is created before the adapter because the adapter needs the contact types
        // it supplies.
        peopleSearchPresenter = new PeopleSearchPresenter(this);
        addPresenter(peopleSearchPresenter);

        List<ContactTypes> contactTypes = peopleSearchPresenter.getContactTypes();

        peopleAdapter = new PeopleAdapter(this, new ArrayList<People>(0), contactTypes, this);
        listView.setAdapter(peopleAdapter);

        // If the extra is absent, the value 0 matches no branch below, so no list is loaded and no
        // search bar is shown.
        functionType = getIntent().getIntExtra("functionType",0);

        if (functionType == 5) {

            // The library mode loads stored people and shows rl_empty_warning when the list is
            // empty.
            peopleSearchPresenter.displayPeopleFromDB();
            actionBar.setTitle(getResources().getString(R.string.lbl_people_library));
            listView.setEmptyView(rl_empty_warning);
        }
        else if (functionType == 6 || functionType == 1101){
            enableSearchBar(getResources().getString(R.string.lbl_search_people));

        }
        else if (functionType == 12) {
            // In mode 12, if the list extra is missing, nothing is shown and the title stays
            // unchanged.
            ArrayList<People> peopleArrayList = (ArrayList<People>) getIntent().getSerializableExtra("list");
            String propertyAddress1 = getIntent().getStringExtra("propertyAddress1");

            if (peopleArrayList != null) {
                actionBar.setTitle(propertyAddress1);
                searchString = propertyAddress1;
                showPeople(peopleArrayList, false);
            }
        }

        if (this.getIntent().getExtras() != null)
        {
            this.formID = this.getIntent().getExtras().getInt("formID", 0);
        }

        // Only the library mode offers a button that opens a new search in mode 6.
        btn_search_people.setVisibility(functionType == 5 ? View.VISIBLE : View.GONE);
    }

    /**
     * Outside selection mode, the route is chosen in this order: a detail lookup when the person
     * has a positive ID and the device is online; a returned result when formID is set; a returned
     * result in mode 1101; a lookup for people with extended balances; otherwise the details
     * screen opens directly.
     */
    @Override
    public void onClickPeople(People item, View view, int position) {
        if (selectButton) {
            boolean contentIsThere = false;
            int posAt = 0;

            // The scan does not stop at the first match, so if Reference appears twice, the last
            // matching index is the one removed.
            for (int i = 0; i < peopleArraySaveList.size(); i++) {
                People content = peopleArraySaveList.get(i);
                if (item.Reference.equals(content.Reference)) {
                    contentIsThere = true;
                    posAt = i;
                }
            }

            // The tapped row is recoloured at once. The adapter is then given the selection so
            // recycled rows draw the same highlight.
            ImageView img_gender = (ImageView) view.findViewById(R.id.img_gender);

            if (contentIsThere) {
                img_gender.setBackgroundColor(Color.TRANSPARENT);
                peopleArraySaveList.remove(posAt);
            } else {
                img_gender.setBackgroundColor(Shared.returnBrandColor(this));
                peopleArraySaveList.add(item);
            }

            peopleAdapter.updateSelectedPositions(peopleArraySaveList);
            peopleAdapter.notifyDataSetChanged();

            showHideDownloadButton();
        } else {
            // Stored before any lookup so showPeople can fall back to this row if the lookup
            // returns nothing.
            selectedPosition = position;
            if (item.ID > 0 && Utils.isOnline(this))
            {
                peopleSearchPresenter.searchPerson(item.Reference, true);
            }
            else if (formID > 0){
                // Returns the tapped person to the calling screen and closes this one.
                Intent output = new Intent();
                output.putExtra("people", item);
                output.putExtra("requestCode", 1002);
                setResult(RESULT_OK, output);
                finish();
            }
            else if (functionType == 1101) {
                // The caller in mode 1101 receives the person plus separate name, address and
                // personReference extras.
                Intent output = new Intent();
                output.putExtra("people", item);
                output.putExtra("name", item.nameWithTitle());
                output.putExtra("address", item.Address);
                output.putExtra("personReference", item.PersonReference);
                output.putExtra("requestCode", 1101);
                setResult(RESULT_OK, output);
                finish();
            } else {

                // The flag makes showPeople open the single returned person instead of replacing
                // the list.
                if (item.HasExtendedBalances) {
                    peopleSearchPresenter.searchPerson(item.Reference, true);
                    hasExtendedBalances = true;

                } else {
                    Intent i = new Intent(getBaseContext(), PeopleDetailsActivity.class);
                    i.putExtra("people", item);
                    i.putExtra("peopleID", item.ID);
                    i.putExtra("functionType", functionType);
                    startActivity(i);

                }
            }
        }
    }

    @Override
    public void onDeletePeople(People people) {
        // Deletion is only offered in the library mode. The confirmation dialog performs the
        // actual delete.
        if (functionType == 5){
            String name = people.nameWithTitle();
            deleteConfirmation(people, name);
        }
    }

    /**
     * Loads the rows into the adapter and scrolls to the top. Outside mode 5 it writes a result
     * count, for example 3 and "smith" formatted into lbl_search_result. In mode 5 it shows the
     * long-touch hint only for a non-empty list and turns the search bar into a filter.
     */
    public void updatePeople(List<People> peopleArray) {

        peopleAdapter.updateData(peopleArray);
        listView.smoothScrollToPosition(0);

        if (functionType != 5) {
            if (peopleArray == null || peopleArray.size() == 0) {
                txt_search_result.setText(String.format(getResources().getString(R.string.lbl_search_result), 0, searchString));
            } else {
                txt_long_touch.setVisibility(View.GONE);
                txt_search_result.setText(String.format(getResources().getString(R.string.lbl_search_result), peopleArray != null ? peopleArray.size() : 0, searchString));
                txt_search_result.setVisibility(View.VISIBLE);
            }
        }
        else {
            txt_long_touch.setVisibility(peopleArray == null || peopleArray.size() == 0 ? View.GONE : View.VISIBLE);
            enableSearchBar(getResources().getString(R.string.lbl_filter_people));
        }
        // Select buttons are recomputed on every update, so an empty result or going offline hides
        // them.
        enableSelection(peopleArray);
    }

    @OnClick(R.id.btn_select)
    void onSelect(View view) {
        if (selectButton) {
            btn_select.setUnselected();
            selectButton = false;
        } else {
            btn_select.setSelected();
            selectButton = true;
        }

        if (selectAllButton) {
            btn_select_all.setUnselected();
            selectAllButton = false;
        }

    }

    @OnClick(R.id.btn_select_all)
    void onSelectAll(View view) {
        List<People> people = peopleAdapter.getItems();

        peopleArraySaveList = new ArrayList<>();

        if (selectAllButton) {
            btn_select_all.setUnselected();
            selectAllButton = false;
            peopleArraySaveList.clear();
        } else {
            btn_select_all.setSelected();
            selectAllButton = true;

            for (int i = 0; i < people.size(); i++) {
                People item = people.get(i);
                peopleArraySaveList.add(item);
            }
        }

        peopleAdapter.updateSelectedPositions(peopleArraySaveList);
        peopleAdapter.notifyDataSetChanged();
        // Forces visible rows to rebind so the highlight changes on screen immediately.
        listView.invalidateViews();

        showHideDownloadButton();

        if (selectButton) {
            btn_select.setUnselected();
            selectButton = false;
        }

    }

    @OnClick(R.id.btn_save)
    void onSave(View view) {

        if (functionType == 5) {
            deleteConfirmationMultiple();

        } else if (functionType == 6 || functionType == 12) {
            // This dialog cannot be cancelled by the user. showAdditionalInfoRetrieved dismisses
            // it if it is showing.
            _progressDialog = new UICustomProgressDialog(this);
            _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            _progressDialog.setMessage(getResources().getString(R.string.msg_downloading_data));
            _progressDialog.setCancelable(false);
            _progressDialog.show();

            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void[] params) {
                    int i = 0;
                    for (People people : peopleArraySaveList) {
                        if (people.HasExtendedBalances) {
                            hasExtendedBalances = true;
                            // People with extended balances are looked up first. showPeople then
                            // adds the returned person while a selection exists.
                            peopleSearchPresenter.searchPersonWithNoDialog(people.Reference, false);

                        } else {

                            // i counts only the people added directly, while the total is the full
                            // selection size. For example, with 3 selected and one having extended
                            // balances, the calls pass (3,0) and (3,1).
                            peopleSearchPresenter.addPeopleToLibrary(people, peopleArraySaveList.size(), i, true, false);
                            i++;
                        }
                    }
                    return null;
                }
            }.execute();
        }
    }

    @OnClick(R.id.btn_search_people)
    void onSearchPeople(View view) {

        // Opens another instance of this screen in search mode 6, on top of the library.
        Intent i = new Intent(this, PeopleSearchActivity.class);
        i.putExtra("functionType", 6);
        startActivity(i);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Only mode 6 gets the location item, with id 1, which onOptionsItemSelected handles.
        // Returning true shows the menu even when no item was added.
        if (functionType == 6) {
            MenuItem item1 = menu.add(Menu.NONE, 1, 1, getResources().getString(R.string.lbl_location));
            item1.setIcon(Shared.setTintToForegroundColour(this, R.drawable.ic_action_place));
            item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case 1:
                // Search by the current location
                if (Utils.isOnline(this)) {
                    boolean isAccepted = false;
                    RuntimePermissions runtimePermissions = new RuntimePermissions(this);

                    if (Shared.isGpsAvailable(this)) {
                        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                            isAccepted = runtimePermissions.canAccessLocation();
                            if (isAccepted)
                                requestGPSLocation();
                            else {
                                PrefsHelper.setMediaIntent(true);
                                // Request code 1234 must match the check in
                                // onRequestPermissionsResult, which starts the location request
                                // once permission is granted.
                                runtimePermissions.requestPermission(RuntimePermissions.MAP_PERMS, 1234);
                            }

                        } else {
                            Shared.MsgDialog(this, getResources().getString(R.string.msg_enable_gps), getResources().getString(R.string.msg_notification));
                        }

                    } else {
                        isAccepted = runtimePermissions.canAccessLocation();
                        if (isAccepted)
                            requestGPSLocation();
                        else {
                            PrefsHelper.setMediaIntent(true);
                            runtimePermissions.requestPermission(RuntimePermissions.MAP_PERMS, 1234);
                        }
                    }

                } else {
                    Shared.MsgDialog(this, getResources().getString(R.string.msg_no_internet), getResources().getString(R.string.msg_notification));
                }

                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1234) {

            RuntimePermissions runtimePermissions = new RuntimePermissions(this);
            // Permission is checked again through RuntimePermissions rather than by reading
            // grantResults.
            boolean isAccepted = runtimePermissions.canAccessLocation();
            if (isAccepted)
                requestGPSLocation();
        }
    }

    /**
     * Select buttons appear only for a non-empty list while the device is online.
     */
    private void enableSelection(List<People> peopleArray) {
        if (peopleArray != null && peopleArray.size() > 0) {
            if (Utils.isOnline(this)) {
                btn_select.setVisibility(View.VISIBLE);
                btn_select_all.setVisibility(View.VISIBLE);

            } else {
                btn_select.setVisibility(View.GONE);
                btn_select_all.setVisibility(View.GONE);
            }
        }
        else {
            btn_select.setVisibility(View.GONE);
            btn_select_all.setVisibility(View.GONE);
        }
    }

    /**
     * Expands the search view with this activity as listener, so both onQueryTextSubmit and
     * onQueryTextChange run. The bar takes the brand colour.
     */
    private void enableSearchBar(String queryHint) {
        sv.setQueryHint(queryHint);
        sv.setIconifiedByDefault(false);
        sv.setOnQueryTextListener(this);
        sv.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_search).setBackgroundColor(Shared.returnBrandColor(this));
        findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
    }

    /**
     * Remembers the person and shows confirmation dialog code 2. A positive answer reaches
     * onPositive case 2, and cancelling clears toDelete.
     */
    private void deleteConfirmation(People people, String name) {
        this.toDelete = people;
        dialogUtils.showDialog(2,
                String.format(getResources().getString(R.string.lbl_delete_file), name),
                getResources().getString(R.string.msg_delete_person),
                getResources().getString(R.string.yes),
                getResources().getString(R.string.no))
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        toDelete = null;
                    }
                });
    }

    private void deleteConfirmationMultiple() {
        // Dialog code 1 shows the selection count, and a positive answer reaches onPositive case
        // 1.
        dialogUtils.showDialog(1,
                getResources().getString(R.string.msg_notification),
                String.format(getResources().getString(R.string.msg_delete_peoples), peopleArraySaveList.size()),
                getResources().getString(R.string.yes),
                getResources().getString(R.string.no));
    }

    @Override
    public void onPositive(MaterialDialog dialog, int requestCode) {

        // Case 1 deletes every selected person on a background thread, then reloads the library,
        // clears the selection and closes the spinner on the main thread. Case 2 deletes the
        // single remembered person directly on the main thread.
        switch (requestCode) {
            case 1:
                _progressDialog = new UICustomProgressDialog(this);
                _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                _progressDialog.setMessage(getResources().getString(R.string.msg_downloading_data));
                _progressDialog.setCancelable(false);
                _progressDialog.show();

                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void[] params) {
                        for (People people : peopleArraySaveList) {
                            peopleSearchPresenter.deletePerson(people);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);

                        // The filter is reset before reloading so selectedPosition indexes the
                        // fresh adapter list.
                        filteredList = new ArrayList<>();
                        peopleSearchPresenter.displayPeopleFromDB();
                        deSelectSelection();
                        _progressDialog.dismiss();
                    }
                }.execute();
                break;
            case 2:
                peopleSearchPresenter.deletePerson(toDelete);
                toDelete = null;
                filteredList = new ArrayList<>();
                peopleSearchPresenter.displayPeopleFromDB();
                break;
        }
    }

    /**
     * Shows the button only while people are selected, labelled with the count, for example "Save
     * (3)" in modes 6 and 12 or the delete label with the count in mode 5.
     */
    public void showHideDownloadButton() {
        if (peopleArraySaveList.size() > 0) {
            btn_save.setVisibility(View.VISIBLE);
            if (functionType == 5) {
                btn_save.setText(getResources().getString(R.string.delete) + " (" + peopleArraySaveList.size() + ")");
            } else if (functionType == 6 || functionType == 12) {
                btn_save.setText(getResources().getString(R.string.save) + " (" + peopleArraySaveList.size() + ")");
            }
        } else {
            btn_save.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPeople(List<People> peopleList, boolean additionalInfoRetrieved) {
        // In mode 5, a plain result refreshes the list. A detail result updates the stored record
        // and then opens the details screen.
        if (functionType == 5) {
            if (!additionalInfoRetrieved) {
                updatePeople(peopleList);
            }
            else {
                People people;

                if (peopleList.size() > 0) {
                    people = peopleList.get(0);

                    ContentValues cv = new ContentValues();

                    // Copy every non-null public field into the stored record
                    Field[] fields = people.getClass().getFields();
                    for (Field field : fields) {
                        try {

                            if (field.get(people) != null)
                                cv.put(field.getName(), field.get(people).toString());

                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    // These keys are dropped so the update leaves those stored columns unchanged.
                    // getFields also returns public static fields, so a public serialVersionUID
                    // would otherwise be written as a column.
                    cv.remove("ID");
                    cv.remove("FullName");
                    cv.remove("Address");
                    cv.remove("HasExtendedBalances");
                    cv.remove("serialVersionUID");

                    // The row to update is addressed by appending people.ID to the People content
                    // URI.
                    Uri uri = ContentUris.withAppendedId(Base.People.CONTENT_ID_URI_BASE, people.ID);
                    getContentResolver().update(uri, cv, null, null);

                }
                else {
                    // With no result, the tapped person is opened from filteredList when a filter
                    // is active, otherwise from the adapter, using selectedPosition.
                    if (filteredList.size() > 0){
                        people = filteredList.get(selectedPosition);
                    }
                    else {
                        people = peopleAdapter.getItems().get(selectedPosition);
                    }
                }

                Intent i = new Intent(this, PeopleDetailsActivity.class);
                i.putExtra("people", people);
                i.putExtra("peopleID", people.ID);
                i.putExtra("functionType", functionType);
                startActivity(i);
            }
        }
        else if (hasExtendedBalances) {

            if (peopleList.size() > 0) {
                People people = peopleList.get(0);

                // During a batch save, the fetched person is added to the library as a batch of 1
                // at index 0. With no selection, the details screen opens instead.
                if (peopleArraySaveList.size() > 0) {
                    peopleSearchPresenter.addPeopleToLibrary(people, 1, 0, true, true);
                } else {
                    Intent i = new Intent(getBaseContext(), PeopleDetailsActivity.class);
                    i.putExtra("people", people);
                    i.putExtra("peopleID", people.ID);
                    i.putExtra("functionType", functionType);
                    startActivity(i);
                }
            }
        }
        else {
            // Any other result is shown as the list.
            updatePeople(peopleList);
        }
    }


    /**
     * These view callbacks do nothing on this screen.
     */
    @Override
    public void showCharges(List<Charges> chargesArray, long peopleID) {

    }

    @Override
    public void showNotes(List<Notes> notesArray, long peopleID) {

    }

    @Override
    public void showRows(List<CustomRows> customRowsArray) {

    }

    @Override
    public void showStatements(List<Statement> statementArray, long peopleID) {

    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // Cleared so the next result is shown as a list rather than opened as a single person.
        hasExtendedBalances = false;

        if (functionType != 5) {
            // Outside mode 5, queries shorter than 3 characters, such as "ab", only show a toast.
            // In mode 5, submitting never searches, because filtering happens on each text change.
            if (query.length() < 3) {
                Toast.makeText(this, getResources().getString(R.string.lbl_min_three_characters), Toast.LENGTH_SHORT).show();
            } else {
                peopleSearchPresenter.searchPerson(query, false);
            }
        }

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(sv.getWindowToken(), 0);
        sv.clearFocus();

        // Stored even for short queries, and the selection is dropped because the list is about to
        // change.
        searchString = query;
        resetSelectButtons();

        // Returning false lets SearchView carry out its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Every keystroke clears the selection and reads all stored people, in every mode, though
        // only mode 5 uses them.
        resetSelectButtons();
        List<People> people = peopleSearchPresenter.getPeopleDataFromDB();

        if (functionType == 5) {

            // Empty text in mode 5 restores the full library and discards the filter.
            if (newText == null || newText.isEmpty()){
                filteredList = new ArrayList<>();
                peopleSearchPresenter.displayPeopleFromDB();
            }
            else {
                if (people != null && people.size() > 0) {
                    filteredList = new ArrayList<>();

                    for (People person: people){
                        // Matching is a case-insensitive substring test on FullName,
                        // PersonReference and Address. For example, "lon" matches an Address of
                        // "10 London Rd". With no stored people, the list stays as it is.
                        if (person.FullName.toLowerCase().contains(newText.toLowerCase()) ||
                                person.PersonReference.toLowerCase().contains(newText.toLowerCase()) ||
                                person.Address.toLowerCase().contains(newText.toLowerCase())){
                            filteredList.add(person);
                        }
                    }
                    showPeople(filteredList, false);
                }
            }
        }

        return false;
    }

    /**
     * Starts a location search limited to 30 seconds. When the timer expires, updates stop and the
     * spinner closes. A cancelable spinner stops updates through onCancel.
     */
    private void requestGPSLocation() {

        currentLoc = null;
        if (locationTimer != null)
            locationTimer.cancel();
        locationTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                locationManager.removeUpdates(PeopleSearchActivity.this);

                if (_progressDialog.isShowing())
                    _progressDialog.dismiss();

            }
        };

        locationTimer.start();

        _progressDialog = new UICustomProgressDialog(this);
        _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        _progressDialog.setMessage(getResources().getString(R.string.msg_retrieving_location));
        _progressDialog.setCancelable(true);
        _progressDialog.setOnCancelListener(this);
        _progressDialog.show();

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // If neither location permission is granted, the method returns without requesting
        // updates. The spinner then stays until the timer ends or the user cancels it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;

        }

        // Minimum time and distance of 0 ask for every fix. A null looper delivers callbacks on
        // the calling thread's looper.
        locationManager.requestLocationUpdates(0, 0, criteria, this, null);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {

        if (currentLoc == null) {
            currentLoc = location;
            return;
        }

        if (location.getAccuracy() < currentLoc.getAccuracy()) {
            currentLoc = location;
            return;

        } else if (location.getAccuracy() >= currentLoc.getAccuracy())
        {
            // No better fix arrived, so geocode the best one kept so far
            locationManager.removeUpdates(this);
            // Geocoding receives longitude before latitude. postAddress receives the resulting
            // address.
            Geocoding geo = new Geocoding(this, currentLoc.getLongitude(), currentLoc.getLatitude(), 0);
            geo.execute();

        }

        // This is reached only after the search stops, because the earlier branches return first.
        if (_progressDialog.isShowing())
            _progressDialog.dismiss();
    }

    /**
     * Any status change or provider enabling closes the spinner but leaves updates running.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

        if (_progressDialog.isShowing())
            _progressDialog.dismiss();
    }

    @Override
    public void onProviderEnabled(String provider) {

        if (_progressDialog.isShowing())
            _progressDialog.dismiss();
    }

    @Override
    public void onProviderDisabled(String provider) {

        // Disabling the provider ends the request: the user is told, updates stop and the spinner
        // closes.
        Shared.MsgDialog(getBaseContext(), getResources().getString(R.string.msg_gps_disabled), getResources().getString(R.string.msg_notification));
        locationManager.removeUpdates(this);

        if (_progressDialog.isShowing()) _progressDialog.dismiss();
    }

    @Override
    public void postAddress(String address, Bundle bundle) {

        // The address is submitted as the query, which runs onQueryTextSubmit and its search.
        sv.setQuery(address, true);

    }

    @Override
    public void showAdditionalInfoRetrieved() {
        if (_progressDialog != null && _progressDialog.isShowing()) {
            _progressDialog.dismiss();
        }

        // The count is read before deSelectSelection empties the list.
        Shared.MsgDialog(this, String.format(getResources().getString(R.string.msg_number_people_to_library), peopleArraySaveList.size()), getResources().getString(R.string.msg_notification));
        deSelectSelection();
    }

    /**
     * Clears the selection and the select-button state and hides the save button. The rows are
     * redrawn so highlights disappear.
     */
    private void deSelectSelection(){
        peopleArraySaveList.clear();

        listView.invalidateViews();

        btn_select.setUnselected();
        selectButton = false;

        btn_select_all.setUnselected();
        selectAllButton = false;

        btn_save.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String error) {
        // Shows a fixed error dialog with the person-detail message, with padded buttons.
        Shared.setDialogButtonPadding(
                Shared.getSimpleDialog(getContext(), getString(R.string.error_msg_person_detail), "Error!").show());
    }

    /**
     * Clears the selection state and hides the save button through showHideDownloadButton, but
     * does not redraw the rows.
     */
    private void resetSelectButtons(){
        selectButton = false;
        selectAllButton = false;
        btn_select.setUnselected();
        btn_select_all.setUnselected();
        peopleArraySaveList.clear();
        showHideDownloadButton();

    }
}
