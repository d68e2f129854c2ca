// Stand-in for firebase-encoders-proto's ProtobufDataEncoderContext (served, but the class and its
// constructor are package-private, so no public name reaches them): the constructor this app's code
// calls and the public ObjectEncoderContext members; it writes nothing.
package app.media.core

import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.ObjectEncoderContext
import java.io.OutputStream

class d_2(
    @JvmField val stream: OutputStream,
    @JvmField val objectEncoders: Map<Any?, Any?>,
    @JvmField val valueEncoders: Map<Any?, Any?>,
    @JvmField val fallbackEncoder: Any?,
) : ObjectEncoderContext {
    /**
     * No encoder from these maps ever runs; the real context encodes nested values with them.
     */
    override fun add(name: String, value: Any?): ObjectEncoderContext = this
    override fun add(name: String, value: Double): ObjectEncoderContext = this
    override fun add(name: String, value: Int): ObjectEncoderContext = this
    override fun add(name: String, value: Long): ObjectEncoderContext = this
    override fun add(name: String, value: Boolean): ObjectEncoderContext = this
    override fun add(field: FieldDescriptor, value: Any?): ObjectEncoderContext = this
    override fun add(field: FieldDescriptor, value: Float): ObjectEncoderContext = this
    override fun add(field: FieldDescriptor, value: Double): ObjectEncoderContext = this
    override fun add(field: FieldDescriptor, value: Int): ObjectEncoderContext = this
    override fun add(field: FieldDescriptor, value: Long): ObjectEncoderContext = this
    override fun add(field: FieldDescriptor, value: Boolean): ObjectEncoderContext = this
    override fun inline(value: Any?): ObjectEncoderContext = this
    override fun nested(name: String): ObjectEncoderContext = this
    override fun nested(field: FieldDescriptor): ObjectEncoderContext = this
}
