/*
 * An image view that pans with one finger and zooms with a pinch, then draws its image shifted and
 * scaled on the canvas. onTouchEvent passes every event to a ScaleGestureDetector first. It then
 * updates the shared offset posX/posY, either from the tracked pointer's motion or, during a
 * pinch, from the movement of the gesture focus point. ScaleListener compounds and clamps
 * scaleFactor. Each change calls invalidate, so onDraw applies the new scale and translation
 * around the inherited drawing.
 */
package com.velmerel.student.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PanScaleImageView : AppCompatImageView {
    /**
     * Accumulated pan offset in view pixels; onDraw divides it by scaleFactor before translating,
     * so the shift on screen matches finger travel.
     */
    private var posX: Float = 0.toFloat()
    private var posY: Float = 0.toFloat()

    /**
     * Last position of the tracked pointer, used to turn each ACTION_MOVE into a delta.
     */
    private var lastTouchX: Float = 0.toFloat()
    private var lastTouchY: Float = 0.toFloat()
    /**
     * Last pinch focus point, which is also the pivot onDraw scales around.
     */
    private var lastGestureX: Float = 0.toFloat()
    private var lastGestureY: Float = 0.toFloat()

    /**
     * Kept as an id rather than an index, because pointer indices shift as fingers go down and up.
     */
    private var activePointerId = INVALID_POINTER_ID
    private var scaleFactor = IMAGE_SCALE_DEFAULT
    private var scaleDetector: ScaleGestureDetector

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        scaleDetector = ScaleGestureDetector(getContext(), ScaleListener())
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The detector must see the event first so that isInProgress is current for the branches
        // below.
        scaleDetector.onTouchEvent(ev)

        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> if (!scaleDetector.isInProgress) {
                val x = ev.x
                val y = ev.y

                lastTouchX = x
                lastTouchY = y
                activePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress) {
                val pointerIndex = ev.findPointerIndex(activePointerId)
                val x = ev.getX(pointerIndex)
                val y = ev.getY(pointerIndex)

                // Example: with the last touch at (100, 50) and a move to (130, 40), the delta
                // (30, -10) is added to the offset.
                val dx = x - lastTouchX
                val dy = y - lastTouchY

                posX += dx
                posY += dy

                invalidate()

                lastTouchX = x
                lastTouchY = y
            } else {
                // During a pinch, panning follows the focus point between the fingers instead of a
                // single pointer.
                val gestureX = scaleDetector.focusX
                val gestureY = scaleDetector.focusY

                val gestureDx = gestureX - lastGestureX
                val gestureDy = gestureY - lastGestureY

                posX += gestureDx
                posY += gestureDy

                invalidate()
                lastGestureX = gestureX
                lastGestureY = gestureY
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Extracts the index of the lifted pointer from the action bits.
                val pointerIndex = (ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK
                        shr MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                val pointerId = ev.getPointerId(pointerIndex)

                if (pointerId == activePointerId) {
                    // When the tracked finger lifts, tracking moves to the other pointer and
                    // restarts from its position, so the next move does not jump.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastTouchX = ev.getX(newPointerIndex)
                    lastTouchY = ev.getY(newPointerIndex)
                    activePointerId = ev.getPointerId(newPointerIndex)
                } else {
                    // Another finger lifted, so the tracked pointer's position is read again
                    // because its index may have changed.
                    val tempPointerIndex = ev.findPointerIndex(activePointerId)
                    lastTouchX = ev.getX(tempPointerIndex)
                    lastTouchY = ev.getY(tempPointerIndex)
                }
            }
            // Seeds the focus baseline when a second finger lands, so the first pinch move yields
            // a small delta.
            MotionEvent.ACTION_POINTER_DOWN -> if (!scaleDetector.isInProgress) {
                lastGestureX = scaleDetector.focusX
                lastGestureY = scaleDetector.focusY
            }
        }

        // Returning true keeps this view receiving the rest of the gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // While a pinch runs, the pivot is the focus point minus the pan offset; otherwise it is
        // the raw last focus point.
        if (scaleDetector.isInProgress) {
            canvas.scale(scaleFactor, scaleFactor, lastGestureX - posX, lastGestureY - posY)
        } else {
            canvas.scale(scaleFactor, scaleFactor, lastGestureX, lastGestureY)
        }
        canvas.translate(posX / scaleFactor, posY / scaleFactor)
        super.onDraw(canvas)
        canvas.restore()
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Compounds each event's ratio into the total zoom, then clamps it to 0.5–3.0; for
            // example, 2.5 × 1.4 = 3.5 becomes 3.0.
            scaleFactor *= detector.scaleFactor
            scaleFactor = Math.max(IMAGE_SCALE_MIN, Math.min(scaleFactor, IMAGE_SCALE_MAX))
            invalidate()
            return true
        }
    }

    companion object {

        private const val INVALID_POINTER_ID = -1;
        private const val IMAGE_SCALE_MAX = 3.0f;
        private const val IMAGE_SCALE_DEFAULT = 1.0f;
        private const val IMAGE_SCALE_MIN = 0.5f;
    }

}
