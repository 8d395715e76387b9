/*
 * Sending side of a channel, plus a helper that fills in the default argument for close.
 */
package channels;

import continuation.Continuation;

import kotlin.jvm.functions.Function1;

public interface SendChannel
{

    boolean close(Throwable throwable);

    void invokeOnClose(Function1 handler);

    boolean isClosedForSend();

    Object send(Object element, Continuation continuation);

    Object trySend(Object element);

    abstract class SendChannelDefaults
    {

        public static boolean close(SendChannel channel, Throwable throwable, int mask, Object marker)
        {
            // A non-null marker means a super call with defaults, which is rejected; otherwise
            // mask bit 1 forces a null cause, as ChannelCoroutine does with mask 1 for a normal
            // close.
            if(marker != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            if((mask & 1) != 0)
                throwable = null;
            return channel.close(throwable);
        }
    }
}
