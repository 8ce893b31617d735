/*
 * Builds the app's fixed storage layout: a root under the internal files directory with named
 * subdirectories, plus the app cache directory. The static initializer resolves both roots from
 * AppUtil's context and creates every subdirectory, so that context must be available before this
 * class is first used. Each public directory getter goes through getDirByName, which recreates the
 * directory and its .nomedia state on every call.
 */
package com.allarel.dawn.aigc.base.file;

import android.annotation.SuppressLint;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.allarel.dawn.aigc.base.utils.AppUtil;
import com.allarel.dawn.aigc.base.utils.Logger;

import java.io.File;

@SuppressLint("NewApi")
public class FilePathUtils {

    private static final String NAME_MEDIA = "media";
    private static final String NAME_EMOJI = "emoji";
    private static final String NAME_TEMP = "temp";
    private static final String NAME_DOWNLOAD = "download";
    private static final String NAME_GALLERY = "gallery";
    private static final String NAME_SLS = "sls";

    private static final String TAG = "FilePathUtils";
    /**
     * Each SUB_NAMES entry maps by index to the SUB_DIRS path built from it, and getDirByName
     * relies on that pairing.
     */
    private static final String[] SUB_NAMES = {NAME_DOWNLOAD, NAME_EMOJI, NAME_TEMP, NAME_MEDIA, NAME_GALLERY, NAME_SLS};
    private static final String ROOT_DIR;
    private static final String CACHE_DIR;
    private static final String[] SUB_DIRS;

    static {
        Logger.i(TAG, "FilePathUtils init begin=" + System.currentTimeMillis());
        ROOT_DIR = AppUtil.INSTANCE.getContext().getFilesDir().getAbsolutePath();
        Logger.i(TAG, "FilePathUtils init2,time=" + System.currentTimeMillis());
        CACHE_DIR = AppUtil.INSTANCE.getContext().getCacheDir().getAbsolutePath();
        SUB_DIRS = new String[SUB_NAMES.length];
        for (int i = 0; i < SUB_NAMES.length; ++i) {
            SUB_DIRS[i] = ROOT_DIR + File.separator + SUB_NAMES[i];
            // A .nomedia file asks Android media scanners to skip a folder. Gallery is the only
            // subdirectory that has the marker removed, so its media can be indexed.
            getDir(SUB_DIRS[i], !NAME_GALLERY.equals(SUB_NAMES[i]));
        }


        Logger.i(TAG, "FilePathUtils ROOT_DIR=" + ROOT_DIR + ",time=" + System.currentTimeMillis());
    }

    private static void clearSomeTempFile() {
        File tmpFile = getTemporaryDir();

        File[] files = tmpFile.listFiles();

        if (files == null || files.length == 0) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        for (File file : files) {
            // Entries in the temp directory unmodified for at least 10 hours (10 × 60 × 60 × 1000
            // = 36,000,000 ms) are deleted; newer ones are kept.
            if (currentTime - file.lastModified() >= 10 * 60 * 60 * 1000) {
                FileUtils.deleteFile(file);
            }
        }
    }

    /**
     * Builds a named subdirectory of the cache directory, e.g. "thumbs" gives CACHE_DIR/thumbs,
     * and asks for it to be created if missing.
     */
    @NonNull
    public static File getCacheDirByName(String name) {

        String dir = CACHE_DIR + File.separator + name;


        File ret = new File(dir);
        FileUtils.forceCreateFile(ret, false);
        return ret;

    }

    public static String getCacheDirPath() {
        return CACHE_DIR;
    }

    private static File getDir(String path, boolean needNoMediaFlag) {
        File ret = new File(path);
        FileUtils.forceCreateFile(ret, false);
        if (needNoMediaFlag) {
            FileUtils.forceCreateFile(new File(ret, ".nomedia"), true);
        } else {
            FileUtils.deleteFile(new File(ret, ".nomedia"));
        }
        return ret;
    }

    /**
     * Returns null for a name not in SUB_NAMES; the public getters pass only listed names.
     */
    private static File getDirByName(String name) {
        for (int i = 0; i < SUB_NAMES.length; ++i) {
            if (SUB_NAMES[i].equals(name)) {
                return getDir(SUB_DIRS[i], !NAME_GALLERY.equals(SUB_NAMES[i]));
            }
        }

        return null;
    }

    public static File getDownloadDir() {
        return getDirByName(NAME_DOWNLOAD);
    }

    public static File getEmojiDir() {
        return getDirByName(NAME_EMOJI);
    }

    /**
     * For example, packId 7 gives the emoji directory path followed by /7.zip.
     */
    public static String getEmojiZipFilePath(int packId) {
        return getEmojiDir().getAbsolutePath() + "/" + packId + ".zip";
    }

    public static File getGalleryDir() {
        return getDirByName(NAME_GALLERY);
    }


    public static File getImageDir() {
        return getDirByName(NAME_MEDIA);
    }

    public static String getRootPath() {
        return ROOT_DIR;
    }

    public static File getSlsDir() {
        return getDirByName(NAME_SLS);
    }

    public static File getTemporaryDir() {
        return getDirByName(NAME_TEMP);
    }

    /**
     * Checks only external storage state; the directories built here are internal and do not
     * depend on it.
     */
    public static boolean isSdcardReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
