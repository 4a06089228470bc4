/*
 * Runs one app session through the Express engine and the ZIM client in a single Robolectric test,
 * printing each result as it arrives. The test creates the engine, logs in to a room, publishes
 * and plays a stream and sends a broadcast. It then plays a generated WAV file through a media
 * player and has two ZIM clients log in and exchange a peer message. Finally it tears everything
 * down in the reverse order. The calls report through callbacks, so after each batch the test
 * drains the main looper with run, and results print before the next step starts.
 */
package im.zego.example;

import android.app.Application;
import android.os.Looper;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.internal.ZegoExpressEngineInternalImpl;
import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMMessagePriority;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

// What an app does with both SDKs, run on Robolectric and the stand-ins in stubs/.
@RunWith(RobolectricTestRunner.class)
public class QuickStart {

    @Test
    public void run() throws IOException {
        // Robolectric supplies the Application; both SDKs are created against it, and its files
        // directory holds the generated WAV.
        Application app = RuntimeEnvironment.getApplication();

        // This handler prints room, publishing and playing state; every other IZegoEventHandler
        // hook keeps its empty default.
        ZegoExpressEngineInternalImpl.createEngine(1234567L, "app-sign", true, 0, app, new IZegoEventHandler() {
            @Override
            public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
                System.out.println("room " + roomID + ": " + state + " (" + errorCode + ")");
            }

            @Override
            public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
                System.out.println("publishing " + streamID + ": " + state);
            }

            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                System.out.println("playing " + streamID + ": " + state);
            }
        });
        System.out.println("engine " + ZegoExpressEngineInternalImpl.getVersion());
        // The login result comes back through this lambda, while room state changes go to the
        // handler passed to createEngine.
        ZegoExpressEngineInternalImpl.loginRoomWithCallback(new ZegoUser("alice", "Alice"), "room-1", new ZegoRoomConfig(),
                (errorCode, extendedData) -> System.out.println("login result: " + errorCode));
        ZegoExpressEngineInternalImpl.startPublishingStream("stream-1", ZegoPublishChannel.MAIN);
        // Plays back the same stream ID that was just published, passing null or zero for every
        // other argument.
        ZegoExpressEngineInternalImpl.startPlayingStream("stream-1", null, 0, 0, null, 0, null, 0, 0, 0, false, 0);
        ZegoExpressEngineInternalImpl.sendBroadcastMessage("room-1", "hello room",
                (errorCode, messageID) -> System.out.println("broadcast sent: " + errorCode + ", message ID " + messageID));
        // Runs the main-looper tasks already due, so callbacks from the four calls above print
        // before the media player step.
        run(Duration.ZERO);

        // Two seconds at 16000 Hz; the file must exist before loadResource is given its path.
        File wav = writeWav(new File(app.getFilesDir(), "tone.wav"), 16000, 2);
        ZegoMediaPlayer player = ZegoExpressEngineInternalImpl.createMediaPlayer();
        player.setEventHandler(new IZegoMediaPlayerEventHandler() {
            @Override
            public void onMediaPlayerStateUpdate(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerState state, int errorCode) {
                System.out.println("media player: " + state);
            }

            @Override
            public void onMediaPlayerPlayingProgress(ZegoMediaPlayer mediaPlayer, long millisecond) {
                System.out.println("media player progress: " + millisecond + " ms");
            }
        });
        // Playback starts inside the load callback, so start runs only after loading has reported,
        // and getTotalDuration is read at that point too.
        player.loadResource(wav.getPath(), errorCode -> {
            System.out.println("loaded " + wav.getName() + " (" + player.getTotalDuration() + " ms): " + errorCode);
            player.start();
        });
        // Advances the looper clock three seconds, past the two-second tone, so playback and its
        // progress callbacks can run before the player is destroyed.
        run(Duration.ofSeconds(3));
        ZegoExpressEngineInternalImpl.destroyMediaPlayer(player);

        ZIM alice = ZIM.create(app);
        ZIM bob = ZIM.create(app);
        // One handler serves both clients; the connection hook tells them apart by comparing the
        // instance to alice by reference.
        ZIMEventHandler events = new ZIMEventHandler() {
            @Override
            public void onConnectionStateChanged(ZIM zim, ZIMConnectionState state, ZIMConnectionEvent event, JSONObject extendedData) {
                System.out.println((zim == alice ? "alice" : "bob") + " connection: " + state);
            }

            @Override
            public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromUserID) {
                for (ZIMMessage message : messageList) {
                    // Only a ZIMTextMessage is sent in this run, so each received message is cast
                    // to that type.
                    System.out.println("bob received from " + fromUserID + ": " + ((ZIMTextMessage) message).message);
                }
            }
        };
        alice.setEventHandler(events);
        bob.setEventHandler(events);
        alice.login(user("alice"), "token", error -> System.out.println("alice login: " + error.code));
        bob.login(user("bob"), "token", error -> System.out.println("bob login: " + error.code));
        // Lets both logins finish before alice sends, since the message is addressed to bob's user
        // ID.
        run(Duration.ZERO);
        ZIMMessageSendConfig config = new ZIMMessageSendConfig();
        config.priority = ZIMMessagePriority.LOW;
        alice.sendPeerMessage(new ZIMTextMessage("hi bob"), "bob", config, new ZIMMessageSentCallback() {
            @Override
            public void onMessageAttached(ZIMMessage message) {
            }

            @Override
            public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
                System.out.println("alice sent message " + message.getMessageID() + ": " + errorInfo.code);
            }
        });
        run(Duration.ZERO);
        // Both clients log out and their callbacks drain before destroy releases them.
        alice.logout();
        bob.logout();
        run(Duration.ZERO);
        alice.destroy();
        bob.destroy();

        // Room logout and engine destroy come last, after the media player and ZIM clients are
        // gone; each is followed by a drain so its callback prints.
        ZegoExpressEngineInternalImpl.logoutRoomWithCallback("room-1", (errorCode, extendedData) -> System.out.println("logout result: " + errorCode));
        run(Duration.ZERO);
        ZegoExpressEngineInternalImpl.destroyEngine(() -> System.out.println("engine destroyed"));
        run(Duration.ZERO);
    }

    /**
     * Robolectric's paused main looper runs only the tasks due within the given duration;
     * Duration.ZERO runs those already due without advancing the clock.
     */
    private static void run(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Builds a ZIM user whose display name is the same as its ID.
     */
    private static ZIMUserInfo user(String userID) {
        ZIMUserInfo userInfo = new ZIMUserInfo();
        userInfo.userID = userID;
        userInfo.userName = userID;
        return userInfo;
    }

    // A 440 Hz tone, 16-bit mono PCM
    private static File writeWav(File file, int sampleRate, int seconds) throws IOException {
        // Each mono 16-bit sample takes two bytes, so 16000 Hz for 2 s gives 64000 data bytes,
        // which is 32000 samples.
        int dataLength = sampleRate * 2 * seconds;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // The RIFF size counts everything after its own field: the 36 header bytes that follow
            // plus the data, 64036 here.
            out.writeBytes("RIFF");
            // DataOutputStream writes big-endian, so each number is byte-reversed into the
            // little-endian order that WAV uses.
            out.writeInt(Integer.reverseBytes(36 + dataLength));
            out.writeBytes("WAVEfmt ");
            // The fmt chunk fields are size 16, format 1 for PCM, 1 channel, the sample rate, byte
            // rate sampleRate*2, block align 2 and 16 bits per sample.
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(sampleRate));
            out.writeInt(Integer.reverseBytes(sampleRate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataLength));
            for (int i = 0; i < dataLength / 2; i++) {
                // i/sampleRate is the time in seconds. At i = 9 the angle is about 1.555 rad, so
                // the sample is about 7999, kept well inside the short range by the 8000
                // amplitude.
                out.writeShort(Short.reverseBytes((short) (8000 * Math.sin(2 * Math.PI * 440 * i / sampleRate))));
            }
        }
        return file;
    }
}
