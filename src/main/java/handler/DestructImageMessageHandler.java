package handler;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.brarebex.driftbottle.rongyun.DestructImageMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import io.rong.imlib.model.Message;
import io.rong.message.MessageHandler;

/**
 * Encodes and decodes a burn-after-reading image: before sending, the local file's bytes become the
 * Base64 preview the message carries; on arrival the preview is dropped once the image has a
 * remote address, so the picture is only shown through the viewer that marks it viewed.
 */
public class DestructImageMessageHandler extends MessageHandler<DestructImageMessage> {

    @Override
    public void encodeMessage(Message message) {
        DestructImageMessage content = (DestructImageMessage) message.getContent();
        Uri local = content.getLocalUri();
        // Nothing is done when a preview already exists, so the file is not read again. Nothing is
        // done without a local path either.
        if (!TextUtils.isEmpty(content.getBase64()) || local == null || local.getPath() == null) return;
        File file = new File(local.getPath());
        if (!file.isFile()) return;
        // Reads the whole file into memory. Its length is cast to int.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            // read may return fewer bytes than asked, so this loops until the buffer is full or
            // the stream ends.
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) break;
                off += n;
            }
            content.setBase64(Base64.encodeToString(data, Base64.NO_WRAP));
        } catch (IOException ignored) {
        }
    }

    @Override
    public void decodeMessage(Message message, DestructImageMessage content) {
        // Without a remote uri the preview is kept, since it is the only copy of the picture.
        if (content.getRemoteUri() != null) {
            content.setBase64(null);
        }
    }
}
