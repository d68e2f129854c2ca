package ui.media

import android.Manifest

/** Permissions the camera challenge needs before recording: the camera and the microphone. */
object RequiredPermissions {
    @JvmField
    val permissions: List<String> = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
}
