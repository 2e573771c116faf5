// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.internal.util;

import com.azure.core.http.HttpHeader;
import com.azure.core.http.HttpHeaderName;
import com.azure.core.http.HttpHeaders;
import com.azure.core.http.HttpRequest;
import com.azure.core.http.HttpResponse;
import com.azure.core.util.BinaryData;
import com.ca.azure.ClientConfiguration;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.NTCredentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.NoConnectionReuseStrategy;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.soyatec.windowsazure.error.StorageException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public class HttpUtilities {

    /** An HTTP client that goes through the configuration's proxy, with its credentials; direct without one. */
    public static HttpClient createHttpClient(ClientConfiguration config) {
        HttpClientBuilder builder = HttpClientBuilder.create().disableContentCompression();
        if (config != null && config.getProxyHost() != null && config.getProxyPort() > 0) {
            HttpHost proxy = new HttpHost(config.getProxyHost(), config.getProxyPort());
            // A new connection a request: a proxy may close one between requests unannounced.
            builder.setProxy(proxy).setConnectionReuseStrategy(NoConnectionReuseStrategy.INSTANCE);
            if (config.getProxyUsername() != null && config.getProxyPassword() != null) {
                CredentialsProvider credentials = new BasicCredentialsProvider();
                String domain = config.getProxyDomainname();
                credentials.setCredentials(new AuthScope(proxy), domain == null || domain.trim().isEmpty()
                        ? new UsernamePasswordCredentials(config.getProxyUsername(), config.getProxyPassword())
                        : new NTCredentials(config.getProxyUsername(), config.getProxyPassword(), null, domain));
                builder.setDefaultCredentialsProvider(credentials);
            }
        }
        return builder.build();
    }

    /** The blob SDK's requests carried by the given client; a refused authentication (401, 407:
     * the storage service answers 403) fails as a StorageException. */
    public static com.azure.core.http.HttpClient adapt(final HttpClient client, final HttpContext context) {
        return request -> Mono.fromCallable(() -> execute(client, context, request));
    }

    private static HttpResponse execute(HttpClient client, HttpContext context, HttpRequest request) throws IOException {
        String method = request.getHttpMethod().name();
        RequestBuilder builder = RequestBuilder.create(method).setUri(request.getUrl().toString());
        for (HttpHeader header : request.getHeaders()) {
            if (!"Content-Length".equalsIgnoreCase(header.getName()) && !"Host".equalsIgnoreCase(header.getName())) {
                builder.addHeader(header.getName(), header.getValue());
            }
        }
        BinaryData body = request.getBodyAsBinaryData();
        if (body != null || "PUT".equals(method) || "POST".equals(method)) {
            builder.setEntity(new ByteArrayEntity(body == null ? new byte[0] : body.toBytes()));
        }
        org.apache.http.HttpResponse response = client.execute(builder.build(), context);
        final int status = response.getStatusLine().getStatusCode();
        if (status == 401 || status == 407) {
            EntityUtils.consumeQuietly(response.getEntity());
            throw StorageException.of(status, "", response.getStatusLine().toString(), null);
        }
        final HttpHeaders headers = new HttpHeaders();
        for (Header header : response.getAllHeaders()) {
            headers.add(HttpHeaderName.fromString(header.getName()), header.getValue());
        }
        final byte[] bytes = response.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(response.getEntity());
        return new HttpResponse(request) {
            public int getStatusCode() {
                return status;
            }

            @SuppressWarnings("deprecation")
            public String getHeaderValue(String name) {
                return headers.getValue(name);
            }

            public HttpHeaders getHeaders() {
                return headers;
            }

            public Flux<ByteBuffer> getBody() {
                return bytes.length == 0 ? Flux.empty() : Flux.just(ByteBuffer.wrap(bytes));
            }

            public Mono<byte[]> getBodyAsByteArray() {
                return Mono.just(bytes);
            }

            public Mono<String> getBodyAsString() {
                return getBodyAsString(StandardCharsets.UTF_8);
            }

            public Mono<String> getBodyAsString(Charset charset) {
                return Mono.just(new String(bytes, charset));
            }
        };
    }
}
