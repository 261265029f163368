/*
 * Declares Retrofit suspend endpoints that fetch an embedded-service remote configuration and its
 * business hours, both addressed by org id and config name query parameters.
 */
package app.config

import com.salesforce.android.smi.network.internal.dto.response.businesshours.NetworkBusinessHoursConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.NetworkRemoteConfiguration
import java.util.Locale
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {

    /**
     * The language query defaults to the device's default locale as a BCP 47 tag, read anew at
     * each call, such as en-US.
     */
    @GET("embeddedservice/v1/embedded-service-config")
    suspend fun getRemoteConfiguration(
        @Query("esConfigName") configUrlPath: String,
        @Query("orgId") orgId: String,
        @Query("language") language: String = Locale.getDefault().toLanguageTag()
    ): NetworkRemoteConfiguration

    @GET("embeddedservice/v1/businesshours")
    suspend fun getBusinessHours(
        @Query("orgId") orgId: String,
        @Query("esConfigName") esConfigName: String
    ): NetworkBusinessHoursConfiguration
}
