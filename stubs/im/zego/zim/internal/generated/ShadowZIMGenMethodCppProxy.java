/*
 * Runs every ZIM call inside the JVM: each @Implementation method reads and writes the static maps
 * of users, conversation stores, rooms, groups and calls, then answers through the ZIMGenCallbacks
 * given to setCallbacks before it returns, whereas the ZIM SDK answers asynchronously after a
 * server round trip. setCallbacks must come first, since every method calls the static callbacks
 * field. login binds a handle from getInstance to a user ID in instances, and most methods look
 * the caller up there and fail with the not-logged-in code otherwise. All state is static and
 * shared by every instance and test, so reset has to run between tests.
 */
package im.zego.zim.internal.generated;

import android.os.Handler;
import android.os.Looper;

import im.zego.zim.enums.ZIMCallState;
import im.zego.zim.enums.ZIMCallUserState;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMConversationEvent;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMGroupAttributesUpdateAction;
import im.zego.zim.enums.ZIMGroupEvent;
import im.zego.zim.enums.ZIMGroupMemberEvent;
import im.zego.zim.enums.ZIMGroupMemberState;
import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;
import im.zego.zim.enums.ZIMGroupState;
import im.zego.zim.enums.ZIMMessageDirection;
import im.zego.zim.enums.ZIMMessageOrder;
import im.zego.zim.enums.ZIMMessageReceiptStatus;
import im.zego.zim.enums.ZIMMessageRevokeStatus;
import im.zego.zim.enums.ZIMMessageSentStatus;
import im.zego.zim.enums.ZIMMessageType;
import im.zego.zim.enums.ZIMRevokeType;
import im.zego.zim.enums.ZIMRoomAttributesUpdateAction;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.LongConsumer;
import java.util.stream.Collectors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stand-in for the native ZIM SDK (libZIM and its cloud): one in-process service for all
// instances, answering through the registered ZIMGenCallbacks from its inputs.
// Each user's store stands for both the local DB and the server; uploaded files are kept in memory.
@Implements(className = "im.zego.zim.internal.generated.ZIMGenMethod$CppProxy")
public class ShadowZIMGenMethodCppProxy {
    static final int PARAM_INVALID = ZIMErrorCode.COMMON_MODULE_PARAM_INVALID.value(),
            NO_USER = ZIMErrorCode.COMMON_MODULE_USER_IS_NOT_EXIST.value(),
            TOKEN_INVALID = ZIMErrorCode.NETWORK_MODULE_TOKEN_INVALID.value(),
            ALREADY_LOGGED_IN = ZIMErrorCode.NETWORK_MODULE_USER_HAS_ALREADY_LOGGED.value(),
            NOT_LOGGED_IN = ZIMErrorCode.NETWORK_MODULE_USER_IS_NOT_LOGGED.value(),
            NO_TARGET = ZIMErrorCode.MESSAGE_MODULE_TARGET_DOES_NOT_EXIST.value(),
            NO_FILE = ZIMErrorCode.MESSAGE_MODULE_FILE_NOT_EXIST.value();
    /**
     * getVersion always returns this fixed string, whereas the ZIM SDK reports the version of its
     * native library.
     */
    static final String VERSION = "2.18.0-standin";
    static final int CHUNK = 64 * 1024;
    static ZIMGenCallbacks callbacks;
    static final HashMap<Long, String> instances = new HashMap<>();
    static final HashMap<String, ZIMGenFullUserInfo> users = new HashMap<>();
    static final HashMap<String, HashMap<String, ZIMGenFullUserInfo>> userCaches = new HashMap<>();
    static final HashMap<String, LinkedHashMap<String, Conv>> stores = new HashMap<>();
    static final HashMap<String, byte[]> files = new HashMap<>();
    static long lastHandle, lastMessageID;
    /**
     * Only downloadMediaFile reads this; if setCacheConfig was never called it is null, and
     * File(null, child) then resolves the download path against the process working directory.
     */
    static String cachePath;

    static class Conv {
        final String id;
        final int type;
        String name = "", avatarUrl = "";
        int unread, notification = ZIMConversationNotificationStatus.NOTIFY.value();
        long orderKey;
        boolean pinned;
        final ArrayList<ZIMGenMessage> messages = new ArrayList<>();

        Conv(String id, int type) {
            this.id = id;
            this.type = type;
        }

        ZIMGenConversation snapshot() {
            ZIMGenMessage last = messages.isEmpty() ? none() : copy(messages.get(messages.size() - 1));
            return new ZIMGenConversation(id, name, avatarUrl, type, unread, last, orderKey, notification, pinned, false);
        }
    }

    static int code(long instance, Object found) {
        return !instances.containsKey(instance) ? NOT_LOGGED_IN : found == null ? NO_TARGET : 0;
    }

    static ZIMGenError status(long instance, Object found) {
        return error(code(instance, found));
    }

    static ZIMGenError status(long instance) {
        return status(instance, instances.get(instance));
    }

    static ZIMGenError error(int code) {
        ZIMGenError e = new ZIMGenError();
        e.ErrorCode = code;
        e.Message = code == 0 ? "" : ZIMErrorCode.getZIMErrorCode(code).name().toLowerCase();
        return e;
    }

    static ArrayList<Long> handlesOf(String userID) {
        ArrayList<Long> handles = new ArrayList<>();
        for (Map.Entry<Long, String> e : instances.entrySet()) {
            if (e.getValue().equals(userID)) {
                handles.add(e.getKey());
            }
        }
        return handles;
    }

    @SafeVarargs
    static <T> ArrayList<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SuppressWarnings("unchecked")
    static <T> T clone(T o) {
        try {
            T c = (T) o.getClass().getDeclaredConstructor().newInstance();
            for (Field f : o.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.getName().startsWith("__")) {
                    f.setAccessible(true);
                    f.set(c, f.get(o));
                }
            }
            return c;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static ZIMGenMessage copy(ZIMGenMessage m) {
        ZIMGenMessage c = clone(m);
        c.Reactions = new ArrayList<>();
        if (m.Reactions != null) {
            for (ZIMGenMessageReaction r : m.Reactions) {
                c.Reactions.add(copy(r));
            }
        }
        return c;
    }

    static ZIMGenMessageReaction copy(ZIMGenMessageReaction r) {
        ZIMGenMessageReaction c = clone(r);
        c.UserInfos = new ArrayList<>(r.UserInfos);
        return c;
    }

    static ZIMGenFullUserInfo copy(ZIMGenFullUserInfo u) {
        ZIMGenFullUserInfo c = clone(u);
        c.BaseInfo = clone(u.BaseInfo);
        return c;
    }

    // image, file, audio and video messages carry a file
    static boolean media(ZIMGenMessage m) {
        return m.Type >= ZIMMessageType.IMAGE.value() && m.Type <= ZIMMessageType.VIDEO.value();
    }

    static ZIMGenMessage none() {
        ZIMGenMessage m = new ZIMGenMessage();
        m.IsNull = true;
        return m;
    }

    static String key(int type, String id) {
        return type + ":" + id;
    }

    static LinkedHashMap<String, Conv> store(String userID) {
        return stores.computeIfAbsent(userID, k -> new LinkedHashMap<>());
    }

    static ArrayList<Conv> sorted(String userID) {
        ArrayList<Conv> all = new ArrayList<>(store(userID).values());
        all.sort((a, b) -> Long.compare(b.orderKey, a.orderKey));
        return all;
    }

    static Conv conv(long instance, String id, int type) {
        String me = instances.get(instance);
        return me == null ? null : store(me).get(key(type, id));
    }

    static ZIMGenMessage find(Conv c, long messageID) {
        if (c != null) {
            for (ZIMGenMessage m : c.messages) {
                if (m.MessageID == messageID) {
                    return m;
                }
            }
        }
        return null;
    }

    static ZIMGenMessage stored(long instance, ZIMGenMessage m) {
        return find(conv(instance, m.ConversationID, m.ConversationType), m.MessageID);
    }

    static HashMap<ZIMGenMessage, String> copies(long messageID) {
        HashMap<ZIMGenMessage, String> found = new HashMap<>();
        for (Map.Entry<String, LinkedHashMap<String, Conv>> e : stores.entrySet()) {
            for (Conv c : e.getValue().values()) {
                ZIMGenMessage m = find(c, messageID);
                if (m != null) {
                    found.put(m, e.getKey());
                }
            }
        }
        return found;
    }

    static void changed(String userID, Conv c, int event) {
        int total = 0;
        for (Conv o : store(userID).values()) {
            total += o.notification == ZIMConversationNotificationStatus.NOTIFY.value() ? o.unread : 0;
        }
        for (long h : handlesOf(userID)) {
            ZIMGenConversationChangeInfo info = new ZIMGenConversationChangeInfo();
            info.Event = event;
            info.Conversation = c.snapshot();
            callbacks.onConversationChanged(h, list(info));
            callbacks.onConversationTotalUnreadMessageCountUpdated(h, total);
        }
    }

    static void add(String userID, ZIMGenMessage m) {
        Conv c = store(userID).get(key(m.ConversationType, m.ConversationID));
        int event = c == null ? ZIMConversationEvent.ADDED.value() : ZIMConversationEvent.UPDATED.value();
        if (c == null) {
            c = new Conv(m.ConversationID, m.ConversationType);
            ZIMGenFullUserInfo peer = users.get(m.ConversationID);
            if (m.ConversationType == ZIMConversationType.PEER.value() && peer != null) {
                c.name = peer.BaseInfo.UserName;
                c.avatarUrl = peer.UserAvatarUrl;
            }
            store(userID).put(key(c.type, c.id), c);
        }
        c.messages.add(m);
        c.orderKey = m.OrderKey;
        c.unread += m.Direction == ZIMMessageDirection.RECEIVE.value() && !m.IsUserInsert ? 1 : 0;
        changed(userID, c, event);
    }

    static ZIMGenMessage receive(String userID, String conversationID, ZIMGenMessage sent) {
        ZIMGenMessage r = copy(sent);
        r.ConversationID = conversationID;
        r.Direction = ZIMMessageDirection.RECEIVE.value();
        r.SentStatus = ZIMMessageSentStatus.SUCCESS.value();
        r.FileLocalPath = r.LocalExtendedData = "";
        add(userID, r);
        return copy(r);
    }

    static int deliver(ZIMGenMessage m) {
        switch (ZIMConversationType.getZIMConversationType(m.ConversationType)) {
            case PEER:
                ZIMGenMessage r = receive(m.ConversationID, m.SenderUserId, m);
                for (long h : handlesOf(m.ConversationID)) {
                    callbacks.onReceivePeerMessage(h, list(r), m.SenderUserId);
                }
                break;
            case ROOM:
                Room room = rooms.get(m.ConversationID);
                return spread(m, room == null ? null : room.members, NO_ROOM, NOT_IN_ROOM);
            case GROUP:
                Group group = groups.get(m.ConversationID);
                return spread(m, group == null ? null : group.members, NO_GROUP, NOT_IN_GROUP);
        }
        return 0;
    }

    static void send(long instance, ZIMGenMessage message, String to, int type, ZIMGenMessageSendConfig config, int requestID) {
        String me = instances.get(instance);
        ZIMGenMessage m = copy(message);
        if (me == null || orEmpty(to).isEmpty()) {
            m.SentStatus = ZIMMessageSentStatus.FAILED.value();
            callbacks.onMessageSent(instance, error(me == null ? NOT_LOGGED_IN : PARAM_INVALID), m, requestID);
            return;
        }
        m.MessageID = m.LocalMessageId = m.OrderKey = ++lastMessageID;
        m.SenderUserId = me;
        m.ConversationID = to;
        m.ConversationType = type;
        m.Direction = ZIMMessageDirection.SEND.value();
        m.SentStatus = ZIMMessageSentStatus.SENDING.value();
        m.Timestamp = System.currentTimeMillis();
        m.ReceiptStatus = config.HasReadReceipt ? ZIMMessageReceiptStatus.PROCESSING.value() : ZIMMessageReceiptStatus.NONE.value();
        callbacks.onMessageAttach(instance, copy(m), requestID);
        int code = media(m) ? upload(instance, m, requestID) : 0;
        if (code == 0) {
            // Receivers in peer, room and group conversations get their copies and receive
            // callbacks inside this call, before the sender's onMessageSent, because no network
            // sits between them.
            code = deliver(m);
        }
        m.SentStatus = code == 0 ? ZIMMessageSentStatus.SUCCESS.value() : ZIMMessageSentStatus.FAILED.value();
        add(me, m);
        callbacks.onMessageSent(instance, error(code), copy(m), requestID);
    }

    /**
     * Progress is replayed over bytes already in memory rather than measured during a transfer: a
     * 150000-byte file reports 65536, 131072 and 150000, and an empty file reports nothing.
     */
    static void chunks(int total, LongConsumer progress) {
        for (long done = 0; done < total; ) {
            done = Math.min(total, done + CHUNK);
            progress.accept(done);
        }
    }

    static int upload(long instance, ZIMGenMessage m, int requestID) {
        File file = new File(String.valueOf(m.FileLocalPath));
        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return NO_FILE;
        }
        chunks(data.length, done -> callbacks.onMediaUploadingProgress(instance, copy(m), done, data.length, requestID));
        m.FileUid = "f" + m.MessageID;
        m.FileName = file.getName();
        m.FileSize = data.length;
        // The file never leaves the JVM: its bytes stay in files under FileUid, and FileUrl is an
        // address that only downloadMediaFile in this class can resolve.
        m.FileUrl = "zim://files/" + m.FileUid + "/" + m.FileName;
        files.put(m.FileUid, data);
        return 0;
    }

    static ArrayList<ZIMGenConversation> page(long instance, ZIMGenConversationQueryConfig config, boolean pinnedOnly) {
        ArrayList<ZIMGenConversation> page = new ArrayList<>();
        ZIMGenConversation next = config.NextConversation;
        boolean started = next == null || next.IsNullFromJava;
        for (Conv c : instances.containsKey(instance) ? sorted(instances.get(instance)) : new ArrayList<Conv>()) {
            if (started && (c.pinned || !pinnedOnly) && page.size() < config.Count) {
                page.add(c.snapshot());
            }
            started = started || c.id.equals(next.ConversationID) && c.type == next.Type;
        }
        return page;
    }

    static void read(String reader, ArrayList<ZIMGenMessage> messages, boolean wholeConversation, ArrayList<Long> failed) {
        HashMap<String, ArrayList<ZIMGenMessageReceiptInfo>> bySender = new HashMap<>();
        for (ZIMGenMessage m : messages) {
            if (m.Direction != ZIMMessageDirection.RECEIVE.value() || m.ReceiptStatus != ZIMMessageReceiptStatus.PROCESSING.value()) {
                failed.add(m.MessageID);
                continue;
            }
            readers.computeIfAbsent(m.MessageID, k -> new HashSet<>()).add(reader);
            ZIMGenMessage senders = m; // the event carries the sender's status
            for (Map.Entry<ZIMGenMessage, String> c : copies(m.MessageID).entrySet()) {
                if (m.ConversationType != ZIMConversationType.GROUP.value() || c.getValue().equals(reader) || readBy(groups.get(m.ConversationID), m, false).isEmpty()) {
                    c.getKey().ReceiptStatus = ZIMMessageReceiptStatus.DONE.value();
                }
                senders = c.getValue().equals(m.SenderUserId) ? c.getKey() : senders;
            }
            bySender.computeIfAbsent(m.SenderUserId, k -> new ArrayList<>()).add(receipt(senders, m.ConversationType == ZIMConversationType.PEER.value() ? reader : m.ConversationID, false));
        }
        for (Map.Entry<String, ArrayList<ZIMGenMessageReceiptInfo>> e : bySender.entrySet()) {
            for (long h : handlesOf(e.getKey())) {
                if (wholeConversation) {
                    callbacks.onConversationMessageReceiptChanged(h, e.getValue());
                } else {
                    callbacks.onMessageReceiptChanged(h, e.getValue());
                }
            }
        }
    }

    static ZIMGenMessageReceiptInfo receipt(ZIMGenMessage m, String conversationID, boolean selfOperated) {
        ZIMGenMessageReceiptInfo info = new ZIMGenMessageReceiptInfo();
        info.ConversationID = conversationID;
        info.ConversationType = m.ConversationType;
        info.MessageId = m.MessageID;
        info.Status = m.ReceiptStatus;
        info.ReadMemberCount = m.ConversationType == ZIMConversationType.GROUP.value() ? readBy(groups.get(m.ConversationID), m, true).size() : m.ReceiptStatus == ZIMMessageReceiptStatus.DONE.value() ? 1 : 0;
        info.UnreadMemberCount = m.ConversationType == ZIMConversationType.GROUP.value() ? readBy(groups.get(m.ConversationID), m, false).size() : m.ReceiptStatus == ZIMMessageReceiptStatus.PROCESSING.value() ? 1 : 0;
        info.IsSelfOperated = selfOperated;
        return info;
    }

    static void removed(long instance, Conv c, ArrayList<ZIMGenMessage> deleted, boolean all, ZIMGenMessageDeleteConfig config) {
        String me = instances.get(instance);
        changed(me, c, ZIMConversationEvent.UPDATED.value());
        for (long h : config.IsAlsoDeleteServerMessage ? handles(list(me), instance) : new ArrayList<Long>()) {
            ZIMGenMessageDeletedInfo info = new ZIMGenMessageDeletedInfo();
            info.ConversationID = c.id;
            info.ConversationType = c.type;
            info.IsDeleteConversationAllMessage = all;
            info.MessageList = deleted;
            callbacks.onEventMessageDeleted(h, info);
        }
    }

    static ZIMGenMessageReaction reaction(ZIMGenMessage m, String type) {
        for (ZIMGenMessageReaction r : m.Reactions) {
            if (r.ReactionType.equals(type)) {
                return r;
            }
        }
        ZIMGenMessageReaction r = new ZIMGenMessageReaction();
        r.ReactionType = type;
        r.ConversationID = m.ConversationID;
        r.ConversationType = m.ConversationType;
        r.MessageID = m.MessageID;
        r.UserInfos = new ArrayList<>();
        return r;
    }

    static ZIMGenMessageReaction react(long instance, String type, ZIMGenMessage message, boolean add) {
        String me = instances.get(instance);
        ZIMGenMessage s = stored(instance, message);
        ZIMGenMessageReaction result = reaction(copy(message), type);
        for (Map.Entry<ZIMGenMessage, String> e : s == null ? new HashMap<ZIMGenMessage, String>().entrySet() : copies(s.MessageID).entrySet()) {
            ZIMGenMessage m = e.getKey();
            String owner = e.getValue();
            ZIMGenMessageReaction r = reaction(m, type);
            m.Reactions.remove(r);
            r.UserInfos.removeIf(u -> u.UserID.equals(me));
            if (add) {
                ZIMGenMessageReactionUserInfo u = new ZIMGenMessageReactionUserInfo();
                u.UserID = me;
                r.UserInfos.add(u);
            }
            r.TotalCount = r.UserInfos.size();
            r.SelfIncluded = r.UserInfos.stream().anyMatch(u -> u.UserID.equals(owner));
            if (r.TotalCount > 0) {
                m.Reactions.add(r);
            }
            for (long h : handles(list(owner), instance)) {
                callbacks.onMessageReactionsChanged(h, list(copy(r)));
            }
            result = m == s ? copy(r) : result;
        }
        return result;
    }

    static boolean matches(ZIMGenMessage m, ArrayList<String> keywords, ArrayList<Integer> types, ArrayList<Integer> subTypes, ArrayList<String> senders, long start, long end) {
        String text = m.Type == ZIMMessageType.CUSTOM.value() ? m.SearchedContent : media(m) ? m.FileName : m.Message;
        return has(text, keywords) && (types.isEmpty() || types.contains(m.Type)) && (subTypes.isEmpty() || m.Type == ZIMMessageType.CUSTOM.value() && subTypes.contains(m.SubType))
                && (senders.isEmpty() || senders.contains(m.SenderUserId)) && (start == 0 || m.Timestamp >= start) && (end == 0 || m.Timestamp <= end);
    }

    static ZIMGenMessage search(ArrayList<ZIMGenMessage> pool, ZIMGenMessageSearchConfig config, ArrayList<ZIMGenMessage> out) {
        ArrayList<ZIMGenMessage> hits = new ArrayList<>();
        for (ZIMGenMessage m : pool) {
            if (matches(m, config.Keywords, config.MessageTypes, config.SubMessageTypes, config.SenderUserIDs, config.StartTime, config.EndTime)) {
                hits.add(m);
            }
        }
        hits.sort((a, b) -> config.Order == ZIMMessageOrder.ASCENDING.value() ? Long.compare(a.OrderKey, b.OrderKey) : Long.compare(b.OrderKey, a.OrderKey));
        int from = 0;
        for (int i = 0; i < hits.size(); i++) {
            from = !config.NextMessage.IsNull && hits.get(i).MessageID == config.NextMessage.MessageID ? i + 1 : from;
        }
        for (int i = from; i < hits.size() && out.size() < config.Count; i++) {
            out.add(copy(hits.get(i)));
        }
        return out.isEmpty() || from + out.size() == hits.size() ? none() : copy(out.get(out.size() - 1));
    }

    @Implementation
    public static void setCallbacks(ZIMGenCallbacks callbacks) {
        ShadowZIMGenMethodCppProxy.callbacks = callbacks;
    }

    @Implementation
    public static void setCacheConfig(String cachePath) {
        ShadowZIMGenMethodCppProxy.cachePath = cachePath;
    }

    /**
     * Handles are just increasing numbers and no native object is created, so destroy has nothing
     * to free beyond the handle's login entry, and it fires no connection-state callback.
     */
    @Implementation
    public static long getInstance() {
        return ++lastHandle;
    }

    @Implementation
    public static void destroy(long instance) {
        instances.remove(instance);
    }

    @Implementation
    public static String getVersion() {
        return VERSION;
    }

    @Implementation
    public static void uploadLog(long instance, int requestID) {
        // Nothing is uploaded; the callback only reports whether the handle is logged in.
        callbacks.onLogUploaded(instance, status(instance), requestID);
    }

    @Implementation
    public static void login(long instance, ZIMGenUserInfo userInfo, String token, int requestID) {
        String id = userInfo.UserID;
        int code = orEmpty(id).isEmpty() ? PARAM_INVALID : instances.containsKey(instance) ? ALREADY_LOGGED_IN : 0;
        if (code == 0) {
            callbacks.onConnectionStateChanged(instance, ZIMConnectionState.CONNECTING.value(), ZIMConnectionEvent.ACTIVE_LOGIN.value(), "{}");
            instances.put(instance, id);
            ZIMGenFullUserInfo u = users.get(id);
            if (u == null) {
                users.put(id, u = new ZIMGenFullUserInfo());
                u.UserAvatarUrl = u.ExtendedData = "";
            }
            u.BaseInfo = new ZIMGenUserInfo(id, userInfo.UserName, false);
            callbacks.onConnectionStateChanged(instance, ZIMConnectionState.CONNECTED.value(), ZIMConnectionEvent.SUCCESS.value(), "{}");
        }
        callbacks.onLoggedIn(instance, error(code), requestID);
    }

    @Implementation
    public static void logout(long instance) {
        if (instances.remove(instance) != null) {
            callbacks.onConnectionStateChanged(instance, ZIMConnectionState.DISCONNECTED.value(), ZIMConnectionEvent.SUCCESS.value(), "{}");
        }
    }

    @Implementation
    public static void renewToken(long instance, String token, int requestID) {
        int code = code(instance, instances.get(instance));
        callbacks.onTokenRenewed(instance, token, error(code == 0 && orEmpty(token).isEmpty() ? TOKEN_INVALID : code), requestID);
    }

    static ZIMGenFullUserInfo me(long instance) {
        return users.get(instances.get(instance));
    }

    // applies the change to the logged-in user and tells the user's other instances
    static ZIMGenError updateMe(long instance, Consumer<ZIMGenFullUserInfo> change) {
        ZIMGenFullUserInfo u = me(instance);
        if (u != null) {
            change.accept(u);
            for (long h : handles(list(u.BaseInfo.UserID), instance)) {
                callbacks.onUserInfoUpdated(h, copy(u));
            }
        }
        return status(instance, u);
    }

    @Implementation
    public static void updateUserName(long instance, String userName, int requestID) {
        callbacks.onUserNameUpdated(instance, userName, updateMe(instance, u -> u.BaseInfo.UserName = userName), requestID);
    }

    @Implementation
    public static void updateUserAvatarUrl(long instance, String userAvatarUrl, int requestID) {
        callbacks.onUserAvatarUpdated(instance, userAvatarUrl, updateMe(instance, u -> u.UserAvatarUrl = userAvatarUrl), requestID);
    }

    @Implementation
    public static void updateUserExtendedData(long instance, String userExtendData, int requestID) {
        callbacks.onUserExtendedData(instance, userExtendData, updateMe(instance, u -> u.ExtendedData = userExtendData), requestID);
    }

    @Implementation
    public static void queryUsersInfo(long instance, ArrayList<String> userIDs, ZIMGenUsersInfoQueryConfig zegoUserInfoQueryConfig, int requestID) {
        ArrayList<ZIMGenFullUserInfo> found = new ArrayList<>();
        ArrayList<ZIMGenErrorUserInfo> missing = new ArrayList<>();
        HashMap<String, ZIMGenFullUserInfo> cache = instances.containsKey(instance) ? userCaches.computeIfAbsent(instances.get(instance), k -> new HashMap<>()) : null;
        for (String id : cache == null ? new ArrayList<String>() : userIDs) {
            ZIMGenFullUserInfo u = zegoUserInfoQueryConfig.IsQueryFromServer || !cache.containsKey(id) ? users.get(id) : cache.get(id);
            if (u == null) {
                missing.add(failed(id, NO_USER));
            } else {
                cache.put(id, u = copy(u));
                found.add(u);
            }
        }
        callbacks.onUsersInfoQueried(instance, found, missing, status(instance, cache), requestID);
    }

    @Implementation
    public static void queryConversationList(long instance, ZIMGenConversationQueryConfig zegoConversationQueryConfig, int requestID) {
        callbacks.onConversationListQueried(instance, page(instance, zegoConversationQueryConfig, false), status(instance), requestID);
    }

    @Implementation
    public static void queryConversationPinnedList(long instance, ZIMGenConversationQueryConfig zegoConversationQueryConfig, int requestID) {
        callbacks.onConversationPinnedListQueried(instance, page(instance, zegoConversationQueryConfig, true), status(instance), requestID);
    }

    @Implementation
    public static void queryConversation(long instance, String conversationID, int conversationType, int requestID) {
        Conv c = conv(instance, conversationID, conversationType);
        callbacks.onConversationQueried(instance, (c == null ? new Conv(conversationID, conversationType) : c).snapshot(), status(instance, c), requestID);
    }

    @Implementation
    public static void deleteConversation(long instance, String conversationID, int conversationType, ZIMGenConversationDeleteConfig zegoConversationDeleteConfig, int requestID) {
        Conv c = conv(instance, conversationID, conversationType);
        if (c != null) {
            store(instances.get(instance)).remove(key(conversationType, conversationID));
            changed(instances.get(instance), c, ZIMConversationEvent.DELETED.value());
        }
        callbacks.onConversationDeleted(instance, conversationID, conversationType, status(instance, c), requestID);
    }

    // applies the change to the caller's conversation and reports it as updated
    static ZIMGenError updateConv(long instance, String conversationID, int conversationType, Consumer<Conv> change) {
        Conv c = conv(instance, conversationID, conversationType);
        if (c != null) {
            change.accept(c);
            changed(instances.get(instance), c, ZIMConversationEvent.UPDATED.value());
        }
        return status(instance, c);
    }

    @Implementation
    public static void clearConversationUnreadMessageCount(long instance, String conversationID, int conversationType, int requestID) {
        callbacks.onConversationUnreadMessageCountCleared(instance, conversationID, conversationType, updateConv(instance, conversationID, conversationType, c -> c.unread = 0), requestID);
    }

    @Implementation
    public static void setConversationNotificationStatus(long instance, int notificationStatus, String conversationID, int conversationType, int requestID) {
        callbacks.onConversationNotificationStatusSet(instance, conversationID, conversationType, updateConv(instance, conversationID, conversationType, c -> c.notification = notificationStatus),
                requestID);
    }

    @Implementation
    public static void updateConversationPinnedState(long instance, boolean isPinned, String conversationID, int conversationType, int requestID) {
        callbacks.onConversationPinnedStateUpdate(instance, conversationID, conversationType, updateConv(instance, conversationID, conversationType, c -> c.pinned = isPinned), requestID);
    }

    @Implementation
    public static void sendConversationMessageReceiptRead(long instance, String conversationID, int conversationType, int requestID) {
        Conv c = conv(instance, conversationID, conversationType);
        if (c != null) {
            read(instances.get(instance), c.messages, true, new ArrayList<>());
        }
        callbacks.onConversationMessageReceiptReadSent(instance, conversationID, conversationType, status(instance, c), requestID);
    }

    @Implementation
    public static void searchLocalConversations(long instance, ZIMGenConversationSearchConfig zegoConversationSearchConfig, int requestID) {
        ZIMGenConversationSearchConfig config = zegoConversationSearchConfig;
        ArrayList<ZIMGenConversationSearchInfo> infos = new ArrayList<>();
        int skipped = 0, next = 0;
        for (Conv c : instances.containsKey(instance) ? sorted(instances.get(instance)) : new ArrayList<Conv>()) {
            ArrayList<ZIMGenMessage> hits = new ArrayList<>();
            for (ZIMGenMessage m : c.messages) {
                if (matches(m, config.Keywords, config.MessageTypes, config.SubMessageTypes, config.SenderUserIDs, config.StartTime, config.EndTime)) {
                    hits.add(copy(m));
                }
            }
            if (hits.isEmpty() || skipped++ < config.NextFlag) {
                continue;
            }
            if (infos.size() == config.TotalConversationCount) {
                next = config.NextFlag + infos.size();
                break;
            }
            ZIMGenConversationSearchInfo info = new ZIMGenConversationSearchInfo();
            info.ConversationID = c.id;
            info.ConversationType = c.type;
            info.TotalMessageCount = hits.size();
            info.Message = new ArrayList<>(hits.subList(Math.max(0, hits.size() - config.ConversationMessageCount), hits.size()));
            infos.add(info);
        }
        callbacks.onConversationsSearched(instance, infos, next, status(instance), requestID);
    }

    @Implementation
    public static void sendPeerMessage(long instance, ZIMGenMessage zegoMessage, String toUserID, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID) {
        send(instance, zegoMessage, toUserID, ZIMConversationType.PEER.value(), zegoMessageSendConfig, requestID);
    }

    @Implementation
    public static void sendRoomMessage(long instance, ZIMGenMessage zegoMessage, String toRoomID, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID) {
        send(instance, zegoMessage, toRoomID, ZIMConversationType.ROOM.value(), zegoMessageSendConfig, requestID);
    }

    @Implementation
    public static void sendGroupMessage(long instance, ZIMGenMessage zegoMessage, String toGroupID, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID) {
        send(instance, zegoMessage, toGroupID, ZIMConversationType.GROUP.value(), zegoMessageSendConfig, requestID);
    }

    @Implementation
    public static void sendMessage(long instance, ZIMGenMessage zegoMessage, String toConversationID, int conversationType, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID) {
        send(instance, zegoMessage, toConversationID, conversationType, zegoMessageSendConfig, requestID);
    }

    @Implementation
    public static void sendMediaMessage(long instance, ZIMGenMessage zegoMediaMessage, String toConversationID, int conversationType, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID) {
        send(instance, zegoMediaMessage, toConversationID, conversationType, zegoMessageSendConfig, requestID);
    }

    @Implementation
    public static void downloadMediaFile(long instance, ZIMGenMessage zegoMediaMessage, int fileType, int requestID) throws IOException {
        ZIMGenMessage s = stored(instance, zegoMediaMessage);
        byte[] data = s == null ? null : files.get(s.FileUid);
        int code = s == null ? code(instance, null) : data == null ? NO_FILE : 0;
        if (code == 0) {
            File out = new File(cachePath, "zim/" + s.FileUid + "/" + fileType + "_" + s.FileName);
            out.getParentFile().mkdirs();
            chunks(data.length, done -> callbacks.onMediaDownloadingProgress(instance, copy(s), done, data.length, requestID));
            Files.write(out.toPath(), data);
            // Every file type writes the same uploaded bytes; no thumbnail, large image or first
            // frame is derived, and each path only gets its own file name from fileType.
            switch (fileType) {
                case 2:
                    s.LargeImageLocalPath = out.getPath();
                    break;
                case 3:
                    s.ThumbnailLocalPath = out.getPath();
                    break;
                case 4:
                    s.VideoFirstFrameLocalPath = out.getPath();
                    break;
                default:
                    s.FileLocalPath = out.getPath();
            }
        }
        callbacks.onMediaDownloaded(instance, copy(s == null ? zegoMediaMessage : s), error(code), requestID);
    }

    @Implementation
    public static void sendMessageReceiptsRead(long instance, ArrayList<ZIMGenMessage> messageList, String conversationID, int conversationType, int requestID) {
        Conv c = conv(instance, conversationID, conversationType);
        ArrayList<ZIMGenMessage> found = new ArrayList<>();
        ArrayList<Long> failed = new ArrayList<>();
        for (ZIMGenMessage m : messageList) {
            ZIMGenMessage s = find(c, m.MessageID);
            if (s == null) {
                failed.add(m.MessageID);
            } else {
                found.add(s);
            }
        }
        if (c != null) {
            read(instances.get(instance), found, false, failed);
        }
        callbacks.onMessageReceiptsReadSent(instance, conversationID, conversationType, failed, status(instance, c), requestID);
    }

    @Implementation
    public static void queryMessageReceiptsInfo(long instance, ArrayList<ZIMGenMessage> messageList, String conversationID, int conversationType, int requestID) {
        Conv c = conv(instance, conversationID, conversationType);
        ArrayList<ZIMGenMessageReceiptInfo> infos = new ArrayList<>();
        ArrayList<Long> failed = new ArrayList<>();
        for (ZIMGenMessage m : messageList) {
            ZIMGenMessage s = find(c, m.MessageID);
            if (s == null || s.ReceiptStatus == ZIMMessageReceiptStatus.NONE.value()) {
                failed.add(m.MessageID);
            } else {
                infos.add(receipt(s, conversationID, s.Direction == ZIMMessageDirection.RECEIVE.value()));
            }
        }
        callbacks.onMessageReceiptsInfoQueried(instance, infos, failed, status(instance, c), requestID);
    }

    @Implementation
    public static void insertMessageToLocalDB(long instance, ZIMGenMessage zegoMessage, String conversationID, int conversationType, String senderUserID, int requestID) {
        String me = instances.get(instance);
        ZIMGenMessage m = copy(zegoMessage);
        int code = me == null ? NOT_LOGGED_IN : orEmpty(conversationID).isEmpty() || orEmpty(senderUserID).isEmpty() ? PARAM_INVALID : 0;
        if (code == 0) {
            m.MessageID = m.LocalMessageId = m.OrderKey = ++lastMessageID;
            m.ConversationID = conversationID;
            m.ConversationType = conversationType;
            m.SenderUserId = senderUserID;
            m.Direction = senderUserID.equals(me) ? ZIMMessageDirection.SEND.value() : ZIMMessageDirection.RECEIVE.value();
            m.SentStatus = ZIMMessageSentStatus.SUCCESS.value();
            m.IsUserInsert = true;
            m.Timestamp = System.currentTimeMillis();
            add(me, m);
        }
        callbacks.onMessageInserted(instance, copy(m), error(code), requestID);
    }

    @Implementation
    public static void queryHistoryMessage(long instance, String conversationID, int conversationType, ZIMGenMessageQueryConfig zegoMessageQueryConfig, int requestID) {
        ZIMGenMessageQueryConfig config = zegoMessageQueryConfig;
        Conv c = conv(instance, conversationID, conversationType);
        ArrayList<ZIMGenMessage> result = new ArrayList<>();
        if (c != null) {
            int at = config.NextMessage == null || config.NextMessage.IsNull ? -1 : c.messages.indexOf(find(c, config.NextMessage.MessageID));
            List<ZIMGenMessage> range = config.Reverse ? c.messages.subList(at + 1, c.messages.size()) : c.messages.subList(0, at < 0 ? c.messages.size() : at);
            int n = Math.min(config.Count, range.size());
            for (ZIMGenMessage m : config.Reverse ? range.subList(0, n) : range.subList(range.size() - n, range.size())) {
                result.add(copy(m));
            }
        }
        callbacks.onMessageQueried(instance, conversationID, conversationType, result, status(instance, c), requestID);
    }

    @Implementation
    public static void revokeMessage(long instance, ZIMGenMessage zegoMessage, ZIMGenMessageRevokeConfig zegoMessageRevokeConfig, int requestID) {
        String me = instances.get(instance);
        ZIMGenMessage s = stored(instance, zegoMessage);
        long now = System.currentTimeMillis();
        for (Map.Entry<ZIMGenMessage, String> e : s == null ? new HashMap<ZIMGenMessage, String>().entrySet() : copies(s.MessageID).entrySet()) {
            ZIMGenMessage r = e.getKey();
            r.OriginalMessageType = r.Type;
            r.OriginalTextMessage = r.Message;
            r.Type = ZIMMessageType.REVOKE.value();
            r.RevokeType = ZIMRevokeType.TWO_WAY.value();
            r.RevokeStatus = ZIMMessageRevokeStatus.SELF_REVOKE.value();
            r.RevokeTimestamp = now;
            r.OperatedUserId = me;
            r.RevokeExtendedData = zegoMessageRevokeConfig.RevokeExtendedData;
            changed(e.getValue(), store(e.getValue()).get(key(r.ConversationType, r.ConversationID)), ZIMConversationEvent.UPDATED.value());
            for (long h : handles(list(e.getValue()), instance)) {
                callbacks.onMessageRevokeReceived(h, list(copy(r)));
            }
        }
        callbacks.onMessageRevoked(instance, copy(s == null ? zegoMessage : s), status(instance, s), requestID);
    }

    @Implementation
    public static void deleteMessages(long instance, ArrayList<ZIMGenMessage> messageList, String conversationID, int conversationType, ZIMGenMessageDeleteConfig zegoMessageDeleteConfig, int requestID) {
        Conv c = conv(instance, conversationID, conversationType);
        if (c != null) {
            ArrayList<ZIMGenMessage> deleted = new ArrayList<>();
            for (ZIMGenMessage m : messageList) {
                ZIMGenMessage s = find(c, m.MessageID);
                if (s != null) {
                    c.messages.remove(s);
                    deleted.add(copy(s));
                }
            }
            removed(instance, c, deleted, false, zegoMessageDeleteConfig);
        }
        callbacks.onMessageDeleted(instance, conversationID, conversationType, status(instance, c), requestID);
    }

    @Implementation
    public static void deleteAllMessage(long instance, String conversationID, int conversationType, ZIMGenMessageDeleteConfig zegoMessageDeleteConfig, int requestID) {
        Conv c = conv(instance, conversationID, conversationType);
        if (c != null) {
            ArrayList<ZIMGenMessage> deleted = new ArrayList<>();
            for (ZIMGenMessage m : c.messages) {
                deleted.add(copy(m));
            }
            c.messages.clear();
            c.unread = 0;
            removed(instance, c, deleted, true, zegoMessageDeleteConfig);
        }
        callbacks.onMessageDeleted(instance, conversationID, conversationType, status(instance, c), requestID);
    }

    @Implementation
    public static void updateMessageLocalExtendedData(long instance, String localExtendedData, ZIMGenMessage zegoMessage, int requestID) {
        ZIMGenMessage s = stored(instance, zegoMessage);
        if (s != null) {
            s.LocalExtendedData = localExtendedData;
        }
        callbacks.onMessageLocalExtendedDataUpdated(instance, copy(s == null ? zegoMessage : s), status(instance, s), requestID);
    }

    @Implementation
    public static void addMessageReaction(long instance, String reactionType, ZIMGenMessage zegoMessage, int requestID) {
        ZIMGenMessageReaction r = react(instance, reactionType, zegoMessage, true);
        callbacks.onMessageReactionAdded(instance, r, status(instance, stored(instance, zegoMessage)), requestID);
    }

    @Implementation
    public static void deleteMessageReaction(long instance, String reactionType, ZIMGenMessage zegoMessage, int requestID) {
        ZIMGenMessageReaction r = react(instance, reactionType, zegoMessage, false);
        callbacks.onMessageReactionDeleted(instance, r, status(instance, stored(instance, zegoMessage)), requestID);
    }

    @Implementation
    public static void queryMessageReactionUserList(long instance, ZIMGenMessage zegoMessage, ZIMGenMessageReactionUserQueryConfig config, int requestID) {
        ZIMGenMessage s = stored(instance, zegoMessage);
        ZIMGenMessage m = copy(s == null ? zegoMessage : s);
        ArrayList<ZIMGenMessageReactionUserInfo> users = reaction(m, config.ReactionType).UserInfos;
        int from = (int) config.NextFlag;
        callbacks.onMessageReactionUsersQueried(instance, m, config.ReactionType, slice(users, from, config.Count), next(users, from, config.Count), users.size(), status(instance, s), requestID);
    }

    @Implementation
    public static void searchLocalMessages(long instance, String conversationID, int conversationType, ZIMGenMessageSearchConfig config, int requestID) {
        Conv c = conv(instance, conversationID, conversationType);
        ArrayList<ZIMGenMessage> found = new ArrayList<>();
        ZIMGenMessage next = search(c == null ? new ArrayList<>() : c.messages, config, found);
        callbacks.onMessagesSearched(instance, conversationID, conversationType, found, next, status(instance, c), requestID);
    }

    @Implementation
    public static void searchGlobalLocalMessages(long instance, ZIMGenMessageSearchConfig config, int requestID) {
        ArrayList<ZIMGenMessage> pool = new ArrayList<>();
        for (Conv c : instances.containsKey(instance) ? store(instances.get(instance)).values() : new ArrayList<Conv>()) {
            pool.addAll(c.messages);
        }
        ArrayList<ZIMGenMessage> found = new ArrayList<>();
        ZIMGenMessage next = search(pool, config, found);
        callbacks.onMessagesGlobalSearched(instance, found, next, status(instance), requestID);
    }

    // Rooms, groups and call invitations
    static final int NOT_IN_ROOM = ZIMErrorCode.ROOM_MODULE_USER_IS_NOT_IN_THE_ROOM.value(),
            NO_ROOM = ZIMErrorCode.ROOM_MODULE_THE_ROOM_DOES_NOT_EXIST.value(),
            ROOM_EXISTS = ZIMErrorCode.ROOM_MODULE_THE_ROOM_ALREADY_EXISTS.value(),
            NO_BATCH = ZIMErrorCode.ROOM_MODULE_ROOM_ATTRIBUTES_COMMON_ERROR.value(),
            KEYS_FAILED = ZIMErrorCode.ROOM_MODULE_ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY.value(),
            NOT_IN_GROUP = ZIMErrorCode.GROUP_MODULE_USER_IS_NOT_IN_THE_GROUP.value(),
            IN_GROUP = ZIMErrorCode.GROUP_MODULE_MEMBER_IS_ALREADY_IN_THE_GROUP.value(),
            NO_GROUP = ZIMErrorCode.GROUP_MODULE_GROUP_DOES_NOT_EXIST.value(),
            GROUP_EXISTS = ZIMErrorCode.GROUP_MODULE_GROUP_ALREADY_EXISTS.value(),
            NO_AUTHORITY = ZIMErrorCode.GROUP_MODULE_NO_CORRESPONDING_OPERATION_AUTHORITY.value(),
            CALL_ERROR = ZIMErrorCode.MESSAGE_MODULE_CALL_ERROR.value(),
            NO_CALL = ZIMErrorCode.MESSAGE_MODULE_CALL_DOES_NOT_EXIST.value(),
            OWNER = 1, ADMIN = 2, MEMBER = 3;
    static final HashMap<String, Room> rooms = new HashMap<>();
    static final HashMap<String, Batch> batches = new HashMap<>();
    static final LinkedHashMap<String, Group> groups = new LinkedHashMap<>();
    static final HashMap<Long, HashSet<String>> readers = new HashMap<>();
    static final LinkedHashMap<String, ZIMGenCallInfo> calls = new LinkedHashMap<>();
    static final HashMap<String, Long> accepted = new HashMap<>();
    static long lastID;

    static class Room {
        ZIMGenRoomInfo info;
        int destroyDelay;
        final LinkedHashMap<String, ZIMGenUserInfo> members = new LinkedHashMap<>();
        final HashMap<String, String> attributes = new HashMap<>(), owners = new HashMap<>();
        final HashSet<String> dropKeys = new HashSet<>(), dropMembers = new HashSet<>();
        final LinkedHashMap<String, HashMap<String, String>> memberAttributes = new LinkedHashMap<>();
    }

    // a room attributes batch open on an instance: its config and the updates it holds back
    static class Batch {
        final ZIMGenRoomAttributesSetConfig config;
        final ArrayList<ZIMGenRoomAttributesUpdateInfo> updates = new ArrayList<>();

        Batch(ZIMGenRoomAttributesSetConfig config) {
            this.config = config;
        }
    }

    static class Group {
        final ZIMGenFullGroupInfo info = new ZIMGenFullGroupInfo();
        final LinkedHashMap<String, ZIMGenGroupMemberInfo> members = new LinkedHashMap<>();
    }

    static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    static int check(String me, Map<String, ?> members, int missing, int outsider) {
        return me == null ? NOT_LOGGED_IN : members == null ? missing : members.containsKey(me) ? 0 : outsider;
    }

    static int roomCode(long instance, Room r) {
        return check(instances.get(instance), r == null ? null : r.members, NO_ROOM, NOT_IN_ROOM);
    }

    static int groupCode(long instance, Group g) {
        return check(instances.get(instance), g == null ? null : g.members, NO_GROUP, NOT_IN_GROUP);
    }

    static ArrayList<Long> handles(Collection<String> userIDs, long except) {
        ArrayList<Long> found = new ArrayList<>();
        for (String id : userIDs) {
            found.addAll(handlesOf(id));
        }
        found.remove(except);
        return found;
    }

    static void each(Collection<Long> handles, LongConsumer send) {
        for (long h : handles) {
            send.accept(h);
        }
    }

    static <T> ArrayList<T> clones(Collection<T> items) {
        ArrayList<T> c = new ArrayList<>();
        for (T o : items) {
            c.add(clone(o));
        }
        return c;
    }

    static <T> ArrayList<T> slice(Collection<T> items, int from, int count) {
        ArrayList<T> all = new ArrayList<>(items);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + count)));
    }

    static int next(Collection<?> items, int from, int count) {
        return from + count < items.size() ? from + count : 0;
    }

    static String flag(Collection<?> items, int from, int count) {
        return next(items, from, count) == 0 ? "" : String.valueOf(next(items, from, count));
    }

    static ZIMGenErrorUserInfo failed(String userID, int reason) {
        ZIMGenErrorUserInfo e = new ZIMGenErrorUserInfo();
        e.UserId = userID;
        e.Reason = reason;
        return e;
    }

    static boolean has(String text, ArrayList<String> keywords) {
        return keywords.stream().allMatch(k -> text != null && text.contains(k));
    }

    static int spread(ZIMGenMessage m, Map<String, ?> members, int missing, int outsider) {
        int code = check(m.SenderUserId, members, missing, outsider);
        for (String id : code == 0 ? members.keySet() : new HashSet<String>()) {
            ZIMGenMessage r = id.equals(m.SenderUserId) ? null : receive(id, m.ConversationID, m);
            each(r == null ? new ArrayList<>() : handlesOf(id), h -> {
                if (m.ConversationType == ZIMConversationType.ROOM.value()) {
                    callbacks.onReceiveRoomMessage(h, list(r), m.ConversationID);
                } else {
                    callbacks.onReceiveGroupMessage(h, list(r), m.ConversationID);
                }
            });
        }
        return code;
    }

    static ZIMGenFullRoomInfo fullRoom(String roomID) {
        ZIMGenFullRoomInfo f = new ZIMGenFullRoomInfo();
        f.BaseInfo = rooms.containsKey(roomID) ? rooms.get(roomID).info : new ZIMGenRoomInfo();
        f.BaseInfo.RoomId = roomID;
        return f;
    }

    static void enter(long instance, Room r, int event) {
        String me = instances.get(instance), id = r.info.RoomId;
        ZIMGenUserInfo u = new ZIMGenUserInfo(me, users.get(me).BaseInfo.UserName, false);
        r.members.put(me, u);
        callbacks.onRoomStateChanged(instance, ZIMRoomState.CONNECTING.value(), event, "{}", id);
        callbacks.onRoomStateChanged(instance, ZIMRoomState.CONNECTED.value(), event, "{}", id);
        each(handles(r.members.keySet(), instance), h -> callbacks.onRoomMemberJoined(h, list(u), id));
    }

    static int open(long instance, ZIMGenRoomInfo info, ZIMGenRoomAdvancedConfig config, boolean orEnter) {
        Room r = rooms.get(info.RoomId);
        int code = !instances.containsKey(instance) ? NOT_LOGGED_IN : orEmpty(info.RoomId).isEmpty() ? PARAM_INVALID : r != null && !orEnter ? ROOM_EXISTS : 0;
        if (code == 0 && r == null) {
            rooms.put(info.RoomId, r = new Room());
            r.info = clone(info);
            r.info.RoomName = orEmpty(info.RoomName);
            r.destroyDelay = config.RoomDestroyDelayTime;
            r.attributes.putAll(config.RoomAttributes == null ? new HashMap<>() : config.RoomAttributes);
        }
        if (code == 0) {
            enter(instance, r, r.members.isEmpty() ? ZIMRoomEvent.ACTIVE_CREATE.value() : ZIMRoomEvent.ACTIVE_ENTER.value());
        }
        return code;
    }

    static void roomUpdated(long instance, Room r, int action, HashMap<String, String> attributes) {
        ZIMGenRoomAttributesUpdateInfo u = new ZIMGenRoomAttributesUpdateInfo();
        u.Action = action;
        u.RoomAttributes = attributes;
        String id = r.info.RoomId;
        Batch b = batches.get(instance + "/" + id);
        if (b != null) {
            b.updates.add(u);
        } else {
            each(handles(r.members.keySet(), instance), h -> callbacks.onRoomAttributesUpdated(h, u, id));
        }
    }

    // values == null deletes the keys; a key set with IsDeleteAfterOwnerLeft goes when its owner leaves
    static void operate(long instance, String roomID, Collection<String> keys, HashMap<String, String> values, ZIMGenRoomAttributesSetConfig config, int requestID) {
        Batch b = batches.get(instance + "/" + roomID);
        ZIMGenRoomAttributesSetConfig c = b == null ? config : b.config;
        Room r = rooms.get(roomID);
        String me = instances.get(instance);
        int code = roomCode(instance, r);
        ArrayList<String> errors = new ArrayList<>();
        HashMap<String, String> done = new HashMap<>();
        for (String k : code == 0 ? keys : new ArrayList<String>()) {
            String owner = r.owners.getOrDefault(k, me);
            if (!owner.equals(me) && !c.IsForce || values == null && !r.attributes.containsKey(k)) {
                errors.add(k);
                continue;
            }
            r.dropKeys.remove(k);
            if (values == null) {
                done.put(k, r.attributes.remove(k));
                r.owners.remove(k);
                continue;
            }
            done.put(k, values.get(k));
            r.attributes.put(k, values.get(k));
            r.owners.put(k, c.IsUpdateOwner ? me : owner);
            if (c.IsDeleteAfterOwnerLeft) {
                r.dropKeys.add(k);
            }
        }
        if (!done.isEmpty()) {
            roomUpdated(instance, r, values == null ? ZIMRoomAttributesUpdateAction.DELETE.value() : ZIMRoomAttributesUpdateAction.SET.value(), done);
        }
        callbacks.onRoomAttributesOperated(instance, roomID, errors, error(code == 0 && done.isEmpty() && !errors.isEmpty() ? KEYS_FAILED : code), requestID);
    }

    static ZIMGenRoomMemberAttributesInfo memberAttributes(Room r, String userID) {
        ZIMGenRoomMemberAttributesInfo info = new ZIMGenRoomMemberAttributesInfo();
        info.UserId = userID;
        info.Attributes = new HashMap<>(r.memberAttributes.getOrDefault(userID, new HashMap<>()));
        return info;
    }

    @Implementation
    public static void createRoom(long instance, ZIMGenRoomAdvancedConfig config, ZIMGenRoomInfo info, int requestID) {
        int code = open(instance, info, config, false);
        callbacks.onRoomCreated(instance, fullRoom(info.RoomId), error(code), requestID);
    }

    @Implementation
    public static void enterRoom(long instance, ZIMGenRoomInfo info, ZIMGenRoomAdvancedConfig config, int requestID) {
        int code = open(instance, info, config, true);
        callbacks.onRoomEntered(instance, fullRoom(info.RoomId), error(code), requestID);
    }

    @Implementation
    public static void joinRoom(long instance, String roomID, int requestID) {
        Room r = rooms.get(roomID);
        int code = check(instances.get(instance), r == null ? null : r.members, NO_ROOM, 0);
        if (code == 0) {
            enter(instance, r, ZIMRoomEvent.ACTIVE_ENTER.value());
        }
        callbacks.onRoomJoined(instance, fullRoom(roomID), error(code), requestID);
    }

    @Implementation
    public static void leaveRoom(long instance, String roomID, int requestID) {
        Room r = rooms.get(roomID);
        int code = roomCode(instance, r);
        if (code == 0) {
            String me = instances.get(instance);
            ZIMGenUserInfo u = r.members.remove(me);
            batches.remove(instance + "/" + roomID);
            callbacks.onRoomStateChanged(instance, ZIMRoomState.DISCONNECTED.value(), ZIMRoomEvent.SUCCESS.value(), "{}", roomID);
            each(handles(r.members.keySet(), instance), h -> callbacks.onRoomMemberLeft(h, list(u), roomID));
            HashMap<String, String> dropped = new HashMap<>();
            for (String k : r.dropKeys) {
                if (me.equals(r.owners.get(k))) {
                    dropped.put(k, r.attributes.remove(k));
                    r.owners.remove(k);
                }
            }
            r.dropKeys.removeAll(dropped.keySet());
            if (!dropped.isEmpty()) {
                roomUpdated(instance, r, ZIMRoomAttributesUpdateAction.DELETE.value(), dropped);
            }
            if (r.dropMembers.remove(me)) {
                r.memberAttributes.remove(me);
            }
            // A room with a non-zero destroy delay is never removed here, since no timer runs; the
            // ZIM SDK destroys an empty room once that many seconds have passed.
            if (r.members.isEmpty() && r.destroyDelay == 0) {
                rooms.remove(roomID);
            }
        }
        callbacks.onRoomLeft(instance, roomID, error(code), requestID);
    }

    @Implementation
    public static void queryRoomMemberList(long instance, String roomID, ZIMGenRoomMemberQueryConfig config, int requestID) {
        Room r = rooms.get(roomID);
        int code = roomCode(instance, r);
        Collection<ZIMGenUserInfo> all = code == 0 ? r.members.values() : new ArrayList<>();
        int from = Integer.parseInt("0" + orEmpty(config.NextFlag));
        callbacks.onRoomMemberQueried(instance, roomID, slice(all, from, config.Count), flag(all, from, config.Count), error(code), requestID);
    }

    @Implementation
    public static void queryRoomOnlineMemberCount(long instance, String roomID, int requestID) {
        Room r = rooms.get(roomID);
        int code = roomCode(instance, r);
        callbacks.onRoomOnlineMemberCountQueried(instance, roomID, code == 0 ? r.members.size() : 0, error(code), requestID);
    }

    @Implementation
    public static void queryRoomMembers(long instance, ArrayList<String> userIDs, String roomID, int requestID) {
        Room r = rooms.get(roomID);
        int code = roomCode(instance, r);
        ArrayList<ZIMGenRoomMemberInfo> found = new ArrayList<>();
        ArrayList<ZIMGenErrorUserInfo> missing = new ArrayList<>();
        for (String id : code == 0 ? userIDs : new ArrayList<String>()) {
            ZIMGenRoomMemberInfo m = new ZIMGenRoomMemberInfo();
            m.UserInfo = r.members.get(id);
            if (m.UserInfo == null) {
                missing.add(failed(id, NOT_IN_ROOM));
            } else {
                found.add(m);
            }
        }
        callbacks.onRoomMembersQueried(instance, roomID, found, missing, error(code), requestID);
    }

    @Implementation
    public static void setRoomAttributes(long instance, HashMap<String, String> roomAttributes, String roomID, ZIMGenRoomAttributesSetConfig config, int requestID) {
        operate(instance, roomID, roomAttributes.keySet(), roomAttributes, config, requestID);
    }

    @Implementation
    public static void deleteRoomAttributes(long instance, ArrayList<String> keyList, String roomID, ZIMGenRoomAttributesDeleteConfig config, int requestID) {
        operate(instance, roomID, keyList, null, new ZIMGenRoomAttributesSetConfig(config.IsForce, false, false, false), requestID);
    }

    @Implementation
    public static void beginRoomAttributesBatchOperation(long instance, String roomID, ZIMGenRoomAttributesBatchOperationConfig config, int requestID) {
        batches.put(instance + "/" + roomID, new Batch(new ZIMGenRoomAttributesSetConfig(config.IsForce, config.IsDeleteAfterOwnerLeft, config.IsUpdateOwner, false)));
    }

    @Implementation
    public static void endRoomAttributesBatchOperation(long instance, String roomID, int requestID) {
        Batch b = batches.remove(instance + "/" + roomID);
        ArrayList<ZIMGenRoomAttributesUpdateInfo> updates = b == null ? null : b.updates;
        Room r = rooms.get(roomID);
        int code = roomCode(instance, r);
        each(code == 0 && updates != null && !updates.isEmpty() ? handles(r.members.keySet(), instance) : new ArrayList<>(), h -> callbacks.onRoomAttributesBatchUpdated(h, updates, roomID));
        callbacks.onRoomAttributesBatchOperated(instance, roomID, error(code == 0 && updates == null ? NO_BATCH : code), requestID);
    }

    @Implementation
    public static void queryRoomAllAttributes(long instance, String roomID, int requestID) {
        Room r = rooms.get(roomID);
        int code = roomCode(instance, r);
        callbacks.onRoomAttributesQueried(instance, roomID, new HashMap<>(code == 0 ? r.attributes : new HashMap<>()), error(code), requestID);
    }

    @Implementation
    public static void setRoomMembersAttributes(long instance, HashMap<String, String> attributes, ArrayList<String> userIDs, String roomID, ZIMGenRoomMemberAttributesSetConfig config, int requestID) {
        Room r = rooms.get(roomID);
        int code = roomCode(instance, r);
        ArrayList<ZIMGenRoomMemberAttributesOperatedInfo> done = new ArrayList<>();
        ArrayList<ZIMGenRoomMemberAttributesUpdateInfo> updates = new ArrayList<>();
        ArrayList<String> errors = new ArrayList<>();
        for (String id : code == 0 ? userIDs : new ArrayList<String>()) {
            if (!r.members.containsKey(id)) {
                errors.add(id);
                continue;
            }
            r.memberAttributes.computeIfAbsent(id, k -> new HashMap<>()).putAll(attributes);
            if (config.IsDeleteAfterOwnerLeft) {
                r.dropMembers.add(id);
            }
            ZIMGenRoomMemberAttributesOperatedInfo o = new ZIMGenRoomMemberAttributesOperatedInfo();
            ZIMGenRoomMemberAttributesUpdateInfo u = new ZIMGenRoomMemberAttributesUpdateInfo();
            o.AttributesInfo = u.Attributes = memberAttributes(r, id);
            o.ErrorKeys = new ArrayList<>();
            done.add(o);
            updates.add(u);
        }
        ZIMGenRoomOperatedInfo op = new ZIMGenRoomOperatedInfo();
        op.UserId = instances.get(instance);
        each(updates.isEmpty() ? new ArrayList<>() : handles(r.members.keySet(), instance), h -> callbacks.onRoomMemberAttributesUpdated(h, updates, op, roomID));
        callbacks.onRoomMembersAttributesOperated(instance, roomID, done, errors, error(code), requestID);
    }

    @Implementation
    public static void queryRoomMembersAttributes(long instance, ArrayList<String> userIDs, String roomID, int requestID) {
        Room r = rooms.get(roomID);
        int code = roomCode(instance, r);
        ArrayList<ZIMGenRoomMemberAttributesInfo> infos = new ArrayList<>();
        for (String id : code == 0 ? userIDs : new ArrayList<String>()) {
            if (r.members.containsKey(id)) {
                infos.add(memberAttributes(r, id));
            }
        }
        callbacks.onRoomMembersAttributesQueried(instance, roomID, infos, error(code), requestID);
    }

    @Implementation
    public static void queryRoomMemberAttributesList(long instance, String roomID, ZIMGenRoomMemberAttributesQueryConfig config, int requestID) {
        Room r = rooms.get(roomID);
        int code = roomCode(instance, r), from = Integer.parseInt("0" + orEmpty(config.NextFlag));
        ArrayList<ZIMGenRoomMemberAttributesInfo> infos = new ArrayList<>();
        for (String id : code == 0 ? r.memberAttributes.keySet() : new HashSet<String>()) {
            infos.add(memberAttributes(r, id));
        }
        callbacks.onRoomMemberAttributesListQueried(instance, roomID, slice(infos, from, config.Count), flag(infos, from, config.Count), error(code), requestID);
    }

    static ZIMGenGroupMemberInfo member(String userID, int role) {
        ZIMGenFullUserInfo u = users.getOrDefault(userID, new ZIMGenFullUserInfo());
        ZIMGenGroupMemberInfo m = new ZIMGenGroupMemberInfo();
        m.UserInfo = new ZIMGenUserInfo(userID, u.BaseInfo == null ? "" : u.BaseInfo.UserName, false);
        m.MemberNickName = "";
        m.MemberRole = role;
        m.MemberAvatarUrl = orEmpty(u.UserAvatarUrl);
        return m;
    }

    static ZIMGenFullGroupInfo fullGroup(String groupID) {
        Group g = groups.get(groupID);
        ZIMGenFullGroupInfo f = g == null ? new ZIMGenFullGroupInfo() : clone(g.info);
        f.BaseInfo = g == null ? new ZIMGenGroupInfo(groupID, "", "", false) : clone(g.info.BaseInfo);
        f.GroupAttributes = new HashMap<>(g == null ? new HashMap<>() : g.info.GroupAttributes);
        return f;
    }

    static List<Group> mine(long instance) {
        return groups.values().stream().filter(g -> g.members.containsKey(instances.get(instance))).collect(Collectors.toList());
    }

    static List<String> readBy(Group g, ZIMGenMessage m, boolean read) {
        return (g == null ? new HashSet<String>() : g.members.keySet()).stream()
                .filter(id -> !id.equals(m.SenderUserId) && readers.getOrDefault(m.MessageID, new HashSet<>()).contains(id) == read).collect(Collectors.toList());
    }

    static ArrayList<Long> all(Group g) {
        return handles(g.members.keySet(), 0);
    }

    // a member's change to the group, allowed up to maxRole and on a target that is a member; op is the member before the change
    static int change(long instance, String groupID, int maxRole, String target, BiConsumer<Group, ZIMGenGroupOperatedInfo> apply) {
        Group g = groups.get(groupID);
        int code = groupCode(instance, g);
        ZIMGenGroupOperatedInfo op = new ZIMGenGroupOperatedInfo();
        op.OperatedUserInfo = code == 0 ? clone(g.members.get(instances.get(instance))) : null;
        code = code != 0 ? code : op.OperatedUserInfo.MemberRole > maxRole ? NO_AUTHORITY : target != null && !g.members.containsKey(target) ? NOT_IN_GROUP : 0;
        if (code == 0) {
            op.UserId = op.OperatedUserInfo.UserInfo.UserID;
            op.UserName = op.OperatedUserInfo.UserInfo.UserName;
            op.MemberNickName = op.OperatedUserInfo.MemberNickName;
            op.MemberRole = op.OperatedUserInfo.MemberRole;
            apply.accept(g, op);
        }
        return code;
    }

    static void groupState(Group g, ZIMGenGroupOperatedInfo op, Collection<ZIMGenGroupMemberInfo> to, int state, int event) {
        ZIMGenFullGroupInfo f = fullGroup(g.info.BaseInfo.GroupId);
        each(handles(to.stream().map(m -> m.UserInfo.UserID).collect(Collectors.toList()), 0), h -> callbacks.onGroupStateChanged(h, state, event, op, f));
    }

    static void memberState(Group g, ZIMGenGroupOperatedInfo op, int state, int event, ArrayList<ZIMGenGroupMemberInfo> changed) {
        each(all(g), h -> callbacks.onGroupMemberStateChanged(h, state, event, clones(changed), op, g.info.BaseInfo.GroupId));
    }

    static void infoUpdated(Group g, ZIMGenGroupOperatedInfo op, ArrayList<ZIMGenGroupMemberInfo> changed) {
        each(all(g), h -> callbacks.onGroupMemberInfoUpdated(h, clones(changed), op, g.info.BaseInfo.GroupId));
    }

    static void groupAttributes(Group g, ZIMGenGroupOperatedInfo op, int action, HashMap<String, String> attributes) {
        ZIMGenGroupAttributesUpdateInfo u = new ZIMGenGroupAttributesUpdateInfo();
        u.Action = action;
        u.GroupAttributes = new HashMap<>(attributes);
        each(all(g), h -> callbacks.onGroupAttributesUpdated(h, list(u), op, g.info.BaseInfo.GroupId));
    }

    static ArrayList<ZIMGenGroupMemberInfo> admit(Group g, ArrayList<String> userIDs, ArrayList<ZIMGenErrorUserInfo> errors) {
        ArrayList<ZIMGenGroupMemberInfo> added = new ArrayList<>();
        for (String id : userIDs) {
            if (users.containsKey(id) && !g.members.containsKey(id)) {
                g.members.put(id, member(id, MEMBER));
                added.add(g.members.get(id));
            } else {
                errors.add(failed(id, users.containsKey(id) ? IN_GROUP : NO_USER));
            }
        }
        return added;
    }

    @Implementation
    public static void createGroup(long instance, ZIMGenGroupInfo info, ArrayList<String> userIDs, ZIMGenGroupAdvancedConfig config, int requestID) {
        String me = instances.get(instance), id = orEmpty(info.GroupId).isEmpty() ? "group" + ++lastID : info.GroupId;
        int code = me == null ? NOT_LOGGED_IN : groups.containsKey(id) ? GROUP_EXISTS : 0;
        ArrayList<ZIMGenErrorUserInfo> errors = new ArrayList<>();
        Group g = new Group();
        if (code == 0) {
            groups.put(id, g);
            g.info.BaseInfo = new ZIMGenGroupInfo(id, orEmpty(info.GroupName), orEmpty(info.GroupAvatarUrl), false);
            g.info.GroupNotice = orEmpty(config.GroupNotice);
            g.info.GroupAttributes = new HashMap<>(config.GroupAttributes == null ? new HashMap<>() : config.GroupAttributes);
            g.info.NotificationStatus = ZIMGroupMessageNotificationStatus.NOTIFY.value();
            g.members.put(me, member(me, OWNER));
            admit(g, userIDs, errors);
            change(instance, id, OWNER, null, (group, op) -> groupState(g, op, g.members.values(), ZIMGroupState.ENTER.value(), ZIMGroupEvent.CREATED.value()));
        }
        callbacks.onGroupCreated(instance, fullGroup(id), clones(g.members.values()), errors, error(code), requestID);
    }

    @Implementation
    public static void dismissGroup(long instance, String groupID, int requestID) {
        int code = change(instance, groupID, OWNER, null, (g, op) -> {
            groupState(g, op, g.members.values(), ZIMGroupState.QUIT.value(), ZIMGroupEvent.DISMISSED.value());
            groups.remove(groupID);
        });
        callbacks.onGroupDismissed(instance, groupID, error(code), requestID);
    }

    @Implementation
    public static void joinGroup(long instance, String groupID, int requestID) {
        Group g = groups.get(groupID);
        String me = instances.get(instance);
        int code = groupCode(instance, g);
        code = code == 0 ? IN_GROUP : code == NOT_IN_GROUP ? 0 : code;
        if (code == 0) {
            g.members.put(me, member(me, MEMBER));
            change(instance, groupID, MEMBER, null, (group, op) -> {
                groupState(g, op, list(g.members.get(me)), ZIMGroupState.ENTER.value(), ZIMGroupEvent.JOINED.value());
                memberState(g, op, ZIMGroupMemberState.ENTER.value(), ZIMGroupMemberEvent.JOINED.value(), list(g.members.get(me)));
            });
        }
        callbacks.onGroupJoined(instance, fullGroup(groupID), error(code), requestID);
    }

    @Implementation
    public static void leaveGroup(long instance, String groupID, int requestID) {
        int code = change(instance, groupID, MEMBER, null, (g, op) -> {
            memberState(g, op, ZIMGroupMemberState.QUIT.value(), ZIMGroupMemberEvent.LEFT.value(), list(op.OperatedUserInfo));
            groupState(g, op, list(g.members.remove(op.UserId)), ZIMGroupState.QUIT.value(), ZIMGroupEvent.LEFT.value());
            if (g.members.isEmpty()) {
                groups.remove(groupID);
            }
        });
        callbacks.onGroupLeft(instance, groupID, error(code), requestID);
    }

    @Implementation
    public static void inviteUsersIntoGroup(long instance, ArrayList<String> userIDs, String groupID, int requestID) {
        ArrayList<ZIMGenErrorUserInfo> errors = new ArrayList<>();
        ArrayList<ZIMGenGroupMemberInfo> added = new ArrayList<>();
        int code = change(instance, groupID, MEMBER, null, (g, op) -> {
            added.addAll(admit(g, userIDs, errors));
            groupState(g, op, added, ZIMGroupState.ENTER.value(), ZIMGroupEvent.INVITED.value());
            memberState(g, op, ZIMGroupMemberState.ENTER.value(), ZIMGroupMemberEvent.INVITED.value(), added);
        });
        callbacks.onGroupUsersInvited(instance, groupID, clones(added), errors, error(code), requestID);
    }

    @Implementation
    public static void kickGroupMembers(long instance, ArrayList<String> userIDs, String groupID, int requestID) {
        ArrayList<String> kicked = new ArrayList<>();
        ArrayList<ZIMGenErrorUserInfo> errors = new ArrayList<>();
        int code = change(instance, groupID, ADMIN, null, (g, op) -> {
            ArrayList<ZIMGenGroupMemberInfo> out = new ArrayList<>();
            for (String id : userIDs) {
                ZIMGenGroupMemberInfo m = g.members.get(id);
                if (m == null || m.MemberRole <= op.MemberRole) {
                    errors.add(failed(id, m == null ? NOT_IN_GROUP : NO_AUTHORITY));
                } else {
                    kicked.add(id);
                    out.add(m);
                }
            }
            memberState(g, op, ZIMGroupMemberState.QUIT.value(), ZIMGroupMemberEvent.KICKED_OUT.value(), out);
            groupState(g, op, out, ZIMGroupState.QUIT.value(), ZIMGroupEvent.KICKED_OUT.value());
            g.members.keySet().removeAll(kicked);
        });
        callbacks.onGroupMemberKicked(instance, groupID, kicked, errors, error(code), requestID);
    }

    @Implementation
    public static void transferGroupOwner(long instance, String toUserID, String groupID, int requestID) {
        int code = change(instance, groupID, OWNER, toUserID, (g, op) -> {
            g.members.get(op.UserId).MemberRole = MEMBER;
            g.members.get(toUserID).MemberRole = OWNER;
            infoUpdated(g, op, list(g.members.get(toUserID), g.members.get(op.UserId)));
        });
        callbacks.onGroupOwnerTransferred(instance, groupID, toUserID, error(code), requestID);
    }

    @Implementation
    public static void updateGroupName(long instance, String groupName, String groupID, int requestID) {
        int code = change(instance, groupID, MEMBER, null, (g, op) -> {
            g.info.BaseInfo.GroupName = groupName;
            each(all(g), h -> callbacks.onEventGroupNameUpdated(h, groupName, op, groupID));
        });
        callbacks.onGroupNameUpdated(instance, groupID, groupName, error(code), requestID);
    }

    @Implementation
    public static void updateGroupAvatarUrl(long instance, String avatarUrl, String groupID, int requestID) {
        int code = change(instance, groupID, MEMBER, null, (g, op) -> {
            g.info.BaseInfo.GroupAvatarUrl = avatarUrl;
            each(all(g), h -> callbacks.onEventGroupAvatarUrlUpdated(h, avatarUrl, op, groupID));
        });
        callbacks.onGroupAvatarUrlUpdated(instance, groupID, avatarUrl, error(code), requestID);
    }

    @Implementation
    public static void updateGroupNotice(long instance, String groupNotice, String groupID, int requestID) {
        int code = change(instance, groupID, ADMIN, null, (g, op) -> {
            g.info.GroupNotice = groupNotice;
            each(all(g), h -> callbacks.onEventGroupNoticeUpdated(h, groupNotice, op, groupID));
        });
        callbacks.onGroupNoticeUpdated(instance, groupID, groupNotice, error(code), requestID);
    }

    @Implementation
    public static void queryGroupInfo(long instance, String groupID, int requestID) {
        callbacks.onGroupInfoQueried(instance, fullGroup(groupID), error(groupCode(instance, groups.get(groupID))), requestID);
    }

    @Implementation
    public static void setGroupAttributes(long instance, HashMap<String, String> groupAttributes, String groupID, int requestID) {
        int code = change(instance, groupID, MEMBER, null, (g, op) -> {
            g.info.GroupAttributes.putAll(groupAttributes);
            groupAttributes(g, op, ZIMGroupAttributesUpdateAction.SET.value(), groupAttributes);
        });
        callbacks.onGroupAttributesOperated(instance, groupID, new ArrayList<>(), error(code), requestID);
    }

    @Implementation
    public static void deleteGroupAttributes(long instance, ArrayList<String> keys, String groupID, int requestID) {
        ArrayList<String> errors = new ArrayList<>(keys);
        int code = change(instance, groupID, MEMBER, null, (g, op) -> {
            HashMap<String, String> removed = new HashMap<>(g.info.GroupAttributes);
            removed.keySet().retainAll(keys);
            errors.removeAll(removed.keySet());
            g.info.GroupAttributes.keySet().removeAll(keys);
            groupAttributes(g, op, ZIMGroupAttributesUpdateAction.DELETE.value(), removed);
        });
        callbacks.onGroupAttributesOperated(instance, groupID, errors, error(code), requestID);
    }

    @Implementation
    public static void queryGroupAttributes(long instance, ArrayList<String> keys, String groupID, int requestID) {
        HashMap<String, String> found = fullGroup(groupID).GroupAttributes;
        found.keySet().retainAll(keys);
        callbacks.onGroupAttributesQueried(instance, groupID, found, error(groupCode(instance, groups.get(groupID))), requestID);
    }

    @Implementation
    public static void queryGroupAllAttributes(long instance, String groupID, int requestID) {
        queryGroupAttributes(instance, new ArrayList<>(fullGroup(groupID).GroupAttributes.keySet()), groupID, requestID);
    }

    @Implementation
    public static void setGroupMemberRole(long instance, int memberRole, String toUserID, String groupID, int requestID) {
        int code = change(instance, groupID, OWNER, toUserID, (g, op) -> {
            g.members.get(toUserID).MemberRole = memberRole;
            infoUpdated(g, op, list(g.members.get(toUserID)));
        });
        callbacks.onGroupMemberRoleUpdated(instance, groupID, toUserID, memberRole, error(code), requestID);
    }

    @Implementation
    public static void setGroupMemberNickname(long instance, String groupMemberNickName, String toUserID, String groupID, int requestID) {
        int code = change(instance, groupID, toUserID.equals(instances.get(instance)) ? MEMBER : OWNER, toUserID, (g, op) -> {
            g.members.get(toUserID).MemberNickName = groupMemberNickName;
            infoUpdated(g, op, list(g.members.get(toUserID)));
        });
        callbacks.onGroupMemberNicknameUpdated(instance, groupID, toUserID, groupMemberNickName, error(code), requestID);
    }

    @Implementation
    public static void queryGroupMemberInfo(long instance, String userID, String groupID, int requestID) {
        int code = change(instance, groupID, MEMBER, userID, (g, op) -> {
        });
        callbacks.onGroupMemberInfoQueried(instance, groupID, code == 0 ? clone(groups.get(groupID).members.get(userID)) : member(userID, 0), error(code), requestID);
    }

    @Implementation
    public static void queryGroupList(long instance, int requestID) {
        ArrayList<ZIMGenGroup> found = new ArrayList<>();
        for (Group g : mine(instance)) {
            ZIMGenGroup x = new ZIMGenGroup();
            x.BaseInfo = clone(g.info.BaseInfo);
            x.NotificationStatus = g.info.NotificationStatus;
            found.add(x);
        }
        callbacks.onGroupListQueried(instance, found, status(instance), requestID);
    }

    interface MemberList {
        void send(long instance, String groupID, ArrayList<ZIMGenGroupMemberInfo> userList, int nextFlag, ZIMGenError errorInfo, int requestID);
    }

    static void members(long instance, String groupID, Function<Group, Collection<ZIMGenGroupMemberInfo>> pick, int from, int count, int requestID, MemberList answer) {
        Group g = groups.get(groupID);
        int code = groupCode(instance, g);
        Collection<ZIMGenGroupMemberInfo> found = code == 0 ? pick.apply(g) : new ArrayList<>();
        answer.send(instance, groupID, clones(slice(found, from, count)), next(found, from, count), error(code), requestID);
    }

    @Implementation
    public static void queryGroupMemberList(long instance, String groupID, ZIMGenGroupMemberQueryConfig config, int requestID) {
        members(instance, groupID, g -> g.members.values(), config.NextFlag, config.Count, requestID, callbacks::onGroupMemberListQueried);
    }

    @Implementation
    public static void queryGroupMemberCount(long instance, String groupID, int requestID) {
        Group g = groups.get(groupID);
        int code = groupCode(instance, g);
        callbacks.onGroupMemberCountQueried(instance, groupID, code == 0 ? g.members.size() : 0, error(code), requestID);
    }

    @Implementation
    public static void queryGroupMessageReceiptReadMemberList(long instance, ZIMGenMessage message, String groupID, ZIMGenGroupMessageReceiptMemberQueryConfig config, int requestID) {
        members(instance, groupID, g -> readBy(g, message, true).stream().map(g.members::get).collect(Collectors.toList()), config.NextFlag, config.Count, requestID,
                callbacks::onGroupMessageReceiptMemberListQueried);
    }

    @Implementation
    public static void queryGroupMessageReceiptUnReadMemberList(long instance, ZIMGenMessage message, String groupID, ZIMGenGroupMessageReceiptMemberQueryConfig config, int requestID) {
        members(instance, groupID, g -> readBy(g, message, false).stream().map(g.members::get).collect(Collectors.toList()), config.NextFlag, config.Count, requestID,
                callbacks::onGroupMessageReceiptMemberListQueried);
    }

    @Implementation
    public static void searchGroupMembers(long instance, String groupID, ZIMGenGroupMemberSearchConfig config, int requestID) {
        members(instance, groupID, g -> g.members.values().stream().filter(m -> has(m.UserInfo.UserName, config.Keywords) || config.IsAlsoMatchGroupMemberNickname
                && has(m.MemberNickName, config.Keywords)).collect(Collectors.toList()), config.NextFlag, config.Count, requestID, callbacks::onGroupMembersSearched);
    }

    @Implementation
    public static void searchGroups(long instance, ZIMGenGroupSearchConfig config, int requestID) {
        ArrayList<ZIMGenGroupSearchInfo> found = new ArrayList<>();
        for (Group g : mine(instance)) {
            ZIMGenGroupSearchInfo info = new ZIMGenGroupSearchInfo();
            info.GroupInfo = clone(g.info.BaseInfo);
            info.UserList = clones(g.members.values().stream().filter(m -> config.IsAlsoMatchGroupMemberUserName && has(m.UserInfo.UserName, config.Keywords)
                    || config.IsAlsoMatchGroupMemberNickname && has(m.MemberNickName, config.Keywords)).collect(Collectors.toList()));
            if (has(info.GroupInfo.GroupName, config.Keywords) || !info.UserList.isEmpty()) {
                found.add(info);
            }
        }
        callbacks.onGroupsSearched(instance, slice(found, config.NextFlag, config.Count), next(found, config.NextFlag, config.Count), status(instance), requestID);
    }

    static ZIMGenCallUserInfo participant(ZIMGenCallInfo c, String userID) {
        return c == null ? null : c.CallUserInfos.stream().filter(u -> u.UserId.equals(userID)).findFirst().orElse(null);
    }

    static boolean pending(ZIMGenCallUserInfo u) {
        return u.State == ZIMCallUserState.RECEIVED.value() || u.State == ZIMCallUserState.NOT_YET_RECEIVED.value();
    }

    static List<String> active(ZIMGenCallInfo c) {
        return c.CallUserInfos.stream().filter(u -> u.State == ZIMCallUserState.ACCEPTED.value() || pending(u)).map(u -> u.UserId).collect(Collectors.toList());
    }

    // the caller's state in the call must be one of states
    static int callCode(long instance, ZIMGenCallInfo c, Integer... states) {
        ZIMGenCallUserInfo u = participant(c, instances.get(instance));
        return !instances.containsKey(instance) ? NOT_LOGGED_IN : u == null ? NO_CALL : c.State == ZIMCallState.ENDED.value() || !Arrays.asList(states).contains(u.State) ? CALL_ERROR : 0;
    }

    static ZIMGenCallUserInfo callUser(String userID, int state, String extendedData) {
        ZIMGenCallUserInfo u = new ZIMGenCallUserInfo();
        u.UserId = userID;
        u.State = state;
        u.ExtendedData = orEmpty(extendedData);
        return u;
    }

    static void userStates(long instance, ZIMGenCallInfo c, ArrayList<ZIMGenCallUserInfo> changed) {
        ZIMGenCallUserStateChangeInfo info = new ZIMGenCallUserStateChangeInfo();
        info.CallId = c.CallId;
        info.CallUserList = clones(changed);
        each(changed.isEmpty() ? new ArrayList<>() : handles(active(c), instance), h -> callbacks.onCallUserStateChanged(h, info));
        if (c.State == ZIMCallState.STARTED.value() && active(c).size() < 2) {
            c.State = ZIMCallState.ENDED.value();
            c.EndTime = System.currentTimeMillis();
        }
    }

    static void answered(long instance, ZIMGenCallInfo c, int state, String extendedData) {
        ZIMGenCallUserInfo u = participant(c, instances.get(instance));
        u.State = state;
        u.ExtendedData = orEmpty(extendedData);
        userStates(instance, c, list(u));
    }

    static ArrayList<ZIMGenCallUserInfo> invite(long instance, ZIMGenCallInfo c, ArrayList<String> invitees, ArrayList<ZIMGenErrorUserInfo> errors, int timeout) {
        String me = instances.get(instance);
        ArrayList<ZIMGenCallUserInfo> added = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        for (String id : invitees) {
            if (users.containsKey(id) && participant(c, id) == null) {
                c.CallUserInfos.add(callUser(id, handlesOf(id).isEmpty() ? ZIMCallUserState.NOT_YET_RECEIVED.value() : ZIMCallUserState.RECEIVED.value(), ""));
                added.add(participant(c, id));
                ids.add(id);
            } else {
                errors.add(failed(id, users.containsKey(id) ? CALL_ERROR : NO_USER));
            }
        }
        ZIMGenCallInvitationReceivedInfo r = new ZIMGenCallInvitationReceivedInfo();
        r.Caller = c.Caller;
        r.Inviter = me;
        r.Mode = c.Mode;
        r.CallUserList = clones(c.CallUserInfos);
        r.Timeout = timeout;
        r.ExtendedData = c.ExtendedData;
        r.CreateTime = c.CreateTime;
        each(handles(ids, 0), h -> callbacks.onCallInvitationReceived(h, r, c.CallId));
        userStates(instance, c, added);
        if (timeout > 0) {
            // Under Robolectric this posted timeout runs only when the test advances the main
            // looper's clock by timeout seconds, for example with ShadowLooper.idleFor; until then
            // invitees stay pending.
            new Handler(Looper.getMainLooper()).postDelayed(() -> timeout(c, me, added), timeout * 1000L);
        }
        return added;
    }

    static void timeout(ZIMGenCallInfo c, String inviter, ArrayList<ZIMGenCallUserInfo> invited) {
        ArrayList<ZIMGenCallUserInfo> late = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        for (ZIMGenCallUserInfo u : calls.get(c.CallId) == c && c.State == ZIMCallState.STARTED.value() ? invited : new ArrayList<ZIMGenCallUserInfo>()) {
            if (pending(u)) {
                u.State = ZIMCallUserState.TIMEOUT.value();
                late.add(u);
                ids.add(u.UserId);
            }
        }
        ZIMGenCallInvitationTimeoutInfo info = new ZIMGenCallInvitationTimeoutInfo();
        info.Mode = c.Mode;
        each(handles(ids, 0), h -> callbacks.onCallInvitationTimeout(h, info, c.CallId));
        each(late.isEmpty() ? new ArrayList<>() : handlesOf(inviter), h -> callbacks.onCallInviteesAnsweredTimeout(h, ids, c.CallId));
        userStates(0, c, late);
    }

    @Implementation
    public static void callInvite(long instance, ArrayList<String> invitees, ZIMGenCallInviteConfig config, int requestID) {
        String me = instances.get(instance);
        ZIMGenCallInvitationSentInfo info = new ZIMGenCallInvitationSentInfo();
        info.Timeout = config.Timeout;
        info.ErrorList = new ArrayList<>();
        info.ErrorInvitees = new ArrayList<>();
        ZIMGenCallInfo c = new ZIMGenCallInfo();
        if (me != null) {
            calls.put(c.CallId = "call" + ++lastID, c);
            c.Caller = c.Inviter = me;
            c.Mode = config.Mode;
            c.State = ZIMCallState.STARTED.value();
            c.ExtendedData = orEmpty(config.ExtendedData);
            c.CreateTime = System.currentTimeMillis();
            c.CallUserInfos = list(callUser(me, ZIMCallUserState.ACCEPTED.value(), ""));
            accepted.put(c.CallId + "/" + me, c.CreateTime);
            for (ZIMGenCallUserInfo u : invite(instance, c, invitees, info.ErrorList, config.Timeout)) {
                if (u.State == ZIMCallUserState.NOT_YET_RECEIVED.value()) {
                    info.ErrorInvitees.add(clone(u));
                }
            }
        }
        callbacks.onCallInvitationSent(instance, orEmpty(c.CallId), info, status(instance), requestID);
    }

    @Implementation
    public static void callingInvite(long instance, String callID, ArrayList<String> invitees, ZIMGenCallingInviteConfig config, int requestID) {
        ZIMGenCallInfo c = calls.get(callID);
        int code = callCode(instance, c, ZIMCallUserState.ACCEPTED.value());
        ZIMGenCallingInvitationSentInfo info = new ZIMGenCallingInvitationSentInfo();
        info.ErrorInvitees = new ArrayList<>();
        if (code == 0) {
            invite(instance, c, invitees, info.ErrorInvitees, 0);
        }
        callbacks.onCallingInvitationSent(instance, callID, info, error(code), requestID);
    }

    @Implementation
    public static void callCancel(long instance, ArrayList<String> invitees, String callID, ZIMGenCallCancelConfig config, int requestID) {
        ZIMGenCallInfo c = calls.get(callID);
        String me = instances.get(instance);
        int code = callCode(instance, c, ZIMCallUserState.ACCEPTED.value());
        code = code == 0 && !me.equals(c.Inviter) ? CALL_ERROR : code;
        ArrayList<String> errors = new ArrayList<>(invitees);
        if (code == 0) {
            ArrayList<ZIMGenCallUserInfo> cancelled = new ArrayList<>();
            ZIMGenCallInvitationCancelledInfo info = new ZIMGenCallInvitationCancelledInfo();
            info.Inviter = me;
            info.ExtendedData = orEmpty(config.ExtendedData);
            info.Mode = c.Mode;
            for (ZIMGenCallUserInfo u : c.CallUserInfos) {
                if (pending(u) && (invitees.isEmpty() || errors.remove(u.UserId))) {
                    u.State = ZIMCallUserState.CANCELLED.value();
                    u.ExtendedData = info.ExtendedData;
                    cancelled.add(u);
                    each(handlesOf(u.UserId), h -> callbacks.onCallInvitationCancelled(h, info, callID));
                }
            }
            userStates(instance, c, cancelled);
        }
        callbacks.onCallCancelSent(instance, callID, errors, error(code), requestID);
    }

    @Implementation
    public static void callAccept(long instance, String callID, ZIMGenCallAcceptConfig config, int requestID) {
        ZIMGenCallInfo c = calls.get(callID);
        int code = callCode(instance, c, ZIMCallUserState.RECEIVED.value(), ZIMCallUserState.NOT_YET_RECEIVED.value());
        if (code == 0) {
            ZIMGenCallInvitationAcceptedInfo info = new ZIMGenCallInvitationAcceptedInfo();
            info.Invitee = instances.get(instance);
            info.ExtendedData = orEmpty(config.ExtendedData);
            accepted.put(callID + "/" + info.Invitee, System.currentTimeMillis());
            each(handlesOf(c.Inviter), h -> callbacks.onCallInvitationAccepted(h, info, callID));
            answered(instance, c, ZIMCallUserState.ACCEPTED.value(), info.ExtendedData);
        }
        callbacks.onCallAcceptanceSent(instance, callID, error(code), requestID);
    }

    @Implementation
    public static void callReject(long instance, String callID, ZIMGenCallRejectConfig config, int requestID) {
        ZIMGenCallInfo c = calls.get(callID);
        int code = callCode(instance, c, ZIMCallUserState.RECEIVED.value(), ZIMCallUserState.NOT_YET_RECEIVED.value());
        if (code == 0) {
            ZIMGenCallInvitationRejectedInfo info = new ZIMGenCallInvitationRejectedInfo();
            info.Invitee = instances.get(instance);
            info.ExtendedData = orEmpty(config.ExtendedData);
            each(handlesOf(c.Inviter), h -> callbacks.onCallInvitationRejected(h, info, callID));
            answered(instance, c, ZIMCallUserState.REJECTED.value(), info.ExtendedData);
        }
        callbacks.onCallRejectionSent(instance, callID, error(code), requestID);
    }

    @Implementation
    public static void callQuit(long instance, String callID, ZIMGenCallQuitConfig config, int requestID) {
        ZIMGenCallInfo c = calls.get(callID);
        int code = callCode(instance, c, ZIMCallUserState.ACCEPTED.value());
        ZIMGenCallQuitSentInfo info = new ZIMGenCallQuitSentInfo();
        if (code == 0) {
            info.CreateTime = c.CreateTime;
            info.AcceptTime = accepted.get(callID + "/" + instances.get(instance));
            info.QuitTime = System.currentTimeMillis();
            answered(instance, c, ZIMCallUserState.QUITED.value(), config.ExtendedData);
        }
        callbacks.onCallQuitSent(instance, callID, info, error(code), requestID);
    }

    @Implementation
    public static void callEnd(long instance, String callID, ZIMGenCallEndConfig config, int requestID) {
        ZIMGenCallInfo c = calls.get(callID);
        int code = callCode(instance, c, ZIMCallUserState.ACCEPTED.value());
        ZIMGenCallEndedSentInfo info = new ZIMGenCallEndedSentInfo();
        if (code == 0) {
            ZIMGenCallInvitationEndedInfo ended = new ZIMGenCallInvitationEndedInfo();
            ended.Caller = c.Caller;
            ended.OperatedUserId = instances.get(instance);
            ended.ExtendedData = orEmpty(config.ExtendedData);
            ended.Mode = c.Mode;
            ended.EndTime = c.EndTime = info.EndTime = System.currentTimeMillis();
            each(handles(active(c), instance), h -> callbacks.onCallInvitationEnded(h, ended, callID));
            for (ZIMGenCallUserInfo u : c.CallUserInfos) {
                u.State = u.State == ZIMCallUserState.ACCEPTED.value() || pending(u) ? ZIMCallUserState.ENDED.value() : u.State;
            }
            c.State = ZIMCallState.ENDED.value();
            info.CreateTime = c.CreateTime;
            info.AcceptTime = accepted.get(callID + "/" + ended.OperatedUserId);
        }
        callbacks.onCallEndSent(instance, callID, info, error(code), requestID);
    }

    @Implementation
    public static void queryCallList(long instance, ZIMGenQueryCallListConfig config, int requestID) {
        ArrayList<ZIMGenCallInfo> found = new ArrayList<>();
        for (ZIMGenCallInfo c : calls.values()) {
            if (participant(c, instances.get(instance)) != null) {
                ZIMGenCallInfo x = clone(c);
                x.CallUserInfos = clones(c.CallUserInfos);
                found.add(0, x);
            }
        }
        callbacks.onCallListQueried(instance, slice(found, (int) config.NextFlag, config.Count), next(found, (int) config.NextFlag, config.Count), status(instance), requestID);
    }

    // Clears the service's data between tests (Robolectric runs no @Resetter of a shadow listed in robolectric.properties)
    public static void reset() {
        instances.clear();
        users.clear();
        userCaches.clear();
        stores.clear();
        files.clear();
        rooms.clear();
        batches.clear();
        groups.clear();
        readers.clear();
        calls.clear();
        accepted.clear();
        // callbacks and cachePath keep their values, so a test need not call setCallbacks again
        // after reset.
        lastHandle = lastMessageID = lastID = 0;
    }
}
