package o;

public final class AuthenticationError {

    public char marker;
    public char separator;

    public int length;
    public int offset;
    public int width;
    public int height;
    public int depth;
}
