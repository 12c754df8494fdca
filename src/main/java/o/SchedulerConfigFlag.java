package o;

/**
 * The home screen's return to the custom-amount sale (CipherOutputStream). Its drawer events go to
 * the listener it hands the menu, not to the home itself.
 */
public interface SchedulerConfigFlag {
    void CipherOutputStream();
}
