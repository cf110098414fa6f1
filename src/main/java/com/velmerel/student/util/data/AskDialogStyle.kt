package com.velmerel.student.util.data

/**
 * Indicates which ask question solving dialog style to use.
 */
enum class AskDialogStyle {
    /**
     * Use the original dialog style.
     */
    DEFAULT,

    /**
     * Use V1 of the new dialog style.
     */
    V1;

    companion object {
        /**
         * Matches case-insensitively by uppercasing the input; null, empty or unknown names all
         * fall back to DEFAULT.
         */
        fun fromName(name: String?): AskDialogStyle {
            return entries.find { it.name == name?.uppercase() } ?: DEFAULT
        }
    }
}
