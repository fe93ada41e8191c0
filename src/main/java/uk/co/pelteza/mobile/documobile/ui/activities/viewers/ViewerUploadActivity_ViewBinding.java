/*
 * Connects the upload screen's views to the activity's annotated fields. The constructor looks up
 * each required view by id in the source view and casts it to the field's type; the base binding
 * handles the BaseActivity fields first. unbind clears the same fields and then lets the base
 * class release its own.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.viewers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;

public class ViewerUploadActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ViewerUploadActivity target;

    public ViewerUploadActivity_ViewBinding(ViewerUploadActivity target) {
        // With only an activity, the source view is its window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ViewerUploadActivity_ViewBinding(ViewerUploadActivity target, View source) {
        // The base binding runs first, so the inherited fields are bound before this activity's
        // own fields.
        super(target, source);

        this.target = target;

        // A missing view, or one of another class, makes findRequiredViewAsType fail, and the
        // field name given here appears in that error.
        target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
        target.btn_upload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btn_upload'", UICustomButton.class);
        target.btn_upload_later = Utils.findRequiredViewAsType(source, R.id.btn_upload_later, "field 'btn_upload_later'", UICustomButton.class);
        target.img_file = Utils.findRequiredViewAsType(source, R.id.img_file, "field 'img_file'", ImageView.class);
        target.txt_size = Utils.findRequiredViewAsType(source, R.id.txt_size, "field 'txt_size'", TextView.class);
        target.txt_format = Utils.findRequiredViewAsType(source, R.id.txt_format, "field 'txt_format'", TextView.class);
        target.txt_repository = Utils.findRequiredViewAsType(source, R.id.txt_repository, "field 'txt_repository'", TextView.class);
        target.txt_path = Utils.findRequiredViewAsType(source, R.id.txt_path, "field 'txt_path'", TextView.class);
        target.txt_upload_filename = Utils.findRequiredViewAsType(source, R.id.txt_upload_filename, "field 'txt_upload_filename'", UICustomEditText.class);
    }

    @Override
    public void unbind() {
        ViewerUploadActivity target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Every view bound in the constructor is cleared here, so the activity keeps no references
        // to them after unbinding.
        target.fragment_container = null;
        target.btn_upload = null;
        target.btn_upload_later = null;
        target.img_file = null;
        target.txt_size = null;
        target.txt_format = null;
        target.txt_repository = null;
        target.txt_path = null;
        target.txt_upload_filename = null;

        super.unbind();
    }
}
