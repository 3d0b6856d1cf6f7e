/*
 * Shows a full-screen popup for choosing to take a photo, pick a picture or cancel, and reports
 * the choice through an optional PhotoSelectPopup.PhotoSelectListener set after construction. The
 * constructor inflates the layout, sizes it to match the parent and wires every click handler. In
 * mode 2 it starts in a reupload state, with the take and select rows hidden and the reupload row
 * shown. Tapping reupload switches the same popup back to the take and select rows without closing
 * it.
 */
package com.telbevik.keycustomer

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * 选择拍照还是选择图片的对话框
 */
class PhotoSelectPopup(context: Context, mode: Int) : PopupWindow() {
    private var listener: PhotoSelectListener? = null
    private val context: Context
    private var mode: Int
    fun setOnPhotoSelectListener(listener: PhotoSelectListener) {
        this.listener = listener
    }

    /**
     * The gravity argument is ignored: the popup is always placed with Gravity.TOP, and y is
     * reduced by the height NavigationBarHelper reports for the parent's context. parent must be
     * non-null or the !! throws.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(
            parent,
            Gravity.TOP,
            x,
            y - NavigationBarHelper.getNavigationBarHeight(
                parent!!.context
            )
        )
    }

    init {
        this.context = context
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.popup_photo_select, null)
        setContentView(contentView)
        width = RelativeLayout.LayoutParams.MATCH_PARENT
        height = RelativeLayout.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isClippingEnabled = false
        this.mode = mode

        if (mode == 2) {
            contentView.findViewById<View>(R.id.vhLine01).visibility = View.GONE
            contentView.findViewById<View>(R.id.vhLine02).visibility = View.GONE
            contentView.findViewById<TextView>(R.id.tvTakePhotos).visibility = View.GONE
            contentView.findViewById<TextView>(R.id.tvSelectPic).visibility = View.GONE
            contentView.findViewById<TextView>(R.id.tvReuploadLicense).visibility =
                View.VISIBLE
            contentView.findViewById<View>(R.id.vhLine04).visibility = View.VISIBLE
        }

        //选择图片
        contentView.findViewById<TextView>(R.id.tvSelectPic)
            .setOnClickListener { view: View ->
                if (listener != null) {
                    listener!!.onClickSelectPictures(view)
                }
                // dismiss runs whether or not a listener is set, so the popup closes even when
                // nothing handles the choice; take-photo behaves the same way.
                dismiss()
            }

        //选择相机进行拍照
        contentView.findViewById<TextView>(R.id.tvTakePhotos)
            .setOnClickListener { view: View ->
                if (listener != null) {
                    listener!!.onClickTakePhotos(view)
                }
                dismiss()
            }

        //取消编辑
        contentView.findViewById<TextView>(R.id.tvCancel)
            .setOnClickListener { view: View? -> dismiss() }

        // 重新上传营业执照
        contentView.findViewById<TextView>(R.id.tvReuploadLicense)
            .setOnClickListener { view: View? ->
                if (listener != null) {
                    // The listener receives the whole content view, not the tapped view. The popup
                    // stays open while the lines below undo the mode-2 layout, so the user can
                    // next pick a source.
                    listener!!.onClickReupload(contentView)
                }

                contentView.findViewById<View>(R.id.vhLine01).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.vhLine02).visibility = View.VISIBLE
                contentView.findViewById<TextView>(R.id.tvTakePhotos).visibility =
                    View.VISIBLE
                contentView.findViewById<TextView>(R.id.tvSelectPic).visibility =
                    View.VISIBLE
                contentView.findViewById<TextView>(R.id.tvReuploadLicense).visibility =
                    View.GONE
                contentView.findViewById<View>(R.id.vhLine04).visibility = View.GONE
            }

    }

    interface PhotoSelectListener {
        fun onClickTakePhotos(view: View)
        fun onClickSelectPictures(view: View)
        fun onClickReupload(view: View)
    }
}
