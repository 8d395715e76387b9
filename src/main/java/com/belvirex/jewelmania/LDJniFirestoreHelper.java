/*
 * Bridges native game code to Cloud Firestore for player profiles, live-player lists and daily
 * cup-rank teams. Every path picks test or live collections from environment, and each request
 * runs asynchronously. Results reach native code only through the native on…Success methods, each
 * called from a Runnable posted with runOnGLThread. The cup-rank join is a chain: cupRank_JoinTeam
 * starts a query whose listeners call back into cupRank_checkBeforeDayLastTeam_,
 * cupRank_createNewTeam_ and cupRank_JoinTeam_ until a member document is written. Failures are
 * logged, and most produce no native callback.
 */
package com.belvirex.jewelmania;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;

public class LDJniFirestoreHelper {

    /**
     * Log tag shared with the listener classes; several calls here log with the same text as a
     * literal.
     */
    public static String TAG = "Jewel___";

    /**
     * Merges one string field into the player's profile document. SetOptions.merge creates the
     * document if it is missing and leaves its other fields untouched. The outcome is only logged,
     * so native code gets no confirmation.
     */
    public static void player_FieldUpdate_Str(int environment, long playerId, String fieldName, String fieldValue) {
        try {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            // Any environment above 0, such as 1, selects Test_Player; 0 and negative values
            // select Player.
            String collection = (environment > 0) ? "Test_Player" : "Player";

            Map<String, Object> data = new HashMap<>();
            data.put(fieldName, fieldValue);

            // Concatenating with an empty string turns playerId into its decimal text, so player
            // 1234 maps to document "1234".
            DocumentReference docRef = db.collection(collection).document("" + playerId);
            docRef.set(data, SetOptions.merge())
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.d("Jewel___", "DocumentSnapshot successfully written!");
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.w("Jewel___", "Error writing document", e);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building the request land here; a failed asynchronous
            // write goes to the failure listener instead.
            e.printStackTrace();
        }
    }

    /**
     * Same merge write as player_FieldUpdate_Str, but stores fieldValue as an integer field.
     */
    public static void player_FieldUpdate_Int(int environment, long playerId, String fieldName, int fieldValue) {
        try {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            String collection = (environment > 0) ? "Test_Player" : "Player";

            Map<String, Object> data = new HashMap<>();
            data.put(fieldName, fieldValue);

            DocumentReference docRef = db.collection(collection).document("" + playerId);
            docRef.set(data, SetOptions.merge())
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.d("Jewel___", "DocumentSnapshot successfully written!");
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.w("Jewel___", "Error writing document", e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same merge write as the other field updates, taking a long so values beyond int range can be
     * stored.
     */
    public static void player_FieldUpdate_Long(int environment, long playerId, String fieldName, long fieldValue) {
        try {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            String collection = (environment > 0) ? "Test_Player" : "Player";

            Map<String, Object> data = new HashMap<>();
            data.put(fieldName, fieldValue);

            DocumentReference docRef = db.collection(collection).document("" + playerId);
            docRef.set(data, SetOptions.merge())
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.d("Jewel___", "DocumentSnapshot successfully written!");
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.w("Jewel___", "Error writing document", e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the four common profile fields in one merge, so they change together while other
     * fields stay as they are; PlayerId is stored as a field besides being the document ID.
     */
    public static void player_FieldUpdate_Common(int environment, long playerId, long showId, int maxLevelId, int coinCount) {
        try {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            String collection = (environment > 0) ? "Test_Player" : "Player";

            Map<String, Object> data = new HashMap<>();
            data.put("PlayerId", playerId);
            data.put("ShowId", showId);
            data.put("MaxUnlockLevelId", maxLevelId);
            data.put("CoinCount", coinCount);

            DocumentReference docRef = db.collection(collection).document("" + playerId);
            docRef.set(data, SetOptions.merge())
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.d("Jewel___", "DocumentSnapshot successfully written!");
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.w("Jewel___", "Error writing document", e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole profile document and gives it to native code as one string of key:value
     * pairs joined by commas. The string is tagged with key so the caller can match the answer to
     * its request. A missing document or a failed read is only logged, so native code gets no
     * callback for it.
     */
    public static void player_FieldQuery_Common(final int environment, final String key, long playerId) {
        try {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            String collection = (environment > 0) ? "Test_Player" : "Player";
            DocumentReference docRef = db.collection(collection).document("" + playerId);
            docRef.get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();
                                if (document.exists()) {
                                    Log.d(TAG, "DocumentSnapshot data: " + document.getData());

                                    int count = 0;
                                    StringBuilder strBuilder = new StringBuilder();
                                    // Each value is appended through its string form in the map's
                                    // iteration order, so nested maps or lists arrive as their
                                    // toString text; for example, CoinCount=5 and ShowId=7 become
                                    // CoinCount:5,ShowId:7.
                                    for (Map.Entry<String, Object> entry : document.getData().entrySet())
                                    {
                                        if (count>0)
                                            strBuilder.append(",");

                                        strBuilder.append(entry.getKey());
                                        strBuilder.append(":");
                                        strBuilder.append(entry.getValue());
                                        ++count;
                                    }

                                    final String data = strBuilder.toString();
                                    // Task listeners added without an executor run on the main
                                    // thread, so the native call is posted with runOnGLThread
                                    // instead of being made here.
                                    JewelMania.getInstance().runOnGLThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    onFieldQueryCommonSuccess(key, data);
                                                }
                                            }
                                    );
                                } else {
                                    Log.d(TAG, "No such document");
                                }
                            } else {
                                Log.d(TAG, "get failed with ", task.getException());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or refreshes the player's entry in a live-player slot. The table comes from type
     * through livePlayer_GetTableNameStr, and the slot document comes from indexStr. The entry is
     * keyed by playerId, so joining twice updates one entry rather than adding a second.
     * DataUpdateTime is the field livePlayer_GetPlayer sorts by.
     */
    public static void livePlayer_JoinLiveQueue(int environment, int type, String indexStr, long playerId, int maxLevelId, int avatarType, int avatarFrameType, long dataUpdateTime, long showId) {
        try {
            String typeStr = livePlayer_GetTableNameStr(type);
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            DocumentReference docRef =
                    (environment > 0) ? db.collection("Test_Activity").document("ActivePlayer").collection(typeStr).document(indexStr) :
                    db.collection("Activity").document("ActivePlayer").collection(typeStr).document(indexStr);

            final Map<String, Object> data = new HashMap<>();
            data.put("PlayerId", playerId);
            data.put("LevelId", maxLevelId);
            data.put("AvatarType", avatarType);
            data.put("AvatarFrameType", avatarFrameType);
            data.put("DataUpdateTime", dataUpdateTime);
            data.put("ShowId", showId);

            DocumentReference player = docRef.collection("PlayerList").document("" + playerId);
            player.set(data, SetOptions.merge())
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        // A successful join needs no further step, so nothing is reported to
                        // native code.
                        @Override
                        public void onSuccess(Void aVoid) {

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.w("Jewel___", "Error writing document", e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns up to playerCount of the most recently updated players in slot indexStr, topping up
     * from slot startAfterIndexStr when this slot has fewer; the fill-up reaches back only that
     * one slot. Records are joined by | and each record's fields by commas as key:value, for
     * example PlayerId:1,…|PlayerId:2,…. The string reaches native code under key, either directly
     * or through LivePlayerQueryListener.
     */
    public static void livePlayer_GetPlayer(final int environment, final String key, final int type, final int playerCount,
                                            final String indexStr, final String startAfterIndexStr) {
        try {
            String typeStr = livePlayer_GetTableNameStr(type);
            FirebaseFirestore db = FirebaseFirestore.getInstance();

            DocumentReference docRef =
                    (environment > 0) ? db.collection("Test_Activity").document("ActivePlayer").collection(typeStr).document(indexStr) :
                    db.collection("Activity").document("ActivePlayer").collection(typeStr).document(indexStr);

            docRef.collection("PlayerList")
                  .orderBy("DataUpdateTime", Query.Direction.DESCENDING)
                  .limit(playerCount)
                  .get()
                  .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {

                        int count = task.getResult().size();
                        // Too few players in this slot: fill up from the earlier one
                        if (count<playerCount) {

                            // An empty slot asks the earlier slot for the full playerCount, with
                            // nothing gathered yet.
                            if (count == 0) {
                                livePlayer_GetBeforeTimePlayer(environment, key, type, playerCount, startAfterIndexStr, "");
                                return;
                            }

                            final StringBuilder strBuilder = new StringBuilder();

                            // count is reset to number the records as they are written; it only
                            // decides where the | separator goes and ends equal to the result
                            // size.
                            count = 0;
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                if (count>0)
                                    strBuilder.append("|");

                                int count2 = 0;
                                for (Map.Entry<String, Object> entry : document.getData().entrySet()) {
                                    if (count2>0)
                                        strBuilder.append(",");

                                    strBuilder.append(entry.getKey());
                                    strBuilder.append(":");
                                    strBuilder.append(entry.getValue());
                                    ++count2;
                                }
                                ++count;
                            }

                            // Here count is below playerCount, so the earlier slot is asked for at
                            // least one player; for example, playerCount 10 with 4 found asks for
                            // 6 more and passes the 4 records along.
                            livePlayer_GetBeforeTimePlayer(environment, key, type, playerCount-count, startAfterIndexStr, strBuilder.toString());
                            return;
                        }

                        // A full slot needs no second query, so the result goes straight to native
                        // code.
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

                        final String data = strBuilder.toString();
                        JewelMania.getInstance().runOnGLThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    onLivePlayerGetPlayerSuccess(key, data);
                                }
                            }
                        );
                    } else {
                        // A failed first query is only logged, so native code gets no callback for
                        // this key.
                        Log.d(TAG, "Error getting documents: ", task.getException());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries the earlier slot for the missing number of players and lets LivePlayerQueryListener
     * merge them after playersSoFar. Both callers pass a count of at least 1, because they run
     * only when the found count is below playerCount.
     */
    private static void livePlayer_GetBeforeTimePlayer(final int environment, final String key, final int type, final int playerCount, final String startAfterIndexStr, final String playersSoFar) {
        String typeStr = livePlayer_GetTableNameStr(type);
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        DocumentReference docRef =
                (environment > 0) ? db.collection("Test_Activity").document("ActivePlayer").collection(typeStr).document(startAfterIndexStr) :
                db.collection("Activity").document("ActivePlayer").collection(typeStr).document(startAfterIndexStr);

        docRef.collection("PlayerList")
              .orderBy("DataUpdateTime", Query.Direction.DESCENDING)
              .limit(playerCount)
              .get()
              .addOnCompleteListener(new LivePlayerQueryListener(key, playersSoFar));
    }

    /**
     * Maps type to a table name: 1 gives HourTable_1, and every other value is clamped to 2..3, so
     * 0 gives DayTable_2, while 3 and 9 both give DayTable_3.
     */
    private static String livePlayer_GetTableNameStr(final int type) {
        if (type == 1) {
            return "HourTable_1";
        }

        int typeFixed = Math.max(2, Math.min(type, 3));
        return "DayTable_" + typeFixed;
    }

    /**
     * Starts the cup-rank join for date indexStr; startAfterIndexStr is the previous date, used
     * only when indexStr has no team. It fetches the team with the highest TeamId, and the
     * listeners carry all player fields down the chain. When a team is chosen, the chain ends in
     * cupRank_JoinTeam_ and an onCupRankJoinTeamSuccess call with that team and date.
     */
    public static void cupRank_JoinTeam(int environment, String indexStr, String startAfterIndexStr, long playerId,
                                        int maxLevelId, int avatarType, int avatarFrameType, long dataUpdateTime, long showId) {
        try {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            DocumentReference docRef =
                (environment > 0) ? db.collection("Test_Activity").document("CupRank").collection("Date").document(indexStr) :
                db.collection("Activity").document("CupRank").collection("Date").document(indexStr);

            // Ordering by the numeric TeamId field ranks team 10 above team 9, which ordering by
            // the string document ID would not; documents without TeamId are left out of the
            // result.
            docRef.collection("TeamList")
               .orderBy("TeamId", Query.Direction.DESCENDING)
               .limit(1)
               .get()
               .addOnCompleteListener(new CupRankJoinQueryListener(
                    environment, indexStr, startAfterIndexStr, playerId, maxLevelId, avatarType, avatarFrameType, dataUpdateTime, showId, docRef));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same newest-team query on the previous date dateBeforeDayStr. Both dates are passed
     * on so that CupRankCheckLastTeamListener can either join the previous date's team or open
     * team 1 on indexStr.
     */
    public static void cupRank_checkBeforeDayLastTeam_(int environment, String indexStr, String dateBeforeDayStr, long playerId,
                                                       int maxLevelId, int avatarType, int avatarFrameType, long dataUpdateTime, long showId) {
        try {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            DocumentReference docRef =
                    (environment > 0) ? db.collection("Test_Activity").document("CupRank").collection("Date").document(dateBeforeDayStr) :
                            db.collection("Activity").document("CupRank").collection("Date").document(dateBeforeDayStr);

            docRef.collection("TeamList")
                    .orderBy("TeamId", Query.Direction.DESCENDING)
                    .limit(1)
                    .get()
                    .addOnCompleteListener(new CupRankCheckLastTeamListener(environment, indexStr, playerId, maxLevelId,
                            avatarType, avatarFrameType, dataUpdateTime, showId, docRef, dateBeforeDayStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the member document under TeamList/teamId/MemberList of date indexStr, keyed by
     * playerId so a repeated join to the same team merges into one entry. On success,
     * CupRankJoinWriteListener reports teamId and indexStr to native code; a failure is only
     * logged.
     */
    public static void cupRank_JoinTeam_(int environment, int teamId, String indexStr, long playerId, int maxLevelId, int avatarType,
                                         int avatarFrameType, long dataUpdateTime, long showId) {
        try {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            DocumentReference docRef =
                    (environment > 0) ? db.collection("Test_Activity").document("CupRank").collection("Date").document(indexStr) :
                            db.collection("Activity").document("CupRank").collection("Date").document(indexStr);

            final Map<String, Object> data = new HashMap<>();
            data.put("PlayerId", playerId);
            data.put("LevelId", maxLevelId);
            data.put("AvatarType", avatarType);
            data.put("AvatarFrameType", avatarFrameType);
            // dataUpdateTime is stored as CupCountUpdateTime here, while the live-player tables
            // store it as DataUpdateTime.
            data.put("CupCountUpdateTime", dataUpdateTime);
            data.put("ShowId", showId);

            // Writing a member does not create the team document, so only teams made by
            // cupRank_createNewTeam_ carry the TeamId field the newest-team queries need.
            DocumentReference player = docRef.collection("TeamList").document(teamId+"").collection("MemberList").document(playerId+"");
            player.set(data, SetOptions.merge())
                    .addOnSuccessListener(new CupRankJoinWriteListener(teamId, indexStr))
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.w("Jewel___", "Error writing document", e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads up to 100 members of one team and gives them to native code in the same | and comma
     * record format as the live-player read. An empty team or a failed read gives no callback, and
     * the callback takes only the data, with no request key.
     */
    public static void cupRank_QueryTeamInfo(int environment, int teamId, String indexStr) {
        try {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            DocumentReference docRef =
                    (environment > 0) ? db.collection("Test_Activity").document("CupRank").collection("Date").document(indexStr) :
                            db.collection("Activity").document("CupRank").collection("Date").document(indexStr);

            docRef.collection("TeamList").document(teamId+"")
                  .collection("MemberList")
                  .limit(100)
                  .get()
                  .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                      @Override
                      public void onComplete(Task<QuerySnapshot> task) {
                          if (task.isSuccessful()) {

                              int count = task.getResult().size();
                              if (count == 0) {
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

                              final String data = strBuilder.toString();
                              JewelMania.getInstance().runOnGLThread(
                                      new Runnable() {
                                          @Override
                                          public void run() {
                                              onCupRankQueryTeamInfoSuccess(data);
                                          }
                                      }
                              );
                          } else {
                              Log.d(TAG, "Error getting documents: ", task.getException());
                          }
                      }
                  });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates team teamId of date indexStr with a document holding only TeamId, the field the
     * newest-team queries sort on. A plain set replaces any existing team document rather than
     * merging. No listener is attached, so callers in the join chain issue the member write right
     * after without waiting.
     */
    public static void cupRank_createNewTeam_(int environment, int teamId, String indexStr) {
        try {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            DocumentReference docRef =
                    (environment > 0) ? db.collection("Test_Activity").document("CupRank").collection("Date").document(indexStr) :
                            db.collection("Activity").document("CupRank").collection("Date").document(indexStr);

            final Map<String, Object> data = new HashMap<>();
            data.put("TeamId", teamId);

            DocumentReference player = docRef.collection("TeamList").document(teamId+"");
            player.set(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites a member's fields in a known team with the same merge write as cupRank_JoinTeam_,
     * but does no team selection and reports success through onCupRankUpdateTeamMemberInfoSuccess,
     * which takes no arguments.
     */
    public static void cupRank_UpdateTeamMemberInfo(int environment, int teamId, String indexStr, long playerId, int maxLevelId,
                                                     int avatarType, int avatarFrameType, long dataUpdateTime, long showId) {
        try {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            DocumentReference docRef =
                    (environment > 0) ? db.collection("Test_Activity").document("CupRank").collection("Date").document(indexStr) :
                            db.collection("Activity").document("CupRank").collection("Date").document(indexStr);

            final Map<String, Object> data = new HashMap<>();
            data.put("PlayerId", playerId);
            data.put("LevelId", maxLevelId);
            data.put("AvatarType", avatarType);
            data.put("AvatarFrameType", avatarFrameType);
            data.put("CupCountUpdateTime", dataUpdateTime);
            data.put("ShowId", showId);

            DocumentReference player = docRef.collection("TeamList").document(teamId+"").collection("MemberList").document(playerId+"");
            player.set(data, SetOptions.merge())
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.d("Jewel___", "DocumentSnapshot successfully written!");
                            JewelMania.getInstance().runOnGLThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        onCupRankUpdateTeamMemberInfoSuccess();
                                    }
                                }
                            );
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.w("Jewel___", "Error writing document", e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Native entry points; in this class and its listeners each is called only from a Runnable
     * passed to runOnGLThread, never directly from a Firestore callback.
     */
    public native static void onFieldQueryCommonSuccess(String key, String data);

    public native static void onLivePlayerGetPlayerSuccess(String key, String data);

    /**
     * Takes the team number and the date the member was written under, as given to
     * cupRank_JoinTeam_.
     */
    public native static void onCupRankJoinTeamSuccess(int teamId, String indexStr);

    public native static void onCupRankQueryTeamInfoSuccess(String data);

    public native static void onCupRankUpdateTeamMemberInfoSuccess();
}
