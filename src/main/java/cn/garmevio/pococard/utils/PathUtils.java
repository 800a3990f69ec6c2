/*
 * Builds absolute directory paths for the app's cache, file and own-cache folders through
 * StorageUtils, each under a fixed subfolder name. It also asks the media scanner to index saved
 * files. The getters differ only in which StorageUtils method they call and in the name they pass.
 * folderScan walks a directory tree recursively and sends one scan broadcast for each matching
 * file, while fileScan and scanDirAsync each send a single broadcast.
 */
package cn.garmevio.pococard.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class PathUtils {

    private static final String TAG = "PathUtils";

    //TODO ------------------------------- 缓存目录 -------------------------------
    /**
     * 缓存图片目录
     */
    public static String getDownloadPath(Context context) {
        return StorageUtils.getIndividualCacheDirectory(context, "download").getAbsolutePath();
    }

    /**
     * 临时网页缓存
     */
    public static String getTempLocalWebCachePath(Context context) {
        return StorageUtils.getIndividualCacheDirectory(context, "tempLocalWebCache").getAbsolutePath();
    }

    /**
     * 裁剪图片目录
     */
    public static String getCropImgPath(Context context) {
        return StorageUtils.getIndividualCacheDirectory(context, "crop").getAbsolutePath();
    }


    /**
     * 作品预览目录
     */
    public static String getPreviewWorksPath(Context context) {
        // This path uses the files variant, unlike the download, crop and Luban paths, which use
        // the cache variant.
        return StorageUtils.getIndividualFilesDirectory(context, "preview").getAbsolutePath();
    }

    /**
     * 外部博客目录
     */
    public static String getOutsideBlogPath(Context context) {
        return StorageUtils.getIndividualFilesDirectory(context, "outside_blog").getAbsolutePath();
    }

    /**
     * 鲁班算法缓存目录
     */
    public static String getLubanCachePath(Context context) {
        return StorageUtils.getIndividualCacheDirectory(context, "luban_disk_cache").getAbsolutePath();
    }

    /**
     * 本地网页缓存目录
     */
    public static String getLocalWebCachePath(Context context) {
        return StorageUtils.getIndividualFilesDirectory(context, "localWebCache").getAbsolutePath();
    }


    /**
     * 保存临时上传文件路径
     */
    public static String getTempUploadPath(Context context) {
        return StorageUtils.getIndividualFilesDirectory(context, "tempUpload").getAbsolutePath();
    }

    //TODO ------------------------------- 缓存目录 -------------------------------


    //TODO ------------------------------- 私有目录 -------------------------------
    /**
     * apk升级目录
     */
    public static String getApkUpdatePath(Context context) {
        // The name contains a slash, so the result sits two levels below the base that
        // getOwnCacheDirectory picks.
        return StorageUtils.getOwnCacheDirectory(context, "PocoMp/Apk").getAbsolutePath();
    }

    /**
     * 保存图片目录
     */
    public static String getSaveImgPath(Context context) {
        return StorageUtils.getOwnCacheDirectory(context, "PocoMp/Poco").getAbsolutePath();
    }

    /**
     * crash log 保存路径
     */
    public static String getCrashLogPath(Context context) {
        return StorageUtils.getOwnCacheDirectory(context, "PocoMp/log").getAbsolutePath();
    }



    /**
     * 异步扫描指定目录
     */
    public static void scanDirAsync(Context context, String path) {
        // The broadcast carries one file: address, and sendBroadcast returns at once. A directory
        // passed here is not walked file by file as it is in folderScan.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(scanIntent);
    }

    /**
     * 异步扫描指定目录下的所有jpg图片
     */
    public static void folderScan(Context context, String path) {
        File file = new File(path);
        // A path that is a plain file or does not exist is ignored, so nothing is scanned.
        if (file.isDirectory()) {
            // 如果是文件夹的话，继续往深层遍历
            File[] files = file.listFiles();
            // listFiles returns null when the directory cannot be listed, and the walk then stops
            // here without an error.
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                File child = files[i];
                if (child.isFile()) {
                    // The test is a case-sensitive substring match, so "a.jpg.bak" is scanned
                    // while "A.JPG" and ".jpeg" files are not.
                    if (child.getName().contains(".jpg")) {
                        // 表明是文件
                        fileScan(context, child.getAbsolutePath());//用来处理单个图片，每扫描一个图片出发一次
                    }
                } else {
                    // 如果不是文件的话，表明是目录，所以要传入一个目录，
                    folderScan(context, child.getAbsolutePath());
                }
            }
        }
    }

    /**
     * 异步扫描文件
     */
    public static void fileScan(Context context, String path) {
        // This sends the same intent as scanDirAsync, with the file address passed to the Intent
        // constructor in one step.
        Uri data = Uri.fromFile(new File(path));
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
    }


}
