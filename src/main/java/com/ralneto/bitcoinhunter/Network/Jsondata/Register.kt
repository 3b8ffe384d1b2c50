/*
 * Has the same two-string shape as PassModify and Sendpay, but is a separate type.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

data class Register(
         val gubun: String,
         val result: String
)
