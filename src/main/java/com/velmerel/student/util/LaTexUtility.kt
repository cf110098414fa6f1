/*
 * Builds complete HTML documents for a WebView that render text with inline LaTeX through MathJax,
 * in two forms: a single styled paragraph, and a numbered list of steps that can be collapsed
 * behind an expand link. Each public overload resolves its colors to red, green and blue channels,
 * using colorArrayFromResId when given resource ids, and then delegates to the channel-based
 * builder. Both builders share one head block: MathJax configuration, the Lato font styles and an
 * empty callback function. Each builder escapes bare number signs in user text before inserting
 * it.
 */
package com.velmerel.student.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.velmerel.student.R

object LaTexUtility {
    const val DISABLE_MAX_LINES = 0
    /**
     * Base URL for pages loaded from the app's bundled asset folder.
     */
    const val ROOT_BASE_URL = "file:///android_asset/"
    const val DEFAULT_WEB_VIEW_MIMETYPE = "text/html"
    /**
     * Name under which the page expects a JavaScript bridge object. The step builder's expand link
     * calls showAllClicked() on window.<this name>.
     */
    const val JAVASCRIPT_BRIDGE_DEFINITION: String = "javascript_bridge"
    /**
     * Name of the JavaScript function that both page heads define with an empty body.
     */
    const val ACE_MESSAGE_LINK_CALLBACK_DEFINITION: String = "aceMessageLinkCallback"

    /**
     * Matches a number sign only when no backslash comes before it, so "a#b \#c" becomes "a&num;b
     * \#c". The TeX escape \# is left for MathJax.
     */
    private val NUMBER_SIGN_MATCH_REGEX = Regex("(?<!\\\\)#")
    private const val latoFontStyle = """
    /* latin-ext */
    @font-face {
      font-family: 'Lato';
      font-style: normal;
      font-weight: 400;
      font-display: swap;
      src: url(https://www.mathvideos.example/static/fonts/Lato-Regular.woff2) format('woff2');
      unicode-range: U+0100-02AF, U+0304, U+0308, U+0329, U+1E00-1E9F, U+1EF2-1EFF, U+2020, U+20A0-20AB, U+20AD-20CF, U+2113, U+2C60-2C7F, U+A720-A7FF;
    }
    /* latin */
    @font-face {
      font-family: 'Lato';
      font-style: normal;
      font-weight: 400;
      font-display: swap;
      src: url(https://www.mathvideos.example/static/fonts/Lato-Regular.woff2) format('woff2');
      unicode-range: U+0000-00FF, U+0131, U+0152-0153, U+02BB-02BC, U+02C6, U+02DA, U+02DC, U+0304, U+0308, U+0329, U+2000-206F, U+2074, U+20AC, U+2122, U+2191, U+2193, U+2212, U+2215, U+FEFF, U+FFFD;
    }
    """
    /**
     * Both page heads embed this string. It can interpolate latoFontStyle inside a const val
     * because both values are compile-time constants.
     */
    private const val fontStyles = """
    <link rel="preconnect" href="https://www.mathvideos.example/">
    <style>
    $latoFontStyle
    </style>
    """

    const val FONT_SIZE_DEFAULT = 1.0
    const val MAX_HEIGHT_DEFAULT = 5

    /**
     * The step list collapses only when it has more than this many steps.
     */
    private const val STEP_BY_STEP_MINIMUM_EXPAND_COUNT = 4
    /**
     * Number of leading steps kept when the list collapses. The last step is always added after
     * them.
     */
    private const val STEP_BY_STEP_MINIMUM_DISPLAY_COUNT = 2

    /** Convenience function that accepts color resource Ids for the background and text. */
    fun formatWithMathJAXHTML(
        context: Context,
        text: String,
        bgColorResId: Int = android.R.color.white,
        textColorResId: Int = android.R.color.black,
        fontSize: Double = LaTexUtility.FONT_SIZE_DEFAULT,
        maxHeightMultiplier: Int = LaTexUtility.DISABLE_MAX_LINES,
        leadingText: String? = null,
        blurText: Boolean = false,
        fontFamily: FontFamily = FontFamily.lato,
        fontWeight: FontWeight = FontWeight.regular,
        marginTop:Int? = null
    ): String {
        // Both colors become [red, green, blue] triples. Alpha is dropped, so a translucent
        // resource color renders as opaque.
        val bgColorArray = colorArrayFromResId(context = context, colorResId = bgColorResId)
        val textColorArray = colorArrayFromResId(context = context, colorResId = textColorResId)
        return formatWithMathJAXHTML(
            text = text,
            bgR = bgColorArray[0], bgG = bgColorArray[1], bgB = bgColorArray[2],
            textR = textColorArray[0], textG = textColorArray[1], textB = textColorArray[2],
            fontSize = fontSize,
            maxHeightMultiplier = maxHeightMultiplier,
            leadingText = leadingText,
            blurText = blurText,
            fontFamily = fontFamily,
            fontWeight = fontWeight,
            marginTop = marginTop
        )
    }

    /** Convenience function that accepts colors as arrays. */
    fun formatWithMathJAXHTML(
        text: String,
        bgColorArray: Array<Long>,
        textColorArray: Array<Long>,
        fontSize: Double = LaTexUtility.FONT_SIZE_DEFAULT,
        maxHeightMultiplier: Int = LaTexUtility.DISABLE_MAX_LINES,
        leadingText: String? = null,
        blurText: Boolean = false,
        fontFamily: FontFamily = FontFamily.lato,
        fontWeight: FontWeight = FontWeight.regular,
        marginTop:Int? = null
    ): String {
        // Each array needs at least three elements, in red, green, blue order. A shorter array
        // throws an index exception.
        return formatWithMathJAXHTML(
            text = text,
            bgR = bgColorArray[0], bgG = bgColorArray[1], bgB = bgColorArray[2],
            textR = textColorArray[0], textG = textColorArray[1], textB = textColorArray[2],
            fontSize = fontSize,
            maxHeightMultiplier = maxHeightMultiplier,
            leadingText = leadingText,
            blurText = blurText,
            fontFamily = fontFamily,
            fontWeight = fontWeight,
            marginTop = marginTop
        )
    }

    /**
     * Formats the given string with the MathJAX libraries needed to support in-line display of
     * LaTeX math formulas.
     *
     * When a max height multiplier is given, the displayed height is limited using the CSS
     * attributes `line-height`, `height` and `overflow: hidden`.
     */
    fun formatWithMathJAXHTML(
        text: String,
        bgR: Long, bgG: Long, bgB: Long,
        textR: Long, textG: Long, textB: Long,
        fontSize: Double = LaTexUtility.FONT_SIZE_DEFAULT,
        maxHeightMultiplier: Int = LaTexUtility.DISABLE_MAX_LINES,
        leadingText: String? = null,
        blurText: Boolean = false,
        fontFamily: FontFamily = FontFamily.lato,
        fontWeight: FontWeight = FontWeight.regular,
        marginTop:Int? = null
    ): String {
        // The Double is printed as is, so the default 1.0 becomes "1.0em".
        val fontSizeString = "${fontSize}em"

        val leadingTextString = leadingText ?: ""

        // With fontSize 1.0 and multiplier 5, this gives line-height 1.0em and height 5.0em,
        // clipping the text to about five lines. A multiplier of 0 adds no height styles.
        val maximumHeightStyles = if (maxHeightMultiplier == DISABLE_MAX_LINES) "" else """line-height: ${fontSizeString}; height: ${fontSize * maxHeightMultiplier}em; overflow: hidden;"""

        // No trailing semicolon here, because the template adds "; " after this value.
        val blurStyles = if (blurText) "filter: blur(4px)" else ""

        // With marginTop 12, this gives "margin: 0; margin-top: 12px;". The later margin-top
        // overrides the zero from the shorthand.
        val marginStyle = if(marginTop != null) "margin: 0; margin-top: ${marginTop}px;" else "margin: 0;"

        // Inside the raw string, ${'$'} emits a literal dollar sign, so MathJax receives $...$ and
        // \(...\) as inline math delimiters. With processEscapes, \$ shows a plain dollar sign.
        // white-space: pre-line keeps the newlines in the text as line breaks.
        return """
        <!DOCTYPE html>
        <html>
        <head>
            <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, shrink-to-fit=yes">
            <script>
            window.MathJax = {
              tex: {
                inlineMath: [
                  ["${'$'}", "${'$'}"],
                  ["\\(", "\\)"],
                ],
                processEscapes: true
              },
              options: {
                ignoreHtmlClass: "math-formula-input",
                processHtmlClass: "latex-to-process",
                enableMenu: false
              }
            };
            </script>
            <script src="https://cdn.jsdelivr.net/npm/mathjax@3/es5/tex-chtml.js" id="MathJax-script"></script>
            $fontStyles
            <script>
              function ${LaTexUtility.ACE_MESSAGE_LINK_CALLBACK_DEFINITION}(linkText){ }
            </script>
        </head>
        <body style="margin: 0; padding: 0; background-color:rgb(${bgR},${bgG},${bgB}); color: rgb(${textR}, ${textG}, ${textB});">
            <div class="webViewContent">
                <p style="font-family: ${fontFamily.font}; font-weight: ${fontWeight.weight}; font-size:$fontSizeString; $maximumHeightStyles max-height:20; vertical-align: text-top; $blurStyles; white-space: pre-line; $marginStyle padding: 0;">
                    $leadingTextString${text.replace(NUMBER_SIGN_MATCH_REGEX, "&num;")}
                </p>
            </div>
        </body>
        </html>
        """
    }

    /** Convenience function that accepts colors as resource Ids. */
    fun formatStepsWithMathJAXHTML(
        context: Context,
        forceExpandFully: Boolean,
        textSteps: List<String>,
        bgColorResId: Int = android.R.color.white,
        headerTextColorResId: Int = android.R.color.black,
        bodyTextColorResId: Int = android.R.color.black,
        fontSize: Double = FONT_SIZE_DEFAULT,
        blurText: Boolean = false,
        fontFamily: FontFamily = FontFamily.lato,
    ): String {
        // Resolves three resource colors: the background, the step headers and the step bodies.
        val bgColorArray = colorArrayFromResId(context = context, colorResId = bgColorResId)
        val headerTextColorArray = colorArrayFromResId(context = context, colorResId = headerTextColorResId)
        val bodyTextColorArray = colorArrayFromResId(context = context, colorResId = bodyTextColorResId)

        return formatStepsWithMathJAXHTML(
            context = context,
            forceExpandFully = forceExpandFully,
            textSteps = textSteps,
            bgR = bgColorArray[0], bgG = bgColorArray[1], bgB = bgColorArray[2],
            headerTextR = headerTextColorArray[0], headerTextG = headerTextColorArray[1], headerTextB = headerTextColorArray[2],
            bodyTextR = bodyTextColorArray[0], bodyTextG = bodyTextColorArray[1], bodyTextB = bodyTextColorArray[2],
            fontSize = fontSize,
            blurText = blurText,
            fontFamily = fontFamily,
        )
    }

    /**
     * Formats step-by-step content with the MathJAX libraries.
     */
    private fun formatStepsWithMathJAXHTML(
        context: Context,
        forceExpandFully: Boolean,
        textSteps: List<String>,
        bgR: Long, bgG: Long, bgB: Long,
        headerTextR: Long, headerTextG: Long, headerTextB: Long,
        bodyTextR: Long, bodyTextG: Long, bodyTextB: Long,
        fontSize: Double = FONT_SIZE_DEFAULT,
        blurText: Boolean = false,
        fontFamily: FontFamily = FontFamily.lato,
    ): String {
        // Used twice: as the 10px left padding of the final step and, doubled, as the 20px bottom
        // padding under the expand link.
        val extraPadding = 10

        // Non-final headers are 0.9 times the body size. A fontSize of 2.0 gives "1.8em" for
        // headers and "2.0em" for bodies.
        val headerFontSize = 0.9
        val headerFontSizeString = "${headerFontSize * fontSize}em"
        val bodyFontSizeString = "${fontSize}em"

        val blurStyles = if (blurText) "filter: blur(4px)" else ""

        // Fixed app colors: emerald is the left border of the final step, and royal blue is the
        // text of the expand link.
        val emerald500 = colorArrayFromResId(context = context, colorResId = R.color.emerald_500)
        val expandButtonTextColor = colorArrayFromResId(context = context, colorResId = R.color.royal_blue_500)
        val expandButtonTextColorString = "rgb(${expandButtonTextColor[0]}, ${expandButtonTextColor[1]}, ${expandButtonTextColor[2]})"
        val headerTextColorString = "rgb($headerTextR, $headerTextG, $headerTextB)"
        val bodyTextColorString = "rgb($bodyTextR, $bodyTextG, $bodyTextB)"

        // Numbers the non-final steps in their header text. It is incremented only when a
        // non-final header is built.
        var stepIndex = 1


        // Collapsing needs more than four steps and no forced expansion. With six steps, only
        // steps 1, 2 and 6 are shown. With four steps, or with forceExpandFully, every step is
        // shown.
        val showExpandStepsButton = (textSteps.size > STEP_BY_STEP_MINIMUM_EXPAND_COUNT && !forceExpandFully)
        val mappedTextSteps = when{
            showExpandStepsButton -> {
                // Cannot fail on an empty list, because this branch needs more than four steps.
                textSteps.take(STEP_BY_STEP_MINIMUM_DISPLAY_COUNT) + textSteps.last() // First two steps + last step as result
            }
            else -> {
                textSteps
            }
        }

        // Collects the HTML paragraphs of every shown step, in display order.
        var textStepString = ""


        // Trace with three shown steps: stepIndex 1 and 2 are below 3, so they get numbered
        // headers. The counter then reaches 3, which marks the last item as final. A single step
        // is final at once. An empty list yields an empty content div.
        mappedTextSteps.filterNotNull().forEach { textStep ->

            val isFinalStep = stepIndex >= mappedTextSteps.size

            val stepHeader = when {
                !isFinalStep -> {
                    // The header is formatted with the running index and the full step count, not
                    // the shown count. A collapsed list of six steps is therefore numbered 1 and 2
                    // out of 6.
                    context.getString(R.string.general_question_ai_recommendation_steps_v1, stepIndex++, textSteps.size)
                }
                else -> {
                    context.getString(R.string.general_question_ai_recommendation_final_step_v1)
                }
            }


            // The final step's header uses medium weight, the body color and the body size, so it
            // stands out from the smaller numbered headers.
            val stepHeaderWeight = when {
                isFinalStep -> FontWeight.medium.weight
                else -> FontWeight.regular.weight
            }

            val stepHeaderTextColor = when {
                isFinalStep -> bodyTextColorString
                else -> headerTextColorString
            }

            val stepHeaderFontSize = when {
                isFinalStep -> bodyFontSizeString
                else -> headerFontSizeString
            }

            // Non-final bodies are spaced with 14px of bottom padding. The final body gets a 4px
            // emerald left border with 10px of padding inside it.
            val stepDescriptionStyles = when {
                isFinalStep ->{
                    val emerald500String = "rgb(${emerald500[0]}, ${emerald500[1]}, ${emerald500[2]})"

                    val paddingLeft = "${extraPadding}px"
                    "padding: 0; padding-left: $paddingLeft; "  +
                            "border-left: 4px solid $emerald500String; border-radius: 2px;"
                }
                else -> "padding: 0; padding-bottom: 14px; "
            }

            // The expand button is placed right above the final step
            if (isFinalStep && showExpandStepsButton) textStepString += """<p onClick="window.${LaTexUtility.JAVASCRIPT_BRIDGE_DEFINITION}.showAllClicked();" style="font-weight: $stepHeaderWeight; font-size: $bodyFontSizeString; color: $expandButtonTextColorString; max-height:20; vertical-align: text-top; $blurStyles; white-space: pre-line; margin: 0; padding: 0; padding-bottom: ${extraPadding * 2}px;">${context.getString(R.string.general_question_ai_recommendation_expand_steps_v1)}<svg width="24" height="24" viewBox="0 -6 24 24" fill="none" xmlns="http://www.w3.org/2000/svg">
                 <path d="M12 14.071L8.17903 10.25C7.76503 9.83601 7.09303 9.83601 6.67903 10.25C6.26503 10.664 6.26503 11.336 6.67903 11.75L11.293 16.364C11.684 16.755 12.317 16.755 12.707 16.364L17.321 11.75C17.735 11.336 17.735 10.664 17.321 10.25C16.907 9.83601 16.235 9.83601 15.821 10.25L12 14.071Z" fill="rgb(19, 40, 226)"/>
               </svg>
            </p>"""

            // Header paragraph for the step. The header text comes from string resources and is
            // inserted without number-sign escaping.
            textStepString += """<p style="font-weight: $stepHeaderWeight; font-size: $stepHeaderFontSize; color: $stepHeaderTextColor; max-height:20; vertical-align: text-top; $blurStyles; white-space: pre-line; margin: 0; padding: 0; padding-bottom: 8px;">$stepHeader</p>"""
            // Body paragraph for the step, with bare number signs replaced by &num; as in the
            // single-paragraph builder.
            textStepString += """<p style="font-weight: ${FontWeight.regular.weight}; font-size: $bodyFontSizeString; color: $bodyTextColorString; max-height:20; vertical-align: text-top; $blurStyles; white-space: pre-line; margin: 0; $stepDescriptionStyles">${textStep.replace(NUMBER_SIGN_MATCH_REGEX, "&num;")}</p>"""

        }


        // The page sets font-family only on body, and the step paragraphs inherit it because they
        // set none of their own.
        return """
        <!DOCTYPE html>
        <html>
        <head>
            <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, shrink-to-fit=yes">
            <script>
            window.MathJax = {
              tex: {
                inlineMath: [
                  ["${'$'}", "${'$'}"],
                  ["\\(", "\\)"],
                ],
                processEscapes: true
              },
              options: {
                ignoreHtmlClass: "math-formula-input",
                processHtmlClass: "latex-to-process",
                enableMenu: false
              }
            };
            </script>
            <script src="https://cdn.jsdelivr.net/npm/mathjax@3/es5/tex-chtml.js" id="MathJax-script"></script>
            $fontStyles
            <script>
              function ${LaTexUtility.ACE_MESSAGE_LINK_CALLBACK_DEFINITION}(linkText){ }
            </script>
        </head>
        <body style="margin: 0; padding: 0; background-color:rgb(${bgR},${bgG},${bgB}); font-family: ${fontFamily.font};">
            <div class="webViewContent">
                $textStepString
            </div>
        </body>
        </html>
        """
    }

    enum class FontFamily(val font: String) {
        lato("Lato, sans-serif"),
        mala("Mala, serif"),
        elza("Elza, sans-serif"),
    }

    /**
     * Each value is a CSS font-weight value that goes directly into style attributes.
     */
    enum class FontWeight(val weight: String) {
        regular("normal"),
        medium("500"),
        semibold("600"),
        bold("bold"),
    }

    /**
     * Splits a resolved resource color into [red, green, blue] values from 0 to 255 and drops
     * alpha. For example, 0xFF336699 gives [51, 102, 153].
     */
    fun colorArrayFromResId(
        context: Context,
        colorResId: Int
    ): Array<Long> {
        // The conversion to Long sign-extends colors whose alpha is 0x80 or more. The and 0xFF
        // masks below still give the correct channel values.
        val color = ContextCompat.getColor(context, colorResId).toLong()
        return Array<Long>(3) { 0 }.apply {
            this[0] = (color shr 16) and 0xFF // Red
            this[1] = (color shr 8) and 0xFF  // Green
            this[2] = color and 0xFF          // Blue
        }
    }
}
