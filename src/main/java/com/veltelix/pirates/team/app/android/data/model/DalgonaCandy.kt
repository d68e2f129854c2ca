/*
 * Candy shapes, each with an image drawable and a separate result drawable.
 */
package com.veltelix.pirates.team.app.android.data.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.veltelix.pirates.team.app.android.R
import androidx.appcompat.content.res.AppCompatResources as ColorResources

enum class DalgonaCandy(
    @DrawableRes
    val image: Int,
    @DrawableRes
    val result: Int
) {
    ROUND(R.drawable.ic_avoid_round, R.drawable.ic_avoid_round_result),
    SQUARE(R.drawable.ic_avoid_square, R.drawable.ic_avoid_square_result),
    TRIANGLE(R.drawable.ic_avoid_triangle, R.drawable.ic_avoid_triangle_result),
    UMBRELLA(R.drawable.ic_avoid_umbrella, R.drawable.ic_avoid_umbrella_result);

    /**
     * Loads the image drawable, not the result one, through AppCompatResources; the !! turns a
     * null return into a NullPointerException.
     */
    fun getDrawable(context: Context): Drawable = ColorResources.getDrawable(context, image)!!
}
