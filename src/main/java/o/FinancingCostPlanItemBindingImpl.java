/*
 * Marker interface that adds no members to those of isRegistered.
 */
package o;

public interface FinancingCostPlanItemBindingImpl extends isRegistered
{
}
