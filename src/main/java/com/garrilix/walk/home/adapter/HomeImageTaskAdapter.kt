package com.garrilix.walk.home.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.walk.widget.RoundedImageView

/** The images of a home image row shown side by side. */
class HomeImageTaskAdapter : RecyclerView.Adapter<HomeImageTaskAdapter.ImageHolder>() {

    private var list: List<HomeImageTask.DataBean.ListBean> = emptyList()

    class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * The adapter is not notified here: the caller must notify it, or set it afterwards, for new
     * rows to show. Null counts as empty.
     */
    fun setData(data: List<HomeImageTask.DataBean.ListBean>?) {
        list = data ?: emptyList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val image = RoundedImageView(parent.context)
        // 80 dp in pixels, e.g. 240 px at density 3.0; toInt drops any fraction.
        val height = (80 * parent.resources.displayMetrics.density).toInt()
        image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(image)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // Glide.with(view) ties the load to the view; binding into the same ImageView again
        // replaces its earlier request.
        Glide.with(holder.image).load(list[position].src).into(holder.image)
    }

    override fun getItemCount() = list.size
}
