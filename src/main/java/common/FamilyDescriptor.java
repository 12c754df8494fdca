package common;

/**
 * Describes the family an algorithm belongs to ({@link AlgorithmFamily#getFamily()}).
 */
public interface FamilyDescriptor {
}
