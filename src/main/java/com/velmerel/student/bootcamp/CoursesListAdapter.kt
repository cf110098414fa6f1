/*
 * Shows a fixed list of public curriculum courses as cards. Each card has a title, topic and
 * lecture counts joined into one localized info line, the educator's name and photo, and a subject
 * icon with colors from Curriculum.fromId. It also has a join button whose look depends on whether
 * the current user is already in that course's bootcamp. Card taps go to onItemClicked, and button
 * taps go to onJoinClicked with the holder's position at tap time. Both callbacks are read when
 * tapped, and both listeners are cleared when a holder is recycled.
 */
package com.velmerel.student.bootcamp

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.velmerel.student.CurriculumCoursesPublicQuery.CurriculumCoursesPublic
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.DataCourseItemBinding
import com.velmerel.student.general.data.Curriculum
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.SingleDelayedClickListener

class CoursesListAdapter(
    private val courses: List<CurriculumCoursesPublic>,
) : RecyclerView.Adapter<CoursesListAdapter.ViewHolder>() {

    var onItemClicked: ((CurriculumCoursesPublic) -> Unit)? = null
    /**
     * The Int is bindingAdapterPosition read at tap time. It can be RecyclerView.NO_POSITION (-1)
     * if the holder is no longer tied to an item.
     */
    var onJoinClicked: ((CurriculumCoursesPublic, Int) -> Unit)? = null

    override fun getItemCount(): Int = courses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = DataCourseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ccp = courses[position]
        holder.binding.courseContent.courseTitle.text = ccp.courseTitle

        // Set course info using resources.getQuantityString()
        val topicCount = ccp.topicCount ?: 0
        // Missing counts become 0, so a null topicCount is shown with the zero/other plural form,
        // such as a count of 0.
        val videoCount = ccp.videoCount ?: 0
        
        // The count is passed twice: once to choose the plural form and once as the format
        // argument in that form.
        val topicsText = holder.binding.root.resources.getQuantityString(
            R.plurals.number_of_course_topics,
            topicCount,
            topicCount
        )
        
        val lecturesText = holder.binding.root.resources.getQuantityString(
            R.plurals.number_of_course_lectures,
            videoCount,
            videoCount
        )
        
        // The two plural phrases fill the two slots of bootcamps_course_info in that order.
        holder.binding.courseContent.courseInfo.text = holder.binding.root.resources.getString(
            R.string.bootcamps_course_info,
            topicsText,
            lecturesText,
        )

        holder.binding.courseContent.educatorName.text = FormatterUtil.formatNameCapitalize(ccp.educatorFirstName, ccp.educatorLastName)
        // A null or blank picture address skips the network load and shows the default profile
        // icon at once. A failed load ends on the same icon, but with a different placeholder
        // shown while loading.
        if (!ccp.educatorProfilePic.isNullOrBlank()) {
            holder.binding.courseContent.educatorImage.load(ccp.educatorProfilePic) {
                placeholder(R.drawable.bootcamp_educator_small_background)
                error(R.drawable.ic_ace_profile_icon_90dp)
            }
        } else {
            holder.binding.courseContent.educatorImage.load(R.drawable.ic_ace_profile_icon_90dp)
        }

        // The subject visuals and the join button state are set only when the course has an id.
        if (ccp.courseId != null) {
            val curriculum = Curriculum.fromId(ccp.courseId)
            
            // If the id matches no known curriculum, the subject image is left as it is, and the
            // background takes the sky_200 fallback in the else branch below.
            if (curriculum != null) {
                holder.binding.courseContent.subjectImage.setImageDrawable(
                    AppCompatResources.getDrawable(holder.binding.root.context, curriculum.drawableResId),
                )
            }

            if (curriculum != null) {
                // The icon is tinted with the curriculum's color, and the area behind it gets the
                // curriculum's separate background color.
                val drawableColor = ContextCompat.getColor(holder.binding.root.context, curriculum.colorResId)
                ImageViewCompat.setImageTintList(
                    holder.binding.courseContent.subjectImage,
                    ColorStateList.valueOf(drawableColor)
                )
                val backgroundColor = ContextCompat.getColor(holder.binding.root.context, curriculum.backgroundColorResId)
                holder.binding.courseContent.subjectBackground.setBackgroundColor(backgroundColor)
            } else {
                holder.binding.courseContent.subjectBackground.setBackgroundColor(
                    ContextCompat.getColor(holder.binding.root.context, R.color.sky_200),
                )
            }

            // Joined state needs a signed-in user and checkInBootcamp returning true for the
            // user's id as a string and this course id. With no user, the button always shows the
            // join state.
            val user = UserStore.getUser()
            if (user != null &&
                UserStore.checkInBootcamp(holder.binding.courseContent.root.context, user.id.toString(), ccp.courseId)
            ) {
                // Joined state: activated, joined label, white checkmark at the end, and the
                // activated drawable padding and end padding. Start, top and bottom padding keep
                // their current values.
                holder.binding.courseContent.bootcampButton.isActivated = true
                holder.binding.courseContent.bootcampButton.text = holder.binding.root.resources.getString(R.string.bootcamps_course_joined_bootcamp)
                holder.binding.courseContent.bootcampButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkmark_white_16dp, 0)
                holder.binding.courseContent.bootcampButton.compoundDrawablePadding = holder.binding.root.resources.getDimensionPixelSize(R.dimen.bootcamp_button_row_drawable_padding_activated)
                holder.binding.courseContent.bootcampButton.setPadding(
                    holder.binding.courseContent.bootcampButton.paddingStart,
                    holder.binding.courseContent.bootcampButton.paddingTop,
                    holder.binding.root.resources.getDimensionPixelSize(R.dimen.bootcamp_button_row_padding_end_activated),
                    holder.binding.courseContent.bootcampButton.paddingBottom,
                )
            } else {
                // This branch sets the same properties as the joined branch. A reused holder that
                // last showed a joined course therefore loses the checkmark and activated padding.
                holder.binding.courseContent.bootcampButton.isActivated = false
                holder.binding.courseContent.bootcampButton.text = holder.binding.root.resources.getString(R.string.bootcamps_course_join_bootcamp)
                holder.binding.courseContent.bootcampButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.binding.courseContent.bootcampButton.compoundDrawablePadding = holder.binding.root.resources.getDimensionPixelSize(R.dimen.bootcamp_button_row_drawable_padding)
                holder.binding.courseContent.bootcampButton.setPadding(
                    holder.binding.courseContent.bootcampButton.paddingStart,
                    holder.binding.courseContent.bootcampButton.paddingTop,
                    holder.binding.root.resources.getDimensionPixelSize(R.dimen.bootcamp_button_row_padding_end),
                    holder.binding.courseContent.bootcampButton.paddingBottom,
                )
            }
        }

        holder.binding.root.setOnClickListener(
            SingleDelayedClickListener {
                onItemClicked?.invoke(ccp)
            },
        )

        holder.binding.courseContent.bootcampButton.setOnClickListener(
            SingleDelayedClickListener {
                // The position is read when tapped rather than captured at bind time. It therefore
                // reflects items inserted or removed after this row was bound.
                onJoinClicked?.invoke(ccp, holder.bindingAdapterPosition)
            },
        )
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Both listeners are removed, because each captures the course bound to this holder.
        holder.binding.root.setOnClickListener(null)
        holder.binding.courseContent.bootcampButton.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    class ViewHolder(val binding: DataCourseItemBinding) : RecyclerView.ViewHolder(binding.root)
}
