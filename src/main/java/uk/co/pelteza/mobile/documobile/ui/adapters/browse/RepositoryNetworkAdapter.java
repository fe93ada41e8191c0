/*
 * Lists network shares by name in repository_row with a network share icon. getCount, getItem and
 * getItemId read the adapter's own field, so updateData can replace the whole list and redraw.
 * Each bind reuses a row when one is given and looks up its views again.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare;

/**
 * Adapter for repository list of network shares
 */
public class RepositoryNetworkAdapter extends ArrayAdapter<NetworkShare> {


    private final Context context;
    ArrayList<NetworkShare> networkShares = new ArrayList<>();

    public RepositoryNetworkAdapter(@NonNull Context context, ArrayList<NetworkShare> object) {
        // Resource id 0 is never used, because getView inflates the row itself.
        super(context, 0, object);
        this.context = context;
        networkShares = object;
    }

    public void updateData(ArrayList<NetworkShare> data){
        // Only this field is replaced. ArrayAdapter's stored list stays the one from the
        // constructor, so its own add, remove and filter calls act on that list.
        networkShares = data;
        //notify data redraw the listview
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return networkShares.size();
    }

    @Override
    public NetworkShare getItem(int position) {
        return networkShares.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids do not stay stable when updateData swaps the list.
        return i;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View listItem = convertView;

        // A new row is inflated only when there is none to reuse.
        if (listItem == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            listItem = inflater.inflate(R.layout.repository_row, parent, false);
        }


        NetworkShare share = getItem(position);

        ((TextView) listItem.findViewById(R.id.txt_repository_name)).setText(share.getName());

        // The share icon goes on the view's background, the same way the repository rows set
        // theirs.
        listItem.findViewById(R.id.img_repository_icon).setBackgroundResource(R.drawable.networkshare);


        return listItem;
    }
}
