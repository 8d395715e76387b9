/*
 * Receiving side of a channel: receive and receiveCatching take a continuation, while poll,
 * iterator and the select clause offer other ways to read.
 */
package channels;

import continuation.Continuation;
import selects.SelectClause;

import java.util.concurrent.CancellationException;

public interface ReceiveChannel {

    SelectClause getOnReceive();

    void cancel(CancellationException cause);

    ChannelIterator iterator();

    Object poll();

    Object receive(Continuation continuation);

    Object receiveCatching(Continuation continuation);
}
