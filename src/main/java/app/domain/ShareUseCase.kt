package app.domain

/** Use case that shares a video from the screens; made fresh for each injection. No member is used yet. */
class ShareUseCase
