/*
 * Parcelable dialog content given as string resource ids. Title and description default to 0, and
 * either button id may be null.
 */
package com.veltelix.pirates.team.app.android.data.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentDialog(
    @StringRes
    val title: Int = 0,
    @StringRes
    val description: Int = 0,
    val negativeButton: Int? = null,
    val positiveButton: Int? = null
): Parcelable
