/*
 * A no-argument function that, when invoked, gets a CheckmarkElement from the stored view through
 * SensoryBrandingView's static CipherOutputStream. It then calls that element's CipherOutputStream
 * with the view's context and a CheckmarkListener wrapping the same view and callback, and returns
 * NoResult.INSTANCE.
 */
package support;

import android.content.Context;

import com.pelvinex.SensoryBrandingView;
import com.pelvinex.internal.CheckmarkElement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import support.LambdaBase;

public final class SensoryInvoker extends LambdaBase implements Function0 {
    private SensoryBrandingView view;
    private Function1 callback;

    public SensoryInvoker(SensoryBrandingView view, Function1 callback) {
        super(0);
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final java.lang.Object invoke() {
        CheckmarkElement element = SensoryBrandingView.CipherOutputStream(this.view);
        Context context = this.view.getContext();
        // The context is null-checked before it reaches the element.
        NullChecks.checkValue(context, "");
        element.CipherOutputStream(context, new CheckmarkListener(this.view, this.callback));
        return NoResult.INSTANCE;
    }
}
