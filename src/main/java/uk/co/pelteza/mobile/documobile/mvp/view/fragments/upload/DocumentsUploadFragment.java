/*
 * Shows the document upload queue in a list and lets the user open or delete a queued file. The
 * presenter is created in onCreateView and supplies the queue entries. The adapter is built from
 * the presenter's uploads in onActivityCreated, then reloaded from the presenter in onResume and
 * after each confirmed delete. A tap packs the queued file's details into a Bundle and starts a
 * viewer. If a converted PDF copy exists in the app's Temp folder, that viewer is the PDF one. A
 * long press asks for confirmation before deleting.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.upload;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload;
import uk.co.pelteza.mobile.documobile.mvp.presenter.DocumentUploadPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.adapters.UploadQueueAdapter;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.BaseFragment;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.MuPDFActivityUpload;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerUploadActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

/**
 * Fragment for the document upload queue
 */
public class DocumentsUploadFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null before that call.
     */
    @BindView(android.R.id.list)
    UICustomListView listView;

    /**
     * Created in onActivityCreated. The click handlers and onResume all use it, so they depend on
     * it having been built by then.
     */
    private UploadQueueAdapter mAdapter;

    /**
     * A new presenter is made in each onCreateView, with this fragment as its view. onDetach calls
     * detachView on it, so it must exist before the fragment detaches.
     */
    private DocumentUploadPresenter documentUploadPresenter;

    @Override
    public void onDetach() {
        super.onDetach();

        documentUploadPresenter.detachView();
    }

    public static DocumentsUploadFragment newInstance() {
        return new DocumentsUploadFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        documentUploadPresenter = new DocumentUploadPresenter(this);
        View rootView = inflater.inflate(R.layout.list_view, container, false);

        ButterKnife.bind(this, rootView);

        // Taps are handled by ItemClickListener; long presses are handled by the anonymous
        // listener below.
        listView.setOnItemClickListener(new ItemClickListener());

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {

                // Title, local path and id are read from the pressed entry and passed to the
                // dialog. Nothing is deleted until the user confirms.
                final Upload upload = mAdapter.getItem(position);
                String fileName = upload.getTitle();
                String filePath = upload.getLocalPath();
                long recordID = upload.getId();

                deleteConfirmation(recordID, filePath, fileName);

                // Returning true marks the long press as consumed, so the same gesture does not
                // also reach the tap listener.
                return true;
            }

        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The queue is reloaded every time the fragment resumes, so changes made while it was off
        // screen appear.
        mAdapter.updateData(documentUploadPresenter.getUploads());
    }

    /**
     * Shows a branded yes/no dialog titled with the file name. Only the positive button deletes;
     * "no" or dismissing the dialog leaves the queue untouched.
     */
    private void deleteConfirmation(final long id, final String localPath, final String fileName) {
        new MaterialDialog.Builder(getActivity())
                .icon(Shared.setTintToForegroundColour(getActivity(), ContextCompat.getDrawable(getActivity(), R.drawable.ic_info_outline_black_24dp)))
                .title(String.format(getResources().getString(R.string.lbl_delete_file), fileName))
                .content(getResources().getString(R.string.msg_delete_document))
                .positiveText(getResources().getString(R.string.yes))
                .positiveColor(Shared.returnBrandColor(getContext()))
                .negativeText(getResources().getString(R.string.no))
                .negativeColor(Shared.returnBrandColor(getContext()))
                .backgroundColor(Shared.returnBrandBackgroundColor(getActivity()))
                .titleColor(Shared.returnBrandColor(getActivity()))
                .contentColor(Shared.returnBrandForegroundColor(getActivity()))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The presenter deletes the entry by id and local path. The adapter is
                        // then reloaded from the presenter so the removed row disappears.
                        documentUploadPresenter.deleteFromUploadQueue(id, localPath);
                        mAdapter.updateData(documentUploadPresenter.getUploads());
                    }
                }).show();

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built here, after onCreateView has created the presenter, with the
        // presenter's current uploads as its first data.
        mAdapter = new UploadQueueAdapter(getActivity(), documentUploadPresenter.getUploads());

        listView.setAdapter(mAdapter);
    }

    /**
     * Turns the tapped queue entry into a Bundle of extras and starts either ViewerUploadActivity
     * or, when a converted PDF exists, MuPDFActivityUpload.
     */
    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            Upload upload = mAdapter.getItem(position);
            // The upload's id is kept as folderID. A value of 0 selects the functionType 3 branch
            // below.
            int folderID = upload.getId();
            String fullPath = upload.getLocalPath();// to get the name at the end
            String savePath = upload.getRepository();
            String repositoryName = upload.getRepositoryName();
            String listingPath = upload.getPath();
            String title = upload.getTitle();
            String imageSize = upload.getImageSize();

            // Derives the converted copy's name. For example, "/x/scan.jpg" becomes "scan.jpg",
            // ext is "jpg", and the name becomes "scan.pdf", so filesDir/Temp/CONV_scan.pdf is
            // checked. If the name has no dot, ext is the whole name and the replace finds
            // nothing, so the name stays unchanged.
            fullPath = fullPath.substring(fullPath.lastIndexOf('/') + 1);
            String ext = fullPath.substring(fullPath.lastIndexOf('.') + 1);
            fullPath = fullPath.replace("." + ext, ".pdf");// to check if exists as a pdf file
            File convertedFile = new File(getActivity().getFilesDir() + "/Temp/CONV_" + fullPath);


            Bundle bundle = new Bundle();
            Intent intent = new Intent(getActivity(), ViewerUploadActivity.class);

            // When the converted file exists, the intent is replaced with a MuPDFActivityUpload
            // view intent and convertedPath is added. Otherwise the intent stays on
            // ViewerUploadActivity.
            if (convertedFile.exists()) {
                bundle.putString("convertedPath", convertedFile.getAbsolutePath());
                intent = new Intent(getActivity(), MuPDFActivityUpload.class);
                intent.setAction(Intent.ACTION_VIEW);
            }
            // An id of 0 adds functionType 3. Any other id adds showMediaOptionDialog, which is
            // false only when the listing path contains "Database\".
            if (folderID == 0) {
                bundle.putInt("functionType", 3);
            } else {
                bundle.putBoolean("showMediaOptionDialog", !listingPath.contains("Database\\"));
            }
            bundle.putString("Path", savePath);

            bundle.putString("ImageSize", imageSize);
            bundle.putString("Title", title);

            bundle.putString("Name", repositoryName);
            bundle.putInt("folderID", folderID);
            // File.length returns 0 when the file is missing.
            bundle.putLong("mediaSize", new File(upload.getLocalPath()).length());
            // fullPath was cut down to a bare name above, so it is reset to the full local path.
            // mediaFormat is then the text after the last dot, and filename is the text after the
            // last slash.
            fullPath = upload.getLocalPath();
            bundle.putString("mediaFormat", fullPath.substring(fullPath.lastIndexOf('.') + 1));
            bundle.putString("mediaPath", fullPath);
            bundle.putString("filename", fullPath.substring(fullPath.lastIndexOf('/') + 1));
            bundle.putString("listingPath", listingPath);
            // uploadQueue and uploadID tell the started viewer that it was opened from this queue
            // entry.
            bundle.putBoolean("uploadQueue", true);
            bundle.putLong("uploadID", upload.getId());

            intent.putExtras(bundle);
            startActivity(intent);


        }
    }
}
