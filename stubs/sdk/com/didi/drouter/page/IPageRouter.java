// Stand-in for the DRouter library's IPageRouter interface (not served by the registry).
package com.didi.drouter.page;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Switches the pages of one container, each page addressed by its IPageBean's URI.
 */
public interface IPageRouter {

    @NonNull
    IPageBean getCurPage();

    void showPage(@NonNull IPageBean pageBean);

    void popPage();

    void addPageObserver(@NonNull IPageObserver observer, boolean isForever, @Nullable LifecycleOwner owner);

    void removePageObserver(@NonNull IPageObserver observer);

    @Nullable
    Bundle execute(@NonNull String action, @Nullable Bundle bundle);

    /**
     * Told about page changes once registered through addPageObserver.
     */
    interface IPageObserver {
    }
}
