/*
 * A titled group of items of any type, passed straight to the library's ExpandableGroup with no
 * state of its own.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class TaskView extends ExpandableGroup {

    public TaskView(String title, List<? extends Object> items) {
        super(title, items);
    }
}
