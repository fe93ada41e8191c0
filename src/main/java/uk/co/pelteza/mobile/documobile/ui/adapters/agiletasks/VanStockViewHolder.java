/*
 * Binds one van stock record in brand colours: code, description, supplier, quantity in stock and
 * quantity on order. Below these it adds one inflated child row for each purchase order. The child
 * rows sit in a LinearLayout that is cleared at the start of every bind, so a recycled holder
 * never keeps rows from an earlier item. Tapping a purchase-order row starts PurchaseOrderActivity
 * for a result, with that order passed as the "po" extra.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders;
import uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse;
import uk.co.pelteza.mobile.documobile.ui.activities.PurchaseOrderActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class VanStockViewHolder extends RecyclerView.ViewHolder {

    private final View.OnClickListener listener;
    private final UICustomTextView tvCode;
    private final UICustomTextView tvDesc;
    private final UICustomTextView tvSupplier;
    private final UICustomTextView tvQtyAvailable;
    private final UICustomTextView tvQtyOrder;
    private final LinearLayout llPOChild;
    private final UICustomTextView tvSep;

    /**
     * Holder constructor
     *
     * @param view     itemView
     * @param listener click listener
     */
    public VanStockViewHolder(View view, View.OnClickListener listener) {
        super(view);

        tvCode = view.findViewById(R.id.tv_sr_stock_code);
        tvDesc = view.findViewById(R.id.tv_sr_desc);
        tvSupplier = view.findViewById(R.id.tv_sr_supplier);
        tvQtyAvailable = view.findViewById(R.id.tv_sr_qty_avilable);
        tvQtyOrder = view.findViewById(R.id.tv_sr_qty_order);
        llPOChild = view.findViewById(R.id.ll_qty_child);
        tvSep = view.findViewById(R.id.tv_sep);

        this.listener = listener;
    }

    /**
     * Set data to textviews
     *
     * @param model info model
     */
    public void setData(final ImprestStockResponse model) {

        int foregroundColor = Shared.returnBrandForegroundColor(itemView.getContext());
        tvCode.setTextColor(foregroundColor);
        tvDesc.setTextColor(foregroundColor);
        tvQtyAvailable.setTextColor(foregroundColor);
        tvQtyOrder.setTextColor(foregroundColor);
        tvSupplier.setTextColor(foregroundColor);

        tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));

        // setting data

        tvCode.setText(String.valueOf(model.getStock_code()));
        tvDesc.setText(model.getDescription());
        // Joining with "" turns the number into text, so setText does not treat it as a resource
        // id.
        tvQtyAvailable.setText("" + model.getQuantity_in_stock());
        tvSupplier.setText(model.getSupplier_name());

        // The quantity on order comes as a string. TextUtils.isEmpty is true for null or "", and
        // both give 0; any other value is parsed as a double, so "12" shows as "12.0".
        double qtyOrder = TextUtils.isEmpty(model.getQuantity_on_order()) ? 0 : Double.valueOf(model.getQuantity_on_order());
        tvQtyOrder.setText("" + qtyOrder);

        // Clears the child rows added for whatever item this holder showed before, so rows do not
        // pile up across binds.
        llPOChild.removeAllViews();
        // A null or empty order list leaves the child area empty after the clear above.
        if (model.getPurchase_orders() != null && model.getPurchase_orders().size() > 0) {

            for (final ImprestStockPurchaseOrders po : model.getPurchase_orders()) {
                // Inflating with a null parent means the XML root's layout params are not applied;
                // addView then gives the child the LinearLayout's default params.
                View childView = LayoutInflater.from(tvCode.getContext()).inflate(R.layout.layout_van_stock_po, null);

                TextView tvPONo = childView.findViewById(R.id.tv_po_no);
                TextView tvPOQty = childView.findViewById(R.id.tv_po_qty);
                tvPONo.setText(po.getPurchase_order_no());
                tvPOQty.setText("" + po.getQuantity_ordered());

                // po is a final loop variable, so each row's listener captures its own order
                // rather than the last one.
                childView.findViewById(R.id.ll_po).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // putExtra only accepts po as a Serializable or Parcelable type. The cast
                        // needs the view's context to be an Activity, and request code 1 is what
                        // that activity's onActivityResult receives.
                        Intent intent = new Intent(v.getContext(), PurchaseOrderActivity.class);
                        intent.putExtra("po", po);
                        ((Activity) v.getContext()).startActivityForResult(intent, 1);
                    }
                });

                llPOChild.addView(childView);
            }
        }
    }
}
