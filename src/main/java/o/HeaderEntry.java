package o;

/** An entry of the header list that FrameOutput.addEntry writes. It declares no members. */
public final class HeaderEntry {
}
