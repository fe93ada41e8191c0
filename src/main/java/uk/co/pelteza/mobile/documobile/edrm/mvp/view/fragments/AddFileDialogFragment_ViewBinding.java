/*
 * Looks up the add-file dialog's views by id inside a source view and stores them in fields of an
 * AddFileDialogFragment, casting each to its expected widget type. Four of the views also get
 * click listeners that call the location, tags, cancel and save handlers on the same fragment. The
 * constructor must run once the layout exists. unbind reverses it by nulling every field, then
 * detaching the listeners. A second unbind throws rather than clearing twice.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Holds the bound fragment plus the four clickable views so that unbind can reach them after the
 * fragment's own fields are cleared.
 */
public class AddFileDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that bindings were
   * already cleared.
   */
  private AddFileDialogFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three View fields serve
   * the same purpose.
   */
  private View view7f0a0334;

  private View view7f0a04ee;

  private View view7f0a00f2;

  private View view7f0a00a6;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type throws, and the quoted
   * text names the field in that error.
   */
  public AddFileDialogFragment_ViewBinding(final AddFileDialogFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UICustomTextView.class);
    target.tagsHeading = Utils.findRequiredViewAsType(source, R.id.tagsHeading, "field 'tagsHeading'", UICustomTextView.class);
    target.titleHeading = Utils.findRequiredViewAsType(source, R.id.titleHeading, "field 'titleHeading'", UICustomTextView.class);
    target.fileThumbnail = Utils.findRequiredViewAsType(source, R.id.file_thumbnail, "field 'fileThumbnail'", FrameLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", UICustomEditText.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", UICustomImageView.class);
    // Clickable views are found first and cast separately, because the same View instance is
    // needed for the field, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'locationClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", RelativeLayout.class);
    view7f0a0334 = view;
    // The debouncing listener ignores a repeat click that arrives while one is still being
    // handled, so a quick double tap calls locationClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.locationClicked(clickedView);
      }
    });
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", UICustomTextView.class);
    target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", UICustomImageView.class);
    view = Utils.findRequiredView(source, R.id.tags, "field 'tags' and method 'tagsClicked'");
    target.tags = Utils.castView(view, R.id.tags, "field 'tags'", RelativeLayout.class);
    view7f0a04ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tagsClicked(clickedView);
      }
    });
    target.textTags = Utils.findRequiredViewAsType(source, R.id.txt_tags, "field 'textTags'", UICustomTextView.class);
    target.contentType = Utils.findRequiredViewAsType(source, R.id.content_type, "field 'contentType'", UICustomSpinner.class);
    target.retentionPolicy = Utils.findRequiredViewAsType(source, R.id.retention_policy, "field 'retentionPolicy'", UICustomSpinner.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancelAction' and method 'cancelClicked'");
    target.cancelAction = Utils.castView(view, R.id.cancel_action, "field 'cancelAction'", UICustomButton.class);
    view7f0a00f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelClicked(clickedView);
      }
    });
    // The add button's clicks go to saveClicked, and the clicked view is passed through to it.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'saveClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", UICustomButton.class);
    view7f0a00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddFileDialogFragment target = this.target;
    // Calling unbind twice fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tagsHeading = null;
    target.titleHeading = null;
    target.fileThumbnail = null;
    target.textTitle = null;
    target.arrow = null;
    target.location = null;
    target.txtLocation = null;
    target.arrow1 = null;
    target.tags = null;
    target.textTags = null;
    target.contentType = null;
    target.retentionPolicy = null;
    target.cancelAction = null;
    target.btnAdd = null;

    // Listeners are removed through the saved references, because the matching fragment fields
    // were set to null just above.
    view7f0a0334.setOnClickListener(null);
    view7f0a0334 = null;
    view7f0a04ee.setOnClickListener(null);
    view7f0a04ee = null;
    view7f0a00f2.setOnClickListener(null);
    view7f0a00f2 = null;
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
  }
}
