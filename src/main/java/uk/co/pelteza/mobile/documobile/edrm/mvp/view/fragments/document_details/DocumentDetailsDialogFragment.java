/*
 * Shows a dialog with the details of one stored document, looked up in Realm by the id passed to
 * newInstance. onCreateView binds the views, loads the document, sorts its tags, fills the tags,
 * metadata and history lists and the properties panel, then onDestroyView releases the bindings
 * and closes Realm. Four tab buttons share the selected index, and setUpButtons turns it into one
 * highlighted button and one visible panel. Tapping a history row opens a nested dialog for that
 * entry. humanReadableByteCount formats the file size shown among the properties.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.document_details;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.realm.Realm;

import java.util.Collections;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.factory.DataFactory;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class DocumentDetailsDialogFragment extends DialogFragment {


    @BindView(R.id.title)
    UICustomTextView title;
    @BindView(R.id.btn_tags)
    UICustomButton btnTags;
    @BindView(R.id.btn_metatada)
    UICustomButton btnMetatada;
    @BindView(R.id.btn_history)
    UICustomButton btnHistory;
    @BindView(R.id.btn_properties)
    UICustomButton btnProperties;
    @BindView(R.id.tags_list)
    UICustomListView tagsList;
    @BindView(R.id.metadata_list)
    UICustomListView metadataList;
    @BindView(R.id.history_list)
    UICustomListView historyList;
    @BindView(R.id.properties_list)
    ViewGroup propertiesList;
    @BindView(R.id.history_view)
    RelativeLayout historyView;
    @BindView(R.id.lbl_created_date)
    UICustomTextView lblCreatedDate;
    @BindView(R.id.txt_created_date)
    UICustomTextView txtCreatedDate;
    @BindView(R.id.lbl_created_by)
    UICustomTextView lblCreatedBy;
    @BindView(R.id.txt_created_by)
    UICustomTextView txtCreatedBy;
    @BindView(R.id.lbl_filename)
    UICustomTextView lblFilename;
    @BindView(R.id.txt_filename)
    UICustomTextView txtFilename;
    @BindView(R.id.lbl_file_size)
    UICustomTextView lblFileSize;
    @BindView(R.id.txt_file_size)
    UICustomTextView txtFileSize;
    @BindView(R.id.lbl_content_type)
    UICustomTextView lblContentType;
    @BindView(R.id.txt_content_type)
    UICustomTextView txtContentType;
    @BindView(R.id.lbl_retention_policy)
    UICustomTextView lblRetentionPolicy;
    @BindView(R.id.txt_retention_policy)
    UICustomTextView txtRetentionPolicy;
    @BindView(R.id.lbl_retention_expiry_date)
    UICustomTextView lblRetentionExpiryDate;
    @BindView(R.id.txt_retention_expiry_date)
    UICustomTextView txtRetentionExpiryDate;
    @BindView(R.id.lbl_original_created_date)
    UICustomTextView lblOriginalCreatedDate;
    @BindView(R.id.txt_original_created_date)
    UICustomTextView txtOriginalCreatedDate;
    @BindView(R.id.lbl_original_document_id)
    UICustomTextView lblOriginalDocumentId;
    @BindView(R.id.txt_original_document_id)
    UICustomTextView txtOriginalDocumentId;
    @BindView(R.id.lbl_latitude)
    UICustomTextView lblLatitude;
    @BindView(R.id.txt_latitude)
    UICustomTextView txtLatitude;
    @BindView(R.id.lbl_longitude)
    UICustomTextView lblLongitude;
    @BindView(R.id.txt_longitude)
    UICustomTextView txtLongitude;
    /**
     * Binding returned by ButterKnife.bind in onCreateView; onDestroyView releases it, and after
     * that every bound view field is null.
     */
    Unbinder unbinder;

    /**
     * Realm-managed object found by id in onCreateView; it can only be read while the realm field
     * is still open.
     */
    EDRMDocument edrmDocument;

    /**
     * Opened in onCreateView and closed in onDestroyView, so each time the view is created, a new
     * instance is opened and later closed.
     */
    Realm realm;

    /**
     * Tab index: 0 tags, 1 metadata, 2 history, 3 properties; kept on the fragment, so a
     * re-created view shows the last chosen tab.
     */
    int selected = 0;

    /**
     * Puts the id into the arguments under "documentId", the key that onCreateView reads, so the
     * id is kept when the fragment is re-created.
     */
    public static DocumentDetailsDialogFragment newInstance(String id) {
        DocumentDetailsDialogFragment frag = new DocumentDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putString("documentId", id);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onResume() {
        super.onResume();

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Full screen width and 80% of the screen height: for example, a 2000px-tall display gives
        // a 1600px-tall dialog.
        int height = (int) ((metrics.heightPixels) * 0.8);
        int width = metrics.widthPixels;
        getDialog().getWindow().setLayout(width, height);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the dialog's title bar; a window feature must be requested before content is
        // added, so it is done here before the view is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.edrm_document_details_dialog, container);
        // Binding must come before any bound field is used below.
        unbinder = ButterKnife.bind(this, view);

        realm = Realm.getDefaultInstance();
        // findFirst yields null when no document has this id, and the code after this line reads
        // edrmDocument without checking for that.
        edrmDocument = realm.where(EDRMDocument.class).equalTo("Id", getArguments().getString("documentId")).findFirst();

        // Applies the current tab before the lists are filled, so only one panel is visible at the
        // start.
        setUpButtons();
        // Sorting reorders the managed tags list in place, and Realm only allows that kind of
        // change inside a write transaction; the new order is saved along with the document.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Collections.sort(edrmDocument.getTags());
            }
        });

        // Each adapter wraps the document's own Realm list, so the rows read live data while the
        // realm is open.
        TagsAdapter tagsAdapter = new TagsAdapter(getActivity(), edrmDocument.getTags());
        tagsList.setAdapter(tagsAdapter);

        MetadataAdapter metadataAdapter = new MetadataAdapter(getActivity(), edrmDocument.getMetaData());
        metadataList.setAdapter(metadataAdapter);

        HistoryAdapter historyAdapter = new HistoryAdapter(getActivity(), edrmDocument.getHistories());
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                FragmentManager fm = getChildFragmentManager();
                // Uses the tapped row's history id; showing it through the child fragment manager
                // nests the new dialog inside this fragment.
                DocumentHistoryDetailsDialogFragment dialogFragment = DocumentHistoryDetailsDialogFragment.newInstance(historyAdapter.getItem(i).getId());
                dialogFragment.show(fm, "documentHistoryDetails");

            }
        });

        // Fills the properties panel once, as the view is created; switching tabs only changes
        // which panel is visible.
        setUpProperties();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first clears the view fields; closing Realm then makes edrmDocument and the
        // adapters' lists unreadable.
        unbinder.unbind();
        realm.close();
    }

    @OnClick({R.id.btn_tags, R.id.btn_metatada, R.id.btn_history, R.id.btn_properties})
    public void onViewClicked(View view) {
        // Maps each button id to its tab index, then redraws through setUpButtons.
        switch (view.getId()) {
            case R.id.btn_tags:
                selected = 0;
                break;
            case R.id.btn_metatada:
                selected = 1;
                break;
            case R.id.btn_history:
                selected = 2;
                break;
            case R.id.btn_properties:
                selected = 3;
                break;
        }

        setUpButtons();

    }

    /**
     * Highlights the button for the selected index and shows only its panel; an index outside 0 to
     * 3 leaves the buttons and panels as they are.
     */
    private void setUpButtons() {
        switch (selected) {
            case 0:
                btnTags.setSelected();
                btnMetatada.setUnselected();
                btnHistory.setUnselected();
                btnProperties.setUnselected();

                tagsList.setVisibility(View.VISIBLE);
                metadataList.setVisibility(View.GONE);
                // The history tab shows historyView, the container around historyList, not the
                // list itself.
                historyView.setVisibility(View.GONE);
                propertiesList.setVisibility(View.GONE);
                break;

            case 1:
                btnTags.setUnselected();
                btnMetatada.setSelected();
                btnHistory.setUnselected();
                btnProperties.setUnselected();

                tagsList.setVisibility(View.GONE);
                metadataList.setVisibility(View.VISIBLE);
                historyView.setVisibility(View.GONE);
                propertiesList.setVisibility(View.GONE);
                break;

            case 2:
                btnTags.setUnselected();
                btnMetatada.setUnselected();
                btnHistory.setSelected();
                btnProperties.setUnselected();

                tagsList.setVisibility(View.GONE);
                metadataList.setVisibility(View.GONE);
                historyView.setVisibility(View.VISIBLE);
                propertiesList.setVisibility(View.GONE);
                break;

            case 3:
                btnTags.setUnselected();
                btnMetatada.setUnselected();
                btnHistory.setUnselected();
                btnProperties.setSelected();

                tagsList.setVisibility(View.GONE);
                metadataList.setVisibility(View.GONE);
                historyView.setVisibility(View.GONE);
                propertiesList.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setUpProperties() {

        // Each property is filled only when a value exists; otherwise the text from the layout
        // stays as it is.
        String edrmDate = DataFactory.getCreatedDate(edrmDocument);
        if (edrmDate != null) {
            txtCreatedDate.setText(Shared.getEdrmDate(edrmDate));
        }

        if (edrmDocument.getOriginalFileName() != null) {
            txtFilename.setText(edrmDocument.getOriginalFileName());
        }

        // The content type is stored in its own table and joined here by id; if no match is found,
        // the text is left unchanged.
        EDRMContentType contentType = realm.where(EDRMContentType.class).equalTo("id", edrmDocument.getContentTypeId()).findFirst();
        if(contentType != null){
            txtContentType.setText(contentType.getCaption());
        }

        // A size of zero or less leaves the field blank.
        if (edrmDocument.getFileSize() > 0) {
            txtFileSize.setText(humanReadableByteCount(edrmDocument.getFileSize()));
        }

        String createdBy = DataFactory.getCreatedBy(edrmDocument);
        if (createdBy != null) {
            txtCreatedBy.setText(createdBy);
        }

        if (edrmDocument.getRetentionRecord() != null) {
            // The policy name and its expiry date both come from the same retention record, so
            // neither is set without it.
            txtRetentionPolicy.setText(edrmDocument.getRetentionRecord().getCaption());
            txtRetentionExpiryDate.setText(Shared.getEdrmDate(edrmDocument.getRetentionRecord().getRetentionExpiryDate()));
        }

        if (edrmDocument.getMigratedDateCreated() != null) {
            txtOriginalCreatedDate.setText(Shared.getEdrmDate(edrmDocument.getMigratedDateCreated()));
        }

        if (edrmDocument.getMigratedID() != null) {
            txtOriginalDocumentId.setText(edrmDocument.getMigratedID());
        }

        // Zero counts as no value, so a coordinate of exactly 0 is not shown.
        if (edrmDocument.getLatitude() != 0) {
            txtLatitude.setText(String.valueOf(edrmDocument.getLatitude()));
        }

        if (edrmDocument.getLongitude() != 0) {
            txtLongitude.setText(String.valueOf(edrmDocument.getLongitude()));
        }

    }

    /**
     * Formats a byte count with decimal (1000-based) units: values under 1000 come back as, for
     * example, "999 B", and larger values get one decimal place and a prefix.
     */
    public static String humanReadableByteCount(long bytes) {
        int unit = 1000;
        if (bytes < unit) return bytes + " B";
        // The exponent is the whole number of powers of 1000 in bytes: 1500 gives
        // log(1500)/log(1000) ≈ 1.06, which becomes 1.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        // Takes the prefix at position exp - 1: exp 1 is 'k' and exp 6 is 'E'. Long.MAX_VALUE is
        // about 9.2e18, so exp never goes past 6.
        String pre = ("" + "kMGTPE".charAt(exp - 1));
        // Continuing the example: 1500 / 1000^1 = 1.5, which gives "1.5kB". String.format with no
        // locale uses the default locale's decimal separator.
        return String.format("%.1f%sB", bytes / Math.pow(unit, exp), pre);
    }


    /**
     * Layout resource 0 is passed to super because getView inflates its own row layout.
     */
    public class TagsAdapter extends ArrayAdapter<EDRMDocumentTag> {

        public TagsAdapter(Context context, List<EDRMDocumentTag> users) {
            super(context, 0, users);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            EDRMDocumentTag tag = getItem(position);

            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                // A recycled row is reused as it is, and a new one is inflated without attaching
                // it, since the list adds the row itself.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.tags_row, parent, false);
            }

            // Lookup view for data population
            UICustomTextView tvName = convertView.findViewById(R.id.name);

            // Populate the data into the template view using the data object
            tvName.setText(tag.getTag());

            // Return the completed view to render on screen
            return convertView;
        }
    }

    /**
     * Shows one row per metadata entry, with its caption as the name and its string value as the
     * description.
     */
    public class MetadataAdapter extends ArrayAdapter<EDRMDocumentMetaData> {

        public MetadataAdapter(Context context, List<EDRMDocumentMetaData> users) {
            super(context, 0, users);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            EDRMDocumentMetaData metaData = getItem(position);

            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.metadata_row, parent, false);
            }

            // Lookup view for data population
            UICustomTextView name = convertView.findViewById(R.id.name);
            UICustomTextView desc = convertView.findViewById(R.id.desc);

            // Populate the data into the template view using the data object
            name.setText(metaData.getCaption());
            // Only the string form of the value is shown.
            desc.setText(metaData.getStrValue());

            // Return the completed view to render on screen
            return convertView;
        }
    }

    /**
     * Shows one row per history entry, with its message and its formatted audit date; the
     * fragment's item click handler reads the entry's id through getItem.
     */
    public class HistoryAdapter extends ArrayAdapter<EDRMHistory> {

        public HistoryAdapter(Context context, List<EDRMHistory> users) {
            super(context, 0, users);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            EDRMHistory history = getItem(position);

            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.edrm_history_row, parent, false);
            }

            // Lookup view for data population
            UICustomTextView name = convertView.findViewById(R.id.name);
            UICustomTextView date = convertView.findViewById(R.id.date);

            // Populate the data into the template view using the data object
            name.setText(history.getMessage());
            // The date is formatted with the same helper used for the dates in the properties
            // panel.
            date.setText(Shared.getEdrmDate(history.getAuditDate()));

            // Return the completed view to render on screen
            return convertView;
        }
    }


}
