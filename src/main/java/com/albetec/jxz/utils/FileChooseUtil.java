package com.albetec.jxz.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the Uri a file picker answers with into a path on this device.
 */
public class FileChooseUtil {

    private static FileChooseUtil instance;

    private final Context context;

    private FileChooseUtil(Context context) {
        this.context = context;
    }

    public static synchronized FileChooseUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FileChooseUtil(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A file Uri gives its path; a content Uri the media store's file path when it has one, else a
     * copy of its content in the cache directory. Null when the copy fails.
     */
    public String getChooseFileResultPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && !path.isEmpty()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // The provider has no data column: the content is copied below.
        }
        String name = uri.getLastPathSegment() == null ? "file" : uri.getLastPathSegment();
        File file = new File(context.getCacheDir(), "choose_" + name.replaceAll("[^\\w.-]", "_"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
