/*
 * The queue is kept sorted by descending priority, current is the dialog last shown, and observed
 * ensures that each controller lifecycle gets a single observer. Every public and queue-changing
 * path is synchronized on the instance, and the lifecycle observers re-enter through synchronized
 * methods. For example, adding priorities 5, 3 and then 5 gives the order 5 (first), 5 (second),
 * 3.
 */
package com.allarel.dawn.aigc.base.dialogqueue;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Shows queued dialogs one at a time, highest priority first (equal priorities in arrival order).
 * A dialog waits until its controller's lifecycle is resumed; entries of a destroyed controller
 * are dropped. The next dialog is shown when the current one is gone and the queue is touched
 * again: a new entry, a controller resuming, or a queued DialogFragment being destroyed.
 */
public class DialogManager {

    /**
     * volatile lets other threads see a fully built instance through the double-checked locking in
     * getInstance.
     */
    private static volatile DialogManager instance;

    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    private static class Entry {
        final int priority;
        final DialogQueueController dialog;
        final ActivityController controller;

        Entry(int priority, DialogQueueController dialog, ActivityController controller) {
            this.priority = priority;
            this.dialog = dialog;
            this.controller = controller;
        }
    }

    /**
     * Sorted by priority, highest first, with equal priorities kept in the order they were added.
     */
    private final List<Entry> queue = new ArrayList<>();
    private final Set<Lifecycle> observed = new HashSet<>();
    private DialogQueueController current;

    public synchronized void addQueue(int priority, boolean execution, DialogQueueController dialog,
                                      ActivityController controller) {
        // A unique dialog is dropped when its tag is already queued or is currently showing; a
        // null tag never causes a drop.
        if (dialog.unique() && dialog.getTagName() != null && hasTag(dialog.getTagName())) {
            return;
        }
        int index = 0;
        // The loop passes every entry with a priority greater than or equal to the new one, so a
        // new entry goes after its equals. Adding 5 to [5, 3] stops at index 1, giving [5, 5, 3].
        while (index < queue.size() && queue.get(index).priority >= priority) {
            index++;
        }
        queue.add(index, new Entry(priority, dialog, controller));
        // The controller is observed even when execution is false, so its next resume still shows
        // the queued dialog.
        observe(controller.getControllerLifecycle());
        if (execution) {
            showNext();
        }
    }

    public synchronized void showNext() {
        // Only one dialog is shown at a time; the next one waits until isShowing reports current
        // as gone.
        if (current != null && isShowing(current)) {
            return;
        }
        current = null;
        Iterator<Entry> iterator = queue.iterator();
        while (iterator.hasNext()) {
            Entry entry = iterator.next();
            Lifecycle lifecycle = entry.controller.getControllerLifecycle();
            // Entries whose controller is not resumed stay queued and are skipped, so a
            // lower-priority entry of a resumed controller can show first.
            if (lifecycle == null || !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                continue;
            }
            // The entry is removed before canRealShow is checked, so a dialog that cannot show is
            // discarded and not retried.
            iterator.remove();
            if (!entry.dialog.canRealShow()) {
                continue;
            }
            current = entry.dialog;
            entry.dialog.show();
            // Only a DialogFragment triggers showNext when it is destroyed; other dialog kinds
            // wait for the next addQueue or controller resume.
            Object real = entry.dialog.getRealDialog();
            if (real instanceof DialogFragment) {
                ((DialogFragment) real).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            // Removed at once, so this observer advances the queue a single time.
                            source.getLifecycle().removeObserver(this);
                            showNext();
                        }
                    }
                });
            }
            return;
        }
    }

    private boolean hasTag(String tag) {
        // A matching current dialog blocks a duplicate only while it is still showing.
        if (current != null && tag.equals(current.getTagName()) && isShowing(current)) {
            return true;
        }
        for (Entry entry : queue) {
            if (tag.equals(entry.dialog.getTagName())) {
                return true;
            }
        }
        return false;
    }

    private boolean isShowing(DialogQueueController dialog) {
        // isShow is checked first, and the platform state is used as a fallback. A fragment counts
        // as showing while it is added and not being removed.
        if (dialog.isShow()) {
            return true;
        }
        Object real = dialog.getRealDialog();
        if (real instanceof Dialog) {
            return ((Dialog) real).isShowing();
        }
        if (real instanceof DialogFragment) {
            DialogFragment fragment = (DialogFragment) real;
            return fragment.isAdded() && !fragment.isRemoving();
        }
        return false;
    }

    private void observe(Lifecycle lifecycle) {
        // observed.add returns false for a lifecycle already watched, so no second observer is
        // added.
        if (lifecycle == null || !observed.add(lifecycle)) {
            return;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    showNext();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    removeFor(lifecycle);
                }
            }
        });
    }

    /**
     * Forgets the lifecycle and drops its entries, and it clears current once that dialog is no
     * longer showing.
     */
    private synchronized void removeFor(Lifecycle lifecycle) {
        observed.remove(lifecycle);
        Iterator<Entry> iterator = queue.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().controller.getControllerLifecycle() == lifecycle) {
                iterator.remove();
            }
        }
        if (current != null && !isShowing(current)) {
            current = null;
        }
    }
}
