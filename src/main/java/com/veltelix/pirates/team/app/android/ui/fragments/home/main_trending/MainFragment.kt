package com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending

import androidx.fragment.app.Fragment

/**
 * The trending page of the home screen, with one tab per challenge category (trending, squid game,
 * battle, coloring, ranking, guess character). Tab selections are logged through SelectionCallback
 * kind 5.
 */
class MainFragment : Fragment()
