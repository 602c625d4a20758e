// Flutter engine stand-in (stubs/), the start: sends each call of the -Dcalls file to MainActivity's handler, prints the reply.
package io.flutter;

import android.os.Environment;
import android.os.storage.StorageManager;
import android.app.usage.StorageStatsManager;

import java.io.File;
import java.nio.file.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import app.files.channel.Registry;
import com.example.document_direct.MainActivity;
import methods.MethodCall;
import reply.MethodResult;

/**
 * Unlike Flutter's FlutterEngine, which runs Dart code, this class is a Robolectric test that
 * replays channel calls read from the file named by the calls property.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterEngine {
    @Test
    public void run() throws Exception {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        File disk = new File("/");
        int block = ShadowStatFs.BLOCK_SIZE;
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(),
                (int) (disk.getTotalSpace() / block), (int) (disk.getFreeSpace() / block), (int) (disk.getUsableSpace() / block));
        ShadowStorageStatsManager storageStats = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(StorageStatsManager.class));
        storageStats.setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, disk.getFreeSpace(), disk.getTotalSpace());
        Robolectric.buildActivity(MainActivity.class).setup();
        components.Callback handler = Registry.entries.get(MainActivity.CHANNEL);
        for (String line : Files.readAllLines(Path.of(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            String[] call = line.trim().split(" ", 2);
            MethodResult result = new MethodResult(reply -> System.out.println(call[0] + " -> " + reply));
            try {
                handler.onMethodCall(new MethodCall(call[0], new JSONObject(call.length > 1 ? call[1] : "{}")), result);
            } catch (Exception e) {
                result.error("error", e.toString(), null);
            }
        }
    }
}
