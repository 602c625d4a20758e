package model;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/** The upload answer's body: how long to wait before the next request. */
public final class ResponseParser {
    public final long waitMillis;

    private ResponseParser(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    /** Reads nextRequestWaitMillis (a number or a string of one) from the JSON body; 0 when absent. */
    public static ResponseParser parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        long waitMillis = 0;
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                waitMillis = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        return new ResponseParser(waitMillis);
    }
}
