/*
 * Wraps a count and string around one nested NoticeContents value.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

data class Notice(val count: Int,
                  val gubun: String,
                  val result: NoticeContents)
