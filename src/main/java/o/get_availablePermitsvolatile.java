/*
 * Callback contract with one method that receives two int values.
 */
package o;

public interface get_availablePermitsvolatile {
    void createTranslationAppearAnimator(int i, int i2);
}
