/*
 * Declares an empty final class with no fields or methods.
 */
package cn.zenbedex.android.ShellHandles.supplier.service;

public final class ServiceMarker
{
}
