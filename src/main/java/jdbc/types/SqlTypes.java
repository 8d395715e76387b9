/*
 * Checks once, in a static initializer, whether java.sql.Date can be loaded, and records the
 * result in sqlAvailable. If it can, two date types are built that turn a java.util.Date into a
 * java.sql.Date or a Timestamp by copying its millisecond time, and the three holder instances are
 * published. Otherwise all five other fields stay null, so callers must check sqlAvailable before
 * using them.
 */
package jdbc.types;

import java.sql.Timestamp;

import md.r_2;
import typeadapters.DefaultDateTypeAdapter;

public abstract class SqlTypes {

    public static final boolean sqlAvailable;
    public static DefaultDateTypeAdapter.DateType sqlDateType;
    public static DefaultDateTypeAdapter.DateType sqlTimestampType;
    public static r_2 firstTypeInstance;
    public static r_2 secondTypeInstance;
    public static r_2 thirdTypeInstance;

    static {
        boolean available;
        try {
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }

        sqlAvailable = available;

        if(available){

            sqlDateType = new DefaultDateTypeAdapter.DateType(java.sql.Date.class) {
                @Override
                protected java.sql.Date deserialize(java.util.Date date) {
                    // Copies the epoch milliseconds exactly; a Date at 1500 ms becomes a
                    // java.sql.Date at 1500 ms.
                    return new java.sql.Date(date.getTime());
                }
            };

            sqlTimestampType = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                protected Timestamp deserialize(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };

            // Reading these fields initializes each holder class, which happens only on this
            // branch.
            firstTypeInstance = FirstSqlTypeHolder.holder;
            secondTypeInstance = SecondSqlTypeHolder.holder;
            thirdTypeInstance = ThirdSqlTypeHolder.holder;
        }else{
            sqlDateType = null;
            sqlTimestampType = null;
            firstTypeInstance = null;
            secondTypeInstance = null;
            thirdTypeInstance = null;
        }
    }
}
