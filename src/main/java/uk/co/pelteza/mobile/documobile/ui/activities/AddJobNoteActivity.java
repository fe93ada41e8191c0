/*
 * Shows a form for adding a note to one activity of the job in Shared.job, and on submit checks
 * the input, stores the note through Realm and queues a matching request to send. onCreate picks
 * the activity by the "activityIndex" extra from the job's activity list, so Shared.job must be
 * set before this screen opens. Submitting goes through the toolbar's tick item, and success ends
 * in call(), which returns RESULT_OK and closes the screen.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.JobMvpView;
import uk.co.pelteza.mobile.documobile.mvp.model.EventRequestAddNote;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;

public class AddJobNoteActivity extends BaseActivity implements JobMvpView {
    Job job;
    JobActivityModel activityModel;
    UICustomEditText etTitle, etDesc;
    RadioGroup rdUrgent;
    JobNoteModel noteModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The job comes from shared static state, not from the Intent, and must be non-null here
        // or the next lines fail.
        job = Shared.job;
        // With no extra, the first activity (index 0) is used; an index past the list's end makes
        // get throw.
        int index = getIntent().getIntExtra("activityIndex", 0);
        activityModel = job.getActivities().get(index);
        setContentView(R.layout.layout_add_job_note);
        setupToolbar();
        etTitle = findViewById(R.id.et_title);
        etDesc = findViewById(R.id.et_desc);
        rdUrgent = findViewById(R.id.rdg_urgent);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(Shared.getJobTitle(this, job));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.add(Menu.NONE, 1, 1, "Submit");
        menuItem.setIcon(R.drawable.ic_white_tick);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button goes to the base class; every other item submits, and the menu built above
        // adds just the Submit item.
        if (item.getItemId() == android.R.id.home)
            return super.onOptionsItemSelected(item);
        submit();
        return true;
    }

    private void submit() {
        // One message is added per empty field, the first ending in a newline so both show on
        // separate lines; a non-empty builder means nothing is saved.
        StringBuilder sb = new StringBuilder();
        if (etTitle.getText().toString().isEmpty()) {
            sb.append(String.format(getResources().getString(R.string.lbl_please_enter), getContext().getResources().getString(R.string.lbl_title)));
            sb.append("\n");
        }
        if (etDesc.getText().toString().isEmpty()) {
            sb.append(String.format(getResources().getString(R.string.lbl_please_enter), getContext().getResources().getString(R.string.lbl_description)));
        }
        if (!sb.toString().isEmpty())
            Shared.MsgDialog(this, sb.toString(), "Invalid data!");
        else {
            // Priority is 1 only when the "yes" button is checked, and 0 otherwise, including when
            // no button is checked.
            int priority = rdUrgent.getCheckedRadioButtonId() == R.id.rd_yes ? 1 : 0;
            noteModel = new JobNoteModel();
            noteModel.setTitle(etTitle.getText().toString());
            noteModel.setBody(etDesc.getText().toString());
            noteModel.setPriority(String.valueOf(priority));
            // Uses day/month/year and 24-hour hours:minutes in the device's default locale and
            // time zone.
            noteModel.setDate_added(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()));
            noteModel.setAdded_by(PrefsHelper.getFullName());
            // The same Realm instance serves the note write and the queued request, and is closed
            // only after both.
            Realm db = Realm.getDefaultInstance();
            db.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Realm requires changes to managed objects to happen inside a write
                    // transaction, so the note is added to the activity's list here.
                    activityModel.getNotes().add(noteModel);
                }
            });
            // The request repeats the note's title, body and priority, with priority as an int
            // here but a string in the note, plus the schedule and detail ids that tie it to this
            // job activity.
            ArrayList<Object> objects = new ArrayList<>();
            EventRequestAddNote requestAddNote = new EventRequestAddNote();
            requestAddNote.setAdded_by(PrefsHelper.getFullName());
            requestAddNote.setSchedule_id(job.getSchedule_id());
            requestAddNote.setMain_detail_id(activityModel.getMain_detail_id());
            requestAddNote.setTitle(etTitle.getText().toString());
            requestAddNote.setPriority(priority);
            requestAddNote.setBody(etDesc.getText().toString());
            objects.add(requestAddNote);
            Shared.enqueRequest(db, objects);
            db.close();
            // The type and object are not used by call().
            call(4, null);
        }
    }

    @Override
    public void call(int type, Object object) {
        // RESULT_OK tells the calling screen that a note was added.
        setResult(RESULT_OK);
        finish();
        Snackbar.make(etTitle, getString(R.string.text_note_added), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showJobList(List<Job> jobs) {

    }

}
