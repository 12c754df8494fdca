/*
 * Groups a collection into representatives by a key function. It repeatedly takes the first
 * remaining item, asks SelectionHelper.partition for the items grouped with it, and keeps either
 * that lone item or the smallest-key item plus any items whose key differs from it. Collections of
 * zero or one item are returned unchanged, and results gather in a ResultList.
 */
package o;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import support.LambdaBase;

public final class Representatives {
    public static final <H> Collection<H> selectRepresentatives(Collection<? extends H> collection, Function1<? super H, ? extends Key> function1) {
        NullChecks.checkParameter(collection, "");
        NullChecks.checkParameter(function1, "");
        // Returns the same collection instance, not a copy.
        if (collection.size() <= 1) {
            return (Collection<H>) collection;
        }
        LinkedList linkedList = new LinkedList<>(collection);
        ResultList.Companion companion = ResultList.Companion;
        AbstractCollection<H> resultList = new ResultList<>((byte) 0);
        // The loop ends only when linkedList is empty, and within this method linkedList is only
        // handed to partition as pending.
        while (!linkedList.isEmpty()) {
            Collection pending = (Collection) linkedList;
            java.lang.Object first = ListUtils.first((List) linkedList);
            companion = ResultList.Companion;
            // Fresh for each group; it holds the items partition passes to CollectInto, plus those
            // found below.
            ResultList resultList2 = new ResultList<>((byte) 0);

            // Adds every item it is given to the target collection.
            final class CollectInto extends LambdaBase implements Function1 {
                private ResultList<H> target;

                @Override
                public final java.lang.Object invoke(java.lang.Object item) {
                    AbstractCollection target = this.target;
                    // Null items fail here instead of entering the target.
                    NullChecks.checkNotNull(item);
                    target.add(item);
                    return Unit.INSTANCE;
                }

                CollectInto(ResultList<H> target) {
                    super(1);
                    this.target = target;
                }
            }

            Collection partition = SelectionHelper.partition(first, pending, function1, (Function1) new CollectInto(resultList2));
            NullChecks.checkExpression(partition, "");
            if (partition.size() == 1 && resultList2.isEmpty()) {
                java.lang.Object single = ListUtils.single((Iterable) partition);
                NullChecks.checkExpression(single, "");
                resultList.add((H) single);
            } else {
                // Example: for a group a(key 1), b(key 1), c(key 2) with a as the minimum, c's key
                // differs, so c goes to resultList2 and b is dropped; the result gets c, then a.
                java.lang.Object minBy = SelectionHelper.minBy(partition, function1);
                NullChecks.checkExpression(minBy, "");
                Key key = (Key) function1.invoke((H) minBy);
                for (java.lang.Object obj : partition) {
                    NullChecks.checkNotNull(obj);
                    if (!((Boolean) SelectionHelper.isEqualKey(new java.lang.Object[]{key, function1.invoke((H) obj)}, 814644931, -814644928, (int) System.currentTimeMillis())).booleanValue()) {
                        ((Collection) resultList2).add(obj);
                    }
                }
                Collection collection2 = (Collection) resultList2;
                if (!collection2.isEmpty()) {
                    resultList.addAll(collection2);
                }
                // In this branch the smallest-key item comes after the collected ones.
                resultList.add((H) minBy);
            }
        }
        return resultList;
    }
}
