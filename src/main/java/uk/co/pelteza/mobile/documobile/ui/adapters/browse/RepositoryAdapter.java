/*
 * Lists repositories by name in repository_row with a fixed home icon. getCount and getItem read
 * the adapter's own field rather than the list ArrayAdapter keeps, so updateData can swap in a
 * whole new list and redraw.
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
import uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository;

/**
 * Adapter for repository list
 */
public class RepositoryAdapter extends ArrayAdapter<Repository> {

    private final Context context;
    ArrayList<Repository> repositoryArrayList = new ArrayList<>();

    public RepositoryAdapter(@NonNull Context context, ArrayList<Repository> object) {
        // Resource id 0 is never used, because getView inflates its own layout.
        super(context, 0, object);
        this.context = context;
        repositoryArrayList = object;
    }

    public void updateData(ArrayList<Repository> data){
        // Only this field changes. ArrayAdapter's inner list stays the one from the constructor,
        // so its add, remove and filter calls act on that list and not this one.
        repositoryArrayList = data;
        //notify data redraw the listview
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return repositoryArrayList.size();
    }

    @Override
    public Repository getItem(int position) {
        return repositoryArrayList.get(position);
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View listItem = convertView;

        // There is no holder, so each bind looks up the row's views again.
        if (listItem == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            listItem = inflater.inflate(R.layout.repository_row, parent, false);
        }


        Repository repository = getItem(position);

        ((TextView) listItem.findViewById(R.id.txt_repository_name)).setText(repository.getName());

        // The icon is set as the background rather than as image content.
        listItem.findViewById(R.id.img_repository_icon).setBackgroundResource(R.drawable.green_home_icon);


        return listItem;
    }
}
