/*
 * Declares two AlertDialogLayout accessors and a boolean check on an AlertDialogLayout item.
 */
package o;

public interface DESedePBEWithSHAAndDES2Key {
    AlertDialogLayout CipherOutputStream();

    boolean JCERSAPublicKey(AlertDialogLayout.createTranslationAppearAnimator item);

    AlertDialogLayout addByteArrays();
}
