/*
 * One presence check, plus a None singleton whose isPresent always returns false.
 */
package o;

public interface SubsidiaryInterface {

    public static final class None implements SubsidiaryInterface {
        public static final SubsidiaryInterface.None NONE = new SubsidiaryInterface.None();

        private None() {
        }

        @Override // o.SubsidiaryInterface
        public final boolean isPresent() {
            return false;
        }
    }

    boolean isPresent();
}
