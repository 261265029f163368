/*
 * Models each screen as a subtype of a sealed interface and turns it into route strings. The name
 * is the class's simple name. args declares the navigation arguments, and toRoutePath writes them
 * as placeholders. argsValueMap holds the values that toDestinationPath writes in. Because the two
 * draw on different sources, a path can lack keys that the route pattern has. Secondary
 * constructors fill the map from typed values.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import kotlin.reflect.KClass

sealed interface TelleTixDestination {

    val name: String
        get() = this::class.java.simpleName

    val args: List<NamedNavArgument>
        get() = emptyList()

    /**
     * By default every declared argument maps to null, which renders as the text "null", e.g.
     * "entryId=null".
     */
    val argsValueMap: Map<String, String?>
        get() = args.associate { arg ->
            arg.name to null
        }

    /**
     * Filled-in path, e.g. TelleTix("abc") gives "TelleTix?entryId=abc".
     */
    val toDestinationPath: String
        get() = name + toQueryParamString()

    /**
     * Route pattern with placeholders, e.g. TelleTix gives "TelleTix?entryId={entryId}".
     */
    val toRoutePath: String
        get() = name + toRouteQueryString()

    private fun getArgsMap(): Map<String, NamedNavArgument> = args.associateBy { it.name }

    /**
     * Entries keep the map's order, and a null value prints as "null". An empty map yields an
     * empty string, so no "?" is added. For {entryId: abc, x: y} the result is "?entryId=abc&x=y".
     */
    private fun toQueryParamString(map: Map<String, String?> = argsValueMap): String =
        map.toList().takeIf { it.isNotEmpty() }?.let { args ->
            args.joinToString(
                prefix = "?",
                separator = "&",
            ) { "${it.first}=${it.second}" }
        } ?: String()

    // Route placeholders take the form name={name}
    private fun toRouteQueryString(): String =
        toQueryParamString(getArgsMap().mapValues { "{${it.key}}" })

    companion object {
        // Only direct subtypes are listed, so Start, which extends TelleTix, is not.
        val allRoutes: List<KClass<out TelleTixDestination>> =
            TelleTixDestination::class.sealedSubclasses

        /** Back: the previous destination, or out of the screens from the first. */
        val Back = PopBackStack
    }

    /** Out of the screens. */
    class Close : TelleTixDestination

    object PopBackStack : TelleTixDestination {
        val index = 0
    }

    /**
     * With the default empty map the path is just "TelleTix", with no query part.
     */
    open class TelleTix(override val argsValueMap: Map<String, String?> = emptyMap()) :
        TelleTixDestination {

        /**
         * Always puts the entryId key, even for null, so TelleTix(null) gives
         * "TelleTix?entryId=null" rather than the bare "TelleTix" of the default map.
         */
        constructor(entryId: String?) : this(mapOf("entryId" to entryId))

        val index = 1

        override val args: List<NamedNavArgument> = listOf(
            navArgument("entryId") {
                type = NavType.StringType
                nullable = true
            }
        )
    }

    class Start : TelleTix(entryId = null) {
        /**
         * Reuses TelleTix's name so Start resolves to the TelleTix route, with path
         * "TelleTix?entryId=null".
         */
        override val name: String
            get() = TelleTix::class.java.simpleName
    }

    class Form(override val argsValueMap: Map<String, String?> = emptyMap()) : TelleTixDestination {

        constructor(entryId: String) : this(mapOf("entryId" to entryId))

        val index = 3

        /**
         * Declared even when argsValueMap is empty, so Form() has route pattern
         * "Form?entryId={entryId}" but path "Form".
         */
        override val args: List<NamedNavArgument> =
            listOf(navArgument("entryId") { type = NavType.StringType })
    }

    class AttachmentViewer(override val argsValueMap: Map<String, String?> = emptyMap()) :
        TelleTixDestination {

        constructor(attachmentId: String?) : this(mapOf("attachmentId" to attachmentId))

        val index = 5

        override val args: List<NamedNavArgument> =
            listOf(navArgument("attachmentId") { type = NavType.StringType })
    }

    /**
     * Neither Options nor WelreNix declares args, so their route patterns are just "Options" and
     * "WelreNix". A map passed in still adds a query part to their paths.
     */
    object OptionsDestination : TelleTixDestination {

        val index = 4

        internal class Options(override val argsValueMap: Map<String, String?> = emptyMap()) :
            TelleTixDestination {
            val index = 1
        }

        internal class WelreNix(
            override val argsValueMap: Map<String, String?> = emptyMap()
        ) :
            TelleTixDestination {
            val index = 2
        }
    }

    class DorveNo(override val argsValueMap: Map<String, String?> = emptyMap()) : TelleTixDestination {

        /**
         * Stores the mode's value, not its name. DorveNo(SessionStart) gives "DorveNo?mode=1", and
         * null gives "DorveNo?mode=null".
         */
        constructor(mode: DorveNoMode?) : this(mapOf("mode" to mode?.value))

        val index = 2

        override val args: List<NamedNavArgument> = listOf(
            navArgument("mode") {
                type = NavType.StringType;nullable = true
            },
        )

        enum class DorveNoMode(val value: String) {
            ConversationStart("0"),
            SessionStart("1"),
            SubmissionReceipt("2");

            companion object {
                /**
                 * Any unmatched or null input, including the text "null", falls back to
                 * SubmissionReceipt.
                 */
                fun fromString(value: String?) =
                    values().firstOrNull { it.value == value } ?: SubmissionReceipt
            }
        }
    }
}
