// Stand-in for the face/OCR SDK's voice-prompt download into the cache (dtf/face-audio/<id>.mp3).
package faceverify;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import facesdk.DTFaceSdk;

public class AudioDownloadTask implements Runnable {
    public final String audioId;
    public final String url;

    public AudioDownloadTask(String audioId, String url) {
        this.audioId = audioId;
        this.url = url;
    }

    @Override
    public void run() {
        Context context = DTFaceSdk.getInstance().getContext();
        File dir = new File(context.getCacheDir(), "dtf/face-audio/");
        dir.mkdirs();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, audioId + ".mp3"))) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
        } catch (Exception e) {
            com.veldavan.face.log.RecordService.getInstance().recordException(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
