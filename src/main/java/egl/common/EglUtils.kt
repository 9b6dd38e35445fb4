/*
 * Hands callers the EGL14 width and height attribute names to pass to EglCore.querySurface, and a
 * wrapper of EGL_NO_SURFACE. Each noSurface call builds a new wrapper.
 */
package egl.common

import android.opengl.EGL14

/**
 * EGL constants the surface wrappers query with.
 */
object EglUtils {
    @JvmStatic
    fun widthAttribute(): Int = EGL14.EGL_WIDTH

    @JvmStatic
    fun heightAttribute(): Int = EGL14.EGL_HEIGHT

    /** The "no surface" handle a released wrapper holds. */
    @JvmStatic
    fun noSurface(): EglSurface = EglSurface(EGL14.EGL_NO_SURFACE)
}
