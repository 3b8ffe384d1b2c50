/*
 * Immutable record of four strings, among them logintoken and name.
 */
package com.ralneto.bitcoinhunter.Network.Jsondata

data class Login(val gubun: String,
                 val result: String,
                 val logintoken: String,
                 val name: String)
