package app.preview

/** Service of the preview screen, one for the app. No member is used yet. */
class PreviewService
