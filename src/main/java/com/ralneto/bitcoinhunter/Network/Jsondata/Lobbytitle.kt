/*
 * Immutable pair of strings; data class supplies equality and copy.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

data class Lobbytitle(val gubun: String,
                      val result: String)
