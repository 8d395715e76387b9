/*
 * Coroutine that owns a channel and closes it when it ends: normal completion closes the channel
 * with no cause, and a failure closes it with the exception.
 */
package channels;

import coroutines.ExceptionHandling;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

final class ChannelCoroutine extends DelegatingChannel
        implements JobChannel
{

    public ChannelCoroutine(CoroutineContext context, Channel channel)
    {
        super(context, channel, true, true);
    }

    protected void handleJobException(Throwable throwable, boolean handled)
    {
        // If the channel refuses this close and nobody handled the failure, the context's
        // exception handler receives it so it is not lost.
        if(!getDelegate().close(throwable) && !handled)
            ExceptionHandling.handleCoroutineException(getContext(), throwable);
    }

    public void onCompleted(Object value)
    {
        closeDelegate((Unit)value);
    }

    public boolean isActive()
    {
        return super.isActive();
    }

    protected void closeDelegate(Unit unit)
    {
        // Mask 1 makes the helper substitute a null cause, so this is a normal close.
        SendChannel.SendChannelDefaults.close(getDelegate(), null, 1, null);
    }
}
