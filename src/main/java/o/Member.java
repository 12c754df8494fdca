package o;

/**
 * A member that a MemberPair pairs with another.
 */
public class Member {
}
