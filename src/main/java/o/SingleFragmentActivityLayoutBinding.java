/*
 * Joins ReceiverProperty and MutableValue and exposes a Combiner that is both an Assigner and a
 * two-argument function.
 */
package o;

import kotlin.jvm.functions.Function2;

public interface SingleFragmentActivityLayoutBinding<T, V> extends ReceiverProperty<T, V>, MutableValue<V> {
   SingleFragmentActivityLayoutBinding.Combiner<T, V> getCombiner();

   public interface Combiner<T, V> extends MutableValue.Assigner<V>, Function2<T, V, EmptyResult> {
   }
}
