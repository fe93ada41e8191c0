/*
 * Shows one meeting's sections, with a toolbar spinner to pick a section, a list of that section's
 * documents to open, and a list of its notes to add or edit. The Appointment in the launching
 * Intent supplies every section, and the spinner position picks which documents and notes fill the
 * two lists and which ID is stored in sectionID. Tapping a document asks the server for its
 * annotations; if any exist, a dialog asks whether to open the original or the latest annotated
 * copy, and that choice, held in latestAnnotatedVersion, later decides the download method and the
 * viewer extras. Each server call carries the device ID, the time and a hash of its key values
 * with the access token, and is handed this activity, whose interface methods take the replies.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.tasks;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.explorer.NetworkItem;
import uk.co.pelteza.mobile.documobile.data.model.tasks.AnnotationObject;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.data.model.tasks.SectionDocumentsObject;
import uk.co.pelteza.mobile.documobile.data.model.tasks.SectionNotesObject;
import uk.co.pelteza.mobile.documobile.data.model.wisdom.ListingItem;
import uk.co.pelteza.mobile.documobile.network.rest.Rest;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.MuPDFActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.tasks.MeetingSectionDocumentsAdapter;
import uk.co.pelteza.mobile.documobile.ui.adapters.tasks.TaskMeetingNotesAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class MeetingSectionsActivity extends BaseActivity implements
        Soap.RepositoryDirectoryInterface, Rest.BrowseRepositoryGridInterface, Soap.TasksMeetingSectionInterface {

    /**
     * Both lists are assigned by the ButterKnife binding class in this package, so these fields
     * must not be private.
     */
    @BindView(R.id.list_documents) UICustomListView list_documents;
    @BindView(R.id.list_notes) UICustomListView list_notes;

    private Spinner spn_toolbar;

    private Bundle bundleItem;

    private Appointment appointment;
    /**
     * ID of the section picked in the spinner; null until the first selection, then the key for
     * adding notes and reloading them.
     */
    private String sectionID;
    private ArrayAdapter<String> mSpinnerAdapter;
    /**
     * Document last tapped in list_documents; the version dialog and the original-copy branch of
     * updateDocumentResponse read its repository, ID and title.
     */
    private SectionDocumentsObject documentItem;

    private ArrayList<AnnotationObject> annotationList;
    /**
     * Last entry of the latest annotation reply, or null when there were none; read again by the
     * dialog buttons and the download and viewer steps.
     */
    public AnnotationObject annotation;
    /**
     * Set by getItemListing from the tapped document's repository, then reused for the repository
     * in the download request, its hash and the viewer extras.
     */
    private String repoPath;
    /**
     * True when the user chose the latest annotated copy; switches the download to
     * GetDocumentAnnotation and fills the viewer extras from the annotation instead of the
     * document.
     */
    private boolean latestAnnotatedVersion = false;
    /**
     * Read once in onCreate and used only as an input to the request hashes; the token itself is
     * never put into a request here.
     */
    private String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tasks_meeting_sections);

        // The launching Intent must carry a Serializable Appointment under "appointment"; with no
        // extras, getExtras() returns null and this line throws.
        appointment = (Appointment) getIntent().getExtras().getSerializable("appointment");
        accessToken = PrefsHelper.getAccessToken();

        spn_toolbar = (Spinner) findViewById(R.id.spn_toolbar);
        if (toolbar != null) {
            actionBar.setTitle(appointment.Subject + " - " + getResources().getString(R.string.lbl_sections));
        }

        // Titles are copied in the same order as meetingSectionsObjects, so a spinner position is
        // also an index into that list. An empty list gives an empty spinner and sectionID stays
        // null.
        String[] sections = new String[appointment.meetingSectionsObjects.size()];
        for (int i = 0; i < appointment.meetingSectionsObjects.size(); i++) {
            sections[i] = appointment.meetingSectionsObjects.get(i).Title;
        }
        mSpinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, sections);
        mSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spn_toolbar.setAdapter(mSpinnerAdapter);
        spn_toolbar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Android also reports the spinner's initial selection, so the first section's
                // documents and notes appear without a tap.
                sectionID = appointment.meetingSectionsObjects.get(i).ID;
                setScreenDetails(appointment.meetingSectionsObjects.get(i).sectionDocumentsObjects, appointment.meetingSectionsObjects.get(i).sectionNotesObjects);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        list_documents.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Kept in a field because the version dialog and updateDocumentResponse need it
                // after the annotation reply arrives.
                documentItem = (SectionDocumentsObject) adapterView.getItemAtPosition(i);
                getAnnotations(documentItem.DocumentID);
            }
        });

        findViewById(R.id.btn_add_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null note opens the dialog in add mode.
                DialogNote dialogNote = DialogNote.newInstance(null);
                dialogNote.show(getFragmentManager(), "DialogNote");
                dialogNote.setCancelable(true);
            }
        });

        list_notes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passing the tapped note opens the dialog in edit mode with its text and flags.
                DialogNote dialogNote = DialogNote.newInstance((SectionNotesObject) adapterView.getItemAtPosition(i));
                dialogNote.show(getFragmentManager(), "DialogNote");
                dialogNote.setCancelable(true);
            }
        });
    }

    private void getAnnotations(String docID) {
        String imei = Utils.getUniquePsuedoID(getBaseContext());
        // One Date is formatted twice: format 2 feeds the hash and format 0 is sent as dateTime,
        // so both describe the same instant. If hashing throws, the trace is printed and the
        // request is still sent.
        Date date = new Date();
        String hash = "";
        try {
            hash = Utils.getHash(imei, Utils.getDateTime(date, 2), docID, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The operation name appears both here and as the Soap argument.
        SoapObject request = new SoapObject("", "GetDocumentAnnotations");
        request.addProperty("imei", imei);
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", hash);
        request.addProperty("documentID", docID);

        new Soap(this, request, "GetDocumentAnnotations", null).execute();
    }

    private void setScreenDetails(ArrayList<SectionDocumentsObject> sectionDocumentsObjects,
            ArrayList<SectionNotesObject> sectionNotesObjects) {
        // New adapters replace the old ones outright, so each list shows only the chosen section's
        // data.
        list_documents.setAdapter(new MeetingSectionDocumentsAdapter(this, sectionDocumentsObjects));
        list_notes.setAdapter(new TaskMeetingNotesAdapter(this, sectionNotesObjects));
    }

    private void getItemListing(String repo, String docID) {
        Date date = new Date();
        String imei = Utils.getUniquePsuedoID(getBaseContext());

        // Stored in the field because the later download request and viewer extras reuse this
        // resolved path.
        repoPath = Shared.getRepositoryPathFromDatabaseUsingPath(this, repo);

        String hash = "";
        try {
            // Hash inputs follow the same values sent below: repository path, then document ID,
            // with the shared time and token.
            hash = Utils.getHash(imei, Utils.getDateTime(date, 2), repoPath, docID, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SoapObject request = new SoapObject("", "GetListingItem");
        request.addProperty("imei", imei);
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", hash);
        request.addProperty("repository", repoPath);
        request.addProperty("documentID", docID);

        new Soap(this, request, "GetListingItem", null).execute();
    }

    /**
     * Turns the received NetworkItem into a Rest download: GetDocument for the original, or
     * GetDocumentAnnotation keyed by annotation.ID when the latest annotated copy was chosen.
     */
    @Override
    public void destinationFolderResponse(NetworkItem networkItem) {
        if (networkItem != null) {
            String imei = Utils.getUniquePsuedoID(getBaseContext());
            Date date = new Date();
            Bundle options = new Bundle();
            String method = "GetDocument";
            // networkID must hold decimal integer text; otherwise Integer.valueOf throws
            // NumberFormatException and no download starts.
            int id = Integer.valueOf(networkItem.networkID);

            String hash = "";
            if (latestAnnotatedVersion) {
                method = "GetDocumentAnnotation";
                options.putString("annotationID", annotation.ID);
                try {
                    // For an annotation the hash covers only the annotation ID with the time and
                    // token.
                    hash = Utils.getHash(imei, Utils.getDateTime(date, 2), annotation.ID, accessToken);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                try {
                    // For the original, the hash covers repoPath, id and offset "0", matching the
                    // repository, id and offset options put below.
                    hash = Utils.getHash(imei, Utils.getDateTime(date, 2), repoPath, String.valueOf(id), "0", accessToken);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            options.putString("imei", imei);
            // The REST options carry format 3 of the same Date, not the format 0 used by the SOAP
            // calls.
            options.putString("datetime", Utils.getDateTime(date, 3));
            options.putString("repository", repoPath);
            options.putString("id", String.valueOf(id));
            options.putString("offset", "0");
            options.putString("accessToken", hash);
            options.putString("convert", Boolean.TRUE.toString()); // trigger conversion of file

            // FileName is the text after the last backslash in Path. If there is none,
            // lastIndexOf returns -1 and the whole Path is kept.
            networkItem.setFileName(networkItem.Path.substring(networkItem.Path.lastIndexOf('\\') + 1));
            new Rest(this, method, options, networkItem, null).execute();
        }
    }

    /**
     * Picks the viewer by file extension: converted types open in MuPDFActivity with annotation or
     * document identity, any other type opens in ViewerActivity with only the common extras. For
     * example, report.pdf gives pdf, and a name with no dot such as README is used whole.
     */
    @Override
    public void updateDocumentResponse(NetworkItem networkItem) {
        Intent intent;
        bundleItem = new Bundle();
        // Extension is the text after the last dot. If there is none, the whole file name is
        // used.
        String ext = networkItem.FileName.substring(networkItem.FileName.lastIndexOf('.') + 1);
        if (Shared.isConvertedDocument(getBaseContext(), ext)) {
            intent = new Intent(this, MuPDFActivity.class);
            intent.setAction(android.content.Intent.ACTION_VIEW);
            if (latestAnnotatedVersion) {
                bundleItem.putString("DocAnnotationID", annotation.ID);
                bundleItem.putString("DocumentID", annotation.DocumentID);
                bundleItem.putString("Title", annotation.Title);
                bundleItem.putString("Private", annotation.Private);
            } else {
                // With no annotation chosen, -1 is sent as the annotation ID and the tapped
                // document supplies the ID and title.
                bundleItem.putString("DocAnnotationID", "-1");
                bundleItem.putString("DocumentID", documentItem.DocumentID);
                bundleItem.putString("Title", documentItem.Title);
                bundleItem.putString("Private", Boolean.FALSE.toString());
            }
        } else {
            intent = new Intent(this, ViewerActivity.class);
        }

        String repositoryName = repoPath;
        // Example: Path Root\Repo\Sub\doc.pdf makes group 1 Root\Repo, up to the second backslash,
        // and the text after its last backslash, Repo, becomes repositoryName. A Path with fewer
        // than two backslashes, such as Repo\doc.pdf, does not match and repoPath is kept.
        Pattern pattern = Pattern.compile("^(.*?[\\\\].*?)[\\\\].*");
        Matcher matcher = pattern.matcher(networkItem.Path);
        if (matcher.matches()) {
            String t = matcher.group(1);
            t = t.substring(t.lastIndexOf('\\') + 1);
            repositoryName = t;
        }

        bundleItem.putString("name", networkItem.Title);
        bundleItem.putLong("size", networkItem.Size);
        bundleItem.putString("date", networkItem.Date);
        bundleItem.putString("format", networkItem.Format);
        bundleItem.putString("repository", repoPath);
        bundleItem.putString("repositoryName", repositoryName);
        bundleItem.putString("path", networkItem.Path);
        bundleItem.putString("id", networkItem.networkID);
        bundleItem.putString("filename", networkItem.getFileName());
        bundleItem.putString("source", networkItem.getSource());

        intent.putExtras(bundleItem);
        startActivity(intent);
    }

    /**
     * Called from DialogNote when saving a new note; the note goes to the section in sectionID,
     * and the hash covers section ID, text and privacy flag in request order.
     */
    private void insertNote(String note, boolean isPrivate) {
        String imei = Utils.getUniquePsuedoID(getBaseContext());
        Date date = new Date();
        String hash = "";
        try {
            hash = Utils.getHash(imei, Utils.getDateTime(date, 2), sectionID, note, String.valueOf(isPrivate), accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SoapObject request = new SoapObject("", "AddSectionNote");
        request.addProperty("imei", imei);
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", hash);
        request.addProperty("sectionId", sectionID);
        request.addProperty("note", note);
        request.addProperty("isPrivate", String.valueOf(isPrivate));
        new Soap(this, request, "AddSectionNote", null).execute();
    }

    /**
     * Called from DialogNote when saving an edited note; keyed by the note's own ID rather than
     * the section.
     */
    private void updateNote(String id, String note, boolean isPrivate) {
        String imei = Utils.getUniquePsuedoID(getBaseContext());
        Date date = new Date();
        String hash = "";
        try {
            hash = Utils.getHash(imei, Utils.getDateTime(date, 2), id, note, String.valueOf(isPrivate), accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SoapObject request = new SoapObject("", "UpdateSectionNote");
        request.addProperty("imei", imei);
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", hash);
        request.addProperty("noteId", id);
        request.addProperty("note", note);
        request.addProperty("isPrivate", String.valueOf(isPrivate));
        new Soap(this, request, "UpdateSectionNote", null).execute();
    }

    /**
     * Asks again for the full note list of the section in sectionID.
     */
    @Override
    public void noteResponse() {
        String imei = Utils.getUniquePsuedoID(getBaseContext());
        Date date = new Date();
        String hash = "";
        try {
            hash = Utils.getHash(imei, Utils.getDateTime(date, 2), sectionID, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SoapObject request = new SoapObject("", "GetNotesForSection");
        request.addProperty("imei", imei);
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", hash);
        request.addProperty("sectionId", sectionID);
        new Soap(this, request, "GetNotesForSection", null).execute();
    }

    /**
     * Swaps in a new adapter with the returned notes. The notes held in appointment are not
     * changed, so choosing the section again in the spinner shows the notes loaded with the
     * Appointment.
     */
    @Override
    public void getNotesResponse(ArrayList<SectionNotesObject> notesList) {
        list_notes.setAdapter(new TaskMeetingNotesAdapter(this, notesList));
    }

    /**
     * Required by the implemented interfaces; this screen takes no action on these replies.
     */
    @Override
    public void repositoryDirectoryResponse(ArrayList<NetworkItem> networkItems) {

    }

    @Override
    public void updateWisdomDocumentResponse(ListingItem listingItem) {

    }

    /**
     * Keeps the reply for showDifferentVersionDialog, which reads the field rather than a
     * parameter.
     */
    @Override
    public void getAnnotationResponse(ArrayList<AnnotationObject> annotationList) {
        this.annotationList = annotationList;
        showDifferentVersionDialog();
    }

    private void showDifferentVersionDialog() {

        // the latest annotation belongs to the currently selected document only
        annotation = null;
        // The last entry is taken as the latest annotation; a null or empty list leaves annotation
        // null and opens the original directly.
        if (annotationList != null && annotationList.size() > 0) {
            annotation = annotationList.get(annotationList.size() - 1);
        }

        if (annotation != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.msg_notification));
            // The message is filled with the annotation's last update date in format 2 and its
            // author's user name.
            builder.setMessage(String.format(getResources().getString(R.string.msg_multiple_versions),
                    Utils.getFormatDate(annotation.LastUpdate, 2), annotation.UserName));
            builder.setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.setPositiveButton(getString(R.string.lbl_view_original), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Original: the tapped document's own ID; the flag is set right after the
                    // listing request is started.
                    getItemListing(documentItem.Repository, documentItem.DocumentID);
                    latestAnnotatedVersion = false;
                }
            });
            builder.setNegativeButton(getString(R.string.lbl_view_latest), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Latest: the annotation's DocumentID, looked up in the tapped document's
                    // repository.
                    getItemListing(documentItem.Repository, annotation.DocumentID);
                    latestAnnotatedVersion = true;
                }
            });
            builder.show();
        } else {
            // No annotations, so the flag is cleared before the original is fetched.
            latestAnnotatedVersion = false;
            getItemListing(documentItem.Repository, documentItem.DocumentID);
        }
    }

    @Override
    public void folderNotFound() {
        showDialog(getString(R.string.cannot_find_folder), getString(R.string.cannot_find_folder_message));
    }


    /**
     * Add-or-edit dialog for one section note: a null item means add, otherwise the note's fields
     * are shown, and Save calls back into the hosting MeetingSectionsActivity.
     */
    public static class DialogNote extends DialogFragment {

        private SectionNotesObject item;
        private TextView txt_notes;
        private CheckBox chk_private;

        public static DialogNote newInstance(SectionNotesObject item) {
            DialogNote f = new DialogNote();
            // The item is held in arguments so it survives recreation of the fragment.
            Bundle args = new Bundle();
            args.putSerializable("item", item);
            f.setArguments(args);
            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // In add mode the stored null reads back as null, which selects the add branch in
            // onCreateView.
            item = (SectionNotesObject) getArguments().getSerializable("item");
            setStyle(STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.tasks_meetings_note_dialog, container, false);
            txt_notes = (TextView) v.findViewById(R.id.txt_notes);
            chk_private = (CheckBox) v.findViewById(R.id.chk_private);

            // Edit mode shows the note's own date, author, text and privacy flag.
            if (item != null) {
                ((TextView) v.findViewById(R.id.txt_heading)).setText(getResources().getString(R.string.lbl_update_note));
                String localTime = Utils.getFormatDate(item.DateAdded, 5);
                ((TextView) v.findViewById(R.id.txt_date)).setText(localTime);
                ((TextView) v.findViewById(R.id.txt_created_by)).setText(item.UserName);
                // Private and CanEdit are text flags compared with the exact lower-case strings
                // true and false.
                chk_private.setChecked(item.Private.equals("true"));
                // Only the literal false locks the text and checkbox; any other value leaves them
                // editable.
                if (item.CanEdit.equals("false")) {
                    chk_private.setEnabled(false);
                    txt_notes.setEnabled(false);
                }
                txt_notes.setText(item.Note);
            } else {
                ((TextView) v.findViewById(R.id.txt_heading)).setText(getResources().getString(R.string.lbl_add_new_note));
                ((TextView) v.findViewById(R.id.txt_date)).setText(Shared.standardDateTime.print(new DateTime()));
                ((TextView) v.findViewById(R.id.txt_created_by)).setText(PrefsHelper.getUsername());
                // New notes start as private, with the current time and the signed-in user as
                // author.
                chk_private.setChecked(true);
            }

            v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            v.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only a zero-length note is refused; the toast shows and the dialog stays
                    // open. Text of only spaces passes.
                    if (txt_notes.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.lbl_invalid_notes), Toast.LENGTH_SHORT).show();
                    } else {
                        // The cast assumes the host is MeetingSectionsActivity; any other host
                        // throws ClassCastException here.
                        if (item == null) {
                            ((MeetingSectionsActivity) getActivity()).insertNote(txt_notes.getText().toString(), chk_private.isChecked());
                        } else {
                            ((MeetingSectionsActivity) getActivity()).updateNote(item.ID, txt_notes.getText().toString(), chk_private.isChecked());
                        }
                        // The dialog closes as soon as the request has been handed off, before any
                        // reply.
                        dismiss();
                    }
                }
            });

            return v;
        }
    }

}
