/*
 * Collects the details for uploading one file to a stored entity: a title, tags, a content type, a
 * retention policy, a structure node and the device's GPS fix. onCreateView reads the arguments
 * and loads the entity, its entity type and that type's content types from Realm. It then embeds a
 * child preview, chosen by file extension or a text editor for notes, fills both spinners and
 * starts GPS updates. The tag picker keeps indices into the alphabetically sorted tag captions,
 * and saveClicked sorts the tags the same way to turn those indices back into tags before it
 * validates and hands everything to DocumentsPresenter. The presenter answers through the
 * DocumentsMvpView callbacks, and on success the listener is notified and the dialog closes. The
 * Realm instance and the location updates started in onCreateView are released in onDestroyView.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.requests.DocumentTag;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.DocumentsPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.DocumentsMvpView;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.AudioFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.ImageFragment;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Acts as the presenter's view, so upload results and progress come back through the overridden
 * callbacks below.
 */
public class AddFileDialogFragment extends DialogFragment implements DocumentsMvpView {

    EDRMEntity edrmEntity;
    EntityType entityType;
    ArrayList<EDRMContentType> contentTypes = new ArrayList<>();
    /**
     * Holds indices into the alphabetically sorted tag list, not tag ids. It stays empty until the
     * picker is confirmed, so by default no tags are sent.
     */
    Integer[] selectedTags = new Integer[]{};
    @BindView(R.id.title)
    UICustomTextView title;
    @BindView(R.id.tagsHeading)
    UICustomTextView tagsHeading;
    @BindView(R.id.titleHeading)
    UICustomTextView titleHeading;
    @BindView(R.id.cancel_action)
    UICustomButton cancelAction;
    @BindView(R.id.btn_add)
    UICustomButton btnAdd;
    @BindView(R.id.txt_tags)
    UICustomTextView textTags;
    @BindView(R.id.location)
    android.widget.RelativeLayout location;
    @BindView(R.id.arrow)
    UICustomImageView arrow;
    @BindView(R.id.arrow1)
    UICustomImageView arrow1;
    @BindView(R.id.tags)
    android.widget.RelativeLayout tags;
    @BindView(R.id.text_title)
    UICustomEditText textTitle;
    @BindView(R.id.content_type)
    UICustomSpinner contentType;
    @BindView((R.id.txt_location))
    UICustomTextView txtLocation;
    @BindView(R.id.file_thumbnail)
    FrameLayout fileThumbnail;
    /**
     * Child preview inside fileThumbnail. For a text note it is a TextFragment, and getPath reads
     * the note body from it.
     */
    Fragment mediafragment;
    private UICustomProgressDialog _progressDialog;
    Config config;
    private DocumentAddedListener documentAddedListener ;
    @BindView(R.id.retention_policy)
    UICustomSpinner retentionPolicy;
    /**
     * Stays empty, and retentionPolicyId stays null, when the entity type has no content types,
     * because populateSpinnerData assigns them only for a non-empty list.
     */
    private String contentTypeId = "";
    private String retentionPolicyId;
    /**
     * Starts as the entity's own structure node and is replaced when the user picks a node in
     * locationClicked.
     */
    String structureNodeId;
    Unbinder unbinder;
    Realm realm;
    LocationManager locationManager;
    LocationListener locationListener;
    String path;
    String fileName;
    Boolean isTextFile;
    DocumentsPresenter documentsPresenter;
    /**
     * Both flags stay false unless the config supplies them; they drive both the required markers
     * and the save-time validation.
     */
    boolean isTagsMandatory;
    boolean isTitleMandatory;

    /**
     * Packs the values under the keys that onCreateView reads back. A true showTextMedia makes the
     * dialog show a text editor instead of previewing mediaPath.
     */
    public static AddFileDialogFragment newInstance(String entityId, String mediaPath, String fileName, Boolean showTextMedia) {
        AddFileDialogFragment fargment = new AddFileDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mediaPath", mediaPath);
        bundle.putString("entityid", entityId);
        bundle.putString("filename", fileName);
        bundle.putBoolean("isTextFile", showTextMedia);
        fargment.setArguments(bundle);
        return fargment;
    }

    public void setDocumentAddedListener(DocumentAddedListener documentAddedListener) {
        this.documentAddedListener = documentAddedListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the window title bar; the layout supplies its own title view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.edrm_add_document_dialog, container);

        unbinder = ButterKnife.bind(this, view);


        documentsPresenter = new DocumentsPresenter(this);

        config = CastletonApplication.getInstance().getConfig();
        if (config != null && config.edrm != null) {
            // Boolean.parseBoolean gives true only for "true" in any letter case, so null or any
            // other text leaves the field optional.
            isTitleMandatory = Boolean.parseBoolean(config.edrm.titleMandatory);
            isTagsMandatory = Boolean.parseBoolean(config.edrm.tagsMandatory);
            if (isTitleMandatory)
                titleHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.required, 0);
            if (isTagsMandatory)
                tagsHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.required, 0);
        }

        path = getArguments().getString("mediaPath");
        fileName = getArguments().getString("filename");
        isTextFile = getArguments().getBoolean("isTextFile", false);

        realm = Realm.getDefaultInstance();
        // Lookup chain of entity by id, then its entity type, then that type's content types. The
        // code expects the entity and its type to be stored in Realm already.
        edrmEntity = realm.where(EDRMEntity.class).equalTo("id", getArguments().getString("entityid")).findFirst();
        entityType = realm.where(EntityType.class).equalTo("entityTypeId", edrmEntity.getEntityTypeId()).findFirst();
        contentTypes.addAll(realm.where(EDRMContentType.class).equalTo("entityId", entityType.getEntityTypeId()).findAll());
        // The default node and the label come from the same structure lookup, done once for the id
        // and once for the name.
        structureNodeId = documentsPresenter.getEntityStructureFromId(edrmEntity.getStructureId()).getId();
        txtLocation.setText(documentsPresenter.getEntityStructureFromId(edrmEntity.getStructureId()).getName());
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        // Written into the same arguments bundle that is handed to the preview fragments below, so
        // they receive this value along with mediaPath and filename.
        getArguments().putInt("viewerType", 1);
        if (!isTextFile) {
            // Takes the text after the last dot and lowercases it, e.g. "clip.MP4" gives "mp4". A
            // path with no dot yields the whole path lowercased. If no format list matches, no
            // preview is added and mediafragment stays null.
            String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
            if (Arrays.asList(Shared.SUPPORTED_VIDEO_FORMATS).contains(extension)) {
                mediafragment = VideoThubnailFragment.newInstance(getArguments());
                fragmentTransaction.add(fileThumbnail.getId(), mediafragment, "videoFragment");

            } else if (Arrays.asList(Shared.SUPPORTED_AUDIO_FORMATS).contains(extension)) {
                mediafragment = AudioFragment.newInstance(getArguments());
                fragmentTransaction.add(fileThumbnail.getId(), mediafragment, "audioFragment");

            } else if (Arrays.asList(Shared.SUPPORTED_IMAGE_FORMATS).contains(extension)) {

                mediafragment = ImageFragment.newInstance(getArguments());
                fragmentTransaction.add(fileThumbnail.getId(), mediafragment, "imageFragment");

            } else if (Arrays.asList(Shared.SUPPORTED_PDF).contains(extension)) {

                mediafragment = PdfFragment.newInstance(getArguments());
                fragmentTransaction.add(fileThumbnail.getId(), mediafragment, "imageFragment");
            }
        }else
        {

            // The note body typed here is written to a file later by getPath.
            mediafragment = TextFragment.newInstance();
            fragmentTransaction.add(fileThumbnail.getId(), mediafragment, "textFragmentFragment");
        }

        // The preview is added through the child fragment manager, so it lives and is destroyed
        // with this dialog.
        fragmentTransaction.commit();
        // Must run after contentTypes has been filled above, since the spinner positions index
        // into that list.
        populateSpinnerData();


        locationManager = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);

        // Define a listener that responds to location updates
        locationListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                currentBestLocation = location;
            }

            public void onStatusChanged(String provider, int status, Bundle extras) { }

            public void onProviderEnabled(String provider) { }

            public void onProviderDisabled(String provider) { }
        };


        RuntimePermissions runtimePermissions = new RuntimePermissions(getActivity());
        // With permission, GPS updates are requested with zero minimum time and distance, so every
        // fix replaces currentBestLocation. Without it, the activity is asked for the location
        // permissions under request code 1234.
        if(runtimePermissions.canAccessLocation()) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
        }else{
            runtimePermissions.requestPermission(RuntimePermissions.MAP_PERMS, 1234);
        }

        textTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Check if edit text is empty
                if (isTitleMandatory && TextUtils.isEmpty(s.toString().trim())) {
                    textTitle.setError(getString(R.string.msg_please_enter_title));

                } else {
                    textTitle.setError(null);

                }

            }
        });

        return view;
    }

    /**
     * Null until the listener receives its first GPS fix.
     */
    private Location currentBestLocation = null;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        locationManager.removeUpdates(locationListener);
        realm.close();
    }

    @OnClick(R.id.cancel_action)
    public void cancelClicked(View view) {
        dismiss();
    }


    @OnClick(R.id.tags)
    public void tagsClicked(View view) {
        //open tag picker,
        //get back the selected tags
        //display in UI
        ArrayList<String> tags = new ArrayList<>();
        // Captions are sorted alphabetically so that each index the picker returns matches the
        // position in the list sorted in saveClicked. E.g. tags "Urgent" and "Audit" are shown as
        // ["Audit", "Urgent"], and picking "Urgent" stores index 1.
        for (EDRMDocumentTag edrmTag : entityType.getEntityTypeTags()) {
            tags.add(edrmTag.getTag());
        }


        Collections.sort(tags);

        // Check boxes use the brand foreground colour when unchecked and the brand colour when
        // checked.
        final ColorStateList csl = new ColorStateList(new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
        }, new int[]{Shared.returnBrandForegroundColor(getContext()), Shared.returnBrandColor(getContext())});

        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.select_tags)
                .items(tags)
                .positiveColor(Shared.returnBrandColor(getActivity()))
                .backgroundColor(Shared.returnBrandBackgroundColor(getActivity()))
                .titleColor(Shared.returnBrandColor(getActivity()))
                .contentColor(Shared.returnBrandForegroundColor(getActivity()))
                .choiceWidgetColor(csl)

                .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // Replaces the whole selection with the indices from this confirmation.
                        selectedTags = which;
                        // Joins the chosen captions with ", ", e.g. ["Audit", "Urgent"] becomes
                        // "Audit, Urgent".
                        String names = "";
                        for (CharSequence tag : text) {
                            if (names.length() > 0) {
                                names += ", ";
                            }
                            names += tag;
                        }

                        if (isTagsMandatory && names.length() == 0) {
                            textTags.setError(getString(R.string.msg_please_select_tag));

                        } else {
                            textTags.setError(null);

                        }
                        // reformatting names if none selected
                        if (names.length() == 0) {
                            names = getString(R.string.select_tags);
                        }

                        textTags.setText(names);

                        return true;
                    }
                })
                .positiveText(R.string.select)
                .show();
        // Re-applies the previous selection so that reopening the picker shows the earlier ticks.
        dialog.setSelectedIndices(selectedTags);
    }

    @OnClick(R.id.btn_add)
    public void saveClicked(View view) {
        // upload the document with the selected tags
        ArrayList<DocumentTag> tags = new ArrayList<>();
        // Sorts a copy by caption with String.compareTo, the same order Collections.sort gave the
        // captions in tagsClicked, so each stored index maps to the tag the user saw.
        List<EDRMDocumentTag> sortedTags = new ArrayList<>(entityType.getEntityTypeTags());
        Collections.sort(sortedTags, new Comparator<EDRMDocumentTag>() {
            @Override
            public int compare(EDRMDocumentTag a, EDRMDocumentTag b) {
                return a.getTag().compareTo(b.getTag());
            }
        });
        for (int index : selectedTags) {
            // Each selected tag becomes a DocumentTag carrying its id, entity type id, caption and
            // audit name.
            tags.add(new DocumentTag(sortedTags.get(index).getId(), sortedTags.get(index).getEntityTypeId(), sortedTags.get(index).getTag(), sortedTags.get(index).getAuditName()));
        }

        // For a text note, getPath writes the note to storage and returns the file's path; for
        // other files it returns the path from the arguments.
        if (getPath() != null) {
            // Both checks run before they are combined, so missing title and missing tags are
            // flagged together instead of one at a time.
            boolean skipTitle = getCheckTitleValidation();
            boolean skipTag = getCheckTagValidation(tags);
            if(skipTitle&&skipTag) {
                // The outcome comes back through showDocumentSuccess, or through showError or
                // showOffline, together with the progress callbacks.
                documentsPresenter.uploadDocument(getPath(), textTitle.getText().toString(), edrmEntity.getId(), entityType.getEntityTypeId(), structureNodeId, currentBestLocation, null, null, contentTypeId, retentionPolicyId, true, null, tags, true);
            }
        } else {
            Toast.makeText(getActivity(), "No file uploaded", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes when the title is optional or has non-blank text; otherwise it marks the field and
     * returns false.
     */
    private boolean getCheckTitleValidation() {
        if (isTitleMandatory && TextUtils.isEmpty(textTitle.getText().toString().trim())) {
            textTitle.setError(getString(R.string.msg_please_enter_title));
            return false;

        }
        return true;
    }

    /**
     * Passes when tags are optional or at least one was chosen; otherwise it marks the tags label
     * and returns false.
     */
    private boolean getCheckTagValidation(ArrayList<DocumentTag> tags) {
        if (isTagsMandatory && tags.size()<1) {
            textTags.setError(getString(R.string.msg_please_select_tag));
            return false;

        }
        return true;
    }

    private String getPath() {
        if(isTextFile) {
            // The note file is named from the typed title; generateNoteOnSD receives the activity,
            // that name and the editor text, and its returned path also replaces the path field.
            String filename =textTitle.getText().toString();
            if(filename==null)
                filename="unnamed";
            path = Shared.generateNoteOnSD(getActivity(),filename,((TextFragment)mediafragment).getTextFileData());
            return path;
        }else {
            return path;
        }
    }

    @OnClick(R.id.location)
    public void locationClicked(View view) {
        // open node selection dialog,
        //get back selected node,
        //show node title in UI
        FragmentManager fm = getChildFragmentManager();
        // Shown in this dialog's child fragment manager, so the node picker sits above it. The
        // listener is attached straight after show, before the user can make a choice.
        NodeDialogFragment dialogFragment = NodeDialogFragment.newInstance(edrmEntity.getId());
        dialogFragment.show(fm, "selectLocation");
        dialogFragment.setPathChangedListener(new NodeDialogFragment.PathChangedListener() {
            @Override
            public void pathChanged(String nodeId,  String path) {
                //set path
                structureNodeId = nodeId;
                txtLocation.setText(path);

            }
        });
    }


    private void populateSpinnerData() {

        ArrayList<String> contentTypeTitles = new ArrayList<>();

        for (EDRMContentType contentType : contentTypes) {
            // Captions keep the Realm result order, so a spinner position is also an index into
            // contentTypes.
            contentTypeTitles.add(contentType.getCaption());
        }


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_centered, contentTypeTitles);
                /* Drop down layout style */
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                /* attaching data adapter to spinner */
        contentType.setAdapter(dataAdapter);
        contentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the content type rebuilds the retention spinner and resets the policy
                // to that type's first value.
                contentTypeId = contentTypes.get(position).getId();
                populateRetentionPolicySpinner(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Sets the first content type and its policies directly, so the ids are in place before
        // the spinner reports its first selection.
        if (contentTypes.size() > 0) {
        contentTypeId = contentTypes.get(0).getId();
        populateRetentionPolicySpinner(0);
        }

    }

    private void populateRetentionPolicySpinner(int position) {

        ArrayList<String> retentionPoliciesCaptions = new ArrayList<>();

        final EDRMContentType edrmContentType = contentTypes.get(position);
        // Defaults to the first policy value, which requires every content type to have at least
        // one retention policy value.
        retentionPolicyId=edrmContentType.getRetentionPolicies().getRetentionPoliciesValues().get(0).getId();
        for (EdrmRetentionPoliciesValues edrmRetentionPoliciesValues : edrmContentType.getRetentionPolicies().getRetentionPoliciesValues()) {
            retentionPoliciesCaptions.add(edrmRetentionPoliciesValues.getCaption());
        }


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_centered, retentionPoliciesCaptions);
                /* Drop down layout style */
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                /* attaching data adapter to spinner */
        retentionPolicy.setAdapter(dataAdapter);
        retentionPolicy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the content type captured when the spinner was built, so the position
                // indexes that type's own policy list.
                retentionPolicyId = edrmContentType.getRetentionPolicies().getRetentionPoliciesValues().get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * These presenter callbacks have empty bodies, so the events they report cause no change in
     * this dialog.
     */
    @Override
    public void showErrorRequest(String errorReason) {

    }

    @Override
    public void showEmptyResponse() {

    }

    @Override
    public void showError(String errorMessage) {
        // Skips the message dialog when the host activity is already destroyed.
        if (!getActivity().isDestroyed()) {
            Shared.MsgDialog(getActivity(), errorMessage, getResources().getString(R.string.msg_notification));
        }
    }

    @Override
    public void showProgressIndicator(String progressMessage, boolean cancelable) {
        // One progress dialog is reused: it is created once, and a visible one is dismissed before
        // being set up and shown again with the new message.
        if (_progressDialog == null) {
            _progressDialog = new UICustomProgressDialog(getActivity());
        } else {
            if (_progressDialog.isShowing()) {
                _progressDialog.dismiss();
            }
        }

        _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        _progressDialog.setMessage(progressMessage);
        _progressDialog.setCancelable(cancelable);
        _progressDialog.show();
    }

    @Override
    public void showOffline() {
        // The same destroyed-activity check as showError guards the offline toast.
        if (!getActivity().isDestroyed()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideProgressIndicator() {
        // Does nothing if no progress dialog has been created or none is showing.
        if (_progressDialog != null) {
            if (_progressDialog.isShowing()) {
                _progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showUnauthorizedDialog() {
        ((BaseActivity) getActivity()).showUnauthorizedDialog();
    }

    @Override
    public void showSessionExpired(int iodata) {

    }

    @Override
    public void performRequest(boolean excuteNextRequest) {

    }

    @Override
    public void showDocumentsSuccess(List<EDRMDocument> returnedDocumentList) {

    }

    @Override
    public void documentContentReceived(EDRMDocument document) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showNoNetworkConnection() {

    }

    @Override
    public void showSearchDocumentsSuccess(List<EDRMSearchResponse> returnedDocumentList) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void documentUpdated(EDRMDocument returnedDocument) {

    }

    @Override
    public void showDocumentSuccess(EDRMDocument returnedDocument) {
        // Tells the user, passes the new document to the listener, then closes the dialog.
        // setDocumentAddedListener must have been called before an upload succeeds, because the
        // listener is used without a null check.
        Toast.makeText(getActivity(), "Document "+returnedDocument.getDocumentTitle()+" added", Toast.LENGTH_LONG ).show();
        documentAddedListener.documentAdded(returnedDocument);
        dismiss();
    }


    /**
     * Lets the opener react to the new document once the upload has succeeded.
     */
    public interface DocumentAddedListener {
        public void documentAdded(EDRMDocument document);

    }
}
