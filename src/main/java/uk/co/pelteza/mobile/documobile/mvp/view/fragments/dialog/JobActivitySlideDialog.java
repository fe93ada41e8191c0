/*
 * Shows a slide-up menu of actions for one activity of the job in Shared.job, and reports the
 * picked action to a MenuClickListener. onCreateView fills the menu through the base dialog's
 * features and addBoxToDialog. onClick closes the dialog and passes on the type and attribute read
 * from the tapped view's tag.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.people.FeatureDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class JobActivitySlideDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Key that groups this dialog's menu entries in features. It shares the value 1 with IMAGES.
     */
    public static final int STANDARD_FEATURE = 1;

    public static final int IMAGES = 1;
    public static final int SUBMIT = 3;
    public static final int FORMS = 5;
    public static final int STOCKS = 6;
    Job job;
    MenuClickListener menuClickListener;
    private int activityIndex;

    public JobActivitySlideDialog() {

    }

    /**
     * Index and listener are kept only in fields. An instance built through the empty constructor
     * has index 0 and a null listener.
     */
    public static JobActivitySlideDialog newInstance(int activityIndex,
                                                     MenuClickListener activityListener) {
        JobActivitySlideDialog activitySlideDialog = new JobActivitySlideDialog();
        activitySlideDialog.activityIndex = activityIndex;
        activitySlideDialog.menuClickListener = activityListener;
        return activitySlideDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        job = Shared.job;
        View baseView = super.onCreateView(inflater, container, savedInstanceState);
        setClickListener(this);
        // Entries are added only once an arrival time is set and while the activity at
        // activityIndex is not in 'pending approval' status, compared ignoring case. activityIndex
        // must be a valid index into the job's activities. Otherwise the loop below shows only
        // what features already holds under the key.
        if (!TextUtils.isEmpty(job.getArrived_time()) && !job.getActivities().get(activityIndex).getStatus().equalsIgnoreCase("pending approval")) {
            // The images entry takes STANDARD_FEATURE as its type, which equals IMAGES (1).
            features.put(STANDARD_FEATURE,
                    new FeatureDetails(getResources().getString(R.string.text_images), R.drawable.attachment, STANDARD_FEATURE));
            features.put(STANDARD_FEATURE,
                    new FeatureDetails(getResources().getString(R.string.lbl_forms), R.drawable.forms, FORMS));
            features.put(STANDARD_FEATURE,
                    new FeatureDetails(getResources().getString(R.string.text_stock), R.drawable.ic_stock, STOCKS));
            features.put(STANDARD_FEATURE,
                    new FeatureDetails(getResources().getString(R.string.lbl_submit), R.drawable.ic_save, SUBMIT));
        }
        for (FeatureDetails feature : features.get(STANDARD_FEATURE)) {
            addBoxToDialog(feature);
        }
        return baseView;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The tag text is split on '|'. A tag '5|x' gives the listener type 5 and attribute 'x',
        // and a non-numeric first part throws NumberFormatException.
        String[] _tag = v.getTag().toString().split("\\|");
        if (menuClickListener != null) {
            menuClickListener.viewClicked(this, Integer.parseInt(_tag[0]), _tag[1]);
        }
    }

    public interface MenuClickListener {
        void viewClicked(AppCompatDialogFragment dialogFragment, int type, String attribute);
    }
}
