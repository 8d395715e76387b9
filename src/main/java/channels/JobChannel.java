/*
 * Coroutine scope that is also a send channel, reachable through getChannel.
 */
package channels;

import coroutines.CoroutineScope;

public interface JobChannel extends CoroutineScope, SendChannel
{
    SendChannel getChannel();
}
