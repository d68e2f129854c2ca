package app.domain

/** Use case that downloads a video for the screens; made fresh for each injection. No member is used yet. */
class DownloadUseCase
