package o;

/** Receives values of T; PictureInPictureModeSource adds and removes these as listeners. */
public interface ValueReceiver<T> {
}
