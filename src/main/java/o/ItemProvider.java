/*
 * Provider contract that adds access to a list of Item values.
 */
package o;

import java.util.List;

public interface ItemProvider extends BaseProvider, ProviderContract {
    List<Item> getItems();
}
