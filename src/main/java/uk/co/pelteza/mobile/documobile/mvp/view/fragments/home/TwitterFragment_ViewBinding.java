/*
 * Connects TwitterFragment's bound fields and its sync button to views of a given layout, and
 * undoes that in unbind. The constructor looks up the progress bar, tweet grid, name text and
 * image by id, each required to exist with its declared type. It routes sync clicks to onSync
 * through ButterKnife's debouncing listener.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomGridView;

public class TwitterFragment_ViewBinding implements Unbinder {
  private TwitterFragment target;

  /**
   * Kept so that unbind can take the sync button's listener off.
   */
  private View view2131362326;

  public TwitterFragment_ViewBinding(final TwitterFragment target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", LinearLayout.class);
    target.grid_twitter = Utils.findRequiredViewAsType(source, R.id.grid_twitter, "field 'grid_twitter'", UICustomGridView.class);
    target.txt_social_name = Utils.findRequiredViewAsType(source, R.id.txt_social_name, "field 'txt_social_name'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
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
    TwitterFragment target = this.target;
    // Unbinding twice throws IllegalStateException. The first call nulls the four view fields and
    // removes the sync listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.grid_twitter = null;
    target.txt_social_name = null;
    target.imageView = null;

    view2131362326.setOnClickListener(null);
    view2131362326 = null;
  }
}
