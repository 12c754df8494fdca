/*
 * Parses a fixed UUID string in a static initializer, which runs once when the class is first
 * initialised.
 */
package o;

import java.util.UUID;

public final class SppUuid {
    static {
        UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    }
}
