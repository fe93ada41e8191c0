/*
 * Binds one row of used stock. The constructor looks up the row's views once, and setData repaints
 * the brand colours and fills in the code, description and quantity each time the row is bound.
 * The delete button shows only for items whose new flag is set. A click on it goes to the listener
 * given at construction, with the bound model set as the view's tag, so the listener can tell
 * which item to remove.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.StockModel;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class StockUsedHolder extends RecyclerView.ViewHolder {

    private final View.OnClickListener listener;
    private final UICustomTextView tvCode;
    private final UICustomTextView tvDesc;
    private final UICustomTextView tvQty;
    private final View btnDelete;
    private final UICustomTextView tvSep;

    /**
     * Holder constructor
     *
     * @param view     itemView
     * @param listener listener for clicks on the delete button
     */
    public StockUsedHolder(View view, View.OnClickListener listener) {
        super(view);

        tvCode = view.findViewById(R.id.tv_us_stock_code);
        tvDesc = view.findViewById(R.id.tv_us_desc);
        tvQty = view.findViewById(R.id.tv_us_qty);
        btnDelete = view.findViewById(R.id.iv_us_remove);
        tvSep = view.findViewById(R.id.tv_rs_sep);

        this.listener = listener;
    }

    /**
     * Set data to textviews
     *
     * @param model info model
     */
    public void setData(StockModel model) {
        // Colours are applied on every bind, not in the constructor, so a recycled row always gets
        // the current brand colours from Shared.
        int foregroundColor = Shared.returnBrandForegroundColor(itemView.getContext());
        tvCode.setTextColor(foregroundColor);
        tvDesc.setTextColor(foregroundColor);
        tvQty.setTextColor(foregroundColor);

        tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));

        // setting data
        tvCode.setText(String.valueOf(model.realmGet$stock_code()));
        tvDesc.setText(model.realmGet$stock_description());
        tvQty.setText(String.valueOf(model.realmGet$stock_qty()));

        // setting trash icon when stock is newly added

        if (model.realmGet$isNew()) {
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so the click captures the model now shown; the
        // tag is set at click time, on the clicked view.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(model);
                listener.onClick(v);
            }
        });
    }
}
