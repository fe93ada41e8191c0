/*
 * Shows one attached instruction file as an underlined link in brand colours. setData builds the
 * download URL from the API base, the download path, the stored file name and the login query
 * parameters. A tap downloads and opens the file through Shared only when the name has a pdf
 * extension; for any other name a simple dialog says the type is unsupported.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.model.UDCFile;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class UDCFileHolder extends RecyclerView.ViewHolder {

    private final UICustomTextView tvInsFile;
    private final UICustomTextView tvSep;

    /**
     * Holder constructor
     *
     * @param view     itemView
     * @param listener click listener (not used)
     */
    public UDCFileHolder(View view, View.OnClickListener listener) {
        super(view);

        tvInsFile = view.findViewById(R.id.tv_instruct_file);
        tvSep = view.findViewById(R.id.tv_sep);

        tvInsFile.setTextColor(Shared.returnBrandForegroundColor(view.getContext()));
        tvSep.setBackgroundColor(Shared.returnBrandColor(view.getContext()));
    }

    /**
     * Set data to textviews
     *
     * @param model info model
     */
    public void setData(final UDCFile model) {
        // The URL is built once per bind and captured by the click handler below, so the handler
        // always uses the file of the row now shown.
        final String fileUrl = JobConstants.API_BASE_URL + JobConstants.FILE_DOWNLOAD_URL +
                model.realmGet$instruction_file() + JobConstants.USER_LOGIN_QUERY_PARAMS;

        // Wrapping the title in u tags and passing it through Html.fromHtml underlines it, so it
        // reads as a link.
        tvInsFile.setText(Html.fromHtml("<u>" + model.realmGet$instruction_title() + "</u>"));
        tvInsFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fileName = model.realmGet$instruction_file();
                // The dot is escaped because split takes a regex. The last piece is compared
                // without regard to case: "Report.PDF" opens, while "notes.txt" and a bare "pdf"
                // (one piece, length 1) show the dialog.
                String[] fileNames = fileName.split("\\.");
                // only pdf files can be opened
                if (fileNames.length > 1 && fileNames[fileNames.length - 1].toLowerCase().equals("pdf")) {
                    Shared.downloadFromUrl(true, v.getContext(), fileUrl, model.realmGet$instruction_file(), null);
                } else {
                    // The dialog is shown first, and its buttons then get Shared's padding.
                    Shared.setDialogButtonPadding(Shared.getSimpleDialog(v.getContext(),
                            "Unable to display file. Only pdf files are supported", "Unsupported file!").show());
                }
            }
        });
    }
}
