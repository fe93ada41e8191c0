/*
 * Connects DocumentDetailsDialogFragment to its inflated layout. The constructor looks up every
 * view the fragment uses, stores it in the fragment's fields, and wires all four tab buttons to
 * onViewClicked. unbind undoes this by clearing those fields and detaching the button listeners.
 * It can run only once, since the cleared target field marks the binding as released.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.document_details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class DocumentDetailsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value later means the bindings are already released.
   */
  private DocumentDetailsDialogFragment target;

  /**
   * view7f0a00de, view7f0a00c4, view7f0a00c0 and view7f0a00cc keep the tags, metadata, history and
   * properties buttons, so unbind can remove their click listeners.
   */
  private View view7f0a00de;

  private View view7f0a00c4;

  private View view7f0a00c0;

  private View view7f0a00cc;

  @UiThread
  public DocumentDetailsDialogFragment_ViewBinding(final DocumentDetailsDialogFragment target,
      View source) {
    this.target = target;

    // Throws if the view is missing or of the wrong type; the quoted text names the field in the
    // error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UICustomTextView.class);
    View view;
    // Buttons are looked up first and cast afterwards, because the same view is both stored in a
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_tags, "field 'btnTags' and method 'onViewClicked'");
    target.btnTags = Utils.castView(view, R.id.btn_tags, "field 'btnTags'", UICustomButton.class);
    view7f0a00de = view;
    // The debouncing listener ignores rapid repeat taps and passes an accepted tap to
    // onViewClicked with the clicked view, so the switch there can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_metatada, "field 'btnMetatada' and method 'onViewClicked'");
    target.btnMetatada = Utils.castView(view, R.id.btn_metatada, "field 'btnMetatada'", UICustomButton.class);
    view7f0a00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history, "field 'btnHistory' and method 'onViewClicked'");
    target.btnHistory = Utils.castView(view, R.id.btn_history, "field 'btnHistory'", UICustomButton.class);
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_properties, "field 'btnProperties' and method 'onViewClicked'");
    target.btnProperties = Utils.castView(view, R.id.btn_properties, "field 'btnProperties'", UICustomButton.class);
    view7f0a00cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and panel containers have no listeners here, so only their fields are set; the
    // history row taps are wired by the fragment itself.
    target.tagsList = Utils.findRequiredViewAsType(source, R.id.tags_list, "field 'tagsList'", UICustomListView.class);
    target.metadataList = Utils.findRequiredViewAsType(source, R.id.metadata_list, "field 'metadataList'", UICustomListView.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", UICustomListView.class);
    // propertiesList is bound as a plain ViewGroup, which is the only type the fragment needs for
    // changing its visibility.
    target.propertiesList = Utils.findRequiredViewAsType(source, R.id.properties_list, "field 'propertiesList'", ViewGroup.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", RelativeLayout.class);
    target.lblCreatedDate = Utils.findRequiredViewAsType(source, R.id.lbl_created_date, "field 'lblCreatedDate'", UICustomTextView.class);
    target.txtCreatedDate = Utils.findRequiredViewAsType(source, R.id.txt_created_date, "field 'txtCreatedDate'", UICustomTextView.class);
    target.lblCreatedBy = Utils.findRequiredViewAsType(source, R.id.lbl_created_by, "field 'lblCreatedBy'", UICustomTextView.class);
    target.txtCreatedBy = Utils.findRequiredViewAsType(source, R.id.txt_created_by, "field 'txtCreatedBy'", UICustomTextView.class);
    target.lblFilename = Utils.findRequiredViewAsType(source, R.id.lbl_filename, "field 'lblFilename'", UICustomTextView.class);
    target.txtFilename = Utils.findRequiredViewAsType(source, R.id.txt_filename, "field 'txtFilename'", UICustomTextView.class);
    target.lblFileSize = Utils.findRequiredViewAsType(source, R.id.lbl_file_size, "field 'lblFileSize'", UICustomTextView.class);
    target.txtFileSize = Utils.findRequiredViewAsType(source, R.id.txt_file_size, "field 'txtFileSize'", UICustomTextView.class);
    target.lblContentType = Utils.findRequiredViewAsType(source, R.id.lbl_content_type, "field 'lblContentType'", UICustomTextView.class);
    target.txtContentType = Utils.findRequiredViewAsType(source, R.id.txt_content_type, "field 'txtContentType'", UICustomTextView.class);
    target.lblRetentionPolicy = Utils.findRequiredViewAsType(source, R.id.lbl_retention_policy, "field 'lblRetentionPolicy'", UICustomTextView.class);
    target.txtRetentionPolicy = Utils.findRequiredViewAsType(source, R.id.txt_retention_policy, "field 'txtRetentionPolicy'", UICustomTextView.class);
    target.lblRetentionExpiryDate = Utils.findRequiredViewAsType(source, R.id.lbl_retention_expiry_date, "field 'lblRetentionExpiryDate'", UICustomTextView.class);
    target.txtRetentionExpiryDate = Utils.findRequiredViewAsType(source, R.id.txt_retention_expiry_date, "field 'txtRetentionExpiryDate'", UICustomTextView.class);
    target.lblOriginalCreatedDate = Utils.findRequiredViewAsType(source, R.id.lbl_original_created_date, "field 'lblOriginalCreatedDate'", UICustomTextView.class);
    target.txtOriginalCreatedDate = Utils.findRequiredViewAsType(source, R.id.txt_original_created_date, "field 'txtOriginalCreatedDate'", UICustomTextView.class);
    target.lblOriginalDocumentId = Utils.findRequiredViewAsType(source, R.id.lbl_original_document_id, "field 'lblOriginalDocumentId'", UICustomTextView.class);
    target.txtOriginalDocumentId = Utils.findRequiredViewAsType(source, R.id.txt_original_document_id, "field 'txtOriginalDocumentId'", UICustomTextView.class);
    target.lblLatitude = Utils.findRequiredViewAsType(source, R.id.lbl_latitude, "field 'lblLatitude'", UICustomTextView.class);
    target.txtLatitude = Utils.findRequiredViewAsType(source, R.id.txt_latitude, "field 'txtLatitude'", UICustomTextView.class);
    target.lblLongitude = Utils.findRequiredViewAsType(source, R.id.lbl_longitude, "field 'lblLongitude'", UICustomTextView.class);
    target.txtLongitude = Utils.findRequiredViewAsType(source, R.id.txt_longitude, "field 'txtLongitude'", UICustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentDetailsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail on the check above.
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.title = null;
    target.btnTags = null;
    target.btnMetatada = null;
    target.btnHistory = null;
    target.btnProperties = null;
    target.tagsList = null;
    target.metadataList = null;
    target.historyList = null;
    target.propertiesList = null;
    target.historyView = null;
    target.lblCreatedDate = null;
    target.txtCreatedDate = null;
    target.lblCreatedBy = null;
    target.txtCreatedBy = null;
    target.lblFilename = null;
    target.txtFilename = null;
    target.lblFileSize = null;
    target.txtFileSize = null;
    target.lblContentType = null;
    target.txtContentType = null;
    target.lblRetentionPolicy = null;
    target.txtRetentionPolicy = null;
    target.lblRetentionExpiryDate = null;
    target.txtRetentionExpiryDate = null;
    target.lblOriginalCreatedDate = null;
    target.txtOriginalCreatedDate = null;
    target.lblOriginalDocumentId = null;
    target.txtOriginalDocumentId = null;
    target.lblLatitude = null;
    target.txtLatitude = null;
    target.lblLongitude = null;
    target.txtLongitude = null;

    // Removing each listener cuts the buttons' link back to the fragment through
    // target.onViewClicked, and then the stored button is dropped.
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
    view7f0a00c4.setOnClickListener(null);
    view7f0a00c4 = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
    view7f0a00cc.setOnClickListener(null);
    view7f0a00cc = null;
  }
}
