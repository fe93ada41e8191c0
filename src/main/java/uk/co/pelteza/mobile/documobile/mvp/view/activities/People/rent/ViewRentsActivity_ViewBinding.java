/*
 * Binds ViewRentsActivity's name, address, account button and header line fields to views looked
 * up by id under a root view, and clears them again on unbind. The base binding class is set up
 * first through super.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People.rent;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomView;

public class ViewRentsActivity_ViewBinding extends BaseActivity_ViewBinding
{
	private ViewRentsActivity target;

	public ViewRentsActivity_ViewBinding(ViewRentsActivity target)
	{
		// With no view given, the activity window's decor view is used as the lookup root.
		this(target, target.getWindow().getDecorView());
	}

	public ViewRentsActivity_ViewBinding(ViewRentsActivity target, View view)
	{
		super(target, view);

		this.target = target;

		// Each lookup is required: a missing id or a view of the wrong type fails, and the message
		// names the field.
		target.txt_people_name = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txt_people_name'", UICustomTextView.class);
		target.txt_people_address = Utils.findRequiredViewAsType(view, R.id.txt_address, "field 'txt_people_address'", TextView.class);
		target.btn_acc_select = Utils.findRequiredViewAsType(view, R.id.btn_acc_select, "field 'btn_acc_select'", UICustomButton.class);
		target.view_header_line = Utils.findRequiredViewAsType(view, R.id.view_header_line, "field 'view_header_line'", UICustomView.class);
	}

	@Override
	public void unbind()
	{
		ViewRentsActivity target = this.target;
		// unbind can run only once; a second call throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txt_people_name = null;
		target.txt_people_address = null;
		target.btn_acc_select = null;
		target.view_header_line = null;

		// The superclass bindings are released after this class's own fields are nulled.
		super.unbind();
	}
}
