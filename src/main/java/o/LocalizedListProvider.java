/*
 * Subclass of DESedeCBCMAC that passes a locale provider and a lazily supplied item list to its
 * parent, requires both to be non-null, and answers false from addByteArrays.
 */
package o;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LocalizedListProvider extends DESedeCBCMAC {
    @Override
    public final boolean addByteArrays() {
        return false;
    }

    public LocalizedListProvider(LocaleProvider localeProvider, Function0<? extends List<? extends PublicKeyFactoryLMSConverter>> itemsProvider) {
        super(localeProvider, itemsProvider);
        NullChecks.checkParameter(localeProvider, "");
        NullChecks.checkParameter(itemsProvider, "");
    }
}
