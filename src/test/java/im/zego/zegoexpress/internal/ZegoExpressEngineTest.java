/*
 * Drives the engine's internal static API and its JNI callback entry points under Robolectric, and
 * checks what reaches a recording event handler. Each handler method appends one formatted line to
 * the shared list got. take() idles the main looper so posted callbacks run, then drains that
 * list, so each assertion sees callbacks in the order they arrived. setUp creates an engine before
 * every test, and tearDown destroys it and clears the API-call handler, because the engine state
 * and the result-callback maps are statically imported and outlive a single test.
 */
package im.zego.zegoexpress.internal;

import static im.zego.zegoexpress.constants.ZegoPublishChannel.AUX;
import static im.zego.zegoexpress.constants.ZegoPublishChannel.MAIN;
import static im.zego.zegoexpress.internal.ZegoExpressEngineInternalImpl.*;
import static im.zego.zegoexpress.internal.ZegoExpressEngineJniCallback.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoDeviceExceptionType;
import im.zego.zegoexpress.constants.ZegoDeviceType;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoNetworkMode;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoStreamEvent;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoAutoMixerTask;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoMediaSideInfo;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoRoomRecvTransparentMessage;
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Robolectric supplies the application context and a controllable main looper, on which the engine
 * posts most callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class ZegoExpressEngineTest {
    /**
     * Ordered record of every callback received; tests compare it as a whole list, so both missing
     * and extra or reordered events fail.
     */
    private final List<String> got = new ArrayList<>();
    /**
     * Logged-in user for every room login here; its ID u1 appears in the expected stream and
     * room-extra lines.
     */
    private final ZegoUser user = new ZegoUser("u1");
    /**
     * Registered only by the tests that call setApiCalledEventHandler; it is separate from the
     * engine handler and is cleared in tearDown.
     */
    private final IZegoApiCalledEventHandler apiHandler = new IZegoApiCalledEventHandler() {
        @Override public void onApiCalledResult(int errorCode, String funcName, String info) { got.add("api " + errorCode + " " + funcName + " " + info); }
    };
    /**
     * Records each event with only the fields a test inspects; some methods read fixed indices, so
     * callers must supply enough elements.
     */
    private final IZegoEventHandler handler = new IZegoEventHandler() {
        @Override public void onDebugError(int errorCode, String funcName, String info) { got.add("debugError " + errorCode + " " + funcName); }
        @Override public void onEngineStateUpdate(ZegoEngineState state) { got.add("engine " + state); }
        @Override public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject data) { got.add("room " + roomID + " " + state + " " + errorCode + " " + data); }
        @Override public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject data) { got.add("roomChanged " + roomID + " " + reason + " " + data); }
        // Reads the second user, so onRoomUserUpdate calls in these tests must pass at least two
        // users.
        @Override public void onRoomUserUpdate(String roomID, ZegoUpdateType type, ArrayList<ZegoUser> users) { got.add("users " + roomID + " " + type + " " + users.get(1).userID); }
        @Override public void onRoomOnlineUserCountUpdate(String roomID, int count) { got.add("count " + roomID + " " + count); }
        @Override public void onRoomStreamUpdate(String roomID, ZegoUpdateType type, ArrayList<ZegoStream> streams, JSONObject data) { got.add("streams " + roomID + " " + type + " " + streams.get(0).streamID + " " + data); }
        @Override public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streams) { got.add("streamExtra " + roomID + " " + streams.get(0).streamID + " " + streams.get(0).extraInfo); }
        @Override public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> infos) { got.add("roomExtra " + roomID + " " + infos.get(0).key + "=" + infos.get(0).value + " " + infos.get(0).updateUser.userID); }
        @Override public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject data) { got.add("publisher " + streamID + " " + state + " " + errorCode); }
        @Override public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject data) { got.add("player " + streamID + " " + state + " " + errorCode); }
        @Override public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality q) { got.add("publishQuality " + streamID + " " + q.rtt); }
        @Override public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality q) { got.add("playQuality " + streamID + " " + q.delay); }
        @Override public void onPublisherCapturedAudioFirstFrame() { got.add("capturedAudio"); }
        @Override public void onPublisherCapturedVideoFirstFrame(ZegoPublishChannel channel) { got.add("capturedVideo " + channel); }
        @Override public void onPublisherSendAudioFirstFrame(ZegoPublishChannel channel) { got.add("sentAudio " + channel); }
        @Override public void onPublisherVideoEncoderChanged(ZegoVideoCodecID from, ZegoVideoCodecID to, ZegoPublishChannel channel) { got.add("encoder " + from + ">" + to + " " + channel); }
        @Override public void onPublisherStreamEvent(ZegoStreamEvent event, String streamID, String extraInfo) { got.add("publishEvent " + event + " " + streamID); }
        @Override public void onPlayerMediaEvent(String streamID, ZegoPlayerMediaEvent event) { got.add("media " + streamID + " " + event); }
        @Override public void onPlayerRecvVideoFirstFrame(String streamID) { got.add("recvVideo " + streamID); }
        @Override public void onPlayerSyncRecvVideoFirstFrame(String streamID) { got.add("syncRecvVideo " + streamID); }
        @Override public void onPlayerRecvSEI(String streamID, byte[] data) { got.add("sei " + streamID + " " + Arrays.toString(data)); }
        @Override public void onPlayerSyncRecvSEI(String streamID, byte[] data) { got.add("syncSei " + streamID + " " + Arrays.toString(data)); }
        @Override public void onPlayerRecvMediaSideInfo(ZegoMediaSideInfo info) { got.add("sideInfo " + info.streamID + " " + info.SEIData.remaining()); }
        @Override public void onPlayerRecvAudioSideInfo(String streamID, byte[] data) { got.add("audioSide " + streamID + " " + Arrays.toString(data)); }
        @Override public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> list) { got.add("broadcast " + roomID + " " + list.get(0).message + " " + list.get(0).messageID + " " + list.get(0).fromUser.userID); }
        @Override public void onIMRecvBarrageMessage(String roomID, ArrayList<ZegoBarrageMessageInfo> list) { got.add("barrage " + roomID + " " + list.get(0).message + " " + list.get(0).messageID); }
        @Override public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) { got.add("command " + roomID + " " + fromUser.userID + " " + command); }
        @Override public void onRecvRoomTransparentMessage(String roomID, ZegoRoomRecvTransparentMessage m) { got.add("transparent " + roomID + " " + m.sendUser.userID + " " + new String(m.content)); }
        @Override public void onLocalDeviceExceptionOccurred(ZegoDeviceExceptionType type, ZegoDeviceType device, String deviceID) { got.add("device " + type + " " + device + " " + deviceID); }
        @Override public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) { got.add("camera " + streamID + " " + state); }
        @Override public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) { got.add("mic " + streamID + " " + state); }
        @Override public void onNetworkModeChanged(ZegoNetworkMode mode) { got.add("network " + mode); }
        @Override public void onNetworkQuality(String userID, ZegoStreamQualityLevel up, ZegoStreamQualityLevel down) { got.add("quality " + userID + " " + up + " " + down); }
        @Override public void onRemoteSoundLevelUpdate(HashMap<String, Float> levels) { got.add("remoteLevels " + levels); }
        // Looks up key s2 only, so the map passed in must contain that stream or the lookup yields
        // null and throws.
        @Override public void onRemoteSoundLevelInfoUpdate(HashMap<String, ZegoSoundLevelInfo> infos) { got.add("remoteLevelInfos " + infos.get("s2").vad); }
        @Override public void onMixerSoundLevelUpdate(HashMap<Integer, Float> levels) { got.add("mixerLevels " + levels); }
        @Override public void onRequestDumpData() { got.add("requestDump"); }
        @Override public void onRequestUploadDumpData(String dumpDir, boolean takePhoto) { got.add("requestUpload " + dumpDir + " " + takePhoto); }
    };

    @Before
    public void setUp() {
        // A fresh engine with the recording handler must be created successfully, returning 0,
        // before each test.
        assertEquals(0, createEngine(1L, "sign", true, 0, RuntimeEnvironment.getApplication(), handler));
    }

    @After
    public void tearDown() {
        // Resets static engine state such as the UI handler and event handler, which
        // engineRefusesLicenceAndStopsWithCompletion shows becoming null, so no test sees
        // another's engine.
        destroyEngine(null);
        setApiCalledEventHandler(null);
        // Runs anything still posted so leftover callbacks cannot land in the next test's list.
        ShadowLooper.idleMainLooper();
    }

    // runs what the callbacks posted, then hands over what the handlers got
    static List<String> take(List<String> got) {
        // Posted callbacks only run when the looper is idled, so the snapshot must come after this
        // call to include them.
        ShadowLooper.idleMainLooper();
        // Copied before clearing, so the returned list stays intact while got starts empty for the
        // next phase.
        List<String> r = new ArrayList<>(got);
        got.clear();
        return r;
    }

    private void login(String roomID) {
        // Discards the login state events so later assertions in the caller start from an empty
        // record.
        loginRoomWithCallback(user, roomID, new ZegoRoomConfig(), null);
        take(got);
    }

    private int play(String streamID) {
        // Only the stream ID varies; the remaining arguments are nulls and zeros, and the engine's
        // result code is returned.
        return startPlayingStream(streamID, null, 0, 0, null, 0, null, 0, 0, 0, false, 0);
    }

    @Test
    public void engineRefusesLicenceAndStopsWithCompletion() {
        setApiCalledEventHandler(apiHandler);
        // The version string is expected to be exactly the shadow class constant.
        assertEquals(ShadowZegoExpressEngineJniAPI.VERSION, getVersion());
        setLicenseTo("licence");
        // A rejected licence is reported twice, first to the API-call handler with its info text,
        // then to onDebugError with the same code.
        assertEquals(List.of("api 1000016 setLicense licence server unreachable", "debugError 1000016 setLicense"), take(got));
        int[] done = {0};
        // Destroying clears both static handler references immediately, while the completion runs
        // only after the looper is idled.
        destroyEngine(() -> done[0]++);
        assertNull(mUIHandler);
        assertNull(eventHandler);
        take(got);
        assertEquals(1, done[0]);
        // After destruction, publishing returns a nonzero code, 1000001, rather than succeeding.
        assertEquals(1000001, startPublishingStream("s1", MAIN));
    }

    @Test
    public void roomLoginExtraInfoAndLogout() {
        // Login emits state update then state changed for both CONNECTING and CONNECTED before its
        // own callback.
        loginRoomWithCallback(user, "r1", new ZegoRoomConfig(), (e, data) -> got.add("login " + e + " " + data));
        setRoomExtraInfo("r1", "k", "v", e -> got.add("setExtra " + e));
        logoutRoomWithCallback("r1", (e, data) -> got.add("logout " + e + " " + data));
        // Runs after logout, so its callback gets code 1002002 instead of 0.
        setRoomExtraInfo("r1", "k", "w", e -> got.add("setExtra " + e));
        // The set-extra callback is expected before the room-extra broadcast that carries the key,
        // value and setting user.
        assertEquals(List.of("room r1 CONNECTING 0 {}", "roomChanged r1 LOGINING {}", "room r1 CONNECTED 0 {}", "roomChanged r1 LOGINED {}",
                "login 0 {}", "setExtra 0", "roomExtra r1 k=v u1",
                "room r1 DISCONNECTED 0 {}", "roomChanged r1 LOGOUT {}", "logout 0 {}", "setExtra 1002002"), take(got));
    }

    @Test
    public void publishWithStreamExtraInfoAndCdnUrls() {
        login("r1");
        startPublishingStream("s1", MAIN);
        setStreamExtraInfo("x", MAIN, e -> got.add("setExtra " + e));
        addPublishCdnUrl("rtmp://cdn/s1", "s1", e -> got.add("addCdn " + e));
        removePublishCdnUrl("rtmp://cdn/s1", "s1", e -> got.add("removeCdn " + e));
        // Removing the same CDN URL twice: the second removal fails with 1003002.
        removePublishCdnUrl("rtmp://cdn/s1", "s1", e -> got.add("removeCdn " + e));
        // The stream list reflects the extra info set on the publishing channel and the logged-in
        // user as owner.
        ZegoStream stream = getRoomStreamList("r1", 2).publishStreamList.get(0);
        assertEquals("s1 u1 x", stream.streamID + " " + stream.user.userID + " " + stream.extraInfo);
        stopPublishingStream(MAIN);
        // Adding the stream (ADD) comes between the requesting and publishing states, and stopping
        // emits NO_PUBLISH before the DELETE update.
        assertEquals(List.of("publisher s1 PUBLISH_REQUESTING 0", "streams r1 ADD s1 {}", "publisher s1 PUBLISHING 0",
                "streamExtra r1 s1 x", "setExtra 0", "addCdn 0", "removeCdn 0", "removeCdn 1003002",
                "publisher s1 NO_PUBLISH 0", "streams r1 DELETE s1 {}"), take(got));
        assertTrue(getRoomStreamList("r1", 2).publishStreamList.isEmpty());
    }

    @Test
    public void playingNeedsARoom() {
        // Without a room login, play returns 1002002 and also reports a NO_PLAY state carrying the
        // same code.
        assertEquals(1002002, play("s2"));
        assertEquals(List.of("player s2 NO_PLAY 1002002"), take(got));
        login("r1");
        assertEquals(0, play("s2"));
        stopPlayingStream("s2");
        // Once logged in, play passes through requesting and playing, and stopping returns to
        // NO_PLAY with code 0.
        assertEquals(List.of("player s2 PLAY_REQUESTING 0", "player s2 PLAYING 0", "player s2 NO_PLAY 0"), take(got));
    }

    @Test
    public void roomIMSendsAnswerWithMessageIDs() {
        login("r1");
        sendBroadcastMessage("r1", "hi", (e, id) -> got.add("sentBroadcast " + e + " " + id));
        // Broadcast and barrage share one message counter: the broadcast gets ID 1 and this
        // barrage gets 2.
        sendBarrageMessage("r1", "hey", (e, id) -> got.add("sentBarrage " + e + " " + id));
        sendCustomerMessage("r1", new ZegoUser[]{new ZegoUser("u2")}, "cmd", e -> got.add("sentCommand " + e));
        sendTransparentMessage("r1", 0, 0, new ZegoUser[0], new byte[]{1}, 1000, e -> got.add("sentTransparent " + e));
        // Room r2 was never joined, so this send fails with 1002002 and message ID 0.
        sendBroadcastMessage("r2", "hi", (e, id) -> got.add("sentBroadcast " + e + " " + id));
        assertEquals(List.of("sentBroadcast 0 1", "sentBarrage 0 2", "sentCommand 0", "sentTransparent 0", "sentBroadcast 1002002 0"), take(got));
    }

    @Test
    public void mixerStopsOnlyStartedTasks() {
        ZegoMixerTask task = new ZegoMixerTask("t1");
        startMixer(task, (e, data) -> got.add("start " + e + " " + data));
        stopMixer(task, e -> got.add("stop " + e));
        // A task already stopped counts as not started, so the second stop fails with 1003002.
        stopMixer(task, e -> got.add("stop " + e));
        assertEquals(List.of("start 0 {}", "stop 0", "stop 1003002"), take(got));
    }

    /**
     * Same start, stop, stop sequence as the manual mixer, expecting the same codes for the auto
     * mixer keyed by taskID.
     */
    @Test
    public void autoMixerResultsReachTheirCallbacks() {
        ZegoAutoMixerTask task = new ZegoAutoMixerTask();
        task.taskID = "a1";
        startAutoMixer(task, (e, data) -> got.add("start " + e + " " + data));
        stopAutoMixer(task, e -> got.add("stop " + e));
        stopAutoMixer(task, e -> got.add("stop " + e));
        assertEquals(List.of("start 0 {}", "stop 0", "stop 1003002"), take(got));
    }

    @Test
    public void snapshotsHaveTheVideoConfigSize() {
        login("r1");
        ZegoVideoConfig config = new ZegoVideoConfig();
        config.encodeWidth = 320;
        config.encodeHeight = 180;
        // The snapshot size follows the encode size set here, 320 by 180, for both the publish
        // side and the player of the same stream.
        setVideoConfig(config, MAIN, 0);
        startPublishingStream("s1", MAIN);
        play("s1");
        take(got);
        takePublishStreamSnapshot(MAIN, (e, b) -> got.add("publishShot " + e + " " + b.getWidth() + "x" + b.getHeight()));
        takePlayStreamSnapshot("s1", (e, b) -> got.add("playShot " + e + " " + b.getWidth() + "x" + b.getHeight()));
        // Stream s9 is not being played, so the callback gets 1003002 and a null bitmap, which
        // this lambda can print without dereferencing.
        takePlayStreamSnapshot("s9", (e, b) -> got.add("playShot " + e + " " + b));
        assertEquals(List.of("publishShot 0 320x180", "playShot 0 320x180", "playShot 1003002 null"), take(got));
    }

    @Test
    public void videoAndAudioConfigsRoundTripPerChannel() {
        ZegoVideoConfig config = new ZegoVideoConfig();
        config.encodeWidth = 720;
        config.fps = 30;
        config.codecID = ZegoVideoCodecID.H265;
        // Config is stored per channel: setting AUX leaves MAIN at its default encode width of
        // 360.
        setVideoConfig(config, AUX, 0);
        ZegoVideoConfig aux = getVideoConfig(AUX);
        assertEquals("720 30 H265", aux.encodeWidth + " " + aux.fps + " " + aux.codecID);
        assertEquals(360, getVideoConfig(MAIN).encodeWidth);
        // The assertion expects bitrate 192, STEREO channel and codec ID 1 back on MAIN, while AUX
        // keeps bitrate 48.
        setAudioConfig(4, 192, MAIN, 1);
        ZegoAudioConfig audio = getAudioConfig(MAIN);
        assertEquals("192 STEREO 1", audio.bitrate + " " + audio.channel + " " + audio.codecID);
        assertEquals(48, getAudioConfig(AUX).bitrate);
    }

    @Test
    public void roomUserAndCountUpdatesConvert() {
        // Two users are passed because the handler prints the second; update type 1 is expected to
        // arrive as DELETE.
        onRoomUserUpdate("r1", 1, new ZegoUser[]{new ZegoUser("u2"), new ZegoUser("u3")});
        // The online count is forwarded with its room ID unchanged.
        onRoomOnlineUserCountUpdate("r1", 3);
        assertEquals(List.of("users r1 DELETE u3", "count r1 3"), take(got));
    }

    @Test
    public void publisherAndPlayerEventsConvert() {
        ZegoPublishStreamQuality publishQuality = new ZegoPublishStreamQuality();
        publishQuality.rtt = 40;
        ZegoPlayStreamQuality playQuality = new ZegoPlayStreamQuality();
        playQuality.delay = 120;
        onPublisherQualityUpdate("s1", publishQuality);
        onPlayerQualityUpdate("s2", playQuality);
        onPublisherRecvAudioFirstFrame();
        // Integer channels and codes are converted to enums, for example channel 1 arrives as AUX
        // and engine state 1 as STOP, as the assertion spells out.
        onPublisherRecvVideoFirstFrame(1);
        onPublisherSendAudioFirstFrame(2);
        onPublisherVideoEncoderChanged(0, 3, 1);
        onPublisherStreamEvent(101, "s1", "");
        onPlayerMediaEvent("s2", 2);
        onEngineStateUpdate(1);
        // Fires the sync first-frame handler on the calling thread, while the regular handler is
        // posted for the looper.
        onPlayerRecvVideoFirstFrame("s2");
        // Before idling, only the synchronous callback is present, so every other event here is
        // delivered through the looper.
        assertEquals(List.of("syncRecvVideo s2"), got);
        assertEquals(List.of("syncRecvVideo s2", "publishQuality s1 40", "playQuality s2 120", "capturedAudio", "capturedVideo AUX", "sentAudio THIRD",
                "encoder DEFAULT>H265 AUX", "publishEvent PUBLISH_SUCCESS s1", "media s2 VIDEO_BREAK_OCCUR", "engine STOP", "recvVideo s2"), take(got));
    }

    @Test
    public void seiAndSideInfoArriveSyncThenOnTheLooper() {
        ZegoMediaSideInfo info = new ZegoMediaSideInfo();
        info.streamID = "s2";
        info.SEIData = ByteBuffer.wrap(new byte[]{1, 2, 3});
        // One media side info call yields a synchronous SEI callback, the side info callback, and
        // later a posted plain SEI callback.
        onPlayerRecvMediaSideInfo(info);
        onPlayerRecvAudioSideInfo("s2", new byte[]{4}, 1);
        // Checked before take, so these three arrived without the looper running.
        assertEquals(List.of("syncSei s2 [1, 2, 3]", "sideInfo s2 3", "audioSide s2 [4]"), got);
        // Idling adds only the posted SEI callback; audio side info produces no posted variant.
        assertEquals(List.of("syncSei s2 [1, 2, 3]", "sideInfo s2 3", "audioSide s2 [4]", "sei s2 [1, 2, 3]"), take(got));
    }

    @Test
    public void sideInfoSentOnAPublishingChannelReachesItsPlayer() {
        login("r1");
        startPublishingStream("s1", MAIN);
        play("s1");
        take(got);
        // MAIN is publishing s1 and the test plays s1, so data sent on MAIN comes back to that
        // player.
        assertEquals(0, sendSEI(new byte[]{1, 2}, MAIN));
        assertEquals(0, sendSEISyncWithCustomVideo(new byte[]{3}, 40, MAIN));
        assertEquals(0, sendAudioSideInfo(new byte[]{4}, 0, MAIN));
        // AUX has no active publish, so sending returns 1003002 and produces no callbacks.
        assertEquals(1003002, sendSEI(new byte[]{5}, AUX));
        assertEquals(1003002, sendAudioSideInfo(new byte[]{6}, 0, AUX));
        // Each SEI send gives sync SEI plus side info immediately and a posted SEI later; the
        // audio side info send gives a single callback.
        assertEquals(List.of("syncSei s1 [1, 2]", "sideInfo s1 2", "syncSei s1 [3]", "sideInfo s1 1", "audioSide s1 [4]",
                "sei s1 [1, 2]", "sei s1 [3]"), take(got));
    }

    @Test
    public void imReceivesConvert() {
        ZegoBroadcastMessageInfo broadcast = new ZegoBroadcastMessageInfo();
        broadcast.message = "hi";
        broadcast.messageID = 7;
        broadcast.fromUser = new ZegoUser("u2");
        ZegoBarrageMessageInfo barrage = new ZegoBarrageMessageInfo();
        barrage.message = "hey";
        barrage.messageID = "8";
        onIMRecvBroadcastMessage("r1", new ZegoBroadcastMessageInfo[]{broadcast});
        onIMRecvBarrageMessage("r1", new ZegoBarrageMessageInfo[]{barrage});
        onIMRecvCustomCommand("r1", new ZegoUser("u2"), "cmd");
        // The content bytes are turned back into a String by the handler, expected to read raw.
        onRecvRoomTransparentMessage("r1", new ZegoUser("u3"), "raw".getBytes());
        assertEquals(List.of("broadcast r1 hi 7 u2", "barrage r1 hey 8", "command r1 u2 cmd", "transparent r1 u3 raw"), take(got));
    }

    @Test
    public void deviceAndNetworkEventsConvert() {
        // Numeric device codes are expected as DEVICE_OCCUPIED and CAMERA, per the assertion
        // below.
        onLocalDeviceExceptionOccurred(5, 1, "cam0");
        onRemoteCameraStateUpdate("s2", 9);
        onRemoteMICStateUpdate("s2", 1);
        onNetworkModeChanged(3);
        // Separate uplink and downlink levels: 0 is expected as EXCELLENT and 3 as BAD.
        onNetworkQuality("u2", 0, 3);
        assertEquals(List.of("device DEVICE_OCCUPIED CAMERA cam0", "camera s2 MUTE", "mic s2 GENERIC_ERROR", "network WIFI",
                "quality u2 EXCELLENT BAD"), take(got));
    }

    @Test
    public void soundLevelMapsReachTheirHandlerMethods() {
        HashMap<String, Float> remote = new HashMap<>();
        // Each map holds one entry so HashMap iteration order cannot change the printed string.
        remote.put("s2", 0.5f);
        HashMap<Integer, Float> mixer = new HashMap<>();
        mixer.put(7, 0.25f);
        ZegoSoundLevelInfo info = new ZegoSoundLevelInfo();
        info.vad = 1;
        HashMap<String, ZegoSoundLevelInfo> infos = new HashMap<>();
        infos.put("s2", info);
        // Player sound levels are delivered to onRemoteSoundLevelUpdate, as the expected
        // remoteLevels line shows.
        onPlayerSoundLevelUpdate(remote);
        onMixerSoundLevelUpdate(mixer);
        onPlayerSoundLevelInfoUpdate(infos);
        assertEquals(List.of("remoteLevels {s2=0.5}", "mixerLevels {7=0.25}", "remoteLevelInfos 1"), take(got));
    }

    /**
     * Both dump requests pass their arguments through unchanged.
     */
    @Test
    public void dumpDataRequestsArrive() {
        onRequestDumpData();
        onRequestUploadDumpData("/d", true);
        assertEquals(List.of("requestDump", "requestUpload /d true"), take(got));
    }

    @Test
    public void apiCalledResultsArriveWithOrWithoutEngine() {
        setApiCalledEventHandler(apiHandler);
        // With no info supplied, the handler receives an empty info string, hence the trailing
        // space in the expected line.
        handleApiCalledResult("loginRoom", 3);
        destroyEngine(null);
        // Still reaches the API-call handler after destroyEngine, since that handler is registered
        // independently of the engine.
        onApiCalledResult(0, "destroyEngine", "done");
        assertEquals(List.of("api 3 loginRoom ", "api 0 destroyEngine done"), take(got));
    }

    @Test
    public void eventsNeedAnEngineAndAHandler() {
        // With the UI handler cleared, room and side-info events are dropped and nothing is
        // recorded.
        mUIHandler = null;
        ZegoMediaSideInfo info = new ZegoMediaSideInfo();
        info.streamID = "s2";
        info.SEIData = ByteBuffer.wrap(new byte[]{1});
        onRoomStateUpdate("r1", 2, 0, "{}");
        onPlayerRecvMediaSideInfo(info);
        assertEquals(List.of(), take(got));
        // Re-created with a null event handler, so events again have nowhere to go and the list
        // stays empty.
        createEngine(1L, "sign", true, 0, RuntimeEnvironment.getApplication(), null);
        onRoomStateUpdate("r1", 2, 0, "{}");
        onPlayerRecvMediaSideInfo(info);
        onPlayerRecvAudioSideInfo("s2", new byte[]{4}, 1);
        onEngineUninitUpdate();
        assertEquals(List.of(), take(got));
    }

    @Test
    public void extendedDataFallsBackToEmptyJson() {
        // Result callbacks live in static maps keyed by sequence number; seq 5 is what
        // onRoomLoginResult must carry to reach this one.
        sRoomLoginResultHandler.put(5, (e, data) -> got.add("login " + e + " " + data));
        // Extended data that is not valid JSON, or is empty, is replaced by an empty JSON object,
        // printed as {}.
        onRoomStateUpdate("r1", 2, 0, "not json");
        onRoomStateChanged("r1", 1, 0, "");
        onRoomLoginResult(5, 0, "");
        assertEquals(List.of("room r1 CONNECTED 0 {}", "roomChanged r1 LOGINED {}", "login 0 {}"), take(got));
    }

    @Test
    public void resultsReachOnlyTheirCallbackAndOnlyOnce() {
        int[] runs = new int[3];
        sRoomLogoutResultHandler.put(3, (e, data) -> runs[0]++);
        sPublisherUpdateCDNURLHandler.put(4, e -> runs[1]++);
        sPlayerTakeSnapshotResultHandler.put("s2", (e, b) -> runs[2]++);
        // Each call uses a key not registered (99, 99, s9), so no callback may run.
        onRoomLogoutResult(99, 0, "{}");
        onPublisherUpdateCdnUrlResult("s1", 0, 99);
        onPlayerTakeSnapshotResult("s9", 0, null);
        take(got);
        assertArrayEquals(new int[]{0, 0, 0}, runs);
        // Delivering the matching result twice must run each callback once, since dispatch removes
        // the entry after use.
        for (int i = 0; i < 2; i++) {
            onRoomLogoutResult(3, 0, "{}");
            onPublisherUpdateCdnUrlResult("s1", 0, 4);
            onPlayerTakeSnapshotResult("s2", 0, null);
            take(got);
        }
        assertArrayEquals(new int[]{1, 1, 1}, runs);
        // All three maps end empty, confirming entries are consumed rather than left behind.
        assertTrue(sRoomLogoutResultHandler.isEmpty() && sPublisherUpdateCDNURLHandler.isEmpty() && sPlayerTakeSnapshotResultHandler.isEmpty());
    }
}
