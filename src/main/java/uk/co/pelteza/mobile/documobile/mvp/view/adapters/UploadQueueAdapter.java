/*
 * Shows queued uploads, one row each with a title, a readable size, the format, the repository
 * name, a display date, a trimmed path and a file-type icon. getCount, getItem and getItemId read
 * the adapter's own list field, so updateData can swap in a new list and redraw. Each getView
 * reuses or inflates a row, then builds its date text, shown path and icon from the Upload at that
 * position.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class UploadQueueAdapter extends ArrayAdapter<Upload> {
    private final Context context;
    /**
     * The list that the overrides below read; updateData replaces it whole.
     */
    ArrayList<Upload> uploadArrayList = new ArrayList<>();

    /**
     * Upload dates are stored in this pattern and shown again day first, without seconds.
     */
    DateTimeFormatter formatterSQL = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    DateTimeFormatter formatterDisplay = DateTimeFormat.forPattern("dd/MM/yyyy HH:mm");

    public UploadQueueAdapter(Context context, ArrayList<Upload> uploads) {
        // Resource 0 is passed because getView inflates its own row layout.
        super(context, 0, uploads);

        this.context = context;
        this.uploadArrayList = uploads;
    }

    public void updateData(ArrayList<Upload> newList)
    {
        // The new list is taken by reference, so later changes to newList appear after the next
        // redraw.
        uploadArrayList = newList;
        // Notify the adapter of the change.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the upload's own id rather than its position.
        return getItem(position).getId();
    }

    @Override
    public int getCount() {
        return uploadArrayList.size();
    }

    @Override
    public Upload getItem(int position) {
        return uploadArrayList.get(position);
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {

        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.uploads_queue_row, parent, false);
        }

        Upload upload = getItem(position);
        String path = upload.getPath();
        String localPath = upload.getLocalPath();

        TextView txtName = rowView.findViewById(R.id.txt_item_name);
        txtName.setText(upload.getTitle());

        TextView txtSize = rowView.findViewById(R.id.txt_item_size);
        txtSize.setText(Shared.humanReadableByteCount(upload.getSize()));

        TextView txtFormat = rowView.findViewById(R.id.txt_item_format);
        txtFormat.setText(upload.getFormat());

        TextView txtRepositoryName = rowView.findViewById(R.id.txt_item_repository_name);
        txtRepositoryName.setText(upload.getRepositoryName());

        TextView txtDate = rowView.findViewById(R.id.txt_item_date);

        // parseDateTime throws IllegalArgumentException when the stored date does not match the
        // SQL pattern.
        txtDate.setText(formatterDisplay.print(formatterSQL.parseDateTime(upload.getDate())));

        // The shown path is either the whole path or the part from a match of the repository's
        // tail. For example, path "Docs/a.pdf" with repository "Docs" has length 4, which is not
        // greater than slash index 4, so the whole path is shown.
        if (path != null){
            // Example: repository "Store/Archive/Repo" has length 18, and path
            // "x/Repo/Files/a.pdf" has its last slash at 12. The tail is therefore substring(13),
            // "/Repo", which is found at index 1 of the path, giving "/Repo/Files/a.pdf".
            int pathSize = upload.getRepository().length();

            int slashPos = path.lastIndexOf('/');
            String repoSlashPos;
            String baseRepositoryNameWithSlash;
            if (pathSize > slashPos){
                repoSlashPos = upload.getRepository().substring(slashPos+1);
                baseRepositoryNameWithSlash = repoSlashPos;
            } else {
                baseRepositoryNameWithSlash = null;
            }

            if (baseRepositoryNameWithSlash!=null && !baseRepositoryNameWithSlash.isEmpty()){
                // If the tail is not found, lastIndexOf gives -1, which is raised to 0, and
                // substring(0) keeps the whole path.
                baseRepositoryNameWithSlash = path.substring(Math.max(path.lastIndexOf(baseRepositoryNameWithSlash), 0));
            } else {
                baseRepositoryNameWithSlash = path;
            }

            // Backslashes become forward slashes, so either separator displays the same way.
            baseRepositoryNameWithSlash = baseRepositoryNameWithSlash.replace("\\", "/");

            TextView txtPath = rowView.findViewById(R.id.txt_item_path);
            txtPath.setText(baseRepositoryNameWithSlash);
        }

        // With no dot, lastIndexOf gives -1, so substring(0) passes the whole local path on as the
        // extension.
        int dotPosExt = localPath.lastIndexOf('.');
        String ext = localPath.substring(dotPosExt + 1);

        ImageView imgItem = rowView.findViewById(R.id.img_item);
        imgItem.setImageResource(Shared.getFileTypeResourceId(context, ext));
        return rowView;
    }

}
