/*
 * Stream and thread helpers: closing without propagating errors, copying and fully reading
 * streams, waiting and notifying on an object's monitor, sleeping, and choosing buffer lengths
 * from file sizes. Buffer sizes are built from ONE_K and ONE_M, which are 1024 and 1024×1024
 * bytes.
 */
package com.allarel.dawn.aigc.base.file;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {

    private static final String TAG = "IOUtils";

    /**
     * getDynamicBufferLen multiplies these by 1024, so they stand for buffers of 1 KB and 1 MB.
     */
    public static final  int BUFFER_MIN_SIZE = 1;
    public static final  int BUFFER_MAX_SIZE = 1024;

    public static final int ONE_K = BUFFER_MIN_SIZE * 1024;
    public static final int ONE_M = BUFFER_MAX_SIZE * 1024;

    /**
     * Each argument is closed on its own: null entries are skipped, and any Throwable from close
     * is printed and swallowed so the rest still get closed.
     */
    public static void close(Closeable... closeable) {
        if (closeable == null) return;

        for (Closeable cb : closeable) {
            try {
                if (cb != null) {
                    cb.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据输入流可读长度动态调节缓存长度
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        // available() reports only what can be read without blocking, so the buffer choice is a
        // hint: up to 5 MB gets 100 KB, under 10 MB gets 500 KB, and anything larger gets 2 MB.
        int size = in.available();
        final int SIZE_1 = 5 * ONE_M;
        final int SIZE_2 = 10 * ONE_M;
        byte[] buffer;
        if (size <= SIZE_1) {
            buffer = new byte[100 * ONE_K]; // 100K

        } else if (size < SIZE_2) {
            buffer = new byte[500 * ONE_K]; // 500K

        } else {
            buffer = new byte[2 * ONE_M]; // 2M

        }
        // Copies until end of stream; neither stream is flushed or closed here.
        for (int len = in.read(buffer); len != -1; len = in.read(buffer)) {
            if (len > 0) {
                out.write(buffer, 0, len);
            }
        }
    }

    /**
     * 确保读取流中的数据，如果读取失败，抛出IO异常
     */
    public static void readFully(InputStream in, byte[] dst) throws IOException {
        // Unlike a single read, this loops until dst is full, and it throws EOFException if the
        // stream ends first.
        for (int offset = 0, byteCount = dst.length; offset < byteCount;) {
            int len = in.read(dst, offset, dst.length - offset);
            if (len == -1) {
                throw new EOFException("read failed");
            }
            offset += len;
        }
    }

    /**
     * The monitor must be held to call notifyAll or notify, so each helper locks the object for
     * just that call.
     */
    public static void notifyAll(@NonNull Object object) {
        synchronized (object) {
            object.notifyAll();
        }
    }

    public static void notify(@NonNull Object object) {
        synchronized (object) {
            object.notify();
        }
    }

    public static void sleep(long millis) {
        sleep(millis, 0);
    }

    /**
     * The interrupt flag is set again after the catch, so callers can still see the interruption.
     */
    public static void sleep(long millis, int nanos) {
        try {
            Thread.sleep(millis, nanos);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

    public static boolean wait(@NonNull Object object, long millis) {
        return wait(object, millis, 0);
    }

    /**
     * Returns true after a notification, a timeout or a spurious wake-up alike, and false only
     * when interrupted, after printing the trace.
     */
    public static boolean wait(@NonNull Object object, long millis, int nanos) {
        synchronized (object) {
            try {
                object.wait(millis, nanos);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
    }

    /**
     * 根据不同的文件大小确定用多大缓冲区,至少1kb
     */
    public static int getDynamicBufferLen(long fileSize) {
        return getDynamicBufferLen(fileSize, BUFFER_MIN_SIZE);
    }

    /**
     * 根据不同的文件大小确定用多大缓冲区
     *
     * @param expMinM  期望的最小缓冲区值，如果传入过小值则认为最小值为BUFFER_MIN_SIZE
     */
    public static int getDynamicBufferLen(long fileSize, long expMinM) {
        return getDynamicBufferLen(fileSize, expMinM, BUFFER_MAX_SIZE);
    }

    /**
     * 根据不同的文件大小确定用多大缓冲区
     *
     * @param expMinM  期望的最小缓冲区值，如果传入过小值则认为最小值为BUFFER_MIN_SIZE
     * @param expMaxM  期望的最大缓冲区值，如果传入过小值则认为最大值为BUFFER_MAX_SIZE
     */
    public static int getDynamicBufferLen(long fileSize, long expMinM, long expMaxM) {
        if (expMinM <= 0) {
            expMinM = BUFFER_MIN_SIZE;
        }
        // A maximum below the minimum is replaced by BUFFER_MAX_SIZE.
        if (expMaxM < expMinM) {
            expMaxM = BUFFER_MAX_SIZE;
        }
        long baseSize = 100 * ONE_K; // 100k
        // fileSize is counted in 100 KB steps, clamped between expMinM and expMaxM, and multiplied
        // by 1024: 50 MB gives 512 steps and a 524288-byte buffer, 200 MB gives 2048 steps capped
        // at 1024, that is 1 MB, and an empty file gets the minimum.
        long size = fileSize / baseSize;
        if (size <= expMinM) {
            return (int) (expMinM * 1024);

        } else if (size >= expMaxM) {
            return (int) (expMaxM * 1024);
        }
        return (int) (size * 1024);
    }
}
