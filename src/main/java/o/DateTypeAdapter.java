/*
 * Date-specific adapter that hands Date.class and two null arguments to BaseTypeAdapter; INSTANCE
 * offers one shared ready-made adapter.
 */
package o;

import java.util.Date;

public final class DateTypeAdapter extends BaseTypeAdapter<Date> {
    public static final DateTypeAdapter INSTANCE = new DateTypeAdapter();

    public DateTypeAdapter() {
        this((byte) 0);
    }

    private DateTypeAdapter(byte b) {
        super(Date.class, null, null);
    }
}
