/*
 * Public static entry points that forward to ConsumedChannelUtils and SendNow.
 */
package channels;

public abstract class ChannelUtils {
    public static final void cancelConsumed(ReceiveChannel channel, Throwable throwable)
    {
        ConsumedChannelUtils.cancelConsumed(channel, throwable);
    }

    public static final Object sendNow(SendChannel channel, Object element)
    {
        return SendNow.sendNow(channel, element);
    }
}
