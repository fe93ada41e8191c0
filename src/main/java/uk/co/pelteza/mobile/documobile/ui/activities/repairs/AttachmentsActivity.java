/*
 * Displays and edits a list of attachment file paths passed in under the "ARRAY" extra, and
 * returns the edited list under "ATTACHMENTS" when Back is pressed. The user can open a row in a
 * viewer, remove it with a long press, or add media by picking or capturing it in another app. arr
 * is the working list. putArrayIntoValues copies it into values, which the adapter reads, and
 * rebuilds the adapter and the count label, so it has to run after every change to arr. Each media
 * launch uses its own request code, which onActivityResult maps back to a path that it appends to
 * arr.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.repairs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class AttachmentsActivity extends BaseActivity {

    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    /**
     * Request codes for startActivityForResult; each is distinct so onActivityResult can tell
     * which app has returned.
     */
    private static final int SELECT_PHOTO = 101;
    private static final int SELECT_VIDEO = 102;
    private static final int SELECT_AUDIO = 103;
    private static final int CAPTURE_PHOTO = 104;
    private static final int RECORD_VIDEO = 105;
    private static final int RECORD_AUDIO = 106;
    UICustomTextView txt_attachments;
    private UICustomListView lstAttachments;
    /**
     * Array copy of arr in the same order, so a list position is also an index into arr; the
     * adapter is built over this array, so a new adapter is needed whenever it is reassigned.
     */
    private String[] values = {};
    private ArrayList<String> arr = new ArrayList<>();
    private MySimpleArrayAdapter adapter;
    /**
     * Target file for the camera, set just before launching it and read back in onActivityResult;
     * it is also saved in the instance state so it survives recreation.
     */
    private Uri mPhotoUri;
    /**
     * Duration limits read from preferences; an empty string means no limit is sent, and any other
     * value must parse as an integer.
     */
    private String maxVideoLength;
    private String maxAudioLength;
    private Context context;

    /**
     * Formats a byte count using the largest unit whose power fits, found through logarithms. With
     * si true, 1500 gives exp 1, prefix "k" and "1.5 kB"; with si false, 2048 gives "2.0 KiB";
     * values below the unit come back unscaled, e.g. "999 B". String.format uses the default
     * locale, so the decimal separator can vary.
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.attachments);

        context = this;
        maxVideoLength = PrefsHelper.getMaxVideoLength();
        maxAudioLength = PrefsHelper.getMaxAudioLength();

        final UICustomButton btnAdd = findViewById(R.id.btn_add);
        lstAttachments = findViewById(R.id.list_attachments);
        txt_attachments = findViewById(R.id.txt_attachments);

        // The launching intent must carry extras with a string list under "ARRAY"; arr is replaced
        // by that list.
        Bundle extras = getIntent().getExtras();
        arr = extras.getStringArrayList("ARRAY");

        // Runs after the views are looked up because it sets the adapter and the count text.
        putArrayIntoValues();

        /*Opens the tapped attachment in a viewer*/
        lstAttachments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);

                String filename = values[position];
                String ext = filename.substring(filename.lastIndexOf('.') + 1);
                String type;

                switch (ext) {
                    case "3gp":
                    case "mp4":
                    case "mov":
                    case "mpg":
                    case "3gpp":
                        type = "video/*";
                        break;
                    case "jpg":
                    case "png":
                    case "bmp":
                        type = "image/*";
                        break;
                    case "wav":
                    case "mp3":
                    case "m4a":
                        type = "audio/*";
                        break;
                    default:
                        type = "application/*";
                }

                // The path is wrapped in a content URI from FileProvider under the given
                // authority, and the read-grant flag lets the receiving viewer open it.
                intent.setDataAndType(FileProvider.getUriForFile(context, "uk.co.pelteza.mobile.documobile.castleton.provider", new File(values[position])), type);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            }
        });

        /*Removes the attachment on long press*/
        lstAttachments.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView parent, View view,
                                           int position, long id) {
                // Removes by position from arr directly, which holds because values mirrors arr
                // index for index; the long press returns true so it is consumed and not also
                // handled as a tap.
                arr.remove(position);
                putArrayIntoValues();
                adapter = new MySimpleArrayAdapter(getBaseContext());
                lstAttachments.setAdapter(adapter);
                txt_attachments.setText(arr.size() + " Attachments");
                return true;
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Dialog options
                new MaterialDialog.Builder(AttachmentsActivity.this)
                        .title(R.string.lbl_media_options)
                        .items(R.array.media_array)
                        .negativeColor(Shared.returnBrandColor(context))
                        .positiveColor(Shared.returnBrandColor(context))
                        .backgroundColor(Shared.returnBrandBackgroundColor(AttachmentsActivity.this))
                        .titleColor(Shared.returnBrandColor(AttachmentsActivity.this))
                        .contentColor(Shared.returnBrandForegroundColor(AttachmentsActivity.this))
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                Intent intent;
                                // which is the index into R.array.media_array, so these cases
                                // depend on that array's order: pick image, pick video, get audio,
                                // take photo, record video, record sound. Each branch sets the
                                // media-intent preference flag before handing off to another app.
                                switch (which) {
                                    case 0:
                                        PrefsHelper.setMediaIntent(true);
                                        intent = new Intent(Intent.ACTION_PICK);
                                        intent.setType("image/*");
                                        startActivityForResult(intent, SELECT_PHOTO);
                                        break;

                                    case 1:
                                        PrefsHelper.setMediaIntent(true);
                                        intent = new Intent(Intent.ACTION_PICK);
                                        intent.setType("video/*");
                                        startActivityForResult(intent, SELECT_VIDEO);
                                        break;

                                    case 2:
                                        PrefsHelper.setMediaIntent(true);
                                        intent = new Intent();
                                        intent.setType("audio/*");
                                        // Audio uses ACTION_GET_CONTENT rather than ACTION_PICK.
                                        intent.setAction(Intent.ACTION_GET_CONTENT);
                                        startActivityForResult(intent, SELECT_AUDIO);
                                        break;

                                    case 3:
                                        PrefsHelper.setMediaIntent(true);
                                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        // The camera writes the full image to EXTRA_OUTPUT, so the
                                        // result is taken from mPhotoUri instead of the returned
                                        // intent.
                                        mPhotoUri = Shared.getOutputMediaFileUri(context, MEDIA_TYPE_IMAGE);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
                                        startActivityForResult(intent, CAPTURE_PHOTO);
                                        break;

                                    case 4:
                                        PrefsHelper.setMediaIntent(true);
                                        intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        if (!maxVideoLength.isEmpty())
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Integer.parseInt(maxVideoLength));
                                        startActivityForResult(intent, RECORD_VIDEO);
                                        break;

                                    case 5:
                                        PrefsHelper.setMediaIntent(true);
                                        intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                                        if (!maxAudioLength.isEmpty())
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Integer.parseInt(maxAudioLength));
                                        // Only the sound-recorder launch is guarded; without a
                                        // handling app, a toast asks the user to pick audio
                                        // instead.
                                        try {
                                            startActivityForResult(intent, RECORD_AUDIO);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(getBaseContext(), "No sound recorder found. Please select audio instead!", Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                }
                            }
                        })
                        .show().getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        });
    }

    /**
     * Rebuilds the values snapshot from arr, then installs a fresh adapter and sets the label,
     * e.g. "3 Attachments".
     */
    public void putArrayIntoValues() {
        values = new String[arr.size()];
        for (int i = 0; i < arr.size(); i++) {
            values[i] = arr.get(i);
        }
        adapter = new MySimpleArrayAdapter(this);
        lstAttachments.setAdapter(adapter);
        txt_attachments.setText(arr.size() + " Attachments");
    }

    @Override
    public void onBackPressed() {
        // Reuses the launching intent, so "ARRAY" is still present next to the new "ATTACHMENTS"
        // list, and the result is RESULT_OK even if nothing changed.
        Intent intent = getIntent();
        intent.putExtra("ATTACHMENTS", arr);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String path;
        super.onActivityResult(requestCode, resultCode, intent);
        // Each case adds a path only on RESULT_OK; cancelled or failed requests leave arr
        // unchanged.
        switch (requestCode) {

            case SELECT_PHOTO:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = intent.getData();
                    // Converts the returned content URI into a filesystem path, which is what the
                    // list and the row adapter work with.
                    path = Utils.getRealPathFromURI(getBaseContext(), selectedImage);
                    arr.add(path);
                }
                break;

            case SELECT_VIDEO:
                if (resultCode == RESULT_OK) {
                    path = Utils.getRealPathFromURI(getBaseContext(), intent.getData());
                    arr.add(path);
                }
                break;

            case SELECT_AUDIO:
                if (resultCode == RESULT_OK) {
                    path = Utils.getRealPathFromURI(getBaseContext(), intent.getData());
                    arr.add(path);
                }
                break;

            case CAPTURE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // Adds the path component of the URI the camera was told to write to.
                    arr.add(mPhotoUri.getPath());
                }
                break;

            case RECORD_VIDEO:
                if (resultCode == RESULT_OK) {
                    path = Utils.getRealPathFromURI(getBaseContext(), intent.getData());
                    arr.add(path);
                }
                break;

            case RECORD_AUDIO:
                if (resultCode == RESULT_OK) {
                    path = Utils.getRealPathFromURI(getBaseContext(), intent.getData());
                    arr.add(path);
                }

        }
        // Runs for every returning request, including cancellations, so the list is always
        // redrawn.
        putArrayIntoValues();
    }

    /**
     * Returns an empty string when the tag is absent, so callers never receive null from here.
     */
    private String getExifTag(ExifInterface exif, String tag) {
        String attribute = exif.getAttribute(tag);
        return (null != attribute ? attribute : "");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app can cause this activity to be destroyed, and saving mPhotoUri here lets
        // CAPTURE_PHOTO still find its file after recreation.
        outState.putParcelable("file_uri", mPhotoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // get the file url
        mPhotoUri = savedInstanceState.getParcelable("file_uri");
    }

    /**
     * Inner adapter that reads the enclosing activity's values array by position; the array passed
     * to the superclass fixes the row count for this adapter instance.
     */
    public class MySimpleArrayAdapter extends ArrayAdapter<String> {
        private final Context context;

        public MySimpleArrayAdapter(Context context) {
            super(context, R.layout.attachments_row, values);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates a new row on each call instead of reusing convertView.
            View rowView = inflater.inflate(R.layout.attachments_row, parent, false);
            ImageView imageView = rowView.findViewById(R.id.img_file);
            TextView txt_file = rowView.findViewById(R.id.txt_file);
            TextView txt_file_size = rowView.findViewById(R.id.txt_file_size);
            TextView txt_file_date = rowView.findViewById(R.id.txt_file_date);

            String filename = values[position];

            // For "/storage/DCIM/img_01.jpg" this gives ext "jpg" and file "img_01.jpg"; a path
            // without a slash is shown whole.
            String ext = filename.substring(filename.lastIndexOf('.') + 1);
            String file = filename.substring(filename.lastIndexOf('/') + 1);
            // File.length returns 0 when the file does not exist, so missing files show as "0 B".
            Long size = new File(filename).length();
            String date = null;
            // The date is read only for lowercase jpg or jpeg files; for any other type date stays
            // null and the date field is left blank.
            if (ext.equals("jpg") || ext.equals("jpeg")) {
                try {
                    ExifInterface exif = new ExifInterface(filename);
                    date = getExifTag(exif, ExifInterface.TAG_DATETIME);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            imageView.setImageResource(Shared.getFileTypeResourceId(AttachmentsActivity.this, ext));
            txt_file.setText(file);
            // Uses decimal units, so 1500 bytes shows as "1.5 kB".
            txt_file_size.setText(humanReadableByteCount(size, true));
            txt_file_date.setText(date);
            return rowView;
        }
    }
}
