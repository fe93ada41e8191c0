/*
 * Links the dialog's six view fields to views in its inflated layout by ID, and clears them again
 * later. ButterKnife.bind(this, v) in the dialog finds this class by name and passes the dialog as
 * target and the layout root as source.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;

public class ProminentDisclosureDialogFragment_ViewBinding implements Unbinder {
    private ProminentDisclosureDialogFragment target;

    public ProminentDisclosureDialogFragment_ViewBinding(ProminentDisclosureDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if the ID is not in source or the view has a different type, and the
        // error names the field.
        target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.cl_parent_layout, "field 'mParentLayout'", LinearLayout.class);
        target.mLocationImageView = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'mLocationImageView'", AppCompatImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitleTextView'", AppCompatTextView.class);
        target.mMsgTextView = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'mMsgTextView'", AppCompatTextView.class);
        target.mDenyTextView = Utils.findRequiredViewAsType(source, R.id.txt_deny, "field 'mDenyTextView'", AppCompatTextView.class);
        target.mAcceptTextView = Utils.findRequiredViewAsType(source, R.id.txt_accept, "field 'mAcceptTextView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ProminentDisclosureDialogFragment target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the fragment itself still exists.
        target.mParentLayout = null;
        target.mLocationImageView = null;
        target.mTitleTextView = null;
        target.mMsgTextView = null;
        target.mDenyTextView = null;
        target.mAcceptTextView = null;
    }
}
