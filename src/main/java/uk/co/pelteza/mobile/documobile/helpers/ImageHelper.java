/*
 * Handles the images attached to one form field. updateScreenWithImageContent makes sure the field
 * has a size, asking the user in a single-choice dialog when it is empty. compressAsyncTask then
 * compresses, reorients and timestamps each selected file in the background, rebuilds the path
 * list from the field's AnswerFile names, and asks the ImageClickListener to reload the widget.
 * renderImageView draws one thumbnail with a "+n" overlay for the remaining images and a delete
 * icon, and its clicks go back through the same listener. The path list from the constructor is
 * changed in place, so the caller's list holds the rebuilt paths.
 */
package uk.co.pelteza.mobile.documobile.helpers;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.utils.ImageCompression;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

public class ImageHelper {

    /**
     * Stays -1 unless the row constructor is used. A value of 0 or more makes thumbnail clicks
     * report the grandparent's String tag instead of the clicked view.
     */
    int rowNo = -1;
    Context context;
    public ArrayList<String> selectedImagesRealPaths;
    /**
     * When false, bitmaps are decoded with inSampleSize 2.
     */
    boolean isFromLib;
    /**
     * Set as the delete icon's tag, so the listener can read it from the clicked view.
     */
    int functionType;
    int fieldId;
    /**
     * Thumbnail width in pixels, taken once at construction from Shared.getMediaSize.
     */
    int mediaSize;
    ImageClickListener imageClickListener;


    public ImageHelper(Context context, int fieldId, ArrayList<String> selectedImagesRealPaths, ImageClickListener imageClickListener, int functionType, boolean isFromLib) {
        this.context = context;
        this.selectedImagesRealPaths = selectedImagesRealPaths;
        this.isFromLib = isFromLib;
        this.functionType = functionType;
        this.fieldId = fieldId;
        this.imageClickListener = imageClickListener;
        mediaSize = Shared.getMediaSize(context);

    }

    /**
     * Matches the other constructor but also sets rowNo. A non-negative rowNo switches thumbnail
     * clicks to the tag-based callback.
     */
    public ImageHelper(Context context, int fieldId, ArrayList<String> selectedImagesRealPaths, ImageClickListener imageClickListener, int functionType, boolean isFromLib, int rowNo) {
        this.context = context;
        this.selectedImagesRealPaths = selectedImagesRealPaths;
        this.isFromLib = isFromLib;
        this.functionType = functionType;
        this.fieldId = fieldId;
        this.imageClickListener = imageClickListener;
        mediaSize = Shared.getMediaSize(context);

        this.rowNo = rowNo;

    }


    /**
     * field.size picks the compression level. The dialog choice is stored on the field, so later
     * calls with the same field skip the dialog.
     */
    public void updateScreenWithImageContent(FormFields field, String localMediaPath, LinearLayout ll_widget) {

        // Colours for the dialog's radio buttons: the brand colour when unchecked and the brand
        // foreground colour when checked.
        ColorStateList iconColorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked}, // unchecked
                        new int[]{android.R.attr.state_checked} // checked
                },
                new int[]{
                        Shared.returnBrandColor(context),
                        Shared.returnBrandForegroundColor(context)
                }
        );

        if (!TextUtils.isEmpty(field.size)) {
            compressAsyncTask(field, selectedImagesRealPaths, localMediaPath, ll_widget);
        } else {
            new MaterialDialog.Builder(context)
                    .title(R.string.lbl_please_select)
                    .items(R.array.image_size_array)
                    .icon(Shared.setTintToForegroundColour(context, ContextCompat.getDrawable(context, R.drawable.ic_info_outline_black_24dp)))
                    .backgroundColor(Shared.returnBrandBackgroundColor(context))
                    .titleColor(Shared.returnBrandColor(context))
                    .contentColor(Shared.returnBrandForegroundColor(context))
                    .widgetColor(Shared.returnBrandForegroundColor(context))
                    .choiceWidgetColor(iconColorStateList)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence resize) {
                            // The displayed item text, lowercased, is what compressImage later
                            // receives as the size.
                            field.size = resize.toString().toLowerCase();
                            compressAsyncTask(field, selectedImagesRealPaths, localMediaPath, ll_widget);
                            return true;
                        }
                    })
                    .show();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void compressAsyncTask(FormFields field, ArrayList<String> selectedImagesRealPaths, String localMediaPath, LinearLayout ll_widget) {
        // The dialog is shown and dismissed on the main thread in onPreExecute and onPostExecute.
        // The file work runs off it in doInBackground.
        new AsyncTask<Void, Void, Void>() {

            private UICustomProgressDialog resizeDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                resizeDialog = new UICustomProgressDialog(context);
                resizeDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                resizeDialog.setMessage(context.getResources().getString(R.string.lbl_resizing_image));
                // Not cancelable, so the user cannot close it before onPostExecute dismisses it.
                resizeDialog.setCancelable(false);
                resizeDialog.show();
            }

            @Override
            protected Void doInBackground(Void... params) {
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();

                if (!isFromLib) {
                    // Decodes at half width and height, so a 4000x3000 file gives a 2000x1500
                    // bitmap.
                    bmOptions.inSampleSize = 2;
                }
                for (String path : selectedImagesRealPaths) {
                    // Each file is compressed at field.size first and then decoded from the same
                    // path, so orientation and timestamp handling work on the compressed file.
                    new ImageCompression(context, new File(path)).compressImage(field.size);
                    Bitmap bmp = BitmapFactory.decodeFile(path, bmOptions);
                    bmp = Shared.fixOrientation(bmp, path, bmOptions);
                    Shared.addTimeStampToImage(bmp, path, new Date(), bmOptions);
                }

                // The list is rebuilt from the field's comma-separated AnswerFile and not from the
                // files just processed. For example, "a.jpg,b.jpg" with localMediaPath "/m/" gives
                // "/m/a.jpg" and "/m/b.jpg", because the parts are joined with no separator added.
                selectedImagesRealPaths.clear();
                String[] fileNames = field.AnswerFile.split(",");
                for (String fileName : fileNames) {
                    String updatedPath = localMediaPath + fileName;
                    selectedImagesRealPaths.add(updatedPath);
                }

                return null;
            }


            @Override
            protected void onPostExecute(Void result) {
                // Runs on the main thread once the list holds the rebuilt paths, so the listener
                // redraws from them. The progress dialog is dismissed afterwards.
                imageClickListener.loadImage(ll_widget, false);
                resizeDialog.dismiss();


            }
        }.execute(null, null, null);


    }

    /**
     * Does nothing when ll_widget is null. Otherwise each call appends another RelativeLayout to
     * ll_widget and does not replace earlier ones.
     */
    public void renderImageView(LinearLayout ll_widget) {
        LinearLayout triLayout = new LinearLayout(context);

        RelativeLayout mainRelLayout = new RelativeLayout(context);
        if (ll_widget != null) {


            LinearLayout.LayoutParams triLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            triLayout.setOrientation(LinearLayout.HORIZONTAL);
            triLayout.setLayoutParams(triLayoutParams);
            mainRelLayout.setLayoutParams(triLayoutParams);

            // At most one thumbnail is drawn. No paths draw none, and one or more paths draw only
            // the first.
            int imageCount = (selectedImagesRealPaths.size() > 1) ? 1 : selectedImagesRealPaths.size();

            // Number shown in the overlay. With 4 paths, one thumbnail is labelled "+3"; with 1
            // path the value is 0 and no overlay appears.
            int imagesToBeHidden = selectedImagesRealPaths.size() - 1;
            for (int i = 0; i < imageCount; i++) {
                ImageView thumb = new ImageView(context);
                //set image in image view
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Shared.loadImage(context, selectedImagesRealPaths.get(i), thumb);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mediaSize, ViewGroup.LayoutParams.MATCH_PARENT);


                // Converts 5 dp to pixels with the display density and truncates, so the margin is
                // 10 px at density 2.0 and 3 px at density 0.75.
                layoutParams.leftMargin = (int) (5 * context.getResources().getDisplayMetrics().density);
                thumb.setLayoutParams(layoutParams);


                // Only the last drawn thumbnail gets the overlay, and only when images remain. The
                // text reuses the thumbnail's layout params so it covers the same area.
                if (i == (imageCount - 1) && imagesToBeHidden > 0) {
                    RelativeLayout thumbLayout = new RelativeLayout(context);
                    thumbLayout.setLayoutParams(layoutParams);
                    TextView moreImagesText = new TextView(context);
                    moreImagesText.setText("+" + imagesToBeHidden);
                    moreImagesText.setGravity(Gravity.CENTER);
                    moreImagesText.setTextColor(Color.WHITE);
                    moreImagesText.setBackgroundColor(ContextCompat.getColor(context, R.color.black50Light));
                    // getDimension already returns pixels, so the size is applied as
                    // COMPLEX_UNIT_PX to avoid scaling it twice.
                    moreImagesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_tiny));
                    moreImagesText.setLayoutParams(layoutParams);
                    thumbLayout.addView(thumb);
                    thumbLayout.addView(moreImagesText);
                    triLayout.addView(thumbLayout);
                } else {
                    triLayout.addView(thumb);
                }
            }
            ImageView delImage = new ImageView(context);
            delImage.setTag(functionType);
            delImage.setImageResource(android.R.drawable.ic_delete);
            delImage.setScaleType(ImageView.ScaleType.CENTER);
            delImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageClickListener.onImageDeleteClick(view);
                }
            });
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pinned to the right edge of mainRelLayout. It draws over the thumbnails because it
            // is added after triLayout.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            delImage.setLayoutParams(params);
            triLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In row mode the clicked view is triLayout, its parent is mainRelLayout and
                    // its grandparent is ll_widget. The tag of ll_widget is cast to String and
                    // passed to onImageClick(String).
                    if (rowNo >= 0) {
                        ViewParent parent = v.getParent();
                        LinearLayout grandparent = (LinearLayout) parent.getParent();

                        imageClickListener.onImageClick((String) grandparent.getTag());
                    } else {
                        imageClickListener.onImageClick(v);
                    }
                }
            });

            mainRelLayout.addView(triLayout);
            mainRelLayout.addView(delImage);
            ll_widget.addView(mainRelLayout);


        }

    }
}
