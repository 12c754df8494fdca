/*
 * Adds emoji handling to an EditText through the helper field. On API 19 and above,
 * EmojiEnabledHelper installs a text watcher and an editable factory, and it wraps key listeners
 * and input connections. Below API 19 the base Helper passes both through unchanged and reports
 * itself disabled.
 */
package o;

import android.os.Build;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.viewsintegration.EmojiInputConnection;

public final class EditTextEmojiHelper {
    private int emojiCount = 0;
    public final Helper helper;
    private int maxEmojiCount = Integer.MAX_VALUE;

    /**
     * The null check runs before the version branch, so a null editText always throws
     * NullPointerException with this message.
     */
    public EditTextEmojiHelper(EditText editText) {
        if (editText != null) {
            if (Build.VERSION.SDK_INT < 19) {
                this.helper = new Helper();
                return;
            }
            Helper emojiEnabledHelper = new EmojiEnabledHelper(editText, false);
            this.helper = emojiEnabledHelper;
            return;
        }
        throw new NullPointerException("editText cannot be null");
    }

    /**
     * Pass-through implementation: wrapping returns its argument, isEnabled is always false, and
     * setEnabled has no effect.
     */
    public static class Helper {
        Helper() {
        }

        public KeyListener wrapKeyListener(KeyListener keyListener) {
            return keyListener;
        }

        public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            return inputConnection;
        }

        public boolean isEnabled() {
            return false;
        }

        public void setEnabled(boolean z) {
        }
    }

    static class EmojiEnabledHelper extends Helper {
        private final EditText editText;
        private final EmojiTextChangeWatcher textWatcher;

        /**
         * The watcher and the editable factory are installed at construction, so the EditText
         * changes as soon as this helper exists.
         */
        EmojiEnabledHelper(EditText editText, boolean z) {
            this.editText = editText;
            EmojiTextChangeWatcher emojiTextWatcher = new EmojiTextChangeWatcher(editText, z);
            this.textWatcher = emojiTextWatcher;
            editText.addTextChangedListener(emojiTextWatcher);
            editText.setEditableFactory(EmojiEditableFactoryProvider.getInstance());
        }

        @Override
        public boolean isEnabled() {
            return this.textWatcher.enabled;
        }

        /**
         * Does nothing when the state is unchanged. Otherwise it unregisters any pending init
         * callback, stores the flag, and when enabling reprocesses the current text with the
         * current load state.
         */
        @Override
        public void setEnabled(boolean z) {
            EmojiTextChangeWatcher emojiTextWatcher = this.textWatcher;
            if (emojiTextWatcher.enabled != z) {
                if (emojiTextWatcher.initCallback != null) {
                    EmojiCompatAccess.get().unregisterInitCallback(emojiTextWatcher.initCallback);
                }
                emojiTextWatcher.enabled = z;
                if (emojiTextWatcher.enabled) {
                    EmojiTextChangeWatcher.processTextOnEnable(emojiTextWatcher.editText, EmojiCompatAccess.get().getLoadState());
                }
            }
        }

        @Override
        public KeyListener wrapKeyListener(KeyListener keyListener) {
            // An already wrapped listener is returned as is, so wrapping twice adds no second
            // layer. Null stays null, and NumberKeyListener instances are left unwrapped.
            if (keyListener instanceof EmojiKeyListenerWrapper) {
                return keyListener;
            }
            if (keyListener == null) {
                return null;
            }
            if (!(keyListener instanceof NumberKeyListener)) {
                return new EmojiKeyListenerWrapper(keyListener);
            }
            return keyListener;
        }

        @Override
        public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            // An existing EmojiInputConnection is returned unchanged, so repeated calls do not
            // nest connections.
            if (inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            }
            return new EmojiInputConnection(this.editText, inputConnection, editorInfo);
        }
    }
}
