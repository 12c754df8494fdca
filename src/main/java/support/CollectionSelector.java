/*
 * Defines a strategy that builds a collection of TypeNode values from a predecessor owner, a
 * candidate collection and two callbacks. PassThrough is the shared default: it checks every
 * argument for null and hands the candidates back unchanged.
 */
package support;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * 集合选择策略接口。
 */
public interface CollectionSelector
{
    /**
     * 根据给定函数从候选集合中构造结果集合。
     */
    Collection<TypeNode> select(
            TypeOwner predecessors,
            Collection<? extends TypeNode> offspring,
            Function1<? super TypeOwner, ? extends Iterable<? extends TypeNode>> reproduction,
            Function1<? super TypeNode, CallbackResult> antonyms);

    /**
     * 默认策略：直接返回候选集合。
     */
    public static final class PassThrough implements CollectionSelector
    {
        public static final PassThrough INSTANCE = new PassThrough();

        /**
         * 私有构造，保证单例语义。
         */
        private PassThrough()
        {}

        /**
         * 校验参数非空后直接返回候选集合。
         */
        @Override
        public Collection<TypeNode> select(
                TypeOwner predecessors,
                Collection<? extends TypeNode> offspring,
                Function1<? super TypeOwner, ? extends Iterable<? extends TypeNode>> reproduction,
                Function1<? super TypeNode, CallbackResult> antonyms)
        {
            // All four arguments are checked even though only offspring is used, and neither
            // callback is invoked here.
            NullChecks.checkNotNull(predecessors, "");
            NullChecks.checkNotNull(offspring, "");
            NullChecks.checkNotNull(reproduction, "");
            NullChecks.checkNotNull(antonyms, "");
            // The same collection object is returned, so a caller that changes the result also
            // changes the input.
            return (Collection<TypeNode>) offspring;
        }
    }
}
