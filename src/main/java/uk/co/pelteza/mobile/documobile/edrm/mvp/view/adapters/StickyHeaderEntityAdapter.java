/*
 * Shows entities as a list with sticky section headers, one section per EdrmEntityType, where the
 * title fills the header and each EDRMEntity is a row. It also drives paging: while showLoading is
 * true, binding the final row of the final section shows a spinner and asks the listener to load
 * more. Link and row taps go to an EntityRowClickListener. The list is held by reference and must
 * be replaced or cleared through udpateData or updateDataClear so that counts are recomputed.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.local.EdrmEntityType;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class StickyHeaderEntityAdapter extends SectioningAdapter {
    private static final String TAG = "StickyHeaderEntityAdapter";

    class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder implements View.OnClickListener {

        TextView txtHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            txtHeader = itemView.findViewById(R.id.txt_header);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * loadMore is the spinner shown only on the row that triggers paging. mainView is the tap
     * target for the whole row.
     */
    class ItemViewHolder extends SectioningAdapter.ItemViewHolder implements View.OnClickListener {

        UICustomImageView imgIcon, imgLink;
        UICustomTextView txtEntityName;
        ProgressBar loadMore;
        RelativeLayout mainView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            imgIcon = itemView.findViewById(R.id.img_icon);
            txtEntityName = itemView.findViewById(R.id.txt_entity_name);
            imgLink = itemView.findViewById(R.id.img_link);
            loadMore = itemView.findViewById(R.id.load_more);
            mainView = itemView.findViewById(R.id.main_view);
        }

        @Override
        public void onClick(View view) {

        }
    }

    EntityRowClickListener entityRowClickListener;
    List<EdrmEntityType> edrmEntityTypes;
    /**
     * This flag enables the spinner and the loadMoreClicked callback on the last row. Callers turn
     * it off when there are no more pages.
     */
    boolean showLoading;

    public StickyHeaderEntityAdapter(List<EdrmEntityType> edrmEntityTypes, EntityRowClickListener entityRowClickListener, boolean showLoading) {
        this.edrmEntityTypes = edrmEntityTypes;
        this.entityRowClickListener = entityRowClickListener;
        this.showLoading = showLoading;
    }

    /**
     * Sets the new list and loading flag together before recomputing the sections, so the next
     * bind of the last row sees the new state.
     */
    public void udpateData(List<EdrmEntityType> edrmEntityTypes, boolean showLoading) {
        this.edrmEntityTypes = edrmEntityTypes;
        this.showLoading = showLoading;
        notifyAllSectionsDataSetChanged();
        notifyDataSetChanged();
    }

    /**
     * This empties the caller's list object in place and turns paging off, so an empty list cannot
     * fire loadMoreClicked.
     */
    public void updateDataClear() {
        this.edrmEntityTypes.clear();
        this.showLoading = false;
        notifyAllSectionsDataSetChanged();
        notifyDataSetChanged();
    }

    @Override
    public int getNumberOfSections() {
        return edrmEntityTypes.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // Returns zero for an empty list so the section is never indexed. A valid sectionIndex is
        // otherwise assumed.
        if (edrmEntityTypes.size() > 0)
            return edrmEntityTypes.get(sectionIndex).getItems().size();
        else
            return 0;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.entity_row, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.entities_header_row, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        if (getNumberOfSections() > 0) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            final EdrmEntityType type = edrmEntityTypes.get(sectionIndex);
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final EDRMEntity entity = type.getItems().get(itemIndex);
            holder.txtEntityName.setText(entity.getName());

            // Binding the last item of the last section shows the spinner and requests the next page
            int numSections = getNumberOfSections();
            // The pre-decrement turns the count into the last index. With 3 sections, only
            // sectionIndex 2 matches. Every bind of that final row while showLoading is true calls
            // loadMoreClicked again, for example when it scrolls back into view.
            if (showLoading && sectionIndex == --numSections) {
                if (itemIndex == edrmEntityTypes.get(sectionIndex).getItems().size() - 1) {
                    holder.loadMore.setVisibility(View.VISIBLE);
                    entityRowClickListener.loadMoreClicked();
                } else
                    holder.loadMore.setVisibility(View.GONE);
            } else
                holder.loadMore.setVisibility(View.GONE);


            // Listeners are set again on each bind because holders are recycled, so each tap
            // reports the entity currently bound.
            holder.imgLink.setOnClickListener(null);
            holder.imgLink.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View view) {
                                                      // The view passed in is imgLink, so its id is
                                                      // img_link.
                                                      if (view.getId() == R.id.img_link)
                                                          entityRowClickListener.linkClicked(entity);
                                                  }
                                              }
            );

            holder.mainView.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View view) {
                                                       entityRowClickListener.entityClicked(entity);
                                                   }
                                               }
            );

        } else
            viewHolder.itemView.setVisibility(View.GONE);
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {

        if (getNumberOfSections() > 0) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            final EdrmEntityType type = edrmEntityTypes.get(sectionIndex);
            final HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            holder.txtHeader.setText(type.getTitle());
        } else
            viewHolder.itemView.setVisibility(View.GONE);

    }

    /**
     * The ghost header placeholder is an empty view that fills the parent's width and wraps its
     * height.
     */
    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }

    public interface EntityRowClickListener {
        void loadMoreClicked();

        void linkClicked(EDRMEntity entity);

        void entityClicked(EDRMEntity entity);
    }

}
