/*
 * Binds FormsUploadFragment's six view fields to views in its inflated layout and sets them back
 * to null on unbind. The constructor looks up each id in the source view and casts it to the
 * field's type. unbind clears the stored target first, so a second call is rejected.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.upload;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRecyclerView;

public class FormsUploadFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings have already been cleared.
   */
  private FormsUploadFragment target;

  @UiThread
  public FormsUploadFragment_ViewBinding(FormsUploadFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has a different type.
    target.listView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listView'", UICustomListView.class);
    target.submittedFormsList = Utils.findRequiredViewAsType(source, R.id.submitted_list, "field 'submittedFormsList'", UICustomRecyclerView.class);
    target.emptyQueue = Utils.findRequiredViewAsType(source, R.id.empty_queue, "field 'emptyQueue'", TextView.class);
    target.emptySubmitted = Utils.findRequiredViewAsType(source, R.id.empty_submitted, "field 'emptySubmitted'", TextView.class);
    target.submittedListTitle = Utils.findRequiredViewAsType(source, R.id.submitted_list_tittle, "field 'submittedListTitle'", UICustomLinearLayout.class);
    target.submittedListParent = Utils.findRequiredViewAsType(source, R.id.submitted_list_parent, "field 'submittedListParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormsUploadFragment target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the fragment keeps no reference to the views after
    // unbinding.
    target.listView = null;
    target.submittedFormsList = null;
    target.emptyQueue = null;
    target.emptySubmitted = null;
    target.submittedListTitle = null;
    target.submittedListParent = null;
  }
}
