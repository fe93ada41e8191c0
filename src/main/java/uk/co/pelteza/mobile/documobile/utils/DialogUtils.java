package uk.co.pelteza.mobile.documobile.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import uk.co.pelteza.mobile.documobile.R;

/**
 * Branded dialogs for a screen. Each dialog carries an id, and the button presses come back to
 * the listener with that id, so one screen can tell its dialogs apart in onPositive/onNegative.
 */
public class DialogUtils {

    /**
     * Receives the button presses of the dialogs shown through DialogUtils.
     */
    public interface DialogListener {

        void onPositive(MaterialDialog dialog, int id);

        void onNegative(MaterialDialog dialog, int id);
    }

    private final Context context;
    private final DialogListener listener;

    public DialogUtils(Context context, DialogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A message dialog with one button. The dialog closes on the press.
     */
    public MaterialDialog showDialog(int id, String title, String content, String positiveText) {
        return showDialog(id, title, content, positiveText, null);
    }

    /**
     * A message dialog with a positive and, when negativeText is not null, a negative button.
     * Either press closes the dialog.
     */
    public MaterialDialog showDialog(final int id, String title, String content, String positiveText, String negativeText) {
        MaterialDialog.Builder builder = getBuilder(id, title, positiveText, negativeText);
        builder.content(content);
        MaterialDialog dialog = builder.show();
        Shared.setDialogButtonPadding(dialog);
        return dialog;
    }

    /**
     * A dialog showing the layout customViewId. With autoDismiss false the dialog stays open after
     * a press, so the listener decides when to dismiss it (for example after checking the fields).
     */
    public MaterialDialog showCustomViewDialog(final int id, int customViewId, boolean wrapInScrollView, boolean autoDismiss,
                                               boolean cancelable, String title, String positiveText, String negativeText) {
        MaterialDialog.Builder builder = getBuilder(id, title, positiveText, negativeText);
        builder.customView(customViewId, wrapInScrollView)
                .autoDismiss(autoDismiss)
                .cancelable(cancelable);
        MaterialDialog dialog = builder.show();
        Shared.setDialogButtonPadding(dialog);
        return dialog;
    }

    private MaterialDialog.Builder getBuilder(final int id, String title, String positiveText, String negativeText) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .icon(Shared.setTintToForegroundColour(context, ContextCompat.getDrawable(context, R.drawable.ic_info_outline_black_24dp)))
                .title(title)
                .positiveText(positiveText)
                .positiveColor(Shared.returnBrandColor(context))
                .backgroundColor(Shared.returnBrandBackgroundColor(context))
                .titleColor(Shared.returnBrandColor(context))
                .contentColor(Shared.returnBrandForegroundColor(context))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (listener != null) {
                            listener.onPositive(dialog, id);
                        }
                    }
                });
        if (negativeText != null) {
            builder.negativeText(negativeText)
                    .negativeColor(Shared.returnBrandColor(context))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (listener != null) {
                                listener.onNegative(dialog, id);
                            }
                        }
                    });
        }
        return builder;
    }
}
