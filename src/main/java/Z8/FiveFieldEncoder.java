package Z8;

public final class FiveFieldEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final FiveFieldEncoder instance = new FiveFieldEncoder();

    static {
        O5.a_2.q(O5.a_2.m(A_2.class, O5.a_2.d(O5.a_2.m(A_2.class, O5.a_2.d(O5.a_2.m(A_2.class, O5.a_2.d(O5.a_2.m(A_2.class, O5.a_2.d(O5.a_2.m(A_2.class, new v_2(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object output) {
        // Never encodes: a null value fails on the output, any other value on the type check.
        if (value == null) {
            // The cast is unused; a wrong output type fails here first.
            com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
