/*
 * Displays the sale cart detail screen and hands the cart back to the caller. onCreate reads the
 * cart, login data and facturator from the launching intent, seeds the shared view model with the
 * cart, and adds the detail fragment unless a saved state or an existing tagged fragment is
 * present. The view model's checkout callback and back navigation both put the view model's
 * current cart into a RESULT_OK intent and finish, but only checkout adds the CHECKOUT_REQUESTED
 * flag. The fragment tags and that flag key are built at runtime by decodeString from the static
 * table and flags that initKeys sets in the static initializer. Most methods also advance the
 * static counters stateIndex and stateIndexAlt, which stay in 0..127.
 */
package com.ixvaza.features.sale.cart.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvaza.features.sale.cart.R;
import com.ixvaza.features.sale.model.CheckoutRequest;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.extensions.ActivityExtensionsKt;
import com.google.android.material.appbar.MaterialToolbar;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;

import java.lang.reflect.Method;

import support.ActivityViewModelOwner;
import o.BundleKeys;
import support.DecodeCursor;
import androidx.fragment.app.FragmentTransaction;
import common.LazyValue;
import support.ReflectionCache;
import support.ViewModelLazies;

/**
 * Shows the sale cart detail and hands the cart back to the caller as the activity result.
 */
public class MaterialSaleCartDetailActivity extends AppCompatActivity {

    /**
     * Built through ViewModelLazies with this activity as the owner and SaleCartViewModel.class as
     * the type, and read through getValue in getViewModel.
     */
    private final LazyValue<SaleCartViewModel> viewModel = ViewModelLazies.viewModelLazy(
            (LazyValue) new ActivityViewModelOwner<>(this),
            SaleCartViewModel.class
    );

    /**
     * Reads the view model from the lazy holder. Each counter sum is reduced mod 128, so the
     * counters stay in 0..127. For example, stateIndex 0 gives stateIndexAlt (0+57)%128 = 57, then
     * stateIndex (57+111)%128 = 40.
     */
    private SaleCartViewModel getViewModel() {
        stateIndexAlt = (stateIndex + 57) % 128;
        SaleCartViewModel model = viewModel.getValue();
        stateIndex = (stateIndexAlt + 111) % 128;
        if (stateIndex % 2 != 0) {
            int quotient = 36 / 0;
        }
        return model;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Forwards the base context to the superclass unchanged. For example, stateIndex 40 gives
        // stateIndexAlt 91 and then stateIndex 108.
        stateIndexAlt = (stateIndex + 51) % 128;
        super.attachBaseContext(newBase);
        stateIndex = (stateIndexAlt + 17) % 128;
        if (stateIndex % 2 != 0) {
            int quotient = 55 / 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The reflective calls below (Class.forName, getMethod, invoke) throw checked exceptions,
        // and the catch passes them through rethrowUnchecked, so onCreate needs no throws clause.
        try {
            super.onCreate(savedInstanceState);

            // The layout must be set first, because createToolbar looks up R.id.toolbar in it and
            // the lookup would return null before this call.
            setContentView(R.layout.material_sale_cart_detail_activity_layout);

            setSupportActionBar(createToolbar());
            // getSupportActionBar relies on the toolbar installed on the line above. The up arrow
            // enabled here is routed to onBackPressed by onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.my_cart);

            ActivityExtensionsKt.setStatusBarColor(this);

            // Extras are read as Serializable and cast. A missing extra gives null, and an extra
            // of another type fails the cast with ClassCastException.
            MaterialSaleCart saleCart = (MaterialSaleCart) getIntent().getSerializableExtra(BundleKeys.SALE_CART_KEY);
            MaterialLoginData materialLoginData = (MaterialLoginData) getIntent().getSerializableExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA);
            Facturator facturator = (Facturator) getIntent().getSerializableExtra(BundleKeys.KEY_FACTURATOR);

            // The view model gets the cart before anything reads it. onBackPressed and
            // onCheckoutRequested later read it back through getSaleCart.
            getViewModel().initViewModelWith(saleCart);
            // The callback ignores its paymentRequest argument. onCheckoutRequested takes the cart
            // from the view model instead.
            getViewModel().observeCheckoutRequest(this, new CheckoutRequest.PaymentButtonClickInterface() {
                @Override
                public void checkout(MaterialSaleCart paymentRequest) {
                    onCheckoutRequested();
                }
            });

            FragmentManager fm = getSupportFragmentManager();
            // decodeString writes its result into slot 0 of this one-element array. The seed is
            // the length of substring(2, 4) of an app string resource plus 125. That substring is
            // always two characters long, so the seed is 127 whenever the resource has at least
            // four characters.
            Object[] searchTag = new Object[1];
            decodeString(((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).length() + 125,
                    new byte[]{}, null, null, searchTag);
            // Looks for a fragment already registered under the decoded tag. The interned tag
            // matches the one used when the fragment is added.
            Fragment cartFragment = fm.findFragmentByTag(((String) searchTag[0]).intern());
            // Both checks are needed. A recreated activity gets its fragment back from the
            // fragment manager, and adding another here would stack a second cart fragment in the
            // container.
            if (savedInstanceState == null && cartFragment == null) {
                stateIndexAlt = (stateIndex + 87) % 128;
                // The detail fragment receives the facturator from the intent and false as its
                // second argument.
                MaterialSaleCartDetailFragment fragment = MaterialSaleCartDetailFragment.newInstance(facturator, false);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                Object[] fragmentTag = new Object[1];
                // This tag's seed is the package name length plus 109, so the decoded tag depends
                // on the package name.
                decodeString(((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() + 109,
                        new byte[]{}, null, null, fragmentTag);
                // Adds the fragment to R.id.fragmentContainer under the decoded tag. commit
                // schedules the transaction rather than running it immediately.
                fragmentTransaction.add(R.id.fragmentContainer, fragment, ((String) fragmentTag[0]).intern());
                fragmentTransaction.commit();
            }
            stateIndexAlt = (stateIndex + 109) % 128;
        } catch (Throwable t) {
            // rethrowUnchecked never returns. Writing throw in front of it tells the compiler that
            // onCreate ends here, and the original throwable escapes without being wrapped.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Result extra key, decoded once in the static initializer. It is public, so callers can use
     * it to look the flag up in the returned intent.
     */
    public static String CHECKOUT_REQUESTED;

    /**
     * The checkout exit returns the view model's current cart with CHECKOUT_REQUESTED set to true
     * and RESULT_OK. A caller can tell it apart from the back exit, which returns the cart without
     * that flag.
     */
    final void onCheckoutRequested() {
        Intent intent = new Intent();
        intent.putExtra(BundleKeys.SALE_CART_KEY, getViewModel().getSaleCart());
        intent.putExtra(CHECKOUT_REQUESTED, true);
        setResult(Activity.RESULT_OK, intent);
        finish();
        // The fade pair replaces the default close animation and is applied right after finish.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        stateIndex = (stateIndexAlt + 57) % 128;
        if (stateIndex % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Configures the MaterialToolbar from the layout with a centered title, the
     * ToolbarTitleTextStyle text appearance and a back arrow icon. onCreate then installs it as
     * the support action bar.
     */
    private Toolbar createToolbar() {
        stateIndexAlt = (stateIndex + 15) % 128;
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleCentered(true);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitleTextStyle);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        stateIndex = (stateIndexAlt + 115) % 128;
        if (stateIndex % 2 != 0) {
            int quotient = 97 / 0;
        }
        return toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The counter step runs before the menu item is examined.
        stateIndexAlt = (stateIndex + 1) % 128;
        if (stateIndexAlt % 2 == 0) {
            item.getItemId();
            throw null;
        }
        // The up arrow goes to onBackPressed, so it returns the cart exactly as the system back
        // key does. Any other item goes to the superclass, and its handled flag is returned.
        if (item.getItemId() == android.R.id.home) {
            stateIndex = (stateIndexAlt + 83) % 128;
            onBackPressed();
            return true;
        } else {
            boolean handled = super.onOptionsItemSelected(item);
            stateIndex = (stateIndexAlt + 105) % 128;
            if (stateIndex % 2 != 0) {
                throw null;
            }
            return handled;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The view model writes its state into outState before the superclass saves the view and
        // fragment state.
        stateIndex = (stateIndexAlt + 75) % 128;
        if (stateIndex % 2 != 0) {
            getViewModel().onSaveInstanceState(outState);
            super.onSaveInstanceState(outState);
            throw null;
        }
        getViewModel().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        // Forwards to the superclass; the counters step before and after it.
        stateIndex = (stateIndexAlt + 125) % 128;
        super.onResume();
        stateIndexAlt = (stateIndex + 107) % 128;
        if (stateIndexAlt % 2 == 0) {
            int quotient = 7 / 0;
        }
    }

    @Override
    public void onPause() {
        // The parity is taken before super.onPause runs, and the check on it comes after.
        stateIndex = (stateIndexAlt + 49) % 128;
        boolean oddState = stateIndex % 2 != 0;
        super.onPause();
        if (oddState) {
            throw null;
        }
        stateIndexAlt = (stateIndex + 111) % 128;
    }

    /**
     * The back exit also returns RESULT_OK with the view model's current cart. A caller therefore
     * receives any edits even without checkout, and only the CHECKOUT_REQUESTED extra is absent.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(BundleKeys.SALE_CART_KEY, getViewModel().getSaleCart());
        setResult(Activity.RESULT_OK, intent);
        finish();
        // TransitionHelper applies the backward animation after finish, as the checkout path does
        // with its fades.
        TransitionHelper.backwardTransition(this);
        stateIndex = (stateIndexAlt + 117) % 128;
    }

    /**
     * Byte source for decodeBytes. After the first output byte, each output byte subtracts the
     * next table entry from a running value.
     */
    private static final byte[] decodeTable = { };
    private static final int decodeTableSize = 84;
    /**
     * Character table that decodeString indexes. Each call first maps it through a reflected
     * method into a local copy, so this array is never changed by decoding.
     */
    private static char[] keyChars;
    /**
     * Argument passed to a reflectively invoked method. decodeString subtracts that method's int
     * result from each selected character, or uses it as a shift count in one branch.
     */
    private static int keyOffset;
    /**
     * useForward is checked before useReverse. useForward selects the byte index path, useReverse
     * selects the char index path, and if neither is set the int index path runs.
     */
    private static boolean useForward;
    /**
     * Counter pair updated while decoding runs. The parity of these values picks between the two
     * branches inside the byte and char loops.
     */
    private static int decodeStateA = 0;
    private static boolean useReverse;
    private static int decodeStateB = 1;
    // Rolling state counters; some of their parities end in a thrown exception.
    private static int stateIndex = 0;
    private static int stateIndexAlt = 1;

    static {
        // Must run first, because decodeString reads keyChars, keyOffset and both path flags,
        // which initKeys assigns.
        initKeys();
        Object[] decoded = new Object[1];
        decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 127, new byte[]{}, null, null, decoded);
        // Interned so that every use of the flag key refers to one shared String instance.
        CHECKOUT_REQUESTED = ((String) decoded[0]).intern();
        stateIndexAlt = (stateIndex + 81) % 128;
        if (stateIndexAlt % 2 == 0) {
            int quotient = 53 / 0;
        }
    }

    /**
     * Builds a string of count*3+1 bytes. The first byte is 101 - 2*dec, and each later byte
     * subtracts decodeTable[key] from the previous one, where key starts at 3 - 2*start and is
     * incremented before each read. With count 0, only the starting byte is stored and a
     * one-character string is returned without reading the table. new String(bytes, 0) maps each
     * byte to a char in 0..255.
     */
    private static void decodeBytes(byte start, int dec, byte count, Object[] objects) {
        byte[] bytes = decodeTable;
        int state = 101 - (dec * 2);
        int key = 3 - (start * 2);
        int lastIndex = count * 3;
        byte[] output = new byte[lastIndex + 1];
        int outIndex = 0;
        if (bytes == null) {
            state = -key + state;
        }
        while (true) {
            output[outIndex] = (byte) state;
            key++;
            if (outIndex == lastIndex) {
                objects[0] = new String(output, 0);
                return;
            }
            outIndex++;
            state = -bytes[key] + state;
        }
    }

    /**
     * Builds a string from the key table, reading indices from the byte, char or int array
     * depending on the static flags. The cursor is advanced through a reflectively resolved method.
     */
    private static void decodeString(int seed, byte[] byteIndices, char[] charIndices, int[] intIndices, Object[] result) {
        try {
            DecodeCursor decodeCursor = new DecodeCursor();
            char[] chars = keyChars;
            Throwable failure;
            decode:
            {
                // Each key character goes through a reflected static method taking an int and
                // returning a Character. The mapped array replaces chars for this call only.
                if (chars != null) {
                    int length = chars.length;
                    char[] converted = new char[length];
                    for (int position = 0; position < length; position++) {
                        char value;
                        try {
                            Object[] args = {(int) chars[position]};
                            // Reflected methods are cached in ReflectionCache.methodCache under
                            // fixed integer keys, so resolveClass and getMethod run only on the
                            // first cache miss.
                            Object method = ReflectionCache.methodCache.get(398342046);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getLongPressTimeout() >> 16) + 10,
                                        74 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 31282)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(398342046, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Any reflective failure leaves the labelled block, and the code after
                            // the block rethrows the failure's cause.
                            break decode;
                        }
                        converted[position] = value;
                        decodeStateA = (decodeStateB + 43) % 128;
                    }
                    chars = converted;
                }

                int prescaledSize;
                try {
                    // prescaledSize is the Integer that a reflected static method returns when
                    // given keyOffset. It stays fixed for the whole call.
                    Object[] args = {keyOffset};
                    Object method = ReflectionCache.methodCache.get(-648424628);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.resolveClass(View.getDefaultSize(0, 0) + 4,
                                Color.rgb(0, 0, 0) + 16778651,
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        // The method name comes from decodeBytes with all-zero arguments, which
                        // makes it a one-character string.
                        decodeBytes(zero, zero, zero, name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-648424628, method);
                    }
                    prescaledSize = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }

                // Byte index path. Each step reads an index, picks a key character through it, and
                // subtracts prescaledSize. The cursor is advanced by the reflected two-argument
                // method, not here, so the loop ends only when that method moves
                // decodeCursor.index forward.
                if (useForward) {
                    decodeStateA = (decodeStateB + 9) % 128;
                    decodeCursor.length = byteIndices.length;
                    char[] decoded = new char[decodeCursor.length];
                    decodeCursor.index = 0;
                    while (decodeCursor.index < decodeCursor.length) {
                        decodeStateB = (decodeStateA + 87) % 128;
                        if (decodeStateB % 2 == 0) {
                            decoded[decodeCursor.index] = (char) (chars[byteIndices[0 / decodeCursor.index] * seed] - prescaledSize);
                            try {
                                Object[] args = {decodeCursor, decodeCursor};
                                Object method = ReflectionCache.methodCache.get(-1829869348);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass((KeyEvent.getMaxKeyCode() >> 16) + 4,
                                            MotionEvent.axisFromString("") + 1490,
                                            (char) (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, one, (byte) (one - 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1829869348, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        } else {
                            // Reads the indices back to front: position i uses
                            // byteIndices[length-1-i] + seed. For example, with length 3, position
                            // 0 reads byteIndices[2] and position 2 reads byteIndices[0].
                            decoded[decodeCursor.index] = (char) (chars[byteIndices[decodeCursor.length - 1
                                    - decodeCursor.index] + seed] - prescaledSize);
                            try {
                                Object[] args = {decodeCursor, decodeCursor};
                                Object method = ReflectionCache.methodCache.get(-1829869348);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass((ViewConfiguration.getTapTimeout() >> 16) + 4,
                                            android.os.Process.getGidForName("") + 1490,
                                            (char) ExpandableListView.getPackedPositionType(0L));
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, one, (byte) (one - 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1829869348, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }

                // Char index path, which runs only when useForward is false. It has the same
                // structure as the byte path, with the cursor again advanced through the cached
                // reflected method.
                if (useReverse) {
                    decodeCursor.length = charIndices.length;
                    char[] decoded = new char[decodeCursor.length];
                    decodeCursor.index = 0;
                    while (decodeCursor.index < decodeCursor.length) {
                        decodeStateA = (decodeStateB + 111) % 128;
                        if (decodeStateA % 2 != 0) {
                            decoded[decodeCursor.index] = (char) (chars[charIndices[(decodeCursor.length << 1)
                                    - decodeCursor.index] * seed] >>> prescaledSize);
                            try {
                                Object[] args = {decodeCursor, decodeCursor};
                                Object method = ReflectionCache.methodCache.get(-1829869348);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class owner = (Class) ReflectionCache.resolveClass(4
                                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            1488 - MotionEvent.axisFromString(""),
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, one, (byte) (one - 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1829869348, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        } else {
                            // Back-to-front order as in the byte path, but the seed is subtracted
                            // from the index. With length 2 and seed 1, position 0 uses
                            // chars[charIndices[1] - 1].
                            decoded[decodeCursor.index] = (char) (chars[charIndices[decodeCursor.length - 1
                                    - decodeCursor.index] - seed] - prescaledSize);
                            try {
                                Object[] args = {decodeCursor, decodeCursor};
                                Object method = ReflectionCache.methodCache.get(-1829869348);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass(4
                                                    - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            1489 - Color.blue(0),
                                            (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, one, (byte) (one - 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1829869348, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    String s = new String(decoded);
                    decodeStateB = (decodeStateA + 93) % 128;
                    if (decodeStateB % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    result[0] = s;
                    return;
                }

                // Int index path, the only loop without reflection: the cursor advances directly.
                // For example, intIndices {5, 9} with seed 2 gives chars[7] - prescaledSize and
                // then chars[3] - prescaledSize.
                decodeCursor.length = intIndices.length;
                char[] decoded = new char[decodeCursor.length];
                decodeCursor.index = 0;
                while (decodeCursor.index < decodeCursor.length) {
                    decoded[decodeCursor.index] = (char) (chars[intIndices[decodeCursor.length - 1
                            - decodeCursor.index] - seed] - prescaledSize);
                    decodeCursor.index++;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // Throwing the cause lets the original exception reach the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Sets the key table, keyOffset and both path flags that decodeString reads. With both flags
     * true, decodeString takes the byte index path.
     */
    static void initKeys() {
        keyChars = new char[]{};
        useReverse = true;
        keyOffset = -5208691;
        useForward = true;
    }

    /**
     * T is inferred as RuntimeException at each call site, and the unchecked cast is erased. The
     * throwable, checked or not, is therefore thrown unchanged, and the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

}
