/*
 * Shows a list of PhotoList items as images. Each bound row loads its url with Glide and gets a
 * PhotoClickListener built from its position and the onItemClick value current at bind time.
 */
package com.evrelia.camera.team.mine

import app.team.action.PhotoClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ItemPhotoBinding
import com.evrelia.camera.team.PhotoList

class PhotosAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list sends no change notification; getItemCount reads the list size on each
     * call.
     */
    var photos: List<PhotoList> = ArrayList()
    var onItemClick: ((index: Int) -> Unit)? = null

    override fun getItemCount() = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RecordHolder(inflater.inflate(R.layout.item_photo, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecordHolder).let { view ->
            val photo = photos[position]
            // The listener is captured when a row is bound, so a later change to onItemClick only
            // reaches rows bound after that change.
            onItemClick.let { clickListener->
                view.binding.photoImage.setOnClickListener(PhotoClickListener(position, clickListener))
            }
            Glide.with(view.binding.photoImage)
                .load(photo.url)
                .into(view.binding.photoImage)
        }
    }

    class RecordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Bound once per holder on first access and reused when the holder is recycled.
         */
        val binding by lazy {
            ItemPhotoBinding.bind(itemView)
        }
    }
}
