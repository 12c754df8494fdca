/*
 * A single shared ElementFilter that throws on a null input and otherwise passes the input, paired
 * with the default value from GwSensitiveDataItemJsonAdapterCompanionValuesType, to
 * FilterResults.of.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

final class SingletonFilter implements ElementFilter {
    public static final SingletonFilter INSTANCE = new SingletonFilter();

    private SingletonFilter() {
    }

    @Override // o.ElementFilter
    public final FilterResult apply(FilterInput input) {
        Intrinsics.checkNotNull(input, "");
        GwSensitiveDataItemJsonAdapterCompanionValuesType gwSensitiveDataItemJsonAdapterCompanionValuesType = GwSensitiveDataItemJsonAdapterCompanionValuesType.INSTANCE;
        return FilterResults.of(input, GwSensitiveDataItemJsonAdapterCompanionValuesType.defaultValue());
    }
}
