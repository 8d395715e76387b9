/*
 * Stand-in for the Facebook SDK's GraphRequestBatch: executeAsync answers each request on the main looper, runs its
 * callback, then the batch callbacks.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GraphRequestBatch {
    private final List<GraphRequest> requests = new ArrayList<>();
    private final List<Callback> callbacks = new ArrayList<>();

    public interface Callback {
        void onBatchCompleted(GraphRequestBatch batch);
    }

    public GraphRequestBatch() {
    }

    public boolean add(GraphRequest request) {
        return requests.add(request);
    }

    /** The answers come at once, so no timeout applies. */
    public void setTimeout(int timeoutInMilliseconds) {
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (GraphRequest request : requests) {
                GraphResponse response = request.answer();
                if (request.getCallback() != null) request.getCallback().onCompleted(response);
            }
            for (Callback callback : callbacks) callback.onBatchCompleted(this);
        });
    }
}
