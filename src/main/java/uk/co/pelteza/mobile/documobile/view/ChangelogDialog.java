package uk.co.pelteza.mobile.documobile.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import uk.co.pelteza.mobile.documobile.R;

/**
 * The "what's new" dialog of the home menu: the app's version and the release notes kept in the
 * asset changelog.txt (only the version is shown when the asset is missing).
 */
public class ChangelogDialog extends DialogFragment {

    private static final String ARG_DARK_THEME = "darkTheme";
    private static final String CHANGELOG_ASSET = "changelog.txt";

    /**
     * darkTheme picks the dark dialog theme instead of the light one.
     */
    public static ChangelogDialog create(boolean darkTheme) {
        ChangelogDialog dialog = new ChangelogDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_DARK_THEME, darkTheme);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        boolean darkTheme = getArguments() != null && getArguments().getBoolean(ARG_DARK_THEME, false);
        int theme = darkTheme ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;

        String title = getString(R.string.app_name);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            title = title + " " + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme)
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, null);
        String changelog = readChangelog(context);
        if (changelog != null) {
            builder.setMessage(changelog);
        }
        return builder.create();
    }

    private static String readChangelog(Context context) {
        try (InputStream in = context.getAssets().open(CHANGELOG_ASSET);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            StringBuilder text = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
            return text.toString().trim();
        } catch (IOException e) {
            return null;
        }
    }
}
