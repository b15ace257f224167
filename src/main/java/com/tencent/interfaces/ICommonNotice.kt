/*
 * A no-argument callback; as a fun interface, a lambda can implement it.
 */
package com.tencent.interfaces

fun interface ICommonNotice {
    fun Message()
}
