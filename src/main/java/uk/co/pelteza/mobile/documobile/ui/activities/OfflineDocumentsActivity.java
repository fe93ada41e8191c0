/*
 * Shows documents kept for offline use in two swipeable tabs: a list of every non-folder row from
 * the directory-listing content provider, and a folder browser over the app's private Library
 * directory that matches each file to its provider row by local path. Choosing a document either
 * opens a viewer activity with the row's details as extras or, when the activity was started with
 * a positive fieldID extra, returns the document's local path as the activity result and finishes.
 * A long press in the list asks for confirmation, then deletes the file, removes parent folders
 * left empty below Library, resets the folder tab and deletes the provider row. The list tab
 * follows the provider through a CursorLoader, while the folder tab reads the file system and
 * queries the provider once per file each time it builds its grid.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.explorer.ExplorerItem;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.MuPDFActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.ViewerActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomGridView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTabLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomViewPager;

/**
 * Hosts the pager and holds fieldID, the one value its nested fragments read back through
 * getActivity() to decide between picking a document and viewing it.
 */
public class OfflineDocumentsActivity extends BaseActivity {
    static final int NUM_ITEMS = 2;

    /**
     * Bound by ButterKnife to the pager and tab views with these ids, which the layout set in
     * onCreate must contain.
     */
    @BindView(R.id.view_pager)
    UICustomViewPager view_pager;
    @BindView(R.id.tab_layout)
    UICustomTabLayout tab_layout;

    /**
     * Zero means browse mode, where a chosen document opens in a viewer; any value above zero
     * switches both tabs to pick mode, where the choice is returned to the caller instead.
     */
    public int fieldID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_queue);

        // Fragments are created lazily by the adapter; setupWithViewPager takes the tab labels
        // from its getPageTitle.
        MyPagerAdapter adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapterViewPager);
        tab_layout.setupWithViewPager(view_pager);

        // Extras are null when the activity is started without any, so fieldID then keeps its
        // default of 0 and the screen runs in browse mode.
        if (getIntent().getExtras() != null) {
            fieldID = getIntent().getExtras().getInt("fieldID", 0);
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // The up arrow is enabled only when the base class has set up an action bar.
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the activity is also finished explicitly whenever the
        // first tab is the current page.
        super.onBackPressed();
        if (view_pager.getCurrentItem() == 0) {
            finish();
        }
    }


    /**
     * List tab: a ListView fed by a CursorLoader over all non-folder rows, with a click to open or
     * pick a document and a long press to delete it.
     */
    public static class OfflineDocumentsView extends Fragment
            implements LoaderManager.LoaderCallbacks<Cursor> {

        // CursorAdapter
        private OfflineDocumentsAdapter offlineDocumentsAdapter;
        // Why don't we actually specify the columns here?
        // We don't because we are loading the data into the view in the Adapter getView method
        String[] uiBindFrom = new String[]{};
        /**
         * Both binding arrays stay empty, so SimpleCursorAdapter maps no columns itself and every
         * row is filled in OfflineDocumentsAdapter.getView.
         */
        int[] uiBindTo = new int[]{};
        private UICustomListView listView;


        public OfflineDocumentsView() {
        }

        public static OfflineDocumentsView newInstance() {
            return new OfflineDocumentsView();
        }


        @Override
        public void onActivityCreated(Bundle savedInstanceState) {

            super.onActivityCreated(savedInstanceState);

            // The adapter starts with a null cursor and shows nothing until onLoadFinished swaps
            // in the loaded one. The listView field must already be set, which holds because
            // onCreateView runs before onActivityCreated.
            offlineDocumentsAdapter = new OfflineDocumentsAdapter(
                    getActivity(),
                    R.layout.repository_row,
                    null,
                    uiBindFrom,
                    uiBindTo);
            listView.setAdapter(offlineDocumentsAdapter);

            // Load all documents
            getActivity().getLoaderManager().initLoader(0, null, this);

        }

        /**
         * Inflates the list layout and wires both click handlers; the adapter is attached later in
         * onActivityCreated.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            LayoutInflater vi = (LayoutInflater) inflater.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.offline_documents, null);

            // Setup listview
            listView = v.findViewById(android.R.id.list);
            listView.setOnItemClickListener(new ItemClickListener());

            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter's single cursor is shared by all rows, so it is moved to the
                    // pressed position before reading the path and title.
                    SimpleCursorAdapter adapter = (SimpleCursorAdapter) parent.getAdapter();
                    Cursor cursor = adapter.getCursor();
                    cursor.moveToPosition(position);
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("LocalPath"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("Title"));
                    // The id passed on is the row id the cursor adapter reports for this position,
                    // which is what the delete URI is built from.
                    deleteConfirmation(id, path, name);
                    return true;
                }
            });

            return v;

        }

        /**
         * Builds a branded yes/no dialog; nothing is deleted unless the positive button is
         * pressed.
         */
        private void deleteConfirmation(final long id, final String localPath, String filename) {
            new MaterialDialog.Builder(getActivity())
                    .icon(Shared.setTintToForegroundColour(getActivity(), ContextCompat.getDrawable(getActivity(), R.drawable.ic_info_outline_black_24dp)))
                    .title(String.format(getResources().getString(R.string.lbl_delete_file), filename))
                    .content(getResources().getString(R.string.msg_delete_offline))
                    .positiveText(getResources().getString(R.string.yes))
                    .positiveColor(Shared.returnBrandColor(getContext()))
                    .negativeText(getResources().getString(R.string.no))
                    .negativeColor(Shared.returnBrandColor(getContext()))
                    .backgroundColor(Shared.returnBrandBackgroundColor(getContext()))
                    .titleColor(Shared.returnBrandColor(getContext()))
                    .contentColor(Shared.returnBrandForegroundColor(getContext()))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                            // The file and its now-empty folders are removed only when the file
                            // still exists, but the provider row below is deleted either way, so a
                            // row whose file is already gone is still cleared.
                            File f = new File(localPath);
                            if (f.exists()) {
                                // The parent is captured before deleting the file so the folder
                                // walk can start from it.
                                File folderToDelete = new File(f.getParent());
                                f.delete();
                                deleteRecursive(folderToDelete);

                                // Refresh the folder view
                                OfflineDocumentsFolderView currentDir = (OfflineDocumentsFolderView) getFragmentManager().findFragmentByTag("fragmentFolderView");
                                // Looks up the folder tab by the tag both RootFragment and folder
                                // navigation use, and sends it back to the Library root so it
                                // stops showing the deleted file.
                                currentDir.resetData();
                            }

                            // The row id from the long press is appended to the item base URI, so
                            // the delete targets that single row.
                            Uri deleteUri = ContentUris.withAppendedId(Base.DirectoryListing.CONTENT_ID_URI_BASE, id);
                            getActivity().getContentResolver().delete(deleteUri, null, null);
                        }
                    })
                    .show();
        }

        /**
         * Deletes a folder only when it is a directory with no entries, then repeats on its
         * parent, stopping before any folder whose parent is named Library. For
         * Library/RepoA/Sub/a.pdf after a.pdf is deleted: Sub is empty and removed, its parent
         * RepoA is not Library so the walk continues, RepoA is removed if empty, and its parent is
         * Library so the walk stops. A folder that still has entries ends the walk at once.
         */
        private void deleteRecursive(File folderToDelete) {
            if (folderToDelete.isDirectory()) {

                if (folderToDelete.listFiles().length == 0) {
                    File currentDir = new File(folderToDelete.getParent());
                    // The parent is taken before this delete so the walk can still move up
                    // afterwards.
                    folderToDelete.delete();

                    // Don't delete library folder
                    if (!currentDir.getName().equals("Library")) {
                        deleteRecursive(currentDir);
                    }
                }
            }
        }

        /**
         * Callback that's invoked when the system has initialized the Loader and
         * is ready to start the query. This usually happens when initLoader() is
         * called. The loaderID argument contains the ID value passed to the
         * initLoader() call.
         */
        @Override
        public Loader<Cursor> onCreateLoader(int loaderID, Bundle b) {

            // Excludes folder rows, so the list shows documents only; the null projection and sort
            // order below select every column in the provider's default order.
            String whereClause = "IsFolder!=1";

            /*
             * Creates a new loader for the provided URI
             */


            return new CursorLoader(
                    getActivity(),
                    uk.co.pelteza.mobile.documobile.data.Base.DirectoryListing.CONTENT_URI,
                    null,
                    whereClause,
                    null,
                    null);


        }

        /**
         * Called with each fresh cursor, including after provider changes such as the delete in
         * the dialog, so the list refreshes without manual requery.
         */
        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

            // Put the result Cursor in the adapter for the ListView
            offlineDocumentsAdapter.swapCursor(cursor);

        }

        /**
         * Invoked when the CursorLoader is being reset. For example, this is
         * called if the data in the provider changes and the Cursor becomes stale.
         */
        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            // Delete the reference the Loader to the Cursor
            offlineDocumentsAdapter.swapCursor(null);
        }

        /**
         * Fills each row by hand from the current cursor, inflating offline_documents_row itself
         * rather than the layout passed to the constructor.
         */
        public class OfflineDocumentsAdapter extends SimpleCursorAdapter {

            private final Context mContext;


            public OfflineDocumentsAdapter(Context context,
                                           int layout,
                                           Cursor c,
                                           String[] from,
                                           int[] to) {

                // The final 0 passes no flags, so this adapter registers no content observer of
                // its own and relies on the loader to deliver new cursors.
                super(context, layout, c, from, to, 0);

                mContext = context;

            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused as they are; every field below is set again on each
                // call so no value from an earlier row is left behind.
                if (convertView == null) {
                    LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = vi.inflate(R.layout.offline_documents_row, parent, false);
                }

                // The shared cursor must sit on this row before any column is read.
                getCursor().moveToPosition(position);

                String datePublished = getCursor().getString(getCursor().getColumnIndexOrThrow("Date"));
                // Size is read as a number here and formatted as a readable byte count.
                Long itemSize = getCursor().getLong(getCursor().getColumnIndexOrThrow("Size"));
                String itemFormat = getCursor().getString(getCursor().getColumnIndexOrThrow("Format"));
                String itemRepositoryName = getCursor().getString(getCursor().getColumnIndexOrThrow("RepositoryName"));
                String itemFullPath = getCursor().getString(getCursor().getColumnIndexOrThrow("Path"));
                String itemTitle = getCursor().getString(getCursor().getColumnIndexOrThrow("Title"));
                String itemSource = getCursor().getString(getCursor().getColumnIndexOrThrow("Source"));

                TextView txtDatePublished = convertView.findViewById(R.id.txt_item_created);
                txtDatePublished.setText(String.format("%1$s: %2$s", getString(R.string.lbl_created), datePublished));

                TextView txtItemSizeTextView = convertView.findViewById(R.id.txt_item_size);
                txtItemSizeTextView.setText(Shared.humanReadableByteCount(itemSize));

                TextView txtRepositoryName = convertView.findViewById(R.id.txt_repository_name);
                txtRepositoryName.setText(itemRepositoryName);

                TextView txtItemFormat = convertView.findViewById(R.id.txt_item_format);
                txtItemFormat.setText(itemFormat);

                TextView txtItemFullPath = convertView.findViewById(R.id.txt_item_path);
                txtItemFullPath.setText(itemFullPath);

                UICustomTextView txtItemTitle = convertView.findViewById(R.id.txt_item_title);
                txtItemTitle.setText(itemTitle);

                // Takes the text after the last dot: for Docs\Reports\a.pdf it is "pdf", and with
                // no dot lastIndexOf gives -1, so the whole path is used. This extension is not
                // lowercased before the icon lookup.
                String extension = itemFullPath.substring(itemFullPath.lastIndexOf('.') + 1);
                ImageView imageView = convertView.findViewById(R.id.img_item);
                imageView.setImageResource(Shared.getFileTypeResourceId(mContext, extension));

                int lastSlashIndex;
                // Paths from source "WSD" use forward slashes, while all others are split on
                // backslashes.
                if ((itemSource != null) && (itemSource.equals("WSD"))) {
                    lastSlashIndex = itemFullPath.lastIndexOf('/');
                } else {
                    lastSlashIndex = itemFullPath.lastIndexOf('\\');
                }


                // For a WSD path Repo/Folder/b.docx the name is "b.docx"; if the chosen separator
                // is absent the index is -1 and the full path is shown.
                String itemFilename = itemFullPath.substring(lastSlashIndex + 1);
                TextView txtItemFilename = convertView.findViewById(R.id.txt_item_name);
                txtItemFilename.setText(itemFilename);

                return convertView;

            }
        }

        /**
         * Turns a tap on a list row into either a pick result or a viewer launch, reading every
         * needed column from the shared cursor first.
         */
        private class ItemClickListener implements AdapterView.OnItemClickListener {


            @Override
            public void onItemClick(
                    AdapterView<?> parent, View item, int position, long id) {

                SimpleCursorAdapter adapter = (SimpleCursorAdapter) parent.getAdapter();
                Cursor cursor = adapter.getCursor();
                // Moves the shared cursor to the tapped row; all reads below depend on this
                // position.
                cursor.moveToPosition(position);

                String itemID = cursor.getString(cursor.getColumnIndexOrThrow("ID"));
                String itemLocalPath = cursor.getString(cursor.getColumnIndexOrThrow("LocalPath"));
                String itemDatePublished = cursor.getString(cursor.getColumnIndexOrThrow("Date"));
                // Size is read as text and later parsed with Long.valueOf, so the column must hold
                // a plain integer.
                String itemSize = cursor.getString(cursor.getColumnIndexOrThrow("Size"));
                String itemFormat = cursor.getString(cursor.getColumnIndexOrThrow("Format"));
                String itemRepository = cursor.getString(cursor.getColumnIndexOrThrow("Repository"));
                String itemRepositoryName = cursor.getString(cursor.getColumnIndexOrThrow("RepositoryName"));
                String itemFullPath = cursor.getString(cursor.getColumnIndexOrThrow("Path"));
                String itemTitle = cursor.getString(cursor.getColumnIndexOrThrow("Title"));
                String itemSource = cursor.getString(cursor.getColumnIndexOrThrow("Source"));

                // Reads the host activity's mode; the fragment assumes it is hosted by
                // OfflineDocumentsActivity.
                int fieldID = ((OfflineDocumentsActivity) getActivity()).fieldID;
                // Pick mode: the local path and fieldID go back to the caller with RESULT_OK,
                // along with a requestCode extra of 1001, and the activity closes.
                if (fieldID > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("path", itemLocalPath);
                    intent.putExtra("fieldID", fieldID);
                    intent.putExtra("requestCode", 1001);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {

                    Bundle bundle = new Bundle();
                    // The extension is lowercased here before deciding which viewer to open.
                    String extension = itemFullPath.substring(itemFullPath.lastIndexOf('.') + 1).toLowerCase();
                    Intent intent;

                    // Documents that count as converted open in MuPDFActivity with the view action
                    // and the viewingFromLibraryPDF flag set; everything else goes to
                    // ViewerActivity.
                    if (Shared.isConvertedDocument(getActivity(), extension)) {
                        intent = new Intent(getActivity(), MuPDFActivity.class);
                        intent.setAction(Intent.ACTION_VIEW);
                        bundle.putBoolean("viewingFromLibraryPDF", true);
                    } else {

                        intent = new Intent(getActivity(), ViewerActivity.class);

                    }


                    // The filename is split on '/' for source "WSD" and on a backslash otherwise. For
                    // "Docs\Reports\a.pdf" it is "a.pdf", and with no separator it is the whole path.
                    int lastSlashIndex = ((itemSource != null) && (itemSource.equals("WSD")))
                            ? itemFullPath.lastIndexOf('/') : itemFullPath.lastIndexOf('\\');
                    String itemFilename = itemFullPath.substring(lastSlashIndex + 1);

                    // WSD items use the filename as their display name, while other sources use
                    // the title.
                    if ((itemSource != null) && (itemSource.equals("WSD"))) {
                        bundle.putString("name", itemFilename);
                    } else {
                        bundle.putString("name", itemTitle);
                    }

                    bundle.putString("title", itemTitle);
                    // Throws NumberFormatException if the size text is not a valid long.
                    bundle.putLong("size", Long.valueOf(itemSize));
                    bundle.putString("date", itemDatePublished);
                    bundle.putString("format", itemFormat);
                    bundle.putString("repository", itemRepository);
                    bundle.putString("repositoryName", itemRepositoryName);
                    bundle.putString("localPath", itemLocalPath);
                    bundle.putString("path", itemFullPath);
                    bundle.putString("id", itemID);
                    bundle.putString("filename", itemFilename);
                    bundle.putString("source", itemSource);

                    // The same bundle goes to either viewer, so both receive identical keys apart
                    // from the PDF flag.
                    intent.putExtras(bundle);
                    startActivity(intent);

                }

            }

        }

    }


    /**
     * Folder tab: a grid of the entries in one directory under the app's Library folder. Each
     * subfolder opens as a new instance of this fragment on the back stack, and each file is
     * matched to its provider row for display and opening.
     */
    public static class OfflineDocumentsFolderView extends Fragment {
        private TextView txt_path;
        private UICustomGridView gridview;
        /**
         * The directory shown; it comes from the currentDirectory argument, or defaults to Library
         * under the app's files directory.
         */
        private File directory;

        public OfflineDocumentsFolderView() {
        }

        public static OfflineDocumentsFolderView newInstance(Bundle args) {
            OfflineDocumentsFolderView fragment = new OfflineDocumentsFolderView();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Always returns to the Library root, whatever directory was open, then rebuilds the grid.
         */
        private void resetData() {
            directory = new File(getActivity().getFilesDir().getAbsolutePath() + "/Library");
            setData();
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {


            View v = inflater.inflate(R.layout.offline_documents_folder_view, container, false);

            txt_path = v.findViewById(R.id.txt_path);
            gridview = v.findViewById(R.id.gridview);
            LinearLayout ln_footer = v.findViewById(R.id.ln_footer);
            // Reuses the folder layout while hiding its footer buttons.
            ln_footer.setVisibility(View.GONE); // Use the same .xml - just no buttons

            if (getArguments() != null) {
                // Folder navigation passes the chosen child's absolute path in currentDirectory;
                // with no arguments the fragment starts at the Library root.
                directory = new File(getArguments().getString("currentDirectory"));
            } else {
                String root = getActivity().getFilesDir().getAbsolutePath();
                directory = new File(root + "/Library");
            }

            // txt_path and gridview must be assigned before setData, which writes to both.
            setData();

            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v,
                                        int position, long id) {


                    ExplorerItem child = (ExplorerItem) gridview.getItemAtPosition(position);
                    // Folder items carry their absolute path, set in setData, so it can be handed
                    // on as the next directory.
                    if (child.getIsFolder()) {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putString("currentDirectory", child.getPath());
                        // Replacing root_frame under the tag fragmentFolderView keeps the tag
                        // deleteConfirmation looks up pointing at the folder now in view, and
                        // addToBackStack lets Back return to the parent folder.
                        fragmentTransaction.replace(R.id.root_frame, OfflineDocumentsFolderView.newInstance(bundle), "fragmentFolderView");
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();

                    } else {

                        String whereClause = "LocalPath=?";
                        // Looks up the row whose LocalPath equals this file's absolute path, the
                        // same key setData used to match files to rows.
                        String[] whereArgs = new String[]{new File(child.getLocalPath()).getAbsolutePath()};

                        Cursor c = getActivity().getContentResolver().query(uk.co.pelteza.mobile.documobile.data.Base.DirectoryListing.CONTENT_URI, null, whereClause, whereArgs, null);

                        if (c != null) {

                            // Nothing happens when no row matches; the cursor is closed either
                            // way.
                            if (c.moveToFirst()) {

                                String itemID = c.getString(c.getColumnIndexOrThrow("ID"));
                                String itemLocalPath = c.getString(c.getColumnIndexOrThrow("LocalPath"));
                                String itemDatePublished = c.getString(c.getColumnIndexOrThrow("Date"));
                                String itemSize = c.getString(c.getColumnIndexOrThrow("Size"));
                                String itemFormat = c.getString(c.getColumnIndexOrThrow("Format"));
                                String itemRepository = c.getString(c.getColumnIndexOrThrow("Repository"));
                                String itemRepositoryName = c.getString(c.getColumnIndexOrThrow("RepositoryName"));
                                String itemFullPath = c.getString(c.getColumnIndexOrThrow("Path"));
                                String itemTitle = c.getString(c.getColumnIndexOrThrow("Title"));
                                String itemSource = c.getString(c.getColumnIndexOrThrow("Source"));
                                // Unlike the list tab, this extension keeps its original case when
                                // checking for a converted document.
                                String extension = itemFullPath.substring(itemFullPath.lastIndexOf('.') + 1);

                                int fieldID = ((OfflineDocumentsActivity) getActivity()).fieldID;
                                // Pick mode mirrors the list tab: the local path and fieldID are
                                // returned with requestCode 1001 and the activity finishes.
                                if (fieldID > 0) {
                                    Intent intent = new Intent();
                                    intent.putExtra("path", itemLocalPath);
                                    intent.putExtra("fieldID", fieldID);
                                    intent.putExtra("requestCode", 1001);
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                } else {
                                    Bundle bundle = new Bundle();
                                    Intent intent;

                                    if (Shared.isConvertedDocument(getActivity(), extension)) {
                                        intent = new Intent(getActivity(), MuPDFActivity.class);
                                        intent.setAction(Intent.ACTION_VIEW);
                                        bundle.putBoolean("viewingFromLibraryPDF", true);
                                    } else {

                                        intent = new Intent(getActivity(), ViewerActivity.class);

                                    }

                                    // The filename here comes from the local device path, split on
                                    // forward slashes, not from the repository path.
                                    int lastSlashIndex = itemLocalPath.lastIndexOf('/');
                                    String itemFilename = itemLocalPath.substring(lastSlashIndex + 1);

                                    // This bundle carries the title under "name" for every source
                                    // and sets no separate "title" key.
                                    bundle.putString("name", itemTitle);
                                    bundle.putLong("size", Long.valueOf(itemSize));
                                    bundle.putString("date", itemDatePublished);
                                    bundle.putString("format", itemFormat);
                                    bundle.putString("repository", itemRepository);
                                    bundle.putString("repositoryName", itemRepositoryName);
                                    bundle.putString("localPath", itemLocalPath);
                                    bundle.putString("path", itemFullPath);
                                    bundle.putString("id", itemID);
                                    bundle.putString("filename", itemFilename);
                                    bundle.putString("source", itemSource);

                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }


                            }

                            c.close();
                        }

                    }
                }
            });

            return v;
        }

        /**
         * Rebuilds the grid from the current directory; order follows File.listFiles, which does
         * not guarantee any sort order.
         */
        private void setData() {

            File[] listFile = directory.listFiles();

            ArrayList<ExplorerItem> explorerItems = new ArrayList<ExplorerItem>();
            // listFiles returns null when the directory is missing or cannot be read, leaving the
            // grid empty.
            if (listFile != null) {
                for (File file : listFile) {

                    ExplorerItem explorerItem = new ExplorerItem();
                    if (file.isFile()) {
                        String whereClause = "LocalPath=?";
                        String[] whereArgs = new String[]{file.getAbsolutePath()};
                        // One provider query per file, matched on absolute local path.
                        Cursor c = getActivity().getContentResolver().query(uk.co.pelteza.mobile.documobile.data.Base.DirectoryListing.CONTENT_URI, null, whereClause, whereArgs, null);

                        if ((c != null) && (c.moveToFirst())) {
                            String itemDatePublished = c.getString(c.getColumnIndexOrThrow("Date"));
                            Long itemSize = c.getLong(c.getColumnIndexOrThrow("Size"));
                            String itemFormat = c.getString(c.getColumnIndexOrThrow("Format"));
                            String itemFullPath = c.getString(c.getColumnIndexOrThrow("Path"));
                            String itemTitle = c.getString(c.getColumnIndexOrThrow("Title"));
                            String itemLocalPath = c.getString(c.getColumnIndexOrThrow("LocalPath"));

                            // Only files with a matching row get these fields; a file without a
                            // row is still added with whatever values a new ExplorerItem starts
                            // with.
                            explorerItem.IsFolder = false;
                            explorerItem.Path = itemFullPath;
                            explorerItem.localPath = itemLocalPath;
                            explorerItem.Title = itemTitle;
                            explorerItem.Date = itemDatePublished;
                            explorerItem.Format = itemFormat;
                            explorerItem.Size = itemSize;
                            // The cursor is closed on both the matched and the unmatched path so
                            // no query leaks.
                            c.close();
                        } else if (c != null) {
                            c.close();
                        }

                    } else if (file.isDirectory()) {
                        // Folders get their absolute path and name only; they have no provider
                        // row.
                        explorerItem.IsFolder = true;
                        explorerItem.Path = file.getAbsolutePath();
                        explorerItem.Title = file.getName();
                    }

                    explorerItems.add(explorerItem);
                }


            }


            //Update path in title
            String currentDirectory = directory.getAbsolutePath();
            // Shows the path from /Library onward, so files/Library/RepoA displays as
            // /Library/RepoA. The path must contain /Library, since indexOf would otherwise return
            // -1 and substring would throw.
            txt_path.setText(currentDirectory.substring(currentDirectory.indexOf("/Library")));

            // A new adapter is built on each call, which is how the grid picks up changes.
            MyGridAdapter myItemAdapter = new MyGridAdapter(getActivity(), explorerItems);
            gridview.setAdapter(myItemAdapter);
        }


        /**
         * Caches the row's child views on the view's tag so recycled grid cells skip findViewById.
         */
        static class ViewHolderItem {
            private ImageView img_item;
            private TextView txt_item_date;
            private TextView txt_item_name;
            private TextView txt_item_size;
            private TextView txt_items;

        }

        /**
         * Shows a fixed list of ExplorerItems, with a folder icon and child count for folders and
         * a type icon and size for files.
         */
        private static final class MyGridAdapter extends BaseAdapter {

            final ArrayList<ExplorerItem> mItems;
            /**
             * The count is fixed at construction, so the list passed in must not change size
             * afterwards; setData builds a new adapter instead.
             */
            final int mCount;
            private final Context mContext;
            /**
             * Starts empty, so no cell is highlighted until updateSelectedPositions supplies
             * positions.
             */
            private ArrayList<Integer> selectedPositions;
            /**
             * Scratch reference to the item being drawn, overwritten on every getView call.
             */
            private ExplorerItem item;


            private MyGridAdapter(Context context, ArrayList<ExplorerItem> items) {

                mItems = items;
                mCount = items.size();
                mContext = context;
                selectedPositions = new ArrayList<>();
            }

            private void updateSelectedPositions(ArrayList<Integer> selectedPositions) {
                this.selectedPositions = selectedPositions;
            }

            @Override
            public int getCount() {
                return mCount;
            }

            @Override
            public Object getItem(int position) {
                return mItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Positions double as ids because the items have no stable id.
                return position;
            }


            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                ViewHolderItem viewHolderItem;

                if (convertView == null) {
                    LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = vi.inflate(R.layout.repository_grid_item, parent, false);

                    viewHolderItem = new ViewHolderItem();
                    viewHolderItem.img_item = convertView.findViewById(R.id.img_item);
                    viewHolderItem.txt_item_name = convertView.findViewById(R.id.txt_item_name);
                    viewHolderItem.txt_item_size = convertView.findViewById(R.id.txt_item_size);
                    viewHolderItem.txt_item_date = convertView.findViewById(R.id.txt_item_date);
                    viewHolderItem.txt_items = convertView.findViewById(R.id.txt_items);
                    convertView.setTag(viewHolderItem);
                } else {
                    viewHolderItem = (ViewHolderItem) convertView.getTag();
                }

                item = mItems.get(position);

                viewHolderItem.txt_item_name.setText(item.Title);
                viewHolderItem.txt_item_date.setText(item.Date);

                if (item.getIsFolder()) {
                    viewHolderItem.img_item.setImageResource(R.drawable.green_folder);
                    if (item.numberOfChildren > 0) {
                        viewHolderItem.txt_items.setText(item.numberOfChildren + " Items");
                    }
                    viewHolderItem.txt_item_size.setText("");
                    // Size is hidden for folders and shown again for files below, because a
                    // recycled cell may have held the other kind.
                    viewHolderItem.txt_item_size.setVisibility(View.GONE);
                } else {
                    viewHolderItem.txt_items.setText("");

                    String itemFullPath = item.getPath();
                    // Uses the repository path's extension, lowercased, to choose the file-type
                    // icon.
                    String extension = itemFullPath.substring(itemFullPath.lastIndexOf('.') + 1).toLowerCase();
                    viewHolderItem.img_item.setImageResource(Shared.getFileTypeResourceId(mContext, extension));

                    // Size must be non-null here, since longValue is called on it directly.
                    viewHolderItem.txt_item_size.setText(Shared.humanReadableByteCount(item.Size.longValue()));
                    viewHolderItem.txt_item_size.setVisibility(View.VISIBLE);
                }

                //Check if selected when recreated for this view
                if (selectedPositions.contains(position) && !item.getIsFolder()) {
                    convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.primaryColor));

                } else {
                    convertView.setBackgroundColor(Color.TRANSPARENT);

                }


                return convertView;
            }


        }

    }


    /**
     * Supplies the two pages: index 0 is the document list and index 1 is RootFragment, which
     * hosts the folder browser.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private static final int NUM_ITEMS = 2;
        String[] tabs;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // Tab titles come from this string array, which needs at least NUM_ITEMS entries
            // because getPageTitle indexes it by position.
            this.tabs = getResources().getStringArray(R.array.offlineDocTabs);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Called only when the pager has no fragment for a position yet; positions outside 0
            // and 1 are never requested while getCount returns 2.
            switch (position) {
                case 0:
                    return OfflineDocumentsView.newInstance();

                case 1:
                    return new RootFragment();

                default:
                    return null;
            }
        }


        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }
    }


    /**
     * Container for the folder tab: it provides root_frame so folder views can replace one another
     * there while the pager page stays the same.
     */
    public static class RootFragment extends Fragment {


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {


            View v = inflater.inflate(R.layout.root_fragment, container, false);

            // Uses the same fragment manager that folder navigation uses, so later replacements
            // and back stack entries share one stack.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // Null arguments make the folder view start at the Library root; the commit runs
            // asynchronously, after this view containing root_frame has been returned and
            // attached.
            transaction.replace(R.id.root_frame, OfflineDocumentsFolderView.newInstance(null), "fragmentFolderView").commit();

            return v;
        }

    }


}
