/*
 * Creates an EGL window surface from a SurfaceTexture through EglCore. Release first destroys that
 * surface in the base class, then releases the held Surface only when it is marked as owned.
 */
package egl

import android.graphics.SurfaceTexture
import android.view.Surface
import egl.core.EglCore

/**
 * EGL window surface created from a [SurfaceTexture].
 */
open class EglTextureSurface(eglCore: EglCore, surfaceTexture: SurfaceTexture) : AbstractEglSurface(eglCore, eglCore.createWindowSurface(surfaceTexture)) {
    private var mSurface: Surface? = null
    private var mOwnsSurface = false

    override fun release() {
        super.release()
        if (mOwnsSurface) {
            mSurface?.let { it ->
                with(it) {
                    release()
                }
                // Clearing the field means a second release call finds null and does not release
                // the Surface again.
                mSurface = null
            }
        }
    }
}
