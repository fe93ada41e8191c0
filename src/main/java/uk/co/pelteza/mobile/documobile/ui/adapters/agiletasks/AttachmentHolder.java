/*
 * Shows one job attachment in a detail list row, with its name, date added, file name and a
 * thumbnail, and opens it when tapped. setData takes the file name and the lower-case extension
 * from the attachment's path. PDFs get a fixed thumbnail and are fetched through
 * Shared.downloadFromUrl on tap. Local images are loaded from disk by Glide, and other files are
 * fetched with the thumbnail view passed along. Tapping an image opens FullScreenViewerActivity
 * through previewPictureField, using the local path or a copy under the app's MaintainTemp folder.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.FullScreenViewerActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * View Holder to hold the view of the Attachment in the details
 */

public class AttachmentHolder extends RecyclerView.ViewHolder
{
    private final UICustomTextView tvTitle, tv_date,tvFileName,tvSep;
    private final ImageView ivImage;
     int textColor;
    Context con;


    /**
     * Instantiates a new view holder.
     *
     * @param itemView  the item view
     */
    public AttachmentHolder(View itemView) {
        super(itemView);
        int brandForegroundColor = Shared.returnBrandForegroundColor(itemView.getContext());
        this.con = itemView.getContext();
        this.tvTitle =  (UICustomTextView) itemView.findViewById(R.id.tv_name);
        this.tvTitle.setTextColor(brandForegroundColor);
        this.tvFileName =  (UICustomTextView) itemView.findViewById(R.id.tv_file_name);
        tvFileName.setTextColor(brandForegroundColor);
        this.tv_date =  (UICustomTextView) itemView.findViewById(R.id.tv_date);
        this.tvSep = (UICustomTextView) itemView.findViewById(R.id.tv_sep);
        this.ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
        tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));
    }


    /**
     * Sets the data.
     *
     * @param data the data
     */
    public void setData(final JobAttachmentModel data) {
        tvTitle.setText(data.realmGet$name());
        tv_date.setText(data.realmGet$date_added());
        // Both names come from the path: for "a/b/Report.PDF", fname is "Report.PDF" and the
        // extension is "pdf". With no '/', the whole path is the file name. With no '.',
        // lastIndexOf gives -1, so the whole path, lowercased, is taken as the extension and the
        // PDF branch is skipped.
        final String fname = data.realmGet$path().substring(data.realmGet$path().lastIndexOf('/') + 1);
        final String fileExtension = data.realmGet$path().substring(data.realmGet$path().lastIndexOf('.')+1).toLowerCase();
        tvFileName.setText(fname);

        if(fileExtension.equals("pdf")){
            Glide.with(con).load(Integer.valueOf(R.drawable.pdf_thumb)).into(ivImage);
            tvFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Shared.downloadFromUrl(true,v.getContext(),data.realmGet$path() + JobConstants.USER_LOGIN_QUERY_PARAMS,fname,null);
                }
            });
        }else {
            // The file-name listener is cleared for non-PDF rows, so a listener set when this
            // holder last showed a PDF does not carry over.
            tvFileName.setOnClickListener(null);
            // source() must be non-null, since equals is called on it. Only the exact value
            // "local" is loaded as a file on the device.
            boolean isLocalImage = data.realmGet$source().equals("local");
            if (isLocalImage) {
                Glide.with(con).load(new File(data.realmGet$path())).into(ivImage);
            } else {
                Shared.downloadFromUrl(false, tvTitle.getContext(), data.realmGet$path() + JobConstants.USER_LOGIN_QUERY_PARAMS, fname, ivImage);
            }
        }

        // This listener is replaced on each bind and reads the fileExtension, fname and data
        // captured from this call.
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fileExtension.equals("pdf")){
                    Shared.downloadFromUrl(true,v.getContext(),data.realmGet$path() + JobConstants.USER_LOGIN_QUERY_PARAMS,fname,null);
                }else {
                    boolean isLocalImage = data.realmGet$source().equals("local");
                    if (isLocalImage) {
                        previewPictureField(con, data.realmGet$path(), fname);
                    } else {
                        // A remote image is previewed only once a copy exists at
                        // filesDir/MaintainTemp/fname; until then a wait dialog is shown instead.
                        if (new File(con.getFilesDir(), "/MaintainTemp/" + fname).exists()) {
                            previewPictureField(con, con.getFilesDir() + "/MaintainTemp/" + fname, fname);
                        } else {
                            Shared.setDialogButtonPadding(Shared.getSimpleDialog(con, "Image is being downloaded. Please wait...", "Downloading!").show());
                        }
                    }
                }
                }
        });

    }

    /**
     * Any exception while building the intent or starting the activity is caught and only printed,
     * so a failed preview leaves the current screen in place.
     */
    public static void previewPictureField(Context con, String imagePath, String fname) {
        try {
            Bundle bundle = new Bundle();
            // 114: image viewer type of FullScreenViewerActivity
            bundle.putInt("viewerType", 114);
            bundle.putString("Picture", imagePath);
            bundle.putString("title", fname);
            Intent mxServiceIntent = new Intent(con, FullScreenViewerActivity.class);
            mxServiceIntent.putExtras(bundle);
            con.startActivity(mxServiceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
