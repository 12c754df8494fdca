package o;

/** The type of a value, as a SuccesSendReceiptFragment1 receiver is handed a challenge's byte length. */
public interface ValueType {
}
