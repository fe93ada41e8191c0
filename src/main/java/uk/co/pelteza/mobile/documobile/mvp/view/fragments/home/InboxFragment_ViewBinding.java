/*
 * Connects InboxFragment's bound fields and its sync button to views of a given layout, and undoes
 * that in unbind. The constructor finds the list, progress bar and error text by id, each required
 * with its declared type. It routes clicks on the sync image to onSync through ButterKnife's
 * debouncing listener.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;

public class InboxFragment_ViewBinding implements Unbinder {
  private InboxFragment target;

  /**
   * Kept so that unbind can remove the sync button's listener.
   */
  private View view2131362326;

  public InboxFragment_ViewBinding(final InboxFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.inbox_list, "field 'listView'", ListView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", LinearLayout.class);
    target.txt_error_message = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'txt_error_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_sync, "method 'onSync'");
    view2131362326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSync(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InboxFragment target = this.target;
    // A second unbind throws. The first clears the fragment's three view fields and the sync
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.progress = null;
    target.txt_error_message = null;

    view2131362326.setOnClickListener(null);
    view2131362326 = null;
  }
}
