/*
 * Provides the creation extras used when a fragment requests a ViewModel owned by its host
 * activity.
 */
package com.velmerel.student.ask

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

// Uses the producer's extras when available, otherwise the activity's defaults
private class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        var creationExtras: CreationExtras?
        if (producer != null) {
            creationExtras = producer.invoke()
            // A producer that exists but returns null counts as no producer, so the activity's
            // extras are used instead.
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run only while it is attached.
        creationExtras = this.fragment.requireActivity().defaultViewModelCreationExtras
        return creationExtras
    }
}
