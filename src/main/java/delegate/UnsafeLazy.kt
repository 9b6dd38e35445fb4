package delegate

/**
 * A lazy value without synchronization, for values read only on the main thread (views and
 * strings of a dialog).
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
