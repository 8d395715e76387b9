/*
 * Cancels a receive channel once its consumer is done.
 */
package channels;

import coroutines.CancellationExceptions;

import java.util.concurrent.CancellationException;

abstract class ConsumedChannelUtils
{

    public static final void cancelConsumed(ReceiveChannel channel, Throwable throwable)
    {
        // A null throwable leaves the cause null, and a CancellationException is passed through
        // unchanged.
        CancellationException exception = null;
        if(throwable != null)
        {
            if(throwable instanceof CancellationException)
                exception = (CancellationException)throwable;
            // Any other failure is wrapped with a message, keeping the original as its cause.
            if(exception == null)
                exception = CancellationExceptions.create("Channel was consumed, consumer had failed", throwable);
        }
        channel.cancel(exception);
    }
}
