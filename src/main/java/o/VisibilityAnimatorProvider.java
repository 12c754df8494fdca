/*
 * Serializable holder of a text and a byte array; toString always throws NullPointerException.
 */
package o;

import java.io.Serializable;

public final class VisibilityAnimatorProvider implements Serializable {

    private static final long serialVersionUID = 1L;
    private CharSequence text;
    private byte[] bytes;

    @Override
    public final String toString() {
        throw null;
    }
}
