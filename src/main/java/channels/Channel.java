/*
 * Bidirectional channel with a shared Defaults singleton that supplies the default buffer size.
 */
package channels;

import internal.SystemProps;

public interface Channel extends SendChannel, ReceiveChannel {

    final class Defaults
    {
        static final Defaults INSTANCE = new Defaults();
        /**
         * Read once when the class loads, from a system property, with 64 as the default and 1 to
         * 2147483646 as the allowed range.
         */
        private static final int defaultBuffer = SystemProps.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);

        private Defaults()
        {
        }

        public final int getDefaultBuffer() {
            return defaultBuffer;
        }
    }

    Defaults defaults = Defaults.INSTANCE;
}
