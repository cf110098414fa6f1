/*
 * Turns an incoming web link into an in-app destination. The companion's willHandleLink gives a
 * quick yes or no from the host and path prefix. Constructing a DeepLinkHandler sorts the path
 * into a DeepLinkLocation and pulls out its content, filling deepLinkRoute, linkContent and
 * referralCode once in init by testing prefix patterns in a fixed order. isLinkContentValid then
 * checks that content against the shape the route's AppFeature expects. The ace chat paths depend
 * on RemoteConfigUtil.isAceChatEnabled in both the quick check and the routing.
 */
package com.velmerel.student

import android.net.Uri
import android.os.Bundle
import com.velmerel.student.util.RemoteConfigUtil
import java.util.regex.Pattern

/**
 * All routing work happens in init, so the three result fields are set as soon as the constructor
 * returns; bundle is kept as a public mutable property.
 */
class DeepLinkHandler(inputUri: Uri?, var bundle: Bundle? = null) {

    companion object {
        // The only host we can expect to handle here
        private const val REQUIRED_AUTHORITY = "www.velmerel.com"

        /**
         * Matches one or more slashes at the very end of the text, e.g. "148470//" becomes
         * "148470".
         */
        private val REMOVE_TRAILING_SLASH_PATTERN = Pattern.compile("/+$")

        /**
         * Every route pattern is anchored at the start of the path and ends in a slash, so
         * "/books" matches nothing while "/books/12" matches BOOK_MATCH_PATTERN.
         */
        private val PUBLIC_PROFILE_MATCH_PATTERN = Pattern.compile("^/student-profile/")

        private val HUB_MATCH_PATTERN = Pattern.compile("^/study-tools/")

        private val LIBRARY_MATCH_PATTERN = Pattern.compile("^/user-library/")

        private val QUESTION_MATCH_PATTERN = Pattern.compile("^/questions/")

        /**
         * Any path this matches is also matched by QUESTION_MATCH_PATTERN, so init must test this
         * one first.
         */
        private val QUESTION_VIDEO_MATCH_PATTERN = Pattern.compile("^/questions/video/")

        private val BOOK_MATCH_PATTERN = Pattern.compile("^/books/")

        /**
         * Any path this matches is also matched by BOOK_MATCH_PATTERN, so init tests this one
         * before it.
         */
        private val CHAPTER_MATCH_PATTERN = Pattern.compile("^/books/chapter/")

        private val ASK_ROOT_MATCH_PATTERN = Pattern.compile("^/ask/")

        private val ASK_QUESTION_MATCH_PATTERN = Pattern.compile("^/ask/question/")

        /**
         * Nested inside both ASK_QUESTION_MATCH_PATTERN and ASK_ROOT_MATCH_PATTERN, so it is
         * tested before them.
         */
        private val ASK_QUESTION_VIDEO_MATCH_PATTERN = Pattern.compile("^/ask/question/video/")

        private val SNAPSOLVE_MATCH_PATTERN = Pattern.compile("^/snapsolve/")

        private val SNAPSOLVE_GALLERY_MATCH_PATTERN = Pattern.compile("^/snapsolve/gallery/")

        private val BOOTCAMP_MATCH_PATTERN = Pattern.compile("^/courses/")

        private val PAYWALL_MATCH_PATTERN = Pattern.compile("^/payments/")

        private val SIGNUP_MATCH_PATTERN = Pattern.compile("^/signup/")

        private val ACE_CHAT_MATCH_PATTERN = Pattern.compile("^/acechat/landing/")
        /**
         * Also matched by ACE_CHAT_MATCH_PATTERN, so init tests this before the landing pattern.
         */
        private val ACE_CHAT_CONVERSATION_MATCH_PATTERN = Pattern.compile("^/acechat/landing/conversation/")
        const val ACE_CHAT_PDF_URI_BUNDLE_KEY = "pdf_uri"
        const val ACE_CHAT_IMAGE_URI_BUNDLE_KEY = "image_uri"
        const val ACE_CHAT_CROPPED_IMAGE_BUNDLE_URI_KEY = "cropped_image_uri"

        private val UNIFIED_SEARCH_MATCH_PATTERN = Pattern.compile("^/search/")

        private const val REFERRAL_CODE_PARAM_KEY = "referral_code"

        /**
         * One match is enough, so the order of the tests does not matter here, and the two ace
         * chat prefixes count only while the remote flag is on, e.g. "/acechat/landing/" returns
         * false with the flag off. This is the only place the host is compared; init routes on the
         * path alone.
         */
        fun willHandleLink(inputUri: Uri?) =
            inputUri?.authority == REQUIRED_AUTHORITY && (
            QUESTION_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() ||
                QUESTION_VIDEO_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() ||
                CHAPTER_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() ||
                BOOK_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() ||
                ASK_QUESTION_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() ||
                ASK_QUESTION_VIDEO_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() ||
                ASK_ROOT_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() ||
                SNAPSOLVE_GALLERY_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() ||
                SNAPSOLVE_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() ||
                BOOTCAMP_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() ||
                PAYWALL_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() ||
                SIGNUP_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() ||
                (ACE_CHAT_CONVERSATION_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() && RemoteConfigUtil.isAceChatEnabled) ||
                (ACE_CHAT_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() && RemoteConfigUtil.isAceChatEnabled) ||
                UNIFIED_SEARCH_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() ||
                LIBRARY_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() ||
                HUB_MATCH_PATTERN.matcher(inputUri?.path.toString()).find() ||
                PUBLIC_PROFILE_MATCH_PATTERN.matcher(inputUri?.path.toString()).find()
            )
    }

    /**
     * Stays null when no prefix matched, or when an ace chat path arrived while the flag was off.
     */
    var deepLinkRoute: DeepLinkLocation? = null
    /**
     * Holds a String (an ID, a sub-path or the whole path), a List of path segments for bootcamp
     * routes, or null when an ID was expected but came out empty.
     */
    var linkContent: Any? = null
    /**
     * Null when the uri is null or has no referral_code query parameter.
     */
    var referralCode: String? = null

    /**
     * Each location names the AppFeature whose content rules isLinkContentValid applies; many
     * locations share HUB.
     */
    enum class DeepLinkLocation(val appFeature: AppFeature) {
        LOGIN_SIGN_UP(AppFeature.LOGIN),
        HUB(AppFeature.HUB),
        TEXTBOOKS(AppFeature.HUB),
        TEXTBOOKS_BOOK(AppFeature.HUB),
        TEXTBOOKS_CHAPTER(AppFeature.HUB),
        TEXTBOOKS_QUESTION(AppFeature.HUB),
        PROFILE_PAYWALL(AppFeature.HUB),
        UNIFIED_SEARCH(AppFeature.HUB),
        SNAPSOLVE(AppFeature.SNAPSOLVE),
        SNAPSOLVE_GALLERY(AppFeature.SNAPSOLVE),
        ACE_CHAT(AppFeature.HUB),
        ACE_CHAT_CONVERSATION(AppFeature.HUB),
        ASK(AppFeature.HUB),
        ASK_QUESTION(AppFeature.HUB),
        BOOTCAMPS(AppFeature.HUB),
        BOOTCAMP_COURSE(AppFeature.HUB),
        BOOTCAMP_TOPIC(AppFeature.HUB),
        BOOTCAMP_VIDEO(AppFeature.HUB),
        LIBRARY(AppFeature.LIBRARY),
        PUBLIC_PROFILE(AppFeature.LIBRARY)
    }

    init {
        // A null uri or null path becomes the text "null" through toString(), which matches no
        // pattern and leaves the route null.
        val possibleLink = inputUri?.path.toString()
        // The first matching branch wins, so a more specific prefix must stay above the shorter
        // prefix it extends. A matched branch can still yield null (ace chat with the flag off)
        // without later patterns being tried.
        deepLinkRoute = when {
            QUESTION_VIDEO_MATCH_PATTERN.matcher(possibleLink).find() -> {
                // Careful - the below is removing a sub-path of the URI (we just want the video ID)
                val linkWithoutWebPath = possibleLink.replace(QUESTION_VIDEO_MATCH_PATTERN.toRegex(), "")
                // Strip trailing slash (e.g., we had /questions/video/148470/, we just want 148470)
                linkContent = linkWithoutWebPath.replace(REMOVE_TRAILING_SLASH_PATTERN.toRegex(), "").takeIf { it.isNotBlank() }
                // Both question forms lead to the same location. A bare "/questions/video/" leaves
                // linkContent null, which isLinkContentValid rejects.
                DeepLinkLocation.TEXTBOOKS_QUESTION
            }
            // Anything after the prefix is kept, not just one segment, e.g. "/questions/12/34/"
            // gives "12/34".
            QUESTION_MATCH_PATTERN.matcher(possibleLink).find() -> {
                // Careful - the below is removing a sub-path of the URI (we just want the video ID)
                val linkWithoutWebPath = possibleLink.replace(QUESTION_MATCH_PATTERN.toRegex(), "")
                // Strip trailing slash (e.g., we had /questions/148470/, we just want 148470)
                linkContent = linkWithoutWebPath.replace(REMOVE_TRAILING_SLASH_PATTERN.toRegex(), "").takeIf { it.isNotBlank() }
                DeepLinkLocation.TEXTBOOKS_QUESTION
            }
            CHAPTER_MATCH_PATTERN.matcher(possibleLink).find() -> {
                // Careful - the below is removing a sub-path of the URI (we just want the chapter ID)
                val linkWithoutWebPath = possibleLink.replace(CHAPTER_MATCH_PATTERN.toRegex(), "")
                // Strip trailing slash (e.g., we had /books/chapter/148470/, we just want 148470)
                linkContent = linkWithoutWebPath.replace(REMOVE_TRAILING_SLASH_PATTERN.toRegex(), "").takeIf { it.isNotBlank() }
                DeepLinkLocation.TEXTBOOKS_CHAPTER
            }
            BOOK_MATCH_PATTERN.matcher(possibleLink).find() -> {
                // Careful - the below is removing a sub-path of the URI (we just want the book ID)
                val linkWithoutWebPath = possibleLink.replace(BOOK_MATCH_PATTERN.toRegex(), "")
                // Strip trailing slash (e.g., we had /books/148470/, we just want 148470)
                val bookId = linkWithoutWebPath.replace(REMOVE_TRAILING_SLASH_PATTERN.toRegex(), "")
                // "/books/" yields an empty ID, so it falls back to TEXTBOOKS with the full path,
                // which still passes the non-blank string check.
                if (bookId.isNotBlank()) {
                    linkContent = bookId
                    DeepLinkLocation.TEXTBOOKS_BOOK
                } else {
                    linkContent = possibleLink
                    DeepLinkLocation.TEXTBOOKS
                }
            }
            // Both ask question forms route to ASK_QUESTION, with the same null-on-empty rule as
            // the textbook question branches.
            ASK_QUESTION_VIDEO_MATCH_PATTERN.matcher(possibleLink).find() -> {
                // Careful - the below is removing a sub-path of the URI (we just want the video ID)
                val linkWithoutWebPath = possibleLink.replace(ASK_QUESTION_VIDEO_MATCH_PATTERN.toRegex(), "")
                // Strip trailing slash (e.g., we had /ask/question/video/148470/, we just want 148470)
                linkContent = linkWithoutWebPath.replace(REMOVE_TRAILING_SLASH_PATTERN.toRegex(), "").takeIf { it.isNotBlank() }
                DeepLinkLocation.ASK_QUESTION
            }
            ASK_QUESTION_MATCH_PATTERN.matcher(possibleLink).find() -> {
                // Careful - the below is removing a sub-path of the URI (we just want the video ID)
                val linkWithoutWebPath = possibleLink.replace(ASK_QUESTION_MATCH_PATTERN.toRegex(), "")
                // Strip trailing slash (e.g., we had /ask/question/148470/, we just want 148470)
                linkContent = linkWithoutWebPath.replace(REMOVE_TRAILING_SLASH_PATTERN.toRegex(), "").takeIf { it.isNotBlank() }
                DeepLinkLocation.ASK_QUESTION
            }
            // Any other path under /ask/ keeps the whole path as content.
            ASK_ROOT_MATCH_PATTERN.matcher(possibleLink).find() -> {
                linkContent = possibleLink
                DeepLinkLocation.ASK
            }
            SNAPSOLVE_GALLERY_MATCH_PATTERN.matcher(possibleLink).find() -> {
                linkContent = possibleLink
                DeepLinkLocation.SNAPSOLVE_GALLERY
            }
            SNAPSOLVE_MATCH_PATTERN.matcher(possibleLink).find() -> {
                linkContent = possibleLink
                DeepLinkLocation.SNAPSOLVE
            }
            BOOTCAMP_MATCH_PATTERN.matcher(possibleLink).find() -> {
                // Example: "/courses/algebra/intro/" becomes "algebra/intro/", which splits to
                // ["algebra", "intro", ""] and drops to ["algebra", "intro"].
                linkContent = possibleLink.replace(BOOTCAMP_MATCH_PATTERN.toRegex(), "")
                    // turn this into a list of path segments
                    .split("/")
                    // Drop the last segment if it exists because it is ""
                    .dropLast(1)
                // The segment count picks the depth: one is a course, two a topic, three a video;
                // for the example above that is BOOTCAMP_TOPIC.
                when (linkContent) {
                    is List<*> -> {
                        when ((linkContent as List<*>).size) {
                            1 -> DeepLinkLocation.BOOTCAMP_COURSE
                            2 -> DeepLinkLocation.BOOTCAMP_TOPIC
                            3 -> DeepLinkLocation.BOOTCAMP_VIDEO
                            else -> DeepLinkLocation.BOOTCAMPS.also {
                                linkContent = possibleLink
                            }
                        }
                    }
                    else -> DeepLinkLocation.BOOTCAMPS.also {
                        linkContent = possibleLink
                    }
                }
            }
            // With the flag off, the route is null and linkContent stays null.
            ACE_CHAT_CONVERSATION_MATCH_PATTERN.matcher(possibleLink).find() -> {
                if (RemoteConfigUtil.isAceChatEnabled) {
                    // There is no blank check here, so "/acechat/landing/conversation/" gives ""
                    // and is left for isLinkContentValid to reject.
                    linkContent = possibleLink.replace(ACE_CHAT_CONVERSATION_MATCH_PATTERN.toRegex(), "")
                        .replace(REMOVE_TRAILING_SLASH_PATTERN.toRegex(), "")
                    DeepLinkLocation.ACE_CHAT_CONVERSATION
                } else
                    null
            }
            // Same flag gate as the conversation branch; when on, the whole path is the content.
            ACE_CHAT_MATCH_PATTERN.matcher(possibleLink).find() -> {
                if (RemoteConfigUtil.isAceChatEnabled) {
                    linkContent = possibleLink
                    DeepLinkLocation.ACE_CHAT
                }else
                    null
            }
            PAYWALL_MATCH_PATTERN.matcher(possibleLink).find() -> {
                linkContent = possibleLink
                DeepLinkLocation.PROFILE_PAYWALL
            }
            UNIFIED_SEARCH_MATCH_PATTERN.matcher(possibleLink).find() -> {
                linkContent = possibleLink
                DeepLinkLocation.UNIFIED_SEARCH
            }
            LIBRARY_MATCH_PATTERN.matcher(possibleLink).find() -> {
                linkContent = possibleLink
                DeepLinkLocation.LIBRARY
            }
            HUB_MATCH_PATTERN.matcher(possibleLink).find() -> {
                linkContent = possibleLink
                DeepLinkLocation.HUB
            }
            // This branch sets the full path as content.
            SIGNUP_MATCH_PATTERN.matcher(possibleLink).find() -> {
                linkContent = possibleLink
                DeepLinkLocation.LOGIN_SIGN_UP
            }
            PUBLIC_PROFILE_MATCH_PATTERN.matcher(possibleLink).find() -> {
                // Strips the prefix and trailing slashes, e.g. "/student-profile/abc/" gives
                // "abc".
                linkContent = possibleLink.replace(PUBLIC_PROFILE_MATCH_PATTERN.toRegex(), "")
                    .replace(REMOVE_TRAILING_SLASH_PATTERN.toRegex(), "")
                DeepLinkLocation.PUBLIC_PROFILE
            }
            else -> null
        }

        // Read whatever the route is, even when no pattern matched.
        referralCode = inputUri?.getQueryParameter(REFERRAL_CODE_PARAM_KEY)
    }

    /**
     * Returns false when deepLinkRoute is null, since its appFeature is then null and falls to the
     * else branch.
     */
    fun isLinkContentValid(): Boolean {
        return when (deepLinkRoute?.appFeature) {
            // && binds tighter than ||, so this accepts either a non-blank String or a non-empty
            // List; it is the only branch that accepts the bootcamp segment lists.
            AppFeature.HUB -> linkContent is String && !(linkContent as? String).isNullOrBlank() || linkContent is List<*> && !(linkContent as List<*>).isNullOrEmpty()
            // Covers PUBLIC_PROFILE too, so "/student-profile/" (content "") fails here.
            AppFeature.LIBRARY -> linkContent is String && !(linkContent as? String).isNullOrBlank()
            AppFeature.SNAPSOLVE -> linkContent is String && !(linkContent as? String).isNullOrBlank()
            AppFeature.LOGIN -> linkContent is String && !(linkContent as? String).isNullOrBlank()
            else -> false
        }
    }
}
