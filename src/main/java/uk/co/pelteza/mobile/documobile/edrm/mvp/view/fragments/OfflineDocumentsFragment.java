/*
 * Lists the documents saved on the device and opens one in the viewer when tapped. onCreateView
 * binds the layout, applies the branding background and wires the search box to the adapter's
 * filter. Each onResume reloads from Realm the documents whose saveLocally flag is true, creates
 * the adapter once and updates it afterwards, then switches between the list and an empty message.
 * Opening a document starts the viewer activity with its id and an offline flag.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.DocumentsPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.DocumentsMvpView;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities.EdrmViewerActivity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.adapters.OfflineDocumentsAdapter;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.BaseFragment;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRecyclerView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * OfflineDocumentsFragment.
 * A fragment to inflate all the documents
 * that are available locally
 */
public class OfflineDocumentsFragment extends BaseFragment implements DocumentsMvpView, OfflineDocumentsAdapter.OnDocumentClickedListener {


    @BindView(R.id.edrm_search_view)
    UICustomSearchView edrmSearchView;
    @BindView(R.id.document_list)
    UICustomRecyclerView documentList;
    @BindView(R.id.txt_empty)
    UICustomTextView txtEmpty;


    /**
     * Created in onCreateView with this fragment as its view; the view callbacks at the end of the
     * class implement that interface.
     */
    DocumentsPresenter documentsPresenter;

    /**
     * Created on the first onResume and kept across view recreation, so onCreateView can reattach
     * it to a new list.
     */
    OfflineDocumentsAdapter offlineDocumentsAdapter;


    public static OfflineDocumentsFragment newInstance() {
        return new OfflineDocumentsFragment();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so changes to the saveLocally flag made while the
        // user was away are picked up on return.
        List<EDRMDocument> availableOfflineEdrmDocuments = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<EDRMDocument> edrmDocuments = realm.where(EDRMDocument.class).equalTo("saveLocally", true).findAll();
            // copyFromRealm detaches the results into plain objects; managed Realm objects could
            // not be read once the instance is closed in the finally block.
            availableOfflineEdrmDocuments.addAll(realm.copyFromRealm(edrmDocuments));
        } finally {
            realm.close();
        }


        // The first resume builds the adapter; later resumes replace its data instead of swapping
        // adapters.
        if (offlineDocumentsAdapter == null) {
            offlineDocumentsAdapter = new OfflineDocumentsAdapter(getActivity(), OfflineDocumentsFragment.this, availableOfflineEdrmDocuments);

            documentList.setAdapter(offlineDocumentsAdapter);
        } else {
            offlineDocumentsAdapter.updateData(availableOfflineEdrmDocuments);
        }

        // With no saved documents the list is hidden and the no-documents message shown; otherwise
        // the reverse, which also undoes an earlier empty state.
        if (availableOfflineEdrmDocuments.size() == 0) {
            documentList.setVisibility(View.GONE);
            txtEmpty.setVisibility(View.VISIBLE);
            txtEmpty.setText(R.string.no_documents_found);
        } else {
            documentList.setVisibility(View.VISIBLE);
            txtEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edrm_recent_files, container, false);
        ButterKnife.bind(this, view);
        documentsPresenter = new DocumentsPresenter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        documentList.setLayoutManager(linearLayoutManager);
        // When the view is recreated while the fragment lives on, the adapter from an earlier
        // onResume is reattached here.
        if (offlineDocumentsAdapter != null) {
            documentList.setAdapter(offlineDocumentsAdapter);
        }

        // A branding background image takes precedence; otherwise the branding colour string is
        // parsed, and Color.parseColor throws IllegalArgumentException if it is not a recognised
        // colour.
        if (CastletonApplication.getInstance().getBranding().getUiConfig().getBackGroundImageBitmap() != null) {

            view.setBackground(CastletonApplication.getInstance().getBranding().getUiConfig().getBackGroundImageDrawable(getActivity()));
        } else {
            view.setBackgroundColor(Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingBackgroundColour()));
        }
        edrmSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning true marks submit as handled, so the SearchView skips its default
                // submit action; filtering already follows each keystroke.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change filters the adapter's list; returning false lets the SearchView
                // show suggestions if it has any.
                offlineDocumentsAdapter.filterDocuments(newText);
                return false;
            }
        });

        return view;
    }

    @Override
    public void documentContentReceived(EDRMDocument edrmdoc) {
        Intent i = new Intent(getActivity(), EdrmViewerActivity.class);
        i.putExtra("edrmDocumentId", edrmdoc.getId());
        i.putExtra("argcomingfromoffline", true);
        getActivity().startActivity(i);
    }

    @Override
    public void onDocumentClicked(EDRMDocument edrmDocument) {
        // Rows open straight from the local copy, with no presenter request; the boolean extra
        // marks the launch as coming from this offline list.
        Intent i = new Intent(getActivity(), EdrmViewerActivity.class);
        i.putExtra("edrmDocumentId", edrmDocument.getId());
        i.putExtra("argcomingfromoffline", true);
        getActivity().startActivity(i);
    }

    /**
     * The remaining view callbacks have no effect in this list.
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
