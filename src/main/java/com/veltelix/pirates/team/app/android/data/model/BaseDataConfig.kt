/*
 * Empty parcelable base type that challenge configs such as CalculateBattleChallenge extend.
 */
package com.veltelix.pirates.team.app.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class BaseDataConfig constructor(): Parcelable
