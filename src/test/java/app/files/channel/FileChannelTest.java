/*
 * Drives MainActivity's method channel handler the way Flutter would. Each test registers the
 * media provider, sets up the activity, then takes the handler that the activity stored in
 * Registry under its channel name. call packs name/value argument pairs into a JSONObject and
 * keeps whatever message the MethodResult receives. result takes element 0 of that reply list,
 * which holds either the value or an error code. The tests cover saving, writing, appending,
 * listing, reading and deleting documents, the two storage figures, and unknown or incomplete
 * calls.
 */
package app.files.channel;

import static org.junit.Assert.*;

import android.app.usage.StorageStatsManager;
import android.os.Environment;
import android.os.storage.StorageManager;

import com.example.document_direct.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import io.flutter.MediaStoreProvider;
import methods.MethodCall;
import reply.MethodResult;

@RunWith(RobolectricTestRunner.class)
public class FileChannelTest {
    /**
     * One shared temp path: save overwrites it before each saveFile, and readFile copies land
     * beside it with a .copy suffix.
     */
    private final File temp = new File(System.getProperty("java.io.tmpdir"), "file-channel-test");
    private components.Callback handler;

    @Before
    public void launch() {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        Robolectric.buildActivity(MainActivity.class).setup();
        handler = Registry.entries.get(MainActivity.CHANNEL);
    }

    private Object call(String method, Object... arguments) throws Exception {
        JSONObject json = new JSONObject();
        // Arguments alternate between key and value; an odd count throws
        // ArrayIndexOutOfBoundsException at arguments[i + 1].
        for (int i = 0; i < arguments.length; i += 2) {
            json.put((String) arguments[i], arguments[i + 1]);
        }
        // An array, so the reply lambda can assign to it. The placeholder stays only if the
        // handler never answers.
        Object[] reply = {"no reply"};
        handler.onMethodCall(new MethodCall(method, json), new MethodResult(message -> reply[0] = message));
        return reply[0];
    }

    /** The result, or the error's code. */
    private Object result(String method, Object... arguments) throws Exception {
        return ((List) call(method, arguments)).get(0);
    }

    private Object save(String content, String name) throws Exception {
        Files.write(temp.toPath(), content.getBytes());
        return result("saveFile", "tempPath", temp.getPath(), "fileName", name, "mimeType", "text/csv", "relativePath", "Out");
    }

    private String text(Object uri) throws Exception {
        return (String) result("readFileAsString", "uriString", uri);
    }

    @Test
    public void saveFileCopiesTheTempFileIntoTheDocumentOfThatName() throws Exception {
        // Saving under the same name again returns the same name and URI, and the document then
        // reads "x", so the second save replaced the content.
        Map document = (Map) save("a,b,c", "data.csv");
        assertEquals(document, save("x", "data.csv"));
        assertEquals("data.csv", document.get("name"));
        assertEquals("x", text(document.get("uri")));
        Files.delete(temp.toPath());
        // Once the temp file is gone, saving fails with SAVE_FAILED and adds no row. Listing
        // "Out/" with a trailing slash still finds the one document in "Out".
        assertEquals("SAVE_FAILED", result("saveFile", "tempPath", temp.getPath(), "fileName", "b", "mimeType", "text/csv", "relativePath", "Out"));
        assertEquals(1, ((List) result("listFiles", "relativePath", "Out/")).size());
    }

    @Test
    public void writeReplacesAndAppendAddsOrCreates() throws Exception {
        String uri = (String) result("appendFileContent", "fileName", "log.txt", "content", "one ", "relativePath", "Docs");
        // The first append created log.txt; the second returns the same URI and adds to the end.
        assertEquals(uri, result("appendFileContent", "fileName", "log.txt", "content", "two", "relativePath", "Docs"));
        assertEquals("one two", text(uri));
        // "Docs/" with a slash reaches the same document as "Docs", and the non-ASCII text
        // round-trips.
        assertEquals(uri, result("writeFileContent", "fileName", "log.txt", "content", "ü", "relativePath", "Docs/"));
        assertEquals("ü", text(uri));
    }

    @Test
    public void listFilesNamesTheDocumentsOfOneFolder() throws Exception {
        String uri = (String) result("writeFileContent", "fileName", "a.txt", "content", "", "relativePath", "Docs/A");
        result("writeFileContent", "fileName", "b.txt", "content", "", "relativePath", "Docs");
        // Only a.txt is listed: b.txt in the parent folder Docs is excluded, and a folder with no
        // documents gives an empty list.
        assertEquals(List.of(Map.of("name", "a.txt", "uri", uri)), result("listFiles", "relativePath", "Docs/A"));
        assertEquals(List.of(), result("listFiles", "relativePath", "Other"));
    }

    @Test
    public void readFileCopiesTheDocumentAndUnknownUrisFail() throws Exception {
        Object uri = ((Map) save("bytes", "in.bin")).get("uri");
        File copy = new File(temp.getPath() + ".copy");
        assertEquals(true, result("readFile", "uriString", uri, "tempPath", copy.getPath()));
        assertEquals("bytes", Files.readString(copy.toPath()));
        // Row 99 was never inserted, so both read methods answer with their own error code.
        String unknown = "content://media/external/file/99";
        assertEquals("READ_FAILED", result("readFile", "uriString", unknown, "tempPath", copy.getPath()));
        assertEquals("READ_STRING_FAILED", text(unknown));
    }

    @Test
    public void deleteFileSaysWhetherARowWent() throws Exception {
        Object uri = ((Map) save("gone", "old.bin")).get("uri");
        assertEquals(true, result("deleteFile", "uriString", uri));
        // The row went on the first call, so the second delete finds nothing and reports false.
        assertEquals(false, result("deleteFile", "uriString", uri));
    }

    @Test
    public void storageInfoComesFromStatFsAndStorageStatsManager() throws Exception {
        // 100 blocks, 40 free, 30 available, each of ShadowStatFs's 4096 bytes. The expected
        // 409600 and 163840 are 100 and 40 blocks, so the free figure uses free blocks, not the 30
        // available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 40, 30);
        assertEquals(Map.of("totalBytes", 409_600L, "freeBytes", 163_840L), result("getStorageInfo"));
        ShadowStorageStatsManager stats = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(StorageStatsManager.class));
        // Free 20 bytes and total 50 on the default volume, returned as they are.
        stats.setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 20L, 50L);
        assertEquals(Map.of("totalBytes", 50L, "freeBytes", 20L), result("getStorageStatsManager"));
    }

    @Test
    public void otherMethodsAreNotImplementedAndMissingArgumentsThrow() throws Exception {
        // An unknown method is answered with a null message, which replaces the placeholder.
        assertNull(call("renameFile"));
        // A missing uriString throws out of onMethodCall instead of coming back as an error reply.
        assertThrows(NullPointerException.class, () -> call("readFileAsString"));
    }
}
