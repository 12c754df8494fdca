/*
 * Wraps a throwable and prints its stack trace to System.err or a given PrintWriter.
 * printStackTrace() locks System.err and hands off to printStackTrace(PrintWriter), where the
 * Boolean from ThrowableUtils.dispatch picks one of two paths. On one path the wrapped throwable
 * prints itself, through PrintableThrowable or a Throwable method whose name decryptLookupName
 * builds from the static tables with help from buildName. On the other, getStackLines renders each
 * throwable of the cause chain to lines, markCommonFrames trims frames shared with the previous
 * trace, and the traces are printed joined by "Caused by: ". Every caught throwable, checked or
 * not, leaves through sneakyThrow.
 */
package o;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import support.CipherState;
import support.ReflectionLoader;

/**
 * A serializable holder for a {@link Throwable} that can print its stack trace.
 * @see PrintableThrowable
 * @see ThrowableUtils
 */
public final class SerializableThrowable implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Static tables read by buildName and decryptLookupName; the scrambled name lookups depend on
     * their contents.
     */
    private static final byte[] scrambleBytes = new byte[]{};
	private static final int scrambleOffset = 113;
	private static int[] scrambleInts = new int[]{};

    /**
     * The wrapped throwable.
     */
    private Throwable wrapped = null;

    /**
     * Wraps the given throwable.
     * @param throwable the throwable to hold
     */
    public SerializableThrowable(PrintableThrowable throwable) {
		// The cast changes only the static type, so a PrintableThrowable that is not a Throwable
		// fails here with ClassCastException; null is stored as is.
		wrapped = (Throwable) throwable;
    }

    /**
     * Decodes a method name from the scrambled tables into {@code result[0]}.
     */
	private static void decryptLookupName(int length, int[] encoded, Object[] result) {
        // The outer try sends every failure, including checked exceptions from reflection, out
        // through sneakyThrow.
        try {
            // state carries the current index and the left and right halves across blocks, block
            // holds one block as four 16-bit chars, and chars gets two chars for each int of
            // encoded.
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] source = scrambleInts;
            Integer cacheKey = -1936319349;
            Throwable failure;
            // Breaking out of prepare skips decoding and goes to the rethrow of failure below.
            prepare: {
                // Each entry of scrambleInts is mapped through a static int-to-int method found by
                // reflection; the Method is looked up only on a cache miss and then kept in
                // ReflectionLoader.methodCache under cacheKey.
                if (source != null) {
                    int count = source.length;
                    int[] decoded = new int[count];
                    for (int k = 0; k < count; k++) {
                        int item = source[k];
                        int value;
                        try {
                            Object[] args = {item};
                            Object method = ReflectionLoader.methodCache.get(cacheKey);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                // The class comes from ReflectionLoader.loadClass with arguments
                                // computed from platform calls, and its method name comes from
                                // buildName.
                                Class loaded = (Class) ReflectionLoader.loadClass((complexToFloat
                                        > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4,
                                        1613 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) (65419 - Color.argb(0, 0, 0, 0)));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildName(first, second, (byte) (second + 1), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                ReflectionLoader.methodCache.put(cacheKey, method);
                            }
                            // Invoking with a null receiver requires a static method; any failure
                            // is stored and leaves the prepare block.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break prepare;
                        }
                        decoded[k] = value;
                    }
                    // From here on the mapped array stands in for the table.
                    source = decoded;
                }
                int count = source.length;
                int[] keys = new int[count];
                // The key table is mapped the same way; since it uses the same cacheKey, the
                // Method cached by the first loop is reused.
                int[] keySource = scrambleInts;
                if (keySource != null) {
                    int keyCount = keySource.length;
                    int[] decoded = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int item = keySource[k];
                        int value;
                        try {
                            Object[] args = {item};
                            Object method = ReflectionLoader.methodCache.get(cacheKey);
                            if (method == null) {
                                Class loaded = (Class) ReflectionLoader.loadClass(4
                                        - KeyEvent.normalizeMetaState(0),
                                        1611 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (65419 - (ViewConfiguration.getFadingEdgeLength() >> 16)));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildName(first, second, (byte) (second + 1), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                ReflectionLoader.methodCache.put(cacheKey, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break prepare;
                        }
                        decoded[k] = value;
                    }
                    keySource = decoded;
                }
                // Both arrays come from scrambleInts, so count entries are always available to
                // copy.
                System.arraycopy(keySource, 0, keys, 0, count);
                // index counts ints of encoded already consumed; each block uses two of them.
                state.index = 0;
                decode: while (true) {
                    // Reading encoded[index + 1] requires encoded to have an even length.
                    if (state.index < encoded.length) {
                        // Each int splits into its high and low 16-bit chars, and the pairs are
                        // joined into 32-bit halves; for example 0x00410042 gives the chars 0x0041
                        // and 0x0042.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The keys are shuffled once before each block and again after it.
                        CipherState.shuffleKeys(keys);
                        // Each of the 16 rounds XORs the left half with keys[round], passes it
                        // through roundFunction and a reflected static method, then moves the old
                        // right half to the left and the method's result to the right.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= keys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int value;
                            try {
                                // The argument order (state, mixed, state, state) matches the
                                // looked-up signature (Object, int, Object, Object).
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                // This four-argument method is cached under its own key, separate
                                // from the int-to-int mapper.
                                Object method = ReflectionLoader.methodCache.get(1613117724);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class loaded = (Class) ReflectionLoader.loadClass((elapsedRealtimeNanos
                                            < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3,
                                            1611
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            (char) (65418 - MotionEvent.axisFromString("")));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    buildName(first, second, (byte) second, name);
                                    method = loaded.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionLoader.methodCache.put(1613117724, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // Swapping back and XORing with keys[16] and keys[17] closes the block, so
                        // keys must hold at least 18 entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= keys[16];
                        state.left ^= keys[17];
                        int leftOut = state.left;
                        int rightOut = state.right;
                        // Unsigned shifts split each half back into two 16-bit chars.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.shuffleKeys(keys);
                        // Two ints in give four chars out at index * 2, so a full pass fills chars
                        // exactly.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            // The two-argument method is what advances state.index; without that
                            // call the loop would never reach its end condition.
                            Object[] args = {state, state};
                            Object method = ReflectionLoader.methodCache.get(-1698675553);
                            if (method == null) {
                                Class loaded = (Class) ReflectionLoader.loadClass(30
                                        - View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", "", 0) + 905,
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) -scrambleBytes[3];
                                Object[] name = new Object[1];
                                buildName(first, (byte) first, second, name);
                                method = loaded.getMethod((String) name[0], Object.class,
                                        Object.class);
                                ReflectionLoader.methodCache.put(-1698675553, method);
                            }
                            // advances the state to the next block
                            ((Method) method).invoke(null, args);
                            // continue rechecks the loop condition with the advanced index.
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    // Only the first length chars form the name, so length may not exceed twice
                    // the length of encoded.
                    result[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reached only through break prepare; an InvocationTargetException's cause is rethrown
            // so the invoked method's own exception surfaces.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows unchecked, keeping the original throwable type.
            throw sneakyThrow(thrown);
        }
	}

    /**
     * Print stack trace to {@link System#err}.
     * @see #printStackTrace(PrintWriter)
     */
    public final void printStackTrace() {
      // Locking System.err keeps concurrent printers from interleaving their lines.
      PrintStream err = System.err;
      synchronized (err) {
        // The writer does not autoflush, so the flush inside the lock is what pushes the buffered
        // trace out before the lock is released.
        PrintWriter pw = new PrintWriter(err, false);
        printStackTrace(pw);
        pw.flush();
      }
    }

    /**
     * Print stack trace into the given PrintWriter. Depending on the dispatch check,
     * either the wrapped throwable prints itself, or the traces of the wrapped throwable
     * and its causes are printed one after another, each without the frames it shares
     * with the one before.
     * @param pw a {@link PrintWriter}
     * @see #printStackTrace()
     * @see PrintableThrowable#printStackTrace(PrintWriter)
     * @see Throwable#printStackTrace(PrintWriter)
     */
    @SuppressWarnings("UseSpecificCatch")
    public final void printStackTrace(PrintWriter pw) {
        try {
            // top starts at the wrapped throwable and, on the fallback path, walks down its
            // causes.
            Throwable top = wrapped;
            // The Boolean returned by ThrowableUtils.dispatch selects whether the throwable prints
            // itself or the trimmed cause chain is printed.
            if ((Boolean) ThrowableUtils.dispatch(new Object[0], 1630165141, -1630165141,
                    (int) System.currentTimeMillis())) {
                // A PrintableThrowable prints itself directly, with no reflective lookup.
                if (top instanceof PrintableThrowable) {
                    ((PrintableThrowable) top).printStackTrace(pw);
                    return;
                }
                try {
                    Object[] args = {pw};
                    // length is how many decoded chars make up the method name.
                    int length = android.os.Process.getGidForName("") + 16;
                    int[] encoded = {};
                    Object[] o = new Object[1];
                    decryptLookupName(length, encoded, o);
                    // The built name is resolved as a public Throwable method taking a PrintWriter
                    // and invoked on top.
                    Throwable.class.getMethod((String) o[0], PrintWriter.class).invoke(top, args);
                    return;
                }
                catch (Throwable t) {
                	// Reflection wraps the invoked method's exception, so its cause is rethrown to
                	// keep the original error.
                	Throwable cause = t.getCause();
                	if(cause != null) {
                		throw cause;
                	}
                	throw t;
                }
            }
            // One array of lines per throwable, from the wrapped one first to the root cause last.
            List<String[]> stacktraces = new ArrayList<>();
            // A null wrapped throwable leaves the list empty, so nothing is printed.
            for (; top != null; top = ThrowableUtils.getCause(top)) {
                stacktraces.add(getStackLines(top));
            }
            // Must run before printing so each cause omits the frames it shares with its
            // predecessor.
            markCommonFrames(stacktraces);
            // Locking the writer keeps other threads' output from splitting the traces.
            synchronized (pw) {
                Iterator<String[]> iterator = stacktraces.iterator();
                while (iterator.hasNext()) {
                    String[] lines = iterator.next();
                    for (String line : lines) {
                        pw.println(line);
                    }
                    // "Caused by: " goes out without a newline so the next trace's first line
                    // completes it; nothing follows the last trace.
                    if (iterator.hasNext()) {
                        pw.print("Caused by: ");
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
  /**
   * Return the printed stack trace of the
   * given {@link java.lang.Throwable} as an array of lines.
   * @param throwable a {@link Throwable}
   * @return the printed stack trace of <em>throwable</em>
   */
  @SuppressWarnings("UseSpecificCatch")
  private static String[] getStackLines(final Throwable throwable) {
    try {
      // The trace is rendered into an in-memory buffer, then split into lines.
      StringWriter sw = new StringWriter();
      PrintWriter  pw = new PrintWriter(sw, true);
      if (throwable instanceof PrintableThrowable) {
        ((PrintableThrowable)throwable).printStackTrace(pw);
      } else {
          try {
              Object[] args = {pw};
              float complexToFloat = TypedValue.complexToFloat(0);
              // length is how many decoded chars make up the method name.
              int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15;
              int[] encoded = {};
              Object[] o = new Object[1];
              decryptLookupName(length, encoded, o);
              Throwable.class.getMethod((String) o[0], PrintWriter.class).invoke(throwable, args);
          }
          catch (Throwable t) {
          	// The invoked method's exception is unwrapped from the reflection wrapper before
          	// rethrowing.
          	Throwable cause = t.getCause();
          	if(cause != null) {
          		throw cause;
          	}
          	throw t;
  		}

      }
      // ThrowableUtils.splitLines turns the rendered text into one array entry per line.
      return ThrowableUtils.splitLines(sw.getBuffer().toString());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Strips from each trace the frames it shares with the trace before it,
   * noting how many frames were left out.
   * @param stacktraces list of arrays of stack trace lines
   */
  private static void markCommonFrames(List<String[]> stacktraces) {
    // Walking from the root cause back to index 1 means trace i - 1 has not been trimmed yet when
    // i is compared against it; index 0 is never trimmed.
    for (int i = stacktraces.size()-1; i > 0; i--) {
    	String[] from = stacktraces.get(i),
                 to   = stacktraces.get(i-1);
    	// Copying into ArrayList is needed because Arrays.asList is fixed-size and both the
    	// removal and the later add change the list size.
    	List<String>    from0      = new ArrayList<>(Arrays.asList(from)),
                        to0        = new ArrayList<>(Arrays.asList(to));
        			    ThrowableUtils.removeCommonFrames(  from0, to0);
        // notAll is the number of lines removed; for example, 10 lines trimmed to 6 gives 4 and
        // appends "\t... 4 more".
        final int            notAll     = from.length - from0.size();
        // A trace that shares nothing keeps its original array.
        if (notAll > 0) {
            from0.add(new StringBuffer("\t... ").append(notAll).append(" more").toString());
            stacktraces.set(i, from0.toArray(new String[from0.size()]));
          }
        }
      }
    
    /**
     * Builds a string of 1 - count * 4 bytes: the first byte is base + 114 and each later byte
     * adds the next scrambleBytes entry to the previous one; count 0 yields a single byte.
     */
    private static void buildName(short count, byte offset, int base, Object[] out) {
		int value = base + 114;
		int position = 4 - offset * 2;
		byte[] source = scrambleBytes;
		int length = 1 - count * 4;
		byte[] bytes = new byte[length];
		int index;
		// With no table, the start value also absorbs position and position moves forward one
		// step.
		if (source == null) {
			int next = position;
			next++;
			index = 0;
			value = position + value;
			position = next;
		} else {
			index = 0;
		}
		while (true) {
			int next = index + 1;
			bytes[index] = (byte) value;
			if (next == length) {
				// String(byte[], int) with high byte 0 maps each byte to the char with its
				// unsigned value.
				out[0] = new String(bytes, 0);
				return;
			}
			// Later bytes are running sums of deltas read from the table.
			byte delta = source[position];
			position++;
			index = next;
			value = delta + value;
		}
	}

    /**
     * T is inferred as RuntimeException at call sites, so checked exceptions pass the compiler;
     * the erased cast lets the original throwable be thrown unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the declared return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
