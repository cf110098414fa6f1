/*
 * Holds one enabled flag shared by every instance of every subclass.
 */
package com.velmerel.student.util

abstract class SingleAction {

    companion object {

        // Class vars
        var isActionEnabled: Boolean = true
    }
}
