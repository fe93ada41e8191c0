/*
 * Fragment that searches EDRM entities or documents, switching between two sticky-header lists
 * with two buttons and narrowing results by an entity-type spinner. onCreateView binds the views
 * and creates three presenters, and it asks for entity types when an EDRM access token is stored;
 * showSuccess then builds the spinner from those types. Submitting a query, switching tabs or
 * changing the spinner calls searchEntities or requestDocuments, and the presenter callbacks
 * rebuild the matching adapter. The fields selectedButton (0 for entities, 1 for documents),
 * spinnerSelection and currentEntityPage are shared by all these paths. The host activity must
 * implement OnEntitySelectedListener, because entity taps are forwarded to it.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.factory.DataFactory;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.DocumentsPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.EntityPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.EntityTypesPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.DocumentsMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.EntityMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.EntityTypesMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities.EdrmViewerActivity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.adapters.StickyHeaderDocumentAdapter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.adapters.StickyHeaderEntityAdapter;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.BaseFragment;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRecyclerView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class EdrmFilesFragment extends BaseFragment implements EntityTypesMvpView,
        EntityMvpView, DocumentsMvpView,
        StickyHeaderEntityAdapter.EntityRowClickListener,
        StickyHeaderDocumentAdapter.DocumentRowClickListener {

    /**
     * The query is kept in a plain field. If it is non-empty, onCreateView puts it into the search
     * view and populateSpinnerData skips forcing the spinner to position 0.
     */
    public static EdrmFilesFragment newInstance(String searchText) {
        EdrmFilesFragment fragment = new EdrmFilesFragment();
        fragment.searchText = searchText;
        return fragment;
    }

    @BindView(R.id.spinner_entity_types)
    UICustomSpinner spinnerEntityTypes;

    @BindView(R.id.btn_entities)
    UICustomButton btnEntities;

    @BindView(R.id.btn_documents)
    UICustomButton btnDocuments;

    @BindView(R.id.go_up_layout)
    UICustomLinearLayout goUpLayout;

    @BindView(R.id.txt_empty)
    UICustomTextView txtEmpty;

    @BindView(R.id.edrm_search_view)
    UICustomSearchView edrmSearchView;

    @BindView(android.R.id.list)
    UICustomRecyclerView entityList;


    @BindView(R.id.document_list)
    UICustomRecyclerView documentList;


    /**
     * The presenters are created in onCreateView and take this fragment as their view, so their
     * results come back through the MVP callbacks below.
     */
    EntityPresenter entityPresenter;
    EntityTypesPresenter entityTypesPresenter;
    DocumentsPresenter documentsPresenter;
    /**
     * Both adapters stay null until the first result of their kind arrives, which is why every use
     * of them checks for null or creates them on demand.
     */
    StickyHeaderEntityAdapter stickyHeaderViewAdapter;
    StickyHeaderDocumentAdapter stickyHeaderDocumentAdapter;
    StickyHeaderLayoutManager stickyHeaderLayoutManager;
    StickyHeaderLayoutManager stickyHeaderDocumentLayoutManager;

    /**
     * Kept in the same order as spinnerData minus its first entry, so spinner position i matches
     * entityTypes.get(i - 1).
     */
    List<EntityType> entityTypes = new ArrayList<>();
    /**
     * Holds the entities currently shown. Paging of the all-types listing appends to it; every
     * other result replaces it.
     */
    List<EDRMEntity> entities = new ArrayList<>();
    List<String> spinnerData;

    /**
     * Position 0 is the "all entity types" entry added by populateSpinnerData.
     */
    int spinnerSelection = 0;
    /**
     * 0 means the entities tab and 1 the documents tab. It also picks which scroll listener may
     * toggle the go-up bar.
     */
    int selectedButton = 0;
    /**
     * Starts at 1, is reset to 1 on tab or spinner changes, and is raised only by loadMoreClicked.
     */
    int currentEntityPage  = 1;
    String searchText;

    /**
     * Set when a page of the all-types listing comes back empty, and then used to hide the
     * load-more row.
     */
    boolean bottomReached = false;
    /**
     * Set before every request but cleared only in showAllEntitiesSuccess.
     */
    boolean loading = true;
    /**
     * Page size passed to getAllEntities.
     */
    final int COUNT_THRESHOLD = 100;

    OnEntitySelectedListener onEntitySelectedListener;

    /**
     * Detaches the three presenters that onCreateView created, so it relies on the view having
     * been created before the fragment detaches.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        entityTypesPresenter.detachView();
        entityPresenter.detachView();
        documentsPresenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edrm_files, container,
                false);
        // Must run before any @BindView field is touched below.
        ButterKnife.bind(this, view);

        // Turning off change animations stops the default cross-fade when the adapters notify
        // changed items after updates.
        if (entityList.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) entityList.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        if (documentList.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) documentList.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        entityTypesPresenter = new EntityTypesPresenter(this);
        entityPresenter = new EntityPresenter(this);
        documentsPresenter = new DocumentsPresenter(this);

        spinnerEntityTypes.setPrompt(getString(R.string.all_entity_types));

        stickyHeaderLayoutManager = new StickyHeaderLayoutManager();
        entityList.setLayoutManager(stickyHeaderLayoutManager);

        stickyHeaderDocumentLayoutManager = new StickyHeaderLayoutManager();
        documentList.setLayoutManager(stickyHeaderDocumentLayoutManager);

        // Entity types are fetched only when an EDRM token is stored; without one, showSuccess
        // never runs and the spinner is never filled.
        if(PrefsHelper.getAccessTokenEdrm().length() > 0 ) {
            entityTypesPresenter.getEntityTypes();
        }

        // Sets the initial tab state, which is entities because selectedButton starts at 0.
        updateButtons();
        if (!TextUtils.isEmpty(searchText)) {
            // Passing false fills in the text without submitting it, so no search starts here.
            edrmSearchView.setQuery(searchText, false);
        }
        edrmSearchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The submitted query goes to whichever tab is active.
                if (selectedButton == 0) {
                    searchEntities(true);
                }
                else {
                    requestDocuments(true);
                }
                return true;
            }


            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text empties the presenters' stored results, cancels any request in
                // flight and clears whichever adapters exist, so an old response cannot refill the
                // list.
                if (newText == null || newText.length() == 0) {
                    entityPresenter.searchedEntities.clear();
                    documentsPresenter.searchDocumentsResponse.clear();
                    cancelAPISubscription();
                    if (stickyHeaderViewAdapter != null) {
                        stickyHeaderViewAdapter.updateDataClear();
                    }
                    if (stickyHeaderDocumentAdapter != null) {
                        stickyHeaderDocumentAdapter.updateDataClear();
                    }
                }
                // Returning false leaves the search view's default handling of text changes in
                // place.
                return false;
            }
        });

        // A branding background image takes precedence over the branding colour.
        if (CastletonApplication.getInstance().getBranding().getUiConfig().getBackGroundImageBitmap() != null) {
            view.setBackground(CastletonApplication.getInstance().getBranding().
                    getUiConfig().getBackGroundImageDrawable(getActivity()));
        }
        else {
        view.setBackgroundColor(Color.parseColor(CastletonApplication.getInstance().
                getBranding().getUiConfig().getBrandingBackgroundColour()));
        }

        entityList.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // A scroll down or no movement hides the go-up bar. A scroll up shows it
                        // unless the very top is visible, meaning the first header is at adapter
                        // position 0 and the first item is at position 0 in its section. The
                        // listener acts only while the entities tab is selected.
                        if (dy >= 0) {
                            if (selectedButton == 0) {
                                goUpLayout.setVisibility(View.GONE);
                            }
                        } else {
                            if (selectedButton == 0) {
                                StickyHeaderLayoutManager stickyHeaderLayoutManager = (StickyHeaderLayoutManager)entityList.getLayoutManager();
                                if (stickyHeaderLayoutManager.getFirstVisibleHeaderViewHolder(true).getAdapterPosition() == 0 &&
                                        stickyHeaderLayoutManager.getFirstVisibleItemViewHolder(true).getPositionInSection() == 0) {
                                    goUpLayout.setVisibility(View.GONE);
                                } else {
                                    goUpLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                });

        documentList.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Same rule as the entities list, applied only while the documents tab
                        // (selectedButton 1) is selected.
                        if (dy >= 0) {
                            if (selectedButton == 1) {
                                goUpLayout.setVisibility(View.GONE);
                            }
                        } else {
                            if (selectedButton == 1) {
                                StickyHeaderLayoutManager stickyHeaderLayoutManager = (StickyHeaderLayoutManager)documentList.getLayoutManager();
                                if (stickyHeaderLayoutManager.getFirstVisibleHeaderViewHolder(true).getAdapterPosition() == 0 &&
                                        stickyHeaderLayoutManager.getFirstVisibleItemViewHolder(true).getPositionInSection() == 0) {
                                    goUpLayout.setVisibility(View.GONE);
                                } else {
                                    goUpLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // The cast fails here, at attach time, if the host activity does not implement the
            // interface, rather than later on the first entity tap.
            onEntitySelectedListener = (OnEntitySelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    /**
     * Hides the go-up bar, marks the active button and swaps the search hint to match
     * selectedButton.
     */
    private void updateButtons() {
        goUpLayout.setVisibility(View.GONE);
        if (selectedButton == 0) {
            btnEntities.setSelected();
            btnDocuments.setUnselected();
            edrmSearchView.setQueryHint(getString(R.string.search_entities));
        }
        else {
            btnEntities.setUnselected();
            btnDocuments.setSelected();
            edrmSearchView.setQueryHint(getString(R.string.search_documents));
        }
    }

    @OnClick(R.id.btn_documents)
    public void onBtnDocumentsClicked() {
        // The guard prevents reloading when the tab is already active.
        if (selectedButton != 1) {
            entityList.setVisibility(View.GONE);
            documentList.setVisibility(View.VISIBLE);
            selectedButton = 1;
            updateButtons();
            currentEntityPage = 1;
            // Switching tabs runs a new search only when there is a query. Otherwise the newly
            // shown list keeps whatever it last held.
            if (!TextUtils.isEmpty(edrmSearchView.getQuery())) {
                requestDocuments(true);
            }
        }
    }

    @OnClick(R.id.btn_entities)
    public void onBtnEntitiesClicked() {
        // Mirror of onBtnDocumentsClicked for the entities tab.
        if (selectedButton != 0) {
            documentList.setVisibility(View.GONE);
            entityList.setVisibility(View.VISIBLE);
            selectedButton = 0;
            updateButtons();
            currentEntityPage = 1;
            if (!TextUtils.isEmpty(edrmSearchView.getQuery().toString())) {
                searchEntities(true);
            }
        }
    }

    @OnClick(R.id.go_up_layout)
    public void onGoUpLayout() {
        // Scrolls the list of the active tab back to its first position and hides the bar at once,
        // rather than waiting for a scroll event.
        if (selectedButton == 0) {
            StickyHeaderLayoutManager stickyHeaderLayoutManager = (StickyHeaderLayoutManager)entityList.getLayoutManager();
            stickyHeaderLayoutManager.scrollToPosition(0);
        }
        else {
            StickyHeaderLayoutManager stickyHeaderLayoutManager = (StickyHeaderLayoutManager)documentList.getLayoutManager();
            stickyHeaderLayoutManager.scrollToPosition(0);
        }
        goUpLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the labels as "all entity types" followed by each type name in entityTypes order. For
     * example, position 2 shows the name of entityTypes.get(1).
     */
    private void populateSpinnerData() {
        spinnerData = new ArrayList<>();
        spinnerData.add(getString(R.string.all_entity_types));
        for (EntityType entityType: entityTypes) {
            spinnerData.add(entityType.getEntityTypeName());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_centered, spinnerData);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerEntityTypes.setAdapter(dataAdapter);

        // Forces "all" only when no initial query was given. The false argument selects the
        // position without animating it.
        if (TextUtils.isEmpty(searchText)) {
            spinnerEntityTypes.setSelection(0, false);
        }
        // A spinner change resets paging and, when a query exists, cancels pending calls and
        // reruns the active tab's search with the new filter.
        spinnerEntityTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerSelection = i;
                currentEntityPage = 1;
                if (edrmSearchView.getQuery() != null && edrmSearchView.getQuery().length() > 0) {
                    cancelAPISubscription();

                    if (selectedButton == 0) {
                        searchEntities(true);
                    }
                    else {
                        requestDocuments(true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * With "all" selected, this loads page currentEntityPage of COUNT_THRESHOLD entities.
     * Otherwise it looks up the selected label by name and loads that type's entities; the first
     * type whose name matches wins, and if none matches no request is made.
     */
    private void requestEntities(Boolean showProgress) {
        if (spinnerSelection == 0) {
            loading = true;
            entityPresenter.getAllEntities(currentEntityPage, COUNT_THRESHOLD, showProgress);
        }
        else {
            String entityTypeName = spinnerData.get(spinnerSelection);
            for (EntityType entityType : entityTypes) {
                if (entityType.getEntityTypeName().equals(entityTypeName)) {
                    loading = true;
                    entityPresenter.getEntitiesForEntityId(entityType, showProgress);
                    break;
                }
            }
        }
    }

    /**
     * Sends the spinner-derived type filter from DataFactory and the current query text to the
     * entity search. Results arrive in showEntitySearchSuccess.
     */
    private void searchEntities(Boolean showProgress) {
        loading = true;
        entityPresenter.searchEntities(
                DataFactory.getEntityTypesArray(spinnerSelection, entityTypes),
                true,
                edrmSearchView.getQuery().toString(),
                showProgress);
    }

    /**
     * Same filter and query as searchEntities, sent to the document search. Results arrive in
     * showSearchDocumentsSuccess.
     */
    private void requestDocuments(Boolean showProgress) {
        loading = true;
        documentsPresenter.searchDocuments(
                DataFactory.getEntityTypesArray(spinnerSelection, entityTypes),
                true,
                edrmSearchView.getQuery().toString(),
                showProgress);
    }

    // --- Request entityTypes ---

    @Override
    public void showSuccess(final List<EntityType> newEntityTypes) {
        // The list must be replaced before populateSpinnerData runs, so that the labels and
        // entityTypes stay aligned.
        entityTypes = newEntityTypes;
        populateSpinnerData();
    }

    // --- EntityMvpView ---

    @Override
    public void showAllEntitiesSuccess(List<EDRMEntity> allEntities) {
        // A later page of the all-types listing is appended, and an empty page marks the bottom,
        // which hides the load-more row.
        if (spinnerSelection == 0 && currentEntityPage > 1) {
            bottomReached = allEntities == null || allEntities.size() == 0;
            entities.addAll(allEntities);
            stickyHeaderViewAdapter.udpateData(
                    DataFactory.makeCategories(entityTypes, entities),
                    !bottomReached);
            // Scrolls to the first new item. For example, with 100 old and 100 new entities, the
            // target is 200 - 100 = 100.
            entityList.getLayoutManager().scrollToPosition(entities.size() - allEntities.size());
        }
        else {
            // A first page or a filtered listing replaces the data. The load-more row is offered
            // only for the all-types listing, and only while the page is non-empty.
            entities = allEntities;
            boolean showLoadMore = false;
            if (spinnerSelection == 0) {
                bottomReached = allEntities == null || allEntities.size() == 0;
                showLoadMore = !bottomReached;
            }
            if (stickyHeaderViewAdapter != null) {
                stickyHeaderViewAdapter.udpateData(
                        DataFactory.makeCategories(entityTypes, allEntities), showLoadMore);
            } else {
                stickyHeaderViewAdapter = new
                        StickyHeaderEntityAdapter(
                        DataFactory.makeCategories(entityTypes, entities), EdrmFilesFragment.this, showLoadMore);
                entityList.setAdapter(stickyHeaderViewAdapter);
            }
        }

        // An empty result hides the list and shows the "no entities" text in its place.
        if (entities.size() == 0) {
            entityList.setVisibility(View.GONE);
            txtEmpty.setText(R.string.no_entities_found);
            txtEmpty.setVisibility(View.VISIBLE);
        }
        else {
            txtEmpty.setVisibility(View.GONE);
        }

        loading = false;
    }

    @Override
    public void showLinkedEntitiesSuccess(final EDRMEntity entity, final List<EDRMEntity> linkedEntities) {
        // The dialog items are built in the same order as linkedEntities, so the tapped index maps
        // straight back to its entity.
        if (linkedEntities != null && linkedEntities.size() > 0) {
            List<String> entitiesList = new ArrayList<>();
            for (EDRMEntity item: linkedEntities) {
                entitiesList.add(item.getName());
            }

            new MaterialDialog.Builder(getActivity())
                    .title(String.format("%s%s", getString(R.string.linked_entities_for), " " + entity.getName()))
                    .items(entitiesList)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            EDRMEntity linkedEntity = linkedEntities.get(which);
                            entityClicked(linkedEntity);
                        }
                    })
                    .backgroundColor(Shared.returnBrandBackgroundColor(getActivity()))
                    .titleColor(Shared.returnBrandColor(getActivity()))
                    .contentColor(Shared.returnBrandForegroundColor(getActivity()))
                    .show();
        }
        else {
            Toast.makeText(getActivity(), R.string.no_linked_entities_found, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showEntitySearchSuccess(final List<EDRMSearchResponse> searchedEntities) {
        // Views are touched inside runOnUiThread, so the presenter may deliver this result from
        // any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Search results never show the load-more row, since false is passed to the
                // adapter.
                entities = DataFactory.getEntitiesArrayFromSearchResults(searchedEntities);
                if (stickyHeaderViewAdapter != null) {
                    stickyHeaderViewAdapter.udpateData(
                            DataFactory.makeCategories(entityTypes, entities), false);
                } else {
                    stickyHeaderViewAdapter = new
                            StickyHeaderEntityAdapter(
                            DataFactory.makeCategories(entityTypes, entities), EdrmFilesFragment.this, false);
                    entityList.setAdapter(stickyHeaderViewAdapter);
                }

                if (entities.size() == 0) {
                    entityList.setVisibility(View.GONE);
                    txtEmpty.setText(R.string.no_entities_found);
                    txtEmpty.setVisibility(View.VISIBLE);
                } else {
                    // The list is made visible again because an earlier empty result may have
                    // hidden it.
                    txtEmpty.setVisibility(View.GONE);
                    entityList.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showSearchDocumentsSuccess(final List<EDRMSearchResponse> searchedDocuments) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The document adapter is created on the first result and updated after that,
                // using categories built from the entity types.
                if (stickyHeaderDocumentAdapter == null) {
                    stickyHeaderDocumentAdapter = new StickyHeaderDocumentAdapter(
                            getActivity(),
                            DataFactory.makeDocumentCategories(entityTypes, searchedDocuments), EdrmFilesFragment.this);
                    documentList.setAdapter(stickyHeaderDocumentAdapter);
                } else {
                    stickyHeaderDocumentAdapter.udpateData(
                            DataFactory.makeDocumentCategories(entityTypes, searchedDocuments));
                }
                // An empty result swaps the documents list for the "no documents" text.
                if (searchedDocuments.size() == 0) {
                    documentList.setVisibility(View.GONE);
                    txtEmpty.setVisibility(View.VISIBLE);
                    txtEmpty.setText(R.string.no_documents_found);
                } else {
                    txtEmpty.setVisibility(View.GONE);
                    documentList.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showDocumentsSuccess(List<EDRMDocument> documentList) {

    }

    // -- event handler ---
    @Override
    public void linkClicked(EDRMSearchResponse entity) {
        // Search rows wrap an entity, so the inner entity is passed to the linked-entity lookup.
        // The result arrives in showLinkedEntitiesSuccess.
        entityPresenter.getLinkedEntities(entity.getEntity());
    }

    @Override
    public void linkClicked(EDRMEntity entity) {
        entityPresenter.getLinkedEntities(entity);
    }

    @Override
    public void entityClicked(EDRMSearchResponse entity) {
        // Only the entity id goes to the host activity, which decides what to show next.
        onEntitySelectedListener.onEntitySelected(entity.getEntityId());
    }

    @Override
    public void documentClicked(EDRMDocument document) {
        // Asks for the document content with progress shown. Completion arrives in
        // documentContentReceived, which opens the viewer.
        documentsPresenter.getDocumentContent(document, true);
    }

    @Override
    public void entityClicked(EDRMEntity entity) {
        onEntitySelectedListener.onEntitySelected(entity.getId());
    }

    /**
     * Paging applies only to the all-types listing. Filtered listings are not paged here.
     */
    @Override
    public void loadMoreClicked() {
        if (spinnerSelection == 0) {
            currentEntityPage ++;
            requestEntities(false);
        }
    }

    /**
     * Must be implemented by the hosting activity, as enforced in onAttach.
     */
    public interface OnEntitySelectedListener {
        void onEntitySelected(String entityId);
    }

    @Override
    public void documentUpdated(EDRMDocument document) {

    }

    @Override
    public void showDocumentSuccess(EDRMDocument document) {

    }

    @Override
    public void documentContentReceived(EDRMDocument document) {
        // Only the document id is passed to the viewer, under the "edrmDocumentId" extra key.
        Intent intent = new Intent(getActivity(), EdrmViewerActivity.class);
        intent.putExtra("edrmDocumentId", document.getId());
        getActivity().startActivity(intent);
    }

    /**
     * Each presenter is null-checked because this method is public and may run before onCreateView
     * has created them.
     */
    public void cancelAPISubscription() {
        if (entityPresenter != null) {
            entityPresenter.cancelEntitySubcription();
        }
        if (documentsPresenter != null) {
            documentsPresenter.cancelDocumentSubscription();
        }
    }
}
