/*
 * Binds one non-appointment Job row: its name, an optional scheduled-time line, its notes and a
 * separator. Once the text is set, colours come from the isJobEnable flag fixed at construction:
 * branding colour and light gray when enabled, dark gray when not. A job flagged old then has its
 * name turned red on top of those colours. ButterKnife fills the view fields in the constructor,
 * and that must happen before any binding.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UIConfig;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class NonJobViewHolder extends ChildViewHolder {

    @BindView(R.id.txt_task_name)
    UICustomTextView txtTaskName;
    @BindView(R.id.txt_created)
    UICustomTextView txtCreated;
    @BindView(R.id.txt_notes)
    UICustomTextView txtNotes;
    @BindView(R.id.tv_sep)
    TextView tvSep;
    /**
     * Fixed for the holder's lifetime. NewTaskAdapter passes its own flag to every holder it
     * creates, so all of its rows share the same enabled or disabled look.
     */
    boolean isJobEnable;
    private final Resources res;
    private final Context mContext;
    private final UIConfig uiConfig;

    public NonJobViewHolder(Context context, boolean isJobEnable, View itemView, TaskAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        // Fills the @BindView fields, which stay null until this call.
        ButterKnife.bind(this, itemView);
        mContext = context;
        res = context.getResources();
        this.isJobEnable = isJobEnable;
        uiConfig = CastletonApplication.getInstance().getBranding().getUiConfig();
    }

    private void setOldJobUI(NonJobViewHolder jobHolder) {
        jobHolder.txtTaskName.setTextColor(Color.RED);
    }

    /**
     * Enabled rows get the branding colour from UIConfig for the name and light gray for the
     * detail lines. Disabled rows get dark gray for all text and for the separator.
     */
    private void isDisabled(NonJobViewHolder jobHolder) {
        ColorMatrix matrix = new ColorMatrix();

        boolean isJobEnable = this.isJobEnable;
        // Color.parseColor throws IllegalArgumentException when the branding string is not a
        // recognised colour.
        int brandColor = Color.parseColor(uiConfig.getBrandingColour());

        int text_color_gray = ContextCompat.getColor(mContext, R.color.lightGray);

        matrix.reset();
        ColorMatrixColorFilter filteredSepColor = new ColorMatrixColorFilter(matrix);
        matrix.setSaturation(0);
        filteredSepColor = new ColorMatrixColorFilter(matrix);

        jobHolder.txtTaskName.setTextColor((isJobEnable) ? brandColor : Color.DKGRAY);
        jobHolder.txtCreated.setTextColor((isJobEnable) ? text_color_gray : Color.DKGRAY);
        jobHolder.txtNotes.setTextColor((isJobEnable) ? text_color_gray : Color.DKGRAY);
        tvSep.setBackgroundColor((isJobEnable) ? Shared.returnBrandColor(itemView.getContext()) : Color.DKGRAY);
    }

    public void onBindViewHolder(NonJobViewHolder holder, Job job) {
        String job_name = job.getName();
        String scheduleDate = job.getStart_time();
        holder.txtTaskName.setText(job_name);
        tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));
        // An empty start time hides the schedule line with INVISIBLE, which keeps its space in the
        // layout. Otherwise the line joins the job date, start and end; for example, start "09:00"
        // and end "10:00" give "Scheduled: <job date> 09:00 - 10:00".
        if (!scheduleDate.isEmpty()) {
            holder.txtCreated.setVisibility(View.VISIBLE);
            String timeFrom = job.getJobDate() + " " + job.getStart_time() + " - " + job.getEnd_time();
            holder.txtCreated.setText("Scheduled: " + timeFrom);
        } else {
            holder.txtCreated.setVisibility(View.INVISIBLE);
        }

        txtNotes.setText(job.getNotes());

        // Its enable-state colours replace the separator colour set at the top of this method; it
        // runs before the old-job colour, which would otherwise be replaced too.
        isDisabled(holder);
        if (job.isOld()) {
            setOldJobUI(holder);
        }
    }

}
