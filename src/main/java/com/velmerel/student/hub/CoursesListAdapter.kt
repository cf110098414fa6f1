/*
 * Binds a fixed list of public curriculum courses into RecyclerView rows that show the title,
 * topic and lecture counts, the educator's name and picture, subject styling and a join-bootcamp
 * button. Each bind reads the course at its position and fills the row's text and images. It then
 * sets the button's state from whether the current user is in that course's bootcamp. Taps on the
 * row area and on the button go to two nullable callback properties that the owner sets. While a
 * callback is unset, its taps do nothing.
 */
package com.velmerel.student.hub

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.velmerel.student.CurriculumCoursesPublicQuery
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.DataHubBootcampsItemBinding
import com.velmerel.student.general.data.Curriculum
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.SingleDelayedClickListener

class CoursesListAdapter(
    private val courses: List<CurriculumCoursesPublicQuery.CurriculumCoursesPublic>
    ) : RecyclerView.Adapter<CoursesListAdapter.ViewHolder>() {

    companion object {
        private const val COLOR_RES_POSTFIX = "_8_percent"
    }

    class ViewHolder(val binding: DataHubBootcampsItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the tapped row's course; read at tap time, so it can be set or changed after
     * binding.
     */
    var onItemClicked: ((CurriculumCoursesPublicQuery.CurriculumCoursesPublic) -> Unit)? = null
    /**
     * Receives the course and the holder's bindingAdapterPosition read at tap time, which is
     * NO_POSITION if the row is no longer bound.
     */
    var onJoinClicked: ((CurriculumCoursesPublicQuery.CurriculumCoursesPublic, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return courses.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = DataHubBootcampsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ccp = courses[position]
        holder.binding.courseContent.courseTitle.text = ccp.courseTitle
        // Missing counts become zero; each count is passed both as the plural quantity and as the
        // format argument.
        val topicCount = ccp.topicCount ?: 0
        val videoCount = ccp.videoCount ?: 0
        holder.binding.courseContent.courseInfo.text = holder.binding.root.resources.getString(R.string.bootcamps_course_info,
          holder.binding.root.resources.getQuantityString(R.plurals.number_of_course_topics, topicCount, topicCount),
          holder.binding.root.resources.getQuantityString(R.plurals.number_of_course_lectures, videoCount, videoCount),
        )

        holder.binding.courseContent.educatorName.text = FormatterUtil.formatNameCapitalize(ccp.educatorFirstName, ccp.educatorLastName)

        // A null or blank picture URL loads the default profile icon directly. Otherwise the small
        // background shows while loading, and the same icon replaces it on failure.
        if(ccp.educatorProfilePic.isNullOrBlank()) {
            holder.binding.courseContent.educatorImage.load(R.drawable.ic_ace_profile_icon_90dp)
        } else {
            holder.binding.courseContent.educatorImage.load(ccp.educatorProfilePic) {
                placeholder(R.drawable.bootcamp_educator_small_background)
                error(R.drawable.ic_ace_profile_icon_90dp)
            }
        }
        // Subject styling and bootcamp state are only applied to courses with an id
        ccp.courseId?.let { courseId ->
            val curriculum = Curriculum.fromId(courseId)
            // Curriculum.fromId can return null; only a known curriculum sets the subject icon.
            if (curriculum != null ) {
                holder.binding.courseContent.subjectImage.setImageDrawable(AppCompatResources.getDrawable(holder.binding.root.context, curriculum.drawableResId))
            }

            // A known curriculum tints the icon and colours the background from its own resources.
            // Without one, only the background is set, to sky_200.
            curriculum?.let {
                val color = ContextCompat.getColor(holder.binding.root.context, curriculum.colorResId)
                ImageViewCompat.setImageTintList(holder.binding.courseContent.subjectImage, ColorStateList.valueOf(color))
                val backgroundColor = ContextCompat.getColor(holder.binding.root.context, curriculum.backgroundColorResId)
                holder.binding.courseContent.subjectBackground.setBackgroundColor(backgroundColor)
            } ?: run {
                holder.binding.courseContent.subjectBackground.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.sky_200))
            }

            // With no user, the button takes the not-joined state. Otherwise membership is checked
            // with the user's id as a string and this course's id.
            UserStore.getUser()?.let {user ->
                if(UserStore.checkInBootcamp(holder.binding.courseContent.root.context, user.id.toString(), courseId)) {
                    // Joined state: the button is activated, shows the joined text and an end
                    // checkmark, and uses the activated drawable padding.
                    holder.binding.courseContent.bootcampButton.isActivated = true
                    holder.binding.courseContent.bootcampButton.text = holder.binding.root.resources.getString(R.string.bootcamps_course_joined_bootcamp)
                    holder.binding.courseContent.bootcampButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkmark_white_16dp, 0)
                    holder.binding.courseContent.bootcampButton.compoundDrawablePadding = holder.binding.root.resources.getDimensionPixelSize(R.dimen.hub_bootcamp_button_row_drawable_padding_activated)
                    // Only the end padding is replaced; start, top and bottom keep the button's
                    // current values.
                    holder.binding.courseContent.bootcampButton.setPadding(
                        holder.binding.courseContent.bootcampButton.paddingStart,
                        holder.binding.courseContent.bootcampButton.paddingTop,
                        holder.binding.root.resources.getDimensionPixelSize(R.dimen.hub_bootcamp_button_row_padding_end_activated),
                        holder.binding.courseContent.bootcampButton.paddingBottom
                    )
                } else {
                    // Every field the joined state changes is reset here, because the holder may
                    // have last shown a joined course.
                    holder.binding.courseContent.bootcampButton.isActivated = false
                    holder.binding.courseContent.bootcampButton.text = holder.binding.root.resources.getString(R.string.bootcamps_course_join_bootcamp)
                    holder.binding.courseContent.bootcampButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    holder.binding.courseContent.bootcampButton.compoundDrawablePadding = holder.binding.root.resources.getDimensionPixelSize(R.dimen.bootcamp_button_row_drawable_padding)
                    holder.binding.courseContent.bootcampButton.setPadding(
                        holder.binding.courseContent.bootcampButton.paddingStart,
                        holder.binding.courseContent.bootcampButton.paddingTop,
                        holder.binding.root.resources.getDimensionPixelSize(R.dimen.bootcamp_button_row_padding_end),
                        holder.binding.courseContent.bootcampButton.paddingBottom
                    )
                }
            } ?: run {
                // Same not-joined styling as the else branch above, used when there is no current
                // user.
                holder.binding.courseContent.bootcampButton.isActivated = false
                holder.binding.courseContent.bootcampButton.text = holder.binding.root.resources.getString(R.string.bootcamps_course_join_bootcamp)
                holder.binding.courseContent.bootcampButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.binding.courseContent.bootcampButton.compoundDrawablePadding = holder.binding.root.resources.getDimensionPixelSize(R.dimen.bootcamp_button_row_drawable_padding)
                holder.binding.courseContent.bootcampButton.setPadding(
                    holder.binding.courseContent.bootcampButton.paddingStart,
                    holder.binding.courseContent.bootcampButton.paddingTop,
                    holder.binding.root.resources.getDimensionPixelSize(R.dimen.bootcamp_button_row_padding_end),
                    holder.binding.courseContent.bootcampButton.paddingBottom
                )
            }
        }
        // Listeners are set again on every bind so they capture this row's course.
        holder.binding.buttonContent.setOnClickListener(SingleDelayedClickListener { onItemClicked?.invoke(ccp) })
        holder.binding.courseContent.bootcampButton.setOnClickListener(
            SingleDelayedClickListener {
                onJoinClicked?.invoke(ccp, holder.bindingAdapterPosition) } )
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.binding.root.setOnClickListener(null)
        // Clearing this listener keeps a recycled holder from reporting its previous course before
        // it is bound again.
        holder.binding.courseContent.bootcampButton.setOnClickListener(null)
        super.onViewRecycled(holder)
    }



}
