/*
 * Shows one EDRM entity, looked up in Realm by the id passed to newInstance, with a two-entry
 * spinner that adds child fragments to R.id.container and an add action that opens a popup of
 * seven file actions. onCreateView opens a Realm instance and onDestroyView closes it; the entity
 * found there is kept for the spinner callbacks and the popup clicks. Choosing the first spinner
 * entry adds a details fragment whose add-file listener is the host activity, and choosing the
 * second adds a document list fragment. Popup choices go to the listener given to
 * setAddFileListener, so that setter must be called before the add action is used.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.agile.EdrmDocumentListFragment;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities.EdrmMainActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.BaseFragment;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;

/**
 * A fragment with an entity type spinner and a container that nests the EDRM entity fragments
 */
public class EdrmEntityParentFragment extends BaseFragment {

    /**
     * Position last handled by the spinner listener; -1 matches no position, so the first
     * selection always adds a child fragment.
     */
    int selectedItem = -1;
    List<String> spinnerData;
    @BindView(R.id.spinner_entity_types)
    UICustomSpinner spinnerEntityTypes;
    Menu mOptionMenu;
    EDRMEntity edrmEntity;
    /**
     * Set only when the first spinner entry is chosen; updateListForEntity relies on it.
     */
    EdrmEntityDetailsFragment edrmEntityDetailsFragment;
    EdrmEntityDetailsFragment.AddFileListener addFileListener;
    /**
     * Opened in onCreateView and closed in onDestroyView; edrmEntity is read through this
     * instance.
     */
    private Realm realm;


    /**
     * The id is stored under the key "entityid", which onCreateView reads back to query the
     * entity.
     */
    public static EdrmEntityParentFragment newInstance(String entityId) {

        Bundle bundle = new Bundle();
        bundle.putString("entityid", entityId);
        EdrmEntityParentFragment edrmEntityDetailsFragment = new EdrmEntityParentFragment();
        edrmEntityDetailsFragment.setArguments(bundle);
        return edrmEntityDetailsFragment;
    }

    /**
     * Receives the popup's seven actions; the popup calls it without a null check, so it must be
     * set before the add item is tapped.
     */
    public void setAddFileListener(EdrmEntityDetailsFragment.AddFileListener addFileListener) {
        this.addFileListener = addFileListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the add action never appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edrm_parent_entity_details, container, false);

        ButterKnife.bind(this, view);
        realm = Realm.getDefaultInstance();
        // findFirst gives null when no entity has this id; the spinner then gets no data and the
        // title is left unchanged.
        edrmEntity = realm.where(EDRMEntity.class).equalTo("id", getArguments().getString("entityid")).findFirst();

        spinnerEntityTypes.setPrompt(getString(R.string.documents));
        if (edrmEntity != null) {
            populateSpinnerData();
        }

        if (edrmEntity != null) {
            getActivity().setTitle(edrmEntity.getName());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Kept so hideMorePopupIcon can find the add item later; before the menu is created that
        // method does nothing.
        mOptionMenu = menu;

        MenuItem moreActionPopup = menu.add(0, R.id.action_edrm_add, 2, "add");
        moreActionPopup.setIcon(R.drawable.ic_add);
        moreActionPopup.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();


        if (itemId == R.id.action_edrm_add) {
            showMorePopup();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void hideMorePopupIcon() {
        if (mOptionMenu != null) {
            MenuItem item = mOptionMenu.findItem(R.id.action_edrm_add);
            if (item != null) {
                item.setVisible(false);
            }
        }
    }

    private void showMorePopup() {
        final String[] items = new String[]{
                getString(R.string.lbl_select_photo),
                getString(R.string.lbl_capture_photo),
                getString(R.string.lbl_select_video),
                getString(R.string.lbl_record_video),
                getString(R.string.lbl_select_audio),
                getString(R.string.lbl_record_audio),
                getString(R.string.lbl_add_text_file)
        };

        // Anchors the popup to the view the activity holds under the add menu item's id.
        View anchorView = getActivity().findViewById(R.id.action_edrm_add);

        ListPopupWindow moreListPopupWindow = new ListPopupWindow(getActivity());

        moreListPopupWindow.setBackgroundDrawable(Shared.getBorderedDrawable(getActivity()));

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_dropdown_item, items);

        moreListPopupWindow.setAnchorView(anchorView);
        moreListPopupWindow.setAdapter(arrayAdapter);
        // Sizes the popup to its widest label rather than to the anchor's width.
        moreListPopupWindow.setContentWidth(Shared.measureContentWidth(getActivity(), arrayAdapter));

        moreListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions follow the order of the items array, from 0 for select photo to 6 for
                // add text file; any other position only dismisses the popup.
                switch (position) {
                    case 0:
                        addFileListener.selectPhoto(edrmEntity);
                        break;
                    case 1:
                        addFileListener.capturePhoto(edrmEntity);
                        break;
                    case 2:
                        addFileListener.selectVideo(edrmEntity);
                        break;
                    case 3:
                        addFileListener.captureVideo(edrmEntity);
                        break;
                    case 4:
                        addFileListener.selectAudio(edrmEntity);
                        break;
                    case 5:
                        addFileListener.captureAudio(edrmEntity);
                        break;
                    case 6:
                        addFileListener.addTextFile(edrmEntity);
                        break;
                    default:
                        break;
                }
                moreListPopupWindow.dismiss();
            }
        });

        moreListPopupWindow.show();
    }


    private void populateSpinnerData() {
        spinnerData = new ArrayList<>();
        // Entry order matters: onItemSelected maps position 0 to the details fragment and every
        // other position to the document list.
        spinnerData.add(getString(R.string.documents));
        spinnerData.add(getString(R.string.content_search));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item_centered, spinnerData);

        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerEntityTypes.setAdapter(adapter);
        spinnerEntityTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Skips a repeat of the position already handled, so reselecting the same entry
                // adds no second copy.
                if (selectedItem != position) {
                    if (position == 0) {
                        edrmEntityDetailsFragment = EdrmEntityDetailsFragment.newInstance(edrmEntity.getId());
                        // Each switch adds rather than replaces a fragment and pushes the
                        // transaction on the child back stack, so choosing 0, then 1, then 0
                        // leaves three fragments in the container.
                        getChildFragmentManager().beginTransaction()
                                .addToBackStack(null).add(R.id.container, edrmEntityDetailsFragment).commit();
                        // The cast requires the host activity to be an EdrmMainActivity.
                        edrmEntityDetailsFragment.setAddFileListener((EdrmMainActivity) getActivity());
                    } else {
                        EdrmDocumentListFragment edrmDocumentListFragment = EdrmDocumentListFragment.newInstance(edrmEntity.getId());
                        getChildFragmentManager().beginTransaction()
                                .addToBackStack(null).add(R.id.container, edrmDocumentListFragment).commit();
                    }

                    selectedItem = position;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Forwards to the details fragment from the last position-0 selection; before any such
     * selection the field is null.
     */
    public void updateListForEntity() {
        edrmEntityDetailsFragment.updateListForEntity();
    }

}
