/*
 * Binds each row of a favourites cursor to a favourites_row view, picking a folder icon from the
 * Source column and showing either a trimmed path, the repository or a default label. getView
 * moves the shared cursor itself and reads each column by name. The cursor must therefore have
 * Date, Source, Repository, RepositoryName, Path and Title columns, or getColumnIndexOrThrow
 * throws IllegalArgumentException.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import uk.co.pelteza.mobile.documobile.R;

public class FavouritesAdapter extends SimpleCursorAdapter {

    private final Context mContext;

    /**
     * Flags 0 means the adapter neither registers a content observer nor requeries on its own, so
     * the caller must swap in fresh cursors.
     */
    public FavouritesAdapter(Context context, int layout, Cursor c, String[] cols, int[] to) {
        super(context, layout, c, cols, to, 0);
        mContext = context;
    }

    /**
     * Replaces the cursor adapter's usual view building, so rows are filled here by column name
     * instead of through the cols and to arrays given to the constructor.
     */
    public View getView(int pos, View view, ViewGroup parent) {
        //Set up an Inflater instance to inflate our row layout
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.favourites_row, parent, false);
        }

        // All rows read from one cursor, so it must be moved to this row before any column is
        // read.
        getCursor().moveToPosition(pos);

        String date = getCursor().getString(getCursor().getColumnIndexOrThrow("Date"));
        String source = getCursor().getString(getCursor().getColumnIndexOrThrow("Source"));
        String repository = getCursor().getString(getCursor().getColumnIndexOrThrow("Repository"));
        String repositoryName = getCursor().getString(getCursor().getColumnIndexOrThrow("RepositoryName"));
        String path = getCursor().getString(getCursor().getColumnIndexOrThrow("Path"));
        String title = getCursor().getString(getCursor().getColumnIndexOrThrow("Title"));

        // UNC sources get the blue folder icon and all other sources the green one.
        if (source.equals("UNC")) {
            ((ImageView)view.findViewById(R.id.img_item)).setImageResource(R.drawable.blue_folder);
        } else {
            ((ImageView)view.findViewById(R.id.img_item)).setImageResource(R.drawable.green_folder);
        }

        // Backslashes become slashes, then everything up to the second slash is dropped. For
        // \\server\share\dir: start 0, finish 1, leaving server/share/dir. For repo\a\b: start 4,
        // finish 6, leaving b. With fewer than two slashes finish is -1 and the whole path stays.
        if (path != null) {
            String strPath = path.replace("\\", "/");
            int start = strPath.indexOf("/");
            int finish = strPath.indexOf("/", start + 1);
            strPath = strPath.substring(finish + 1);
            ((TextView)view.findViewById(R.id.txt_folder_path)).setText(strPath);
        } else {
            // For UNC folders when path is not returned
            if (source.equals("UNC")) {
                ((TextView)view.findViewById(R.id.txt_folder_path)).setText(repository);
            } else {
                ((TextView)view.findViewById(R.id.txt_folder_path)).setText(mContext.getResources().getString(R.string.lbl_path));
            }
        }

        ((TextView)view.findViewById(R.id.txt_folder_name)).setText(title);
        ((TextView)view.findViewById(R.id.txt_repository_name)).setText(repositoryName);
        ((TextView)view.findViewById(R.id.txt_date)).setText(date);
        return view;
    }
}
