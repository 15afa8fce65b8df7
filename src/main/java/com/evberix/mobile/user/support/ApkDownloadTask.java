/*
 * Runnable that downloads an APK from the URL in the shared AppUpdater's downloadedVersion field
 * into a file in the cache directory, setting AppUpdater's apkFile and progress fields and posting
 * handler messages as it goes. It stops early once downloadCancelled becomes true, and it posts
 * MSG_INSTALL only after reading to the end of the stream; a malformed URL or an I/O error posts
 * message 3 instead.
 */
package com.evberix.mobile.user.support;

import com.evberix.mobile.user.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Download apk file
 *
 */
class ApkDownloadTask implements Runnable {

    final AppUpdater manager;

    ApkDownloadTask(AppUpdater manager) {
        this.manager = manager;
    }

    @Override
    public void run() {

        try {
            URL url = new URL(manager.downloadedVersion);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            // apkFile is set on the shared manager before any bytes are written, so other code can
            // see the path while the file is still partial.
            manager.apkFile = new File(FileUtils.getCacheDir(manager.context) + "Bingo.apk");
            FileOutputStream fos = new FileOutputStream(manager.apkFile);
            int numread = 0;
            // Without a Content-Length header getContentLength returns -1, so 10 MiB is used as
            // the divisor and the progress figure is only an estimate.
            int length = conn.getContentLength() > 0 ? conn.getContentLength() : 1024 * 1024 * 10;
            int count = 0;
            boolean flag = false;
            byte buf[] = new byte[1024];
            while (true) {
                // At end of stream read returns -1; the loop still posts a progress message, then
                // sees numread <= 0, marks success and exits.
                count += numread = is.read(buf);
                manager.progress = (int) (((float) count / length) * 100);
                System.out.println("progress :" + manager.progress + ",count"
                        + count + ",length" + length);
                System.out.println("numread : " + numread);

                manager.handler.sendEmptyMessage(AppUpdater.MSG_PROGRESS);
                if (numread <= 0) {
                    flag = true;
                    break;
                }
                fos.write(buf, 0, numread);
                // Cancellation is checked only after a chunk is written, so it takes effect within
                // one 1024-byte read; flag stays false, so MSG_INSTALL is not sent for a partial
                // file.
                if (manager.downloadCancelled)
                    break;
            }
            fos.close();
            is.close();
            if (flag)
                manager.handler.sendEmptyMessage(AppUpdater.MSG_INSTALL);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            manager.handler.sendEmptyMessage(3);
        } catch (IOException e) {
            e.printStackTrace();
            manager.handler.sendEmptyMessage(3);
        }
    }
}
