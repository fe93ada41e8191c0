/*
 * Fetches the staff list over SOAP as soon as the fragment is created, and shows the result in its
 * list. Each request is authenticated with a hash built from the device pseudo-ID, the current
 * time and the stored access token. setStaffMemberListData fills the list and passes the same data
 * to the host activity. Tapping a row moves that activity's map camera, so the host must be a
 * Colleagues2Activity.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.colleagues;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.data.model.colleagues.StaffMember;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.colleagues.Colleagues2Activity;
import uk.co.pelteza.mobile.documobile.ui.adapters.colleagues.StaffAdapter;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Colleagues list view
 */
public class StaffMemberListFragment extends ListFragment {

    /**  Variables **/
    private String accessToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** GET AUTHORISATION TOKEN **/
        accessToken = PrefsHelper.getAccessToken();

        // CALL THE SOAP CONVENIENCE FUNCTION //
        getStaffMembers();
    }

    /**
     * SOAP: GET STAFF MEMBERS
     */
    private void getStaffMembers() {
        // One Date feeds both the hash and the dateTime property, so both come from the same
        // instant; onCreate must already have read accessToken.
        Date date = new Date();
        String accessTokenHash = "";
        try {
            // If hashing throws, the stack trace is printed and the request is still sent with the
            // hash's initial value.
            accessTokenHash = Utils.getHash(Utils.getUniquePsuedoID(getActivity()), Utils.getDateTime(date, 2), accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // CREATE NEW SOAP OBJECT //
        SoapObject request = new SoapObject("", "GetStaffMembers");
        // The same pseudo-ID used in the hash is sent as the imei property, and the time is sent
        // in format 0 rather than the format 2 used for hashing.
        request.addProperty("imei", Utils.getUniquePsuedoID(getActivity()));
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", accessTokenHash);

        // EXECUTE ASYNC TASK //
        new Soap(getActivity(), request, "GetStaffMembers", null).execute();
    }

    /**
     * Set staff data to list view
     */
    public void setStaffMemberListData(ArrayList<StaffMember> staffMembers) {
        /** SET DATA **/
        getListView().setAdapter(new StaffAdapter(getActivity(), staffMembers));

        /** ANIMATED **/
        setListShown(true);


        ((Colleagues2Activity) getActivity()).updateMapDetails(staffMembers);
    }

    /**
     * On list item click event listener
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // The item comes from the list adapter, which holds the StaffMember objects passed to
        // setStaffMemberListData.
        StaffMember item = (StaffMember) l.getItemAtPosition(position);

        /** SET MAPS **/
        double latitude  = item.Latitude.isEmpty()  ? 0 : Double.valueOf(item.Latitude);
        // As with the map markers, empty coordinates become 0, so a colleague with no location
        // sends the camera to 0, 0.
        double longitude = item.Longitude.isEmpty() ? 0 : Double.valueOf(item.Longitude);

        ((Colleagues2Activity)getActivity()).setCameraPosition(latitude, longitude);
    }
}
