/*
 * Holds four non-null strings: mem_email, mem_name, mem_phone and date.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

data class RecoDet(
         val mem_email: String,
         val mem_name: String,
         val mem_phone: String,
         val date: String
)
