package o;

import android.location.Location;

import com.telvavel.ixvaza.serializers.dataserializers.ExtraDataSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The location request of a card payment: once the device's location is known, the processor sends
 * the payment with it.
 */
final class locationCallback implements Function1<Location, Unit> {
    private final PaymentProcessor processor;
    private final CardFlow.Contract.Callback callback;
    private final ExtraDataSerializer extraData;

    locationCallback(PaymentProcessor processor, CardFlow.Contract.Callback callback, ExtraDataSerializer extraData) {
        this.processor = processor;
        this.callback = callback;
        this.extraData = extraData;
    }

    @Override
    public Unit invoke(Location location) {
        processor.processCard(callback, extraData, location);
        return Unit.INSTANCE;
    }
}
