/*
 * Sets the owner's default data-collection state, logs when that default was already set or when
 * the actual and default states disagree, then notifies the upload service.
 */
package app.events;

public final class DataCollectionToggleTask implements Runnable {
    public final UploadService service;
    public final boolean enabled;

    public DataCollectionToggleTask(UploadService service, boolean enabled) {
        this.service = service;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both states are read before the change so they can be compared with the values
        // afterward.
        boolean wasEnabled = this.service.owner.isDataCollectionEnabled();
        boolean defaultWasEnabled = this.service.owner.isDefaultDataCollectionEnabled();
        this.service.owner.setDefaultDataCollection(this.enabled);
        if (defaultWasEnabled == this.enabled) {
            this.service.owner.getLogger().verbose().log("Default data collection state already set to", Boolean.valueOf(this.enabled));
        }
        // Warns if the actual state did not change, or if it now differs from the new default.
        if (this.service.owner.isDataCollectionEnabled() == wasEnabled || this.service.owner.isDataCollectionEnabled() != this.service.owner.isDefaultDataCollectionEnabled()) {
            this.service.owner.getLogger().warn().log("Default data collection is different than actual status", Boolean.valueOf(this.enabled), Boolean.valueOf(wasEnabled));
        }
        UploadService.onDataCollectionChanged(this.service);
    }
}
