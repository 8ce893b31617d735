/*
 * Zip archive helpers built on java.util.zip: list the entry names, open one entry as a stream,
 * extract an archive into a directory, and compress a file or directory tree. Listing and
 * extraction read through ZipInputStream one entry at a time, while unZip looks an entry up by
 * name with ZipFile. Compression walks the source tree recursively through zipFiles, naming each
 * entry by its path relative to the source's parent. Extraction relies on
 * FileUtils.forceCreateFile to prepare each directory and file before writing.
 */
package com.allarel.dawn.aigc.base.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * zip 压缩/解压工具类
 */
public final class ZipUtils {

    /**
     * 获取输入文件中的所有文件
     * @param zipFilePath
     * @param spiteFolder   是否包含文件夹
     * @param spiteFile   是否包含文件
     * @throws Exception
     */
    public static List<File> getFileList(String zipFilePath, boolean spiteFolder, boolean spiteFile) throws Exception {
        // Entries become File objects built from their names alone; nothing is created or read on
        // disk besides the archive.
        List<File> fileList = new ArrayList<>();
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFilePath));
        ZipEntry zipEntry;
        String szName;

        try {
            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();
                // spiteFolder and spiteFile decide whether directory entries and file entries are
                // included; with both false the list comes back empty.
                if (zipEntry.isDirectory()) {
                    // strip the trailing separator from the folder name
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(szName);
                    if (spiteFolder)
                        fileList.add(folder);

                } else {
                    File file = new File(szName);
                    if (spiteFile)
                        fileList.add(file);

                }
            }
        } finally {
            inZip.close();
        }
        return fileList;
    }

    /**
     * 根据输出的路径名字文件名-或者只是文件名-在压缩文件中查找对应的文件
     */
    public static InputStream unZip(String zipFilePath, String entry) throws Exception {
        ZipFile zipFile = new ZipFile(zipFilePath);
        try {
            // On success the ZipFile stays open, because the returned stream reads through it. A
            // name that is not in the archive makes getEntry return null; the resulting exception
            // closes the archive and is rethrown.
            return zipFile.getInputStream(zipFile.getEntry(entry));
        } catch (Exception e) {
            zipFile.close();
            throw e;
        }
    }

    /**
     * 解压zip到指定的路径，返回解压路径与最后一个文件夹名的拼接
     */
    public static String unZipFolder(String zipFilePath, String unZipPath) throws Exception {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFilePath));
        ZipEntry zipEntry;
        String szName = "";
        // entries must stay inside the target directory
        try {
            // The canonical form resolves .. and symbolic links, and the trailing separator keeps
            // a sibling such as out2 from passing a prefix check against out.
            String destDirPath = new File(unZipPath).getCanonicalPath() + File.separator;
            while ((zipEntry = inZip.getNextEntry()) != null) {
                String entryName = zipEntry.getName();
                if (zipEntry.isDirectory()) {
                    // strip the trailing separator from the folder name
                    String folderName = entryName.substring(0, entryName.length() - 1);
                    File folder = new File(unZipPath + File.separator + folderName);
                    // Entries that resolve outside destDirPath are skipped without failing the
                    // extraction.
                    if (!folder.getCanonicalPath().startsWith(destDirPath)) {
                        continue;
                    }
                    // szName keeps the latest accepted directory entry and goes into the returned
                    // path; it stays empty when the archive has no directory entries.
                    szName = folderName;
                    FileUtils.forceCreateFile(folder, false);
                } else {
                    File file = new File(unZipPath + File.separator + entryName);
                    if (!file.getCanonicalPath().startsWith(destDirPath)) {
                        continue;
                    }
                    // Creates any missing parents and replaces whatever is at the path with an
                    // empty file before writing.
                    FileUtils.forceCreateFile(file, true);
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[1024];
                        int len;
                        // ZipInputStream.read returns -1 at the end of the current entry rather
                        // than of the archive, so this copies exactly one entry.
                        while ((len = inZip.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            out.flush();
                        }
                    } finally {
                        out.close();
                    }
                }
            }
        } finally {
            inZip.close();
        }
        return unZipPath + szName;
    }

    private static void zipFiles(String oriFilePath, String relativePath, ZipOutputStream zipOut) throws Exception {
        if (zipOut != null) {
            // oriFilePath ends with a separator and relativePath becomes the entry name, so
            // entries are named relative to the source's parent.
            File file = new File(oriFilePath + relativePath);
            if (file.isFile()) {
                ZipEntry zipEntry = new ZipEntry(relativePath);
                FileInputStream inputStream = new FileInputStream(file);
                try {
                    zipOut.putNextEntry(zipEntry);

                    int len;
                    byte[] buffer = new byte[4096];

                    while ((len = inputStream.read(buffer)) != -1) {
                        zipOut.write(buffer, 0, len);
                    }
                    zipOut.closeEntry();
                } finally {
                    inputStream.close();
                }
            } else {
                String fileList[] = file.list();
                // A directory that cannot be listed fails the whole compression with an
                // IOException.
                if (fileList == null) {
                    throw new IOException("Cannot list " + file.getPath());
                }

                // 没有子文件和压缩
                if (fileList.length <= 0) {
                    // An empty directory gets its own entry ending in a separator, so it comes
                    // back on extraction.
                    ZipEntry zipEntry = new ZipEntry(relativePath + File.separator);
                    zipOut.putNextEntry(zipEntry);
                    zipOut.closeEntry();
                }
                //如果有子文件遍历子文件
                for (int i = 0; i < fileList.length; i++) {
                    // Each child extends the relative path, so nesting in the tree becomes nesting
                    // in the entry names.
                    zipFiles(oriFilePath, relativePath + File.separator + fileList[i], zipOut);
                }
            }
        }
    }

    /**
     * 压缩文件
     *
     * @param folderPath 待压缩的文件或文件夹
     * @param filePath   输出的zip文件
     * @throws Exception
     */
    public static void zipFolder(String folderPath, String filePath) throws Exception {
        // 创建ZIP
        ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(filePath));

        // Entries begin with the source's own name: compressing /sdcard/a that holds x.txt gives
        // the base /sdcard/ and the entry a/x.txt.
        try {
            //创建文件
            File file = new File(folderPath);

            //压缩文件
            zipFiles(file.getParent() + File.separator, file.getName(), zipOut);

            //完成和关闭
            zipOut.finish();
        } finally {
            // close runs even after a failure, releasing the output file; on the success path
            // finish has already completed the archive.
            zipOut.close();
        }
    }
}
