/*
 * Shows search results as a scrolling list grouped into sections that each have a sticky header.
 * Each section comes from one EdrmDocumentType: its title fills the header and its
 * EDRMSearchResponse items become rows. Within a section, consecutive rows with the same entity
 * name share a single entity banner, so the entity is shown only where the name changes. Taps on
 * the link icon, the entity banner or the document line go to a DocumentRowClickListener. The
 * adapter keeps a reference to the caller's list rather than a copy, so callers must refresh it
 * through udpateData or updateDataClear.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.local.EdrmDocumentType;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class StickyHeaderDocumentAdapter extends SectioningAdapter {

    /**
     * Caches only the title view. Its onClick is empty and never attached here, so tapping a
     * header does nothing.
     */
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
     * Holds the views of one entity_document_row. mainView is the entity banner and secondView is
     * the document line, and each is a separate tap target.
     */
    class ItemViewHolder extends SectioningAdapter.ItemViewHolder implements View.OnClickListener {

        UICustomImageView imgIcon, imgLink, file;
        UICustomTextView txtEntityName, txtDocumentName, date;
        RelativeLayout mainView, secondView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            imgIcon = itemView.findViewById(R.id.img_icon);
            txtEntityName = itemView.findViewById(R.id.txt_entity_name);
            imgLink = itemView.findViewById(R.id.img_link);
            mainView = itemView.findViewById(R.id.main_view);
            file = itemView.findViewById(R.id.file);
            txtDocumentName = itemView.findViewById(R.id.txt_document_name);
            secondView = itemView.findViewById(R.id.second_view);
            date = itemView.findViewById(R.id.date);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * The list is stored by reference and read on every count and bind, so changing it from
     * outside without a notify call leaves the counts out of step with what is drawn.
     */
    DocumentRowClickListener entityRowClickListener;
    List<EdrmDocumentType> edrmEntityTypes;
    Context context;

    public StickyHeaderDocumentAdapter(Context context, List<EdrmDocumentType> edrmDocumentTypes, DocumentRowClickListener entityRowClickListener) {
        this.edrmEntityTypes = edrmDocumentTypes;
        this.entityRowClickListener = entityRowClickListener;
        this.context = context;
    }

    /**
     * Swaps in the new list, then rebuilds the library's section bookkeeping before the full
     * refresh so that section and item counts are read again from the new list.
     */
    public void udpateData(List<EdrmDocumentType> edrmDocumentTypes) {
        this.edrmEntityTypes = edrmDocumentTypes;
        notifyAllSectionsDataSetChanged();
        notifyDataSetChanged();
    }

    /**
     * clear() empties the stored list in place, which also empties the list object the caller
     * passed in. Afterwards there are zero sections.
     */
    public void updateDataClear() {
        edrmEntityTypes.clear();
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
        // A non-empty list is required before indexing. The sectionIndex itself is assumed to be
        // valid for the list.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.entity_document_row, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.entities_header_row, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {

        // With no sections the recycled row is hidden instead of being bound.
        if (getNumberOfSections() > 0) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            final EdrmDocumentType type = edrmEntityTypes.get(sectionIndex);
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final EDRMSearchResponse documentResponse = type.getItems().get(itemIndex);

            // The banner appears on the first row and wherever the entity name differs from the
            // row above. For names A, A, B, rows 0 and 2 show it and row 1 hides it. Names are
            // compared with equals, so a null name would throw.
            if (itemIndex == 0) {
                holder.txtEntityName.setText(documentResponse.getEntity().getName());
                holder.mainView.setVisibility(View.VISIBLE);
            } else {
                EDRMSearchResponse trueResult = type.getItems().get(itemIndex - 1);
                if (!documentResponse.getEntity().getName().equals(trueResult.getEntity().getName())) {
                    holder.txtEntityName.setText(documentResponse.getEntity().getName());
                    holder.mainView.setVisibility(View.VISIBLE);
                } else
                    holder.mainView.setVisibility(View.GONE);
            }
            holder.txtDocumentName.setText(documentResponse.getDocumentTitle());
            // Builds the text as the created_at label, a space, then the formatted indexed date.
            holder.date.setText(String.format("%s%s", context.getString(R.string.created_at), " " + Shared.getEdrmDate(documentResponse.getEDRMDocument().getDateIndexed())));

            // Holders are recycled, so the listeners are set again on every bind to report the
            // item that is currently bound.
            holder.imgLink.setOnClickListener(null);
            holder.imgLink.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View view) {
                                                      entityRowClickListener.linkClicked(documentResponse);
                                                  }
                                              }
            );

            // This listener is attached even when mainView is GONE, but a gone view cannot receive
            // taps.
            holder.mainView.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View view) {
                                                       entityRowClickListener.entityClicked(documentResponse);
                                                   }
                                               }
            );
            holder.secondView.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View view) {
                                                         entityRowClickListener.documentClicked(documentResponse.getEDRMDocument());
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
            final EdrmDocumentType type = edrmEntityTypes.get(sectionIndex);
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

    public interface DocumentRowClickListener {
        void linkClicked(EDRMSearchResponse document);

        void documentClicked(EDRMDocument document);

        void entityClicked(EDRMSearchResponse document);
    }
}
