/*
 * Marker interface that adds no members to BaseEntity.
 */
package o;

public interface ComputationEntity extends BaseEntity {
}
