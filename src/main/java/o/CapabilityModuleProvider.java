/*
 * Reads the entries of one structured object from the reader into a Token. It takes a string under
 * "nm", a boolean under "hd" and an array of tables under "it", and skips any other key. A key
 * that never appears leaves its default: null, false or an empty list.
 */
package o;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class CapabilityModuleProvider {
    /**
     * Calling the static factory through a null-typed expression is legal Java, because the
     * receiver is not used.
     */
    private static final CacheCompanion.Key tagKey = ((CacheCompanion.Key) null).of("nm", "hd", "it");

    static Token parse(CacheCompanion companion, CLSUUID clsuuid) throws IOException {
        CacheCompanion cacheCompanion = companion;
        CLSUUID uuid = clsuuid;
        List<Table> arrayList = new ArrayList<>();
        String str = null;
        boolean z = false;
        // Reads entries until none remain; it never opens or closes the enclosing object, so the
        // caller must do that.
        while (cacheCompanion.hasNext()) {
            int index = cacheCompanion.selectName(tagKey);
            if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        cacheCompanion.beginArray();
                        while (cacheCompanion.hasNext()) {
                            // A null table is dropped; a repeated "it" key appends to the list,
                            // while a repeated "nm" or "hd" key overwrites the earlier value.
                            Table read = KeyTableReader.read(cacheCompanion, uuid);
                            if (read != null) {
                                arrayList.add(read);
                            }
                        }
                        cacheCompanion.endArray();
                    } else {
                        cacheCompanion.skipEntry();
                    }
                } else {
                    z = cacheCompanion.nextBoolean();
                }
            } else {
                str = cacheCompanion.nextString();
            }
        }
        return new Token(str, arrayList, z);
    }
}
