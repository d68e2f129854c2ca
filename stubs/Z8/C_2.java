// Stand-in for ML Kit's internal protobuf writer context Z8.C (its copy of firebase-encoders-proto's ProtobufDataEncoderContext, not served): the constructor the app's code calls and the ObjectEncoderContext members; it writes nothing.
package Z8;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.OutputStream;
import java.util.Map;

public final class C_2 implements ObjectEncoderContext {
    /**
     * This stub ignores the stream, encoder maps and fallback, and each method returns this
     * without writing, unlike firebase-encoders-proto's ProtobufDataEncoderContext, which writes
     * added fields to the stream as protobuf.
     */
    public C_2(OutputStream out, Map encoders, Map cache, B_2 fallback) {}

    @Override public ObjectEncoderContext add(String name, Object value) { return this; }
    @Override public ObjectEncoderContext add(String name, double value) { return this; }
    @Override public ObjectEncoderContext add(String name, int value) { return this; }
    @Override public ObjectEncoderContext add(String name, long value) { return this; }
    @Override public ObjectEncoderContext add(String name, boolean value) { return this; }
    @Override public ObjectEncoderContext add(FieldDescriptor field, Object value) { return this; }
    @Override public ObjectEncoderContext add(FieldDescriptor field, float value) { return this; }
    @Override public ObjectEncoderContext add(FieldDescriptor field, double value) { return this; }
    @Override public ObjectEncoderContext add(FieldDescriptor field, int value) { return this; }
    @Override public ObjectEncoderContext add(FieldDescriptor field, long value) { return this; }
    @Override public ObjectEncoderContext add(FieldDescriptor field, boolean value) { return this; }
    @Override public ObjectEncoderContext inline(Object value) { return this; }
    @Override public ObjectEncoderContext nested(String name) { return this; }
    @Override public ObjectEncoderContext nested(FieldDescriptor field) { return this; }
}
