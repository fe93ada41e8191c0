/*
 * Shows one meeting appointment taken from the launching intent: its date, subject, time range,
 * attendee lists, a map marker and Street View snapshot of its location, and its HTML body. A
 * toolbar item opens DialogMeeting, which leads to the meeting sections screen or to
 * DialogAttachments listing either Exchange attachments or linked repository documents. Picking a
 * document sends a hashed GetListingItem SOAP request, and the NetworkItem that comes back through
 * updateDocumentResponse or destinationFolderResponse either opens a viewer activity or starts a
 * hashed GetDocument REST call. repoPath is set by getItemListing and read by those callbacks, so
 * the listing request must come first. The nested dialogs reach the activity's appointment,
 * accessToken, selectedType and getItemListing by casting getActivity().
 */
package uk.co.pelteza.mobile.documobile.ui.activities.tasks;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.explorer.NetworkItem;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Attendee;
import uk.co.pelteza.mobile.documobile.data.model.tasks.MeetingAttachment;
import uk.co.pelteza.mobile.documobile.data.model.tasks.MeetingDocument;
import uk.co.pelteza.mobile.documobile.data.model.wisdom.ListingItem;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.StreetViewPanActivity;
import uk.co.pelteza.mobile.documobile.network.rest.Rest;
import uk.co.pelteza.mobile.documobile.network.rest.RestNoNetworkItem;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.MuPDFActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.tasks.AttachmentsAdapter;
import uk.co.pelteza.mobile.documobile.ui.adapters.tasks.MeetingDocumentsAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * The Soap and Rest tasks built with this as their callback deliver results to the interface
 * methods overridden below, on whatever call order the tasks use.
 */
public class MeetingDetailsActivity extends BaseActivity implements Soap.RepositoryDirectoryInterface, Rest.BrowseRepositoryGridInterface, RestNoNetworkItem.AttachmentResponse {

    /**
     * Type codes that DialogAttachments uses to choose both its adapter and its click handling;
     * the two values must stay distinct.
     */
    static final private int MEETING_ATTACHMENTS = 1;
    static final private int MEETING_DOCUMENTS = 2;
    @BindView(R.id.lbl_required_attendees)
    UICustomTextView lbl_required_attendees;
    @BindView(R.id.lbl_optional_attendees)
    UICustomTextView lbl_optional_attendees;
    @BindView(R.id.lbl_location)
    UICustomTextView lbl_location;
    @BindView(R.id.lbl_notes)
    UICustomTextView lbl_notes;
    /**
     * Deserialized from the "appointment" extra in onCreate; the nested dialogs read its
     * attachment, document and section lists through the activity.
     */
    private Appointment appointment;
    private GoogleMap googleMap;
    private String accessToken;
    /**
     * Set by DialogMeeting to the type code of the list the user last opened.
     */
    private int selectedType;
    /**
     * Repository path resolved in getItemListing and reused as the repository argument by the
     * later callbacks; it is null until a document has been picked.
     */
    private String repoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tasks_meeting_details);
        // The intent must carry extras with a serializable Appointment under "appointment",
        // otherwise this line throws.
        appointment = (Appointment) getIntent().getExtras().getSerializable("appointment");
        accessToken = PrefsHelper.getAccessToken();

        // Each date is rewritten by Utils.getFormatDate and parsed back with Shared.formatter; the
        // two formats must agree or parseDateTime throws IllegalArgumentException.
        DateTime start = Shared.formatter.parseDateTime(Utils.getFormatDate(appointment.StartDate, 0));
        DateTime end = Shared.formatter.parseDateTime(Utils.getFormatDate(appointment.EndDate, 0));
        // Start time is zero-padded by hand, so 9:05 becomes "09:05", while the end time is
        // printed through Shared.standardTime.
        String time = String.format("%02d", start.getHourOfDay()) + ":" + String.format("%02d", start.getMinuteOfHour());

        ((TextView) findViewById(R.id.txt_date)).setText(Shared.dateFormat.print(start));
        ((TextView) findViewById(R.id.txt_subject)).setText(appointment.Subject);
        ((TextView) findViewById(R.id.txt_duration)).setText(time + " -> " + Shared.standardTime.print(end));

        // Attendees are joined one per line as "Name <email>"; prefix starts empty so there is no
        // leading newline, e.g. two attendees give "Ann <a@x>\nBob <b@x>"; a null list leaves the
        // text empty.
        StringBuilder requiredAttendees = new StringBuilder();
        if (appointment.requiredAttendees != null) {
            String prefix = "";
            for (Attendee attendee : appointment.requiredAttendees) {
                requiredAttendees.append(prefix).append(attendee.Name).append(" <").append(attendee.EmailAddress).append(">");
                prefix = "\n";
            }
        }

        StringBuilder optionalAttendees = new StringBuilder();
        if (appointment.optionalAttendees != null) {
            String prefix = "";
            for (Attendee attendee : appointment.optionalAttendees) {
                optionalAttendees.append(prefix).append(attendee.Name).append(" <").append(attendee.EmailAddress).append(">");
                prefix = "\n";
            }
        }

        // A null or empty optional list shows the placeholder string; the required list is shown
        // as built, even when empty.
        if (optionalAttendees.toString().isEmpty()) {
            ((TextView) findViewById(R.id.txt_optional)).setText(getResources().getString(R.string.lbl_no_optional_attendees));
        } else {
            ((TextView) findViewById(R.id.txt_optional)).setText(optionalAttendees.toString());
        }

        ((TextView) findViewById(R.id.txt_attendees)).setText(requiredAttendees.toString());

        // Map setup and snapshot loading share one try block, so an exception from initilizeMap
        // skips the snapshot load while onCreate carries on.
        try {
            initilizeMap();

            // Street View Static image URL built from the appointment coordinates with a fixed
            // 400x400 size, 90 degree field of view, heading 235 and pitch 10.
            String url = "http://maps.googleapis.com/maps/api/streetview?size=400x400&location=" + appointment.Latitude + "," + appointment.Longitude + "&fov=90&heading=235&pitch=10";
            Picasso.get().load(url).into(((ImageView) findViewById(R.id.img_snapshot)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tapping the snapshot opens StreetViewPanActivity, passing the coordinates as Double
        // extras under "longitude" and "latitude".
        findViewById(R.id.img_snapshot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(MeetingDetailsActivity.this.getBaseContext(), StreetViewPanActivity.class);
                intent.putExtra("longitude", Double.valueOf(appointment.Longitude));
                intent.putExtra("latitude", Double.valueOf(appointment.Latitude));
                startActivity(intent);
            }
        });

        WebView webView = ((WebView) findViewById(R.id.webview));
        // The meeting body is rendered as UTF-8 HTML with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, appointment.Body, "text/html", "UTF-8", null);

        // toolbar is inherited from BaseActivity and becomes the action bar only when it is
        // non-null.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Loads the map asynchronously and places a marker at the meeting location.
     */
    private void initilizeMap() {
        // only set up the map once
        if (googleMap == null) {
            // The fragment under R.id.map is cast to MapFragment; if it is absent, the resulting
            // exception is caught by the try in onCreate.
            MapFragment mapFragment = (MapFragment) getFragmentManager()
                    .findFragmentById(R.id.map);

            // getMapAsync returns at once and the callback runs later on the main thread, so
            // googleMap stays null until the map is ready.
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {
                    googleMap = map;

                    // Marker and camera target both use the appointment coordinates, and the
                    // marker title is the appointment's Location text.
                    MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(appointment.Latitude, appointment.Longitude)).title(appointment.Location);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.green_marker));
                    googleMap.addMarker(markerOptions);

                    // Animates the camera to zoom level 12 centred on the marker.
                    googleMap.animateCamera(CameraUpdateFactory
                            .newCameraPosition(new CameraPosition.Builder().target(new LatLng(appointment.Latitude, appointment.Longitude)).zoom(12).build()));

                    if (googleMap == null) {
                        Toast.makeText(getApplicationContext(),
                                "Sorry! unable to create maps", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });
        }
    }

    /**
     * Adds a single always-visible action item with ID 1, which onOptionsItemSelected matches to
     * open the meeting dialog.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem detailsItem = menu.add(Menu.NONE, 1, 1, getResources().getString(R.string.lbl_meeting_details));
        detailsItem.setIcon(R.drawable.ic_drawer);
        detailsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                // Item ID 1 opens DialogMeeting; any other ID is passed to the superclass handler.
                DialogFragment newFragment = DialogMeeting.newInstance();

                newFragment.show(MeetingDetailsActivity.this.getFragmentManager(), "dialogMeeting");
                newFragment.setCancelable(true);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Overload taking a name and id hands both straight to Shared.fullScreen.
     */
    @Override
    public void updateDocumentResponse(String name, String id) {
        Shared.fullScreen(this, name, id);
    }

    /**
     * Resolves the repository path for the document's repository and sends a GetListingItem SOAP
     * request whose access-token hash covers device ID, a timestamp, repoPath, the document uid
     * and the token.
     */
    private void getItemListing(String path, String uid) {

        String result;
        // One Date feeds both the hash timestamp and the dateTime property, so both describe the
        // same instant even though they are formatted with different codes.
        Date now = new Date();
        repoPath = Shared.getRepositoryPathFromDatabaseUsingPath(this, path);

        try {
            result = Utils.getHash(Utils.getUniquePsuedoID(getBaseContext()), Utils.getDateTime(now, 2), repoPath, uid, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
            // If hashing throws, the request is still sent, carrying an empty hash.
            result = "";
        }

        SoapObject request = new SoapObject("", "GetListingItem");
        request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
        request.addProperty("dateTime", Utils.getDateTime(now, 0));
        request.addProperty("accessTokenHash", result);
        request.addProperty("repository", repoPath);
        request.addProperty("documentID", uid);

        // The Soap task is given this activity as its callback, so its reply arrives later through
        // the interface methods.
        Soap soap = new Soap(this, request, "GetListingItem", null);
        soap.execute();
    }

    /**
     * Directory listings are ignored on this screen.
     */
    @Override
    public void repositoryDirectoryResponse(ArrayList<NetworkItem> files) {
    }

    /**
     * Wisdom listing items are ignored on this screen.
     */
    @Override
    public void updateWisdomDocumentResponse(ListingItem listingItem) {
    }

    /**
     * Picks a viewer from the extension, the text after the last '.'; with no dot lastIndexOf
     * gives -1, so the whole file name is used, e.g. "report.docx" gives "docx".
     */
    @Override
    public void updateDocumentResponse(NetworkItem item) {
        Bundle args = new Bundle();
        Intent intent;
        String extension = item.FileName.substring(item.FileName.lastIndexOf('.') + 1);
        // Extensions Shared reports as converted open in MuPDFActivity with ACTION_VIEW; all
        // others open in ViewerActivity.
        if (Shared.isConvertedDocument(this.getBaseContext(), extension)) {
            intent = new Intent(MeetingDetailsActivity.this, MuPDFActivity.class);
            intent.setAction(Intent.ACTION_VIEW);

        } else {
            intent = new Intent(MeetingDetailsActivity.this, ViewerActivity.class);
        }

        String repositoryName = repoPath;
        // The lazy regex captures everything before the second backslash, and the name is taken
        // after the last backslash in that capture: for "A\Repo\Dir\f.pdf" group 1 is "A\Repo",
        // giving "Repo"; paths with fewer than two backslashes keep repoPath.
        Pattern pattern = Pattern.compile("^(.*?[\\\\].*?)[\\\\].*");
        Matcher matcher = pattern.matcher(item.Path);

        if(matcher.matches())
        {
            repositoryName = matcher.group(1).substring(matcher.group(1).lastIndexOf('\\') + 1);
        }

        args.putString("name", item.Title);
        args.putLong("size", item.Size);
        args.putString("date", item.Date);
        args.putString("format", item.Format);
        // Both the full repository path and the derived short name are passed to the viewer.
        args.putString("repository", repoPath);
        args.putString("repositoryName", repositoryName);
        args.putString("path", item.Path);
        args.putString("id", item.networkID);
        args.putString("filename", item.getFileName());
        args.putString("source", item.getSource());

        intent.putExtras(args);
        startActivity(intent);
    }

    /**
     * Requests the document itself by REST; a null item does nothing.
     */
    @Override
    public void destinationFolderResponse(NetworkItem item) {
        if (item != null) {
            String result;
            String imei = Utils.getUniquePsuedoID(getBaseContext());
            Date now = new Date();

            Bundle args = new Bundle();
            String repository = repoPath;
            // networkID must parse as an int or Integer.valueOf throws NumberFormatException; the
            // round trip normalises it, e.g. "007" becomes "7".
            String uid = String.valueOf(Integer.valueOf(item.networkID));
            String offset = "0";

            try {
                // The hash covers the same fields the request sends, including the fixed offset
                // "0", so any change to them must also be made here.
                result = Utils.getHash(imei, Utils.getDateTime(now, 2), repository, uid, offset, accessToken);
            } catch (Exception e) {
                e.printStackTrace();
                result = "";
            }

            args.putString("imei", imei);
            args.putString("datetime", Utils.getDateTime(now, 3));
            args.putString("repository", repository);
            args.putString("id", uid);
            args.putString("offset", offset);
            // The "accessToken" key carries the computed hash rather than the raw token.
            args.putString("accessToken", result);
            // File name is the last backslash-separated segment of Path, or the whole Path if it
            // has no backslash.
            item.setFileName(item.Path.substring(item.Path.lastIndexOf('\\') + 1));

            // The Rest task calls back into this activity, and the item it carries holds the file
            // name set just above.
            Rest rest = new Rest(this, "GetDocument", args, item, null);
            rest.execute();
        }
    }

    @Override
    public void folderNotFound() {
        // Shows a titled dialog explaining that the folder could not be found.
        showDialog(getString(R.string.cannot_find_folder), getString(R.string.cannot_find_folder_message));
    }

    /**
     * Right-aligned menu offering the meeting's sections, attachments and documents, with counts
     * taken from the host activity's appointment.
     */
    public static class DialogMeeting extends DialogFragment {

        public static DialogMeeting newInstance() {
            return new DialogMeeting();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog2);

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // getDialog() is already available in onCreateView, so the window can be pushed to the
            // right edge here.
            getDialog().getWindow().setGravity(Gravity.RIGHT);

            View view = inflater.inflate(R.layout.meetings_dialog, container, false);

            // Both lists are read with size(), so the appointment must supply them non-null.
            int attachmentCount = ((MeetingDetailsActivity) getActivity()).appointment.exchangeAttachments.size();
            int attachmentDocumentCount = ((MeetingDetailsActivity) getActivity()).appointment.meetingDocuments.size();


            ((TextView) view.findViewById(R.id.lbl_attachments)).setText(getResources().getString(R.string.lbl_view_attachments) + " (" + attachmentCount + ")");
            ((TextView) view.findViewById(R.id.lbl_documents)).setText(getResources().getString(R.string.lbl_view_documents) + " (" + attachmentDocumentCount + ")");

            // The sections row is hidden when there are no section objects, though its click
            // listener is still attached.
            if (((MeetingDetailsActivity) getActivity()).appointment.meetingSectionsObjects == null)
                view.findViewById(R.id.view_sections).setVisibility(View.GONE);

            view.findViewById(R.id.view_sections).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(getActivity(), MeetingSectionsActivity.class);
                    // The same appointment is passed on to MeetingSectionsActivity under the same
                    // extra key.
                    intent.putExtra("appointment", ((MeetingDetailsActivity) getActivity()).appointment);
                    getActivity().startActivity(intent);

                    dismiss();
                }
            });

            view.findViewById(R.id.view_attachments).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The next dialog is shown before this one is dismissed, and selectedType
                    // records which list was opened.
                    DialogFragment newFragment = DialogAttachments.newInstance(MEETING_ATTACHMENTS);

                    newFragment.show(getFragmentManager(), "dialogAttachments");
                    newFragment.setCancelable(true);
                    ((MeetingDetailsActivity) getActivity()).selectedType = MEETING_ATTACHMENTS;

                    dismiss();
                }
            });

            view.findViewById(R.id.view_documents).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFragment newFragment = DialogAttachments.newInstance(MEETING_DOCUMENTS);

                    newFragment.show(getFragmentManager(), "dialogAttachments");
                    newFragment.setCancelable(true);
                    ((MeetingDetailsActivity) getActivity()).selectedType = MEETING_DOCUMENTS;

                    dismiss();
                }
            });

            return view;
        }
    }

    /**
     * Lists either Exchange attachments or repository documents, depending on type, and acts on
     * the tapped row.
     */
    public static class DialogAttachments extends DialogFragment {
        private UICustomListView list_info;
        private int type;

        public static DialogAttachments newInstance(int type) {
            DialogAttachments f = new DialogAttachments();
            // type is also kept in the fragment arguments so it survives re-creation.
            f.type = type;
            Bundle args = new Bundle();
            args.putInt("type", type);
            f.setArguments(args);

            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Dialog);
            if (getArguments() != null) {
                // Restores type from the arguments after re-creation, falling back to the current
                // field value if the key is absent.
                type = getArguments().getInt("type", type);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.repository_item_info_dialog, container, false);

            list_info = (UICustomListView) view.findViewById(R.id.list_info);
            // Any type other than the two codes leaves the list without an adapter.
            if (type == MEETING_ATTACHMENTS) {
                list_info.setAdapter(new AttachmentsAdapter(getActivity(), ((MeetingDetailsActivity) getActivity()).appointment.exchangeAttachments));
            } else if (type == MEETING_DOCUMENTS) {
                list_info.setAdapter(new MeetingDocumentsAdapter(getActivity(), ((MeetingDetailsActivity) getActivity()).appointment.meetingDocuments));
            }
            list_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This branches on this dialog's type, which survives re-creation, so the cast
                    // of the clicked item matches the adapter's items.
                    if (type == MEETING_ATTACHMENTS) {
                        MeetingAttachment attachment = (MeetingAttachment) parent.getItemAtPosition(position);
                        // Downloads the attachment using the appointment's UniqueId and the
                        // activity's access token.
                        Shared.getAttachment(getActivity(), attachment, ((MeetingDetailsActivity) getActivity()).appointment.UniqueId, ((MeetingDetailsActivity) getActivity()).accessToken);
                    } else if (type == MEETING_DOCUMENTS) {
                        // The outer private getItemListing is reachable because this class is
                        // nested in it; the repository and document ID start the SOAP lookup.
                        MeetingDocument attachment = (MeetingDocument) parent.getItemAtPosition(position);
                        ((MeetingDetailsActivity) getActivity()).getItemListing(attachment.Repository, attachment.DocumentID);
                    }
                    // The dialog is dismissed after each tap, whichever type it shows.
                    dismiss();
                }
            });

            return view;
        }
    }

}
