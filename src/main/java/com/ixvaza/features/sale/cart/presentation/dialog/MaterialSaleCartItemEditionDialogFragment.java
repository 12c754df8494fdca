/*
 * Shows a dialog for editing one cart line. The item and its starting count arrive as fragment
 * arguments, and onCreateView fills the layout from them. The plus and minus buttons step a
 * quantity field that is held between 1 and 99. Confirming checks the price field of active items,
 * reports the clamped count, and writes back a changed description or price. Delete and confirm
 * both look for a host callback and then dismiss while allowing state loss. The two argument keys
 * are built once in the static initializer by decodeString, which reads shared fields that
 * initDecodeState must set first.
 */
package com.ixvaza.features.sale.cart.presentation.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.features.sale.cart.R;
import com.ixvaza.features.sale.views.PrefixEditText;
import com.ixvaza.utils.NumberUtils;
import com.ixvaza.view.dialogs.utils.DialogFragmentAllowingStateloss;
import com.ixvaza.view.text.AmountEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;

import model.MaterialMoneyHelper;

import o.ActiveMapping;
import o.Mapping;
import support.DecodeState;
import common.NullChecks;
import support.ReflectionCache;
import o.RobotoTypefaceProvider;

public class MaterialSaleCartItemEditionDialogFragment extends DialogFragmentAllowingStateloss {

    /**
     * Implemented by whichever host findCallback resolves. Confirm always calls itemCountChanged,
     * then calls itemChanged only for an active item whose description or price changed. Delete
     * calls only deletedFromCart.
     */
    public interface OnCartItemEditionCallback {
        void itemChanged(ActiveMapping item);

        void deletedFromCart(Mapping item);

        void itemCountChanged(Mapping item, int quantity);
    }

    /**
     * Bundle keys shared by newInstance and onCreateView; both finals are assigned in the static
     * initializer.
     */
    public static final String ITEM;
    public static final String ITEM_COUNT;

    @SuppressWarnings("unused")
    public static MaterialSaleCartItemEditionDialogFragment newInstance(final Mapping item, int itemCount) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ITEM, item);
        bundle.putInt(ITEM_COUNT, itemCount);
        MaterialSaleCartItemEditionDialogFragment fragment = new MaterialSaleCartItemEditionDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    //region LifeCycle Methods

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sets the dialog window's enter and exit animation style through the window attributes.
        dialog.getWindow().getAttributes().windowAnimations = R.style.detailDialogAnimation;

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sale_cart_edition_layout, container);
        Bundle bundle = requireArguments();
        // The item is used below without a null check, so the ITEM argument must be present.
        final Mapping item = (Mapping) bundle.getSerializable(ITEM);
        Bundle bundle1 = requireArguments();
        int quantity = bundle1.getInt(ITEM_COUNT);

        final TextInputLayout priceContainer = view.findViewById(R.id.priceContainer);
        final TextInputLayout descriptionContainer = view.findViewById(R.id.descriptionContainer);
        final AmountEditText amountEdit = view.findViewById(R.id.price);
        final TextInputEditText descriptionEdit = view.findViewById(R.id.description);

        // Price and description editing is set up only for active items. The casts to
        // ActiveMapping here and in saveItem rely on isActive implying that type.
        if (item.isActive()) {
            priceContainer.setVisibility(View.VISIBLE);
            descriptionContainer.setVisibility(View.VISIBLE);
            descriptionEdit.setText(item.getDescription());
            amountEdit.setCurrency(((ActiveMapping) item).amount.currency);
            amountEdit.setListener(new AmountEditText.AmountEditTextListener() {
                @Override
                public void onNumberInserted() {
                }

                @Override
                public void onAmountChanged(MaterialMoney amount) {
                    // Clears any empty-input error that saveItem put on the price layout.
                    priceContainer.setError(null);
                    // A zero amount blanks the field, so confirming right after that fails
                    // saveItem's empty-price check and keeps the dialog open.
                    if (MaterialMoney.isZero(amount.amount)) {
                        amountEdit.setText("");
                    } else {
                        amountEdit.setText(MaterialMoneyHelper.asString(amount));
                        if(amountEdit.getText() != null) {
                            // Moves the cursor to the end of the reformatted text so typing
                            // continues after it.
                            amountEdit.setSelection(amountEdit.getText().toString().length());
                        }
                    }
                }

                @Override
                public void onNoNumberInserted() {
                }
            });
            // Seeds the field with the item's stored amount; the listener is already attached at
            // this point.
            amountEdit.setText(MaterialMoneyHelper.asString(((ActiveMapping) item).amount));
        }

        AppCompatTextView productName = view.findViewById(R.id.productName);
        productName.setTypeface(RobotoTypefaceProvider.getMediumTypeface(requireContext()));
        // Falls back to the no_description string when the description is null or empty.
        productName.setText(item.getDescription() != null && !item.getDescription().isEmpty() ? item.getDescription() : getResources().getString(R.string.no_description));

        final PrefixEditText amountText = view.findViewById(R.id.amount_editText);
        amountText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(requireContext()));
        // The quantity is shown as plain digits with the cursor placed at the end.
        amountText.setText(String.valueOf(quantity));
        if(amountText.getText() != null) {
            amountText.setSelection(amountText.getText().toString().length());
        }

        AppCompatImageButton remove = view.findViewById(R.id.remove);
        AppCompatImageButton add = view.findViewById(R.id.add);

        // Add and remove share this listener. A view whose tag equals the string decodeString
        // produces steps up, and any other view steps down.
        View.OnClickListener listener = clicked -> {
            int newQuantity;
            try {
                int current = Integer.parseInt(amountText.getText().toString());
                Object tag = clicked.getTag();
                Object[] tagHolder = new Object[1];
                decodeString(127, new byte[]{}, null, null, tagHolder);
                if (tag.equals(((String) tagHolder[0]).intern())) {
                    newQuantity = current + 1;
                } else {
                    newQuantity = current - 1;
                }
            } catch (NumberFormatException e) {
                newQuantity = quantity;
            }
            // Clamps to 1..99. For example, minus at 1 gives 0, which becomes 1, and plus at 99
            // gives 100, which becomes 99.
            newQuantity = newQuantity <= 0 ? 1 : newQuantity;
            newQuantity = newQuantity > 99 ?  99 : newQuantity;
            amountText.setText(String.valueOf(newQuantity));
            amountText.setSelection(amountText.getText().toString().length());
        };
        add.setOnClickListener(listener);
        remove.setOnClickListener(listener);

        AppCompatButton delete = view.findViewById(R.id.buttonDeleteFromSale);
        delete.setTypeface(RobotoTypefaceProvider.getMediumTypeface(requireContext()));
        delete.setOnClickListener(v -> deleteItem(item));
        AppCompatButton confirm = view.findViewById(R.id.buttonDone);
        confirm.setTypeface(RobotoTypefaceProvider.getMediumTypeface(requireContext()));
        // The opening quantity is passed along as saveItem's fallback for unparseable text.
        confirm.setOnClickListener(v -> saveItem(item, amountEdit, priceContainer, amountText, quantity, descriptionEdit));

        return view;
    }

    //endregion

    final void deleteItem(Mapping item) {
        // The callback is optional; if no host implements it, the dialog still dismisses.
        final OnCartItemEditionCallback callback = findCallback();
        if (callback != null) {
            callback.deletedFromCart(item);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Validates, reports and writes back the edits, then dismisses. It returns early, leaving the
     * dialog open, only when an active item's price field is empty.
     */
    final void saveItem(Mapping item, final AmountEditText amountEdit, final TextInputLayout priceContainer, final PrefixEditText amountText, int amount, final TextInputEditText descriptionEdit) {
        int quantity;
        if (item.isActive()) {
            // An active item needs price text. The error stays on the layout until the amount
            // listener clears it.
            if (amountEdit.getText() == null) {
                priceContainer.setError(getResources().getText(R.string.error_empty_input));
                return;
            }
            else if (amountEdit.getText().toString().isEmpty()) {
                priceContainer.setError(getResources().getText(R.string.error_empty_input));
                return;
            }
        }
        // Same parse-and-clamp rule as the buttons. A typed 150 becomes 99, a 0 or negative value
        // becomes 1, and bad text falls back to the opening count.
        try {
            quantity = Integer.parseInt(amountText.getText().toString());
        } catch (NumberFormatException e) {
            quantity = amount;
        }
        quantity = quantity <= 0 ? 1 : quantity;
        quantity = quantity > 99 ?  99 : quantity;
        final OnCartItemEditionCallback callback = findCallback();
        if (callback != null) {
            // The count is reported even when it has not changed.
            callback.itemCountChanged(item, quantity);
        }
        if (item.isActive()) {
            // Description and price are written back together whenever either one differs from the
            // item.
            if (isDescriptionChanged(item, descriptionEdit) || isAmountChanged((ActiveMapping) item, amountEdit)) {
                // A null field text leaves the stored description as it is.
                if (descriptionEdit.getText() != null)
                    item.setDescription(descriptionEdit.getText().toString());

                ActiveMapping activeItem = (ActiveMapping) item;
                MaterialMoney price = amountEdit.getAmount();
                NullChecks.checkNotNull(price, "");
                NullChecks.checkNotNull(price, "");
                // Replaces the amount on the same item object that was passed in, so the caller's
                // Mapping is changed before itemChanged runs.
                activeItem.amount = price;
                if (callback != null) {
                    callback.itemChanged(activeItem);
                }
            }
        }
        dismissAllowingStateLoss();
    }

    public static Object dispatch(Object[] args, int key, int rotate, int branch) {
        // Returns the boxed Boolean from checkDescriptionChanged; isDescriptionChanged unboxes it.
        return checkDescriptionChanged(args);
    }

    // args holds the item and its description field
    private static Object checkDescriptionChanged(Object[] args) {
        // With a null stored description, a change means the field has text. Otherwise equal
        // strings mean no change, and null field text counts as changed. For example, "abc"
        // against field "abc" gives false, and "abc" against "ab" gives true.
        Mapping item = (Mapping) args[0];
        TextInputEditText descriptionEditText = (TextInputEditText) args[1];
        if (item.getDescription() == null) {
            return descriptionEditText.getText() != null && !descriptionEditText.getText().toString().isEmpty();
        }
        if (descriptionEditText.getText() != null) {
            if (item.getDescription().equals(descriptionEditText.getText().toString())) {
                return false;
            }
        }
        return true;
    }

    private static boolean isDescriptionChanged(Mapping item, TextInputEditText descriptionEditText) {
        return (Boolean) dispatch(new Object[]{item, descriptionEditText}, -50277355, 50277355,
                (int) System.currentTimeMillis());
    }

    private static boolean isAmountChanged(ActiveMapping item, AmountEditText amountEdit) {
        boolean changed = false;
        MaterialMoney bm = item.amount;
        if (amountEdit.getText() != null) {
            // Compares the parsed field value with the stored raw amount using exact double
            // inequality. Text that parses to the same number, such as a different formatting,
            // counts as unchanged, and null text also counts as unchanged.
            changed = NumberUtils.getDoubleFrom(amountEdit.getText().toString()) != MaterialMoneyHelper.getRawAmount(bm);
        }
        return changed;
    }

    /**
     * Checks the target fragment, then the parent fragment, then the activity, and returns the
     * first that implements the interface, or null if none does.
     */
    private OnCartItemEditionCallback findCallback() {
        OnCartItemEditionCallback callback;
        if (getTargetFragment() instanceof OnCartItemEditionCallback) {
            callback = (OnCartItemEditionCallback) getTargetFragment();
        } else if (getParentFragment() instanceof OnCartItemEditionCallback) {
            callback = (OnCartItemEditionCallback) getParentFragment();
        } else if (getActivity() instanceof OnCartItemEditionCallback) {
            callback = (OnCartItemEditionCallback) getActivity();
        } else {
            callback = null;
        }
        return callback;
    }

    /**
     * Source bytes read by decodeName; it is indexed only when a name longer than one byte is
     * built.
     */
    private static final byte[] encodedBytes = new byte[]{};

    /**
     * Character table that decodeString maps through a reflected method before indexing into it.
     */
    private static char[] decodeTable;

    /**
     * Selects the char-index path when decodeReady is false.
     */
    private static boolean decodeFlag;

    /**
     * Seed passed to the reflected method that yields the subtraction key.
     */
    private static int decodeSeed;

    /**
     * When true, decodeString uses the byte-index path and ignores the other two index arrays.
     */
    private static boolean decodeReady;

    static {
        // Must run before any decodeString call, because the decoder reads the fields it sets.
        initDecodeState();
        Object[] countHolder = new Object[1];
        decodeString(127, new byte[]{}, null, null, countHolder);
        // Each key is interned; ITEM_COUNT is built before ITEM.
        ITEM_COUNT = ((String) countHolder[0]).intern();
        Object[] itemHolder = new Object[1];
        decodeString(127, new byte[]{}, null, null, itemHolder);
        ITEM = ((String) itemHolder[0]).intern();
    }

    /**
     * Sets decodeReady true, so every decode takes the byte-index path.
     */
    static void initDecodeState() {
        decodeTable = new char[]{};
        decodeFlag = true;
        decodeSeed = -5208700;
        decodeReady = true;
    }

    // Builds a reflective method name from encodedBytes into output[0]
    private static void decodeName(short start, int position, byte count, Object[] output) {
        // The output length is 1 - 3*count. Each loop pass writes the running value, then adds the
        // next source byte to it.
        int sourceIndex = position + 4;
        int scaled = count * 3;
        byte[] sourceBytes = encodedBytes;
        int value = 101 - start * 2;
        byte[] outBytes = new byte[1 - scaled];
        // With count 0, lastIndex is 0, so one byte is written and the loop returns before reading
        // encodedBytes.
        int lastIndex = 0 - scaled;
        int outIndex = 0;
        if (sourceBytes == null) {
            value = lastIndex + value;
        }
        while (true) {
            sourceIndex++;
            outBytes[outIndex] = (byte) value;
            if (outIndex == lastIndex) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes one char.
                output[0] = new String(outBytes, 0);
                return;
            }
            outIndex++;
            value += sourceBytes[sourceIndex];
        }
    }

    // Decodes a protected string into output[0], using whichever index array the state flags select
    private static void decodeString(int offset, byte[] byteIndices, char[] charIndices, int[] intIndices, Object[] output) {
        try {
            // Holds the index and length that advance moves forward.
            DecodeState state = new DecodeState();
            char[] table = decodeTable;
            // Replaces each table char with the result of a reflected static method. The Method is
            // cached in ReflectionCache under a fixed key, so the lookup happens only once.
            if (table != null) {
                int length = table.length;
                char[] mappedTable = new char[length];
                for (int i = 0; i < length; i++) {
                    char mapped;
                    try {
                        Object[] args = {(int) table[i]};
                        Object method = ReflectionCache.methods.get(398342046);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(10, 74, (char) 31282)).getMethod("", int.class);
                            ReflectionCache.methods.put(398342046, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    mappedTable[i] = mapped;
                }
                table = mappedTable;
            }
            int key;
            try {
                // The key comes from another cached reflected method applied to decodeSeed and is
                // subtracted from every output char.
                Object[] args = {decodeSeed};
                Object method = ReflectionCache.methods.get(-648424628);
                if (method == null) {
                    Class<?> keyClass = (Class<?>) ReflectionCache.loadClass(4, 1435, (char) 0);
                    Object[] name = new Object[1];
                    decodeName((short) 0, -1, (byte) 0, name);
                    method = keyClass.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-648424628, method);
                }
                key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            // Only one of the three index arrays is read, chosen by decodeReady, then decodeFlag,
            // then the int path.
            if (decodeReady) {
                state.length = byteIndices.length;
                char[] outputChars = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    // Reads indices from the end, so output char i uses index length-1-i. This
                    // path adds offset, while the other two subtract it.
                    outputChars[state.index] = (char) (table[byteIndices[state.length - 1 - state.index] + offset] - key);
                    // Moves the shared index forward through a reflected method instead of
                    // incrementing it here.
                    advance(state);
                }
                output[0] = new String(outputChars);
                return;
            }
            if (decodeFlag) {
                state.length = charIndices.length;
                char[] outputChars = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    outputChars[state.index] = (char) (table[charIndices[state.length - 1 - state.index] - offset] - key);
                    advance(state);
                }
                output[0] = new String(outputChars);
                return;
            }
            state.length = intIndices.length;
            char[] outputChars = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                outputChars[state.index] = (char) (table[intIndices[state.length - 1 - state.index] - offset] - key);
                // The int path increments the index directly.
                state.index++;
            }
            output[0] = new String(outputChars);
        } catch (Throwable t) {
            // Rethrows any failure unchanged, including checked exceptions, without wrapping it.
            throw sneakyThrow(t);
        }
    }

    // Moves the decode state to its next position through a reflectively looked-up method
    private static void advance(DecodeState state) throws Throwable {
        try {
            // The same state object is passed as both arguments of the reflected two-argument
            // method.
            Object[] args = {state, state};
            Object method = ReflectionCache.methods.get(-1829869348);
            if (method == null) {
                Class<?> ownerClass = (Class<?>) ReflectionCache.loadClass(4, 1489, (char) 0);
                Object[] name = new Object[1];
                decodeName((short) 1, -1, (byte) 0, name);
                // The looked-up method takes two Object parameters. The Method is cached so later
                // calls skip the reflection lookup.
                method = ownerClass.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1829869348, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            throw unwrap(e);
        }
    }

    private static Throwable unwrap(Throwable e) {
        // Method.invoke wraps the thrown exception as the cause of its own exception. unwrap
        // returns that cause, or the throwable itself when it has no cause.
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable propagate undeclared. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t); the method
        // never returns.
        throw (T) thrown;
    }

}
