package uk.co.pelteza.mobile.documobile.ui.activities.appointments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Attendee;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.appointments.AppointmentFormsAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

/**
 * Shows one appointment task passed in the "appointment" extra: when and where, who attends, the
 * notes, and the task with its person and forms. A form of the task not yet completed opens in the
 * form screen.
 */
public class AppointmentDetailsActivity extends BaseActivity implements Soap.FormInterface {

    private Appointment appointment;
    private UICustomListView list_forms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_details);

        appointment = (Appointment) getIntent().getSerializableExtra("appointment");

        if (toolbar != null) {
            actionBar.setTitle(getResources().getString(R.string.lbl_appointment_details));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ((TextView) findViewById(R.id.txt_subject)).setText(appointment.Subject);

        // The dates come from the service in its own format; both are re-rendered like the
        // meeting details do.
        DateTime start = Shared.formatter.parseDateTime(Utils.getFormatDate(appointment.StartDate, 0));
        DateTime end = Shared.formatter.parseDateTime(Utils.getFormatDate(appointment.EndDate, 0));
        ((TextView) findViewById(R.id.txt_date)).setText(Shared.dateFormat.print(start));
        ((TextView) findViewById(R.id.txt_duration)).setText(Shared.standardTime.print(start) + " -> " + Shared.standardTime.print(end));
        ((TextView) findViewById(R.id.txt_location)).setText(appointment.Location);

        if (appointment.organizer != null) {
            ((TextView) findViewById(R.id.txt_organizer)).setText(appointment.organizer.Name + " <" + appointment.organizer.EmailAddress + ">");
        }

        StringBuilder attendees = new StringBuilder();
        if (appointment.requiredAttendees != null) {
            String prefix = "";
            for (Attendee attendee : appointment.requiredAttendees) {
                attendees.append(prefix).append(attendee.Name).append(" <").append(attendee.EmailAddress).append(">");
                prefix = "\n";
            }
        }
        ((TextView) findViewById(R.id.txt_attendees)).setText(attendees.toString());

        WebView webView = (WebView) findViewById(R.id.webview);
        webView.loadDataWithBaseURL(null, appointment.Body, "text/html", "UTF-8", null);

        list_forms = (UICustomListView) findViewById(R.id.list_forms);

        Task task = appointment.task;
        if (task != null) {
            ((TextView) findViewById(R.id.txt_task_name)).setText(task.getTaskName());

            People person = task.getPerson();
            if (person != null) {
                ((TextView) findViewById(R.id.txt_person)).setText(person.nameWithTitle() + "\n" + person.Address);
            }

            list_forms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    openForm((Form) parent.getItemAtPosition(position));
                }
            });

            // The task's forms are a ';'-separated list of form ids, sent as they are.
            if (task.getForms() != null && !task.getForms().isEmpty()) {
                Shared.getAdditionalParamsRequest(this, "GetFormsByIDs", new String[]{"formVersionIDs"},
                        new String[]{task.getForms()}, null);
            }
        } else {
            findViewById(R.id.ln_task).setVisibility(View.GONE);
        }
    }

    private void openForm(Form form) {
        String completedForms = appointment.task.getCompletedForms();
        if (completedForms != null && !completedForms.isEmpty() && Arrays.asList(completedForms.split(";")).contains(form.FormId)) {
            Shared.MsgDialog(this, getResources().getString(R.string.lbl_form_already_completed), getResources().getString(R.string.msg_notification));
            return;
        }

        Intent i = new Intent(getBaseContext(), FormActivity.class);
        i.putExtra("onTouchedForm", form);
        i.putExtra("formVersionID", form.FormVersionId);
        i.putExtra("people", appointment.task.getPerson());
        startActivity(i);
    }

    @Override
    public void updateForms(ArrayList<Form> forms) {
        // A failed request answers with null and leaves the list empty.
        if (forms != null) {
            String completedForms = appointment.task.getCompletedForms();
            list_forms.setAdapter(new AppointmentFormsAdapter(this, forms, completedForms != null ? completedForms : ""));
        }
    }
}
