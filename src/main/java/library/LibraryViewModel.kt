package library

import app.lorvitro.LorviTroRepository

/**
 * The My videos screens' view model (LibraryFragment, DetailLibraryFragment) is the saved-video
 * view model that the rest of the code knows as LorviTroRepository.
 */
typealias LibraryViewModel = LorviTroRepository
