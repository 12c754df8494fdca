/*
 * Connects the sale numpad to the enclosing custom-amount fragment. Each numpad callback either
 * forwards a cart change (add, update, taxes, clear) to the fragment's cart view model, or opens a
 * dialog in the fragment's child fragment manager. Callbacks that change the cart also switch the
 * taxes button between enabled with the primary colour and disabled with light gray. Dialogs open
 * only when no fragment with the same tag is already attached, so repeated taps do not stack
 * copies. Dialog tags and analytics names come from decode, which rebuilds text from the shared
 * encodedChars table through per-character lookups, optional mask chaining, rotation, reversal and
 * subtraction.
 */
package com.ixvaza.features.sale.customAmount;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;

import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.features.sale.customAmount.dialog.MaterialSaleCartAddDescriptionDialogFragment;
import com.ixvaza.features.sale.customAmount.dialog.MaterialSaleCartAddTaxesDialogFragment;
import com.ixvaza.features.sale.customAmount.numpad.MaterialSaleNumpad;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import o.CurrencyBase;
import o.CurrencyConfig;
import support.DecodeCursor;
import support.NullChecks;
import o.Currency2;
import o.ActiveMapping;
import o.MappingRegistry;
import o.FacturatorFactory;
import support.HiddenClasses;
import o.TaxSettings;

/**
 * Keeps the outer fragment plus the login data and mapping registry given at construction, which
 * requestTaxesFor reads later.
 */
final class MaterialCustomAmountFragment$4 implements MaterialSaleNumpad.SaleNumpadInterface {
    /**
     * Byte table read by decodeName; each byte after the starting value is subtracted from a
     * running value to give the next character code.
     */
    private static final byte[] NAME_DATA = {};
    /**
     * Shared source table for decodeString: every char is first mapped through a reflective
     * method, then a slice of the result is taken.
     */
    private static char[] encodedChars = {};

    /**
     * Outer fragment; its static accessors supply the taxes button, the cart view model and the
     * analytics logger.
     */
    private MaterialCustomAmountFragment this$0;
    /**
     * Only its currencyConfig is read, to build the facturator and the taxes dialog arguments.
     */
    private MaterialLoginData val$loginData;
    /**
     * Only its taxRegistry is read, both for the facturator and for the item's current taxes.
     */
    private MappingRegistry val$registry;

    MaterialCustomAmountFragment$4(MaterialCustomAmountFragment materialCustomAmountFragment, MaterialLoginData materialLoginData, MappingRegistry mappingRegistry) {
        this.this$0 = materialCustomAmountFragment;
        this.val$loginData = materialLoginData;
        this.val$registry = mappingRegistry;
    }

    @Override // com.ixvaza.features.sale.customAmount.numpad.MaterialSaleNumpad.SaleNumpadInterface
    public final void addItemToCart() {
        // This is the only cart callback without a parent-fragment guard, so the button is greyed
        // and the event logged even when the fragment is detached.
        MaterialCustomAmountFragment.getTaxesButton(this.this$0).setEnabled(false);
        MaterialCustomAmountFragment.getTaxesButton(this.this$0).setTextColor(this.this$0.getResources().getColor(R.color.light_gray));
        ((AnalyticsLogger) MaterialCustomAmountFragment.getAnalyticsLogger(this.this$0).get()).logEvent(new CustomEvent(decode(new int[]{}, true, new byte[]{}), new Bundle()));
    }

    @Override // com.ixvaza.features.sale.customAmount.numpad.MaterialSaleNumpad.SaleNumpadInterface
    public final void addItem(ActiveMapping w) {
        // Cart changes apply only while a parent fragment exists. Otherwise the call is dropped
        // silently, and the taxes button state is left unchanged as well.
        if (this.this$0.getParentFragment() != null) {
            MaterialCustomAmountFragment.getCartViewModel(this.this$0).addItem(w);
            // Once a custom item exists, the taxes button becomes usable, which is how
            // requestTaxesFor is reached.
            MaterialCustomAmountFragment.getTaxesButton(this.this$0).setEnabled(true);
            MaterialCustomAmountFragment.getTaxesButton(this.this$0).setTextColor(this.this$0.getResources().getColor(R.color.primary));
        }
    }

    @Override // com.ixvaza.features.sale.customAmount.numpad.MaterialSaleNumpad.SaleNumpadInterface
    public final void updateItem(ActiveMapping w) {
        if (this.this$0.getParentFragment() != null) {
            MaterialCustomAmountFragment.getCartViewModel(this.this$0).updateItem(w);
        }
    }

    @Override // com.ixvaza.features.sale.customAmount.numpad.MaterialSaleNumpad.SaleNumpadInterface
    public final void updateItemTaxesInventory(ActiveMapping w, ArrayList<CurrencyBase> arrayList) {
        if (this.this$0.getParentFragment() != null) {
            // The tax list is handed over unchanged; merging or replacing it is up to the view
            // model.
            MaterialCustomAmountFragment.getCartViewModel(this.this$0).addTaxesForCustomProduct(w, arrayList);
        }
    }

    @Override // com.ixvaza.features.sale.customAmount.numpad.MaterialSaleNumpad.SaleNumpadInterface
    public final void clearTaxes(ActiveMapping w) {
        if (this.this$0.getParentFragment() != null) {
            MaterialCustomAmountFragment.getCartViewModel(this.this$0).clearTaxesForItem(w);
        }
    }

    @Override // com.ixvaza.features.sale.customAmount.numpad.MaterialSaleNumpad.SaleNumpadInterface
    public final void clearItem(final ActiveMapping w) {
        if (this.this$0.getParentFragment() != null) {
            // The item is removed before its taxes, and the taxes button is then disabled because
            // no custom item is left to tax.
            MaterialCustomAmountFragment.getCartViewModel(this.this$0).clearItem(w);
            MaterialCustomAmountFragment.getCartViewModel(this.this$0).clearTaxesForItem(w);
            MaterialCustomAmountFragment.getTaxesButton(this.this$0).setEnabled(false);
            MaterialCustomAmountFragment.getTaxesButton(this.this$0).setTextColor(this.this$0.getResources().getColor(R.color.light_gray));
        }
    }

    @Override // com.ixvaza.features.sale.customAmount.numpad.MaterialSaleNumpad.SaleNumpadInterface
    public final void clearSale() {
        // On an empty cart, nothing happens: no dialog opens and the button keeps its state.
        if (MaterialCustomAmountFragment.getCartViewModel(this.this$0).saleCartIsEmpty()) {
            return;
        }
        // Temporary item taxes are cleared before the user answers the confirmation dialog,
        // whatever that answer is.
        MaterialCustomAmountFragment.getCartViewModel(this.this$0).clearTemporaryItemTaxes();
        DialogFragment deleteSaleDialog = MaterialAlertDialogFragment.newInstance(this.this$0.getString(R.string.dialog_title_delete_sale), this.this$0.getString(R.string.dialog_message_delete_sale), this.this$0.getString(R.string.dialog_confirm_button_delete_sale), this.this$0.getString(R.string.dialog_cancel_button_delete_sale), false, decode(new int[]{}, true, null));
        // The same decoded tag is used for both the lookup and show, so an already visible delete
        // dialog is not added again.
        if (this.this$0.getChildFragmentManager().findFragmentByTag(decode(new int[]{}, true, null)) == null) {
            deleteSaleDialog.show(this.this$0.getChildFragmentManager(), decode(new int[]{}, true, null));
        }
        // The taxes button is disabled right away, without waiting for the confirmation result.
        MaterialCustomAmountFragment.getTaxesButton(this.this$0).setEnabled(false);
        MaterialCustomAmountFragment.getTaxesButton(this.this$0).setTextColor(this.this$0.getResources().getColor(R.color.light_gray));
    }

    @Override // com.ixvaza.features.sale.customAmount.numpad.MaterialSaleNumpad.SaleNumpadInterface
    public final void requestDescriptionFor(ActiveMapping w) {
        // The screen-view event is logged only when the description dialog is actually shown, not
        // when one is already open.
        if (this.this$0.getChildFragmentManager().findFragmentByTag(decode(new int[]{}, true, new byte[]{})) == null) {
            MaterialSaleCartAddDescriptionDialogFragment.newInstance(w).show(this.this$0.getChildFragmentManager(), decode(new int[]{}, true, new byte[]{}));
            ((AnalyticsLogger) MaterialCustomAmountFragment.getAnalyticsLogger(this.this$0).get()).logEvent(new ScreenViewEvent(decode(new int[]{}, false, new byte[]{}), decode(new int[]{}, true, new byte[]{})));
        }
    }

    @Override // com.ixvaza.features.sale.customAmount.numpad.MaterialSaleNumpad.SaleNumpadInterface
    public final void requestTaxesFor(ActiveMapping w) {
        if (this.this$0.getChildFragmentManager().findFragmentByTag(decode(new int[]{}, true, new byte[]{})) == null) {
            // Currency config, facturator, the item's existing taxes, tax settings and default
            // currency are all collected before the taxes dialog is created.
            CurrencyConfig config = this.val$loginData.currencyConfig;
            Facturator facturator = FacturatorFactory.create(SDKFlavorConstants.FACTURATOR, this.val$loginData.currencyConfig, this.val$registry.taxRegistry);
            List<CurrencyBase> taxes = this.val$registry.taxRegistry.getTaxesFor(w);
            TaxSettings currencySettings = this.val$loginData.currencyConfig.getTaxSettings();
            Currency2 secondaryCurrency = this.val$loginData.currencyConfig.defaultCurrency;
            // A missing default currency is reported through NullChecks.reportUninitialized; what
            // happens after that depends on the helper.
            if (secondaryCurrency == null) {
                NullChecks.reportUninitialized("");
            }
            final DialogFragment dialog = MaterialSaleCartAddTaxesDialogFragment.newInstance(w, config, facturator, taxes, currencySettings, secondaryCurrency);
            dialog.show(this.this$0.getChildFragmentManager(), decode(new int[]{}, true, new byte[]{}));
        }
    }

    @Override // com.ixvaza.features.sale.customAmount.numpad.MaterialSaleNumpad.SaleNumpadInterface
    public final void onMaxAmountReached() {
    }

    // Decodes an obfuscated string and returns it interned.
    private static String decode(int[] params, boolean reverse, byte[] mask) {
        // The one-slot array carries the result out of decodeString. Interning makes repeated
        // decodes of the same tag return one shared instance.
        Object[] result = new Object[1];
        decodeString(params, reverse, mask, result);
        return ((String) result[0]).intern();
    }

    // Decodes an obfuscated string into result[0], using reflectively loaded character transforms.
    private static void decodeString(int[] params, boolean reverse, byte[] mask, Object[] result) {
        // Every failure, including checked reflection exceptions, is rethrown through sneakyThrow,
        // so the method declares no checked exceptions.
        try {
            DecodeCursor cursor = new DecodeCursor();
            // Layout of params: slice start, slice length, amount subtracted from each char, and
            // left-rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            if (source != null) {
                char[] mapped = new char[source.length];
                for (int index = 0; index < source.length; index++) {
                    try {
                        // Reflective methods are cached in HiddenClasses.methodCache under fixed
                        // keys, so each class load and name lookup happens once and later calls
                        // reuse the Method.
                        Object method = HiddenClasses.methodCache.get(-647888390);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class<?> hiddenClass = (Class<?>) HiddenClasses.loadClass(4 - TextUtils.indexOf("", "", 0, 0),
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1434,
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                            Object[] name = new Object[1];
                            decodeName(2, (byte) 0, (byte) 0, name);
                            method = hiddenClass.getMethod((String) name[0], int.class);
                            HiddenClasses.methodCache.put(-647888390, method);
                        }
                        // Each table char is passed as an int to a static one-argument method, and
                        // the returned Character replaces it.
                        mapped[index] = (Character) ((Method) method).invoke(null, (int) source[index]);
                    } catch (Throwable thrown) {
                        throw unwrap(thrown);
                    }
                }
                source = mapped;
            }
            char[] chars = new char[length];
            // Takes length chars starting at offset; for example offset 5 and length 3 copies
            // source[5], source[6] and source[7].
            System.arraycopy(source, offset, chars, 0, length);
            // With a mask, each char is transformed together with the previously produced char, so
            // every output depends on the one before it.
            if (mask != null) {
                char[] unmasked = new char[length];
                cursor.index = 0;
                // The first char of the slice is chained with '\0' because it has no predecessor.
                char previous = '\0';
                while (cursor.index < length) {
                    int position = cursor.index;
                    try {
                        Object method;
                        // A mask byte of 1 selects one two-argument method; any other value
                        // selects the other.
                        if (mask[cursor.index] == 1) {
                            method = HiddenClasses.methodCache.get(-2099486902);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class<?> hiddenClass = (Class<?>) HiddenClasses.loadClass(
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 23,
                                        TextUtils.lastIndexOf("", '0', 0) + 1336,
                                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                Object[] name = new Object[1];
                                decodeName(3, (byte) 0, (byte) 0, name);
                                method = hiddenClass.getMethod((String) name[0], int.class, int.class);
                                HiddenClasses.methodCache.put(-2099486902, method);
                            }
                        } else {
                            method = HiddenClasses.methodCache.get(-195520454);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class<?> hiddenClass = (Class<?>) HiddenClasses.loadClass(
                                        3 - ExpandableListView.getPackedPositionChild(0L),
                                        1473 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                Object[] name = new Object[1];
                                decodeName(0, (byte) 0, (byte) 0, name);
                                method = hiddenClass.getMethod((String) name[0], int.class, int.class);
                                HiddenClasses.methodCache.put(-195520454, method);
                            }
                        }
                        unmasked[position] = (Character) ((Method) method).invoke(null, (int) chars[position], (int) previous);
                    } catch (Throwable thrown) {
                        throw unwrap(thrown);
                    }
                    // The new char, not the input char, becomes the chaining value for the next
                    // position.
                    previous = unmasked[cursor.index];
                    try {
                        Object method = HiddenClasses.methodCache.get(470937585);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class<?> hiddenClass = (Class<?>) HiddenClasses.loadClass(
                                    4 - (android.os.Process.myTid() >> 22),
                                    1489 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                            Object[] name = new Object[1];
                            decodeName(1, (byte) 0, (byte) 0, name);
                            method = hiddenClass.getMethod((String) name[0], Object.class, Object.class);
                            HiddenClasses.methodCache.put(470937585, method);
                        }
                        ((Method) method).invoke(null, cursor, cursor);
                    } catch (Throwable thrown) {
                        throw unwrap(thrown);
                    }
                }
                chars = unmasked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // This is a left rotation by rotation places: with length 5, rotation 2 and
                // "abcde", split is 3, "ab" moves to positions 3–4 and "cde" to 0–2, giving
                // "cdeab".
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal runs after rotation, so swapping these two steps would produce a different
            // string for the same params.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                    cursor.index++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                cursor.index = 0;
                while (cursor.index < length) {
                    // params[2] equals shift here; for example a char with code 100 and shift 3
                    // becomes code 97.
                    chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                    cursor.index++;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a reflectively used member name from NAME_DATA into result[0].
    private static void decodeName(int seed, byte sizeParam, byte offsetParam, Object[] result) {
        // The first byte is always 121 - seed. Every call here passes 0 for sizeParam and
        // offsetParam, which gives size 1 and position 3.
        int value = 121 - seed;
        byte[] data = NAME_DATA;
        int position = 3 - offsetParam * 2;
        int size = 1 - sizeParam * 4;
        byte[] bytes = new byte[size];
        int count = 0;
        if (data == null) {
            // With no table, the starting value becomes position minus size.
            value = position + -size;
        }
        while (true) {
            bytes[count] = (byte) value;
            count++;
            position++;
            // When size is 1, this returns right after the first byte, before data is ever
            // indexed.
            if (count == size) {
                // The hibyte constructor turns each byte into a char with a zero high byte, so no
                // charset decoding takes place.
                result[0] = new String(bytes, 0);
                return;
            }
            value += -data[position];
        }
    }

    /**
     * Method.invoke wraps exceptions from the target in InvocationTargetException; this returns
     * that inner cause, or the throwable itself when there is none.
     */
    private static Throwable unwrap(Throwable thrown) {
        Throwable cause = thrown.getCause();
        return cause != null ? cause : thrown;
    }

    /**
     * Because T is erased, the cast is unchecked, so any Throwable escapes undeclared. The
     * RuntimeException return type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
