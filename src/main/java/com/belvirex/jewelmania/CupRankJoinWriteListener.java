/*
 * Called when the member write of cupRank_JoinTeam_ succeeds; it posts a CupRankJoinResultRunnable
 * holding this team number and date to the GL thread rather than calling native code directly.
 */
package com.belvirex.jewelmania;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

class CupRankJoinWriteListener implements OnSuccessListener<Void> {

    final int teamIndex;
    final String date;

    CupRankJoinWriteListener(int teamIndex, String date) {
        this.teamIndex = teamIndex;
        this.date = date;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Log.d("Jewel___", "DocumentSnapshot successfully written!");
        JewelMania.getInstance().runOnGLThread(new CupRankJoinResultRunnable(this));
    }
}
