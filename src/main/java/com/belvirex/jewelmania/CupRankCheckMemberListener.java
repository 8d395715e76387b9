/*
 * Decides the join from the member count of the previous date's newest team, using the player and
 * date fields of the owning CupRankCheckLastTeamListener. A team under 50 members is joined on the
 * previous date. A team of 50 or more sends the player to a new team 1 on the current date. An
 * empty team leads to no write and no callback.
 */
package com.belvirex.jewelmania;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;

class CupRankCheckMemberListener implements OnCompleteListener<QuerySnapshot> {

    final CupRankCheckLastTeamListener owner;
    final int teamIndex;

    CupRankCheckMemberListener(final CupRankCheckLastTeamListener owner, final int teamIndex) {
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

            // The day before's last team still has room: join it there
            if (count<50) {
                // The join is on the previous date, so the success callback reports that date
                // together with the team number.
                LDJniFirestoreHelper.cupRank_JoinTeam_(owner.environment, teamIndex, owner.previousDate, owner.playerId, owner.levelId,
                        owner.avatarType, owner.avatarFrameType, owner.cupCountUpdateTime, owner.showId);
                return;
            }

            // A full team on the previous date gets no successor there; numbering restarts at team
            // 1 on the current date instead of teamIndex+1.
            LDJniFirestoreHelper.cupRank_createNewTeam_(owner.environment, 1, owner.date);
            LDJniFirestoreHelper.cupRank_JoinTeam_(owner.environment, 1, owner.date, owner.playerId, owner.levelId,
                    owner.avatarType, owner.avatarFrameType, owner.cupCountUpdateTime, owner.showId);
        } else {
            Log.d(LDJniFirestoreHelper.TAG, "Error getting documents: ", task.getException());
        }
    }
}
