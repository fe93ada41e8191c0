/*
 * A diary screen listing the jobs of one day chosen on a CalendarView. Each load shows a progress
 * dialog and asks JobPresenter for jobs with Shared.getJobMap() and the selected date; results
 * come back through showJobList to onLoadFinished. That method keeps valid jobs whose date equals
 * the selected day, sorts them by date and then start time, and shows them in one expanded "Jobs"
 * group, or a no-jobs label when none match. selectedDate is the state shared by the calendar
 * listener, the go-to-today link, the refresh item and onResume, which all update or read it
 * before loading. Tapping the header shows or hides the calendar and rotates the arrow.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.JobPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.JobMvpView;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks.NewTaskAdapter;
import uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks.TaskView;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

/*
 * Agile Schedule for jobs
 * */
public class DiaryActivity extends BaseActivity implements JobMvpView {

    @BindView(R.id.agile_tasks_list)
    RecyclerView agile_tasks_list;
    @BindView(R.id.no_tasks_avl)
    TextView noTasksAvl;
    @BindView(R.id.calendar)
    CalendarView calendarView;
    @BindView(R.id.tv_gotoday)
    TextView tvGotoToday;
    private TextView genreTitle;
    /**
     * Always held as "dd-MM-yyyy" with zero-padded day and month; onLoadFinished turns the dashes
     * into slashes before parsing.
     */
    String selectedDate;
    SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
    private NewTaskAdapter adapter;
    private ImageView arrow;
    Config config;
    /**
     * Non-null while a load is in progress; results and errors both dismiss it and set it back to
     * null.
     */
    UICustomProgressDialog progressDialog;
    /**
     * Reused across loads and cleared before each new list is shown.
     */
    ArrayList<TaskView> groups = new ArrayList<>();

    @Override
    protected void onResume() {
        // Clears the job held in shared state each time the diary comes to the front.
        Shared.job = null;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CONNECTIVITY_CHANGE");
        // Loading is skipped while CastletonApplication reports wasInBackground, leaving the
        // current list on screen.
        if (!CastletonApplication.getInstance().wasInBackground) {
            // config is read once in onCreate; when it is null, the dialog's positive button
            // closes this screen instead of waiting.
            if (config != null) {
                loadJobList();

            } else {
                MaterialDialog.Builder mMaterialDialog = Shared.getDialog(this, "Configuration is being downloaded. Please wait for a while.", "Configuration loading");
                mMaterialDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                });
                Shared.setDialogButtonPadding(mMaterialDialog.show());

            }

        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary_layout);
        ButterKnife.bind(this);
        config = CastletonApplication.getInstance().getConfig();
        genreTitle = (TextView) findViewById(R.id.tv_orderno);
        arrow = findViewById(R.id.list_item_genre_arrow);

        genreTitle.setText("Diary");
        View bgView = findViewById(R.id.ll_parent);
        // The header's tag holds the expanded state as a Boolean and starts as true, to match the
        // expand animation run below.
        bgView.setTag(true);
        bgView.setBackgroundColor(Shared.returnBrandColor(this));
        ColorStateList imageColor = AppCompatResources.
                getColorStateList(this, R.color.whiteColor);
        ImageViewCompat.setImageTintList(arrow, imageColor);
        bgView.setTag(true);
        animateExpand();
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast relies on the tag always being a Boolean, which onCreate and this
                // listener are the only places to set.
                final boolean expanded = (Boolean) view.getTag();

                if (expanded) {
                    calendarView.setVisibility(View.GONE);
                    tvGotoToday.setVisibility(View.GONE);
                    view.setTag(false);
                    animateCollapse();

                } else {
                    calendarView.setVisibility(View.VISIBLE);
                    tvGotoToday.setVisibility(View.VISIBLE);
                    view.setTag(true);
                    animateExpand();

                }
                view.invalidate();
            }
        });


        // The screen opens on today's date.
        selectedDate = dateFormatter.format(new Date());
        tvGotoToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date = new Date();
                // setDate moves the calendar to today, and selectedDate is set and the list
                // reloaded here directly.
                calendarView.setDate(date.getTime());
                selectedDate = dateFormatter.format(date);
                loadJobList();

            }
        });

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                try {
                    // CalendarView months are zero-based, hence the +1; the parse-and-format round
                    // trip pads the parts, so day 5 with month index 2 builds "5-3-" plus the
                    // year, which becomes "05-03-" plus the year.
                    selectedDate = dayOfMonth + "-" + (month + 1) + "-" + year;
                    selectedDate = dateFormatter.format(dateFormatter.parse(selectedDate));
                    loadJobList();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });

    }


    private void animateExpand() {
        // Rotates the arrow about its centre from 360 to 180 degrees over 300 ms, and setFillAfter
        // keeps it at the end angle; animateCollapse turns it back from 180 to 360.
        RotateAnimation rotate =
                new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

    private void animateCollapse() {
        RotateAnimation rotate =
                new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
        arrow.invalidate();
    }

    /*
     * Load job list.
     * */
    private void loadJobList() {

        // A dialog is created only when none is open, so repeated loads before results arrive show
        // a single dialog.
        if (progressDialog == null) {
            progressDialog = Shared.getProgressDialog(this, getString(R.string.msg_loading), false);
            progressDialog.show();
        }
        getJobList();

    }

    /*
     * This function sort the job list in accending order .
     * */
    private void sortJobs(List<Job> jobArrayList) {
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        Collections.sort(jobArrayList, new Comparator<Job>() {
            @Override
            public int compare(final Job object1, final Job object2) {
                // An empty date on one side gives a first result of -1 or 1 before any parsing.
                int res = 0;

                if (TextUtils.isEmpty(object1.getJobDate())) {
                    res = -1;
                } else if (TextUtils.isEmpty(object2.getJobDate())) {
                    res = 1;
                }

                try {

                    // A successful parse replaces that first result; when parsing throws
                    // ParseException, the earlier value is kept.
                    res = sdf.parse(object1.getJobDate()).compareTo(sdf.parse(object2.getJobDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Jobs on the same date are ordered by "HH:mm" start time, so "09:30" comes before
                // "14:00"; an empty start time sorts first and two empty ones count as equal.
                if (res == 0) {
                    if (TextUtils.isEmpty(object1.getStart_time())) {
                        //Makes sure nulls go first
                        res = TextUtils.isEmpty(object2.getStart_time()) ? 0 : -1;
                    } else if (TextUtils.isEmpty(object2.getStart_time())) {
                        res = 1;
                    } else {
                        try {
                            res = timeFormat.parse(object1.getStart_time()).compareTo(timeFormat.parse(object2.getStart_time()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                }
                return res;
            }
        });
    }


    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.add(Menu.NONE, 2, 4, getResources().getString(R.string.lbl_appointments));
        menuItem.setIcon(R.drawable.ic_refresh);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 2:
                loadJobList();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }


    public void onLoadFinished(List<Job> jobList) {

        List<Job> jobListNew = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        // A null or empty list falls through to the no-jobs label.
        if (jobList != null && jobList.size() > 0) {
            try {
                // The selected date's dashes become slashes to match the "dd/MM/yyyy" parser, so
                // job dates must use that same pattern.
                Date date_selected = sdf.parse(selectedDate.replaceAll("-", "\\/"));
                for (Job model : jobList) {
                    try {
                        // Both dates parse to midnight, so a result of 0 means the same day; a job
                        // whose date fails to parse is skipped by the inner catch and the loop
                        // goes on.
                        if (sdf.parse(model.getJobDate()).compareTo(date_selected) == 0) {
                            // Only jobs whose isValid() returns true are listed.
                            if (model.isValid()) jobListNew.add(model);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                sortJobs(jobListNew);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (jobListNew.size() == 0) {
            noTasksAvl.setVisibility(View.VISIBLE);
            agile_tasks_list.setVisibility(View.GONE);
        } else {
            groups.clear();
            groups.add(new TaskView("Jobs", jobListNew));


            // The listener removes itself on the first layout pass and then expands every group,
            // once the adapter set below has laid out its rows.
            agile_tasks_list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    agile_tasks_list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    adapter.expandAllGroups();
                }
            });
            // A new adapter is built for each load over the shared groups list.
            adapter = new NewTaskAdapter(DiaryActivity.this, groups, null, 0, true, null, false);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            agile_tasks_list.setLayoutManager(mLayoutManager);
            agile_tasks_list.setItemAnimator(new DefaultItemAnimator());
            agile_tasks_list.setAdapter(adapter);
            noTasksAvl.setVisibility(View.GONE);
            agile_tasks_list.setVisibility(View.VISIBLE);

        }

        // Setting it to null lets the next load create and show a fresh dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * show error message to user
     */
    @Override
    public void showError(String message) {
        // On an error the progress dialog is also cleared, so the next load can show a new one.
        dialogUtils.showDialog(0, getContext().getResources().getString(R.string.msg_notification), message, getResources().getString(android.R.string.ok));
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * get the job list for the selected date
     */
    private void getJobList() {
        // A new presenter is made for each request, and its answer arrives in showJobList.
        new JobPresenter(this).getJobList(Shared.getJobMap(), selectedDate, false, false);

    }

    /**
     * This screen takes no action on call().
     */
    @Override
    public void call(int type, Object model) {


    }


    @Override
    public void showJobList(List<Job> jobList) {
        onLoadFinished(jobList);
    }


    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing so it does not outlive the activity.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
