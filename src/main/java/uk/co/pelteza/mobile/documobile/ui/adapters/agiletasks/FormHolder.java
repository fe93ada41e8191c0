/*
 * Shows one form in a list row and, when tapped, opens it for filling in FormActivity. setData
 * writes the name, the optional description, the creation date and a version label, and shows or
 * hides a saved marker. The tap handler checks the current job in Shared.job for an arrival time
 * and, where work-started is enabled, for a work-started date. Only then does it start the
 * activity for a result.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.ui.activities.JobDetailActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class FormHolder extends RecyclerView.ViewHolder {
    private static final Logger logger = LoggerFactory.getLogger(FormHolder.class);
    UICustomTextView txt_form;
    TextView txt_form_description;
    TextView txt_created;
    TextView txt_version;
    ImageView img_saved;

    public FormHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        this.txt_form = (UICustomTextView) itemView.findViewById(R.id.txt_form_name);
        this.txt_form_description = (TextView) itemView.findViewById(R.id.txt_form_description);
        this.txt_created = (TextView) itemView.findViewById(R.id.txt_created);
        this.txt_version = (TextView) itemView.findViewById(R.id.txt_version);
        this.img_saved = (ImageView) itemView.findViewById(R.id.img_saved);

    }

    public void setData(final Form form) {
        txt_form.setText(form.FormName);
        // FormDescription must be non-null, since isEmpty is called on it. An empty one hides the
        // description view.
        if (form.FormDescription.isEmpty()) {
            txt_form_description.setVisibility(View.GONE);
        } else {
            txt_form_description.setVisibility(View.VISIBLE);
            txt_form_description.setText(form.FormDescription);
        }

        txt_created.setText(form.FormCreatedDate);
        // The version is prefixed with "V", so a FormVersion of 3 shows as "V3".
        txt_version.setText(String.format("V%1$s", form.FormVersion));

        if (form.Saved) {
            img_saved.setVisibility(View.VISIBLE);
        } else {
            img_saved.setVisibility(View.GONE);
        }

        itemView.findViewById(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing for a form without an id or one already saved. The arrival check
                // runs first, so a job with neither an arrival nor a work-started date reports
                // only the missing arrival. The work-started check applies only when
                // getWorkstarted_enabled() is exactly "1".
                if (form.FormId != null && !form.Saved) {
                    if(TextUtils.isEmpty(Shared.job.getArrived_time())){
                        Shared.MsgDialog(view.getContext(), view.getContext().getString(R.string.text_msg_req_form_no_arrival), "Set Arrival!");
                    } else if(TextUtils.isEmpty(Shared.job.getWorkstarted_date()) && !TextUtils.isEmpty(Shared.job.getWorkstarted_enabled()) && Shared.job.getWorkstarted_enabled().equals("1")){
                        Shared.MsgDialog(view.getContext(), view.getContext().getString(R.string.text_msg_req_form_no_work_started), "Set Work Started!");
                    } else
                    {
                        logger.info("Open form details from JobDetailsActivity");
                        // The row's context is cast to Activity when the intent is started, so the
                        // row must be inflated with an Activity context. The result returns under
                        // JobDetailActivity.REQUEST_FORM.
                        Intent formIntent = new Intent(itemView.getContext(), FormActivity.class);
                        formIntent.putExtra("onTouchedForm", form);
                        formIntent.putExtra("formVersionID", form.FormVersionId);
                        // 9: fill a form
                        formIntent.putExtra("functionType", 9);
                        ((Activity) itemView.getContext()).startActivityForResult(formIntent, JobDetailActivity.REQUEST_FORM);
                    }
                }
            }

        });
    }
}
