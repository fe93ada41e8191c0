/*
 * Shows EDRM documents in a RecyclerView. The list is narrowed either by a set of document tags or
 * by a structure node and its descendants, with an optional title search on top. allDocuments
 * keeps the list given at construction and is the source for tag filtering, while documents is
 * what the rows display; both generateData overloads replace documents. updateSearchValue reruns
 * node filtering if a node id has been stored and tag filtering otherwise, then redraws. Clicking
 * a row hands its document to the listener.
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

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.DocumentsViewHolder> {

    List<EDRMDocument> documents;
    List<EDRMDocument> allDocuments;
    List<EDRMDocumentTag> documentTags;
    OnDocumentClickedListener onDocumentClickedListener;
    Context context;
    String searchValue;
    String nodeId;
    List<EDRMNode> nodeList;

    public DocumentsAdapter(Context context, OnDocumentClickedListener onDocumentClickedListener, List<EDRMDocument> documents, List<EDRMDocumentTag> documentTags) {
        this.documentTags = documentTags;
        // Both fields start as the same list object, so the rows show the full list passed in
        // until a generateData call replaces documents.
        this.allDocuments = documents;
        this.documents = documents;
        this.context = context;
        this.onDocumentClickedListener = onDocumentClickedListener;
    }

    public void updateData(List<EDRMDocumentTag> documentTags) {
        generateData(documentTags);
        notifyDataSetChanged();
    }

    public void updateData(String nodeId, List<EDRMNode> nodeList) {
        generateData(nodeId, nodeList);
        notifyDataSetChanged();
    }

    public void updateSearchValue(String searchValue) {
        this.searchValue = searchValue;
        // An empty search is stored as null, which both generateData overloads read as no search;
        // the argument itself must not be null because length() is called on it.
        if (searchValue.length() == 0) this.searchValue = null;
        // Node filtering wins whenever a node id is stored; otherwise the tags from the last call
        // are filtered again over allDocuments.
        if (nodeId != null)
            generateData(nodeId, nodeList);
        else generateData(documentTags);
        notifyDataSetChanged();
    }

    /**
     * Gathers documents for nodeId and its descendants in nodeList (empty for a leaf node). With a
     * null nodeList, the arguments are stored but documents keeps its previous contents.
     */
    public void generateData(String nodeId, List<EDRMNode> nodeList) {
        this.nodeId = nodeId;
        this.nodeList = nodeList;

        if (nodeList != null) {
            List<EDRMDocument> nodeDocuments = new ArrayList<>();
            // Each returned id is queried separately, so documents come out grouped by node in the
            // order of this list.
            List<String> nodeIds = BasePresenter.getChildIdsFromTree(nodeId, nodeList, new ArrayList<>());

            // try-with-resources closes the default Realm, and copyFromRealm makes unmanaged
            // copies so the documents stay usable after the instance closes.
            try (Realm realm = Realm.getDefaultInstance()) {
                for (String currentId : nodeIds) {
                    RealmResults<EDRMDocument> results = realm.where(EDRMDocument.class).equalTo("StructureNodeId", currentId).findAll();
                    nodeDocuments.addAll(realm.copyFromRealm(results));
                }
            }

            // This title match is case-sensitive, while tag filtering lowercases both sides: with
            // search "inv", a title "Invoice" is dropped here but kept by tag filtering.
            if (searchValue != null) {
                List<EDRMDocument> filteredDocuments = new ArrayList<>();
                for (EDRMDocument document : nodeDocuments) {
                    if (document.getDocumentTitle().contains(searchValue)) {
                        filteredDocuments.add(document);
                    }
                }
                this.documents = filteredDocuments;
            } else this.documents = nodeDocuments;
        }
    }

    /**
     * Keeps each document from allDocuments that carries at least one of documentTags and whose
     * title contains searchValue, ignoring case. A tag with id "BlankFr" also admits untagged
     * documents, and for them the search is not checked. The output keeps allDocuments order and
     * holds each document at most once.
     */
    public void generateData(List<EDRMDocumentTag> documentTags) {
        this.documentTags = documentTags;
        List<EDRMDocument> filteredDocuments = new ArrayList<>();
        boolean shouldAdd;
        for (EDRMDocument document : allDocuments) {
            shouldAdd = false;
            for (EDRMDocumentTag documentTag : documentTags) {
                if (documentTag.getId().equals("BlankFr") && document.getTags().isEmpty()) {
                    shouldAdd = true;
                }

                for (EDRMDocumentTag tag : document.getTags()) {

                    if (tag.getId().equals(documentTag.getId()) && !filteredDocuments.contains(document)) {
                        // A null searchValue means no search; otherwise the title and the term are
                        // both lowercased before contains.
                        if (searchValue == null || (searchValue != null && document.getDocumentTitle().toLowerCase().contains(searchValue.toLowerCase()))) {
                            shouldAdd = true;
                            // This break leaves only the document's own tag loop; the add happens
                            // at the check below.
                            break;
                        }
                    }

                }
                // Adding and then breaking moves on to the next document. Example: with filter
                // tags A and B, a document tagged only B fails on A, matches on B, and is added
                // once.
                if (shouldAdd) {
                    filteredDocuments.add(document);
                    break;
                }
            }
        }

        this.documents = filteredDocuments;
    }

    @NonNull
    @Override
    public DocumentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_row, parent, false);
        return new DocumentsViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentsViewHolder holder, int position) {
        EDRMDocument document = documents.get(position);
        holder.txtDocumentName.setText(document.getDocumentTitle());
        // Rows without a date get empty text so that a recycled holder does not keep another
        // document's date.
        if (document.getDateIndexed() != null)
            holder.date.setText(String.format("%s%s", context.getString(R.string.created_at), " " + Shared.getEdrmDate(document.getDateIndexed())));
        else holder.date.setText("");
        // Each bind sets a new listener that captures this position's document, replacing the one
        // left from the row the holder showed before.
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
