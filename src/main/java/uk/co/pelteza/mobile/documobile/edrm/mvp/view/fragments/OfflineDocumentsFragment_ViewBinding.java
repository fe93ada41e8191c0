/*
 * Fills the three view fields of an OfflineDocumentsFragment from an inflated layout and later
 * clears them. The constructor looks each view up by id and type, and findRequiredViewAsType
 * throws if a view is missing or of the wrong class. unbind nulls the fields and, if called a
 * second time, throws IllegalStateException.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRecyclerView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class OfflineDocumentsFragment_ViewBinding implements Unbinder {
  private OfflineDocumentsFragment target;

  public OfflineDocumentsFragment_ViewBinding(OfflineDocumentsFragment target, View source) {
    this.target = target;

    target.edrmSearchView = Utils.findRequiredViewAsType(source, R.id.edrm_search_view, "field 'edrmSearchView'", UICustomSearchView.class);
    target.documentList = Utils.findRequiredViewAsType(source, R.id.document_list, "field 'documentList'", UICustomRecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", UICustomTextView.class);
  }

  @Override
  public void unbind() {
    OfflineDocumentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail.
    this.target = null;

    target.edrmSearchView = null;
    target.documentList = null;
    target.txtEmpty = null;
  }
}
