/*
 * Holds one notice record as six immutable, non-null fields with data-class equality.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

data class NoticeContents(
         val contents: String,
         val email: String,
         val flag: Int,
         val idx: Int,
         val regdate: String,
         val title: String
)
