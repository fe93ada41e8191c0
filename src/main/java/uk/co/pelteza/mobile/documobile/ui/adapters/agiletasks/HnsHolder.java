/*
 * Binds one instruction row, showing "activity code - description" and an underlined instruction
 * title. Tapping the title downloads the instruction file through Shared when its name ends in
 * .pdf in any letter case, and shows an unsupported-file dialog otherwise. The download URL joins
 * the API base URL, the download path, the file name and the login query parameters.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class HnsHolder extends RecyclerView.ViewHolder {

    private final UICustomTextView tvActivity, tvSep, tvInsFile;

    public HnsHolder(View itemView) {
        super(itemView);
        int brandColor = Shared.returnBrandForegroundColor(itemView.getContext());
        tvActivity = itemView.findViewById(R.id.tv_activity);
        tvInsFile = itemView.findViewById(R.id.tv_instruct_file);
        tvSep = itemView.findViewById(R.id.tv_sep);
        tvActivity.setTextColor(brandColor);
        tvInsFile.setTextColor(brandColor);
        // Underlines whatever text the layout gives the file view, so it shows underlined before
        // setData replaces it with the title.
        String text = tvInsFile.getText().toString();
        String u = "<u>" + text + "</u>";
        Shared.setHtmlText(tvInsFile, u);
        tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));
    }

    public void setData(final JobInstructionsModel instructions) {
        // Built once per bind from the file name, e.g. file "a.pdf" gives base URL + download path
        // + "a.pdf" + login query parameters; the click handler reuses it.
        final String fileUrl = JobConstants.API_BASE_URL + JobConstants.FILE_DOWNLOAD_URL +
                instructions.realmGet$instruction_file() +
                JobConstants.USER_LOGIN_QUERY_PARAMS;

        tvActivity.setText(instructions.realmGet$activity_code() + " - " + instructions.realmGet$description());
        String u = "<u>" + instructions.realmGet$instruction_title() + "</u>";
        // Html.fromHtml turns the u tag into an underline span around the instruction title.
        tvInsFile.setText(Html.fromHtml(u));
        // A new listener is set on each bind and captures this item's model and URL, so a recycled
        // holder opens the file of the row it now shows.
        tvInsFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // only pdf instruction files can be opened
                if (instructions.realmGet$instruction_file().toLowerCase().endsWith(".pdf"))
                    Shared.downloadFromUrl(true, view.getContext(), fileUrl, instructions.realmGet$instruction_file(), null);
                else {
                    // Builds a simple dialog with a message and title, shows it, then pads its
                    // buttons using the shown dialog.
                    Shared.setDialogButtonPadding(Shared.getSimpleDialog(view.getContext(), "Unable to display file. Only pdf files are supported", "Unsupported file!").show());
                }
            }
        });

    }
}
