package uk.co.pelteza.mobile.documobile.mvp.view.fragments.upload;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class DocumentsUploadFragment_ViewBinding implements Unbinder {
  private DocumentsUploadFragment target;

  @UiThread
  public DocumentsUploadFragment_ViewBinding(DocumentsUploadFragment target, View source) {
    this.target = target;

    // Throws if the layout has no android.R.id.list or it is not a UICustomListView.
    target.listView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listView'", UICustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentsUploadFragment target = this.target;
    // Unbinding is one-shot. A second call fails because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
