package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.document_details;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import io.realm.Realm;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Dialog with the details of one entry of a document's history: what was done, when, by whom,
 * and the data before and after. The entry is looked up in the default Realm by the id given to
 * newInstance.
 */
public class DocumentHistoryDetailsDialogFragment extends DialogFragment {

    /**
     * The id goes in the arguments bundle so it survives the fragment being recreated.
     */
    public static DocumentHistoryDetailsDialogFragment newInstance(String id) {
        DocumentHistoryDetailsDialogFragment frag = new DocumentHistoryDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putString("historyId", id);
        frag.setArguments(args);
        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edrm_history_details_dialog, container, false);
        LinearLayout details = view.findViewById(R.id.history_details);

        Realm realm = Realm.getDefaultInstance();
        EDRMHistory history = realm.where(EDRMHistory.class).equalTo("id", getArguments().getString("historyId")).findFirst();
        if (history != null) {
            ((UICustomTextView) view.findViewById(R.id.title)).setText(history.getMessage());
            addRow(inflater, details, getString(R.string.lbl_history_action), history.getAuditActionDescription());
            addRow(inflater, details, getString(R.string.lbl_history_date), Shared.getEdrmDate(history.getAuditDate()));
            addRow(inflater, details, getString(R.string.lbl_history_account), history.getAccountName());
            addRow(inflater, details, getString(R.string.lbl_history_entity), history.getEntityName());
            addRow(inflater, details, getString(R.string.lbl_history_application), history.getApplicationName());
            addRow(inflater, details, getString(R.string.lbl_history_old_data), history.getOldData());
            addRow(inflater, details, getString(R.string.lbl_history_new_data), history.getNewData());
        }
        realm.close();
        return view;
    }

    /**
     * One label and value, in the metadata row layout. Empty values are left out.
     */
    private void addRow(LayoutInflater inflater, LinearLayout parent, String label, String value) {
        if (TextUtils.isEmpty(value)) return;
        View row = inflater.inflate(R.layout.metadata_row, parent, false);
        ((UICustomTextView) row.findViewById(R.id.name)).setText(label);
        ((UICustomTextView) row.findViewById(R.id.desc)).setText(value);
        parent.addView(row);
    }
}
