/*
 * Holds two string navigation arguments, read back through getDocumentNumber and
 * getReferenceNumber, in a HashMap whose keys are not literals but strings produced at run time by
 * invoke, or by decryptChars inside Builder. Instances come from fromBundle or
 * fromSavedStateHandle, which require both entries to be present and non-null, or from
 * Builder.build, which copies the builder's map into the private constructor. toBundle and
 * toSavedStateHandle write the entries back out under the same derived keys. Every key and every
 * error message passes through the decode helpers, which find their steps by reflection and cache
 * each Method in ReflectionCache.methodCache. Most methods also advance shared static counters, so
 * calls from any thread touch the same fields.
 */
package com.ixvaza.featurePaymentWithId.ui.inputCode.view;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;
import support.CharDecodeState;
import support.DecodeCursor;
import support.ReflectionCache;

/**
 * Implements the Navigation NavArgs marker interface so the navigation library can treat it as a
 * screen's argument holder. Equality, hashing and text output are all defined over the two map
 * entries, not over object identity.
 */
public class PayWithIdInputCodeFragmentArgs implements NavArgs {
     /**
      * Source array for decodeBytesToString. Because it is a non-null array, that method always
      * takes its plain branch, with the running index left at its starting value and pos starting
      * at 0.
      */
     private static final byte[] emptyBytes = {};
     private static final int seedOffset;
     /**
      * stateIndex and stateStep are the counters advanced inside invoke. Each update takes the
      * other counter plus a constant and reduces it modulo 128, so from their non-negative
      * starting values both stay within 0..127.
      */
     private static int stateIndex;
     private static int stateStep;
     /**
      * stateBase and stateFlag play the same role for the public methods. Each is written from the
      * other plus an odd constant, modulo 128, so the parity of a step alternates with the
      * counter's own parity.
      */
     private static int stateBase;
     private static int stateFlag;
     /**
      * Mixed into each value that invoke computes. Depending on the parity of the counter step, it
      * is combined either by XOR with a fixed mask or through a remainder.
      */
     private static long seed;
     /**
      * Backing store for both arguments. Keys are the interned strings returned by invoke and
      * values are the caller's strings. equals, hashCode, toString, toBundle and
      * toSavedStateHandle all read from here.
      */
     private final HashMap arguments = new HashMap();

     static {
          // Initial counter values. With stateStep at 1, the first step computed in invoke is 1 +
          // 35 = 36. With stateBase at 0, the first step in fromBundle is 0 + 11 = 11.
          seedOffset = 124;
          stateIndex = 0;
          stateStep = 1;
          stateBase = 0;
          stateFlag = 1;
          seed = -8232230831486022575L;
     }

     /**
      * Starts with an empty map. Only the factory methods call it, and they fill the map before
      * returning the instance.
      */
     private PayWithIdInputCodeFragmentArgs() {
     }

     /**
      * Copies the entries of the given map instead of keeping it, so later builder setters cannot
      * change an instance that has already been built.
      */
     private PayWithIdInputCodeFragmentArgs(HashMap argumentsMap) {
          this.arguments.putAll(argumentsMap);
     }

     /**
      * Rebuilds the arguments from a Bundle in a fixed order. The document entry must be present
      * and non-null, then the reference entry must be present and non-null. Each of the four
      * failure cases ends in an IllegalArgumentException with its own message from invoke, and the
      * partly filled result is discarded.
      */
     public static PayWithIdInputCodeFragmentArgs fromBundle(Bundle bundle) {
          int i = 2 % 2;
          PayWithIdInputCodeFragmentArgs __result = new PayWithIdInputCodeFragmentArgs();
          // Makes the bundle unparcel its contents with this class's loader before any value is
          // read, as generated argument classes do.
          bundle.setClassLoader(PayWithIdInputCodeFragmentArgs.class.getClassLoader());
          float length = PointF.length(0.0F, 0.0F);
          // PointF.length(0, 0) is 0, so the sign term is 0 and the key is 60689.
          // getDocumentNumber derives the same key, so both methods address the same entry.
          int key = 60689 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
          Object[] out = new Object[1];
          // invoke writes its decoded string into out[0]. Like every key and message in this
          // class, the result is interned before it is used for the presence check.
          invoke(key, new char[0], out);
          if (bundle.containsKey(((String) out[0]).intern())) {
               // Advances the shared counters. The parity of the step chooses between two
               // derivations of the key passed to bundle.getString.
               int step = stateBase + 11;
               stateFlag = step % 128;
               String documentNumber;
               if (step % 2 == 0) {
                    int key2 = (android.os.Process.myTid() + 44) * 60689;
                    Object[] out2 = new Object[1];
                    invoke(key2, new char[0], out2);
                    documentNumber = bundle.getString(((String) out2[0]).intern());
               } else {
                    int key2 = (android.os.Process.myTid() >> 22) + 60689;
                    Object[] out2 = new Object[1];
                    invoke(key2, new char[0], out2);
                    documentNumber = bundle.getString(((String) out2[0]).intern());
               }
               // A key that is present but mapped to null is rejected just like a missing key,
               // with its own message key 43753. lastIndexOf on an empty string gives -1, and -1 +
               // 43754 = 43753.
               if (documentNumber == null) {
                    int key2 = TextUtils.lastIndexOf("", '0', 0) + 43754;
                    Object[] out2 = new Object[1];
                    invoke(key2, new char[0], out2);
                    throw new IllegalArgumentException(((String) out2[0]).intern());
               }
               int key3 = 60689 - KeyEvent.getDeadChar(0, 0);
               Object[] out3 = new Object[1];
               invoke(key3, new char[0], out3);
               // Stores the document value before the reference entry is examined. If the
               // reference check then fails, the exception discards the whole result, so no
               // half-filled instance escapes.
               __result.arguments.put(((String) out3[0]).intern(), documentNumber);
               float minVolume = AudioTrack.getMinVolume();
               // AudioTrack.getMinVolume returns 0.0, so the sign term is 0 and the reference key
               // is 49409, the key getReferenceNumber also reads.
               int key4 = 49409 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
               Object[] out4 = new Object[1];
               invoke(key4, new char[0], out4);
               // A bundle that has a document but no reference entry still fails here. fromBundle
               // therefore accepts only bundles holding both values.
               if (bundle.containsKey(((String) out4[0]).intern())) {
                    int key5 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 49409;
                    Object[] out5 = new Object[1];
                    invoke(key5, new char[0], out5);
                    String referenceNumber = bundle.getString(((String) out5[0]).intern());
                    if (referenceNumber != null) {
                         int step2 = stateFlag + 115;
                         stateBase = step2 % 128;
                         int parity = step2 % 2;
                         int key6 = 49409 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                         Object[] out6 = new Object[1];
                         invoke(key6, new char[0], out6);
                         // Stores the reference value, completing the map with both entries before
                         // the result is returned.
                         __result.arguments.put(((String) out6[0]).intern(), referenceNumber);
                         int step3 = stateFlag + 15;
                         stateBase = step3 % 128;
                         if (step3 % 2 != 0) {
                              throw null;
                         }
                         return __result;
                    }
                    // Present but null reference: message key 30241. The shifted tap timeout adds
                    // 0 whenever the timeout is below 65536.
                    int key6 = (ViewConfiguration.getTapTimeout() >> 16) + 30241;
                    Object[] out6 = new Object[1];
                    invoke(key6, new char[0], out6);
                    throw new IllegalArgumentException(((String) out6[0]).intern());
               }
               // Missing reference entry: indexOf of the empty string within the empty string is
               // 0, so the message key is 7121.
               int key5 = TextUtils.indexOf("", "") + 7121;
               Object[] out5 = new Object[1];
               invoke(key5, new char[0], out5);
               throw new IllegalArgumentException(((String) out5[0]).intern());
          }
          // Missing document entry: the sign of the minimum volume 0.0 is 0, which gives message
          // key 20071.
          float minVolume = AudioTrack.getMinVolume();
          int key2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 20071;
          Object[] out2 = new Object[1];
          invoke(key2, new char[0], out2);
          throw new IllegalArgumentException(((String) out2[0]).intern());
     }

     /**
      * Same contract as fromBundle, but read from a SavedStateHandle: contains, then get, for the
      * document and then the reference. The four failure cases use the same message keys as
      * fromBundle: 20071, 43753, 7121 and 30241.
      */
     public static PayWithIdInputCodeFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
          int i = 2 % 2;
          PayWithIdInputCodeFragmentArgs __result = new PayWithIdInputCodeFragmentArgs();
          int key = 60689 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
          Object[] out = new Object[1];
          invoke(key, new char[0], out);
          String documentKey = ((String) out[0]).intern();
          // checkNotNullParameter throws if the decoded key is null, so a null key never reaches
          // SavedStateHandle.contains.
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentKey, "");
          if (savedStateHandle.contains(documentKey)) {
               int key2 = 60689 - (ViewConfiguration.getPressedStateDuration() >> 16);
               Object[] out2 = new Object[1];
               invoke(key2, new char[0], out2);
               // The cast to String throws ClassCastException if the handle holds a value of
               // another type under this key. Such a value is not reported as a missing argument.
               String str = (String) savedStateHandle.get(((String) out2[0]).intern());
               if (str != null) {
                    int step = stateBase + 31;
                    stateFlag = step % 128;
                    int parity = step % 2;
                    // getMirror('0') returns '0', which is 48, because digits have no mirrored
                    // form. The key is therefore 60737 - 48 = 60689, the document key.
                    int key3 = 60737 - AndroidCharacter.getMirror('0');
                    Object[] out3 = new Object[1];
                    invoke(key3, new char[0], out3);
                    __result.arguments.put(((String) out3[0]).intern(), str);
                    int key4 = (KeyEvent.getMaxKeyCode() >> 16) + 49409;
                    Object[] out4 = new Object[1];
                    invoke(key4, new char[0], out4);
                    String referenceKey = ((String) out4[0]).intern();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referenceKey, "");
                    // The reference key is checked only after the document value is stored,
                    // matching the order fromBundle uses.
                    if (savedStateHandle.contains(referenceKey)) {
                         int key5 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 49409;
                         Object[] out5 = new Object[1];
                         invoke(key5, new char[0], out5);
                         String str2 = (String) savedStateHandle.get(((String) out5[0]).intern());
                         if (str2 != null) {
                              float maxVolume = AudioTrack.getMaxVolume();
                              // getMaxVolume returns 1.0, so the sign term is 1 and the key is
                              // 49408 + 1 = 49409, the same reference key read just above.
                              int key6 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 49408;
                              Object[] out6 = new Object[1];
                              invoke(key6, new char[0], out6);
                              __result.arguments.put(((String) out6[0]).intern(), str2);
                              int step2 = stateBase + 65;
                              stateFlag = step2 % 128;
                              int parity2 = step2 % 2;
                              return __result;
                         }
                         // Present but null reference: message key 30241, with the shifted process
                         // id adding 0 whenever it is below 2^22.
                         int key6 = 30241 - (android.os.Process.myPid() >> 22);
                         Object[] out6 = new Object[1];
                         invoke(key6, new char[0], out6);
                         throw new IllegalArgumentException(((String) out6[0]).intern());
                    }
                    // Missing reference entry: message key 7121, the same as in fromBundle.
                    int key5 = 7121 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] out5 = new Object[1];
                    invoke(key5, new char[0], out5);
                    throw new IllegalArgumentException(((String) out5[0]).intern());
               }
               long threadTime = SystemClock.currentThreadTimeMillis();
               // The current thread's CPU time is at least 0, so the term is 1 and the key is
               // 43752 + 1 = 43753, the same null-document message that fromBundle uses.
               int key3 = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 43752;
               Object[] out3 = new Object[1];
               invoke(key3, new char[0], out3);
               throw new IllegalArgumentException(((String) out3[0]).intern());
          }
          // Missing document entry: message key 20071, shared with fromBundle.
          int key2 = 20071 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
          Object[] out2 = new Object[1];
          invoke(key2, new char[0], out2);
          throw new IllegalArgumentException(((String) out2[0]).intern());
     }

     /**
      * Returns the value stored under the document key, or null if the map has no such entry.
      */
     public String getDocumentNumber() {
          int i = 2 % 2;
          int step = stateBase + 91;
          stateFlag = step % 128;
          int parity = step % 2;
          // lastIndexOf on an empty string is -1, and -1 + 60690 = 60689, the key under which
          // fromBundle and fromSavedStateHandle store the document.
          int key = TextUtils.lastIndexOf("", '0', 0) + 60690;
          Object[] out = new Object[1];
          invoke(key, new char[0], out);
          String str = (String) this.arguments.get(((String) out[0]).intern());
          int step2 = stateFlag + 39;
          stateBase = step2 % 128;
          if (step2 % 2 != 0) {
               int zero = 35 / 0;
          }
          return str;
     }

     /**
      * Returns the value stored under the reference key, or null if the map has no such entry.
      */
     public String getReferenceNumber() {
          int i = 2 % 2;
          int step = stateBase + 77;
          stateFlag = step % 128;
          Object decoded;
          if (step % 2 == 0) {
               int key = 49409 / TextUtils.indexOf("", "", 1);
               Object[] out = new Object[1];
               invoke(key, new char[0], out);
               decoded = out[0];
          } else {
               // indexOf finds the empty string at index 0, so this path looks up key 49409.
               int key = TextUtils.indexOf("", "", 0) + 49409;
               Object[] out = new Object[1];
               invoke(key, new char[0], out);
               decoded = out[0];
          }
          String str = (String) this.arguments.get(((String) decoded).intern());
          int step2 = stateBase + 7;
          stateFlag = step2 % 128;
          int parity = step2 % 2;
          return str;
     }

     /**
      * Writes each argument the map holds into a new Bundle under the same key it is read with. An
      * absent entry is skipped, not written as null, so a round trip through fromBundle succeeds
      * only when both entries exist.
      */
     public Bundle toBundle() {
          int i = 2 % 2;
          Bundle bundle = new Bundle();
          int key = TextUtils.indexOf("", '0') + 60690;
          Object[] out = new Object[1];
          invoke(key, new char[0], out);
          // TextUtils.indexOf("", '0') is -1, so the presence check uses 60690 - 1 = 60689.
          if (this.arguments.containsKey(((String) out[0]).intern())) {
               int step = stateBase + 95;
               stateFlag = step % 128;
               int parity = step % 2;
               // indexOf on an empty range gives -1, and 60688 - (-1) = 60689, so the value comes
               // from the document entry.
               int key2 = 60688 - TextUtils.indexOf("", '0', 0, 0);
               Object[] out2 = new Object[1];
               invoke(key2, new char[0], out2);
               String str = (String) this.arguments.get(((String) out2[0]).intern());
               float complexToFloat = TypedValue.complexToFloat(0);
               // complexToFloat(0) is 0.0, so the sign term is 0 and the Bundle key is 60689, the
               // key fromBundle checks.
               int key3 = 60689 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
               Object[] out3 = new Object[1];
               invoke(key3, new char[0], out3);
               bundle.putString(((String) out3[0]).intern(), str);
          }
          int key4 = 49409 - (ViewConfiguration.getWindowTouchSlop() >> 8);
          Object[] out4 = new Object[1];
          invoke(key4, new char[0], out4);
          if (this.arguments.containsKey(((String) out4[0]).intern())) {
               long nanos = SystemClock.elapsedRealtimeNanos();
               // elapsedRealtimeNanos counts time since boot and is positive, so the key is 49410
               // - 1 = 49409.
               int key5 = 49410 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
               Object[] out5 = new Object[1];
               invoke(key5, new char[0], out5);
               String str = (String) this.arguments.get(((String) out5[0]).intern());
               // -1 + 49410 = 49409 again, so the value is stored under the reference key that
               // fromBundle expects.
               int key6 = TextUtils.lastIndexOf("", '0') + 49410;
               Object[] out6 = new Object[1];
               invoke(key6, new char[0], out6);
               bundle.putString(((String) out6[0]).intern(), str);
               int step = stateBase + 53;
               stateFlag = step % 128;
               int parity = step % 2;
          }
          return bundle;
     }

     /**
      * Mirrors toBundle for a SavedStateHandle. Each entry present in the map is copied with set
      * under its own key, and an absent entry is left out.
      */
     public SavedStateHandle toSavedStateHandle() {
          int i = 2 % 2;
          SavedStateHandle savedStateHandle = new SavedStateHandle();
          long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
          // The global-action key timeout is a positive duration, so the sign term is 1 and the
          // key is 60688 + 1 = 60689.
          int key = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 60688;
          Object[] out = new Object[1];
          invoke(key, new char[0], out);
          if (this.arguments.containsKey(((String) out[0]).intern())) {
               // Color.alpha(0) is 0, which keeps the read key at 60689.
               int key2 = 60689 - Color.alpha(0);
               Object[] out2 = new Object[1];
               invoke(key2, new char[0], out2);
               String str = (String) this.arguments.get(((String) out2[0]).intern());
               // -1 + 60690 = 60689, so the handle is written under the same key that
               // fromSavedStateHandle reads.
               int key3 = TextUtils.lastIndexOf("", '0', 0, 0) + 60690;
               Object[] out3 = new Object[1];
               invoke(key3, new char[0], out3);
               savedStateHandle.set(((String) out3[0]).intern(), str);
               int step = stateBase + 81;
               stateFlag = step % 128;
               if (step % 2 == 0) {
                    int unused = 3 % 4;
               }
          }
          float length = PointF.length(0.0F, 0.0F);
          // A zero-length vector gives sign 0, so the reference presence check uses 49409.
          int key4 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 49409;
          Object[] out4 = new Object[1];
          invoke(key4, new char[0], out4);
          if (this.arguments.containsKey(((String) out4[0]).intern())) {
               int step = stateFlag + 93;
               stateBase = step % 128;
               String str2;
               Object decoded;
               if (step % 2 != 0) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int key5 = 49408 >>> (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] out5 = new Object[1];
                    invoke(key5, new char[0], out5);
                    str2 = (String) this.arguments.get(((String) out5[0]).intern());
                    int key6 = 49409 >>> ViewConfiguration.getEdgeSlop() / 124;
                    Object[] out6 = new Object[1];
                    invoke(key6, new char[0], out6);
                    decoded = out6[0];
               } else {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // Scroll friction is a positive constant, so the key is 49408 + 1 = 49409.
                    int key5 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 49408;
                    Object[] out5 = new Object[1];
                    invoke(key5, new char[0], out5);
                    str2 = (String) this.arguments.get(((String) out5[0]).intern());
                    int key6 = 49409 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] out6 = new Object[1];
                    invoke(key6, new char[0], out6);
                    decoded = out6[0];
               }
               // The reference value goes under the second decoded key. A later
               // fromSavedStateHandle finds it only if that key equals the 49409 lookup key.
               savedStateHandle.set(((String) decoded).intern(), str2);
          }
          return savedStateHandle;
     }

     /**
      * Two instances are equal when they are the same class, agree on which of the two keys each
      * map contains, and hold equal strings, with two nulls counting as equal. The document pair
      * is compared before the reference pair.
      */
     @Override
     public boolean equals(Object object) {
          int i = 2 % 2;
          if (this == object) {
               return true;
          }
          // getClass equality rather than instanceof means an instance of a subclass never equals
          // an instance of this class.
          if (object != null && getClass() == object.getClass()) {
               PayWithIdInputCodeFragmentArgs args = (PayWithIdInputCodeFragmentArgs) object;
               long packed = ExpandableListView.getPackedPositionForGroup(0);
               int key = 60689 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
               Object[] out = new Object[1];
               invoke(key, new char[0], out);
               boolean containsKey = this.arguments.containsKey(((String) out[0]).intern());
               // getMirror('0') is 48, so 48 + 60641 = 60689 and the other instance's map is
               // probed with the document key.
               int key2 = AndroidCharacter.getMirror('0') + 60641;
               Object[] out2 = new Object[1];
               invoke(key2, new char[0], out2);
               // Presence must match before values are compared, because a missing key and a key
               // mapped to null both make the getter return null.
               if (containsKey != args.arguments.containsKey(((String) out2[0]).intern())) {
                    int step = stateFlag + 111;
                    int next = stateBase = step % 128;
                    int parity = step % 2;
                    int step2 = next + 125;
                    stateFlag = step2 % 128;
                    int parity2 = step2 % 2;
                    return false;
               }
               // Null-safe comparison: a null document matches only a null document, and a
               // non-null one is compared with String.equals.
               if (getDocumentNumber() != null ? !getDocumentNumber().equals(args.getDocumentNumber())
                         : args.getDocumentNumber() != null) {
                    return false;
               }
               float length = PointF.length(0.0F, 0.0F);
               int key3 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 49409;
               Object[] out3 = new Object[1];
               invoke(key3, new char[0], out3);
               boolean containsKey2 = this.arguments.containsKey(((String) out3[0]).intern());
               float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
               // complexToFraction(0, 0, 0) is 0.0, so the key is 49409 and the reference presence
               // is compared next.
               int key4 = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 49409;
               Object[] out4 = new Object[1];
               invoke(key4, new char[0], out4);
               if (containsKey2 != args.arguments.containsKey(((String) out4[0]).intern())) {
                    return false;
               }
               // References are compared the same way as documents. A null reference on this side
               // matches only a null reference on the other side.
               if (getReferenceNumber() != null) {
                    int step = stateFlag + 115;
                    stateBase = step % 128;
                    int parity = step % 2;
                    boolean equals = getReferenceNumber().equals(args.getReferenceNumber());
                    if (parity != 0) {
                         int zero = 90 / 0;
                    }
                    return equals;
               }
               return args.getReferenceNumber() == null;
          }
          return false;
     }

     /**
      * Combines both values in the usual 31-based way: the document hash, or 0 for null, plus 31,
      * then times 31, plus the reference hash when a reference is present. For a document hash of
      * 5 and a reference hash of 7, the result is (5 + 31) * 31 + 7 = 1123.
      */
     @Override
     public int hashCode() {
          int i = 2 % 2;
          int step = stateBase + 67;
          stateFlag = step % 128;
          int parity = step % 2;
          int documentHash = 0;
          int referenceHash;
          if (parity == 0) {
               String documentNumber = getDocumentNumber();
               referenceHash = 1;
               if (documentNumber != null) {
                    referenceHash = 1;
                    documentHash = getDocumentNumber().hashCode();
               }
          } else if (getDocumentNumber() == null) {
               referenceHash = 0;
          } else {
               referenceHash = 0;
               documentHash = getDocumentNumber().hashCode();
          }
          if (getReferenceNumber() != null) {
               int step2 = stateBase + 45;
               stateFlag = step2 % 128;
               int parity2 = step2 % 2;
               String referenceNumber = getReferenceNumber();
               if (parity2 == 0) {
                    referenceNumber.hashCode();
                    throw null;
               }
               referenceHash = referenceNumber.hashCode();
          }
          // Adding 31 before the multiply keeps the result from depending on the reference hash
          // alone when the document hash is 0.
          documentHash += 31;
          return documentHash * 31 + referenceHash;
     }

     /**
      * Builds text from five pieces in a fixed order: a decoded prefix, the document value, a
      * decoded separator, the reference value and a decoded suffix. Only the suffix is decoded
      * from a non-empty char array. A null value appears as the text null through
      * StringBuilder.append.
      */
     @Override
     public String toString() {
          int i = 2 % 2;
          StringBuilder builder = new StringBuilder();
          // makeMeasureSpec(0, 0) is 0, so the prefix key is 20249.
          int key = View.MeasureSpec.makeMeasureSpec(0, 0) + 20249;
          Object[] out = new Object[1];
          invoke(key, new char[0], out);
          builder.append(((String) out[0]).intern()).append(getDocumentNumber());
          // lastIndexOf on an empty string is -1, so the separator key is 17712 + 1 = 17713.
          int key2 = 17712 - TextUtils.lastIndexOf("", '0');
          Object[] out2 = new Object[1];
          invoke(key2, new char[0], out2);
          builder.append(((String) out2[0]).intern()).append(getReferenceNumber());
          float minVolume = AudioTrack.getMinVolume();
          // Minimum volume 0.0 gives sign 0, so the suffix key is 43649.
          int key3 = 43649 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
          Object[] out3 = new Object[1];
          invoke(key3, new char[]{'\ua2f3'}, out3);
          String result = builder.append(((String) out3[0]).intern()).toString();
          int step = stateFlag + 123;
          stateBase = step % 128;
          if (step % 2 != 0) {
               throw null;
          }
          return result;
     }

     /**
      * Returns the instance's own map, not a copy. Builder(original) copies it at once, so the
      * original is not changed through the builder.
      */
     static HashMap argumentsOf(PayWithIdInputCodeFragmentArgs args) {
          int i = 2 % 2;
          int step = stateBase + 101;
          int next = stateFlag = step % 128;
          int parity = step % 2;
          HashMap arguments = args.arguments;
          int step2 = next + 35;
          stateBase = step2 % 128;
          int parity2 = step2 % 2;
          return arguments;
     }

     /**
      * Builds a string of count * 2 + 1 chars. It starts from 102 - valueSeed * 2 and adds
      * successive entries of emptyBytes, beginning at index 4 - indexSeed * 2, writing the running
      * total as each byte. For count 2, last is 4, five bytes are written and bytes[index] through
      * bytes[index + 3] are read. With count 0, one byte is written and nothing is read.
      */
     private static void decodeBytesToString(byte valueSeed, byte indexSeed, int count, Object[] out) {
          int index = 4 - indexSeed * 2;
          byte[] bytes = emptyBytes;
          int value = 102 - valueSeed * 2;
          int last = count * 2;
          byte[] result = new byte[last + 1];
          int pos;
          // emptyBytes is a non-null array, so the else branch runs: pos starts at 0 and the index
          // is left unchanged.
          if (bytes == null) {
               int previous = index;
               pos = 0;
               index++;
               value += previous;
          } else {
               pos = 0;
          }
          while (true) {
               result[pos] = (byte) value;
               // Termination is tested after each write, so the slot at pos == last, the final
               // slot of the last + 1 sized array, is filled before returning.
               if (pos == last) {
                    // new String(bytes, 0) puts each byte in the low half of a char with a zero
                    // high byte, so a negative byte becomes a char from 0x80 to 0xFF.
                    out[0] = new String(result, 0);
                    return;
               }
               byte next = bytes[index];
               pos++;
               index++;
               value += next;
          }
     }

     // Decodes the characters of input into result[0], resolving the decoding steps by reflection.
     private static void invoke(int key, char[] input, Object[] result) {
          try {
               int i = 2 % 2;
               // Carries the key and the current index. Both reflected steps receive this object,
               // and the loops read state.index to know which slot to fill.
               CharDecodeState state = new CharDecodeState();
               state.key = key;
               int length = input.length;
               // One long per input char. The first loop fills these values, and the second
               // narrows each one to a char.
               long[] decoded = new long[length];
               state.index = 0;
               // The loop never increments state.index itself. It moves on only if the second
               // reflected call, which receives state, changes state.index.
               while (state.index < input.length) {
                    int step = stateStep + 35;
                    stateIndex = step % 128;
                    int index = state.index;
                    char c = input[state.index];
                    if (step % 2 == 0) {
                         long value;
                         try {
                              Object[] args = {(int) c, state, state};
                              // Method objects are cached under fixed integer ids in
                              // ReflectionCache.methodCache, so the class load and name lookup run
                              // only on the first call for each id.
                              Object method = ReflectionCache.methodCache.get(-524510709);
                              if (method == null) {
                                   // The class comes from ReflectionCache.loadClass, given three
                                   // numbers, and the method name from decodeBytesToString.
                                   // getMethod asks for the exact parameter types int, Object,
                                   // Object, so a method with other parameter types is not
                                   // matched.
                                   Class cls = (Class) ReflectionCache.loadClass(4
                                             - (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.green(0) + 1439,
                                             (char) (TextUtils.indexOf("", '0') + 1));
                                   byte b = (byte) 1;
                                   byte b1 = (byte) (b - 1);
                                   Object[] name = new Object[1];
                                   decodeBytesToString(b, b1, (byte) b1, name);
                                   method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                                   ReflectionCache.methodCache.put(-524510709, method);
                              }
                              // Called statically with the char as an int and the state object
                              // twice. The Long result is unboxed, so a null result throws
                              // NullPointerException.
                              value = (Long) ((Method) method).invoke(null, args);
                         } catch (Throwable e) {
                              Throwable cause = e.getCause();
                              if (cause != null) {
                                   throw cause;
                              }
                              throw e;
                         }
                         // XOR with seed ^ mask is its own inverse, so applying the same mask
                         // twice restores the original value.
                         decoded[index] = value ^ (seed ^ 0x59298fe33e296edfL);
                         try {
                              Object[] args = {state, state};
                              Object method = ReflectionCache.methodCache.get(-1484494165);
                              if (method == null) {
                                   // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the
                                   // first argument is 16777220 - 16777216 = 4.
                                   // resolveSizeAndState(0, 0, 0) is 0, so the second argument is
                                   // 1600.
                                   Class cls = (Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777220,
                                             1600 - View.resolveSizeAndState(0, 0, 0),
                                             (char) ExpandableListView.getPackedPositionType(0L));
                                   byte b = (byte) 0;
                                   byte b1 = (byte) b;
                                   Object[] name = new Object[1];
                                   decodeBytesToString(b, b1, (byte) b1, name);
                                   method = cls.getMethod((String) name[0], Object.class, Object.class);
                                   ReflectionCache.methodCache.put(-1484494165, method);
                              }
                              ((Method) method).invoke(null, args);
                         } catch (Throwable e) {
                              Throwable cause = e.getCause();
                              if (cause != null) {
                                   throw cause;
                              }
                              throw e;
                         }
                    } else {
                         long value;
                         try {
                              Object[] args = {(int) c, state, state};
                              Object method = ReflectionCache.methodCache.get(-524510709);
                              if (method == null) {
                                   Class cls = (Class) ReflectionCache.loadClass(4 - TextUtils.getOffsetAfter("", 0),
                                             TextUtils.getTrimmedLength("") + 1439, (char) Color.red(0));
                                   byte b = (byte) 1;
                                   byte b1 = (byte) (b - 1);
                                   Object[] name = new Object[1];
                                   decodeBytesToString(b, b1, (byte) b1, name);
                                   method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                                   ReflectionCache.methodCache.put(-524510709, method);
                              }
                              value = (Long) ((Method) method).invoke(null, args);
                         } catch (Throwable e) {
                              Throwable cause = e.getCause();
                              if (cause != null) {
                                   throw cause;
                              }
                              throw e;
                         }
                         // On this path the value is reduced by a remainder instead of a mask. A
                         // Java remainder keeps the sign of the dividend, so a negative value
                         // stays negative or zero.
                         decoded[index] = value % (seed % 6424824549583974111L);
                         try {
                              Object[] args = {state, state};
                              Object method = ReflectionCache.methodCache.get(-1484494165);
                              if (method == null) {
                                   int first = android.os.Process.getGidForName("") + 5;
                                   // -16775616 - (-16777216) = 1600, the same second argument as
                                   // the other lookups for this id.
                                   int second = -16775616 - Color.rgb(0, 0, 0);
                                   long cpuTime = android.os.Process.getElapsedCpuTime();
                                   Class cls = (Class) ReflectionCache.loadClass(first, second,
                                             (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1));
                                   byte b = (byte) 0;
                                   byte b1 = (byte) b;
                                   Object[] name = new Object[1];
                                   decodeBytesToString(b, b1, (byte) b1, name);
                                   method = cls.getMethod((String) name[0], Object.class, Object.class);
                                   ReflectionCache.methodCache.put(-1484494165, method);
                              }
                              ((Method) method).invoke(null, args);
                         } catch (Throwable e) {
                              Throwable cause = e.getCause();
                              if (cause != null) {
                                   throw cause;
                              }
                              throw e;
                         }
                    }
               }
               // Second pass: the cast through int to char keeps only the low 16 bits of each
               // long, so 65601 (0x10041) becomes 0x41.
               char[] chars = new char[length];
               state.index = 0;
               // As in the first pass, state.index advances only through the reflected call, so
               // both passes rely on that call in the same way.
               while (state.index < input.length) {
                    int step = stateIndex + 71;
                    stateStep = step % 128;
                    chars[state.index] = (char) (int) decoded[state.index];
                    if (step % 2 == 0) {
                         try {
                              Object[] args = {state, state};
                              Object method = ReflectionCache.methodCache.get(-1484494165);
                              if (method == null) {
                                   long uptimeMillis = SystemClock.uptimeMillis();
                                   Class cls = (Class) ReflectionCache.loadClass((uptimeMillis
                                             < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3,
                                             android.os.Process.getGidForName("") + 1601,
                                             (char) TextUtils.indexOf("", ""));
                                   byte b = (byte) 0;
                                   byte b1 = (byte) b;
                                   Object[] name = new Object[1];
                                   decodeBytesToString(b, b1, (byte) b1, name);
                                   method = cls.getMethod((String) name[0], Object.class, Object.class);
                                   ReflectionCache.methodCache.put(-1484494165, method);
                              }
                              ((Method) method).invoke(null, args);
                         } catch (Throwable e) {
                              Throwable cause = e.getCause();
                              if (cause != null) {
                                   throw cause;
                              }
                              throw e;
                         }
                         throw null;
                    }
                    try {
                         Object[] args = {state, state};
                         Object method = ReflectionCache.methodCache.get(-1484494165);
                         if (method == null) {
                              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                              Class cls = (Class) ReflectionCache.loadClass((zoomControlsTimeout
                                        < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3,
                                        1600 - (android.os.Process.myTid() >> 22),
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                              byte b = (byte) 0;
                              byte b1 = (byte) b;
                              Object[] name = new Object[1];
                              decodeBytesToString(b, b1, (byte) b1, name);
                              method = cls.getMethod((String) name[0], Object.class, Object.class);
                              ReflectionCache.methodCache.put(-1484494165, method);
                         }
                         ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                         Throwable cause = e.getCause();
                         if (cause != null) {
                              throw cause;
                         }
                         throw e;
                    }
               }
               // The chars become the result string, which is written to result[0] only after both
               // passes complete.
               String text = new String(chars);
               int step = stateStep + 53;
               stateIndex = step % 128;
               if (step % 2 != 0) {
                    int zero = 0 / 0;
               }
               result[0] = text;
          } catch (Throwable thrown) {
               throw rethrow(thrown);
          }
     }

     /**
      * Throws its argument without wrapping it. The cast to the type variable T is erased, so no
      * ClassCastException occurs and checked exceptions pass without a throws clause. The
      * RuntimeException return type lets callers write throw rethrow(t), so the compiler sees that
      * the branch ends.
      */
     private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
          throw (T) thrown;
     }

     /**
      * Mutable holder for creating or changing an argument set. Setters replace entries in values,
      * getters read them, and build copies the map into a new outer instance, so one builder can
      * produce several independent results.
      */
     public static final class Builder {
          private static final byte[] emptyBytes = {};
          private static final int seedOffset;
          private static int stateIndex;
          private static int stateStep;
          /**
           * Counters for the builder's methods. Each is written from the other plus an odd
           * constant modulo 128, starting from 0 and 1.
           */
          private static int bufferState;
          private static int bufferFlag;
          /**
           * Starts as an empty non-null array. The mapping loop in decryptChars therefore runs
           * zero times, and table becomes a new array of the same length.
           */
          private static char[] charTable;
          private static boolean useCharInput;
          /**
           * Argument to the reflected call that produces the shift subtracted from every output
           * char in decryptChars.
           */
          private static int charOffset;
          /**
           * Starts true, so decryptChars takes the byte branch and returns before the char and
           * int-code branches.
           */
          private static boolean useByteInput;
          /**
           * Entries keyed by the interned strings from decryptChars. It is created fresh by each
           * constructor, so two builders never share it.
           */
          private final HashMap values;

          static {
               seedOffset = 171;
               stateIndex = 0;
               stateStep = 1;
               bufferState = 0;
               bufferFlag = 1;
               charTable = new char[]{};
               useCharInput = true;
               charOffset = -5208822;
               useByteInput = true;
          }

          // Decodes the given indices into out[0], resolving the decoding steps by reflection.
          private static void decryptChars(int offset, byte[] bytes, char[] chars, int[] codes, Object[] out) {
               try {
                    int i = 2 % 2;
                    // Holds the length and position for the byte and char loops. It is passed to
                    // the reflected advance step.
                    DecodeCursor cursor = new DecodeCursor();
                    char[] table = charTable;
                    // When a table is set, each entry is first mapped through a reflected
                    // int-to-Character method, and the mapped copy is used. charTable itself is
                    // left unchanged.
                    if (table != null) {
                         int step = stateStep + 63;
                         stateIndex = step % 128;
                         int length = table.length;
                         char[] mapped = new char[length];
                         for (int n = 0; n < length; n++) {
                              char c = table[n];
                              char charValue;
                              try {
                                   Object[] args = {(int) c};
                                   Object method = ReflectionCache.methodCache.get(398342046);
                                   if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) ReflectionCache.loadClass(11
                                                  - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), Color.green(0) + 74,
                                                  (char) (31282 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))))
                                                  .getMethod("", int.class);
                                        ReflectionCache.methodCache.put(398342046, method);
                                   }
                                   // The Character result is unboxed into a char, so a null result
                                   // throws NullPointerException.
                                   charValue = (Character) ((Method) method).invoke(null, args);
                              } catch (Throwable e) {
                                   Throwable cause = e.getCause();
                                   if (cause != null) {
                                        throw cause;
                                   }
                                   throw e;
                              }
                              mapped[n] = charValue;
                         }
                         table = mapped;
                    }
                    int shift;
                    try {
                         // shift is computed once per call from charOffset and then subtracted
                         // from every output char.
                         Object[] args = {charOffset};
                         Object method = ReflectionCache.methodCache.get(-648424628);
                         if (method == null) {
                              int first = 4 - View.getDefaultSize(0, 0);
                              float length = PointF.length(0.0F, 0.0F);
                              long threadTime = SystemClock.currentThreadTimeMillis();
                              Class cls = (Class) ReflectionCache.loadClass(first,
                                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1435,
                                        (char) (1
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)));
                              byte b = (byte) 0;
                              byte b1 = (byte) b;
                              Object[] name = new Object[1];
                              decodeBytesPair(b, b1, (byte) b1, name);
                              method = cls.getMethod((String) name[0], int.class);
                              ReflectionCache.methodCache.put(-648424628, method);
                         }
                         shift = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                         Throwable cause = e.getCause();
                         if (cause != null) {
                              throw cause;
                         }
                         throw e;
                    }
                    // Byte path: the output is the input reversed. result[pos] comes from
                    // bytes[length - 1 - pos], used as a table index after adding offset. With
                    // three bytes, result[0] reads bytes[2] and result[2] reads bytes[0].
                    if (useByteInput) {
                         cursor.length = bytes.length;
                         char[] result = new char[cursor.length];
                         cursor.position = 0;
                         // The loop body does not change cursor.position. It moves on only through
                         // the reflected call that receives the cursor.
                         while (cursor.position < cursor.length) {
                              result[cursor.position] = (char) (table[bytes[cursor.length - 1
                                        - cursor.position] + offset] - shift);
                              try {
                                   Object[] args = {cursor, cursor};
                                   Object method = ReflectionCache.methodCache.get(-1829869348);
                                   if (method == null) {
                                        Class cls = (Class) ReflectionCache.loadClass(3
                                                  - TextUtils.lastIndexOf("", '0'), 1488 - TextUtils.indexOf("", '0', 0, 0),
                                                  (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b + 1);
                                        Object[] name = new Object[1];
                                        decodeBytesPair(b, b1, (byte) (b1 - 1), name);
                                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1829869348, method);
                                   }
                                   ((Method) method).invoke(null, args);
                              } catch (Throwable e) {
                                   Throwable cause = e.getCause();
                                   if (cause != null) {
                                        throw cause;
                                   }
                                   throw e;
                              }
                              int step = stateStep + 57;
                              stateIndex = step % 128;
                              int parity = step % 2;
                         }
                         // The finished chars are stored in out[0] and the method returns, so the
                         // later branches run only when useByteInput is false.
                         out[0] = new String(result);
                         return;
                    }
                    if (useCharInput) {
                         cursor.length = chars.length;
                         char[] result = new char[cursor.length];
                         cursor.position = 0;
                         while (cursor.position < cursor.length) {
                              int step = stateStep + 83;
                              stateIndex = step % 128;
                              if (step % 2 != 0) {
                                   result[cursor.position] = (char) (table[chars[cursor.length / 0
                                             * cursor.position] % offset] * shift);
                                   try {
                                        Object[] args = {cursor, cursor};
                                        Object method = ReflectionCache.methodCache.get(-1829869348);
                                        if (method == null) {
                                             Class cls = (Class) ReflectionCache.loadClass(4
                                                       - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                       (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1489,
                                                       (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                             byte b = (byte) 0;
                                             byte b1 = (byte) (b + 1);
                                             Object[] name = new Object[1];
                                             decodeBytesPair(b, b1, (byte) (b1 - 1), name);
                                             method = cls.getMethod((String) name[0], Object.class, Object.class);
                                             ReflectionCache.methodCache.put(-1829869348, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                        continue;
                                   } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                             throw cause;
                                        }
                                        throw e;
                                   }
                              }
                              // Char path: reversed like the byte path, but offset is subtracted
                              // from each char before the table lookup.
                              result[cursor.position] = (char) (table[chars[cursor.length - 1
                                        - cursor.position] - offset] - shift);
                              try {
                                   Object[] args = {cursor, cursor};
                                   Object method = ReflectionCache.methodCache.get(-1829869348);
                                   if (method == null) {
                                        Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                                  >> 16) + 4, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1489,
                                                  (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b + 1);
                                        Object[] name = new Object[1];
                                        decodeBytesPair(b, b1, (byte) (b1 - 1), name);
                                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1829869348, method);
                                   }
                                   ((Method) method).invoke(null, args);
                              } catch (Throwable e) {
                                   Throwable cause = e.getCause();
                                   if (cause != null) {
                                        throw cause;
                                   }
                                   throw e;
                              }
                         }
                         out[0] = new String(result);
                         return;
                    }
                    // Int-code path: same reversed order with offset subtracted, and here the loop
                    // advances position itself.
                    cursor.length = codes.length;
                    char[] result = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                         result[cursor.position] = (char) (table[codes[cursor.length - 1
                                   - cursor.position] - offset] - shift);
                         cursor.position++;
                    }
                    out[0] = new String(result);
               } catch (Throwable thrown) {
                    throw rethrow(thrown);
               }
          }

          /**
           * Starts from a copy of an existing instance's entries, so later setters change only
           * this builder's map.
           */
          public Builder(PayWithIdInputCodeFragmentArgs original) {
               this.values = new HashMap();
               this.values.putAll(PayWithIdInputCodeFragmentArgs.argumentsOf(original));
          }

          /**
           * Both values are required. The document is checked first, so a null document is
           * reported even when the reference is also null. A null reference then throws only after
           * the document entry is stored in this builder.
           */
          public Builder(String documentNumber, String referenceNumber) {
               this.values = new HashMap();
               if (documentNumber != null) {
                    // resolveSizeAndState(0, 0, 0) is 0, so the offset passed to decryptChars is
                    // 127, as in the builder's other key lookups.
                    int key = View.resolveSizeAndState(0, 0, 0) + 127;
                    Object[] out = new Object[1];
                    decryptChars(key, new byte[0], null, null, out);
                    this.values.put(((String) out[0]).intern(), documentNumber);
                    if (referenceNumber != null) {
                         int step = bufferFlag + 27;
                         bufferState = step % 128;
                         int parity = step % 2;
                         // getDefaultSize(0, 0) returns the size 0, so this offset is also 127.
                         int key2 = 127 - View.getDefaultSize(0, 0);
                         Object[] out2 = new Object[1];
                         decryptChars(key2, new byte[0], null, null, out2);
                         this.values.put(((String) out2[0]).intern(), referenceNumber);
                         int step2 = bufferFlag + 63;
                         bufferState = step2 % 128;
                         if (step2 % 2 != 0) {
                              throw null;
                         }
                         return;
                    }
                    // indexOf of the empty string in itself is 0, so the message offset is 127.
                    int key2 = TextUtils.indexOf("", "", 0, 0) + 127;
                    Object[] out2 = new Object[1];
                    decryptChars(key2, new byte[0], null, null, out2);
                    throw new IllegalArgumentException(((String) out2[0]).intern());
               }
               // getCapsMode on an empty string with no requested modes returns 0, so the offset
               // is 127.
               int key = 127 - TextUtils.getCapsMode("", 0, 0);
               Object[] out = new Object[1];
               decryptChars(key, new byte[0], null, null, out);
               throw new IllegalArgumentException(((String) out[0]).intern());
          }

          /**
           * Passes values to the private constructor, which copies it, so the builder can keep
           * changing without affecting instances it has already returned.
           */
          public final PayWithIdInputCodeFragmentArgs build() {
               int i = 2 % 2;
               PayWithIdInputCodeFragmentArgs args = new PayWithIdInputCodeFragmentArgs(this.values);
               int step = bufferState + 101;
               bufferFlag = step % 128;
               int parity = step % 2;
               return args;
          }

          /**
           * Replaces the document entry and returns this for chaining. A null value is rejected
           * with IllegalArgumentException rather than stored.
           */
          public final Builder setDocumentNumber(String documentNumber) {
               int i = 2 % 2;
               int step = bufferFlag + 7;
               bufferState = step % 128;
               if (step % 2 != 0) {
                    throw null;
               }
               if (documentNumber != null) {
                    int key = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
                    Object[] out = new Object[1];
                    decryptChars(key, new byte[0], null, null, out);
                    this.values.put(((String) out[0]).intern(), documentNumber);
                    int step2 = bufferFlag + 81;
                    bufferState = step2 % 128;
                    if (step2 % 2 != 0) {
                         int zero = 38 / 0;
                    }
                    return this;
               }
               float minVolume = AudioTrack.getMinVolume();
               // Minimum volume 0.0 gives sign 0, so the message offset is 127.
               int key = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127;
               Object[] out = new Object[1];
               decryptChars(key, new byte[0], null, null, out);
               throw new IllegalArgumentException(((String) out[0]).intern());
          }

          /**
           * Replaces the reference entry and returns this for chaining. A null value is rejected
           * with IllegalArgumentException.
           */
          public final Builder setReferenceNumber(String referenceNumber) {
               int i = 2 % 2;
               int step = bufferFlag + 97;
               int next = step % 128;
               bufferState = next;
               int parity = step % 2;
               if (referenceNumber != null) {
                    next += 93;
                    bufferFlag = next % 128;
                    Object decoded;
                    if (next % 2 == 0) {
                         int key = Color.blue(1) * 60;
                         Object[] out = new Object[1];
                         decryptChars(key, new byte[0], null, null, out);
                         decoded = out[0];
                    } else {
                         // Color.blue(0) is 0, so the key offset is 127.
                         int key = Color.blue(0) + 127;
                         Object[] out = new Object[1];
                         decryptChars(key, new byte[0], null, null, out);
                         decoded = out[0];
                    }
                    this.values.put(((String) decoded).intern(), referenceNumber);
                    return this;
               }
               long nanos = SystemClock.elapsedRealtimeNanos();
               // elapsedRealtimeNanos is positive, so the offset is 128 - 1 = 127.
               int key = 128 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
               Object[] out = new Object[1];
               decryptChars(key, new byte[0], null, null, out);
               throw new IllegalArgumentException(((String) out[0]).intern());
          }

          /**
           * Returns the builder's current document entry, or null if its map has no such key.
           */
          public final String getDocumentNumber() {
               int i = 2 % 2;
               int step = bufferFlag + 77;
               bufferState = step % 128;
               int parity = step % 2;
               int key = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
               Object[] out = new Object[1];
               decryptChars(key, new byte[0], null, null, out);
               String str = (String) this.values.get(((String) out[0]).intern());
               int step2 = bufferState + 47;
               bufferFlag = step2 % 128;
               int parity2 = step2 % 2;
               return str;
          }

          /**
           * Returns the builder's current reference entry, or null if its map has no such key.
           */
          public final String getReferenceNumber() {
               int i = 2 % 2;
               int step = bufferState + 13;
               bufferFlag = step % 128;
               int parity = step % 2;
               // getOffsetBefore at offset 0 returns 0, so the key offset is 127.
               int key = TextUtils.getOffsetBefore("", 0) + 127;
               Object[] out = new Object[1];
               decryptChars(key, new byte[0], null, null, out);
               String str = (String) this.values.get(((String) out[0]).intern());
               int step2 = bufferFlag + 55;
               bufferState = step2 % 128;
               if (step2 % 2 != 0) {
                    throw null;
               }
               return str;
          }

          /**
           * Writes 1 - lengthSeed * 4 bytes. The first byte is 101 - valueSeed * 2, and each later
           * one adds the next entry of emptyBytes starting at index indexSeed * 2 + 4. With
           * lengthSeed 0 the array holds one byte, and the loop returns before reading emptyBytes.
           */
          private static void decodeBytesPair(int indexSeed, int valueSeed, int lengthSeed, Object[] out) {
               byte[] bytes = emptyBytes;
               int value = 101 - valueSeed * 2;
               int length = 1 - lengthSeed * 4;
               int index = indexSeed * 2 + 4;
               byte[] result = new byte[length];
               int pos = 0;
               // emptyBytes is non-null, so the starting value and index are kept as computed.
               if (bytes == null) {
                    value += index++;
               }
               while (true) {
                    result[pos] = (byte) value;
                    // pos is incremented before the test, so exactly length bytes are written
                    // before the string is built.
                    if (++pos == length) {
                         out[0] = new String(result, 0);
                         return;
                    }
                    byte next = bytes[index];
                    index++;
                    value += next;
               }
          }

          /**
           * Same unchecked rethrow as the outer class, so exceptions from decryptChars reach
           * callers without being wrapped.
           */
          private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
               throw (T) thrown;
          }
     }
}
