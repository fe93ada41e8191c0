/*
 * Binds one UDC record (type, description and notes) and, when it has files, a nested RecyclerView
 * that lists them through GenericRecyclerAdapter in its UDC-file mode. Colours are set once in the
 * constructor. setData copies the record's files into a list of GenericInterface for the generic
 * adapter, and hides both the file list and its title when there are no files.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.GenericInterface;
import uk.co.pelteza.mobile.documobile.mvp.model.UDCFile;
import uk.co.pelteza.mobile.documobile.mvp.model.UDCModel;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class WarningHolder extends RecyclerView.ViewHolder {

    private final UICustomTextView tvType;
    private final UICustomTextView tvDesc;
    private final UICustomTextView tvNotes;
    private final UICustomTextView tvSep;
    private final RecyclerView rv_file_list;
    private final UICustomTextView tv_fileTitle;

    /**
     * Holder constructor
     *
     * @param view itemView
     */
    public WarningHolder(View view) {
        super(view);

        int foregroundColor = Shared.returnBrandForegroundColor(view.getContext());
        tvType = view.findViewById(R.id.tv_type);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvNotes = view.findViewById(R.id.tv_notes);
        tvSep = view.findViewById(R.id.tv_sep);
        rv_file_list = view.findViewById(R.id.rv_file_list);
        tv_fileTitle = view.findViewById(R.id.tv_file);

        tvType.setTextColor(foregroundColor);
        tvDesc.setTextColor(foregroundColor);
        tvNotes.setTextColor(foregroundColor);

        tvSep.setBackgroundColor(Shared.returnBrandColor(view.getContext()));
    }

    /**
     * Set data to textviews
     *
     * @param model info model
     */
    public void setData(UDCModel model) {
        tvType.setText(model.realmGet$udc_type());
        tvDesc.setText(model.realmGet$udc_description());
        tvNotes.setText(model.realmGet$udc_notes());

        // Both views are set in both branches because a recycled holder may still show the file
        // list from an earlier record.
        if (model.realmGet$files().size() > 0) {
            rv_file_list.setVisibility(View.VISIBLE);
            tv_fileTitle.setVisibility(View.VISIBLE);
            // The element type is declared as GenericInterface because Java generics are
            // invariant: a list typed as UDCFile could not be passed where an ArrayList of
            // GenericInterface is expected, so each file is added one by one.
            ArrayList<GenericInterface> fileList = new ArrayList<>();
            for (UDCFile file : model.realmGet$files()) {
                fileList.add(file);
            }
            bindFileList(fileList);
        } else {
            rv_file_list.setVisibility(View.GONE);
            tv_fileTitle.setVisibility(View.GONE);
        }

    }

    /**
     * A new LinearLayoutManager, animator and adapter are made on every bind, so the nested
     * vertical list is rebuilt from fileList rather than updated in place.
     */
    private void bindFileList(ArrayList<GenericInterface> fileList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        rv_file_list.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        rv_file_list.setItemAnimator(itemAnimator);

        GenericRecyclerAdapter adapter = new GenericRecyclerAdapter(GenericRecyclerAdapter.TYPE_UDC_FILES, fileList, null);
        rv_file_list.setAdapter(adapter);

    }
}
