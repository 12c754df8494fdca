/*
 * A Listenable subtype that declares no members of its own.
 */
package o;

public abstract interface Notifier
extends Listenable
{}
