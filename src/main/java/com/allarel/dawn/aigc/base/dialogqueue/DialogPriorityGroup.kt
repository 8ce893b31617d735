/*
 * Closed set of named groups; currently only DEFAULT, named "DEFAULT".
 */
package com.allarel.dawn.aigc.base.dialogqueue

sealed class DialogPriorityGroup(val activityName: String) {
    object DEFAULT : DialogPriorityGroup("DEFAULT")
}
