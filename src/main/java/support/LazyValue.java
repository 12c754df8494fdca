/*
 * Pairs a key with an initializer function and hands a computation built from them to a Locker's
 * createLazy; compute later returns that computation's result. The local Compute class keeps the
 * LazyValue, and when invoked it applies the stored initializer to the stored key.
 * Companion.create null-checks every argument before calling the marker-byte constructor.
 */
package support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LazyValue<T extends Value> {
    private final StorageManager storageManager;
    private final Function1<Key, T> initializer;
    private final Key key;
    private final LazyComputation computation;
    /**
     * Single-element array; compute only checks its first entry for null before running the
     * computation.
     */
    private static PropertyReference<Object>[] PROPERTIES = new PropertyReference[]{Reflection.declaredProperty(new PropertyImpl(Reflection.classOf(LazyValue.class), "scopeForOwnerModule","getScopeForOwnerModule()Lorg/jetbrains/kotlin/resolve/scopes/MemberScope;"))};

    @SuppressWarnings("unchecked")
    private LazyValue(StorageManager code, Locker item, Function1<? super Key, ? extends T> sensed, Key all) {
        this.storageManager = code;
        this.initializer = (Function1<Key, T>) (Function1) sensed;
        this.key = all;
        class Compute extends Lambda<T>
                            implements Function0<T> {

            private LazyValue<T> lazyValue;

            @Override
            public T invoke() {
                return (T) (Value) LazyValue.initializerOf(this.lazyValue).invoke(LazyValue.keyOf(this.lazyValue));
            }

            Compute(LazyValue<T> lazyValue) {
                super(0);
                this.lazyValue = lazyValue;
            }
        }
        // The lazy object is created once per instance and reused by every compute call. Whether
        // repeated calls run the initializer again depends on createLazy.
        this.computation = item.createLazy((Function0) new Compute(this));
    }

    public static final Key keyOf(LazyValue seed) {
        return seed.key;
    }
    public static final Function1 initializerOf(LazyValue seed) {
        return seed.initializer;
    }

    public final T compute(Key key) {
        Checks.notNull(key,"");
        // The storage is attached to the key passed in, which need not be the stored key that the
        // initializer receives. The cast requires the storage manager to be a Root.
        key.setStorage(Storage.of((Root)this.storageManager));
        final LazyComputation computation = this.computation;
        PropertyReference<Object> property = PROPERTIES[0];
        Checks.notNull(computation,"");
        Checks.notNull(property,"");
        return (T)computation.invoke();
    }

    // Overload taking an unused marker byte.
    public LazyValue(StorageManager policy, Locker locker, Function1 function, Key key, byte marker) {
        this(policy, locker, function, key);
    }


    public static final class Companion {

        private Companion() {
        }

        public static <T extends Value> LazyValue<T> create(StorageManager policy, Locker locker, Key key,
                Function1<? super Key, ? extends T> function1) {
            Checks.notNull(policy,"");
            Checks.notNull(locker,"");
            Checks.notNull(key,"");
            Checks.notNull(function1,"");
            // The marker byte only selects the public overload, which forwards to the private
            // constructor.
            return new LazyValue<>(policy, locker, function1, key, (byte) 0);
        }

        // Overload taking an unused marker byte.
        public Companion(byte marker) {
            this();
        }
    }

    public static final LazyValue.Companion COMPANION = new LazyValue.Companion((byte) 0);
}
