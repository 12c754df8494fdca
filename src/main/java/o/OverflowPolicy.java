/*
 * Declares the contract for a node that combines ParameterizedNode with Amount2. It offers two
 * copy methods, accessors that return holders, tokens and intervals, and several boolean state
 * queries.
 */
package o;

import java.util.Collection;
import java.util.List;

public interface OverflowPolicy extends ParameterizedNode, Amount2 {
    OverflowPolicy copy();

    OverflowPolicy copyEmpty();

    ResultHolder getHolder();

    Authenticator getAuthenticator();

    ResultHolder getResult();

    /**
     * These overrides redeclare members that come from the parent interfaces, giving them the
     * return types written here.
     */
    @Override
    InfoValue getInfo();

    ResultHolder getTransform();

    @Override
    StateValue getState();

    @Override
    SourceInfo getSource();

    @Override
    OwnerNode getOwner();

    Collection<OverflowPolicy> getAll();

    ResultHolder lookup(LookupKey key);

    PendingValue<StateValue> getPending();

    Interval getInterval();

    boolean isEnabled();

    boolean isCached();

    boolean isReady();

    List<Interval> getIntervals();

    @Override
    List<Cell> getCells();

    Collection<Token> getTokens();

    Token getToken();

    boolean isPresent();

    boolean isAbsent();
}
