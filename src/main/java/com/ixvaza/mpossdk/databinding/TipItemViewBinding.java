/*
 * Binds the tip item layout to typed fields. inflate inflates R.layout.tip_item_view without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind looks up
 * the amount and percentage text views by id and wraps them together with the root
 * ConstraintLayout, which fills both rootView and itemLayout. When a child is missing, bind builds
 * a message prefix through decryptWords and throws NullPointerException with the missing resource
 * name appended. Every method updates the static counters stateA, stateB, counterA or counterB, so
 * these are shared by all instances and calls.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DynamicLoader;
import support.FeistelState;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection unused
 */
public final class TipItemViewBinding {
  /**
   * Returned by getRootLayout; when built through bind it is the same object as itemLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child found under R.id.amount; bind creates an instance only when this lookup is non-null.
   */
  @NonNull
  public final AppCompatTextView amount;

  /**
   * The inflated root itself, cast to ConstraintLayout, so it equals rootView.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView percentage;

  /**
   * Private, so instances come only from bind, which has already checked that both child views
   * exist.
   */
  private TipItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView amount,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatTextView percentage) {
    this.rootView = rootView;
    this.amount = amount;
    this.itemLayout = itemLayout;
    this.percentage = percentage;
  }

  /**
   * Reads the root through getRootLayout, so the counter updates there also happen here, and
   * widens it to View.
   */
  @NonNull
  public final View getRoot() {
    int unused = 2 % 2;
    int next = stateA + 41;
    stateB = next % 128;
    int parity = next % 2;
    ConstraintLayout root = getRootLayout();
    int next2 = stateA + 7;
    stateB = next2 % 128;
    int parity2 = next2 % 2;
    return root;
  }

  /**
   * Updates stateB and then stateA from the counter. From stateA 0, next is 93 and stateB becomes
   * 93; 93 is odd, so the root is read, reduced becomes 184 and stateA becomes 184 % 128 = 56.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int unused = 2 % 2;
    int next = stateA + 93;
    int reduced = next % 128;
    stateB = reduced;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout root = this.rootView;
    reduced += 91;
    stateA = reduced % 128;
    int parity = reduced % 2;
    return root;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a container
   * and is returned unattached.
   */
  @NonNull
  public static TipItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    int unused = 2 % 2;
    int next = stateA + 73;
    stateB = next % 128;
    int parity = next % 2;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int unused = 2 % 2;
    // Inflating with attachToRoot false returns the inflated root rather than the parent, which
    // bind needs because it casts its argument to ConstraintLayout.
    final View root = inflater.inflate(R.layout.tip_item_view, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      int next = stateA + 37;
      stateB = next % 128;
      if (next % 2 == 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
      int next2 = stateA + 109;
      stateB = next2 % 128;
      int parity = next2 % 2;
    }
    // bind runs whether or not the view was attached, so the lookups are the same in both paths.
    return bind(root);
  }

  @NonNull
  public static TipItemViewBinding bind(@NonNull View rootView) {
    int unused = 2 % 2;
    int next = stateB + 125;
    stateA = next % 128;
    if (next % 2 != 0) {
      AppCompatTextView unusedView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.amount);
      ((Object) null).hashCode();
      throw null;
    }
    // id always holds the id last searched, so the error message names the view whose lookup
    // failed.
    int id = R.id.amount;
    AppCompatTextView amount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (amount != null) {
      // The layout root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // id is reassigned before this lookup, so a missing percentage view is reported by its own
      // name rather than the amount id.
      id = R.id.percentage;
      AppCompatTextView percentage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (percentage != null) {
        // The root is passed twice, once as rootView and once as itemLayout.
        TipItemViewBinding binding = new TipItemViewBinding(itemLayout, amount, itemLayout, percentage);
        int next2 = stateA + 37;
        stateB = next2 % 128;
        if (next2 % 2 == 0) {
          throw null;
        }
        return binding;
      }
    }
    // Resources.getResourceName returns the full package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // PointF.length(0, 0) is 0, so the comparison below yields 0 and messageLength is 31 - 0 = 31
    // characters.
    float length = PointF.length(0.0F, 0.0F);
    int messageLength = 31 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
    int[] encryptedMessage = {};
    Object[] out = new Object[1];
    // decryptWords stores the message prefix in out[0]; the missing resource name is then
    // concatenated to it.
    decryptWords(messageLength, encryptedMessage, out);
    String message = ((String) out[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  private static final byte[] encodedData = {};
  private static final int offsetBase = 210;
  /**
   * counterA and counterB are only changed by decryptWords, and stateA and stateB by the binding
   * methods; each is stored as a non-negative sum modulo 128, so it stays in 0 to 127.
   */
  private static int counterA = 0;
  private static int counterB = 1;
  private static int stateA = 0;
  private static int stateB = 1;
  /**
   * Read twice by decryptWords, once for the first mapping pass and once for the words that key
   * the rounds.
   */
  private static int[] dataWords = {};

  // Decodes pairs of packed words into a string with a 16-round Feistel cipher keyed by dataWords.
  private static void decryptWords(int outputLength, int[] encryptedWords, Object[] out) {
    try {
      int rounds = 2 % 2;
      FeistelState xteaKey = new FeistelState();
      char[] chars4 = new char[4];
      // Each int word gives two chars, and the finished array is cut to outputLength when the
      // string is built.
      char[] result = new char[encryptedWords.length * 2];
      int[] encWords = dataWords;
      Throwable failure;
      decode: {
        // Maps each word through a static int-to-int method that is found by reflection once and
        // then cached in DynamicLoader.methodCache under -1936319349; any failure leaves the
        // decode block and is rethrown with its cause unwrapped.
        if (encWords != null) {
          int len = encWords.length;
          int[] mirrored = new int[len];
          int i = 0;
          while (i < len) {
            int next = counterB + 25;
            counterA = next % 128;
            if (next % 2 != 0) {
              int word = encWords[i];
              int value;
              try {
                Object[] args = {word};
                Object method = DynamicLoader.methodCache.get(-1936319349);
                if (method == null) {
                  int classSeed = 4 - View.resolveSizeAndState(0, 0, 0);
                  int classOffset = View.resolveSize(0, 0) + 1612;
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  Class<?> loaded = (Class<?>) DynamicLoader.loadClass(classSeed, classOffset,
                      (char) ((packedPositionForGroup < 0L ? -1
                      : packedPositionForGroup == 0L ? 0 : 1) + 65419));
                  byte first = encodedData[3];
                  byte key = (byte) first;
                  Object[] name = new Object[1];
                  decodeString(key, (byte) (key + 1), (byte) first, name);
                  method = loaded.getMethod((String) name[0], int.class);
                  DynamicLoader.methodCache.put(-1936319349, method);
                }
                // The method is invoked with a null receiver, so it must be static.
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                failure = th;
                break decode;
              }
              mirrored[i] = value;
              continue;
            }
            int word = encWords[i];
            int value;
            try {
              Object[] args = {word};
              Object method = DynamicLoader.methodCache.get(-1936319349);
              if (method == null) {
                int classSeed = AndroidCharacter.getMirror('0') - 44;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class<?> loaded = (Class<?>) DynamicLoader.loadClass(classSeed,
                    1611 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                    (char) (65418 - android.os.Process.getGidForName("")));
                byte first = encodedData[3];
                byte key = (byte) first;
                Object[] name = new Object[1];
                decodeString(key, (byte) (key + 1), (byte) first, name);
                method = loaded.getMethod((String) name[0], int.class);
                DynamicLoader.methodCache.put(-1936319349, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              failure = th;
              break decode;
            }
            mirrored[i] = value;
            i++;
          }
          // The mapped array replaces encWords, and count below is taken from its length.
          encWords = mirrored;
        }
        int count = encWords.length;
        int[] decoded = new int[count];
        // Maps dataWords again through the same cached method; failures here are rethrown at once
        // with their cause unwrapped, not routed through failure.
        int[] keyWords = dataWords;
        if (keyWords != null) {
          int rcA2 = counterA + 89;
          counterB = rcA2 % 128;
          int[] mapped;
          int i;
          int keyCount;
          if (rcA2 % 2 == 0) {
            keyCount = keyWords.length;
            mapped = new int[keyCount];
            i = 1;
          } else {
            keyCount = keyWords.length;
            mapped = new int[keyCount];
            i = 0;
          }
          for (; i < keyCount; i++) {
            int word = keyWords[i];
            int value;
            try {
              Object[] args = {word};
              Object method = DynamicLoader.methodCache.get(-1936319349);
              if (method == null) {
                Class<?> loaded = (Class<?>) DynamicLoader.loadClass(android.os.Process.getGidForName("")
                    + 5, TextUtils.indexOf("", '0') + 1613,
                    (char) (android.os.Process.getGidForName("") + 65420));
                byte first = encodedData[3];
                byte key = (byte) first;
                Object[] name = new Object[1];
                decodeString(key, (byte) (key + 1), (byte) first, name);
                method = loaded.getMethod((String) name[0], int.class);
                DynamicLoader.methodCache.put(-1936319349, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            mapped[i] = value;
          }
          keyWords = mapped;
        }
        // Copies the first count mapped words into decoded; the rounds read decoded[0] to
        // decoded[17], so at least 18 words are needed.
        System.arraycopy(keyWords, 0, decoded, 0, count);
        xteaKey.index = 0;
        blocks: while (true) {
          // Reads words in pairs, so encryptedWords must have even length or the read of index + 1
          // runs past the end.
          if (xteaKey.index < encryptedWords.length) {
            chars4[0] = (char) (encryptedWords[xteaKey.index] >> 16);
            chars4[1] = (char) encryptedWords[xteaKey.index];
            chars4[2] = (char) (encryptedWords[xteaKey.index + 1] >> 16);
            chars4[3] = (char) encryptedWords[xteaKey.index + 1];
            // Splitting each word into high and low 16-bit chars and recombining them restores the
            // word; 0x00010002 gives chars 1 and 2, then (1 << 16) + 2.
            xteaKey.left = (chars4[0] << 16) + chars4[1];
            xteaKey.right = (chars4[2] << 16) + chars4[3];
            // reverseKeys is called once before the rounds and once after the block is written, so
            // each block sees the same sequence of calls on decoded.
            FeistelState.reverseKeys(decoded);
            // Each round XORs left with the round word, mixes it, and passes it to a four-argument
            // static method cached under 1613117724; its result becomes the new right half while
            // the old right half moves to left.
            for (int i = 0; i < 16; i++) {
              int next = counterB + 119;
              counterA = next % 128;
              int parity = next % 2;
              xteaKey.left ^= decoded[i];
              int mixed = FeistelState.mix(xteaKey.left);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = xteaKey;
                args[2] = xteaKey;
                args[1] = mixed;
                args[0] = xteaKey;
                Object method = DynamicLoader.methodCache.get(1613117724);
                if (method == null) {
                  int classSeed = 4 - View.MeasureSpec.getMode(0);
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  Class<?> loaded = (Class<?>) DynamicLoader.loadClass(classSeed,
                      (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1611,
                      (char) (65419 - View.MeasureSpec.makeMeasureSpec(0, 0)));
                  byte first = (byte) encodedData[3];
                  byte key = (byte) first;
                  Object[] name = new Object[1];
                  decodeString(first, key, (byte) key, name);
                  method = loaded.getMethod((String) name[0], Object.class, int.class,
                      Object.class, Object.class);
                  DynamicLoader.methodCache.put(1613117724, method);
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                failure = th;
                break blocks;
              }
              xteaKey.left = xteaKey.right;
              xteaKey.right = value;
            }
            // Undoes the swap of the last round, then XORs the halves with decoded[16] and
            // decoded[17].
            int temp = xteaKey.left;
            xteaKey.left = xteaKey.right;
            xteaKey.right = temp;
            xteaKey.right ^= decoded[16];
            xteaKey.left ^= decoded[17];
            temp = xteaKey.left;
            int temp2 = xteaKey.right;
            chars4[0] = (char) (xteaKey.left >>> 16);
            chars4[1] = (char) xteaKey.left;
            chars4[2] = (char) (xteaKey.right >>> 16);
            chars4[3] = (char) xteaKey.right;
            FeistelState.reverseKeys(decoded);
            // Four chars per block are written at index * 2; at index 2 they fill result[4] to
            // result[7].
            result[xteaKey.index * 2] = chars4[0];
            result[xteaKey.index * 2 + 1] = chars4[1];
            result[xteaKey.index * 2 + 2] = chars4[2];
            result[xteaKey.index * 2 + 3] = chars4[3];
            // Advances to the next pair of words.
            try {
              // A failure of this call also ends the loop and is rethrown below with its cause
              // unwrapped.
              Object[] args = {xteaKey, xteaKey};
              Object method = DynamicLoader.methodCache.get(-1698675553);
              if (method == null) {
                Class<?> loaded = (Class<?>) DynamicLoader.loadClass((ViewConfiguration.getScrollDefaultDelay()
                    >> 16) + 30, android.os.Process.getGidForName("") + 906,
                    (char) ExpandableListView.getPackedPositionType(0L));
                byte first = encodedData[3];
                byte key = (byte) first;
                Object[] name = new Object[1];
                decodeString(key, (byte) (key + 3), (byte) first, name);
                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                DynamicLoader.methodCache.put(-1698675553, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable th) {
              failure = th;
              break;
            }
          }
          // Only the first outputLength chars of result become the string.
          out[0] = new String(result, 0, outputLength);
          return;
        }
      }
      // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown when
      // there is one.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable th) {
      // Rethrows checked throwables unchanged, so the method needs no throws clause.
      throw sneakyThrow(th);
    }
  }

  /**
   * Builds halfLength * 2 + 1 bytes. The first byte is letterOffset + 114, and each later byte is
   * the previous value minus the next encodedData byte, read from position 4 - 3 * indexSeed
   * onward. With hibyte 0, each char of the string equals its byte value from 0 to 255.
   */
  private static void decodeString(int halfLength, byte letterOffset, short indexSeed, Object[] out) {
    int resultLength = halfLength * 2 + 1;
    int startIndex = 3 - indexSeed * 3;
    int letterNum = letterOffset + 114;
    byte[] encArray = encodedData;
    byte[] result = new byte[resultLength];
    int index;
    if (encArray == null) {
      letterNum += -startIndex;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      startIndex++;
      int nextIndex = index + 1;
      result[index] = (byte) letterNum;
      if (nextIndex == resultLength) {
        out[0] = new String(result, 0);
        return;
      }
      letterNum += -encArray[startIndex];
      index = nextIndex;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so any throwable passes unchanged; the RuntimeException return type
    // only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
