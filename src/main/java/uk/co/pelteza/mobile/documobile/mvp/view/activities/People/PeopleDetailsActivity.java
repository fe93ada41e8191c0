package uk.co.pelteza.mobile.documobile.mvp.view.activities.People;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.HiddenFields;
import uk.co.pelteza.mobile.documobile.data.model.configuration.HiddenSidebars;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Wisdom;
import uk.co.pelteza.mobile.documobile.data.model.custom.CustomRows;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities.EdrmMainActivity;
import uk.co.pelteza.mobile.documobile.mvp.model.Listing.ListingItem;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Charges;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Notes;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Statement;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.presenter.PeopleDetailsPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.PeopleSearchPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.PropertyFolderPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.WisdomDirectoryPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.PeopleDetailsMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.PeopleSearchMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.PropertyFolderMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.WisdomDirectoryMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.payment.TakePaymentActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.rent.ViewRentsActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.PropertyDetailsActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.StreetViewPanActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog.DialogPeople;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryGridActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CasesActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormsListActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.repairs.RepairsActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

/**
 * Shows one person's details, map and street view, and opens the person's screens from the
 * DialogPeople sidebar (notes, cases, repairs, charges and statements or rents, people at the
 * property, the property, documents, EDRM, Wisdom documents, forms, payments, library, refresh and
 * the server's custom screens).
 *
 * Function types, as the callers pass them: 5 is a person stored in the library (peopleID is its
 * row; rents fall back to the stored copy offline and a refresh writes back to the row), 19 reads
 * the stored person by peopleID alone, and every other type (6 search, 12 by property, ...) shows
 * the "people" extra as received.
 */
public class PeopleDetailsActivity extends BaseActivity implements PeopleDetailsMvpView, PeopleSearchMvpView,
        PropertyFolderMvpView, WisdomDirectoryMvpView, DialogPeople.PeopleDialogClickListener {

    private People people;
    private long peopleID;
    private int functionType;

    private PeopleDetailsPresenter peopleDetailsPresenter;
    private PeopleSearchPresenter peopleSearchPresenter;
    private PropertyFolderPresenter propertyFolderPresenter;
    private WisdomDirectoryPresenter wisdomDirectoryPresenter;

    private List<HiddenFields> hiddenFields;
    private List<HiddenSidebars> hiddenSidebars;
    private Wisdom wisdom;
    private boolean edrmEnabled = false;
    private String repository = "";

    private GoogleMap googleMap;
    private double latitude;
    private double longitude;
    private UICustomProgressDialog _progressDialog;

    /**
     * Set while a refresh is running, so the people it returns replace this person instead of
     * being listed.
     */
    private boolean refreshing = false;

    /**
     * Labels that custom config strings may rename and hidden fields may hide.
     */
    private final int[] labelIds = {R.id.lbl_tenancy_reference, R.id.lbl_person_reference, R.id.lbl_tenancy_status,
            R.id.lbl_tenancy_start, R.id.lbl_tenancy_end, R.id.lbl_dob, R.id.lbl_telephone, R.id.lbl_mobile,
            R.id.lbl_email, R.id.lbl_current_balance, R.id.lbl_tenant_balance, R.id.lbl_net_rent, R.id.lbl_notes};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        peopleDetailsPresenter = new PeopleDetailsPresenter(this);
        peopleSearchPresenter = new PeopleSearchPresenter(this);
        propertyFolderPresenter = new PropertyFolderPresenter(this);
        wisdomDirectoryPresenter = new WisdomDirectoryPresenter(this);
        addPresenter(peopleDetailsPresenter);
        addPresenter(peopleSearchPresenter);
        addPresenter(propertyFolderPresenter);
        addPresenter(wisdomDirectoryPresenter);

        setContentView(R.layout.people_details);

        Bundle extras = getIntent().getExtras();
        people = (People) extras.getSerializable("people");
        peopleID = extras.getLong("peopleID", 0);
        functionType = getIntent().getIntExtra("functionType", 0);

        // DialogPersonDetails passes only the stored row's id.
        if (functionType == 19 || people == null) {
            people = peopleDetailsPresenter.getPeopleDetailsFromDB(this, peopleID);
            if (people == null) {
                Toast.makeText(this, getString(R.string.lbl_no_data_available), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }

        setUpConfig();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Utils.setCustomLabels(findViewById(labelIds[0]).getRootView(), labelIds, "Person");
        setHiddenFields();
        setPeopleDetails();
    }

    /**
     * Flags keep their defaults when the config or a value is missing. Wisdom documents need the
     * person case type and id token.
     */
    private void setUpConfig() {
        Config config = CastletonApplication.getInstance().getConfig();
        if (config != null) {
            if (config.tenancy != null && config.tenancy.housingRepository != null) {
                repository = Shared.getRepositoryPathFromDatabase(config.tenancy.housingRepository);
            }
            if (config.wisdomEnabled && config.wisdom != null && config.wisdom.personCaseType != null
                    && config.wisdom.personCaseIdToken != null) {
                wisdom = config.wisdom;
            }
            edrmEnabled = Boolean.valueOf(config.CEDRMEnabled);
            if (config.hidden_fields != null) {
                hiddenFields = config.hidden_fields;
            }
            if (config.hidden_sidebars != null) {
                hiddenSidebars = new ArrayList<>(config.hidden_sidebars);
            }
        }
    }

    /**
     * Hides the row of any label whose text matches a hidden field for the Person screen.
     */
    private void setHiddenFields() {
        if (hiddenFields == null) {
            return;
        }
        for (int labelId : labelIds) {
            TextView lbl = findViewById(labelId);
            for (HiddenFields hiddenField : hiddenFields) {
                if (lbl.getText().toString().equalsIgnoreCase(hiddenField.name) && hiddenField.screenType != null && hiddenField.screenType.contains("Person")) {
                    ((View) lbl.getParent()).setVisibility(View.GONE);
                }
            }
        }
    }

    private void setPeopleDetails() {
        // The search and refresh records carry the name and address in parts; the screens this
        // one opens read them joined.
        List<String> nameParts = new ArrayList<>();
        for (String part : new String[]{people.NameTitle, people.Forenames, people.Surname}) {
            if (!TextUtils.isEmpty(part)) {
                nameParts.add(part);
            }
        }
        people.FullName = TextUtils.join(" ", nameParts).trim();
        List<String> addressLines = new ArrayList<>();
        for (String line : new String[]{people.Address1, people.Address2, people.Address3, people.Address4, people.Address5, people.Postcode}) {
            if (!TextUtils.isEmpty(line)) {
                addressLines.add(line);
            }
        }
        people.Address = TextUtils.join(", ", addressLines);
        if (actionBar != null) {
            actionBar.setTitle(people.FullName);
        }
        Shared.setGender((ImageView) findViewById(R.id.img_gender), null, people.Gender);
        ((TextView) findViewById(R.id.txt_name)).setText(people.FullName);
        ((TextView) findViewById(R.id.txt_address)).setText(people.Address);
        ((TextView) findViewById(R.id.txt_tenancy_reference)).setText(people.TenancyReference);
        ((TextView) findViewById(R.id.txt_person_reference)).setText(people.PersonReference);
        ((TextView) findViewById(R.id.txt_tenancy_status)).setText(people.TenancyStatus);
        ((TextView) findViewById(R.id.txt_tenancy_start)).setText(Utils.validateDate(Shared.getConvertedDateNoTime(people.TenancyStart, Shared.timeFormatter)));
        ((TextView) findViewById(R.id.txt_tenancy_end)).setText(Utils.validateDate(Shared.getConvertedDateNoTime(people.TenancyEnd, Shared.timeFormatter)));
        ((TextView) findViewById(R.id.txt_dob)).setText(Utils.validateDate(Shared.getConvertedDateNoTime(people.DOB, Shared.timeFormatter)));
        ((TextView) findViewById(R.id.txt_telephone)).setText(people.TelephoneNo);
        ((TextView) findViewById(R.id.txt_mobile)).setText(people.MobileNo);
        ((TextView) findViewById(R.id.txt_email)).setText(people.EmailAddress);
        ((TextView) findViewById(R.id.txt_current_balance)).setText(Shared.displayCurreny(people.CurrentBalance, false));
        ((TextView) findViewById(R.id.txt_tenant_balance)).setText(Shared.displayCurreny(people.TenantBalance, false));
        ((TextView) findViewById(R.id.txt_net_rent)).setText(Shared.displayCurreny(people.NetRent, false));
        ((TextView) findViewById(R.id.txt_notes)).setText(people.Notes);

        latitude = people.propertyLatitude;
        longitude = people.propertyLongitude;
        if (Utils.isOnline(this)) {
            // Without stored coordinates the address is geocoded first. The geocoder waits on its
            // service, so it runs on the subscribe scheduler and the map is drawn on the main thread.
            if (latitude == 0 && longitude == 0) {
                Observable.just(people.Address).subscribeOn(CastletonApplication.get(this).defaultSubscribeScheduler()).subscribe(address -> {
                    generateCoordinates(address);
                    runOnUiThread(this::showMapAndStreetView);
                });
            } else {
                showMapAndStreetView();
            }
        }
    }

    /**
     * Takes the first place the Geocoder finds for the address; with none the no-results overlay
     * is shown on the main thread.
     */
    private void generateCoordinates(String locationName) {
        if (TextUtils.isEmpty(locationName)) {
            runOnUiThread(() -> findViewById(R.id.no_results_overlay).setVisibility(View.VISIBLE));
            return;
        }
        try {
            List<Address> addresses = new Geocoder(getContext()).getFromLocationName(locationName, 5);
            if (addresses != null && addresses.size() > 0) {
                latitude = addresses.get(0).getLatitude();
                longitude = addresses.get(0).getLongitude();
            } else {
                runOnUiThread(() -> findViewById(R.id.no_results_overlay).setVisibility(View.VISIBLE));
            }
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(() -> findViewById(R.id.no_results_overlay).setVisibility(View.VISIBLE));
        }
    }

    private void showMapAndStreetView() {
        googleMap = null;
        ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
                MarkerOptions marker = new MarkerOptions().position(new LatLng(latitude, longitude)).title(people.FullName);
                marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.green_marker));
                googleMap.addMarker(marker);
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(15).build()));
            }
        });

        // Street view image is 400 by 400, with a field of view of 90, heading 235 and pitch 10.
        String url = "http://maps.googleapis.com/maps/api/streetview?size=400x400&location=" + latitude + "," + longitude + "&fov=90&heading=235&pitch=10";
        Picasso.get().load(url).into((ImageView) findViewById(R.id.img_snapshot));
    }

    /**
     * Bound to img_snapshot by PeopleDetailsActivity_ViewBinding: opens the street view panorama
     * at the person's property.
     */
    public void onClickSnapshot(View view) {
        Intent intent = new Intent(getBaseContext(), StreetViewPanActivity.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 opens the sidebar.
        MenuItem drawerItem = menu.add(Menu.NONE, 1, 1, "People");
        drawerItem.setIcon(R.drawable.ic_drawer);
        drawerItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                DialogPeople dialogPeople = DialogPeople.newInstance(this, people, hiddenSidebars, edrmEnabled);
                dialogPeople.show(getSupportFragmentManager(), "dialogPeople");
                dialogPeople.setCancelable(true);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sidebar clicks, by DialogPeople's identities; 0 is a custom screen named by its label.
     */
    @Override
    public void viewClicked(AppCompatDialogFragment dialog, int id, String name) {
        dialog.dismiss();
        switch (id) {
            case 0:
                Intent intentCustom = new Intent(this, CustomActivity.class);
                intentCustom.putExtra("data", people);
                intentCustom.putExtra("textLabel", name);
                intentCustom.putExtra("functionType", functionType);
                startActivity(intentCustom);
                break;
            case DialogPeople.VIEW_NOTES:
                startPersonActivity(NotesActivity.class);
                break;
            case DialogPeople.VIEW_CASES:
                Intent intentCases = new Intent(this, CasesActivity.class);
                intentCases.putExtra("functionType", 16);
                intentCases.putExtra("personReference", people.PersonReference);
                intentCases.putExtra("address", people.Address);
                intentCases.putExtra("name", people.FullName);
                startActivity(intentCases);
                break;
            case DialogPeople.VIEW_REPAIRS:
                startPersonActivity(RepairsActivity.class);
                break;
            case DialogPeople.DOCUMENTS:
                Config config = CastletonApplication.getInstance().getConfig();
                if (config != null && config.tenancy != null) {
                    propertyFolderPresenter.getPropertyFolder(repository, config.tenancy.tenancyRefIndex, people.TenancyReference, config.tenancy.housingRepository);
                }
                break;
            case DialogPeople.COMPLETE_A_FORM:
                Intent intentForms = new Intent(this, FormsListActivity.class);
                intentForms.putExtra("people", people);
                intentForms.putExtra("functionType", functionType);
                startActivity(intentForms);
                break;
            case DialogPeople.TAKE_A_PAYMENT:
                Intent intentPayment = new Intent(this, TakePaymentActivity.class);
                intentPayment.putExtra("people", people);
                startActivity(intentPayment);
                break;
            case DialogPeople.VIEW_PEOPLE:
                refreshing = false;
                peopleSearchPresenter.searchPersonByProperty(people.PlaceRef);
                break;
            case DialogPeople.VIEW_PROPERTY:
                // The property screen loads the property by its place reference (function 11).
                Property property = new Property();
                property.PlaceRef = people.PlaceRef;
                Intent intentProperty = new Intent(this, PropertyDetailsActivity.class);
                intentProperty.putExtra("property", property);
                intentProperty.putExtra("functionType", 11);
                startActivity(intentProperty);
                break;
            case DialogPeople.CHARGED_STATEMENT:
                startPersonActivity(ChargesStatementActivity.class);
                break;
            case DialogPeople.ADD_TO_LIBRARY:
                addToLibrary();
                break;
            case DialogPeople.REFRESH:
                refreshing = true;
                peopleSearchPresenter.searchPerson(people.Reference, true);
                break;
            case DialogPeople.VIEW_RENTS:
                viewRents();
                break;
            case DialogPeople.WISDOM_DOCUMENTS:
                viewWisdomDocuments();
                break;
            case DialogPeople.EDRM:
                startActivity(new Intent(this, EdrmMainActivity.class));
                break;
        }
    }

    private void startPersonActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("people", people);
        intent.putExtra("peopleID", peopleID);
        intent.putExtra("functionType", functionType);
        startActivity(intent);
    }

    /**
     * Online the rent account is fetched (showTenancyRentDetails opens it); a library person
     * offline opens the stored copy.
     */
    private void viewRents() {
        if (Utils.isOnline(this)) {
            peopleDetailsPresenter.getRentTenancyDetails(people.TenancyReference);
        } else if (functionType == 5) {
            openRents(peopleDetailsPresenter.getRentDetailsFromDB(people.TenancyReference));
        } else {
            showOffline();
        }
    }

    private void openRents(RentDetails rentDetails) {
        if (rentDetails == null || rentDetails.getSubAccounts() == null || rentDetails.getSubAccounts().isEmpty()) {
            Shared.MsgDialog(this, getString(R.string.lbl_no_data_available), getString(R.string.msg_notification));
            return;
        }
        Intent intent = new Intent(this, ViewRentsActivity.class);
        intent.putExtra("people", people);
        intent.putExtra("rentDetails", rentDetails);
        startActivity(intent);
    }

    @Override
    public void showTenancyRentDetails(RentDetails rentDetails) {
        // A library person keeps a copy of the account for offline use.
        if (functionType == 5) {
            peopleDetailsPresenter.saveRentDetailsToDB(rentDetails);
        }
        openRents(rentDetails);
    }

    private void viewWisdomDocuments() {
        if (wisdom == null) {
            return;
        }
        String caseId = peopleDetailsPresenter.getCaseIdToken(people, wisdom.personCaseIdToken);
        if (caseId != null) {
            wisdomDirectoryPresenter.getWisdomDirectoryListing(wisdom.personCaseType, caseId, "", getString(R.string.lbl_wisdom_repository), repository);
        } else {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.msg_wisdom_details_not_loaded), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog stays up until showAdditionalInfoRetrieved.
     */
    private void addToLibrary() {
        _progressDialog = new UICustomProgressDialog(this);
        _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        _progressDialog.setMessage(getResources().getString(R.string.msg_downloading_data));
        _progressDialog.setCancelable(false);
        _progressDialog.show();
        peopleSearchPresenter.addPeopleToLibrary(people, 1, 0, true, false);
    }

    @Override
    public void showAdditionalInfoRetrieved() {
        if (_progressDialog != null && _progressDialog.isShowing()) {
            _progressDialog.dismiss();
        }
        Shared.MsgDialog(this, String.format(getResources().getString(R.string.msg_number_people_to_library), 1), getResources().getString(R.string.msg_notification));
    }

    /**
     * A refresh replaces this person with the first match (and writes it back to a library row);
     * otherwise the people at the person's property are listed.
     */
    @Override
    public void showPeople(List<People> peopleList, boolean queryEnd) {
        if (refreshing) {
            refreshing = false;
            if (peopleList != null && peopleList.size() > 0) {
                People refreshed = peopleList.get(0);
                refreshed.ID = people.ID;
                people = refreshed;
                if (functionType == 5) {
                    peopleDetailsPresenter.updatePeople(people, peopleID);
                }
                setPeopleDetails();
            }
            return;
        }
        if (peopleList == null || peopleList.isEmpty()) {
            Shared.MsgDialog(this, getString(R.string.lbl_no_data_available), getString(R.string.msg_notification));
            return;
        }
        Intent intent = new Intent(this, PeopleSearchActivity.class);
        intent.putExtra("list", new ArrayList<>(peopleList));
        intent.putExtra("propertyAddress1", people.Address1);
        intent.putExtra("functionType", 12);
        startActivity(intent);
    }

    @Override
    public void showFolderSuccess(ListingItem listingItem, String repositoryId, String reference) {
        if (listingItem != null) {
            Intent intent = new Intent(this, BrowseRepositoryGridActivity.class);
            intent.putExtra("Name", reference);
            intent.putExtra("repository", repositoryId);
            intent.putExtra("Date", listingItem.getDate());
            intent.putExtra("Title", listingItem.getTitle());
            intent.putExtra("Path", listingItem.getPath());
            intent.putExtra("ID", listingItem.getID().intValue());
            startActivity(intent);
        } else {
            Shared.MsgDialog(this,
                    getResources().getString(R.string.msg_unable_to_locate),
                    getResources().getString(R.string.lbl_documents_unavailable));
        }
    }

    @Override
    public void showWisdomSuccess(List<ListingItem> listingItemList, String name, String repository, String caseType, String caseId) {
        if (listingItemList != null && !listingItemList.isEmpty()) {
            Intent intent = new Intent(this, BrowseRepositoryGridActivity.class);
            intent.putExtra("Name", name);
            intent.putExtra("repository", repository);
            intent.putExtra("caseType", caseType);
            intent.putExtra("caseId", caseId);
            intent.putExtra("Date", listingItemList.get(0).getDate());
            intent.putExtra("Title", listingItemList.get(0).getTitle());
            intent.putExtra("Path", listingItemList.get(0).getPath());
            intent.putExtra("ItemId", listingItemList.get(0).getItemId());
            intent.putExtra("ID", listingItemList.get(0).getID().intValue());
            intent.putExtra("functionType", 20);
            startActivity(intent);
        } else {
            Shared.MsgDialog(this,
                    getResources().getString(R.string.msg_unable_to_locate),
                    getResources().getString(R.string.lbl_documents_unavailable));
        }
    }

    @Override
    public void showErrorMessage(String message) {
        refreshing = false;
        showError(message != null ? message : getString(R.string.api_error_request));
    }

    @Override
    public void showStatements(List<Statement> statements, long count) {
    }

    @Override
    public void showCharges(List<Charges> charges, long count) {
    }

    @Override
    public void showNotes(List<Notes> notes, long count) {
    }

    @Override
    public void showRows(List<CustomRows> customRows) {
    }
}
