/*
 * Holds one shared empty anonymous r_2 instance that SqlTypes publishes as secondTypeInstance.
 */
package jdbc.types;

import md.q_2;
import md.r_2;

abstract class SecondSqlTypeHolder extends q_2 {
    static final r_2 holder = new r_2() {

    };
}
