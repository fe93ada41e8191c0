/*
 * Shows documents in a RecyclerView with a title filter that ignores case. allDocuments holds the
 * full list from the constructor or updateData, and filterDocuments rebuilds documents from it, so
 * clearing the search brings back the whole list. Rows show the title and the indexed date, and a
 * click hands the document to the listener.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class OfflineDocumentsAdapter extends RecyclerView.Adapter<OfflineDocumentsAdapter.DocumentsViewHolder> {

    List<EDRMDocument> documents;
    List<EDRMDocument> allDocuments;
    OnDocumentClickedListener onDocumentClickedListener;
    Context context;

    public OfflineDocumentsAdapter(Context context, OnDocumentClickedListener onDocumentClickedListener, List<EDRMDocument> documents) {
        this.allDocuments = documents;
        this.documents = documents;
        this.context = context;
        this.onDocumentClickedListener = onDocumentClickedListener;
    }

    /**
     * Resets both lists to the new data and drops any active filter; filterDocuments has to be
     * called again to filter the new list.
     */
    public void updateData(List<EDRMDocument> documents) {
        this.allDocuments = documents;
        this.documents = documents;
        notifyDataSetChanged();
    }

    public void filterDocuments(String searchValue) {
        // A null or empty search shows allDocuments itself. Example: search "REP" keeps "Quarterly
        // report", because both sides are lowercased.
        if (searchValue != null && searchValue.length() > 0) {
            // A fresh list is built on each search, so filtering never modifies allDocuments.
            documents = new ArrayList<>();
            for (EDRMDocument document : allDocuments) {
                if (document.getDocumentTitle().toLowerCase().contains(searchValue.toLowerCase())) {
                    documents.add(document);
                }
            }
            notifyDataSetChanged();
        } else {
            // documents then shares allDocuments' list object again.
            documents = allDocuments;
            notifyDataSetChanged();
        }

    }

    @NonNull
    @Override
    public OfflineDocumentsAdapter.DocumentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_row, parent, false);
        return new OfflineDocumentsAdapter.DocumentsViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull OfflineDocumentsAdapter.DocumentsViewHolder holder, int position) {
        EDRMDocument document = documents.get(position);
        holder.txtDocumentName.setText(document.getDocumentTitle());
        // The date line is the created_at string, a space and the formatted indexed date; rows
        // without a date get empty text so a recycled holder shows no stale date.
        if (document.getDateIndexed() != null)
            holder.date.setText(String.format("%s%s", context.getString(R.string.created_at), " " + Shared.getEdrmDate(document.getDateIndexed())));
        else
            holder.date.setText("");
        // Each bind sets a new listener that captures this position's document.
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDocumentClickedListener.onDocumentClicked(document);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered documents list, not allDocuments.
        return documents.size();
    }

    public class DocumentsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.file)
        UICustomImageView file;
        @BindView(R.id.txt_document_name)
        UICustomTextView txtDocumentName;
        @BindView(R.id.date)
        UICustomTextView date;
        @BindView(R.id.row)
        RelativeLayout row;

        public DocumentsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDocumentClickedListener {
        void onDocumentClicked(EDRMDocument document);
    }

}
