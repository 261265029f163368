/*
 * Optional text and image colors, both null unless given.
 */
package dalvalix

data class DalvaLixState(
    val textColor: Int? = null,
    val imageColor: Int? = null,
)
