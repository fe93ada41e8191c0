package uk.co.pelteza.mobile.documobile.ui.fragments.viewers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import uk.co.pelteza.mobile.documobile.R;

/**
 * Shows a text file as scrollable text.
 */
public class TextViewerFragment extends Fragment {

    private TextView txtContent;
    private File file;

    public static TextViewerFragment newInstance(Bundle args) {
        TextViewerFragment fragment = new TextViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewer_text, container, false);
        txtContent = (TextView) view.findViewById(R.id.txt_content);

        // viewerType picks the source: 0 a download in files/Temp named "filename", 1 and 3
        // "mediaPath" (a capture, a queued upload or an EDRM document), 2 a library copy at
        // "localPath". Any other value leaves the viewer empty.
        switch (getArguments().getInt("viewerType")) {
            case 0:
                file = new File(getActivity().getFilesDir(), "/Temp/" + getArguments().getString("filename"));
                break;
            case 1:
            case 3:
                file = new File(getArguments().getString("mediaPath"));
                break;
            case 2:
                file = new File(getArguments().getString("localPath"));
                break;
        }
        if (file != null && file.exists()) {
            showViewer();
        }
        return view;
    }

    public void showViewer() {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            txtContent.setText("Unable to read this file.");
            return;
        }
        txtContent.setText(text.toString());
    }
}
