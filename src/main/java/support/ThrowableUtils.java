/*
 * Turns a Throwable into its printed text by calling a PrintWriter-taking Throwable method that it
 * finds by reflection, with the method name built at runtime by decodeChars. decodeChars maps
 * charTable entries to characters through three static helpers that it resolves by reflection and
 * caches in ReflectionCache.methods under fixed integer keys. The names of those helpers come from
 * decodeString. Wrapped reflective exceptions are unwrapped to their cause and rethrown unchecked
 * through rethrow.
 */
package support;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;

 public class ThrowableUtils {

     /**
      * Byte deltas read by decodeString; each one is added to the running byte value.
      */
     private static final byte[] encryptedBytes = {};
     private static final int tableSize = 18;
     /**
      * Source characters for decodeChars, read from the given offset for length entries.
      */
     private static char[] charTable = {};
     /**
      * Passed unchanged to the mixing helper for every character.
      */
     private static long keySeed = 6441452066957172569L;

     public static final String throwableToString(final Throwable throwable) {
          try {
               // A null throwable fails here, before any writer is created.
               NullChecks.checkNotNullParameter((java.lang.Object) throwable, "");
               final StringWriter stringWriter = new StringWriter();
               final PrintWriter printWriter = new PrintWriter(stringWriter);
               try {
                    // The name of the PrintWriter method is decoded at runtime
                    final String[] methodName = new String[1];
                    // methodName is a one-slot out parameter that decodeChars fills at index 0.
                    decodeChars((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 24391), TextUtils.indexOf("", ""), 15 - TextUtils.getCapsMode("", 0, 0), methodName);
                    // The name must match a public Throwable method taking one PrintWriter, or
                    // NoSuchMethodException reaches the catch below.
                    final Method printMethod = Throwable.class.getMethod(methodName[0], PrintWriter.class);
                    final java.lang.Object[] printArgs = new java.lang.Object[]{printWriter};
                    printMethod.invoke(throwable, printArgs);
               } catch (Throwable e) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException, so
                    // its cause is rethrown to surface the original. Exceptions without a cause
                    // are rethrown unchanged.
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                         throw cause;
                    }
                    throw e;
               }

               // Flushing makes sure everything the printing method wrote has reached the
               // StringWriter before it is read.
               printWriter.flush();
               final String result = stringWriter.toString();
               NullChecks.checkNotNullValue((java.lang.Object) result, "");
               return result;
          } catch (Throwable e) {
               // rethrow never returns normally; writing throw lets any checked throwable escape
               // without a throws clause.
               throw rethrow(e);
          }
     }

     // Decodes chars from charTable through reflectively resolved helpers, cached by key
     private static void decodeChars(final char key, final int offset, final int length, final java.lang.Object[] out) {
          try {
               // The index lives in an object field so the reflective advance helper, which
               // receives the counter, can change it.
               final LoopCounter counter = new LoopCounter();
               // The first pass fills values with mixed longs and the second narrows each one to a
               // char.
               final long[] values = new long[length];
               counter.index = 0;

               while (counter.index < length) {
                    // The index is captured before the helpers run, so the mixed value lands at
                    // this pass's slot even after advance changes counter.index.
                    final int position = counter.index;
                    final char encoded = charTable[offset + counter.index];
                    try {
                         final java.lang.Object[] readArgs = new java.lang.Object[]{(int) encoded};
                         // On a cache miss the owner class is loaded, the method name decoded, the
                         // Method resolved and stored, so later characters reuse the cached one.
                         java.lang.Object readMethod = ReflectionCache.methods.get(-1345157123);
                         if (readMethod == null) {
                              final Class owner = (Class) ReflectionCache.loadClass(53 - TextUtils.lastIndexOf("", '0'), Color.rgb(0, 0, 0) + 16778263, (char) (ViewConfiguration.getTapTimeout() >> 16));
                              final byte base = (byte) 0;
                              final byte step = (byte) (base + 1);
                              final java.lang.Object[] name = new java.lang.Object[1];
                              decodeString(base, step, (byte) (step - 1), name);
                              readMethod = owner.getMethod((String) name[0], int.class);
                              ReflectionCache.methods.put(-1345157123, readMethod);
                         }
                         // A null receiver means the helper must be static, and its boxed Long
                         // result is unboxed here.
                         final long value = (Long) ((Method) readMethod).invoke(null, readArgs);

                         final long index = counter.index;
                         final long seed = keySeed;
                         final java.lang.Object[] mixArgs = new java.lang.Object[]{value, index, seed, (int) key};
                         java.lang.Object mixMethod = ReflectionCache.methods.get(755399885);
                         if (mixMethod == null) {
                              final Class owner = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 5, 1620 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                              final byte base = (byte) 0;
                              final byte step = (byte) (base + 2);
                              final java.lang.Object[] name = new java.lang.Object[1];
                              decodeString(base, step, (byte) (step - 2), name);
                              // The parameter types must match exactly; invoke unboxes the Long
                              // and Integer arguments in mixArgs.
                              mixMethod = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                              ReflectionCache.methods.put(755399885, mixMethod);
                         }
                         final long mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                         values[position] = mixed;

                         // The counter is advanced by a reflectively resolved helper
                         final java.lang.Object[] advanceArgs = new java.lang.Object[]{counter, counter};
                         java.lang.Object advanceMethod = ReflectionCache.methods.get(-688781509);
                         if (advanceMethod == null) {
                              // This key is shared with the second loop, so whichever resolves
                              // first fills the cache for both.
                              final Class owner = (Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 18, Color.argb(0, 0, 0, 0) + 935, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                              final byte base = (byte) 0;
                              final byte step = (byte) base;
                              final java.lang.Object[] name = new java.lang.Object[1];
                              decodeString(base, step, (byte) step, name);
                              advanceMethod = owner.getMethod((String) name[0], java.lang.Object.class, java.lang.Object.class);
                              ReflectionCache.methods.put(-688781509, advanceMethod);
                         }
                         ((Method) advanceMethod).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                         final Throwable cause = e.getCause();
                         if (cause != null) {
                              throw cause;
                         }
                         throw e;
                    }
               }

               final char[] chars = new char[length];
               counter.index = 0;

               while (counter.index < length) {
                    // Narrowing keeps only the low 16 bits, e.g. 65601 (0x10041) becomes 0x41,
                    // which is 'A'.
                    chars[counter.index] = (char) (int) values[counter.index];
                    try {
                         // The loop body never increments counter.index itself; termination
                         // depends on the advance helper raising it.
                         final java.lang.Object[] advanceArgs = new java.lang.Object[]{counter, counter};
                         java.lang.Object advanceMethod = ReflectionCache.methods.get(-688781509);
                         if (advanceMethod == null) {
                              final Class owner = (Class) ReflectionCache.loadClass(17 - TextUtils.getOffsetAfter("", 0), 934 - (byte) KeyEvent.getModifierMetaStateMask(), (char) TextUtils.getCapsMode("", 0, 0));
                              final byte base = (byte) 0;
                              final byte step = (byte) base;
                              final java.lang.Object[] name = new java.lang.Object[1];
                              decodeString(base, step, (byte) step, name);
                              advanceMethod = owner.getMethod((String) name[0], java.lang.Object.class, java.lang.Object.class);
                              ReflectionCache.methods.put(-688781509, advanceMethod);
                         }
                         ((Method) advanceMethod).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                         final Throwable cause = e.getCause();
                         if (cause != null) {
                              throw cause;
                         }
                         throw e;
                    }
               }

               // Callers read the result from their one-element array.
               out[0] = new String(chars);
          } catch (Throwable e) {
               throw rethrow(e);
          }
     }

     /**
      * Builds half*2+1 bytes. The first is seed+66, and each later byte adds the next source byte,
      * starting at source[4-2*start], to the previous value. Example: with half 1, three bytes
      * result.
      */
     private static void decodeString(final int start, final byte seed, final short half, final java.lang.Object[] out) {
          int index = 3 - start * 2;
          final int last = half * 2;
          final byte[] source = encryptedBytes;
          int current = seed + 66;
          final byte[] result = new byte[last + 1];
          int position;
          if (source == null) {
               position = 0;
               current = index + last;
          } else {
               position = 0;
          }

          while (true) {
               result[position] = (byte) current;
               final int nextPosition = position + 1;
               if (position == last) {
                    // This constructor sets the high byte of each char to 0, so every byte maps to
                    // a char from 0 to 255 without any charset.
                    out[0] = new String(result, 0);
                    return;
               }

               index++;
               final byte delta = source[index];
               position = nextPosition;
               // The deltas are signed bytes, so the running value can go down, and only its low 8
               // bits are stored.
               current = delta + current;
          }
     }

     // Rethrows any throwable without declaring it
     private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
          // The cast to T is erased, so the original throwable is thrown unchanged; the
          // RuntimeException return type exists only so callers can write throw rethrow(e).
          throw (T) thrown;
     }
 }
