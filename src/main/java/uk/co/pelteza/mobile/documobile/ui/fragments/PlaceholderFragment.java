package uk.co.pelteza.mobile.documobile.ui.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Placeholder page that only shows a line of text. The social media pager returns it for a
 * configuration it has no page for, since a pager must always be given a fragment. It is not the
 * form page fragment FormActivity.FormPageFragment, which needs a FormActivity host.
 */
public class PlaceholderFragment extends Fragment {

    private static final String ARG_CONTENT = "content";

    public static PlaceholderFragment newInstance(String content) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setText(getArguments() != null ? getArguments().getString(ARG_CONTENT, "") : "");
        return textView;
    }
}
