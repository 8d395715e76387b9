/*
 * Tells whether a MediaInput starts, within its first 1024 bytes, with an EBML header whose child
 * elements fill its declared size exactly. readHeader scans for the header ID and then walks the
 * children, and readVarInt decodes each length-prefixed number. The two methods share the buffer
 * and the position field, which readVarInt advances by the bytes it consumes. Because position is
 * reset at each scan, one instance can check several inputs in turn.
 */
package unnamed;

public final class EbmlHeaderSniffer {
    public final ByteReader buffer;
    public int position;

    public EbmlHeaderSniffer() {
        // Eight bytes hold the longest number readVarInt decodes: one lead byte plus up to seven
        // extra bytes.
        buffer = new ByteReader(8);
    }

    public final boolean readHeader(MediaInput input) {
        long length = input.getLength();
        // Search at most the first 1024 bytes for the header.
        long fileSize = length == -1L ? 1024L : length;
        // For example, a length of 5000 is cut to 1024, while a known length of 300 stays 300.
        if (fileSize > 1024L) {
            fileSize = 1024L;
        }
        input.peekFully(buffer.getData(), 0, 4);
        long headerID = buffer.readUnsignedInt();
        position = 4;
        // 0x1A45DFA3 is the EBML header element ID.
        while (headerID != 0x1A45DFA3L) {
            position++;
            // Gives up once the scan has reached the search limit without matching the ID.
            if (position == (int) fileSize) {
                return false;
            }
            input.peekFully(buffer.getData(), 0, 1);
            // Appends the newly peeked byte as the low byte of headerID, which keeps the last four
            // bytes.
            headerID = (headerID << 8) & 0xFFFFFF00L | (buffer.getData()[0] & 0xFF);
        }
        long headerSize = readVarInt(input);
        // position now stands just past the size field, so headerEnd marks the end of the header
        // body.
        long headerStart = position;
        if (headerSize == Long.MIN_VALUE) {
            return false;
        }
        long headerEnd = headerStart + headerSize;
        // When the length is known, the whole header must fit before the end of the input.
        if (length != -1L && headerEnd >= length) {
            return false;
        } else {
            while (true) {
                if (position >= headerEnd) {
                    break;
                }
                // Each child is an ID, then a size, then a body of that many bytes, which is
                // skipped without being decoded.
                long childId = readVarInt(input);
                if (childId == Long.MIN_VALUE) {
                    return false;
                }
                long childSize = readVarInt(input);
                // The Long.MIN_VALUE sentinel is negative, so this check also rejects a size whose
                // lead byte is zero.
                if (childSize < 0L) {
                    return false;
                }
                if (childSize != 0L) {
                    int skip = (int) childSize;
                    input.advancePeek(skip);
                    position += skip;
                }
            }
            // A last child that runs past headerEnd leaves position beyond it, and the check
            // fails.
            return position == headerEnd;
        }
    }

    /**
     * For example, a lead byte of 0x42 stops the loop at mask 0x40 with one extra byte; b becomes
     * 0x02, and a following 0x10 gives (2 << 8) + 0x10 = 528, with position advanced by 2.
     */
    public final long readVarInt(MediaInput input) {
        ByteReader buf = buffer;
        input.peekFully(buf.getData(), 0, 1);
        int b = buf.getData()[0] & 0xFF;
        // A zero lead byte has no marker bit, so it returns Long.MIN_VALUE as a sentinel that
        // callers check.
        if (b == 0 ) {
            return Long.MIN_VALUE;
        } else {
            // The first set bit marks the length; the zero bits before it count the extra bytes.
            int mask = 128;
            int extraBytes = 0;
            while ((b & mask) == 0) {
                mask >>= 1;
                extraBytes++;
            }

            // Clears the marker bit so that only value bits remain.
            b &= ~mask;
            // The extra bytes go at index 1 onward, after the lead byte in slot 0.
            input.peekFully(buf.getData(), 1, extraBytes);
            int result = b;
            for (int i = 0; i < extraBytes; i++) {
                result = (result << 8) + (buf.getData()[i + 1] & 0xFF);
            }
            position += extraBytes + 1;
            return result;
        }
    }
}
