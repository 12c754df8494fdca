/*
 * Builds and checks the view binding for the search result layout. inflate turns the layout
 * resource into a view tree and attaches it to a parent only on request. bind then finds the
 * anchor view and the content frame by id and wraps them with the root LinearLayout in a new
 * instance. If a child is not found, bind throws a NullPointerException whose message ends with
 * that view's resource name; the start of the message comes from decodeChars. decodeChars runs
 * each char through methods found by reflection through ClassResolver and cached in its
 * methodCache, and decodeString builds those method names from decodeTable.
 */
package com.ixvaza.mpossdk.databinding;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.ClassResolver;
import support.DecodeState;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root layout and its two required children; instances are created only through bind, so
 * every field is non-null once built.
 */
public final class MaterialModernHistorySearchResultBinding {
  /**
   * Step table for decodeString: each entry is added to the running value to produce the next
   * output byte.
   */
  private static final byte[] decodeTable = {};
  /**
   * Set once in the static block; decodeChars masks it with 5 to get the arguments it passes to
   * decodeString.
   */
  private static final int decodeSeed;
  /**
   * lookupIndex and lookupNextIndex are static counters that decodeChars advances modulo 128 on
   * each pass, shared by all callers.
   */
  private static int lookupIndex;
  private static int lookupNextIndex;
  /**
   * callStateA and callStateB are static counters that the binding methods update modulo 128, so
   * they stay within 0..127.
   */
  private static int callStateA;
  private static int callStateB;
  /**
   * Combined with a fixed constant by XOR in decodeChars to form the key applied to every decoded
   * value.
   */
  private static long decodeMask;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View anchorDropdown;

  @NonNull
  public final FrameLayout contentFrame;

    static {
        decodeSeed = 147;
        lookupIndex = 0;
        lookupNextIndex = 1;
        callStateA = 0;
        callStateB = 1;
        decodeMask = 4980765214955348322L;
    }


  @NonNull
  public final View getRoot() {
    int i = 2 % 2;
    // Advances the shared counters: for example callStateB 1 gives 62, stored in callStateA.
    int before = callStateB + 61;
    callStateA = before % 128;
    int beforeParity = before % 2;
    // Delegates to getRootLayout, so the returned view is always the LinearLayout passed to the
    // constructor.
    LinearLayout rootLayout = getRootLayout();
    int after = callStateA + 125;
    callStateB = after % 128;
    int afterParity = after % 2;
    return rootLayout;
  }

  /**
   * Private so that instances come only from bind, after both child lookups have succeeded.
   */
  private MaterialModernHistorySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull View anchorDropdown, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.anchorDropdown = anchorDropdown;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public final LinearLayout getRootLayout() {
    int i = 2 % 2;
    // Updates callStateA from callStateB before reading the field; later this value plus 93 goes
    // back into callStateB.
    int before = callStateB + 45;
    int state = before % 128;
    callStateA = state;
    if (before % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    LinearLayout rootLayout = this.rootView;
    state += 93;
    callStateB = state % 128;
    if (state % 2 == 0) {
      throw null;
    }
    return rootLayout;
  }

  @NonNull
  public static MaterialModernHistorySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    int i = 2 % 2;
    int before = callStateA + 125;
    callStateB = before % 128;
    MaterialModernHistorySearchResultBinding materialModernHistorySearchResultBinding = inflate(inflater, null, before % 2 == 0);
    int after = callStateA + 45;
    callStateB = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return materialModernHistorySearchResultBinding;
  }

  @NonNull
  public static MaterialModernHistorySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i = 2 % 2;
    // Always inflates with attachToRoot false, so a given parent supplies only layout params and
    // attaching stays an explicit step below.
    View inflate = inflater.inflate(R.layout.material_modern_history_search_result, parent, false);
    if (attachToParent) {
      int before = callStateB + 27;
      callStateA = before % 128;
      int beforeParity = before % 2;
      // attachToParent true requires a non-null parent, otherwise this call fails.
      parent.addView(inflate);
      int after = callStateA + 83;
      callStateB = after % 128;
      int afterParity = after % 2;
    }
    // Validates the inflated tree; a missing child id makes bind throw before any binding is
    // returned.
    MaterialModernHistorySearchResultBinding bind = bind(inflate);
    return bind;
  }

    // Decodes the given chars through reflectively resolved helpers and stores the text in result[0].
    private static void decodeChars(int seed, char[] encoded, Object[] result) {
        try {
            int i = 2 % 2;
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = encoded.length;
            // One long per input char: filled in the first loop, then narrowed to chars in the
            // second.
            long[] decoded = new long[length];
            state.position = 0;
            int step = lookupIndex + 81;
            lookupNextIndex = step % 128;
            int stepParity = step % 2;
            Throwable failure;
            while (true) {
                // Once every input char has been transformed, the second loop converts the stored
                // values into chars.
                if (state.position >= encoded.length) {
                    char[] chars = new char[length];
                    state.position = 0;
                    while (true) {
                        if (state.position >= encoded.length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int charStep = lookupNextIndex + 53;
                        lookupIndex = charStep % 128;
                        if (charStep % 2 != 0) {
                            // Narrowing to char keeps only the low 16 bits of each decoded long.
                            chars[state.position] = (char) (int) decoded[state.position];
                            try {
                                Object[] args = {state, state};
                                // The method is resolved on first use and then reused from the
                                // cache under the same key by both loops.
                                Object method = ClassResolver.methodCache.get(-1484494165);
                                if (method == null) {
                                    Class resolved = (Class) ClassResolver.resolveClass(ExpandableListView.getPackedPositionType(0L)
                                            + 4, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1600,
                                            (char) ExpandableListView.getPackedPositionGroup(0L));
                                    byte first = (byte) (decodeSeed & 5);
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeString(first, second, (byte) second, name);
                                    // The resolved method takes two Objects and is invoked
                                    // statically with the state in both slots; nothing else here
                                    // moves state.position, so both loops depend on this call to
                                    // end.
                                    method = resolved.getMethod((String) name[0], Object.class, Object.class);
                                    ClassResolver.methodCache.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            throw null;
                        }
                        chars[state.position] = (char) (int) decoded[state.position];
                        try {
                            Object[] args = {state, state};
                            Object method = ClassResolver.methodCache.get(-1484494165);
                            if (method == null) {
                                Class resolved = (Class) ClassResolver.resolveClass(4
                                        - View.MeasureSpec.getMode(0),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 1601,
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                                byte first = (byte) (decodeSeed & 5);
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeString(first, second, (byte) second, name);
                                method = resolved.getMethod((String) name[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                // Position is read before the reflective call because that call receives the state
                // and may change it.
                int position = state.position;
                char c = encoded[state.position];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // The char is passed as an int along with the state twice, matching the int,
                    // Object, Object signature looked up below.
                    args[0] = (int) c;
                    Object method = ClassResolver.methodCache.get(-524510709);
                    if (method == null) {
                        int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
                        int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1439;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class resolved = (Class) ClassResolver.resolveClass(first, second,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1));
                        byte nameStart = (byte) 0;
                        byte nameLength = (byte) nameStart;
                        Object[] name = new Object[1];
                        decodeString(nameStart, nameLength, (byte) nameLength, name);
                        method = resolved.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ClassResolver.methodCache.put(-524510709, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Each transformed value is XORed with decodeMask XOR the constant before being
                // stored.
                decoded[position] = longValue
                        ^ (MaterialModernHistorySearchResultBinding.decodeMask
                        ^ 0x59298fe33e296edfL);
                try {
                    Object[] args = {state, state};
                    Object method = ClassResolver.methodCache.get(-1484494165);
                    if (method == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int first = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 4;
                        int second = TextUtils.indexOf("", '0', 0) + 1601;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class resolved = (Class) ClassResolver.resolveClass(first, second,
                                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                        byte nameStart = (byte) (decodeSeed & 5);
                        byte nameLength = (byte) (nameStart - 1);
                        Object[] name = new Object[1];
                        decodeString(nameStart, nameLength, (byte) nameLength, name);
                        method = resolved.getMethod((String) name[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
              // rethrowUnchecked lets checked throwables pass through although this method
              // declares none.
              throw rethrowUnchecked(th);
        }
    }

  @NonNull
  public static MaterialModernHistorySearchResultBinding bind(@NonNull View view) {
      int i = 2 % 2;
      // Tracks the id being looked up, so the error path below names the view that was actually
      // missing.
      int missingId = R.id.anchor_dropdown;
      View anchorView = ViewBindings.findChildViewById(view, missingId);
      // Any failed lookup leaves this labelled block with break and falls through to the exception
      // at the end.
      lookup: {
          if (anchorView != null) {
              int before = callStateB + 57;
              callStateA = before % 128;
              FrameLayout frameLayout;
              if (before % 2 != 0) {
                  missingId = R.id.content_frame;
                  frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
                  int trap = 64 / 0;
                  if (frameLayout == null) {
                      break lookup;
                  }
              } else {
                  missingId = R.id.content_frame;
                  frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
                  if (frameLayout == null) {
                      break lookup;
                  }
              }
              // The root itself must be a LinearLayout; any other view type raises
              // ClassCastException here.
              LinearLayout linearLayout = (LinearLayout) view;
              MaterialModernHistorySearchResultBinding materialModernHistorySearchResultBinding = new MaterialModernHistorySearchResultBinding(linearLayout, anchorView, frameLayout);
              int after = callStateB + 1;
              callStateA = after % 128;
              if (after % 2 != 0) {
                  int trap = 23 / 0;
              }
              return materialModernHistorySearchResultBinding;
          }
      }
      // Android resource names come in package:type/entry form, which identifies the missing view
      // in the message.
      String resourceName = view.getResources().getResourceName(missingId);
      int seed = TextUtils.indexOf("", "") + 60107;
      char[] encoded = {};
      Object[] decoded = new Object[1];
      decodeChars(seed, encoded, decoded);
      // The decoded prefix is interned and the resource name appended to form the exception text.
      String message = ((String) decoded[0]).intern().concat(resourceName);
      // A NullPointerException marks a layout that lacks a required child, so callers never get a
      // partly bound instance.
      throw new NullPointerException(message);
  }

    /**
     * Produces count*2+1 bytes: the first is start*2+100 and each later one adds the next table
     * entry, starting at index 4-offset*2; with count 2 the loop writes five bytes.
     */
    private static void decodeString(int start, short offset, byte count, Object[] result) {
        int value = start * 2 + 100;
        byte[] table = decodeTable;
        int tableIndex = 4 - offset * 2;
        int last = count * 2;
        byte[] bytes = new byte[last + 1];
        int index;
        // With no table the start value and index are shifted; with a table both are used as
        // computed.
        if (table == null) {
            value = last + tableIndex;
            tableIndex++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 maps each byte b to the char b & 0xff, so every
                // char falls in 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += table[tableIndex];
            tableIndex++;
        }
    }

    /**
     * Casting to the generic type T hides a checked throwable from the compiler, so the call site
     * can write throw without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
