/*
 * Holds four int identifiers as constants, each set once in the static initializer; the class is
 * abstract and acts only as a namespace.
 */
package res.ids;

public abstract class StringIds
{
    public static final int stringId1;
    public static final int stringId2;
    public static final int stringId3;
    public static final int stringId4;

    public StringIds() {}

    static 
    {
        stringId1 = 2131951620;
        stringId2 = 2131951975;
        stringId3 = 2131951987;
        stringId4 = 2131951988;
    }


}
