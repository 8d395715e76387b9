/*
 * A NoSuchElementException subtype in the channels package that carries only a message.
 */
package channels;

import java.util.NoSuchElementException;

public final class NoElementException extends NoSuchElementException {

    public NoElementException(String message)
    {
        super(message);
    }
}
