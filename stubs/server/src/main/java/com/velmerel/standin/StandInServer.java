/*
 * Stand-in for all of the app's backends, on one local port: the GraphQL API, the REST sign-in,
 * search and Ace chat APIs, MathPix OCR, Algolia search, the S3 uploads and file downloads
 * (Rest, GraphQLApi, Ace) and the support chat's settings and Socket.IO socket (SupportChat),
 * all working on one in-memory Store that starts empty.
 * The served netty-socketio server carries the socket; every other request goes to Rest.
 *
 *   StandInServer server = StandInServer.start();
 *   server.store().addUser("ann@example.com", "secret1", "firstName", "Ann");
 *   System.setProperty(StandInServer.PROPERTY, server.url());   // the app's addresses now point here
 *   ...
 *   server.stop();
 */
package com.velmerel.standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOServer;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class StandInServer {
    /** The JVM system property that points the app's backend addresses at a stand-in server: its base URL. */
    public static final String PROPERTY = "velmerel.server";

    private static StandInServer shared;

    private final Store store = new Store();
    private final SocketIOServer socket;
    private final SupportChat chat;
    private final Auth auth;
    private final String url;

    private StandInServer(int port) {
        url = "http://localhost:" + port;
        Configuration config = new Configuration();
        config.setHostname("localhost");
        config.setPort(port);
        config.setContext(SupportChat.SOCKET_PATH);
        config.setAllowCustomRequests(true);
        config.setHttpCompression(false);
        config.setMaxHttpContentLength(64 << 20);
        config.setMaxFramePayloadLength(8 << 20);
        socket = new SocketIOServer(config);
        auth = new Auth(store);
        chat = new SupportChat(store, socket, url);
        Rest rest = new Rest(store, auth, new GraphQLApi(store, auth), new Ace(store), chat);
        socket.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(WRONG_URL_HANDLER, "standIn", new HttpHandler(rest, url));
            }
        });
    }

    /** Starts a server on a free port of localhost, with an empty store. */
    public static StandInServer start() {
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException("No free port", e);
        }
        StandInServer server = new StandInServer(port);
        server.socket.start();
        return server;
    }

    /**
     * One server for the whole JVM, started on first use with the system property [PROPERTY] set
     * to it: the app keeps some addresses in static fields (the support chat's), so tests that run
     * in one JVM share a server and empty its store between them.
     */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            shared = start();
            System.setProperty(PROPERTY, shared.url());
        }
        return shared;
    }

    /** The base URL, e.g. http://localhost:38125: the value for the system property [PROPERTY]. */
    public String url() {
        return url;
    }

    public Store store() {
        return store;
    }

    /** An operator's chat message, pushed to every open support chat session. */
    public void sendOperatorMessage(String text) {
        chat.sendOperatorMessage(text);
    }

    /** The token a login of this user would hand out, for a test that starts signed in. */
    public String tokenFor(Map<String, Object> user) {
        return auth.token(user);
    }

    public void stop() {
        socket.stop();
    }

    /** Every request that is not the chat socket's: read whole, answered by Rest. */
    @ChannelHandler.Sharable
    private static final class HttpHandler extends SimpleChannelInboundHandler<FullHttpRequest> {
        private final Rest rest;
        private final String base;

        HttpHandler(Rest rest, String base) {
            this.rest = rest;
            this.base = base;
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
            URI uri = URI.create(request.uri().replace(" ", "%20"));
            Map<String, String> headers = new LinkedHashMap<>();
            request.headers().forEach(h -> headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue()));
            String host = uri.getHost() != null ? uri.getHost() : headers.getOrDefault("host", "localhost");
            Rest.Res res;
            try {
                byte[] body = ByteBufUtil.getBytes(request.content());
                if ("gzip".equalsIgnoreCase(headers.get("content-encoding"))) body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
                res = rest.handle(new Rest.Req(request.method().name(), host, uri.getRawPath() == null ? "/" : uri.getPath(),
                        Rest.params(uri.getRawQuery()), headers, body, base));
            } catch (Exception e) {
                res = Rest.Res.error(500, String.valueOf(e.getMessage()));
            }
            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(res.status()), Unpooled.wrappedBuffer(res.body()));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, res.type()).setInt(HttpHeaderNames.CONTENT_LENGTH, res.body().length);
            res.headers().forEach((k, v) -> response.headers().set(k, v));
            boolean keepAlive = HttpUtil.isKeepAlive(request);
            HttpUtil.setKeepAlive(response, keepAlive);
            var write = ctx.writeAndFlush(response);
            if (!keepAlive) write.addListener(ChannelFutureListener.CLOSE);
        }
    }
}
