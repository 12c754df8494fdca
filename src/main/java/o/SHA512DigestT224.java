package o;

/** The code that FrameOutput.onUnsubscribe writes. It declares no members. */
public final class SHA512DigestT224 {
}
