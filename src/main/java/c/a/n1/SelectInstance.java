package c.a.n1;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.AtomicDesc;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * Only k takes a failure; every other method returns an untyped Object.
 */
public interface c_2<R> {
    Object b(LockFreeLinkedListNode.PrepareOp desc);

    Continuation<R> d();

    boolean f();

    void k(Throwable throwable);

    Object l(AtomicDesc op);
}
