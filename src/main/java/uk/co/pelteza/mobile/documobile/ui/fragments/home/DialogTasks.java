/*
 * Shows a tasks menu inflated from tasks_dialog and makes the meetings, cases, agile tasks and
 * appointments entries visible according to flags on the hosting HomeActivity. A tap on any entry
 * starts that entry's activity and dismisses the dialog. The window behind the dialog is dimmed in
 * onStart, and getActivity() must be a HomeActivity for the flag casts to succeed.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.home;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.HomeActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.agiletasks.AgileTasksActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.appointments.AppointmentTasksActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CasesActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.tasks.Meetings2Activity;

public class DialogTasks extends DialogFragment {

    public static DialogTasks newInstance() {
        return new DialogTasks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set before the dialog exists, which gives it the custom theme with no title
        // bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog2);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Darkens the activity behind the dialog to 80%; setAttributes applies the changed
        // dimAmount together with FLAG_DIM_BEHIND.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount = 0.8f;

        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tasks_dialog, container, false);
        // These checks only switch entries to VISIBLE; when a flag is off, the entry keeps the
        // visibility it is given in tasks_dialog.
        if(((HomeActivity)getActivity()).meetingsEnabled)
            view.findViewById(R.id.meetings).setVisibility(View.VISIBLE);
        if(((HomeActivity)getActivity()).caseManagerEnabled)
            view.findViewById(R.id.cases).setVisibility(View.VISIBLE);
        if(((HomeActivity)getActivity()).agileTasksEnabled)
            view.findViewById(R.id.agile_tasks).setVisibility(View.VISIBLE);
        if(((HomeActivity)getActivity()).appointmentsEnabled)
            view.findViewById(R.id.appointments).setVisibility(View.VISIBLE);

        // A click listener is attached to all four entries whatever their visibility. Each one
        // launches its screen and then dismisses the menu, so the menu is not still showing on
        // return.
        view.findViewById(R.id.meetings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), Meetings2Activity.class));
                dismiss();
            }
        });

        view.findViewById(R.id.cases).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CasesActivity.class));
                dismiss();
            }
        });

        view.findViewById(R.id.appointments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AppointmentTasksActivity.class));
                dismiss();
            }
        });

        view.findViewById(R.id.agile_tasks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AgileTasksActivity.class));
                dismiss();
            }
        });

        return view;
    }
}
