package o;

import java.io.Serializable;

/**
 * A payment that goes through another app: the state it is in, none when the payment option
 * doesn't go through one.
 */
public final class ExternalApp {

    private ExternalApp() {
    }

    public abstract static class State implements Serializable {

        public static final class None extends State {
            public static final None INSTANCE = new None();

            private None() {
            }
        }
    }
}
