package o;

/** The settings value that FrameOutput.onPrepare and setCallback write. It declares no members. */
public final class BEROctetString1 {
}
