/*
 * Builds the action menu for a job and reports the chosen entry to a JobMenuClickListener.
 * newInstance keeps the job and listener in fields and the job's schedule id in the arguments.
 * When the fields are empty, onCreate restores them from the Realm store and the host activity.
 * onCreateView adds an entry for each action the job's state allows, and onClick closes the dialog
 * and forwards the type and attribute from the tapped view's tag.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import io.realm.Realm;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.people.FeatureDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;

public class JobDetailSlideDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Key that groups this dialog's entries in features, not an entry type. The constants below
     * are type values handed to the listener. Of these, this class only puts ATTACHMENTS,
     * VARIATIONS, COMPLETION, ASSESTS, RELATED_APPOINTMENTS and HISTORY.
     */
    public static final int STANDARD_FEATURE = 1;
    public static final int VIEW_HNS = 1;
    public static final int VIEW_WARNINGS = 2;
    public static final int SET_ENROUTE = 3;
    public static final int SET_ARRIVAL = 4;
    public static final int IMAGES = 5;
    public static final int NOTES = 6;
    public static final int VARIATIONS = 7;
    public static final int COMPLETION = 9;
    public static final int ACTIVITY_DETAIL = 13;
    public static final int ASSESTS = 10;
    public static final int HISTORY = 11;
    public static final int ATTACHMENTS = 12;
    public static final int RELATED_APPOINTMENTS = 14;
    public static final int ARRIVAL_FORMS = 15;
    public static final int WORK_STARTED = 16;
    /**
     * The job of this dialog. Its schedule id is also kept in the arguments Bundle, so that a
     * dialog the system re-creates reads the job back from the store in onCreate.
     */
    private Job jobDetail;
    JobMenuClickListener jobMenuClickListener;

    public static JobDetailSlideDialog newInstance(Job job, JobMenuClickListener listener) {
        JobDetailSlideDialog dialog = new JobDetailSlideDialog();
        dialog.jobMenuClickListener = listener;
        dialog.jobDetail = job;
        Bundle args = new Bundle();
        // onCreate looks the job up by this id when the dialog is re-created, so the job must
        // carry a schedule id.
        args.putString("schedule_id", job.getSchedule_id());
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system, the dialog has only its arguments: it takes the job from the
        // store by its schedule id, as its activity does, and reports clicks to that activity.
        if (jobDetail == null && getArguments() != null) {
            // findFirst yields null when no stored Job has this schedule id. The cast on the next
            // line throws ClassCastException if the host activity does not implement
            // JobMenuClickListener.
            jobDetail = Realm.getDefaultInstance().where(Job.class).equalTo("schedule_id", getArguments().getString("schedule_id")).findFirst();
            jobMenuClickListener = (JobMenuClickListener) getActivity();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setClickListener(this);
        // Attachments is always the first entry, and the rest depend on the job. For example, an
        // arrived job with can_vary '1', two assets, no related appointments and an empty history
        // gets attachments, variation, completion and assets, in that order.
        features.put(STANDARD_FEATURE,
                new FeatureDetails(getResources().getString(R.string.lbl_attachements), R.drawable.attachment, ATTACHMENTS));
        // Variation and completion are offered only once an arrival time is set. Variation also
        // needs can_vary to equal exactly '1'.
        if (!TextUtils.isEmpty(jobDetail.getArrived_time())) {
            if (jobDetail.getCan_vary().equals("1"))
                features.put(STANDARD_FEATURE,
                        new FeatureDetails(getResources().getString(R.string.text_variation), R.drawable.ic_variation, VARIATIONS));
            features.put(STANDARD_FEATURE,
                    new FeatureDetails(getResources().getString(R.string.text_completion), R.drawable.ic_submit, COMPLETION));
        }
        if (jobDetail.getAssets() != null && jobDetail.getAssets().size() > 0) {
            features.put(STANDARD_FEATURE,
                    new FeatureDetails(getResources().getString(R.string.text_assets), R.drawable.cash, ASSESTS));
        }
        if (jobDetail.getRelated_appointments() != null && jobDetail.getRelated_appointments().size() > 0) {
            features.put(STANDARD_FEATURE,
                    new FeatureDetails(getResources().getString(R.string.text_related_appointment), R.drawable.ic_appointment, RELATED_APPOINTMENTS));
        }
        // This check reads through getProperty(), so the job must have a property.
        if (jobDetail.getProperty().getHistory() != null && jobDetail.getProperty().getHistory().size() > 0) {
            features.put(STANDARD_FEATURE,
                    new FeatureDetails(getResources().getString(R.string.lbl_history), R.drawable.ic_history, HISTORY));
        }
        for (FeatureDetails feature : features.get(STANDARD_FEATURE)) {
            addBoxToDialog(feature);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The tag is split on '|', so a tag '12|a' reports type 12 with attribute 'a'. The dialog
        // has already been dismissed even when no listener is set.
        String[] _tag = v.getTag().toString().split("\\|");
        if (jobMenuClickListener != null) {
            jobMenuClickListener.viewClicked(this, Integer.valueOf(_tag[0]), _tag[1]);
        }

    }

    /**
     * Notified when an entry of the dialog is selected.
     */
    public interface JobMenuClickListener {
        void viewClicked(AppCompatDialogFragment dialog, int type, String attribute);
    }
}
