/*
 * Fills RepairsActivity's annotated view fields by looking up each one by id in a source view;
 * when no view is given, the window's decor view is used. Each lookup requires the view to exist
 * with the given type. unbind nulls the same fields and then lets the base binding clear its own.
 * A second unbind throws IllegalStateException, because target is already null.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.repairs;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomCheckbox;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class RepairsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RepairsActivity target;

    public RepairsActivity_ViewBinding(RepairsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairsActivity_ViewBinding(RepairsActivity target, View source) {
        super(target, source);

        this.target = target;

        // The field name in each string is used in the error raised when the view is missing or
        // has another type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.repairs_list, "field 'listView'", UICustomListView.class);
        target.txt_property_header = Utils.findRequiredViewAsType(source, R.id.txt_property_header, "field 'txt_property_header'", UICustomTextView.class);
        target.txt_outstanding_header = Utils.findRequiredViewAsType(source, R.id.txt_outstanding_header, "field 'txt_outstanding_header'", UICustomTextView.class);
        target.chk_completed = Utils.findRequiredViewAsType(source, R.id.chk_completed, "field 'chk_completed'", UICustomCheckbox.class);
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    }

    @Override
    public void unbind() {
        RepairsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.txt_property_header = null;
        target.txt_outstanding_header = null;
        target.chk_completed = null;
        target.search_view = null;

        super.unbind();
    }
}
