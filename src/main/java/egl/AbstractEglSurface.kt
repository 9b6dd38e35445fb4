package egl

import egl.common.EglSurface
import egl.core.EglCore

/**
 * Abstract base class for encapsulated EGL surfaces
 */
abstract class AbstractEglSurface(eglCore: EglCore, eglSurface: EglSurface) : EglSurfaceWrapper(eglCore, eglSurface)
