package sessions

/**
 * Data collection state of an SDK, as sessions.DataCollectionStatus records it for performance and
 * crashlytics. firebase-sessions keeps its own DataCollectionState internal to its module, so the
 * copy names this one; it holds the state its callers use.
 */
enum class DataCollectionState {
    /** The SDK is not in the app, so it collects nothing. */
    COLLECTION_SDK_NOT_INSTALLED
}
