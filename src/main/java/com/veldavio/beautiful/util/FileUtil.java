package com.veldavio.beautiful.util;

import com.blankj.utilcode.util.FileUtils;

public class FileUtil {

    /**
     * Deletes the file, or the directory with everything in it. A missing path is left as it is.
     */
    public static void delAllFile(String path) {
        FileUtils.delete(path);
    }
}
