/*
 * Shows a RecyclerView list of local form endpoints, each row showing the endpoint's name and a
 * colour strip for its last print status, and passes row taps to a listener supplied by the
 * caller. The list reference is held directly, and updateList swaps it and redraws every row, so
 * changes made to the list in place only show after that call or another notify. Binding reads the
 * current item, wires the click with the item and its bind-time position, then sets the strip.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.forms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;

public class DeviceEndpointsAdapter extends RecyclerView.Adapter<DeviceEndpointsAdapter.LocalEndpointHolder> {

    private final OnItemClickListener listener;
    private final Context mContext;
    private ArrayList<LocalFormEndpoint> mLocalFormEndpoints;

    public DeviceEndpointsAdapter(Context context, ArrayList<LocalFormEndpoint> localFormEndpoints, OnItemClickListener listener) {

        this.mContext = context;
        this.mLocalFormEndpoints = localFormEndpoints;
        this.listener = listener;
    }

    /**
     * Replaces the whole backing list and rebinds all rows rather than reporting single changes.
     */
    public void updateList(ArrayList<LocalFormEndpoint> localFormEndpoints) {

        this.mLocalFormEndpoints = localFormEndpoints;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LocalEndpointHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_endpoint_row, parent, false);
        return new LocalEndpointHolder(mContext, v);
    }

    @Override
    public void onBindViewHolder(@NonNull LocalEndpointHolder holder, int i) {

        final LocalFormEndpoint currentItem = mLocalFormEndpoints.get(i);
        holder.txt_endpoint_printer_label.setText(currentItem.getName());
        // The listener receives the item and position as they were at bind time; an item that
        // moves without being rebound reports its old position.
        holder.bindListener(currentItem, listener, i);

        // SUCCESS shows the success colour and FAILED the failure colour; any other status hides
        // the strip with INVISIBLE, so it keeps its space and the label does not shift. Every
        // branch sets visibility again because holders are reused across items.
        if (currentItem.isExecutedSuccessfully() == LocalFormEndpoint.PrintStatus.SUCCESS){

            holder.view_endpoint_color.setBackgroundColor(ContextCompat.getColor(mContext, R.color.successColor));
            holder.view_endpoint_color.setVisibility(View.VISIBLE);
        }
        else {

            if (currentItem.isExecutedSuccessfully() == LocalFormEndpoint.PrintStatus.FAILED) {

                holder.view_endpoint_color.setBackgroundColor(ContextCompat.getColor(mContext, R.color.failedColor));
                holder.view_endpoint_color.setVisibility(View.VISIBLE);
            } else holder.view_endpoint_color.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {

        // IDs are positions, so a row's ID changes whenever items are inserted or removed above
        // it.
        return position;
    }

    @Override
    public int getItemCount() {

        return mLocalFormEndpoints.size();
    }

    public interface OnItemClickListener {

        void onItemClick(LocalFormEndpoint item, int position);
    }

    /**
     * Holds the two views found once per inflated row, so binding does no lookups.
     */
    public static class LocalEndpointHolder extends RecyclerView.ViewHolder {
        public View view_endpoint_color;
        private final TextView txt_endpoint_printer_label;

        public LocalEndpointHolder(Context context, @NonNull View itemView) {

            super(itemView);
            view_endpoint_color = itemView.findViewById(R.id.view_endpoint_color);
            txt_endpoint_printer_label = itemView.findViewById(R.id.txt_endpoint_printer_label);
        }

        public void bindListener(final LocalFormEndpoint item, final OnItemClickListener listener, final int position) {

            // Each bind sets a new click listener in place of the previous one, so a reused holder
            // never reports its old item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    listener.onItemClick(item, position);
                }
            });
        }
    }
}
