package app.domain

/** The app's shared access to its resources, one for the app. No member is used yet. */
class ResourceManager
