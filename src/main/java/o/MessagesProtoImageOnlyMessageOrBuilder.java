/*
 * Joins an input port for T and an output port for R.
 */
package o;

public interface MessagesProtoImageOnlyMessageOrBuilder<T, R> extends InputPort<T>, OutputPort<R> {
}
