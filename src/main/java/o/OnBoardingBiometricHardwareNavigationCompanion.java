/*
 * Guards the end of a range by throwing IndexOutOfBoundsException when the first argument exceeds
 * the second.
 */
package o;

public class OnBoardingBiometricHardwareNavigationCompanion {
    public static final void createTranslationAppearAnimator(int i, int i2) {
        // Equal values pass, while (6, 5) throws with the message toIndex (6) is greater than size
        // (5).
        if (i > i2) {
            StringBuilder sb = new StringBuilder();
            sb.append("toIndex (");
            sb.append(i);
            sb.append(") is greater than size (");
            sb.append(i2);
            sb.append(").");
            throw new IndexOutOfBoundsException(sb.toString());
        }
    }
}
