/*
 * Builds the WriterSettings for upload bodies, in which every class without a registered encoder
 * fails through the fallback encoder.
 */
package encoders;

import java.util.Base64;

import encoding.EncodingException;
import json.WriterSettings;
import model.EncodedEvent;

/** Holds the program's writer settings: EncodedEvent as an object, byte[] as Base64, nulls left out. */
public final class EncoderHolder {
    /**
     * The fallback is reached for any class that neither encoder map holds and throws, naming that
     * class; true makes JsonValueWriter.add drop null fields.
     */
    public final WriterSettings settings = new WriterSettings((value, writer) -> {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }, true);

    public EncoderHolder() {
        // Registered as an object encoder, so the writer opens and closes the braces and this
        // encoder only adds the two fields.
        settings.objectEncoders.put(EncodedEvent.class, (value, writer) ->
                writer.add("logSource", ((EncodedEvent) value).logSource).add("events", ((EncodedEvent) value).events));
        settings.valueEncoders.put(byte[].class, (value, writer) -> writer.write(Base64.getEncoder().encodeToString((byte[]) value)));
    }
}
