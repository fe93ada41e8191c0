/*
 * Shows the rows of the downloads content table as a list and lets the user start, stop and delete
 * downloads. A CursorLoader feeds the table, sorted by ID, into DownloadsAdapter, which fills each
 * row by hand from the cursor's current position. Tapping a row or pressing Start all turns a
 * cursor row into a Rest task through downloadItemTask and records it in downloadTaskQueue, and
 * Pause all, the home button and onDestroy cancel whatever that list holds. Deletes go through the
 * content resolver: one row after a long press, or the whole table after a confirmation dialog.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.app.LoaderManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Date;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.explorer.NetworkItem;
import uk.co.pelteza.mobile.documobile.data.model.wisdom.ListingItem;
import uk.co.pelteza.mobile.documobile.network.rest.Rest;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class DownloadsActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor>, Rest.BrowseRepositoryGridInterface {

    // Empty: the row views are filled in manually in the adapter's getView
    private final String[] uiBindFrom = {

    };
    private final int[] uiBindTo = {

    };
    @BindView(R.id.listview)
    UICustomListView listView;
    @BindView(R.id.btn_start_all)
    UICustomButton btn_start_all;
    @BindView(R.id.btn_pause_all)
    UICustomButton btn_pause_all;
    @BindView(R.id.btn_delete_all)
    UICustomButton btn_delete_all;
    /**
     * Read from preferences once in onCreate. downloadItemTask never sends it as is; it folds it
     * into a hash and puts that hash in each task's bundle.
     */
    private String accessToken;
    private DownloadsAdapter downloadsAdapter;
    /**
     * Holds the tasks started on this screen. Pause all, onDestroy and the home button cancel
     * only what is in this list.
     */
    private ArrayList<Rest> downloadTaskQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read only here, so a token changed in preferences later is not seen until the activity
        // is created again.
        accessToken = PrefsHelper.getAccessToken();

        setContentView(R.layout.downloads);

        downloadTaskQueue = new ArrayList<>();

        // Starts with no cursor; onLoadFinished supplies one through swapCursor once the loader
        // has queried the table.
        downloadsAdapter = new DownloadsAdapter(this, R.layout.downloads_row, null, uiBindFrom, uiBindTo);
        // Sets the adapter for the list view
        listView.setAdapter(downloadsAdapter);

        // Loader id 0; onCreateLoader ignores the id and always builds the same downloads query.
        getLoaderManager().initLoader(0, null, this);

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, final long id) {
                // On a cursor adapter, getItemAtPosition returns the shared cursor already moved
                // to row i, so Title comes from the pressed row.
                Cursor c = (Cursor) adapterView.getItemAtPosition(i);
                final String filename = c.getString(c.getColumnIndexOrThrow("Title"));

                new MaterialDialog.Builder(DownloadsActivity.this)
                        .icon(Shared.setTintToForegroundColour(DownloadsActivity.this, ContextCompat.getDrawable(DownloadsActivity.this, R.drawable.ic_info_outline_black_24dp)))
                        .title(getResources().getString(R.string.lbl_confirm_delete))
                        .content(String.format(getResources().getString(R.string.lbl_delete_file_from_downloads), filename))
                        .positiveText(getResources().getString(R.string.yes))
                        .positiveColor(Shared.returnBrandColor(DownloadsActivity.this))
                        .negativeText(getResources().getString(R.string.no))
                        .negativeColor(Shared.returnBrandColor(DownloadsActivity.this))
                        .backgroundColor(Shared.returnBrandBackgroundColor(DownloadsActivity.this))
                        .titleColor(Shared.returnBrandColor(DownloadsActivity.this))
                        .contentColor(Shared.returnBrandForegroundColor(DownloadsActivity.this))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // For a cursor adapter the id passed to the listener is the row's
                                // _id column, so this URI addresses exactly the pressed row.
                                Uri uri = ContentUris.withAppendedId(Base.Downloads.CONTENT_ID_URI_BASE, id);
                                DownloadsActivity.this.getContentResolver().delete(uri, null, null);
                            }
                        })
                        .show();
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, final long id) {
                SimpleCursorAdapter sca = (SimpleCursorAdapter) adapterView.getAdapter();
                Cursor c = sca.getCursor();
                // downloadItemTask reads from whatever row the cursor is on, so the cursor must be
                // moved to the tapped position first.
                c.moveToPosition(i);

                // Tapping a running download stops it; otherwise it is (re)started
                boolean startNew = true;
                for (Rest task : downloadTaskQueue) {

                    // Matches on the _id the task was built with. The loop does not break, so
                    // every running task for this row is cancelled. Unlike isRunning, this test
                    // does not check isCancelled.
                    if ((task.params.getLong("_id") == id) && (task.running)) {
                        task.cancel(true);
                        startNew = false;
                    }

                }

                if (startNew) {
                    // Adds this task next to any earlier tasks, including a Start all batch, so
                    // later cancel calls still reach them all.
                    Rest task = downloadItemTask(c);
                    downloadTaskQueue.add(task);
                    task.execute();
                }
            }
        });
    }

    @OnClick(R.id.btn_delete_all)
    void deleteAll(View v) {
        confirmDelete(DownloadsActivity.this);
    }

    @OnClick(R.id.btn_start_all)
    void startAll(View v) {
        // Queries the table directly, sorted by _id, with a cursor separate from the loader's.
        // This method closes it at the end.
        Cursor c = getContentResolver().query(Base.Downloads.CONTENT_URI, null, null, null, "_id");

        if (c != null) {
            if (c.moveToFirst()) {
                ArrayList<Rest> newTasks = new ArrayList<>();
                while (!c.isAfterLast()) {
                    // Skips rows that already have a live task, so pressing Start all after
                    // tapping single rows starts no second download for those rows.
                    if (!isRunning(c.getLong(c.getColumnIndexOrThrow("_id")))) {
                        newTasks.add(downloadItemTask(c));
                    }
                    c.moveToNext();
                }

                for (Rest t : newTasks) {
                    downloadTaskQueue.add(t);
                    t.execute();
                }

                // Stays disabled until Pause all or a confirmed Delete all enables it again. When
                // the table is empty the button is left enabled and a toast is shown instead.
                btn_start_all.setEnabled(false);
            } else {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.lbl_start_all_error), Toast.LENGTH_SHORT).show();
            }
            c.close();
        }
    }

    @OnClick(R.id.btn_pause_all)
    void pauseAll(View v) {
        // Cancels every task ever queued on this screen, finished ones included. Nothing here
        // removes entries, so the list grows for the life of the activity.
        if (downloadTaskQueue.size() > 0) {
            for (Rest task : downloadTaskQueue) {
                task.cancel(true);
            }
        } else {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.lbl_pause_error), Toast.LENGTH_SHORT).show();
        }
        // Re-enabled even when the queue was empty, so Start all can always be pressed after Pause
        // all.
        btn_start_all.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests cancellation of every queued task when the screen is destroyed.
        cancelAllTasks();
    }

    /**
     * True only for a task with this _id whose running flag is set and which has not been
     * cancelled. Start all uses it to avoid starting duplicates.
     */
    private boolean isRunning(long id) {
        for (Rest task : downloadTaskQueue) {
            if ((task.params.getLong("_id") == id) && (task.running) && !task.isCancelled()) {
                return true;
            }
        }
        return false;
    }

    private void cancelAllTasks() {
        if (downloadTaskQueue.size() > 0) {
            for (Rest task : downloadTaskQueue) {
                task.cancel(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                cancelAllTasks();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // actionBar comes from the base setupToolbar and may be null, so the Up arrow is shown
        // only when a bar exists.
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Required by Rest.BrowseRepositoryGridInterface; this screen does nothing with either
     * response.
     */
    @Override
    public void updateWisdomDocumentResponse(ListingItem listingItem) {

    }

    @Override
    public void updateDocumentResponse(NetworkItem networkItem) {

    }

    /**
     * Ignores the empty from/to mapping and binds every row itself in getView.
     */
    public class DownloadsAdapter extends SimpleCursorAdapter {
        private final Context mContext;

        public DownloadsAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
            super(context, layout, c, from, to, 0);
            mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;

            // Reuses a recycled row view when the list offers one and inflates a new one only when
            // it does not.
            if (rowView == null) {
                LayoutInflater inflater =
                        (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.downloads_row, parent, false);
            }

            // All columns below are read from the adapter's cursor, so it must sit on this row
            // first.
            getCursor().moveToPosition(position);


            long file_size = getCursor().getLong(getCursor().getColumnIndexOrThrow("Size"));
            String format = getCursor().getString(getCursor().getColumnIndexOrThrow("Format"));
            String title = getCursor().getString(getCursor().getColumnIndexOrThrow("RepositoryName"));
            String filename = getCursor().getString(getCursor().getColumnIndexOrThrow("Path"));
            String display_title = getCursor().getString(getCursor().getColumnIndexOrThrow("Title"));
            String source = getCursor().getString(getCursor().getColumnIndexOrThrow("Source"));
            long offset = getCursor().getLong(getCursor().getColumnIndexOrThrow("Offset"));
            int status = getCursor().getInt(getCursor().getColumnIndexOrThrow("Status"));

            ProgressBar pb = (ProgressBar) rowView.findViewById(R.id.progress_file);

            String file_size_str;
            // A Size of zero or less shows the unknown-size label, and the same label appears
            // after the slash in the progress text.
            if (file_size > 0) {
                file_size_str = Shared.humanReadableByteCount(file_size);
            } else {
                file_size_str = mContext.getString(R.string.lbl_unknown_size);
            }
            TextView txtfile_size = (TextView) rowView.findViewById(R.id.txt_item_size);
            txtfile_size.setText(file_size_str);

            TextView txttitle = (TextView) rowView.findViewById(R.id.txt_repository_name);
            txttitle.setText(title);

            TextView txtformat = (TextView) rowView.findViewById(R.id.txt_item_format);
            txtformat.setText(format);

            TextView txtname = (TextView) rowView.findViewById(R.id.txt_item_title);
            txtname.setText(display_title);

            // Takes the text after the last dot, so "Report.PDF" gives "pdf". With no dot
            // lastIndexOf is -1 and the whole path is used, lowercased.
            String ft = filename.substring(filename.lastIndexOf('.') + 1).toLowerCase();
            ImageView imgitem = (ImageView) rowView.findViewById(R.id.img_item);
            imgitem.setImageResource(Shared.getFileTypeResourceId(mContext, ft));

            // Wisdom paths use '/', share paths use '\'
            TextView txtpath = (TextView) rowView.findViewById(R.id.txt_item_name);
            // With a non-WSD source, "docs\\a.txt" gives lastIndex 4 and the name "a.txt". With no
            // separator, the index is -1 and the whole path is shown.
            int lastIndex = source.equals("WSD") ? filename.lastIndexOf('/') : filename.lastIndexOf('\\');
            txtpath.setText(filename.substring(lastIndex + 1));

            TextView txtdownloadsize = (TextView) rowView.findViewById(R.id.txt_download_size);
            txtdownloadsize.setText(String.format("%1$s / %2$s", Shared.humanReadableByteCount(offset), file_size_str));

            // Offset 512 of Size 2048 gives (512/2048f)*100 = 25. With Size 0 and Offset 0, 0/0f
            // is NaN and the cast gives 0.
            pb.setProgress((int) ((offset / (float) file_size) * 100));

            // Status 0 shows as paused with a play icon. Any other value shows as downloading with
            // a stop icon.
            if (status == 0) {
                TextView txtdownloadstatus = (TextView) rowView.findViewById(R.id.txt_download_status);
                txtdownloadstatus.setText(getResources().getString(R.string.lbl_paused));

                ImageView imgstatus = (ImageView) rowView.findViewById(R.id.img_status);
                imgstatus.setImageResource(R.drawable.play);
            } else {
                TextView txtdownloadstatus = (TextView) rowView.findViewById(R.id.txt_download_status);
                txtdownloadstatus.setText(getResources().getString(R.string.lbl_downloading));

                ImageView imgstatus = (ImageView) rowView.findViewById(R.id.img_status);
                imgstatus.setImageResource(R.drawable.stop);
            }

            return rowView;
        }
    }

    /**
     * Builds a download task from the cursor's current row but does not start it; the caller
     * positions the cursor, queues the task and calls execute. The row's Source picks both the
     * hash inputs and the remote function name.
     */
    public Rest downloadItemTask(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        int cmisid = cursor.getInt(cursor.getColumnIndexOrThrow("ID"));
        String repository = cursor.getString(cursor.getColumnIndexOrThrow("Repository"));
        String path = cursor.getString(cursor.getColumnIndexOrThrow("Path"));
        long size = cursor.getLong(cursor.getColumnIndexOrThrow("Size"));
        long offset = cursor.getLong(cursor.getColumnIndexOrThrow("Offset"));
        String format = cursor.getString(cursor.getColumnIndexOrThrow("Format"));
        String repositoryDescription = cursor.getString(cursor.getColumnIndexOrThrow("Title"));

        String source = cursor.getString(cursor.getColumnIndexOrThrow("Source"));
        String caseType = cursor.getString(cursor.getColumnIndexOrThrow("CaseType"));
        String caseId = cursor.getString(cursor.getColumnIndexOrThrow("CaseId"));
        String itemId = cursor.getString(cursor.getColumnIndexOrThrow("ItemId"));

        // Same separator rule as the adapter: WSD paths split on '/', all others on '\'.
        int lastIndex = source.equals("WSD") ? path.lastIndexOf('/') : path.lastIndexOf('\\');

        String filename = path.substring(lastIndex + 1);

        String repositoryName = cursor.getString(cursor.getColumnIndexOrThrow("RepositoryName"));

        // Always "0" here. It is hashed for WSD and UNC, while the default branch hashes the row's
        // Offset instead; both values go into the bundle.
        String startPosition = "0";
        String imei = Utils.getUniquePsuedoID(getBaseContext());

        // This local shadows the field and receives the hash. If getHash throws, the stack trace
        // is printed and this keeps its initial value.
        String accessToken = "";
        // One Date is used throughout, so the hash and the "datetime" and "formattedDate" strings
        // all come from the same instant. WSD hashes with format 3, as "datetime" does, and the
        // others hash with format 2, as "formattedDate" does.
        Date now = new Date();
        Bundle taskBundle = new Bundle();

        try {
            switch (source) {
                case "WSD":
                    accessToken = Utils.getHash(imei, Utils.getDateTime(now, 3), caseType, caseId, itemId, startPosition, this.accessToken);
                    break;
                case "UNC":
                    accessToken = Utils.getHash(imei, Utils.getDateTime(now, 2), path, startPosition, this.accessToken);
                    break;
                default:
                    accessToken = Utils.getHash(imei, Utils.getDateTime(now, 2), repository, String.valueOf(cmisid), String.valueOf(offset), this.accessToken);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        taskBundle.putString("imei", imei);
        taskBundle.putString("datetime", Utils.getDateTime(now, 3));
        taskBundle.putString("repository", repository);
        taskBundle.putString("id", String.valueOf(cmisid));
        taskBundle.putString("offset", String.valueOf(offset));
        taskBundle.putString("accessToken", accessToken);
        taskBundle.putString("Path", path);
        taskBundle.putString("RepositoryName", repositoryName);
        taskBundle.putLong("Size", size);
        taskBundle.putString("Format", format);
        taskBundle.putString("Title", repositoryDescription);

        taskBundle.putString("filename", filename);
        taskBundle.putString("formattedDate", Utils.getDateTime(now, 2));
        taskBundle.putString("startPosition", startPosition);

        // The case fields are added only for WSD rows, matching the only hash that uses them.
        if (source.equals("WSD")) {
            taskBundle.putString("caseType", caseType);
            taskBundle.putString("caseId", caseId);
            taskBundle.putString("itemId", itemId);
        }

        taskBundle.putString("source", source);
        // Stored as a long because onItemClick and isRunning read it with getLong to match tasks
        // to list rows.
        taskBundle.putLong("_id", id);

        String f;
        // UNC maps to GetShareDocument and WSD maps to GetWisdomDocument. Any other Source,
        // including an unknown one, falls back to GetDocument.
        switch (source) {
            case "UNC":
                f = "GetShareDocument";
                break;
            case "WSD":
                f = "GetWisdomDocument";
                break;
            default:
                f = "GetDocument";
                break;
        }
        return new Rest(this, f, taskBundle, null, null);
    }

    /**
     * Delete all: one delete on the table URI with no selection removes every row, then Start all
     * is enabled again.
     */
    private void confirmDelete(final Context context) {
        MaterialDialog.Builder dialog = Shared.getDialog(this,
                getResources().getString(R.string.lbl_delete_all_items),
                getResources().getString(R.string.lbl_confirm_delete));

        dialog.positiveText(getResources().getString(R.string.yes))
                .negativeText(getResources().getString(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        DownloadsActivity.this.getContentResolver().delete(Base.Downloads.CONTENT_URI, null, null);
                        btn_start_all.setEnabled(true);
                    }
                });
        // The padding is applied to the dialog returned by show, after it is on screen.
        Shared.setDialogButtonPadding(dialog.show());

    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // The list is sorted by the ID column, whereas startAll walks the table by _id.
        return new CursorLoader(this, Base.Downloads.CONTENT_URI, null, null, null, "ID");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        // The loader owns its cursors. swapCursor hands back the old cursor without closing it,
        // and the loader closes it.
        downloadsAdapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
        // Drops the adapter's reference before the loader closes the cursor, so getView never
        // reads a closed cursor.
        downloadsAdapter.swapCursor(null);
    }

}
