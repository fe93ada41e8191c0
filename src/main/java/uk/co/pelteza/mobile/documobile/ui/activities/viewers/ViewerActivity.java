/*
 * Shows one document described by the launching intent's extras. The activity fills a header with
 * name, date, size, format, repository and path, chooses a video, audio, image or text fragment by
 * file extension, and for most sources requests the document's metadata fields over SOAP. The SOAP
 * callback updateViewerInfo keeps the fields in a static list and can add coordinates to
 * bundleItem, which the map and full-screen launches forward. A toolbar action opens DialogViewer,
 * whose rows call back into the activity for history, fields, map, saving to the library and full
 * screen, using the activity's flags to decide which rows to hide.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.viewers;

import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;
import uk.co.pelteza.mobile.documobile.network.rest.Rest;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.DocumentInfoAdapter;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.AudioFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.ImageFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.TextViewerFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.VideoFragment;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

/**
 * Implements the SOAP viewer callback, which receives the document fields, and the REST upload
 * callback, which does nothing here.
 */
public class ViewerActivity extends BaseActivity implements Soap.RepositoryViewerInterface, Rest.UploadInterface {

    /**
     * Read from preferences in onCreate and used as the last input to the request hash built in
     * getDocumentFields.
     */
    public String accessToken;
    /**
     * Set to this activity in onCreate and used as the context for the map intents.
     */
    public Context viewerContext;
    public RelativeLayout cannot_open_document;
    public FrameLayout fragment_container;
    /**
     * Stays null when the extension matches none of the four viewers, so no fragment is added and
     * the container stays empty.
     */
    private Fragment viewerFragment = null;
    /**
     * True by default; the "WSD" and "UNC" sources clear it, and updateViewerInfo sets it again
     * when it gets non-zero coordinates. DialogViewer hides the map row while it is false.
     */
    private boolean showMap = true;
    /**
     * Only the "WSD" source clears this and showViewHistory; DialogViewer reads both to hide the
     * fields and history rows.
     */
    private boolean showViewFields = true;
    private boolean showViewHistory = true;
    /**
     * Read by DialogViewer; when true the full-screen row is hidden whatever the file type.
     */
    public boolean hideFullScreen = false;

    // Document fields
    private String repository;
    private String repositoryName;
    private String path;
    private String filename;
    private String date;
    private String format;
    private String fileExtension;
    /**
     * Boxed from getLong, which gives 0 when the extra is absent, so a missing size hides the size
     * row.
     */
    private Long size;
    private String name;
    /**
     * Defaults to an empty string; it is the documentID in the SOAP request, an input to the hash,
     * and the key of the library record.
     */
    private String id;
    /**
     * An empty value marks a document opened from the network (viewerType 0); any other value
     * marks a local copy (viewerType 2).
     */
    private String localPath;
    /**
     * Defaults to an empty string, so the switch in onCreate always has a value; "WSD" and "UNC"
     * reduce the dialog rows, and any other value fetches fields.
     */
    private String source;
    private String title;
    /**
     * When true, uriPDF points at localPath instead of the Temp download.
     */
    private Boolean viewingFromLibaryPDF;

    // My Library fields and Uri
    public Uri uriPDF;

    /**
     * Static so that the static DialogDocumentInfo, which holds no reference to an activity
     * instance, can list the fields. It is reset in each onCreate and filled by updateViewerInfo.
     */
    static ArrayList<MetaDataInfo> metaDataInfo;
    /**
     * The launching extras, extended with viewerType, coordinates and, after saving, localPath,
     * then given to the viewer fragment and forwarded by putExtras to the full-screen and map
     * activities.
     */
    public Bundle bundleItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        accessToken = PrefsHelper.getAccessToken();
        viewerContext = this;

        setContentView(R.layout.viewer);

        cannot_open_document = (RelativeLayout)findViewById(R.id.cannot_open_document);

        // Get bundle from the calling activity
        bundleItem = getIntent().getExtras();
        // Extras are required; path and filename in particular must be present, because substring
        // is called on both below.
        repository = bundleItem.getString("repository");
        repositoryName = bundleItem.getString("repositoryName");
        path = bundleItem.getString("path");
        filename = bundleItem.getString("filename");
        date = bundleItem.getString("date");
        size = bundleItem.getLong("size");
        format = bundleItem.getString("format");
        name = bundleItem.getString("name");
        id = bundleItem.getString("id","");
        localPath = bundleItem.getString("localPath","");
        source = bundleItem.getString("source","");
        title = bundleItem.getString("title","");
        viewingFromLibaryPDF = bundleItem.getBoolean("viewingFromLibraryPDF",false);

        // Populate UI top level information
        String displayDate = Utils.validateDate(date);
        // The date row is hidden when validateDate returns the text "Not Available"; otherwise
        // that returned text is shown.
        if(displayDate.equals("Not Available")) { findViewById(R.id.tbl_date).setVisibility(View.GONE); } else { ((TextView)findViewById(R.id.txt_date)).setText(displayDate); }
        // Unboxing size here relies on it being set above; zero or negative sizes hide the row.
        if(size <= 0) { findViewById(R.id.tbl_size).setVisibility(View.GONE); } else { ((TextView)findViewById(R.id.txt_size)).setText(Shared.humanReadableByteCount(size)); }
        ((TextView)findViewById(R.id.txt_name)).setText(name);
        ((TextView)findViewById(R.id.txt_format)).setText(format);
        ((TextView)findViewById(R.id.txt_repository)).setText(repositoryName);
        ((TextView)findViewById(R.id.txt_path)).setText(path);

        // Setup the image
        fileExtension = path.substring(path.lastIndexOf(".") + 1);
        // Lower-cased so matching against the supported-format lists and "txt" ignores case; for
        // example a path ending "Report.PDF" gives "pdf". A path without a dot makes lastIndexOf
        // return -1, so the whole path becomes the extension.
        fileExtension = fileExtension.toLowerCase();
        int icon = Shared.getFileTypeResourceId(this, fileExtension);
        ((ImageView)findViewById(R.id.img_file)).setImageResource(icon);

        // Setup the fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The transaction is committed only when the container holds no fragment yet, so a
        // container already filled (for example after the activity is recreated) is not given a
        // second viewer.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragment_container = (FrameLayout)findViewById(R.id.fragment_container);

        // Set the value for pdf Uri viewing
        File downloadedPDF = (viewingFromLibaryPDF) ? new File(localPath) : new File(getFilesDir(), "/Temp/" + filename);
        // The absolute path is parsed as a Uri without a file scheme; it becomes the intent data
        // for MuPDFActivityFull and is replaced with the library path after a successful save.
        uriPDF = Uri.parse(downloadedPDF.getAbsolutePath());

        // Put the viewer type into the bundle for transferral to Full Screen
        if (localPath.isEmpty())
        {
            bundleItem.putInt("viewerType",0); // internet
        }
        else
        {
            bundleItem.putInt("viewerType",2); // local
        }

        // Video viewer
        if(Arrays.asList(Shared.SUPPORTED_VIDEO_FORMATS).contains(fileExtension))
        {
            // The checks run in order video, audio, image, text, and the first match wins, so an
            // extension listed in more than one format list gets the earlier viewer.
            viewerFragment = VideoFragment.newInstance(bundleItem);
            fragmentTransaction.add(R.id.fragment_container, viewerFragment, "videoFragment");
        }

        // Audio viewer
        else if (Arrays.asList(Shared.SUPPORTED_AUDIO_FORMATS).contains(fileExtension))
        {
            viewerFragment = AudioFragment.newInstance(bundleItem);
            fragmentTransaction.add(R.id.fragment_container, viewerFragment, "audioFragment");
        }

        // Image viewer (both the path and the file name must have an image extension)
        else if (Arrays.asList(Shared.SUPPORTED_IMAGE_FORMATS).contains(fileExtension) && Arrays.asList(Shared.SUPPORTED_IMAGE_FORMATS).contains(filename.substring(filename.lastIndexOf(".") + 1).toLowerCase()))
        {
            // For example a path ending ".jpg" with a filename ending ".pdf" fails the second test
            // and gets no image viewer.
            viewerFragment = ImageFragment.newInstance(bundleItem);
            fragmentTransaction.add(R.id.fragment_container, viewerFragment, "imageFragment");
        }

        // Text viewer
        else if (fileExtension.equals("txt"))
        {
            // Only the exact extension "txt" reaches the text viewer.
            viewerFragment = TextViewerFragment.newInstance(bundleItem);
            fragmentTransaction.add(R.id.fragment_container, viewerFragment, "textFragment");
        }

        // Commit the transaction
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) fragmentTransaction.commit();

        // Cleared so the fields of a previously viewed document are never listed for this one.
        metaDataInfo = null;

        // "WSD" has no break and falls into "UNC", so it clears all three flags while "UNC" clears
        // only showMap; only the default branch starts a fields request.
        switch (this.source) {
            case "WSD":
                showViewFields = false;
                showViewHistory = false;
            // Go to the next case
            case "UNC":
                showMap = false;
                break;
            default:
                // Retrieve the document fields
                getDocumentFields();
        }

        if (toolbar != null) {
            // "WSD" documents show the title extra; all others show the name.
            actionBar.setTitle(this.source.equals("WSD")?title:name);
        }
    }

    /************************************************************************/
    /*************************TOOLBAR_START**********************************/
    /************************************************************************/

    /**
     * Set up the Toolbar to show the back arrow
     */
    @Override
    public void setupToolbar() {
        // The base class builds the toolbar first, so actionBar is set before the back arrow is
        // enabled.
        super.setupToolbar();
        // add back arrow to toolbar
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /*************************************************************************/
    /*****************************API_CALLS***********************************/
    /*************************************************************************/

    private void getDocumentFields()
    {
        // One Date feeds both the hash timestamp (format 2) and the dateTime property (format 0),
        // so both describe the same instant.
        Date dateNow = new Date();
        String accessTokenHash = "";

        // If hashing throws, the stack trace is printed and the request is still sent with an
        // empty hash.
        try {
            accessTokenHash = Utils.getHash(Utils.getUniquePsuedoID(this), Utils.getDateTime(dateNow, 2), this.repository, String.valueOf(this.id), accessToken);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The request uses an empty namespace and "GetDocumentFields" as both the method name and
        // the action passed to Soap.
        SoapObject request = new SoapObject("", "GetDocumentFields");
        request.addProperty("imei", Utils.getUniquePsuedoID(this));
        request.addProperty("dateTime", Utils.getDateTime(dateNow, 0));
        request.addProperty("accessTokenHash", accessTokenHash);
        request.addProperty("repository", repository);
        request.addProperty("documentID", id);

        // The activity passes itself as the callback target, matching the
        // RepositoryViewerInterface it implements.
        new Soap(this, request, "GetDocumentFields", null).execute();
    }

    /**
     * Required by Rest.UploadInterface; no action is taken on an upload response here.
     */
    @Override
    public void uploadResponse() {

    }

    /*************************************************************************/
    /*************************SOAP DELEGATES**********************************/
    /*************************************************************************/

    @Override
    public void updateViewerInfo(ArrayList<MetaDataInfo> metaDataInfo, double longitude, double latitude) {
        // Stored in the static field so DialogDocumentInfo can list the fields the next time it is
        // opened.
        ViewerActivity.metaDataInfo = metaDataInfo;
        // A map is enabled only when either coordinate is non-zero. The coordinates are stored in
        // bundleItem so that the map and full-screen activities receive them through putExtras.
        // Zero values leave showMap as it was.
        if (longitude != 0 || latitude != 0) {
            showMap = true;
            bundleItem.putDouble("longitude", longitude);
            bundleItem.putDouble("latitude", latitude);
        }
    }



    /**********************************************************************/
    /**********************************MENU********************************/
    /**********************************************************************/
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Item id 1 is the value onOptionsItemSelected matches to open DialogViewer; it is always
        // shown as an action icon.
        MenuItem aboutItem = menu.add(0,1,1,"Property");
        aboutItem.setIcon(R.drawable.ic_drawer);
        aboutItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int menuNumber = item.getItemId();

        // Only id 1 is handled here; every other item, including the home arrow, goes to the base
        // class.
        switch(menuNumber)
        {
            case 1:
                // DialogViewer is a framework DialogFragment, so it is shown with
                // getFragmentManager rather than the support manager used for the viewer fragment.
                DialogFragment dialogViewer = DialogViewer.newInstance();
                dialogViewer.show(getFragmentManager(),"dialogViewer");
                dialogViewer.setCancelable(true);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Moves the downloaded copy from the Temp folder into Library under the repository name and
     * the path from Shared.getPathToAdd, then writes its record through the content resolver and
     * shows the outcome in a message dialog.
     */
    private void addDocumentToLibrary()
    {
        // Determine local path to place document into
        String neededPath = Shared.getPathToAdd(source, path, repository, filename);

        // Create the necessary path
        File directory = new File(getFilesDir().getPath() + "/Library/" + repositoryName + "/" + neededPath);
        // If the folders cannot be made, renameTo below fails and the not-saved message is shown
        // instead.
        if (!directory.exists())
        {
            directory.mkdirs();
        }

        // Declare files for renaming
        File tempFile = new File(getFilesDir() + "/Temp/" + filename);
        File finalFile = new File(directory + "/" + filename);

        // Boolean for updating modified documents
        Boolean documentModified = false;

        // Remove the final file in case the document has been modified since last caching
        if (finalFile.exists())
        {
            // An existing library copy is deleted so renameTo can place the new one;
            // documentModified then makes the record step try an update before an insert.
            finalFile.delete();
            documentModified = true;
        }

        // Place file into the correct location with the correct name
        if (tempFile.renameTo(finalFile))
        {
            // Full screen and the map now open the saved file, as the Temp copy has moved
            bundleItem.putInt("viewerType", 2);
            // From here on, intents built from bundleItem carry the saved path.
            bundleItem.putString("localPath", finalFile.getPath());

            // Update database with entry
            ContentValues libraryRecord = new ContentValues();
            libraryRecord.put("ID", id);
            libraryRecord.put("Title", name);
            libraryRecord.put("Path", path);
            libraryRecord.put("Repository", repository);
            libraryRecord.put("RepositoryName", repositoryName);
            libraryRecord.put("Size", size);
            libraryRecord.put("Date", date);
            libraryRecord.put("Format", format);
            libraryRecord.put("IsFolder", 0);
            libraryRecord.put("LocalPath", finalFile.getPath());
            libraryRecord.put("Source", source);

            Uri resultUri = null;
            int updateCount = 0;

            // A new document goes straight to insert; a replaced document is updated by ID, and if
            // no row matches, updateCount stays 0 and it is inserted instead.
            if (documentModified)
            {
                // Set the where clause
                String where = "ID=?";

                // Perform the update
                updateCount = uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerActivity.this.getContentResolver().update(Base.DirectoryListing.CONTENT_URI, libraryRecord, where, new String[]{id});
            }
            if (updateCount == 0)
            {
                // Perform the insert
                resultUri = uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerActivity.this.getContentResolver().insert(Base.DirectoryListing.CONTENT_URI, libraryRecord);
            }

            // Success means the update changed exactly one row or the insert returned a Uri.
            if (updateCount==1 || resultUri!=null)
            {
                // msg_document_saved is a format string filled with the filename.
                String infoText = String.format(getResources().getString(R.string.msg_document_saved), filename);
                Shared.MsgDialog(this, infoText, getResources().getString(R.string.msg_notification));

                //set the Uri for viewing if pdf or converted document
                if (fileExtension.equals("pdf") || Shared.isConvertedDocument(this, fileExtension)) { uriPDF = Uri.parse(finalFile.getAbsolutePath()); }
            }
        }
        else
        {
            // Reached when renameTo fails, for example when there is no Temp copy with this
            // filename.
            Shared.MsgDialog(this, getResources().getString(R.string.msg_document_not_saved), getResources().getString(R.string.msg_notification));
        }
    }

    /**
     * Checks image, then converted document, then video; any other extension does nothing, and
     * DialogViewer hides the full-screen row for such extensions.
     */
    private void fullScreen()
    {
        // Image viewer
        if (Arrays.asList(Shared.SUPPORTED_IMAGE_FORMATS).contains(fileExtension))
        {
            Intent intentImageFullScreen = new Intent(getBaseContext(), FullScreenViewerActivity.class);
            intentImageFullScreen.putExtras(bundleItem);
            startActivity(intentImageFullScreen);
        }
        // PDF viewer (Native)
        else if (Shared.isConvertedDocument(this, fileExtension))
        {
            // Converted documents open from uriPDF, which points at the Temp file, the library
            // copy or localPath depending on how the document was opened or saved.
            Intent intentPdfFullScreen = new Intent(getBaseContext(), MuPDFActivityFull.class);
            intentPdfFullScreen.setAction(Intent.ACTION_VIEW);
            intentPdfFullScreen.setData(uriPDF);
            startActivity(intentPdfFullScreen);
            // The full-screen preference is set after the intent is started.
            PrefsHelper.setFullscreen(true);
        }
        // Video viewer (Native)
        else if (Arrays.asList(Shared.SUPPORTED_VIDEO_FORMATS).contains(fileExtension))
        {
            Intent intentFullScreenVideo = new Intent(getBaseContext(), FullScreenVideoViewerActivity.class);
            intentFullScreenVideo.putExtras(bundleItem);
            startActivity(intentFullScreenVideo);
        }
    }

    private void viewHistory()
    {
        // The history screen receives only repository, name and id, not the whole bundle.
        Intent intentHistory = new Intent(getBaseContext(), DocumentHistoryActivity.class);
        intentHistory.putExtra("repository", repository);
        intentHistory.putExtra("name", name);
        intentHistory.putExtra("id", id);
        startActivity(intentHistory);
    }

    private void viewMapDetails() {
        // This local value shadows the field and is taken from filename rather than path, in its
        // original case, so it can differ from the value used for the viewer choice.
        String fileExtension = filename.substring(filename.lastIndexOf(".") + 1);
        Intent intentMap;
        if (Shared.isConvertedDocument(this, fileExtension))
        {
            intentMap = new Intent(viewerContext, MuPDFActivityMap.class);
            intentMap.setAction(Intent.ACTION_VIEW);
        }
        else
        {
            intentMap = new Intent(viewerContext, ViewerMapActivity.class);
        }

        // The bundle carries any coordinates from updateViewerInfo and, after a save, the library
        // localPath and viewerType 2.
        intentMap.putExtras(bundleItem);
        startActivity(intentMap);
    }

    /**********************************************************************/
    /**********************************DIALOGFRAGMENT**********************/
    /**********************************************************************/
    public static class DialogViewer extends DialogFragment {
        /**
         * Copied from the host activity in onCreateView and used for the full-screen visibility
         * check.
         */
        String fileExtension;
        private UICustomLinearLayout ll_view_history;
        private UICustomLinearLayout ll_view_fields;
        private UICustomLinearLayout ll_view_map;
        private UICustomLinearLayout add_to_library;
        private UICustomLinearLayout ll_full_screen;

        public static DialogViewer newInstance() {
            return new DialogViewer();

        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // Removes the dialog title and applies the app's dialog theme.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog2);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            // Gravity RIGHT places the dialog against the right edge of the screen.
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.RIGHT;
            window.setAttributes(params);

            View rootView = inflater.inflate(R.layout.viewer_dialog, container, false);
            ll_view_history = (UICustomLinearLayout) rootView.findViewById(R.id.view_history);
            ll_view_fields = (UICustomLinearLayout) rootView.findViewById(R.id.view_fields);
            ll_view_map = (UICustomLinearLayout) rootView.findViewById(R.id.view_map);
            add_to_library = (UICustomLinearLayout) rootView.findViewById(R.id.add_to_library);
            ll_full_screen = (UICustomLinearLayout) rootView.findViewById(R.id.full_screen);

            // Every cast here requires the dialog to be hosted by a ViewerActivity.
            if (((ViewerActivity) getActivity()).hideFullScreen) {
                ll_full_screen.setVisibility(View.GONE);
            }

            // Boolean.parseBoolean accepts only "true" ignoring case, so any other value, or null,
            // hides the history and fields rows.
            if (!Boolean.parseBoolean(CastletonApplication.getInstance().getConfig().crmEnabled)) {
                ll_view_history.setVisibility(View.GONE);
                ll_view_fields.setVisibility(View.GONE);
            }

            fileExtension = ((ViewerActivity)getActivity()).fileExtension;

            // Only display full screen option for supported file formats
            if (!Arrays.asList(Shared.SUPPORTED_IMAGE_FORMATS).contains(fileExtension) && !Shared.isConvertedDocument(getActivity(),fileExtension) && !Arrays.asList(Shared.SUPPORTED_VIDEO_FORMATS).contains(fileExtension))
            {
                // Full screen is kept only for image, converted and video extensions, the same
                // three cases fullScreen handles.
                rootView.findViewById(R.id.full_screen).setVisibility(View.GONE);
            }

            // Toggle the visibility of "add to library" option
            String where = String.format("%1$s=?", "ID");
            // A row with this document's ID means it is already in the library, so the add row is
            // hidden.
            Cursor dataCursor = ((ViewerActivity)getActivity()).getContentResolver().query(Base.DirectoryListing.CONTENT_URI, new String[]{BaseColumns._ID}, where, new String[]{((ViewerActivity)getActivity()).id} , null);
            if (dataCursor.getCount() > 0) {
                add_to_library.setVisibility(View.GONE);
            }
            dataCursor.close();

            // These checks only hide rows; a flag that is true cannot show a row already hidden by
            // the CRM or full-screen checks.
            if (!((ViewerActivity) getActivity()).showMap) {
                rootView.findViewById(R.id.view_map).setVisibility(View.GONE);
            }
            if (!((ViewerActivity) getActivity()).showViewFields) {
                rootView.findViewById(R.id.view_fields).setVisibility(View.GONE);
            }
            if (!((ViewerActivity) getActivity()).showViewHistory) {
                rootView.findViewById(R.id.view_history).setVisibility(View.GONE);
            }

            // Each row calls the matching activity method and then dismisses this menu.
            ll_view_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewerActivity)getActivity()).viewHistory();
                    dismiss();
                }
            });

            ll_view_fields.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The fields dialog is shown on the same fragment manager before this menu is
                    // dismissed.
                    DialogDocumentInfo dialogDocumentInfo = DialogDocumentInfo.newInstance();
                    dialogDocumentInfo.show(getFragmentManager(),"dialogDocumentInfo");
                    dialogDocumentInfo.setCancelable(true);

                    dismiss();
                }
            });
            ll_view_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewerActivity) getActivity()).viewMapDetails();
                    dismiss();
                }
            });
            // After saving, reopening this menu finds the new record and hides this row.
            add_to_library.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewerActivity)getActivity()).addDocumentToLibrary();
                    dismiss();
                }
            });
            // fullScreen uses the activity's fileExtension, which was lower-cased in onCreate.
            ll_full_screen.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((ViewerActivity)getActivity()).fullScreen();
                    dismiss();
                }
            });

            return rootView;
        }
    }

    // Shows the document's metadata fields
    public static class DialogDocumentInfo extends DialogFragment
    {
        /**
         * Lists the entries of the static metaDataInfo through DocumentInfoAdapter.
         */
        private UICustomListView list_info;

        public static DialogDocumentInfo newInstance() {
            return new DialogDocumentInfo();
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);

            // Uses the platform Holo dialog theme with no title.
            setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Dialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            View rootView = inflater.inflate(R.layout.repository_item_info_dialog, container, false);

            // Load the list
            list_info = (UICustomListView)rootView.findViewById(R.id.list_info);
            // Applies the brand background colour before any adapter is set.
            list_info.setBackgroundColor(Shared.returnBrandBackgroundColor(getActivity()));
            // The list stays empty until updateViewerInfo has run; for "WSD" and "UNC" sources no
            // request is made, so it stays empty.
            if (metaDataInfo != null) {
                DocumentInfoAdapter infoAdapter = new DocumentInfoAdapter(getActivity(), metaDataInfo);
                list_info.setAdapter(infoAdapter);
            }

            return rootView;
        }
    }

}
