/*
 * A Robolectric shadow that replaces ARouter's ClassUtils lookup, plus a static reset that the
 * tests call from @After. getFileNameByPackageName walks every class-path root that holds the
 * package's directory, whether a folder or a jar. It collects the names of the classes sitting
 * directly in that package, and ARouter then loads its route tables from that set. resetRouter
 * clears the router and the process-wide app state in a fixed order.
 */
package com.cynetra.credito.cash.rapido.holapresto;

import android.content.Context;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalmezo.mexico.AppSettings;
import com.jalmezo.mexico.util.RouteUtil;
import java.lang.reflect.Field;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of ARouter: on a device ARouter finds the route tables that arouter-compiler wrote by listing the
 * APK's dex files, which Robolectric does not have. This lists the same classes from the class path instead.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowRouteTables {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        // A set, because one package can sit in several roots (main and test output, or a jar),
        // and a class found twice must be listed only once.
        Set<String> classNames = new HashSet<>();
        // For example, a.b.routes becomes a/b/routes, the form used by both directory URLs and jar
        // entry names.
        String path = packageName.replace('.', '/');
        // getResources gives one URL for each class-path root that has this directory, so every
        // module's tables are seen; a package found nowhere gives an empty set.
        Enumeration<URL> dirs = ShadowRouteTables.class.getClassLoader().getResources(path);
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            if ("file".equals(dir.getProtocol())) {
                // listFiles gives null when the directory cannot be listed, and an empty array is
                // used then. Only direct children are read, not subpackages.
                File[] files = new File(dir.toURI()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    addClass(classNames, packageName, file.getName());
                }
            } else if ("jar".equals(dir.getProtocol())) {
                // The URL points at the package directory inside the jar, but getJarFile opens the
                // whole jar, so the entries are filtered by name below.
                JarFile jar = ((JarURLConnection) dir.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String name = entries.nextElement().getName();
                    // Keeps only entries right under the package. For path a/b, a/b/C.class
                    // passes; a/b/c/D.class has a further slash and fails, and a/bc/E.class lacks
                    // the a/b/ prefix and fails.
                    if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0) {
                        // Cuts off the package path and its slash, leaving the bare file name.
                        addClass(classNames, packageName, name.substring(path.length() + 1));
                    }
                }
            }
        }
        return classNames;
    }

    /**
     * A device runs one Application per process, and ARouter initialises once; each Robolectric test makes a new
     * Application in the same class loader, so after a test the router is let go (ARouter only allows that in its
     * debug mode) and the next Application initialises it again. The state the app keeps in memory for its process
     * goes too, as a new process starts without it: the app config and A/B groups, and the time of the last login page opened (each
     * test's clock starts again, so an earlier test's time would hold the next login page back).
     */
    public static void resetRouter() {
        // Debug mode has to be switched on before destroy, or destroy does nothing.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        AppSettings.INSTANCE.setAppConfig(null);
        AppSettings.INSTANCE.setAbTestResults(null);
        try {
            // The field is private, so reflection sets it. Putting it back to 0 places the last
            // login page at the start of the clock, so the next test's first login page opens.
            Field lastLogin = RouteUtil.class.getDeclaredField("lastNavigationTime");
            lastLogin.setAccessible(true);
            lastLogin.setLong(RouteUtil.INSTANCE, 0L);
        } catch (ReflectiveOperationException e) {
            // If the field is renamed or removed, every test run fails here instead of carrying an
            // old time over to the next test.
            throw new IllegalStateException(e);
        }
    }

    private static void addClass(Set<String> classNames, String packageName, String fileName) {
        // Only .class files count. Foo.class becomes package.Foo, and a nested Foo$Bar.class
        // becomes package.Foo$Bar.
        if (fileName.endsWith(".class")) {
            classNames.add(packageName + "." + fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}
