/*
 * Binds one stock search result with an add button. The button checks the typed quantity against
 * the stock on hand and, only when it is valid, passes the model to the listener supplied by the
 * owner. The entered amount travels on the model through setNewQty, and the model travels as the
 * clicked view's tag, so the listener must read it from there. Items with no stock hide the button
 * and disable the field.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse;
import uk.co.pelteza.mobile.documobile.utils.DecimalDigitsInputFilter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class StockSearchViewHolder extends RecyclerView.ViewHolder {

    private final UICustomTextView tvQtyAvailable;
    private final UICustomTextView tvDesc;
    private final UICustomTextView tvSep;
    private final Button btnAdd;
    private final UICustomTextView tvCode;
    private final UICustomEditText etQty;
    /**
     * Receives the add button itself, tagged with the model, after a valid entry.
     */
    private final View.OnClickListener listener;

    public StockSearchViewHolder(View v, View.OnClickListener listener) {
        super(v);

        tvCode = v.findViewById(R.id.tv_sr_stock_code);
        tvDesc = v.findViewById(R.id.tv_srr_desc);
        tvQtyAvailable = v.findViewById(R.id.tv_sr_qty_avilable);
        etQty = v.findViewById(R.id.et_qty);
        btnAdd = v.findViewById(R.id.btn_sr_plus);
        tvSep = v.findViewById(R.id.tv_srr_sep);

        this.listener = listener;
    }

    public void setData(final ImprestStockResponse model) {

        int brandForegroundColor = Shared.returnBrandForegroundColor(itemView.getContext());
        tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));
        tvCode.setTextColor(brandForegroundColor);
        tvDesc.setTextColor(brandForegroundColor);
        tvQtyAvailable.setTextColor(brandForegroundColor);

        tvCode.setText(String.valueOf(model.getStock_code()));
        tvDesc.setText(model.getDescription());
        tvQtyAvailable.setText(model.getQuantity_in_stock() + "");

        btnAdd.setTextColor(brandForegroundColor);
        btnAdd.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));

        etQty.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 2)});

        if (model.getQuantity_in_stock() > 0) {
            etQty.setEnabled(true);
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space in the row.
            btnAdd.setVisibility(View.INVISIBLE);
            etQty.setEnabled(false);
        }

        // Each bind sets a new click listener that captures the current model, replacing the one
        // from any earlier bind.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input or a lone "." is rejected here, before parsing, which would
                // otherwise throw.
                if (!TextUtils.isEmpty(etQty.getText().toString()) &&
                        !etQty.getText().toString().equals(".")) {

                    double enteredQty = Double.parseDouble(etQty.getText().toString());

                    // Example: with 5 in stock, entering 0 or 6 shows the error and hides the
                    // keyboard. Entering 2.5 sets newQty to 2.5, tags and forwards the click, then
                    // clears the field for the next entry.
                    if ((enteredQty <= 0) || (enteredQty > model.getQuantity_in_stock())) {
                        etQty.setError("Please enter quantity up to " + model.getQuantity_in_stock());
                        Shared.hideKeyboard(etQty.getContext(), etQty);
                    } else {
                        etQty.setError(null);
                        double qtyEntered = Double.parseDouble(etQty.getText().toString());
                        model.setNewQty(qtyEntered);
                        // The listener receives the model only through this tag.
                        v.setTag(model);
                        listener.onClick(v);
                        etQty.setText("");
                    }

                } else {
                    etQty.setError("Please enter valid quantity");
                    Shared.hideKeyboard(etQty.getContext(), etQty);
                }
            }
        });

    }


}
