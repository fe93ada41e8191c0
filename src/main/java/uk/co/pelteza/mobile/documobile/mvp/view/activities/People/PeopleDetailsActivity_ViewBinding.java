/*
 * Attaches a debounced click handler from the snapshot image to
 * PeopleDetailsActivity.onClickSnapshot, and detaches it on unbind. The view is kept in a field
 * only so that unbind can remove the listener; the one-argument constructor searches the window's
 * decor view.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;

public class PeopleDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PeopleDetailsActivity target;

  private View imgSnapshotView;

  public PeopleDetailsActivity_ViewBinding(PeopleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeopleDetailsActivity_ViewBinding(final PeopleDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup, so a layout without img_snapshot makes the constructor throw.
    imgSnapshotView = Utils.findRequiredView(source, R.id.img_snapshot, "method 'onClickSnapshot'");
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive while an earlier click is
    // still being handled, so quick repeated taps call onClickSnapshot only once.
    imgSnapshotView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSnapshot(clickedView);
      }
    });

  }

  @Override
  public void unbind() {
    PeopleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener releases the anonymous listener, which keeps the activity reachable
    // through its captured target.
    imgSnapshotView.setOnClickListener(null);
    imgSnapshotView = null;

    super.unbind();
  }
}
