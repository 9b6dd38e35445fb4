/*
 * The constructor gets and initializes the default display, picks the first config with 8-bit
 * RGBA, ES2 rendering and window surfaces, and creates an ES2 context, throwing RuntimeException
 * if any of these fails. Every surface method uses that one display, config and context, so a
 * surface should be created, made current and destroyed through the same EglCore. makeCurrent
 * binds the surface for both drawing and reading on the calling thread, and isCurrent compares
 * against that thread's current context and draw surface.
 */
package egl.core

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import egl.common.EglSurface

/**
 * EGL state (display, config, context) that the surface wrappers in `egl` create, query and destroy
 * their surfaces with: an OpenGL ES 2 context on the default display, shared with [sharedContext].
 */
class EglCore @JvmOverloads constructor(sharedContext: EGLContext? = null) {
    private val display: EGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
    private val config: EGLConfig
    private val context: EGLContext

    init {
        if (display == EGL14.EGL_NO_DISPLAY) throw RuntimeException("unable to get EGL14 display")
        val version = IntArray(2)
        // eglInitialize writes the major version to index 0 and the minor version to index 1.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw RuntimeException("unable to initialize EGL14")
        }
        // Key–value pairs closed by EGL_NONE.
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT,
            EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        // At most one config is asked for; a count of 0 means none matched.
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw RuntimeException("unable to find an ES2 EGLConfig")
        }
        config = configs[0]!!
        context = EGL14.eglCreateContext(
            display, config, sharedContext ?: EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
        )
        // eglCreateContext gives EGL_NO_CONTEXT on failure and sets an EGL error, which checkError
        // turns into an exception.
        checkError("eglCreateContext")
    }

    fun createWindowSurface(surfaceTexture: SurfaceTexture): EglSurface {
        val surface = EGL14.eglCreateWindowSurface(display, config, surfaceTexture, intArrayOf(EGL14.EGL_NONE), 0)
        checkError("eglCreateWindowSurface")
        if (surface == null) throw RuntimeException("surface was null")
        return EglSurface(surface)
    }

    fun makeCurrent(surface: EglSurface) {
        if (!EGL14.eglMakeCurrent(display, surface.native, surface.native, context)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    fun isCurrent(surface: EglSurface): Boolean =
        context == EGL14.eglGetCurrentContext() &&
            surface.native == EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW)

    fun querySurface(surface: EglSurface, what: Int): Int {
        val value = IntArray(1)
        // The value starts at 0 and stays 0 if the query writes nothing.
        EGL14.eglQuerySurface(display, surface.native, what, value, 0)
        return value[0]
    }

    fun destroySurface(surface: EglSurface) {
        EGL14.eglDestroySurface(display, surface.native)
    }

    private fun checkError(op: String) {
        val error = EGL14.eglGetError()
        if (error != EGL14.EGL_SUCCESS) {
            // The EGL error code is shown in hex after the name of the failed call.
            throw RuntimeException(op + ": EGL error: 0x" + Integer.toHexString(error))
        }
    }
}
