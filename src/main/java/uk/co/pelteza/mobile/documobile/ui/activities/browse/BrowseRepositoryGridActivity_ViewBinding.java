package uk.co.pelteza.mobile.documobile.ui.activities.browse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomGridView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Connects BrowseRepositoryGridActivity's view fields to the views in its layout and attaches
 * click handlers to its eight buttons. The constructor looks up each required view by ID and casts
 * it to the field's type. Each button gets a DebouncingOnClickListener that calls the matching
 * onClick method on the activity. The button views are also kept in this object's own fields, so
 * unbind can clear the activity's fields first and still detach every listener afterwards. unbind
 * may run only once; a second call throws IllegalStateException.
 */
public class BrowseRepositoryGridActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrowseRepositoryGridActivity target;

  /**
   * These hold the same views as the activity's button fields. They remain available to unbind
   * after those fields have been set to null.
   */
  private View btnAllView;
  private View btnFoldersView;
  private View btnDocumentsView;
  private View btnPreviousView;
  private View btnNextView;
  private View btnSelectView;
  private View btnSelectAllView;
  private View btnDownloadView;

  public BrowseRepositoryGridActivity_ViewBinding(BrowseRepositoryGridActivity target) {
    // Passing the window's decor view means every lookup searches the whole window, so
    // setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public BrowseRepositoryGridActivity_ViewBinding(final BrowseRepositoryGridActivity target, View source) {
    super(target, source);

    this.target = target;

    // This one local is reused for each button: found, cast into the activity field, saved, and
    // given a listener before moving to the next.
    View view;
    target.ln_search = Utils.findRequiredViewAsType(source, R.id.ln_search, "field 'ln_search'", LinearLayout.class);
    target.ln_search_filters = Utils.findRequiredViewAsType(source, R.id.ln_search_filters, "field 'ln_search_filters'", LinearLayout.class);
    target.ln_selection = Utils.findRequiredViewAsType(source, R.id.ln_selection, "field 'ln_selection'", LinearLayout.class);
    target.txt_search_result = Utils.findRequiredViewAsType(source, R.id.txt_search_result, "field 'txt_search_result'", UICustomTextView.class);
    // The description string names both the field and the handler method, so a missing view
    // reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btn_all' and method 'onClickAll'");
    target.btn_all = Utils.castView(view, R.id.btn_all, "field 'btn_all'", UICustomButton.class);
    btnAllView = view;
    // The listener ignores further clicks until it re-enables itself, so a rapid double tap calls
    // onClickAll once. It captures target, so this view keeps the activity reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_folders, "field 'btn_folders' and method 'onClickFolders'");
    target.btn_folders = Utils.castView(view, R.id.btn_folders, "field 'btn_folders'", UICustomButton.class);
    btnFoldersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFolders(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_documents, "field 'btn_documents' and method 'onClickDocuments'");
    target.btn_documents = Utils.castView(view, R.id.btn_documents, "field 'btn_documents'", UICustomButton.class);
    btnDocumentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDocuments(p0);
      }
    });
    target.txt_pagination = Utils.findRequiredViewAsType(source, R.id.txt_pagination, "field 'txt_pagination'", UICustomTextView.class);
    target.ln_pagination = Utils.findRequiredViewAsType(source, R.id.ln_pagination, "field 'ln_pagination'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btn_previous' and method 'onClickPrevious'");
    target.btn_previous = Utils.castView(view, R.id.btn_previous, "field 'btn_previous'", UICustomButton.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrevious(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClickNext'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", UICustomButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
    target.txt_footer = Utils.findRequiredViewAsType(source, R.id.txt_footer, "field 'txt_footer'", TextView.class);
    // The field name sv does not follow the view ID, which is R.id.search_view. A layout change
    // must keep that ID.
    target.sv = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'sv'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btn_select' and method 'onClickSelect'");
    target.btn_select = Utils.castView(view, R.id.btn_select, "field 'btn_select'", UICustomButton.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'btn_select_all' and method 'onClickSelectAll'");
    target.btn_select_all = Utils.castView(view, R.id.btn_select_all, "field 'btn_select_all'", UICustomButton.class);
    btnSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btn_download' and method 'onClickDownload'");
    target.btn_download = Utils.castView(view, R.id.btn_download, "field 'btn_download'", UICustomButton.class);
    btnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDownload(p0);
      }
    });
    target.txt_selection_footer = Utils.findRequiredViewAsType(source, R.id.txt_selection_footer, "field 'txt_selection_footer'", UICustomTextView.class);
    // gridview is bound last and has no click binding here. Any item clicks on it are handled
    // outside this class.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", UICustomGridView.class);
  }

  @Override
  public void unbind() {
    BrowseRepositoryGridActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of nulling fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_search = null;
    target.ln_search_filters = null;
    target.ln_selection = null;
    target.txt_search_result = null;
    target.btn_all = null;
    target.btn_folders = null;
    target.btn_documents = null;
    target.txt_pagination = null;
    target.ln_pagination = null;
    target.btn_previous = null;
    target.btn_next = null;
    target.txt_footer = null;
    target.sv = null;
    target.btn_select = null;
    target.btn_select_all = null;
    target.btn_download = null;
    target.txt_selection_footer = null;
    target.gridview = null;

    // Removing each listener drops the last reference from these views to the activity. Nulling
    // the saved views then releases them from this object.
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnFoldersView.setOnClickListener(null);
    btnFoldersView = null;
    btnDocumentsView.setOnClickListener(null);
    btnDocumentsView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnSelectAllView.setOnClickListener(null);
    btnSelectAllView = null;
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;

    // The base class clears its own bindings last, after every field of this subclass is released.
    super.unbind();
  }
}
