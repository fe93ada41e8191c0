/*
 * Looks up the entity details screen's search view, container, empty-state text, document list and
 * two tab buttons by id, and stores them in EdrmEntityDetailsFragment fields. Clicks on the two
 * buttons go to the fragment's tab handlers. unbind nulls the fields, detaches both listeners and
 * refuses to run twice.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRecyclerView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class EdrmEntityDetailsFragment_ViewBinding implements Unbinder {
  private EdrmEntityDetailsFragment target;

  private View view7f0a00de;

  private View view7f0a00c7;

  /**
   * Each lookup is required and type-checked, so a layout without one of these ids fails here with
   * the field name in the message.
   */
  public EdrmEntityDetailsFragment_ViewBinding(final EdrmEntityDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.edrmSearchView = Utils.findRequiredViewAsType(source, R.id.edrm_search_view, "field 'edrmSearchView'", UICustomSearchView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", UICustomTextView.class);
    target.documentList = Utils.findRequiredViewAsType(source, R.id.document_list, "field 'documentList'", UICustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_tags, "field 'btnTags' and method 'onBtnTagsClicked'");
    target.btnTags = Utils.castView(view, R.id.btn_tags, "field 'btnTags'", UICustomButton.class);
    view7f0a00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tab handlers take no arguments, so the clicked view is not passed on, unlike
        // handlers that accept one.
        target.onBtnTagsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nodes, "field 'btnNodes' and method 'onBtnNodesClicked'");
    target.btnNodes = Utils.castView(view, R.id.btn_nodes, "field 'btnNodes'", UICustomButton.class);
    view7f0a00c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnNodesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EdrmEntityDetailsFragment target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edrmSearchView = null;
    target.container = null;
    target.txtEmpty = null;
    target.documentList = null;
    target.btnTags = null;
    target.btnNodes = null;

    // Listeners are detached through the saved views, since the fragment's button fields were
    // nulled above.
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
    view7f0a00c7.setOnClickListener(null);
    view7f0a00c7 = null;
  }
}
