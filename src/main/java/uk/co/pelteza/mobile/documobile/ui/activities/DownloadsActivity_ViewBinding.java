/*
 * Connects DownloadsActivity's list and three buttons to its fields and routes each button's taps
 * to startAll, pauseAll or deleteAll. The constructor looks each view up under one root view.
 * unbind later nulls the fields and detaches the listeners, and it can run only once. Bindings in
 * the base class are set up first and cleared last through super.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class DownloadsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DownloadsActivity target;

  /**
   * Keeps the Start all button so that unbind can detach its click listener; the next two fields
   * do the same for Pause all and Delete all.
   */
  private View view7f0a00db;

  private View view7f0a00c8;

  private View view7f0a00b5;

  @UiThread
  public DownloadsActivity_ViewBinding(DownloadsActivity target) {
    // With only the activity given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadsActivity_ViewBinding(final DownloadsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, if the layout lacks this id
    // or the view has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", UICustomListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_start_all, "field 'btn_start_all' and method 'startAll'");
    target.btn_start_all = Utils.castView(view, R.id.btn_start_all, "field 'btn_start_all'", UICustomButton.class);
    view7f0a00db = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one press calls startAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pause_all, "field 'btn_pause_all' and method 'pauseAll'");
    target.btn_pause_all = Utils.castView(view, R.id.btn_pause_all, "field 'btn_pause_all'", UICustomButton.class);
    view7f0a00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pauseAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_all, "field 'btn_delete_all' and method 'deleteAll'");
    target.btn_delete_all = Utils.castView(view, R.id.btn_delete_all, "field 'btn_delete_all'", UICustomButton.class);
    view7f0a00b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAll(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadsActivity target = this.target;
    // target is set to null below, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btn_start_all = null;
    target.btn_pause_all = null;
    target.btn_delete_all = null;

    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;

    super.unbind();
  }
}
