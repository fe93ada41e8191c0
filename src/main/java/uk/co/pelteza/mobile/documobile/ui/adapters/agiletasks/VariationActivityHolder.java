/*
 * Edits one activity line of a variation. It shows the code and description, lets the user set a
 * quantity by typing or with plus and minus buttons, and offers a property location in a spinner.
 * The bound ActivityTrade is kept in model, and quantity and location are written straight into
 * it, so edits reach the list's data without another callback. The constructor wires the buttons
 * and the text watcher once, and both write to model, so setData must run before any edit. The
 * delete icon forwards clicks to the constructor's listener with the model as tag.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.model.ActivityTrade;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyLocation;
import uk.co.pelteza.mobile.documobile.mvp.presenter.MaintainDatasetPresenter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class VariationActivityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * The item view's context, used for colours, the dataset lookup and the spinner adapter.
     */
    Context con;
    View.OnClickListener listener;
    /**
     * The item now bound, set in bindLocationSpinner; the text watcher and onClick write the
     * quantity into it.
     */
    ActivityTrade model;
    /**
     * Mirrors the quantity shown in etQty.
     */
    int qty;
    private final UICustomTextView tvInfo;
    private final UICustomTextView desc;
    private final EditText etQty;
    private final Spinner spLocation;
    private final ImageView ivDelete;
    private final UICustomTextView tvSep;

    /**
     * Holder constructor
     *
     * @param view     itemView
     * @param listener listener for clicks on the delete icon
     */
    public VariationActivityHolder(View view, View.OnClickListener listener) {
        super(view);

        con = view.getContext();
        tvInfo = view.findViewById(R.id.tv_activity_info);
        desc = view.findViewById(R.id.tv_activity_desc_comp);
        etQty = view.findViewById(R.id.tv_qty);
        spLocation = view.findViewById(R.id.sp_location);
        ivDelete = view.findViewById(R.id.iv_delete);

        tvSep = view.findViewById(R.id.tv_sep);

        Button increase = view.findViewById(R.id.btn_plus);
        Button decrease = view.findViewById(R.id.btn_minus);
        increase.setOnClickListener(this);
        decrease.setOnClickListener(this);

        // setting foreground/background colors
        int foregroundColor = Shared.returnBrandForegroundColor(con);
        tvInfo.setTextColor(foregroundColor);
        desc.setTextColor(foregroundColor);
        decrease.setTextColor(foregroundColor);
        increase.setTextColor(foregroundColor);

        decrease.setBackgroundColor(Shared.returnBrandBackgroundColor(con));
        increase.setBackgroundColor(Shared.returnBrandBackgroundColor(con));

        this.listener = listener;

        // The watcher runs on every text change, including the setText calls in
        // bindLocationSpinner and onClick, so it rewrites model.qty each time. Blank or typed 0
        // stores 0, while the buttons never go below 1.
        etQty.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // keep the typed quantity, or 0 when it is empty or below 1
                if (!TextUtils.isEmpty(etQty.getText().toString())
                        && Integer.valueOf(etQty.getText().toString()) >= 1) {
                    qty = Integer.valueOf(etQty.getText().toString());
                } else {
                    qty = 0;
                }
                // Writing here keeps model.qty in step with typing, so no save step is needed.
                model.qty = qty;
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        tvSep.setBackgroundColor(Shared.returnBrandColor(view.getContext()));
    }

    /**
     * Set data to textviews
     *
     * @param mModel info model
     */
    public void setData(final ActivityTrade mModel) {
        tvInfo.setText(mModel.activity_code);
        desc.setText(mModel.description);
        bindLocationSpinner(mModel);

        // The tag is set at bind time as well; when a listener exists, the click handler sets it
        // again on the clicked view before forwarding.
        ivDelete.setTag(mModel);
        // With a null listener no handler is installed, so tapping the icon does nothing.
        if (listener != null) {
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setTag(mModel);
                    listener.onClick(v);
                }
            });
        }
    }

    private void bindLocationSpinner(final ActivityTrade mModel) {
        // Locations are filtered by the shared job's organisation. An empty organisation skips the
        // lookup and leaves an empty list, so the spinner offers only the "Select Location"
        // prompt.
        String organisation = Shared.job.getOrganisation_name();
        List<JobPropertyLocation> locationList = new ArrayList<>();
        if (!TextUtils.isEmpty(organisation)) {
            // quoteLiteral doubles each single quote, so a name like O'Neil becomes O''Neil and
            // the quoted literal in the filter stays closed.
            String filter = "organisation_name = '" + quoteLiteral(organisation) + "'";
            locationList = MaintainDatasetPresenter.getDataSetValueList(con, JobConstants.PROPERTY_DATASET, filter);
        }
        // model and qty are set before etQty.setText because setText fires the watcher, which
        // writes into model. With model still pointing at the earlier item, that item's quantity
        // would be overwritten.
        model = mModel;
        qty = model.qty;
        etQty.setText("" + qty);
        final List<JobPropertyLocation> finalLocationList = locationList;
        // Spinner positions are shifted by one from list indices: position 0 is the prompt, and
        // position p shows list entry p - 1.
        TradeAdapter cusAdapter = new TradeAdapter(con, locationList.size(), new TradeAdapter.OnGetViewListener() {
            @Override
            public void setValue(TextView tv, int position) {
                if (position == 0) {
                    tv.setText("Select Location");
                } else {
                    JobPropertyLocation location = finalLocationList.get(position - 1);
                    tv.setText(location.getLocation_name());
                }
            }
        });

        spLocation.setAdapter(cusAdapter);

        // preselect the stored location, otherwise the default one
        int position = 0;
        if (!TextUtils.isEmpty(mModel.location)) {
            for (int i = 0; i < locationList.size(); i++) {
                if (locationList.get(i).getLocation_name().equals(mModel.location)) {
                    position = i + 1;
                    break;
                }
            }
        } else {
            for (int i = 0; i < locationList.size(); i++) {
                if (locationList.get(i).getIs_default() == 1) {
                    position = i + 1;
                    break;
                }
            }
        }

        // The listener is attached after the preselection. Choosing the prompt stores an empty
        // location, and on the next bind an empty location preselects the default entry again.
        spLocation.setSelection(position);
        spLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position > 0) {
                    mModel.location = finalLocationList.get(position - 1).getLocation_name();
                } else {
                    mModel.location = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Doubles single quotes so the value can sit inside a single-quoted literal in the dataset
     * filter.
     */
    private static String quoteLiteral(String value) {
        return value.replace("'", "''");
    }

    /**
     * Reads the current text (blank counts as 0), steps it, then clamps it. Examples: "100" plus
     * gives 101, clamped to 100; "1" minus gives 0, raised to 1; blank minus gives -1, raised to
     * 1; blank plus gives 1. The final setText fires the watcher, which stores the same value
     * again.
     */
    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(etQty.getText().toString())) {
            qty = 0;
        } else {
            qty = Integer.valueOf(etQty.getText().toString());
        }
        int id = v.getId();
        if (id == R.id.btn_plus) {
            qty++;
            if (qty > 100) {
                qty = 100;
            }
        } else if (id == R.id.btn_minus) {
            qty--;
            if (qty <= 1) {
                qty = 1;
            }
        }
        model.qty = qty;
        etQty.setText(String.valueOf(qty));

    }
}
