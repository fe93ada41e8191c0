package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;

/**
 * Text box of a note being added to an EDRM entity. AddFileDialogFragment reads the text back
 * with getTextFileData and saves it as the note's file.
 */
public class TextFragment extends Fragment {

    @BindView(R.id.text)
    UICustomEditText text;

    private Unbinder unbinder;

    public static TextFragment newInstance() {
        return new TextFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edrm_text, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public String getTextFileData() {
        return text.getText().toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
