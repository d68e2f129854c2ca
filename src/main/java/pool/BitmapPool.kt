package pool

/** The pool handed to Glide's BitmapResource is Glide's bitmap pool. */
typealias BitmapPool = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
