/*
 * Creates instances from a fixed array of Initializer entries matched by class. Each entry's
 * factory is invoked with the Scope. The one-argument create skips the initializers and delegates
 * to Instances.create.
 */
package o;

public final class MultiFactory implements InstanceProvider.Factory {
    private final Initializer<?>[] types;

    public MultiFactory(Initializer<?>... initializers) {
        Checks.checkNotNull(initializers, "");
        this.types = initializers;
    }

    @Override
    public final <T extends Instance> T create(Class<T> cls, Scope scope) {
        Checks.checkNotNull(cls, "");
        Checks.checkNotNull(scope, "");
        Initializer<?>[] initializers = this.types;
        Instance instance = null;
        // The last initializer registered for the class wins.
        for (Initializer initializer : initializers) {
            if (Checks.areEqual(initializer.type, cls)) {
                // Every matching factory runs, and a later match that returns a non-Instance
                // resets the result to null, which then throws below.
                Object created = initializer.factory.invoke(scope);
                if (created instanceof Instance) {
                    instance = (Instance) created;
                } else {
                    instance = null;
                }
            }
        }
        // No matching class, or a last match yielding no Instance, ends in
        // IllegalArgumentException naming the class.
        if (instance == null) {
            throw new IllegalArgumentException("No initializer set for given class " + cls.getName());
        }
        return (T) instance;
    }

    @Override
    public final Instance create(Class cls) {
        return Instances.create(cls);
    }
}
