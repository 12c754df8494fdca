/*
 * Declares lookups from a removeLabels key to a list of BufferinputStream1 entries, and to a
 * collection filtered by an OnConnectionFailedListener predicate.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public interface LabelSource
{
    List<BufferinputStream1> getLabels(removeLabels label);

    Collection<removeLabels> filterLabels(removeLabels label, Function1<? super OnConnectionFailedListener, Boolean> predicate);
}
