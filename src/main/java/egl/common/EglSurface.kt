package egl.common

import android.opengl.EGLSurface

/**
 * Handle of one EGL surface as the egl wrappers pass it around (wraps the platform [EGLSurface]).
 */
class EglSurface(@JvmField val native: EGLSurface?)
