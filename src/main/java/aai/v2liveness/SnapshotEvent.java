/*
 * Pairs a snapshot name with the key of its image for posting.
 */
package aai.v2liveness;

class SnapshotEvent {
    public String eventName;
    public String imageKey;

    /**
     * Takes the image key first and then the name, the reverse of the field order.
     */
    public SnapshotEvent(String imageKey, String eventName) {
        this.eventName = eventName;
        this.imageKey = imageKey;
    }
}
