// Stand-in for an ML Kit telemetry message encoder (internal, not served): writes nothing, since the stand-in message has no fields.
package Z8;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class K2_2 implements ObjectEncoder<Object> {
    public static final K2_2 a = new K2_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {}
}
