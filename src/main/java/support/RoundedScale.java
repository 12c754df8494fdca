/*
 * Reads one number, scales it by f and rounds to the nearest whole number, so 2.4 with f = 2 gives
 * 4.8 and yields 5.
 */
package support;

import java.io.IOException;

public final class RoundedScale implements ValueReader {
    public static final RoundedScale INSTANCE = new RoundedScale();

    private RoundedScale() {
    }

    @Override
    public final java.lang.Object parse(DataReader reader, float f) throws IOException {
        return Math.round(ReaderUtils.readNumber(reader) * f);
    }
}
