package uk.co.pelteza.mobile.documobile.ui.activities.viewers;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import java.io.File;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.PdfFragment;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * PDF viewer for documents shown as PDF (PDF itself and the converted formats). The pages are
 * drawn by PdfFragment. The file is the intent's data path when given, else the "convertedPath"
 * extra, else the library copy ("localPath" with "viewingFromLibraryPDF"), else the download in
 * files/Temp named by "filename". With the document extras ViewerActivity takes (repository, id,
 * name, path, source, ...) the menu also offers full screen, history, the location map and saving
 * the download to the library.
 */
public class MuPDFActivity extends BaseActivity {

    protected Bundle bundleItem;
    protected File pdfFile;

    private String repository;
    private String repositoryName;
    private String id;
    private String name;
    private String path;
    private String filename;
    private String source;
    private boolean viewingFromLibraryPDF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mupdf_viewer);

        bundleItem = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        repository = bundleItem.getString("repository", "");
        repositoryName = bundleItem.getString("repositoryName", "");
        id = bundleItem.getString("id", "");
        name = bundleItem.getString("name", "");
        path = bundleItem.getString("path", "");
        filename = bundleItem.getString("filename", "");
        source = bundleItem.getString("source", "");
        viewingFromLibraryPDF = bundleItem.getBoolean("viewingFromLibraryPDF", false);
        String convertedPath = bundleItem.getString("convertedPath", "");

        // PdfFragment reads the file by viewerType: 1 "mediaPath", 2 "localPath", 0 Temp/filename.
        Uri data = getIntent().getData();
        if (data != null && data.getPath() != null) {
            pdfFile = new File(data.getPath());
            bundleItem.putInt("viewerType", 1);
            bundleItem.putString("mediaPath", pdfFile.getPath());
        } else if (!convertedPath.isEmpty()) {
            pdfFile = new File(convertedPath);
            bundleItem.putInt("viewerType", 1);
            bundleItem.putString("mediaPath", convertedPath);
        } else if (viewingFromLibraryPDF) {
            pdfFile = new File(bundleItem.getString("localPath", ""));
            bundleItem.putInt("viewerType", 2);
        } else {
            pdfFile = new File(getFilesDir(), "/Temp/" + filename);
            bundleItem.putInt("viewerType", 0);
        }

        if (actionBar != null) {
            actionBar.setTitle(!TextUtils.isEmpty(name) ? name : pdfFile.getName());
        }

        if (pdfFile.exists() && getSupportFragmentManager().findFragmentByTag("pdfFragment") == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container, PdfFragment.newInstance(bundleItem), "pdfFragment");
            ft.commit();
        } else if (!pdfFile.exists()) {
            Toast.makeText(this, R.string.msg_unable_to_load_viewer, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * History and map need a repository document (not a share or Wisdom one); saving needs a
     * download that is not in the library yet.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem fullScreen = menu.add(Menu.NONE, Menu.FIRST, Menu.FIRST, getString(R.string.lbl_full_screen));
        fullScreen.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        boolean repositoryDocument = !id.isEmpty() && !source.equals("UNC") && !source.equals("WSD");
        if (repositoryDocument) {
            menu.add(Menu.NONE, Menu.FIRST + 1, Menu.FIRST + 1, getString(R.string.lbl_view_history))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            menu.add(Menu.NONE, Menu.FIRST + 2, Menu.FIRST + 2, getString(R.string.lbl_view_map))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        if (!viewingFromLibraryPDF && !id.isEmpty() && !isInLibrary()) {
            menu.add(Menu.NONE, Menu.FIRST + 3, Menu.FIRST + 3, getString(R.string.lbl_add_to_library))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case Menu.FIRST:
                Intent intentFull = new Intent(getBaseContext(), MuPDFActivityFull.class);
                intentFull.setAction(Intent.ACTION_VIEW);
                intentFull.setData(Uri.parse(pdfFile.getAbsolutePath()));
                startActivity(intentFull);
                PrefsHelper.setFullscreen(true);
                return true;
            case Menu.FIRST + 1:
                Intent intentHistory = new Intent(getBaseContext(), DocumentHistoryActivity.class);
                intentHistory.putExtra("repository", repository);
                intentHistory.putExtra("name", name);
                intentHistory.putExtra("id", id);
                startActivity(intentHistory);
                return true;
            case Menu.FIRST + 2:
                Intent intentMap = new Intent(getBaseContext(), MuPDFActivityMap.class);
                intentMap.setAction(Intent.ACTION_VIEW);
                intentMap.putExtras(bundleItem);
                startActivity(intentMap);
                return true;
            case Menu.FIRST + 3:
                addDocumentToLibrary();
                invalidateOptionsMenu();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private boolean isInLibrary() {
        Cursor cursor = getContentResolver().query(Base.DirectoryListing.CONTENT_URI, new String[]{BaseColumns._ID}, "ID=?", new String[]{id}, null);
        boolean found = cursor != null && cursor.getCount() > 0;
        if (cursor != null) cursor.close();
        return found;
    }

    /**
     * Moves the downloaded Temp file into Library/<repositoryName>/<neededPath>/ and records it in
     * the directory listing, as the document viewer does.
     */
    private void addDocumentToLibrary() {
        String neededPath = Shared.getPathToAdd(source, path, repository, filename);
        File directory = new File(getFilesDir().getPath() + "/Library/" + repositoryName + "/" + neededPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        File finalFile = new File(directory + "/" + filename);
        if (finalFile.exists()) {
            finalFile.delete();
        }

        if (pdfFile.renameTo(finalFile)) {
            ContentValues libraryRecord = new ContentValues();
            libraryRecord.put("ID", id);
            libraryRecord.put("Title", name);
            libraryRecord.put("Path", path);
            libraryRecord.put("Repository", repository);
            libraryRecord.put("RepositoryName", repositoryName);
            libraryRecord.put("Size", bundleItem.getLong("size"));
            libraryRecord.put("Date", bundleItem.getString("date"));
            libraryRecord.put("Format", bundleItem.getString("format"));
            libraryRecord.put("IsFolder", 0);
            libraryRecord.put("LocalPath", finalFile.getPath());
            libraryRecord.put("Source", source);

            if (getContentResolver().insert(Base.DirectoryListing.CONTENT_URI, libraryRecord) != null) {
                // The library copy is the one shown from now on.
                pdfFile = finalFile;
                viewingFromLibraryPDF = true;
                Shared.MsgDialog(this, String.format(getString(R.string.msg_document_saved), filename), getString(R.string.msg_notification));
                return;
            }
            finalFile.renameTo(pdfFile);
        }
        Shared.MsgDialog(this, getString(R.string.msg_document_not_saved), getString(R.string.msg_notification));
    }
}
