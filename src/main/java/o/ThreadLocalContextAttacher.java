/*
 * Keeps one AttachContext per thread in a ThreadLocal, where null stands for AttachContext.NONE.
 * attach installs the given context and returns the one it replaced, so a caller can later hand
 * that value to detach as the context to restore. detach checks by identity that the expected
 * context is current, logs a severe message with a throwable if it is not, and then installs the
 * restore context anyway. decryptString produces the name of the Throwable method detach calls,
 * and decodeBytes produces the method names decryptString looks up by reflection.
 */
package o;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;
import support.ReflectionCache;
import support.BlockCursor;

final class ThreadLocalContextAttacher extends AttachContext.Attacher
{
	private static final Logger LOGGER = Logger.getLogger(ThreadLocalContextAttacher.class.getName());
	/**
	 * Static, so every instance shares the same per-thread slot; an unset slot reads as null.
	 */
	private static ThreadLocal<AttachContext> currentContext = new ThreadLocal<>();
	
	@Override
	public final AttachContext	attach(final AttachContext attachContext)
	{
		final AttachContext previous = currentContext.get();
		// A thread that never attached reports NONE, never null.
		final AttachContext result = previous == null ? AttachContext.NONE : previous;
		// Unlike detach, this stores the argument as given, so NONE itself can be stored here.
		currentContext.set(attachContext);
		return result;
	}
	
	@Override
	public final void	detach(final AttachContext attachContextToDetach, final AttachContext attachContextToAttach)
	{
		try
		{
			final AttachContext currentState = currentContext.get();
			final AttachContext currentContextCopy = (currentState == null) ? AttachContext.NONE : currentState;
			// Identity comparison: an equal but distinct context still counts as a mismatch and is
			// logged.
			if (currentContextCopy != attachContextToDetach)
			{
				// The throwable passed to the log is created and filled reflectively
				Throwable trace;
				try
				{
					final java.lang.Object instance = Throwable.class.getDeclaredConstructor((Class<?>[]) null).newInstance((java.lang.Object[]) null);
					// Thread priority lies in -20..19, so priority + 20 is 0..39 and shifting
					// right by 6 gives 0, making length 16.
					final int length = 16 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
					final char[] encoded = {};
					final java.lang.Object[] out = new java.lang.Object[1];
					ThreadLocalContextAttacher.decryptString(length, encoded, out);
					trace = (Throwable) Throwable.class.getMethod((String) out[0], (Class<?>[]) null).invoke(instance, (java.lang.Object[]) null);
				}
				catch (final Throwable throwable)
				{
					// Reflective calls wrap failures, so the cause is rethrown to surface the
					// original error rather than the wrapper.
					final Throwable cause = throwable.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw throwable;
				}
				// Logging only; after a mismatch the restore context below is still installed.
				ThreadLocalContextAttacher.LOGGER.log(Level.SEVERE, "Context was not attached when detaching", trace);
			}
			// NONE is stored as null so the slot holds no sentinel; current() and attach map null
			// back to NONE.
			if (attachContextToAttach != AttachContext.NONE)
			{
				ThreadLocalContextAttacher.currentContext.set(attachContextToAttach);
			}
			else
			{
				ThreadLocalContextAttacher.currentContext.set(null);
			}
		}
		catch (final Throwable throwable)
		{
			// Passes any throwable on unchanged, checked ones included, without declaring or
			// wrapping it.
			throw rethrow(throwable);
		}
	}
	
	@Override
	public final AttachContext	current()
	{
		final AttachContext attachContext = ThreadLocalContextAttacher.currentContext.get();
		final AttachContext result = (attachContext == null) ? AttachContext.NONE : attachContext;
		return result;
	}
	
	/**
	 * Source bytes for decodeBytes; its later bytes are read only when more than one output byte
	 * is requested.
	 */
	private static final byte[] encodedBytes =
	{
	};
	private static final int stringOffset = 10;
	private static char keyA;
	private static char keyB;
	private static char keyC;
	private static char keyD;
	/**
	 * Runs when the class initializes, so the keys are set before any decode.
	 */
	static
	{
		ThreadLocalContextAttacher.initKeys();
	}
	
	// Decodes two chars per block in 16 rounds; each round step and the cursor advance are resolved reflectively
	private static void decryptString(final int length, final char[] src, final java.lang.Object[] out)
	{
		try
		{
			final BlockCursor state = new BlockCursor();
			final char[] chars = new char[src.length];
			state.position = 0;
			final char[] tmp = new char[2];
			// Works on two chars per step, so src must have even length or src[position + 1] goes
			// out of bounds.
			while (state.position < src.length)
			{
				tmp[0] = src[state.position];
				tmp[1] = src[state.position + 1];
				// num starts at 58224 and drops by 40503 after each of the 16 rounds; plain int
				// arithmetic, so it can go negative.
				int num = 58224;
				for (int j = 0; j < 16; ++j)
				{
					final char right = tmp[1];
					final char left = tmp[0];
					// Casting the long XOR result to char keeps only its low 16 bits.
					final int mixedLeft = left + num ^ (left << 4) + (char) (int) (ThreadLocalContextAttacher.keyA ^ 0x82521d3608fd4743L);
					final int shiftedLeft = left >>> 5;
					final char firstKey = ThreadLocalContextAttacher.keyC;
					final char newRight;
					try
					{
						final java.lang.Object[] args = new java.lang.Object[4];
						args[3] = (int) firstKey;
						args[2] = shiftedLeft;
						args[1] = mixedLeft;
						args[0] = (int) right;
						// The resolved Method is cached under this key, so class loading and name
						// decoding run only on the first lookup.
						java.lang.Object method = ReflectionCache.methods.get(-1727891620);
						if (method == null)
						{
							final float complexToFloat = TypedValue.complexToFloat(0);
							// These arguments are fixed: complexToFloat(0) is 0, giving 13;
							// lastIndexOf on an empty string is -1, giving 1501; argb of all zeros
							// is 0.
							final Class owner = (Class) ReflectionCache.loadClass(13
									- (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
									TextUtils.lastIndexOf("", '0', 0) + 1502, (char) Color.argb(0, 0, 0, 0));
							final byte seed = (byte) -1;
							final byte next = (byte) (seed + 1);
							final java.lang.Object[] name = new java.lang.Object[1];
							ThreadLocalContextAttacher.decodeBytes(seed, next, (byte) next, name);
							method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
							ReflectionCache.methods.put(-1727891620, method);
						}
						newRight = (Character) ((Method) method).invoke(null, args);
					}
					catch (final Throwable throwable)
					{
						final Throwable cause = throwable.getCause();
						if (cause != null)
						{
							throw cause;
						}
						throw throwable;
					}
					// The new right half feeds the second half-round straight away, before the
					// left half is updated.
					tmp[1] = newRight;
					final char currentLeft = tmp[0];
					final int mixedRight = newRight + num ^ (newRight << 4) + (char) (int) (ThreadLocalContextAttacher.keyD ^ 0x82521d3608fd4743L);
					final int shiftedRight = newRight >>> 5;
					final char secondKey = ThreadLocalContextAttacher.keyB;
					final char newLeft;
					try
					{
						final java.lang.Object[] args = new java.lang.Object[4];
						args[3] = (int) secondKey;
						args[2] = shiftedRight;
						args[1] = mixedRight;
						args[0] = (int) currentLeft;
						java.lang.Object method = ReflectionCache.methods.get(-1727891620);
						if (method == null)
						{
							final int classSeed = 13 - Color.red(0);
							final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
							// Evaluates to the same arguments as the first lookup (13, 1501, 0):
							// the packed child position has its top bit set, so it is negative.
							final Class owner = (Class) ReflectionCache.loadClass(classSeed,
									1500 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
									(char) View.getDefaultSize(0, 0));
							final byte seed = (byte) -1;
							final byte next = (byte) (seed + 1);
							final java.lang.Object[] name = new java.lang.Object[1];
							ThreadLocalContextAttacher.decodeBytes(seed, next, (byte) next, name);
							method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
							ReflectionCache.methods.put(-1727891620, method);
						}
						newLeft = (Character) ((Method) method).invoke(null, args);
					}
					catch (final Throwable throwable)
					{
						final Throwable cause = throwable.getCause();
						if (cause != null)
						{
							throw cause;
						}
						throw throwable;
					}
					tmp[0] = newLeft;
					num -= 40503;
				}
				// The pair is written back at the same index it was read from.
				chars[state.position] = tmp[0];
				chars[state.position + 1] = tmp[1];
				try
				{
					// The cursor is passed as both arguments; the while loop ends only if this
					// call advances state.position.
					final java.lang.Object[] args = {state, state};
					java.lang.Object method = ReflectionCache.methods.get(632818852);
					if (method == null)
					{
						final Class owner = (Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0) + 57,
								TextUtils.indexOf("", "", 0) + 1543, (char) View.resolveSizeAndState(0, 0, 0));
						final byte seed = (byte) -1;
						final byte next = (byte) (seed + 1);
						final java.lang.Object[] name = new java.lang.Object[1];
						ThreadLocalContextAttacher.decodeBytes(seed, next, (byte) (next + 1), name);
						method = owner.getMethod((String) name[0], java.lang.Object.class, java.lang.Object.class);
						ReflectionCache.methods.put(632818852, method);
					}
					((Method) method).invoke(null, args);
				}
				catch (final Throwable throwable)
				{
					final Throwable cause = throwable.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw throwable;
				}
			}
			// Only the first length chars are kept, so length may not exceed the number of decoded
			// chars.
			out[0] = new String(chars, 0, length);
		}
		catch (final Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}
	
	/**
	 * Fills the four key chars the rounds mix in; called from the static initializer.
	 */
	static void initKeys()
	{
		keyB = '\ud656';
		keyA = '\u3e28';
		keyC = '\u08cb';
		keyD = '\uc086';
	}
	
	private static void decodeBytes(final short indexSeed, final byte lengthSeed, final int valueSeed, final java.lang.Object[] objArray)
	{
		final byte[] bytes = encodedBytes;
		// Output length is 1 - 4 * lengthSeed bytes: a lengthSeed of 0 yields one byte and never
		// reads encodedBytes.
		final int scaled = lengthSeed * 4;
		int value = 111 - valueSeed * 4;
		// Reading starts at indexSeed + 4; each later byte subtracts the next encodedBytes entry
		// from the running value.
		int index = indexSeed + 4;
		final byte[] bArray = new byte[1 - scaled];
		final int last = 0 - scaled;
		int i;
		if (bytes == null)
		{
			i = 0;
			value = index + -value;
		}
		else
		{
			i = 0;
		}
		while (true)
		{
			index++;
			bArray[i] = (byte) value;
			if (i == last)
			{
				// This String constructor makes each char from one byte with a zero high byte.
				objArray[0] = new String(bArray, 0);
				return;
			}
			i++;
			value += -bytes[index];
		}
	}
	
	/**
	 * Erasure turns the cast to T into a no-op, so the throwable escapes unchecked; the return
	 * type lets callers write throw rethrow(t).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
