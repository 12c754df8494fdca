/*
 * Enumerates four device outcome states, with UNKNOWN as the catch-all.
 */
package o;

public enum FinancingCostPlanItemBinding
{
    DEVICE_BUSY, 
    DEVICE_RESET, 
    TRY_AGAIN, 
    UNKNOWN;
}
