package uk.co.pelteza.mobile.documobile.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager holding the pages of a form (FormActivity), one page per FormPage number.
 */
public class FormViewPager extends ViewPager {

    public FormViewPager(Context context) {
        super(context);
    }

    public FormViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
