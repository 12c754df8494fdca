package support;

/** An extra charge of the sale cart; it counts once, whatever is asked. */
public interface CartExtra extends CartItem {
}
