package com.velmerel.student.util

import com.amazonaws.ClientConfiguration
import com.amazonaws.Protocol
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/**
 * Points the backend addresses the app names at a stand-in server when the JVM system property
 * velmerel.server holds its base URL (e.g. http://localhost:38125); unset, every address stays as
 * the code writes it.
 */
object ServerAddress {
    /**
     * The property is read on every access, so setting it later still takes effect; trailing
     * slashes are trimmed so the host and path join with a single slash.
     */
    private val server: String? get() = System.getProperty("velmerel.server")?.trimEnd('/')

    /** [url] itself, or the same path on the stand-in server. */
    fun of(url: String): String = server?.let { it + url.replaceFirst(Regex("^\\w+://[^/]+"), "") } ?: url

    /** For a client that sets scheme, host and port itself (Algolia): sends each request to [of] its URL. */
    fun interceptor(): Interceptor? = server?.let {
        Interceptor { chain -> chain.proceed(chain.request().newBuilder().url(of(chain.request().url.toString())).build()) }
    }

    /**
     * For the AWS clients (Cognito credentials, S3 uploads): plain HTTP through the stand-in server as their proxy.
     * The SDK's UrlHttpClient opens its connections without the configured proxy, so the JVM's proxy selector
     * also sends amazonaws.com hosts there.
     */
    fun awsConfiguration(): ClientConfiguration = ClientConfiguration().apply {
        // HttpUrl supplies the scheme's default port when the URL names none, e.g. 80 for http.
        server?.toHttpUrl()?.let { protocol = Protocol.HTTP; proxyHost = it.host; proxyPort = it.port; proxyAws(it.host, it.port) }
    }

    private var awsProxied = false

    private fun proxyAws(host: String, port: Int) {
        // The default selector is replaced at most once, so later calls keep the first host and
        // port.
        if (awsProxied) return
        awsProxied = true
        val other = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            // Only hosts ending in amazonaws.com are proxied; every other URI goes to the previous
            // selector.
            override fun select(uri: URI): List<Proxy> =
                if (uri.host.orEmpty().endsWith("amazonaws.com")) listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(host, port))) else other.select(uri)

            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) = other.connectFailed(uri, address, e)
        })
    }
}
