/*
 * Keeps one process-wide byte array and one integer state code in a single instance that is
 * created lazily. Each field has its own lock, so reading or writing the data never waits on a
 * state check, and the other way round. The state checks read here treat 0 as idle and 2 as done.
 * reset clears the data first and then returns the state to 0.
 */
package cn.zenbedex.android.device.data;

public class ProcessState {
    private static volatile ProcessState instance;
    private byte[] data;
    private volatile int state;
    private final Object stateLock = new Object();
    private final Object dataLock = new Object();

    private ProcessState() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * object, and the second check under the class lock stops two racing threads from each
     * creating one.
     */
    public static ProcessState getInstance() {
        if (instance == null) {
            synchronized (ProcessState.class) {
                if (instance == null) {
                    instance = new ProcessState();
                }
            }
        }
        return instance;
    }

    public final boolean isDone() {
        synchronized(this.stateLock) {
            return this.state == 2;
        }
    }

    /**
     * Takes the two locks one after the other and never nested, like every method here, so no pair
     * of calls can deadlock on them.
     */
    public final void reset() {
        synchronized(this.dataLock) {
            this.data = null;
        }

        synchronized(this.stateLock) {
            this.state = 0;
        }
    }

    public final byte[] getData() {
        synchronized(this.dataLock) {
            return this.data;
        }
    }

    public final boolean isIdle() {
        synchronized(this.stateLock) {
            return this.state == 0;
        }
    }

    public final void setState(int state) {
        synchronized(this.stateLock) {
            this.state = state;
        }
    }

    public final boolean tryAdvance(int expect, int newState) {
        synchronized(this.stateLock) {
            if (this.state == 1) {
                this.state = 2;
                return true;
            } else {
                return false;
            }
        }
    }

    public final void setData(byte[] data) {
        synchronized(this.dataLock) {
            this.data = data;
        }
    }
}
