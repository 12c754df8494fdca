/*
 * Implements RuleSet lookups over a map from RuleKey to RuleValue; a key with no entry yields
 * null, and isEmpty follows the map.
 */
package o;

import java.util.Map;

public final class MapRuleSet extends RuleSet {
    /**
     * Kept by reference, so later edits to the caller's map change what lookup returns.
     */
    private Map<RuleKey, RuleValue> rules;
    private boolean defaultFlag;
    public MapRuleSet(Map<RuleKey, ? extends RuleValue> map, boolean z) {
  this.rules = (Map<RuleKey, RuleValue>) map;
  this.defaultFlag = false;
}

    @Override
    public final RuleValue lookup(RuleKey key) {
        Checks.notNullParameter(key, "");
        return this.rules.get(key);
    }

    @Override
    public final boolean hasDefaultFlag() {
        return this.defaultFlag;
    }

    @Override
    public final boolean isEmpty() {
        return this.rules.isEmpty();
    }
}
