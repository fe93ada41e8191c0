/*
 * Connects the seven click targets of the media dialog's layout to the matching
 * BrowseDialogMediaFragment methods and can later detach them. The constructor finds each view by
 * id in the given root, keeps it in its own field, and sets a listener that forwards the click,
 * with the clicked view, to the fragment. unbind clears the fragment reference first, then removes
 * each listener and drops each view, so after it runs no click reaches the fragment; a second call
 * throws IllegalStateException.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;

public class BrowseDialogMediaFragment_ViewBinding implements Unbinder {
    /**
     * Same fragment the listeners call; unbind sets it to null, and that null is what the
     * repeated-call check tests.
     */
    private BrowseDialogMediaFragment target;

    /**
     * Each field holds one bound view so that unbind can reach it again to remove its listener.
     */
    private View view2131362037;
    private View view2131362832;
    private View view2131362833;
    private View view2131362925;
    private View view2131362920;
    private View view2131362928;
    private View view2131362923;

    public BrowseDialogMediaFragment_ViewBinding(final BrowseDialogMediaFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, naming the method in the
        // message, so a missing id fails at bind time rather than on a click.
        view = Utils.findRequiredView(source, R.id.capture_photo, "method 'onCapturePhoto'");
        view2131362037 = view;
        // The debouncing listener drops a second click that arrives before it re-enables itself on
        // the main thread, so a quick double tap cannot launch two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the final constructor parameter, not the field, so clearing the
                // field in unbind does not stop this call; only removing the listener does.
                target.onCapturePhoto(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_audio, "method 'onRecordAudio'");
        view2131362832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecordAudio(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_video, "method 'onRecordVideo'");
        view2131362833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecordVideo(p0);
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
        view = Utils.findRequiredView(source, R.id.select_audio, "method 'onSelectAudio'");
        view2131362920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectAudio(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_video, "method 'onSelectVideo'");
        view2131362928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectVideo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_imported, "method 'onSelectImported'");
        view2131362923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectImported(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind fail at the check above.
        target = null;
        // Removing each listener breaks the link from the view back to the fragment, and nulling
        // the field lets the view be released.
        view2131362037.setOnClickListener(null);
        view2131362037 = null;
        view2131362832.setOnClickListener(null);
        view2131362832 = null;
        view2131362833.setOnClickListener(null);
        view2131362833 = null;
        view2131362925.setOnClickListener(null);
        view2131362925 = null;
        view2131362920.setOnClickListener(null);
        view2131362920 = null;
        view2131362928.setOnClickListener(null);
        view2131362928 = null;
        view2131362923.setOnClickListener(null);
        view2131362923 = null;
    }
}
