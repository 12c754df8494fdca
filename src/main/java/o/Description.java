package o;

/** What a SignatureEngine describes of itself; its text is the engine's toString. */
public interface Description {
}
