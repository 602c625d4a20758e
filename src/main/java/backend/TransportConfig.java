package backend;

/** How the upload backend sends: its read timeout and the encoders of its request bodies. */
public final class TransportConfig {
    public final int readTimeout;
    public final encoders.EncoderHolder encoderHolder;

    public TransportConfig(int readTimeout, encoders.EncoderHolder encoderHolder) {
        this.readTimeout = readTimeout;
        this.encoderHolder = encoderHolder;
    }
}
