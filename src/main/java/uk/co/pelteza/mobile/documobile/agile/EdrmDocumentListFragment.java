/*
 * Shows a searchable list of documents tied to one EDRM entity, which is read from Realm using the
 * id passed in the fragment arguments. Submitted search text and a scope picked with three toggle
 * buttons go to DocumentsContentsPresenter. Results come back through showSearchDocumentsSuccess,
 * which fills the adapter and switches between the list and an empty message. Tapping a result
 * asks DocumentsPresenter for its content, and documentContentReceived then opens
 * EdrmViewerActivity. The Realm instance and the view bindings are opened in onCreateView and
 * released in onDestroyView.
 */
package uk.co.pelteza.mobile.documobile.agile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.DocumentsContentsPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.DocumentsPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.DocumentContentsMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.DocumentsMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities.EdrmViewerActivity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.adapters.DocumentsContentSearchAdapter;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.BaseFragment;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRecyclerView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class EdrmDocumentListFragment extends BaseFragment implements DocumentsMvpView, DocumentContentsMvpView, DocumentsContentSearchAdapter.OnDocumentClickedListener {

    /**
     * Starts with an empty list; each search result replaces its data through updateData.
     */
    DocumentsContentSearchAdapter documentsAdapter;

    DocumentsContentsPresenter documentsContentsPresenter;
    DocumentsPresenter documentsPresenter;
    /**
     * Managed Realm objects read through the realm field, so they stay usable only until
     * onDestroyView closes that instance.
     */
    EDRMEntity edrmEntity;
    EntityType entityType;
    Realm realm;

    @BindView(R.id.edrm_search_view)
    UICustomSearchView edrmSearchView;
    @BindView(R.id.btn_entity)
    UICustomButton btnEntity;
    @BindView(R.id.btn_entity_links)
    UICustomButton btnEntityLinks;
    @BindView(R.id.btn_documents)
    UICustomButton btnDocuments;
    @BindView(R.id.txt_empty)
    UICustomTextView txtEmpty;
    @BindView(R.id.document_list)
    UICustomRecyclerView documentList;
    Unbinder unbinder;

    /**
     * Search scope: 0 for entity, 1 for entity links, 2 for documents. It is passed unchanged to
     * the presenter. In updateButtons any value other than 0 or 1 highlights the documents button.
     */
    int selectedButton = 0;

    /**
     * Stores the id under "entityid", the key onCreateView reads. onCreateView calls
     * getArguments() directly, so the fragment needs these arguments to be set.
     */
    public static EdrmDocumentListFragment newInstance(String entityID) {
        EdrmDocumentListFragment myFragment = new EdrmDocumentListFragment();

        Bundle args = new Bundle();
        args.putString("entityid", entityID);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edrm_document_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Kept open for the life of the view because the entity and entity type below are read
        // through it.
        realm = Realm.getDefaultInstance();
        edrmEntity = realm
                .where(EDRMEntity.class)
                .equalTo("id", getArguments().getString("entityid"))
                .findFirst();
        // The type is looked up by the entity's entityTypeId, so this query depends on the entity
        // query above returning a match.
        entityType = realm
                .where(EntityType.class)
                .equalTo("entityTypeId",edrmEntity.getEntityTypeId())
                .findFirst();

        LinearLayoutManager layBelowManager = new LinearLayoutManager(getActivity());
        documentList.setLayoutManager(layBelowManager);
        // The adapter also receives the current query text, and updateData refreshes it whenever
        // new results arrive.
        documentsAdapter = new DocumentsContentSearchAdapter(getActivity(), this, new ArrayList<>(), edrmSearchView.getQuery().toString());
        documentList.setAdapter(documentsAdapter);

        documentsContentsPresenter = new DocumentsContentsPresenter(this);
        documentsPresenter = new DocumentsPresenter(this);

        // Shows the default scope, 0 (entity), as selected; no search is sent until the user
        // submits one.
        updateButtons();
        edrmSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                performRequest();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the default handling, so only a submit triggers
                // a search.
                return false;
            }
        });

        return rootView;
    }

    /**
     * An empty query sends nothing, so a scope button tapped before any text is entered only
     * changes the highlight.
     */
    private void performRequest() {

        String query = edrmSearchView.getQuery().toString();
        if (query.length()>0){
            documentsContentsPresenter.searchDocuments(edrmEntity, entityType, selectedButton, query, true);
        }
    }

    /**
     * These callbacks are part of the view interfaces, and this screen takes no action on them.
     */
    @Override
    public void showDocumentSuccess(EDRMDocument document) {
    }

    @Override
    public void showDocumentsSuccess(List<EDRMDocument> documents) {

    }

    @Override
    public void showSearchDocumentsSuccess(List<EDRMSearchResponse> documents) {
        // A null or empty result hides the list and shows txtEmpty. The adapter still gets the
        // same list together with the current query.
        hideKeyboard();
        if (documents!=null && documents.size()>0) {
            documentList.setVisibility(View.VISIBLE);
            txtEmpty.setVisibility(View.GONE);
        } else {
            documentList.setVisibility(View.GONE);
            txtEmpty.setVisibility(View.VISIBLE);
        }
        documentsAdapter.updateData(documents, edrmSearchView.getQuery().toString());
    }

    @Override
    public void documentContentReceived(EDRMDocument document) {
        // Only the document id is passed to the viewer, under the extra key "edrmDocumentId".
        Intent intent = new Intent(getActivity(), EdrmViewerActivity.class);
        intent.putExtra("edrmDocumentId", document.getId());
        getActivity().startActivity(intent);
    }

    /**
     * Exactly one of the three buttons ends up selected, matching selectedButton.
     */
    private void updateButtons(){

        if (selectedButton==0){
            btnEntity.setSelected();
            btnEntityLinks.setUnselected();
            btnDocuments.setUnselected();
        } else if (selectedButton==1){
            btnEntity.setUnselected();
            btnEntityLinks.setSelected();
            btnDocuments.setUnselected();
        } else {
            btnEntity.setUnselected();
            btnEntityLinks.setUnselected();
            btnDocuments.setSelected();
        }
    }

    @Override
    public void documentUpdated(EDRMDocument document) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields and button listeners; the realm is closed
        // afterwards, which invalidates edrmEntity and entityType.
        unbinder.unbind();
        realm.close();
    }

    /**
     * Changing scope refreshes the highlight and reruns the search with the current text, so the
     * results match the new scope.
     */
    @OnClick({R.id.btn_entity, R.id.btn_entity_links, R.id.btn_documents})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_entity:
                selectedButton=0;
                break;
            case R.id.btn_entity_links:
                selectedButton=1;
                break;
            case R.id.btn_documents:
                selectedButton=2;
                break;
        }
        updateButtons();
        performRequest();
    }

    @Override
    public void onDocumentClicked(String contentId) {
        // The contentId comes from the adapter row. The reply arrives in documentContentReceived,
        // which opens the viewer.
        documentsPresenter.getDocumentContent(contentId, true);
    }
}
