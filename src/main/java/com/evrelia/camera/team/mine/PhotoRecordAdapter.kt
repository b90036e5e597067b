/*
 * Renders a paged list of photo records, each row nesting its own three-column grid backed by a
 * fresh PhotosAdapter. refresh swaps in a whole first page and redraws everything, while append
 * concatenates a later page and announces only the inserted range, so a new list must start with
 * refresh. The rows list is replaced rather than changed in place: refresh keeps the caller's list
 * object, append builds a new one.
 */
package com.evrelia.camera.team.mine

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evrelia.camera.databinding.ItemRecordBinding
import com.evrelia.camera.team.PhotoList
import com.evrelia.camera.team.Photos

/**
 * The photo records of the team: one row per record with the member, date, time, place and a grid
 * of its photos. A tap on a photo hands its index and the record's photos to [onItemClick].
 */
class PhotoRecordAdapter : RecyclerView.Adapter<PhotoRecordAdapter.RecordHolder>() {

    /**
     * The private setter leaves refresh and append as the only writers, which keeps the notify
     * calls in step with the data.
     */
    var photos: List<Photos> = ArrayList()
        private set

    var onItemClick: ((Int, List<PhotoList>) -> Unit)? = null

    /** Replaces the rows with the first page. */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: MutableList<Photos>) {
        photos = list
        notifyDataSetChanged()
    }

    /** Adds a later page after the rows already shown. */
    fun append(list: MutableList<Photos>) {
        // Read before photos is replaced: with 10 rows shown and a page of 5, start is 10 and rows
        // 10 to 14 are announced as inserted.
        val start = photos.size
        photos = photos + list
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder {
        return RecordHolder(ItemRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val record = photos[position]
        holder.binding.dateText.text = record.getFormattedDate()
        holder.binding.timeText.text = record.time
        holder.binding.locationText.text = record.location
        holder.binding.nameText.text = record.memberInfo?.teamNickname
        // A record with no member info or avatar loads an empty string rather than null.
        Glide.with(holder.itemView)
            .load(record.memberInfo?.avatar ?: "")
            .circleCrop()
            .into(holder.binding.avatarImage)
        // A new inner adapter and GridLayoutManager are created on every bind, so a recycled row
        // never keeps another record's photos.
        val photosAdapter = PhotosAdapter()
        photosAdapter.photos = record.photoList
        // The click action gets this adapter and the holder's adapter position as it is at bind
        // time.
        photosAdapter.onItemClick = PhotoClickAction(this, holder.bindingAdapterPosition)
        holder.binding.photoList.layoutManager = GridLayoutManager(holder.itemView.context, 3)
        holder.binding.photoList.adapter = photosAdapter
    }

    class RecordHolder(val binding: ItemRecordBinding) : RecyclerView.ViewHolder(binding.root)
}
