/*
 * Formats typed text against a mask where '#' stands for a typed character and anything else is a
 * literal the watcher adds itself. beforeTextChanged records whether an edit shrinks the text.
 * afterTextChanged then skips deletions and its own re-triggered calls.
 */
package uk.co.pelteza.mobile.documobile.utils;

import android.text.Editable;
import android.text.TextWatcher;

public class MaskWatcher implements TextWatcher {

    private final String mask;
    /**
     * Set during afterTextChanged because append and insert fire this watcher again.
     */
    private boolean isRunning = false;
    private boolean isDeleting = false;

    public MaskWatcher(String mask) {
        this.mask = mask;
    }

    public static MaskWatcher buildCpf() {
        return new MaskWatcher("##/##");
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Sem alterações
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        isDeleting = count > after;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (isRunning || isDeleting) {
            return;
        }
        isRunning = true;
        int editableLength = editable.length();
        if(editableLength < mask.length()) {
            if(mask.charAt(editableLength) != '#') {
                editable.append(mask.charAt(editableLength));
            } else if(editableLength > 0 && mask.charAt(editableLength - 1) != '#') {
                // With "##/##", text "123" becomes "12/3": the missed '/' goes in before the last
                // typed character.
                editable.insert(editableLength - 1, mask, editableLength - 1, editableLength);
            }
        }
        isRunning = false;
    }


}
