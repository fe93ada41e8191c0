/*
 * Attachment callbacks keyed by id: a loaded file path, or a loading indicator toggled.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

public interface AttachmentMvpView extends MvpView {
    void showAttachmentSuccess(String attachmentId, String attachmentPath);

    void showHideAttachmentLoading(String attachmentId, boolean show);
}
