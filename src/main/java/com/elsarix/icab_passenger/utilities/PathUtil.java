/*
 * Resolves a picked Uri to a path the app can open as a File. getPath first sorts document Uris by
 * provider authority. It may return at once, or it may swap the query target (contentUri) and add
 * an _id filter. Then it acts on the scheme. For content Uris, getDataColumn's MediaStore path is
 * kept only when that file is readable. Otherwise copyToCache streams the original Uri into the
 * cache dir. Both private helpers log their failures and report them as null.
 */
package com.elsarix.icab_passenger.utilities;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

/**
 * Turns a picked content or file Uri into a file path that can be opened as a File.
 */
public class PathUtil {

    /**
     * file:// gives its path. content:// and document Uris are resolved through the MediaStore
     * _data column. When that gives no readable file (as on newer Android versions), the content is
     * copied into the cache dir and that copy's path is returned. Returns null when nothing works.
     */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        if (uri == null)
            return null;
        Uri contentUri = uri;
        String selection = null;
        String[] selectionArgs = null;

        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids look like type:value, so "image:31" splits into ["image", "31"]. An id
            // with no colon gives one element, which the length checks below guard against.
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    String path = Environment.getExternalStorageDirectory() + "/" + split[1];
                    // An unreadable path falls through, so the document Uri is later queried as it
                    // is and, if that fails, copied.
                    if (new File(path).canRead())
                        return path;
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A "raw:" id carries the file path after its four-character prefix:
                // "raw:/sdcard/Download/a.pdf" gives "/sdcard/Download/a.pdf".
                if (docId.startsWith("raw:"))
                    return docId.substring(4);
                try {
                    // A numeric id such as "42" becomes the public downloads Uri with 42 appended.
                    // A non-numeric id leaves the document Uri as the query target.
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                } catch (NumberFormatException e) {
                    contentUri = uri;
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                // For "image:31" the Images table is queried with _id=? bound to "31". For any
                // other type the document Uri stays the target, but the same filter is still set.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }

        // This check comes after the document branch, so a file Uri returns its own path whatever
        // that branch set.
        if ("file".equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();

        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String path = getDataColumn(context, contentUri, selection, selectionArgs);
            if (path != null && new File(path).canRead())
                return path;
            // The original Uri is opened here, not the rewritten contentUri, so the copy reads the
            // picked item's own stream.
            return copyToCache(context, uri);
        }
        return null;
    }

    /**
     * Reads the _data column of the first matching row. Returns null when the query gives no
     * cursor, no rows or no such column (getColumnIndex gives -1), or when it throws. The cursor
     * is closed on every path.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex >= 0)
                    return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            Constants.makeLog(e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Copies the Uri's stream into a new file in the cache dir. Returns its path, or null when the
     * stream cannot be opened or written.
     */
    private static String copyToCache(Context context, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null)
                return null;
            // createTempFile adds a unique part to the name, so repeated picks do not overwrite
            // one another. The .jpg suffix is used whatever the content is.
            File file = File.createTempFile("picked_", ".jpg", context.getCacheDir());
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // read gives -1 at end of stream. Only the bytes read in each pass are written, so a
            // short last chunk carries no stale bytes from the buffer.
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Constants.makeLog(e.getMessage());
            return null;
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                Constants.makeLog(e.getMessage());
            }
        }
    }
}
