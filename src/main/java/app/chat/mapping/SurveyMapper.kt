/*
 * Converts survey data between the SDK's web-view types and the app's WebViewData entity.
 * buildSurveyData parses and tokenizes the URL and flattens the survey parameters into a
 * name-to-text map. toWebViewFormat goes the other way: it turns that map back into typed
 * SurveyParameters and attaches a payload built from the same WebViewData.
 */
package app.chat.mapping

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameterValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.ValueType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import entity.WebViewData
import m00.w
import payload.WebViewPayload
import web.UrlBuilder
import web.UrlTokenizer

fun buildSurveyData(
    entryId: String,
    url: String,
    title: TitleItem,
    surveyParameters: List<SurveyParameter>?
): WebViewData {
    val queryParams = buildSurveyParamMap(surveyParameters)
    val parsedUrl = UrlBuilder.build(url)
    val tokenizedUrlString = UrlTokenizer.tokenize(url)
    // entryId fills both entryId and surveyEntryId, and parsedUrl and tokenizedUrl both come from
    // the same raw url string.
    return WebViewData(
        entryId = entryId,
        title = title.title,
        url = parsedUrl,
        queryParameters = queryParams,
        tokenizedUrl = tokenizedUrlString,
        surveyEntryId = entryId
    )
}

/**
 * Only textValue is kept, so the value type is dropped, and a repeated name keeps the last entry's
 * value. A null list gives an empty map.
 */
fun buildSurveyParamMap(parameters: List<SurveyParameter>?): Map<String, String> {
    val map = mutableMapOf<String, String>()
    parameters?.forEach { entry ->
        map[entry.name] = entry.value.textValue
    }
    return map
}

/**
 * Every value comes back typed as TextValue. The map from buildSurveyParamMap is
 * insertion-ordered, so this list follows the original parameter order.
 */
fun buildSurveyParameters(queryParameters: Map<String, String>): List<SurveyParameter> =
    queryParameters.map { (key, value) ->
        SurveyParameter(
            name = key,
            value = SurveyParameterValue(
                ValueType.TextValue,
                textValue = value
            )
        )
    }

fun toSurveyPayload(input: WebViewData) =
    input.run {
        // surveyEntryId is filled from entryId, which buildSurveyData also copies into
        // surveyEntryId.
        WebViewPayload(
            title = title,
            url = url,
            surveyParameters = queryParameters.w(),
            queryParameters = tokenizedUrl.w(),
            surveyEntryId = entryId
        )
    }

fun toWebViewFormat(input: WebViewData) =
    input.run {
        // The parsed url is turned back into a string for the format, and the payload is built
        // from the same input, so both carry matching data.
        StaticContentFormat.WebViewFormat(
            url.toString(),
            TitleItem.DefaultTitleItem(title),
            buildSurveyParameters(queryParameters),
            toSurveyPayload(input)
        )
    }
