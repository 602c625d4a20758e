/*
 * Serves the file channel by storing documents in MediaStore's external Files collection. It can
 * export a temp file, write or append UTF-8 text, list a folder, copy or read a content URI, and
 * report storage totals. onCreate puts a DispatchAdapter wrapping this activity into the shared
 * Registry table under CHANNEL. Every write goes through documentUri, which reuses the row with
 * the same display name and folder or inserts one, so repeated writes of one name land in one
 * document. Documents come back as name/uri maps and storage figures as totalBytes/freeBytes maps.
 */
package com.example.document_direct;

import android.app.Activity;
import android.app.usage.StorageStatsManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.files.channel.DispatchAdapter;
import app.files.channel.Registry;

/** Answers the file channel, keeping documents in MediaStore. */
public class MainActivity extends Activity {
    public static final String CHANNEL = "com.example.document_direct/files";
    /** The adapter kind this activity registers its channel handler with. */
    public static final int defaultFlag = 5;
    private static final Uri FILES = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registry.entries is a static HashMap, so put replaces any handler that an earlier
        // instance of this activity registered under the same channel name.
        Registry.entries.put(CHANNEL, new DispatchAdapter(defaultFlag, this));
    }

    /**
     * The temp file is opened before documentUri runs, so a missing tempPath throws before any
     * MediaStore row is inserted; mode "wt" truncates, so an existing document of that name is
     * overwritten rather than extended.
     */
    public Map exportFile(String tempPath, String fileName, String mimeType, String relativePath) throws IOException {
        try (InputStream in = new FileInputStream(tempPath)) {
            Uri uri = documentUri(fileName, mimeType, relativePath);
            try (OutputStream out = getContentResolver().openOutputStream(uri, "wt")) {
                FileUtils.copy(in, out);
            }
            return document(fileName, uri);
        }
    }

    /**
     * Truncating write: the document found or created by documentUri ends up holding only content;
     * the return value is its content URI as a string.
     */
    public String writeText(String fileName, String content, String relativePath) throws IOException {
        return writeDocument(fileName, content, relativePath, "wt");
    }

    /**
     * Same as writeText except mode "wa", which adds content after what the document already
     * holds.
     */
    public String appendText(String fileName, String content, String relativePath) throws IOException {
        return writeDocument(fileName, content, relativePath, "wa");
    }

    public ArrayList listDocuments(String relativePath) {
        ArrayList<Map> documents = new ArrayList<>();
        // Matches relative_path exactly after folder() adds the slash, so "Docs" and "Docs/" list
        // the same rows and documents in subfolders are not included; no match gives an empty
        // list.
        try (Cursor cursor = getContentResolver().query(FILES, new String[] {"_id", "_display_name"},
                "relative_path=?", new String[] {folder(relativePath)}, null)) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is _id, turned into a content URI, and 1
                // is _display_name.
                documents.add(document(cursor.getString(1), ContentUris.withAppendedId(FILES, cursor.getLong(0))));
            }
        }
        return documents;
    }

    /**
     * FileOutputStream replaces whatever tempPath held; true is returned only after the copy
     * finishes, otherwise the IOException propagates.
     */
    public Boolean copyUriToFile(String uriString, String tempPath) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(uriString));
             OutputStream out = new FileOutputStream(tempPath)) {
            FileUtils.copy(in, out);
        }
        return true;
    }

    /**
     * The whole stream is buffered in memory before decoding, so the returned string holds the
     * full content decoded as UTF-8.
     */
    public String readTextFromUri(String uriString) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(uriString))) {
            FileUtils.copy(in, bytes);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Static and path based: StatFs measures the filesystem holding the external storage
     * directory, reporting its total and free bytes.
     */
    public static HashMap getExternalStorageStats() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stats(statFs.getTotalBytes(), statFs.getFreeBytes());
    }

    /**
     * Uses the default internal volume UUID; StorageStatsManager's byte queries declare
     * IOException, which is passed on to the caller.
     */
    public HashMap getStorageStats() throws IOException {
        StorageStatsManager manager = getSystemService(StorageStatsManager.class);
        return stats(manager.getTotalBytes(StorageManager.UUID_DEFAULT), manager.getFreeBytes(StorageManager.UUID_DEFAULT));
    }

    private String writeDocument(String fileName, String content, String relativePath, String mode) throws IOException {
        Uri uri = documentUri(fileName, "text/plain", relativePath);
        try (OutputStream out = getContentResolver().openOutputStream(uri, mode)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return uri.toString();
    }

    /** The document of that name in that folder, inserted when there is none. */
    private Uri documentUri(String fileName, String mimeType, String relativePath) {
        String folder = folder(relativePath);
        // Both display name and folder must match; if several rows match, the first one the cursor
        // returns is used.
        try (Cursor cursor = getContentResolver().query(FILES, new String[] {"_id"},
                "_display_name=? AND relative_path=?", new String[] {fileName, folder}, null)) {
            if (cursor.moveToFirst()) {
                return ContentUris.withAppendedId(FILES, cursor.getLong(0));
            }
        }
        // No row matched, so a new entry is inserted with the given name, MIME type and
        // slash-terminated folder; the URI returned by insert is the one written to.
        ContentValues values = new ContentValues();
        values.put("_display_name", fileName);
        values.put("mime_type", mimeType);
        values.put("relative_path", folder);
        return getContentResolver().insert(FILES, values);
    }

    /** MediaStore keeps a relative path with a trailing slash. */
    private static String folder(String relativePath) {
        // Example: "Documents/notes" becomes "Documents/notes/", while "Documents/" comes back
        // unchanged.
        return relativePath.endsWith("/") ? relativePath : relativePath + "/";
    }

    /**
     * The map shape shared by exportFile and listDocuments: "name" is the display name and "uri"
     * is the content URI string.
     */
    private static Map document(String name, Uri uri) {
        Map<String, String> document = new HashMap<>();
        document.put("name", name);
        document.put("uri", uri.toString());
        return document;
    }

    /**
     * Values are boxed as Long under the keys totalBytes and freeBytes, for both storage queries.
     */
    private static HashMap stats(long totalBytes, long freeBytes) {
        HashMap<String, Long> stats = new HashMap<>();
        stats.put("totalBytes", totalBytes);
        stats.put("freeBytes", freeBytes);
        return stats;
    }
}
