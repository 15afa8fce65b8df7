/*
 * Response handler for the version-check request: the async HTTP library saves the response body
 * to a file, and on status 200 this class reads the whole file as UTF-8 JSON. It stores APKUrl in
 * AppUpdater.downloadedVersion. For APKVersion it splits both the new and the installed version on
 * dots, asks AppUpdater.isVersionNewer to compare them, records the result in hasNewVersion and
 * shows the update dialog when it is true. On failure it shows a toast through Navigator.
 */
package com.evberix.mobile.user.support;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.google.gson.stream.JsonReader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

/**
 * Check latest version after loading
 *
 */
class VersionCheckHandler extends FileAsyncHttpResponseHandler {

    final AppUpdater manager;

    VersionCheckHandler(AppUpdater manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        // Only 200 is parsed; other success codes such as 204 end the callback without doing
        // anything.
        if (statusCode == HttpStatus.SC_OK) {

            JsonReader reader = null;
            try {
                String string = "";
                BufferedInputStream inputStream = new BufferedInputStream(
                        new FileInputStream(file));
                // For an empty file the buffer has length zero, so the decoded string stays empty
                // and the method returns before any parsing.
                byte[] buffer = new byte[(int) file.length()];

                if (inputStream.read(buffer) != -1) {
                    string = new String(buffer, "UTF-8");
                    System.out.println(string);
                }
                inputStream.close();

                if (TextUtils.isEmpty(string))
                    return;
                reader = new JsonReader(new StringReader(string));
                reader.beginObject();

                // Keys are read in stream order, so the dialog for APKVersion is shown at that
                // point even if APKUrl comes later in the object; unknown keys are skipped so the
                // reader stays positioned on the next name.
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if ("APKUrl".equals(name))
                        manager.downloadedVersion = reader.nextString();
                    else if ("APKVersion".equals(name)) {
                        String newName = reader.nextString();
                        // split takes a regex, so the dot must be escaped; for example "2.1.0"
                        // gives ["2","1","0"], which is compared against the installed version
                        // name split the same way.
                        String[] newVersions = newName.split("\\.");
                        String[] oldVersions = manager.getVersionName().split(
                                "\\.");
                        System.out.println("newVsersions : "
                                + newVersions.length + ",oldVersions : "
                                + oldVersions.length);
                        manager.hasNewVersion = manager.isVersionNewer(
                                newVersions, oldVersions);
                        System.out.println("isNewVsersion :"
                                + manager.hasNewVersion);
                        if (manager.hasNewVersion) {
                            manager.showUpdateDialog();
                        }
                    } else
                        reader.skipValue();
                }
                reader.endObject();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The reader is closed in finally; it is still null if the early return or an
                // exception happened before it was created.
                if (reader != null)
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {//错误回调
        Navigator.showToast(manager.context, "检查更新失败");
    }


}
