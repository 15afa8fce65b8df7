/*
 * Runs on the Looper of the thread that built its AppUpdater and turns message codes into UI work
 * there. MSG_PROGRESS copies updater.progress into the progress bar, and MSG_INSTALL calls
 * installApk. Code 3 dismisses the download dialog and shows a toast. Any other code is ignored.
 */
package com.evberix.mobile.user.support;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {

    final AppUpdater updater;

    UpdateHandler(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 更新下载进度
            case AppUpdater.MSG_PROGRESS:
                updater.progressBar.setProgress(updater.progress);
                break;
            // 下载完成，安装
            case AppUpdater.MSG_INSTALL:
                updater.installApk();
                break;
            // 下载失败
            case 3:
                updater.downloadDialog.dismiss();
                Navigator.showToast(updater.context, "下载失败");
                break;
        }
    }
}
