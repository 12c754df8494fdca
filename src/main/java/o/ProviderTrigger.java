/*
 * Marks a ComputationTask subtype as a provider trigger, adding no members.
 */
package o;

public interface ProviderTrigger extends ComputationTask {}
