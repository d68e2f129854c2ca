// Name the app's code uses for kotlin.coroutines.Continuation (served by the Kotlin standard library):
// a type alias, no new type.
package jobs

import kotlin.coroutines.Continuation

typealias CoroutineTask = Continuation<Any?>
