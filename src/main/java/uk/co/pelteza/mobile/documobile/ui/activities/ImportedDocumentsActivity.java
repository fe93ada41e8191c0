package uk.co.pelteza.mobile.documobile.ui.activities;

import android.app.LoaderManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerUploadLocationActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

/**
 * Documents imported into the app from other apps (shared to it or opened with it), kept under
 * files/Imported and listed from the imported table. Tapping one goes on to choose where to
 * upload it; with functionType 108 (a form field or the media dialog picking a file) the path is
 * handed back instead. A long press deletes the document.
 */
public class ImportedDocumentsActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    // Empty: the row views are filled in the adapter's getView
    private final String[] uiBindFrom = {};
    private final int[] uiBindTo = {};

    private UICustomListView listView;
    private ImportedAdapter importedAdapter;
    private int functionType;
    private int fieldID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.favourites);

        functionType = getIntent().getIntExtra("functionType", 0);
        fieldID = getIntent().getIntExtra("fieldID", 0);

        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.lbl_imported));
        }

        // A file shared to the app or opened with it is stored before the list loads.
        if (savedInstanceState == null) {
            importIncomingFile(getIntent());
        }

        listView = (UICustomListView) findViewById(R.id.listview);
        importedAdapter = new ImportedAdapter(this, R.layout.offline_documents_row, null, uiBindFrom, uiBindTo);
        listView.setAdapter(importedAdapter);
        getLoaderManager().initLoader(0, null, this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                Cursor c = (Cursor) adapterView.getItemAtPosition(i);
                String localPath = c.getString(c.getColumnIndexOrThrow("LocalPath"));

                if (functionType == 108) {
                    Intent result = new Intent();
                    result.putExtra("path", localPath);
                    result.putExtra("fieldID", fieldID);
                    result.putExtra("requestCode", 108);
                    setResult(RESULT_OK, result);
                    finish();
                } else {
                    // ViewerUploadActivity finds this row again by its Title, the file's name.
                    Intent intent = new Intent(ImportedDocumentsActivity.this, ViewerUploadLocationActivity.class);
                    intent.putExtra("mediaPath", localPath);
                    intent.putExtra("filename", localPath.substring(localPath.lastIndexOf('/') + 1));
                    intent.putExtra("dmsAccess", getIntent().getBooleanExtra("dmsAccess", false));
                    intent.putExtra("networkShareAccess", getIntent().getBooleanExtra("networkShareAccess", false));
                    intent.putExtra("disableAccelerators", getIntent().getBooleanExtra("disableAccelerators", false));
                    startActivity(intent);
                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, final long id) {
                Cursor c = (Cursor) adapterView.getItemAtPosition(i);
                final String title = c.getString(c.getColumnIndexOrThrow("Title"));
                final String localPath = c.getString(c.getColumnIndexOrThrow("LocalPath"));

                MaterialDialog.Builder dialog = Shared.getDialog(ImportedDocumentsActivity.this,
                        String.format(getString(R.string.lbl_delete_file), title),
                        getString(R.string.lbl_confirm_delete));
                dialog.positiveText(getString(R.string.yes))
                        .negativeText(getString(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                File file = new File(localPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                Uri uri = ContentUris.withAppendedId(Base.Imported.CONTENT_ID_URI_BASE, id);
                                getContentResolver().delete(uri, null, null);
                            }
                        });
                Shared.setDialogButtonPadding(dialog.show());
                return true;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        importIncomingFile(intent);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Copies the document of an ACTION_SEND (EXTRA_STREAM) or ACTION_VIEW (data) intent into
     * files/Imported under its display name and records it in the imported table.
     */
    private void importIncomingFile(Intent intent) {
        Uri uri = null;
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            uri = intent.getData();
        }
        if (uri == null) return;

        String fileName = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    fileName = cursor.getString(0);
                }
                cursor.close();
            }
        }
        if (fileName == null) {
            fileName = uri.getLastPathSegment();
        }
        if (fileName == null) return;
        // Only the name itself is kept, so the copy always lands inside files/Imported.
        fileName = new File(fileName).getName();

        File dir = new File(getFilesDir(), "Imported");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File target = new File(dir, fileName);

        try (InputStream input = getContentResolver().openInputStream(uri);
             OutputStream output = new FileOutputStream(target)) {
            byte[] buffer = new byte[32 * 1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            Shared.MsgDialog(this, getString(R.string.msg_import_failed), getString(R.string.msg_notification));
            return;
        }

        // A document imported again under the same name replaces the earlier row.
        getContentResolver().delete(Base.Imported.CONTENT_URI, "Title=?", new String[]{fileName});

        ContentValues values = new ContentValues();
        values.put("Title", fileName);
        values.put("Size", String.valueOf(target.length()));
        values.put("Format", fileName.substring(fileName.lastIndexOf('.') + 1).toUpperCase());
        values.put("LocalPath", target.getPath());
        values.put("Date", Utils.getDateTime(new Date(), 2));
        getContentResolver().insert(Base.Imported.CONTENT_URI, values);
    }

    public class ImportedAdapter extends SimpleCursorAdapter {
        private final Context mContext;

        public ImportedAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
            super(context, layout, c, from, to, 0);
            mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            if (rowView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.offline_documents_row, parent, false);
            }

            getCursor().moveToPosition(position);
            String title = getCursor().getString(getCursor().getColumnIndexOrThrow("Title"));
            String format = getCursor().getString(getCursor().getColumnIndexOrThrow("Format"));
            long size = getCursor().getLong(getCursor().getColumnIndexOrThrow("Size"));
            String date = getCursor().getString(getCursor().getColumnIndexOrThrow("Date"));

            ((TextView) rowView.findViewById(R.id.txt_item_title)).setText(title);
            ((TextView) rowView.findViewById(R.id.txt_item_name)).setText(title);
            ((TextView) rowView.findViewById(R.id.txt_item_format)).setText(format);
            ((TextView) rowView.findViewById(R.id.txt_item_size)).setText(Shared.humanReadableByteCount(size));
            ((TextView) rowView.findViewById(R.id.txt_item_created)).setText(Utils.validateDate(date));
            rowView.findViewById(R.id.txt_item_path).setVisibility(View.GONE);
            rowView.findViewById(R.id.txt_repository_name).setVisibility(View.GONE);

            String extension = title.substring(title.lastIndexOf('.') + 1).toLowerCase();
            ((ImageView) rowView.findViewById(R.id.img_item)).setImageResource(Shared.getFileTypeResourceId(mContext, extension));

            return rowView;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this, Base.Imported.CONTENT_URI, null, null, null, "Date DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        importedAdapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        importedAdapter.swapCursor(null);
    }
}
