package Z8;

public final class ThreeFieldEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final ThreeFieldEncoder instance = new ThreeFieldEncoder();

    static {
        O5.a_2.q(O5.a_2.m(A_2.class, O5.a_2.d(O5.a_2.m(A_2.class, O5.a_2.d(O5.a_2.m(A_2.class, new v_2(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object output) {
        // Never encodes: a null value fails on the output, any other value on the type check.
        if (value == null) {
            // The cast result is unused; a non-ObjectEncoderContext output throws ClassCastException before the
            // null throw.
            com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) output;
            // throw null raises NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
