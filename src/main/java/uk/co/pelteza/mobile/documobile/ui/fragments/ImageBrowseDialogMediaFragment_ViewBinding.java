/*
 * Attaches the four click targets of the photo dialog's layout to ImageBrowseDialogMediaFragment:
 * capture_photo, select_photo, select_cancel and select_submit go to onCapturePhoto,
 * onSelectPhoto, close and submit. Each view is found by id, kept in a field for unbind, and given
 * a debouncing listener that forwards the clicked view. unbind clears the fragment reference, then
 * each listener and view field, and throws IllegalStateException if run twice.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;

public class ImageBrowseDialogMediaFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what the repeated-call check tests.
     */
    private ImageBrowseDialogMediaFragment target;

    private View view2131362037;
    private View view2131362925;
    private View view2131362921;
    private View view2131362927;

    public ImageBrowseDialogMediaFragment_ViewBinding(final ImageBrowseDialogMediaFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.capture_photo, "method 'onCapturePhoto'");
        view2131362037 = view;
        // Debouncing drops a second tap that lands before the listener re-enables itself, so one
        // quick double tap makes one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCapturePhoto(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_photo, "method 'onSelectPhoto'");
        view2131362925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectPhoto(p0);
            }
        });
        // A missing id throws at construction; the string names the handler in that error message.
        view = Utils.findRequiredView(source, R.id.select_cancel, "method 'close'");
        view2131362921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_submit, "method 'submit'");
        view2131362927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the final constructor parameter, so clearing the field does not stop this
                // call; unbind removes the listener instead.
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Detaching each listener drops the view's hold on the fragment, and nulling the field
        // releases the view.
        view2131362037.setOnClickListener(null);
        view2131362037 = null;
        view2131362925.setOnClickListener(null);
        view2131362925 = null;
        view2131362921.setOnClickListener(null);
        view2131362921 = null;
        view2131362927.setOnClickListener(null);
        view2131362927 = null;
    }
}
