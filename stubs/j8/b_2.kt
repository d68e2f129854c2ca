// Stand-in for firebase-encoders' EncodingException (com.google.firebase.encoders.EncodingException, not
// served).
package j8

class b_2(message: String) : RuntimeException(message)
