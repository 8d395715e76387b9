/*
 * Decides where the player joins once the current date is known to have no team, using the query
 * for the previous date's highest TeamId. With no team on the previous date, it opens team 1 on
 * the current date and writes the player into it. Otherwise it reads up to 100 members of the team
 * found and passes the decision to CupRankCheckMemberListener. That listener reads the player and
 * date fields from this object. The query is limited to one document, so the loop runs at most
 * once.
 */
package com.belvirex.jewelmania;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.belvirex.jewelmania.Common.Util.NumberUtil;

/**
 * Handles the previous date's newest team. dateDoc and previousDate both refer to that previous date,
 * while date is the current one.
 */
class CupRankCheckLastTeamListener implements OnCompleteListener<QuerySnapshot> {

    final int environment;
    final String date;
    final long playerId;
    final int levelId;
    final int avatarType;
    final int avatarFrameType;
    final long cupCountUpdateTime;
    final long showId;
    final DocumentReference dateDoc;
    final String previousDate;

    CupRankCheckLastTeamListener(int environment, String date, long playerId, int levelId, int avatarType, int avatarFrameType,
                                 long cupCountUpdateTime, long showId, DocumentReference dateDoc, String previousDate) {
        this.environment = environment;
        this.date = date;
        this.playerId = playerId;
        this.levelId = levelId;
        this.avatarType = avatarType;
        this.avatarFrameType = avatarFrameType;
        this.cupCountUpdateTime = cupCountUpdateTime;
        this.showId = showId;
        this.dateDoc = dateDoc;
        this.previousDate = previousDate;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            int count = task.getResult().size();
            // An empty result means no previous-date team document carries a TeamId field, so
            // numbering starts at 1 on the current date, not on the previous one.
            if (count == 0) {
                LDJniFirestoreHelper.cupRank_createNewTeam_(environment, 1, date);
                // The join is issued right after the create without waiting for it; because it
                // writes under date, its success callback reports team 1 and the current date.
                LDJniFirestoreHelper.cupRank_JoinTeam_(environment, 1, date, playerId, levelId, avatarType, avatarFrameType, cupCountUpdateTime, showId);
                return;
            }

            for (QueryDocumentSnapshot document : task.getResult()) {
                // The team number comes from the document ID, not from the TeamId field the query
                // sorted on.
                int teamIndex = NumberUtil.parseIntOrZero(document.getId());
                // A hundred members are enough to decide, since the next listener only compares
                // the count with 50.
                dateDoc.collection("TeamList").document(teamIndex+"").collection("MemberList").limit(100).get()
                        .addOnCompleteListener(new CupRankCheckMemberListener(this, teamIndex));
            }
        } else {
            Log.d(LDJniFirestoreHelper.TAG, "Error getting documents: ", task.getException());
        }
    }
}
