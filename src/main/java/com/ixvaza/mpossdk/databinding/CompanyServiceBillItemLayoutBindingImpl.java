/*
 * Fills a bill item card from a BillToPay. setBillToPay stores the model and sets dirty bit 0x1,
 * and invalidateAll sets 0x2. executeBindings takes and clears those bits, writes the bill number,
 * net amount, fee, total and issue date into TextViews, and hides the date view when the date is
 * null. The fee text takes a second formatter argument that decodeString builds at run time from
 * encodedChars. decodeString maps characters through static methods found by reflection via
 * ClassResolver and cached in ClassResolver.methodCache, and decodeFromTable builds those method
 * names.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.model.ixvaza.mitaVan.model.BillToPay;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;

import model.MaterialMoneyHelper;

import support.ClassResolver;
import support.DecodeCursor;

public class CompanyServiceBillItemLayoutBindingImpl extends CompanyServiceBillItemLayoutBinding  {
  /**
   * Byte table read by decodeFromTable; it is set once in the static initializer.
   */
  private static final byte[] encodedBytes;

  private static final int decodeKey;

  /**
   * decodeCounter and decodeSeed are stepped modulo 128 inside decodeString, and the parity of
   * decodeSeed picks the branch of its final pass.
   */
  private static int decodeCounter;

  private static int decodeSeed;

  private static int bindingCounter;

  private static int bindingSeed;

  /**
   * Source characters for decodeString, set once by initEncodedChars.
   */
  private static char[] encodedChars;

  private static void initEncodedChars() {
    char[] temp = { '\u08eb' };
    encodedChars = temp;
  }

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    bindingCounter=0;
    bindingSeed=1;
    decodeCounter=0;
    decodeSeed=1;
    initEncodedChars();
    encodedBytes = (new byte[] {});
    decodeKey = 77;
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tvAmount and tvClientFee are placed by id into slots 6 and 7; they get no bound value, and
    // their tags are left as they are.
    sViewsWithIds.put(R.id.tv_amount, 6);
    sViewsWithIds.put(R.id.tv_clientFee, 7);
    // Starting from bindingSeed 1, this leaves bindingCounter at 48.
    int temp = bindingSeed+47;
    bindingCounter = temp % 128;
    int t = temp%2;
  }

  // views
  @NonNull
  private final CardView mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public CompanyServiceBillItemLayoutBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root card at 0, the five bound TextViews at 1 to 5, and the two id-only
    // views at 6 and 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CompanyServiceBillItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the superclass constructor: slot 6 is tvAmount, 4 tvBillAmount, 5
    // tvBillFee, 1 tvBillNumber, 3 tvBillTotal, 7 tvClientFee and 2 tvEmissionDate.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.tvBillAmount.setTag(null);
    this.tvBillFee.setTag(null);
    this.tvBillNumber.setTag(null);
    this.tvBillTotal.setTag(null);
    this.tvEmissionDate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 2 & 0x3 is non-zero, so the next pass rebinds every view.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    int temp2 = 2%2;
    boolean variableSet = true;
    // billToPay is the only id accepted; both branches step bindingSeed from bindingCounter modulo
    // 128, and any other id returns false.
    if (BR.billToPay == variableId) {
      setBillToPay((BillToPay) variable);
      int temp1 = bindingCounter+51;
      bindingSeed = temp1 % 128;
      int t1 = temp1%2;
    }
    else {
      int temp = bindingCounter+107;
      bindingSeed = temp % 128;
      int t = temp%2;
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBillToPay(@Nullable BillToPay BillToPay) {
    this.mBillToPay = BillToPay;
    synchronized(this) {
        // The flag is set before the rebind request so that the scheduled pass sees the new model.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.billToPay);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    int temp = bindingCounter+67;
    bindingSeed = temp % 128;
    int t = temp%2;
    boolean retVal=false;
    // No observable fields are registered, because the local field count is 0, so there is no case
    // to match.
    switch (localFieldId) {
      default:
        int temp1 = bindingSeed+41;
        bindingCounter = temp1 % 128;
        if (temp1%2!= 0) retVal=(((Object) null).hashCode()>=0); ;
        break;
    }
    return retVal;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // billToPay
    BillToPay BillToPay = mBillToPay;
    // visibility of tvEmissionDate
    int tvEmissionDateVisibility = View.VISIBLE;
    // MaterialMoneyHelper.asString(billToPay.amount.subtract(billToPay.fee))
    String billAmountText = null;
    // billToPay.amount
    MaterialMoney BillToPayAmount = null;
    String billFeeText;
    String billTotalText;
    String emissionDateText;
    String BillToPayBillNumber;

    // When neither bit is set, every text stays null, but the setText block below is skipped as
    // well.
    if ((dirtyFlags & 0x3L) != 0) {
      MaterialMoney BillToPayFee;
      MaterialMoney billAmount;
      String BillToPayEmissionDate;
      // The total comes from getTotalAmount, the net from getNetAmount and the fee from feeAmount;
      // when the model is null every part is null, and BillToPayAmount keeps its null initializer.
      if (BillToPay != null) {
        BillToPayAmount = BillToPay.getTotalAmount();
        billAmount = BillToPay.getNetAmount();
        BillToPayEmissionDate = BillToPay.issueDate;
        BillToPayBillNumber = BillToPay.billNumber;
        BillToPayFee = BillToPay.feeAmount;
      } else {
        BillToPayFee = null;
        billAmount = null;
        BillToPayEmissionDate = null;
        BillToPayBillNumber = null;
      }
      billTotalText = MaterialMoneyHelper.asString(BillToPayAmount);
      billAmountText = MaterialMoneyHelper.asString(billAmount);
      // read emissionDate == null
      boolean BillToPayEmissionDateNull = BillToPayEmissionDate == null;
      emissionDateText = getRoot().getContext().getString(R.string.bill_date, BillToPayEmissionDate);
      int[] temp7 = {};
      byte[] temp8 = { 1};
      Object[] temp9 = new Object[1];
      // decodeString writes its result into temp9[0], which is interned and passed as the fee
      // formatter's second argument.
      decodeString(temp7,true,temp8,temp9);
      billFeeText = MaterialMoneyHelper.asString(BillToPayFee, ((String) temp9[0]).intern());
      // Bits 0x8 and 0x4 record in the local copy which visibility branch was taken; they are
      // never written back to mDirtyFlags.
      if ((dirtyFlags & 0x3L) != 0) {
        if (BillToPayEmissionDateNull) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      if (BillToPayEmissionDateNull) {
        tvEmissionDateVisibility = View.GONE;
      }
    } else {
      billFeeText = null;
      billTotalText = null;
      emissionDateText = null;
      BillToPayBillNumber = null;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.tvBillAmount, billAmountText);
        TextViewBindingAdapter.setText(this.tvBillFee, billFeeText);
        TextViewBindingAdapter.setText(this.tvBillNumber, BillToPayBillNumber);
        TextViewBindingAdapter.setText(this.tvBillTotal, billTotalText);
        TextViewBindingAdapter.setText(this.tvEmissionDate, emissionDateText);
        // The visibility starts at VISIBLE, so a later non-null date shows a view that an earlier
        // null date had hidden.
        this.tvEmissionDate.setVisibility(tvEmissionDateVisibility);
    }
  }

  // Decodes a string from encodedChars, using reflectively resolved helpers, into objs[0].
  private static void decodeString(int[] actions, boolean isRotate, byte[] isTranslate,
      Object[] objs) {
    try {
      int temp = 2%2;
      DecodeCursor v = new DecodeCursor();
      // actions[0] (len) is the offset copied from, actions[1] (skip) is how many characters are
      // taken, and actions[2] and actions[3] control the final subtract-or-shift pass.
      int len = actions[0];
      int skip = actions[1];
      int isSubSub = actions[2];
      int isSubShift = actions[3];
      char[] cc3 = encodedChars;
      Throwable failure;
      decode: {
        // First pass: each character of encodedChars is mapped through a reflected static method
        // that takes an int and returns a Character; both branches of the parity test build the
        // same buffer.
        if (cc3 != null) {
          int temp6 = decodeSeed+65;
          decodeCounter = temp6 % 128;
          int length;
          char[] temp100;
          if (temp6%2!=0) {
            length = cc3.length;
            temp100 = new char[length];
          }
          else {
            length = cc3.length;
            temp100 = new char[length];
          }
          for (int i8 = 0; i8 < length; i8+=1) {
            char mapped;
            try {
              Object[] args = { (int) cc3[i8] };
              // The Method is resolved once per key and cached in ClassResolver.methodCache, so
              // later calls skip resolveClass and getMethod.
              Object method = ClassResolver.methodCache.get(-647888390);
              if (method == null) {
                Class target = (Class) ClassResolver.resolveClass(TextUtils.lastIndexOf("", '0', 0, 0) + 5,
                    1435 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) Color.red(0));
                byte b = (byte) (decodeKey & 3);
                byte b1 = (byte) -b;
                Object[] name = new Object[1];
                decodeFromTable(b, b1, (byte) (b1 + 1), name);
                method = target.getMethod((String) name[0], int.class);
                ClassResolver.methodCache.put(-647888390, method);
              }
              mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
              // Any failure, including one from invoke, leaves the labelled block and goes to the
              // unwrapping code after it.
              failure = throwable;
              break decode;
            }
            temp100[i8] = mapped;
          }
          int temp102=decodeSeed+29;
          decodeCounter = temp102%128;
          int t102=temp102%2;
          cc3 = temp100;
        }
        char[] cc = new char[skip];
        // Takes skip characters starting at offset len from the mapped buffer.
        System.arraycopy(cc3, len, cc, 0, skip);
        // Second pass: each character is mapped together with the previous output character; a
        // flag of 1 in isTranslate selects one reflected method, and any other value selects a
        // second one.
        if (isTranslate != null){
          char[] cc2 = new char[skip];
          v.index =0;
          char arr=0;
          while (v.index<skip) {
            int temp2 = decodeCounter+53;
            decodeSeed = temp2%128;
            int t2 = temp2%2;
            if (isTranslate[v.index]==1) {
              int temp3 = decodeSeed+31;
              decodeCounter = temp3 % 128;
              int t3 = temp3 % 2;
              int c = v.index;
              char source = cc[v.index];
              char mapped;
              try {
                Object[] args = new Object[2];
                args[1] = (int) arr;
                args[0] = (int) source;
                Object method = ClassResolver.methodCache.get(-2099486902);
                if (method == null) {
                  Class target = (Class) ClassResolver.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 25,
                      1335 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) Color.red(0));
                  byte b = (byte) 0;
                  byte b1 = (byte) (b - 1);
                  Object[] name = new Object[1];
                  decodeFromTable(b, b1, (byte) (b1 + 1), name);
                  method = target.getMethod((String) name[0], int.class, int.class);
                  ClassResolver.methodCache.put(-2099486902, method);
                }
                mapped = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable throwable) {
                failure = throwable;
                break decode;
              }
              cc2[c] = mapped;
            }
            else {
              int c = v.index;
              char source = cc[v.index];
              char mapped;
              try {
                Object[] args = new Object[2];
                args[1] = (int) arr;
                args[0] = (int) source;
                Object method = ClassResolver.methodCache.get(-195520454);
                if (method == null) {
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  Class target = (Class) ClassResolver.resolveClass(5
                      - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                      1472 - ImageFormat.getBitsPerPixel(0), (char) View.resolveSizeAndState(0, 0, 0));
                  byte b = (byte) 3;
                  byte b1 = (byte) (b - 4);
                  Object[] name = new Object[1];
                  decodeFromTable(b, b1, (byte) (b1 + 1), name);
                  method = target.getMethod((String) name[0], int.class, int.class);
                  ClassResolver.methodCache.put(-195520454, method);
                }
                mapped = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable throwable) {
                failure = throwable;
                break decode;
              }
              cc2[c] = mapped;
            }
            // arr carries the character just produced into the call for the next position; it
            // starts at 0.
            arr = cc2[v.index];
            try {
              // Nothing in this loop increments v.index itself; progress depends on this reflected
              // call, which receives v for both arguments.
              Object[] args = { v, v };
              Object method = ClassResolver.methodCache.get(470937585);
              if (method == null) {
                int first = 4 - View.MeasureSpec.getSize(0);
                float complexToFloat = TypedValue.complexToFloat(0);
                Class target = (Class) ClassResolver.resolveClass(first,
                    1489 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                byte b = (byte) 2;
                byte b1 = (byte) (b - 3);
                Object[] name = new Object[1];
                decodeFromTable(b, b1, (byte) (b1 + 1), name);
                method = target.getMethod((String) name[0], Object.class, Object.class);
                ClassResolver.methodCache.put(470937585, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
              failure = throwable;
              break decode;
            }
          }
          cc = cc2;
        }
        // Rotates left by isSubShift. For example, skip 5 and shift 2 turn "abcde" into "cdeab":
        // the first two characters move to positions 3 and 4, and the rest move to the front.
        if (isSubShift > 0) {
          char[] cc2 = new char[skip];
          System.arraycopy(cc,0,cc2,0,skip);
          int c3 = skip - isSubShift;
          System.arraycopy(cc2,0,cc,c3,isSubShift);
          System.arraycopy(cc2,isSubShift,cc,0,c3);
        }
        // Reverses the buffer.
        if (isRotate) {
          char[] cc2 = new char[skip];
          v.index=0;
          while (v.index<skip) {
            int temp5 = decodeSeed+59;
            decodeCounter = temp5 % 128;
            int t5 = temp5 % 2;
            cc2[v.index] = cc[skip - v.index - 1];
            v.index++;
          }
          cc = cc2;
        }
        // Subtracts actions[2] or shifts right by actions[3], depending on the parity of
        // decodeSeed+3; decodeSeed does not change inside this loop, so every character takes the
        // same branch.
        if (isSubSub > 0) {
          v.index=0;
          while (v.index<skip) {
            int temp7 = decodeSeed+3;
            decodeCounter = temp7 % 128;
            if (temp7%2==0) {
              cc[v.index] = (char)(cc[v.index] - actions[2]);
              v.index+=1;
            }
            else {
              cc[v.index] = (char)(cc[v.index] >> actions[3]);
              v.index++;
            }
          }
        }
        objs[0] = new String(cc);
        return;
      }
      // unwrap failures of reflective calls
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable throwable) {
        // Lets a checked throwable escape without a throws clause; sneakyRethrow always throws and
        // never actually returns its RuntimeException.
        throw sneakyRethrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown unchanged.
      throw (T) throwable;
  }

  // Builds a reflective member name from encodedBytes into objArray[0].
  private static void decodeFromTable(int l, int index, short s, Object[] objArray) {
    // The output has 1 - 3*s bytes; each step stores the running value and then adds the next
    // table byte to it. Every call in this class passes s as 0, so decoded holds one byte and the
    // loop returns before it reads the table.
    int n = index+4;
    int n2 = s*3;
    byte[] table = encodedBytes;
    int value = l+118;
    byte[] decoded = new byte[1-n2];
    int k = 0- n2 ;
    int m = 0;
    if (table==null) {
       value += n;
    }
    while (true) {
      decoded[m] = (byte) value;
      n++;
      if (m==k) {
        // The hibyte constructor turns each byte into a char whose high byte is 0.
        objArray[0] = new String(decoded,0);
        return;
      }
      byte b = table[n];
      m++;
      value += b;
    }
  }
}
