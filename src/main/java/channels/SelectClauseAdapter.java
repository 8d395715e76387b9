/*
 * Lets a cancellable continuation stand where a Waiter is expected, so channel code can register
 * it by segment and index.
 */
package channels;

import coroutines.CancellableContinuationImpl;
import coroutines.Waiter;

import internal.Segment;

/**
 * Waiter that forwards registration to the wrapped continuation.
 */
final class SelectClauseAdapter implements Waiter {
    public final CancellableContinuationImpl continuation;

    public SelectClauseAdapter(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public void registerClause(Segment segment, int index) {
        // The segment and slot index are passed on unchanged.
        continuation.registerClause(segment, index);
    }
}
