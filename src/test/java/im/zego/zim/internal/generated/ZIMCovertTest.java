/*
 * Checks the generated converter between ZIM's Java entities and the Gen structs passed across the
 * native bridge, and checks how the bridge routes native callbacks back to a ZIMImpl. Each test
 * starts from a fresh ZIM whose native handle the shadow proxy records in setUp. tearDown destroys
 * that ZIM and resets the shadow, so no handle or callback carries over into the next test. The
 * round-trip tests build a Gen message whose fields all differ, convert it to the Java subclass
 * and back, and compare the two field by field through reflection.
 */
package im.zego.zim.internal.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.*;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMMessagePriority;
import im.zego.zim.enums.ZIMMessageType;
import im.zego.zim.internal.ZIMImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ZIMCovertTest {
    /**
     * Gen message fields that every message type must carry unchanged through a round trip. The
     * trailing space lets a type's own field names be appended directly. split drops the empty
     * tail that is left when those names also end in a space, as MEDIA does.
     */
    private static final String BASE = "OrderKey ConversationID Type MessageID ConversationSeq SenderUserId Timestamp LocalMessageId ConversationType"
            + " Direction SentStatus ReceiptStatus IsUserInsert IsBroadcastMessage ExtendedData LocalExtendedData ";
    private static final String MEDIA = "FileLocalPath FileUid FileUrl FileName FileSize ";
    /**
     * Each row is a Gen Type code, the Java class getZIMMessage must produce for it, and the
     * space-separated Gen fields that only that type carries.
     */
    private static final Object[][] TYPES = {
            {1, ZIMTextMessage.class, "Message"},
            {2, ZIMCommandMessage.class, "CommandMessage"},
            {20, ZIMBarrageMessage.class, "Message"},
            {30, ZIMSystemMessage.class, "Message"},
            {31, ZIMRevokeMessage.class, "RevokeStatus RevokeType RevokeExtendedData RevokeTimestamp OperatedUserId OriginalMessageType OriginalTextMessage"},
            {11, ZIMImageMessage.class, MEDIA + "LargeImageDownloadUrl LargeImageLocalPath LargeImageHeight LargeImageWidth ThumbnailDownloadUrl"
                    + " ThumbnailLocalPath ThumbnailHeight ThumbnailWidth OriginalImageWidth OriginalImageHeight"},
            {14, ZIMVideoMessage.class, MEDIA + "MediaDuration VideoFirstFrameLocalPath VideoFirstFrameDownloadUrl VideoFirstFrameWidth VideoFirstFrameHeight"},
            {13, ZIMAudioMessage.class, MEDIA + "MediaDuration"},
            {12, ZIMFileMessage.class, MEDIA},
            {200, ZIMCustomMessage.class, "SubType SearchedContent Message"},
    };

    /**
     * Collects what callbacks and handlers deliver, in arrival order, for comparison at the end of
     * a test.
     */
    private final List<Object> got = new ArrayList<>();
    private ZIMImpl zim;
    /**
     * Native handle of this test's ZIM. Bridge calls that carry any other handle must be ignored.
     */
    private long handle;
    private ZIMBridge bridge;

    /**
     * Builds a Gen message in which any field copied to the wrong place would show. Each String
     * holds its own field name and each int or long holds a distinct number from 100 upward; for
     * example, a text message's Message field reads "Message".
     */
    private static ZIMGenMessage filled(int type) throws IllegalAccessException {
        ZIMGenMessage g = new ZIMGenMessage();
        int n = 100;
        for (Field f : ZIMGenMessage.class.getDeclaredFields()) {
            if (f.getType() == String.class) {
                f.set(g, f.getName());
            } else if (f.getType() == int.class || f.getType() == long.class) {
                // The order of getDeclaredFields is unspecified, so the exact numbers can vary
                // between runs, but they stay distinct.
                f.set(g, f.getType() == int.class ? (Object) n++ : (Object) (long) n++);
            } else if (f.getType() == boolean.class) {
                // Only IsNull stays false. The other flags are true, so a flag lost in conversion
                // fails the comparison.
                f.set(g, !f.getName().equals("IsNull"));
            }
        }
        // Fields the conversion reads as codes are then overwritten with small fixed values,
        // replacing the distinct numbers set in the loop.
        g.Type = type;
        g.ConversationType = 2;
        g.Direction = g.OriginalMessageType = g.RevokeType = 1;
        g.SentStatus = 2;
        g.ReceiptStatus = 3;
        g.RevokeStatus = 4;
        g.CommandMessage = new byte[] {1, 2};
        // One reaction is attached so the test can check that reactions survive conversion into
        // the Java message.
        ZIMGenMessageReaction reaction = new ZIMGenMessageReaction();
        reaction.ReactionType = "like";
        reaction.UserInfos = new ArrayList<>();
        g.Reactions = new ArrayList<>(Arrays.asList(reaction));
        return g;
    }

    private static ZIMGenError error(int code, String message) {
        ZIMGenError e = new ZIMGenError();
        e.ErrorCode = code;
        e.Message = message;
        return e;
    }

    @Before
    public void setUp() {
        zim = (ZIMImpl) ZIM.create(RuntimeEnvironment.getApplication());
        // ZIM.create reaches the shadowed native proxy, which records the handle it hands out.
        handle = ShadowZIMGenMethodCppProxy.lastHandle;
        bridge = new ZIMBridge();
    }

    @After
    public void tearDown() {
        zim.destroy();
        // The shadow keeps static state, so it is cleared after destroy for the next test.
        ShadowZIMGenMethodCppProxy.reset();
    }

    @Test
    public void eachMessageTypeConvertsBothWaysWithItsPrivateFields() throws Exception {
        for (Object[] t : TYPES) {
            ZIMGenMessage g = filled((int) t[0]);
            ZIMMessage m = ZIMCovert.getZIMMessage(g);
            assertSame(t[1], m.getClass());
            assertEquals("like", m.getReactions().get(0).reactionType);
            ZIMGenMessage back = ZIMCovert.getGenMessage(m);
            // For ZIMFileMessage the names are BASE plus MEDIA, so only the common fields and the
            // file fields are compared.
            for (String name : (BASE + t[2]).split(" ")) {
                Field f = ZIMGenMessage.class.getDeclaredField(name);
                // deepEquals compares the CommandMessage byte array by content. The assertion
                // message names the class and field that differ.
                assertTrue(t[1] + "." + name, Objects.deepEquals(f.get(g), f.get(back)));
            }
        }
    }

    @Test
    public void aGivenMessageObjectIsUpdatedInPlaceAndNullMessagesAreDropped() throws Exception {
        ZIMImageMessage image = new ZIMImageMessage("old.png");
        ZIMGenMessage g = filled(11);
        // Passing an existing message fills it from the Gen data and returns that same object. The
        // path given to the constructor is replaced by the Gen field's value, "FileLocalPath".
        assertSame(image, ZIMCovert.getZIMMessage(image, g));
        assertEquals("FileLocalPath FileUid " + g.MessageID, image.getFileLocalPath() + " " + image.getFileUID() + " " + image.getMessageID());
        ZIMTextMessage text = new ZIMTextMessage("old");
        assertSame(text, ZIMCovert.getZIMMessage(text, filled(1)));
        assertEquals("Message", text.message);
        ZIMGenMessage unset = filled(1);
        unset.Type = -1;
        // The list holds a full text message, the conversion of a null message, and a message with
        // Type -1. Only the first of these three yields a Java message.
        ArrayList<ZIMGenMessage> list = new ArrayList<>(Arrays.asList(filled(1), ZIMCovert.getGenMessage(null), unset));
        assertEquals(1, ZIMCovert.getZIMMessageList(list).size());
    }

    @Test
    public void nullConfigsAreMarkedIsNullFromJava() {
        // A null Java config still becomes a Gen config object, flagged IsNullFromJava instead of
        // being left null.
        assertTrue(ZIMCovert.getGenConversationDeleteConfig(null).IsNullFromJava);
        assertTrue(ZIMCovert.getGenConversationQueryConfig(null).IsNullFromJava);
        assertTrue(ZIMCovert.getGenConversation(null).IsNullFromJava);
        assertTrue(ZIMCovert.getMessageQueryConfig(null).IsNullFromJava);
        assertTrue(ZIMCovert.getGenMessageDeleteConfig(null).IsNullFromJava);
        assertTrue(ZIMCovert.getGenMessageReactionUserQueryConfig(null).IsNullFromJava);
        assertTrue(ZIMCovert.getGenMessageRevokeConfig(null).IsNullFromJava);
        assertTrue(ZIMCovert.getGenConversationSearchConfig(null).IsNullFromJava);
        assertTrue(ZIMCovert.getGenMessageSearchConfig(null).IsNullFromJava);
        assertTrue(ZIMCovert.getGenPushConfig(null).IsNullFromJava);
        ZIMMessageQueryConfig query = new ZIMMessageQueryConfig();
        query.count = 3;
        query.reverse = true;
        ZIMGenMessageQueryConfig genQuery = ZIMCovert.getMessageQueryConfig(query);
        // A real query gives IsNullFromJava false. With no next message set, its Gen NextMessage
        // is flagged IsNull.
        assertEquals("3 true false true", genQuery.Count + " " + genQuery.Reverse + " " + genQuery.IsNullFromJava + " " + genQuery.NextMessage.IsNull);
        ZIMMessageSendConfig send = new ZIMMessageSendConfig();
        send.pushConfig = new ZIMPushConfig();
        send.pushConfig.title = "t";
        send.priority = ZIMMessagePriority.HIGH;
        send.hasReceipt = true;
        ZIMGenMessageSendConfig genSend = ZIMCovert.sendConfigToGenSendConfig(send);
        // HIGH maps to priority code 3, and offline push comes out enabled once a push config is
        // given.
        assertEquals("t 3 true true", genSend.PushConfig.OfflinePushTitle + " " + genSend.Priority + " " + genSend.HasReadReceipt + " " + genSend.EnableOfflinePush);
        ZIMMessageSearchConfig search = new ZIMMessageSearchConfig();
        search.messageTypes.add(ZIMMessageType.IMAGE);
        // The image type becomes code 11, the same code TYPES pairs with ZIMImageMessage.
        assertEquals(Arrays.asList(11), ZIMCovert.getGenMessageSearchConfig(search).MessageTypes);
    }

    @Test
    public void callbacksReachTheirHandleOnceWithTheErrorPassedThrough() {
        // Each callback is keyed by the sequence number that a later native reply names, and it
        // records the error code followed by the message.
        zim.loggedInCallbacks.put(7, e -> got.add(e.code + e.message));
        zim.loggedInCallbacks.put(8, e -> got.add(e.code + e.message));
        // A reply for another handle reaches no callback, so callback 7 is still waiting for the
        // next line.
        bridge.onLoggedIn(handle + 1, error(0, ""), 7);
        // Code 6000121 becomes the constant NETWORK_MODULE_USER_IS_NOT_LOGGED. Callback 7 is
        // removed once it is used, so the repeat on the next line finds nothing.
        bridge.onLoggedIn(handle, error(6000121, " no"), 7);
        bridge.onLoggedIn(handle, error(0, ""), 7);
        // Code 42 has no enum constant, so the code arrives as null and the recorded entry reads
        // "null odd".
        bridge.onLoggedIn(handle, error(42, " odd"), 8);
        // Callbacks are posted to the main looper, and nothing is delivered until the looper is
        // idled.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("NETWORK_MODULE_USER_IS_NOT_LOGGED no", "null odd"), got);
        // Both used callbacks have been removed from the map.
        assertTrue(zim.loggedInCallbacks.isEmpty());
    }

    @Test
    public void eventsReachOnlyASetHandler() {
        // This event is sent before any handler is set, so it is dropped and not replayed later.
        bridge.onConnectionStateChanged(handle, 2, 0, "");
        ShadowLooper.idleMainLooper();
        zim.setEventHandler(new ZIMEventHandler() {
            @Override
            public void onConnectionStateChanged(ZIM zim, ZIMConnectionState state, ZIMConnectionEvent event, JSONObject extendedData) {
                got.add(state + " " + event + " " + extendedData.optInt("a"));
            }
        });
        // State 3 and event 3 map to RECONNECTING and LOGIN_INTERRUPTED. The string is parsed into
        // the JSONObject from which the handler reads "a".
        bridge.onConnectionStateChanged(handle, 3, 3, "{\"a\":1}");
        // This event carries the wrong handle, so it is ignored even though a handler is now set.
        bridge.onConnectionStateChanged(handle + 1, 0, 0, "");
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("RECONNECTING LOGIN_INTERRUPTED 1"), got);
    }
}
