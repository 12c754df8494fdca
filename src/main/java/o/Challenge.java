package o;

/** A challenge that a SuccesSendReceiptFragment1 receiver is handed. */
public interface Challenge {
}
