// Stand-in for the Huawei HMS/AGConnect SDK, which no registry here serves: only what the app calls.
package com.huawei.hmf.tasks

/** A task that is already complete: listeners run at once, on the caller's thread. */
class Task<T>(private val result: Result<T>) {
    /**
     * Real HMS tasks may complete after this call returns.
     */
    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> = apply { result.onSuccess { listener.onSuccess(it) } }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = apply { result.onFailure { listener.onFailure(it as Exception) } }
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}
