/*
 * Declares an empty generic interface parameterized by a message type.
 */
package support;

public interface SelectClause<MessageType> {
}
