/*
 * Checks for, downloads and installs a newer APK. checkUpdate sends a GET for a fixed text file to
 * VersionCheckHandler, and showUpdateDialog asks the user whether to download. showDownloadDialog
 * builds a progress dialog, keeps its ProgressBar and then starts a thread running downloadTask.
 * Progress and install requests come back as messages to handler (an UpdateHandler). That handler
 * reads progressBar and progress, or calls installApk. The package-private fields are this shared
 * state. installApk opens the system installer only for an existing file whose package name and
 * signatures match the installed app.
 */
package com.evberix.mobile.user.support;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.net.ApiClient;

import java.io.File;
import java.util.Arrays;

/**
 * APK 升级
 *
 */
public class AppUpdater {

    /**
     * These are the message codes UpdateHandler switches on. It also handles code 3, which has no
     * constant here.
     */
    static final int MSG_PROGRESS = 0x01;
    static final int MSG_INSTALL = 0x02;
    private static final String APK_FILE_NAME = "Shop.apk";
    private Dialog promptDialog;
    Dialog downloadDialog;
    private Thread downloadThread;
    private String updateUrl;
    private String updateMessage;
    /**
     * These package-private fields are shared with UpdateHandler and the other helper classes in
     * this package rather than kept private.
     */
    String downloadedVersion = "";
    boolean downloadCancelled = false;
    boolean hasNewVersion = false;
    ProgressBar progressBar;
    Context context;
    File apkFile;
    int progress;
    /**
     * Handler() binds to the Looper of the constructing thread, so an AppUpdater must be created
     * on a thread that has one, such as the UI thread. Otherwise construction throws.
     */
    Handler handler = new UpdateHandler(this);
    private Runnable downloadTask = new ApkDownloadTask(this);

    public AppUpdater(Context context) {
        this.context = context;
        this.updateUrl = "http://m.shop.example/Public/Download/user.txt";
        this.updateMessage = "有最新的软件包哦，亲快下载吧~";
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        ApiClient.get(updateUrl, new VersionCheckHandler(this, context));
    }

    /**
     * 显示更新 Dialog
     */
    public void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("软件版本更新");
        builder.setMessage(updateMessage);
        builder.setPositiveButton("下载", new ConfirmClickListener(this));
        builder.setNegativeButton("以后再说", new DismissClickListener(this));
        promptDialog = builder.create();
        promptDialog.show();
    }

    /**
     * 显示下载进度 Dialog
     */
    final void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("软件版本更新");
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The ProgressBar is captured here, before startDownloadThread runs, because MSG_PROGRESS
        // handling dereferences progressBar.
        View view = inflater.inflate(R.layout.progress, null);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        builder.setView(view);
        builder.setNegativeButton("取消", new CancelDownloadListener(this));
        downloadDialog = builder.create();
        downloadDialog.show();
        startDownloadThread();
    }

    /**
     * 启动线程下载 APK 文件
     */
    private void startDownloadThread() {
        // Each call creates and starts a new thread, and nothing here stops a second download from
        // running alongside the first.
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }

    /**
     * 安装 APK 文件
     */
    final void installApk() {
        // Precondition: apkFile is non-null. If the file is missing or its signature differs, the
        // method returns without any message.
        if (apkFile.exists() && hasSameSignature(apkFile)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    /**
     * APK 的包名和签名与当前安装的应用一致时返回 true
     */
    private boolean hasSameSignature(File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        // The APK is rejected if it cannot be parsed, carries no signatures, or declares a package
        // name other than this app's.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares Signature elements pairwise in order, so both arrays must
            // have the same length and order to match.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 按主、次、修订号比较，downloaded 比 installed 新时返回 true
     */
    final boolean isVersionNewer(String[] downloaded, String[] installed) {
        // Parts are compared as integers, major first. For 1.2.3 against 1.2.2: major 1<=1 and not
        // less, minor 2<=2 and not less, patch 3<=2 is false. The negation then gives true. Equal
        // versions give false. Both arrays need at least three numeric parts, or an index or
        // NumberFormatException is thrown.
        return !(Integer.parseInt(downloaded[0]) <= Integer.parseInt(installed[0]) &&
                (Integer.parseInt(downloaded[0]) < Integer.parseInt(installed[0]) ||
                        Integer.parseInt(downloaded[1]) <= Integer.parseInt(installed[1]) &&
                                (Integer.parseInt(downloaded[1]) < Integer.parseInt(installed[1]) ||
                                        Integer.parseInt(downloaded[2]) <= Integer.parseInt(installed[2]))));
    }

    /**
     * Returns "" if the package lookup fails.
     */
    public String getVersionName() {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
