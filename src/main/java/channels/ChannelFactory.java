/*
 * Maps a requested capacity and overflow policy to a concrete channel: ArrayChannel for suspending
 * or unbounded buffers, ConflatedChannel for the -1 case and for the drop policies.
 */
package channels;

import kotlin.jvm.functions.Function1;

public abstract class ChannelFactory {

    /**
     * -2, -1, 0 and Integer.MAX_VALUE are checked before the general case, and any other capacity
     * is passed through as given.
     */
    public static final Channel createChannel(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement)
    {
        // With SUSPEND, -2 uses the configured default buffer, which is 64 unless the property
        // overrides it; with a drop policy it becomes a one-slot ConflatedChannel.
        if (capacity == -2) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return new ArrayChannel(Channel.defaults.getDefaultBuffer(), onUndeliveredElement);
            }
            return new ConflatedChannel(1, onBufferOverflow, onUndeliveredElement);
        }
        // -1 is accepted only with SUSPEND, and then means one slot that drops the oldest element;
        // any drop policy throws.
        if (capacity == -1) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return new ConflatedChannel(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement);
            }
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
        }
        if (capacity == 0) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return new ArrayChannel(0, onUndeliveredElement);
            }
            return new ConflatedChannel(1, onBufferOverflow, onUndeliveredElement);
        }
        // Integer.MAX_VALUE ignores the overflow policy.
        if (capacity == Integer.MAX_VALUE) {
            return new ArrayChannel(Integer.MAX_VALUE, onUndeliveredElement);
        }
        // Example: capacity 10 with DROP_LATEST skips every special case and gives
        // ConflatedChannel(10, DROP_LATEST).
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            return new ArrayChannel(capacity, onUndeliveredElement);
        }
        return new ConflatedChannel(capacity, onBufferOverflow, onUndeliveredElement);
    }

    // Default-argument bridge: each mask bit selects the default for one parameter.
    public static Channel createChannel(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int mask, Object marker)
    {
        // Example: mask 5 resets capacity to 0 and the handler to null but keeps the given policy.
        if ((mask & 1) != 0)
            capacity = 0;
        if ((mask & 2) != 0)
            onBufferOverflow = BufferOverflow.SUSPEND;
        if ((mask & 4) != 0)
            onUndeliveredElement = null;
        return createChannel(capacity, onBufferOverflow, onUndeliveredElement);
    }
}
