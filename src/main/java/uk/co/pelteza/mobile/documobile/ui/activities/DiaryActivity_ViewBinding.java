/*
 * Binds DiaryActivity's four @BindView fields to views found by id in a source view, and clears
 * them on unbind. The one-argument constructor uses the activity window's decor view as the
 * source. findRequiredViewAsType throws if a view is missing or has the wrong type, and unbind
 * works once, throwing IllegalStateException on a second call.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;

public class DiaryActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private DiaryActivity target;

    @UiThread
    public DiaryActivity_ViewBinding(DiaryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiaryActivity_ViewBinding(DiaryActivity target, View source) {
        // The base binding binds the base activity's fields before this class binds its own.
        super(target, source);

        this.target = target;

        target.agile_tasks_list = Utils.findRequiredViewAsType(source, R.id.agile_tasks_list, "field 'agile_tasks_list'", RecyclerView.class);
        target.noTasksAvl = Utils.findRequiredViewAsType(source, R.id.no_tasks_avl, "field 'noTasksAvl'", TextView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarView.class);
        target.tvGotoToday = Utils.findRequiredViewAsType(source, R.id.tv_gotoday, "field 'tvGotoToday'", TextView.class);
    }

    @Override
    public void unbind() {
        DiaryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before nulling the views makes any later unbind throw.
        this.target = null;

        target.agile_tasks_list = null;
        target.noTasksAvl = null;
        target.calendarView = null;
        target.tvGotoToday = null;

        // The base binding clears its own fields after this class's fields are released.
        super.unbind();
    }
}
