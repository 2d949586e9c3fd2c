/*
 * Spawns bug sprites that crawl across a parent view. conjureBug builds an ImageView from a random
 * drawable, adds it to the parent and starts two animator sets: a chain of short rotation jerks
 * and a straight flight from above the screen to below it, or the reverse. When the flight ends
 * the view is removed and the bugs counter drops, so the counter tracks live sprites and caps them
 * at MAX_BUGS_ON_SCREEN.
 */
package ru.altato.toolbox.api.crash

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import kotlin.math.atan2
import kotlin.random.Random

import ru.altato.toolbox.R
import ru.altato.toolbox.api.android.getDisplayHeight
import ru.altato.toolbox.api.android.getDisplayWidth
import ru.altato.toolbox.api.android.dp

class BugsNest(private val context: Context, private val parent: ViewGroup) {
    private companion object {
        const val MAX_BUGS_ON_SCREEN = 300
        const val AVERAGE_BUG_LIFESPAN_IN_MILLIS = 5_000
        /**
         * 100 jerks of 50 ms give 5,000 ms of wiggling, the average lifespan, while the flight
         * itself lasts 4,000 to 6,000 ms.
         */
        const val JERKS_DURING_LIFETIME = 100
        const val JERK_DURATION_IN_MILLIS = 50
    }

    /**
     * Drawables that fail to load are dropped; if none load, random() in conjureBug throws on the
     * empty list.
     */
    private val bugTypes = listOfNotNull(
        ContextCompat.getDrawable(context, R.drawable.bug1),
        ContextCompat.getDrawable(context, R.drawable.bug2),
        ContextCompat.getDrawable(context, R.drawable.bug3)
    )
    private var bugs = 0

    fun conjureBug() {
        if (bugs >= MAX_BUGS_ON_SCREEN) return

        val bug = bugTypes.random().let { sprite -> createBug(sprite) }
        // Index 0 places the bug first among the parent's children, so its large elevation from
        // createBug is what raises it in drawing order.
        parent.addView(bug, 0)
        animateBug(bug)

        bugs++
    }

    private fun createBug(bugDrawable: Drawable): ImageView {
        return ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.TOP or Gravity.LEFT
            }
            scaleX = Random.nextDouble(0.3, 0.45).toFloat()
            scaleY = scaleX
            elevation = 9_000f
            setImageDrawable(bugDrawable)
        }
    }

    private fun animateBug(bug: ImageView) {
        // Start and end X are drawn independently over the display width widened by 20.dp on each
        // side, so paths can slant and begin slightly off screen.
        val startX = Random.nextInt((-20).dp, getDisplayWidth() + 20.dp).toFloat()
        val endX = Random.nextInt((-20).dp, getDisplayWidth() + 20.dp).toFloat()
        val startY: Float
        val endY: Float
        when (Random.nextBoolean()) {
            true -> {
                startY = (-100f).dp
                endY = getDisplayHeight() + 100f.dp
            }
            false -> {
                startY = getDisplayHeight() + 100f.dp
                endY = (-100f).dp
            }
        }

        // Screen y grows downward, so the y difference is negated to get a math angle, and 90
        // minus it becomes the view rotation; a straight downward path (endX == startX) gives
        // atan2(negative, 0) = -90 degrees, so rotation is 180.
        val rotation = Math.toDegrees(atan2(startY - endY, endX - startX).toDouble()).toFloat()
        bug.rotation = 90f - rotation
        bug.translationX = startX
        bug.translationY = startY

        val moveX = ObjectAnimator.ofFloat(bug, "translationX", startX, endX)
        val moveY = ObjectAnimator.ofFloat(bug, "translationY", startY, endY)

        // Jerks run one after another, each swinging from 10 degrees below to 10 degrees above the
        // heading set above.
        AnimatorSet().apply {
            playSequentially(
                (0 until JERKS_DURING_LIFETIME).map { ObjectAnimator.ofFloat(bug, "rotation", bug.rotation - 10f, bug.rotation + 10f).setDuration(JERK_DURATION_IN_MILLIS.toLong()) }
            )
            start()
        }

        AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    parent.removeView(bug)
                    bugs--
                }

                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit

            })
            // Lifespan is 5,000 ms scaled by a factor in [0.8, 1.2), so 4,000 to just under 6,000
            // ms, shared by moveX and moveY.
            duration = (AVERAGE_BUG_LIFESPAN_IN_MILLIS * Random.nextDouble(0.8, 1.2)).toLong()
            playTogether(moveX, moveY)
            start()
        }
    }
}
