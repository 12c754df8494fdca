package o;

/** An input of T (MessagesProtoImageOnlyMessageOrBuilder); no members. */
public interface InputPort<T> {
}
