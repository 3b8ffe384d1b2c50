/*
 * Two-string record shaped like Lobbytitle, yet a separate, incompatible type.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

data class Logout(val gubun: String,
                  val result: String)
