package app.session

/** The session the full-screen native launcher attaches to is the shared ad load session. */
typealias AdSessionContext = session.AdSessionContext
