package im.zego.zim.internal.generated;

import im.zego.zim.enums.ZIMErrorCode;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stand-in for the native ZIM SDK (libZIM and its cloud): one in-process service for all
// instances, answering through the registered ZIMGenCallbacks from its inputs.
// Each user's store stands for both the local DB and the server; uploaded files are kept in memory.
@Implements(className = "im.zego.zim.internal.generated.ZIMGenMethod$CppProxy")
public class ShadowZIMGenMethodCppProxy {
    static final int PARAM_INVALID = 6000001, NO_USER = 6000011, TOKEN_INVALID = 6000103, ALREADY_LOGGED_IN = 6000111, NOT_LOGGED_IN = 6000121, NO_TARGET = 6000204, NO_FILE = 6000211;
    static final String VERSION = "2.18.0-standin";
    static final int CHUNK = 64 * 1024;
    static ZIMGenCallbacks callbacks;
    static final HashMap<Long, String> instances = new HashMap<>();
    static final HashMap<String, ZIMGenFullUserInfo> users = new HashMap<>();
    static final HashMap<String, HashMap<String, ZIMGenFullUserInfo>> userCaches = new HashMap<>();
    static final HashMap<String, LinkedHashMap<String, Conv>> stores = new HashMap<>();
    static final HashMap<String, byte[]> files = new HashMap<>();
    static long lastHandle, lastMessageID;
    static String cachePath;

    static class Conv {
        final String id;
        final int type;
        String name = "", avatarUrl = "";
        int unread, notification = 1;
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
            total += o.notification == 1 ? o.unread : 0;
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
        int event = c == null ? 0 : 1;
        if (c == null) {
            c = new Conv(m.ConversationID, m.ConversationType);
            ZIMGenFullUserInfo peer = users.get(m.ConversationID);
            if (m.ConversationType == 0 && peer != null) {
                c.name = peer.BaseInfo.UserName;
                c.avatarUrl = peer.UserAvatarUrl;
            }
            store(userID).put(key(c.type, c.id), c);
        }
        c.messages.add(m);
        c.orderKey = m.OrderKey;
        c.unread += m.Direction == 1 && !m.IsUserInsert ? 1 : 0;
        changed(userID, c, event);
    }

    static ZIMGenMessage receive(String userID, String conversationID, ZIMGenMessage sent) {
        ZIMGenMessage r = copy(sent);
        r.ConversationID = conversationID;
        r.Direction = 1;
        r.SentStatus = 1;
        r.FileLocalPath = "";
        add(userID, r);
        return copy(r);
    }

    static int deliver(ZIMGenMessage m) {
        switch (m.ConversationType) {
            case 0:
                ZIMGenMessage r = receive(m.ConversationID, m.SenderUserId, m);
                for (long h : handlesOf(m.ConversationID)) {
                    callbacks.onReceivePeerMessage(h, list(r), m.SenderUserId);
                }
                break;
        }
        return 0;
    }

    static void send(long instance, ZIMGenMessage message, String to, int type, ZIMGenMessageSendConfig config, int requestID) {
        String me = instances.get(instance);
        ZIMGenMessage m = copy(message);
        if (me == null || to == null || to.isEmpty()) {
            m.SentStatus = 2;
            callbacks.onMessageSent(instance, error(me == null ? NOT_LOGGED_IN : PARAM_INVALID), m, requestID);
            return;
        }
        m.MessageID = m.LocalMessageId = m.OrderKey = ++lastMessageID;
        m.SenderUserId = me;
        m.ConversationID = to;
        m.ConversationType = type;
        m.Direction = 0;
        m.SentStatus = 0;
        m.Timestamp = System.currentTimeMillis();
        m.ReceiptStatus = config.HasReadReceipt ? 1 : 0;
        callbacks.onMessageAttach(instance, copy(m), requestID);
        int code = m.Type >= 11 && m.Type <= 14 ? upload(instance, m, requestID) : 0;
        if (code == 0) {
            code = deliver(m);
        }
        m.SentStatus = code == 0 ? 1 : 2;
        add(me, m);
        callbacks.onMessageSent(instance, error(code), copy(m), requestID);
    }

    static int upload(long instance, ZIMGenMessage m, int requestID) {
        File file = new File(String.valueOf(m.FileLocalPath));
        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return NO_FILE;
        }
        for (long done = 0; done < data.length; ) {
            done = Math.min(data.length, done + CHUNK);
            callbacks.onMediaUploadingProgress(instance, copy(m), done, data.length, requestID);
        }
        m.FileUid = "f" + m.MessageID;
        m.FileName = file.getName();
        m.FileSize = data.length;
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
            if (m.Direction != 1 || m.ReceiptStatus != 1) {
                failed.add(m.MessageID);
                continue;
            }
            for (ZIMGenMessage c : copies(m.MessageID).keySet()) {
                c.ReceiptStatus = 2;
            }
            bySender.computeIfAbsent(m.SenderUserId, k -> new ArrayList<>()).add(receipt(m, m.ConversationType == 0 ? reader : m.ConversationID, false));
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
        info.ReadMemberCount = m.ReceiptStatus == 2 ? 1 : 0;
        info.UnreadMemberCount = m.ReceiptStatus == 1 ? 1 : 0;
        info.IsSelfOperated = selfOperated;
        return info;
    }

    static void removed(long instance, Conv c, ArrayList<ZIMGenMessage> deleted, boolean all, ZIMGenMessageDeleteConfig config) {
        String me = instances.get(instance);
        changed(me, c, 1);
        for (long h : config.IsAlsoDeleteServerMessage ? handlesOf(me) : new ArrayList<Long>()) {
            if (h != instance) {
                ZIMGenMessageDeletedInfo info = new ZIMGenMessageDeletedInfo();
                info.ConversationID = c.id;
                info.ConversationType = c.type;
                info.IsDeleteConversationAllMessage = all;
                info.MessageList = deleted;
                callbacks.onEventMessageDeleted(h, info);
            }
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
            for (long h : handlesOf(owner)) {
                if (h != instance) {
                    callbacks.onMessageReactionsChanged(h, list(copy(r)));
                }
            }
            result = m == s ? copy(r) : result;
        }
        return result;
    }

    static boolean matches(ZIMGenMessage m, ArrayList<String> keywords, ArrayList<Integer> types, ArrayList<Integer> subTypes, ArrayList<String> senders, long start, long end) {
        String text = m.Type == 200 ? m.SearchedContent : m.Type >= 11 && m.Type <= 14 ? m.FileName : m.Message;
        for (String k : keywords) {
            if (text == null || !text.contains(k)) {
                return false;
            }
        }
        return (types.isEmpty() || types.contains(m.Type)) && (subTypes.isEmpty() || m.Type == 200 && subTypes.contains(m.SubType))
                && (senders.isEmpty() || senders.contains(m.SenderUserId)) && (start == 0 || m.Timestamp >= start) && (end == 0 || m.Timestamp <= end);
    }

    static ZIMGenMessage search(ArrayList<ZIMGenMessage> pool, ZIMGenMessageSearchConfig config, ArrayList<ZIMGenMessage> out) {
        ArrayList<ZIMGenMessage> hits = new ArrayList<>();
        for (ZIMGenMessage m : pool) {
            if (matches(m, config.Keywords, config.MessageTypes, config.SubMessageTypes, config.SenderUserIDs, config.StartTime, config.EndTime)) {
                hits.add(m);
            }
        }
        hits.sort((a, b) -> config.Order == 1 ? Long.compare(a.OrderKey, b.OrderKey) : Long.compare(b.OrderKey, a.OrderKey));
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
        callbacks.onLogUploaded(instance, status(instance), requestID);
    }

    @Implementation
    public static void login(long instance, ZIMGenUserInfo userInfo, String token, int requestID) {
        String id = userInfo.UserID;
        int code = id == null || id.isEmpty() ? PARAM_INVALID : instances.containsKey(instance) ? ALREADY_LOGGED_IN : 0;
        if (code == 0) {
            callbacks.onConnectionStateChanged(instance, 1, 1, "{}");
            instances.put(instance, id);
            ZIMGenFullUserInfo u = users.get(id);
            if (u == null) {
                users.put(id, u = new ZIMGenFullUserInfo());
                u.UserAvatarUrl = u.ExtendedData = "";
            }
            u.BaseInfo = new ZIMGenUserInfo(id, userInfo.UserName, false);
            callbacks.onConnectionStateChanged(instance, 2, 0, "{}");
        }
        callbacks.onLoggedIn(instance, error(code), requestID);
    }

    @Implementation
    public static void logout(long instance) {
        if (instances.remove(instance) != null) {
            callbacks.onConnectionStateChanged(instance, 0, 0, "{}");
        }
    }

    @Implementation
    public static void renewToken(long instance, String token, int requestID) {
        int code = code(instance, instances.get(instance));
        callbacks.onTokenRenewed(instance, token, error(code == 0 && (token == null || token.isEmpty()) ? TOKEN_INVALID : code), requestID);
    }

    static ZIMGenFullUserInfo me(long instance) {
        return users.get(instances.get(instance));
    }

    static void userUpdated(long instance, ZIMGenFullUserInfo u) {
        for (long h : handlesOf(u.BaseInfo.UserID)) {
            if (h != instance) {
                callbacks.onUserInfoUpdated(h, copy(u));
            }
        }
    }

    @Implementation
    public static void updateUserName(long instance, String userName, int requestID) {
        ZIMGenFullUserInfo u = me(instance);
        if (u != null) {
            u.BaseInfo.UserName = userName;
            userUpdated(instance, u);
        }
        callbacks.onUserNameUpdated(instance, userName, status(instance, u), requestID);
    }

    @Implementation
    public static void updateUserAvatarUrl(long instance, String userAvatarUrl, int requestID) {
        ZIMGenFullUserInfo u = me(instance);
        if (u != null) {
            u.UserAvatarUrl = userAvatarUrl;
            userUpdated(instance, u);
        }
        callbacks.onUserAvatarUpdated(instance, userAvatarUrl, status(instance, u), requestID);
    }

    @Implementation
    public static void updateUserExtendedData(long instance, String userExtendData, int requestID) {
        ZIMGenFullUserInfo u = me(instance);
        if (u != null) {
            u.ExtendedData = userExtendData;
            userUpdated(instance, u);
        }
        callbacks.onUserExtendedData(instance, userExtendData, status(instance, u), requestID);
    }

    @Implementation
    public static void queryUsersInfo(long instance, ArrayList<String> userIDs, ZIMGenUsersInfoQueryConfig zegoUserInfoQueryConfig, int requestID) {
        ArrayList<ZIMGenFullUserInfo> found = new ArrayList<>();
        ArrayList<ZIMGenErrorUserInfo> missing = new ArrayList<>();
        HashMap<String, ZIMGenFullUserInfo> cache = instances.containsKey(instance) ? userCaches.computeIfAbsent(instances.get(instance), k -> new HashMap<>()) : null;
        for (String id : cache == null ? new ArrayList<String>() : userIDs) {
            ZIMGenFullUserInfo u = zegoUserInfoQueryConfig.IsQueryFromServer || !cache.containsKey(id) ? users.get(id) : cache.get(id);
            if (u == null) {
                ZIMGenErrorUserInfo e = new ZIMGenErrorUserInfo();
                e.UserId = id;
                e.Reason = NO_USER;
                missing.add(e);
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
            changed(instances.get(instance), c, 3);
        }
        callbacks.onConversationDeleted(instance, conversationID, conversationType, status(instance, c), requestID);
    }

    @Implementation
    public static void clearConversationUnreadMessageCount(long instance, String conversationID, int conversationType, int requestID) {
        Conv c = conv(instance, conversationID, conversationType);
        if (c != null) {
            c.unread = 0;
            changed(instances.get(instance), c, 1);
        }
        callbacks.onConversationUnreadMessageCountCleared(instance, conversationID, conversationType, status(instance, c), requestID);
    }

    @Implementation
    public static void setConversationNotificationStatus(long instance, int notificationStatus, String conversationID, int conversationType, int requestID) {
        Conv c = conv(instance, conversationID, conversationType);
        if (c != null) {
            c.notification = notificationStatus;
            changed(instances.get(instance), c, 1);
        }
        callbacks.onConversationNotificationStatusSet(instance, conversationID, conversationType, status(instance, c), requestID);
    }

    @Implementation
    public static void updateConversationPinnedState(long instance, boolean isPinned, String conversationID, int conversationType, int requestID) {
        Conv c = conv(instance, conversationID, conversationType);
        if (c != null) {
            c.pinned = isPinned;
            changed(instances.get(instance), c, 1);
        }
        callbacks.onConversationPinnedStateUpdate(instance, conversationID, conversationType, status(instance, c), requestID);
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
        send(instance, zegoMessage, toUserID, 0, zegoMessageSendConfig, requestID);
    }

    @Implementation
    public static void sendRoomMessage(long instance, ZIMGenMessage zegoMessage, String toRoomID, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID) {
        send(instance, zegoMessage, toRoomID, 1, zegoMessageSendConfig, requestID);
    }

    @Implementation
    public static void sendGroupMessage(long instance, ZIMGenMessage zegoMessage, String toGroupID, ZIMGenMessageSendConfig zegoMessageSendConfig, int requestID) {
        send(instance, zegoMessage, toGroupID, 2, zegoMessageSendConfig, requestID);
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
            for (long done = 0; done < data.length; ) {
                done = Math.min(data.length, done + CHUNK);
                callbacks.onMediaDownloadingProgress(instance, copy(s), done, data.length, requestID);
            }
            Files.write(out.toPath(), data);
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
            if (s == null || s.ReceiptStatus == 0) {
                failed.add(m.MessageID);
            } else {
                infos.add(receipt(s, conversationID, s.Direction == 1));
            }
        }
        callbacks.onMessageReceiptsInfoQueried(instance, infos, failed, status(instance, c), requestID);
    }

    @Implementation
    public static void insertMessageToLocalDB(long instance, ZIMGenMessage zegoMessage, String conversationID, int conversationType, String senderUserID, int requestID) {
        String me = instances.get(instance);
        ZIMGenMessage m = copy(zegoMessage);
        int code = me == null ? NOT_LOGGED_IN : conversationID == null || conversationID.isEmpty() || senderUserID == null || senderUserID.isEmpty() ? PARAM_INVALID : 0;
        if (code == 0) {
            m.MessageID = m.LocalMessageId = m.OrderKey = ++lastMessageID;
            m.ConversationID = conversationID;
            m.ConversationType = conversationType;
            m.SenderUserId = senderUserID;
            m.Direction = senderUserID.equals(me) ? 0 : 1;
            m.SentStatus = 1;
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
            r.Type = 31;
            r.RevokeType = 0;
            r.RevokeStatus = 0;
            r.RevokeTimestamp = now;
            r.OperatedUserId = me;
            r.RevokeExtendedData = zegoMessageRevokeConfig.RevokeExtendedData;
            changed(e.getValue(), store(e.getValue()).get(key(r.ConversationType, r.ConversationID)), 1);
            for (long h : handlesOf(e.getValue())) {
                if (h != instance) {
                    callbacks.onMessageRevokeReceived(h, list(copy(r)));
                }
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
        int to = (int) Math.min(users.size(), config.NextFlag + config.Count), from = (int) Math.min(config.NextFlag, to);
        callbacks.onMessageReactionUsersQueried(instance, m, config.ReactionType, new ArrayList<>(users.subList(from, to)), to < users.size() ? to : 0, users.size(), status(instance, s), requestID);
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

    // Clears the service's data between tests (Robolectric runs no @Resetter of a shadow listed in robolectric.properties)
    public static void reset() {
        instances.clear();
        users.clear();
        userCaches.clear();
        stores.clear();
        files.clear();
        lastHandle = lastMessageID = 0;
    }
}
