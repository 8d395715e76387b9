package channels;

import coroutines.Waiter;

final class WaiterWrapper {
    public final Waiter clause;

    public String toString() {
        // The label reads WaiterEB rather than the class name.
        return "WaiterEB(" + clause + ")";
    }

    public WaiterWrapper(Waiter clause) {
        this.clause = clause;
    }

}
