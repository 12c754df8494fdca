/*
 * Resolves RuleValues by RuleKey and builds Rules from a key and a list of values. get reduces a
 * subject to its key and delegates to the subclass lookup. The factory picks a form from the key's
 * last parameter: a ListRules over the parameters when there is no parameter or the last does not
 * prefer a map, otherwise a MapRuleSet pairing each parameter's key with the value at the same
 * index.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class RuleSet extends Rules {
    /**
     * Single shared instance; createRules goes through it.
     */
    public static final Factory FACTORY = new Factory((byte) 0);

    public abstract RuleValue lookup(RuleKey key);

    @Override
    public final RuleValue get(RuleSubject subject) {
        Checks.notNullParameter(subject, "");
        return lookup(subject.getKey());
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Public constructor whose byte argument is ignored; it only forwards to the private one.
         */
        public Factory(byte b) {
            this();
        }

        public final Rules create(RuleKey key, List<? extends RuleValue> list) {
            Rules map;
            Checks.notNullParameter(key, "");
            Checks.notNullParameter(list, "");
            List<KeyParameter> parameters = key.getParameters();
            Checks.notNullValue(parameters, "");
            KeyParameter last = ListUtils.lastOrNull((List<KeyParameter>) parameters);
            if (last == null || !last.prefersMap()) {
                map = new ListRules(parameters, list);
            } else {
                // map each parameter's key to the value at the same position
                List<KeyParameter> parameters2 = key.getParameters();
                Checks.notNullValue(parameters2, "");
                Iterable<KeyParameter> iterable = parameters2;
                Checks.notNullParameter(iterable, "");
                // Presizes the list to the parameter count; the fallback capacity of 10 applies
                // only to iterables that are not Collections.
                ArrayList arrayList = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
                for (KeyParameter parameter : iterable) {
                    arrayList.add(parameter.toKey());
                }
                Map pairs = MapUtils.toMap((Iterable) ListUtils.zip((Iterable) arrayList, (Iterable) list));
                Checks.notNullParameter(pairs, "");
                map = of(pairs);
            }
            return map;
        }
    }

    public static final Rules createRules(RuleKey key, List<? extends RuleValue> list) {
        return FACTORY.create(key, list);
    }

    public static final RuleSet of(Map<RuleKey, ? extends RuleValue> map) {
        Checks.notNullParameter(map, "");
        Checks.notNullParameter(map, "");
        return new MapRuleSet(map, false);
    }
}
