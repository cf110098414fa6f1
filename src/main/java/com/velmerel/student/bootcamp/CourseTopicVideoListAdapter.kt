/*
 * Shows a fixed list of topic videos in a RecyclerView, one row per video with its title and a
 * preview image loaded with Coil. Taps on a row go to onItemClicked with that row's video. The
 * callback is read when the tap happens, so it can be set after the adapter is attached.
 */
package com.velmerel.student.bootcamp

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.velmerel.student.CurriculumCourseTopicVideosQuery.CurriculumCourseTopicVideo
import com.velmerel.student.R
import com.velmerel.student.databinding.DataTopicVideoRowBinding
import com.velmerel.student.util.ServerAddress
import com.velmerel.student.util.SingleDelayedClickListener

class CourseTopicVideoListAdapter(
    private val videos: List<CurriculumCourseTopicVideo>,
) : RecyclerView.Adapter<CourseTopicVideoListAdapter.ViewHolder>() {

    /**
     * Left null, row taps do nothing; it is read on every tap, not copied at bind time.
     */
    var onItemClicked: ((CurriculumCourseTopicVideo) -> Unit)? = null

    override fun getItemCount(): Int = videos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = DataTopicVideoRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val video = videos[position]
        holder.binding.videoTitle.text = video.title
        // The preview address puts the video's videoUrl into a fixed pattern and passes it through
        // ServerAddress.of before loading. The same blank background shows while the image loads
        // and if loading fails.
        holder.binding.videoPreviewImage.load(ServerAddress.of(String.format("https://cdn.courses.example/coursevideos_previews/%s_m.png", video.videoUrl))) {
            placeholder(R.drawable.video_preview_blank_background)
            error(R.drawable.video_preview_blank_background)
        }

        // Each bind sets a new listener that captures this row's video, so a reused holder reports
        // the video it now shows.
        holder.binding.root.setOnClickListener(
            SingleDelayedClickListener {
                onItemClicked?.invoke(video)
            }
        )
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Clears the listener so a holder waiting for reuse no longer holds a lambda that captures
        // its old video.
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    class ViewHolder(val binding: DataTopicVideoRowBinding) : RecyclerView.ViewHolder(binding.root)
}
