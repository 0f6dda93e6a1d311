// Stand-ins for the Kwai SDK's init task base and its priority annotation (library code not served here): only the members this app calls.
package com.kwai.network.image

abstract class InitTask {
    abstract fun getTaskName(): String
    abstract fun getTaskId(): Int
    abstract fun getErrorMessage(t: Throwable?): String
    abstract fun initImageLoader(context: android.content.Context)
}

annotation class TaskPriority(val value: Priority.Level)

open class Priority {
    enum class Level { MAX }
}
