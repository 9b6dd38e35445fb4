/*
 * Reads a whole file into a string, and overwrites a file with a string, both in UTF-8. Every
 * failure becomes a null or false result instead of an exception. Both methods close their stream
 * in finally through close, which swallows errors from closing.
 */
package cn.zenbedex.android.collect.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Reads and writes small UTF-8 text files.
 */
public final class FileUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private FileUtil() {}

    /**
     * 读取文件内容（去掉首尾空白）；文件不存在、为空或读取失败时返回null。
     */
    public static String read(File file) {
        // A null or missing path, or a directory, returns null before any stream is opened.
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // Copies 1024 bytes at a time until read returns -1 at end of file.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            String text = new String(out.toByteArray(), UTF_8).trim();
            // Whitespace-only content counts as empty, so a file holding "  \n" reads as null.
            return text.isEmpty() ? null : text;
        } catch (Throwable e) {
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 用给定内容覆盖文件，必要时创建父目录；失败时返回false。
     */
    public static boolean write(File file, String content) {
        if (file == null || content == null) {
            return false;
        }
        OutputStream out = null;
        try {
            File parent = file.getParentFile();
            // The result of mkdirs is not checked. If it fails, opening the stream throws and
            // write returns false.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // false means truncate, so shorter content leaves no trailing bytes from the old file.
            out = new FileOutputStream(file, false);
            out.write(content.getBytes(UTF_8));
            out.flush();
            return true;
        } catch (Throwable e) {
            return false;
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
