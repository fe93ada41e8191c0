/*
 * Presents colleagues as a list and on a map, with two layouts. When the layout has a fragment
 * container, the list fragment is added there, and a map fragment replaces it once a position is
 * chosen. When it has no container, the map is built into the layout and delivered asynchronously.
 * updateDevices sorts staff by first name and passes them to the list fragment. updateMapDetails
 * keeps the staff in mItems and adds one marker per member. setCameraPosition either builds a map
 * fragment from mItems or animates the existing map, and the first location fix centres the map
 * once.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.colleagues;

import android.app.FragmentTransaction;
import android.location.Location;
import android.os.Bundle;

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

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.colleagues.StaffMember;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseFragmentActivity;
import uk.co.pelteza.mobile.documobile.ui.fragments.colleagues.MapFragmentView;
import uk.co.pelteza.mobile.documobile.ui.fragments.colleagues.StaffMemberListFragment;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;

public class Colleagues2Activity extends BaseFragmentActivity implements Soap.ColleagueInterface, GoogleMap.OnMyLocationChangeListener
{
	private StaffMemberListFragment fragment;
	private GoogleMap googleMap;
	private CameraPosition cameraPosition;
	private MarkerOptions marker;
	private ArrayList<StaffMember> mItems;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colleagues_layout);
		
        if (findViewById(R.id.fragment_container) != null) 
        {
            // After a restore, the fragment manager re-creates the fragments it held, so adding
            // the list fragment again would stack a second copy in the container.
            if (savedInstanceState != null) 
            {
                return;
            }
            fragment = new StaffMemberListFragment();
            getFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
        else
        {
        	// The list fragment is looked up by its tag
            fragment = (StaffMemberListFragment)getFragmentManager().findFragmentByTag("member_list_fragment");
            
            // This is the layout with a static map, so the list fragment already exists and the
            // map only has to be fetched.
            MapFragment mapFragment = (MapFragment)getFragmentManager().findFragmentById(R.id.map);
    		mapFragment.getMapAsync(new OnMapReadyCallback() 
    		{
    			@Override
    			public void onMapReady(GoogleMap googleMap)
    			{
    				Colleagues2Activity.this.googleMap = googleMap;
    				if (Colleagues2Activity.this.googleMap != null)
    				{
    					Colleagues2Activity.this.googleMap.setOnMyLocationChangeListener(Colleagues2Activity.this);
    					if (new RuntimePermissions(Colleagues2Activity.this).canAccessLocation())
    					{
    						Colleagues2Activity.this.googleMap.setMyLocationEnabled(true);
    					}
    				}
    			}	
        	});
       
        }
	}

	@Override
	public void updateDevices(ArrayList<StaffMember> staffMembers)
	{
		// An empty result leaves whatever the list fragment already shows.
		if (staffMembers.size() > 0)
		{
			Collections.sort(staffMembers, new Comparator<StaffMember>()
			{
			    public int compare(StaffMember staffMember1, StaffMember staffMember2)
			    {
			        // String.compareTo is case-sensitive, so "alice" sorts after "Zoe"; a null
			        // Firstname throws.
			        return staffMember1.Firstname.compareTo(staffMember2.Firstname);
			    }
			});
			
			if (fragment != null)
			{
				fragment.setStaffMemberListData(staffMembers);
			}
		}
	}

	public void updateMapDetails(ArrayList<StaffMember> staffMembers)
	{
		// Kept so setCameraPosition can pass the same staff into a newly built map fragment.
		mItems = staffMembers;
		
		if (googleMap != null)
		{
			for(StaffMember staff : staffMembers)
			{
				// An empty coordinate becomes 0, placing that marker at latitude or longitude 0;
				// text that is not a number throws NumberFormatException.
				double latitude = staff.Latitude.isEmpty() ? 0 : Double.valueOf(staff.Latitude);
				double longitude = staff.Longitude.isEmpty() ? 0 : Double.valueOf(staff.Longitude);

				marker = new MarkerOptions().position(new LatLng(latitude, longitude));
				marker.title(staff.Firstname + " " + staff.Surname);
				marker.snippet(staff.EmailAddress + " | " + staff.Updated);
				marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.green_marker));
				googleMap.addMarker(marker);
			}
		}
	}

	public void setCameraPosition(double latitude, double longitude)
	{
		MapFragmentView mapFragment;
		
		// A null map means the container layout is in use, so the staff and the target travel to
		// MapFragmentView as arguments, and replace swaps out the list.
		if (googleMap == null)
		{
			Bundle bundle = new Bundle();
			bundle.putSerializable("items", mItems);
			bundle.putDouble("latitude", latitude);
			bundle.putDouble("longitude", longitude);
			
			mapFragment = new MapFragmentView();
			mapFragment.setArguments(bundle);
			
			FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
			fragmentTransaction.replace(R.id.fragment_container, mapFragment);
			fragmentTransaction.commit();
		}
		else
		{
			// Zoom 15 is close enough to pick out one colleague, while the first-fix view uses
			// zoom 6.
			cameraPosition = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(15).build();

			googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		}
	}

	/**
	 * Only the first location fix moves the camera; later fixes leave the view where the user put
	 * it.
	 */
	private boolean runningLocationService = true;
	
	@Override
	public void onMyLocationChange(Location location)
	{
		if (runningLocationService)
		{
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
	
			cameraPosition = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(6).build();
			// googleMap is set before this listener is registered in onMapReady, so it is non-null
			// here.
			googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
			
			runningLocationService = false;
		}
	}
}
