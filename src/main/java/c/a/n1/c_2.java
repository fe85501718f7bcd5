package c.a.n1;

import c.a.a.i_2;

/**
 * Only k takes a failure; every other method returns an untyped Object.
 */
public interface c_2<R> {
    Object b(i_2.c_2 desc);

    b.j.c_2<R> d();

    boolean f();

    void k(Throwable throwable);

    Object l(c.a.a.d op);
}
