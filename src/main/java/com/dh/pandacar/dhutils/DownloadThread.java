/*
 * Runs an HTTP GET of the given url on its own thread and streams the body into a file in the
 * owner's download folder, posting empty messages to the owner's handler as it goes. Progress is
 * written into owner.progress before each message 1, so the handler must read that shared field
 * rather than a message argument. The owner's cancelled flag, set from the UI, stops the copy
 * between reads and makes the thread delete the partial file instead of posting message 2.
 */
package com.dh.pandacar.dhutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the apk into the owner's download folder. Messages to the owner's handler:
 * 1 progress, 2 install, 3 network error, 4 download failed.
 */
class DownloadThread extends Thread {

    final UpdateDialog owner;
    private final String url;

    DownloadThread(UpdateDialog owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Any status other than 200 posts 4 and returns before any folder or file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                owner.handler.sendEmptyMessage(4);
                return;
            }
            // -1 when the server sends no length; then the loop still copies but posts no progress
            // at all.
            int length = conn.getContentLength();
            File dir = new File(owner.downloadDir);
            dir.mkdirs();
            File apk = new File(dir, owner.buildApkName());
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buf = new byte[4096];
                long count = 0;
                int n;
                while (!owner.cancelled && (n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    count += n;
                    if (length > 0) {
                        // count is a long, so count * 100 cannot overflow for large files; e.g.
                        // 1,048,576 of 4,194,304 bytes gives 25.
                        owner.progress = (int) (count * 100 / length);
                        owner.handler.sendEmptyMessage(1);
                    }
                }
            } finally {
                // Both streams close even when a read or write throws; the IOException then
                // reaches the outer catch and posts 3.
                out.close();
                in.close();
            }
            if (owner.cancelled) {
                apk.delete();
            } else {
                owner.handler.sendEmptyMessage(2);
            }
        } catch (IOException e) {
            // Covers connect, read, write and file creation failures alike, including a timeout
            // after the 10 s limits.
            owner.handler.sendEmptyMessage(3);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
