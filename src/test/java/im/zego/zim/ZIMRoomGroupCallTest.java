/*
 * Covers rooms, groups, messages, receipts and call invitations by logging in three users, alice,
 * bob and carol, as separate ZIM instances sharing one event handler. Every callback and event is
 * turned into a string by add, tagged with the receiving user, and kept in events in arrival
 * order; completion callbacks append their results to got. Tests issue a batch of calls, then idle
 * the main looper so the queued callbacks run in issue order, and compare got and per-user slices
 * from seen against the expected sequences. setUp clears the events produced by the logins, and
 * tearDown destroys all three instances and resets the shadowed native proxy.
 */
package im.zego.zim;

import static im.zego.zim.enums.ZIMErrorCode.*;
import static org.junit.Assert.assertEquals;

import im.zego.zim.callback.*;
import im.zego.zim.entity.*;
import im.zego.zim.enums.*;
import im.zego.zim.internal.generated.ShadowZIMGenMethodCppProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ZIMRoomGroupCallTest {
    /**
     * Results of completion callbacks, appended in the order the callbacks run.
     */
    private final List<Object> got = new ArrayList<>();
    /**
     * Every event as "user kind details…", e.g. "bob joined carol r1".
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Group messages in arrival order across users, so index 0 is bob's copy and index 1 carol's
     * in the receipt test.
     */
    private final List<ZIMMessage> received = new ArrayList<>();
    private ZIM alice, bob, carol;

    /**
     * One handler serves all three instances; the ZIM argument tells add which user received the
     * event.
     */
    private final ZIMEventHandler handler = new ZIMEventHandler() {
        @Override
        public void onRoomStateChanged(ZIM zim, ZIMRoomState state, ZIMRoomEvent event, JSONObject extendedData, String roomID) {
            add(zim, "room", state, event, roomID);
        }

        @Override
        public void onRoomMemberJoined(ZIM zim, ArrayList<ZIMUserInfo> users, String roomID) {
            add(zim, "joined", ids(users), roomID);
        }

        @Override
        public void onRoomMemberLeft(ZIM zim, ArrayList<ZIMUserInfo> users, String roomID) {
            add(zim, "left", ids(users), roomID);
        }

        @Override
        public void onRoomAttributesUpdated(ZIM zim, ZIMRoomAttributesUpdateInfo info, String roomID) {
            add(zim, "attributes", info.action, info.roomAttributes);
        }

        @Override
        public void onRoomAttributesBatchUpdated(ZIM zim, ArrayList<ZIMRoomAttributesUpdateInfo> infos, String roomID) {
            add(zim, "batch", infos.stream().map(i -> i.action + "" + i.roomAttributes).collect(Collectors.joining()));
        }

        @Override
        public void onRoomMemberAttributesUpdated(ZIM zim, ArrayList<ZIMRoomMemberAttributesUpdateInfo> infos, ZIMRoomOperatedInfo operatedInfo, String roomID) {
            add(zim, "member", infos.get(0).attributesInfo.userID, infos.get(0).attributesInfo.attributes, "by", operatedInfo.userID);
        }

        @Override
        public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messages, String roomID) {
            add(zim, "message", ((ZIMTextMessage) messages.get(0)).message, roomID, messages.get(0).getSenderUserID());
        }

        @Override
        public void onReceiveGroupMessage(ZIM zim, ArrayList<ZIMMessage> messages, String groupID) {
            received.addAll(messages);
            add(zim, "message", ((ZIMTextMessage) messages.get(0)).message, groupID, messages.get(0).getConversationType());
        }

        @Override
        public void onMessageReceiptChanged(ZIM zim, ArrayList<ZIMMessageReceiptInfo> infos) {
            add(zim, "receipt", infos.get(0).status, infos.get(0).readMemberCount, infos.get(0).unreadMemberCount);
        }

        @Override
        public void onGroupStateChanged(ZIM zim, ZIMGroupState state, ZIMGroupEvent event, ZIMGroupOperatedInfo operatedInfo, ZIMGroupFullInfo groupInfo) {
            add(zim, "group", state, event, "by", operatedInfo.userID, groupInfo.baseInfo.groupName);
        }

        @Override
        public void onGroupMemberStateChanged(ZIM zim, ZIMGroupMemberState state, ZIMGroupMemberEvent event, ArrayList<ZIMGroupMemberInfo> users, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            add(zim, "members", state, event, ids(users), "by", operatedInfo.operatedUserInfo.userID);
        }

        @Override
        public void onGroupMemberInfoUpdated(ZIM zim, ArrayList<ZIMGroupMemberInfo> users, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            add(zim, "info", roles(users), "by", operatedInfo.userID);
        }

        @Override
        public void onGroupNameUpdated(ZIM zim, String groupName, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            add(zim, "name", groupName, "by", operatedInfo.userName + operatedInfo.memberRole);
        }

        @Override
        public void onGroupNoticeUpdated(ZIM zim, String notice, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            add(zim, "notice", notice);
        }

        @Override
        public void onGroupAttributesUpdated(ZIM zim, ArrayList<ZIMGroupAttributesUpdateInfo> infos, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            add(zim, "attributes", infos.get(0).action, infos.get(0).groupAttributes, "by", operatedInfo.userID);
        }

        @Override
        public void onCallInvitationReceived(ZIM zim, ZIMCallInvitationReceivedInfo info, String callID) {
            add(zim, "invited", "by", info.inviter, info.mode, info.timeout, info.extendedData, states(info.callUserList));
        }

        @Override
        public void onCallInvitationAccepted(ZIM zim, ZIMCallInvitationAcceptedInfo info, String callID) {
            add(zim, "accepted", info.invitee, info.extendedData);
        }

        @Override
        public void onCallInvitationRejected(ZIM zim, ZIMCallInvitationRejectedInfo info, String callID) {
            add(zim, "rejected", info.invitee, info.extendedData);
        }

        @Override
        public void onCallInvitationCancelled(ZIM zim, ZIMCallInvitationCancelledInfo info, String callID) {
            add(zim, "cancelled", "by", info.inviter, info.extendedData);
        }

        @Override
        public void onCallInvitationEnded(ZIM zim, ZIMCallInvitationEndedInfo info, String callID) {
            add(zim, "ended", "by", info.operatedUserID, info.caller, info.extendedData);
        }

        @Override
        public void onCallInvitationTimeout(ZIM zim, ZIMCallInvitationTimeoutInfo info, String callID) {
            add(zim, "timeout", info.mode);
        }

        @Override
        public void onCallInviteesAnsweredTimeout(ZIM zim, ArrayList<String> invitees, String callID) {
            add(zim, "unanswered", invitees);
        }

        @Override
        public void onCallUserStateChanged(ZIM zim, ZIMCallUserStateChangeInfo info, String callID) {
            add(zim, "states", states(info.callUserList));
        }
    };

    private void add(ZIM zim, Object... parts) {
        // Any instance that is neither alice nor bob is labelled carol, and null parts print as
        // "null".
        events.add((zim == alice ? "alice" : zim == bob ? "bob" : "carol") + " " + Arrays.stream(parts).map(String::valueOf).collect(Collectors.joining(" ")));
    }

    /**
     * Keeps one user's events with the name and space stripped; with kinds given, only events
     * whose first word matches one of them are kept, e.g. "bob room CONNECTED ACTIVE_ENTER r1"
     * yields "room CONNECTED ACTIVE_ENTER r1" for kind "room".
     */
    private List<String> seen(String who, String... kinds) {
        return events.stream().filter(e -> e.startsWith(who + " ")).map(e -> e.substring(who.length() + 1))
                .filter(e -> kinds.length == 0 || Arrays.asList(kinds).contains(e.split(" ")[0])).collect(Collectors.toList());
    }

    private static String ids(List<? extends ZIMUserInfo> users) {
        // Comma-joined user IDs, e.g. "alice,bob".
        return users.stream().map(u -> u.userID).collect(Collectors.joining(","));
    }

    private static String roles(List<ZIMGroupMemberInfo> users) {
        // ID, role number and nickname run together per member, so bob with role 1 and no nickname
        // prints "bob1".
        return users.stream().map(u -> u.userID + u.memberRole + u.memberNickname).collect(Collectors.joining(","));
    }

    private static String states(List<ZIMCallUserInfo> users) {
        return users.stream().map(u -> u.userID + ":" + u.state).collect(Collectors.joining(","));
    }

    @SafeVarargs
    private static <T> ArrayList<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static HashMap<String, String> map(String key, String value) {
        HashMap<String, String> m = new HashMap<>();
        m.put(key, value);
        return m;
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private ZIM login(String userID) {
        // The user name is the upper-cased ID, which is why events show names such as ALICE and
        // BOB.
        ZIM zim = ZIM.create(RuntimeEnvironment.getApplication());
        zim.setEventHandler(handler);
        ZIMUserInfo user = new ZIMUserInfo();
        user.userID = userID;
        user.userName = userID.toUpperCase();
        zim.login(user, "token", null);
        return zim;
    }

    private static ZIMRoomInfo room(String id) {
        ZIMRoomInfo info = new ZIMRoomInfo();
        info.roomID = id;
        info.roomName = "Lobby";
        return info;
    }

    private static ZIMGroupInfo group(String id, String name) {
        ZIMGroupInfo info = new ZIMGroupInfo();
        info.groupID = id;
        info.groupName = name;
        return info;
    }

    private ZIMMessageSentCallback sent() {
        return new ZIMMessageSentCallback() {
            @Override
            public void onMessageAttached(ZIMMessage message) {
            }

            @Override
            public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
                got.add(message.getSentStatus() + " " + errorInfo.code);
            }
        };
    }

    /**
     * Alice invites in ADVANCED mode with extended data "call me"; the callback records "callID
     * timeout errors code".
     */
    private String invite(int timeout, String... invitees) {
        ZIMCallInviteConfig config = new ZIMCallInviteConfig();
        config.timeout = timeout;
        config.extendedData = "call me";
        config.mode = ZIMCallInvitationMode.ADVANCED;
        String[] call = new String[1];
        alice.callInvite(list(invitees), config, (id, info, e) -> got.add((call[0] = id) + " " + info.timeout + ids(info.errorUserList) + " " + e.code));
        // The call ID is only stored once the callback runs during this idle, so invite returns
        // after the idle.
        idle();
        return call[0];
    }

    private static String ids(ArrayList<ZIMErrorUserInfo> users) {
        // Each error user becomes a leading space, the ID and the reason code, e.g. "
        // nobody6000011".
        return users.stream().map(u -> " " + u.userID + u.reason).collect(Collectors.joining());
    }

    @Before
    public void setUp() {
        alice = login("alice");
        bob = login("bob");
        carol = login("carol");
        // Runs the login callbacks and events, which are then cleared so tests see only their own
        // events.
        idle();
        events.clear();
    }

    @After
    public void tearDown() {
        alice.destroy();
        bob.destroy();
        carol.destroy();
        ShadowZIMGenMethodCppProxy.reset();
    }

    @Test
    public void roomIsCreatedJoinedAndLeftWithMemberEvents() {
        alice.createRoom(room("r1"), null, (room, e) -> got.add(room.baseInfo.roomID + room.baseInfo.roomName + e.code));
        bob.joinRoom("r1", (room, e) -> got.add(room.baseInfo.roomName + e.code));
        carol.enterRoom(room("r1"), null, (room, e) -> got.add(room.baseInfo.roomName + e.code));
        ZIMRoomMemberQueryConfig config = new ZIMRoomMemberQueryConfig();
        config.count = 2;
        // Pages with count 2: the first page returns alice and bob with next flag "2", the
        // follow-up from that flag returns carol with an empty flag.
        ZIMRoomMemberQueriedCallback members = (id, users, next, e) -> got.add(ids(users) + "|" + next);
        alice.queryRoomMemberList("r1", config, members);
        config.nextFlag = "2";
        alice.queryRoomMemberList("r1", config, members);
        bob.leaveRoom("r1", (id, e) -> got.add(id + e.code));
        alice.queryRoomOnlineMemberCount("r1", (id, count, e) -> got.add(count));
        // Queried after bob has left, so carol is found while bob comes back as an error user with
        // a reason code.
        alice.queryRoomMembers(list("carol", "bob"), "r1", (id, users, errors, e) -> got.add(ids(users) + errors.get(0).userID + errors.get(0).reason));
        idle();
        assertEquals(Arrays.asList("r1LobbySUCCESS", "LobbySUCCESS", "LobbySUCCESS", "alice,bob|2", "carol|", "r1SUCCESS", 2, "carolbob6000321"), got);
        // Bob sees carol join but not his own leave; leaving reports DISCONNECTED to him.
        assertEquals(Arrays.asList("room CONNECTING ACTIVE_ENTER r1", "room CONNECTED ACTIVE_ENTER r1", "joined carol r1", "room DISCONNECTED SUCCESS r1"), seen("bob"));
        assertEquals(Arrays.asList("room CONNECTING ACTIVE_CREATE r1", "room CONNECTED ACTIVE_CREATE r1", "joined bob r1", "joined carol r1", "left bob r1"), seen("alice"));
    }

    @Test
    public void roomAndMemberAttributesAreSetQueriedAndReportedToTheRoom() {
        alice.createRoom(room("r1"), null, null);
        bob.joinRoom("r1", null);
        ZIMRoomAttributesOperatedCallback operated = (id, errorKeys, e) -> got.add(errorKeys + "" + e.code);
        alice.setRoomAttributes(map("seat", "1"), "r1", null, operated);
        // Alice already holds the seat key, so bob's write fails with seat in the error keys.
        bob.setRoomAttributes(map("seat", "2"), "r1", null, operated);
        // Inside a batch each set and delete still answers on its own, but the room receives one
        // batch event combining SET mic and DELETE seat.
        alice.beginRoomAttributesBatchOperation("r1", null);
        alice.setRoomAttributes(map("mic", "on"), "r1", null, operated);
        alice.deleteRoomAttributes(list("seat"), "r1", null, operated);
        alice.endRoomAttributesBatchOperation("r1", (id, e) -> got.add(e.code));
        bob.queryRoomAllAttributes("r1", (id, attributes, e) -> got.add(attributes));
        // Carol is not in the room, so she is returned as the error user while bob's attributes
        // are set.
        bob.setRoomMembersAttributes(map("role", "host"), list("bob", "carol"), "r1", null,
                (id, infos, errorUsers, e) -> got.add(infos.get(0).attributesInfo.userID + infos.get(0).attributesInfo.attributes + errorUsers));
        alice.queryRoomMembersAttributes(list("bob"), "r1", (id, infos, e) -> got.add(infos.get(0).attributes));
        ZIMRoomMemberAttributesQueryConfig config = new ZIMRoomMemberAttributesQueryConfig();
        config.count = 5;
        // Only bob has member attributes, so the list holds one entry with an empty next flag.
        alice.queryRoomMemberAttributesList("r1", config, (id, infos, next, e) -> got.add(infos.get(0).userID + infos.size() + next));
        idle();
        assertEquals(Arrays.asList("[]SUCCESS", "[seat]ROOM_MODULE_ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY", "[]SUCCESS", "[]SUCCESS", SUCCESS,
                map("mic", "on"), "bob{role=host}[carol]", map("role", "host"), "bob1"), got);
        assertEquals(Arrays.asList("attributes SET {seat=1}", "batch SET{mic=on}DELETE{seat=1}"), seen("bob", "attributes", "batch"));
        assertEquals(Arrays.asList("member bob {role=host} by bob"), seen("alice", "member"));
    }

    @Test
    public void roomMessageReachesTheOtherMembers() {
        alice.createRoom(room("r1"), null, null);
        bob.joinRoom("r1", null);
        alice.sendRoomMessage(new ZIMTextMessage("hi"), "r1", new ZIMMessageSendConfig(), sent());
        idle();
        assertEquals(Arrays.asList("SUCCESS SUCCESS"), got);
        assertEquals(Arrays.asList("message hi r1 alice"), seen("bob", "message"));
        // Carol never joined r1, so she receives nothing.
        assertEquals(Arrays.asList(), seen("carol"));
    }

    @Test
    public void groupMembershipChangesReachTheMembers() {
        alice.createGroup(group("g1", "Team"), list("bob", "nobody"), null,
                (info, users, errors, e) -> got.add(info.baseInfo.groupName + ids(users) + errors.get(0).userID + e.code));
        carol.joinGroup("g1", (info, e) -> got.add(info.baseInfo.groupID + e.code));
        // Dave is not a member, so only carol is kicked and dave is reported.
        alice.kickGroupMembers(list("carol", "dave"), "g1", (id, kicked, errors, e) -> got.add(kicked + errors.get(0).userID));
        bob.leaveGroup("g1", (id, e) -> got.add(id + e.code));
        alice.inviteUsersIntoGroup(list("bob", "carol"), "g1", (id, users, errors, e) -> got.add(ids(users)));
        alice.transferGroupOwner("bob", "g1", (id, to, e) -> got.add(to + e.code));
        ZIMGroupMemberQueryConfig config = new ZIMGroupMemberQueryConfig();
        config.count = 2;
        // After the owner transfer the roles read alice 3 and bob 1, and the page of two ends with
        // next flag 2.
        carol.queryGroupMemberList("g1", config, (id, users, next, e) -> got.add(roles(users) + next));
        idle();
        assertEquals(Arrays.asList("Teamalice,bobnobodySUCCESS", "g1SUCCESS", "[carol]dave", "g1SUCCESS", "bob,carol", "bobSUCCESS", "alice3,bob12"), got);
        // Bob, invited back after leaving, sees the events of the whole sequence, including the
        // member-info update from the owner transfer.
        assertEquals(Arrays.asList("group ENTER CREATED by alice Team", "members ENTER JOINED carol by carol", "members QUIT KICKED_OUT carol by alice",
                "members QUIT LEFT bob by bob", "group QUIT LEFT by bob Team", "group ENTER INVITED by alice Team", "members ENTER INVITED bob,carol by alice",
                "info bob1,alice3 by alice"), seen("bob"));
        assertEquals(Arrays.asList("group ENTER JOINED by carol Team", "group QUIT KICKED_OUT by alice Team", "group ENTER INVITED by alice Team"), seen("carol", "group"));
    }

    @Test
    public void groupInfoAndAttributesAreUpdatedForTheMembers() {
        ZIMGroupAdvancedConfig config = new ZIMGroupAdvancedConfig();
        config.groupNotice = "hello";
        config.groupAttributes.put("a", "1");
        alice.createGroup(group("g1", "Team"), list("bob"), config, null);
        alice.updateGroupName("Crew", "g1", (id, name, e) -> got.add(name));
        alice.updateGroupAvatarUrl("c.png", "g1", (id, url, e) -> got.add(url));
        alice.updateGroupNotice("welcome", "g1", (id, notice, e) -> got.add(notice));
        bob.setGroupAttributes(map("b", "2"), "g1", (id, errorKeys, e) -> got.add(errorKeys + "" + e.code));
        // "x" was never set, so it comes back as an error key, while deleting "a" raises an
        // attributes DELETE event.
        bob.deleteGroupAttributes(list("a", "x"), "g1", (id, errorKeys, e) -> got.add(errorKeys));
        // Only keys that exist are returned, so "x" is absent from the map.
        bob.queryGroupAttributes(list("b", "x"), "g1", (id, attributes, e) -> got.add(attributes));
        bob.queryGroupInfo("g1", (info, e) -> got.add(info.baseInfo.groupName + info.baseInfo.groupAvatarUrl + info.groupNotice + info.groupAttributes + info.notificationStatus));
        bob.queryGroupList((groups, e) -> got.add(groups.get(0).baseInfo.groupID + groups.size() + groups.get(0).notificationStatus));
        idle();
        assertEquals(Arrays.asList("Crew", "c.png", "welcome", "[]SUCCESS", Arrays.asList("x"), map("b", "2"), "Crewc.pngwelcome{b=2}NOTIFY", "g11NOTIFY"), got);
        // The operator shows as the user name plus member role, e.g. ALICE1.
        assertEquals(Arrays.asList("name Crew by ALICE1", "notice welcome", "attributes SET {b=2} by bob", "attributes DELETE {a=1} by bob"), seen("alice", "name", "notice", "attributes"));
    }

    @Test
    public void memberRoleAndNicknameAreSetAndReported() {
        alice.createGroup(group("g1", "Team"), list("bob"), null, null);
        alice.setGroupMemberRole(2, "bob", "g1", (id, user, role, e) -> got.add(id + user + role + e.code));
        bob.setGroupMemberNickname("Bobby", "bob", "g1", (id, user, nickname, e) -> got.add(id + user + nickname + e.code));
        alice.queryGroupMemberInfo("bob", "g1", (id, user, e) -> got.add(user.userID + user.memberRole + user.memberNickname + user.userName));
        alice.queryGroupMemberCount("g1", (id, count, e) -> got.add(count));
        idle();
        assertEquals(Arrays.asList("g1bob2SUCCESS", "g1bobBobbySUCCESS", "bob2BobbyBOB", 2), got);
        assertEquals(Arrays.asList("info bob2 by alice", "info bob2Bobby by bob"), seen("alice", "info"));
    }

    @Test
    public void groupMessageReachesTheMembersAndTheirReceiptsAreListed() {
        alice.createGroup(group("g1", "Team"), list("bob", "carol"), null, null);
        ZIMMessageSendConfig config = new ZIMMessageSendConfig();
        config.hasReceipt = true;
        ZIMMessage m = new ZIMTextMessage("hey");
        alice.sendGroupMessage(m, "g1", config, sent());
        idle();
        // After bob reads, alice's receipt event reports 1 read and 1 unread, and the member lists
        // name bob as read and carol as unread.
        bob.sendMessageReceiptsRead(list(received.get(0)), "g1", ZIMConversationType.GROUP, (id, type, errors, e) -> got.add(errors + "" + e.code));
        ZIMGroupMessageReceiptMemberQueryConfig query = new ZIMGroupMessageReceiptMemberQueryConfig();
        query.count = 5;
        ZIMGroupMessageReceiptMemberListQueriedCallback members = (id, users, next, e) -> got.add(ids(users));
        alice.queryGroupMessageReceiptReadMemberList(m, "g1", query, members);
        alice.queryGroupMessageReceiptUnReadMemberList(m, "g1", query, members);
        idle();
        // Carol's read completes the receipt, giving DONE with 2 read and 0 unread.
        carol.sendMessageReceiptsRead(list(received.get(1)), "g1", ZIMConversationType.GROUP, (id, type, errors, e) -> got.add(errors + "" + e.code));
        idle();
        assertEquals(Arrays.asList("SUCCESS SUCCESS", "[]SUCCESS", "bob", "carol", "[]SUCCESS"), got);
        assertEquals(Arrays.asList("bob message hey g1 GROUP", "carol message hey g1 GROUP", "alice receipt PROCESSING 1 1", "alice receipt DONE 2 0"),
                events.stream().filter(e -> e.contains(" message ") || e.contains(" receipt ")).collect(Collectors.toList()));
    }

    @Test
    public void searchFindsGroupsByNameOrMemberAndMembersByName() {
        alice.createGroup(group("g1", "Chess club"), list("bob"), null, null);
        alice.createGroup(group("g2", "Go club"), list("carol"), null, null);
        bob.setGroupMemberNickname("Rook", "bob", "g1", null);
        ZIMGroupSearchConfig config = new ZIMGroupSearchConfig();
        config.keywords.add("club");
        // Count 1 returns one group per page: "Chess club" with no matched members and next flag
        // 1.
        config.count = 1;
        ZIMGroupsSearchedCallback groups = (infos, next, e) -> got.add(infos.get(0).groupInfo.groupName + ids(infos.get(0).userList) + next);
        alice.searchGroups(config, groups);
        config.keywords.set(0, "Rook");
        // The keyword matches bob's nickname in g1, so the result lists bob, with next flag 0.
        config.isAlsoMatchGroupMemberNickname = true;
        alice.searchGroups(config, groups);
        ZIMGroupMemberSearchConfig members = new ZIMGroupMemberSearchConfig();
        // The upper-case keyword still matches carol.
        members.keywords.add("CAR");
        members.count = 5;
        alice.searchGroupMembers("g2", members, (id, users, next, e) -> got.add(ids(users)));
        idle();
        assertEquals(Arrays.asList("Chess club1", "Chess clubbob0", "carol"), got);
    }

    @Test
    public void callInvitationIsAcceptedAndRejectedWithEventsOnTheOthers() {
        // "nobody" is reported in the invite's error list with a reason code while bob and carol
        // are invited.
        String call = invite(30, "bob", "carol", "nobody");
        ZIMCallAcceptConfig accept = new ZIMCallAcceptConfig();
        accept.extendedData = "ok";
        bob.callAccept(call, accept, (id, e) -> got.add(id + e.code));
        ZIMCallRejectConfig reject = new ZIMCallRejectConfig();
        reject.extendedData = "busy";
        carol.callReject(call, reject, (id, e) -> got.add(id + e.code));
        idle();
        assertEquals(Arrays.asList(call + " 30 nobody6000011 SUCCESS", call + "SUCCESS", call + "SUCCESS"), got);
        // The invitation lists alice as ACCEPTED and both invitees as RECEIVED; bob then sees the
        // state change for carol's reject but not for his own accept.
        assertEquals(Arrays.asList("invited by alice ADVANCED 30 call me alice:ACCEPTED,bob:RECEIVED,carol:RECEIVED", "states bob:RECEIVED,carol:RECEIVED",
                "states carol:REJECTED"), seen("bob"));
        assertEquals(Arrays.asList("accepted bob ok", "states bob:ACCEPTED", "rejected carol busy", "states carol:REJECTED"), seen("alice"));
    }

    @Test
    public void callIsQuitEndedAndCancelledWithEventsOnTheOthers() {
        String call = invite(30, "bob", "carol");
        bob.callAccept(call, null, null);
        carol.callAccept(call, null, null);
        ZIMCallQuitConfig quit = new ZIMCallQuitConfig();
        quit.extendedData = "gone";
        // The quit info's times must be ordered create ≤ accept ≤ quit.
        carol.callQuit(call, quit, (id, info, e) -> got.add(e.code + " " + (info.quitTime >= info.acceptTime && info.acceptTime >= info.createTime)));
        ZIMCallEndConfig end = new ZIMCallEndConfig();
        end.extendedData = "bye";
        bob.callEnd(call, end, (id, info, e) -> got.add(e.code + " " + (info.endTime >= info.acceptTime && info.acceptTime > 0)));
        String second = invite(30, "carol");
        ZIMCallCancelConfig cancel = new ZIMCallCancelConfig();
        cancel.extendedData = "later";
        // The second call invited only carol, so bob comes back in the error list while carol gets
        // the cancel event.
        alice.callCancel(list("carol", "bob"), second, cancel, (id, errors, e) -> got.add(errors + "" + e.code));
        idle();
        assertEquals(Arrays.asList(call + " 30 SUCCESS", "SUCCESS true", "SUCCESS true", second + " 30 SUCCESS", "[bob]SUCCESS"), got);
        assertEquals(Arrays.asList("states bob:ACCEPTED", "states carol:ACCEPTED", "states carol:QUITED", "ended by bob alice bye"), seen("alice", "states", "ended"));
        assertEquals(Arrays.asList("cancelled by alice later"), seen("carol", "cancelled"));
    }

    @Test
    public void callListShowsTheUsersCallsNewestFirst() {
        String first = invite(30, "bob");
        String second = invite(30, "carol");
        ZIMCallInvitationQueryConfig config = new ZIMCallInvitationQueryConfig();
        config.count = 1;
        ZIMCallInvitationListQueriedCallback calls = (infos, next, e) -> got.add(infos.get(0).callID + infos.get(0).mode + infos.get(0).state + states(infos.get(0).callUserList) + next);
        alice.queryCallList(config, calls);
        config.nextFlag = 1;
        alice.queryCallList(config, calls);
        bob.queryCallList(config, (infos, next, e) -> got.add(infos.size()));
        idle();
        // The first two entries are the invite records; with count 1 the newest call comes first
        // with next flag 1, the older one follows with flag 0, and bob's query from flag 1 is
        // empty.
        assertEquals(Arrays.asList(second + "ADVANCEDSTARTEDalice:ACCEPTED,carol:RECEIVED1", first + "ADVANCEDSTARTEDalice:ACCEPTED,bob:RECEIVED0", 0), got.subList(2, 5));
    }

    @Test
    public void invitationTimesOutAfterItsTimeout() {
        String call = invite(5, "bob");
        // After 4 of the 5 seconds no timeout has fired; the fifth second triggers it.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(), seen("bob", "timeout"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        bob.callAccept(call, null, (id, e) -> got.add(e.code));
        idle();
        assertEquals(Arrays.asList("timeout ADVANCED"), seen("bob", "timeout"));
        assertEquals(Arrays.asList("unanswered [bob]", "states bob:TIMEOUT"), seen("alice"));
        // Index 0 is the invite record, so the late accept's error is at index 1.
        assertEquals(MESSAGE_MODULE_CALL_ERROR, got.get(1));
    }

    @Test
    public void requestsThatCannotSucceedAnswerWithTheirErrorCode() {
        alice.createRoom(room("r1"), null, null);
        alice.createGroup(group("g1", "Team"), list("bob"), null, null);
        ZIMRoomCreatedCallback created = (room, e) -> got.add(e.code);
        // r1 already exists, a null room is invalid and "nowhere" does not exist; bob is outside
        // r1, so the count query and message send fail.
        bob.createRoom(room("r1"), null, created);
        bob.createRoom(null, null, created);
        bob.joinRoom("nowhere", (room, e) -> got.add(e.code));
        bob.queryRoomOnlineMemberCount("r1", (id, count, e) -> got.add(e.code));
        bob.sendRoomMessage(new ZIMTextMessage("x"), "r1", new ZIMMessageSendConfig(), sent());
        // Bob is a plain member of g1, so dismiss and notice update are refused, and joining fails
        // because he is already in.
        bob.dismissGroup("g1", (id, e) -> got.add(e.code));
        bob.updateGroupNotice("x", "g1", (id, notice, e) -> got.add(e.code));
        bob.joinGroup("g1", (info, e) -> got.add(e.code));
        carol.queryGroupInfo("g1", (info, e) -> got.add(e.code));
        carol.sendGroupMessage(new ZIMTextMessage("x"), "g1", new ZIMMessageSendConfig(), sent());
        alice.queryGroupMemberCount("nope", (id, count, e) -> got.add(e.code));
        bob.callAccept("nocall", null, (id, e) -> got.add(e.code));
        idle();
        assertEquals(Arrays.asList(ROOM_MODULE_THE_ROOM_ALREADY_EXISTS, COMMON_MODULE_PARAM_INVALID, ROOM_MODULE_THE_ROOM_DOES_NOT_EXIST,
                ROOM_MODULE_USER_IS_NOT_IN_THE_ROOM, "FAILED ROOM_MODULE_USER_IS_NOT_IN_THE_ROOM", GROUP_MODULE_NO_CORRESPONDING_OPERATION_AUTHORITY,
                GROUP_MODULE_NO_CORRESPONDING_OPERATION_AUTHORITY, GROUP_MODULE_MEMBER_IS_ALREADY_IN_THE_GROUP, GROUP_MODULE_USER_IS_NOT_IN_THE_GROUP,
                "FAILED GROUP_MODULE_USER_IS_NOT_IN_THE_GROUP", GROUP_MODULE_GROUP_DOES_NOT_EXIST, MESSAGE_MODULE_CALL_DOES_NOT_EXIST), got);
    }
}
