/*
 * Shows submitted forms grouped under date headers in a sectioned RecyclerView; each section is
 * one SubmittedFormsDate, and its items are that date's forms. The section library asks
 * getSectionCount and getItemCount(section), then calls onCreateViewHolder with a view type and
 * the header or item bind method for each position. Tapping a header collapses or expands its
 * section. Tapping a row or its retry button hands the form to the SubmittedFormsClickListener
 * given to the constructor. The date list is held by reference, so binding shows whatever that
 * list holds at the time.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Local.SubmittedFormsDate;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class SubmittedFormsAdapter extends SectionedRecyclerViewAdapter<SubmittedFormsAdapter.ItemViewHolderP> {
    
    /**
     * The index in this list is the section number used by every bind method.
     */
    List<SubmittedFormsDate> submittedFormsDates;
    Context context;
    SubmittedFormsClickListener entityRowClickListener;


    public SubmittedFormsAdapter(Context context, List<SubmittedFormsDate> submittedFormsDates, SubmittedFormsClickListener entityRowClickListener) {
        this.submittedFormsDates = submittedFormsDates;
        this.entityRowClickListener = entityRowClickListener;
        this.context = context;
    }

    /**
     * Callbacks the screen supplies: formClicked for a row tap and retryClicked for the retry
     * button.
     */
    public interface SubmittedFormsClickListener{
        void formClicked(SubmittedForm form);
        void retryClicked(SubmittedForm form);
    }

    @Override
    public int getSectionCount() {
        return submittedFormsDates.size();
    }

    @Override
    public int getItemCount(int section) {
        // A section's item count is the size of that date's form list; a section with no forms
        // shows only its header.
        return submittedFormsDates.get(section).getSubmittedForms().size();
    }

    @Override
    public void onBindHeaderViewHolder(ItemViewHolderP holder, final int section, boolean expanded) {
        final SubmittedFormsDate f = submittedFormsDates.get(section);

        // This cast holds because onCreateViewHolder makes a HeaderViewHolder for
        // VIEW_TYPE_HEADER.
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.txtHeader.setText(f.getDate());

        // The listener reads the expanded state when tapped, so each tap flips the section: an
        // expanded section collapses and a collapsed one expands.
        headerViewHolder.txtHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSectionExpanded(section)) {
                    collapseSection(section);
                } else {
                    expandSection(section);

                }

            }
        });
    }

    @Override
    public void onBindFooterViewHolder(ItemViewHolderP holder, int section) {

    }

    @Override
    public void onBindViewHolder(ItemViewHolderP holder, final int section, int relativePosition, int absolutePosition) {

        final SubmittedFormsDate f = submittedFormsDates.get(section);

        // This cast holds because onCreateViewHolder gives an ItemViewHolder to every view type
        // except the header type.
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // relativePosition indexes within this section's own form list, not across all sections.
        final SubmittedForm submittedForm =  f.getSubmittedForms().get(relativePosition);
        itemHolder.txtFormName.setText(submittedForm.getName());
        itemHolder.txtDate.setText(submittedForm.getDate());

        itemHolder.reprocess.setOnClickListener(null);
        // The listener is set again on each bind so that a recycled holder calls back with the
        // form it shows now, not the one it held before.
        itemHolder.reprocess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entityRowClickListener.retryClicked(submittedForm);
            }
        });

        // An errored form shows its error message as the status and exposes retry; otherwise the
        // description shows and retry is hidden. Both branches set both views because rows are
        // recycled.
        if (submittedForm.isErrored()){
            itemHolder.txtStatus.setText(submittedForm.getErrorMessage());
            itemHolder.reprocess.setVisibility(View.VISIBLE);
        } else {
            itemHolder.reprocess.setVisibility(View.GONE);
            itemHolder.txtStatus.setText(submittedForm.getDescription());
        }

        itemHolder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entityRowClickListener.formClicked(submittedForm);
            }
        });
    }

    @Override
    public ItemViewHolderP onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than VIEW_TYPE_HEADER gets the item layout.
        if (viewType != VIEW_TYPE_HEADER) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.forms_submitted_row, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.entities_header_row, parent, false);
            return new HeaderViewHolder(view);
        }
    }

    class HeaderViewHolder extends ItemViewHolderP implements View.OnClickListener {
        TextView txtHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            txtHeader = itemView.findViewById(R.id.txt_header);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, looking each one up by the id in its
     * annotation.
     */
    class ItemViewHolder extends ItemViewHolderP implements View.OnClickListener {
        @BindView(R.id.img_form_icon) ImageView imgFormIcon;
        @BindView(R.id.txt_form_name) UICustomTextView txtFormName;
        @BindView(R.id.txt_status) UICustomTextView txtStatus;
        @BindView(R.id.txt_date) UICustomTextView txtDate;
        @BindView(R.id.reprocess) UICustomButton reprocess;
        @BindView(R.id.row) RelativeLayout row;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * A common holder type for headers and items, so that one adapter type parameter covers both.
     */
    public static class ItemViewHolderP extends SectionedViewHolder {

        private int positionInSection;

        public int getPositionInSection() {
            return positionInSection;
        }

        private void setPositionInSection(int positionInSection) {
            this.positionInSection = positionInSection;
        }

        public ItemViewHolderP(View itemView) {
            super(itemView);
        }
    }
}
