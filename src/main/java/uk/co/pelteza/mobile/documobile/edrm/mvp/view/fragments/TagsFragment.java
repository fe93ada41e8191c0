/*
 * Shows the tags of an entity's type as two rows of buttons, enabled and disabled, and lets the
 * user move a tag between the rows by tapping it. Only tags used by at least one of the entity's
 * documents are offered, plus a synthetic blank tag at the end. A caller can preselect tags with
 * setTagUpdatedListener before the view is created, and it receives the enabled list after every
 * move. The Realm instance opened in onCreateView stays open until onDestroyView, because later
 * clicks still read the entity type's tags.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.BaseFragment;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;

public class TagsFragment extends BaseFragment {

    /**
     * Receives the fragment's own enabledTags list, not a copy, after each tap.
     */
    public interface TagUpdatedListener{
        void tagsUpdated(List<EDRMDocumentTag> enabledUpdatedList);
    }
    TagUpdatedListener tagUpdatedListener;
    @BindView(R.id.enabled_views_container)
    LinearLayout enabledViewsContainer;
    @BindView(R.id.disabled_views_container)
    LinearLayout disabledViewsContainer;
    /**
     * Holds every tag button currently shown in either container; moveButton swaps each tapped
     * button for its replacement here.
     */
    ArrayList<UICustomButton> buttons=  new ArrayList<UICustomButton>();
    /**
     * Tags whose buttons sit in the enabled container; rebuilt by initButtonList and kept in step
     * by moveButton.
     */
    ArrayList<EDRMDocumentTag> enabledTags = new ArrayList<>();
    /**
     * Stores tag texts (getTag), not ids; null means there is no preselection, so every tag starts
     * enabled.
     */
    ArrayList<String> enabledTagsIds = null;

    /**
     * The entity id is stored under "entityid", the key onCreateView reads back.
     */
    public static TagsFragment newInstance(String edrmEntityId) {
        TagsFragment fragment = new TagsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("entityid", edrmEntityId);
        fragment.setArguments(arguments);
        return fragment;
    }

    EDRMEntity edrmEntity;
    EntityType entityType;
    private Realm realm;


    /**
     * Must run before onCreateView for the preselection to take effect; a null list leaves any
     * earlier enabledTagsIds in place.
     */
    public void setTagUpdatedListener(TagUpdatedListener listener, List<EDRMDocumentTag> enabledTagList){
        this.tagUpdatedListener= listener;
        if(enabledTagList != null){
            enabledTagsIds = new ArrayList<String>();
            for(EDRMDocumentTag tag: enabledTagList){
                enabledTagsIds.add(tag.getTag());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_edrm_tags, container, false);
        ButterKnife.bind(this, view);

        // Kept open past this method because edrmEntity and entityType are live Realm objects that
        // addTagToList reads on later clicks.
        realm = Realm.getDefaultInstance();
        edrmEntity = realm.where(EDRMEntity.class).equalTo("id", getArguments().getString("entityid")).findFirst();
        entityType = realm.where(EntityType.class).equalTo("entityTypeId", edrmEntity.getEntityTypeId()).findFirst();
        initButtonList();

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

    private void setEnabledList() {

        for(UICustomButton b: buttons){
            enabledViewsContainer.addView(b);
        }
    }

    private void initButtonList(){

        // Clearing both lists first means a rebuild never carries over earlier tags or buttons.
        enabledTags.clear();
        buttons.clear();
        List<EDRMDocumentTag> available = getTagsWithDocuments();

        for(EDRMDocumentTag tag: available){
            if(enabledTagsIds != null){
                // Matching is by tag text; for example, with preselection ["Invoice"] and
                // available tags Invoice, Receipt and <Blank>, only Invoice goes to the enabled
                // row and the other two go to the disabled row.
                if(enabledTagsIds.contains(tag.getTag())){
                    enabledTags.add(tag);
                    final UICustomButton button = createButton(tag);
                    buttons.add(button);
                    enabledViewsContainer.addView(button);
                }else{
                    final UICustomButton button = createButton(tag);
                    buttons.add(button);
                    disabledViewsContainer.addView(button);
                }
            }else{
                enabledTags.add(tag);
                final UICustomButton button = createButton(tag);
                buttons.add(button);
                enabledViewsContainer.addView(button);
            }
        }

    }

    /**
     * Returns the entity type's tags, sorted, that appear on at least one document of this entity,
     * followed by the blank tag.
     */
    private List<EDRMDocumentTag> getTagsWithDocuments(){
        List<EDRMDocumentTag> allTags = entityType.getEntityTypeTags();
        List<EDRMDocumentTag> tagsDocsAvailable = new ArrayList<>();

        // The sort runs inside a write transaction because it reorders the entity type's own tag
        // list in place.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Collections.sort(allTags);
            }
        });

        List<EDRMDocument> docList = new ArrayList<>();

        RealmResults<EDRMDocument> docResultSet = realm.where(EDRMDocument.class).equalTo("EntityId", edrmEntity.getId()).findAll();

        docList.addAll(docResultSet);

        // keep only tags used by at least one document of this entity
        TAGSSEARCH: for(EDRMDocumentTag tag : allTags){
            // Skips a tag that is already equal to one collected, so duplicates in allTags are not
            // added twice.
            if(tagsDocsAvailable.contains(tag) == false){
                for(EDRMDocument doc: docList){
                    List<EDRMDocumentTag> docTags = doc.getTags();
                    for(EDRMDocumentTag dgt : docTags){
                        if(dgt.getId().equals(tag.getId())){
                            tagsDocsAvailable.add(tag);
                            // Jumps to the next tag as soon as one document carries this id, so
                            // each tag is added at most once and the remaining documents are not
                            // scanned.
                            continue TAGSSEARCH;
                        }
                    }
                }
            }
        }

        // Always appended after the sorted tags, so it ends up last in whichever row it lands in;
        // its id "BlankFr" is what addTagToList recognises.
        EDRMDocumentTag blankTag = new EDRMDocumentTag();
        blankTag.setTag("<Blank>");
        blankTag.setId("BlankFr");
        tagsDocsAvailable.add(blankTag);
        return tagsDocsAvailable;
    }

    /**
     * Builds a rounded, brand-coloured button labelled with the tag text; a click moves that tag
     * to the other row.
     */
    private UICustomButton createButton(final EDRMDocumentTag tag){
        Resources r = getContext().getResources();

        // Converts dp to pixels for the current screen; at density 2.0, 5dp becomes 10px and 40dp
        // becomes 80px.
        int m5dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, r.getDisplayMetrics());

        int m40dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, r.getDisplayMetrics());

        final UICustomButton button = new UICustomButton(this.getActivity());

        button.setBackgroundAndUpdate(ContextCompat.getDrawable(getActivity(), R.drawable.pelteza_button_round));


        button.setText(tag.getTag());

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, m40dp);

        button.setTextColor(Shared.returnBrandBackgroundColor(getContext()));

        linearLayoutParams.setMargins(m5dp, 0, m5dp, m5dp);

        button.setLayoutParams(linearLayoutParams);
        // The view tag carries the tag id, which moveButton reads back to update enabledTags.
        button.setTag(tag.getId());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveButton(tag, button);
            }
        });

        return button;
    }

    /**
     * Uses the button's current parent to pick the direction, then builds a fresh button in the
     * other container instead of reparenting the old one, and finally reports enabledTags to the
     * listener.
     */
    private void moveButton(EDRMDocumentTag tag, UICustomButton button){
        LinearLayout parent = (LinearLayout)button.getParent();

        if(parent.getId() == R.id.enabled_views_container){
            enabledViewsContainer.removeView(button);

            final UICustomButton newButton = createButton(tag);
            buttons.remove(button);
            buttons.add(newButton);
            newButton.setVisibility(View.GONE);
            disabledViewsContainer.addView(newButton);
            newButton.setVisibility(View.VISIBLE);
            removeTagFromList(newButton.getTag().toString());


        }else{
            disabledViewsContainer.removeView(button);


            final UICustomButton newButton = createButton(tag);
            buttons.remove(button);
            buttons.add(newButton);
            newButton.setVisibility(View.GONE);
            enabledViewsContainer.addView(newButton);
            newButton.setVisibility(View.VISIBLE);
            addTagToList(newButton.getTag().toString());
        }

        tagUpdatedListener.tagsUpdated(enabledTags);
    }

    /**
     * Removes the first enabled tag whose id matches; nothing changes if no tag matches.
     */
    private void removeTagFromList(String tagId){
        EDRMDocumentTag selectedTag = null;
        for(EDRMDocumentTag tag : enabledTags){
            if(tag.getId().equals(tagId)){
                selectedTag = tag;
                break;
            }
        }

        if(selectedTag != null){
            enabledTags.remove(selectedTag);
        }
    }

    private void addTagToList(String tagId){

        // The blank tag is not part of the entity type's tag list, so it is rebuilt here instead
        // of looked up.
        if(tagId.equals("BlankFr")){
            EDRMDocumentTag blankTag = new EDRMDocumentTag();
            blankTag.setTag("<Blank>");
            blankTag.setId("BlankFr");
            enabledTags.add(blankTag);
        }else{
            // An id with no match in the entity type's tags adds nothing.
            for(EDRMDocumentTag tag : entityType.getEntityTypeTags()){
                if(tag.getId().equals(tagId)){
                    enabledTags.add(tag);
                    break;
                }
            }
        }
    }


}
