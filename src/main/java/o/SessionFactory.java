/*
 * Builds one item from the given pin, the backfill function and several shared holders, then wraps
 * it and registers the wrapper on the given dispatcher. It returns a registration for that
 * dispatcher and wrapper, combined with a class reference.
 */
package o;

import com.ixvaza.cps.utils.api.GsonAdapterApplier;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SessionFactory {
    public static final Registration<? extends GsonAdapterApplier> create(Dispatcher pad, String pin, Function2<? super Source, ? super Result, GsonAdapterApplier> backfill) {
        ParameterCheck.checkParameter(pad, "");
        ParameterCheck.checkParameter(pin, "");
        ParameterCheck.checkParameter(backfill, "");
        ParameterCheck.checkParameter(pin, "");
        Pin pinEng = (Pin) new KeyHolder(pin);
        Pin inst = (Pin) Registry.holder.create();
        ResponseProvider response = ResponseProvider.Factory;
        List list = (List) ListHolder.list;
        InvalidValue2 doInfo = ClassProvider.create(GsonAdapterApplier.class);
        Item item = new Item(inst, doInfo, pinEng, backfill, response, list);
        Display pUnit = (Display) new Wrapper(item);
        // Registration happens before the return value is built, so the wrapper is already
        // registered on pad when create returns.
        pad.register(pUnit);
        return Combiner.combine(new Registration<>(pad, pUnit), ClassProvider.create(GsonAdapterApplier.class));
    }
}
