/*
 * Connects NotesActivity's list, header, note and label fields to views found in its layout, after
 * the base binding has run, and nulls each field on unbind. The one-argument constructor searches
 * the window's decor view. Some lookups are required and throw when the view is missing; the
 * optional ones leave their field null. unbind clears the target, so calling it twice throws.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class NotesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotesActivity target;

  public NotesActivity_ViewBinding(NotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotesActivity_ViewBinding(NotesActivity target, View source) {
    super(target, source);

    this.target = target;

    // The list, txt_notes_header, txt_status, the details header and all four labels are required,
    // so the layout must contain each of them with a UICustomTextView, or UICustomListView for the
    // list.
    target.listView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listView'", UICustomListView.class);

    target.txt_notes_header = Utils.findRequiredViewAsType(source, R.id.txt_notes_header, "field 'txt_notes_header'", UICustomTextView.class);
    // txt_date and txt_description are optional and stay null when the layout lacks those ids.
    target.txt_date = Utils.findOptionalViewAsType(source, R.id.txt_date, "field 'txt_date'", UICustomTextView.class);
    target.txt_description = Utils.findOptionalViewAsType(source, R.id.txt_description, "field 'txt_description'", UICustomTextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", UICustomTextView.class);

    target.txt_details_header = Utils.findRequiredViewAsType(source, R.id.txt_details_header, "field 'txt_details_header'", UICustomTextView.class);
    target.lbl_created = Utils.findRequiredViewAsType(source, R.id.lbl_created, "field 'lbl_created'", UICustomTextView.class);
    target.lbl_entered = Utils.findRequiredViewAsType(source, R.id.lbl_entered, "field 'lbl_entered'", UICustomTextView.class);
    target.lbl_created_by = Utils.findRequiredViewAsType(source, R.id.lbl_created_by, "field 'lbl_created_by'", UICustomTextView.class);
    target.lbl_entry_status = Utils.findRequiredViewAsType(source, R.id.lbl_entry_status, "field 'lbl_entry_status'", UICustomTextView.class);

    // The logo is optional as well, so img_logo can be null.
    target.img_logo = Utils.findOptionalViewAsType(source, R.id.img_logo, "field 'img_logo'", UICustomImageView.class);
  }

  @Override
  public void unbind() {
    NotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled before the base class unbinds its own views.
    target.listView = null;
    target.txt_notes_header = null;
    target.txt_date = null;
    target.txt_description = null;
    target.txt_status = null;

    target.txt_details_header = null;
    target.lbl_created = null;
    target.lbl_entered = null;
    target.lbl_created_by = null;
    target.lbl_entry_status = null;

    target.img_logo = null;

    super.unbind();
  }
}
