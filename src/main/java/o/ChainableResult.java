/*
 * Declares a result combining BaseResult and ResultHolder, exposing three flags, a value type,
 * index, owner, linked results, an original, and copyWith.
 */
package o;

import java.util.Collection;

public interface ChainableResult extends BaseResult, ResultHolder {
    boolean hasPrimaryFlag();

    boolean hasSecondaryFlag();

    boolean hasTertiaryFlag();

    ValueType getValueType();

    ChainableResult copyWith(ViewExtensionsKt owner, OnConnectionFailedListener listener, int index);

    int getIndex();

    ViewExtensionsKt getOwner();

    @Override
    Collection<ChainableResult> getLinkedResults();

    ChainableResult getOriginal();
}
