/*
 * Turns text emoticons into inline smiley images. Each constant pairs a Gson name with a key that
 * names a drawable resource and with a compiled regex that finds the emoticon. getSmileySpans runs
 * the regex of every smiley from getList over the content, decodes and scales the drawable, and
 * collects ImageSpans over the emoticon characters; getSmiledString lays those spans onto a
 * SpannableStringBuilder. A match that covers the whole content is drawn at 32 dp, and any other
 * match at 16 dp. toText gives the plain emoticon for each smiley.
 */
package im.crisp.client.internal.smiley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.player.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Enum class for smileys rendered as inline images
 */
public enum NetworkEvent {
    @SerializedName("angry")
    ANGRY("angry"),
    @SerializedName("blushing")
    BLUSHING("blushing"),
    @SerializedName("confused")
    CONFUSED("confused"),
    @SerializedName("cool")
    COOL("cool"),
    @SerializedName("crying")
    CRYING("crying"),
    @SerializedName("embarrased")
    EMBARRASED("embarrased"),
    @SerializedName("heart")
    HEART("heart"),
    @SerializedName("laughing")
    LAUGHING("laughing"),
    @SerializedName("sad")
    SAD("sad"),
    @SerializedName("sick")
    SICK("sick"),
    @SerializedName("big-smile")
    BIG_SMILE("bigsmile"),
    @SerializedName("small-smile")
    SMALL_SMILE("smallsmile"),
    @SerializedName("surprised")
    SURPRISED("surprised"),
    @SerializedName("thumbs-up")
    THUMBS_UP("thumbsup"),
    @SerializedName("tongue")
    TONGUE("tongue"),
    @SerializedName("winking")
    WINKING("winking"),
    /**
     * NONE has no regex and is left out of getList, so it is never matched in text.
     */
    @SerializedName("none")
    NONE("none");

    /**
     * Tag key of the smiley in drawables
     */
    private final String key;

    /**
     * Regex to replace smileys with drawables
     */
    private static final Pattern REGEX_ANGRY;
    private static final Pattern REGEX_BLUSHING;
    private static final Pattern REGEX_CONFUSED;
    private static final Pattern REGEX_COOL;
    private static final Pattern REGEX_CRYING;
    private static final Pattern REGEX_EMBARRASED;
    private static final Pattern REGEX_HEART;
    private static final Pattern REGEX_LAUGHING;
    private static final Pattern REGEX_SAD;
    private static final Pattern REGEX_SICK;
    private static final Pattern REGEX_BIG_SMILE;
    private static final Pattern REGEX_SMALL_SMILE;
    private static final Pattern REGEX_SURPRISED;
    private static final Pattern REGEX_THUMBS_UP;
    private static final Pattern REGEX_TONGUE;
    private static final Pattern REGEX_WINKING;

    /**
     * Centres each image vertically against the surrounding text.
     */
    private static final int ALIGN = DynamicDrawableSpan.ALIGN_CENTER;

    static {
        // Every pattern has three groups. Group 1 needs the text start, whitespace or an opening
        // parenthesis before the emoticon. Group 3 needs the text end, whitespace or a closing
        // parenthesis after it. Group 2 is the emoticon itself, and spans cover only that group.
        // Most patterns accept = or : as eyes and an optional - nose, so ':-D' and '=D' both match
        // BIG_SMILE.
        REGEX_ANGRY = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?@)($|\\s|\\))");
        REGEX_BLUSHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\$)($|\\s|\\))");
        REGEX_CONFUSED = Pattern.compile("(^|\\s|\\()(x(?:-)?\\))($|\\s|\\))");
        REGEX_COOL = Pattern.compile("(^|\\s|\\()(8(?:-)?\\))($|\\s|\\))");
        // CRYING and LAUGHING each accept two forms of apostrophe for the tear.
        REGEX_CRYING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:'|\u2019)(?:-)?\\()($|\\s|\\))");
        REGEX_EMBARRASED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\/)($|\\s|\\))");
        REGEX_HEART = Pattern.compile("(^|\\s|\\()(<3)($|\\s|\\))");
        REGEX_LAUGHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:'|\u2019)D)($|\\s|\\))");
        // SAD accepts either ( or | as the mouth, so ':|' also gets the sad image.
        REGEX_SAD = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:\\(|\\|))($|\\s|\\))");
        REGEX_SICK = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?S)($|\\s|\\))");
        REGEX_BIG_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?D)($|\\s|\\))");
        REGEX_SMALL_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\))($|\\s|\\))");
        REGEX_SURPRISED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?o)($|\\s|\\))");
        REGEX_THUMBS_UP = Pattern.compile("(^|\\s|\\()(\\+1)($|\\s|\\))");
        REGEX_TONGUE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?P)($|\\s|\\))");
        // WINKING uses ; as the eyes instead of : or =.
        REGEX_WINKING = Pattern.compile("(^|\\s|\\()(;(?:-)?\\))($|\\s|\\))");
    }

    /**
     * Enum to represent the size of smileys
     */
    private enum SmileySize {
        /**
         * Small smileys of size 16 dp
         */
        SMALL(16),
        /**
         * large smileys of size 32 dp
         */
        LARGE(32);

        private final int size;

        SmileySize(int size) {
            this.size = size;
        }
    }

    /**
     * Constructor of class NetworkEvent
     */
    NetworkEvent(String key) {
        this.key = key;
    }

    /**
     * Get the drawable of the smiley
     *
     * @return the scaled bitmap of the drawable
     */
    private Bitmap getDrawable(Context context, SmileySize smileySize) {
        // get corresponding drawable
        int drawableId = getDrawableResId(context);
        // getDrawableResId returns zero when no drawable exists for the key, and then no image is
        // produced.
        if (drawableId == 0) {
            return null;
        }
        // convert from dp to px
        int size = ResourceUtils.dpToPx(context, smileySize.size);
        // resize bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        // Decoding can give null. Otherwise the bitmap is stretched to a square of that many
        // pixels per side without filtering; for example, if dpToPx gives 64 for 32 dp, the image
        // becomes 64 by 64.
        return bitmap != null ? Bitmap.createScaledBitmap(bitmap, size, size, false) : null;
    }

    /**
     * List of writable smileys
     */
    public static List<NetworkEvent> getList() {
        // This order sets the order in which regexes are tried and spans are added. NONE is
        // absent, so getRegex never returns null for these entries.
        return Arrays.asList(ANGRY, BIG_SMILE, BLUSHING, CONFUSED, COOL, CRYING, EMBARRASED, LAUGHING, SAD, SICK, SMALL_SMILE, SURPRISED, TONGUE, WINKING, THUMBS_UP, HEART);
    }

    /**
     * Get regex of the corresponding smiley
     */
    private Pattern getRegex() {
        // Only NONE reaches the default branch.
        switch (this) {
            case ANGRY:
                return REGEX_ANGRY;
            case BLUSHING:
                return REGEX_BLUSHING;
            case CONFUSED:
                return REGEX_CONFUSED;
            case COOL:
                return REGEX_COOL;
            case CRYING:
                return REGEX_CRYING;
            case EMBARRASED:
                return REGEX_EMBARRASED;
            case HEART:
                return REGEX_HEART;
            case LAUGHING:
                return REGEX_LAUGHING;
            case SAD:
                return REGEX_SAD;
            case SICK:
                return REGEX_SICK;
            case BIG_SMILE:
                return REGEX_BIG_SMILE;
            case SMALL_SMILE:
                return REGEX_SMALL_SMILE;
            case SURPRISED:
                return REGEX_SURPRISED;
            case THUMBS_UP:
                return REGEX_THUMBS_UP;
            case TONGUE:
                return REGEX_TONGUE;
            case WINKING:
                return REGEX_WINKING;
            default:
                return null;
        }
    }

    /**
     * Smile a string
     *
     * @param context Context of the application
     * @param content Content to smile
     * @return Smiled string
     */
    public static SpannableStringBuilder getSmiledString(Context context, String content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // retrieve all smiley spans
        List<SmileySpan> smileySpans = getSmileySpans(context, content, content.length());

        // iterate over each smiley span
        for (SmileySpan smileySpan : smileySpans) {
            ssb.setSpan(smileySpan.getSpan(), smileySpan.getStart(), smileySpan.getEnd(), smileySpan.getFlags());
        }

        return ssb;
    }

    /**
     * Get smiley spans from a string
     *
     * @param context Context
     * @param content String to smile
     */
    public static List<SmileySpan> getSmileySpans(Context context, String content, int totalLenght) {
        // Spans are appended pattern by pattern, so the list is grouped by smiley type rather than
        // ordered by position.
        List<SmileySpan> smileySpans = new ArrayList<>();

        // iterate over all smiley types
        for (NetworkEvent event : getList()) {
            // get corresponding regex
            Pattern regex = event.getRegex();
            Bitmap bitmap = null;
            Matcher matcher = regex.matcher(content);
            // iterate over each regex match
            while (matcher.find()) {
                // The match length includes the boundary characters. In 'ok :)' the match ' :)'
                // has length 3 against 5, which gives SMALL; the content ':)' alone gives 2
                // against 2, which gives LARGE.
                int match_lenght = matcher.group().length();
                // Group 2 bounds keep the surrounding space or parenthesis as text; in 'ok :)' the
                // span covers 3 to 5.
                int start = matcher.start(2);
                int end = matcher.end(2);
                // The bitmap is made once per smiley type and reused for every match of that type,
                // so the first match decides the size. If decoding gave null, it is tried again on
                // the next match.
                if(bitmap == null) {
                    // a smiley alone in the content is drawn large
                    SmileySize size = totalLenght == match_lenght ?  SmileySize.LARGE: SmileySize.SMALL;
                    // get smiley bitmap
                    bitmap = event.getDrawable(context, size);
                }
                // check if drawable exists
                if (bitmap != null) {
                    // add smiley image to string
                    smileySpans.add(new SmileySpan(new ImageSpan(context, bitmap, ALIGN), start, end));
                }
            }
        }

        return smileySpans;
    }

    /**
     * Return the drawable ID of a smiley according to the enum
     *
     * @param context Context
     * @return Drawable ID, or 0 if no drawable found
     */
    public final int getDrawableResId(Context context) {
        // For example, BIG_SMILE has the key bigsmile, so the resource looked up is
        // crisp_smiley_bigsmile, which differs from its Gson name big-smile.
        String tagName = "crisp_smiley_" + this.key;
        return ResourceUtils.getDrawableId(context, tagName);
    }

    /**
     * Return a text only version of the smiley
     *
     * @return String
     */
    public final String toText() {
        // Each form is the shortest one its regex accepts, without the optional nose; NONE falls
        // to the default branch.
        switch (this) {
            case ANGRY:
                return ":@";
            case BLUSHING:
                return ":$";
            case CONFUSED:
                return "x)";
            case COOL:
                return "8)";
            case CRYING:
                return ":'(";
            case EMBARRASED:
                return ":/";
            case HEART:
                return "<3";
            case LAUGHING:
                return ":'D";
            case SAD:
                return ":(";
            case SICK:
                return ":S";
            case BIG_SMILE:
                return ":D";
            case SMALL_SMILE:
                return ":)";
            case SURPRISED:
                return ":o";
            case THUMBS_UP:
                return "+1";
            case TONGUE:
                return ":P";
            case WINKING:
                return ";)";
            default:
                return "";
        }
    }
}
