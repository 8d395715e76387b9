package com.belvirex.jewelmania;

/**
 * Delivers the gathered string unchanged when the earlier slot is empty or its query fails; it may
 * itself be empty.
 */
class LivePlayerResultRunnable implements Runnable {

    final LivePlayerQueryListener owner;


    LivePlayerResultRunnable(LivePlayerQueryListener owner) {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        LDJniFirestoreHelper.onLivePlayerGetPlayerSuccess(owner.key, owner.playersSoFar);
    }
}
