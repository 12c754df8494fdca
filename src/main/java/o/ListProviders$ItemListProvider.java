/*
 * Implements the list provider by rejecting a null request and otherwise returning null instead of
 * a list.
 */
package o;

import java.util.List;

public final class ListProviders$ItemListProvider implements ListWrapperProvider {
    @Override
    public final List<ListWrapper> provide(ListRequest request) {
        Checks.checkParameter(request, "");
        return null;
    }
}
