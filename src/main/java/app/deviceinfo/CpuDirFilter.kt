/*
 * FileFilter that accepts only names made entirely of "cpu" followed by one or more digits: cpu12
 * passes, while cpufreq and a bare cpu do not.
 */
package app.deviceinfo

import java.io.File
import java.io.FileFilter

/**
 * Accepts the per-core entries of /sys/devices/system/cpu (cpu0, cpu1, ...), so that
 * DeviceInfoUtil.getCpuCoreCount() counts one file per core and skips cpufreq, cpuidle and the like.
 */
class CpuDirFilter : FileFilter {
    override fun accept(pathname: File): Boolean = CPU_DIR.matches(pathname.name)

    companion object {
        private val CPU_DIR = Regex("cpu[0-9]+")
    }
}
