/*
 * Connects the sale-summary-with-taxes layout to a SaleSummaryWithTaxesViewModel. The constructor
 * maps the inflated views into 17 slots. setViewModel and LiveData change callbacks set bits in
 * mDirtyFlags, and executeBindings later reads those bits so it refreshes only the affected amount
 * and tax-name views. The included toolbar binding gets the same view model and lifecycle owner,
 * and its pending work runs at the end of each pass. Confirm-button clicks go through mCallback17
 * into _internalCallbackOnClick. The static block takes the toolbar include's name from
 * decodeString, which builds characters from keyChars using methods found by reflection and cached
 * in ReflectionCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;
import com.ixvaza.utils.BindingAdapterUtils;

import java.lang.reflect.Method;

import support.IndexHolder;
import support.ReflectionCache;
import internal.TaxOption;
import common.SaleSummaryWithTaxesViewModel;
import o.ObservableValue;

public class FragmentSaleSummaryWithTaxesBindingImpl extends FragmentSaleSummaryWithTaxesBinding implements OnClickListener.Listener {

  /**
   * When flagB is false and this is true, decodeString reads positions from its second index
   * array.
   */
  private static boolean useAltPath;

  /**
   * Character table that decodeString reads from; when it is non-null, each entry is first mapped
   * through a reflected method.
   */
  private static char keyChars[];

  /**
   * Passed to a reflected method whose Integer result is subtracted from every character
   * decodeString produces.
   */
  private static int decodeKey;

  /**
   * When true, decodeString takes positions from its first index array and ignores the other two.
   */
  private static boolean flagB;

  /**
   * Step table for decodeName: each byte read from it is subtracted from the running value.
   */
  private static final byte[] stringKeyBytes = {};

  private static final int stringKeyLength = 88;

  private static int decodeIndexA = 0;

  private static int decodeIndexB = 1;

  private static int stateA = 0;

  private static int stateB = 1;
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // initStatics must run first, because decodeString below reads keyChars, decodeKey, flagB
        // and useAltPath, which initStatics assigns.
        initStatics();
        // The 17 matches the slot count the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        int start = 126 - TextUtils.lastIndexOf("", '0');
        byte[] indices = {};
        String[] layoutNames = new String[1];
        Object[] out = new Object[1];
        decodeString(start, indices, null, null, out);
        layoutNames[0] = ((String) out[0]).intern();
        // Declares that the root layout in slot 0 includes one layout, inflated from
        // R.layout.resumen_toolbar and stored in slot 6; the private constructor later casts slot
        // 6 to ResumenToolbarBinding.
        sIncludes.setIncludes(0, layoutNames, new int[]{6}, new int[]{R.layout.resumen_toolbar});
        // Views that have ids but no binding expressions get fixed slots 7 to 16, so mapBindings
        // can find them and the constructor can pass them to the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lbSubtotal, 7);
        sViewsWithIds.put(R.id.lbNoTaxes, 8);
        sViewsWithIds.put(R.id.line_separator, 9);
        sViewsWithIds.put(R.id.lbTaxes, 10);
        sViewsWithIds.put(R.id.showIVAOptions, 11);
        sViewsWithIds.put(R.id.downPointerIcon, 12);
        sViewsWithIds.put(R.id.constraintLayout2, 13);
        sViewsWithIds.put(R.id.lbTotal, 14);
        sViewsWithIds.put(R.id.guideLeft, 15);
        sViewsWithIds.put(R.id.guideRigth, 16);
        int counter = stateA + 105;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            int fail = 25 / 0;
        }
    }
    
    
    /**
     * Root ConstraintLayout taken from slot 0; kept only so its binding tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    /**
     * Created once in the constructor with source id 1, and attached to btnConfirmTaxes only in a
     * pass where bit 0x20 is set.
     */
    private final android.view.View.OnClickListener mCallback17;
    
    /**
     * Bits: 0x1 toolbar, 0x2 subTotalAmount, 0x4 taxSelected, 0x8 taxAmount, 0x10 viewModel, 0x20
     * full refresh; the starting value is replaced by invalidateAll at the end of construction.
     */
    private long mDirtyFlags = -1;

    public FragmentSaleSummaryWithTaxesBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root view and fills a 17-entry array by tag, include table and id
        // table; the private constructor then reads fixed indices from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSaleSummaryWithTaxesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, ids 0 to 3, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4
            , (com.ixvaza.features.sale.views.PaymentButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.ixvaza.mpossdk.databinding.ResumenToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags that mapBindings used to locate views are cleared once the views are captured.
        this.btnConfirmTaxes.setTag(null);
        this.iva.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, so its changes come back through onFieldChange
        // as local field 0.
        setContainedBinding(this.toolbar);
        this.txtSubTotalAmount.setTag(null);
        this.txtTaxesAmount.setTag(null);
        this.txtTotalAmount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // Makes the first executeBindings pass fill every view and attach the click listener.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x20 belongs to every mask checked in executeBindings, so any
        // earlier bits are already covered.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included toolbar is refreshed with the parent, so a full rebind also reaches its
        // views.
        toolbar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock under which executeBindings reads and clears the flags, so a pending
        // bit is never seen halfway through being cleared.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included toolbar counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        int unused = 2 % 2;
        int counter = stateB + 15;
        stateA = counter % 128;
        int parity = counter % 2;
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller knows it was not applied.
        if (BR.viewModel == variableId) {
             int next = stateA + 125;
             stateB = next % 128;
             int nextParity = next % 2;
             setViewModel((SaleSummaryWithTaxesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(SaleSummaryWithTaxesViewModel ViewModel) {
        // The new model is stored before the bit is set, so the rebind that requestRebind
        // schedules reads this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its viewModel variable changed, separately from the
        // view refresh scheduled next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
     @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int unused = 2 % 2;
        int counter = stateB + 77;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            // The toolbar receives the owner too, because its LiveData observation also needs an
            // owner.
            super.setLifecycleOwner(lifecycleOwner);
            toolbar.setLifecycleOwner(lifecycleOwner);
            int fail = 93 / 0;
        } else {
            super.setLifecycleOwner(lifecycleOwner);
            toolbar.setLifecycleOwner(lifecycleOwner);
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int unused = 2 % 2;
        // Local field ids match the registrations in executeBindings: 1 subTotalAmount, 2
        // taxSelected, 3 taxAmount, and 0 is the included toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.ixvaza.mpossdk.databinding.ResumenToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSubTotalAmount((ObservableValue<com.model.ixvaza.model.MaterialMoney>) object, fieldId);
            case 2 :
                return onChangeViewModelTaxSelected((ObservableValue<TaxOption>) object, fieldId);
            default:
                int counter = stateA + 61;
                int next = counter % 128;
                stateB = next;
                int parity = counter % 2;
                // Id 3 is handled outside the switch; every other unknown id ends with false,
                // meaning no rebind is needed.
                if (localFieldId == 3) {
                    return onChangeViewModelTaxAmount((ObservableValue<com.model.ixvaza.model.MaterialMoney>) object, fieldId);
                }
                next += 47;
                int state = stateA = next % 128;
                int nextParity = next % 2;
                int check = state + 51;
                stateB = check % 128;
                if (check % 2 == 0) {
                    throw null;
                }
                return false;
        }
    }
    private boolean onChangeToolbar(com.ixvaza.mpossdk.databinding.ResumenToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty; changes to single
        // properties return false and leave the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTotalAmount(ObservableValue<com.model.ixvaza.model.MaterialMoney> ViewModelSubTotalAmount, int fieldId) {
        // A LiveData value change arrives as BR._all, so this sets bit 0x2, which the 0x32 section
        // in executeBindings tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxSelected(ObservableValue<TaxOption> ViewModelTaxSelected, int fieldId) {
        // Sets bit 0x4, picked up by the 0x34 mask that refreshes the tax name.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxAmount(ObservableValue<com.model.ixvaza.model.MaterialMoney> ViewModelTaxAmount, int fieldId) {
        // Sets bit 0x8, picked up by the 0x38 mask that refreshes the tax amount.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTaxSelectedNameTaxSelected = null;
        SaleSummaryWithTaxesViewModel viewModel = mViewModel;
        com.model.ixvaza.model.MaterialMoney totalAmount = null;
        androidx.lifecycle.LiveData<com.model.ixvaza.model.MaterialMoney> viewModelTaxAmount = null;
        com.model.ixvaza.model.MaterialMoney taxAmount = null;
        androidx.lifecycle.LiveData<TaxOption> viewModelTaxSelected = null;
        androidx.lifecycle.LiveData<com.model.ixvaza.model.MaterialMoney> viewModelSubTotalAmount = null;
        com.model.ixvaza.model.MaterialMoney subTotalAmount = null;
        TaxOption taxSelected = null;
    
        // 0x3e is every bit except the toolbar bit, so a toolbar-only change skips all view-model
        // reads. For example, after setViewModel the flags are 0x10, which passes 0x32, 0x34, 0x30
        // and 0x38 but not 0x20.
        if ((dirtyFlags & 0x3eL) != 0) {
    
                if ((dirtyFlags & 0x32L) != 0) {
        
                        // read viewModel.subTotalAmount
                        viewModelSubTotalAmount = null;
                        if (viewModel != null) {
                            viewModelSubTotalAmount = viewModel.subTotalAmount;
                        }
                        // Re-registers slot 1 each time this section runs, so a replaced view
                        // model's LiveData is observed; with no view model, null is passed and the
                        // old registration is dropped.
                        updateLiveDataRegistration(1, viewModelSubTotalAmount);
        
        
                        if (viewModelSubTotalAmount != null) {
                            // read viewModel.subTotalAmount.getValue()
                            subTotalAmount = viewModelSubTotalAmount.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
        
                        // read viewModel.taxSelected
                        viewModelTaxSelected = null;
                        if (viewModel != null) {
                            viewModelTaxSelected = viewModel.taxSelected;
                        }
                        // Slot 2 watches taxSelected, so a new selection sets bit 0x4 through
                        // onChangeViewModelTaxSelected.
                        updateLiveDataRegistration(2, viewModelTaxSelected);
        
        
                        if (viewModelTaxSelected != null) {
                            // read viewModel.taxSelected.getValue()
                            taxSelected = viewModelTaxSelected.getValue();
                        }
        
        
                        // With no selection, or no view model, the name stays null and iva is
                        // given null text.
                        if (taxSelected != null) {
                            // read viewModel.taxSelected.getValue().name
                            viewModelTaxSelectedNameTaxSelected = taxSelected.name;
                        }
                }
                // totalAmount is a plain field, not LiveData, so nothing observes it; it is reread
                // only on bit 0x10 or 0x20, not when the other amounts change.
                if ((dirtyFlags & 0x30L) != 0) {
        
                        if (viewModel != null) {
                            // read viewModel.totalAmount
                            totalAmount = viewModel.totalAmount;
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
        
                        // read viewModel.taxAmount
                        viewModelTaxAmount = null;
                        if (viewModel != null) {
                            viewModelTaxAmount = viewModel.taxAmount;
                        }
                        // Slot 3 watches taxAmount; its changes come back through the id-3 branch
                        // of onFieldChange.
                        updateLiveDataRegistration(3, viewModelTaxAmount);
        
        
                        if (viewModelTaxAmount != null) {
                            // read viewModel.taxAmount.getValue()
                            taxAmount = viewModelTaxAmount.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
    
            // The listener never changes, so it is attached only on a full refresh.
            this.btnConfirmTaxes.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x30L) != 0) {
             
            // The button total, the toolbar's model and the total text all depend only on the view
            // model itself, which is why they share the 0x30 mask.
            this.btnConfirmTaxes.setTotal(totalAmount);
            this.toolbar.setViewModel(viewModel);
            BindingAdapterUtils.setTextAmount(this.txtTotalAmount, totalAmount, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
    
            this.iva.setText(viewModelTaxSelectedNameTaxSelected);
        }
        if ((dirtyFlags & 0x32L) != 0) {
    
            // A null subtotal, from a missing model or an empty LiveData, is passed on to
            // setTextAmount unchanged.
            BindingAdapterUtils.setTextAmount(this.txtSubTotalAmount, subTotalAmount, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {
    
            BindingAdapterUtils.setTextAmount(this.txtTaxesAmount, taxAmount, false);
        }
        // Runs after toolbar.setViewModel above, so the toolbar's pending bindings use the current
        // model.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        int unused = 2 % 2;
        int counter = stateA + 57;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            SaleSummaryWithTaxesViewModel viewModel = mViewModel;
            ((Object) null).hashCode();
            throw null;
        }
    
        // sourceId is not checked because mCallback17, with id 1, is the only callback routed
        // here.
        SaleSummaryWithTaxesViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
    
    
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set yet, the click is ignored.
        if (viewModelJavaLangObjectNull) {
            int next = stateB + 17;
            stateA = next % 128;
            int parity = next % 2;
            // Forwards the click to the view model's confirmHandler listener; any result comes
            // back through the observed LiveData.
            viewModel.confirmHandler.listener.onConfirm();
        }
    }

    /**
     * Sets the decoding state that the static block and decodeString rely on; it must run before
     * the first decodeString call.
     */
    static void initStatics() {    keyChars = new char[]{};
    useAltPath = true;
    decodeKey = -5208743;
    flagB = true;
  }

  // Decodes a short name from stringKeyBytes into out[0].
  private static void decodeName(short start, int end, byte s, Object[] out) {
    // Builds end*2+1 bytes: the first is 101 - 2*start, and each later one subtracts the next step
    // from stringKeyBytes, starting at index s*4+4.
    byte[] key = stringKeyBytes;
    int d = 101 - start * 2;
    int length = end * 2;
    int i = s * 4 + 4;
    byte[] bytes = new byte[length + 1];
    decode: {
      int step;
      int x;
      // With no key table, the starting value becomes the length and the start index becomes the
      // first step, so no table read is needed.
      if (key == null) {
        d = length;
        step = i;
        x = 0;
      } else {
        int pos = 0;
        bytes[pos] = ((byte) (d));
        x = pos + 1;
        // When end is 0 the output is one byte, and the loop is skipped before any table read.
        if (pos == length) {
          break decode;
        }
        step = key[i];
      }
      while (true) {
        i++;
        d += -step;
        int pos = x;
        bytes[pos] = ((byte) (d));
        x = pos + 1;
        if (pos == length) {
          break;
        }
        step = key[i];
      }
    }
    // The hibyte-0 String constructor turns each byte into a char in the range 0 to 255.
    out[0] = new String(bytes, 0);
  }

  // Decodes a string from keyChars using one of the index arrays, into out[0].
  private static void decodeString(int start, byte[] param1, char[] param2, int[] param3,
      Object[] out) {
    try {
      int unused = 2 % 2;
      IndexHolder intRef = new IndexHolder();
      char[] chars = keyChars;
      // When keyChars is present, each char is replaced by the Character a reflected static int
      // method returns for it, giving a mapped copy; keyChars itself is left unchanged.
      if (chars != null) {
        int counter = decodeIndexB + 89;
        decodeIndexA = counter % 128;
        int length;
        char[] localCorrect;
        if (counter % 2 != 0) {
          length = chars.length;
          localCorrect = new char[length];
        } else {
          length = chars.length;
          localCorrect = new char[length];
        }
        for (int i = 0; i < length; i++) {
          char c = chars[i];
          char charValue;
          try {
            Object[] args = { (int) c };
            // Reflected methods are cached by integer key, so the class and method lookup runs
            // only on the first call with that key.
            Object method = ReflectionCache.methods.get(398342046);
            if (method == null) {
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              method = ((Class) ReflectionCache.loadClass(10 - (degrees > 0.0
                  ? 1 : degrees == 0.0 ? 0 : -1),
                  75 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                  (char) (31282 - (ViewConfiguration.getLongPressTimeout() >> 16))))
                  .getMethod("", int.class);
              ReflectionCache.methods.put(398342046, method);
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (java.lang.Throwable th) {
            // Method.invoke wraps the target's exception; its cause is rethrown so callers see the
            // original failure.
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          localCorrect[i] = charValue;
        }
        chars = localCorrect;
      }
      int key = decodeKey;
      Throwable failure;
      decode: {
        int offset;
        try {
          Object[] arrobj = { key };
          Object method = ReflectionCache.methods.get(-648424628);
          if (method == null) {
            int first = View.combineMeasuredStates(0, 0) + 4;
            float pointLength = PointF.length(0.0F, 0.0F);
            Class target = (Class) ReflectionCache.loadClass(first,
                1435 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
            byte b = (byte) 0;
            byte b1 = (byte) b;
            Object[] name = new Object[1];
            decodeName(b, b1, (byte) b1, name);
            method = target.getMethod((String) name[0], int.class);
            ReflectionCache.methods.put(-648424628, method);
          }
          // The offset comes from another cached reflected method applied to decodeKey, and is
          // subtracted from every output character.
          offset = (Integer) ((Method) method).invoke(null, arrobj);
        } catch (java.lang.Throwable th) {
          failure = th;
          break decode;
        }
        // Exactly one index array is used: param1 when flagB is set, param2 when useAltPath is
        // set, otherwise param3.
        if (flagB) {
          intRef.length = param1.length;
          char[] hp = new char[intRef.length];
          intRef.index = 0;
          while (intRef.index < intRef.length) {
            int counter = decodeIndexB + 1;
            decodeIndexA = counter % 128;
            int parity = counter % 2;
            // Indices are read from the last entry backwards and shifted by adding start; output
            // position 0 takes param1's last entry.
            hp[intRef.index] = (char) (chars[param1[intRef.length - 1
                - intRef.index] + start] - offset);
            // Nothing in this loop increments intRef.index, so it ends only if the reflected call,
            // which receives intRef, advances it.
            try {
              Object[] arrobj3 = { intRef, intRef };
              Object method = ReflectionCache.methods.get(-1829869348);
              if (method == null) {
                Class target = (Class) ReflectionCache.loadClass(4
                    - View.resolveSize(0, 0), -16775727 - Color.rgb(0, 0, 0),
                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                byte b = (byte) 1;
                byte b1 = (byte) (b - 1);
                Object[] name = new Object[1];
                decodeName(b, b1, (byte) b1, name);
                method = target.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1829869348, method);
              }
              ((Method) method).invoke(null, arrobj3);
            } catch (java.lang.Throwable th) {
              failure = th;
              break decode;
            }
          }
          out[0] = new String(hp);
          return;
        }
        // Same reverse walk as above, except that start is subtracted from each index instead of
        // added.
        if (useAltPath) {
          int counter = decodeIndexA + 121;
          decodeIndexB = counter % 128;
          int parity = counter % 2;
          intRef.length = param2.length;
          char[] cArr = new char[intRef.length];
          intRef.index = 0;
          while (intRef.index < intRef.length) {
            int next = decodeIndexA + 103;
            decodeIndexB = next % 128;
            int nextParity = next % 2;
            cArr[intRef.index] = (char) (chars[param2[intRef.length - 1
                - intRef.index] - start] - offset);
            try {
              Object[] arrobj2 = { intRef, intRef };
              Object method = ReflectionCache.methods.get(-1829869348);
              if (method == null) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                Class target = (Class) ReflectionCache.loadClass(5
                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                    Color.alpha(0) + 1489,
                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                byte b = (byte) 1;
                byte b1 = (byte) (b - 1);
                Object[] name = new Object[1];
                decodeName(b, b1, (byte) b1, name);
                method = target.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1829869348, method);
              }
              ((Method) method).invoke(null, arrobj2);
            } catch (java.lang.Throwable th) {
              failure = th;
              break decode;
            }
          }
          out[0] = new String(cArr);
          return;
        }
        // Fallback path: no reflected call, so the index is advanced directly.
        intRef.length = param3.length;
        char[] h_char_array = new char[intRef.length];
        intRef.index = 0;
        while (intRef.index < intRef.length) {
          h_char_array[intRef.index] = (char) (chars[param3[intRef.length - 1
              - intRef.index] - start] - offset);
          intRef.index++;
        }
        out[0] = new String(h_char_array);
        return;
      }
      // Errors from the reflective steps arrive here; the wrapped cause is preferred over the
      // wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (java.lang.Throwable th) {
      // Every throwable, checked ones included, leaves without a throws clause, so the static
      // initializer's call compiles as it stands.
      throw sneakyThrow(th);
    }
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the original throwable is thrown unchanged; the
    // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
    throw (T) thrown;
  }
}
