package com.velmerel.student

/**
 * Default used by the app bar configuration; always returns false.
 */
internal object AppBarConfigurationDefault1: Function0<Boolean> {
    override fun invoke() = false
}
