package o;

/** The account user that a TypedRegistry is typed by. */
public interface AccountUser {
}
