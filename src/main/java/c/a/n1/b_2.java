package c.a.n1;

import b.m.a.p;

/**
 * Callers may pass a select over any supertype of R, and the call may throw any Throwable.
 */
public interface b_2<Q> {
    <R> void a(c_2<? super R> select, p<? super Q, ? super b.j.c_2<? super R>, ? extends Object> block)
            throws Throwable;
}
