/*
 * Abstract source whose subclasses supply a list of ListEntry items.
 */
package common;

import java.util.List;

public abstract class EntryProvider {
    public abstract List<ListEntry> getEntries();
}
