/*
 * Shows one JobNoteModel: its title, HTML body, date added and author, plus a marker that appears
 * only for priority "1". Branding colours are applied once in the constructor rather than on each
 * bind. The holder is marked non-recyclable, so RecyclerView does not reuse it to show other
 * positions.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class NotesHolder extends RecyclerView.ViewHolder {

    private final UICustomTextView tvTitle;
    private final UICustomTextView tvBody;
    private final UICustomTextView tvDateAdded;
    private final UICustomTextView tvaddedBy;
    private final TextView tvPriority;
    private final TextView tvSep;

    public NotesHolder(View itemView) {
        super(itemView);
        this.setIsRecyclable(false);

        int brandForegroundColor = Shared.returnBrandForegroundColor(itemView.getContext());

        tvTitle = itemView.findViewById(R.id.tv_title);
        tvBody = itemView.findViewById(R.id.tv_body);
        tvDateAdded = itemView.findViewById(R.id.tv_added_date);
        tvaddedBy = itemView.findViewById(R.id.tv_added_by);
        tvPriority = itemView.findViewById(R.id.tv_high_prio);
        tvSep = itemView.findViewById(R.id.tv_sep);

        tvTitle.setTextColor(brandForegroundColor);
        tvBody.setTextColor(brandForegroundColor);
        tvDateAdded.setTextColor(brandForegroundColor);
        tvaddedBy.setTextColor(brandForegroundColor);
        tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));

    }

    public void setData(final JobNoteModel noteModel) {

        tvTitle.setText(noteModel.getTitle());
        // The body goes through Shared.setHtmlText instead of setText, so its markup is rendered
        // rather than shown as raw text.
        Shared.setHtmlText(tvBody, noteModel.getBody());
        tvDateAdded.setText(noteModel.getDate_added());
        tvaddedBy.setText(noteModel.getAdded_by());
        // Exact string match: only "1" shows the marker. "0", "2" or an empty string hide it with
        // GONE, which also removes its space from the layout.
        if (noteModel.getPriority().equals("1")) {
            tvPriority.setVisibility(View.VISIBLE);
        } else {
            tvPriority.setVisibility(View.GONE);
        }

    }

}
