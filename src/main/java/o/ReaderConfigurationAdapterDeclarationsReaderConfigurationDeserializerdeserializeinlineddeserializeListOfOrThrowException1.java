/*
 * Specializes CallbackList for PointF keyframes, so the flattenToShortString it hands out is typed
 * to PointF on both sides.
 */
package o;

import android.graphics.PointF;

import java.util.List;

public final class ReaderConfigurationAdapterDeclarationsReaderConfigurationDeserializerdeserializeinlineddeserializeListOfOrThrowException1 extends CallbackList<PointF, PointF> {
    @Override
    public final flattenToShortString<PointF, PointF> addByteArrays() {
        return new GwEstablishmentGsonAdapterDeclarationsgetGsonAdapterApplierslambda0inlinedcreate1(this.CipherOutputStream);
    }

    /**
     * The keyframe list goes unchanged to the CallbackList constructor.
     */
    public ReaderConfigurationAdapterDeclarationsReaderConfigurationDeserializerdeserializeinlineddeserializeListOfOrThrowException1(List<MaterialSaleCartAddDescriptionDialogFragmentOnCartItemDescriptionCallback<PointF>> keyframes) {
        super(keyframes);
    }
}
