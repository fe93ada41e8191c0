/*
 * Lists properties in one of three modes picked by the intent's functionType extra: 21 shows rows
 * saved in the local database, where they can be filtered, deleted or opened; 11 runs searches
 * through PropertyPresenter and saves selected results to the database; 13 shows a list passed in
 * the intent. The presenter answers through showDatabaseResults, showSuccess and
 * dismissAddToLibrary. Selection state is shared by propertyArraySaveList, saveListPositions, the
 * two select flags and the btn_save label, and must be kept in step across them. Searching by
 * location runs requestGPSLocation, then onLocationChanged, Geocoding, postAddress and finally
 * onQueryTextSubmit.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.property;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.base.Strings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Component;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;
import uk.co.pelteza.mobile.documobile.mvp.presenter.PropertyPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.PropertyMvpView;
import uk.co.pelteza.mobile.documobile.network.soap.Geocoding;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.property.PropertiesAdapter;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class PropertiesActivity extends BaseActivity implements PropertyMvpView, SearchView.OnQueryTextListener,
        Geocoding.LocationInterface, LocationListener, DialogInterface.OnCancelListener {

    @BindView(R.id.btn_save)
    UICustomButton btn_save;
    @BindView(R.id.btn_select_all)
    UICustomButton btn_select_all;
    @BindView(R.id.btn_select)
    UICustomButton btn_select;
    @BindView(R.id.btn_search_property)
    UICustomButton btn_search_property;
    @BindView(R.id.prop_search_list)
    UICustomListView listView;
    @BindView(R.id.txt_search_result)
    UICustomTextView txt_search_result;
    @BindView(R.id.txt_long_touch)
    TextView txt_long_touch;
    @BindView(R.id.search_view)
    UICustomSearchView sv;
    @BindView(R.id.rl_empty_warning)
    RelativeLayout rl_empty_warning;
    /**
     * Last submitted query; showSuccess puts it into the result-count label.
     */
    private String searchString;
    /**
     * List that currently backs the adapter; item clicks index into it whenever filteredList is
     * empty.
     */
    private List<Property> propertyArrayList;
    /**
     * Held between the long-press confirmation and onPositive case 1; cleared when that dialog is
     * cancelled.
     */
    private Property propertyToDelete;
    private LocationManager locationManager;
    /**
     * Shared by the download, delete and location flows; each flow replaces the instance, so later
     * dismiss calls act on whichever dialog was created last.
     */
    private UICustomProgressDialog _progressDialog;
    /**
     * Best location fix so far in the current request; requestGPSLocation resets it to null.
     */
    private Location currentLoc;
    private PropertiesAdapter propertiesAdapter;
    /**
     * Database row id of the library entry whose details are being fetched; showSuccess updates
     * that row.
     */
    private long propertyID = 0;
    private int functionType;
    /**
     * When above zero, tapping a property hands it back to the calling activity instead of opening
     * its details.
     */
    private int formID = 0;
    private boolean selectButton = false, selectAllButton = false;
    /**
     * Selected properties; its size drives the btn_save label, and it is the input to batch save
     * and batch delete.
     */
    private ArrayList<Property> propertyArraySaveList = new ArrayList<>();
    /**
     * List positions of the selection, passed to the adapter for highlighting; entries are added
     * and removed together with propertyArraySaveList.
     */
    private ArrayList<Integer> saveListPositions = new ArrayList<>();
    /**
     * Result of the library text filter; while it is non-empty, clicked positions refer to it
     * rather than to propertyArraySaveList's source list.
     */
    private ArrayList<Property> filteredList = new ArrayList<>();
    /**
     * Number of save callbacks received; dismissAddToLibrary compares it with the selection size.
     */
    private int requestCount = 0;
    private Config config = null;
    private PropertyPresenter propertyPresenter;
    /**
     * PlaceRef used by showSuccess to pick the tapped property out of the search results.
     */
    private String selectedPropertyPlaceRef;
    /**
     * Limits a location request to 30 seconds; kept so a new request can cancel the old timer.
     */
    private CountDownTimer locationTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the layout, because mode 21 below asks it for database rows straight
        // away.
        propertyPresenter = new PropertyPresenter(this);
        setContentView(R.layout.property_search);
        ButterKnife.bind(this);

        listView.setOnItemClickListener(new ItemClickListener());

        // With the default 0 no case matches, so neither a list nor a search bar is set up.
        functionType = getIntent().getIntExtra("functionType", 0);
        config = Shared.getConfigurationDetails(this);
        switch (functionType) {
            case 21://Library
                showDatabaseResults(propertyPresenter.getPropertiesFromDB());
                actionBar.setTitle(getResources().getString(R.string.lbl_property_library));
                break;
            case 11://Search
                enableSearchBar(getResources().getString(R.string.lbl_search_property));
                break;
            //Property search FROM library
            case 13://Search
                // The extra must be a serialized ArrayList of Property; when it is missing, the
                // branch below shows nothing.
                ArrayList<Property> list = (ArrayList<Property>) getIntent().getSerializableExtra("list");
                String propertyAddress1 = getIntent().getStringExtra("propertyAddress1");
                if (list != null) {
                    propertyArrayList = list;
                    propertiesAdapter = new PropertiesAdapter(getBaseContext(), list);
                    listView.setAdapter(propertiesAdapter);
                    actionBar.setTitle(propertyAddress1);
                    txt_search_result.setText(String.format(getResources()
                            .getString(R.string.lbl_search_result), list.size(), propertyAddress1));
                    txt_search_result.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Deletion by long press exists only in library mode; returning true consumes the press in
        // every mode, so a long press never also fires the item click.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> a, View v, int position, long id) {
                if (functionType == 21) {
                    Property selectedProperty = (Property) a.getItemAtPosition(position);
                    String propertyLabel = selectedProperty.Address1 + " (" + selectedProperty.PlaceRef + ")";
                    deleteConfirmation(selectedProperty, propertyLabel);
                }
                return true;
            }
        });

        // The extras bundle can be null when the activity is started with no extras, hence the
        // guard.
        if (getIntent().getExtras() != null)
            formID = getIntent().getExtras().getInt("formID", 0);

        // The button that opens a new search screen is shown only in library mode.
        btn_search_property.setVisibility(functionType == 21 ? View.VISIBLE : View.GONE);
    }

    /**
     * Serves both as the search box in mode 11 and as the filter box in library mode; only the
     * hint differs. Disabling iconified-by-default keeps the field expanded instead of showing
     * just an icon.
     */
    private void enableSearchBar(String hint) {
        sv.setQueryHint(hint);
        sv.setIconifiedByDefault(false);
        sv.setOnQueryTextListener(this);
        sv.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_search).setBackgroundColor(Shared.returnBrandColor(this));
        findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Shows a non-cancelable spinner, then asks the presenter for full details of each selected
     * PlaceRef on a background thread. The spinner is not dismissed here: each completed save
     * calls dismissAddToLibrary, which closes it once the count reaches the selection size.
     */
    @SuppressLint("StaticFieldLeak")
    private void addPropetiesToLibrary() {
        _progressDialog = new UICustomProgressDialog(this);
        _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        _progressDialog.setMessage(getResources().getString(R.string.msg_downloading_data));
        _progressDialog.setCancelable(false);
        _progressDialog.show();

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Reset before the requests start, so the completion count begins at zero.
                requestCount = 0;

                for (Property p : propertyArraySaveList) {
                    propertyPresenter.getAndSavePropertyDetails(p.PlaceRef, false);
                }
                return null;
            }
        }.execute();
    }

    /**
     * The select buttons appear only in modes 21 and 11 and only when the list has entries;
     * propertyArrayList must already be set, or size() throws.
     */
    private void enableSelection() {
        if (propertyArrayList.size() > 0 && (functionType == 21 || functionType == 11)) {
            btn_select.setVisibility(View.VISIBLE);
            btn_select_all.setVisibility(View.VISIBLE);
        } else {
            btn_select.setVisibility(View.GONE);
            btn_select_all.setVisibility(View.GONE);
        }
    }

    /**
     * In library mode the filtering already happens in onQueryTextChange, so submitting only hides
     * the keyboard. Returning false lets SearchView carry on with its default handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (functionType != 21) {
            propertyPresenter.searchProperty(query);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(sv.getWindowToken(), 0);
        sv.clearFocus();

        this.searchString = query;
        return false;
    }

    /**
     * Called on every text change, so a selection never spans two different filter results.
     */
    private void resetSelectButtons() {
        selectButton = false;
        selectAllButton = false;

        btn_select.setUnselected();
        btn_select_all.setUnselected();

        propertyArraySaveList.clear();
        saveListPositions.clear();
        showHideDownloadButton();
    }

    /**
     * In library mode the list is rebuilt on each keystroke with a case-insensitive contains match
     * on Address or PlaceRef. For example, typing "high" keeps a property whose Address is "12
     * High St". Empty text keeps every entry, because contains("") is always true.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        resetSelectButtons();

        if (functionType == 21 && propertyArrayList != null) {
            filteredList = new ArrayList<>();

            for (Property s : propertyArrayList) {
                //if the existing elements contains the search input
                if (s.Address.toLowerCase().contains(newText.toLowerCase())
                        || s.PlaceRef.toLowerCase().contains(newText.toLowerCase())) {
                    //adding the element to filtered list
                    filteredList.add(s);
                }
            }
            propertiesAdapter = new PropertiesAdapter(this, filteredList);
            listView.setAdapter(propertiesAdapter);
        }
        return false;
    }

    /**
     * Message type 1 routes a positive answer to case 1 of onPositive, which reads
     * propertyToDelete.
     */
    private void deleteConfirmation(Property property, String propertyLabel) {
        propertyToDelete = property;

        dialogUtils.showDialog(1,
                String.format(getResources().getString(R.string.lbl_delete_file), propertyLabel),
                getResources().getString(R.string.msg_delete_property),
                getResources().getString(R.string.yes)).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                propertyToDelete = null;
            }
        });
    }

    /**
     * Case 1 deletes a single property on the UI thread and reloads the list. Case 2 deletes every
     * selected property in the background, then reloads and clears the selection in onPostExecute,
     * which runs on the UI thread.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onPositive(MaterialDialog dialog, int messageType) {
        switch (messageType) {
            case 1://Single property delete
                propertyPresenter.deleteProperty(propertyToDelete);
                propertyToDelete = null;

                showDatabaseResults(propertyPresenter.getPropertiesFromDB());
                break;

            case 2://Multiple properties delete
                _progressDialog = new UICustomProgressDialog(this);
                _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                _progressDialog.setMessage(getResources().getString(R.string.msg_downloading_data));
                _progressDialog.setCancelable(false);
                _progressDialog.show();

                new AsyncTask<Void, Void, ArrayList<Property>>() {
                    @Override
                    protected ArrayList<Property> doInBackground(Void... params) {
                        for (Property p : propertyArraySaveList) {
                            propertyPresenter.deleteProperty(p);
                        }
                        return propertyPresenter.getPropertiesFromDB();
                    }

                    @Override
                    protected void onPostExecute(ArrayList<Property> newList) {
                        super.onPostExecute(newList);

                        showDatabaseResults(newList);

                        deSelectSelection();
                        _progressDialog.dismiss();
                    }
                }.execute();
                break;
        }
    }

    /**
     * Message type 2 routes a positive answer to the batch delete in onPositive; the message
     * carries the selection count.
     */
    private void deleteConfirmationMultiple() {
        dialogUtils.showDialog(2,
                getResources().getString(R.string.msg_notification),
                getResources().getString(R.string.msg_delete_properties, propertyArraySaveList.size()),
                getResources().getString(R.string.yes),
                getResources().getString(R.string.no));
    }

    /**
     * The location search item, with id 1, is added only in search mode, so onOptionsItemSelected
     * sees id 1 only there.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (functionType == 11) {
            MenuItem ic_add = menu.add(Menu.NONE, 1, 1,
                    getResources().getString(R.string.lbl_property));
            ic_add.setIcon(R.drawable.ic_action_place);
            ic_add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    /**
     * Checks for a network connection first. When Shared.isGpsAvailable is true but the GPS
     * provider is turned off, the user is told to enable it and no request is made. Otherwise
     * location is requested if permission is held. If not, permission is requested with code 1234,
     * and onRequestPermissionsResult picks the flow back up.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1://Search by current location
                if (Utils.isOnline(this)) {
                    RuntimePermissions runtimePermissions = new RuntimePermissions(this);

                    if (Shared.isGpsAvailable(this)) {
                        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                        if (!gps_enabled) {
                            Shared.MsgDialog(this, getResources().getString(R.string.msg_enable_gps),
                                    getResources().getString(R.string.msg_notification));
                        } else {
                            if (runtimePermissions.canAccessLocation())
                                requestGPSLocation();
                            else {
                                PrefsHelper.setMediaIntent(true);
                                runtimePermissions.requestPermission(RuntimePermissions.MAP_PERMS, 1234);
                            }
                        }
                    } else {
                        if (runtimePermissions.canAccessLocation())
                            requestGPSLocation();
                        else {
                            PrefsHelper.setMediaIntent(true);
                            runtimePermissions.requestPermission(RuntimePermissions.MAP_PERMS, 1234);
                        }
                    }
                } else {
                    Shared.MsgDialog(this, getResources().getString(R.string.msg_no_internet),
                            getResources().getString(R.string.msg_notification));
                }
                return true;
        }
        // Any other item, such as home/up, goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Decides by checking the permission again, not by reading grantResults; location is requested
     * only if access is now granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1234) {
            RuntimePermissions runtimePermissions = new RuntimePermissions(this);

            if (runtimePermissions.canAccessLocation())
                requestGPSLocation();
        }
    }

    /**
     * The label shows the action and the count; for example, three selected properties in mode 11
     * give the save string followed by " (3)". In other modes the button becomes visible with its
     * label unchanged.
     */
    public void showHideDownloadButton() {
        if (propertyArraySaveList.size() > 0) {
            btn_save.setVisibility(View.VISIBLE);

            switch (functionType) {
                case 11://Property Search
                    btn_save.setText(getResources().getString(R.string.save) +
                            " (" + propertyArraySaveList.size() + ")");
                    break;
                case 21://Library
                    btn_save.setText(getResources().getString(R.string.delete) +
                            " (" + propertyArraySaveList.size() + ")");
                    break;
            }
        } else
            btn_save.setVisibility(View.GONE);
    }

    /**
     * Cancels any earlier timer and clears currentLoc, so fixes from an earlier request are not
     * compared with new ones. The timer runs 30000 ms in 1000 ms ticks; ticks do nothing, and when
     * it finishes it stops updates and closes the spinner. The dialog can be cancelled and this
     * activity is its cancel listener, so cancelling also stops updates.
     */
    private void requestGPSLocation() {
        if (locationTimer != null)
            locationTimer.cancel();
        currentLoc = null;
        locationTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                locationManager.removeUpdates(PropertiesActivity.this);
                if (_progressDialog.isShowing())
                    _progressDialog.dismiss();
            }
        }.start();

        _progressDialog = new UICustomProgressDialog(this);
        _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        _progressDialog.setMessage(getResources().getString(R.string.msg_retrieving_location));
        _progressDialog.setCancelable(true);
        _progressDialog.setOnCancelListener(this);
        _progressDialog.show();
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A zero minimum time and distance deliver every fix; the null looper makes callbacks
        // arrive on the calling thread, here the main thread.
        locationManager.requestLocationUpdates(0L, 0.0f, criteria, this, null);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        locationManager.removeUpdates(this);
    }

    /**
     * Keeps the first fix, then replaces it while the accuracy radius keeps shrinking. At the
     * first fix that is no better, updates stop and the best stored fix is reverse geocoded. For
     * example, fixes of 50, 20 and 25 m store 50, replace it with 20, and the 25 m fix sends the
     * 20 m fix to geocoding. The spinner is closed only in that last branch, because the first two
     * return early.
     */
    @Override
    public void onLocationChanged(Location loc) {
        if (currentLoc == null) {
            currentLoc = loc;
            return;
        } else if (loc.getAccuracy() < currentLoc.getAccuracy()) {
            currentLoc = loc;
            return;
        } else if (loc.getAccuracy() >= currentLoc.getAccuracy()) {
            locationManager.removeUpdates(this);
            // Geocoding takes longitude before latitude; its result comes back through
            // postAddress.
            Geocoding geocoding = new Geocoding(this, currentLoc.getLongitude(), currentLoc.getLatitude(), 0);
            geocoding.execute();
        }
        if (_progressDialog.isShowing())
            _progressDialog.dismiss();
    }

    /**
     * Any change in provider status closes the spinner, while updates keep running until the timer
     * ends or a fix is chosen.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        if (_progressDialog.isShowing())
            _progressDialog.dismiss();
    }

    @Override
    public void onProviderEnabled(String s) {
        if (_progressDialog.isShowing())
            _progressDialog.dismiss();
    }

    /**
     * Tells the user, stops updates and closes the spinner, so no further fixes arrive for this
     * request.
     */
    @Override
    public void onProviderDisabled(String s) {
        Shared.MsgDialog(getBaseContext(), getResources().getString(R.string.msg_gps_disabled),
                getResources().getString(R.string.msg_notification));
        locationManager.removeUpdates(this);
        if (_progressDialog.isShowing())
            _progressDialog.dismiss();
    }

    /**
     * Passing true submits the query, so the geocoded address goes through onQueryTextSubmit and,
     * in mode 11, starts a search.
     */
    @Override
    public void postAddress(String address, Bundle bundle) {
        sv.setQuery(address, true);
    }

    /**
     * invalidateViews redraws the visible rows so the highlighting goes away. Used after a batch
     * delete and after the last save callback.
     */
    private void deSelectSelection() {
        propertyArraySaveList.clear();
        saveListPositions.clear();
        listView.invalidateViews();
        btn_select.setUnselected();
        selectButton = false;
        btn_select_all.setUnselected();
        selectAllButton = false;
        btn_save.setVisibility(View.GONE);
    }

    /**
     * What btn_save does depends on the mode: it saves the selection in 11 and asks to delete it
     * in 21.
     */
    @OnClick({R.id.btn_save, R.id.btn_search_property, R.id.btn_select, R.id.btn_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                switch (functionType) {
                    case 11://Add properties to library
                        addPropetiesToLibrary();
                        break;
                    case 21://Multiple properties delete confirmation
                        deleteConfirmationMultiple();
                        break;
                }
                break;
            case R.id.btn_search_property:
                // Opens a new instance of this activity in search mode, on top of the library
                // screen.
                Intent propIntent = new Intent(this, PropertiesActivity.class);
                propIntent.putExtra("functionType", 11);
                startActivity(propIntent);
                break;

            // Toggles tap-to-select mode without clearing the current selection; it always turns
            // the select-all flag off.
            case R.id.btn_select:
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
                break;

            case R.id.btn_select_all:
                // New list objects replace the old ones; the adapter receives the new position
                // list below, so it does not keep the old one.
                propertyArraySaveList = new ArrayList<>();
                saveListPositions = new ArrayList<>();

                if (selectAllButton) {
                    btn_select_all.setUnselected();
                    selectAllButton = false;

                    propertyArraySaveList.clear();
                    saveListPositions.clear();
                } else {
                    btn_select_all.setSelected();
                    selectAllButton = true;

                    // Select-all fills the selection with every entry shown in the list and its
                    // position.
                    for (int i = 0; i < listView.getCount(); i++) {
                        Property property = (Property) listView.getItemAtPosition(i);
                        propertyArraySaveList.add(property);
                        saveListPositions.add(i);
                    }
                }
                // The adapter receives the new positions, then the list is redrawn so every row
                // shows its selected state.
                propertiesAdapter.updateSelectedPositions(saveListPositions);
                propertiesAdapter.updateSelectedPositions(saveListPositions);
                propertiesAdapter.notifyDataSetChanged();
                listView.invalidateViews();

                showHideDownloadButton();

                // Select-all turns tap-to-select off, so later taps open properties instead of
                // toggling them.
                if (selectButton) {
                    btn_select.setUnselected();
                    selectButton = false;
                }

                break;
        }
    }

    /**
     * Resets filteredList so clicks index into the new list. The empty-warning layout is shown
     * when the adapter has no items. The long-press hint and filter bar appear only when rows
     * exist. enableSelection reads the propertyArrayList set here.
     */
    @Override
    public void showDatabaseResults(ArrayList<Property> properties) {
        propertyArrayList = properties;
        filteredList = new ArrayList<>();
        propertiesAdapter = new PropertiesAdapter(getBaseContext(), properties);
        listView.setAdapter(propertiesAdapter);
        listView.setEmptyView(rl_empty_warning);

        if (properties.size() > 0) {
            txt_long_touch.setVisibility(View.VISIBLE);
            enableSearchBar(getResources().getString(R.string.lbl_filter_property));
        } else {
            txt_long_touch.setVisibility(View.GONE);
            sv.setVisibility(View.GONE);
        }
        enableSelection();
    }

    @Override
    public void showSuccess(Property p) {
    }

    /**
     * In library mode this answers the searchProperty(PlaceRef) started by an item click: it finds
     * the result whose PlaceRef matches case-insensitively and refreshes the stored row. If
     * nothing matches, nothing happens. In other modes the results replace the list, and a null
     * result shows a count of 0.
     */
    @Override
    public void showSuccess(List<Property> properties) {
        if (functionType == 21) {
            //Refresh the library entry with the fetched details and open it
            Property p = null;

            if (!Strings.isNullOrEmpty(selectedPropertyPlaceRef)) {
                for (Property property : properties) {
                    if (property.PlaceRef.equalsIgnoreCase(selectedPropertyPlaceRef)) {
                        p = property;
                        break;
                    }
                }
            }

            if (p != null) {
                ContentValues values = new ContentValues();

                // getFields returns only public fields, inherited ones included; each non-null
                // value is stored as a string under the field's name, so the update writes to
                // columns of those names.
                Field[] fields = p.getClass().getFields();

                for (Field field : fields) {
                    try {
                        if (field.get(p) != null)
                            values.put(field.getName(), field.get(p).toString());
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                // ID is dropped so the row's own id is not overwritten; serialVersionUID is
                // dropped in case it appears among the public fields.
                values.remove("ID");
                values.remove("serialVersionUID");

                // The row is addressed by the propertyID saved at click time, not by the ID of the
                // fetched record.
                Uri appPropertyUri = ContentUris.withAppendedId(Base.Property.CONTENT_ID_URI_BASE, propertyID);
                getContentResolver().update(appPropertyUri, values, null, null);

                Intent intent = new Intent(this, PropertyDetailsActivity.class);
                intent.putExtra("property", p);
                intent.putExtra("propertyID", propertyID);
                intent.putExtra("functionType", functionType);
                startActivity(intent);
            }
        } else {//SEARCH
            propertyArrayList = new ArrayList<>();

            if (properties != null) {
                propertyArrayList.addAll(properties);
            }

            propertiesAdapter = new PropertiesAdapter(getBaseContext(), propertyArrayList);
            listView.setAdapter(propertiesAdapter);
            txt_search_result.setText(String.format(getResources()
                    .getString(R.string.lbl_search_result), propertyArrayList.size(), searchString));
            txt_search_result.setVisibility(View.VISIBLE);

            enableSelection();
        }
    }

    /**
     * Called once for each completed save. For example, with three selected properties, the third
     * call brings requestCount to 3, closes the spinner, reports 3 saved and clears the selection.
     */
    @Override
    public void dismissAddToLibrary() {
        requestCount++;

        if (requestCount == propertyArraySaveList.size()) {
            if (_progressDialog != null && _progressDialog.isShowing())
                _progressDialog.dismiss();

            Shared.MsgDialog(this, String.format(getResources().getString(R.string.msg_number_property_to_library),
                            propertyArraySaveList.size()),
                    getResources().getString(R.string.msg_notification));

            deSelectSelection();
        }
    }

    @Override
    public void showSuccessRepairs(List<Repairs> data, String propRef) {

    }

    @Override
    public void showSuccessComponents(List<Component> data, String propRef) {

    }

    /**
     * The tapped property comes from filteredList while a filter is active, and otherwise from
     * propertyArrayList.
     */
    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> itemClicked, View view, int position, long id) {
            Property property;

            if (filteredList.size() > 0)
                property = filteredList.get(position);
            else
                property = propertyArrayList.get(position);

            // In select mode a tap toggles membership, matched by PlaceRef; the loop keeps the
            // last matching index.
            if (selectButton) {//Multiple property selection
                boolean propertyNew = true;
                int index = 0;

                for (int i = 0; i < propertyArraySaveList.size(); i++) {
                    Property p = propertyArraySaveList.get(i);

                    if (property.PlaceRef.equals(p.PlaceRef)) {
                        propertyNew = false;
                        index = i;
                    }
                }

                // The row image is coloured directly for immediate feedback; the adapter also gets
                // the positions so rows redrawn later keep the right highlight.
                ImageView imageView = view.findViewById(R.id.img_property);
                if (!propertyNew) {//If already exists then remove
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                    propertyArraySaveList.remove(index);
                    // Integer.valueOf makes this remove(Object), which removes the position value,
                    // not the entry at that index.
                    saveListPositions.remove(Integer.valueOf(position));
                } else {//If new then add
                    imageView.setBackgroundColor(Shared.returnBrandColor(PropertiesActivity.this));
                    propertyArraySaveList.add(property);
                    saveListPositions.add(position);
                }

                propertiesAdapter.updateSelectedPositions(saveListPositions);
                showHideDownloadButton();
            } else {
                //Property search and library
                if (property.ID > 0 && Utils.isOnline(PropertiesActivity.this)) {//Search for this property details
                    propertyID = property.ID;
                    selectedPropertyPlaceRef = property.PlaceRef;

                    propertyPresenter.searchProperty(property.PlaceRef);
                } else {
                    if (formID > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("property", property);
                        // The caller receives 1004 as an extra alongside the property.
                        intent.putExtra("requestCode", 1004);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = new Intent(getBaseContext(), PropertyDetailsActivity.class);
                        intent.putExtra("property", property);
                        intent.putExtra("propertyID", property.ID);
                        intent.putExtra("functionType", functionType);
                        startActivity(intent);
                    }
                }
            }
        }
    }
}
