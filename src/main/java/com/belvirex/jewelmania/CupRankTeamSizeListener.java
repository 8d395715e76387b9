/*
 * Picks the team on the current date from the member count of its newest team, using the player
 * fields of the owning CupRankJoinQueryListener. Under 50 members the player joins that team. At
 * 50 or more the next team number is created and joined. An empty team gets no write and no
 * callback.
 */
package com.belvirex.jewelmania;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;

class CupRankTeamSizeListener implements OnCompleteListener<QuerySnapshot> {

    final CupRankJoinQueryListener owner;
    final int teamIndex;

    CupRankTeamSizeListener(final CupRankJoinQueryListener owner, final int teamIndex) {
        this.owner = owner;
        this.teamIndex = teamIndex;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            int count = task.getResult().size();
            if (count == 0) {
                return;
            }

            // The member read is capped at 100, so any count from 50 to 100 means full; for
            // example, 49 members joins team teamIndex, and 50 opens teamIndex+1.
            if (count<50) {
                LDJniFirestoreHelper.cupRank_JoinTeam_(owner.environment, teamIndex, owner.date, owner.playerId, owner.levelId, owner.avatarType,
                        owner.avatarFrameType, owner.cupCountUpdateTime, owner.showId);
                return;
            }

            // Team is full: open the next one and join it
            int newTeamIndex = teamIndex+1;
            LDJniFirestoreHelper.cupRank_createNewTeam_(owner.environment, newTeamIndex, owner.date);
            LDJniFirestoreHelper.cupRank_JoinTeam_(owner.environment, newTeamIndex, owner.date, owner.playerId, owner.levelId, owner.avatarType,
                    owner.avatarFrameType, owner.cupCountUpdateTime, owner.showId);
        } else {
            Log.d(LDJniFirestoreHelper.TAG, "Error getting documents: ", task.getException());
        }
    }
}
