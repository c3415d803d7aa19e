/*
 * Shows a list of LocalMedia images for picking feedback attachments, keeping the chosen ones in
 * selectedImages and matching them by path. Binding loads the picture, then sets the check icon
 * and overlay from isSelected. Tapping the check icon always toggles selection. Tapping the tile
 * calls listener.onItemClick when a listener is set and toggles otherwise. toggleSelection
 * enforces maxSelectable, edits selectedImages in place, refreshes the tile and reports the list
 * through onSelectionChanged. context, images and selectedImages are lateinit and must be assigned
 * before the first bind.
 */
package com.callazo.wanka.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.callazo.wanka.R
import com.callazo.wanka.model.LocalMedia
import com.callazo.wanka.utils.ToastUtils

/**
 * Description:
 * *** 意见反馈时，添加图片功能使用到
 **/
class ImageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * With the default 0, the first selection is already refused, because size 0 >= 0 and the tile
     * is unselected.
     */
    var maxSelectable : Int = 0

    var listener :OnImageSelectChangedListener? = null
    interface OnImageSelectChangedListener {
        fun onItemClick(path: LocalMedia, position: Int)
        fun onSelectionChanged(selectedImages : List<LocalMedia>)
    }
    lateinit var context : Context
    lateinit var images :List<LocalMedia>
    /**
     * This same list object is mutated in place and handed to onSelectionChanged, so the listener
     * and adapter share it.
     */
    lateinit var selectedImages : MutableList<LocalMedia>


    /**
     * Compares by path, so a different LocalMedia instance with the same path still counts as
     * selected.
     */
    fun isSelected(image: LocalMedia): Boolean {
        for (media in selectedImages) {
            if (media.path == image.path) {
                return true
            }
        }
        return false
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_selecotr_picture, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val media = images[position]
        Glide.with(context.applicationContext).load(media.path).into(holder.itemView.findViewById<ImageView>(R.id.picture))
        updateSelectionView(holder, isSelected(media))
        holder.itemView.findViewById<ImageView>(R.id.check).setOnClickListener { view ->
            toggleSelection(holder, media)
        }

        holder.itemView.setOnClickListener { view ->
            listener?.onItemClick(media, position) ?: toggleSelection(holder, media)
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun toggleSelection(holder: RecyclerView.ViewHolder, media: LocalMedia) {
        // The current state comes from the check view's selected flag, which updateSelectionView
        // sets on every bind and toggle.
        val isSelected = holder.itemView.findViewById<ImageView>(R.id.check).isSelected
        // The limit blocks only additions, so deselecting always works. Example: maxSelectable 3
        // with 3 chosen, tapping an unselected tile shows the toast with 3 and changes nothing.
        if (selectedImages.size >= maxSelectable && !isSelected) {
            val max = context.getString(R.string.feed_back_toast_choosable, selectedImages.size)
            ToastUtils.showToast(max)
            return
        }
        if (isSelected) {
            // Removes only the first entry with a matching path, and the break stops iterating
            // right after the list is modified.
            for (media1 in selectedImages) {
                if (media1.path == media.path) {
                    selectedImages.remove(media1)
                    break
                }
            }
        } else {
            selectedImages.add(media)
        }

        updateSelectionView(holder, !isSelected)
        listener?.onSelectionChanged(selectedImages)
    }



    private fun updateSelectionView(holder: RecyclerView.ViewHolder, isSelected: Boolean) {
        holder.itemView.findViewById<ImageView>(R.id.check).isSelected = isSelected
        // Selected tiles get a denser translucent black overlay than unselected ones, and SRC_ATOP
        // tints only the image's own pixels.
        if (isSelected)
            holder.itemView.findViewById<ImageView>(R.id.picture).setColorFilter(Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP) else
            holder.itemView.findViewById<ImageView>(R.id.picture).setColorFilter(Color.parseColor("#20000000"), PorterDuff.Mode.SRC_ATOP)
    }


    class ViewHolder(private var contentView: View) : RecyclerView.ViewHolder(contentView)
}
