package c.a.n1;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.AtomicDesc;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * Only resumeSelectWithException takes a failure; every other method returns an untyped Object.
 */
public interface SelectInstance<R> {
    Object trySelectOther(LockFreeLinkedListNode.PrepareOp desc);

    Continuation<R> getCompletion();

    boolean isSelected();

    void resumeSelectWithException(Throwable throwable);

    Object performAtomicTrySelect(AtomicDesc op);
}
