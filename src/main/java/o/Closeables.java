package o;

import java.io.Closeable;

public final class Closeables {

	/**
	 * Closes the given closeable; if a cause is given, a failure while closing is added to it as
	 * suppressed instead of being thrown.
	 */
	public static final void closeWithCause(Closeable closeable, Throwable cause) {
		// Any close failure without a cause is rethrown unwrapped, checked or not. A null
		// closeable does nothing.
		try {
			if (closeable != null) {
				if (cause == null) {
					closeable.close();
					return;
				}
				try {
					closeable.close();
				} catch (Throwable closeException) {
					// Guards against a throwable suppressing itself, which addSuppressed refuses.
					if (cause != closeException) {
						kotlin.ExceptionsKt.addSuppressed(cause, closeException);
					}
				}
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	// Rethrows any throwable, checked or not, without wrapping it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable value) throws T {
		throw (T) value;
	}
}
