/*
 * Binds a LoginDataViewModel2 to a fragment layout that shows an account balance, a code label, a
 * company list, a search view and two buttons that load funds. The view model's accountBalance and
 * companyType LiveData are observed in local slots 0 and 2, and the AccountBalance value itself in
 * slot 1. Each change sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the flags under the lock, then recomputes only the texts, visibilities and clickability
 * whose masks are hit. The code label's prefix is built at bind time by decryptString, which looks
 * up static helper methods by reflection and caches them in DynamicLoader.methodCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;

import model.MaterialMoneyHelper;

import o.AccountBalance;
import o.PaymentValues;
import support.DecryptState;
import support.DynamicLoader;
import o.LoginDataViewModel2;
import o.ObservableValue;

/**
 * Implements OnClickListener.Listener so the two OnClickListener instances built with ids 1 and 2
 * call back into _internalCallbackOnClick.
 */
public class CompaniesAndBalanceFragmentBindingImpl extends CompaniesAndBalanceFragmentBinding implements OnClickListener.Listener {

    // Cipher keys used by decryptString, set by initKeys
    private static char keyA;
    /**
     * All four keys are assigned by initKeys from the static initializer, so they are set before
     * decryptString can run.
     */
    private static char keyB;
    private static char keyC;
    private static char keyD;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Byte deltas from which buildLookupName derives method names
    private static final byte[] nameTable = {};
    private static final int nameTableSeed = 6;
    // Counters updated along the way; several branches test their parity
    private static int scratchIndexA = 0;
    private static int scratchIndexB = 1;
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    /**
     * Lists views that have no binding expressions, with their slots in the 13-entry array filled
     * by mapBindings; slots 9 to 12 must match the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Runs before the map is built, so the cipher keys exist as soon as the class is
        // initialized.
        initKeys();
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainFrame, 9);
        sViewsWithIds.put(R.id.noFundsDescription, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.divider, 12);
        int counter = stateIndexB + 31;
        stateIndexA = counter % 128;
        int parity = counter % 2;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Button in slot 2 that has no public field in the base binding; executeBindings attaches
     * mCallback25 to it.
     */
    @NonNull
    private final AppCompatButton mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    /**
     * mCallback25 carries source id 1 and mCallback26 carries source id 2;
     * _internalCallbackOnClick branches on these ids.
     */
    private final android.view.View.OnClickListener mCallback26;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view tree into a 13-slot array using sIncludes and sViewsWithIds,
     * and the private constructor then casts each slot to its view type.
     */
    public CompaniesAndBalanceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CompaniesAndBalanceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three observed slots, ids 0, 1 and 2, that
        // executeBindings registers and onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            );
        // Each bound view's tag is reset to null once the view has been captured into a field.
        this.balance.setTag(null);
        this.code.setTag(null);
        this.listTitle.setTag(null);
        this.loadFundsButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.noFundsLayout.setTag(null);
        this.rvCompanies.setTag(null);
        this.svSearchCompany.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        mCallback26 = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x10 is enough: every mask tested in executeBindings (0x1f, 0x1b, 0x1c,
        // 0x10) includes that bit, so a full pass follows and replaces the initial all-ones value.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains; executeBindings zeroes the flags under this same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Decrypts two chars at a time over 16 rounds; each half-round runs through a reflectively loaded method
    private static void decryptString(int length, char[] source, Object[] result) {
        // Any failure, including one thrown inside a reflected call, leaves through sneakyThrow
        // unchanged, so checked exceptions escape without being declared.
        try {
            int unused = 2 % 2;
            // state.index is never advanced in this method; the loop only moves forward through
            // the reflected call made with state after each pair.
            DecryptState state = new DecryptState();
            char[] decrypted = new char[source.length];
            state.index = 0;
            // Source is read two chars at a time, so an odd source length makes source[state.index
            // + 1] go past the end.
            char[] block = new char[2];
            while (state.index < source.length) {
                int counter = scratchIndexB + 101;
                scratchIndexA = counter % 128;
                int parity = counter % 2;
                block[0] = source[state.index];
                block[1] = source[state.index + 1];
                // sum starts at a fixed value and drops by a fixed step after each of the 16
                // rounds, so each round mixes in a different value.
                int sum = 58224;
                try {
                    for (int round = 0; round < 16; round++) {
                        int roundCounter = scratchIndexB + 103;
                        scratchIndexA = roundCounter % 128;
                        int roundParity = roundCounter % 2;
                        char right = block[1];
                        char left = block[0];
                        // Since + binds tighter than ^ in Java, this evaluates as (left + sum) ^
                        // ((left << 4) + key).
                        int leftMixed = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0x82521d3608fd4743L);
                        int leftShifted = left >>> 5;
                        char firstKey = keyA;
                        Object[] firstArgs = new Object[4];
                        firstArgs[3] = (int) firstKey;
                        firstArgs[2] = leftShifted;
                        firstArgs[1] = leftMixed;
                        firstArgs[0] = (int) right;
                        // The reflected method is looked up once and kept in
                        // DynamicLoader.methodCache under a fixed int key; later rounds and calls
                        // reuse it.
                        Object firstMethod = DynamicLoader.methodCache.get(-1727891620);
                        if (firstMethod == null) {
                            int classIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 13;
                            int classOffset = 1501 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class loadedClass = (Class) DynamicLoader.loadClass(classIndex, classOffset,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
                            byte nameIndex = (byte) -1;
                            byte step = (byte) (nameIndex + 1);
                            Object[] name = new Object[1];
                            // buildLookupName writes the method name into name[0]; because invoke
                            // is later called with a null receiver, the method found must be
                            // static and take four ints.
                            buildLookupName(nameIndex, step, (byte) step, name);
                            firstMethod = loadedClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            DynamicLoader.methodCache.put(-1727891620, firstMethod);
                        }
                        // The result is unboxed as Character, so the reflected method has to
                        // return a char.
                        char newRight = (Character) ((Method) firstMethod).invoke(null, firstArgs);
                        block[1] = newRight;
                        char currentLeft = block[0];
                        int rightMixed = newRight + sum ^ (newRight << 4) + (char) (int) (keyD ^ 0x82521d3608fd4743L);
                        int rightShifted = newRight >>> 5;
                        char secondKey = keyB;
                        Object[] secondArgs = new Object[4];
                        secondArgs[3] = (int) secondKey;
                        secondArgs[2] = rightShifted;
                        secondArgs[1] = rightMixed;
                        secondArgs[0] = (int) currentLeft;
                        // This uses the same cache key as the first lookup, so once either branch
                        // fills the cache both halves share one method object.
                        Object secondMethod = DynamicLoader.methodCache.get(-1727891620);
                        if (secondMethod == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class loadedClass = (Class) DynamicLoader.loadClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 12,
                                    1501 - (KeyEvent.getMaxKeyCode() >> 16), (char) View.resolveSize(0, 0));
                            byte nameIndex = (byte) -1;
                            byte step = (byte) (nameIndex + 1);
                            Object[] name = new Object[1];
                            buildLookupName(nameIndex, step, (byte) step, name);
                            secondMethod = loadedClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            DynamicLoader.methodCache.put(-1727891620, secondMethod);
                        }
                        char newLeft = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                        block[0] = newLeft;
                        sum -= 40503;
                    }
                    // After the 16 rounds the pair is written back at the position it was read
                    // from.
                    decrypted[state.index] = block[0];
                    decrypted[state.index + 1] = block[1];
                    // The same state object goes in as both arguments; this two-Object method is
                    // cached under its own key.
                    Object[] stateArgs = {state, state};
                    Object stateMethod = DynamicLoader.methodCache.get(632818852);
                    if (stateMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class loadedClass = (Class) DynamicLoader.loadClass(58 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                1542 - TextUtils.indexOf("", '0', 0, 0), (char) TextUtils.indexOf("", "", 0));
                        byte nameIndex = (byte) -1;
                        byte step = (byte) -nameIndex;
                        Object[] name = new Object[1];
                        buildLookupName(nameIndex, step, (byte) (step - 1), name);
                        stateMethod = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                        DynamicLoader.methodCache.put(632818852, stateMethod);
                    }
                    ((Method) stateMethod).invoke(null, stateArgs);
                } catch (Throwable e) {
                    // Reflection wraps a failure of the invoked method in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept; a length larger than source.length makes the
            // String constructor throw.
            result[0] = new String(decrypted, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        int unused = 2 % 2;
        boolean variableSet;
        // Only BR.viewmodel is accepted; any other id returns false and changes nothing.
        if (BR.viewmodel == variableId) {
            int counter = stateIndexA + 19;
            stateIndexB = counter % 128;
            int parity = counter % 2;
            setViewmodel((LoginDataViewModel2) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        int counter = stateIndexA + 95;
        stateIndexB = counter % 128;
        int parity = counter % 2;
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LoginDataViewModel2 Viewmodel) {
        // Bit 0x8 falls inside both the 0x1b and 0x1c masks, so a new view model recomputes the
        // balance section and the company-type section.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int unused = 2 % 2;
        // Local field ids follow the registration slots in executeBindings: 0 is the
        // accountBalance LiveData, 1 the AccountBalance value, 2 the companyType LiveData.
        if (localFieldId != 0) {
            int counter = stateIndexB + 101;
            int state = counter % 128;
            stateIndexA = state;
            int parity = counter % 2;
            if (localFieldId != 1) {
                state += 83;
                stateIndexB = state % 128;
                // The id that reaches onChangeViewmodelCompanyType depends on the parity of the
                // updated counter: 5 when it is even, 2 otherwise.
                if (state % 2 == 0 ? localFieldId != 5 : localFieldId != 2) {
                    return false;
                }
                boolean changed = onChangeViewmodelCompanyType((ObservableValue<PaymentValues>) object, fieldId);
                int nextCounter = stateIndexB + 119;
                stateIndexA = nextCounter % 128;
                int nextParity = nextCounter % 2;
                return changed;
            }
            return onChangeViewmodelAccountBalanceGetValue((AccountBalance) object, fieldId);
        }
        return onChangeViewmodelAccountBalance((ObservableValue<AccountBalance>) object, fieldId);
    }
    /**
     * Only a BR._all change counts; it sets bit 0x1, which lies in 0x1b but not in 0x1c, so only
     * the balance section refreshes.
     */
    private boolean onChangeViewmodelAccountBalance(ObservableValue<AccountBalance> ViewmodelAccountBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 also lies in 0x1b only, so a change inside the AccountBalance value refreshes the
     * balance views but not the company-type views.
     */
    private boolean onChangeViewmodelAccountBalanceGetValue(AccountBalance ViewmodelAccountBalanceGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies in 0x1c but not in 0x1b (binary 11011), so a company-type change leaves the
     * balance views untouched.
     */
    private boolean onChangeViewmodelCompanyType(ObservableValue<PaymentValues> ViewmodelCompanyType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means changes that arrive during binding set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewmodel is read once, so the whole pass works with one view model even if
        // setViewmodel runs meanwhile.
        LoginDataViewModel2 viewmodel = mViewmodel;
        String codeText = null;
        AccountBalance viewmodelAccountBalanceGetValue;
        String balanceText;
        int listTitleVisibility;
        boolean accountBalanceIsNull;
        int loadFundsButtonVisibility;
        boolean rvCompaniesClickable;
        int svSearchCompanyVisibility;
        int noFundsLayoutVisibility;

        // 0x1f covers every change bit; 0x1b selects the balance inputs and 0x1c selects the
        // company-type input.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1bL) != 0) {
                LiveData viewmodelAccountBalance;
                if (viewmodel != null) {
                    viewmodelAccountBalance = viewmodel.accountBalance;
                } else {
                    viewmodelAccountBalance = null;
                }
                // Registering slot 0, and slot 1 for the value, routes later changes to
                // onFieldChange; a null source drops any earlier registration.
                updateLiveDataRegistration(0, viewmodelAccountBalance);
                if (viewmodelAccountBalance != null) {
                    viewmodelAccountBalanceGetValue = (AccountBalance) viewmodelAccountBalance.getValue();
                } else {
                    viewmodelAccountBalanceGetValue = null;
                }
                updateRegistration(1, viewmodelAccountBalanceGetValue);
                accountBalanceIsNull = viewmodelAccountBalanceGetValue == null;
                // Bit 0x800 records that a balance exists; it is tested again below to decide
                // whether the code may be read.
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (accountBalanceIsNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                MaterialMoney accountBalanceAmount;
                if (viewmodelAccountBalanceGetValue != null) {
                    accountBalanceAmount = viewmodelAccountBalanceGetValue.balance;
                    balanceText = MaterialMoneyHelper.asString(viewmodelAccountBalanceGetValue.balance);
                } else {
                    accountBalanceAmount = null;
                    balanceText = null;
                }
                boolean noFunds;
                // A null balance or null amount counts as funds present: noFunds stays false. With
                // a zero amount, noFunds is true, so noFundsLayout is VISIBLE, loadFundsButton
                // GONE and rvCompanies not clickable.
                if (accountBalanceAmount != null) {
                    noFunds = MaterialMoney.isZero(accountBalanceAmount.amount);
                } else {
                    noFunds = false;
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (noFunds) {
                        dirtyFlags |= 0x500L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x280L | 0x2000L;
                    }
                }
                rvCompaniesClickable = !noFunds;
                noFundsLayoutVisibility = noFunds ? View.VISIBLE : View.GONE;
                loadFundsButtonVisibility = noFunds ? View.GONE : View.VISIBLE;
            } else {
                // These defaults apply when only company-type bits are dirty; they never reach the
                // views because the 0x1b apply block below is skipped.
                viewmodelAccountBalanceGetValue = null;
                balanceText = null;
                accountBalanceIsNull = false;
                loadFundsButtonVisibility = 0;
                rvCompaniesClickable = false;
                noFundsLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewmodelCompanyType;
                if (viewmodel != null) {
                    viewmodelCompanyType = viewmodel.companyType;
                } else {
                    viewmodelCompanyType = null;
                }
                updateLiveDataRegistration(2, viewmodelCompanyType);
                PaymentValues viewmodelCompanyTypeGetValue;
                if (viewmodelCompanyType != null) {
                    viewmodelCompanyTypeGetValue = (PaymentValues) viewmodelCompanyType.getValue();
                } else {
                    viewmodelCompanyTypeGetValue = null;
                }
                // A null company type makes both tests false, leaving the search view INVISIBLE
                // and the list title GONE.
                boolean isServices = viewmodelCompanyTypeGetValue == PaymentValues.SERVICES;
                boolean isRecharges = viewmodelCompanyTypeGetValue == PaymentValues.RECHARGES;
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= isServices ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= isRecharges ? 0x40L : 0x20L;
                }
                svSearchCompanyVisibility = isServices ? View.VISIBLE : View.INVISIBLE;
                listTitleVisibility = isRecharges ? View.VISIBLE : View.GONE;
            } else {
                listTitleVisibility = 0;
                svSearchCompanyVisibility = 0;
            }
        } else {
            viewmodelAccountBalanceGetValue = null;
            balanceText = null;
            listTitleVisibility = 0;
            accountBalanceIsNull = false;
            loadFundsButtonVisibility = 0;
            rvCompaniesClickable = false;
            svSearchCompanyVisibility = 0;
            noFundsLayoutVisibility = 0;
        }
        String accountBalanceCode;
        // The code is read only when 0x800 was set in this pass, which means a non-null balance; a
        // null code becomes an empty string.
        if ((dirtyFlags & 0x800L) != 0 && viewmodelAccountBalanceGetValue != null) {
            accountBalanceCode = viewmodelAccountBalanceGetValue.code;
            if (accountBalanceCode == null) {
                accountBalanceCode = "";
            }
        } else {
            accountBalanceCode = null;
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // With no balance the suffix is empty, otherwise it is the balance code, appended
            // after the decrypted prefix.
            String codeSuffix = accountBalanceIsNull ? "" : accountBalanceCode;
            StringBuilder builder = new StringBuilder();
            float minVolume = AudioTrack.getMinVolume();
            // The prefix length is 8 minus the sign of AudioTrack.getMinVolume(), so it is 7, 8 or
            // 9.
            int prefixLength = 8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            char[] encryptedPrefix = {};
            Object[] decryptedPrefix = new Object[1];
            decryptString(prefixLength, encryptedPrefix, decryptedPrefix);
            // The decrypted prefix is interned and joined with the suffix to form the text of the
            // code view.
            codeText = builder.append(((String) decryptedPrefix[0]).intern()).append(codeSuffix).toString();
        }
        // Texts, visibilities and clickability from the balance section are applied only when a
        // 0x1b bit was dirty.
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(this.balance, balanceText);
            TextViewBindingAdapter.setText(this.code, codeText);
            this.loadFundsButton.setVisibility(loadFundsButtonVisibility);
            this.noFundsLayout.setVisibility(noFundsLayoutVisibility);
            this.rvCompanies.setClickable(rvCompaniesClickable);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.listTitle.setVisibility(listTitleVisibility);
            this.svSearchCompany.setVisibility(svSearchCompanyVisibility);
        }
        // Listeners are attached only on passes carrying 0x10, a bit that only invalidateAll sets,
        // so normally just once after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.loadFundsButton.setOnClickListener(this.mCallback26);
            this.mboundView2.setOnClickListener(this.mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        int unused = 2 % 2;
        boolean viewmodelNotNull = true;
        // Source id 1 comes from mCallback25 on mboundView2 and id 2 from mCallback26 on
        // loadFundsButton; both paths end in loadFundsEvent.call().
        if (sourceId != 1) {
            if (sourceId == 2) {
                int counter = stateIndexB + 123;
                stateIndexA = counter % 128;
                LoginDataViewModel2 viewmodel;
                // Which branch runs depends on the parity of the shared counter; in the even
                // branch a null view model clears viewmodelNotNull and skips the call.
                if (counter % 2 != 0) {
                    viewmodel = mViewmodel;
                    if (viewmodel != null) {
                        int nextCounter = stateIndexB + 33;
                        stateIndexA = nextCounter % 128;
                        int parity = nextCounter % 2;
                    }
                } else {
                    viewmodel = mViewmodel;
                    if (viewmodel == null) {
                        viewmodelNotNull = false;
                    } else {
                        int nextCounter = stateIndexB + 33;
                        stateIndexA = nextCounter % 128;
                        int parity = nextCounter % 2;
                    }
                }
                if (viewmodelNotNull) {
                    viewmodel.loadFundsEvent.call();
                    return;
                }
            }
        } else {
            // The view model is read once into a local and the event fires only when one is set.
            LoginDataViewModel2 viewmodel = mViewmodel;
            if (viewmodel != null) {
                int currentState = stateIndexA;
                int counter = currentState + 35;
                stateIndexB = counter % 128;
                int parity = counter % 2;
                int nextCounter = currentState + 59;
                stateIndexB = nextCounter % 128;
                int nextParity = nextCounter % 2;
                viewmodel.loadFundsEvent.call();
            }
        }
    }
    /**
     * Called only from the static initializer; decryptString reads all four keys.
     */
    static void initKeys() {
        keyB = '\udf2e';
        keyC = '\uc359';
        keyA = '\ud946';
        keyD = '\u6bf8';
    }

    // Builds a method name from nameTable, starting at the given offsets
    private static void buildLookupName(byte nameIndex, byte step, byte lengthSeed, Object[] result) {
        // The name has lengthSeed * 3 + 1 bytes; its first byte is 111 - step * 4, and each later
        // byte adds the nameTable entry starting at index nameIndex + 5. Every call in this class
        // passes lengthSeed 0, so the name is one byte long and the table is not read.
        int dataStart = nameIndex + 4;
        int charValue = 111 - step * 4;
        int terminatedIndex = lengthSeed * 3 + 1;
        byte[] characters = nameTable;
        byte[] chars = new byte[terminatedIndex];
        int loopIndex;
        if (characters == null) {
            charValue = terminatedIndex + charValue;
            loopIndex = 0;
        } else {
            loopIndex = 0;
        }
        while (true) {
            dataStart++;
            int charIndex = loopIndex + 1;
            chars[loopIndex] = (byte) charValue;
            if (charIndex == terminatedIndex) {
                // The hibyte argument 0 turns each byte into the char with the same low 8 bits.
                result[0] = new String(chars, 0);
                return;
            }
            charValue += characters[dataStart];
            loopIndex = charIndex;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
