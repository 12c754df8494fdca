package androidx.camera.lifecycle;

/*
 * Stand-in for CameraX's camera-lifecycle LifecycleCameraRepository (served by no registry reached here). The tree
 * only constructs it (o.LifecycleCameraHolder); no camera is bound on this host.
 */
public final class LifecycleCameraRepository {
}
