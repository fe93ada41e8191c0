/*
 * Shows colleagues in a list beside a map and fetches them from a SOAP service. onCreate sends the
 * request before the map exists, and the result returns through updateDevices. That method stores,
 * sorts and lists the staff and adds a marker for each one. Markers cannot be added while the map
 * is null, so onMapReady replays updateDevices on the stored items. Typing in the search box
 * filters the stored items and centres on the first match. Tapping a row centres on that
 * colleague, and the refresh action fetches the list again.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.colleagues;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.colleagues.StaffMember;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.colleagues.StaffAdapter;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;

public class ColleaguesActivity extends BaseActivity implements Soap.ColleagueInterface, GoogleMap.OnMyLocationChangeListener, SearchView.OnQueryTextListener
{
	private GoogleMap googleMap;
	private CameraPosition cameraPosition;
	private MarkerOptions marker;
	private ArrayList<StaffMember> mItems;
	private UICustomListView listView;
	/**
	 * Read once in onCreate and mixed into the request hash each time getStaffMembers runs.
	 */
	private String accesstoken;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colleagues);
		
		accesstoken = PrefsHelper.getAccessToken();
		
		listView = (UICustomListView)this.findViewById(android.R.id.list);
		listView.setOnItemClickListener(new ItemClickListener());
		
		// The request goes out before the map is ready, so the reply may land first; the replay in
		// onMapReady covers that order.
		getStaffMembers();
		
		MapFragment mapFragment = (MapFragment)getFragmentManager().findFragmentById(R.id.map);
		
		mapFragment.getMapAsync(new OnMapReadyCallback() 
		{
			@Override
			public void onMapReady(GoogleMap googleMap)
			{
				ColleaguesActivity.this.googleMap = googleMap;
				if (ColleaguesActivity.this.googleMap != null)
				{
					ColleaguesActivity.this.googleMap.setOnMyLocationChangeListener(ColleaguesActivity.this);
					if (new RuntimePermissions(ColleaguesActivity.this).canAccessLocation())
					{
						// The direct setupMap call further down can run before the map is
						// delivered and does nothing while googleMap is null, so it is repeated
						// here.
						setupMap();
					}
					// Markers skipped while the map was null are added now from the stored list.
					if (mItems != null)
					{
						updateDevices(mItems);
					}
				}
			}	
    	});
		
		RuntimePermissions runtimePermissions = new RuntimePermissions(this);
		if (runtimePermissions.canAccessLocation())
		{
			setupMap();
		}
		else
		{
			PrefsHelper.setMediaIntent(true);
			// Request code 1234 is what onRequestPermissionsResult checks for before it enables
			// the location layer.
			runtimePermissions.requestPermission(RuntimePermissions.MAP_PERMS, 1234);
		}
	}
	
	@Override
	public void setupToolbar()
	{
		super.setupToolbar();
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	private void setupMap()
	{
		if (googleMap != null)
		{
			googleMap.setMyLocationEnabled(true);
			googleMap.setOnMyLocationChangeListener(this);	
		}
	}
	
	@Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        RuntimePermissions runtimePermissions = new RuntimePermissions(this);

        // A denial, or any other request code, leaves the location layer off.
        if (requestCode == 1234 && runtimePermissions.canAccessLocation())
            setupMap();
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuItem item;
		
		// Item 1 needs no case in onOptionsItemSelected, because its search view reports typing
		// straight to this activity as the query listener.
		item = menu.add(Menu.NONE, 1, 1, "Search");
		item.setIcon(Shared.setTintToForegroundColour(this, R.drawable.ic_search));
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        
		UICustomSearchView searchView = new UICustomSearchView(this, false);
		
		searchView.setQueryHint(getResources().getString(R.string.lbl_filter_colleagues));
		searchView.setOnQueryTextListener(this);
		
        // Looks up the platform's internal search_plate id by name; getIdentifier gives 0 if it is
        // absent, findViewById then returns null, and that is why the check below is needed.
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        
        View underlinePlate = searchView.findViewById(id);
        
		if (underlinePlate != null)
		{
			underlinePlate.setBackgroundColor(Color.BLACK);
		}
		
		item.setActionView(searchView);
		
		item = menu.add(Menu.NONE, 2, 2, getResources().getString(R.string.lbl_refresh));
		item.setIcon(R.drawable.ic_refresh);
		
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			// Refresh sends the same request again, and its result comes back through
			// updateDevices.
			case 2 : 
				
				getStaffMembers();
				
				return true;
		}
		
	    return super.onOptionsItemSelected(item);
	}
	
	private boolean runningLocationService = true;
	
	@Override
	public void onMyLocationChange(Location location)
	{
		if (runningLocationService)
		{
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
	
			cameraPosition = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(6).build();
			googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
			
			runningLocationService = false;
		}
	}
	
	private void getStaffMembers()
	{
		String hash = "";
		// One Date feeds both the hash and the dateTime property, so both describe the same
		// instant, formatted in modes 2 and 0.
		Date date = new Date();
		
		try 
		{
			// The hash combines the device id, the formatted time and the token; if it throws, the
			// request is still sent with the initial hash.
			hash = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(date, 2), accesstoken);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		SoapObject request = new SoapObject("", "GetStaffMembers");
		request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
		request.addProperty("dateTime", Utils.getDateTime(date, 0));
		request.addProperty("accessTokenHash", hash);
		
		// The activity is handed to Soap as its callback, which is how the staff list reaches
		// updateDevices.
		Soap soap = new Soap(this, request, "GetStaffMembers", null);		        
		soap.execute();
	}

	@Override
	public void updateDevices(ArrayList<StaffMember> staffMembers)
	{
		// The list is stored even when empty, so search filters the latest result; an empty result
		// leaves the old adapter and markers in place.
		mItems = staffMembers;
		
		if (staffMembers.size() > 0)
		{
			Collections.sort(staffMembers, new Comparator<StaffMember>()
			{
			    public int compare(StaffMember staffMember1, StaffMember staffMember2)
			    {
			        return staffMember1.Firstname.compareTo(staffMember2.Firstname);
			    }
			});
			
			// The sorted list is the same object as mItems, so search results keep alphabetical
			// order.
			listView.setAdapter(new StaffAdapter(getBaseContext(), staffMembers));
			
			for(StaffMember staff : staffMembers)
			{
				double latitude = staff.Latitude.isEmpty() ? 0 : Double.valueOf(staff.Latitude);
				double longitude = staff.Longitude.isEmpty() ? 0 : Double.valueOf(staff.Longitude);
				
				marker = new MarkerOptions().position(new LatLng(latitude, longitude));
				marker.title(staff.Firstname + " " + staff.Surname);
				
				String date = Utils.getFormatDate(staff.Updated, 2);
				
				marker.snippet(staff.EmailAddress + " | " + date);
				marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.green_marker));
				// Without a map the options are built and discarded; onMapReady replays this
				// method to add them later.
				if (googleMap != null)
				{
					googleMap.addMarker(marker);
				}
			}
		}
	}
	
	/**
	 * Centres the map on the tapped colleague at street-level zoom.
	 */
	private class ItemClickListener implements AdapterView.OnItemClickListener 
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		{
			StaffMember staffMember = (StaffMember)parent.getItemAtPosition(position);

			double latitude = staffMember.Latitude.isEmpty() ? 0 : Double.valueOf(staffMember.Latitude);
			double longitude = staffMember.Longitude.isEmpty() ? 0 : Double.valueOf(staffMember.Longitude);
			
			// An empty latitude parses to 0 and counts as no location, so the camera stays put;
			// only latitude is tested.
			if (latitude != 0)
			{
				if (googleMap != null)
				{
					cameraPosition = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(15).build();
	
					googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
				}
			}
		}
	}

	@Override
	public boolean onQueryTextChange(String query)
	{
		if (mItems != null)
		{
			ArrayList<StaffMember> filteredItems = new ArrayList<StaffMember>();
			
			for(StaffMember staffMember : mItems)
			{
				// The fields are joined with spaces, so a query can span two of them: "lee m"
				// matches "ann lee model x".
				String createSearchTerms = (staffMember.Firstname + " " + staffMember.Surname + " " + staffMember.device.Model).toLowerCase();
				
				if ( createSearchTerms.contains(query.toLowerCase()))
				{
					filteredItems.add(staffMember);
				}
			}
			
			listView.setAdapter(new StaffAdapter(getBaseContext(), filteredItems));
			
			// Only the first match is centred, and unlike a row tap, a match with empty
			// coordinates moves the camera to 0,0.
			if (filteredItems.size() > 0 && googleMap != null)
			{
				StaffMember staff = filteredItems.get(0);
				
				double latitude = staff.Latitude.isEmpty() ? 0 : Double.valueOf(staff.Latitude);
				double longitude = staff.Longitude.isEmpty() ? 0 : Double.valueOf(staff.Longitude);
				
				cameraPosition = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(15).build();
				
				googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
			}
		}

		// Returning false leaves the search view to its default handling after the list is
		// filtered.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		// Filtering already happens on every keystroke, so submitting adds nothing.
		return false;
	}
}
