/* Stand-in for WorkManager's WorkerParameters: the work id. */
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {

    /**
     * The id has no getter here, unlike WorkManager's getId.
     */
    private final UUID id;

    public WorkerParameters(UUID id) {
        this.id = id;
    }
}
