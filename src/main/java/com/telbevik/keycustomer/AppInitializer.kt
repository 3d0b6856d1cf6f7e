/*
 * Runs one-time app start-up setup, but only in the process whose name equals the package name.
 * init checks a flag and the process name, stores the Application for later getApplication calls,
 * then starts the foreground tracker and error reporter and touches StartupInitializer so its
 * object initializer runs. The process name comes from Application.getProcessName on Android P and
 * later, or from a reflective ActivityThread call on older releases. If that fails, it falls back
 * to scanning the running app processes for this pid.
 */
package com.telbevik.keycustomer

import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.app.ActivityManager
import android.content.Context
import java.lang.reflect.InvocationTargetException

/**
 * 仅在主进程中初始化各组件，且只执行一次。
 */
object AppInitializer {

    /**
     * getApplication throws until init has completed in the main process, since this lateinit
     * field is assigned only there.
     */
    private lateinit var application: Application

    fun getApplication(): Application {
        return application;
    }

    /**
     * Set only after every setup step has run, so a second call returns early; a call from another
     * process leaves it false.
     */
    private var initialized = false;
    fun init(application: Application) {
        if (initialized) {
            return
        }
        if (!isMainProcess(application)) {
            return
        }
        val handler = Handler(Looper.myLooper()!!)

        this.application = application

        AppForegroundTracker.INSTANCE.init(application);
        ErrorReporter.init(application)

        // 仅引用以触发其初始化
        StartupInitializer

        initialized = true;
    }

    /**
     * A null name from getCurrentProcessName makes this false, so init skips setup.
     */
    fun isMainProcess(context: Application): Boolean {
        return context.packageName == getCurrentProcessName(context)
    }

    private fun getCurrentProcessName(context: Application): String? {
        try {
            try {
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= Build.VERSION_CODES.P) {
                    return Application.getProcessName()
                }
                val mainThreadClass = Class.forName("android.app.ActivityThread")

                val methodName = if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    "currentProcessName"
                } else {
                    "currentPackageName"
                }

                val method = mainThreadClass.getDeclaredMethod(methodName)

                return method.invoke(null) as String
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(e)
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            }
        } catch (e: Exception) {
            // The inner catches rethrow as RuntimeException, which lands here; after reporting,
            // control falls through to the pid scan below.
            ErrorReporter.report(e)
        }

        try {
            val pid = android.os.Process.myPid()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // The first entry whose pid matches gives the name; with no match, or if the lookup
            // throws, the method returns null.
            for (processInfo in activityManager.runningAppProcesses) {
                if (processInfo.pid == pid) {
                    return processInfo.processName
                }
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }

        return null
    }
}
