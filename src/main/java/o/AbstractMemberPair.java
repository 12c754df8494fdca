package o;

/**
 * Base class for a {@link MemberPair} built from two members.
 */
public abstract class AbstractMemberPair extends MemberPair {
  /**
   * @param type the first member
   * @param other the second member
   */
  public AbstractMemberPair (final Member type, final Member other) {
    super(
      type,
      other
    );
  }
}
