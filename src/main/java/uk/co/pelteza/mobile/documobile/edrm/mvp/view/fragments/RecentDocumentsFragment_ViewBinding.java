/*
 * Binds the list, search box and empty-message text of a RecentDocumentsFragment to views found in
 * an inflated layout, and clears them on unbind. Each lookup throws if the id is absent or the
 * view has another type, and the order of the three lookups does not change the result.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRecyclerView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class RecentDocumentsFragment_ViewBinding implements Unbinder {
  private RecentDocumentsFragment target;

  public RecentDocumentsFragment_ViewBinding(RecentDocumentsFragment target, View source) {
    this.target = target;

    target.documentList = Utils.findRequiredViewAsType(source, R.id.document_list, "field 'documentList'", UICustomRecyclerView.class);
    target.edrmSearchView = Utils.findRequiredViewAsType(source, R.id.edrm_search_view, "field 'edrmSearchView'", UICustomSearchView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", UICustomTextView.class);
  }

  @Override
  public void unbind() {
    RecentDocumentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw rather than clear the fields twice.
    this.target = null;

    target.documentList = null;
    target.edrmSearchView = null;
    target.txtEmpty = null;
  }
}
