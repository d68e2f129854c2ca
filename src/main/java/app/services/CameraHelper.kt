package app.services

/**
 * The camera screen's helper that DependencyProvider resolves from the Koin scope (tag 2); the
 * screen's code calls no member of it.
 */
class CameraHelper
