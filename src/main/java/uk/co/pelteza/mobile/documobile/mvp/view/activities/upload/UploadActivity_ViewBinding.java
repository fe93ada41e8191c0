/*
 * Wires the seven option views of UploadActivity's layout to its click handlers, and removes them
 * again on unbind. The constructor finds each required view in the source view, keeps it in a
 * field and sets a debouncing listener that calls the matching handler on the target. unbind may
 * run only once per binding, since a second call throws IllegalStateException.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.upload;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;

public class UploadActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private UploadActivity target;

  /**
   * Each view field is kept only so that unbind can remove its listener.
   */
  private View view7f0a03c4;

  private View view7f0a03c8;

  private View view7f0a03c5;

  private View view7f0a03c3;

  private View view7f0a03c7;

  private View view7f0a03c9;

  private View view7f0a03c6;

  public UploadActivity_ViewBinding(UploadActivity target) {
    // With no source given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UploadActivity_ViewBinding(final UploadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails when the id is not found under source; the description string names the handler in the
    // error message.
    view = Utils.findRequiredView(source, R.id.option_capture_photo, "method 'capturePhoto'");
    view7f0a03c4 = view;
    // ButterKnife's debouncing listener drops quick repeat clicks, so a double tap cannot start
    // two intents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.capturePhoto(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_select_photo, "method 'selectPhoto'");
    view7f0a03c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectPhoto(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_capture_video, "method 'captureVideo'");
    view7f0a03c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.captureVideo(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_capture_audio, "method 'captureAudio'");
    view7f0a03c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.captureAudio(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_select_audio, "method 'selectAudio'");
    view7f0a03c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectAudio(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_select_video, "method 'selectVideo'");
    view7f0a03c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectVideo(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_imported, "method 'imported'");
    view7f0a03c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imported(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind is rejected, because the views below would already be null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener stops the views from keeping a reference to the activity after
    // unbind.
    view7f0a03c4.setOnClickListener(null);
    view7f0a03c4 = null;
    view7f0a03c8.setOnClickListener(null);
    view7f0a03c8 = null;
    view7f0a03c5.setOnClickListener(null);
    view7f0a03c5 = null;
    view7f0a03c3.setOnClickListener(null);
    view7f0a03c3 = null;
    view7f0a03c7.setOnClickListener(null);
    view7f0a03c7 = null;
    view7f0a03c9.setOnClickListener(null);
    view7f0a03c9 = null;
    view7f0a03c6.setOnClickListener(null);
    view7f0a03c6 = null;

    // Base-class bindings are cleared last.
    super.unbind();
  }
}
