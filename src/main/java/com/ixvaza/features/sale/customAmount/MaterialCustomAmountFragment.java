/*
 * Shows a screen for entering a custom sale amount, made up of a numpad, a total text, a
 * description view, a taxes button and an edit icon. onCreateView merges the sale cart, login data
 * and inventory LiveData sources into one MediatorLiveData that emits CartState values. Each
 * emitted CartState goes to bindCartState, which refreshes the taxes view, builds the
 * MaterialSaleNumpad on the first emission and passes the cart and item description on to it. The
 * description and tax dialogs and the alert dialog call back into this fragment, and those
 * callbacks forward item changes to the numpad or clear the cart. Log tags, messages and other
 * strings are built at run time by decodeBlocks and decodeChars, which call helper methods looked
 * up by reflection and cached in ReflectionCache.
 */
package com.ixvaza.features.sale.customAmount;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.views.saleNumpad.SaleNumpad;
import com.ixvaza.features.sale.cart.presentation.SaleCartViewModel;
import com.ixvaza.features.sale.customAmount.dialog.MaterialSaleCartAddDescriptionDialogFragment;
import com.ixvaza.features.sale.customAmount.dialog.MaterialSaleCartAddTaxesDialogFragment;
import com.ixvaza.features.sale.customAmount.numpad.MaterialSaleNumpad;
import com.ixvaza.features.sale.customAmount.numpad.NumpadConfig;
import com.ixvaza.features.sale.model.cartModifications.SaleCartModification;
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;
import java.util.ArrayList;

import model.DefaultCurrencyProvider;
import o.ActiveMapping;
import support.BlockCipherState;
import support.CartItem;
import support.CharCipherState;
import androidx.core.content.res.ResourcesCompat;
import o.Currency2;
import o.CurrencyBase;
import o.CurrencyConfig;
import common.DependencyInjector;
import o.FacturatorFactory;
import common.NullChecks;
import common.LazyValue;
import o.LiveDataTransformsKtKt;
import o.MappingRegistry;
import support.ReflectionCache;
import o.ResultLiveData;
import o.RobotoTypefaceProvider;
import androidx.lifecycle.MediatorLiveData;
import o.RulePair;
import kotlin.Unit;
import support.FragmentViewModels;

/**
 * Implements the three dialog callback interfaces so those dialogs can report to this fragment
 * directly. Every callback that touches the numpad assumes an earlier CartState emission has
 * already built it.
 */
public class MaterialCustomAmountFragment extends Fragment implements MaterialSaleCartAddDescriptionDialogFragment.OnCartItemDescriptionCallback, MaterialSaleCartAddTaxesDialogFragment.OnCartItemTaxesCallback, MaterialAlertDialogFragment.OnClickListener {

    /**
     * Key that decodeChars passes, along with each shifted char, to its reflected char helper. Set
     * by initKeys during class initialization.
     */
    private static int decodeKey;
    /**
     * Key table for decodeBlocks. Each entry goes through a reflected int-to-int helper before
     * use, and the rounds read converted entries 0 to 17.
     */
    private static int[] cipherTable;
    /**
     * Step table for decodeName, which adds its entries one at a time to a running byte value to
     * build a method name.
     */
    private static final byte[] decodeBytes = {};
    private static final int decodeBase;
    private static int decodeCounter;
    private static int decodeIndex;
    /**
     * Static counters updated in most methods. The static block starts them at 0 and 1, and every
     * later assignment reduces a sum modulo 128.
     */
    static int branchCounter;
    static int branchIndex;
    /**
     * Set exactly once in the static block from decodeBlocks output, then interned.
     */
    public static final String REQUEST_CLEAR_SALE_CONFIRMATION;
    /**
     * Decoded per instance in both constructors and interned, so equal tags share one String
     * instance.
     */
    private final String fragmentTag;
    /**
     * Resolved lazily. onCreateView calls getValue to get the login data LiveData it combines with
     * the cart sources.
     */
    private LazyValue<LoginDataService> loginDataService;
    /**
     * Passed to the numpad as the LazyValue itself, so the logger is only resolved when the numpad
     * asks for it.
     */
    private final LazyValue<AnalyticsLogger> analyticsLogger;
    /**
     * Fragment-scoped view model, created on the first getValue. Read it through getCartViewModel
     * so that creation happens after the fragment is attached.
     */
    private LazyValue<SaleCartViewModel> cartViewModel;
    /**
     * The taxes button, edit icon and description view are bound in onCreateView and stay null
     * before it runs. updateTaxesView and setupNumpad rely on that binding.
     */
    private AppCompatButton taxesButton;
    private AppCompatImageView editIcon;
    private AppCompatTextView descriptionView;
    /**
     * Optional numpad settings, set only by the one-argument constructor. When it is non-null,
     * setupNumpad applies its icon and divider options to saleNumpad.
     */
    private NumpadConfig numpadConfig;
    /**
     * Raw numpad view from the layout. The MaterialSaleNumpad wraps it, and numpadConfig styles it
     * directly.
     */
    private SaleNumpad saleNumpad;
    /**
     * Null until the first CartState arrives. bindCartState uses that null to decide whether to
     * build it, and onSaveInstanceState saves nothing while it is null.
     */
    private MaterialSaleNumpad numpad;

    static {
        // Counters get their starting values before any decoding runs in this block.
        decodeBase = 136;
        decodeCounter = 0;
        decodeIndex = 1;
        branchCounter = 0;
        branchIndex = 1;
        // Must run before decodeBlocks below, because decodeBlocks reads cipherTable and
        // decodeChars reads decodeKey, and both are only assigned here.
        initKeys();
        ViewConfiguration.getMaximumFlingVelocity();
        Color.alpha(0);
        TextUtils.indexOf("", '0', 0, 0);
        ImageFormat.getBitsPerPixel(0);
        int length = 28 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int[] encoded = {};
        Object[] decoded = new Object[1];
        // The decoded string comes back through decoded[0]. length sets how many chars of the
        // output buffer go into the result.
        decodeBlocks(length, encoded, decoded);
        REQUEST_CLEAR_SALE_CONFIRMATION = ((String) decoded[0]).intern();
        Drawable.resolveOpacity(0, 0);
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getWindowTouchSlop();
        View.combineMeasuredStates(0, 0);
        int next = branchIndex + 73;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Ignores its three int arguments and passes the packed array to setupCartLiveData.
     * postCartState packs the array in the order setupCartLiveData unpacks it: mediator,
     * modification, login data, registry.
     */
    public static Object invokeCartUpdate(Object[] args, int first, int second, int third) {
        return setupCartLiveData(args);
    }

    /**
     * Builds a fragment without a NumpadConfig, so setupNumpad skips the extra button and divider
     * settings.
     */
    public static MaterialCustomAmountFragment newInstance() {
        int zero = 2 % 2;
        int tagRotation = 14 - TextUtils.indexOf("", "");
        int tagOffset = 261 - (android.os.Process.myTid() >> 22);
        char[] tagData = {};
        int tagLength = Color.green(0) + 23;
        Object[] tagOut;
        Object[] tagResult = tagOut = new Object[1];
        // decodeChars writes into tagOut, which is the same array as tagResult, so the tag is read
        // back from tagResult.
        decodeChars(true, tagRotation, tagOffset, tagData, tagLength, tagOut);
        String tag = ((String) tagResult[0]).intern();
        int messageRotation = 12 - Color.red(0);
        int messageOffset = 259 - KeyEvent.normalizeMetaState(0);
        char[] messageData = {};
        int messageLength = 12 - (android.os.Process.myPid() >> 22);
        Object[] messageOut;
        Object[] messageResult = messageOut = new Object[1];
        decodeChars(true, messageRotation, messageOffset, messageData, messageLength, messageOut);
        // Logs a decoded message under a decoded tag before the instance is created.
        Log.e(tag, ((String) messageResult[0]).intern());
        MaterialCustomAmountFragment materialCustomAmountFragment = new MaterialCustomAmountFragment();
        int next = branchCounter + 45;
        branchIndex = next % 128;
        if (next % 2 == 0) {
            int crash = 99 / 0;
        }
        return materialCustomAmountFragment;
    }

    /**
     * Builds a fragment that carries numpadConfig, which setupNumpad applies later when it builds
     * the numpad.
     */
    public static MaterialCustomAmountFragment newInstance(NumpadConfig numpadConfig) {
        int zero = 2 % 2;
        int tagRotation = 14 - Color.red(0);
        int tagOffset = 260 - ExpandableListView.getPackedPositionChild(0L);
        char[] tagData = {};
        int tagLength = 23 - TextUtils.indexOf("", "", 0, 0);
        Object[] tagOut = new Object[1];
        decodeChars(true, tagRotation, tagOffset, tagData, tagLength, tagOut);
        String tag = ((String) tagOut[0]).intern();
        int messageRotation = (byte) KeyEvent.getModifierMetaStateMask() + 13;
        int messageOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 259;
        char[] messageData = {};
        int messageLength = TextUtils.getOffsetAfter("", 0) + 12;
        Object[] messageOut;
        Object[] messageResult = messageOut = new Object[1];
        decodeChars(true, messageRotation, messageOffset, messageData, messageLength, messageOut);
        // Decoded tag and message, logged at info level here instead of error level as in the
        // no-argument factory.
        Log.i(tag, ((String) messageResult[0]).intern());
        MaterialCustomAmountFragment materialCustomAmountFragment = new MaterialCustomAmountFragment(numpadConfig);
        int next = branchCounter + 113;
        branchIndex = next % 128;
        if (next % 2 == 0) {
            int crash = 78 / 0;
        }
        return materialCustomAmountFragment;
    }

    /**
     * Leaves numpadConfig null. Dependencies are only wrapped here and are resolved later, so
     * nothing is looked up at construction time.
     */
    public MaterialCustomAmountFragment() {
        int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 24;
        int[] encoded = {};
        Object[] decoded = new Object[1];
        decodeBlocks(length, encoded, decoded);
        this.fragmentTag = ((String) decoded[0]).intern();
        this.loginDataService = DependencyInjector.inject(LoginDataService.class);
        this.analyticsLogger = DependencyInjector.inject(AnalyticsLogger.class);
        // Wrapped in LazyValue so the view model is created on first access, after the fragment
        // has a host, rather than in the constructor.
        this.cartViewModel = LazyValue.of(FragmentViewModels.lazyViewModel(this, SaleCartViewModel.class));
    }

    public MaterialCustomAmountFragment(NumpadConfig numpadConfig2) {
        int length = (ViewConfiguration.getTouchSlop() >> 8) + 24;
        int[] encoded = {};
        Object[] decoded = new Object[1];
        decodeBlocks(length, encoded, decoded);
        this.fragmentTag = ((String) decoded[0]).intern();
        this.loginDataService = DependencyInjector.inject(LoginDataService.class);
        this.analyticsLogger = DependencyInjector.inject(AnalyticsLogger.class);
        this.cartViewModel = LazyValue.of(FragmentViewModels.lazyViewModel(this, SaleCartViewModel.class));
        // Stored for setupNumpad. It only takes effect once the first CartState triggers that
        // method.
        this.numpadConfig = numpadConfig2;
    }

    // Decodes an obfuscated string from pairs of packed int blocks.
    private static void decodeBlocks(int length, int[] blocks, Object[] out) {
        try {
            int zero = 2 % 2;
            // state carries the current block index and the two 32-bit halves, and the reflected
            // helpers read and update it.
            BlockCipherState state = new BlockCipherState();
            char[] chunk = new char[4];
            // Holds two chars per int. Each iteration reads blocks[index] and blocks[index + 1]
            // and writes four chars starting at index * 2.
            char[] decoded = new char[blocks.length * 2];
            int[] keys = cipherTable;
            Throwable failure;
            // Any failure during the first key conversion or during a round helper call breaks out
            // of this block to the cause-unwrapping code after it.
            keyLoad: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] converted = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            // The reflected method is cached under a fixed int id, so the class
                            // load and the decodeName call only happen on the first lookup.
                            Object cached = ReflectionCache.methods.get(-1936319349);
                            if (cached == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class helper = (Class) ReflectionCache.loadClass((complexToFloat
                                        > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4,
                                        KeyEvent.normalizeMetaState(0) + 1612,
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 65420));
                                byte nameBase = (byte) 0;
                                byte nameSeed = (byte) nameBase;
                                Object[] name = new Object[1];
                                decodeName(nameBase, nameSeed, (byte) (nameSeed | 0x2b), name);
                                cached = helper.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1936319349, cached);
                            }
                            // Each key becomes the Integer returned by the reflected int-to-int
                            // helper. The converted array then replaces keys.
                            value = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break keyLoad;
                        }
                        converted[k] = value;
                    }
                    keys = converted;
                }
                // The converted key count sets the size of roundKeys and how many entries are
                // copied into it further down.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // A second pass converts cipherTable again. Unlike the first pass, a failure here
                // rethrows the cause at once instead of going through failure.
                int[] sourceKeys = cipherTable;
                if (sourceKeys != null) {
                    int next = decodeIndex + 101;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    int sourceCount = sourceKeys.length;
                    int[] converted = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = sourceKeys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object cached = ReflectionCache.methods.get(-1936319349);
                            if (cached == null) {
                                int classSeed = 4 - View.resolveSizeAndState(0, 0, 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class helper = (Class) ReflectionCache.loadClass(classSeed,
                                        1613 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) (65418 - ExpandableListView.getPackedPositionChild(0L)));
                                byte nameBase = (byte) 0;
                                byte nameSeed = (byte) nameBase;
                                Object[] name = new Object[1];
                                decodeName(nameBase, nameSeed, (byte) (nameSeed | 0x2b), name);
                                cached = helper.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1936319349, cached);
                            }
                            value = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        converted[k] = value;
                    }
                    sourceKeys = converted;
                }
                // roundKeys gets its own copy because permuteKeys reorders it in place for every
                // block.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blockLoop: while (true) {
                    if (state.index < blocks.length) {
                        // Splits two ints into four 16-bit chars and rejoins them as halves. For
                        // example, 0x00010002 becomes chars 0x0001 and 0x0002, and (0x0001 << 16)
                        // + 0x0002 gives back 0x00010002, because char is unsigned.
                        chunk[0] = (char) (blocks[state.index] >> 16);
                        chunk[1] = (char) blocks[state.index];
                        chunk[2] = (char) (blocks[state.index + 1] >> 16);
                        chunk[3] = (char) blocks[state.index + 1];
                        state.left = (chunk[0] << 16) + chunk[1];
                        state.right = (chunk[2] << 16) + chunk[3];
                        // Keys are permuted before the rounds and again after them, so each block
                        // sees the key order left by the block before.
                        BlockCipherState.permuteKeys(roundKeys);
                        int next = decodeIndex + 89;
                        decodeCounter = next % 128;
                        int parity = next % 2;
                        // Sixteen rounds: XOR the left half with a round key, mix it, and let the
                        // reflected helper compute a new right half from the mixed value and
                        // state. The halves then shift each round in Feistel style.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = BlockCipherState.mix(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object cached = ReflectionCache.methods.get(1613117724);
                                if (cached == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class helper = (Class) ReflectionCache.loadClass(5
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            1612 - Color.argb(0, 0, 0, 0), (char) (65419 - View.resolveSize(0, 0)));
                                    byte nameBase = (byte) 0;
                                    byte nameSeed = (byte) nameBase;
                                    Object[] name = new Object[1];
                                    decodeName(nameBase, nameSeed, (byte) (nameSeed | 0x2a), name);
                                    cached = helper.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionCache.methods.put(1613117724, cached);
                                }
                                value = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blockLoop;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // Swapping once more cancels the last round's swap. Keys 16 and 17 are
                        // then XORed into the halves, so roundKeys needs at least 18 entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftValue = state.left;
                        int rightValue = state.right;
                        // Unsigned shift and char casts split each 32-bit half back into two
                        // 16-bit chars without sign extension.
                        chunk[0] = (char) (state.left >>> 16);
                        chunk[1] = (char) state.left;
                        chunk[2] = (char) (state.right >>> 16);
                        chunk[3] = (char) state.right;
                        BlockCipherState.permuteKeys(roundKeys);
                        decoded[state.index * 2] = chunk[0];
                        decoded[state.index * 2 + 1] = chunk[1];
                        decoded[state.index * 2 + 2] = chunk[2];
                        decoded[state.index * 2 + 3] = chunk[3];
                        // The reflected helper that takes state twice moves state to the next
                        // block. After that, continue starts the next iteration.
                        try {
                            Object[] args = {state, state};
                            Object cached = ReflectionCache.methods.get(-1698675553);
                            if (cached == null) {
                                int classSeed = 30 - View.getDefaultSize(0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class helper = (Class) ReflectionCache.loadClass(classSeed,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 904,
                                        (char) View.MeasureSpec.getSize(0));
                                byte nameBase = (byte) 0;
                                byte nameSeed = (byte) nameBase;
                                Object[] name = new Object[1];
                                decodeName(nameBase, nameSeed, (byte) (nameSeed | 0x2d), name);
                                cached = helper.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1698675553, cached);
                            }
                            ((Method) cached).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so length must not exceed
                    // blocks.length * 2. For example, two ints give four chars, and a length of 1
                    // keeps just the first.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Reflective calls wrap thrown exceptions, so the original cause is rethrown when
            // there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Passes any Throwable on unchanged, including checked ones, without declaring it on
            // this method.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string from shifted chars, optionally rotated and reversed.
    private static void decodeChars(boolean reverse, int rotation, int offset, char[] data, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            CharCipherState state = new CharCipherState();
            // Output buffer of exactly length chars. data must hold at least length chars, because
            // the loop reads data[index] for every index below length.
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = data[state.index];
                // The stored char is offset plus the source char, cast to char so only the low 16
                // bits are kept. The reflected helper then turns it into the final char using
                // decodeKey.
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = decoded[position];
                int key = decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object cached = ReflectionCache.methods.get(-697320721);
                    if (cached == null) {
                        Class helper = (Class) ReflectionCache.loadClass(3
                                - TextUtils.lastIndexOf("", '0'), 303 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (Color.rgb(0, 0, 0) + 16777216));
                        byte nameBase = (byte) 0;
                        byte nameSeed = (byte) nameBase;
                        Object[] name = new Object[1];
                        decodeName(nameBase, nameSeed, (byte) nameSeed, name);
                        cached = helper.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-697320721, cached);
                    }
                    charValue = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Replaces the shifted char with the helper's result at the same position.
                decoded[position] = charValue;
                try {
                    // The loop has no increment of its own. The cached state helper advances
                    // state.index.
                    Object[] args = {state, state};
                    Object cached = ReflectionCache.methods.get(-1901586004);
                    if (cached == null) {
                        Class helper = (Class) ReflectionCache.loadClass(Color.blue(0) + 39,
                                407 - KeyEvent.keyCodeFromString(""),
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                        byte nameBase = (byte) 0;
                        byte nameSeed = (byte) nameBase;
                        Object[] name = new Object[1];
                        decodeName(nameBase, nameSeed, (byte) (nameSeed + 1), name);
                        cached = helper.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1901586004, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Rotates left by rotation: copy[shift..] moves to the front and the first shift chars
            // move to the end. For example, "abcde" rotated by 2 becomes "cdeab". A rotation
            // larger than length would give a negative copy length.
            if (rotation > 0) {
                int next = decodeIndex + 21;
                decodeCounter = next % 128;
                int parity = next % 2;
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.shift,
                        state.shift);
                System.arraycopy(copy, state.shift, decoded, 0,
                        length - state.shift);
                int after = decodeCounter + 111;
                decodeIndex = after % 128;
                int afterParity = after % 2;
            }
            // Reverses the buffer into a new array. For example, "cdeab" becomes "baedc". Here too
            // the reflected state helper advances the index.
            if (reverse) {
                int next = decodeCounter + 117;
                decodeIndex = next % 128;
                int parity = next % 2;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object cached = ReflectionCache.methods.get(-1901586004);
                        if (cached == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class helper = (Class) ReflectionCache.loadClass((packedPositionForGroup
                                    < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 39,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 406,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte nameBase = (byte) 0;
                            byte nameSeed = (byte) nameBase;
                            Object[] name = new Object[1];
                            decodeName(nameBase, nameSeed, (byte) (nameSeed + 1), name);
                            cached = helper.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1901586004, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int step = decodeCounter + 103;
                    decodeIndex = step % 128;
                    int stepParity = step % 2;
                }
                int after = decodeIndex + 119;
                decodeCounter = after % 128;
                int afterParity = after % 2;
                decoded = reversed;
            }
            // The result always has exactly length chars, after any rotation and reversal.
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int zero = 2 % 2;
        // The return value of super.onCreateView is ignored, because the fragment inflates its own
        // layout below.
        super.onCreateView(layoutInflater, viewGroup, bundle);
        int tagRotation = 14 - TextUtils.indexOf("", "", 0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int tagOffset = 262 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        char[] tagData = {};
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int tagLength = 23 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] tagOut;
        Object[] tagResult = tagOut = new Object[1];
        decodeChars(true, tagRotation, tagOffset, tagData, tagLength, tagOut);
        String tag = ((String) tagResult[0]).intern();
        int messageRotation = Color.rgb(0, 0, 0) + 16777218;
        int messageOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 260;
        char[] messageData = {};
        int messageLength = 12 - TextUtils.indexOf("", "", 0);
        Object[] messageOut = new Object[1];
        decodeChars(true, messageRotation, messageOffset, messageData, messageLength, messageOut);
        // Logs a decoded message under a decoded tag each time the view is created.
        Log.e(tag, ((String) messageOut[0]).intern());
        // attachToRoot is false because the fragment manager attaches the returned view to its
        // container.
        View inflate = layoutInflater.inflate(R.layout.material_custom_amount_layout, viewGroup, false);
        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.saleItemTotalTv);
        this.descriptionView = (AppCompatTextView) inflate.findViewById(R.id.addDescription);
        this.taxesButton = (AppCompatButton) inflate.findViewById(R.id.addTaxes);
        this.editIcon = (AppCompatImageView) inflate.findViewById(R.id.edit_icn);
        // The description view and the total text both use the Roboto regular typeface.
        this.descriptionView.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        appCompatTextView.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        this.saleNumpad = (SaleNumpad) inflate.findViewById(R.id.numpad);
        MediatorLiveData cartStateData = new MediatorLiveData<>();
        // Combines cart modifications, login data mapped from its result wrapper, and inventory
        // into cartStateData. The combine callback gets the mediator so it can set CartState
        // values on it. postCartState takes those same four values.
        LiveDataTransformsKtKt.combineThreeUnit(cartStateData, getCartViewModel().getSaleCartLiveData(), ResultLiveData.mapSuccess(this.loginDataService.getValue().getLoginData()), getCartViewModel().getInventoryLiveData(), new MaterialCustomAmountFragment$$ExternalSyntheticLambda0(cartStateData));
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. It
        // carries the inflated view, the total text and the saved bundle that bindCartState needs.
        cartStateData.observe(getViewLifecycleOwner(), new MaterialCustomAmountFragment$$ExternalSyntheticLambda1(this, inflate, appCompatTextView, bundle));
        int next = branchIndex + 59;
        branchCounter = next % 128;
        int parity = next % 2;
        return inflate;
    }

    /**
     * Unpacks its array in a fixed order: mediator, cart modification, login data, mapping
     * registry.
     */
    private static Object setupCartLiveData(Object[] objArr) {
        MediatorLiveData cartStateData = (MediatorLiveData) objArr[0];
        SaleCartModification saleCartModification = (SaleCartModification) objArr[1];
        MaterialLoginData materialLoginData = (MaterialLoginData) objArr[2];
        MappingRegistry mappingRegistry = (MappingRegistry) objArr[3];
        int zero = 2 % 2;
        int next = branchCounter + 41;
        branchIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // A null modification emits nothing, so bindCartState never sees a CartState without a
        // modification. Login data and registry are not checked here.
        if (saleCartModification != null) {
            cartStateData.setValue(new CartState(materialLoginData, saleCartModification, mappingRegistry));
        }
        // Returns Unit so this method can act as the Unit-returning combine callback.
        Unit result = Unit.INSTANCE;
        int after = branchIndex + 47;
        branchCounter = after % 128;
        int parity = after % 2;
        return result;
    }

    /**
     * Runs on every CartState emission. Taxes and cart contents are refreshed each time, while the
     * numpad is built only once.
     */
    final void bindCartState(AppCompatTextView appCompatTextView, Bundle bundle, CartState cartState) {
        int zero = 2 % 2;
        // Tax settings can change between emissions, so the taxes button is updated before the
        // numpad is touched.
        updateTaxesView(cartState.loginData.currencyConfig);
        // The numpad is built on the first emission only. The saved bundle is restored into it
        // just then, so later emissions never restore old state over the current input.
        if (this.numpad == null) {
            setupNumpad(appCompatTextView, cartState.loginData, cartState.registry);
            if (bundle != null) {
                int next = branchCounter + 11;
                branchIndex = next % 128;
                int parity = next % 2;
                this.numpad.onRestoreInstanceState(bundle);
            }
        }
        // Passes the current cart to the numpad on every emission, including the first one right
        // after it is built.
        this.numpad.onSaleCartChanged(cartState.modification.getCart());
        CartItem item = cartState.modification.getItem();
        // Only ActiveMapping items update the description text. A null or empty description falls
        // back to the add_description string.
        if (item instanceof ActiveMapping) {
            String str = ((ActiveMapping) item).description;
            TextView textView = this.descriptionView;
            if (TextUtils.isEmpty(str)) {
                int next = branchIndex + 91;
                branchCounter = next % 128;
                if (next % 2 != 0) {
                    getString(R.string.add_description);
                    ((Object) null).hashCode();
                    throw null;
                }
                str = getString(R.string.add_description);
            }
            textView.setText(str);
        }
    }

    /**
     * Saves numpad state before super, which matches the restore in bindCartState. Nothing is
     * saved if the numpad was never built.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        int zero = 2 % 2;
        MaterialSaleNumpad materialSaleNumpad = this.numpad;
        if (materialSaleNumpad != null) {
            int next = branchIndex + 21;
            branchCounter = next % 128;
            int parity = next % 2;
            materialSaleNumpad.onSaveInstanceState(bundle);
        }
        super.onSaveInstanceState(bundle);
        int after = branchIndex + 39;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onResume() {
        int zero = 2 % 2;
        int next = branchCounter + 63;
        branchIndex = next % 128;
        int parity = next % 2;
        super.onResume();
        // Logs the screen through the cart view model on every resume, not only on the first.
        cartViewModel.getValue().logScreen();
        int after = branchCounter + 79;
        branchIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Does nothing beyond super except log a decoded message under a decoded tag.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        int zero = 2 % 2;
        int next = branchCounter + 47;
        branchIndex = next % 128;
        int parity = next % 2;
        super.onViewCreated(view, bundle);
        int tagRotation = Color.green(0) + 14;
        int tagOffset = 261 - TextUtils.getCapsMode("", 0, 0);
        char[] tagData = {};
        int tagLength = 22 - android.os.Process.getGidForName("");
        Object[] tagOut;
        Object[] tagResult = tagOut = new Object[1];
        decodeChars(true, tagRotation, tagOffset, tagData, tagLength, tagOut);
        String tag = ((String) tagResult[0]).intern();
        int messageRotation = TextUtils.lastIndexOf("", '0', 0, 0) + 5;
        int messageOffset = 260 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char[] messageData = {};
        int messageLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 13;
        Object[] messageOut;
        Object[] messageResult = messageOut = new Object[1];
        decodeChars(true, messageRotation, messageOffset, messageData, messageLength, messageOut);
        Log.e(tag, ((String) messageResult[0]).intern());
        int after = branchCounter + 109;
        branchIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * The first call triggers creation of the lazy view model. Later calls return the same
     * instance.
     */
    final SaleCartViewModel getCartViewModel() {
        int zero = 2 % 2;
        int next = branchCounter + 55;
        branchIndex = next % 128;
        int parity = next % 2;
        SaleCartViewModel model = this.cartViewModel.getValue();
        int after = branchIndex + 111;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return model;
    }

    /**
     * Builds the MaterialSaleNumpad from login data and the mapping registry. bindCartState calls
     * it once, when numpad is still null, and it needs the views bound in onCreateView.
     */
    private void setupNumpad(AppCompatTextView appCompatTextView, MaterialLoginData materialLoginData, MappingRegistry mappingRegistry) {
        int zero = 2 % 2;
        int next = branchIndex + 49;
        branchCounter = next % 128;
        int parity = next % 2;
        Context context = getContext();
        // The reader-enabled flag from the login data's reader settings decides whether the numpad
        // starts enabled.
        boolean enabled = materialLoginData.readerSettings.getEnabled();
        // The Facturator is chosen by the build's FACTURATOR constant and configured with the
        // currency config and the registry's tax rules.
        Facturator facturator = FacturatorFactory.create(SDKFlavorConstants.FACTURATOR, materialLoginData.currencyConfig, mappingRegistry.taxRegistry);
        SaleNumpad saleNumpad = this.saleNumpad;
        AppCompatTextView appCompatTextView2 = this.descriptionView;
        AppCompatButton appCompatButton = this.taxesButton;
        String string = getContext().getString(R.string.imp);
        String string2 = getContext().getString(R.string.agregar_impuesto);
        String string3 = getContext().getString(R.string.add_description);
        // A null default currency goes to NullChecks.throwUninitialized before the numpad is
        // built. The currency list gets the same check below.
        Currency2 currency2 = materialLoginData.currencyConfig.defaultCurrency;
        if (currency2 != null) {
            int check = branchCounter + 61;
            branchIndex = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
        } else {
            NullChecks.throwUninitialized("");
            currency2 = null;
        }
        ArrayList<Currency2> arrayList = DefaultCurrencyProvider.getInstance().getCurrencies();
        if (arrayList == null) {
            NullChecks.throwUninitialized("");
            arrayList = null;
        }
        LazyValue<AnalyticsLogger> logger = this.analyticsLogger;
        // The numpad gets the raw numpad view, the total and description texts, the taxes button,
        // three labels, currencies and the lazy logger. The trailing callback object holds this
        // fragment, the login data and the registry.
        this.numpad = new MaterialSaleNumpad(context, enabled, facturator, saleNumpad, appCompatTextView, appCompatTextView2, appCompatButton, string, string2, string3, currency2, arrayList, logger, materialLoginData.currencyConfig, new MaterialCustomAmountFragment$4(this, materialLoginData, mappingRegistry));
        NumpadConfig config = this.numpadConfig;
        // Settings are applied to the raw SaleNumpad after it is wrapped. Without a config the raw
        // numpad keeps its layout defaults.
        if (config != null) {
            this.saleNumpad.setSecondExtraBtnIcon(config.getSecondBtnIcon());
            this.saleNumpad.showButtonDividers(this.numpadConfig.getShowButtonDividers());
            int after = branchIndex + 9;
            branchCounter = after % 128;
            int afterParity = after % 2;
        }
    }

    /**
     * Handles three cases. If taxes are unavailable or locked, the button and icon are hidden. If
     * included taxes exist, the button shows a fixed label and the icon is hidden. If only
     * editable taxes exist, the edit icon is shown.
     */
    private void updateTaxesView(CurrencyConfig currencyConfig) {
        int zero = 2 % 2;
        if (!currencyConfig.getTaxSettings().available.isEmpty() && !currencyConfig.getTaxSettings().locked) {
            // 0 is View.VISIBLE and 8 is View.GONE. The button is shown and recolored before the
            // included and editable checks below.
            this.taxesButton.setVisibility(0);
            TextView button = this.taxesButton;
            Resources resources = getResources();
            int colorRes = R.color.enabled_primary_disabled_gray;
            RulePair taxInfo = null;
            // Passing a null theme resolves the color from resources alone.
            button.setTextColor(ResourcesCompat.getColor(resources, colorRes, null));
            // With included taxes, the label is the first included rule's name, then a decoded
            // separator, then the incluido string. Clicks are turned off because there is nothing
            // to choose.
            if (!currencyConfig.getTaxSettings().included.isEmpty()) {
                TextView textView = this.taxesButton;
                StringBuilder builder = new StringBuilder();
                RulePair firstTax = currencyConfig.getTaxSettings().included.get(0).rule;
                if (firstTax != null) {
                    int next = branchCounter + 95;
                    branchIndex = next % 128;
                    int parity = next % 2;
                    taxInfo = firstTax;
                } else {
                    // A null rule goes to NullChecks.throwUninitialized before getName is called
                    // on taxInfo.
                    NullChecks.throwUninitialized("");
                }
                StringBuilder append = builder.append(taxInfo.getName());
                int length = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
                int[] encoded = {2100491379, -704060376};
                Object[] decoded = new Object[1];
                // Two ints decode to four chars, and only the first length chars are kept as the
                // separator.
                decodeBlocks(length, encoded, decoded);
                textView.setText(append.append(((String) decoded[0]).intern()).append(getString(R.string.incluido)).toString());
                this.taxesButton.setClickable(false);
                this.editIcon.setVisibility(8);
                return;
            }
            // Available, unlocked taxes with no included ones: the edit icon appears only if some
            // taxes are editable. Otherwise the icon is left as it was.
            if (!currencyConfig.getTaxSettings().editable.isEmpty()) {
                int next = branchCounter + 67;
                branchIndex = next % 128;
                int parity = next % 2;
                this.editIcon.setVisibility(0);
                return;
            }
        } else {
            this.taxesButton.setVisibility(8);
            this.editIcon.setVisibility(8);
        }
    }

    /**
     * Clears the cart only when str equals a decoded string. A null str throws
     * NullPointerException at hashCode before the comparison.
     */
    @Override
    public void onPositive(String str) {
        int zero = 2 % 2;
        int next = branchIndex + 39;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            str.hashCode();
            int length = 61 >>> View.combineMeasuredStates(0, 0);
            int[] encoded = {};
            Object[] decoded = new Object[1];
            decodeBlocks(length, encoded, decoded);
            if (!str.equals(((String) decoded[0]).intern())) {
                return;
            }
        } else {
            str.hashCode();
            int length = 28 - View.combineMeasuredStates(0, 0);
            int[] encoded = {};
            Object[] decoded = new Object[1];
            decodeBlocks(length, encoded, decoded);
            if (!str.equals(((String) decoded[0]).intern())) {
                return;
            }
        }
        int after = branchIndex + 35;
        branchCounter = after % 128;
        int parity = after % 2;
        getCartViewModel().clearSaleCart();
    }

    @Override
    public void onNegative(String str) {
        int zero = 2 % 2;
        int next = branchIndex + 7;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public void onItemDescriptionChanged(ActiveMapping activeMapping) {
        int zero = 2 % 2;
        int next = branchCounter + 107;
        branchIndex = next % 128;
        if (next % 2 == 0) {
            this.numpad.onItemDescriptionUpdated(activeMapping, getContext());
            int crash = 71 / 0;
        } else {
            this.numpad.onItemDescriptionUpdated(activeMapping, getContext());
        }
        int after = branchCounter + 67;
        branchIndex = after % 128;
        int parity = after % 2;
    }

    @Override
    public void onItemDescriptionChanged(String str) {
        int zero = 2 % 2;
        int next = branchIndex + 5;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onItemTaxesChanged(ActiveMapping activeMapping, ArrayList<CurrencyBase> arrayList, MaterialMoney materialMoney) {
        int zero = 2 % 2;
        int next = branchCounter + 61;
        branchIndex = next % 128;
        int parity = next % 2;
        this.numpad.onItemTaxesUpdated(activeMapping, arrayList, materialMoney);
        int after = branchCounter + 21;
        branchIndex = after % 128;
        if (after % 2 == 0) {
            int crash = 75 / 0;
        }
    }

    /**
     * Called only from the static block, before the first decode. Both decode methods read the
     * values it sets.
     */
    static void initKeys() {
        cipherTable = new int[]{};
        decodeKey = 1640644174;
    }

    /**
     * Packs its four arguments in the order setupCartLiveData unpacks them. The three ints are
     * ignored by invokeCartUpdate.
     */
    static Unit postCartState(MediatorLiveData cartStateData,
            SaleCartModification modification, MaterialLoginData loginData, MappingRegistry registry) {
        return (Unit) invokeCartUpdate(new Object[]{cartStateData, modification, loginData, registry},
                649695363, -649695363, (int) System.currentTimeMillis());
    }

    /**
     * Static form that takes the fragment as an argument and returns the same lazily created view
     * model as the instance method.
     */
    static SaleCartViewModel getCartViewModel(MaterialCustomAmountFragment materialCustomAmountFragment) {
        int zero = 2 % 2;
        int next = branchCounter + 99;
        branchIndex = next % 128;
        int parity = next % 2;
        SaleCartViewModel model = materialCustomAmountFragment.getCartViewModel();
        int after = branchIndex + 95;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return model;
    }

    /**
     * Returns the LazyValue without calling getValue, so the logger stays unresolved.
     */
    static LazyValue getAnalyticsLogger(MaterialCustomAmountFragment materialCustomAmountFragment) {
        int zero = 2 % 2;
        int counter = MaterialCustomAmountFragment.branchCounter;
        int next = counter + 29;
        branchIndex = next % 128;
        int parity = next % 2;
        LazyValue<AnalyticsLogger> logger = materialCustomAmountFragment.analyticsLogger;
        int after = counter + 25;
        branchIndex = after % 128;
        int afterParity = after % 2;
        return logger;
    }

    /**
     * Returns the bound button, which is null before onCreateView has run.
     */
    static AppCompatButton getTaxesButton(MaterialCustomAmountFragment materialCustomAmountFragment) {
        int zero = 2 % 2;
        int index = branchIndex;
        int next = index + 49;
        branchCounter = next % 128;
        int parity = next % 2;
        AppCompatButton appCompatButton = materialCustomAmountFragment.taxesButton;
        if (parity != 0) {
            int crash = 86 / 0;
        }
        index += 53;
        branchCounter = index % 128;
        if (index % 2 != 0) {
            throw null;
        }
        return appCompatButton;
    }

    // Decodes a reflected method name from the byte table.
    private static void decodeName(int base, short lengthSeed, short start, Object[] out) {
        // Builds a byte array of length 1 - lengthSeed * 4 and stops when index reaches -scaled.
        // For example, lengthSeed -2 gives scaled -8, so 9 bytes are written at indices 0 to 8.
        int scaled = lengthSeed * 4;
        byte[] table = decodeBytes;
        // The first byte is start + 72. Each later byte adds the next table entry to the running
        // value, starting at table index 4 - 2 * base.
        int value = start + 72;
        int position = 3 - base * 2;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        if (table == null) {
            value = position + value;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            position++;
            if (index == last) {
                // The hibyte of 0 makes each char the unsigned value of its byte, so the name is
                // built from single-byte values.
                out[0] = new String(result, 0);
                return;
            }
            value += table[position];
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged. Callers write throw
     * sneakyThrow(...) so the compiler sees a RuntimeException.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the three values from one combined emission. setupCartLiveData creates it only when
     * the modification is non-null.
     */
    static final class CartState {
        public MaterialLoginData loginData;
        public SaleCartModification modification;
        public MappingRegistry registry;

        public CartState(MaterialLoginData materialLoginData, SaleCartModification saleCartModification, MappingRegistry mappingRegistry) {
            this.loginData = materialLoginData;
            this.modification = saleCartModification;
            this.registry = mappingRegistry;
        }
    }
}
