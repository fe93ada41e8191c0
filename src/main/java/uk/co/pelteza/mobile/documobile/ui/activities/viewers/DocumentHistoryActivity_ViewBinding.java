/*
 * Connects DocumentHistoryActivity's repo_doc_hist_list field to the view in its layout and clears
 * it again on unbind. The one-argument constructor searches the activity window's decor view.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.viewers;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class DocumentHistoryActivity_ViewBinding
  extends BaseActivity_ViewBinding
{
  private DocumentHistoryActivity target;

  public DocumentHistoryActivity_ViewBinding(DocumentHistoryActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  public DocumentHistoryActivity_ViewBinding(DocumentHistoryActivity target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the id is missing or the view is not a UICustomListView, so a mismatched layout
    // fails at bind time.
    target.repo_doc_hist_list = ((UICustomListView)Utils.findRequiredViewAsType(source, R.id.repo_doc_hist_list, "field 'repo_doc_hist_list'", UICustomListView.class));
  }

  public void unbind()
  {
    DocumentHistoryActivity target = this.target;
    // target is cleared before the field, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repo_doc_hist_list = null;

    super.unbind();
  }
}
