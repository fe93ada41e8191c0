/*
 * Lists recently viewed documents in sections with sticky headers, one per EdrmDocumentDateType.
 * The type's title becomes the header and each EDRMDocument becomes a row showing its title and
 * last-viewed date. Tapping a row passes that document to a DocumentRowClickListener. The list is
 * held by reference and replaced through udpateData, which recomputes sections before the refresh.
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
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.local.EdrmDocumentDateType;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class StickyHeaderRecentDocumentAdapter extends SectioningAdapter {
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

    class ItemViewHolder extends SectioningAdapter.ItemViewHolder implements View.OnClickListener {

        UICustomTextView txtDocumentName, date;
        RelativeLayout row;

        public ItemViewHolder(View itemView) {
            super(itemView);

            row = itemView.findViewById(R.id.row);
            txtDocumentName = itemView.findViewById(R.id.txt_document_name);
            date = itemView.findViewById(R.id.date);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * The listener receives the bound document. context is used only to read the viewed_on label
     * string.
     */
    DocumentRowClickListener entityRowClickListener;
    List<EdrmDocumentDateType> edrmDocumentDateTypes;
    Context context;

    public StickyHeaderRecentDocumentAdapter(Context context, List<EdrmDocumentDateType> edrmDocumentDateTypes, DocumentRowClickListener entityRowClickListener) {
        this.edrmDocumentDateTypes = edrmDocumentDateTypes;
        this.entityRowClickListener = entityRowClickListener;
        this.context = context;
    }

    /**
     * Replaces the list and rebuilds section bookkeeping before the full refresh. There is no
     * clear method here, so an empty list must be passed in to empty the view.
     */
    public void udpateData(List<EdrmDocumentDateType> edrmDocumentDateTypes) {
        this.edrmDocumentDateTypes = edrmDocumentDateTypes;
        notifyAllSectionsDataSetChanged();
        notifyDataSetChanged();
    }

    @Override
    public int getNumberOfSections() {
        return edrmDocumentDateTypes.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // There is no empty-list guard here, unlike the entity and document adapters. The
        // sectionIndex must exist in the list.
        return edrmDocumentDateTypes.get(sectionIndex).getItems().size();
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_row, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.entities_header_row, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {

        // Rows are bound directly from the section and item indexes. Unlike the other adapters,
        // there is no hidden state for an empty list.
        final EdrmDocumentDateType type = edrmDocumentDateTypes.get(sectionIndex);
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        final EDRMDocument documentResponse = type.getItems().get(itemIndex);
        holder.txtDocumentName.setText(documentResponse.getDocumentTitle());
        // Builds the text as the viewed_on label, a space, then the formatted last-viewed date.
        holder.date.setText(String.format("%s%s", context.getString(R.string.viewed_on), " " + Shared.getEdrmDate(documentResponse.getLastViewedDate())));
        // The listener is set again on each bind because holders are recycled, so a tap always
        // reports the document currently shown.
        holder.row.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              entityRowClickListener.documentClicked(documentResponse);
                                          }
                                      }
        );

    }

    /**
     * Writes the section title into the header. As with items, sectionIndex must be within the
     * list.
     */
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        final EdrmDocumentDateType type = edrmDocumentDateTypes.get(sectionIndex);
        final HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.txtHeader.setText(type.getTitle());
    }


    public interface DocumentRowClickListener {
        void documentClicked(EDRMDocument document);
    }
}
