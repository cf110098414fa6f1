package com.velmerel.student.general.ui

import android.graphics.drawable.Drawable

/**
 * Divides the options of one menu section; the section's last option gets no divider, so the
 * section's card ends cleanly.
 */
class MenuOptionItemDecorator(divider: Drawable?) : NoLastVertItemDecorator(divider)
