/*
 * Fills the four view fields of a DocumentsAdapter row holder by looking each one up by id in the
 * inflated row view, and clears them again in unbind. This is the binding that ButterKnife.bind
 * finds for DocumentsAdapter.DocumentsViewHolder, so it runs from the holder's constructor. After
 * unbind, the holder's view fields are null.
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

public class DocumentsAdapter$DocumentsViewHolder_ViewBinding implements Unbinder {
  private DocumentsAdapter.DocumentsViewHolder target;

  @UiThread
  public DocumentsAdapter$DocumentsViewHolder_ViewBinding(
      DocumentsAdapter.DocumentsViewHolder target, View source) {
    this.target = target;

    // The quoted field description goes into the error Butterknife raises when the id is missing
    // from source or the view has another type.
    target.file = Utils.findRequiredViewAsType(source, R.id.file, "field 'file'", UICustomImageView.class);
    target.txtDocumentName = Utils.findRequiredViewAsType(source, R.id.txt_document_name, "field 'txtDocumentName'", UICustomTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", UICustomTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentsAdapter.DocumentsViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.file = null;
    target.txtDocumentName = null;
    target.date = null;
    target.row = null;
  }
}
