/*
 * Counter backed by java.util.concurrent.atomic.LongAdder and reached only through reflection. The
 * static initializer looks up the class, its add(long) and sum() methods, and a public no-argument
 * constructor. If any step fails, it stores an initError instead. isAvailable reports whether
 * setup succeeded. The constructor then either creates a LongAdder or throws the stored error, and
 * increment calls add with the shared one-element argument array.
 */
package o;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LongAdderCounter implements Counter {
    /**
     * One boxed Long of 1, reused by every increment call.
     */
    private static final java.lang.Object[] ARGS;
    private static Constructor<?> constructor;
    /**
     * Null exactly when reflective setup succeeded; otherwise the same instance is thrown by every
     * constructor call.
     */
    private static RuntimeException initError;
    private static final Logger LOGGER = Logger.getLogger(LongAdderCounter.class.getName());
    private static Method addMethod;
    private final java.lang.Object instance;

    /**
     * Callers should check this before constructing, since the constructor throws when it is
     * false.
     */
    static boolean isAvailable() {
        return initError == null;
    }

    LongAdderCounter() {
        RuntimeException runtimeException = initError;
        if (runtimeException == null) {
            try {
                this.instance = constructor.newInstance();
                return;
            } catch (InstantiationException e) {
                // Reflective failures are wrapped as unchecked exceptions so the constructor
                // declares none.
                throw new RuntimeException(e);
            } catch (IllegalAccessException e2) {
                throw new RuntimeException(e2);
            } catch (InvocationTargetException e3) {
                throw new RuntimeException(e3);
            }
        } else {
            throw runtimeException;
        }
    }

    @Override
    public final void increment() {
        try {
            // Equivalent to calling add(1L) on the underlying LongAdder.
            addMethod.invoke(this.instance, ARGS);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2);
        }
    }

    static {
        Method method = null;
        Constructor<?> constructor2;
        Throwable th;
        try {
            Class<?> cls = Class.forName("java.util.concurrent.atomic.LongAdder");
            method = cls.getMethod("add", Long.TYPE);
            // sum() is looked up only to confirm it exists; if it is missing, the exception aborts
            // setup.
            cls.getMethod("sum", new Class[0]);
            // only a no-argument constructor is usable
            constructor2 = null;
            for (Constructor<?> candidate : cls.getConstructors()) {
                if (candidate.getParameterTypes().length == 0) {
                    constructor2 = candidate;
                    break;
                }
            }
            th = null;
        } catch (Throwable th2) {
            th = th2;
            Logger logger = LOGGER;
            Level level = Level.FINE;
            logger.log(level, "LongAdder can not be found via reflection, this is normal for JDK7 and below", th2);
            constructor2 = null;
        }
        // Setup also fails when no public no-argument constructor was found; in that case th is
        // null, so initError has a null cause.
        if (th != null || constructor2 == null) {
            constructor = null;
            addMethod = null;
            initError = new RuntimeException(th);
        } else {
            constructor = constructor2;
            addMethod = method;
            initError = null;
        }
        // Assigned after both branches, so it is set whether or not setup succeeded.
        ARGS = new java.lang.Object[]{1L};
    }
}
