/*
 * Shows one job asset in a detail list row. The constructor looks up the four text views and the
 * separator and applies the brand colours once, since these do not depend on the data. setData
 * then only copies the asset's title, description, activity code and short description into them.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * View Holder to hold the view of the assets in the details
 */

public class AssetsHolder extends RecyclerView.ViewHolder
{
    private final UICustomTextView tvTitle, tvDesc,tvactCode,tvshortDesc,tvSep;


    /**
     * Instantiates a new view holder.
     *
     * @param itemView  the item view
     */
    public AssetsHolder(View itemView) {
        super(itemView);
        int brandForegroundColor = Shared.returnBrandForegroundColor(itemView.getContext());
        this.tvTitle =  (UICustomTextView) itemView.findViewById(R.id.tv_title);
        this.tvDesc =  (UICustomTextView) itemView.findViewById(R.id.tv_desc);
        this.tvactCode =  (UICustomTextView) itemView.findViewById(R.id.tv_activity);
        this.tvshortDesc =  (UICustomTextView) itemView.findViewById(R.id.tv_short_desc);
        this.tvSep = (UICustomTextView) itemView.findViewById(R.id.tv_sep);
        tvTitle.setTextColor(brandForegroundColor);
        tvDesc.setTextColor(brandForegroundColor);
        tvactCode.setTextColor(brandForegroundColor);
        tvshortDesc.setTextColor(brandForegroundColor);
        tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));

    }

    /**
     * Sets the data.
     *
     * @param data the data
     */
    public void setData(JobAssetsModel data) {

        // Each call overwrites all four texts, so nothing from an earlier bound asset stays
        // visible when the holder is reused.
        tvTitle.setText(data.realmGet$title());
        tvDesc.setText(data.realmGet$description());
        tvactCode.setText(data.realmGet$activity_code());
        tvshortDesc.setText(data.realmGet$short_description());
    }

}
