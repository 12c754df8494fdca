/*
 * Holds two string navigation arguments, url and title, in a map that is filled from an Android
 * Bundle. fromBundle checks that each key is present, reads its string, rejects a missing or null
 * value with IllegalArgumentException, and stores the value. The getters, equals, hashCode and
 * toString all read back through that map. Each map key is produced at run time by decode, which
 * passes characters through cipher methods found by reflection and caches those methods in
 * ReflectionCache.methodCache. decodeMethodName builds the names of those methods from a byte
 * table. Nearly every method also updates the shared static branch counters.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;
import support.ReflectionCache;
import support.DecodeState;

public class QrAcceptedWalletsArgs implements NavArgs {
   /**
    * Table of deltas that decodeMethodName adds, one by one, to a running byte value.
    */
   private static final byte[] methodNameBytes = {};
   private static final int methodNameSeed;
   private static int decodeState;
   private static int decodeSeed;
   // Counters driving the opaque branch checks in the accessors.
   private static int branchState;
   private static int branchSeed;
   /**
    * XORed with a fixed constant in decode to form the mask applied to each cipher step result.
    */
   private static long cipherKey;
   /**
    * Backing store for both arguments. Only fromBundle fills it, because the constructor is
    * private.
    */
   private final HashMap arguments = new HashMap<Object, Object>();

   static {
      methodNameSeed = 60;
      decodeState = 0;
      decodeSeed = 1;
      branchState = 0;
      branchSeed = 1;
      cipherKey = 8988383127362741102L;
   }

   private QrAcceptedWalletsArgs() {
   }

   /**
    * Validation runs in a fixed order: the url's presence, then its null check, then the title's
    * presence and null check. A bundle missing both keys therefore reports url.
    */
   public static QrAcceptedWalletsArgs fromBundle(Bundle bundle) {
      int parity = 2 % 2;
      QrAcceptedWalletsArgs result = new QrAcceptedWalletsArgs();
      // Sets the loader before the first containsKey, so the bundle unparcels its contents with
      // this class's loader.
      bundle.setClassLoader(QrAcceptedWalletsArgs.class.getClassLoader());
      // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so the seed is 37963.
      // The url reads and writes below land on this same value, so they all use one key.
      int urlKeySeed = ImageFormat.getBitsPerPixel(0) + 37964;
      char[] urlKeyChars = {};
      java.lang.Object[] urlKeyOut = new java.lang.Object[1];
      decode(urlKeySeed, urlKeyChars, urlKeyOut);
      // A missing key throws here. A key that is present but holds null is rejected separately
      // after the labeled block, with a different message.
      if (!bundle.containsKey(((String) urlKeyOut[0]).intern())) {
         throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
      }
      int urlCounter = branchSeed + 89;
      branchState = urlCounter % 128;
      // Both branches read the url and break out of the block on null, which reaches the throw at
      // the end of the method. A non-null url falls through: it is stored, and then the title is
      // parsed.
      urlCheck: {
         String url;
         if (urlCounter % 2 != 0) {
            int urlGetSeed = 16815179 >> Color.rgb(1, 0, 1);
            char[] urlGetChars = {};
            java.lang.Object[] urlGetOut = new java.lang.Object[1];
            decode(urlGetSeed, urlGetChars, urlGetOut);
            url = bundle.getString(((String) urlGetOut[0]).intern());
            if (url == null) {
               break urlCheck;
            }
         } else {
            // Color.rgb(0, 0, 0) is 0xFF000000 (-16777216), so the seed is -16777216 + 16815179 =
            // 37963.
            int urlGetSeed = Color.rgb(0, 0, 0) + 16815179;
            char[] urlGetChars = {};
            java.lang.Object[] urlGetOut = new java.lang.Object[1];
            decode(urlGetSeed, urlGetChars, urlGetOut);
            url = bundle.getString(((String) urlGetOut[0]).intern());
            if (url == null) {
               break urlCheck;
            }
         }
         AbstractMap arguments = result.arguments;
         // keyCodeFromString("") yields KEYCODE_UNKNOWN (0), so this is again 37963.
         int urlPutSeed = KeyEvent.keyCodeFromString("") + 37963;
         char[] urlPutChars = {};
         java.lang.Object[] urlPutOut = new java.lang.Object[1];
         decode(urlPutSeed, urlPutChars, urlPutOut);
         arguments.put(((String) urlPutOut[0]).intern(), url);
         long uptimeMillis = SystemClock.uptimeMillis();
         // Uptime is positive on a running device, so the sign term is 1 and the seed is 24799.
         // This matches every other title key seed.
         int titleKeySeed = 24800 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
         char[] titleKeyChars = {};
         java.lang.Object[] titleKeyOut = new java.lang.Object[1];
         decode(titleKeySeed, titleKeyChars, titleKeyOut);
         if (!bundle.containsKey(((String) titleKeyOut[0]).intern())) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
         }
         // Any fling velocity below 65536 shifts to 0, leaving 24799.
         int titleGetSeed = 24799 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
         char[] titleGetChars = {};
         java.lang.Object[] titleGetOut = new java.lang.Object[1];
         decode(titleGetSeed, titleGetChars, titleGetOut);
         String title = bundle.getString(((String) titleGetOut[0]).intern());
         if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
         }
         int titleCounter = branchSeed + 49;
         branchState = titleCounter % 128;
         int titleParity = titleCounter % 2;
         AbstractMap titleArguments = result.arguments;
         // Color.red(0) is 0, so the store uses the same 24799 seed as the reads above.
         int titlePutSeed = Color.red(0) + 24799;
         char[] titlePutChars = {};
         java.lang.Object[] titlePutOut = new java.lang.Object[1];
         decode(titlePutSeed, titlePutChars, titlePutOut);
         titleArguments.put(((String) titlePutOut[0]).intern(), title);
         return result;
      }
      throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
   }

   // Decodes an obfuscated string by running each char through reflectively loaded cipher steps.
   private static void decode(int key, char[] chars, java.lang.Object[] out) {
      try {
         int parity = 2 % 2;
         // The state carries the seed and the current index across the reflective calls. Both
         // cipher methods receive it as their state arguments.
         DecodeState state = new DecodeState();
         state.key = key;
         int length = chars.length;
         // Holds one long per input char until the whole first pass finishes.
         long[] decoded = new long[length];
         state.index = 0;
         Throwable error;
         // The loop has two phases. The code after the if transforms each char into decoded. Once
         // index reaches the end, the nested loop narrows the results to chars and returns the
         // string.
         decodeLoop: while (true) {
            if (state.index >= chars.length) {
               char[] decodedChars = new char[length];
               // The index restarts at 0 for the second pass. As in the first pass, only the
               // advance method moves it forward; this loop never increments it itself.
               state.index = 0;
               while (state.index < chars.length) {
                  decodedChars[state.index] = (char) (int) decoded[state.index];
                  try {
                     java.lang.Object[] advanceArgs = {state, state};
                     // The method is looked up once per id and then served from the cache. Later
                     // calls skip both class loading and name building.
                     java.lang.Object advance = ReflectionCache.methodCache.get(-1484494165);
                     if (advance == null) {
                        int classIndex = 4 - TextUtils.getTrimmedLength("");
                        int classOffset = 1599 - ExpandableListView.getPackedPositionChild(0L);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class cipherClass = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                              (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        java.lang.Object[] nameOut = new java.lang.Object[1];
                        decodeMethodName(zero, one, (byte) -one, nameOut);
                        advance = cipherClass.getMethod((String) nameOut[0], java.lang.Object.class,
                              java.lang.Object.class);
                        ReflectionCache.methodCache.put(-1484494165, advance);
                     }
                     ((Method) advance).invoke(null, advanceArgs);
                  } catch (Throwable caught) {
                     // Any failure here leaves both loops through the shared unwrapping path
                     // below.
                     error = caught;
                     break decodeLoop;
                  }
                  int counter = decodeSeed + 87;
                  decodeState = counter % 128;
                  int counterParity = counter % 2;
               }
               // The result travels out through the single-slot array, because the method returns
               // void.
               out[0] = new String(decodedChars);
               return;
            }
            // Only the static counters change here; the counter value plays no part in the
            // decoding.
            int counter = decodeSeed + 29;
            decodeState = counter % 128;
            int counterParity = counter % 2;
            // The index is captured before the reflective calls, because they receive state and
            // may move it before the result is stored.
            int index = state.index;
            char c = chars[state.index];
            long value;
            try {
               java.lang.Object[] stepArgs = new java.lang.Object[3];
               stepArgs[2] = state;
               stepArgs[1] = state;
               // The argument order matches the lookup signature: the char code first, then state
               // twice.
               stepArgs[0] = (int) c;
               java.lang.Object step = ReflectionCache.methodCache.get(-524510709);
               if (step == null) {
                  int classIndex = 3 - TextUtils.lastIndexOf("", '0');
                  int classOffset = 1439 - ExpandableListView.getPackedPositionType(0L);
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  Class cipherClass = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                        (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
                  byte zero = (byte) 0;
                  byte same = (byte) zero;
                  java.lang.Object[] nameOut = new java.lang.Object[1];
                  decodeMethodName(zero, same, (byte) (same - 1), nameOut);
                  step = cipherClass.getMethod((String) nameOut[0], int.class, java.lang.Object.class,
                        java.lang.Object.class);
                  ReflectionCache.methodCache.put(-524510709, step);
               }
               // The unboxing cast assumes the step method returns a Long.
               value = (Long) ((Method) step).invoke(null, stepArgs);
            } catch (Throwable caught) {
               error = caught;
               break;
            }
            // The step result is masked per char. The later narrowing to char keeps only the low
            // 16 bits.
            decoded[index] = value ^ (cipherKey ^ 0x59298fe33e296edfL);
            try {
               java.lang.Object[] advanceArgs = {state, state};
               java.lang.Object advance = ReflectionCache.methodCache.get(-1484494165);
               if (advance == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  float maxVolume = AudioTrack.getMaxVolume();
                  Class cipherClass = (Class) ReflectionCache.loadClass(4
                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1599,
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1));
                  byte zero = (byte) 0;
                  byte one = (byte) (zero + 1);
                  java.lang.Object[] nameOut = new java.lang.Object[1];
                  decodeMethodName(zero, one, (byte) -one, nameOut);
                  advance = cipherClass.getMethod((String) nameOut[0], java.lang.Object.class, java.lang.Object.class);
                  ReflectionCache.methodCache.put(-1484494165, advance);
               }
               ((Method) advance).invoke(null, advanceArgs);
               // Goes on to the next char. Control reaches the break below only after an
               // exception.
               continue;
            } catch (Throwable caught) {
               error = caught;
            }
            break;
         }
         // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
         // Unwrapping rethrows the cipher's own exception when it has a cause.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable thrown) {
         // rethrow escapes any Throwable, checked or not, without declaring it. Its return value
         // is never actually thrown.
         throw rethrow(thrown);
      }
   }

   public String getUrl() {
      int parity = 2 % 2;
      int counter = branchSeed + 99;
      branchState = counter % 128;
      int counterParity = counter % 2;
      AbstractMap arguments = this.arguments;
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      // The zoom controls timeout is positive, so its sign is 1 and the seed is 37963. This is the
      // same key that fromBundle stored under.
      int keySeed = 37964 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
      char[] keyChars = {};
      java.lang.Object[] keyOut = new java.lang.Object[1];
      decode(keySeed, keyChars, keyOut);
      // Each call decodes the key again instead of caching it.
      String url = (String) arguments.get(((String) keyOut[0]).intern());
      int nextCounter = branchSeed + 93;
      branchState = nextCounter % 128;
      if (nextCounter % 2 != 0) {
         ((java.lang.Object) null).hashCode();
         throw null;
      }
      return url;
   }

   public String getTitle() {
      int parity = 2 % 2;
      int counter = branchSeed + 5;
      branchState = counter % 128;
      int counterParity = counter % 2;
      AbstractMap arguments = this.arguments;
      // A long-press timeout below 65536 shifts to 0, giving the title seed 24799.
      int keySeed = 24799 - (ViewConfiguration.getLongPressTimeout() >> 16);
      char[] keyChars = {};
      java.lang.Object[] keyOut = new java.lang.Object[1];
      decode(keySeed, keyChars, keyOut);
      String title = (String) arguments.get(((String) keyOut[0]).intern());
      int nextCounter = branchState + 95;
      branchSeed = nextCounter % 128;
      if (nextCounter % 2 == 0) {
         int quotient = 47 / 0;
      }
      return title;
   }

   @Override
   public boolean equals(java.lang.Object other) {
      int parity = 2 % 2;
      if (this == other) {
         return true;
      }
      if (other != null) {
         int counter = branchSeed + 67;
         branchState = counter % 128;
         int counterParity = counter % 2;
         if (getClass() == other.getClass()) {
            int classCounter = branchState + 25;
            branchSeed = classCounter % 128;
            int classParity = classCounter % 2;
            QrAcceptedWalletsArgs that = (QrAcceptedWalletsArgs) other;
            AbstractMap arguments = this.arguments;
            // makeMeasureSpec(0, 0) is 0, so this is the url key seed 37963.
            int urlKeySeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 37963;
            char[] urlKeyChars = {};
            java.lang.Object[] urlKeyOut = new java.lang.Object[1];
            decode(urlKeySeed, urlKeyChars, urlKeyOut);
            boolean hasUrl = arguments.containsKey(((String) urlKeyOut[0]).intern());
            AbstractMap otherArguments = that.arguments;
            // A fading edge length below 65536 shifts to 0, giving 37963 again.
            int otherUrlKeySeed = 37963 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char[] otherUrlKeyChars = {};
            java.lang.Object[] otherUrlKeyOut = new java.lang.Object[1];
            decode(otherUrlKeySeed, otherUrlKeyChars, otherUrlKeyOut);
            if (hasUrl != otherArguments.containsKey(((String) otherUrlKeyOut[0]).intern())) {
               return false;
            }
            // Every getter call re-runs decode, so this comparison decodes the key several times.
            if (getUrl() != null) {
               if (!getUrl().equals(that.getUrl())) {
                  int mismatchCounter = branchState + 93;
                  branchSeed = mismatchCounter % 128;
                  int mismatchParity = mismatchCounter % 2;
                  return false;
               }
            } else if (that.getUrl() != null) {
               return false;
            }
            AbstractMap titleArguments = this.arguments;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // The sign of a positive elapsed realtime is 1, so 1 + 24798 gives the title seed
            // 24799.
            int titleKeySeed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 24798;
            char[] titleKeyChars = {};
            java.lang.Object[] titleKeyOut = new java.lang.Object[1];
            decode(titleKeySeed, titleKeyChars, titleKeyOut);
            boolean hasTitle = titleArguments.containsKey(((String) titleKeyOut[0]).intern());
            AbstractMap otherTitleArguments = that.arguments;
            int otherTitleKeySeed = 24799 - KeyEvent.keyCodeFromString("");
            char[] otherTitleKeyChars = {};
            java.lang.Object[] otherTitleKeyOut = new java.lang.Object[1];
            decode(otherTitleKeySeed, otherTitleKeyChars, otherTitleKeyOut);
            if (hasTitle != otherTitleArguments.containsKey(((String) otherTitleKeyOut[0]).intern())) {
               return false;
            }
            // Null titles on both sides count as equal. Null against non-null is unequal.
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
               return false;
            }
            int matchCounter = branchSeed + 55;
            branchState = matchCounter % 128;
            int matchParity = matchCounter % 2;
            return true;
         }
      }
      return false;
   }

   @Override
   public int hashCode() {
      int parity = 2 % 2;
      String url = getUrl();
      int emptyHash = 0;
      int hashCode;
      if (url != null) {
         int counter = branchState + 75;
         branchSeed = counter % 128;
         int counterParity = counter % 2;
         hashCode = getUrl().hashCode();
         int nextCounter = branchState + 95;
         branchSeed = nextCounter % 128;
         if (nextCounter % 2 == 0) {
            int quotient = 4 / 4;
         }
      } else {
         hashCode = 0;
      }
      int titleHash = getTitle() != null ? getTitle().hashCode() : emptyHash;
      hashCode += 31;
      int result = hashCode * 31 + titleHash;
      int resultCounter = branchState + 125;
      branchSeed = resultCounter % 128;
      if (resultCounter % 2 == 0) {
         throw null;
      }
      return result;
   }

   @Override
   public String toString() {
      int parity = 2 % 2;
      String text = new StringBuilder().append("QrAcceptedWalletsArgs{url=").append(getUrl()).append(", title=")
            .append(getTitle()).append("}").toString();
      int counter = branchState + 85;
      branchSeed = counter % 128;
      int counterParity = counter % 2;
      return text;
   }

   // Builds a reflective method name from the byte table.
   private static void decodeMethodName(byte count, byte start, int position, java.lang.Object[] out) {
      // The running value starts at start * 2 + 100. The table index starts at position + 4 and is
      // incremented before each read.
      int value = start * 2 + 100;
      int index = position + 4;
      byte[] table = methodNameBytes;
      // Writes count * 4 + 1 bytes. For example, count 1 writes five: the start value, then four
      // running sums of table entries.
      int last = count * 4;
      byte[] bytes = new byte[last + 1];
      int written = -1;
      if (table == null) {
         value += index;
         written = -1;
      }
      while (true) {
         index++;
         written++;
         bytes[written] = (byte) value;
         if (written == last) {
            // This hibyte constructor sets the high byte of each char to 0, so every byte maps to
            // a char from 0 to 255.
            out[0] = new String(bytes, 0);
            return;
         }
         value += table[index];
      }
   }

   /**
    * The unchecked cast to T makes the compiler treat the throw as unchecked. Any Throwable
    * propagates unchanged, and the method never returns.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
