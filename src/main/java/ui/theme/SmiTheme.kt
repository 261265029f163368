/*
 * Builds the messaging theme from an app's optional colours and icon set. SmiTheme merges the
 * given colours over Branding's defaults and feeds two of them into a Material colour scheme. It
 * provides the Branding and the ChatState through static composition locals. The MaterialTheme
 * extensions then read those locals back anywhere below the provider. Outside SmiTheme, the locals
 * fall back to a default Branding and a shared default ChatState.
 */
package ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.salesforce.android.smi.ui.internal.theme.branding.DefaultTokenPalette as P
import telletix.TelleTix

/** The icons of the messaging screens. */
open class ChatState {
    /**
     * Each icon is an open function, so a subclass can swap the vector. The Painter members below
     * call these functions, so an override changes them too.
     */
    open fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    open fun chatBot(): ImageVector = Icons.Filled.Face
    open fun user(): ImageVector = Icons.Filled.Person
    open fun share(): ImageVector = Icons.Filled.Share
    open fun save(): ImageVector = Icons.Filled.KeyboardArrowDown

    /**
     * The Painter members use rememberVectorPainter, so they can only be read during composition.
     */
    @Composable
    fun closeIcon(): Painter = rememberVectorPainter(Icons.Filled.Close)

    /**
     * Reads the back property, which wraps back(). The property and the function share a name but
     * not a signature.
     */
    @Composable
    fun backIcon(): Painter = back

    val back: Painter @Composable get() = rememberVectorPainter(back())

    /** The attachment viewer's navigation icon. */
    @Composable
    fun resolve(): Painter = closeIcon()

    /** Shown while an attachment's image loads, and for a file that is no image. */
    @Composable
    fun attachmentPlaceholder(): Painter = rememberVectorPainter(Icons.Filled.AccountBox)

    /** Marks the chosen option of a form's option list. */
    @Composable
    fun selectionIcon(): Painter = rememberVectorPainter(Icons.Filled.Check)

    /** The attachment viewer's footer: share, save, open. */
    val leadingActionIcon: Painter @Composable get() = rememberVectorPainter(share())
    val saveFileIcon: Painter @Composable get() = rememberVectorPainter(save())
    /**
     * This icon does not go through an open function, so overriding ChatState's functions never
     * changes it.
     */
    val trailingActionIcon: Painter @Composable get() = rememberVectorPainter(Icons.AutoMirrored.Filled.ExitToApp)
}

/** The colours of the messaging screens, by what they paint. */
data class Branding(
    val colors: Colors = Colors(),
    val listPicker: ListPicker = ListPicker(),
    val topBar: TopBar = TopBar(),
    val screenBackground: Color = P.white0,
    val palette: Palette = Palette(),
    val actionBar: ActionBar = ActionBar(),
    val formCheckbox: FormCheckbox = FormCheckbox(),
) {
    /**
     * The defaults come from the SDK's token palette, and several colours share one token: for
     * example, action, outgoingBackground and accentColor are all blue20.
     */
    data class Colors(
        val background: Color = P.white20,
        val text: Color = P.grey80,
        val divider: Color = P.white30,
        val secondaryText: Color = P.grey30,
        val surface: Color = P.white0,
        val onSurface: Color = P.grey80,
        val action: Color = P.blue20,
        val typingIndicator: Color = P.grey30,
        val errorColor: Color = P.red50,
        val outgoingBackground: Color = P.blue20,
        val outgoingText: Color = P.white0,
        val titleText: Color = P.grey80,
        val bodyText: Color = P.grey30,
        val textColor: Color = P.grey80,
        val backgroundColor: Color = P.white0,
        val accentColor: Color = P.blue20,
        val disabledColor: Color = P.grey20,
        val placeholderTint: Color = P.grey30,
    ) {
        /**
         * These helpers read other fields on every call, so a copy that changes one field also
         * changes every helper that follows it. For example, setting action moves the back
         * button's content and the next and submit button backgrounds.
         */
        fun iconColor(): Color = onSurface

        // A form message's colours.
        fun formBackground(): Color = backgroundColor
        fun inputBackground(): Color = surface
        fun inputTitleText(): Color = titleText
        fun inputHintText(): Color = bodyText
        fun accent(): Color = accentColor
        fun progressIndicator(): Color = accentColor
        fun progressTrack(): Color = divider
        fun backButtonBackground(): Color = surface
        fun backButtonContent(): Color = action
        fun nextButtonBackground(): Color = action
        fun nextButtonContent(): Color = outgoingText
        fun submitButtonBackground(): Color = action
        fun submitButtonContent(): Color = outgoingText
    }

    /**
     * Returns the same object as the colors property, for callers that want a function.
     */
    fun colors(): Colors = colors

    data class ListPicker(
        val background: Color = P.white0,
        val content: Color = P.blue20,
        val selectedBackground: Color = P.blue20,
        val selectedContent: Color = P.white0,
        val unselectedContent: Color = P.grey20,
    )

    /** The transcript screen's colours. */
    data class Palette(
        val content: Color = P.white10,
        val text: Color = P.grey80,
        val title: Color = P.grey80,
        val body: Color = P.grey30,
        val confirm: Color = P.white0,
        val confirmContainer: Color = P.blue20,
        val dismiss: Color = P.blue20,
        val dismissContainer: Color = P.white0,
        val progress: Color = P.blue20,
        val progressTrack: Color = P.white30,
    )

    data class FormCheckbox(val checked: Color = P.blue20, val unchecked: Color = P.grey30, val disabled: Color = P.grey20, val text: Color = P.grey80)

    data class ActionBar(val background: Color = P.white20, val icon: Color = P.grey80)

    data class TopBar(val titleColor: Color = P.grey80, val iconColor: Color = P.grey80, val containerColor: Color = P.white10)
}

/** The input field's colours. */
data class SmiColors(
    val colors: Colors = Colors(),
    val loadingColors: LoadingColors = LoadingColors(),
) {
    data class Colors(val primary: Color = P.grey80, val secondary: Color = P.white40, val previewDefault: Color = P.white0, val hint: Color = P.grey30)
    data class LoadingColors(val highlight: Color = P.white30)
}

data class ComponentStyle(val avatarStyle: AvatarStyle = AvatarStyle()) {
    data class AvatarStyle(val agentAvatarBackgroundColor: Color = P.blue50, val agentAvatarTextColor: Color = P.white0)
}

/**
 * One default ChatState instance is shared, so SmiTheme without icons and code outside SmiTheme
 * both see the same object.
 */
object SmiThemeLocals {
    val defaultIcons = ChatState()
    /**
     * Because these locals are static, providing a new value recomposes the whole subtree below
     * the provider instead of tracking individual readers.
     */
    val LocalIcons = staticCompositionLocalOf { defaultIcons }
    val LocalBranding = staticCompositionLocalOf { Branding() }
}

/** The messaging theme: the app's [telleTix] colours over the defaults, and its [chatState] icons. */
@Composable
fun SmiTheme(telleTix: TelleTix?, chatState: ChatState?, content: @Composable () -> Unit) {
    // Only primary and background are merged, and a colour left Unspecified keeps the default
    // through takeOrElse. For example, TelleTix(primary = red) gives colors.action red, keeps
    // screenBackground at white0, and through the helpers turns the next and submit buttons red.
    val defaults = Branding()
    // A null telleTix leaves the defaults unchanged.
    val branding = telleTix?.let {
        defaults.copy(
            colors = defaults.colors.copy(action = it.primary.takeOrElse { defaults.colors.action }),
            screenBackground = it.background.takeOrElse { defaults.screenBackground },
        )
    } ?: defaults
    // Material components below read the merged action colour as primary and the screen background
    // as background. The other scheme colours stay at lightColorScheme's defaults.
    MaterialTheme(colorScheme = lightColorScheme(primary = branding.colors.action, background = branding.screenBackground)) {
        // A null chatState falls back to the shared default icons.
        CompositionLocalProvider(
            SmiThemeLocals.LocalIcons provides (chatState ?: SmiThemeLocals.defaultIcons),
            SmiThemeLocals.LocalBranding provides branding,
            content = content,
        )
    }
}

/**
 * Reads the nearest provided Branding, which is the default Branding() outside SmiTheme.
 */
val MaterialTheme.branding: Branding
    @Composable @ReadOnlyComposable get() = SmiThemeLocals.LocalBranding.current

val MaterialTheme.icons: ChatState
    @Composable @ReadOnlyComposable get() = SmiThemeLocals.LocalIcons.current

/** [icons], as a function. */
@Composable
@ReadOnlyComposable
@JvmName("iconsOf")
fun MaterialTheme.getIcons(): ChatState = icons

/**
 * The extension above also compiles to getIcons(MaterialTheme), so the two JvmNames keep their JVM
 * signatures apart.
 */
@Composable
@ReadOnlyComposable
@JvmName("iconsOfTheme")
fun getIcons(theme: MaterialTheme): ChatState = theme.icons

/**
 * Returns a new default SmiColors on every read, so SmiTheme's arguments never change it.
 */
val MaterialTheme.smiTheme: SmiColors
    @Composable @ReadOnlyComposable get() = SmiColors()

/**
 * Likewise always returns the default ComponentStyle, whose agent avatar is blue50 with white
 * text.
 */
val MaterialTheme.componentStyle: ComponentStyle
    @Composable @ReadOnlyComposable get() = ComponentStyle()
