/*
 * Wraps an EGL surface handle together with the EglCore that manages it, passing the
 * current-surface check, size queries and makeCurrent to that core. Width and height come from the
 * cached fields when they are non-negative, otherwise from a live query. Release destroys the
 * surface, swaps in the no-surface handle and resets both caches.
 */
package egl

import egl.common.EglSurface
import egl.common.EglUtils
import egl.core.EglCore

/**
 * Holds an EGL surface handle together with the [EglCore] that manages it.
 */
open class EglSurfaceWrapper(@JvmField var mEglCore: EglCore, @JvmField var mEglSurfaceThing: EglSurface) {
    @JvmField
    var cachedWidth: Int = -1

    @JvmField
    var cachedHeight: Int = -1

    val isCurrent: Boolean
        get() = mEglCore.isCurrent(mEglSurfaceThing)

    val width: Int
        get() {
            // A negative cache (the -1 default, or the value after release) means EGL is asked on
            // every call, and the answer is not stored back.
            if (cachedWidth < 0) {
                return mEglCore.querySurface(mEglSurfaceThing, EglUtils.widthAttribute())
            }
            return cachedWidth
        }

    val height: Int
        get() {
            if (cachedHeight < 0) {
                return mEglCore.querySurface(mEglSurfaceThing, EglUtils.heightAttribute())
            }
            return cachedHeight
        }

    fun makeCurrent() {
        mEglCore.makeCurrent(mEglSurfaceThing)
    }

    /**
     * Releases the surface.
     */
    open fun release() {
        mEglCore.destroySurface(mEglSurfaceThing)
        // Replacing the destroyed handle stops later calls from passing the old surface to the
        // core.
        mEglSurfaceThing = EglUtils.noSurface()
        cachedWidth = -1
        cachedHeight = -1
    }
}
