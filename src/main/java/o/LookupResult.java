/*
 * Node that exposes a scope, a base LookupResult and a type.
 */
package o;

public interface LookupResult extends Node {
    Scope getScope();

    LookupResult getBase();

    TypeNode getType();
}
