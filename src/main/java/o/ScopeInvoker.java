/*
 * Deferred call that captures a scope and a marker; invoking it resolves the marker's tokens
 * against that scope through StateUtils.resolve.
 */
package o;

import kotlin.jvm.functions.Function0;
import support.LambdaBase;

final class ScopeInvoker extends LambdaBase implements Function0 {

    private Scope scope;
    private Marker2 marker;

    @Override
    public final java.lang.Object invoke() {
        return StateUtils.resolve(scope, marker.getTokens());
    }

    ScopeInvoker(Scope scope, Marker2 marker){
        super(0);
        this.scope = scope;
        this.marker = marker;
    }
}
