package com.velmerel.student.profile

internal class TextbooksRefreshCallback(
    private val fragment: EditPublicProfileFragment,
    private val textbooksAdapter: AssignedTextbooksListAdapter
) : () -> Unit {
    override fun invoke() {
        // Additional check to verify fragment is not destroyed completely
        if (fragment.isAdded || fragment._binding != null) {
            textbooksAdapter.notifyDataSetChanged()
        }
    }
}
