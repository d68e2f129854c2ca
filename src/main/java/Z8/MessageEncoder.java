/*
 * Keeps object and value encoders by class in two maps and serialises an n5_2 message into a byte
 * array through a C_2 context built from both maps and a fallback. Registering either kind for a
 * class removes that class from the other map. Encoders must be registered, for instance by
 * EncoderConfigurator.configure, before encode.
 */
package Z8;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class MessageEncoder implements EncoderConfig<MessageEncoder> {
    public static final B_2 defaultFallback = new B_2(1);
    public final B_2 fallback;
    public final HashMap encoders;
    public final HashMap cache;

    @Override // EncoderConfig
    public final MessageEncoder registerEncoder(Class cls, ObjectEncoder encoder) {
        this.encoders.put(cls, encoder);
        // Dropping any value encoder for the class leaves this latest registration as the only one
        // for it.
        this.cache.remove(cls);
        return this;
    }

    @Override // EncoderConfig: a value encoder goes to the other map and replaces the class's object encoder.
    public final MessageEncoder registerEncoder(Class cls, ValueEncoder encoder) {
        this.cache.put(cls, encoder);
        this.encoders.remove(cls);
        return this;
    }

    public final byte[] encode(n5_2 message) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            C_2 context = new C_2(byteArrayOutputStream, this.encoders, this.cache, this.fallback);
            ObjectEncoder encoder = (ObjectEncoder) this.encoders.get(n5_2.class);
            // Throws EncodingException when no root encoder is registered; that exception is not caught here.
            if (encoder == null) {
                throw new EncodingException("No encoder for ".concat(String.valueOf(n5_2.class)));
            }
            encoder.encode(message, context);
        } catch (IOException unused) {
        }
        // An IOException is swallowed, so whatever bytes were written before it are returned.
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Uses the given maps as they are, so later registrations change the caller's maps too.
     */
    public MessageEncoder(HashMap encoders, HashMap cache, B_2 fallback) {
        this.encoders = encoders;
        this.cache = cache;
        this.fallback = fallback;
    }

    public MessageEncoder() {
        this.encoders = new HashMap<>();
        this.cache = new HashMap<>();
        this.fallback = defaultFallback;
    }
}
