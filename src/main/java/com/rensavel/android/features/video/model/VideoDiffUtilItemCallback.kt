/*
 * Tells DiffUtil which Video rows match and whether they changed.
 */
package com.rensavel.android.features.video.model

import androidx.recyclerview.widget.DiffUtil

class VideoDiffUtilItemCallback : DiffUtil.ItemCallback<Video>() {

    /**
     * The same mediaId means the same row, even when other fields differ.
     */
    override fun areItemsTheSame(oldItem: Video, newItem: Video) = oldItem.mediaId == newItem.mediaId

    override fun areContentsTheSame(oldItem: Video, newItem: Video) = oldItem == newItem
}
