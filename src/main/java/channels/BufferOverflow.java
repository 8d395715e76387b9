/*
 * Lists the three overflow policies; ChannelFactory builds a ConflatedChannel for either drop
 * policy.
 */
package channels;

import enums.EnumEntries;
import enums.EnumEntriesKt;

public enum BufferOverflow
{
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    private static final EnumEntries entries;

    static
    {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
