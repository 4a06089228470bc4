/*
 * Exercises the ZIM chat client end to end under Robolectric, with two logged-in instances, alice
 * and bob, talking to each other. Both instances share one event handler that logs into `events`,
 * while request callbacks log into `got` and send callbacks into `sent`. No callback runs until
 * `idle()` drains the main looper, so each test queues its calls, idles once, then asserts the
 * logs in order. `setUp` logs both users in and clears `got` but keeps `events`, and `tearDown`
 * destroys both instances and resets the shadow proxy.
 */
package im.zego.zim;

import static im.zego.zim.enums.ZIMConversationType.PEER;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import im.zego.zim.callback.*;
import im.zego.zim.entity.*;
import im.zego.zim.enums.*;
import im.zego.zim.internal.generated.ShadowZIMGenMethodCppProxy;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ZIMTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Ordered log of handler events from both instances: connection and conversation changes as
     * strings prefixed with the instance name, and received messages, revokes, reactions and
     * receipts as the objects themselves.
     */
    private final List<Object> events = new ArrayList<>();
    private final List<Object> sent = new ArrayList<>();
    /**
     * Results of request callbacks in the order they fire; most assertions compare this whole
     * list, so one extra or missing callback fails the test.
     */
    private final List<Object> got = new ArrayList<>();
    private ZIM alice, bob;

    /**
     * One handler serves both instances, and `name(zim)` tells them apart in the string entries.
     */
    private final ZIMEventHandler handler = new ZIMEventHandler() {
        @Override
        public void onConnectionStateChanged(ZIM zim, ZIMConnectionState state, ZIMConnectionEvent event, JSONObject extendedData) {
            events.add(name(zim) + state);
        }

        @Override
        public void onConversationChanged(ZIM zim, ArrayList<ZIMConversationChangeInfo> infos) {
            // Only the first change info is logged, as event plus unread count, e.g. "bobADDED1"
            // for the first message from alice.
            events.add(name(zim) + infos.get(0).event + infos.get(0).conversation.unreadMessageCount);
        }

        @Override
        public void onConversationTotalUnreadMessageCountUpdated(ZIM zim, int total) {
            events.add(name(zim) + "total" + total);
        }

        @Override
        public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messages, String fromUserID) {
            events.addAll(messages);
        }

        @Override
        public void onMessageRevokeReceived(ZIM zim, ArrayList<ZIMRevokeMessage> messages) {
            events.addAll(messages);
        }

        @Override
        public void onMessageReactionsChanged(ZIM zim, ArrayList<ZIMMessageReaction> reactions) {
            events.addAll(reactions);
        }

        @Override
        public void onMessageReceiptChanged(ZIM zim, ArrayList<ZIMMessageReceiptInfo> infos) {
            events.addAll(infos);
        }

        @Override
        public void onConversationMessageReceiptChanged(ZIM zim, ArrayList<ZIMMessageReceiptInfo> infos) {
            events.addAll(infos);
        }
    };

    /**
     * On success logs the texts joined with no separator, so "23" means messages "2" then "3"; on
     * failure logs the error code instead.
     */
    private final ZIMMessageQueriedCallback texts = (id, type, messages, e) -> got.add(e.code == ZIMErrorCode.SUCCESS ? texts(messages) : e.code);

    private String name(ZIM zim) {
        // Correct only once both fields are set; the "aliceCONNECTING" entry in `events` holds
        // because handler callbacks wait for `idle()`, after both logins have returned.
        return zim == alice ? "alice" : "bob";
    }

    private static String texts(List<ZIMMessage> messages) {
        StringBuilder s = new StringBuilder();
        for (ZIMMessage m : messages) {
            // Assumes every message is a text message; any other type throws ClassCastException.
            s.append(((ZIMTextMessage) m).message);
        }
        return s.toString();
    }

    /**
     * Returns the entries of `events` that are instances of the given type, keeping their order.
     */
    private <T> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object o : events) {
            if (type.isInstance(o)) {
                found.add(type.cast(o));
            }
        }
        return found;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, which is where SDK callbacks are delivered.
        ShadowLooper.idleMainLooper();
    }

    private ZIM login(String userID) {
        ZIM zim = ZIM.create(RuntimeEnvironment.getApplication());
        zim.setEventHandler(handler);
        ZIMUserInfo user = new ZIMUserInfo();
        user.userID = userID;
        // The display name is the upper-cased ID, which is why user queries later return "ALICE".
        user.userName = userID.toUpperCase();
        // The login result only reaches `got` after the next `idle()`; `setUp` checks both
        // results.
        zim.login(user, "token", e -> got.add(e.code));
        return zim;
    }

    /**
     * Always sends from alice to bob, idling before it returns, so the send has finished by then
     * and the returned message already has its ID, timestamp and sent status.
     */
    private ZIMMessage send(String text, boolean receipt) {
        ZIMMessageSendConfig config = new ZIMMessageSendConfig();
        config.hasReceipt = receipt;
        ZIMMessage m = new ZIMTextMessage(text);
        // Local extended data stays on the sender's copy; the receiver's copy arrives without it.
        m.localExtendedData = "mine";
        alice.sendPeerMessage(m, "bob", config, new ZIMMessageSentCallback() {
            @Override
            public void onMessageAttached(ZIMMessage message) {
                // Logs the message and its status when attached (SENDING), then the message and
                // error code when sent.
                sent.addAll(Arrays.asList(message, message.getSentStatus()));
            }

            @Override
            public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
                sent.addAll(Arrays.asList(message, errorInfo.code));
            }
        });
        idle();
        return m;
    }

    private static ZIMMessageQueryConfig count(int count) {
        ZIMMessageQueryConfig config = new ZIMMessageQueryConfig();
        config.count = count;
        return config;
    }

    @Before
    public void setUp() {
        alice = login("alice");
        bob = login("bob");
        idle();
        // Both logins must succeed, in order, before any test runs; clearing `got` afterwards
        // gives each test an empty list, while the connection events stay in `events`.
        assertEquals(Arrays.asList(ZIMErrorCode.SUCCESS, ZIMErrorCode.SUCCESS), got);
        got.clear();
    }

    @After
    public void tearDown() {
        alice.destroy();
        bob.destroy();
        // Resets the shadow proxy after both instances are destroyed, so no state carries into the
        // next test.
        ShadowZIMGenMethodCppProxy.reset();
    }

    @Test
    public void loginAndLogoutReportConnectionStates() {
        // These four entries come from `setUp`, so the logout event is the fifth, at index 4.
        assertEquals(Arrays.asList("aliceCONNECTING", "aliceCONNECTED", "bobCONNECTING", "bobCONNECTED"), events);
        alice.logout();
        alice.renewToken("t", (token, e) -> got.add(e.code));
        // Renewing after logout is expected to fail with USER_IS_NOT_LOGGED, and logging in with
        // an empty user info with PARAM_INVALID.
        alice.login(new ZIMUserInfo(), "", e -> got.add(e.code));
        idle();
        assertEquals("aliceDISCONNECTED", events.get(4));
        assertEquals(Arrays.asList(ZIMErrorCode.NETWORK_MODULE_USER_IS_NOT_LOGGED, ZIMErrorCode.COMMON_MODULE_PARAM_INVALID), got);
    }

    @Test
    public void renewTokenAnswersWithTheNewToken() {
        bob.renewToken("t2", (token, e) -> got.add(token + e.code));
        // An empty token is expected to fail with TOKEN_INVALID, so this callback adds nothing to
        // the log except the error code.
        bob.renewToken("", (token, e) -> got.add(token + e.code));
        idle();
        assertEquals(Arrays.asList("t2SUCCESS", "NETWORK_MODULE_TOKEN_INVALID"), got);
    }

    @Test
    public void userInfoUpdatesAreQueriedBack() {
        ZIMUsersInfoQueryConfig server = new ZIMUsersInfoQueryConfig();
        server.isQueryFromServer = true;
        ArrayList<String> ids = new ArrayList<>(Arrays.asList("alice", "nobody"));
        // Logs name, avatar, extended data and the first failed ID; "nobody" is expected to fail
        // on every query.
        ZIMUsersInfoQueriedCallback query = (users, errors, e) -> got.add(users.get(0).baseInfo.userName + users.get(0).userAvatarUrl + users.get(0).extendedData + errors.get(0).userID);
        bob.queryUsersInfo(ids, null, query);
        alice.updateUserName("Al", (name, e) -> got.add(name));
        alice.updateUserAvatarUrl("a.png", (url, e) -> got.add(url));
        alice.updateUserExtendedData("{}", (data, e) -> got.add(data));
        // With a null config this query still sees "ALICE" after the updates; only the server
        // query below returns "Al", "a.png" and "{}".
        bob.queryUsersInfo(ids, null, query);
        bob.queryUsersInfo(ids, server, query);
        idle();
        assertEquals(Arrays.asList("ALICEnobody", "Al", "a.png", "{}", "ALICEnobody", "Ala.png{}nobody"), got);
    }

    @Test
    public void peerMessageIsSentAndReceivedOnTheOtherInstance() {
        ZIMMessage m = send("hi", false);
        assertEquals(Arrays.asList(m, ZIMMessageSentStatus.SENDING, m, ZIMErrorCode.SUCCESS), sent);
        // The sender's object is filled in by the SDK; the receiver's copy comes through the
        // handler with the same message ID.
        assertTrue(m.getMessageID() > 0 && m.getTimestamp() > 0);
        assertEquals("alice bob SUCCESS mine", m.getSenderUserID() + " " + m.getConversationID() + " " + m.getSentStatus() + " " + m.localExtendedData);
        ZIMTextMessage r = all(ZIMTextMessage.class).get(0);
        assertEquals(m.getMessageID(), r.getMessageID());
        // On bob's side the conversation ID is the sender, "alice", and the direction is RECEIVE.
        assertEquals("hi alice RECEIVE ", r.message + " " + r.getConversationID() + " " + r.getDirection() + " " + r.localExtendedData);
    }

    @Test
    public void mediaMessageReportsUploadAndDownloadProgress() throws Exception {
        File file = tmp.newFile("a.bin");
        byte[] data = new byte[100_000];
        // A fixed seed keeps the 100000 bytes the same on every run.
        new Random(1).nextBytes(data);
        Files.write(file.toPath(), data);
        alice.sendMediaMessage(new ZIMFileMessage(file.getPath()), "bob", PEER, new ZIMMessageSendConfig(), new ZIMMediaMessageSentCallback() {
            @Override
            public void onMessageAttached(ZIMMediaMessage message) {
            }

            @Override
            public void onMessageSent(ZIMMediaMessage message, ZIMError errorInfo) {
                got.add(message.getFileName() + message.getFileSize() + errorInfo.code);
            }

            @Override
            public void onMediaUploadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize) {
                got.add(currentFileSize + "/" + totalFileSize);
            }
        });
        idle();
        ZIMFileMessage r = all(ZIMFileMessage.class).get(0);
        bob.downloadMediaFile(r, 1, new ZIMMediaDownloadedCallback() {
            @Override
            public void onMediaDownloaded(ZIMMediaMessage message, ZIMError errorInfo) {
                got.add(errorInfo.code);
            }

            @Override
            public void onMediaDownloadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize) {
                got.add(currentFileSize + "/" + totalFileSize);
            }
        });
        idle();
        // Upload and download are each expected to report progress at 65536 bytes and then at the
        // full 100000, and the upload progress comes before the sent callback.
        assertEquals(Arrays.asList("65536/100000", "100000/100000", "a.bin100000SUCCESS", "65536/100000", "100000/100000", ZIMErrorCode.SUCCESS), got);
        assertArrayEquals(data, Files.readAllBytes(Paths.get(r.getFileLocalPath())));
    }

    @Test
    public void conversationsFollowMessagesAndArePinnedMutedClearedAndDeleted() {
        send("one", false);
        send("two", false);
        ZIMConversationQueryConfig config = new ZIMConversationQueryConfig();
        config.count = 10;
        // Logs conversation ID, unread count, pinned flag and last text, e.g. "alice2falsetwo"
        // after two messages; an empty list logs "none".
        ZIMConversationListQueriedCallback list = (conversations, e) -> got.add(conversations.isEmpty() ? "none"
                : conversations.get(0).conversationID + conversations.get(0).unreadMessageCount + conversations.get(0).isPinned + ((ZIMTextMessage) conversations.get(0).lastMessage).message);
        ZIMConversationQueriedCallback query = (c, e) -> got.add(e.code == ZIMErrorCode.SUCCESS ? c.unreadMessageCount + "" + c.notificationStatus : e.code);
        bob.queryConversationList(config, list);
        bob.updateConversationPinnedState(true, "alice", PEER, (id, type, e) -> got.add(e.code));
        // The method reference adapts the same lambda to the pinned-list callback type.
        bob.queryConversationPinnedList(config, list::onConversationListQueried);
        bob.setConversationNotificationStatus(ZIMConversationNotificationStatus.DO_NOT_DISTURB, "alice", PEER, (id, type, e) -> got.add(e.code));
        bob.clearConversationUnreadMessageCount("alice", PEER, (id, type, e) -> got.add(e.code));
        bob.queryConversation("alice", PEER, query);
        bob.deleteConversation("alice", PEER, null, (id, type, e) -> got.add(e.code));
        // After the delete the list is empty, and the next query for the conversation fails with
        // TARGET_DOES_NOT_EXIST.
        bob.queryConversationList(config, list);
        bob.queryConversation("alice", PEER, query);
        idle();
        ZIMErrorCode ok = ZIMErrorCode.SUCCESS;
        assertEquals(Arrays.asList("alice2falsetwo", ok, "alice2truetwo", ok, ok, "0DO_NOT_DISTURB", ok, "none", ZIMErrorCode.MESSAGE_MODULE_TARGET_DOES_NOT_EXIST), got);
        List<String> bobs = new ArrayList<>(all(String.class));
        bobs.removeIf(s -> !s.startsWith("bob"));
        // Event trail per step: first message ADDED1/total1, second UPDATED2/total2, pin
        // UPDATED2/total2, do-not-disturb UPDATED2 but total0 because muted unread counts leave
        // the total, clear UPDATED0/total0, delete DELETED0/total0.
        assertEquals(Arrays.asList("bobCONNECTING", "bobCONNECTED", "bobADDED1", "bobtotal1", "bobUPDATED2", "bobtotal2", "bobUPDATED2", "bobtotal2",
                "bobUPDATED2", "bobtotal0", "bobUPDATED0", "bobtotal0", "bobDELETED0", "bobtotal0"), bobs);
    }

    @Test
    public void historyIsPagedByCountNextMessageAndDirection() {
        ZIMMessage one = send("1", false);
        ZIMMessage two = send("2", false);
        send("3", false);
        // With no anchor the newest two come back, oldest first: "23".
        alice.queryHistoryMessage("bob", PEER, count(2), texts);
        ZIMMessageQueryConfig older = count(2);
        older.nextMessage = two;
        // Anchored at "2", the page holds only the older message, "1".
        alice.queryHistoryMessage("bob", PEER, older, texts);
        ZIMMessageQueryConfig newer = count(5);
        newer.nextMessage = one;
        // Reversed and anchored at "1", the page holds the newer messages "2" and "3", even though
        // five were asked for.
        newer.reverse = true;
        alice.queryHistoryMessage("bob", PEER, newer, texts);
        // An unknown conversation is expected to fail rather than return an empty page.
        alice.queryHistoryMessage("carol", PEER, count(5), texts);
        idle();
        assertEquals(Arrays.asList("23", "1", "23", ZIMErrorCode.MESSAGE_MODULE_TARGET_DOES_NOT_EXIST), got);
    }

    @Test
    public void revokeReplacesTheMessageOnBothSides() {
        ZIMMessage m = send("secret", false);
        ZIMMessageRevokeConfig config = new ZIMMessageRevokeConfig();
        config.revokeExtendedData = "oops";
        alice.revokeMessage(m, config, (message, e) -> got.add(message));
        idle();
        ZIMRevokeMessage theirs = all(ZIMRevokeMessage.class).get(0);
        // The sender's result and the receiver's event are expected to carry the same ID, original
        // text and type, operator and revoke data.
        for (ZIMRevokeMessage r : Arrays.asList((ZIMRevokeMessage) got.get(0), theirs)) {
            assertEquals(m.getMessageID(), r.getMessageID());
            assertEquals("secret TEXT alice oops", r.getOriginalTextMessageContent() + " " + r.getOriginalMessageType() + " " + r.getOperatedUserID() + " " + r.getRevokeExtendedData());
        }
        assertEquals(ZIMMessageDirection.RECEIVE, theirs.getDirection());
    }

    @Test
    public void deletedMessagesLeaveTheHistory() {
        ZIMMessage one = send("1", false);
        send("2", false);
        ZIMMessageDeletedCallback deleted = (id, type, e) -> got.add(e.code);
        // A null config here deletes only alice's copy: her history becomes "2" while bob still
        // has "12".
        alice.deleteMessages(new ArrayList<>(Arrays.asList(one)), "bob", PEER, null, deleted);
        alice.queryHistoryMessage("bob", PEER, count(5), texts);
        bob.queryHistoryMessage("alice", PEER, count(5), texts);
        alice.deleteAllMessage("bob", PEER, null, deleted);
        alice.queryHistoryMessage("bob", PEER, count(5), texts);
        idle();
        // After deleteAllMessage the query succeeds with no messages and logs "".
        assertEquals(Arrays.asList(ZIMErrorCode.SUCCESS, "2", "12", ZIMErrorCode.SUCCESS, ""), got);
    }

    @Test
    public void insertedMessageIsStoredLocally() {
        ZIMMessage m = new ZIMTextMessage("note");
        // Stores the message in a conversation, "carol", that has no messages in the other tests,
        // with carol as sender, so it counts as received.
        alice.insertMessageToLocalDB(m, "carol", PEER, "carol", (message, e) -> got.add(message));
        alice.queryHistoryMessage("carol", PEER, count(5), texts);
        idle();
        assertEquals(Arrays.asList(m, "note"), got);
        assertTrue(m.isUserInserted() && m.getMessageID() > 0);
        assertEquals("carol RECEIVE", m.getSenderUserID() + " " + m.getDirection());
    }

    @Test
    public void localExtendedDataIsKeptWithTheMessage() {
        ZIMMessage m = send("x", false);
        alice.updateMessageLocalExtendedData("draft", m, (message, e) -> got.add(message.localExtendedData));
        // A count of 1 returns the newest message, the one just updated.
        alice.queryHistoryMessage("bob", PEER, count(1), (id, type, messages, e) -> got.add(messages.get(0).localExtendedData));
        idle();
        assertEquals(Arrays.asList("draft", "draft"), got);
    }

    @Test
    public void reactionsAreCountedAndReportedToThePeer() {
        ZIMMessage m = send("x", false);
        // Bob reacts to his own received copy, and alice queries the same reaction through her
        // sent copy.
        ZIMMessage r = all(ZIMTextMessage.class).get(0);
        bob.addMessageReaction("like", r, (reaction, e) -> got.add(reaction.totalCount + "" + reaction.isSelfIncluded));
        ZIMMessageReactionUserQueryConfig config = new ZIMMessageReactionUserQueryConfig();
        config.reactionType = "like";
        config.count = 10;
        alice.queryMessageReactionUserList(m, config, (message, users, type, next, count, e) -> got.add(users.get(0).userID + count));
        bob.deleteMessageReaction("like", r, (reaction, e) -> got.add(reaction.totalCount));
        idle();
        // Bob's add sees total 1 including himself, alice sees bob as the only user, and the
        // delete leaves total 0.
        assertEquals(Arrays.asList("1true", "bob1", 0), got);
        List<ZIMMessageReaction> seen = all(ZIMMessageReaction.class);
        // The first logged reaction event lists bob but with isSelfIncluded false, and the second
        // carries the count after the delete.
        assertEquals("like bob false 0", seen.get(0).reactionType + " " + seen.get(0).userList.get(0).userID + " " + seen.get(0).isSelfIncluded + " " + seen.get(1).totalCount);
    }

    @Test
    public void readReceiptsReachTheSender() {
        ZIMMessage a = send("a", true);
        ZIMMessage b = send("b", true);
        // Asking for a receipt puts the sender's message in PROCESSING right after sending.
        assertEquals(ZIMMessageReceiptStatus.PROCESSING, a.getReceiptStatus());
        // Only bob's copy of "a" is marked read here; the API takes an ArrayList, so the sublist
        // is copied into one.
        ArrayList<ZIMMessage> first = new ArrayList<>(all(ZIMTextMessage.class).subList(0, 1));
        bob.sendMessageReceiptsRead(first, "alice", PEER, (id, type, errors, e) -> got.add(errors.size() + "" + e.code));
        // Marking the whole conversation read covers "b" as well, so alice's query then reports
        // "a" as DONE and one reader for "b".
        bob.sendConversationMessageReceiptRead("alice", PEER, (id, type, e) -> got.add(e.code));
        alice.queryMessageReceiptsInfo(new ArrayList<>(Arrays.asList(a, b)), "bob", PEER, (infos, errors, e) -> got.add(infos.get(0).status + "" + infos.get(1).readMemberCount));
        idle();
        assertEquals(Arrays.asList("0SUCCESS", ZIMErrorCode.SUCCESS, "DONE1"), got);
        List<ZIMMessageReceiptInfo> infos = all(ZIMMessageReceiptInfo.class);
        assertEquals(a.getMessageID(), infos.get(0).messageID);
        assertEquals(b.getMessageID(), infos.get(1).messageID);
        // Receipt events arrive per message in send order, with the conversation ID as seen by
        // alice.
        assertEquals("bob DONE", infos.get(1).conversationID + " " + infos.get(1).status);
    }

    @Test
    public void searchFindsStoredMessagesAndConversations() {
        send("hello world", false);
        send("bye", false);
        send("hello again", false);
        ZIMMessageSearchConfig config = new ZIMMessageSearchConfig();
        config.count = 1;
        config.keywords.add("hello");
        // With count 1 and the default order, only the newest match "hello again" comes back, and
        // it is also the anchor for the next page.
        alice.searchLocalMessages("bob", PEER, config, (id, type, messages, next, e) -> got.add(texts(messages) + "|" + ((ZIMTextMessage) next).message));
        // The config is changed after the first call is queued, but that call's result still
        // reflects count 1, so the values are read when the call is made.
        config.order = ZIMMessageOrder.ASCENDING;
        config.count = 2;
        alice.searchGlobalLocalMessages(config, (messages, next, e) -> got.add(texts(messages) + "|" + next));
        ZIMConversationSearchConfig conversations = new ZIMConversationSearchConfig();
        conversations.totalConversationCount = 5;
        conversations.conversationMessageCount = 1;
        conversations.keywords.add("hello");
        bob.searchLocalConversations(conversations, (infos, next, e) -> got.add(infos.get(0).conversationID + infos.get(0).totalMessageCount + texts(infos.get(0).messageList)));
        idle();
        // Ascending order with count 2 returns both matches, oldest first, and no next message;
        // the conversation search finds two matches but returns only one message.
        assertEquals(Arrays.asList("hello again|hello again", "hello worldhello again|null", "alice2hello again"), got);
    }

    @Test
    public void uploadLogAnswersThroughItsCallback() {
        // The only check is that the callback reports SUCCESS after one idle.
        alice.uploadLog(e -> got.add(e.code));
        idle();
        assertEquals(Arrays.asList(ZIMErrorCode.SUCCESS), got);
    }
}
