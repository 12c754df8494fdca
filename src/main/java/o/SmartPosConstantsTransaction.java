/*
 * Marker interface adding no members to those of getCornerRadius.
 */
package o;

public interface SmartPosConstantsTransaction extends getCornerRadius {}
