/*
 * Shows a whole list with one kind of row, chosen by the type given at construction rather than by
 * each item. onCreateViewHolder inflates the layout for that type and builds the matching holder.
 * onBindViewHolder casts the list entry at the position to the model that type expects and passes
 * it to the holder's setData, so the list must hold only objects of that model class or the cast
 * throws ClassCastException. When a click listener is given, it goes to the holders whose
 * constructors take one, and HistoryHolder nests another instance of this adapter for its schedule
 * rows.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.mvp.model.ActivityTrade;
import uk.co.pelteza.mobile.documobile.mvp.model.ErrorSummaryModel;
import uk.co.pelteza.mobile.documobile.mvp.model.GenericInterface;
import uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel;
import uk.co.pelteza.mobile.documobile.mvp.model.PurchaseOrderItems;
import uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments;
import uk.co.pelteza.mobile.documobile.mvp.model.StockModel;
import uk.co.pelteza.mobile.documobile.mvp.model.UDCFile;
import uk.co.pelteza.mobile.documobile.mvp.model.UDCModel;

public class GenericRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds a caller can pass as the type; each one picks a layout and holder pair in
     * onCreateViewHolder and a model cast in onBindViewHolder.
     */
    public static final int TYPE_JOB_ACTIVITY = 1;
    public static final int TYPE_HNS = 2;
    public static final int TYPE_ASSETS = 3;
    public static final int TYPE_WARNINGS = 4;
    public static final int TYPE_HISTORY = 5;
    public static final int TYPE_NOTES = 6;
    public static final int TYPE_ATTACHMENTS = 7;
    public static final int TYPE_ADD_NOTE = 8;
    public static final int TYPE_ERROR_SUMMARY = 9;
    public static final int TYPE_ADJUST = 10;
    public static final int TYPE_VARIATION_SEARCH_ACTIVITIES = 11;
    public static final int TYPE_VARIATION_ACTIVITIES = 12;
    public static final int TYPE_RECORD_STOCK = 13;
    public static final int TYPE_PURCHASE_ORDER = 14;
    public static final int TYPE_SEACHED_STOCK = 15;
    public static final int TYPE_VAN_STOCK = 16;
    public static final int TYPE_HISTORY_SCHEDULES = 17;
    public static final int TYPE_RELATED_APPOINTMENT = 18;
    public static final int TYPE_REQUIRED_FORMS = 19;
    public static final int TYPE_UDC_FILES = 20;
    /**
     * Fixed for the adapter's life, so every row of one adapter uses the same layout and holder
     * whatever the position or item.
     */
    private final int type;
    /**
     * Public and kept as the caller's list reference; its size drives getItemCount, a null list
     * gives zero rows, and each entry must match the model for the chosen type.
     */
    public List<GenericInterface> mItemList;
    /**
     * Null when the first constructor is used; otherwise forwarded to the holders whose
     * constructors accept a listener.
     */
    private View.OnClickListener listener;

    /**
     * Builds an adapter without a click listener and turns on stable ids, so RecyclerView asks
     * getItemId for each row's identity.
     */
    public GenericRecyclerAdapter(int type, List<GenericInterface> mItemList) {
        this.mItemList = mItemList;
        this.type = type;
        setHasStableIds(true);
    }

    /**
     * Stores the listener but does not call setHasStableIds, so stable ids keep the RecyclerView
     * default of off for adapters built here.
     */
    public GenericRecyclerAdapter(int type, List<GenericInterface> mItemList, View.OnClickListener listener) {
        this.mItemList = mItemList;
        this.type = type;
        this.listener = listener;
    }

    /**
     * The id is just the position, e.g. the row at position 3 reports id 3, so the id follows the
     * slot rather than the item in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the position itself, so each position reports its own view type value;
     * onCreateViewHolder ignores this value and chooses by the type field.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Inflates the layout and builds the holder for the adapter-wide type; the viewType argument
     * plays no part in the choice.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach the view itself.
        if (type == TYPE_JOB_ACTIVITY) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_job_activity, parent, false);
            viewHolder = new ActivitiesHolder(view);

        } else if (type == TYPE_HNS) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_row_hns, parent, false);
            viewHolder = new HnsHolder(view);
        } else if (type == TYPE_ASSETS) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_row_assets, parent, false);
            viewHolder = new AssetsHolder(view);
        } else if (type == TYPE_WARNINGS) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_row_warning, parent, false);
            viewHolder = new WarningHolder(view);
        } else if (type == TYPE_HISTORY) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_row_history, parent, false);
            viewHolder = new HistoryHolder(view);
        } else if (type == TYPE_NOTES) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_row_notes, parent, false);
            viewHolder = new NotesHolder(view);
        } else if (type == TYPE_ATTACHMENTS) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_row_attachments, parent, false);
            viewHolder = new AttachmentHolder(view);
        } else if (type == TYPE_ERROR_SUMMARY) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_row_error, parent, false);
            // From here on the holders also receive the listener, which is null if the adapter
            // came from the first constructor.
            viewHolder = new ErrorSummaryHolder(view, listener);
        } else if (type == TYPE_VARIATION_ACTIVITIES) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_variation_activity_detail_row, parent, false);
            viewHolder = new VariationActivityHolder(view, listener);
        } else if (type == TYPE_VARIATION_SEARCH_ACTIVITIES) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_variation_search_result_row, parent, false);
            viewHolder = new VariationSearchActivitiesHolder(view, listener);
        } else if (type == TYPE_RECORD_STOCK) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_record_stock_list_row, parent, false);
            viewHolder = new StockUsedHolder(view, listener);
        } else if (type == TYPE_SEACHED_STOCK) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_stock_search_row, parent, false);
            viewHolder = new StockSearchViewHolder(view, listener);
        } else if (type == TYPE_VAN_STOCK) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_van_stock_row, parent, false);
            viewHolder = new VanStockViewHolder(view, listener);
        } else if (type == TYPE_PURCHASE_ORDER) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_purchase_order_list_row, parent, false);
            viewHolder = new PurchaseOrderViewHolder(view, listener);
        } else if (type == TYPE_HISTORY_SCHEDULES) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_history_schedule_row, parent, false);
            viewHolder = new HistoryScheduleHolder(view, listener);
        } else if (type == TYPE_UDC_FILES) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_udc_file_row, parent, false);
            viewHolder = new UDCFileHolder(view, listener);
        } else if (type == TYPE_RELATED_APPOINTMENT) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_appointment_row, parent, false);
            // Related appointments are checked before required forms here, unlike the constant
            // order; the order has no effect because exactly one type value can match.
            viewHolder = new AppointmentHolder(view, listener);
        }
        else if (type == TYPE_REQUIRED_FORMS) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.forms_row, parent, false);
            viewHolder = new FormHolder(view, listener);
        }
        // Returns the holder built by the branch that matched the type field.
        return viewHolder;
    }

    /**
     * Picks the cast by the type field, e.g. with TYPE_NOTES at position 2, mItemList.get(2) is
     * cast to JobNoteModel and handed to NotesHolder.setData.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (type == TYPE_JOB_ACTIVITY) {
            JobActivityModel activities = (JobActivityModel) mItemList.get(position);
            ((ActivitiesHolder) holder).setData(activities);
        } else if (type == TYPE_HNS) {
            JobInstructionsModel instructions = (JobInstructionsModel) mItemList.get(position);
            ((HnsHolder) holder).setData(instructions);
        } else if (type == TYPE_ASSETS) {
            JobAssetsModel assets = (JobAssetsModel) mItemList.get(position);
            ((AssetsHolder) holder).setData(assets);
        } else if (type == TYPE_WARNINGS) {
            UDCModel warning = (UDCModel) mItemList.get(position);
            ((WarningHolder) holder).setData(warning);
        } else if (type == TYPE_HISTORY) {
            JobPropertyHistoryModel history = (JobPropertyHistoryModel) mItemList.get(position);
            ((HistoryHolder) holder).setData(history);
        } else if (type == TYPE_NOTES) {
            JobNoteModel notes = (JobNoteModel) mItemList.get(position);
            ((NotesHolder) holder).setData(notes);
        } else if (type == TYPE_ATTACHMENTS) {
            JobAttachmentModel attachments = (JobAttachmentModel) mItemList.get(position);
            ((AttachmentHolder) holder).setData(attachments);
        } else if (type == TYPE_ERROR_SUMMARY) {
            ErrorSummaryModel error = (ErrorSummaryModel) mItemList.get(position);
            ((ErrorSummaryHolder) holder).setData(error);
        } else if (type == TYPE_VARIATION_ACTIVITIES) {
            // Both variation row types bind the same ActivityTrade model and differ only in layout
            // and holder.
            ActivityTrade activity = (ActivityTrade) mItemList.get(position);
            ((VariationActivityHolder) holder).setData(activity);
        } else if (type == TYPE_VARIATION_SEARCH_ACTIVITIES) {
            ActivityTrade activity = (ActivityTrade) mItemList.get(position);
            ((VariationSearchActivitiesHolder) holder).setData(activity);
        } else if (type == TYPE_RECORD_STOCK) {
            StockModel activity = (StockModel) mItemList.get(position);
            ((StockUsedHolder) holder).setData(activity);
        } else if (type == TYPE_SEACHED_STOCK) {
            // Searched stock and van stock share the ImprestStockResponse model but use separate
            // holders and layouts.
            ImprestStockResponse response = (ImprestStockResponse) mItemList.get(position);
            ((StockSearchViewHolder) holder).setData(response);
        } else if (type == TYPE_VAN_STOCK) {
            ImprestStockResponse response = (ImprestStockResponse) mItemList.get(position);
            ((VanStockViewHolder) holder).setData(response);
        } else if (type == TYPE_PURCHASE_ORDER) {
            PurchaseOrderItems response = (PurchaseOrderItems) mItemList.get(position);
            ((PurchaseOrderViewHolder) holder).setData(response);
        } else if (type == TYPE_RELATED_APPOINTMENT) {
            RelatedAppointments response = (RelatedAppointments) mItemList.get(position);
            ((AppointmentHolder) holder).setData(response);
        } else if (type == TYPE_HISTORY_SCHEDULES) {
            JobPropertyScheduleModel response = (JobPropertyScheduleModel) mItemList.get(position);
            ((HistoryScheduleHolder) holder).setData(response);
        } else if (type == TYPE_REQUIRED_FORMS) {
            Form response = (Form) mItemList.get(position);
            ((FormHolder) holder).setData(response);
        } else if (type == TYPE_UDC_FILES) {
            UDCFile response = (UDCFile) mItemList.get(position);
            ((UDCFileHolder) holder).setData(response);
        }

    }

    /**
     * A null list counts as empty, so the adapter can be built before the data arrives.
     */
    @Override
    public int getItemCount() {
        if (mItemList == null)
            return 0;
        return mItemList.size();
    }
}
