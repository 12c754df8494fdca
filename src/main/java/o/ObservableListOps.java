/*
 * Attaches an ObservableIterable to an ObservableList. The list comes back unchanged when the
 * iterable already owns it. Otherwise any existing subscription is re-added first, and a
 * SubscriptionSet wrapping the iterable is concatenated unless the iterable is both empty and
 * complete.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ObservableListOps {
    public static final ObservableList withIterable(ObservableList observableList, ObservableIterable observableIterable) {
        Intrinsics.checkNotNullParameter(observableList, "");
        Intrinsics.checkNotNullParameter(observableIterable, "");
        if (ListUtils.getOwner(observableList) == observableIterable) {
            return observableList;
        }
        SubscriptionSet subscription = ListUtils.getSubscription(observableList);
        if (subscription != null) {
            ObservableList updated = observableList.add((Subscription) subscription);
            // If add returns null, the list from before the add is kept.
            if (updated != null) {
                observableList = updated;
            }
        }
        return (!observableIterable.iterator().hasNext() && observableIterable.isComplete()) ? observableList : observableList.concat((Subscription) new SubscriptionSet(observableIterable));
    }
}
