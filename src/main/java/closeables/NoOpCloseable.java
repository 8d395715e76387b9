/*
 * Shared Closeable whose close calls CloseableUtils.doNothing; the private constructor keeps
 * INSTANCE the only instance.
 */
package closeables;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable
{
    static final NoOpCloseable INSTANCE;

    private NoOpCloseable() {}

    public void close() {
        CloseableUtils.doNothing();
    }

    static {
        INSTANCE = new NoOpCloseable();
    }
}
