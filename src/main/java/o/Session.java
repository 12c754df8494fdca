/*
 * LookupResult and Feature typed as itself that reports closed state and lists its items.
 */
package o;

import java.util.List;

public interface Session extends LookupResult, Feature, SelfTyped<Session> {
    boolean isClosed();

    List<SessionItem> getItems();
}
