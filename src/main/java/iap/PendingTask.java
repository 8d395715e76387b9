package iap;

/**
 * A runWhenConnected call queued while the billing connection is being set up.
 */
public class PendingTask {
    public Runnable onSuccess;
    public Runnable onFailure;
}
