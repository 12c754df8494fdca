package o;

import java.util.List;

/** Gives the list entries for a request (ListProviders$ItemListProvider). */
public interface ListWrapperProvider {
    List<ListWrapper> provide(ListRequest request);
}
