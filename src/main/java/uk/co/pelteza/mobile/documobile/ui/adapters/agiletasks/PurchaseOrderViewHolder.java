/*
 * Binds one purchase-order line: stock code, description, delivered and ordered quantities, and an
 * input for the quantity being received now. The outstanding amount, ordered minus delivered
 * rounded to two decimals, caps that input. A text watcher writes every edit straight back to the
 * model's received quantity and error flag, so the model holds the entry rather than the view.
 * Each setData call swaps out the previous watcher on the reused field.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.PurchaseOrderItems;
import uk.co.pelteza.mobile.documobile.utils.DecimalDigitsInputFilter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class PurchaseOrderViewHolder extends RecyclerView.ViewHolder {

    private final UICustomTextView tvQtyAvailable;
    private final UICustomTextView tvDesc;
    private final UICustomTextView tvSep;
    private final UICustomTextView tvCode;
    private final UICustomTextView tvQtyOrder;
    private final UICustomEditText etQty;
    /**
     * Kept so the next setData can detach it. Without that, a reused holder would keep writing
     * edits into the model it showed before.
     */
    private TextWatcher qtyWatcher;

    public PurchaseOrderViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);

        tvCode = itemView.findViewById(R.id.tv_sr_stock_code);
        tvDesc = itemView.findViewById(R.id.tv_sr_desc);
        tvQtyAvailable = itemView.findViewById(R.id.tv_received_to_date);
        tvQtyOrder = itemView.findViewById(R.id.tv_on_order);
        etQty = itemView.findViewById(R.id.et_qty);
        tvSep = itemView.findViewById(R.id.tv_rs_sep);

    }

    public void setData(final PurchaseOrderItems model) {

        int brandForegroundColor = Shared.returnBrandForegroundColor(itemView.getContext());
        tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));
        tvCode.setTextColor(brandForegroundColor);
        tvDesc.setTextColor(brandForegroundColor);
        tvQtyAvailable.setTextColor(brandForegroundColor);
        tvQtyOrder.setTextColor(brandForegroundColor);

        tvCode.setText(String.valueOf(model.getStock_code()));
        tvDesc.setText(model.getStock_description());
        tvQtyAvailable.setText(String.valueOf(model.getDelivered_qty()));
        tvQtyOrder.setText(model.getOrdered_qty() + "");

        // Example: ordered 10 and delivered 3.333 give 6.667, which is formatted as "6.67" and
        // parsed back to 6.67 as the limit.
        double remainingQty = model.getOrdered_qty() - model.getDelivered_qty();

        // Fixed symbols so the formatted value can be parsed back as a double
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        double outStandingQty =  Double.valueOf(df.format(remainingQty));
        etQty.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 2)});
        // Lines that are fully or over delivered (remaining 0 or less) lock the field.
        etQty.setEnabled(remainingQty > 0);
        if (qtyWatcher != null) {
            etQty.removeTextChangedListener(qtyWatcher);
        }
        etQty.addTextChangedListener(qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text or a lone "." cannot be parsed, so both count as no entry: received
                // quantity 0 and no error.
                if (!TextUtils.isEmpty(s.toString()) && !s.toString().equals(".")) {
                    double enteredQty = Double.parseDouble(s.toString());
                    // An out-of-range entry, such as 0, or 7 against an outstanding 6.67, records
                    // 0 with the error flag set. The model therefore never keeps an invalid
                    // amount, and the message quotes the rounded limit.
                    if ((enteredQty <= 0) || (enteredQty > outStandingQty)) {
                        model.realmSet$receivedQty(0);
                        model.realmSet$isError(true);
                        etQty.setError("Please enter quantity up to " + outStandingQty);
                    } else {
                        etQty.setError(null);
                        model.realmSet$isError(false);
                        double qtyReceived = Double.parseDouble(etQty.getText().toString());
                        model.realmSet$receivedQty(qtyReceived);
                    }
                } else {
                    model.realmSet$receivedQty(0);
                    model.realmSet$isError(false);
                }
            }
        });

    }
}
