package o;

/**
 * A group of animated parts; its animator is what an AnimatorTrigger starts.
 */
public final class Group {
    private Group() {
    }

    public interface Animator {
        void start();
    }
}
