package o;

/** The animator that FillViewport holds and compares. It declares no members. */
public interface ViewAnimator {
}
