/*
 * Shows one stored document by picking a video, audio, image or PDF viewer fragment from its
 * original file type, and offers email, local-save and details actions from an overflow popup.
 * onCreate loads the document from the default Realm by the Id extra, asks the presenters for
 * details, history, metadata and (when the entity is found) content types, works out whether a
 * local copy exists, and stamps the last-viewed date. A local copy is a second record whose Id is
 * the original Id with LOCAL_COPY_ID_PREFIX in front. saveLocally creates, refreshes or deletes
 * that copy depending on hasSavedCopy, fromOffline and updated, and onDestroy gives up the file of
 * a document that was not kept.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.ContentTypesPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.DocumentsPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.HistoryPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.MetadataPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.ContentTypesMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.DocumentsMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.HistoryMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.MetadataMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.PdfFragment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.document_details.DocumentDetailsDialogFragment;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.AudioFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.ImageFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.VideoFragment;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class EdrmViewerActivity extends BaseActivity implements MetadataMvpView, HistoryMvpView, ContentTypesMvpView, DocumentsMvpView {
    public static final String ARG_COMING_FROM_OFFLINE = "argcomingfromoffline";
    /**
     * Prepended to a document Id to form the Id of its local copy, so Id "42" has the copy
     * "LOCALCOPY-42".
     */
    public static final String LOCAL_COPY_ID_PREFIX = "LOCALCOPY-";
    private EDRMDocument edrmDocument;
    private File file;
    private MetadataPresenter metadataPresenter;
    private HistoryPresenter historyPresenter;
    private ContentTypesPresenter contentTypesPresenter;
    private DocumentsPresenter documentsPresenter;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.textview)
    UICustomTextView textView;
    /**
     * True when a local copy of this document is known to exist; it drives the popup label and the
     * saveLocally branch.
     */
    private Boolean hasSavedCopy = false;
    private Boolean fromOffline = false;
    /**
     * Set once this session has saved or refreshed the local copy, so a further save only reports
     * the copy as up to date.
     */
    private Boolean updated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edrm_viewer);
        // The intent must carry the Id of a document already stored in Realm, since the document
        // is read directly in the steps below.
        String documentId = getIntent().getExtras().getString("edrmDocumentId");
        edrmDocument = Realm.getDefaultInstance().where(EDRMDocument.class).equalTo("Id",documentId).findFirst();

        metadataPresenter = new MetadataPresenter(this);
        historyPresenter = new HistoryPresenter(this);
        contentTypesPresenter = new ContentTypesPresenter(this);
        documentsPresenter = new DocumentsPresenter(this);
        documentsPresenter.getDocumentDetails(edrmDocument,false);
        EDRMEntity entity = Realm.getDefaultInstance().where(EDRMEntity.class).equalTo("id",edrmDocument.getEntityId()).findFirst();
        // Content types are requested only when the document's entity is stored locally; with no
        // entity, that request is skipped.
        if(entity != null) {
            EntityType entityType = Realm.getDefaultInstance().where(EntityType.class).equalTo("entityTypeId",entity.getEntityTypeId()).findFirst();
            contentTypesPresenter.getContentTypesForEntity(entityType,false);
        }

        historyPresenter.getDocumentHistory(edrmDocument,false);
        metadataPresenter.getDocumentMetadata(edrmDocument,false);

        // When the viewer was opened on a local copy itself, the copy's own flag decides;
        // otherwise a copy is looked up under the prefixed Id.
        if(documentId.contains(LOCAL_COPY_ID_PREFIX)) {
            hasSavedCopy = edrmDocument.getSaveLocally();
        } else {
            EDRMDocument localDocument  = Realm.getDefaultInstance().where(EDRMDocument.class).equalTo("Id",LOCAL_COPY_ID_PREFIX + edrmDocument.getId()).findFirst();
            hasSavedCopy = localDocument != null;
        }

        fromOffline = getIntent().getBooleanExtra(ARG_COMING_FROM_OFFLINE, false);

        file = new File(edrmDocument.getImagePath());
        if (file.exists()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The viewer fragments receive the intent extras, so the viewer type and media path
            // are added to the intent before the extras are passed on.
            getIntent().putExtra("viewerType", 1);
            getIntent().putExtra("mediaPath", edrmDocument.getImagePath());

            // The extension is the text after the last dot, lower-cased, so "Report.MP4" gives
            // "mp4"; with no dot, lastIndexOf gives -1 and the whole name is used.
            String ext = edrmDocument.getOriginalFileType().substring(edrmDocument.getOriginalFileType().lastIndexOf('.') + 1).toLowerCase();
            if (Arrays.asList(Shared.SUPPORTED_VIDEO_FORMATS).contains(ext)) {
                VideoFragment videoFragment = VideoFragment.newInstance(getIntent().getExtras());
                ft.add(container.getId(), videoFragment, "videoFragment");
            } else if (Arrays.asList(Shared.SUPPORTED_AUDIO_FORMATS).contains(ext)) {
                AudioFragment audioFragment = AudioFragment.newInstance(getIntent().getExtras());
                ft.add(container.getId(), audioFragment, "audioFragment");
            } else if (Arrays.asList(Shared.SUPPORTED_IMAGE_FORMATS).contains(ext)) {
                ImageFragment imageFragment = ImageFragment.newInstance(getIntent().getExtras());
                ft.add(container.getId(), imageFragment, "imageFragment");
            } else {
                PdfFragment pdfFragment = PdfFragment.newInstance(getIntent().getExtras());
                ft.add(container.getId(), pdfFragment, "pdfFragment");
            }
            // After a rotation the restored fragment is already in the container, so the new
            // transaction is not committed and no second viewer is stacked on top.
            if (fm.findFragmentById(container.getId()) == null) ft.commit();
        }

        if (actionBar != null) {
            actionBar.setTitle(edrmDocument.getDocumentTitle());
        }

        // The last-viewed date is written as day/month/year with a 24-hour time, on every creation
        // of the screen, including recreation after rotation.
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
                edrmDocument.setLastViewedDate(currentDate);
                bgRealm.copyToRealmOrUpdate(edrmDocument);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A document neither saved locally nor opened from the offline list gives up its file. The
        // file is only marked for deletion when the VM exits, and the stored image path is
        // cleared. A viewer recreated after a rotation still needs both, so they are kept then.
        if (!fromOffline && !edrmDocument.getSaveLocally() && !isChangingConfigurations()) {
            file.deleteOnExit();
            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    edrmDocument.setImagePath(null);
                    bgRealm.copyToRealmOrUpdate(edrmDocument);
                }
            });
        }
    }

    @Override
    public void setupToolbar() {
        // Enables the up arrow once the base toolbar is set up, only when an action bar exists.
        super.setupToolbar();

        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The item gets the id action_more and is always shown as an action, which gives
        // showMorePopup a visible view to anchor on.
        MenuItem more = menu.add(0, R.id.action_more, 1, "More");
        more.setIcon(R.drawable.ic_more_vert_black_24dp);
        more.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_more) {
            showMorePopup();
        }
        // The base class still sees every item, including the More item after the popup is shown.
        return super.onOptionsItemSelected(item);
    }

    private void showMorePopup() {
        String saveText;
        // Labels: "save locally" when no copy exists; otherwise "remove from device" when opened
        // from the offline list, or "update local copy".
        if(!edrmDocument.getSaveLocally() && !hasSavedCopy) {
            saveText = getString(R.string.save_locally);
        } else {
            if(fromOffline){
                saveText = getString(R.string.remove_from_device);
            } else {
                saveText = getString(R.string.update_local_copy);
            }
        }
        // The order here must match the positions handled in the click listener below: 0 email, 1
        // save, 2 details.
        final String[] contentArray = new String[]{getString(R.string.email), saveText, getString(R.string.show_document_details)};
        View anchor = findViewById(R.id.action_more);
        final ListPopupWindow popup = new ListPopupWindow(this);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, contentArray);
        popup.setAnchorView(anchor);
        popup.setBackgroundDrawable(Shared.getBorderedDrawable(this));
        popup.setAdapter(adapter);
        // The popup width is measured from the adapter so the longest label fits.
        popup.setContentWidth(Shared.measureContentWidth(this, adapter));

        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        emailDocument();
                        break;
                    case 1:
                        saveLocally();
                        break;
                    case 2:
                        showDocumentDetails();
                        break;
                }

                popup.dismiss();
            }
        });
        popup.show();
    }

    public void emailDocument() {
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under one of its configured paths, or getUriForFile throws.
        Uri attachment = FileProvider.getUriForFile(this, "uk.co.pelteza.mobile.documobile.castleton.provider", file);

        String att = file.getName();
        // The subject is the file name without its last extension, e.g. "report.final.pdf" gives
        // "report.final"; index > 0 keeps a name such as ".notes" whole.
        int index = att.lastIndexOf(".");
        if (index > 0) {
            att = att.substring(0, index);
        }

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("vnd.android.cursor.dir/email");
        // Lets the app chosen from the chooser read the content URI without holding storage
        // permission.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_STREAM, attachment);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, att);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check this document.");
        startActivityForResult(Intent.createChooser(sendIntent, "Send email"), 200);
    }

    private void showDocumentDetails() {
        FragmentManager fm = getSupportFragmentManager();
        // Only the Id is passed; the dialog fragment looks the document up itself.
        DocumentDetailsDialogFragment documentDetailsDialogFragment = DocumentDetailsDialogFragment.newInstance(this.edrmDocument.getId());
        documentDetailsDialogFragment.show(fm, "documentDetails");
    }

    private void saveLocally() {
        // First save: copyFromRealm gives a detached object, so changing its Id, saved date and
        // flag leaves the original record untouched and stores a new record under the prefixed Id.
        if(!this.edrmDocument.getSaveLocally() && !hasSavedCopy) {
            EDRMDocument localDocument  = Realm.getDefaultInstance().copyFromRealm(this.edrmDocument);
            String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
            localDocument.setSavedDate(currentDate);
            localDocument.setSaveLocally(true);
            localDocument.setId(LOCAL_COPY_ID_PREFIX + this.edrmDocument.getId());
            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.copyToRealmOrUpdate(localDocument);
                    // From here the screen works on the detached copy, whose save flag is true, so
                    // onDestroy keeps the file and a later popup offers "update local copy".
                    edrmDocument = localDocument;
                    updated = true;
                    Toast.makeText(EdrmViewerActivity.this,"Document "+ edrmDocument.getDocumentTitle()+" added",Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // Opened from the offline list, the action removes the record and its file and closes
            // the screen. onDestroy tests fromOffline first, so it never reads the deleted object.
            if(fromOffline) {
                Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        edrmDocument.deleteFromRealm();
                        file.delete();
                        finish();
                    }
                });
            } else if((edrmDocument.getId().contains(LOCAL_COPY_ID_PREFIX) && hasSavedCopy) || updated) {
                Toast.makeText(this, edrmDocument.getDocumentTitle()+" already up to date",Toast.LENGTH_LONG).show();
            } else {
                Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        // Looks up the copy under the prefixed Id found in onCreate, copies the
                        // current document's fields into it with updateDocument, and writes it
                        // back.
                        EDRMDocument localDocument = Realm.getDefaultInstance().where(EDRMDocument.class).equalTo("Id", LOCAL_COPY_ID_PREFIX + edrmDocument.getId()).findFirst();
                        localDocument.updateDocument(edrmDocument);
                        bgRealm.copyToRealmOrUpdate(localDocument);
                        Toast.makeText(EdrmViewerActivity.this,"Document "+ edrmDocument.getDocumentTitle()+" updated",Toast.LENGTH_LONG).show();
                        updated = true;
                    }
                });
            }
        }
    }

    /**
     * The presenter callbacks below are not acted on in this screen; results of the requests
     * started in onCreate are not displayed here.
     */
    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showDocumentsSuccess(List<EDRMDocument> documentList) {

    }

    @Override
    public void showDocumentSuccess(EDRMDocument document) {

    }

    @Override
    public void showSearchDocumentsSuccess(List<EDRMSearchResponse> documentList) {

    }

    @Override
    public void showContentTypesSuccess(List<EDRMContentType> contentTypes) {

    }

    @Override
    public void documentContentReceived(EDRMDocument document) {

    }

    @Override
    public void documentUpdated(EDRMDocument document) {

    }

    /**
     * Shows the document file as plain text in the text view instead of the viewer container.
     */
    public void displayOutput() {
        File file = new File(this.edrmDocument.getImagePath());
        StringBuilder text = new StringBuilder();

        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;

            // A newline is added after every line read, so the shown text always ends with one.
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        }
        catch (IOException e) {
            // On a read error the toast is shown and whatever text was read before the failure,
            // possibly none, is still displayed.
            Toast.makeText(getApplicationContext(), "Error reading file!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        textView.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        textView.setText(text);
    }
}
