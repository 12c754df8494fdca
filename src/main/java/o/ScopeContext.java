package o;

/**
 * The context a DelegatedResultAuthority dispatches through (an initial one, overrides and an injector).
 */
public interface ScopeContext {
}
