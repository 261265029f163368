package app.apiversion;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;

/**
 * An {@link Interceptor} that adds the {@code api-version} to the path of the API request. This
 * method builds on annotations.
 */
public class ApiVersionInterceptor implements Interceptor {
    /**
     * Rewrites the URL only when the Retrofit method carries ApiVersion; methods without the
     * annotation proceed with the request unchanged.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        final ApiVersion annotation = chain.request().tag(Invocation.class).method().getAnnotation(ApiVersion.class);
        Request request = chain.request();
        if (annotation != null) {
            final String url = request.url().toString();
            StringBuilder sb = new StringBuilder(url);
            // insert the version right after the host part ("scheme://host")
            sb.insert(url.indexOf("/", request.url().scheme().length() + 3), "/" + annotation.version());

            HttpUrl httpUrl = request.url().newBuilder(sb.toString()).build();
            Request.Builder builder = request.newBuilder().url(httpUrl);
            request = OkHttp3Instrumentation.build(builder);

        }

        return chain.proceed(request);
    }
}
