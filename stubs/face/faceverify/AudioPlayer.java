// Stand-in for the face/OCR SDK's voice prompts: plays an mp3 from assets or a folder.
package faceverify;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import facesdk.DTFaceSdk;

public final class AudioPlayer {
    public static String currentFileName;
    public static MediaPlayer player;
    /** Audio id -> prepared sound id. */
    public static final Map<String, Integer> fileIndex = new HashMap<>();
    /** Sound ids waiting to play. */
    public static final Set<Integer> pendingIds = new HashSet<>();
    private static final Map<Integer, String> sources = new HashMap<>();

    private AudioPlayer() {
    }

    public static void init() {
        player = new MediaPlayer();
    }

    /** A downloaded file is usable when it is not empty. */
    public static boolean isValidFile(String audioId) {
        Context context = DTFaceSdk.getInstance().getContext();
        File f = new File(new File(context.getCacheDir(), "dtf/face-audio/"), audioId + ".mp3");
        return f.length() > 0;
    }

    /** Plays dir/id.mp3, from the file system when fromFile, else from assets. */
    public static void play(String dir, String audioId, boolean fromFile) {
        String path = dir + (dir.endsWith("/") ? "" : File.separator) + audioId + ".mp3";
        int id = fileIndex.size() + 1;
        fileIndex.put(audioId, id);
        sources.put(id, (fromFile ? "file:" : "asset:") + path);
        playById(id);
    }

    public static void playById(int id) {
        String source = sources.get(id);
        if (source == null) {
            return;
        }
        if (player == null) {
            init();
        }
        try {
            player.reset();
            if (source.startsWith("file:")) {
                player.setDataSource(source.substring(5));
            } else {
                AssetFileDescriptor fd = DTFaceSdk.getInstance().getContext().getAssets().openFd(source.substring(6));
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            }
            player.prepare();
            player.start();
            pendingIds.remove(id);
        } catch (Exception e) {
            pendingIds.add(id);
        }
    }

    public static void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }
}
