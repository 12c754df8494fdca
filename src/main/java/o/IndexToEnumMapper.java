/*
 * Maps a number to its Entry.Kind constant through Kind.valueOf.
 */
package o;

final class IndexToEnumMapper implements EnumMaps.ValueMap {
    @Override
    public final EnumMaps.NumberedValue fromNumber(int i) {
        return RequestMessage.Entry.Kind.valueOf(i);
    }
}
