/*
 * An ImageView that floats over its parent: the user drags it within the parent's bounds, and on
 * release it slides to the nearer left or right edge. It can also slide three quarters of its
 * width past that edge and back again. The parent's size and the starting side are read once, on
 * the first draw. Touch handling separates a drag from a tap by total travel; taps fall through to
 * the click handler set in init. Open and close animations report their end through
 * OnFloatWindowAnimatorListener.
 */
package com.telbevik.android.cms.item

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import com.telbevik.android.cms.R
import com.telbevik.android.cms.bean.FloatWindowInfo
import com.telbevik.android.cms.utils.GlideUtils
import com.telbevik.keycustomer.DensityUtils
import com.bumptech.glide.request.RequestOptions
import kotlin.math.sqrt

/**
 * 悬浮按钮
 */
class CmsFloatWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    private var viewGroup: ViewGroup? = null
    private var parentHeight = 0
    private var parentWidth = 0
    /**
     * Cleared on the first onDraw, so parent width and height are captured once and are not
     * refreshed if the parent later resizes.
     */
    private var isFirstAssignment = true
    /**
     * Edge the view rests against; it picks the start and end x of the open and close animations.
     */
    private var isDockedLeft = true
    private var isShow = true
    var isAnim = false
        private set
    private var isDrag = false
    private var listener: OnFloatWindowClickListener? = null
    private var animListener: OnFloatWindowAnimatorListener? = null
    private var lastX = 0
    private var lastY = 0
    private var downX = 0
    private var downY = 0
    /**
     * Docking targets x = parentWidth - width + rightDock on the right and x = -leftDock on the
     * left, so positive values push the view past the edge.
     */
    var rightDock = 0f
    var leftDock = 0f
    /**
     * During a drag, y is clamped between topBoundary and parentHeight - bottomBoundary - height.
     */
    var topBoundary = 0f
    var bottomBoundary = 0f
    var floatWindowInfo: FloatWindowInfo? = null
    /**
     * 浮窗关闭
     */
    private fun animateClose() {
        if (!isShow) {
            return
        }
        isAnim = true
        // Example: parentWidth 1080 and width 200 docked right gives mDistance 880 and d 150, so
        // the view slides from 880 to 1030 with 50 px left visible; docked left it goes from 0 to
        // -150. The start is the plain edge, without leftDock or rightDock.
        val mDistance = if (isDockedLeft) 0 else parentWidth - width
        val d = width * 3 / 4
        val d2 = if (mDistance > 0) mDistance + d else mDistance - d
        val animator = createDropAnimator(this, mDistance, d2)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // isShow flips only when the animation ends; until then isAnim makes
                // changeFloatingView ignore new requests.
                isShow = false
                isAnim = false
                if (animListener != null) {
                    animListener!!.onClose(this@CmsFloatWindow)
                }
            }
        })
        animator.duration = 500
        animator.interpolator = AccelerateInterpolator()
        animator.start()
    }

    /**
     * 浮窗打开
     */
    private fun animateOpen() {
        if (isShow) {
            return
        }
        isAnim = true
        val mDistance = if (isDockedLeft) 0 else parentWidth - width
        // This local shadows the view's width and holds the three-quarter offset.
        val width = width * 3 / 4
        val d2 = if (mDistance > 0) mDistance + width else mDistance - width
        // Runs the close path in reverse, from the hidden position back to the edge.
        val animator = createDropAnimator(this, d2, mDistance)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isShow = true
                isAnim = false
                if (animListener != null) {
                    animListener!!.onOpen(this@CmsFloatWindow)
                }
            }
        })
        animator.duration = 500
        animator.interpolator = AccelerateInterpolator()
        animator.start()
    }

    /**
     * Opening while shown or closing while hidden does nothing.
     */
    fun changeFloatingView(isOpen: Boolean) {
        if (isAnim) return
        if (isOpen) {
            animateOpen()
        } else {
            animateClose()
        }
    }

    private fun dockedAnimate(distance: Float, isDockedLeft: Boolean) {
        // xBy shifts relative to the current x. isDockedLeft is set at once, not when the slide
        // ends, and isAnim is not set for it.
        animate().setInterpolator(DecelerateInterpolator()).setDuration(500).xBy(distance).start()
        this.isDockedLeft = isDockedLeft
    }

    private fun dockedToSide(mLastRawX: Int) {
        // The side comes from the finger's raw screen X against half the parent width, not the
        // view's centre; with parentWidth 1080, a release at rawX 540 docks right.
        if (mLastRawX >= parentWidth / 2) {
            dockedAnimate(parentWidth - width - x + rightDock, false)
        } else {
            dockedAnimate(-x - leftDock, true)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isFirstAssignment) {
            isFirstAssignment = false
            if (parent != null) {
                viewGroup = parent as ViewGroup
                parentHeight = viewGroup!!.height
                parentWidth = viewGroup!!.width
                // The starting side comes from the laid-out left edge against half the parent
                // width.
                isDockedLeft = left < parentWidth / 2
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val mLastRawX = event.rawX.toInt()
        val mLastRawY = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                isDrag = false
                isPressed = true
                // Keeps the parent from taking over the gesture, such as by scrolling, until it
                // ends.
                parent.requestDisallowInterceptTouchEvent(true)
                lastX = mLastRawX
                lastY = mLastRawY
                downX = mLastRawX
                downY = mLastRawY
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = mLastRawX - lastX
                val dy = mLastRawY - lastY
                val tx = mLastRawX - downX
                val ty = mLastRawY - downY
                // Example: DOWN at (100,100) and MOVE to (102,101) gives sqrt(5) ≈ 2.23, truncated
                // to 2, so it is still not a drag.
                val distance = sqrt((tx * tx + ty * ty).toDouble()).toInt()
                // The 2 px drag threshold applies to the total travel since DOWN.
                if (distance > 2 && !isDrag) {
                    isDrag = true
                }
                // dx and dy are the increments since the previous event, added to the current
                // position.
                var x = x + dx
                var y = y + dy
                //x 轴边界限制
                x = if (x < 0) {
                    0f
                } else if (x > parentWidth - width) {
                    (parentWidth - width).toFloat()
                } else x
                //y 轴边界限制
                y = if (y < topBoundary) {
                    topBoundary
                } else if (y > parentHeight - bottomBoundary - height) {
                    parentHeight - bottomBoundary - height
                } else y
                setX(x)
                setY(y)
                lastX = mLastRawX
                lastY = mLastRawY
            }
            // Only a drag docks; a tap leaves the pressed state to the superclass.
            MotionEvent.ACTION_UP -> if (isDrag) {
                isPressed = false
                dockedToSide(mLastRawX)
            }
        }
        // A drag consumes the event without the superclass, so no click fires on release; a tap
        // reaches super, which runs the click handler.
        return isDrag || super.onTouchEvent(event)
    }

    fun setImage(url: String,width:Int,height:Int): CmsFloatWindow {
        if (layoutParams==null){
            // The 80dp sizes are overwritten by the given width and height on the next two lines.
            val layoutParams = ViewGroup.LayoutParams(DensityUtils.dip2px(context,80f),DensityUtils.dip2px(context,80f))
            layoutParams.width = width
            layoutParams.height = height
            setLayoutParams(layoutParams)
        }else{
            val layoutParams = getLayoutParams()
            layoutParams.width = width
            layoutParams.height = height
            setLayoutParams(layoutParams)
        }
        // The fallback drawable is shown if the load fails; the view is returned for chaining.
        val options = RequestOptions().error(R.drawable.pic_fuchuang)
        GlideUtils.showThumbnailPic(context,this,url,options)

        return this
    }

    fun setOnFloatWindowClickListener(listener: OnFloatWindowClickListener) {
        this.listener = listener
    }

    interface OnFloatWindowClickListener {
        fun onFloatWindowClickListener(view: View)
    }

    fun setOnFloatWindowAnimatorListener(listener: OnFloatWindowAnimatorListener) {
        animListener = listener
    }

    interface OnFloatWindowAnimatorListener {
        fun onClose(view: View)
        fun onOpen(view: View)
    }

    companion object {
        private fun createDropAnimator(
            view: View,
            start: Int,
            end: Int
        ): ValueAnimator {
            // Animates view.x in whole pixels from start to end.
            val animator = ValueAnimator.ofInt(start, end)
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                view.x = value.toFloat()
            }
            return animator
        }
    }

    init {
        // A click is forwarded only if a listener has been set.
        setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                if (listener != null) listener!!.onFloatWindowClickListener(view)
            }
        })
        performClick()
    }
}
