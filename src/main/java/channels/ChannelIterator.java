/*
 * Suspending iteration over a channel; only hasNext takes a continuation.
 */
package channels;

import continuation.Continuation;

public interface ChannelIterator
{
    public abstract Object hasNext(Continuation continuation);

    public abstract Object next();
}
