/*
 * Shows one activity in a search result list, with its code, description and trade name in the
 * brand text colour. The row's ll_parent container is clickable, and a click goes to the listener
 * given at construction with the ActivityTrade set as the view's tag, so the listener knows which
 * activity was picked. The separator colour is set once in the constructor, while the text colours
 * are set again on each bind.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.ActivityTrade;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class VariationSearchActivitiesHolder extends RecyclerView.ViewHolder {

    private final UICustomTextView tvCode;
    private final UICustomTextView tvDesc;
    private final UICustomTextView tvTrade;
    private final View.OnClickListener listener;
    private final UICustomTextView tvSep;

    /**
     * Holder constructor
     *
     * @param view     itemView
     * @param listener listener for event click over itemView
     */
    public VariationSearchActivitiesHolder(View view, View.OnClickListener listener) {
        super(view);

        tvCode = view.findViewById(R.id.tv_actCode);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvTrade = view.findViewById(R.id.tv_trade);
        tvSep = view.findViewById(R.id.tv_rs_sep);

        tvSep.setBackgroundColor(Shared.returnBrandColor(view.getContext()));
        this.listener = listener;
    }

    /**
     * Set data to textviews
     *
     * @param activity model
     */
    public void setData(final ActivityTrade activity) {

        int foregroundColor = Shared.returnBrandForegroundColor(itemView.getContext());
        tvCode.setTextColor(foregroundColor);
        tvDesc.setTextColor(foregroundColor);
        tvTrade.setTextColor(foregroundColor);

        tvCode.setText(activity.activity_code);
        tvDesc.setText(activity.description);
        tvTrade.setText(activity.Trade_name);

        // The handler is replaced on each bind so it captures the activity now shown. The tag goes
        // on the ll_parent view, which is the view the listener receives, not on itemView.
        itemView.findViewById(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(activity);
                listener.onClick(v);
            }
        });
    }
}
