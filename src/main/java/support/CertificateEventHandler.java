package support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import main.MaterialCommonActivity;

/**
 * The home's handler of CommonViewModel.certificateEvents (MaterialCommonActivity observes the stream
 * with it). Nothing tells which of the home's actions it runs, so handling an event throws.
 */
public final class CertificateEventHandler implements Function1<Object, Unit> {
    public CertificateEventHandler(MaterialCommonActivity activity) {
    }

    @Override
    public Unit invoke(Object event) {
        throw new IllegalStateException("CertificateEventHandler.invoke: its body is lost in the first commit");
    }
}
