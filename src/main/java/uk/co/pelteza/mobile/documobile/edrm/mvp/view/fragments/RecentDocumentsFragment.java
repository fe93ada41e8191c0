/*
 * Lists recent documents grouped under sticky date headers and searches them as the user types.
 * onCreateView binds the layout, disables change animations, sets a sticky-header layout manager,
 * applies the branding background, and fills the adapter from
 * DataFactory.makeRecentDocumentCategories with a null query. Each text change rebuilds the
 * categories from the typed text and then either updates the adapter or shows an empty message.
 * Tapping a row asks the presenter for the document's content, and documentContentReceived then
 * opens the viewer with the document id.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.factory.DataFactory;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.local.EdrmDocumentDateType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.DocumentsPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.DocumentsMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities.EdrmViewerActivity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.adapters.StickyHeaderRecentDocumentAdapter;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.BaseFragment;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRecyclerView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * RecentDocumentsFragment.
 * A fragment to inflate all the documents
 */
public class RecentDocumentsFragment extends BaseFragment implements StickyHeaderRecentDocumentAdapter.DocumentRowClickListener, DocumentsMvpView {

    @BindView(R.id.edrm_search_view)
    UICustomSearchView edrmSearchView;
    @BindView(R.id.document_list)
    UICustomRecyclerView documentList;
    @BindView(R.id.txt_empty)
    UICustomTextView txtEmpty;



    /**
     * Kept as a field alongside the adapter; both are created anew each time the view is created.
     */
    StickyHeaderLayoutManager stickyHeaderDocumentLayoutManager;

    StickyHeaderRecentDocumentAdapter stickyHeaderDocumentAdapter;

    /**
     * documentClicked sends its requests here, and documentContentReceived is the view callback
     * that opens the viewer.
     */
    DocumentsPresenter documentsPresenter;


    public static RecentDocumentsFragment newInstance() {
        return new RecentDocumentsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_edrm_recent_files, container, false);
        ButterKnife.bind(this, view);

        documentsPresenter = new DocumentsPresenter(this);

        // Turning off change animations makes rows whose content changes rebind in place, without
        // a cross-fade, when the adapter reports updates.
        RecyclerView.ItemAnimator animator = documentList.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }


        stickyHeaderDocumentLayoutManager = new StickyHeaderLayoutManager();
        documentList.setLayoutManager(stickyHeaderDocumentLayoutManager);

        if (CastletonApplication.getInstance().getBranding().getUiConfig().getBackGroundImageBitmap() != null) {

            view.setBackground(CastletonApplication.getInstance().getBranding().getUiConfig().getBackGroundImageDrawable(getActivity()));
        } else {
            view.setBackgroundColor(Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingBackgroundColour()));
        }

        // Initial categories use a null query; the search listener rebuilds them from the typed
        // text.
        List<EdrmDocumentDateType> edrmDocumentDateTypes = DataFactory.makeRecentDocumentCategories(null);
        stickyHeaderDocumentAdapter = new StickyHeaderRecentDocumentAdapter(getActivity(), edrmDocumentDateTypes,
                RecentDocumentsFragment.this);

        documentList.setAdapter(stickyHeaderDocumentAdapter);

        // When there are no categories at all, the no-documents message replaces the list.
        if (edrmDocumentDateTypes.size() == 0) {
            documentList.setVisibility(View.GONE);
            txtEmpty.setVisibility(View.VISIBLE);
            txtEmpty.setText(R.string.no_documents_found);
        } else {
            documentList.setVisibility(View.VISIBLE);
            txtEmpty.setVisibility(View.GONE);
        }

        edrmSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

               // Submit is reported as handled, so the SearchView skips its default action;
               // results already follow each keystroke.
               return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Categories are rebuilt from scratch on every change. An empty result only hides
                // the list and leaves the adapter's data as it was, while any match both shows the
                // list and replaces the adapter data.
                List<EdrmDocumentDateType> edrmDocumentDateTypes1 = DataFactory.makeRecentDocumentCategories(newText);
                if (edrmDocumentDateTypes1.size() > 0) {
                    documentList.setVisibility(View.VISIBLE);
                    txtEmpty.setVisibility(View.GONE);
                    stickyHeaderDocumentAdapter.udpateData(edrmDocumentDateTypes1);
                } else {
                    documentList.setVisibility(View.GONE);
                    txtEmpty.setVisibility(View.VISIBLE);
                    txtEmpty.setText(R.string.no_documents_found);
                }
                // Returning false lets the SearchView show suggestions if any are available.
                return false;
            }
        });


        return view;
    }


    @Override
    public void documentClicked(EDRMDocument edrmDocument) {
        // Content is fetched through the presenter instead of opening the viewer directly; the
        // viewer starts from documentContentReceived.
        documentsPresenter.getDocumentContent(edrmDocument, true);
    }


    @Override
    public void documentContentReceived(EDRMDocument edrmDocument) {
        // Unlike the offline list, no offline flag is added, so the viewer gets only the document
        // id.
        Intent i = new Intent(getActivity(), EdrmViewerActivity.class);
        i.putExtra("edrmDocumentId", edrmDocument.getId());
        getActivity().startActivity(i);
    }

    /**
     * The other view callbacks do nothing in this screen.
     */
    @Override
    public void documentUpdated(EDRMDocument edrmDocument) {
    }

    @Override
    public void showDocumentSuccess(EDRMDocument edrmDocument) {

    }

    @Override
    public void showDocumentsSuccess(List<EDRMDocument> edrmDocuments) {
    }

    @Override
    public void showSearchDocumentsSuccess(List<EDRMSearchResponse> edrmSearchResponses) {

    }
}
