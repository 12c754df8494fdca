/*
 * Abstract base with a protected constructor; its nested Singleton subclass offers one shared
 * instance through INSTANCE.
 */
package o;

public abstract class EncodedTagValue {
    protected EncodedTagValue() {
    }

    static final class Singleton extends EncodedTagValue {
        static final Singleton INSTANCE = new Singleton();

        private Singleton() {
        }
    }
}
