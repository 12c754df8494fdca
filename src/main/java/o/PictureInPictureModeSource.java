/*
 * Lets listeners register for, and unregister from, picture-in-picture mode change notifications.
 */
package o;

public interface PictureInPictureModeSource {
    void addOnPictureInPictureModeChangedListener(ValueReceiver<PictureInPictureModeInfo> listener);

    void removeOnPictureInPictureModeChangedListener(ValueReceiver<PictureInPictureModeInfo> listener);
}
