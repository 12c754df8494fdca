package support;

import java.io.Serializable;

/**
 * Stand-in for kotlin.jvm.internal.Lambda, the base class of compiled lambdas, which the callers
 * extend under several names with the lambda's arity as the constructor argument. Kotlin's
 * own class can't take its place: its type argument would clash with the callers' Function types.
 */
public abstract class LambdaBase implements Serializable {
    private final int arity;

    protected LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
