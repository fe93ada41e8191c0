/*
 * Shows a picked media file in a preview fragment, with its size, format, destination and a
 * generated name, and lets the user upload it now or queue it for later. onCreate copies the
 * intent extras into a NetworkItem and fields, then picks a video, audio or image fragment by file
 * extension. When GPS is present and enabled, it starts a ten-second location request, and the
 * best fix is written into the item's coordinates. Upload now may first compress an image off the
 * main thread, then builds a hashed request bundle and hands it to Rest. Upload later stores an
 * Upload row in Realm. Both paths end by removing the matching imported-document record.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.viewers;

import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.realm.Realm;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.explorer.NetworkItem;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload;
import uk.co.pelteza.mobile.documobile.network.rest.Rest;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.ImportedDocumentsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.AudioFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.ImageFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.viewers.VideoFragment;
import uk.co.pelteza.mobile.documobile.utils.ImageCompression;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

/**
 * The activity is its own LocationListener, so the same instance is registered with
 * LocationManager and later removed from it. A fix only reaches networkItem, which uploadFileToWS
 * reads, so it affects only uploads started after the fix is written.
 */
public class ViewerUploadActivity extends BaseActivity implements Rest.UploadInterface, LocationListener {
    /**
     * Path to preview: the converted file when convertedPath is non-empty, otherwise the original
     * media file. It is parsed from a bare path, so it carries no scheme.
     */
    public Uri uriPDF;
    private File file;
    private Bundle bundleItem;
    private String fileExtension;
    private String listingPath;
    /**
     * Compression preset from the extras. When it is empty, the user picks one from
     * image_size_array before an image upload.
     */
    private String imageSize;
    private Boolean showMediaOptionDialog;
    /**
     * True when this screen reopens an item from the Realm upload queue. It hides Upload later,
     * keeps the queued title, and on success deletes the queue row named by the uploadID extra.
     */
    private Boolean uploadQueue;
    /**
     * Defaults to an empty string, so the isEmpty check in onCreate never meets null once the
     * extras are read.
     */
    private String convertedPath;
    /**
     * A value of 3 selects the share-document call in uploadFileToWS. Any other value, including
     * the default 0, selects a store call that sends index info.
     */
    private int functionType;
    /**
     * Read once in onCreate. It is used only as the last input to the request hash and is never
     * put into the bundle itself.
     */
    private String accessToken;

    @BindView(R.id.btn_upload_later)
    UICustomButton btn_upload_later;
    @BindView(R.id.btn_upload)
    UICustomButton btn_upload;
    @BindView(R.id.txt_upload_filename)
    UICustomEditText txt_upload_filename;
    @BindView(R.id.txt_size)
    TextView txt_size;
    @BindView(R.id.txt_path)
    TextView txt_path;
    @BindView(R.id.txt_repository)
    TextView txt_repository;
    @BindView(R.id.txt_format)
    TextView txt_format;
    @BindView(R.id.img_file)
    ImageView img_file;
    @BindView(R.id.fragment_container)
    public FrameLayout fragment_container;
    private NetworkItem networkItem;
    /**
     * Location spinner, shared by requestGPSLocation, the timer, the LocationListener callbacks
     * and onDestroy. Each of them checks it for null before dismissing.
     */
    private UICustomProgressDialog _progressDialog;
    private LocationManager locationManager;
    /**
     * Best fix so far, meaning the one with the smallest accuracy radius.
     */
    private Location currentLoc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accessToken=PrefsHelper.getAccessToken();
        setContentView(R.layout.viewer_upload);
        bundleItem = getIntent().getExtras();

        // Location is requested only when the device has GPS and the GPS provider is enabled.
        // Without permission it asks with request code 1234, and onRequestPermissionsResult
        // continues from there.
        if (Shared.isGpsAvailable(this)) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                RuntimePermissions runtimePermissions = new RuntimePermissions(this);
                if (runtimePermissions.canAccessLocation()) {
                    requestGPSLocation();
                } else {
                    PrefsHelper.setMediaIntent(true);
                    runtimePermissions.requestPermission(RuntimePermissions.MAP_PERMS, 1234);
                }
            }
        }

        // Every extra is copied here. The lines after this block dereference networkItem, file,
        // convertedPath and the Boolean fields, so they assume the extras were supplied.
        if (bundleItem != null) {
            networkItem = new NetworkItem();
            networkItem.setSize(bundleItem.getLong("mediaSize"));
            networkItem.setFormat(bundleItem.getString("mediaFormat"));
            networkItem.repository = bundleItem.getString("Path");
            networkItem.setName(bundleItem.getString("Name"));
            networkItem.setTitle(bundleItem.getString("Title"));
            // The int folder id is kept as a String. Upload later parses it back with
            // Integer.parseInt, and the store call sends it as folderID.
            networkItem.networkID = String.valueOf(bundleItem.getInt("folderID"));
            file = new File(bundleItem.getString("mediaPath"));
            listingPath = bundleItem.getString("listingPath");
            showMediaOptionDialog = bundleItem.getBoolean("showMediaOptionDialog", false);
            uploadQueue = bundleItem.getBoolean("uploadQueue", false);
            convertedPath = bundleItem.getString("convertedPath", "");
            functionType = bundleItem.getInt("functionType", 0);
            imageSize = bundleItem.getString("ImageSize", "");
        }
        txt_size.setText(Shared.humanReadableByteCount(networkItem.Size));
        txt_format.setText(networkItem.Format.toUpperCase());
        txt_repository.setText(networkItem.getName());
        txt_path.setText(listingPath);
        // Takes the text after the last dot and lowercases it, e.g. "/x/IMG_1.JPG" gives "jpg". If
        // there is no dot, lastIndexOf returns -1, substring(0) keeps the whole path, and none of
        // the format lists will match it.
        String fileExtension = this.file.getPath();
        fileExtension = fileExtension.substring(fileExtension.lastIndexOf('.') + 1);
        fileExtension = fileExtension.toLowerCase();
        this.fileExtension = fileExtension;

        img_file.setImageResource(Shared.getFileTypeResourceId(this, this.fileExtension));

        if (uploadQueue) {
            findViewById(R.id.btn_upload_later).setVisibility(View.GONE);
            txt_upload_filename.setText(networkItem.Title);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragTx = fm.beginTransaction();
        // The preview shows the converted copy when one exists, but the upload and the queue row
        // still use the original file.
        if (convertedPath.isEmpty()) {
            uriPDF = Uri.parse(file.getAbsolutePath());
        } else {
            uriPDF = Uri.parse(new File(convertedPath).getAbsolutePath());
        }
        // viewerType is added to the same extras bundle that each fragment receives.
        bundleItem.putInt("viewerType", 1);
        // Video is checked first, then audio, then image. An extension found in none of the three
        // lists adds no fragment, and the container stays empty.
        if (Arrays.asList(Shared.SUPPORTED_VIDEO_FORMATS).contains(this.fileExtension)) {
            VideoFragment nextFrag = VideoFragment.newInstance(bundleItem);
            fragTx.add(fragment_container.getId(), nextFrag, "videoFragment");
        } else {
            if (Arrays.asList(Shared.SUPPORTED_AUDIO_FORMATS).contains(this.fileExtension)) {
                AudioFragment nextFrag = AudioFragment.newInstance(bundleItem);
                fragTx.add(fragment_container.getId(), nextFrag, "audioFragment");
            } else {
                if (Arrays.asList(Shared.SUPPORTED_IMAGE_FORMATS).contains(this.fileExtension)) {
                    ImageFragment nextFrag = ImageFragment.newInstance(bundleItem);
                    fragTx.add(fragment_container.getId(), nextFrag, "imageFragment");
                }
            }
        }
        // Commits only when the container has no fragment yet. After recreation the fragment
        // manager has already restored the earlier preview, so a second one is not added on top.
        if (fm.findFragmentById(fragment_container.getId()) == null) fragTx.commit();

        // A queued upload keeps the name it was queued under (set above).
        if (!uploadQueue) txt_upload_filename.setText(Utils.getDateTime(new Date(), 3) + "." + networkItem.getFormat().toLowerCase());
        // Upload now. An empty name only shows a message, images go through compression first, and
        // every other format uploads directly.
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (txt_upload_filename.getText().toString().isEmpty()) {
                    Shared.MsgDialog(ViewerUploadActivity.this, getResources().getString(R.string.msg_missing_filename), getResources().getString(R.string.msg_notification));
                } else {
                    if (Arrays.asList(Shared.SUPPORTED_IMAGE_FORMATS).contains(ViewerUploadActivity.this.fileExtension)) {
                        if (imageSize.isEmpty()) {
                            // The two arrays pair up by index: unchecked radio buttons use the
                            // brand colour and checked ones use the foreground colour.
                            final int[][] states = new int[][]{
                                    new int[]{-android.R.attr.state_checked}, // unchecked
                                    new int[]{android.R.attr.state_checked}  // checked
                            };

                            final int[] colors = new int[]{
                                    Shared.returnBrandColor(ViewerUploadActivity.this),
                                    Shared.returnBrandForegroundColor(ViewerUploadActivity.this)
                            };

                            new MaterialDialog.Builder(ViewerUploadActivity.this)
                                    .title(R.string.lbl_please_select)
                                    .items(R.array.image_size_array)
                                    .icon(Shared.setTintToForegroundColour(ViewerUploadActivity.this, ContextCompat.getDrawable(ViewerUploadActivity.this, R.drawable.ic_info_outline_black_24dp)))
                                    .backgroundColor(Shared.returnBrandBackgroundColor(ViewerUploadActivity.this))
                                    .titleColor(Shared.returnBrandColor(ViewerUploadActivity.this))
                                    .contentColor(Shared.returnBrandForegroundColor(ViewerUploadActivity.this))
                                    .widgetColor(Shared.returnBrandForegroundColor(ViewerUploadActivity.this))
                                    .choiceWidgetColor(new ColorStateList(states, colors))
                                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                                        // Preselection -1 means no item starts checked, so the
                                        // callback runs only after the user picks a size.
                                        @Override
                                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                            // The lowercased item label becomes the size preset
                                            // for ImageCompression. Returning true lets the
                                            // selection stand.
                                            compressAsyncTask(text.toString().toLowerCase());
                                            return true;
                                        }
                                    }).show();
                        } else {
                            compressAsyncTask(imageSize);
                        }
                    } else {
                        uploadFileToWS();
                    }
                }
            }
        });
        // Upload later. It saves the current name and item details to Realm instead of sending
        // anything.
        btn_upload_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (txt_upload_filename.getText().toString().isEmpty()) {
                    Shared.MsgDialog(ViewerUploadActivity.this, getResources().getString(R.string.msg_missing_filename), getResources().getString(R.string.msg_notification));
                } else {
                    final Upload upload = new Upload();
                    // The queue row's id is the folder id, parsed back from the String stored in
                    // onCreate.
                    upload.setId(Integer.parseInt(networkItem.networkID));
                    upload.setSize(networkItem.getSize());
                    upload.setFormat(networkItem.Format.toUpperCase());
                    upload.setPath(listingPath);
                    upload.setRepository(networkItem.repository);
                    upload.setRepositoryName(networkItem.getName());
                    upload.setTitle(txt_upload_filename.getText().toString());
                    upload.setDate(Utils.getDateTime(new Date(), 1));
                    // Stores the original media path, not convertedPath, together with the chosen
                    // image size, which may still be empty.
                    upload.setLocalPath(file.getAbsolutePath());
                    upload.setImageSize(imageSize);

                    // The default Realm is opened for one synchronous transaction and closed
                    // straight after it.
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm bgRealm) {
                            bgRealm.copyToRealmOrUpdate(upload);
                        }
                    });
                    realm.close();
                    new MaterialDialog.Builder(ViewerUploadActivity.this)
                            .icon(Shared.setTintToForegroundColour(ViewerUploadActivity.this, ContextCompat.getDrawable(ViewerUploadActivity.this, R.drawable.ic_info_outline_black_24dp)))
                            .title(getResources().getString(R.string.msg_notification))
                            .content(String.format(getResources().getString(R.string.lbl_added_to_upload_queue), txt_upload_filename.getText().toString()))
                            .positiveText(getResources().getString(android.R.string.ok))
                            .positiveColor(Shared.returnBrandColor(ViewerUploadActivity.this))
                            .backgroundColor(Shared.returnBrandBackgroundColor(ViewerUploadActivity.this))
                            .titleColor(Shared.returnBrandColor(ViewerUploadActivity.this))
                            .contentColor(Shared.returnBrandForegroundColor(ViewerUploadActivity.this))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Passing false removes the imported-document record but
                                    // leaves its local file on disk, because the queued upload
                                    // still needs that file.
                                    dealWithImportedFile(false);
                                    finish();
                                }
                            })
                            .show();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request from onCreate uses code 1234. When permission is now granted,
        // the same location flow starts that onCreate would have started.
        if (requestCode == 1234) {
            RuntimePermissions runtimePermissions = new RuntimePermissions(this);
            if (runtimePermissions.canAccessLocation()) {
                requestGPSLocation();
            }
        }
    }

    /**
     * Compresses on a background thread behind a non-cancelable spinner, then calls uploadFileToWS
     * on the main thread. That upload sends the same File object this ImageCompression was built
     * with.
     */
    private void compressAsyncTask(final String size) {
        final ImageCompression imageCompression = new ImageCompression(this, file);
        new AsyncTask<Void, Void, Void>() {
            private UICustomProgressDialog _resizeDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                _resizeDialog = new UICustomProgressDialog(ViewerUploadActivity.this);
                _resizeDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                _resizeDialog.setMessage(getResources().getString(R.string.lbl_resizing_image));
                _resizeDialog.setCancelable(false);
                _resizeDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                imageCompression.compressImage(size);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // The spinner is dismissed before the upload starts, so the two dialogs never
                // overlap.
                _resizeDialog.dismiss();
                uploadFileToWS();
            }
        }.execute(null, null, null);
    }

    /**
     * Builds the request. The typed name gets the file's extension when it has no dot. The server
     * method is chosen from functionType and showMediaOptionDialog. A hash over the device id,
     * timestamp, repository, names and token is computed and sent under the accessToken key.
     */
    private void uploadFileToWS() {
        String hash = "";
        String imei = Utils.getUniquePsuedoID(this.getBaseContext());
        // one timestamp for both the hash and the sent datetime
        Date date = new Date();
        // The hash uses format 2 of the timestamp, while the bundle carries format 0 of the same
        // Date.
        String datetime = Utils.getDateTime(date, 2);
        Bundle bundle = new Bundle();
        String method = "";
        String filename = txt_upload_filename.getText().toString();
        // For example, "report" becomes "report.jpg" for a jpg file, while "report.v2" already
        // contains a dot and is kept unchanged.
        if (!filename.contains(".")) {
            filename += "." + this.fileExtension;
        }
        String indexInfo;
        networkItem.setFileName(filename);
        if (functionType == 3) {
            method = "StoreShareDocument";
            try {
                // The share call hashes without the folder id or index info, and its bundle has no
                // indexInfo or folderID. If hashing throws, the trace is printed and the request
                // still goes out with an empty hash.
                hash = Utils.getHash(imei, datetime, networkItem.repository, networkItem.getFileName(), accessToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (showMediaOptionDialog) {
                method = "StoreDocumentAccelerator";
            } else {
                method = "StoreDocument";
            }
            // For example "Title:report.jpg;Latitude:51.5;Longitude:-0.1;". The coordinates are
            // whatever networkItem holds at this moment, and they change only when
            // onLocationChanged stops the updates.
            indexInfo = "Title:" + filename + ";Latitude:" + networkItem.latitude + ";Longitude:" + networkItem.longitude + ";";
            try {
                hash = Utils.getHash(imei, datetime, networkItem.repository, networkItem.networkID, networkItem.getFileName(), indexInfo, accessToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bundle.putString("indexInfo", indexInfo);
            bundle.putString("folderID", networkItem.networkID);
        }
        bundle.putString("imei", imei);
        bundle.putString("datetime", Utils.getDateTime(date, 0));
        bundle.putString("repository", networkItem.repository);
        bundle.putString("accessToken", hash);

        // Rest receives this activity, the method name, the bundle, the item (now carrying the
        // final file name) and the original file.
        new Rest(this, method, bundle, networkItem, file).execute();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // The base class sets up the toolbar first, and only then is the up arrow added.
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void requestGPSLocation() {
        // Total run is 10000 ms. The 1000 ms ticks do nothing. onFinish removes the updates and
        // dismisses the spinner even if a fix arrived earlier.
        new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                locationManager.removeUpdates(ViewerUploadActivity.this);
                if (_progressDialog != null) {
                    if (_progressDialog.isShowing()) {
                        _progressDialog.dismiss();
                    }
                }
            }
        }.start();
        _progressDialog = new UICustomProgressDialog(this);
        _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        _progressDialog.setMessage(getResources().getString(R.string.msg_retrieving_location));
        _progressDialog.setCancelable(false);
        _progressDialog.show();
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // LocationManager is fetched again so the field is set whichever path, onCreate or the
        // permission result, led here.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // minTime 0 and minDistance 0 ask for every fix. Fine accuracy picks the provider. A null
        // Looper delivers the callbacks on the calling thread's looper.
        locationManager.requestLocationUpdates(0, 0, criteria, this, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the reference makes the timer and the location callbacks skip dismissing once
        // the screen is gone; after a pause they still dismiss the spinner.
        _progressDialog = null;
    }

    @Override
    public void uploadResponse() {
        MaterialDialog.Builder dialog = Shared.getDialog(this, getResources().getString(R.string.lbl_upload_success), getResources().getString(R.string.msg_notification));
        dialog
                .positiveText(getResources().getString(R.string.okay))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (uploadQueue) {
                            Realm queueRealm = Realm.getDefaultInstance();
                            queueRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Looks up the queue row by the uploadID extra read as a long,
                                    // then deletes the first match inside the transaction.
                                    Upload upload = realm.where(Upload.class).equalTo("id", bundleItem.getLong("uploadID")).findFirst();
                                    upload.deleteFromRealm();
                                }
                            });
                            queueRealm.close();
                        }
                        // If an imported record was found and removed, the app opens
                        // ImportedDocumentsActivity with CLEAR_TOP. Otherwise this screen simply
                        // finishes.
                        long deletedUriID = dealWithImportedFile(true);

                        if(deletedUriID > 0) {
                            Intent i = new Intent(ViewerUploadActivity.this, ImportedDocumentsActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                        else {
                            finish();
                        }
                    }
                });

        Shared.setDialogButtonPadding(dialog.show());
    }

    /**
     * Finds the first imported-document row whose Title equals the "filename" extra. When delete
     * is true it also deletes the local file, then removes the row by its id. It returns that id,
     * or 0 when there is no match.
     */
    private long dealWithImportedFile(boolean delete) {
        long id = 0;
        String selection = "Title=?";
        // String.valueOf turns a missing extra into the text "null", so the query then matches a
        // Title of "null".
        String[] selectionArgs = new String[]{String.valueOf(bundleItem.getString("filename"))};
        Cursor cursor = getContentResolver().query(Base.Imported.CONTENT_URI, new String[]{"_id", "LocalPath"}, selection, selectionArgs, null);
        if(cursor != null) {
            if(cursor.moveToFirst()) {
                id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                if(delete) {
                    String localPath = cursor.getString(cursor.getColumnIndexOrThrow("LocalPath"));
                    File file = new File(localPath);

                    if(file.exists()) {
                        file.delete();
                    }
                }
            }
            cursor.close();
        }

        // Row ids start at 1, so 0 can safely mean that nothing was found and nothing needs
        // deleting.
        if(id > 0) {
            Uri docUri = ContentUris.withAppendedId(Base.Imported.CONTENT_ID_URI_BASE, id);
            getContentResolver().delete(docUri, null, null);
        }
        return id;
    }


    @Override
    public void onLocationChanged(Location location) {
        // The first fix is kept. A fix with a smaller accuracy radius replaces it. The first fix
        // that is not better stops the updates and writes the best fix into networkItem. Example:
        // fixes of 30 m, 12 m and then 15 m keep the 12 m fix, and the 15 m fix stops listening
        // and writes the 12 m coordinates.
        if (currentLoc == null) {
            currentLoc = location;
        } else {
            if (location.getAccuracy() < currentLoc.getAccuracy()) {
                currentLoc = location;
            } else {
                if (location.getAccuracy() >= currentLoc.getAccuracy()) {
                    locationManager.removeUpdates(this);
                    networkItem.longitude = currentLoc.getLongitude();
                    networkItem.latitude = currentLoc.getLatitude();
                }

                if (_progressDialog != null && _progressDialog.isShowing()) {
                    _progressDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // A status change only dismisses the spinner. The updates keep running until the timer or
        // a later fix stops them.
        if (_progressDialog != null && _progressDialog.isShowing()) {
            _progressDialog.dismiss();
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (_progressDialog != null && _progressDialog.isShowing()) {
            _progressDialog.dismiss();
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Disabling the provider stops the updates at once. Any coordinates not yet written stay
        // as they were.
        locationManager.removeUpdates(this);
        if (_progressDialog != null && _progressDialog.isShowing()) {
            _progressDialog.dismiss();
        }
    }

}
