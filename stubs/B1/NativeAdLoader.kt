// Stand-in for an ad SDK's obfuscated native ad slot view (B1.NativeAdLoader, not served): only what this
// app's code uses, the view itself. It loads no ad and stays empty.
package B1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class NativeAdLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
