/*
 * Fills the four view fields of an OfflineDocumentsAdapter row holder by looking each one up by id
 * in the inflated document row, and clears them in unbind. ButterKnife.bind in the holder's
 * constructor resolves to this binding, so the fields are set before the adapter binds any data.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class OfflineDocumentsAdapter$DocumentsViewHolder_ViewBinding implements Unbinder {
  private OfflineDocumentsAdapter.DocumentsViewHolder target;

  @UiThread
  public OfflineDocumentsAdapter$DocumentsViewHolder_ViewBinding(
      OfflineDocumentsAdapter.DocumentsViewHolder target, View source) {
    this.target = target;

    // The quoted description is used in Butterknife's error when the id is missing or the view has
    // another type.
    target.file = Utils.findRequiredViewAsType(source, R.id.file, "field 'file'", UICustomImageView.class);
    target.txtDocumentName = Utils.findRequiredViewAsType(source, R.id.txt_document_name, "field 'txtDocumentName'", UICustomTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", UICustomTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineDocumentsAdapter.DocumentsViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.file = null;
    target.txtDocumentName = null;
    target.date = null;
    target.row = null;
  }
}
