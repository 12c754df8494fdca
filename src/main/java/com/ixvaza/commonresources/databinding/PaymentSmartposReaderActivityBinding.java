/*
 * Wires the views of the payment_smartpos_reader_activity layout into one object, with a final
 * field for each child view plus a nested binding for the toolbar. inflate builds the layout and
 * passes its root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when every lookup is non-null. On the first null, bind stops and throws a
 * NullPointerException whose message is that id's resource name appended to a prefix built by
 * decodeString. decodeString and decodeMethodName build strings from the static tables, resolving
 * helper methods by reflection and storing them in ReflectionCache.methods, so each is resolved
 * only when its key has no entry.
 */
package com.ixvaza.commonresources.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.commonresources.R;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import support.DecodeCursor;
import support.ReflectionCache;

public final class PaymentSmartposReaderActivityBinding {
  // Encoded data used by the string decoder below.
  private static final byte[] METHOD_NAME_DATA = {};
  /**
   * decodeString indexes this table with each input value shifted by the offset. It first maps
   * every entry through a reflected method and works on that local copy, leaving this array as it
   * is.
   */
  private static char[] charTable = new char[]{};
  /**
   * decodeFromBytes and decodeFromChars choose which input array decodeString reads. Both start
   * true, so the byte branch runs.
   */
  private static boolean decodeFromChars = true;
  /**
   * This value is not subtracted directly: decodeString passes it through a reflected int method,
   * and that method's result is subtracted from every table entry.
   */
  private static int decodeKey = -5208795;
  private static boolean decodeFromBytes = true;

  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout, so the layout root
   * must be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Only bind calls this, and only after every view has passed its null check, so each field holds
   * a non-null view as its annotation states.
   */
  private PaymentSmartposReaderActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chipCard, @NonNull FrameLayout flPaymentOptionsContainer,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout goContactlessButton,
      @NonNull Guideline guideline, @NonNull FrameLayout mainFrame,
      @NonNull TextView messageText, @NonNull AppCompatImageView readerBack,
      @NonNull AppCompatImageView readerFront, @NonNull RecyclerView rvPaymentOptions,
      @NonNull RelativeLayout simpleMessageLayout, @NonNull AppCompatImageView swipeCard,
      @NonNull TransparentToolbarBinding toolbar, @NonNull AppCompatImageView working) {
    this.rootLayout = rootView;
    this.chipCard = chipCard;
    this.flPaymentOptionsContainer = flPaymentOptionsContainer;
    this.fragmentContainer = fragmentContainer;
    this.goContactlessButton = goContactlessButton;
    this.guideline = guideline;
    this.mainFrame = mainFrame;
    this.messageText = messageText;
    this.readerBack = readerBack;
    this.readerFront = readerFront;
    this.rvPaymentOptions = rvPaymentOptions;
    this.simpleMessageLayout = simpleMessageLayout;
    this.swipeCard = swipeCard;
    this.toolbar = toolbar;
    this.working = working;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public final AppCompatImageView chipCard;

  @NonNull
  public final FrameLayout flPaymentOptionsContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout goContactlessButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatImageView readerBack;

  @NonNull
  public final AppCompatImageView readerFront;

  @NonNull
  public final RecyclerView rvPaymentOptions;

  @NonNull
  public final RelativeLayout simpleMessageLayout;

  @NonNull
  public final AppCompatImageView swipeCard;

  /**
   * This field holds a nested binding rather than a view. bind wraps the raw toolbar view with
   * TransparentToolbarBinding.bind before it builds this object.
   */
  @NonNull
  public final TransparentToolbarBinding toolbar;

  @NonNull
  public final AppCompatImageView working;

  @NonNull
  public static PaymentSmartposReaderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no parent when it comes back.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSmartposReaderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so the call returns the layout's own root
    // rather than the parent. That root is then added to parent by hand when attachToParent is
    // set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_smartpos_reader_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSmartposReaderActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each lookup stores its id before the null check, so breaking out of this block leaves id at
    // the first view that was not found, and later views are not looked up. Example: if chipCard
    // and flPaymentOptionsContainer resolve but fragmentContainer does not, id is
    // R.id.fragmentContainer when the block exits.
    missingId: {
      id = R.id.chipCard;
      AppCompatImageView chipCard = DERTaggedObject.HB_(rootView, id);
      if (chipCard == null) {
        break missingId;
      }

      id = R.id.fl_paymentOptionsContainer;
      FrameLayout flPaymentOptionsContainer = DERTaggedObject.HB_(rootView, id);
      if (flPaymentOptionsContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = DERTaggedObject.HB_(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.goContactlessButton;
      LinearLayout goContactlessButton = DERTaggedObject.HB_(rootView, id);
      if (goContactlessButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = DERTaggedObject.HB_(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      FrameLayout mainFrame = DERTaggedObject.HB_(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = DERTaggedObject.HB_(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.reader_back;
      AppCompatImageView readerBack = DERTaggedObject.HB_(rootView, id);
      if (readerBack == null) {
        break missingId;
      }

      id = R.id.reader_front;
      AppCompatImageView readerFront = DERTaggedObject.HB_(rootView, id);
      if (readerFront == null) {
        break missingId;
      }

      id = R.id.rv_paymentOptions;
      RecyclerView rvPaymentOptions = DERTaggedObject.HB_(rootView, id);
      if (rvPaymentOptions == null) {
        break missingId;
      }

      id = R.id.simpleMessageLayout;
      RelativeLayout simpleMessageLayout = DERTaggedObject.HB_(rootView, id);
      if (simpleMessageLayout == null) {
        break missingId;
      }

      id = R.id.swipe_card;
      AppCompatImageView swipeCard = DERTaggedObject.HB_(rootView, id);
      if (swipeCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = DERTaggedObject.HB_(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is a nested layout, so its raw view is wrapped in its own binding before the
      // outer object is built. An exception thrown inside that bind is not caught here.
      TransparentToolbarBinding binding_toolbar = TransparentToolbarBinding.bind(toolbar);

      id = R.id.working;
      AppCompatImageView working = DERTaggedObject.HB_(rootView, id);
      if (working == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have returned non-null views.
      return new PaymentSmartposReaderActivityBinding((ConstraintLayout) rootView, chipCard,
          flPaymentOptionsContainer, fragmentContainer, goContactlessButton, guideline, mainFrame,
          messageText, readerBack, readerFront, rvPaymentOptions, simpleMessageLayout, swipeCard,
          binding_toolbar, working);
    }
    // getResourceName gives the package:type/entry form of the failing id, and that text forms the
    // end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);

    Object[] decoded = new Object[1];
    // decodeString returns its text through decoded[0], and that text is read back below as the
    // prefix of the message.
    decodeString(Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 126, new byte[]{},
        null, null, decoded);
    String str = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(str);
  }

  // Decodes a string from the character table; the result is stored in out[0].
  private static void decodeString(int offset, byte[] byteData, char[] charData, int[] intData,
      Object[] out) {
    // cursor.index is the loop position. In the byte and char branches the loop body changes it
    // only through the reflected call that receives the cursor, while the int branch increments it
    // directly.
    DecodeCursor cursor = new DecodeCursor();
    char[] table = charTable;
    // Each table entry is passed through a reflected method that takes an int and returns a
    // Character. The method is fetched from the cache by its key and resolved and stored only on a
    // miss. A null table skips this mapping.
    if (table != null) {
      int length = table.length;
      char[] mapped = new char[length];
      for (int i = 0; i < length; i++) {
        char value;
        try {
          Object method = ReflectionCache.methods.get(398342046);
          if (method == null) {
            method = ((Class<?>) ReflectionCache.resolveClass(TextUtils.getOffsetAfter("", 0) + 10,
                -16777142 - Color.rgb(0, 0, 0), (char) (MotionEvent.axisFromString("") + 31283)))
                .getMethod("", int.class);
            ReflectionCache.methods.put(398342046, method);
          }
          value = (Character) ((Method) method).invoke(null, (int) table[i]);
        } catch (Throwable e) {
          // A reflective invoke wraps whatever its target throws. unwrap recovers the cause and
          // sneakyThrow rethrows it unchanged, so callers see the original exception, checked or
          // not.
          throw sneakyThrow(unwrap(e));
        }
        mapped[i] = value;
      }
      table = mapped;
    }

    int key;
    try {
      Object method = ReflectionCache.methods.get(-648424628);
      if (method == null) {
        Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass(
            (ViewConfiguration.getFadingEdgeLength() >> 16) + 4,
            ExpandableListView.getPackedPositionType(0L) + 1435,
            (char) (ViewConfiguration.getTouchSlop() >> 8));
        Object[] name = new Object[1];
        decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
        method = decoderClass.getMethod((String) name[0], int.class);
        ReflectionCache.methods.put(-648424628, method);
      }
      // The reflected int method turns decodeKey into the key that every branch below subtracts
      // from each mapped table entry.
      key = (Integer) ((Method) method).invoke(null, decodeKey);
    } catch (Throwable e) {
      throw sneakyThrow(unwrap(e));
    }

    // Exactly one branch runs: bytes when decodeFromBytes is set, otherwise chars when
    // decodeFromChars is set, otherwise ints. Each branch reads its input from the end, so
    // result[i] comes from element length-1-i; with three elements, result[0] uses element 2. That
    // element, with offset added in this branch and subtracted in the others, indexes the mapped
    // table, and the key is subtracted from the entry found.
    if (decodeFromBytes) {
      cursor.length = byteData.length;
      char[] result = new char[cursor.length];
      cursor.index = 0;
      while (cursor.index < cursor.length) {
        // The cast to char keeps only the low 16 bits of the difference, so a key larger than the
        // table entry wraps around instead of failing.
        result[cursor.index] = (char) (table[byteData[cursor.length - 1 - cursor.index] + offset]
            - key);
        try {
          Object method = ReflectionCache.methods.get(-1829869348);
          if (method == null) {
            Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass(View.resolveSize(0, 0) + 4,
                1489 - KeyEvent.getDeadChar(0, 0),
                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
            Object[] name = new Object[1];
            decodeMethodName((byte) 0, (byte) 0, (byte) 1, name);
            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methods.put(-1829869348, method);
          }
          ((Method) method).invoke(null, cursor, cursor);
        } catch (Throwable e) {
          throw sneakyThrow(unwrap(e));
        }
      }
      // The result goes out through out[0] and the method returns here, so the later branches are
      // not reached.
      out[0] = new String(result);
      return;
    }

    if (decodeFromChars) {
      cursor.length = charData.length;
      char[] result = new char[cursor.length];
      cursor.index = 0;
      while (cursor.index < cursor.length) {
        result[cursor.index] = (char) (table[charData[cursor.length - 1 - cursor.index] - offset]
            - key);
        try {
          Object method = ReflectionCache.methods.get(-1829869348);
          if (method == null) {
            Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass(
                (ViewConfiguration.getPressedStateDuration() >> 16) + 4,
                (android.os.Process.myPid() >> 22) + 1489,
                (char) (AndroidCharacter.getMirror('0') - 48));
            Object[] name = new Object[1];
            decodeMethodName((byte) 0, (byte) 0, (byte) 1, name);
            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methods.put(-1829869348, method);
          }
          ((Method) method).invoke(null, cursor, cursor);
        } catch (Throwable e) {
          throw sneakyThrow(unwrap(e));
        }
      }
      out[0] = new String(result);
      return;
    }

    // Reached only when both flags are false. Unlike the other branches, this one advances the
    // index itself.
    cursor.length = intData.length;
    char[] result = new char[cursor.length];
    cursor.index = 0;
    while (cursor.index < cursor.length) {
      result[cursor.index] = (char) (table[intData[cursor.length - 1 - cursor.index] - offset]
          - key);
      cursor.index++;
    }
    out[0] = new String(result);
  }

  // Decodes a reflective method name from METHOD_NAME_DATA; the result is stored in out[0].
  private static void decodeMethodName(short offset, short length, byte seed, Object[] out) {
    // Builds a byte array from a running value that starts at 101 minus twice the seed. Each later
    // byte subtracts the next data byte from that value, reading from position offset*3+4 onward.
    int value = 101 - seed * 2;
    int count = length * 3;
    byte[] data = METHOD_NAME_DATA;
    int position = offset * 3 + 4;
    // The array holds 1 - length*3 bytes, and the loop returns once index equals last, which is
    // -length*3. Every call here passes a length of 0, so exactly one byte is written and no data
    // byte is read.
    byte[] result = new byte[1 - count];
    int last = 0 - count;
    int index;
    // When the table is null, this branch shifts both the start position and the running value
    // before the loop.
    if (data == null) {
      index = 0;
      position++;
      value += -last;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      if (index == last) {
        // This deprecated constructor takes a high byte, here 0, so each byte becomes a char with
        // the same low 8 bits.
        out[0] = new String(result, 0);
        return;
      }
      index++;
      int step = -data[position];
      position++;
      value += step;
    }
  }

  /**
   * Returns the cause when one exists, which for a reflective call is the exception the invoked
   * method threw, and otherwise returns the throwable itself.
   */
  private static Throwable unwrap(Throwable e) {
    Throwable cause = e.getCause();
    return cause != null ? cause : e;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
