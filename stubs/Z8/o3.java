// Stand-in for an ML Kit telemetry message encoder (internal, not served): writes nothing, since the stand-in message has no fields.
package Z8;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o3 implements ObjectEncoder<Object> {
    public static final o3 a = new o3();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {}
}
