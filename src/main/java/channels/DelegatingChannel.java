/*
 * Coroutine that is also a channel: channel operations forward to the wrapped delegate, while
 * cancellation reaches both the delegate and the coroutine itself. Subclasses reach the delegate
 * through getDelegate. getChannel returns this wrapper rather than the delegate, so callers still
 * go through the coroutine's own cancel.
 */
package channels;

import continuation.Continuation;
import coroutines.AbstractCoroutine;
import coroutines.JobCancellationException;
import coroutines.JobSupport;
import intrinsics.CoroutineIntrinsics;
import selects.SelectClause;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public abstract class DelegatingChannel extends AbstractCoroutine implements Channel
{
    private final Channel delegate;

    public DelegatingChannel(CoroutineContext context, Channel channel, boolean initParentJob, boolean active) {
        super(context, initParentJob, active);
        delegate = channel;
    }

    public void cancelInternal(Throwable throwable) {
        // Converts the throwable into a CancellationException, then cancels the channel first and
        // the coroutine second, so both see the same exception.
        CancellationException exception = JobSupport.toCancellationExceptionDefault(this, throwable, null, 1, null);
        delegate.cancel(exception);
        cancelCoroutine(exception);
    }

    public Object receiveCatching(Continuation continuation) {
        Object res = delegate.receiveCatching(continuation);
        CoroutineIntrinsics.getCoroutineSuspended();
        return res;
    }

    public void invokeOnClose(Function1 handler) {
        delegate.invokeOnClose(handler);
    }

    public Object trySend(Object element) {
        return delegate.trySend(element);
    }

    public final void cancel(CancellationException cause) {
        // Returns early when the job is already cancelled, so repeated calls don't cancel again.
        if(isCancelled())
            return;
        // A null cause is replaced by a JobCancellationException built from this job's message and
        // referring to this job.
        if(cause == null)
            cause = new JobCancellationException(JobSupport.cancellationExceptionMessage(this), null, this);
        cancelInternal(cause);
    }

    public ChannelIterator iterator() {
        return delegate.iterator();
    }

    public final Channel getChannel() {
        return this;
    }

    protected final Channel getDelegate() {
        return delegate;
    }

    public SelectClause getOnReceive() {
        return delegate.getOnReceive();
    }

    public Object poll() {
        return delegate.poll();
    }

    public boolean isClosedForSend() {
        return delegate.isClosedForSend();
    }

    public Object receive(Continuation continuation) {
        return delegate.receive(continuation);
    }

    public Object send(Object element, Continuation continuation) {
        return delegate.send(element, continuation);
    }

    public boolean close(Throwable throwable) {
        return delegate.close(throwable);
    }
}
