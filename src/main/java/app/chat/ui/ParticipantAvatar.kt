/*
 * Draws round avatars for chat participants with Jetpack Compose. ParticipantAvatar puts every
 * variant inside AvatarContainer, which fixes the size and drops the accessibility semantics of
 * its content, then chooses the content by role: initials for an agent, icons for a chatbot or end
 * user. AgentAvatar fits the initials by a feedback loop: each text layout that overflows shrinks
 * the remembered style, which causes a new layout, and the text is not drawn until a layout fits.
 * ParticipantMoreAvatar is a separate icon-only circle in the same container.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import app.chat.support.ParticipantRole
import app.chat.support.getInitials
import app.chat.support.tintFor
import ui.theme.Dimens
import ui.theme.componentStyle
import ui.theme.icons
import java.util.logging.Level
import java.util.logging.Logger

/**
 * When showAvatar is false, or the role matches none of the three handled cases, the container
 * still takes up size by size but shows nothing.
 */
@Composable
fun ParticipantAvatar(
    name: String,
    roleType: ParticipantRole,
    showAvatar: Boolean = true,
    size: Dp = Dimens.Avatar.avatarSize,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(
        fontSize = 32.sp
    )
) {
    AvatarContainer(size) {
        if (showAvatar) {
            when (roleType) {
                ParticipantRole.Agent -> {
                    AgentAvatar(name, size, textStyle)
                }

                ParticipantRole.Chatbot -> {
                    ChatBotAvatar(size)
                }

                ParticipantRole.EndUser -> {
                    EndUserAvatar(size)
                }

                else -> {
                }
            }
        }
    }
}


/**
 * Uses the back icon with extra padding inside the same agent-coloured circle.
 */
@Composable
fun ParticipantMoreAvatar(size: Dp = Dimens.Avatar.avatarSize) {
    AvatarContainer(size) {
        Icon(
            imageVector = MaterialTheme.icons.back(),
            contentDescription = stringResource(R.string.cd_end_user),
            modifier = Modifier
                .size(size)
                .background(MaterialTheme.componentStyle.avatarStyle.agentAvatarBackgroundColor, CircleShape)
                .padding(Dimens.Padding.moreIconPadding),
            tint = tintFor(MaterialTheme.componentStyle.avatarStyle.agentAvatarTextColor, MaterialTheme.icons.back())
        )
    }
}


@Composable
private fun AgentAvatar(name: String, size: Dp, textStyle: TextStyle) {
    // The style is remembered with no key, so a later change to the textStyle argument does not
    // reset it once the avatar is in composition.
    var textStyleLocal: TextStyle by remember { mutableStateOf(textStyle) }
    // This stays false while the loop is still shrinking, so no oversized version of the initials
    // is ever drawn.
    var renderingDone: Boolean by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .background(
                color = MaterialTheme.componentStyle.avatarStyle.agentAvatarBackgroundColor,
                shape = CircleShape
            )
            .size(size),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = name.getInitials(),
            modifier = Modifier.drawWithContent {
                // Layout and measuring still happen when this check fails; only the drawing is
                // skipped.
                if (renderingDone) {
                    drawContent()
                }
            },
            color = MaterialTheme.componentStyle.avatarStyle.agentAvatarTextColor,
            textAlign = TextAlign.Center,
            style = textStyleLocal,
            lineHeight = textStyleLocal.lineHeight,
            softWrap = false,
            maxLines = 1,
            onTextLayout = { result ->
                if (
                    textStyleLocal.fontSize > AVATAR_MIN_FONT_SIZE &&
                    result.hasVisualOverflow or result.didOverflowHeight
                ) {
                    // We need to scale down to fit
                    logger.log(Level.INFO, "Overflow. Apply Scale: ${textStyleLocal.fontSize}")
                    // Setting this state triggers another layout, which calls onTextLayout again,
                    // so the shrinking repeats. With the default 32sp the sizes go 32, 27.2,
                    // 23.12, and so on, until the text fits or the size is 4sp or less.
                    textStyleLocal =
                        textStyleLocal.scaleStyle(AVATAR_TEXT_SCALE_DOWN_STEP)
                } else if (!renderingDone) {
                    // This branch is also taken once the size reaches the 4sp floor while the text
                    // still overflows, so drawing starts even then.
                    logger.log(Level.INFO, "Avatar fits. Apply Padding")
                    // The text fits: shrink it once more and start drawing it
                    textStyleLocal =
                        textStyleLocal.scaleStyle(AVATAR_TEXT_SCALE_DOWN_STEP)
                    // From here on, a layout that fits changes nothing, but any new overflow above
                    // the floor keeps shrinking the text.
                    renderingDone = true
                }
            }
        )
    }
}

@Composable
private fun ChatBotAvatar(size: Dp) {
    Icon(
        imageVector = MaterialTheme.icons.chatBot(),
        contentDescription = stringResource(R.string.cd_chat_bot),
        modifier = Modifier
            .size(size)
            .background(
                color = MaterialTheme.componentStyle.avatarStyle.agentAvatarBackgroundColor,
                shape = CircleShape
            ),
        tint = tintFor(
            MaterialTheme.componentStyle.avatarStyle.agentAvatarTextColor,
            MaterialTheme.icons.chatBot()
        ),
    )
}

@Composable
private fun EndUserAvatar(size: Dp) {
    Icon(
        imageVector = MaterialTheme.icons.user(),
        contentDescription = stringResource(R.string.cd_end_user),
        modifier = Modifier
            .size(size)
            .background(MaterialTheme.componentStyle.avatarStyle.agentAvatarBackgroundColor, CircleShape)
            .padding(Dimens.Padding.endUserIconPadding),
        tint = tintFor(
            MaterialTheme.componentStyle.avatarStyle.agentAvatarTextColor,
            MaterialTheme.icons.user()
        )
    )
}

/**
 * The empty clearAndSetSemantics block replaces the semantics of all content, so icon content
 * descriptions are not exposed inside this box.
 */
@Composable
private fun AvatarContainer(size: Dp, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .size(size)
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics {}
    ) {
        content()
    }
}

// Scales font size and line height by the given factor and centers the text
private fun TextStyle.scaleStyle(factor: Float): TextStyle {
    // Line height is scaled by the same factor so the single line keeps its ratio to the font
    // size.
    return this.copy(
        fontSize = this.fontSize * factor,
        textAlign = TextAlign.Center,
        lineHeight = this.lineHeight * factor
    )
}

/**
 * The factor applied on each overflow, and once more when the text first fits.
 */
private const val AVATAR_TEXT_SCALE_DOWN_STEP = 0.85F

private val logger = Logger.getLogger("ParticipantAvatar")

/**
 * Shrinking only continues while the font size is strictly above this value.
 */
private val AVATAR_MIN_FONT_SIZE = 4.sp
