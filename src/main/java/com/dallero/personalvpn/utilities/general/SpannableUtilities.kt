/*
 * Builds styled SpannableStrings for several screens. Each function loads a string resource, finds
 * one or more phrases in it with indexOf, and attaches color, size, underline, bold or link spans
 * over the ranges it finds. The object holds no state, so its functions can be called in any
 * order, and each call returns a new SpannableString. Ranges come from the first occurrence of
 * each phrase, so a phrase must appear verbatim in the full text; otherwise indexOf returns -1 and
 * setSpan rejects the negative start. The status function styles by position instead, splitting
 * its text after the first character.
 */
package com.dallero.personalvpn.utilities.general

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import com.dallero.personalvpn.R
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.model.enums.ProtocolType

/**
 * Stateless singleton; its functions only read from the resources of the Context passed in.
 */
object SpannableUtilities {


    /**
     * Colors the leading characters with the accent color, then colors the literal phrase "Click
     * here" blue and underlines it.
     */
    fun getDeleteAccountSubscriptionDescriptionSpannableString(context: Context): SpannableString {
        val stringText = context.resources.getString(
            R.string.delete_account_subscription_label
        )

        // A hardcoded literal rather than a resource, so a translated label that lacks this exact
        // phrase makes indexOf return -1 and the setSpan calls below fail.
        val secondWordSpannableStyle = "Click here"


        val spannableString = SpannableString(stringText)

        // The first 8 characters of the label get the accent color
        spannableString.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.colorAccent)),
            0,
            8,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The range is [start, start + 10), where start is the first occurrence of the phrase; if
        // the phrase begins at index 20, the span covers 20 to 30.
        spannableString.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.blue_A700)),
            stringText.indexOf(
                secondWordSpannableStyle
            ),
            stringText.indexOf(
                secondWordSpannableStyle
            ) + secondWordSpannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // The underline reuses the blue color's range, so both styles cover exactly the same
        // characters.
        spannableString.setSpan(
            UnderlineSpan(),
            stringText.indexOf(
                secondWordSpannableStyle
            ),
            stringText.indexOf(
                secondWordSpannableStyle
            ) + secondWordSpannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }


    /**
     * Bolds one phrase and turns a second phrase into an underlined link to the website. Both
     * phrases come from resources and must occur inside the full label.
     */
    fun getGotoPersonalVpnWebsiteSpannableString(context: Context): SpannableString {
        val stringText = context.resources.getString(
            R.string.login_dialog_no_account_label
        )

        val firstWordSpannableStyle =
            context.resources.getString(R.string.no_account_spannable_text)
        val secondWordSpannableStyle =
            context.resources.getString(R.string.personalvpn_website_link_spannable_text)


        val spannableString = SpannableString(stringText)

        // Target of the URLSpan; the TextView showing this text needs a link movement method for
        // taps to open it.
        val personalVpnUrl = "https://www.vpn-service.example/"

        val firstWordURLSpan = URLSpan(personalVpnUrl)

        val firstWordStyleSpan = StyleSpan(Typeface.BOLD)

        // Bold covers only the first phrase, which gets no link.
        spannableString.setSpan(
            firstWordStyleSpan,
            stringText.indexOf(
                firstWordSpannableStyle
            ),
            stringText.indexOf(
                firstWordSpannableStyle
            ) + firstWordSpannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val secondWordStyleSpan = UnderlineSpan()

        // The underline and the URL span below share the second phrase's range, so the visible
        // underline marks exactly the clickable part.
        spannableString.setSpan(
            secondWordStyleSpan,
            stringText.indexOf(
                secondWordSpannableStyle
            ),
            stringText.indexOf(
                secondWordSpannableStyle
            ) + secondWordSpannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The URL span held in firstWordURLSpan is attached to the second phrase's range, so only
        // that phrase is clickable.
        spannableString.setSpan(
            firstWordURLSpan,
            stringText.indexOf(
                secondWordSpannableStyle
            ),
            stringText.indexOf(
                secondWordSpannableStyle
            ) + secondWordSpannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        return spannableString
    }


    /**
     * Underlines the first occurrence of the literal "account"; indexOf is case-sensitive here, so
     * "Account" would not match.
     */
    fun getLoginDescriptionSpannableString(context: Context): SpannableString {
        val stringText = context.resources.getString(
            R.string.login_description_text
        )

        val firstWordSpannableStyle =
            "account"


        val spannableString = SpannableString(stringText)

        val firstWordUnderlineSpan =
            UnderlineSpan()

        // The start uses the literal "account" and the end adds firstWordSpannableStyle.length;
        // both are the same 7-character text, so a match at 15 covers 15 to 22.
        spannableString.setSpan(
            firstWordUnderlineSpan,
            stringText.indexOf(
                "account"
            ),
            stringText.indexOf(
                "account"
            ) + firstWordSpannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Applies three styles in one pass: an underline only on the first phrase, a link to the API
     * URL on the second, and an underline plus a link to the website on the third. All three
     * phrases come from resources and must appear in the description text.
     */
    fun getTutorialSetupVPNDescSpannableString(context: Context): SpannableString {
        val stringText = context.resources.getString(
            R.string.tutorial_setup_desc
        )

        val firstWordSpannableStyle =
            context.resources.getString(R.string.tutorial_setup_desc_underline_text)
        val secondWordSpannableStyle =
            context.resources.getString(R.string.tutorial_setup_desc_link_spannable_text)
        val thirdWordSpannableStyle =
            context.resources.getString(R.string.personalvpn_website_link_spannable_text)

        val spannableString = SpannableString(stringText)

        val personalApiUrl = "https://api.vpn-service.example"
        val personalVpnUrl = "https://www.vpn-service.example/"

        val secondWordURLSpan = URLSpan(personalApiUrl)
        val thirdWordURLSpan = URLSpan(personalVpnUrl)

        val firstWordStyleSpan = UnderlineSpan()
        spannableString.setSpan(
            firstWordStyleSpan,
            stringText.indexOf(
                firstWordSpannableStyle
            ),
            stringText.indexOf(
                firstWordSpannableStyle
            ) + firstWordSpannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second phrase gets a URLSpan but no UnderlineSpan; any underline it shows comes from
        // how URLSpan draws itself as a clickable span.
        spannableString.setSpan(
            secondWordURLSpan,
            stringText.indexOf(
                secondWordSpannableStyle
            ),
            stringText.indexOf(
                secondWordSpannableStyle
            ) + secondWordSpannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val thirdWordStyleSpan = UnderlineSpan()
        // The underline and the link on the third phrase share one range, so the visible and
        // clickable parts line up.
        spannableString.setSpan(
            thirdWordStyleSpan,
            stringText.indexOf(
                thirdWordSpannableStyle
            ),
            stringText.indexOf(
                thirdWordSpannableStyle
            ) + thirdWordSpannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            thirdWordURLSpan,
            stringText.indexOf(
                thirdWordSpannableStyle
            ),
            stringText.indexOf(
                thirdWordSpannableStyle
            ) + thirdWordSpannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Draws one resource-defined phrase in white and 5% larger than the rest; the rest keeps the
     * color set on the view.
     */
    fun getTutorialPrivacyLoginInfoSpannableString(context: Context): SpannableString {
        val stringText = context.resources.getString(
            R.string.tutorial_privacy_login_info
        )

        val firstWordSpannableStyle =
            context.resources.getString(R.string.tutorial_privacy_login_info_bold_text)

        val spannableString = SpannableString(stringText)

        val firstWordStyleSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )

        spannableString.setSpan(
            firstWordStyleSpan,
            stringText.indexOf(
                firstWordSpannableStyle
            ),
            stringText.indexOf(
                firstWordSpannableStyle
            ) + firstWordSpannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The factor is relative to the TextView's text size, so with 16sp text the phrase renders
        // at 16.8sp.
        val boldSpannableStyle = RelativeSizeSpan(1.05f)
        spannableString.setSpan(
            boldSpannableStyle,
            stringText.indexOf(
                firstWordSpannableStyle
            ),
            stringText.indexOf(
                firstWordSpannableStyle
            ) + firstWordSpannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Same styling as the login-info function, applied to the usage-info text and its own
     * highlighted phrase.
     */
    fun getTutorialPrivacyUsageInfoSpannableString(context: Context): SpannableString {
        val stringText = context.resources.getString(
            R.string.tutorial_privacy_usage_info
        )

        val firstWordSpannableStyle =
            context.resources.getString(R.string.tutorial_privacy_usage_info_bold_text)

        val spannableString = SpannableString(stringText)

        val firstWordStyleSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )

        // If the phrase occurs more than once, only its first occurrence is highlighted.
        spannableString.setSpan(
            firstWordStyleSpan,
            stringText.indexOf(
                firstWordSpannableStyle
            ),
            stringText.indexOf(
                firstWordSpannableStyle
            ) + firstWordSpannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val boldSpannableStyle = RelativeSizeSpan(1.05f)
        spannableString.setSpan(
            boldSpannableStyle,
            stringText.indexOf(
                firstWordSpannableStyle
            ),
            stringText.indexOf(
                firstWordSpannableStyle
            ) + firstWordSpannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Underlines one resource-defined phrase in the footer description; no link is attached, so
     * the phrase is not clickable.
     */
    fun getTutorialFooterDescSpannableString(context: Context): SpannableString {
        val stringText = context.resources.getString(
            R.string.tutorial_privacy_footer_desc
        )

        val spannedStringText =
            context.resources.getString(R.string.tutorial_privacy_footer_desc_underline_spannable_text)

        val spannableString = SpannableString(stringText)

        val firstWordStyleSpan = UnderlineSpan()

        spannableString.setSpan(
            firstWordStyleSpan,
            stringText.indexOf(
                spannedStringText
            ),
            stringText.indexOf(
                spannedStringText
            ) + spannedStringText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Builds the status line from the connection state and protocol. The first character is drawn
     * in a protocol-specific color at 1.4x size, and the rest in the status text color at 1.2x.
     * Every state other than CONNECTED uses the generic status text and the disabled color for
     * both parts.
     */
    fun getVpnStatusSpannableString(
        context: Context,
        currentConnectionState: ConnectionState,
        protocolType: ProtocolType
    ): SpannableString {

        // Color of the first character. CONNECTED picks the WireGuard color for WIREGUARD and the
        // IPsec color for both IKEv2 and NONE.
        val boldTextColorLabel = when (currentConnectionState) {
            ConnectionState.CONNECTED -> {
                // This when is used as a value with no else branch, so adding an entry to
                // ProtocolType requires adding a branch here.
                when (protocolType) {
                    ProtocolType.IKEv2 -> {
                        ContextCompat.getColor(context, R.color.vpn_status_circle_ipsec_enabled)
                    }

                    ProtocolType.WIREGUARD -> {
                        ContextCompat.getColor(
                            context,
                            R.color.vpn_status_circle_wireguard_enabled
                        )
                    }

                    ProtocolType.NONE -> {
                        ContextCompat.getColor(context, R.color.vpn_status_circle_ipsec_enabled)
                    }
                }
            }

            else -> {
                ContextCompat.getColor(context, R.color.vpn_status_all_disabled)
            }
        }

        // Color of everything after the first character; it depends only on whether the state is
        // CONNECTED.
        val normalTextColorLabel = when (currentConnectionState) {
            ConnectionState.CONNECTED -> {
                ContextCompat.getColor(context, R.color.vpn_status_text_enabled)
            }

            else -> {
                ContextCompat.getColor(context, R.color.vpn_status_all_disabled)
            }
        }

        // The connected template is filled through String.format with a protocol label. NONE falls
        // into the else branch and shows "IPsec", the same label IKEv2 gets.
        val vpnStatus = when (currentConnectionState) {
            ConnectionState.CONNECTED -> {
                val labelText = when (protocolType) {
                    ProtocolType.IKEv2 -> {
                        String.format(
                            context.resources.getString(R.string.vpn_status_text_connected),
                            "IPsec"
                        )
                    }

                    ProtocolType.WIREGUARD -> {
                        String.format(
                            context.resources.getString(R.string.vpn_status_text_connected),
                            "WireGuard+"
                        )
                    }

                    else -> {
                        String.format(
                            context.resources.getString(R.string.vpn_status_text_connected),
                            "IPsec"
                        )
                    }
                }

                SpannableString(labelText)
            }

            else -> {
                // Any non-connected state shows the plain status text, with no protocol inserted.
                SpannableString(context.resources.getString(R.string.vpn_status_text))
            }
        }

        val boldSpannableStyle = ForegroundColorSpan(boldTextColorLabel)
        // The span from 0 to 1 covers only the first character, so the text must be non-empty or
        // setSpan rejects the range.
        vpnStatus.setSpan(
            boldSpannableStyle,
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val normalSpannableStyle = ForegroundColorSpan(normalTextColorLabel)
        // Starts at 1 so it does not overlap the first character's color; for a 10-character
        // string it covers indices 1 to 10.
        vpnStatus.setSpan(
            normalSpannableStyle,
            1,
            vpnStatus.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The size spans split at the same index as the colors, so the first character ends up
        // about 17% larger than the rest (1.4 / 1.2).
        val relativeBoldSpannableStyle = RelativeSizeSpan(1.4f)
        vpnStatus.setSpan(
            relativeBoldSpannableStyle,
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val relativeNormalSpannableStyle = RelativeSizeSpan(1.2f)
        vpnStatus.setSpan(
            relativeNormalSpannableStyle,
            1,
            vpnStatus.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Returns the same object the spans were set on; each call builds a new one.
        return vpnStatus
    }
}
