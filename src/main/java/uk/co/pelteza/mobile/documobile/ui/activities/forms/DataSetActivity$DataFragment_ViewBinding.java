/*
 * Connects a DataSetActivity.DataFragment to the views of its inflated layout and later releases
 * them. The constructor finds each view by id under the given root and stores it in the matching
 * fragment field. unbind sets those same fields to null so the fragment no longer holds on to the
 * views, and it can run only once per instance.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomHorizontalScrollView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class DataSetActivity$DataFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind so that a second call can be
   * detected.
   */
  private DataSetActivity.DataFragment target;

  /**
   * Each required lookup fails with an exception naming the field when the id is missing under
   * source or the view has a different type. The layout must therefore contain all fourteen ids
   * before this constructor is called.
   */
  public DataSetActivity$DataFragment_ViewBinding(DataSetActivity.DataFragment target, View source) {
    this.target = target;

    target.lbl_filters = Utils.findRequiredViewAsType(source, R.id.lbl_filters, "field 'lbl_filters'", UICustomTextView.class);
    target.lbl_results = Utils.findRequiredViewAsType(source, R.id.lbl_results, "field 'lbl_results'", UICustomTextView.class);
    target.lbl_recent = Utils.findRequiredViewAsType(source, R.id.lbl_recent, "field 'lbl_recent'", UICustomTextView.class);
    target.txt_results = Utils.findRequiredViewAsType(source, R.id.txt_results, "field 'txt_results'", TextView.class);
    // header_line is stored as a plain View, so no type check is made for it.
    target.header_line = Utils.findRequiredView(source, R.id.header_line, "field 'header_line'");
    target.horizontal_scrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollView, "field 'horizontal_scrollView'", UICustomHorizontalScrollView.class);
    target.recent_horiz_scroll = Utils.findRequiredViewAsType(source, R.id.recent_horiz_scroll, "field 'recent_horiz_scroll'", UICustomHorizontalScrollView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", UICustomListView.class);
    target.ln_header = Utils.findRequiredViewAsType(source, R.id.ln_header, "field 'ln_header'", LinearLayout.class);
    target.ln_picker = Utils.findRequiredViewAsType(source, R.id.ln_picker, "field 'ln_picker'", LinearLayout.class);
    target.ln_filters = Utils.findRequiredViewAsType(source, R.id.ln_filters, "field 'ln_filters'", LinearLayout.class);
    target.ln_results = Utils.findRequiredViewAsType(source, R.id.ln_results, "field 'ln_results'", LinearLayout.class);
    target.ln_recent = Utils.findRequiredViewAsType(source, R.id.ln_recent, "field 'ln_recent'", LinearLayout.class);
    target.tableRecent = Utils.findRequiredViewAsType(source, R.id.table_grid_recent, "field 'tableRecent'", TableLayout.class);
  }

  @Override
  public void unbind() {
    DataSetActivity.DataFragment target = this.target;
    // A second call throws, because target is cleared on the first call before the fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lbl_filters = null;
    target.lbl_results = null;
    target.lbl_recent = null;
    target.txt_results = null;
    target.header_line = null;
    target.horizontal_scrollView = null;
    target.recent_horiz_scroll = null;
    target.listview = null;
    target.ln_header = null;
    target.ln_picker = null;
    target.ln_filters = null;
    target.ln_results = null;
    target.ln_recent = null;
    target.tableRecent = null;
  }
}
