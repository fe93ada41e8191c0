/*
 * Stand-in for the StickyHeaders library (org.zakariya.stickyheaders), which no registry in use
 * serves. Written from the app's calls only (the EDRM lists: StickyHeaderDocumentAdapter,
 * StickyHeaderEntityAdapter, StickyHeaderRecentDocumentAdapter): a RecyclerView adapter whose
 * rows are grouped in sections, each with an optional header and footer, mapped to and from the
 * flat adapter positions.
 */
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses give the sections (getNumberOfSections, getNumberOfItemsInSection,
 * doesSectionHaveHeader, doesSectionHaveFooter) and create and bind the header, item and footer
 * holders. The flat list is, per section: header (if any), the items, footer (if any).
 */
public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Base of the section holders: knows the section it shows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        int section;
        int numberOfItemsInSection;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public int getSection() {
            return section;
        }

        public int getNumberOfItemsInSection() {
            return numberOfItemsInSection;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        int positionInSection;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Index of the item within its section (0 for the first item).
         */
        public int getPositionInSection() {
            return positionInSection;
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Placeholder holder some adapters create for the space under a pinned header. The sticky
     * header here is drawn over the list (see StickyHeaderLayoutManager), so it is not placed in
     * the list.
     */
    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        throw new IllegalStateException("onCreateItemViewHolder not overridden");
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        throw new IllegalStateException("onCreateHeaderViewHolder not overridden for a section with a header");
    }

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        throw new IllegalStateException("onCreateFooterViewHolder not overridden for a section with a footer");
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return new GhostHeaderViewHolder(new View(parent.getContext()));
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerUserType) {
    }

    /**
     * The sections, their sizes or their headers changed: everything is laid out again.
     */
    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    /**
     * Number of rows of a section in the flat list (header, items, footer).
     */
    private int getSectionRowCount(int section) {
        return (doesSectionHaveHeader(section) ? 1 : 0) + getNumberOfItemsInSection(section)
                + (doesSectionHaveFooter(section) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int sections = getNumberOfSections();
        for (int s = 0; s < sections; s++) {
            count += getSectionRowCount(s);
        }
        return count;
    }

    /**
     * The section holding the flat position, or -1 for a position outside the list.
     */
    public int getSectionForAdapterPosition(int adapterPosition) {
        if (adapterPosition < 0) {
            return -1;
        }
        int start = 0;
        int sections = getNumberOfSections();
        for (int s = 0; s < sections; s++) {
            int rows = getSectionRowCount(s);
            if (adapterPosition < start + rows) {
                return s;
            }
            start += rows;
        }
        return -1;
    }

    /**
     * Flat position of the first row (header, or first item) of a section.
     */
    public int getAdapterPositionForSectionStart(int sectionIndex) {
        int start = 0;
        for (int s = 0; s < sectionIndex; s++) {
            start += getSectionRowCount(s);
        }
        return start;
    }

    /**
     * Flat position of a section's header, or -1 when it has none.
     */
    public int getAdapterPositionForSectionHeader(int sectionIndex) {
        return doesSectionHaveHeader(sectionIndex) ? getAdapterPositionForSectionStart(sectionIndex) : -1;
    }

    /**
     * Index of the item at the flat position within its section, or -1 when the position is a
     * header or footer.
     */
    public int getPositionOfItemInSection(int adapterPosition) {
        int section = getSectionForAdapterPosition(adapterPosition);
        if (section < 0) {
            return -1;
        }
        int index = adapterPosition - getAdapterPositionForSectionStart(section)
                - (doesSectionHaveHeader(section) ? 1 : 0);
        return index >= 0 && index < getNumberOfItemsInSection(section) ? index : -1;
    }

    @Override
    public int getItemViewType(int position) {
        int section = getSectionForAdapterPosition(position);
        int offset = position - getAdapterPositionForSectionStart(section);
        if (doesSectionHaveHeader(section)) {
            if (offset == 0) {
                return TYPE_HEADER;
            }
            offset--;
        }
        return offset < getNumberOfItemsInSection(section) ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, 0);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, 0);
            default:
                return onCreateItemViewHolder(parent, 0);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int section = getSectionForAdapterPosition(position);
        holder.section = section;
        holder.numberOfItemsInSection = getNumberOfItemsInSection(section);
        if (holder instanceof HeaderViewHolder) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section, 0);
        } else if (holder instanceof FooterViewHolder) {
            onBindFooterViewHolder((FooterViewHolder) holder, section, 0);
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.positionInSection = getPositionOfItemInSection(position);
            onBindItemViewHolder(itemHolder, section, itemHolder.positionInSection, 0);
        }
    }
}
