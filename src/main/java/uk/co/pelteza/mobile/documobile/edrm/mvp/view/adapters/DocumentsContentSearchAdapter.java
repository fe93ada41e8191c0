/*
 * Lists full-text search hits in a RecyclerView. Each row shows the hit's title and its summary on
 * one line, with the search term highlighted on a yellow background by
 * Shared.buildBackgroundColorSpan. updateData replaces the hits and the term together and then
 * redraws, so the rows are rebound with the new term. A click reports only the hit's document id
 * to the listener.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class DocumentsContentSearchAdapter extends RecyclerView.Adapter<DocumentsContentSearchAdapter.DocumentsViewHolder> {

    List<EDRMSearchResponse> documents;
    OnDocumentClickedListener onDocumentClickedListener;
    Context context;
    String searchTerm;

    /**
     * Both values are swapped before notifyDataSetChanged so that the rebinding highlights with
     * the new term.
     */
    public void updateData(List<EDRMSearchResponse> documents, String searchTerm) {
        this.documents = documents;
        this.searchTerm = searchTerm;
        notifyDataSetChanged();
    }

    public DocumentsContentSearchAdapter(Context context, OnDocumentClickedListener onDocumentClickedListener, List<EDRMSearchResponse> documents, String searchTerm) {
        this.documents = documents;
        this.context = context;
        this.onDocumentClickedListener = onDocumentClickedListener;
        this.searchTerm = searchTerm;
    }

    @NonNull
    @Override
    public DocumentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_content_row, parent, false);
        return new DocumentsViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentsViewHolder holder, int position) {
        EDRMSearchResponse edrmSearchResponse = documents.get(position);
        holder.title.setText(edrmSearchResponse.getSearchResultTitle());
        // Stripping \n and \r joins the summary into one line; the span is built on this stripped
        // text, so offsets found in replaced line up with the spannable's characters.
        String replaced = edrmSearchResponse.getSearchResultSummary().replace("\n", "");
        replaced = replaced.replace("\r", "");
        SpannableString spannable = new SpannableString(replaced);
        // The result is assigned back, so the highlighted text is the one shown.
        spannable = Shared.buildBackgroundColorSpan(spannable, replaced, this.searchTerm, Color.YELLOW);
        holder.subtitle.setText(spannable);

        // The listener captures this position's hit and replaces the one left on a recycled
        // holder.
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDocumentClickedListener.onDocumentClicked(edrmSearchResponse.getDocumentId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the hits from the last constructor or updateData call.
        return documents.size();
    }

    public class DocumentsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        UICustomTextView title;
        @BindView(R.id.subtitle)
        UICustomTextView subtitle;
        @BindView(R.id.row)
        RelativeLayout row;

        public DocumentsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDocumentClickedListener {
        void onDocumentClicked(String documentId);
    }

}
