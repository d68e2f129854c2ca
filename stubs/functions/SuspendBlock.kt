// Name the app's code uses for a suspending one-argument block as compiled by Kotlin (a
// Function2 that also takes the Continuation, served by the Kotlin standard library): a type alias,
// no new type.
package functions

import kotlin.coroutines.Continuation

typealias SuspendBlock = Function2<Any?, Continuation<Any?>, Any?>
