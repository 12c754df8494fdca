/*
 * Declares a yes/no check, with a shared singleton that always reports unsatisfied.
 */
package o;

public interface Condition {
    /**
     * Interface fields are static, so init runs once when the interface is initialized, which
     * forces Holder to load.
     */
    boolean initialized = init();

    static final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }

    static final class Unsatisfied implements Condition {
        public static final Unsatisfied INSTANCE = new Unsatisfied();

        @Override // o.Condition
        public final boolean isSatisfied() {
            return false;
        }

        private Unsatisfied() {
        }
    }

    boolean isSatisfied();

    static boolean init() {
        return Holder.INSTANCE != null;
    }
}
