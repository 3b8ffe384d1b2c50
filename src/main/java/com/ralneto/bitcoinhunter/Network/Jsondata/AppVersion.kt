package com.ralneto.bitcoinhunter.Network.Jsondata

/**
 * Both versions are plain strings, so comparing them needs explicit parsing first.
 */
data class AppVersion(
    val session: String, //업데이트 현황
    val ver: String, //현재버전
    val newver: String //업데이트완료된 버전
)
