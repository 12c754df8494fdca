package support;

/** The merchant account's state as the home shows it: a suspended account gets a warning. */
public final class MerchantStatus {
    public final boolean suspended;

    public MerchantStatus(boolean suspended) {
        this.suspended = suspended;
    }
}
