/*
 * Drives LDJniFirestoreHelper's static entry points the way the engine calls them, then checks two
 * results: the engine callbacks that calls() hands back, and the documents kept by
 * FirebaseFirestore. calls() returns only the callbacks since it was last read, so each test can
 * check one step at a time. Every test starts from setUp, which empties both records, launches
 * JewelMania and throws away the launch's callbacks. The tests cover player fields, live-player
 * queues read across two time slots, and cup-rank teams that fill up to fifty members.
 */
package com.belvirex.jewelmania;

import static com.belvirex.jewelmania.EngineCalls.calls;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** The player record, live players and cup-rank teams: from the engine's entries to the Firestore stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineRecordsTest {
    /**
     * Day keys for the cup-rank documents; YESTERDAY is the previous-day argument that
     * cupRank_JoinTeam also receives.
     */
    private static final String TODAY = "20261218", YESTERDAY = "20261217";

    @Before
    public void setUp() {
        // Both resets run before the activity is built, so the launch's own writes go into an
        // empty record and an empty store.
        Cocos2dxEngine.reset();
        FirebaseFirestore.reset();
        Robolectric.buildActivity(JewelMania.class).setup();
        // setup() only runs create, start and resume; idle then drains what the launch posted, so
        // those callbacks are recorded before the clear below.
        idle();
        Cocos2dxEngine.calls.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The teams of one day live at Activity/CupRank/Date/<date>/TeamList, each named by its team
     * number.
     */
    private static CollectionReference teams(String date) {
        return FirebaseFirestore.getInstance().collection("Activity").document("CupRank").collection("Date").document(date).collection("TeamList");
    }

    /** Team teamId of date with members 1..members, as earlier players left it. */
    private static void team(String date, int teamId, int members) {
        // The team document holds only TeamId, and its members are documents 1..members whose
        // PlayerId equals their name; members of 0 leaves the team empty.
        teams(date).document("" + teamId).set(Collections.singletonMap("TeamId", teamId));
        for (int p = 1; p <= members; p++) {
            teams(date).document("" + teamId).collection("MemberList").document("" + p).set(Collections.singletonMap("PlayerId", p));
        }
    }

    @Test
    public void playerFieldsAreWrittenAndReadBack() {
        // The query below returns PlayerId, ShowId and MaxUnlockLevelId from this call, so 42, 7
        // and 120 map to those fields.
        LDJniFirestoreHelper.player_FieldUpdate_Common(0, 42, 7, 120, 500);
        LDJniFirestoreHelper.player_FieldUpdate_Str(0, 42, "Name", "Ann");
        LDJniFirestoreHelper.player_FieldUpdate_Int(0, 42, "CoinCount", 650);
        LDJniFirestoreHelper.player_FieldUpdate_Long(0, 42, "LastLogin", 1766000000000L);
        // The first argument picks a separate record: what is written with 1 is only seen by the
        // query with 1, which returns Name alone.
        LDJniFirestoreHelper.player_FieldUpdate_Str(1, 42, "Name", "Tester");
        LDJniFirestoreHelper.player_FieldQuery_Common(0, "me", 42);
        LDJniFirestoreHelper.player_FieldQuery_Common(1, "test", 42);
        // Player 43 was never written, so this query adds no callback and the expected list has
        // only two entries.
        LDJniFirestoreHelper.player_FieldQuery_Common(0, "nobody", 43);
        // Fields come back as key:value pairs in key order, joined by commas, after the label the
        // caller passed (me, test).
        assertEquals(Arrays.asList(
                "onFieldQueryCommonSuccess(me,CoinCount:650,LastLogin:1766000000000,MaxUnlockLevelId:120,Name:Ann,PlayerId:42,ShowId:7)",
                "onFieldQueryCommonSuccess(test,Name:Tester)"), calls());
    }

    @Test
    public void mergeKeepsOtherFieldsWhileANewTeamReplacesItsDocument() {
        // The Stale field must vanish, because creating a team replaces the whole document rather
        // than merging into it.
        teams(TODAY).document("3").set(Map.of("TeamId", 3, "Stale", "x"));
        LDJniFirestoreHelper.cupRank_createNewTeam_(0, 3, TODAY);
        // Two single-field updates to player 5 merge, so CoinCount from the first survives the
        // second.
        LDJniFirestoreHelper.player_FieldUpdate_Int(0, 5, "CoinCount", 1);
        LDJniFirestoreHelper.player_FieldUpdate_Int(0, 5, "LevelId", 2);
        idle();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Whole numbers come back as Long (3L, 1L, 2L), because Firestore stores integers as
        // 64-bit values.
        assertEquals(Map.of("TeamId", 3L), db.storedDocument("Activity/CupRank/Date/" + TODAY + "/TeamList/3"));
        assertEquals(Map.of("CoinCount", 1L, "LevelId", 2L), db.storedDocument("Player/5"));
    }

    @Test
    public void livePlayersComeNewestFirstAndTheEarlierSlotFillsUp() {
        // After the slot key come player, level, avatar type, frame type, update time and show id;
        // player 1 below becomes LevelId 10, AvatarType 2, AvatarFrameType 1, DataUpdateTime 1000,
        // ShowId 11.
        LDJniFirestoreHelper.livePlayer_JoinLiveQueue(0, 1, "2026121810", 3, 30, 0, 0, 500, 33);
        LDJniFirestoreHelper.livePlayer_JoinLiveQueue(0, 1, "2026121810", 4, 40, 0, 0, 600, 44);
        LDJniFirestoreHelper.livePlayer_JoinLiveQueue(0, 1, "2026121811", 1, 10, 2, 1, 1000, 11);
        LDJniFirestoreHelper.livePlayer_JoinLiveQueue(0, 1, "2026121811", 2, 20, 0, 0, 2000, 22);
        String newestTwo = "AvatarFrameType:0,AvatarType:0,DataUpdateTime:2000,LevelId:20,PlayerId:2,ShowId:22"
                + "|AvatarFrameType:1,AvatarType:2,DataUpdateTime:1000,LevelId:10,PlayerId:1,ShowId:11";
        // Limit 3, newer slot first: that slot gives players 2 then 1 (2000 before 1000). The one
        // place left goes to the earlier slot's newest player, 4 (600 beats 500), so player 3 is
        // left out.
        LDJniFirestoreHelper.livePlayer_GetPlayer(0, "live", 1, 3, "2026121811", "2026121810");
        assertEquals(Collections.singletonList("onLivePlayerGetPlayerSuccess(live," + newestTwo
                + "|AvatarFrameType:0,AvatarType:0,DataUpdateTime:600,LevelId:40,PlayerId:4,ShowId:44)"), calls());
        // With limit 2 the newer slot fills the limit by itself, so nothing is added from the
        // earlier slot.
        LDJniFirestoreHelper.livePlayer_GetPlayer(0, "two", 1, 2, "2026121811", "2026121810");
        assertEquals(Collections.singletonList("onLivePlayerGetPlayerSuccess(two," + newestTwo + ")"), calls());
    }

    @Test
    public void aFailedQueryTellsTheEngineNothingButAFailedFillUpSendsWhatWasFound() {
        LDJniFirestoreHelper.player_FieldUpdate_Int(0, 42, "CoinCount", 1);
        // The failed field query adds no callback, so it leaves nothing in the expected list.
        FirebaseFirestore.failNext = true;
        LDJniFirestoreHelper.player_FieldQuery_Common(0, "me", 42);
        LDJniFirestoreHelper.livePlayer_JoinLiveQueue(0, 2, "20261218", 1, 10, 0, 0, 1000, 11);
        LDJniFirestoreHelper.livePlayer_GetPlayer(0, "live", 2, 3, "20261218", "20261217");
        FirebaseFirestore.failNext = true; // the fill-up query: the first slot's player still goes out
        LDJniFirestoreHelper.livePlayer_GetPlayer(0, "zero", 2, 0, "20261218", "20261217"); // limit 0 is refused
        // Of everything called here, only the read labelled live reaches the engine, and it
        // carries just player 1.
        assertEquals(Collections.singletonList("onLivePlayerGetPlayerSuccess(live,"
                + "AvatarFrameType:0,AvatarType:0,DataUpdateTime:1000,LevelId:10,PlayerId:1,ShowId:11)"), calls());
    }

    @Test
    public void cupRankPlayersJoinTeamsAndReadThemBack() {
        // Yesterday's team 2 has room for a fourth member, so the join lands there, and the
        // callback names team 2 under yesterday's date, not today's.
        team(YESTERDAY, 2, 3);
        LDJniFirestoreHelper.cupRank_JoinTeam(0, TODAY, YESTERDAY, 100, 12, 1, 2, 5000, 77);
        assertEquals(Collections.singletonList("onCupRankJoinTeamSuccess(2," + YESTERDAY + ")"), calls());

        // Neither day has any team, so the player starts team 1 under the new day itself.
        LDJniFirestoreHelper.cupRank_JoinTeam(0, "20261220", "20261219", 101, 13, 0, 0, 6000, 78);
        assertEquals(Collections.singletonList("onCupRankJoinTeamSuccess(1,20261220)"), calls());
        // This overwrites player 101's entry in team 1, and the query answer shows the new level
        // 14, avatar 3, frame 4 and time 7000.
        LDJniFirestoreHelper.cupRank_UpdateTeamMemberInfo(0, 1, "20261220", 101, 14, 3, 4, 7000, 78);
        LDJniFirestoreHelper.cupRank_QueryTeamInfo(0, 1, "20261220");
        // Team 2 of that day does not exist, so this query adds no callback.
        LDJniFirestoreHelper.cupRank_QueryTeamInfo(0, 2, "20261220");
        assertEquals(Arrays.asList("onCupRankUpdateTeamMemberInfoSuccess()",
                "onCupRankQueryTeamInfoSuccess(AvatarFrameType:4,AvatarType:3,CupCountUpdateTime:7000,LevelId:14,PlayerId:101,ShowId:78)"),
                calls());
    }

    @Test
    public void aTeamTakesFiftyThenTheNextOneStarts() {
        // With 49 members there is one place left, so player 50 joins team 1.
        team(TODAY, 1, 49);
        LDJniFirestoreHelper.cupRank_JoinTeam(0, TODAY, YESTERDAY, 50, 1, 0, 0, 1, 1);
        assertEquals(Collections.singletonList("onCupRankJoinTeamSuccess(1," + TODAY + ")"), calls());
        // Team 1 now holds the limit of fifty, so player 51 opens team 2, written as a document
        // holding only TeamId.
        LDJniFirestoreHelper.cupRank_JoinTeam(0, TODAY, YESTERDAY, 51, 1, 0, 0, 1, 1);
        assertEquals(Collections.singletonList("onCupRankJoinTeamSuccess(2," + TODAY + ")"), calls());
        assertEquals(Map.of("TeamId", 2L), FirebaseFirestore.getInstance().storedDocument("Activity/CupRank/Date/" + TODAY + "/TeamList/2"));

        team("20261216", 7, 50); // the previous day's last team is full: the day starts again at team 1
        LDJniFirestoreHelper.cupRank_JoinTeam(0, "20261217b", "20261216", 52, 1, 0, 0, 1, 1);
        assertEquals(Collections.singletonList("onCupRankJoinTeamSuccess(1,20261217b)"), calls());
    }
}
