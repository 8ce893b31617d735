/*
 * Exposes a host's lifecycle, class and FragmentManager without tying callers to its concrete
 * type.
 */
package com.allarel.dawn.aigc.base.dialogqueue;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public interface ActivityController {
    Lifecycle getControllerLifecycle();

    Class getControllerClass();

    FragmentManager getControllerFragmentManager();
}
