package o;

/** The picture-in-picture state that PictureInPictureModeSource hands to its listeners. */
public final class PictureInPictureModeInfo {
}
