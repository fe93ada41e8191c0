/*
 * Shows one property's details and serves as the view for four presenters: property, wisdom
 * directory, people search and property folder. onCreate reads the Property and a function type
 * from the intent and loads feature switches from the app config. It then fills the screen from a
 * web-service reply in showSuccess(Property) or from the local content provider in
 * setPropertyDetailsFromDB. Both paths go through setPropertyDetails, which writes the fields and
 * draws the map, geocoding address candidates off the main thread when no coordinates are stored.
 * The menu opens DialogProperty, and its clicks come back to viewClicked, which starts other
 * screens or presenter requests whose results return through the show callbacks.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.property;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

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
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.RepairJobNoteDaoImpl;
import uk.co.pelteza.mobile.documobile.data.DAO.RepairJobSorItemDaoImpl;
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
import uk.co.pelteza.mobile.documobile.mvp.model.People.Statement;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Component;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;
import uk.co.pelteza.mobile.documobile.mvp.presenter.PeopleSearchPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.PropertyFolderPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.PropertyPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.WisdomDirectoryPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.PeopleSearchMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.PropertyFolderMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.PropertyMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.WisdomDirectoryMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.CustomActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleSearchActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog.DialogProperty;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryGridActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormsListActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.repairs.RepairsActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomCheckbox;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

public class PropertyDetailsActivity extends BaseActivity implements PropertyFolderMvpView, PropertyMvpView,
														WisdomDirectoryMvpView,
														PeopleSearchMvpView, DialogProperty.PropertyDialogClickListener {

	/**
	 * Null until the map fragment's async callback sets it. initilizeMap only requests a map while
	 * this is null, and setPropertyDetails resets it to null when online so each load draws again.
	 */
	private GoogleMap googleMap;
	/**
	 * Starts as the intent's serialized Property. Function type 19 replaces it with the database
	 * copy, and showSuccess(Property) replaces it with the web-service result.
	 */
	private Property property;
	/**
	 * Set only when wisdom is enabled and both the case type and the case id token are present;
	 * viewWisdomDocuments reads it.
	 */
	private Wisdom wisdom;
	private WisdomDirectoryPresenter wisdomDirectoryPresenter;
	private PropertyFolderPresenter propertyFolderPresenter;
	private PeopleSearchPresenter peopleSearchPresenter;
	private PropertyPresenter propertyPresenter;
	/**
	 * Taken from config and stays null when config has none, in which case setHiddenFields and
	 * setHiddenHeader hide nothing.
	 */
	private List<HiddenFields> hiddenFields;
	/**
	 * Filled from config and extended by showSuccess(Property), then handed to DialogProperty to
	 * decide which sidebar entries appear.
	 */
	private List<HiddenSidebars> hiddenSidebars;
	/**
	 * Null until the database load or showSuccessComponents fills it; the VIEW_COMPONENTS click
	 * checks for null.
	 */
	private List<Component> components;
	/**
	 * Static, so it outlives this activity and any later instance overwrites it. It is replaced on
	 * each database load and by showSuccessRepairs.
	 */
	public static List<Repairs> repairs;

	/**
	 * Ticked in setPropertyDetails when ISBlock parses as true; that method never unticks it.
	 */
	@BindView(R.id.chk_is_block)
	UICustomCheckbox chk_is_blocked;

	/**
	 * Ticked in setPropertyDetails when ISLeased parses as true; that method never unticks it.
	 */
	@BindView(R.id.chk_is_leased)
	UICustomCheckbox chk_is_leased;

	/**
	 * Created in addToLibrary and dismissed in dismissAddToLibrary, so the dismiss relies on
	 * addToLibrary having run first.
	 */
	UICustomProgressDialog _progressDialog;
	/**
	 * Index into locationList of the geocoding candidate being tried. It is reset to 0 whenever
	 * the list is rebuilt.
	 */
	int geoCodingAttempt = 0;
	List<String> locationList = new ArrayList<>();
	/**
	 * The switches below default to false and are passed to DialogProperty when the menu is
	 * opened.
	 */
	private boolean propertyRepairsEnabled;
	private boolean edrmEnabled = false;
	private boolean wisdomDocsEnabled = false;
	/**
	 * Repository path looked up from the config's property repository. It stays empty when config
	 * has no property section and is passed to viewWisdomDocuments.
	 */
	private String repository = "";
	private boolean peopleEnabled;
	/**
	 * Five address lines followed by the postcode, joined by setPropertyDetails into the displayed
	 * address.
	 */
	private final String[] addressLines = new String[6];
	/**
	 * Read from the intent, defaulting to 0. It picks the loading path in onCreate and is passed
	 * on to child screens. Values with no case in the switch load nothing.
	 */
	private int functionType;

	@Override
	protected void onDestroy() {
		// Each presenter built in onCreate is detached here, before the superclass teardown.
		propertyPresenter.detachView();
		wisdomDirectoryPresenter.detachView();
		peopleSearchPresenter.detachView();
		propertyFolderPresenter.detachView();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenters must exist before the loading switch below, because getDataFromWS and the
		// database path call propertyPresenter.
		propertyPresenter = new PropertyPresenter(this);
		wisdomDirectoryPresenter = new WisdomDirectoryPresenter(this);
		peopleSearchPresenter = new PeopleSearchPresenter(this);
		propertyFolderPresenter = new PropertyFolderPresenter(this);
		setContentView(R.layout.property_details);
		// Requires extras on the intent. Later steps may replace this property.
		property = (Property) getIntent().getExtras().getSerializable("property");

		// 0 means the id is absent. Only function type 19 uses it.
		long propertyId = getIntent().getExtras().getLong("propertyLiteID",0);
		functionType = getIntent().getIntExtra("functionType",0);

		// Each checkbox gets its own drawable, tinted with the branding colour using SRC_ATOP.
		// Color.parseColor throws when the colour string is malformed.
		Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.btn_check_holo_dark);
		myIcon.setColorFilter(Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingColour()), PorterDuff.Mode.SRC_ATOP);
		chk_is_blocked.setButtonDrawable(myIcon);
		Drawable myIcon2 = ContextCompat.getDrawable(this, R.drawable.btn_check_holo_dark);
		myIcon2.setColorFilter(Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingColour()), PorterDuff.Mode.SRC_ATOP);
		chk_is_leased.setButtonDrawable(myIcon2);
		// Must run before loading, so that config sidebars are in the list before
		// showSuccess(Property) adds to it, and hiddenFields is set before setHiddenFields runs.
		setUpConfig();

		// Type 21 uses the web service when online and the database otherwise. Type 19 reads by id
		// and finishes with a toast when the id is 0. Types 13 and 11 always call the web service.
		// Any other value leaves the screen unfilled.
		switch (functionType) {
			case 21:
				if (Utils.isOnline(this)) {
					getDataFromWS();
				} else {
					setPropertyDetailsFromDB();
				}
				break;
			case 19:
				if(propertyId != 0){
					property = propertyPresenter.getPropertyDetailsFromDB(propertyId);
					setPropertyDetailsFromDB();
				}else{
					Toast.makeText(this, getString(R.string.lbl_error_property_details), Toast.LENGTH_SHORT).show();
					finish();
				}
				break;
			case 13:
				getDataFromWS();
				break;
			case 11:
				getDataFromWS();
				break;
		}

		// Nothing opens while either coordinate is empty. Double.valueOf throws when one is not a number.
		findViewById(R.id.img_snapshot).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (TextUtils.isEmpty(property.Latitude) || TextUtils.isEmpty(property.Longitude)) {
					return;
				}
				Intent intent = new Intent(getBaseContext(), StreetViewPanActivity.class);
				intent.putExtra("longitude", Double.valueOf(property.Longitude));
				intent.putExtra("latitude", Double.valueOf(property.Latitude));
				startActivity(intent);

			}
		});

		if (actionBar != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// The label root view is reached through the first label id. This runs before
		// setHiddenFields and setHiddenHeader, which compare hidden field names with whatever text
		// the labels hold at that point.
		Utils.setCustomLabels(findViewById(labelIds[0]).getRootView(), labelIds, "Property");

		setHiddenFields();
		setHiddenHeader();

	}

	@Override
	public void showOffline() {
		super.showOffline();
		// Only type 21 falls back to the stored copy when the base activity reports being offline.
		if (functionType == 21) {
			setPropertyDetailsFromDB();
		}
	}

	/**
	 * Each flag keeps its previous value when config or its entry is null, except edrmEnabled,
	 * which is always reassigned. Boolean.valueOf(String) is true only for "true" in any case, and
	 * false for null.
	 */
	private void setUpConfig() {
		Config config = CastletonApplication.getInstance().getConfig();
		if (config != null) {
			if (config.propertyRepairsEnabled != null) {
				propertyRepairsEnabled = Boolean.valueOf(config.propertyRepairsEnabled);
			}
			if (config.peopleEnabled != null) {
				peopleEnabled = Boolean.valueOf(config.peopleEnabled);
			}
			if (config.property != null
					&& config.property != null) {
				repository = Shared.getRepositoryPathFromDatabase(config.property.propertyRepository);
			}
			if (config.wisdomEnabled) {
				if(config.wisdom!=null && config.wisdom.propertyCaseType != null && config.wisdom.propertyCaseIdToken != null){
					wisdomDocsEnabled = true;
					wisdom = config.wisdom;
				}
			}
			edrmEnabled = Boolean.valueOf(config.CEDRMEnabled);
			if (config.hidden_fields != null) {
				hiddenFields = config.hidden_fields;
			}
			// The config entries are appended, not assigned, so the list can already hold entries
			// and keeps them.
			if (config.hidden_sidebars != null) {
				if (hiddenSidebars == null) {
					hiddenSidebars = new ArrayList<>();
				}
				hiddenSidebars.addAll(config.hidden_sidebars);
			}
		}
	}

	/**
	 * Resolves the case id from the configured id token through the presenter. A null id only
	 * shows a toast. Otherwise the listing is requested with an empty user name, and the reply
	 * arrives in showWisdomDocuments' callback, showWisdomSuccess.
	 */
	private void viewWisdomDocuments(String repository) {
		String caseType = wisdom.propertyCaseType;
		String idToken = wisdom.propertyCaseIdToken;

		String caseId = propertyPresenter.getCaseIdToken(idToken);

		if (caseId != null) {
			String userName = "";
			String repositoryName = getString(R.string.lbl_wisdom_repository);
			wisdomDirectoryPresenter.getWisdomDirectoryListing(caseType, caseId, userName, repositoryName, repository);
		} else {
			Toast.makeText(getBaseContext(), getResources().getString(R.string.msg_wisdom_details_not_loaded), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Label views whose parent rows can be hidden by config. setCustomLabels also relabels them
	 * under the "Property" key.
	 */
	private final int[] labelIds = {R.id.lbl_bedrooms, R.id.lbl_floor, R.id.lbl_max_occupants, R.id.lbl_build_date, R.id.lbl_notes,
									   R.id.lbl_estate, R.id.lbl_rent, R.id.lbl_arrears, R.id.lbl_warranty, R.id.lbl_installed,
									   R.id.lbl_appliance, R.id.lbl_contractor, R.id.lbl_code, R.id.lbl_let_date, R.id.lbl_ready_date,
									   R.id.lbl_projected, R.id.lbl_void_change, R.id.lbl_void_date, R.id.lbl_lease_expiry,
									   R.id.lbl_is_leased, R.id.lbl_msg_area, R.id.lbl_rent_group, R.id.lbl_sub_area_code,
									   R.id.lbl_estate_description, R.id.lbl_area_code, R.id.lbl_estate_code, R.id.lbl_sub_status_description,
									   R.id.lbl_scheme_description, R.id.lbl_sub_status_code, R.id.lbl_scheme_code, R.id.lbl_block_reference,
									   R.id.lbl_location_status, R.id.lbl_is_block, R.id.lbl_location_type};

	/**
	 * Header labels checked by setHiddenHeader. Unlike labelIds, their match ignores the hidden
	 * field's screen type.
	 */
	private final int[] headerIds = {R.id.lbl_officers};

	/**
	 * Hides a header's LinearLayout parent when its text equals any hidden field name, ignoring
	 * case. The parent must be a LinearLayout, or the cast throws.
	 */
	private void setHiddenHeader() {
		for (int labelId : headerIds) {
			if (hiddenFields != null) {
				TextView lbl = findViewById(labelId);
				for (HiddenFields hiddenField : hiddenFields) {
					if (lbl.getText().toString().equalsIgnoreCase(hiddenField.name)) {
						LinearLayout parent = (LinearLayout) lbl.getParent();
						parent.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * Fetches details by PlaceRef; the reply comes back through showSuccess(Property).
	 */
	private void getDataFromWS() {
		propertyPresenter.getPropertyDetails(property.PlaceRef, true);
	}

	/**
	 * Hides a label's parent row when its text equals a hidden field name, ignoring case, and that
	 * field's screen type contains "Property". A screen type of null never matches.
	 */
	private void setHiddenFields() {
		for (int labelId : labelIds) {
			if (hiddenFields != null) {
				TextView lbl = findViewById(labelId);
				for (HiddenFields hiddenField : hiddenFields) {
					if (lbl.getText().toString().equalsIgnoreCase(hiddenField.name) && hiddenField.screenType != null && hiddenField.screenType.contains("Property")) {
						View parent = (View) lbl.getParent();
						parent.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * Draws the current property first, then loads its components and repairs from the content
	 * provider into the fields used by the sidebar dialog.
	 */
	private void setPropertyDetailsFromDB() {

		setPropertyDetails();
		String where = "propertyLiteID" + "=?";

		// Components are matched on propertyLiteID equal to property.ID.
		Cursor cursor = getContentResolver().query(
				Base.Components.CONTENT_URI,
				null, where, new String[]{String.valueOf(property.ID)}, null);

		// Reset before the query, so a null cursor leaves an empty list rather than null.
		components = new ArrayList<>();

		if (cursor != null) {

			if (cursor.moveToFirst()) {

				while (!cursor.isAfterLast()) {

					Component component = new Component();

					// Every declared field of Component is filled from the column with the same
					// name. getColumnIndexOrThrow needs each of those columns to exist.
					Field[] fields = component.getClass().getDeclaredFields();

					for (Field field : fields) {
						try {
							// Only propertyLiteID is read as a long. Every other field is set from
							// a string, so it must accept a String.
							if (field.getName().equals("propertyLiteID")) {
								field.set(component, cursor.getLong(cursor.getColumnIndexOrThrow(field.getName())));
							} else {
								field.set(component, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
							}
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
					components.add(component);
					cursor.moveToNext();
				}

			}
			cursor.close();
		}

		// Reset before the query, so a failed query leaves an empty list.
		repairs = new ArrayList<>();

		where = "ID" + "=?";

		// Repairs are matched on the ID column equal to PlaceRef, not on the property's numeric
		// ID.
		Cursor repairCursor = getContentResolver().query(
				Base.Repairs.CONTENT_URI,
				null, where, new String[]{String.valueOf(property.PlaceRef)}, null);

		if (repairCursor != null) {

			if (repairCursor.moveToFirst()) {

				while (!repairCursor.isAfterLast()) {

					Repairs repair = new Repairs();

					// Boolean, long and double fields are parsed from the column text; for example
					// "true" becomes true and "12" becomes 12L. String fields get "" when the
					// column is missing. Fields of other types keep their defaults. A failure on
					// one field is printed and the loop moves on to the next field.
					Field[] fields = repair.getClass().getDeclaredFields();

					for (Field field : fields) {
						try {
							if (field.getType().equals(boolean.class)) {
								field.set(repair, Boolean.valueOf(repairCursor.getString(repairCursor.getColumnIndexOrThrow(field.getName()))));
							} else if (field.getType().equals(long.class)) {
								field.set(repair, Long.valueOf(repairCursor.getString(repairCursor.getColumnIndexOrThrow(field.getName()))));
							} else if (field.getType().equals(double.class)) {
								field.set(repair, Double.valueOf(repairCursor.getString(repairCursor.getColumnIndexOrThrow(field.getName()))));
							} else if (field.getType().equals(String.class)) {
									if(repairCursor.getColumnIndex(field.getName()) >= 0){
										field.set(repair, repairCursor.getString(repairCursor.getColumnIndexOrThrow(field.getName())));
									}else{
										field.set(repair, "");
									}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
						// Each repair row is completed with its SOR items and notes through fresh
						// DAO instances before it is added.
						repair.setRepairJobSorItemList(new RepairJobSorItemDaoImpl(this).getAllRepairSorItems(repair));
						repair.setRepairJobNoteList(new RepairJobNoteDaoImpl(this).getAllRepairJobNotes(repair));
						repairs.add(repair);
						repairCursor.moveToNext();
				}

			}
			repairCursor.close();
		}


	}

	/**
	 * The icon is chosen by the first substring match on the upper-cased LocationType, which must
	 * not be null. For example, "BLOCK OF FLATS" matches "FLAT" before "BLOCK", so it gets the
	 * flat icon and the details section stays visible.
	 */
	private void setPropertyDetails() {

		ImageView img_property = findViewById(R.id.img_property);

		if (property.LocationType.toUpperCase().contains("HOUSE")) {
			img_property.setImageResource(R.drawable.property_house);
		} else if (property.LocationType.toUpperCase().contains("FLAT")) {
			img_property.setImageResource(R.drawable.property_flat);
		} else if (property.LocationType.toUpperCase().contains("BUNGALO")) {
			img_property.setImageResource(R.drawable.property_bungalow);
		} else if (property.LocationType.toUpperCase().contains("GARAGE")) {
			img_property.setImageResource(R.drawable.property_garage);
		} else if (property.LocationType.toUpperCase().contains("BLOCK")) {
			img_property.setImageResource(R.drawable.property_block);
			// Only the block branch hides the details section.
			findViewById(R.id.ln_property_details).setVisibility(View.GONE);
		} else {
			img_property.setImageResource(R.drawable.property_house);
		}

		((TextView) findViewById(R.id.txt_address1)).setText(property.Address1);
		((TextView) findViewById(R.id.txt_place_ref)).setText(property.PlaceRef);
		((TextView) findViewById(R.id.txt_bedrooms)).setText(property.Bedrooms);
		((TextView) findViewById(R.id.txt_floor)).setText(property.Floor);
		((TextView) findViewById(R.id.txt_max_occupants)).setText(property.MaxOccupants);
		((TextView) findViewById(R.id.txt_build_date)).setText(Utils.validateDate(property.BuildDate));
		((TextView) findViewById(R.id.txt_notes)).setText(property.Notes);
		// Each of these must be non-null, because the join below calls isEmpty on it.
		addressLines[0] = property.Address1;
		addressLines[1] = property.Address2;
		addressLines[2] = property.Address3;
		addressLines[3] = property.Address4;
		addressLines[4] = property.Address5;
		addressLines[5] = property.Postcode;

		// Joins the non-empty parts with ", ". For example, {"A","","C","","","P"} gives "A, C,
		// P".
		StringBuilder builder = new StringBuilder();
		String sep = "";
		for (String s : addressLines) {
			if (!s.isEmpty()) {
				builder.append(sep).append(s);
				sep = ", ";
			}
		}

		// The map and street view are only attempted online. Offline, the text fields are still
		// filled below.
		if (Utils.isOnline(this)) {
			// Cleared so that initilizeMap requests a fresh map for this load.
			googleMap = null;

			// Stored coordinates are used only when neither is empty nor exactly "0.00000000";
			// other spellings of zero, such as "0.0", pass this check.
			if (!TextUtils.isEmpty(property.Latitude) && !property.Latitude.equals("0.00000000") && !TextUtils.isEmpty(property.Longitude) && !property.Longitude.equals("0.00000000")) {

				initilizeMap();

				// Street-view image request built from the stored coordinates and loaded by
				// Picasso into the snapshot view.
				String url = "http://maps.googleapis.com/maps/api/streetview?size=400x400&location="+property.Latitude +","+property.Longitude+"&fov=90&heading=235&pitch=10";

				Picasso.get().load(url).into((ImageView) findViewById(R.id.img_snapshot));
			}else{

				//No stored coordinates: build address candidates to geocode, most specific first
				String map_address = builder.toString();
				// Candidates run from the full joined address down to the postcode alone. The same
				// text can appear more than once, and locationList is rebuilt on each load.
				locationList.clear();
				geoCodingAttempt = 0;
				// Index 0 is the full joined address, where the chain starts. With Address1 "A",
				// Address2 "B", Postcode "P" and the rest empty, the list becomes "A, B, P", "A,
				// P", "B, P", "P".
				locationList.add(map_address);

				if (!TextUtils.isEmpty(property.Address1) && !TextUtils.isEmpty(property.Postcode)){
					locationList.add(property.Address1+", "+property.Postcode);
				}
				if (!TextUtils.isEmpty(property.Address2) && !TextUtils.isEmpty(property.Address3) && !TextUtils.isEmpty(property.Postcode)){
					locationList.add(property.Address2+", "+property.Address3+", "+property.Postcode);
				}

				if (!TextUtils.isEmpty(property.Address2)	&& !TextUtils.isEmpty(property.Address4) && !TextUtils.isEmpty(property.Postcode)){
					locationList.add(property.Address2+", "+property.Address4+", "+property.Postcode);
				}
				if ( !TextUtils.isEmpty(property.Address2) && !TextUtils.isEmpty(property.Postcode)){
					locationList.add(property.Address2+", "+property.Postcode);
				}

				if ( !TextUtils.isEmpty(property.Address3) && !TextUtils.isEmpty(property.Postcode)){
					locationList.add(property.Address3+", "+property.Postcode);
				}

				if (!TextUtils.isEmpty(property.Postcode)){
					locationList.add(property.Postcode);
				}

				// The geocoder waits on its service, so the candidates are tried on the subscribe
				// scheduler, not on the main thread; generateCoordinates draws on the main thread.
				Observable.just(locationList.get(0)).subscribeOn(CastletonApplication.get(this).defaultSubscribeScheduler()).subscribe(this::generateCoordinates);



			}

		}

		((TextView) findViewById(R.id.txt_address)).setText(builder.toString());
		((TextView) findViewById(R.id.txt_location_type)).setText(property.LocationType);
		((TextView) findViewById(R.id.txt_location_status)).setText(property.LocationStatus);
		((TextView) findViewById(R.id.txt_scheme_code)).setText(property.Scheme);
		((TextView) findViewById(R.id.txt_scheme_description)).setText(property.SchemeDescription);
		((TextView) findViewById(R.id.txt_estate_code)).setText(property.EstateCode);
		((TextView) findViewById(R.id.txt_estate_description)).setText(property.EstateDescription);
		((TextView) findViewById(R.id.txt_rent_group)).setText(property.RentGroup);

		// Ticked only when the text parses as "true", ignoring case; "yes" or "1" leave it as it
		// was.
		if (!TextUtils.isEmpty(property.ISLeased) && Boolean.parseBoolean(property.ISLeased)) {
			if (Boolean.valueOf(property.ISLeased)) {
				chk_is_leased.setChecked(true);
			}
		}

		// Same parsing rule as the leased checkbox.
		if (!TextUtils.isEmpty(property.ISBlock) && Boolean.parseBoolean(property.ISBlock)) {
			if (Boolean.valueOf(property.ISBlock)) {
				chk_is_blocked.setChecked(true);
			}
		}

		((TextView) findViewById(R.id.txt_block_reference)).setText(property.BlockRef);
		((TextView) findViewById(R.id.txt_sub_status_code)).setText(property.SubStatus);
		((TextView) findViewById(R.id.txt_sub_status_description)).setText(property.SubStatusDescription);
		((TextView) findViewById(R.id.txt_area_code)).setText(property.AreaCode);
		((TextView) findViewById(R.id.txt_sub_area_code)).setText(property.SubAreaCode);
		((TextView) findViewById(R.id.txt_mgt_area)).setText(property.MGTArea);
		((TextView) findViewById(R.id.txt_lease_expiry)).setText(Utils.validateDate(property.LeaseExpiryDate));
		((TextView) findViewById(R.id.txt_void_date)).setText(Utils.validateDate(property.VoidDate));
		((TextView) findViewById(R.id.txt_void_status_change_date)).setText(Utils.validateDate(property.VoidStatusChangeDate));
		((TextView) findViewById(R.id.txt_projected_ready_date)).setText(Utils.validateDate(property.ProjectedReadyDate));
		((TextView) findViewById(R.id.txt_ready_date)).setText(Utils.validateDate(property.ReadyDate));
		((TextView) findViewById(R.id.txt_let_date)).setText(Utils.validateDate(property.LetDate));
		((TextView) findViewById(R.id.txt_heat_code)).setText(property.HeatCode);
		((TextView) findViewById(R.id.txt_heat_contractor)).setText(property.HeatContractor);
		((TextView) findViewById(R.id.txt_heat_appliance)).setText(property.HeatAppliance);
		((TextView) findViewById(R.id.txt_heat_date)).setText(Utils.validateDate(property.HeatDate));
		((TextView) findViewById(R.id.txt_heat_warranty_date)).setText(Utils.validateDate(property.HeatWarrantyDate));
		((TextView) findViewById(R.id.txt_estate)).setText(property.EstateOfficer);
		((TextView) findViewById(R.id.txt_rent)).setText(property.RentOfficer);
		((TextView) findViewById(R.id.txt_arrears)).setText(property.ArrearsOfficer);
	}

	/**
	 * Geocodes one address candidate. When nothing is found it calls itself with the next entry in
	 * locationList, using geoCodingAttempt as the cursor. After the last candidate it shows the
	 * no-results overlay. The map and street view are drawn at the end of every call with whatever
	 * coordinates property holds, including the ones it held before geocoding. It runs on the
	 * subscribe scheduler and hands the overlay, map and street view to the main thread.
	 */
	private void generateCoordinates(String locationName) {

		// Created per call, because each failed candidate recurses into a new call.
		Geocoder gcd = new Geocoder(getContext());
		try {
			// Asks for up to five matches; only the first is used.
			List<Address> addresses = gcd.getFromLocationName(locationName, 5);

			// With four candidates, failures at attempts 0, 1 and 2 move on to the next one. A
			// failure at attempt 3, which is size minus 1, shows the overlay instead.
			if (addresses == null || addresses.size() == 0) {
				//Try the next address candidate
				if(geoCodingAttempt < (locationList.size() - 1)){
					geoCodingAttempt++;
					generateCoordinates(locationList.get(geoCodingAttempt));
				}else{
					runOnUiThread(() -> findViewById(R.id.no_results_overlay).setVisibility(View.VISIBLE));
				}

			}

			// The first match's coordinates are stored on the property as text, for example 51.5
			// becomes "51.5", so the map and the street-view request read them.
			if (addresses != null && addresses.size() > 0) {
				Address a0 = addresses.get(0);
				double lat = a0.getLatitude();
				double lng = a0.getLongitude();
				LatLng latLng = new LatLng(a0.getLatitude(), a0.getLongitude());

				property.Longitude = latLng.longitude+ "";
				property.Latitude = latLng.latitude+"";

			}
		} catch (IOException e) {
			// An IOException from the geocoder follows the same next-candidate rule as an empty
			// result.
			e.printStackTrace();
			if(geoCodingAttempt < (locationList.size() - 1)){
				geoCodingAttempt++;
				generateCoordinates(locationList.get(geoCodingAttempt));
			}else{
				runOnUiThread(() -> findViewById(R.id.no_results_overlay).setVisibility(View.VISIBLE));
			}
		}
		// The lookups run off the main thread; the map and the image are drawn on it.
		runOnUiThread(() -> {
			//Draw on Google Maps
			initilizeMap();

			String url = "http://maps.googleapis.com/maps/api/streetview?size=400x400&location="+property.Latitude +","+property.Longitude+"&fov=90&heading=235&pitch=10";

			Picasso.get().load(url).into((ImageView) findViewById(R.id.img_snapshot));
		});
	}

	/**
	 * Requests the map only while googleMap is null. The callback stores the map, so later calls
	 * do nothing until setPropertyDetails clears it. Coordinates are read when the callback runs,
	 * not when the map is requested.
	 */
	private void initilizeMap() {

		if (googleMap == null) {
			((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {
					PropertyDetailsActivity.this.googleMap = googleMap;

					double lat = 0;
					double longt = 0;

					// Only Latitude is checked. When it is empty the marker and camera go to 0,0;
					// when it is present, Longitude is parsed too.
					if (!TextUtils.isEmpty(property.Latitude)) {
						lat = Double.valueOf(property.Latitude);
						longt = Double.valueOf(property.Longitude);
					}

					MarkerOptions marker = new MarkerOptions().position(new LatLng(lat, longt)).title(property.Address1);
					marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.green_marker));
					googleMap.addMarker(marker);
					// Animates the camera to the marker at zoom level 15.
					googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(lat, longt)).zoom(15).build()));
					if (googleMap == null) {
						Toast.makeText(getApplicationContext(), "Sorry! unable to create maps", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is matched in onOptionsItemSelected.
		MenuItem drawerItem = menu.add(Menu.NONE, 1, 1, "Property");
		drawerItem.setIcon(R.drawable.ic_drawer);
		drawerItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {   // Handle action bar item clicks
		switch (item.getItemId()) {
			case 1:
				// The dialog gets the flags, sidebars and components as they stand at the moment
				// of the click, so components can still be null here.
				DialogProperty dialogProperty = DialogProperty.newInstance(this, propertyRepairsEnabled, peopleEnabled,  wisdomDocsEnabled, edrmEnabled, hiddenSidebars, components, property, functionType);
				dialogProperty.show(getSupportFragmentManager(), "dialogProperty");
				dialogProperty.setCancelable(true);
				return true;
			default:
				return super.onOptionsItemSelected(item);

		}
	}

	@Override
	public void showSuccess(List<Property> properties) {
		Intent intent = new Intent(this, PropertiesActivity.class);
		// Copied into an ArrayList so the list can be passed as a Serializable extra.
		intent.putExtra("list", new ArrayList<>(properties));
		intent.putExtra("propertyAddress1", property.Address1);
		intent.putExtra("functionType", 13);
		startActivity(intent);
	}

	/**
	 * Replaces the property and decides whether the block "view properties" sidebar entry is
	 * hidden. A null reply shows a toast and closes the screen.
	 */
	@Override
	public void showSuccess(Property property) {
		if (property != null) {
			this.property = property;
			boolean isBlock = false;
			// The presenter's block check runs only for a non-empty PlaceRef. A non-empty BlockRef
			// alone also counts as a block.
			if (property.PlaceRef != null && !property.PlaceRef.isEmpty() && propertyPresenter.isPropertyBlock(property)) {
				isBlock = true;
			}
			if (property.BlockRef != null && !property.BlockRef.isEmpty()) {
				isBlock = true;
			}
			if (!isBlock) {
				if (hiddenSidebars == null) {
					hiddenSidebars = new ArrayList<>();
				}
				// Added again on every call, so repeated refreshes add the same entry more than
				// once.
				hiddenSidebars.add(new HiddenSidebars(getResources().getString(R.string.lbl_view_properties),"Property"));
			}
			setPropertyDetails();

		} else {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.lbl_no_data_available), Toast.LENGTH_LONG).show();
			finish();
		}
	}




	@Override
	public void dismissAddToLibrary() {
		// Closes the spinner opened by addToLibrary and confirms the save.
		_progressDialog.dismiss();
		Shared.MsgDialog(this, getResources().getString(R.string.msg_property_to_library), getResources().getString(R.string.msg_notification));
	}


	@Override
	public void showSuccessRepairs(List<Repairs> repairs, String placeRef) {
			// Kept in the static list. Only type 21 also saves the repairs under placeRef.
			PropertyDetailsActivity.repairs = repairs;
			if (functionType == 21) {
				propertyPresenter.saveRepairs(repairs, placeRef);
			}
	}

	@Override
	public void showSuccessComponents(List<Component> components, String placeRef) {
		this.components = components;
	}

	@Override
	public void showWisdomSuccess(List<ListingItem> listingItemList, String name, String repository, String caseType, String caseId){
		// Opens the browse grid at the first listing item with function type 20. Its ID must be
		// non-null for intValue.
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
	public void showPeople(List<People> people, boolean isFromSelection) {
		Intent intent = new Intent(this, PeopleSearchActivity.class);
		// Copied into an ArrayList so the list can travel as a Serializable extra; the function
		// type passed on is 12.
		intent.putExtra("list", new ArrayList<>(people));
		intent.putExtra("propertyAddress1", property.Address1);
		intent.putExtra("functionType", 12);
		startActivity(intent);
	}

	/**
	 * Sidebar clicks, by DialogProperty's identities; 0 is a custom screen named by its label.
	 */
	@Override
	public void viewClicked(AppCompatDialogFragment dialog, int id, String title) {
		switch (id) {
			case 0:
				Intent intentTenagree = new Intent(this, CustomActivity.class);
				intentTenagree.putExtra("data", property);
				intentTenagree.putExtra("textLabel", title);
				intentTenagree.putExtra("functionType", functionType);
				startActivity(intentTenagree);
				dialog.dismiss();
				break;
			// Only null shows the no-components dialog; an empty list still opens
			// ComponentsActivity.
			case DialogProperty.VIEW_COMPONENTS:
				if (components == null) {
					Shared.getSimpleDialog(this,getResources().getString(R.string.msg_property_does_not_have_components),getResources().getString(R.string.lbl_no_components)).show();
				} else {
					Intent intentComponents = new Intent(this, ComponentsActivity.class);
					intentComponents.putExtra("data", (Serializable) components);
					startActivity(intentComponents);
				}
				dialog.dismiss();
				break;
			case DialogProperty.VIEW_PEOPLE:
				peopleSearchPresenter.searchPersonByProperty(property.PlaceRef);
				dialog.dismiss();
				break;

			case DialogProperty.VIEW_PROPERTIES:
				searchPropertyByBlock();
				dialog.dismiss();
				break;
			// The local property is the config's property section and shadows the field, so
			// this.property supplies the PlaceRef. Without that section nothing is requested, but
			// the dialog is still dismissed.
			case DialogProperty.DOCUMENTS:
				Config config = CastletonApplication.getInstance().getConfig();
				if (config != null
						&& config.property != null
						&& config.property != null) {
					uk.co.pelteza.mobile.documobile.data.model.configuration.Property property = config.property;
					getPropertyFolder(Shared.getRepositoryPathFromDatabase(property.propertyRepository), property.placeRefIndex, this.property.PlaceRef, property.propertyRepository);
				}
		 		dialog.dismiss();
				break;
			case DialogProperty.COMPLETE_A_FORM:
				Intent intent = new Intent(this, FormsListActivity.class);
				intent.putExtra("property", property);
				intent.putExtra("functionType", functionType);
				startActivity(intent);
				dialog.dismiss();
				break;
			case DialogProperty.ADD_TO_LIBRARY:
				addToLibrary();
				dialog.dismiss();
				break;
			// Reloads from the web service whatever the function type.
			case DialogProperty.REFRESH:
				getDataFromWS();
				dialog.dismiss();
				break;
			case DialogProperty.VIEW_REPAIRS:
				Intent intentRepairs = new Intent(this, RepairsActivity.class);
				intentRepairs.putExtra("property", property);
				intentRepairs.putExtra("functionType", functionType);
				startActivity(intentRepairs);
				dialog.dismiss();
				break;
			case DialogProperty.WISDOM_DOCUMENTS:
				// Uses the repository path worked out in setUpConfig.
				viewWisdomDocuments(repository);
				dialog.dismiss();
				break;
			case DialogProperty.EDRM:
				Intent intentEdrmProperty = new Intent(this, EdrmMainActivity.class);
				intentEdrmProperty.putExtra("propertyRef", property.PlaceRef);
				startActivity(intentEdrmProperty);
				dialog.dismiss();
				break;
		}
	}

	/**
	 * Shows a non-cancellable spinner until dismissAddToLibrary closes it. It passes false where
	 * getDataFromWS passes true.
	 */
	private void addToLibrary() {
		_progressDialog = new UICustomProgressDialog(this);
		_progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		_progressDialog.setMessage(getResources().getString(R.string.msg_downloading_data));
		_progressDialog.setCancelable(false);
		_progressDialog.show();
		propertyPresenter.getAndSavePropertyDetails(property.PlaceRef, false);
	}

	/**
	 * The reply arrives in showFolderSuccess.
	 */
	private void getPropertyFolder(String cmis_repository_id, String fieldName, String fieldValue, String repositoryName) {
		propertyFolderPresenter.getPropertyFolder(cmis_repository_id,fieldName,fieldValue, repositoryName);
	}

	/**
	 * Searches by BlockRef; the list reply opens PropertiesActivity in showSuccess(List).
	 */
	private void searchPropertyByBlock() {
		propertyPresenter.searchPropertyByBlock(property.BlockRef);
	}


	@Override
	public void showFolderSuccess(ListingItem listingItem, String repositoryId, String propertyCode) {
		// Opens the browse grid at the property's folder, or explains that no documents were found
		// when the item is null.
		if (listingItem != null) {
			Intent intent = new Intent(this, BrowseRepositoryGridActivity.class);

			intent.putExtra("Name", propertyCode);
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



	/**
	 * The interface callbacks from here on do nothing on this screen; errors passed to
	 * showErrorMessage are not shown either.
	 */
	@Override
	public void showNotes(List<Notes> notes, long propertyLiteID) {

	}

	@Override
	public void showStatements(List<Statement> statements, long propertyLiteID) {

	}
	@Override
	public void showDatabaseResults(ArrayList<Property> results) {

	}
	@Override
	public void showAdditionalInfoRetrieved() {

	}

	@Override
	public void showCharges(List<Charges> charges, long propertyLiteID) {

	}

	@Override
	public void showErrorMessage(String error) {

	}


	@Override
	public void showRows(List<CustomRows> customRows) {

	}
}
