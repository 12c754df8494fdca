package core;

/** What a click on a payment-type option does. */
public interface ClickAction {

    void run();

    static void perform(ClickAction action) {
        action.run();
    }
}
