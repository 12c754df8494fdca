/*
 * Observable state source: subscribe with a callback, take a snapshot, or push UpdateItem lists.
 */
package o;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface Subscribable {
    SubscriptionState subscribe(Function1<? super SubscriptionState, CallbackResult> callback);

    ModernHistoryLayoutBinding snapshot();

    void update(List<UpdateItem> items, boolean force);
}
