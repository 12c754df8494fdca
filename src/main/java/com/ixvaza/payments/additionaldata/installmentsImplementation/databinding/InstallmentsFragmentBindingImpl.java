/*
 * Binds the installments screen: a root ConstraintLayout, a RecyclerView and an included
 * centered-title toolbar, whose title comes from a string resource and whose back action calls the
 * view model. Changes are tracked in dirty bits, 0x1 for a new view model and 0x2 for a full
 * invalidate. executeBindings reads and clears those bits under a lock, pushes values into the
 * toolbar binding and then runs the toolbar's own pending bindings. The static setup builds the
 * include tag with decrypt, which depends on tables filled by initTables and on reflective methods
 * cached in ReflectionCache. Several methods also update shared static counters whose parity picks
 * branches.
 */
package com.ixvaza.payments.additionaldata.installmentsImplementation.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.commonresources.databinding.CenteredTitleToolbarBinding;
import com.ixvaza.payments.additionaldata.installmentsImplementation.BR;
import com.ixvaza.payments.additionaldata.installmentsImplementation.R;
import com.ixvaza.payments.additionaldata.installmentsImplementation.viewmodel.InstallmentsViewModel;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import support.DecodeCursor;
import support.ReflectionCache;

public class InstallmentsFragmentBindingImpl extends InstallmentsFragmentBinding  {
  // values
  private static final byte[] encodedBytes = {};
  private static final int encodedCharKey = 164;
  // parity counters; their values steer some of the branches below
  private static int decodeTick;
  private static int decodeTock;
  private static int bindTick;
  private static int bindTock;

  static {
    decodeTick = 0;
    decodeTock = 1;
    bindTick = 0;
    bindTock = 1;
    // initTables has to run here, before the next static block calls decrypt, because decrypt
    // reads charTable, icon, loadedIcon and loadResID. Those fields have no initializers of their
    // own, so later declarations do not reset them.
    initTables();
  }

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 3 matches the three binding slots that mapBindings fills: root, included toolbar
    // and list.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // A thread id shifted right by 22 is 0 for any id below 4194304, which gives an offset of 127
    // in that case.
    int offset = 127 - (android.os.Process.myTid() >> 22);
    Object[] decoded = new Object[1];
    decrypt(offset, new byte[]{}, null, null, decoded);
    // The root at index 0 holds a single include whose tag is the string decrypt produced, and the
    // included centered_title_toolbar binding is stored at bindings index 1.
    sIncludes.setIncludes(0, new String[] {((String) decoded[0]).intern()}, new int[] {1}, new int[] {com.ixvaza.commonresources.R.layout.centered_title_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The list has an id but no binding expression, so it is mapped by id to index 2, which the
    // constructor casts to RecyclerView.
    sViewsWithIds.put(R.id.installmentsList, 2);
    int step = bindTick + 111;
    bindTock = step % 128;
    int parity = step % 2;
  }
  // views
  @Nullable
  private final CenteredTitleToolbarBinding mboundView1;
  // listeners
  private Function0Impl mViewModelBackRequested;
  // dirty flag
  private long mDirtyFlags = -1L;

  public InstallmentsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns a 3-slot array: 0 is the root layout, 1 is
    // the toolbar binding and 2 is the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private InstallmentsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[2]
        );
    // mapBindings found the bound views through their tags, and the tag is cleared once the view
    // is captured.
    this.clRoot.setTag(null);
    this.mboundView1 = (CenteredTitleToolbarBinding) bindings[1];
    // Registering the toolbar as a contained binding ties its rebinds to this binding.
    setContainedBinding(this.mboundView1);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set, but executeBindings tests the back action against mask 0x3, so a
        // full invalidate refreshes both the title and the back handler.
        mDirtyFlags = 2L;
    }
    // The included toolbar is invalidated too, so it redraws completely along with this binding.
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending in the included toolbar also counts as pending for this binding.
    if (mboundView1.hasPendingBindings()) {
            return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    int padding = 2 % 2;
    boolean variableSet;
      // Only BR.viewModel is handled; any other id leaves the binding untouched and returns false.
      if (BR.viewModel == variableId) {
        int step = bindTick + 71;
        bindTock = step % 128;
        int parity = step % 2;
        setViewModel((InstallmentsViewModel) variable);
        variableSet = parity != 0;
      }
      else {
        variableSet = false;
      }
    int nextStep = bindTock + 95;
    bindTick = nextStep % 128;
    if (nextStep % 2 != 0) {
      int trap = 25 / 0;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InstallmentsViewModel ViewModel) {
    // This sets only bit 0x1, so the next pass rewires the back action but does not re-read the
    // title, which depends on bit 0x2 alone.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    int padding = 2 % 2;
    int step = bindTick + 69;
    bindTock = step % 128;
    int parity = step % 2;
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is forwarded so the included toolbar binding uses the same lifecycle owner as this
    // one.
    mboundView1.setLifecycleOwner(lifecycleOwner);
    int nextStep = bindTick + 39;
    bindTock = nextStep % 128;
    int nextParity = nextStep % 2;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    int padding = 2 % 2;
    int current = bindTock;
    int step = current + 45;
    bindTick = step % 128;
    int parity = step % 2;
    int nextStep = current + 75;
    bindTick = nextStep % 128;
    int nextParity = nextStep % 2;
    // No observable fields are registered, so a field change never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared inside the lock, so any change made while binding runs
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InstallmentsViewModel viewModel = mViewModel;
    Function0Impl viewModelKtxViewModelBackRequested = null;
    java.lang.String instalmentsToolbarTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // When the view model is null the back action stays null, which clears the toolbar's
        // handler.
        if (viewModel != null) {
            // One listener object is created lazily and reused across passes; only the view model
            // it points at changes.
            if (mViewModelBackRequested == null) {
                mViewModelBackRequested = new Function0Impl();
            }
            viewModelKtxViewModelBackRequested = mViewModelBackRequested.setValue(
            viewModel);
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // read R.string.instalments_toolbar_title
        instalmentsToolbarTitle = getRoot().getResources().getString(R.string.instalments_toolbar_title);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.mboundView1.setBackOnClick(viewModelKtxViewModelBackRequested);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setToolbarTitle(instalmentsToolbarTitle);
    }
    // This runs the toolbar's pending bindings in the same pass, so the handler and title are
    // applied now.
    executeBindingsOn(mboundView1);
  }
  // Listener Stub Implementations
  public static class Function0Impl implements Function0<Unit> {
      private InstallmentsViewModel value;
      public Function0Impl setValue(InstallmentsViewModel value) {
          this.value = value;
          // Returning null for a null view model lets callers pass the result straight through as
          // the handler.
          return value == null ? null : this;
      }
      @Override
      public Unit invoke() {
          this.value.backRequested();
          return null;
      }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
  private static char[] charTable;
  private static int icon;
  private static boolean loadResID;
  private static boolean loadedIcon;
  /**
   * Sets the state decrypt uses: an empty charTable, icon as the argument for the shift lookup,
   * and loadedIcon true, which selects the byte-array path.
   */
  private static void initTables() {
    charTable = new char[]{};
    loadResID = true;
    icon = -5208672;
    loadedIcon = true;
  }
  // decodes a string from charTable, taking the indices from bytes, ints or chars
  private static void decrypt(int offset, byte[] bytes, char[] chars, int[] ints, Object[] out) {
    try {
      int padding = 2 % 2;
      // The cursor holds the position and length of the output loop; on two of the paths it is
      // advanced by a reflectively loaded method that receives the cursor.
      DecodeCursor cursor = new DecodeCursor();
      char[] table = charTable;
      if (table != null) {
        int length = table.length;
        char[] mapped = new char[length];
        int index = 0;
        while (index < length) {
          int step = decodeTick + 43;
          decodeTock = step % 128;
          if (step % 2 == 0) {
            Object[] args = {(int) table[index]};
            // Reflective methods are cached in ReflectionCache.methods under fixed integer ids, so
            // each class and method lookup happens only on first use.
            Object method = ReflectionCache.methods.get(398342046);
            if (method == null) {
              method = ((Class<?>) ReflectionCache.loadClass(10 - Color.argb(0, 0, 0, 0),
                      74 - ExpandableListView.getPackedPositionType(0L),
                      (char) (31282 - TextUtils.getOffsetAfter("", 0)))).getMethod("", int.class);
              ReflectionCache.methods.put(398342046, method);
            }
            mapped[index] = (Character) ((Method) method).invoke(null, args);
            continue;
          }
          Object[] args = {(int) table[index]};
          Object method = ReflectionCache.methods.get(398342046);
          if (method == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            method = ((Class<?>) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1
                    : zoomControlsTimeout == 0L ? 0 : 1) + 9,
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 74,
                    (char) (31282 - ExpandableListView.getPackedPositionType(0L))))
                    .getMethod("", int.class);
            ReflectionCache.methods.put(398342046, method);
          }
          mapped[index] = (Character) ((Method) method).invoke(null, args);
          index++;
        }
        // After this loop, table holds each original char passed through the looked-up method, and
        // the output chars are read from that table.
        table = mapped;
      }
      int key = icon;
      Object[] keyArgs = {key};
      Object keyMethod = ReflectionCache.methods.get(-648424628);
      if (keyMethod == null) {
        Class<?> keyClass = (Class<?>) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L)
                + 4, 1434 - android.os.Process.getGidForName(""),
                (char) (ImageFormat.getBitsPerPixel(0) + 1));
        byte base = (byte) 0;
        byte lengthFactor = base;
        Object[] name = new Object[1];
        decodeName(base, lengthFactor, (byte) lengthFactor, name);
        keyMethod = keyClass.getMethod((String) name[0], int.class);
        ReflectionCache.methods.put(-648424628, keyMethod);
      }
      // The shift subtracted from every output char comes from calling the key method on icon.
      int shift = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
      // Byte path: output position i takes the index from the input read back to front, adds
      // offset, looks that index up in table and subtracts shift. For two input bytes, result[0]
      // is built from bytes[1] and result[1] from bytes[0].
      if (loadedIcon) {
        cursor.length = bytes.length;
        char[] result = new char[cursor.length];
        cursor.position = 0;
        while (cursor.position < cursor.length) {
          result[cursor.position] = (char) (table[bytes[cursor.length - 1
                  - cursor.position] + offset] - shift);
          Object[] advanceArgs = {cursor, cursor};
          Object advance = ReflectionCache.methods.get(-1829869348);
          if (advance == null) {
            Class<?> advanceClass = (Class<?>) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0,
                    0) + 4, 1489 - View.resolveSizeAndState(0, 0, 0),
                    (char) TextUtils.indexOf("", "", 0, 0));
            byte base = (byte) 0;
            byte lengthFactor = base;
            Object[] name = new Object[1];
            decodeName(base, lengthFactor, (byte) (lengthFactor + 1), name);
            advance = advanceClass.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methods.put(-1829869348, advance);
          }
          ((Method) advance).invoke(null, advanceArgs);
        }
        out[0] = new String(result);
        return;
      }
      // When loadedIcon is false, a false loadResID selects the int path, which subtracts offset
      // instead of adding it; otherwise the char path runs.
      if (!loadResID) {
        cursor.length = ints.length;
        char[] result = new char[cursor.length];
        cursor.position = 0;
        while (cursor.position < cursor.length) {
          result[cursor.position] = (char) (table[ints[cursor.length - 1
                  - cursor.position] - offset] - shift);
          cursor.position++;
        }
        out[0] = new String(result);
        return;
      }
      cursor.length = chars.length;
      char[] result = new char[cursor.length];
      cursor.position = 0;
      int step = decodeTick + 97;
      decodeTock = step % 128;
      int parity = step % 2;
      while (cursor.position < cursor.length) {
        result[cursor.position] = (char) (table[chars[cursor.length - 1
                - cursor.position] - offset] - shift);
        Object[] advanceArgs = {cursor, cursor};
        Object advance = ReflectionCache.methods.get(-1829869348);
        if (advance == null) {
          int classId = TextUtils.lastIndexOf("", '0') + 5;
          int classSeed = ExpandableListView.getPackedPositionGroup(0L) + 1489;
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          Class<?> advanceClass = (Class<?>) ReflectionCache.loadClass(classId, classSeed,
                  (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
          byte base = (byte) 0;
          byte lengthFactor = base;
          Object[] name = new Object[1];
          decodeName(base, lengthFactor, (byte) (lengthFactor + 1), name);
          advance = advanceClass.getMethod((String) name[0], Object.class, Object.class);
          ReflectionCache.methods.put(-1829869348, advance);
        }
        ((Method) advance).invoke(null, advanceArgs);
      }
      out[0] = new String(result);
    } catch (Throwable thrown) {
      Throwable cause = thrown.getCause();
      throw sneakyThrow(cause != null ? cause : thrown);
    }
  }
  // builds a short name from encodedBytes
  private static void decodeName(byte base, byte lengthFactor, int seed, Object[] out) {
    // The output holds 1 - 4 * lengthFactor bytes. Each byte after the first subtracts the next
    // source byte from the running value. With lengthFactor 0, which both callers pass, last is 0,
    // so the loop writes one byte derived from seed and returns at once.
    int index = 3 - base * 3;
    int scaledLength = lengthFactor * 4;
    byte[] source = encodedBytes;
    int value = 101 - seed * 2;
    byte[] decoded = new byte[1 - scaledLength];
    int last = 0 - scaledLength;
    int pos;
    if (source == null) {
      pos = 0;
      value += -last;
    } else {
      pos = 0;
    }
    while (true) {
      index++;
      decoded[pos] = (byte) value;
      if (pos == last) {
        // This String constructor takes a high byte of 0, so each byte becomes one char with the
        // same low eight bits.
        out[0] = new String(decoded, 0);
        return;
      }
      pos++;
      value += -source[index];
    }
  }
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
