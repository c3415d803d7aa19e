/*
 * Shows feedback attachments as thumbnails, treating the entry "+" as an add tile and loading
 * every other path through Glide with a center crop and rounded corners. Tapping the last tile
 * when it is "+" calls listener.onAddClick. Tapping a delete icon removes that path, reports it
 * through onItemDeleted, and restores a "+" tile when fewer than 3 items remain. items, context
 * and listener are force-unwrapped, so all three must be set before the list is bound or tapped.
 */
package com.callazo.wanka.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.callazo.wanka.R
import com.callazo.wanka.ui.widget.GlideRoundTransform

/**
 * Description: 提交反馈RecycleView  Item
 **/
class FeedbackAdapter  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items :ArrayList<String>? = null
    var context : Context? = null

    override fun getItemCount(): Int  = items!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_feed_back_rv, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rvposition: Int) {
        // The "+" entry is the add tile, so its delete icon is hidden and it cannot be removed.
        if (items!![rvposition] == "+") {
            holder.itemView.findViewById<ImageView>(R.id.rv_iv).setImageResource(R.drawable.feedback_add_mark)
            val imageView = holder.itemView.findViewById<ImageView>(R.id.rv_del)
            imageView.visibility = View.GONE
        } else {
            val imageView = holder.itemView.findViewById<ImageView>(R.id.rv_del)
            imageView.visibility = View.VISIBLE
            Glide.with(context!!).load(items!![rvposition]).transform(CenterCrop(), GlideRoundTransform(context)).into(holder.itemView.findViewById<ImageView>(R.id.rv_iv))
        }

        // Only the last position responds to a tap, and only while it holds "+".
        holder.itemView.setOnClickListener { view ->
            if (items!![this@FeedbackAdapter.itemCount - 1] == "+" && rvposition == this@FeedbackAdapter.itemCount - 1) {
                listener!!.onAddClick(view)
            }
        }

        holder.itemView.findViewById<ImageView>(R.id.rv_del).setOnClickListener { view ->
            //移除数据源中的路径
            items!!.removeAt(rvposition!!)
            listener!!.onItemDeleted(rvposition)
            notifyItemRemoved(rvposition)
            //判断只在添加图片小于3张时显示添加图片图标
            if (itemCount < 3) {
                // Example: [a, b, c] minus b gives [a, c], count 2, last is c, so "+" is appended
                // at index 2. [a, b, +] minus a gives [b, +], so nothing is added.
                if (items!![itemCount - 1] != "+") {
                    items!!.add("+")
                    notifyItemInserted(itemCount - 1)
                }
            }
            // Rebinds from the removed index onward so each holder's click lambdas capture their
            // new positions.
            notifyItemRangeChanged(rvposition, itemCount)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    var listener : OnRecyclerViewItemClickListener? = null

    interface OnRecyclerViewItemClickListener {
        fun onItemDeleted(position: Int)
        fun onAddClick(view: View)
    }
}
