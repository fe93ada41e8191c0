/*
 * Binds the views of an EdrmFilesFragment layout to the fragment's fields and wires three click
 * handlers, and unbind undoes all of it. The constructor looks up each view by id in the given
 * root and fails if one is missing or has the wrong type. It also keeps the three clickable views
 * in its own fields, so unbind can detach their listeners after the fragment's fields are nulled.
 * The constructor runs on the UI thread before the fragment uses these fields, and unbind may be
 * called only once.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRecyclerView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class EdrmFilesFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; it becomes null once unbind has run, which is how a second unbind is detected.
   */
  private EdrmFilesFragment target;

  /**
   * The raw clickable views are kept here rather than read back from the fragment, so unbind can
   * clear their listeners after nulling the fragment's typed fields.
   */
  private View viewBtnEntities;

  private View viewBtnDocuments;

  private View viewGoUpLayout;

  @UiThread
  public EdrmFilesFragment_ViewBinding(final EdrmFilesFragment target, View source) {
    this.target = target;

    View view;
    target.spinnerEntityTypes = Utils.findRequiredViewAsType(source, R.id.spinner_entity_types, "field 'spinnerEntityTypes'", UICustomSpinner.class);
    target.edrmSearchView = Utils.findRequiredViewAsType(source, R.id.edrm_search_view, "field 'edrmSearchView'", UICustomSearchView.class);
    // The entity list is found through the platform id android.R.id.list, not an app-defined id.
    target.entityList = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'entityList'", UICustomRecyclerView.class);
    target.documentList = Utils.findRequiredViewAsType(source, R.id.document_list, "field 'documentList'", UICustomRecyclerView.class);
    // The description names both the field and the handler, and it appears in the error thrown if
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.btn_entities, "field 'btnEntities' and method 'onBtnEntitiesClicked'");
    target.btnEntities = Utils.castView(view, R.id.btn_entities, "field 'btnEntities'", UICustomButton.class);
    viewBtnEntities = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a burst of taps calls onBtnEntitiesClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnEntitiesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_documents, "field 'btnDocuments' and method 'onBtnDocumentsClicked'");
    target.btnDocuments = Utils.castView(view, R.id.btn_documents, "field 'btnDocuments'", UICustomButton.class);
    viewBtnDocuments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDocumentsClicked();
      }
    });
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", UICustomTextView.class);
    view = Utils.findRequiredView(source, R.id.go_up_layout, "field 'goUpLayout' and method 'onGoUpLayout'");
    target.goUpLayout = Utils.castView(view, R.id.go_up_layout, "field 'goUpLayout'", UICustomLinearLayout.class);
    viewGoUpLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoUpLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EdrmFilesFragment target = this.target;
    // Reading and then nulling target first makes a second call fail at once instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerEntityTypes = null;
    target.edrmSearchView = null;
    target.entityList = null;
    target.documentList = null;
    target.btnEntities = null;
    target.btnDocuments = null;
    target.txtEmpty = null;
    target.goUpLayout = null;

    // Removing the listeners stops the retained views from referencing the anonymous listeners,
    // which hold the fragment.
    viewBtnEntities.setOnClickListener(null);
    viewBtnEntities = null;
    viewBtnDocuments.setOnClickListener(null);
    viewBtnDocuments = null;
    viewGoUpLayout.setOnClickListener(null);
    viewGoUpLayout = null;
  }
}
