/*
 * Looks up a work item by its spec id in the processor reached through the owner, checking active
 * records before queued ones under the processor's lock. If an item is found and needsTracking
 * returns true, it then takes the owner's d lock. Under that lock it stores the item in g keyed by
 * ThreadExecutor.workKey, adds it to h, and passes h to i.d.
 */
package app.work;

import app.processing.WorkManagerProcessor;
import app.processing.WorkRecord;
import app.threading.ThreadExecutor;
import app.workspec.WorkItem;

public final class WorkForegroundUpdater implements Runnable {

    public final androidx.work.impl.foreground.a_2 owner;
    public final String workSpecId;

    public WorkForegroundUpdater(androidx.work.impl.foreground.a_2 owner, String str) {
        this.owner = owner;
        this.workSpecId = str;
    }

    @Override
    public final void run() {

        WorkManagerProcessor processor = owner.b.f;
        String workSpecId = this.workSpecId;

        WorkItem workItem = null;
        // The processor lock is released before owner.d is taken, so this method never holds both
        // locks at once.
        synchronized (processor.lock) {
            WorkRecord record = processor.activeRecords.get(workSpecId);
            // Active records are checked before queued ones; a spec id found in neither leaves
            // workItem null, and the run does nothing.
            if (record == null) {
                record = processor.queuedRecords.get(workSpecId);
            }
            if (record != null) {
                workItem = record.workItem;
            }
        }

        if (workItem != null && workItem.needsTracking()) {
            // The put, the add and the i.d call all run under one lock, so other code
            // synchronizing on d never sees only part of the update.
            synchronized (owner.d) {

                owner.g.put(ThreadExecutor.workKey(workItem), workItem);
                owner.h.add(workItem);

                androidx.work.impl.foreground.a_2 target = owner;
                target.i.d(target.h);
            }
        }
    }

}
