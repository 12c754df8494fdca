/*
 * Builds derived Scope objects that share their parent's registry. resolve passes a scope's cached
 * token and a token list to the registry's resolver. withTokens and bindMarker wrap that call in a
 * Function0 given to Caches.create, and the result becomes the new scope's cache.
 */
package o;

import kotlin.jvm.functions.Function0;
import support.LambdaBase;

public final class StateUtils {
    public static final Token resolve(final Scope scope, final TokenList tokenList) {
        Checks.checkParam(scope, "");
        Checks.checkParam(tokenList, "");

        // For a derived scope this reads the parent's cache, so new tokens are resolved on top of
        // the parent's resolved token.
        return scope.registry.resolver.resolve((Token) scope.cache.get(), (Iterable) tokenList);
    }

    public static final Scope withParts(final Scope scope, final Scoped scoped, final Mode mode, final int i, final Cache<Token> cache) {
        Scope scope1 = null;
        Registry registry = scope.registry;
        Holder holder;
        if (mode != null)
        {
            // Only a non-null mode installs a new ScopedHolder; otherwise the parent's holder is
            // reused.
            holder = (Holder)new ScopedHolder(scope, scoped, mode, i);
        } else
        {
            holder = scope.holder;
        }
        scope1 = new Scope(registry, holder, cache);
        return scope1;
    }

    public static Scope bindMarker(final Scope scope, final Marker2 marker, Mode mode, int i){
        Scope scope1;
        int j;
        // The bit with value 2 clears mode: i = 2 or 3 reuses the scope's holder, while i = 0 or 1
        // keeps the given mode.
        if ((i & 2) != 0) {
            j = 1;
        } else {
            j = 0;
        }
        if (j != 0) {
            mode = null;
        }
        scope1 = scope;
        Checks.checkParam(scope1, "");
        Checks.checkParam(marker, "");
        // The cache resolves the marker's tokens against the original scope, and withParts always
        // receives 0 as its int.
        return StateUtils.withParts(scope1, (Scoped) marker, mode, 0, Caches.create(SyncMode.NONE, (Function0) new ScopeInvoker(scope, marker)));
    }

    public static final Scope withTokens(Scope scope, final TokenList tokens) {
        final class ScopeCapture extends LambdaBase implements Function0 {
            private Scope scope;
            private TokenList tokens;

            @Override
            public final java.lang.Object invoke() {
                return StateUtils.resolve(scope, tokens);
            }

            ScopeCapture(Scope scope, TokenList tokens) {
                super(0);
                this.scope = scope;
                this.tokens = tokens;
            }
        }

        Scope scope1;
        Checks.checkParam(scope, "");
        Checks.checkParam(tokens, "");
        scope1 = scope;
        // An empty token list returns the same scope instance unchanged.
        if (!tokens.isEmpty()) {
            Registry registry = scope.registry;
            Holder holder = scope.holder;
            final Function0<Token> scopeCapture = new ScopeCapture(scope, tokens);
            Cache cache = Caches.create(SyncMode.NONE, scopeCapture);
            scope1 = new Scope(registry, holder, cache);
        }
        return scope1;
    }
}
