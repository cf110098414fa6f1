package com.velmerel.student.profile

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velmerel.student.R
import com.velmerel.student.databinding.ProfileEditableFieldBinding

/**
 * One row of the edit-profile screen: a title over a body, with a left icon and an optional
 * navigation arrow. With fieldEditable the body is a text input the user types into; otherwise it
 * is plain text and the whole row reacts to clicks.
 */
class EditProfileField
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {

        // As a property initializer this runs before init, which needs the inflated views.
        private val binding = ProfileEditableFieldBinding.inflate(LayoutInflater.from(context), this, true)
        private val editable: Boolean

        init {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.EditProfileFieldAttrs, defStyleAttr, 0)
            // This must be read before setBodyText below, which picks the input or the plain text
            // by this flag.
            editable = attributes.getBoolean(R.styleable.EditProfileFieldAttrs_fieldEditable, false)
            try {
                binding.editProfileFieldTitle.text = attributes.getString(R.styleable.EditProfileFieldAttrs_title)
                // The color is only set when given, so the layout's title color stays; the
                // fallback 0 would be transparent.
                if (attributes.hasValue(R.styleable.EditProfileFieldAttrs_fieldTitleColor)) {
                    binding.editProfileFieldTitle.setTextColor(
                        attributes.getColor(R.styleable.EditProfileFieldAttrs_fieldTitleColor, 0)
                    )
                }

                // Only one of the two bodies shows: the input when editable, the text otherwise.
                binding.editProfileFieldEditableBody.visibility = if (editable) View.VISIBLE else View.GONE
                binding.editProfileFieldBody.visibility = if (editable) View.GONE else View.VISIBLE
                // The hint and its color go to both bodies, so they show on whichever one is
                // visible.
                val hint = attributes.getString(R.styleable.EditProfileFieldAttrs_bodyHint)
                binding.editProfileFieldBody.hint = hint
                binding.editProfileFieldEditableBody.hint = hint
                if (attributes.hasValue(R.styleable.EditProfileFieldAttrs_fieldHintColor)) {
                    val hintColor = attributes.getColor(R.styleable.EditProfileFieldAttrs_fieldHintColor, 0)
                    binding.editProfileFieldBody.setHintTextColor(hintColor)
                    binding.editProfileFieldEditableBody.setHintTextColor(hintColor)
                }
                setBodyText(attributes.getString(R.styleable.EditProfileFieldAttrs_bodyText))

                val leftIcon = attributes.getDrawable(R.styleable.EditProfileFieldAttrs_leftIcon)
                binding.editProfileFieldIcon.setImageDrawable(leftIcon)
                // With no drawable the icon is GONE and takes no space in the row.
                binding.editProfileFieldIcon.visibility = if (leftIcon != null) View.VISIBLE else View.GONE
                val iconBackground = attributes.getDrawable(R.styleable.EditProfileFieldAttrs_iconBackground)
                binding.editProfileFieldIconBackground.setImageDrawable(iconBackground)
                binding.editProfileFieldIconBackground.visibility = if (iconBackground != null) View.VISIBLE else View.GONE
                val iconPadding = attributes.getDimensionPixelSize(R.styleable.EditProfileFieldAttrs_iconPadding, 0)
                binding.editProfileFieldIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                // The margin changes only when the attribute is set and the icon has margin layout
                // params; otherwise the layout's own margin stays.
                if (attributes.hasValue(R.styleable.EditProfileFieldAttrs_iconEndMargin)) {
                    (binding.editProfileFieldIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
                        attributes.getDimensionPixelSize(R.styleable.EditProfileFieldAttrs_iconEndMargin, 0)
                }

                binding.editProfileFieldSelect.visibility =
                    if (attributes.getBoolean(R.styleable.EditProfileFieldAttrs_navigationVisible, false)) View.VISIBLE else View.GONE
            } finally {
                // Typed arrays must be recycled; finally does it even when a lookup above throws.
                attributes.recycle()
            }
        }

        /**
         * Shows the text in the body; for an editable field this goes through the input, so its
         * text watchers see the change.
         */
        fun setBodyText(text: CharSequence?) {
            if (editable) {
                binding.editProfileFieldEditableBody.setText(text)
            } else {
                binding.editProfileFieldBody.text = text
            }
        }

        /**
         * Reports clicks on the whole row.
         */
        fun onClick(listener: View.OnClickListener?) {
            // Passing null clears the listener; setting one also makes the row clickable.
            setOnClickListener(listener)
        }

        /**
         * Watches the text typed into an editable field.
         */
        fun setTextChangedListener(textWatcher: TextWatcher) {
            // This adds rather than replaces, so each call stacks another watcher. A non-editable
            // row never writes to the input, so its watchers stay silent.
            binding.editProfileFieldEditableBody.addTextChangedListener(textWatcher)
        }

        fun enabled(isEnabled: Boolean) {
            // Enabling the row does not reach its children, so the input is switched separately.
            this.isEnabled = isEnabled
            binding.editProfileFieldEditableBody.isEnabled = isEnabled
        }
    }
