/*
 * Draws the image through its own zoomMatrix on top of the normal ImageView drawing, and zoom
 * tracks the current scale. Touch events go to the ScaleGestureDetector first, and to the
 * GestureDetector only while no pinch is in progress. Pinches and double taps end in zoomTo, which
 * clamps the scale and updates the matrix, while drags translate the same matrix. The view claims
 * horizontal scrolling only while zoomed, so at 1x the parent pager keeps the drag.
 */
package com.rendatra.kunpeng.buz.taskdetail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * The gallery's image: pinch zooms between 1x and 4x, a double tap toggles 2x, a drag moves the
 * zoomed image (and takes the drag from the pager), a single tap clicks.
 */
class PinchImageView(context: Context) : AppCompatImageView(context) {
    private val zoomMatrix = Matrix()
    private var zoom = 1f
    private val pinch = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // scaleFactor is relative to the previous event, so multiplying keeps the zoom
            // cumulative. For example, at 2x a factor of 1.1 asks for 2.2.
            zoomTo(zoom * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent) = performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Any zoom above 1 returns to 1; otherwise it goes to 2. For example, a double tap at
            // 3x goes back to 1x.
            zoomTo(if (zoom > 1f) 1f else 2f, e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // At 1x the drag is refused, so the unzoomed image never pans.
            if (zoom <= 1f) return false
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            invalidate()
            return true
        }
    })

    private fun zoomTo(target: Float, focusX: Float, focusY: Float) {
        // A pinch toward 5x stops at 4, and a pinch below 1x stops at 1.
        val next = target.coerceIn(1f, MAX_ZOOM)
        // postScale by next / zoom turns the absolute target into a step around the focus point:
        // going from 2x to 3x scales by 1.5. Reaching 1 resets the matrix instead, which also
        // clears any pan.
        if (next == 1f) zoomMatrix.reset() else zoomMatrix.postScale(next / zoom, next / zoom, focusX, focusY)
        zoom = next
        invalidate()
    }

    override fun canScrollHorizontally(direction: Int) = zoom > 1f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        pinch.onTouchEvent(event)
        // Holding back the gesture detector during a pinch keeps a two-finger move from also
        // panning or tapping.
        if (!pinch.isInProgress) gestures.onTouchEvent(event)
        // Returning true claims the gesture, so its later events keep coming to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // The zoom is applied on top of the view's own image drawing, and restore removes it for
        // anything drawn afterwards.
        canvas.concat(zoomMatrix)
        super.onDraw(canvas)
        canvas.restore()
    }

    companion object {
        private const val MAX_ZOOM = 4f
    }
}
