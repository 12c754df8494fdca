/*
 * Answers the data binding framework's lookups for one module: building a binding for a layout id,
 * mapping a tag to a layout id through LayoutIds, mapping a binding id to a name through
 * BrIdLookup, and listing five further mappers to consult. A binding is built only as far as a
 * check that throws when a registered internal layout's root view has no tag; otherwise null is
 * returned. Names and the error message are produced by decoders that look up their helper methods
 * reflectively through ReflectionCache and cache each Method under an integer key. Static counters
 * shared by every method are advanced modulo 128, and their parity picks the branch taken.
 */
package com.ixvaza.featureSocialTip;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.DecodeState;
import support.IndexCounter;
import codec.KeyIndexCounter;
import support.ReflectionCache;

/**
 * Mapper with only static state, so every instance gives the same answers; the class's static
 * initializer runs before any method here can reach the decoder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Character table that decodeString indexes by row times width plus column; set by initKeys and
    * converted char by char before use.
    */
   private static char[] keyTable;
   /**
    * Key char that decodeString turns, through the same reflective helper as the table, into the
    * table width.
    */
   private static char tableKey;
   /**
    * Byte source read by decodeMethodName from a cursor that moves forward one step per output
    * byte.
    */
   private static final byte[] nameBytes = {};
   private static final int nameSeed;
   /**
    * decodeCounter and decodeParity are updated only inside decodeString, and the final XOR pass
    * chooses its step from their parity.
    */
   private static int decodeCounter;
   private static int decodeParity;
   /**
    * flowCounter and flowParity are read and written by the public methods; each write is a sum
    * taken % 128, so the stored value stays in 0 to 127.
    */
   private static int flowCounter;
   private static int flowParity;
   /**
    * Layout ids that need a tagged root view; created with capacity 0, and SparseIntArray.get
    * returns 0 for an absent key, so an unregistered id never passes the "> 0" checks.
    */
   private static final SparseIntArray internalLayouts;

   static {
      nameSeed = 118;
      decodeCounter = 0;
      decodeParity = 1;
      flowCounter = 0;
      flowParity = 1;
      // Must run before any decoding, because decodeString reads keyTable and tableKey with no
      // null check on the key.
      initKeys();
      internalLayouts = new SparseIntArray(0);
      // Starting from flowParity 1 this gives 82, so flowCounter is 82 when the initializer
      // finishes.
      int next = flowParity + 81;
      flowCounter = next % 128;
      int parity = next % 2;
   }

   /**
    * Single-view form: with flowParity 1 the first sum is 42, which is even, so control reaches
    * the tag check and then, with 1 + 37 = 38 also even, returns null.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      int zero = 2 % 2;
      int next = flowParity + 41;
      flowCounter = next % 128;
      if (next % 2 != 0) {
         internalLayouts.get(layoutId);
         throw null;
      }
      // Throws only when the layout is registered with a positive value and the root view carries
      // no tag; a tagged view or an unregistered layout falls through.
      if (internalLayouts.get(layoutId) > 0 && view.getTag() == null) {
         char[] encoded = {};
         byte shift = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 76);
         int length = 20 - (ViewConfiguration.getTapTimeout() >> 16);
         Object[] result = new Object[1];
         // The decoder writes its text into result[0], so the one-slot array acts as an out
         // parameter.
         decodeString(encoded, shift, length, result);
         // intern() makes the message share the pooled String instance of equal text.
         String message = ((String) result[0]).intern();
         throw new RuntimeException(message);
      }
      int after = flowParity + 37;
      flowCounter = after % 128;
      if (after % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      // No binding is created here for any layout, so callers get null and go on to the mappers
      // returned by collectDependencies.
      return null;
   }

   /**
    * Array form: the same tag check as the single-view overload, applied only to views[0], the
    * root of a merged layout.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      int zero = 2 % 2;
      int current = flowCounter;
      int next = current + 95;
      flowParity = next % 128;
      check: {
         if (next % 2 == 0) {
            int trap = 44 / 0;
            // A null array skips the whole labelled block through break check and goes straight to
            // the final counter step and the null return.
            if (views == null) {
               break check;
            }
         } else if (views == null) {
            break check;
         }
         // flowParity becomes current + 27; from flowCounter 82 that is 82 + 95 = 177 (odd, so the
         // else branch runs), then 82 + 27 = 109, also odd, so the length check is reached.
         current += 27;
         flowParity = current % 128;
         if (current % 2 == 0) {
            int length = views.length;
            ((Object) null).hashCode();
            throw null;
         }
         // An empty array or an unregistered layout leaves the block without reading views[0],
         // which keeps the index in range.
         if (views.length != 0 && internalLayouts.get(layoutId) > 0) {
            int step = flowParity + 69;
            flowCounter = step % 128;
            int parity = step % 2;
            if (views[0].getTag() == null) {
               char[] encoded = {};
               byte shift = (byte) (ExpandableListView.getPackedPositionChild(0L) + 76);
               int length = 20 - KeyEvent.getDeadChar(0, 0);
               Object[] result = new Object[1];
               decodeString(encoded, shift, length, result);
               String message = ((String) result[0]).intern();
               throw new RuntimeException(message);
            }
         }
      }
      // The final step reuses the flowParity set above and writes flowCounter, as the single-view
      // overload does.
      int after = flowParity + 27;
      flowCounter = after % 128;
      if (after % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return null;
   }

   /**
    * Maps a view tag to a layout id, with 0 meaning no layout is known for the tag.
    */
   @Override
   public int getLayoutId(String tag) {
      int zero = 2 % 2;
      // With flowParity 1 this is 104, stored in flowCounter; for a null tag 104 + 21 = 125 is
      // odd, so 0 is returned.
      int next = flowParity + 103;
      int current = next % 128;
      flowCounter = current;
      int parity = next % 2;
      int fallback = 0;
      if (tag == null) {
         current += 21;
         flowParity = current % 128;
         if (current % 2 == 0) {
            throw null;
         }
         return 0;
      }
      // LayoutIds.ids starts empty, so the lookup yields null and the fallback 0 is returned
      // unless the map holds the tag.
      Number number = (Integer) LayoutIds.ids.get(tag);
      return number != null ? number.intValue() : fallback;
   }

   /**
    * Returns the variable name for a binding id from BrIdLookup; the first use of BrIdLookup runs
    * its static initializer, which decodes all eleven names.
    */
   @Override
   public String convertBrIdToString(int id) {
      int zero = 2 % 2;
      int next = flowCounter + 47;
      flowParity = next % 128;
      if (next % 2 == 0) {
         String name = BrIdLookup.brIdNames.get(id);
         throw null;
      }
      // SparseArray.get returns null for an id outside 0 to 10, so unknown ids come back as null.
      String name = BrIdLookup.brIdNames.get(id);
      int after = flowCounter + 121;
      flowParity = after % 128;
      int parity = after % 2;
      return name;
   }

   /**
    * Lists the mappers the framework also asks, one base-adapter mapper and four module mappers; a
    * fresh list with fresh instances is built on each call.
    */
   @Override
   public List<DataBinderMapper> collectDependencies() {
      int zero = 2 % 2;
      ArrayList<DataBinderMapper> list = new ArrayList<>(5);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      list.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
      list.add(new com.ixvaza.utils.DataBinderMapperImpl());
      list.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
      list.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
      int next = flowCounter + 117;
      flowParity = next % 128;
      int parity = next % 2;
      return list;
   }

   // Decodes a table-encrypted string; the decoded text is stored in result[0].
   private static void decodeString(char[] encoded, byte shift, int length, Object[] result) {
      try {
         int zero = 2 % 2;
         // Holds the pair index and the row and column fields that the reflective helpers receive
         // and that the pair cases read back.
         KeyIndexCounter counter = new KeyIndexCounter();
         char[] table = keyTable;
         Throwable failure;
         decode: {
            // The table is converted char by char into a new array, so keyTable itself is never
            // overwritten.
            if (table != null) {
               int next = decodeParity + 77;
               decodeCounter = next % 128;
               int parity = next % 2;
               int tableLength = table.length;
               char[] decodedTable = new char[tableLength];
               for (int index = 0; index < tableLength; index++) {
                  char value = table[index];
                  char decodedValue;
                  try {
                     Object[] args = {(int) value};
                     // Cache lookup by fixed key; on a miss the class is loaded and the method
                     // found once, then stored, so later chars skip the reflection search.
                     Object method = ReflectionCache.methods.get(-575367556);
                     if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass(17
                              - TextUtils.indexOf("", '0', 0), 1285 - KeyEvent.getDeadChar(0, 0),
                              (char) (7695 - (ViewConfiguration.getEdgeSlop() >> 16)));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), name);
                        // The helper is looked up by name with a single int parameter, which
                        // matches the one-element args array passed to invoke.
                        method = target.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-575367556, method);
                     }
                     // Method.invoke on a static method takes null as its receiver; the boxed
                     // Character result is unboxed into the decoded table.
                     decodedValue = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable error) {
                     failure = error;
                     // Leaving the labelled block with failure set sends control to the
                     // unwrap-and-rethrow code after it.
                     break decode;
                  }
                  decodedTable[index] = decodedValue;
               }
               // From here on table means the converted copy, which is what every index
               // calculation below reads.
               table = decodedTable;
            }
            char key = tableKey;
            char width;
            try {
               Object[] args = {(int) key};
               Object method = ReflectionCache.methods.get(-575367556);
               if (method == null) {
                  Class target = (Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0)
                        + 18, 1285 - TextUtils.getCapsMode("", 0, 0),
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 7696));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  decodeMethodName(first, second, (byte) (second + 1), name);
                  method = target.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-575367556, method);
               }
               // width is the side length of the square table, so a row r and column c map to
               // index r * width + c.
               width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
               failure = error;
               break decode;
            }
            // Sized by the length argument, not by encoded.length, so encoded must hold at least
            // length chars or the reads below go out of range.
            char[] decoded = new char[length];
            int pairsEnd;
            // An odd length leaves one unpaired char at the end; it is decoded on its own by
            // subtracting shift, and pairsEnd stops the pair loop before it. For length 7,
            // pairsEnd is 6 and decoded[6] = encoded[6] - shift.
            if (length % 2 != 0) {
               int next = decodeCounter + 95;
               decodeParity = next % 128;
               int parity = next % 2;
               pairsEnd = length - 1;
               decoded[pairsEnd] = (char) (encoded[pairsEnd] - shift);
            } else {
               pairsEnd = length;
            }
            // The pair loop needs at least one full pair; with length 0 or 1 only the XOR pass
            // below runs.
            if (pairsEnd > 1) {
               int next = decodeParity + 3;
               decodeCounter = next % 128;
               int parity = next % 2;
               counter.index = 0;
               int step = decodeParity + 115;
               decodeCounter = step % 128;
               int stepParity = step % 2;
               // Advances two chars at a time; each pass reads encoded[index] and encoded[index +
               // 1], so pairsEnd being even keeps both in range.
               while (counter.index < pairsEnd) {
                  counter.firstChar = encoded[counter.index];
                  counter.secondChar = encoded[counter.index + 1];
                  // A pair of equal chars is not looked up in the table; both chars are just
                  // shifted down by shift.
                  if (counter.firstChar == counter.secondChar) {
                     decoded[counter.index] = (char) (counter.firstChar - shift);
                     decoded[counter.index + 1] = (char) (counter.secondChar - shift);
                  } else {
                     int position;
                     try {
                        Object[] args = new Object[13];
                        args[12] = counter;
                        args[11] = (int) width;
                        args[10] = counter;
                        args[9] = counter;
                        args[8] = (int) width;
                        args[7] = counter;
                        args[6] = counter;
                        args[5] = (int) width;
                        args[4] = counter;
                        args[3] = counter;
                        args[2] = (int) width;
                        args[1] = counter;
                        args[0] = counter;
                        Object method = ReflectionCache.methods.get(33825412);
                        if (method == null) {
                           Class target = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("",
                                 0) + 4, 1612 - Color.alpha(0),
                                 (char) (ExpandableListView.getPackedPositionChild(0L) + 65420));
                           byte first = (byte) 0;
                           byte second = (byte) first;
                           Object[] name = new Object[1];
                           decodeMethodName(first, second, (byte) second, name);
                           method = target.getMethod((String) name[0], Object.class, Object.class,
                                 int.class, Object.class, Object.class, int.class, Object.class,
                                 Object.class, int.class, Object.class, Object.class, int.class,
                                 Object.class);
                           ReflectionCache.methods.put(33825412, method);
                        }
                        // The helper receives the counter and width and returns an int that is
                        // compared against counter.colA to choose the case below.
                        position = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable error) {
                        failure = error;
                        break decode;
                     }
                     // First case: the first index comes from a second helper and the second index
                     // from rowA and colA.
                     if (position == counter.colA) {
                        int firstIndex;
                        try {
                           Object[] args = new Object[11];
                           args[10] = counter;
                           args[9] = (int) width;
                           args[8] = counter;
                           args[7] = (int) width;
                           args[6] = (int) width;
                           args[5] = counter;
                           args[4] = counter;
                           args[3] = (int) width;
                           args[2] = (int) width;
                           args[1] = counter;
                           args[0] = counter;
                           Object method = ReflectionCache.methods.get(1801869758);
                           if (method == null) {
                              int classId = (ViewConfiguration.getFadingEdgeLength() >> 16) + 17;
                              int offsetId = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 38;
                              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                              method = ((Class) ReflectionCache.loadClass(classId, offsetId,
                                    (char) ((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 12035)))
                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                    Object.class, Object.class, int.class, int.class, Object.class,
                                    int.class, Object.class);
                              ReflectionCache.methods.put(1801869758,
                                    method);
                           }
                           firstIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                           failure = error;
                           break decode;
                        }
                        // Example with width 5, rowA 2 and colA 3: the index is 2 * 5 + 3 = 13.
                        int secondIndex = counter.rowA * width + counter.colA;
                        decoded[counter.index] = table[firstIndex];
                        decoded[counter.index + 1] = table[secondIndex];
                     } else if (counter.colB == counter.rowA) {
                        // Adding width - 1 before % steps back by one without going negative; with
                        // width 5, 0 becomes 4 and 3 becomes 2.
                        counter.rowB = (counter.rowB + width - 1) % width;
                        counter.colA = (counter.colA + width - 1) % width;
                        int firstIndex = counter.colB * width + counter.rowB;
                        int secondIndex = counter.rowA * width + counter.colA;
                        decoded[counter.index] = table[firstIndex];
                        decoded[counter.index + 1] = table[secondIndex];
                     } else {
                        // Third case: the row and column parts are crossed between the two chars,
                        // so with width 5, colB 1, colA 4, rowA 2 and rowB 0 the indices are 1 * 5
                        // + 4 = 9 and 2 * 5 + 0 = 10.
                        int firstIndex = counter.colB * width + counter.colA;
                        int secondIndex = counter.rowA * width + counter.rowB;
                        decoded[counter.index] = table[firstIndex];
                        decoded[counter.index + 1] = table[secondIndex];
                     }
                  }
                  counter.index += 2;
               }
            }
            // Final pass over every output char, applied after the table step, so unpaired and
            // equal-pair chars are XORed too.
            int index = 0;
            while (index < length) {
               int next = decodeCounter + 99;
               decodeParity = next % 128;
               // Parity of decodeCounter + 99 chooses the step: an even sum XORs with 0x58c and
               // jumps 67 places, an odd sum XORs with 0x359a and moves one place.
               if (next % 2 == 0) {
                  decoded[index] ^= 0x58c;
                  index += 67;
                  continue;
               }
               decoded[index] ^= 0x359a;
               index++;
            }
            // Only reached when no reflective call failed; the full decoded array becomes the
            // string.
            result[0] = new String(decoded);
            return;
         }
         // Method.invoke wraps an exception thrown by the helper in InvocationTargetException, so
         // the cause, when present, is thrown instead of the wrapper.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         // Rethrows whatever was caught unchanged, including checked exceptions, through the
         // generic cast in sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Sets the table and key that decodeString reads; called from the static initializer before any
    * decoding.
    */
   static void initKeys() {
      tableKey = '\u50bc';
      keyTable = new char[]{};
   }

   // Builds a reflective method name from nameBytes into result[0].
   private static void decodeMethodName(int start, int offset, byte seed, Object[] result) {
      // source is the final nameBytes array, so the null branch below is not taken and position
      // starts at 0.
      byte[] source = nameBytes;
      int doubled = start * 2;
      int cursor = offset * 3 + 4;
      int value = 109 - seed * 6;
      // Output length is 1 - 2 * start, so start 0 gives a one-byte name and the loop stops once
      // position reaches last.
      byte[] bytes = new byte[1 - doubled];
      int last = 0 - doubled;
      int position;
      if (source == null) {
         int nextCursor = cursor;
         nextCursor++;
         position = 0;
         value = -cursor + last;
         cursor = nextCursor;
      } else {
         position = 0;
      }
      // Each step writes the current value, then subtracts the next source byte from it; the name
      // is built from running differences.
      while (true) {
         bytes[position] = (byte) value;
         int nextPosition = position + 1;
         if (position == last) {
            // The String(byte[], int) constructor forms each char as the high byte shifted left
            // eight bits OR'ed with the byte's low eight bits, so with 0 the chars are the byte
            // values read as 0 to 255.
            result[0] = new String(bytes, 0);
            return;
         }
         byte delta = source[cursor];
         cursor++;
         position = nextPosition;
         value = -delta + value;
      }
   }

   /**
    * The cast to T is erased at run time, so the throwable is thrown as is while the compiler sees
    * no checked exception; the declared return type lets callers write "throw sneakyThrow(x)".
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Holds the binding id to name table and the two decoders that fill it once, when the class is
    * first used.
    */
   static final class BrIdLookup {
      /**
       * The four key parts feed decodePairs' rounds: parts 1 and 3 go into the mixing terms and
       * parts 2 and 4 are passed to the round helper.
       */
      private static char keyPart1;
      private static char keyPart4;
      private static char[] encodedChars;
      private static char keyPart3;
      private static char keyPart2;
      /**
       * Mask passed, along with the position and key, to the helper that decodeWithKey calls for
       * each char.
       */
      private static long xorKey;
      private static final byte[] nameBytes = {};
      private static final int nameSeed;
      private static int decodeCounter;
      private static int decodeParity;
      private static int flowCounter;
      private static int flowParity;
      /**
       * Eleven names under ids 0 to 10, filled only by the static initializer below.
       */
      static final SparseArray<String> brIdNames;

      static {
         nameSeed = 73;
         decodeCounter = 0;
         decodeParity = 1;
         flowCounter = 0;
         flowParity = 1;
         // Must come first: decodePairs reads the key parts and decodeWithKey reads encodedChars
         // and xorKey, all of which initTables sets.
         initTables();
         brIdNames = new SparseArray<>(11);
         int length0 = TextUtils.getCapsMode("", 0, 0) + 4;
         char[] encoded0 = {};
         Object[] result0 = new Object[1];
         // Entries alternate between two decoders: decodePairs takes its own char array, while
         // decodeWithKey reads a slice of the shared encodedChars starting at offset.
         decodePairs(length0, encoded0, result0);
         // Each decoded name is interned and stored under its id in order, so id n holds the n-th
         // decoded string.
         brIdNames.put(0, ((String) result0[0]).intern());
         char key1 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
         int offset1 = TextUtils.getOffsetBefore("", 0);
         long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
         int length1 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11;
         Object[] result1 = new Object[1];
         decodeWithKey(key1, offset1, length1, result1);
         brIdNames.put(1, ((String) result1[0]).intern());
         int length2 = 11 - TextUtils.indexOf("", "", 0);
         char[] encoded2 = {};
         Object[] result2 = new Object[1];
         decodePairs(length2, encoded2, result2);
         brIdNames.put(2, ((String) result2[0]).intern());
         int length3 = 8 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
         char[] encoded3 = {};
         Object[] result3 = new Object[1];
         decodePairs(length3, encoded3, result3);
         brIdNames.put(3, ((String) result3[0]).intern());
         char key4 = (char) Color.alpha(0);
         long elapsedRealtime = SystemClock.elapsedRealtime();
         int offset4 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10;
         int length4 = 14 - TextUtils.getOffsetAfter("", 0);
         Object[] result4 = new Object[1];
         decodeWithKey(key4, offset4, length4, result4);
         brIdNames.put(4, ((String) result4[0]).intern());
         int length5 = View.MeasureSpec.makeMeasureSpec(0, 0) + 8;
         char[] encoded5 = {};
         Object[] result5 = new Object[1];
         decodePairs(length5, encoded5, result5);
         brIdNames.put(5, ((String) result5[0]).intern());
         int length6 = View.resolveSizeAndState(0, 0, 0) + 4;
         char[] encoded6 = {};
         Object[] result6 = new Object[1];
         decodePairs(length6, encoded6, result6);
         brIdNames.put(6, ((String) result6[0]).intern());
         int length7 = 5 - View.combineMeasuredStates(0, 0);
         char[] encoded7 = {};
         Object[] result7 = new Object[1];
         decodePairs(length7, encoded7, result7);
         brIdNames.put(7, ((String) result7[0]).intern());
         char key8 = (char) KeyEvent.normalizeMetaState(0);
         int offset8 = 25 - TextUtils.getOffsetAfter("", 0);
         int length8 = 9 - ImageFormat.getBitsPerPixel(0);
         Object[] result8 = new Object[1];
         decodeWithKey(key8, offset8, length8, result8);
         brIdNames.put(8, ((String) result8[0]).intern());
         double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
         char key9 = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
         int offset9 = 34 - TextUtils.indexOf("", '0', 0, 0);
         int length9 = View.MeasureSpec.makeMeasureSpec(0, 0) + 12;
         Object[] result9 = new Object[1];
         decodeWithKey(key9, offset9, length9, result9);
         brIdNames.put(9, ((String) result9[0]).intern());
         char key10 = (char) TextUtils.getOffsetBefore("", 0);
         int offset10 = 47 - (ViewConfiguration.getScrollBarSize() >> 8);
         int length10 = 4 - TextUtils.lastIndexOf("", '0', 0);
         Object[] result10 = new Object[1];
         decodeWithKey(key10, offset10, length10, result10);
         brIdNames.put(10, ((String) result10[0]).intern());
         // With flowParity 1 the sum is 28, which is even, so the initializer completes without
         // the throw.
         int next = flowParity + 27;
         flowCounter = next % 128;
         if (next % 2 != 0) {
            throw null;
         }
      }

      // Decodes length chars of encodedChars starting at offset, using key; result goes to result[0].
      private static void decodeWithKey(char key, int offset, int length, Object[] result) {
         try {
            int zero = 2 % 2;
            IndexCounter counter = new IndexCounter();
            // Two passes: the first fills values with decoded longs, the second narrows each to a
            // char.
            long[] values = new long[length];
            counter.index = 0;
            Throwable failure;
            while (true) {
               // The first pass ends once counter.index reaches length; the second pass then
               // starts again from 0.
               if (counter.index >= length) {
                  char[] chars = new char[length];
                  counter.index = 0;
                  while (true) {
                     if (counter.index >= length) {
                        String decoded = new String(chars);
                        int next = decodeCounter + 59;
                        decodeParity = next % 128;
                        if (next % 2 == 0) {
                           int trap = 10 / 0;
                           result[0] = decoded;
                           return;
                        }
                        result[0] = decoded;
                        return;
                     }
                     // (char) (int) keeps only the low 16 bits of each decoded long.
                     chars[counter.index] = (char) (int) values[counter.index];
                     try {
                        Object[] args = {counter, counter};
                        // Nothing in this loop increments counter.index directly; it relies on
                        // this reflective call, given the counter twice, to move it forward.
                        Object method = ReflectionCache.methods.get(-688781509);
                        if (method == null) {
                           int classId = KeyEvent.keyCodeFromString("") + 17;
                           int offsetId = (KeyEvent.getMaxKeyCode() >> 16) + 935;
                           float complexToFloat = TypedValue.complexToFloat(0);
                           Class target = (Class) ReflectionCache.loadClass(classId, offsetId,
                                 (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                           byte zeroByte = (byte) 0;
                           Object[] name = new Object[1];
                           decodeShort((byte) 45, zeroByte, (byte) (zeroByte - 1), name);
                           method = target.getMethod((String) name[0], Object.class, Object.class);
                           ReflectionCache.methods.put(-688781509,
                                 method);
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable error) {
                        failure = error;
                        break;
                     }
                  }
                  break;
               }
               int next = decodeCounter + 75;
               decodeParity = next % 128;
               int parity = next % 2;
               int slot = counter.index;
               // Reads from encodedChars at offset + index, so offset + length must not exceed the
               // array length.
               char encodedChar = encodedChars[offset + counter.index];
               long encodedValue;
               try {
                  Object[] args = {(int) encodedChar};
                  Object method = ReflectionCache.methods.get(-1345157123);
                  if (method == null) {
                     Class target = (Class) ReflectionCache.loadClass(54
                           - (ViewConfiguration.getEdgeSlop() >> 16),
                           1046 - TextUtils.lastIndexOf("", '0', 0, 0),
                           (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                     byte zeroByte = (byte) 0;
                     Object[] name = new Object[1];
                     decodeShort((byte) 44, zeroByte, (byte) (zeroByte - 1), name);
                     method = target.getMethod((String) name[0], int.class);
                     ReflectionCache.methods.put(-1345157123, method);
                  }
                  // The first helper widens one encoded char to a long; the second, below,
                  // combines that with the position, xorKey and key.
                  encodedValue = (Long) ((Method) method).invoke(null, args);
               } catch (Throwable error) {
                  failure = error;
                  break;
               }
               long position = counter.index;
               long mask = xorKey;
               long decodedValue;
               try {
                  Object[] args = new Object[4];
                  args[3] = (int) key;
                  args[2] = mask;
                  // The position is the pass index, so the same encoded char decodes differently
                  // at different places in the string.
                  args[1] = position;
                  args[0] = encodedValue;
                  Object method = ReflectionCache.methods.get(755399885);
                  if (method == null) {
                     Class target = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                           "") + 4, 1620 - TextUtils.indexOf("", "", 0, 0),
                           (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                     byte zeroByte = (byte) 0;
                     Object[] name = new Object[1];
                     decodeShort((byte) 43, zeroByte, (byte) (zeroByte - 1), name);
                     method = target.getMethod((String) name[0], long.class, long.class, long.class,
                           int.class);
                     ReflectionCache.methods.put(755399885, method);
                  }
                  // The helper's signature is three longs and an int, in the same order as the
                  // args array.
                  decodedValue = (Long) ((Method) method).invoke(null, args);
               } catch (Throwable error) {
                  failure = error;
                  break;
               }
               // slot was saved before the helper calls, so the value lands at the index this
               // iteration started with even if a call moves the counter.
               values[slot] = decodedValue;
               try {
                  Object[] args = {counter, counter};
                  Object method = ReflectionCache.methods.get(-688781509);
                  if (method == null) {
                     float minVolume = AudioTrack.getMinVolume();
                     Class target = (Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1
                           : minVolume == 0.0F ? 0 : -1) + 17, TextUtils.getTrimmedLength("") + 935,
                           (char) Gravity.getAbsoluteGravity(0, 0));
                     byte zeroByte = (byte) 0;
                     Object[] name = new Object[1];
                     decodeShort((byte) 45, zeroByte, (byte) (zeroByte - 1), name);
                     method = target.getMethod((String) name[0], Object.class, Object.class);
                     ReflectionCache.methods.put(-688781509, method);
                  }
                  ((Method) method).invoke(null, args);
                  // continue restarts the first pass; reaching break below means one of the calls
                  // failed.
                  continue;
               } catch (Throwable error) {
                  failure = error;
               }
               break;
            }
            // Same unwrapping as in decodeString: the cause of a reflective failure is thrown
            // instead of its wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      // Runs 16 reverse rounds over each char pair and keeps the first length chars in result[0].
      private static void decodePairs(int length, char[] encoded, Object[] result) {
         try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            // Sized to encoded.length and read two chars at a time, so encoded must have an even
            // length or encoded[index + 1] goes out of range.
            char[] decoded = new char[encoded.length];
            state.index = 0;
            char[] pair = new char[2];
            // Each pair is decoded on its own, with no state carried from one pair to the next
            // except the counters.
            while (state.index < encoded.length) {
               pair[0] = encoded[state.index];
               pair[1] = encoded[state.index + 1];
               int next = decodeCounter + 119;
               decodeParity = next % 128;
               int parity = next % 2;
               // Each round subtracts 40503 from sum, so after 16 rounds it has gone from 58224 to
               // 58224 - 16 * 40503 = -589824.
               int sum = 58224;
               int round = 0;
               while (true) {
                  Throwable failure;
                  step: {
                     if (round < 16) {
                        char right = pair[1];
                        char left = pair[0];
                        // + binds tighter than ^, so this is (left + sum) XOR ((left << 4) + k),
                        // where k keeps the low 16 bits of keyPart1 XOR the constant.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (keyPart1 ^ 0x82521d3608fd4743L);
                        int shifted = left >>> 5;
                        char roundKey = keyPart2;
                        char newRight;
                        try {
                           Object[] args = new Object[4];
                           args[3] = (int) roundKey;
                           args[2] = shifted;
                           args[1] = mixed;
                           args[0] = (int) right;
                           Object method = ReflectionCache.methods.get(-1727891620);
                           if (method == null) {
                              Class target = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                    >> 16) + 13, TextUtils.indexOf("", '0', 0, 0) + 1502,
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                              byte zeroByte = (byte) 0;
                              byte same = (byte) zeroByte;
                              Object[] name = new Object[1];
                              decodeShort(zeroByte, same, (byte) (same - 1), name);
                              method = target.getMethod((String) name[0], int.class, int.class, int.class,
                                    int.class);
                              ReflectionCache.methods.put(-1727891620,
                                    method);
                           }
                           // The helper combines the old right char with the mixed and shifted
                           // terms and the round key, and its result replaces the right half.
                           newRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                           failure = error;
                           break step;
                        }
                        // The new right half is written back before it is used to mix the left
                        // half, so the two halves are updated in turn within a round.
                        pair[1] = newRight;
                        char currentLeft = pair[0];
                        // Same mixing as above, built from the new right half with keyPart3;
                        // keyPart4 is the round key for the left half.
                        int mixedRight = newRight + sum ^ (newRight << 4)
                              + (char) (int) (keyPart3 ^ 0x82521d3608fd4743L);
                        int shiftedRight = newRight >>> 5;
                        char secondKey = keyPart4;
                        char newLeft;
                        try {
                           Object[] args = new Object[4];
                           args[3] = (int) secondKey;
                           args[2] = shiftedRight;
                           args[1] = mixedRight;
                           args[0] = (int) currentLeft;
                           Object method = ReflectionCache.methods.get(-1727891620);
                           if (method == null) {
                              Class target = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 13, 1501 - TextUtils.indexOf("", "", 0, 0),
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                              byte zeroByte = (byte) 0;
                              byte same = (byte) zeroByte;
                              Object[] name = new Object[1];
                              decodeShort(zeroByte, same, (byte) (same - 1), name);
                              method = target.getMethod((String) name[0], int.class, int.class, int.class,
                                    int.class);
                              ReflectionCache.methods.put(-1727891620,
                                    method);
                           }
                           newLeft = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                           failure = error;
                           break step;
                        }
                        pair[0] = newLeft;
                        // sum changes only after both halves have been updated, so both use the
                        // same sum within a round.
                        sum -= 40503;
                        round++;
                        int roundNext = decodeCounter + 41;
                        decodeParity = roundNext % 128;
                        int roundParity = roundNext % 2;
                        continue;
                     }
                     // After the sixteenth round the pair is written to the same two positions it
                     // was read from.
                     decoded[state.index] = pair[0];
                     decoded[state.index + 1] = pair[1];
                     try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(632818852);
                        if (method == null) {
                           Class target = (Class) ReflectionCache.loadClass(57
                                 - (ViewConfiguration.getEdgeSlop() >> 16),
                                 1542 - TextUtils.indexOf("", '0', 0, 0),
                                 (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                           // This name is built with start set to nameBytes.length and offset set
                           // to that minus 4, unlike the other calls, which pass 0.
                           byte count = (byte) nameBytes.length;
                           byte start = (byte) (count - 4);
                           Object[] name = new Object[1];
                           decodeShort(count, start, (byte) (start - 1), name);
                           method = target.getMethod((String) name[0], Object.class, Object.class);
                           ReflectionCache.methods.put(632818852, method);
                        }
                        ((Method) method).invoke(null, args);
                        // break leaves the round loop only after the state call succeeds; the
                        // outer loop then reads the next pair at state.index.
                        break;
                     } catch (Throwable error) {
                        failure = error;
                     }
                  }
                  Throwable cause = failure.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw failure;
               }
            }
            // Keeps only the first length chars; a length greater than encoded.length makes the
            // String constructor throw.
            result[0] = new String(decoded, 0, length);
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      /**
       * Sets the key parts, the shared encoded chars and the mask; run once from the static
       * initializer before any decoding.
       */
      static void initTables() {
         keyPart4 = '\u3d5b';
         keyPart1 = '\u87f1';
         keyPart2 = '\u2cd3';
         keyPart3 = '\ucc39';
         encodedChars = new char[]{};
         xorKey = -5316039258045297934L;
      }

      // Builds a reflective method name from nameBytes into result[0].
      private static void decodeShort(int start, short offset, byte seed, Object[] result) {
         // source is the final nameBytes array, so the null branch is not taken and position
         // starts at 0.
         byte[] source = nameBytes;
         int value = 111 - start;
         int cursor = seed + 4;
         int doubled = offset * 2;
         // Output length is 1 - 2 * offset: offset 0 gives one byte, and a negative offset such as
         // -4 gives 9 bytes.
         byte[] bytes = new byte[1 - doubled];
         int last = 0 - doubled;
         int position;
         if (source == null) {
            value = -value + cursor;
            position = 0;
         } else {
            position = 0;
         }
         while (true) {
            bytes[position] = (byte) value;
            cursor++;
            int nextPosition = position + 1;
            if (position == last) {
               result[0] = new String(bytes, 0);
               return;
            }
            // The cursor is advanced before this read, so the first byte read is at seed + 5, and
            // each later char is the previous one minus the next source byte.
            value = -source[cursor] + value;
            position = nextPosition;
         }
      }

      /**
       * Same erased-cast rethrow as the outer class's helper, kept here so the nested class's
       * decoders can use it without going through the outer class.
       */
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }

   static final class LayoutIds {
      /**
       * Tag to layout id map read by getLayoutId; it is created empty, so a missing tag yields the
       * fallback 0.
       */
      static final HashMap<String, Integer> ids = new HashMap<>(0);
   }
}
