package encoding

/** Glide's encoder options, under the name the image encoders import. */
typealias Options = com.bumptech.glide.load.Options

/** Glide's resource encoder contract, under the name the image encoders import. */
typealias ResourceEncoder = com.bumptech.glide.load.ResourceEncoder<Any>
