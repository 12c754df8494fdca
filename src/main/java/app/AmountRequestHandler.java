package app;

/** Asked by {@link AmountStateWaiter} for the amount that it waits for. */
public interface AmountRequestHandler {

    void requestAmount();
}
