package com.veltelix.pirates.team.app.android

import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup
import java.io.File

/**
 * Stand-in for the camera device behind the otaliastudios CameraView (Robolectric has no camera):
 * open() opens at once, a video snapshot writes a few bytes to the file it is given and reports
 * the recording to the listeners; stopVideo() ends it and hands the file over as the taken video.
 * Used with @Config(shadows = [ShadowCameraView::class], instrumentedPackages = ["com.otaliastudios.cameraview"]).
 */
@Implements(CameraView::class)
class ShadowCameraView : ShadowViewGroup() {
    /**
     * Listeners are told in the order they were added.
     */
    private val listeners = mutableListOf<CameraListener>()
    private var opened = false
    private var videoFile: File? = null

    @Implementation
    fun addCameraListener(listener: CameraListener) {
        listeners += listener
    }

    @Implementation
    fun open() {
        opened = true
    }

    @Implementation
    fun close() {
        opened = false
    }

    @Implementation
    fun destroy() {
        opened = false
    }

    @Implementation
    fun isOpened(): Boolean = opened

    @Implementation
    fun isTakingVideo(): Boolean = videoFile != null

    @Implementation
    fun takeVideoSnapshot(file: File) {
        // The file is written before any listener is told, so it already exists with content when
        // onVideoRecordingStart runs.
        file.writeBytes(byteArrayOf(0, 0, 0, 24, 'f'.code.toByte(), 't'.code.toByte(), 'y'.code.toByte(), 'p'.code.toByte()))
        // A set file is what makes isTakingVideo true. A second snapshot replaces the file and
        // does not end the first recording.
        videoFile = file
        // The listener list is copied, so a listener added during the callback causes no
        // ConcurrentModificationException.
        listeners.toList().forEach { it.onVideoRecordingStart() }
    }

    @Implementation
    fun stopVideo() {
        // With no recording, stopVideo does nothing and tells no listener.
        val file = videoFile ?: return
        // The file is cleared before the callbacks, so isTakingVideo is already false inside them
        // and a stopVideo from a listener returns at once.
        videoFile = null
        listeners.toList().forEach { it.onVideoRecordingEnd() }
        val result = videoResult(file)
        listeners.toList().forEach { it.onVideoTaken(result) }
    }

    private fun videoResult(file: File): VideoResult {
        // VideoResult and its Stub have package-private constructors.
        val stubClass = Class.forName("com.otaliastudios.cameraview.VideoResult\$Stub")
        val stub = stubClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        // Only file is set. getField finds public fields only.
        stubClass.getField("file").set(stub, file)
        return VideoResult::class.java.getDeclaredConstructor(stubClass).apply { isAccessible = true }.newInstance(stub)
    }
}
