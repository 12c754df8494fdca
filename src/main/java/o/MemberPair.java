package o;

/**
 * Two members taken together, as AbstractMemberPair builds them.
 */
public abstract class MemberPair {
    final Member first;
    final Member second;

    protected MemberPair(Member first, Member second) {
        this.first = first;
        this.second = second;
    }
}
