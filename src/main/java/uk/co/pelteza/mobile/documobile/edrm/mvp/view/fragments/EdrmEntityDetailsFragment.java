/*
 * Shows the documents of one EDRM entity, found in Realm by the id passed to newInstance, in a
 * searchable list with a child pane that switches between tag and node filters. onCreate opens a
 * Realm that onCreateView queries for the entity and its type, and onDestroy closes it. Presenters
 * return results through the MvpView callbacks. showDocumentsSuccess builds the list adapter and
 * opens the tags pane. The tag and node child fragments call back into tagsUpdated and nodeUpdated
 * to refilter that adapter, and a document click asks for content and then opens the viewer.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.ContentTypesPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.DocumentsPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.ContentTypesMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.DocumentsMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities.EdrmViewerActivity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.adapters.DocumentsAdapter;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.BaseFragment;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRecyclerView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Acts as view for two presenters, as click target for the list, and as listener for the tag and
 * node child fragments it creates.
 */
public class EdrmEntityDetailsFragment extends BaseFragment implements DocumentsMvpView, DocumentsAdapter.OnDocumentClickedListener, TagsFragment.TagUpdatedListener, NodeFragment.NodeUpdatedListener, ContentTypesMvpView {

    /**
     * Realm-managed objects loaded in onCreateView; they stay readable only while the Realm opened
     * in onCreate is open.
     */
    EDRMEntity edrmEntity;
    EntityType entityType;

    @BindView(R.id.edrm_search_view)
    UICustomSearchView edrmSearchView;

    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.txt_empty)
    UICustomTextView txtEmpty;

    @BindView(R.id.document_list)
    UICustomRecyclerView documentList;

    DocumentsAdapter documentsAdapter;
    DocumentsPresenter documentsPresenter;
    ContentTypesPresenter contentTypesPresenter;

    @BindView(R.id.btn_tags)
    UICustomButton btnTags;

    @BindView(R.id.btn_nodes)
    UICustomButton btnNodes;

    List<EDRMDocument> documents;
    AddFileListener addFileListener;

    /**
     * One instance per fragment: opened in onCreate, closed in onDestroy, and used by the queries
     * in onCreateView and updateListForEntity.
     */
    Realm realm;

    /**
     * 0 means the tags pane is selected and 1 means the nodes pane; updateButtons and the click
     * handlers rely on only these two values.
     */
    int selectedButton = 0;

    /**
     * Last tag selection reported by TagsFragment, handed to each new TagsFragment so the choice
     * survives switching panes; null until the first tagsUpdated.
     */
    List<EDRMDocumentTag> enabledTags;

    public EdrmEntityDetailsFragment() {
    }

    /**
     * The id is stored under "entityid", the key onCreateView reads back to find the entity.
     */
    public static EdrmEntityDetailsFragment newInstance(String entityId) {
        EdrmEntityDetailsFragment fragment = new EdrmEntityDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entityid", entityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setAddFileListener(AddFileListener addFileListener) {
        this.addFileListener = addFileListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        realm = Realm.getDefaultInstance();

        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_edrm_entity_details, container, false);

        // Binding must come before updateButtons and the search listener below, since the bound
        // fields are null until now.
        ButterKnife.bind(this, v);

        // The entity type is looked up through the entity's type id, so both queries depend on the
        // entity row existing.
        edrmEntity = realm.where(EDRMEntity.class).equalTo("id", getArguments().getString("entityid")).findFirst();
        entityType = realm.where(EntityType.class).equalTo("entityTypeId", edrmEntity.getEntityTypeId()).findFirst();

        documentsPresenter = new DocumentsPresenter(this);

        contentTypesPresenter = new ContentTypesPresenter(this);
        contentTypesPresenter.getContentTypesForEntity(entityType, false);

        documentsPresenter.getDocumentsForEntity(edrmEntity, true);

        // Marks the tags button as selected from the start; the tags pane itself only appears once
        // a non-empty document list arrives.
        updateButtons();

        // Each change to the search text refilters the list at once; submit returns true so the
        // search view does nothing further on enter.
        edrmSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterDocuments();
                return false;
            }
        });

        // Branding chooses the background: its image when a bitmap is configured, otherwise its
        // colour string parsed as a colour.
        if (CastletonApplication.getInstance().getBranding().getUiConfig().getBackGroundImageBitmap() != null)
            v.setBackground(CastletonApplication.getInstance().getBranding().getUiConfig().getBackGroundImageDrawable(getActivity()));
        else
            v.setBackgroundColor(Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingBackgroundColour()));

        getActivity().setTitle(edrmEntity.getName());

        return v;
    }

    /**
     * Pushes the current search text to the adapter, using an empty query when the search view is
     * not bound and doing nothing before an adapter exists.
     */
    public void filterDocuments() {
        String query = "";
        if (edrmSearchView != null) {
            query = edrmSearchView.getQuery().toString();
        }
        if (documentsAdapter != null)
            documentsAdapter.updateSearchValue(query);
    }

    /**
     * Reflects selectedButton on the two buttons, with exactly one of them shown as selected.
     */
    private void updateButtons(){

        if (selectedButton == 0){
            btnTags.setSelected();
            btnNodes.setUnselected();
        }
        else{
            btnTags.setUnselected();
            btnNodes.setSelected();
        }
    }

    @OnClick(R.id.btn_tags)
    public void onBtnTagsClicked() {
        // Acts only on a real change, so tapping the selected tab again does not rebuild the child
        // fragment.
        if (selectedButton != 0){
            selectedButton = 0;
            updateButtons();

            showTags();
        }
    }

    @OnClick(R.id.btn_nodes)
    public void onBtnNodesClicked() {
        if (selectedButton != 1) {
            selectedButton = 1;
            updateButtons();

            showNodes();
        }
    }

    /**
     * Replaces whatever fills the container with a new tags pane for this entity, seeded with the
     * last tag selection.
     */
    private void  showTags(){
        TagsFragment fragment = TagsFragment.newInstance(edrmEntity.getId());
        fragment.setTagUpdatedListener(this, enabledTags);
        // The commit is asynchronous, so the new child fragment is attached later rather than
        // before this method returns.
        getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();

    }

    private void  showNodes(){
        NodeFragment fragment = NodeFragment.newInstance(edrmEntity.getId());
        fragment.setNodeUpdatedListener(this);
        getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();

    }

    /**
     * Re-reads this entity's documents straight from Realm, using the "EntityId" field, and copies
     * them into a plain list. It then shows them through the same path a presenter result takes.
     */
    public void updateListForEntity(){
        RealmResults<EDRMDocument> documentResults = realm.where(EDRMDocument.class).equalTo("EntityId", edrmEntity.getId()).findAll();
        List<EDRMDocument> results = new ArrayList<>();
        results.addAll(documentResults);

        showDocumentsSuccess(results);
    }

    @Override
    public void showDocumentsSuccess(List<EDRMDocument> documents) {
        this.documents = documents;

        if (documents.size() == 0){
            txtEmpty.setVisibility(View.VISIBLE);
            documentList.setVisibility(View.GONE);
        }
        else {
            txtEmpty.setVisibility(View.GONE);
            documentList.setVisibility(View.VISIBLE);

            documentsAdapter = new DocumentsAdapter(getActivity(), this, documents, entityType.getEntityTypeTags());

            final LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            documentList.setLayoutManager(llm);
            documentList.setItemAnimator(new DefaultItemAnimator());
            documentList.setAdapter(documentsAdapter);
            if (edrmSearchView.getQuery().length() > 0)
                filterDocuments();

            // Forces the tags tab back on after each load, replacing a node pane that may have
            // been showing.
            selectedButton = 0;
            updateButtons();
            showTags();
        }
    }

    @Override
    public void showDocumentSuccess(EDRMDocument document) {
    }

    @Override
    public void showSearchDocumentsSuccess(List<EDRMSearchResponse> documents) {
    }

    @Override
    public void documentUpdated(EDRMDocument document){
    }

    /**
     * Opens the document viewer with only the document id as an extra.
     */
    @Override
    public void documentContentReceived(EDRMDocument document) {
        Intent intent = new Intent(getActivity(), EdrmViewerActivity.class);
        intent.putExtra("edrmDocumentId", document.getId());
        getActivity().startActivity(intent);
    }

    @Override
    public void onDocumentClicked(EDRMDocument document) {
        // Asks the presenter for the document's content; the presenter later calls
        // documentContentReceived, which opens the viewer.
        documentsPresenter.getDocumentContent(document, true);
    }

    /**
     * The tags are stored before the adapter is checked, so a selection made before any documents
     * load is still passed to the next TagsFragment.
     */
    @Override
    public void tagsUpdated(List<EDRMDocumentTag> tags) {
        enabledTags = tags;
        if (documentsAdapter != null)
            documentsAdapter.updateData(tags);
    }

    /**
     * The node selection goes straight to the adapter and is not kept in this fragment.
     */
    @Override
    public void nodeUpdated(String nodeId, List<EDRMNode> nodes) {

        if (documentsAdapter != null)
            documentsAdapter.updateData(nodeId, nodes);
    }

    @Override
    public void showContentTypesSuccess(List<EDRMContentType> contentTypeList) {
    }

    /**
     * Callbacks for adding captured, selected or text content to a given entity.
     */
    public interface AddFileListener {
        void capturePhoto(EDRMEntity entity);
        void captureVideo(EDRMEntity entity);
        void captureAudio(EDRMEntity entity);
        void selectPhoto(EDRMEntity entity);
        void selectVideo(EDRMEntity entity);
        void selectAudio(EDRMEntity entity);
        void addTextFile(EDRMEntity entity);
    }
}
