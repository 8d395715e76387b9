/*
 * Hands the team number and date of a finished join write to native code when run on the GL
 * thread.
 */
package com.belvirex.jewelmania;

class CupRankJoinResultRunnable implements Runnable {

    final CupRankJoinWriteListener owner;

    CupRankJoinResultRunnable(CupRankJoinWriteListener owner) {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        LDJniFirestoreHelper.onCupRankJoinTeamSuccess(owner.teamIndex, owner.date);
    }
}
