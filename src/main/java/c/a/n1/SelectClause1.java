/*
 * Declares one generic hook that registers a two-argument block with a select instance and may
 * throw.
 */
package c.a.n1;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface SelectClause1<Q> {
    <R> void registerSelectClause1(SelectInstance<? super R> select, Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block)
            throws Throwable;
}
