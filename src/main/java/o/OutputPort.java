package o;

/** An output of R (MessagesProtoImageOnlyMessageOrBuilder); no members. */
public interface OutputPort<R> {
}
