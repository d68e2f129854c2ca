package ui.media

/**
 * Converter for camera frames that the boards get through Koin. The boards only hold it, so it
 * has no members of its own yet.
 */
class ImageConverter
