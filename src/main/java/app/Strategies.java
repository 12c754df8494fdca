/*
 * Hands out one shared DefaultStrategy created when the class loads; its constructor is
 * package-private, so code outside the package cannot make more.
 */
package app;

import java.io.Serializable;

public abstract class Strategies {
    private static Strategy defaultStrategy = new DefaultStrategy();

    public static Strategy getDefault() {
        return defaultStrategy;
    }

    public static final class DefaultStrategy implements Strategy, Serializable {
        private static final long serialVersionUID = 1;

        DefaultStrategy() {
        }
    }
}
