/*
 * Holds one Waiter and renders it as WaiterEB(...) when printed.
 */
package channels;

import coroutines.Waiter;

final class WaiterWrapper {
    public final Waiter waiter;

    public String toString() {
        return "WaiterEB(" + waiter + ")";
    }

    public WaiterWrapper(Waiter waiter) {
        this.waiter = waiter;
    }

}
