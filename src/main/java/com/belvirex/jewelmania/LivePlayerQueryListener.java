package com.belvirex.jewelmania;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Map;

/**
 * Finishes a fill-up query. It appends the earlier slot's players to playersSoFar and posts the merged
 * string to native code under key.
 */
class LivePlayerQueryListener implements OnCompleteListener<QuerySnapshot> {

    final String key;
    final String playersSoFar;

    LivePlayerQueryListener(String key, String playersSoFar) {
        this.key = key;
        this.playersSoFar = playersSoFar;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            int count = task.getResult().size();
            // An empty earlier slot still triggers a reply with what was gathered, possibly an
            // empty string.
            if (count == 0) {
                JewelMania.getInstance().runOnGLThread(new LivePlayerResultRunnable(this));
                return;
            }

            final StringBuilder strBuilder = new StringBuilder();

            count = 0;
            for (QueryDocumentSnapshot document : task.getResult()) {
                if (count>0)
                    strBuilder.append("|");

                int count2 = 0;
                for (Map.Entry<String, Object> entry : document.getData().entrySet())
                {
                    if (count2>0)
                        strBuilder.append(",");

                    strBuilder.append(entry.getKey());
                    strBuilder.append(":");
                    strBuilder.append(entry.getValue());
                    ++count2;
                }
                ++count;
            }

            String merged;
            // Skipping the separator for an empty playersSoFar keeps the result from starting with
            // "|".
            if (!playersSoFar.isEmpty()) {
                merged = playersSoFar + "|" + strBuilder.toString();
            } else {
                merged = strBuilder.toString();
            }

            JewelMania.getInstance().runOnGLThread(
                new Runnable() {
                    @Override
                    public void run() {
                        LDJniFirestoreHelper.onLivePlayerGetPlayerSuccess(key, merged);
                    }
                }
            );
        } else {
            // On failure the players already found in the first slot still go out, as for an empty
            // earlier slot.
            Log.d(LDJniFirestoreHelper.TAG, "Error getting documents: ", task.getException());
            JewelMania.getInstance().runOnGLThread(new LivePlayerResultRunnable(this));
        }
    }
}
