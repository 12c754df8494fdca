/*
 * Wraps an AudioFormat in a serializable FormatContainer, always passing null as the container's
 * second argument; Concrete is the instantiable form and forwards its format unchanged.
 */
package o;

import java.io.Serializable;

public abstract class AudioFormatBase extends FormatContainer implements Serializable {
    private static final long serialVersionUID = 1;

    public static final class Concrete extends AudioFormatBase {
        private static final long serialVersionUID = 1;

        public Concrete(AudioFormat audioFormat) {
            super(audioFormat);
        }
    }

    protected AudioFormatBase(AudioFormat audioFormat) {
        super(audioFormat, null);
    }
}
