/*
 * Turns a numeric command id into one action on a NativeBridgeHost: invoke picks a private
 * extension handler, and each handler works on the host's controller and, for playback actions, on
 * its session and that session's container player. Most handlers only log a message when the
 * controller is null, while a null session is skipped without a log. An instance is a plain () ->
 * Unit, so it can be passed anywhere such a function is accepted and run later.
 */
package ads.chartboost.adapter

import logging.Logger

/*
 * Native bridge commands, selected by commandId
 */
class BridgeCommand(val bridge: NativeBridgeHost, val commandId: Int) : () -> Unit {
    /**
     * Ids 0 through 14 map one to one to handlers; every other value, including negatives and
     * anything from 15 up, falls to resumedCustomViewCommand, so an out-of-range id still changes
     * the controller's mode and state.
     */
    override fun invoke() = when(commandId) {
        0 -> bridge.impressionCommand()
        1 -> bridge.trackVideoStartedCommand()
        2 -> bridge.videoCompletedCommand()
        3 -> bridge.playVideoCommand()
        4 -> bridge.pauseVideoCommand()
        5 -> bridge.closeVideoCommand()
        6 -> bridge.muteVideoCommand()
        7 -> bridge.unmuteVideoCommand()
        8 -> bridge.runBufferStart()
        9 -> bridge.runBufferEnd()
        10 -> bridge.runVideoFinished()
        11 -> bridge.closeCommand()
        12 -> bridge.runVideoStarted()
        13 -> bridge.customViewCompletedCommand()
        14 -> bridge.runVideoResumedCommand()
        else -> bridge.resumedCustomViewCommand()
    }

    /**
     * Casts the container's player to VideoPlayer and plays it; when the player is some other type
     * the cast throws ClassCastException, which the catch turns into an error log instead of
     * letting it reach the caller.
     */
    private fun NativeBridgeHost.playVideoCommand() {
        controller?.apply {
            session?.run {
                try {
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    val videoPlayer = container.player as VideoPlayer
                    videoPlayer.play()
                } catch (e: Exception) {
                    Logger.error("Invalid play video command: ", BridgeLogTag.tag, e)
                }
            }

        } ?: Logs.logMessage("NativeBridgeCommand", "Impression interface is missing in template play video")
    }

    /**
     * Logs first, then tells volumeControl about the pause before pausing playbackControl, which
     * is skipped when null; a failed cast is logged as in playVideoCommand.
     */
    private fun NativeBridgeHost.pauseVideoCommand() {
        controller?.apply {
            session?.run {
                try {
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    val videoPlayer = container.player as VideoPlayer
                    Logs.logMessage("VideoProtocol", "pauseVideo()")
                    videoPlayer.volumeControl.onPause()
                    videoPlayer.playbackControl?.pause()
                } catch (e: java.lang.Exception) {
                    Logger.error("Invalid pause video command: ", BridgeLogTag.tag, e)
                }
            }
        } ?: Logs.logMessage("NativeBridgeCommand", "Impression interface is missing in template pause video")
    }

    /**
     * An impression fires only when the session state equals 3 and its tracker reports nothing
     * tracked yet, with startTracking run before notifyShown; once isTracked is true, repeated
     * commands are ignored.
     */
    private fun NativeBridgeHost.impressionCommand() {
        controller?.apply {
            session?.run {
                if (state == 3 && !impressionTracker.isTracked()) {
                    startTracking()
                    notifyShown()
                }
            }
        }?: Logs.logMessage("NativeBridgeCommand", "Impression interface is missing in template show")
    }

    private fun NativeBridgeHost.trackVideoStartedCommand() {
        // Unlike most handlers, a null controller or session here is ignored without any log.
        controller?.session?.trackVideoStarted()
    }

    private fun NativeBridgeHost.videoCompletedCommand() {
        controller?.apply {
            session?.run {
                with(container){
                    // The guard passes while completionCount is 0 or 1, so from a fresh count of 0
                    // completion is tracked on the first two commands and skipped from the third,
                    // once the count has reached 2.
                    if(player.completionCount <=1) {
                        trackVideoCompleted()
                        player.completionCount++
                    }
                }
            }
        } ?: Logs.logMessage("NativeBridgeCommand", "Impression interface is missing in template rewarded video completed")
    }

    private fun NativeBridgeHost.customViewCompletedCommand() {
        // The custom view is hidden before and apart from the controller check, so this runs even
        // when the controller is null.
        chromeClient?.onHideCustomView()
        controller?.apply {
            // Mode 2 is set whenever a controller exists, even if the session is null and no
            // tracking follows.
            updateMode(2)
            session?.run {
                with(container){
                    // Same 0-or-1 guard as videoCompletedCommand but on its own counter; started
                    // is tracked before completed so the two events arrive in order.
                    if(player.customViewCompletionCount <=1) {
                        trackVideoStarted()
                        trackVideoCompleted()
                        player.customViewCompletionCount++
                    }
                }
            }
        } ?: Logs.logMessage("NativeBridgeCommand", "Impression interface is missing in videoCompleted")
    }

    private fun NativeBridgeHost.closeCommand() {
        controller?.apply {
            // Dismissal goes through the controller's closeHandler; without a controller only a
            // message is logged.
            closeHandler.dismiss()
        } ?: Logs.logMessage("NativeBridgeCommand", "Impression interface is missing in template close")
    }

    private fun NativeBridgeHost.resumedCustomViewCommand() {
        controller?.run {
            // Sets mode 4 before state 3; runVideoResumedCommand below uses the other order, state
            // 2 then mode 3.
            updateMode(4)
            updateState(3)
        } ?: Logs.logMessage("NativeBridgeCommand", "Impression interface is missing in runVideoResumedCommand")
    }

    private fun NativeBridgeHost.runVideoResumedCommand() {
        controller?.run {
            updateState(2)
            updateMode(3)
        } ?: Logs.logMessage("NativeBridgeCommand", "Impression interface is missing in runVideoResumedCommand")
    }

    private fun NativeBridgeHost.runVideoStarted() {
        // Does nothing when the controller is null, unlike the buffer and finish handlers, which
        // log.
        controller?.updateState(10)
    }

    private fun NativeBridgeHost.runVideoFinished() {
        // The try wraps the whole controller call, so an exception thrown from updateState(9) is
        // logged rather than propagated.
        try {
            controller?.run {
                updateState(9)
            } ?: Logs.logMessage("NativeBridgeCommand", "Impression interface is missing in runVideoFinished")
        } catch (e: Exception) {
            Logger.error("Invalid buffer end command: ", "NativeBridgeCommand", e)
        }
    }


    private fun NativeBridgeHost.runBufferStart() {
        // Same pattern as runVideoFinished, with state 4.
        try {
            controller?.run {
                updateState(4)
            } ?: Logs.logMessage("NativeBridgeCommand", "Impression interface is missing in runBufferStart")
        } catch (e: Exception) {
            Logger.error("Invalid bufer start command: ", "NativeBridgeCommand", e)
        }
    }
    private fun NativeBridgeHost.runBufferEnd() {
        // Same pattern as runVideoFinished, with state 5.
        try {
            controller?.run {
                updateState(5)
            } ?: Logs.logMessage("NativeBridgeCommand", "Impression interface is missing in runBufferEnd")
        } catch (e: Exception) {
            Logger.error("Invalid buffer end command: ", "NativeBridgeCommand", e)
        }
    }

    private fun NativeBridgeHost.unmuteVideoCommand() {
        controller?.apply {
            session?.run {
                try {
                    // A VideoPlayer is unmuted through its optional playbackControl and its
                    // volumeControl set to 1.0; any other player type gets its volume field set to
                    // 1.0 and notifyPlayer(11) instead.
                    container.player.apply {
                        @Suppress("CAST_NEVER_SUCCEEDS")
                        (this as? VideoPlayer)?.run {
                            playbackControl?.unmute()
                            volumeControl.setVolume(1.0f)
                        } ?: run {
                            volume = 1.0f
                            notifyPlayer(11)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Failures are logged only as a warning and without the exception, unlike the
                    // play, pause and close handlers.
                    Logs.logWarning(BridgeLogTag.tag, "Invalid unmute video command")
                }
            }
        } ?: Logs.logMessage("NativeBridgeCommand", "Impression interface is missing in template unmute video")
    }

    private fun NativeBridgeHost.muteVideoCommand() {

        controller?.apply {
            session?.run {
                try {
                    // Mirrors unmuteVideoCommand: mute() on the VideoPlayer path, and volume 0.0
                    // on both paths.
                    container.player.apply {
                        @Suppress("CAST_NEVER_SUCCEEDS")
                        (this as? VideoPlayer)?.run {
                            playbackControl?.mute()
                            volumeControl.setVolume(0.0f)
                        } ?: run {
                            volume = 0.0f
                            notifyPlayer(11)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Logs.logWarning(BridgeLogTag.tag, "Invalid mute video command")
                }
            }
        } ?: Logs.logMessage("NativeBridgeCommand", "Impression interface is missing in template mute video")
    }

    /**
     * Uses a hard cast, so a player that is not a VideoPlayer is never closed here; the catch logs
     * an error instead.
     */
    private fun NativeBridgeHost.closeVideoCommand() {
        controller?.apply {
            session?.run {
                try {
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    val videoPlayer = container.player as VideoPlayer
                    videoPlayer.run {
                        close()
                    }
                } catch (e: java.lang.Exception) {
                    Logger.error("Invalid close video command: ", BridgeLogTag.tag, e)
                }
            }
        } ?: Logs.logMessage("NativeBridgeCommand", "Impression interface is missing in template close video")
    }

}
