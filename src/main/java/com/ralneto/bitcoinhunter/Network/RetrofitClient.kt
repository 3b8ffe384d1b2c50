/*
 * Builds one Retrofit instance when the object is first used and exposes its generated
 * RetrofitService. The base URL is read only at that moment, so the system property must be set
 * before the first access.
 */
package com.ralneto.bitcoinhunter.Network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    // API; the JVM system property bitcoinhunter.baseUrl points it elsewhere (tests, the start)
    private const val BASE_URL = "https://service-host.example/app/"

    /**
     * Lenient Gson accepts slightly malformed JSON in replies.
     */
    private val gson : Gson = GsonBuilder().setLenient().create()

    val service : RetrofitService = initService()

    private fun initService():RetrofitService{
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("bitcoinhunter.baseUrl") ?: BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(RetrofitService::class.java)
    }


}
