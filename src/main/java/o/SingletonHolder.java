/*
 * Lazily builds one value from the argument of the first getValue call and returns that same value
 * on every later call, whatever argument is passed then.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class SingletonHolder<T, A> {
    /**
     * Volatile, so a thread reading outside the lock sees a value only once it has been fully
     * built.
     */
    private volatile T value;
    private Function1<? super A, ? extends T> initializer;

    public SingletonHolder(Function1<? super A, ? extends T> function1) {
        Intrinsics.checkNotNullParameter(function1, "");
        this.initializer = function1;
    }

    // Double-checked locking: the initializer runs once and is released afterwards.
    public final T getValue(A argument) {
        T t = (T) this.value;
        if (t == null) {
            synchronized (this) {
                t = (T) this.value;
                if (t == null) {
                    Function1<? super A, ? extends T> function1 = this.initializer;
                    // The initializer is cleared only in the same step that stores the value, so
                    // it is still present while the value is unset; if it ever returns null, the
                    // value stays unset with the initializer cleared, and the next call throws
                    // here.
                    Intrinsics.checkNotNull(function1);
                    t = (T) function1.invoke(argument);
                    this.value = t;
                    this.initializer = null;
                }
            }
        }
        return t;
    }
}
