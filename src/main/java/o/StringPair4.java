package o;

import java.io.Serializable;

/**
 * A serializable pair of two strings, read through first and second.
 */
public interface StringPair4 extends Serializable {
    String first();

    String second();
}
