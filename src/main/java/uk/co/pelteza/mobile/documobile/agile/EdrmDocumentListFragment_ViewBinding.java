/*
 * Connects EdrmDocumentListFragment's annotated view fields to views in the inflated layout and
 * sends clicks on the three scope buttons to its onViewClicked. ButterKnife.bind returns this
 * object as the Unbinder that the fragment stores and calls in onDestroyView. unbind then clears
 * the fields and the listeners, so the fragment stops holding the views.
 */
package uk.co.pelteza.mobile.documobile.agile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRecyclerView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class EdrmDocumentListFragment_ViewBinding implements Unbinder {
  private EdrmDocumentListFragment target;

  /**
   * The button views are kept here so unbind can still detach their listeners after it has cleared
   * the target's fields.
   */
  private View btnEntityView;
  private View btnEntityLinksView;
  private View btnDocumentsView;

  public EdrmDocumentListFragment_ViewBinding(final EdrmDocumentListFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the quoted field if the layout lacks this id or the view has
    // a different type.
    target.edrmSearchView = Utils.findRequiredViewAsType(source, R.id.edrm_search_view, "field 'edrmSearchView'", UICustomSearchView.class);
    view = Utils.findRequiredView(source, R.id.btn_entity, "field 'btnEntity' and method 'onViewClicked'");
    target.btnEntity = Utils.castView(view, R.id.btn_entity, "field 'btnEntity'", UICustomButton.class);
    btnEntityView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_entity_links, "field 'btnEntityLinks' and method 'onViewClicked'");
    target.btnEntityLinks = Utils.castView(view, R.id.btn_entity_links, "field 'btnEntityLinks'", UICustomButton.class);
    btnEntityLinksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_documents, "field 'btnDocuments' and method 'onViewClicked'");
    target.btnDocuments = Utils.castView(view, R.id.btn_documents, "field 'btnDocuments'", UICustomButton.class);
    btnDocumentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", UICustomTextView.class);
    target.documentList = Utils.findRequiredViewAsType(source, R.id.document_list, "field 'documentList'", UICustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    EdrmDocumentListFragment target = this.target;
    // Clearing target first makes unbind one-shot: a second call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edrmSearchView = null;
    target.btnEntity = null;
    target.btnEntityLinks = null;
    target.btnDocuments = null;
    target.txtEmpty = null;
    target.documentList = null;

    btnEntityView.setOnClickListener(null);
    btnEntityView = null;
    btnEntityLinksView.setOnClickListener(null);
    btnEntityLinksView = null;
    btnDocumentsView.setOnClickListener(null);
    btnDocumentsView = null;
  }
}
