package requests;

import java.net.URL;

/** One upload: where it goes, the api key (or null) and the event batch. */
public final class TransportRequest {
    public final URL url;
    public final String apiKey;
    public final model.EncodedEvent body;

    public TransportRequest(URL url, String apiKey, model.EncodedEvent body) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
    }
}
