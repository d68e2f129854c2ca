// Stand-in for firebase-encoders' EncoderConfig (com.google.firebase.encoders.config.EncoderConfig, not served): only the member this app's code calls.
package k8;

public interface b_2 {
    b_2 registerEncoder(Class cls, j8.d_2 encoder);
}
