/*
 * Copies files and directory trees on local storage, and copies single streams from files, content
 * Uris, assets, file descriptors and raw resources into a destination file. A tree copy runs
 * through FileCopyConfig.doCopy or copyWithProgress into the recursive fileCopy. fileCopy picks a
 * case from whether source and destination are files or directories, and hands each file pair to
 * dealFileCopy. Progress state (start time, bytes done, total bytes, last reported percent)
 * travels as parameters through these calls, not as shared fields. The copyFile overloads open
 * their source stream and funnel it into the InputStream-to-File overload, which closes it.
 */
package com.allarel.dawn.aigc.base.file;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.RawRes;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件复制工具
 */
public final class FileCopyUtils {
    private static final String TAG = "FileCopyUtils";

    /**
     * Recursive tree copy that returns false at the first failed step. isReplace decides whether
     * an existing same-named target under a destination directory is written again, and isSrcDirIn
     * whether a source directory becomes a named subdirectory or only its children are copied.
     * isDestiCreate decides whether a missing destination may be created. Recursive calls always
     * pass isSrcDirIn true and isDestiCreate false, since their destination was already created or
     * checked by the caller.
     */
    static private boolean fileCopy(File srcFile, File destiFile, boolean isReplace, boolean isSrcDirIn, boolean isDestiCreate, final FileProgressListener listener, long startTime,
                                    long copyFinishedSize, long totalSize, int lastPercent) {
        // 源文件的合法性检查
        if (srcFile == null || destiFile == null || (!srcFile.exists()) || (!isDestiCreate && (!destiFile.exists()))) {
            return false;
        }
        // A startTime of -1 marks the first call. Only then, and only with a listener, are the
        // timer started, the whole source size measured and the done count reset; without a
        // listener these values are never read.
        if (startTime == -1 && listener != null) {
            startTime = System.nanoTime();
            totalSize = FileUtils.getFileSize(srcFile);
            copyFinishedSize = 0;
        }
        int percent = 0;

        // Copying a path onto itself counts as an immediate success and is reported as fully done.
        if (srcFile.equals(destiFile)) {
            if (listener != null) {
                listener.onFileProgress(System.nanoTime() - startTime, totalSize, totalSize);
            }
            return true;
        }
        boolean srcIsDirectory = srcFile.isDirectory();

        // A missing destination is created as the same kind as the source, a directory for a
        // directory and a file for a file, so the case checks below can use the source kind for
        // it.
        boolean destiIsDirectory;
        // 检查目标文件是否存在
        if (!destiFile.exists()) {
            if ((srcIsDirectory && (!FileUtils.forceCreateFile(destiFile, false)))
                    || (!srcIsDirectory && (!FileUtils.forceCreateFile(destiFile, true)))) {
                return false;
            }
            destiIsDirectory = srcIsDirectory;
        } else destiIsDirectory = destiFile.isDirectory();
        // A directory can go onto an existing file only when it holds exactly one entry and that
        // entry is a regular file. That file then becomes the source, and the file-to-file case
        // below handles it.
        if (srcIsDirectory && (!destiIsDirectory)) {
            File[] srcFiles = srcFile.listFiles();
            if (srcFiles == null || srcFiles.length != 1 || !srcFiles[0].exists() || srcFiles[0].isDirectory()) {
                return false;
            } else {
                srcFile = srcFiles[0];
                srcIsDirectory = false;
            }
        }
        if ((!srcIsDirectory) && (!destiIsDirectory)) {

            if (dealFileCopy(srcFile, destiFile, listener, startTime,
                    copyFinishedSize, totalSize, lastPercent)) {
                if (listener != null) {
                    copyFinishedSize += FileUtils.getFileSize(srcFile);
                    // Percent is bytes done over the total, e.g. 50 of 200 bytes gives 25; a zero
                    // total counts as 100, which avoids a division by zero. A progress call is
                    // made only when the percent rises above lastPercent.
                    percent = (totalSize == 0) ? 100 : (int) (copyFinishedSize * 100 / totalSize);
                    if (percent > lastPercent) {
                        listener.onFileProgress(System.nanoTime() - startTime, copyFinishedSize, totalSize);
                    }
                }
            } else return false;
            // 文件对文件
        } else if (!srcIsDirectory /* 文件 */ && destiIsDirectory /* 目录 */) {


            // A file dropped into a directory keeps its name. An existing target is overwritten
            // only when isReplace is set; otherwise it is left as is but still counted as done for
            // progress.
            File fileTmp = new File(destiFile, srcFile.getName());
            if (fileTmp.exists()) {
                if (isReplace) {
                    if (!dealFileCopy(srcFile, fileTmp, listener, startTime,
                            copyFinishedSize, totalSize, lastPercent)) {
                        return false;
                    }
                }
            } else {
                if (!FileUtils.forceCreateFile(fileTmp, true)) {
                    return false;
                }
                if (!dealFileCopy(srcFile, fileTmp, listener, startTime,
                        copyFinishedSize, totalSize, lastPercent)) {
                    return false;
                }
            }
            if (listener != null) {
                copyFinishedSize += FileUtils.getFileSize(srcFile);
                percent = (totalSize == 0) ? 100 : (int) (copyFinishedSize * 100 / totalSize);
                if (percent > lastPercent) {
                    listener.onFileProgress(System.nanoTime() - startTime, copyFinishedSize, totalSize);
                }
            }
        } else {
            // 拷贝源目录本身
            if (isSrcDirIn) {


                // The source directory is recreated by name inside the destination, and its
                // children are copied into that new or existing subdirectory.
                File fileTmp = new File(destiFile, srcFile.getName());
                if (fileTmp.exists()) {
                    if (isReplace) {
                        File[] files = srcFile.listFiles();
                        for (int i = 0, length = (files == null) ? 0 : files.length; i < length; ++i) {
                            if (!fileCopy(files[i], fileTmp, isReplace, true, false, listener, startTime,
                                    copyFinishedSize, totalSize, lastPercent)) {
                                return false;
                            }
                        }
                    }
                    // After the children are copied, or skipped because isReplace is false, the
                    // existing subdirectory's size is added to the done count.
                    if (listener != null) {
                        copyFinishedSize += FileUtils.getFileSize(fileTmp);
                        percent = (totalSize == 0) ? 100 : (int) (copyFinishedSize * 100 / totalSize);
                        if (percent > lastPercent) {
                            listener.onFileProgress(System.nanoTime() - startTime, copyFinishedSize, totalSize);
                        }
                    }
                } else {
                    // The new subdirectory is created before any child is copied into it; a null
                    // listing is treated as an empty directory.
                    if (FileUtils.forceCreateFile(fileTmp, false)) {
                        File[] files = srcFile.listFiles();
                        for (int i = 0, length = (files == null) ? 0 : files.length; i < length; ++i) {
                            if (!fileCopy(files[i], fileTmp, isReplace, true, false, listener, startTime,
                                    copyFinishedSize, totalSize, lastPercent)) {
                                return false;
                            }
                        }
                    } else return false;
                }

            } else { // 仅拷贝源目录的内容
                // With isSrcDirIn false, only the children go straight into the destination. Each
                // child then gets isSrcDirIn true, so nested directories keep their names.
                File[] files = srcFile.listFiles();
                for (int i = 0, length = (files == null) ? 0 : files.length; i < length; ++i) {
                    if (!fileCopy(files[i], destiFile, isReplace, true, false, listener, startTime,
                            copyFinishedSize, totalSize, lastPercent)) {
                        return false;
                    }
                }
            }

        }
        return true;
    }

    /**
     * 复制一个文件到另一个文件夹，如果isReplace为true，则替换同名文件夹或文件，同名异类无法复制
     */

    public static boolean copyWithProgress(File srcFile, File destiFile, boolean isReplace, boolean isSrcDirIn, boolean isDistCreate, FileProgressListener listener,
                                           long start, long currentSize, long totalSize, int lastPercent) {
        // Passing -1 as start makes fileCopy set up timing and totals itself when a listener is
        // given. Other values let the caller's start, done size, total and last percent carry on
        // an earlier count.
        return fileCopy(srcFile, destiFile, isReplace, isSrcDirIn, isDistCreate, listener, start, currentSize, totalSize, lastPercent);
    }

    /**
     * Returns true at once when both names give equal File paths. When the stream copy returns
     * false or throws, newFileName is passed to FileUtils.deleteFile so a partial copy is not
     * kept.
     */
    public static final boolean copyFile(String fileName, String newFileName) {
        if ((!TextUtils.isEmpty(fileName)) && (!TextUtils.isEmpty(newFileName))) {
            File file = new File(fileName);
            if (FileUtils.isFileExist(file, true)) {
                if (file.canRead()) {
                    if (file.equals(new File(newFileName))) {
                        return true;
                    }

                    try {
                        if (copyFile(new FileInputStream(file), newFileName)) {
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    FileUtils.deleteFile(newFileName);
                }
            }
        }

        return false;
    }


    /**
     * Opens the Uri through the content resolver. An open failure, such as a missing or unreadable
     * Uri, is caught and gives false; the opened stream is closed by the InputStream overload.
     */
    public static final boolean copyFile(Context context, Uri fileUri, File newFile) {
        if (context != null && fileUri != null) {
            try {
                return copyFile(context.getContentResolver().openInputStream(fileUri), newFile);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * An empty target name gives false before any stream is opened, as in the other String-target
     * overloads.
     */
    public static final boolean copyFile(Context context, Uri fileUri, String newFileName) {
        return TextUtils.isEmpty(newFileName) ? false : copyFile(context, fileUri, new File(newFileName));
    }

    /**
     * Reads fileName from the app's assets; a missing asset throws on open and gives false.
     */
    public static final boolean copyFile(Context context, String fileName, File newFile) {
        if (context != null && !TextUtils.isEmpty(fileName)) {
            try {
                return copyFile(context.getAssets().open(fileName), newFile);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    public static final boolean copyFile(Context context, String fileName, String newFileName) {
        return TextUtils.isEmpty(newFileName) ? false : copyFile(context, fileName, new File(newFileName));
    }

    /**
     * Wraps the descriptor in a FileInputStream, and that stream is closed at the end of the copy.
     */
    public static final boolean copyFile(FileDescriptor fd, File newFile) {
        if (fd == null) {
            return false;
        } else {
            try {
                return copyFile(new FileInputStream(fd), newFile);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public static final boolean copyFile(FileDescriptor fd, String newFileName) {
        return TextUtils.isEmpty(newFileName) ? false : copyFile(fd, new File(newFileName));
    }

    /**
     * Core stream copy. The destination is created first and then truncated by FileOutputStream.
     * Both streams are closed whether or not the copy succeeds, also when the destination cannot
     * be created.
     */
    public static final boolean copyFile(InputStream is, File newFile) {
        if (is == null || newFile == null) {
            return false;
        }
        if (!FileUtils.forceCreateFile(newFile, true)) {
            IOUtils.close(is);
            return false;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newFile);
            IOUtils.copy(is, fos);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(fos, is);
        }
        return false;
    }

    public static final boolean copyFile(InputStream is, String newFileName) {
        return TextUtils.isEmpty(newFileName) ? false : copyFile(is, new File(newFileName));
    }

    /**
     * Copies a raw resource to newFileName. An unknown resource id, an unopenable target and a
     * read or write error all end in false. Both streams go to IOUtils.close in finally on every
     * path, including the early return.
     */
    public static final boolean copyRawRes(Context context, @RawRes int rawResId, String newFileName) {
        if (context != null && !TextUtils.isEmpty(newFileName)) {
            InputStream istream = null;
            FileOutputStream fos = null;

            try {
                if (!FileUtils.forceCreateFile(newFileName, true)) {
                    return false;
                }

                istream = context.getResources().openRawResource(rawResId);
                fos = new FileOutputStream(newFileName);
                IOUtils.copy(istream, fos);
                return true;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                IOUtils.close(istream, fos);
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Streams one file into another through a 10 KB buffer, truncating the target when it is
     * opened. The progress values are parameters, so the counts and lastPercent updated here stay
     * within this call.
     */
    static private boolean dealFileCopy(File srcFile, File destiFile, final FileProgressListener listener, long startTime,
                                        long copyFinishedSize, long totalSize, int lastPercent) {
        FileOutputStream fos = null;
        InputStream istream = null;
        BufferedOutputStream os = null;
        try {
            fos = new FileOutputStream(destiFile);

            istream = new BufferedInputStream(new FileInputStream(srcFile));
            os = new BufferedOutputStream(fos);
            byte[] buff = new byte[1024 * 10];
            for (int size = istream.read(buff); size != -1; size = istream.read(buff)) {
                os.write(buff, 0, size);
                if (listener != null) {
                    copyFinishedSize += size;
                    // Setting lastPercent after each report means each whole percent is reported
                    // once. For example, with a 1,000,000-byte total the first 10,240-byte chunk
                    // gives 1 percent and a report, and the next chunk reaches 2 percent.
                    int percent = (totalSize == 0) ? 100 : (int) (copyFinishedSize * 100 / totalSize);
                    if (percent > lastPercent) {
                        listener.onFileProgress(System.nanoTime() - startTime, copyFinishedSize, totalSize);
                        lastPercent = percent;
                    }
                }
            }
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The descriptor is synced in finally, after the flush on success, so written bytes
            // are forced to storage before the streams close. A sync failure is only logged and
            // does not change the result.
            try {
                if (fos != null) {
                    fos.getFD().sync();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            IOUtils.close(istream, fos, os);
        }
        return true;
    }

    /**
     * nanoTime is the elapsed time since the copy started, currentSize the bytes counted so far,
     * and totalSize the source size measured at the start.
     */
    public interface FileProgressListener {
        void onFileProgress(long nanoTime, long currentSize, long totalSize);
    }

    /**
     * Chainable settings for one tree copy. The defaults replace existing targets, copy a source
     * directory as a named subdirectory, and create a missing destination.
     */
    public static class FileCopyConfig {
        private File srcFile, destiFile;
        private boolean isReplace = true, isSourceDirIn = true, isDestiCreate = true;
        private FileProgressListener listener = null;


        public boolean doCopy() {
            // The -1 values mark this as the first call, so with a listener fileCopy measures the
            // total and starts timing itself, and progress begins from 0 percent.
            return FileCopyUtils.copyWithProgress(srcFile, destiFile, isReplace, isSourceDirIn, isDestiCreate, listener, -1, -1, -1, 0);
        }

        public FileCopyConfig setDestiCreate(boolean destiCreate) {
            isDestiCreate = destiCreate;
            return this;
        }

        public FileCopyConfig setProgressListener(FileProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public FileCopyConfig setReplace(boolean replace) {
            isReplace = replace;
            return this;
        }

        public FileCopyConfig setSourceDirIn(boolean sourceDirIn) {
            isSourceDirIn = sourceDirIn;
            return this;
        }

        public FileCopyConfig(String srcPath, String destiPath) {
            // An empty path becomes null, which makes doCopy return false.
            srcFile = (TextUtils.isEmpty(srcPath)) ? null : new File(srcPath);
            destiFile = (TextUtils.isEmpty(destiPath)) ? null : new File(destiPath);
        }

        public FileCopyConfig(File srcFile, File destiFile) {
            this.srcFile = srcFile;
            this.destiFile = destiFile;
        }
    }
}
