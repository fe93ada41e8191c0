/*
 * Shows a list of error summary models in a titleless dialog styled with ThemePeltezaDialog.
 * newInstance hands over the list, onCreate sets the style, and onCreateView inflates the layout,
 * paints the brand background and fills its RecyclerView through a GenericRecyclerAdapter whose
 * click listener closes the dialog.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.GenericInterface;
import uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks.GenericRecyclerAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class ErrorSummaryDialog extends DialogFragment {

    /**
     * Starts empty and is replaced by newInstance. The list is kept only in this field, not in the
     * fragment's arguments Bundle.
     */
    ArrayList<GenericInterface> errorSummaryModels = new ArrayList<>();

    public static ErrorSummaryDialog newInstance(ArrayList<GenericInterface> errorSummaryModels) {
        ErrorSummaryDialog dialog = new ErrorSummaryDialog();
        // Stores the caller's list reference as is.
        dialog.errorSummaryModels = errorSummaryModels;
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it is called here and not
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View dialogView = inflater.inflate(R.layout.layout_error_summary, container);


        // The background comes from the brand settings at runtime, not from the layout.
        dialogView.setBackgroundColor(Shared.returnBrandBackgroundColor(getActivity()));


        RecyclerView mRecyclerView = dialogView.findViewById(R.id.rv_list);

        // View type 9: error summary rows
        GenericRecyclerAdapter adapter = new GenericRecyclerAdapter(GenericRecyclerAdapter.TYPE_ERROR_SUMMARY,
                errorSummaryModels,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Any click passed on by the adapter closes the whole dialog.
                        ErrorSummaryDialog.this.dismiss();
                    }
                });

        // A vertical linear layout lists the errors one per row in list order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);

        return dialogView;
    }
}
