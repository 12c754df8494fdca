package o;

public final class SizeHints {
    /**
     * Width hint, may be {@code null}.
     */
    public Integer width;

    /**
     * Height hint, may be {@code null}.
     */
    public Integer height;
}
