package o;

/** Holds the Check that LambdaCheck implements. */
public final class Conditions {
    private Conditions() {
    }

    /** A condition that is either met or not. */
    public interface Check {
        boolean check();
    }
}
