/*
 * An IllegalStateException subtype in the channels package that carries only a message.
 */
package channels;

public final class SendClosedException extends IllegalStateException
{

    public SendClosedException(String msg)
    {
        super(msg);
    }
}
