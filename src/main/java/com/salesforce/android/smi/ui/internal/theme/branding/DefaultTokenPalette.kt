package com.salesforce.android.smi.ui.internal.theme.branding

import androidx.compose.ui.graphics.Color

/**
 * Provides default colour values that get assigned to all Branding Tokens.
 */
object DefaultTokenPalette {

    /** #FFFFFF */
    val white0 = Color(0xFFFFFFFF)

    /** #FAFAF9 */
    val white10 = Color(0xFFFAFAF9)

    /** #F3F2F2 */
    val white20 = Color(0xFFF3F2F2)

    /** #DDDBDA */
    val white30 = Color(0xFFDDDBDA)

    /** #CED0D2 */
    val white40 = Color(0xFFCED0D2)

    /** #B3B3B3 */
    val grey20 = Color(0xFFB3B3B3)

    /** #706E6B */
    val grey30 = Color(0xFF706E6B)

    /** #706E6B at 50% alpha */
    val grey50 = Color(0x80706E6B)

    /** #2B2826 */
    val grey80 = Color(0xFF2B2826)

    /** #000000 */
    val black100 = Color(0xFF000000)

    /** #0070D2 */
    val blue20 = Color(0xFF0070D2)

    /** #014485 */
    val blue50 = Color(0xFF014485)

    /** #062680 */
    val blue80 = Color(0xFF062680)

    /** #A61A14 */
    val red50 = Color(0xFFA61A14)

    /** #04844B */
    val green50 = Color(0xFF04844B)

    /** #FFB75D */
    val yellow50 = Color(0xFFFFB75D)

    /** #FCC003 */
    val yellow30 = Color(0xFFFCC003)
}
