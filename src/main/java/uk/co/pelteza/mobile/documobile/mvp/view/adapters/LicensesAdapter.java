/*
 * Lists libraries in a RecyclerView, one card per library with its title, an optional project link
 * and a tappable line for each named license. The constructor copies the given entries into the
 * adapter's own list, which getItemCount and onBindViewHolder read by position. onCreateViewHolder
 * inflates the card and keeps the parent's context. onBindViewHolder then uses that context to
 * build the license lines at run time, so binding relies on a holder having been created first.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.presenter.LicenseUtils.LibraryInfo;
import uk.co.pelteza.mobile.documobile.mvp.presenter.LicenseUtils.License;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class LicensesAdapter extends RecyclerView.Adapter<LicensesAdapter.ViewHolder> {

    /**
     * This is the adapter's own copy, so adding to or removing from the caller's list later does
     * not change what is shown.
     */
    private final List<LibraryInfo> licenseList = new ArrayList<>();
    /**
     * Set in onCreateViewHolder and null until the first holder is created.
     */
    private Context context;

    public LicensesAdapter(List<LibraryInfo> licenseList) {
        this.licenseList.addAll(licenseList);
    }

    /**
     * Caches the card's views so that binding does not search the view tree each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtLibraryName;
        TextView txtLibraryLicense;
        TextView txtLibraryUrl;
        LinearLayout licensesContainer;

        ViewHolder(View itemView) {
            super(itemView);
            txtLibraryName = itemView.findViewById(R.id.txtLibraryName);
            txtLibraryLicense = itemView.findViewById(R.id.txtLibraryLicense);
            txtLibraryUrl = itemView.findViewById(R.id.txtLibraryUrl);
            licensesContainer = itemView.findViewById(R.id.licensesContainer);
        }
    }

    @Override
    public LicensesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_license, parent, false);

        return new LicensesAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LicensesAdapter.ViewHolder viewHolder, int position) {
        LibraryInfo library = licenseList.get(position);

        viewHolder.txtLibraryName.setText(library.getTitle());

        // A null or empty URL hides the link line; otherwise LinkMovementMethod lets a link in the
        // text respond to taps.
        if (Strings.isNullOrEmpty(library.getProjectUrl())) {
            viewHolder.txtLibraryUrl.setVisibility(View.GONE);
        } else {
            viewHolder.txtLibraryUrl.setVisibility(View.VISIBLE);
            viewHolder.txtLibraryUrl.setText(library.getProjectUrl());
            viewHolder.txtLibraryUrl.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Cleared first because a recycled card still holds the license lines of the library it
        // showed before.
        viewHolder.licensesContainer.removeAllViews();
        // A null or empty license list hides both the license heading and the container.
        if (library.getLicenses() != null && !library.getLicenses().isEmpty()) {

            for (final License l : library.getLicenses()) {
                // Licenses without a name get no line; if every license lacks a name, the heading
                // and an empty container still show.
                if (Strings.isNullOrEmpty(l.getName()))
                    continue;

                UICustomTextView uiCustomTextView = new UICustomTextView(context, true);
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                uiCustomTextView.setLayoutParams(layoutParams);
                // The license name is passed as the format argument of R.string.license_format.
                uiCustomTextView.setText(context.getString(R.string.license_format, l.getName()));
                uiCustomTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_open_link, 0);
                uiCustomTextView.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dimen_2dp));

                // Because l is final, the lambda captures this license. A tap with no URL does
                // nothing; otherwise an ACTION_VIEW intent is started from the tapped view's
                // context.
                uiCustomTextView.setOnClickListener(v -> {
                    final String url = l.getUrl();
                    if (!Strings.isNullOrEmpty(url)) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        v.getContext().startActivity(i);
                    }
                });

                viewHolder.licensesContainer.addView(uiCustomTextView);
            }

            viewHolder.licensesContainer.setVisibility(View.VISIBLE);
            viewHolder.txtLibraryLicense.setVisibility(View.VISIBLE);
        } else {
            viewHolder.licensesContainer.setVisibility(View.GONE);
            viewHolder.txtLibraryLicense.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return licenseList.size();
    }
}
