/*
 * Static file helpers for an Android app: copying files, caching serialized objects under a key,
 * saving bitmaps as JPEG and choosing directories. Storage location depends on
 * isExternalStorageMounted: external storage when it is mounted, otherwise the app's internal
 * files directory. getCacheDir and getSaveDir return paths that end in a separator, so readObject,
 * writeObject and callers append a bare file name. Errors are printed rather than thrown, so
 * callers see null or no output instead of an exception.
 */
package com.evberix.mobile.user.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
    public static final String HEADER_FILE_NAME = "header.jpg";
    private static final String PICTURES_DIR_NAME = "Pictures";

    /**
     * Copies fromFile to toFile in 1024-byte chunks and returns the destination File, or null if
     * the source can't be opened.
     */
    public static File copyFile(String fromFile, String toFile) {
        File saveFile = new File(toFile);
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(new File(fromFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(saveFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        byte[] buffer = new byte[1024];
        try {
            int i;
            // read returns the byte count actually filled, and only that many bytes are written;
            // for a 2500-byte file this writes 1024, 1024 and then 452 bytes.
            while ((i = inputStream.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, i);
            }
        } catch (IOException e) {
            // An IOException during copying is printed, and the destination File is still returned
            // after both streams are closed.
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return saveFile;
    }


    //从缓存中读取对象
    public static Object readObject(Context context, String key) {
        // Returns null when the file doesn't exist or when deserialization fails, for example
        // because the stream is corrupt or a class is missing.
        Object object = null;
        // getCacheDir already ends with a separator, so key must be a plain file name.
        File file = new File(getCacheDir(context) + key);
        if (file.exists()) {
            ObjectInputStream ois = null;
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                ois = new ObjectInputStream(fis);
                object = ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return object;
    }

    /**
     * Builds a JPEG name from the current time to the second, so two calls within the same second
     * return the same name.
     */
    public static String createImageFileName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return sdf.format(new Date()) + ".jpg";
    }

    /**
     * Both branches return a path that ends in a separator. Only the external folder is created
     * here; the internal Pictures folder is not created.
     */
    public static String getSaveDir(Context ctx) {
        String saveDir;
        if (isExternalStorageMounted()) {
            saveDir = Environment.getExternalStorageDirectory() + File.separator + "Bingo";
            File fileDir = new File(saveDir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // The separator is appended after mkdirs, so the folder is created from the path
            // without a trailing slash.
            saveDir += File.separator;
        } else {
            saveDir = ctx.getFilesDir() + File.separator + PICTURES_DIR_NAME + File.separator;
        }
        return saveDir;
    }

    //将对象写入缓存
    public static void writeObject(Context context, Object object, String key) {
        // Writing to an existing key overwrites the earlier cached object. An object that can't be
        // serialized causes a printed exception instead of a thrown one.
        File file = new File(getCacheDir(context) + key);
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes bm to file as JPEG at quality 90, replacing any existing content; a file that can't
     * be opened is only logged.
     */
    public static void saveBitmap(Bitmap bm, File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses the external cache directory when storage is mounted and the internal files directory
     * otherwise, and always adds a trailing separator.
     */
    public static String getCacheDir(Context context) {
        String dir;
        if (isExternalStorageMounted()) {
            dir = context.getExternalCacheDir() + File.separator;
        } else {
            dir = context.getFilesDir() + File.separator;
        }
        return dir;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
