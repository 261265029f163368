/*
 * Wraps a messaging call's outcome. Because T is covariant, Error, Empty and Loading, each a
 * Result<Nothing>, fit any Result<T>. The data extension returns the payload only for Success.
 */
package com.salesforce.android.smi.common.api

/**
 * The outcome of a messaging call: its data, the error it failed with, nothing to give, or not
 * known yet.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()

    /** The call succeeded with nothing to give, e.g. no more entries. */
    object Empty : Result<Nothing>()

    object Loading : Result<Nothing>()
}

/** The data of a successful result, else null. */
val <T> Result<T>.data: T?
    get() = (this as? Result.Success)?.data
