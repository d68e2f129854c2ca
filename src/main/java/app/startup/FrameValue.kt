package app.startup

/**
 * The value a frame resolver hands back for every frame it resolves, whatever the touch geometry.
 */
class FrameValue
