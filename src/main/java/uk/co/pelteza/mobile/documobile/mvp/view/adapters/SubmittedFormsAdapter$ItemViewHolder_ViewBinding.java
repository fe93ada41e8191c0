/*
 * Links each view field of a SubmittedFormsAdapter item holder to the view with the matching id
 * inside the row, and later clears those fields. The constructor fills all six fields in one pass.
 * unbind releases them, and after that this binding holds no target.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class SubmittedFormsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SubmittedFormsAdapter.ItemViewHolder target;

  @UiThread
  public SubmittedFormsAdapter$ItemViewHolder_ViewBinding(SubmittedFormsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view is not of the
    // given class; the quoted text names the field in that error.
    target.imgFormIcon = Utils.findRequiredViewAsType(source, R.id.img_form_icon, "field 'imgFormIcon'", ImageView.class);
    target.txtFormName = Utils.findRequiredViewAsType(source, R.id.txt_form_name, "field 'txtFormName'", UICustomTextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", UICustomTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", UICustomTextView.class);
    target.reprocess = Utils.findRequiredViewAsType(source, R.id.reprocess, "field 'reprocess'", UICustomButton.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubmittedFormsAdapter.ItemViewHolder target = this.target;
    // A second call to unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references.
    target.imgFormIcon = null;
    target.txtFormName = null;
    target.txtStatus = null;
    target.txtDate = null;
    target.reprocess = null;
    target.row = null;
  }
}
