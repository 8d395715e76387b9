package channels;

import coroutines.CancellableContinuationImpl;
import coroutines.Waiter;

import internal.Segment;

/**
 * Waiter that forwards registration to the wrapped continuation.
 */
final class SelectClauseAdapter implements Waiter {
    public final CancellableContinuationImpl clause;

    public SelectClauseAdapter(CancellableContinuationImpl clause) {
        this.clause = clause;
    }

    @Override
    public void registerClause(Segment segment, int index) {
        // Forwards segment and index unchanged; the adapter holds nothing but the continuation.
        clause.registerClause(segment, index);
    }
}
