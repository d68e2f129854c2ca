/*
 * Hides the message by emitting an empty, false event, then visibility false.
 */
package app.lorvitro

class ClearMessageAction(private val viewModel: LorviTroRepository) {
    suspend fun run() {
        viewModel.messageEvents.emit(Pair(false, ""))
        viewModel.messageVisible.emit(false)
    }
}
