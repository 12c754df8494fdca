/*
 * Watches an EditText and runs TextSpanProcessor over text inserted into spannable content. When
 * the processor reports load state 1, the changed range is processed at once. In states 0 or 3, a
 * callback is registered that reprocesses the whole text later, and other states are ignored. The
 * callback holds the EditText only weakly, and refreshSpans restores the user's selection after
 * reprocessing.
 */
package o;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class SpanTextWatcher implements TextWatcher {
    TextSpanProcessor.InitCallback callback;
    final EditText editText;
    /**
     * Starts true; while false, onTextChanged skips all processing.
     */
    boolean enabled;
    private final boolean forceEnabled;
    /**
     * Passed to processSpans as a fixed range; nothing in this class changes them after
     * construction.
     */
    private int cachedStart = Integer.MAX_VALUE;
    private int cachedEnd = 0;

    SpanTextWatcher(EditText editText, boolean forceEnabled) {
        this.editText = editText;
        this.forceEnabled = forceEnabled;
        this.enabled = true;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skipped in the layout editor, when disabled, or when neither forceEnabled nor a
        // configured processor permits it.
        if (!this.editText.isInEditMode() && this.enabled && (this.forceEnabled || TextSpanProcessor.isConfigured())) {
            // Only changes that do not shrink the text are handled: before=2, count=2 passes but
            // before=3, count=1 does not, so deletions are not processed here.
            if (before <= count && (s instanceof Spannable)) {
                int action = TextSpanProcessor.get().getLoadState();
                if (action != 0) {
                    if (action == 1) {
                        Spannable spannable = (Spannable) s;
                        // Only the just-changed range from start to start + count is processed.
                        TextSpanProcessor.get().processSpans(spannable, start, start + count, this.cachedStart, this.cachedEnd);
                        return;
                    } else if (action != 3) {
                        return;
                    }
                }
                // Not ready yet: reprocess the text once initialization completes.
                TextSpanProcessor instance = TextSpanProcessor.get();
                // Created lazily and then reused, so repeated edits register the same callback
                // instance.
                if (this.callback == null) {
                    this.callback = new WeakEditTextCallback(this.editText);
                }
                instance.registerInitCallback(this.callback);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    static final class WeakEditTextCallback extends TextSpanProcessor.InitCallback {
        private final Reference<EditText> editTextRef;

        WeakEditTextCallback(EditText editText) {
            this.editTextRef = new WeakReference(editText);
        }

        @Override
        public final void onInitialized() {
            super.onInitialized();
            // The weak reference may already be cleared; refreshSpans checks for null and then
            // does nothing.
            SpanTextWatcher.refreshSpans(this.editTextRef.get(), 1);
        }
    }

    static void refreshSpans(EditText editText, int sceneRedrawOrigin) {
        // Only origin 1 is handled, and only for an EditText that is still attached to a window.
        if (sceneRedrawOrigin == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            // Selection is read before processing and reapplied afterwards, so the cursor ends
            // where it was.
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            TextSpanProcessor.get().process(editable);
            SelectionHelper.updateSelection(editable, selectionStart, selectionEnd);
        }
    }
}
