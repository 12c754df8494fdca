/*
 * A collection factory whose newCollection returns a new, empty ArrayList on each call.
 */
package support;

import java.util.ArrayList;
import java.util.Collection;

public abstract class EmptyListBase<T> extends CollectionFactory {
    @Override
    public final Collection newCollection() {
        return new ArrayList();
    }
}
