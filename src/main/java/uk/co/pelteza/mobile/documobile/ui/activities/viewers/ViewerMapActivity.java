/*
 * Shows one document with its metadata list, a video, audio or image viewer fragment, and a map
 * marker at coordinates passed in the launching intent. onCreate reads the intent extras, sends
 * the metadata request with this activity as listener, and adds a viewer fragment chosen by file
 * extension. It then starts a background reverse-geocode of the coordinates. When that finishes,
 * onPostExecute calls initilizeMap, which places a marker labelled with the document name and the
 * address text. The map callback reads the name, latitude and longitude fields set in onCreate.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.viewers;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.DocumentInfoAdapter;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.AudioFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.ImageFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.VideoFragment;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

/**
 * Implementing the repository viewer interface lets this activity be passed to the Soap task and
 * receive the document's metadata through updateViewerInfo.
 */
public class ViewerMapActivity extends BaseActivity implements Soap.RepositoryViewerInterface {

    public FrameLayout fragment_container;
    public Uri uriPDF;
    private String date, format, name, id, path, repository, filename, accessToken, localPath, fileExtension, repositoryName;
    private UICustomListView list_info;
    private Bundle bundleItem;
    private GoogleMap googleMap;
    private Boolean viewingFromLibaryPDF;
    /**
     * Both coordinates default to 0 when the extras omit them, so the marker and the geocoder
     * query then use the point 0,0.
     */
    private double latitude, longitude;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Init
        accessToken = PrefsHelper.getAccessToken();
        setContentView(R.layout.viewer_map);

        //Get variables from repository
        bundleItem = getIntent().getExtras();
        repository = bundleItem.getString("repository");
        repositoryName = bundleItem.getString("repositoryName");
        path = bundleItem.getString("path");
        filename = bundleItem.getString("filename");
        date = bundleItem.getString("date");
        format = bundleItem.getString("format");
        name = bundleItem.getString("name");
        id = bundleItem.getString("id");
        // Defaults to an empty string rather than null because its emptiness later decides the
        // viewer type.
        localPath = bundleItem.getString("localPath", "");
        longitude = bundleItem.getDouble("longitude",0);
        latitude = bundleItem.getDouble("latitude",0);

        // Takes everything after the last dot, so "clip.mp4" gives "mp4". With no dot, lastIndexOf
        // returns -1 and the whole path is kept. The later list lookups use equals, so "MP4" would
        // not match "mp4".
        fileExtension = path.substring(path.lastIndexOf('.') + 1);

        //Viewing from my files
        viewingFromLibaryPDF = bundleItem.getBoolean("viewingFromLibraryPDF", false);

        //Toolbar
        if (toolbar != null) {
            actionBar.setTitle(name);
        }

        //Content
        list_info = (UICustomListView) findViewById(R.id.list_info);
        // The request is sent before any fragment is added, and the info list stays empty until
        // updateViewerInfo is called.
        getDocumentFields();

        //Fragment
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        fragment_container = (FrameLayout) findViewById(R.id.fragment_container);

        // Library files are read from their own local path, while repository files are expected
        // under Temp in the app's private files directory.
        File pdf;
        if(viewingFromLibaryPDF)
            pdf = new File(localPath);
        else
            pdf = new File(this.getFilesDir(), "/Temp/" + filename);

        // Parsing a bare absolute path gives a Uri with no scheme, just the path.
        uriPDF = Uri.parse(pdf.getAbsolutePath());

        //Viewer type
        if (localPath.isEmpty()) {
            //Viewing from repository
            bundleItem.putInt("viewerType", 0);
        } else {
            //Viewing from my files
            bundleItem.putInt("viewerType", 2);
        }

        //Load fragment
        if (Arrays.asList(Shared.SUPPORTED_VIDEO_FORMATS).contains(fileExtension)) {
            // The same bundle, now carrying viewerType 0 for repository or 2 for my files, is
            // handed to the chosen fragment. An extension in none of the lists adds no fragment,
            // but the transaction is still committed.
            ft.add(R.id.fragment_container, VideoFragment.newInstance(bundleItem), "videoFragment");
        } else if (Arrays.asList(Shared.SUPPORTED_AUDIO_FORMATS).contains(fileExtension)) {
            ft.add(R.id.fragment_container, AudioFragment.newInstance(bundleItem), "audioFragment");
        } else if (Arrays.asList(Shared.SUPPORTED_IMAGE_FORMATS).contains(fileExtension)) {
            ft.add(R.id.fragment_container, ImageFragment.newInstance(bundleItem), "imageFragment");
        }
        ft.commit();

        //Get location
        Location location = new Location("DocuProvider");
        // The provider string is only a label, since this Location just carries the coordinates
        // into the task.
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Geocoding runs off the main thread, and the map is built only after an address string,
        // or an error text in its place, comes back.
        new GetAddressTask(this).execute(location);

    }

    /*function to load map. If map is not created*/
    private void initilizeMap(final String address) {
        if (googleMap == null) {
            // Uses the platform fragment manager because the layout holds a framework MapFragment,
            // unlike the support manager used for the viewer fragment.
            final MapFragment mapFrag = (MapFragment) getFragmentManager().findFragmentById(R.id.map);

            mapFrag.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // The callback parameter shadows the field, so the qualified name is needed to
                    // store the ready map on the activity.
                    ViewerMapActivity.this.googleMap = googleMap;

                    // The snippet is whatever text the geocode task returned, which may be a
                    // message such as "No address found" rather than an address.
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(new LatLng(latitude, longitude))
                            .title(name)
                            .snippet(address);
                    markerOptions.icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.green_marker));
                    googleMap.addMarker(markerOptions);
                    // The camera centres on the same point as the marker at zoom level 12.
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(latitude, longitude)).zoom(12).build();
                    googleMap.animateCamera(CameraUpdateFactory
                            .newCameraPosition(cameraPosition));

                    if (googleMap == null) {
                        Toast.makeText(getApplicationContext(),
                                "Sorry! unable to create maps", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });
        }
    }

    // Document information
    private void getDocumentFields() {

        //Get hash
        Date dateNow = new Date();
        // The device ID and a timestamp are combined with the repository, document id and access
        // token to build the hash. If hashing throws, the hash stays empty and the request is
        // still sent.
        String imei = Utils.getUniquePsuedoID(this);
        String dateNowResponse = Utils.getDateTime(dateNow, 2);
        String hash = "";
        try {
            hash = Utils.getHash(imei, dateNowResponse, repository, String.valueOf(id), accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Set request
        String namespace = "";
        String methodName = "GetDocumentFields";
        SoapObject request = new SoapObject(namespace, methodName);
        request.addProperty("imei", imei);
        // This timestamp comes from the same Date as the one hashed above, only in format 0
        // instead of 2, so both describe one instant.
        request.addProperty("dateTime", Utils.getDateTime(dateNow, 0));
        request.addProperty("accessTokenHash", hash);
        request.addProperty("repository", repository);
        request.addProperty("documentID", id);

        //Call asynctask
        new Soap(this, request,
                "GetDocumentFields", null).execute();
    }

    //Update document info
    @Override
    public void updateViewerInfo(ArrayList<MetaDataInfo> xmlFields,double longitude, double latitude) {
        //ListView
        DocumentInfoAdapter infoAdapter = new DocumentInfoAdapter(this, xmlFields);
        // A new adapter replaces any earlier one, so each callback fully redraws the metadata
        // list.
        list_info.setAdapter(infoAdapter);
    }

    /**
     * It is a non-static inner class so onPostExecute can call initilizeMap on the activity that
     * created it.
     */
    private class GetAddressTask extends AsyncTask<Location, Void, String> {
        Context mContext;

        public GetAddressTask(Context context) {
            super();
            mContext = context;
        }

        @Override
        protected String doInBackground(Location... params) {
            // The default locale means locality and country names come back in the device's
            // language.
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());

            Location loc = params[0];
            List<Address> addresses = null;
            try {
                // Asks for at most one result, so only the best match is used.
                addresses = geocoder.getFromLocation(loc.getLatitude(),
                        loc.getLongitude(), 1);
            } catch (IOException e) {
                // Failures are returned as text rather than thrown, so they end up as the marker
                // snippet.
                return ("IO Exception trying to get address");
            } catch (IllegalArgumentException e) {
                String errorString = "Illegal arguments " + loc.getLatitude() + " , " + loc.getLongitude()
                        + " passed to address service";
                return errorString;
            }
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                // A match might read "1 High Street, Leeds, United Kingdom". When
                // getMaxAddressLineIndex is -1 the address has no lines, so the first part is
                // empty. A null locality or country prints as "null".
                String addressText = String.format(
                        "%s, %s, %s",
                        address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "",
                        address.getLocality(),
                        address.getCountryName());

                return addressText;
            } else {
                return "No address found";
            }
        }

        @Override
        protected void onPostExecute(String address) {
            // Any exception during map setup is printed and swallowed, leaving the activity open
            // without a map marker. One example is a null map fragment if the layout lacks
            // R.id.map.
            try {
                //InItilize the map with the address
                initilizeMap(address);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
