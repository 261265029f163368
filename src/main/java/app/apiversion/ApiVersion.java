package app.apiversion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a Retrofit service method with the API version that {@link ApiVersionInterceptor} inserts
 * as the first path segment of the request URL.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiVersion {

    /**
     * @return api-version string, without the leading {@literal /}
     */
    String version();
}
