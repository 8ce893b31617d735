/*
 * Static helpers for files on local storage: recursive deletion and size totals, creating a file
 * or directory after clearing whatever occupies the path, reading raw bytes or a Base64 string,
 * renaming, formatting byte counts, and classifying suffixes case-insensitively. Most overloads
 * that take a String path return early on an empty path and delegate to a File overload, which
 * does the work. The recursive operations walk listFiles() depth first and treat a null listing as
 * having no children. Failures come back as false, 0 or null rather than as exceptions, with stack
 * traces printed for I/O errors. Streams opened here are closed through IOUtils.close in finally
 * blocks.
 */
package com.allarel.dawn.aigc.base.file;

import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import com.allarel.dawn.aigc.base.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Searches the tree rooted at file depth first and deletes each entry whose name matches
     * targetFileName; a matching directory is removed with all its contents through
     * deleteFile(File), so its children are not searched separately. The delete outcome is
     * returned only when the root itself matches; otherwise the result is true whatever the
     * children yield.
     */
    public static boolean deleteFile(File file, String targetFileName, boolean ignoreCase) {
        if (file == null || TextUtils.isEmpty(targetFileName)) return false;

        String fileName = file.getName();
        if ((ignoreCase && targetFileName.equalsIgnoreCase(fileName)) ||
                (!ignoreCase && targetFileName.equals(fileName))) {
            return deleteFile(file);
        }

        // A regular file yields null here, so the walk ends at that node.
        File[] childFiles = file.isDirectory() ? file.listFiles() : null;
        if (childFiles != null) {
            for (File childFile : childFiles) {
                deleteFile(childFile, targetFileName, ignoreCase);
            }
        }
        return true;
    }

    /**
     * Deletes a regular file, or a directory together with everything beneath it.
     */
    public static boolean deleteFile(File file) {
        return deleteFile(file, false);
    }

    public static boolean deleteFile(String filePath) {
        return deleteFile(filePath, false);
    }

    public static boolean deleteFile(String filePath, boolean deleteDir) {
        if (TextUtils.isEmpty(filePath)) return false;

        return deleteFile(new File(filePath), deleteDir);

    }

    /**
     * @param file
     * @param deleteDir 为 true 时只删除目录中的内容，保留目录本身
     * @return
     */
    public static boolean deleteFile(File file, boolean deleteDir) {
        // Existence is checked first, so a missing path reports false rather than success.
        if (file == null || !file.exists()) return false;

        Logger.d(TAG, "deleteFile filePath=" + file.getAbsolutePath());
        if (file.isFile()) {
            return file.delete();
        }

        File[] files = file.listFiles();
        if (files != null) {
            // Children are removed depth first with deleteDir false, so nested directories go
            // entirely; the first failure stops the walk and returns false, leaving the remaining
            // entries in place.
            for (File childFile : files) {
                Logger.d(TAG, "deleteFile filePath=" + childFile.getAbsolutePath());
                if (!deleteFile(childFile, false)) {
                    return false;
                }
            }
        }
        // With deleteDir true the emptied directory is kept and true is returned; otherwise the
        // result depends on deleting the directory itself, which File.delete can do only once it
        // is empty.
        return deleteDir || file.delete();
    }

    public static  String encodeFileToBase64(String filePath) {
        return encodeFileToBase64(new File(filePath));
    }

    public static  String encodeFileToBase64(File inputFile) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(inputFile);
            // The buffer is sized to the file's length at this moment, cast to int; the loop
            // repeats because one read may return fewer bytes than asked, and it stops at end of
            // stream.
            byte[] buffer = new byte[(int)inputFile.length()];
            int offset = 0;
            int numRead = 0;
            while (offset < buffer.length
                    && (numRead = inputStream.read(buffer, offset, buffer.length - offset)) >= 0) {
                offset += numRead;
            }
            // NO_WRAP produces a single line with no line breaks.
            return new String(Base64.encode(buffer, Base64.NO_WRAP));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            IOUtils.close(inputStream);
        }
    }

    public static boolean forceCreateFile(String filePath, boolean inputFilePath) {
        if (TextUtils.isEmpty(filePath)) return false;

        return forceCreateFile(new File(filePath), inputFilePath);
    }

    /**
     * @param desFile       目标文件
     * @param inputFilePath 传入文件路径，还是传入父目录路径
     * @return true 创建成功 false 创建失败
     */
    public static boolean forceCreateFile(File desFile, boolean inputFilePath) {
        if (desFile == null) return false;

        // Nothing is touched when the path already holds the requested kind: a regular file when
        // inputFilePath is true, a directory when it is false.
        if (isFileExist(desFile, inputFilePath)) return true;

        // Otherwise whatever occupies the path is removed first, including a whole directory tree
        // when a file is wanted; asking for file a/b.txt while a/b.txt is a directory deletes that
        // directory and then creates an empty file.
        deleteFile(desFile);

        // In directory mode, mkdirs also creates any missing parents.
        if (!inputFilePath) return desFile.mkdirs();

        File parentFile = desFile.getParentFile();
        if (parentFile == null) return false;

        // The parents must exist before createNewFile, which does not create them.
        if (!parentFile.exists() && !parentFile.mkdirs()) return false;

        try {
            return desFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取文件最后一次修改时间
     */
    public static long getFileLastTime(String filePath) {
        // An empty path gives 0, the same value File.lastModified reports for a missing file.
        if (TextUtils.isEmpty(filePath)) return 0;

        return new File(filePath).lastModified();
    }

    /**
     * 获取文件mime类型
     */
    public static String getFileMimeType(String path) {
        // A path without a suffix yields null before the platform lookup, which also returns null
        // for an extension it does not know.
        String suffix = getFileSuffix(path);
        if (suffix == null) return null;

        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
    }

    /**
     * 获取文件名
     *
     * @param path           文件路径
     * @param withoutSuffics 是否去掉后缀
     */
    public static String getFileName(String path, boolean withoutSuffics) {
        if (TextUtils.isEmpty(path)) return null;

        // Only the last path segment is used, and the suffix is cut at its last dot: dir/a.tar.gz
        // gives a.tar, and a name with no dot comes back whole.
        String filename = new File(path).getName();
        if (!withoutSuffics) return filename;

        int index = filename.lastIndexOf(".");
        if (index == -1) return filename;

        return filename.substring(0, index);
    }

    public static long getFileSize(String filePath) {
        if (TextUtils.isEmpty(filePath)) return 0;

        return getFileSize(new File(filePath));
    }

    public static long getFileSize(File file) {
        if (file == null || !file.exists()) return 0;

        if (file.isFile()) {
            return file.length();
        }

        // Directories are summed recursively over all their descendants; missing paths and
        // directories that cannot be listed count as 0.
        long fileSize = 0;
        File[] files = file.listFiles();
        if (files == null) return 0;

        for (File f : files) {
            fileSize += getFileSize(f);
        }
        return fileSize;
    }

    /**
     * 返回单位有："B", "KB", "MB", "GB", "TB", "PB"
     */
    public static String getFileSizeDesc(long size) {
        return getFileSizeDesc("#.##", size, true);
    }

    public static String getFileSizeDesc(long size, boolean containB) {
        return getFileSizeDesc("#.##", size, containB);
    }

    /**
     * containB 为 true 时返回单位有："B", "KB", "MB", "GB", "TB", "PB"，
     * 否则为：无单位, "K", "M", "G", "T", "P"
     */
    public static String getFileSizeDesc(String format, long size, boolean containB) {
        if (TextUtils.isEmpty(format)) return null;

        // BigDecimal keeps the fraction at each step, and dividing by 1024, a power of two, always
        // gives a finite decimal, so divide needs no rounding mode.
        BigDecimal fileSize = new BigDecimal(size);
        BigDecimal standard = new BigDecimal(1024);
        int power = 0;
        // Division continues only while the value is strictly above 1024, and at most five times,
        // so 1024 stays 1024B and values beyond the PB range keep the PB unit with a larger
        // number; negative sizes stay at power 0.
        while (fileSize.compareTo(standard) > 0 && power < 5) {
            fileSize = fileSize.divide(standard);
            power++;
        }

        // With the default pattern #.## at most two decimals are kept and trailing zeros are
        // dropped: 1536 becomes 1.5KB, and 5000000 becomes 4882.8125 and then 4.77MB.
        DecimalFormat df = new DecimalFormat(format);
        String fileSizeString = df.format(fileSize);

        // For plain bytes with containB false no unit is added, and the number falls through to
        // the last return.
        if (power == 0) {
            if (containB) return fileSizeString + "B";
        } else if (power == 1) {
            return fileSizeString + (containB ? "KB" : "K");
        } else if (power == 2) {
            return fileSizeString + (containB ? "MB" : "M");
        } else if (power == 3) {
            return fileSizeString + (containB ? "GB" : "G");
        } else if (power == 4) {
            return fileSizeString + (containB ? "TB" : "T");
        } else if (power == 5) {
            return fileSizeString + (containB ? "PB" : "P");
        }
        return fileSizeString;
    }

    /**
     * 获取文件后缀
     */
    public static String getFileSuffix(String path) {
        if (TextUtils.isEmpty(path)) return null;

        int index = path.lastIndexOf(".");
        // A dot counts only when it lies after the last slash, so /a.b/c has no suffix; x.tar.gz
        // gives gz, and a trailing dot gives an empty string.
        if (index == -1 || index < path.lastIndexOf('/')) return null;

        return path.substring(index + 1);
    }

    /**
     * 获取该文件下的所有文件数
     */
    public static int getSubFileNum(String filePath) {
        if (TextUtils.isEmpty(filePath)) return 0;

        return getSubFileNum(new File(filePath));
    }

    /**
     * 获取该文件下的所有文件数
     */
    public static int getSubFileNum(File file) {
        // Counts direct children only, files and directories alike, without recursion; regular
        // files and missing paths give 0.
        if (file == null || !file.exists() || file.isFile()) return 0;

        File[] files = file.listFiles();
        if (files == null) return 0;

        return files.length;
    }

    /**
     * 是否是压缩包
     */
    public static boolean isCompressPackage(String suffix) {
        // Each suffix check below compares case-insensitively against a fixed list and returns
        // false for null, because equalsIgnoreCase called on a literal accepts a null argument.
        return "rar".equalsIgnoreCase(suffix) || "zip".equalsIgnoreCase(suffix);
    }

    public static boolean isDoc(String suffix) {
        return "doc".equalsIgnoreCase(suffix) || "docx".equalsIgnoreCase(suffix);
    }

    public static boolean isExcel(String suffix) {
        return "xls".equalsIgnoreCase(suffix) || "xlsx".equalsIgnoreCase(suffix);
    }

    public static boolean isFileExist(String filePath, boolean inputFilePath) {
        if (TextUtils.isEmpty(filePath)) return false;

        return isFileExist(new File(filePath), inputFilePath);
    }

    /**
     * @param inputFilePath 传入文件路径，还是传入父目录路径
     */
    public static boolean isFileExist(File desFile, boolean inputFilePath) {
        if (desFile == null) return false;

        if (!desFile.exists()) return false;

        // True only when the path exists as the requested kind; a directory asked for as a file,
        // or the reverse, reports false.
        return (desFile.isFile() && inputFilePath) || (desFile.isDirectory() && !inputFilePath);
    }

    /**
     * 是否是GIF图
     */
    public static boolean isGif(String suffix) {
        return "gif".equalsIgnoreCase(suffix);
    }

    /**
     * 是否是HEIC图片格式
     */
    public static boolean isHeicImage(String suffix) {
        return "heic".equalsIgnoreCase(suffix);
    }

    public static boolean isHtml(String suffix) {
        return "htm".equalsIgnoreCase(suffix) || "html".equalsIgnoreCase(suffix) ||
                "shtml".equalsIgnoreCase(suffix) || "stm".equalsIgnoreCase(suffix) ||
                "shtm".equalsIgnoreCase(suffix) || "asp".equalsIgnoreCase(suffix);
    }

    /**
     * Also covers gif, webp and HEIC, so it overlaps isJpg, isPng, isGif, isWebp and isHeicImage.
     */
    public static boolean isImage(String suffix) {
        return "jpg".equalsIgnoreCase(suffix) || "jpeg".equalsIgnoreCase(suffix) || "png".equalsIgnoreCase(suffix) ||
                "bmp".equalsIgnoreCase(suffix) || "gif".equalsIgnoreCase(suffix) || "webp".equalsIgnoreCase(suffix) || isHeicImage(suffix);
    }

    public static boolean isJpg(String suffix) {
        return "jpg".equalsIgnoreCase(suffix) || "jpeg".equalsIgnoreCase(suffix);
    }

    public static boolean isKeyFile(String suffix) {
        return "key".equalsIgnoreCase(suffix);
    }

    public static boolean isMP3(String suffix) {
        return "mp3".equalsIgnoreCase(suffix);
    }

    public static boolean isMP4(String suffix) {
        return "mp4".equalsIgnoreCase(suffix);
    }

    /**
     * Includes mp3, so anything that passes isMP3 also passes here.
     */
    public static boolean isMusic(String suffix) {
        return "mp3".equalsIgnoreCase(suffix) || "wma".equalsIgnoreCase(suffix) ||
                "wav".equalsIgnoreCase(suffix) || "midi".equalsIgnoreCase(suffix) ||
                "ape".equalsIgnoreCase(suffix) || "flac".equalsIgnoreCase(suffix) ||
                "amr".equalsIgnoreCase(suffix);
    }

    public static boolean isNumbersFile(String suffix) {
        return "numbers".equalsIgnoreCase(suffix);
    }

    /**
     * Any suffix that passes isDoc, isPpt or isExcel passes here.
     */
    public static boolean isOffice(String suffix) {
        return isDoc(suffix) || isPpt(suffix) || isExcel(suffix);
    }

    public static boolean isPagesFile(String suffix) {
        return "pages".equalsIgnoreCase(suffix);
    }

    public static boolean isPdf(String suffix) {
        return "pdf".equalsIgnoreCase(suffix);
    }

    public static boolean isPng(String suffix) {
        return "png".equalsIgnoreCase(suffix);
    }

    public static boolean isPpt(String suffix) {
        return "ppt".equalsIgnoreCase(suffix) || "pptx".equalsIgnoreCase(suffix);
    }

    public static boolean isPsFile(String suffix) {
        return "psd".equalsIgnoreCase(suffix) || "psb".equalsIgnoreCase(suffix);
    }

    public static boolean isTxt(String suffix) {
        return "txt".equalsIgnoreCase(suffix);
    }

    /**
     * Includes mp4, so anything that passes isMP4 also passes here.
     */
    public static boolean isVideo(String suffix) {
        return "mp4".equalsIgnoreCase(suffix) || "avi".equalsIgnoreCase(suffix) ||
                "mpeg".equalsIgnoreCase(suffix) || "mpg".equalsIgnoreCase(suffix) ||
                "rm".equalsIgnoreCase(suffix) || "rmvb".equalsIgnoreCase(suffix) ||
                "mov".equalsIgnoreCase(suffix) || "asf".equalsIgnoreCase(suffix) ||
                "asx".equalsIgnoreCase(suffix) || "wmv".equalsIgnoreCase(suffix) ||
                "m4v".equalsIgnoreCase(suffix) || "mkv".equalsIgnoreCase(suffix) ||
                "flv".equalsIgnoreCase(suffix) || "vob".equalsIgnoreCase(suffix);
    }

    public static boolean isWebp(String suffix) {
        return "webp".equalsIgnoreCase(suffix);
    }

    public static boolean isApk(String suffix) {
        return "apk".equalsIgnoreCase(suffix);
    }

    public static boolean isDmgFile(String suffix) {
        return "dmg".equalsIgnoreCase(suffix);
    }

    public static byte[] readData(String filePath) {
        if (TextUtils.isEmpty(filePath)) return null;

        return readData(new File(filePath));
    }

    public static byte[] readData(String filePath, int offset, int byteLen) {
        if (TextUtils.isEmpty(filePath)) return null;

        return readData(new File(filePath), offset, byteLen);
    }

    public static byte[] readData(File file) {
        return readData(file, 0, -1);
    }

    public static byte[] readData(File file, int offset, int byteLen) {
        // Only existing regular files are read; anything else yields null.
        if (!isFileExist(file, true)) return null;

        FileInputStream fi = null;
        try {
            fi = new FileInputStream(file);
            // A byteLen of -1 means read everything: available() on a freshly opened file stream
            // reports the bytes remaining, and it is taken before any skip.
            int len = byteLen;
            if (len == -1) {
                len = fi.available();
            }
            // The array always has length len; if the stream ends first, the unread tail stays
            // zero.
            byte[] read = new byte[len];
            if (offset > 0) {
                // 移动数据指针到制定的位置
                fi.skip(offset);
            }
            // One read may return fewer bytes than requested, so the loop repeats until len bytes
            // have arrived or the stream ends.
            for (int sum = 0; sum < len; ) {
                int length = fi.read(read, sum, len - sum);
                if (length == -1) {
                    break;
                }
                sum += length;
            }
            return read;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(fi);
        }
        return null;
    }

    public static boolean renameFile(String filePath, String destFilePath) {
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(destFilePath)) return false;

        return renameFile(new File(filePath), new File(destFilePath));
    }

    public static boolean renameFile(File file, File destFile) {
        if (file == null || destFile == null) return false;

        // Equal paths count as success without touching the disk; otherwise the result is whatever
        // File.renameTo reports.
        return file.equals(destFile) || file.renameTo(destFile);
    }


}
