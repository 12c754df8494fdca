package o;

/** The address a Request is sent to; a request prints it as its url. */
public interface HttpUrl {
}
