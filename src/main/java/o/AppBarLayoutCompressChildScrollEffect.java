/*
 * Builds a fixed policy around one listener. The constructor hands a preset mode, kind and scope
 * to the superclass and then creates a Bean over itself. It registers an error-class entry on that
 * Bean and attaches the Bean under a receiver Zone named from the Bean's value. Receivers built
 * later use the same error-class scope, with this object's value as the name.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class AppBarLayoutCompressChildScrollEffect extends AddM {
    public AppBarLayoutCompressChildScrollEffect(OnConnectionFailedListener listener) {
        Guard.check(listener, "");
        super((Key) Factory.INSTANCE.create(), listener, Mode.OPEN, Kind.CLASS, (Collection) (List) Holder.EMPTY, Scope.DEFAULT, Flags.THREE);
        Bean bean = Bean.examine((Policy) this, TermsAndConditionsErrorDeserializer.Companion.createDefault(), Scope.DEFAULT);
        bean.check((List) Holder.EMPTY, Labels.THREE);
        Guard.note(bean, "");
        String name = bean.value().toString();
        Guard.note(name, "");
        // The receiver is named by the Bean's value text, so the attached set and the registered
        // entry share that name.
        Zone receiver = (Zone) Factory.build(ThreadSafeHeap.SCOPE_FOR_ERROR_CLASS, name, "");
        bean.register(new RefundStartRepositoryApi(Factory.INSTANCE.lookup(FlowableTakeWhile.ERROR_CLASS), receiver, FlowableTakeWhile.ERROR_CLASS, new String[0]));
        Set set = Collections.singleton(bean);
        Guard.note(set, "");
        attach(receiver, set, (FF1) bean);
    }

    @Override
    public Policy bind(TwofishEngine engine) {
        Guard.check(engine, "");
        // Binding returns this object itself; the engine is only passed to Guard.check.
        return (Policy) this;
    }

    @Override
    public SharedViewModelDefault bindModel(TwofishEngine engine) {
        Guard.check(engine, "");
        return (SharedViewModelDefault) (Policy) this;
    }

    @Override
    public Zone buildReceiver(Strategy strategy, Limited limited) {
        Guard.check(strategy, "");
        Guard.check(limited, "");
        String str = (value().toString());
        Guard.note(str, "");
        return (Zone) Factory.build(ThreadSafeHeap.SCOPE_FOR_ERROR_CLASS, str, strategy.toString());
    }

    @Override
    public String toString() {
        String str = value().copy();
        Guard.note(str, "");
        return str;
    }
}
