/*
 * Fills the title, subtitle and row fields of a DocumentsContentSearchAdapter holder by looking
 * each one up by id in the inflated row, and clears them in unbind. ButterKnife.bind in the
 * holder's constructor leads here.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class DocumentsContentSearchAdapter$DocumentsViewHolder_ViewBinding implements Unbinder {
  private DocumentsContentSearchAdapter.DocumentsViewHolder target;

  @UiThread
  public DocumentsContentSearchAdapter$DocumentsViewHolder_ViewBinding(
      DocumentsContentSearchAdapter.DocumentsViewHolder target, View source) {
    this.target = target;

    // The quoted description names the field in Butterknife's error if the id is absent or the
    // view type differs.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UICustomTextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", UICustomTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentsContentSearchAdapter.DocumentsViewHolder target = this.target;
    // unbind works once only; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.row = null;
  }
}
