// Stand-in for firebase-encoders' ObjectEncoderContext (com.google.firebase.encoders.ObjectEncoderContext, not served): no members are called.
package j8;

public interface e_2 {}
