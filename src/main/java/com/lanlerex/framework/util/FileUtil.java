package com.lanlerex.framework.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    /**
     * Where downloaded images are kept; ends with "/" so that a file name can follow.
     */
    public static final String LANLEREX_EXTERNAL_CACHE_IMAGE_DIR =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/lanlerex/cache/image/";

    /**
     * Copies src to dst, making dst's directory. An existing dst is kept unless overwrite.
     */
    public static void copyFileWithoutHandleException(File src, File dst, boolean overwrite) throws IOException {
        if (dst.exists() && !overwrite) {
            return;
        }
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Makes dir and its parents; true when it exists afterwards.
     */
    public static boolean createDirectory(String dir) {
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }
}
