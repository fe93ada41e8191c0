/*
 * Drives an expandable RecyclerView whose groups are TaskView headers and whose children are
 * either AgileTask or Job items. The library asks getChildViewType for each child and passes that
 * type to onCreateChildViewHolder, which inflates the matching row layout. onBindChildViewHolder
 * then casts the holder and the item back along the same split, so the two methods must keep
 * choosing alike. Jobs whose schedule type is "non-appointment" get their own row type, separate
 * from other jobs. The groups list handed to the library is also kept here so expandAllGroups can
 * walk it.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.AgileTask;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UIConfig;

public class NewTaskAdapter extends MultiTypeExpandableRecyclerViewAdapter<TaskGroupHeaderViewHolder, ChildViewHolder> {

    /**
     * Child view types. They must stay distinct from the library's group type so that isChild and
     * isGroup never both accept the same value.
     */
    public static final int AGILE_TASK_VIEW_TYPE = 3;
    public static final int JOBLIST_VIEW_TYPE = 4;
    public static final int NON_JOB = 5;
    private final Resources res;
    private final Context mContext;
    private final UIConfig uiConfig;
    TaskAdapter.OnItemClickListener onItemClickListener;
    /**
     * Passed unchanged, together with sortType, to every AgileTaskViewHolder; this adapter never
     * reads either value itself.
     */
    private HashMap<String, ArrayList<String>> mHighestPriority;
    private int sortType = 0;
    private boolean fromTaskScreen;
    /**
     * The same list given to the superclass, so index i here is the library's group i in
     * expandAllGroups.
     */
    ArrayList<TaskView> groups;
    boolean isJobEnable;

    public NewTaskAdapter(Context context, ArrayList<TaskView> groups, HashMap<String, ArrayList<String>> highPriority, int mSortType, boolean isJobEnable, TaskAdapter.OnItemClickListener onItemClickListener, boolean fromTaskScreen) {
        super(groups);
        mContext = context;
        res = context.getResources();
        mHighestPriority = highPriority;
        uiConfig = CastletonApplication.getInstance().getBranding().getUiConfig();
        sortType = mSortType;
        this.fromTaskScreen = fromTaskScreen;
        this.onItemClickListener = onItemClickListener;
        this.groups = groups;
        this.isJobEnable = isJobEnable;
    }

    @Override
    public TaskGroupHeaderViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.title_layout, parent, false);
        return new TaskGroupHeaderViewHolder(root);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {

        // Each branch inflates its own row layout and builds the matching holder. Only the
        // agile-task and job holders receive the click listener; the non-job holder is given null.
        switch (viewType) {
            case AGILE_TASK_VIEW_TYPE:
                View agileTaskView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.agile_task_row, parent, false);
                return new AgileTaskViewHolder(mContext, agileTaskView, mHighestPriority, sortType, onItemClickListener);
            case JOBLIST_VIEW_TYPE:
                View jobView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.job_row, parent, false);
                return new JobViewHolder(mContext, isJobEnable, jobView, onItemClickListener, fromTaskScreen);
            case NON_JOB:
                View nonJobView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.non_job_row, parent, false);
                return new NonJobViewHolder(mContext, isJobEnable, nonJobView, null);
            default:
                throw new IllegalArgumentException("Invalid viewType");
        }
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int flatPosition, ExpandableGroup group,
                                      int childIndex) {

        // The holder's class follows the item type that getChildViewType chose, so each cast here
        // matches. Any holder that is not an AgileTaskViewHolder means the item is a Job, which is
        // split again on schedule type exactly as there. For example, a Job with schedule type
        // "non-appointment" was typed NON_JOB, received a NonJobViewHolder, and is bound in the
        // first Job branch.
        if (holder instanceof AgileTaskViewHolder) {
            final AgileTaskViewHolder agileTaskHolder = (AgileTaskViewHolder) holder;
            AgileTask task = (AgileTask) group.getItems().get(childIndex);
            agileTaskHolder.onBindViewHolder(agileTaskHolder, task);
        } else {
            if (((Job) group.getItems().get(childIndex)).getSchedule_type().equals("non-appointment")) {
                final NonJobViewHolder jobHolder = (NonJobViewHolder) holder;
                Job job = (Job) group.getItems().get(childIndex);
                jobHolder.onBindViewHolder(jobHolder, job);
            } else {
                final JobViewHolder jobHolder = (JobViewHolder) holder;
                Job job = (Job) group.getItems().get(childIndex);
                jobHolder.onBindViewHolder(jobHolder, job);
            }
        }
    }

    @Override
    public void onBindGroupViewHolder(TaskGroupHeaderViewHolder holder, int flatPosition,
                                      ExpandableGroup group) {
        holder.setGenreTitle(group);

    }

    @Override
    public int getChildViewType(int flatPosition, final ExpandableGroup group, int childIndex) {
        // Chooses by the child's runtime class. For a Job, only the exact, case-sensitive string
        // "non-appointment" selects NON_JOB; every other schedule type selects JOBLIST_VIEW_TYPE.
        if (group.getItems().get(childIndex) instanceof AgileTask) {
            return AGILE_TASK_VIEW_TYPE;
        } else if (group.getItems().get(childIndex) instanceof Job) {
            if (((Job) group.getItems().get(childIndex)).getSchedule_type().equals("non-appointment")) {
                return NON_JOB;
            } else {
                return JOBLIST_VIEW_TYPE;
            }
        }
        return 0;
    }

    @Override
    public boolean isChild(int viewType) {
        return viewType == AGILE_TASK_VIEW_TYPE || viewType == JOBLIST_VIEW_TYPE || viewType == NON_JOB;
    }

    @Override
    public boolean isGroup(int viewType) {
        // Only the library's own group type counts as a header row.
        return viewType == ExpandableListPosition.GROUP;
    }


    /**
     * Opens each collapsed group in turn. The flat index is recomputed for every group because
     * expanding group i inserts its children ahead of group i+1. For example, if group 0 has 3
     * children, group 1 moves from flat position 1 to 4 once group 0 opens. Groups that are
     * already expanded are skipped, since onGroupClick toggles and would close them.
     */
    public void expandAllGroups() {

        for (int i = 0; i < groups.size(); i++) {
            if (!isGroupExpanded(groups.get(i))) {
                onGroupClick(expandableList.getFlattenedGroupIndex(i));
            }
        }

    }
}
