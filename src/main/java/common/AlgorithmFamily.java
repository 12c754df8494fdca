/*
 * Exposes the family descriptor of the implementing object through one getter.
 */
package common;

public interface AlgorithmFamily {
  FamilyDescriptor getFamily();
}
