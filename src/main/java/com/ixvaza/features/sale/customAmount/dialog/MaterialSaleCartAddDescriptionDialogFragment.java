/*
 * Shows a dialog for editing a text description, either for a cart item or for a bare string, and
 * returns the edited text through OnCartItemDescriptionCallback. Each factory stores its value
 * under one of two argument keys. onCreateView checks the same key to prefill the field, and
 * submitDescription checks it again to pick the callback overload before dismissing. The two key
 * strings are built during class initialization by a block-cipher routine whose helper methods are
 * found by reflection and cached.
 */
package com.ixvaza.features.sale.customAmount.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.features.sale.customAmount.R;
import com.ixvaza.view.dialogs.utils.DialogFragmentAllowingStateloss;

import java.lang.reflect.Method;

import o.ActiveMapping;
import support.CipherState;
import support.ReflectiveLookup;
import o.RobotoTypefaceProvider;

/**
 * Submission closes the dialog with dismissAllowingStateLoss, so closing after the host has saved
 * its state does not throw.
 */
public class MaterialSaleCartAddDescriptionDialogFragment extends DialogFragmentAllowingStateloss {

    // Key table and method name data used to decode the string constants below; must be set up first.
    private static int[] keyTable = new int[]{};
    private static final byte[] methodNameData = {};

    /**
     * Static initializers run in textual order, so keyTable and methodNameData already hold their
     * values when these calls run.
     */
    public static final String ITEM = decrypt(4, new int[]{-1317849295, 647769716}).intern();
    public static final String DESCRIPTION = decrypt(11, new int[]{}).intern();
    
    /**
     * The item goes under ITEM. Both onCreateView and submitDescription test that key first, so
     * this choice selects the item path in both.
     */
    public static MaterialSaleCartAddDescriptionDialogFragment newInstance(ActiveMapping cartItem) {
        Bundle args = new Bundle();
        args.putSerializable(ITEM, cartItem);
        MaterialSaleCartAddDescriptionDialogFragment fragment = new MaterialSaleCartAddDescriptionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The text is stored with putSerializable and read back with getString, which works because
     * the stored object is a String.
     */
    public static MaterialSaleCartAddDescriptionDialogFragment newInstance(String description) {
        Bundle args = new Bundle();
        args.putSerializable(DESCRIPTION, description);
        MaterialSaleCartAddDescriptionDialogFragment fragment = new MaterialSaleCartAddDescriptionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The animation style is set on the window's attributes before the dialog is shown, so it
        // applies to opening and closing.
        dialog.getWindow().getAttributes().windowAnimations = R.style.detailDialogAnimation;
        return dialog;
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, Bundle bundle) {
        final View view = inflater.inflate(R.layout.sale_cart_add_description_layout, container);
        final String description;
        // ITEM wins when present. If neither key is set, getString falls back to "", so the field
        // opens empty.
        if(getArguments().getSerializable(ITEM) != null){
            description = ((ActiveMapping)getArguments().getSerializable(ITEM)).description;
        }else{
            description = getArguments().getString(DESCRIPTION, "");
        }
        AppCompatTextView title = (AppCompatTextView) view.findViewById(R.id.title);
        title.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));
        final AppCompatEditText descriptionEditText = (AppCompatEditText) view.findViewById(R.id.description_editText);
        final AppCompatButton doneButton = (AppCompatButton) view.findViewById(R.id.buttonDone);
        Typeface regularTypeface = RobotoTypefaceProvider.getRegularTypeface(getContext());
        descriptionEditText.setTypeface(regularTypeface);
        // An item's description can be null, because submitting empty text stores null. That item
        // then reopens with an empty field.
        if(description != null) {
            descriptionEditText.setText(description);
        }
        // Puts the cursor after the last character, so for "Gift" the selection is 4.
        descriptionEditText.setSelection(descriptionEditText.getText().toString().length());
        descriptionEditText.requestFocus();
        // The keyboard's Done action goes through performClick, so it runs the same submit path as
        // the button. Other actions return false and keep their default handling.
        descriptionEditText.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        doneButton.performClick();
                        return true;
                    }
                    return false;
                }
        );
        doneButton.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));
        doneButton.setOnClickListener(v -> submitDescription(descriptionEditText));
        return view;
    }

    /**
     * The dialog is dismissed even when no callback is found, so the edit is then only kept on the
     * item object.
     */
    private void submitDescription(AppCompatEditText descriptionEditText) {
        String description = descriptionEditText.getText().toString();
        OnCartItemDescriptionCallback callback = findCallback();
        if(getArguments().getSerializable(ITEM) != null){
            ActiveMapping cartItem = (ActiveMapping) getArguments().getSerializable(ITEM);
            // Empty text is stored as null: "" becomes null, while "Gift wrap" is kept as is. The
            // string path below passes "" through unchanged.
            cartItem.description = description.isEmpty() ? null : description;
            if (callback != null) {
                callback.onItemDescriptionChanged(cartItem);
            }
        }else{
            if (callback != null) {
                callback.onItemDescriptionChanged(description);
            }
        }
        dismissAllowingStateLoss();
    }

    /**
     * The lookup order sets priority: the parent fragment wins over the target fragment, and the
     * target wins over the activity. Null means no host listens.
     */
    private OnCartItemDescriptionCallback findCallback() {
        if (getParentFragment() instanceof OnCartItemDescriptionCallback) {
            return (OnCartItemDescriptionCallback) getParentFragment();
        } else if (getTargetFragment() instanceof OnCartItemDescriptionCallback) {
            return (OnCartItemDescriptionCallback) getTargetFragment();
        } else if (getActivity() instanceof OnCartItemDescriptionCallback) {
            return (OnCartItemDescriptionCallback) getActivity();
        }
        return null;
    }

    // Decodes an encrypted string constant with a 16 round block cipher over the key table.
    private static String decrypt(int length, int[] data) {
        // Each pair of ints is one 64-bit block. Every block yields four 16-bit chars, and length
        // cuts the output to drop padding. For example, length 4 with two ints gives one block and
        // keeps all 4 chars.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] keys = keyTable;
            if (keys != null) {
                keys = unmaskKeys(keys);
            }
            // roundKeys is a working copy because permuteKeys changes it before and after each
            // block. unmaskKeys returns a new array, so keyTable itself stays unchanged.
            int[] roundKeys = new int[keys.length];
            int[] source = keyTable;
            if (source != null) {
                source = unmaskKeys(source);
            }
            System.arraycopy(source, 0, roundKeys, 0, keys.length);
            state.index = 0;
            while (state.index < data.length) {
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                // Joins the 16-bit halves back into 32-bit words, the left and right halves of the
                // block.
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                CipherState.permuteKeys(roundKeys);
                for (int round = 0; round < 16; round++) {
                    state.left ^= roundKeys[round];
                    int mixed = CipherState.mixHalf(state.left);
                    // The round result becomes the new right half while the old right moves left,
                    // which is the usual Feistel swap.
                    int next = (Integer) invokeCached(1613117724, 4, 1612, (char) 65419, (byte) 0,
                            new Class<?>[]{Object.class, int.class, Object.class, Object.class},
                            new Object[]{state, mixed, state, state});
                    state.left = state.right;
                    state.right = next;
                }
                // Undoes the swap from the final round before the last two round keys are XORed
                // in.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.permuteKeys(roundKeys);
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                // Moves the state on to the next block.
                invokeCached(-1698675553, 30, 905, (char) 0, (byte) 3,
                        new Class<?>[]{Object.class, Object.class},
                        new Object[]{state, state});
            }
            return new String(chars, 0, length);
        } catch (Throwable e) {
            // Any failure is thrown on as an unchecked throwable, so it appears while the class is
            // being initialized.
            throw rethrowUnchecked(e);
        }
    }

    // Runs every entry of the key table through the runtime key transform.
    private static int[] unmaskKeys(int[] masked) throws Throwable {
        int[] keys = new int[masked.length];
        for (int i = 0; i < masked.length; i++) {
            // Each entry goes through the helper separately. Its cache key differs from the ones
            // in decrypt, so it resolves to its own cached method.
            keys[i] = (Integer) invokeCached(-1936319349, 4, 1612, (char) 65419, (byte) 1,
                    new Class<?>[]{int.class},
                    new Object[]{masked[i]});
        }
        return keys;
    }

    // Looks up a static method of a runtime-resolved class, caching it, and invokes it.
    private static Object invokeCached(int cacheKey, int classArg, int classOffset, char classSeed, byte nameSeed,
            Class<?>[] parameterTypes, Object[] args) throws Throwable {
        try {
            // The cache is keyed by int, so each helper is resolved and its name built only once.
            // Later calls go straight to invoke with a null receiver, which means a static method.
            Object method = ReflectiveLookup.methodCache.get(cacheKey);
            if (method == null) {
                Class<?> owner = (Class<?>) ReflectiveLookup.resolveClass(classArg, classOffset, classSeed);
                Object[] name = new Object[1];
                decodeMethodName((byte) 0, nameSeed, (byte) 0, name);
                method = owner.getMethod((String) name[0], parameterTypes);
                ReflectiveLookup.methodCache.put(cacheKey, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // A throwable with a cause, such as the InvocationTargetException that invoke raises,
            // is replaced by that cause. Lookup errors without a cause are thrown as is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    /**
     * Builds a method name as a running sum. The first byte is start + 114, and each later byte
     * adds the next methodNameData entry, starting at 4 - offsetSeed * 3. With lengthSeed 0, as
     * every call here passes, last is 0, so the loop returns a one-character name.
     */
    private static void decodeMethodName(short offsetSeed, byte start, byte lengthSeed, Object[] out) {
        int position = 4 - offsetSeed * 3;
        byte[] data = methodNameData;
        int last = lengthSeed * 3;
        int value = start + 114;
        byte[] bytes = new byte[last + 1];
        int index;
        if (data == null) {
            int next = position;
            next++;
            index = 0;
            value = position + last;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte current = data[position];
            position++;
            index = next;
            value = current + value;
        }
    }

    /**
     * The cast to the generic T is erased at run time, so a checked throwable passes through
     * without being declared. The RuntimeException return type only lets callers write throw; the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * There is one overload per argument mode. The item overload gets the item with its
     * description already set, and the string overload gets the raw text, which may be empty.
     */
    public interface OnCartItemDescriptionCallback {
        void onItemDescriptionChanged(String description);
        void onItemDescriptionChanged(ActiveMapping cartItem);
    }

}
