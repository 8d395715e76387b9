/*
 * Starts the next step of the join from the query for the current date's highest TeamId. When the
 * date has no team, it hands all player data and both dates to cupRank_checkBeforeDayLastTeam_,
 * which queries the previous date instead. Otherwise it reads up to 100 members of the team found,
 * and CupRankTeamSizeListener, reading this object's fields, picks that team or opens the next
 * one. The query is limited to one document, so at most one member read starts.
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
 * Handles the newest team of the current date. dateDoc is that date's document. previousDate holds
 * the previous date, used when the current date has no team yet.
 */
class CupRankJoinQueryListener implements OnCompleteListener<QuerySnapshot> {

    final int environment;
    final String date;
    final String previousDate;
    final long playerId;
    final int levelId;
    final int avatarType;
    final int avatarFrameType;
    final long cupCountUpdateTime;
    final long showId;
    /**
     * Document of the current date, reused to reach the found team's MemberList without rebuilding
     * the path from environment.
     */
    final DocumentReference dateDoc;

    CupRankJoinQueryListener(int environment, String date, String previousDate, long playerId, int levelId, int avatarType, int avatarFrameType, long cupCountUpdateTime, long showId, DocumentReference dateDoc) {
        this.environment = environment;
        this.date = date;
        this.previousDate = previousDate;
        this.playerId = playerId;
        this.levelId = levelId;
        this.avatarType = avatarType;
        this.avatarFrameType = avatarFrameType;
        this.cupCountUpdateTime = cupCountUpdateTime;
        this.showId = showId;
        this.dateDoc = dateDoc;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            int count = task.getResult().size();
            // No team for this date yet: look at the last team of the day before
            if (count == 0) {
                // The player fields travel on unchanged so the previous-date check can still write
                // the member when it chooses a team.
                LDJniFirestoreHelper.cupRank_checkBeforeDayLastTeam_(environment, date, previousDate, playerId, levelId, avatarType, avatarFrameType, cupCountUpdateTime, showId);
                return;
            }

            for (QueryDocumentSnapshot document : task.getResult()) {
                // The team number is parsed from the document ID and passed along so that a full
                // team leads to the next number.
                int teamIndex = NumberUtil.parseIntOrZero(document.getId());
                dateDoc.collection("TeamList").document(teamIndex+"").collection("MemberList").limit(100).get()
                            .addOnCompleteListener(new CupRankTeamSizeListener(this, teamIndex));
            }
        } else {
            Log.d(LDJniFirestoreHelper.TAG, "Error getting documents: ", task.getException());
        }
    }
}
