/*
 * Emits the given message, flagged true, on messageEvents, then false on messageVisible.
 */
package app.lorvitro

class ShowMessageAction(private val viewModel: LorviTroRepository, private val message: String) {
    suspend fun run() {
        viewModel.messageEvents.emit(Pair(true, message))
        viewModel.messageVisible.emit(false)
    }
}
