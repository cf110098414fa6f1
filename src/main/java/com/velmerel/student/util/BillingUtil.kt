/*
 * Wraps the Play Billing client for a fixed set of subscription products: it connects, loads
 * product details and owned subscription purchases, caches both in LiveData, and starts purchase
 * or plan-change flows. Control runs from init through startConnection to onBillingSetupFinished,
 * which on OK fires queryProductDetails and queryPurchases. Their callbacks fill
 * productsWithProductDetails and, through processPurchases, the purchases cache and
 * purchaseUpdateEvent. buyBasePlans and getOfferDetails read those caches, so they find nothing
 * until the product query has answered, and purchase results come back later through
 * onPurchasesUpdated. Pricing helpers compare offers and phases by priceAmountMicros, and the
 * promo helpers pick which SUBSCRIPTION_TYPE to sell from remote config date windows.
 */
package com.velmerel.student.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.time.OffsetDateTime

/**
 * As a singleton this one instance is the listener for connection, product-detail, purchase-query
 * and purchase-update callbacks, so its caches are shared process-wide and a second init replaces
 * the client for every caller.
 */
object BillingUtil : BillingClientStateListener, ProductDetailsResponseListener, PurchasesUpdatedListener,
    PurchasesResponseListener {

    /**
     * Set true by onBillingSetupFinished whatever the response code, and reset to false by init
     * and by destroy when it ends a ready connection.
     */
    private var billingInitialized = false
    /**
     * init must run before any method that touches this field, since reading an unassigned
     * lateinit property throws.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Products requested in one details query and used to recognise subscription purchases in
     * getMostRecentValidPurchaseToken and getMostRecentValidPurchaseSku; the six IDs match the
     * product values of SUBSCRIPTION_TYPE, and the list size is the count expected in
     * onProductDetailsResponse.
     */
    private val LIST_OF_SUB_SKUS = listOf("com.velmerel.student.sub.annual0",
                                "com.velmerel.student.sub.monthly0",
                                "com.velmerel.student.sub.weekly0",
                                "com.velmerel.student.sub.annual1",
                                "com.velmerel.student.sub.monthly1",
                                "com.velmerel.student.sub.monthly2")

    /**
     * Posted on every processPurchases call with the response code and the list, or null when a
     * callback supplied no list.
     */
    val purchaseUpdateEvent = MutableEventLiveData<Pair<Int, List<Purchase>?>>()
    /**
     * Holds the last non-null purchase list; postValue delivers on the main thread later, so a
     * read of value right after a post can still see the previous list.
     */
    private val purchases = MutableLiveData<List<Purchase>>()
    /**
     * Keyed by productId; replaced with an empty map when a successful query returns nothing, and
     * left unchanged when the query fails.
     */
    private val productsWithProductDetails = MutableLiveData<Map<String, ProductDetails>>()

    /**
     * Builds a fresh client with this object as purchase listener, discarding any previous client
     * reference.
     */
    fun init(context: Context) {
        billingInitialized = false
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // A newly built client is not yet connected, so this starts the connection; its outcome
        // arrives in onBillingSetupFinished.
        if (!billingClient.isReady) {
            Log.d("BillingUtil", "BillingClient: Start connection...")
            billingClient.startConnection(this)
        }
    }

    /**
     * Ends the connection only when the client is ready; a client still connecting is left alone
     * and billingInitialized keeps its value.
     */
    fun destroy() {
        if (billingClient.isReady) {
            Log.d("BillingUtil", "BillingClient can only be used once -- closing connection")
            // BillingClient can only be used once.
            // After calling endConnection(), we must create a new BillingClient.
            billingClient.endConnection()
            billingInitialized = false
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d("BillingUtil", "onBillingSetupFinished: $responseCode - $debugMessage")
        // Response codes other than OK and BILLING_UNAVAILABLE are only logged; no query runs and
        // no event is posted.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // The billing client is ready.
                // You can query product details and purchases here.
                queryProductDetails()
                queryPurchases()
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Log.e("BillingUtil", "Billing service unavailable. No billing features can be used.")
                // Posting an empty list clears the cached purchases, so hasValidSubscription
                // returns false, and observers of purchaseUpdateEvent receive the unavailable
                // code.
                processPurchases(responseCode, emptyList())
            }
        }
        // Marked initialized for every outcome, including failures.
        billingInitialized = true
    }

    /**
     * No reconnect happens here; queryPurchases starts a new connection when it finds the client
     * not ready.
     */
    override fun onBillingServiceDisconnected() {
        Log.d("BillingUtil", "onBillingServiceDisconnected")
    }

    /**
     * Sends one request covering every ID in LIST_OF_SUB_SKUS, each typed as a subscription; the
     * answer arrives in onProductDetailsResponse.
     */
    private fun queryProductDetails() {
        Log.d("BillingUtil", "queryProductDetails")
        val params = QueryProductDetailsParams.newBuilder()

        val products = ArrayList<QueryProductDetailsParams.Product>()

        for (sku in LIST_OF_SUB_SKUS) {
            val queryProduct =
                    QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(
                        BillingClient.ProductType.SUBS).build()
            products.add(queryProduct)
        }

        params.setProductList(products)
        Log.i("BillingUtil", "queryProductDetailsAsync")
        billingClient.queryProductDetailsAsync(params.build(), this)
    }

    override fun onProductDetailsResponse(billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>) {
        val responseCode = BillingResponse(billingResult.responseCode)
        val debugMessage = billingResult.debugMessage
        if (responseCode.isOk) {
            val expectedSize = LIST_OF_SUB_SKUS.size
            // With an empty result the map becomes empty, so buyBasePlans and getOfferDetails
            // return null for every product.
            if (productDetailsList.isEmpty()) {
                // Since we are more or less "hardcoding" our product ids,
                // this case should not really happen if products are correctly
                // published in the Google Play Console.
                productsWithProductDetails.postValue(mapOf())
                Log.e("BillingUtil", "onProductDetailsResponse: Expected $expectedSize, Found null ProductDetails. " + "Check to see if the products you requested are correctly published " + "in the Google Play Console.")
            } else {
                // Entries are keyed by productId, so a repeated ID keeps only the last details
                // object seen.
                val productWithProductDetails =
                        HashMap<String, ProductDetails>().apply {
                            for (productDetails in productDetailsList) {
                                this[productDetails.productId] = productDetails
                            }
                        }
                val actualSize = productWithProductDetails.size
                // For example, if one of the six products is missing, actualSize is 5, an error is
                // logged, and the five found are still posted.
                if (actualSize == expectedSize) {
                    Log.i("BillingUtil", "onProductDetailsResponse: Found $actualSize ProductDetails")
                } else {
                    Log.e("BillingUtil", "onProductDetailsResponse: Expected $expectedSize, Found $actualSize ProductDetails. " + "Check to see if the products you requested are correctly published " + "in the Google Play Console.")
                }
                productsWithProductDetails.postValue(productWithProductDetails)
            }
        } else {
            // On any non-OK code the cached map is not touched, so earlier product details stay
            // available.
            if (responseCode.isTerribleFailure) {
                // These response codes are not expected.
                Log.wtf("BillingUtil", "onProductDetailsResponse: ${billingResult.responseCode} $debugMessage")
            } else {
                // Probably unactionable by our end, but let's log an error out just in case.
                Log.e("BillingUtil", "onProductDetailsResponse: ${billingResult.responseCode} $debugMessage")
            }
        }
    }

    private fun queryPurchases() {
        if (!billingClient.isReady) {
            Log.e("BillingUtil", "queryPurchases: BillingClient is not ready")
            // startConnection returns at once; on OK its setup callback runs queryPurchases again.
            billingClient.startConnection(this)
        }
        Log.d("BillingUtil", "queryPurchases: SUBS")
        // Only subscription purchases are requested; the result is delivered to
        // onQueryPurchasesResponse.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), this)
    }

    /**
     * The list is forwarded whatever the response code, so it replaces the cached purchases and is
     * posted with the event.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult,
        purchasesList: MutableList<Purchase>) {
        val responseCode = billingResult.responseCode
        processPurchases(responseCode, purchasesList)
    }

    /**
     * Receives the outcome of flows started by launchBillingFlow and any purchase changes the
     * library reports.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d("BillingUtil", "onPurchasesUpdated: $responseCode $debugMessage")
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A null list on OK is forwarded as null, so the purchase cache stays as it was
                // and only the event carries the OK code.
                if (purchases == null) {
                    Log.d("BillingUtil", "onPurchasesUpdated: null purchase list")
                    processPurchases(responseCode, null)
                } else {
                    processPurchases(responseCode, purchases)
                }
            }
            // Cancel, already-owned and developer-error cases pass null, leaving cached purchases
            // unchanged while observers still see the code.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i("BillingUtil", "onPurchasesUpdated: User canceled the purchase")
                processPurchases(responseCode, null)
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i("BillingUtil", "onPurchasesUpdated: The user already owns this item")
                processPurchases(responseCode, null)
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Log.e("BillingUtil", "onPurchasesUpdated: Developer error means that Google Play " + "does not recognize the configuration. If you are just getting started, " + "make sure you have configured the application correctly in the " + "Google Play Console. The SKU product ID must match and the APK you " + "are using must be signed with release keys.")
                processPurchases(responseCode, null)
            }
            // This branch posts no event itself; the re-query's answer goes through
            // onQueryPurchasesResponse and processPurchases.
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> Log.e("BillingUtil", "onPurchasesUpdated: Service was unavailable. Attempt to re-query purchases to ensure we have the latest info since this error shows up if you have stale purchases, too.").also {
                queryPurchases()
            }
            else -> {
                // Else, probably unactionable by our end, but let's log an error out just in case.
                processPurchases(responseCode, null)
            }
        }
    }

    /**
     * Null means no new list: the purchase cache is kept, yet the event is still posted with the
     * code and a null payload.
     */
    private fun processPurchases(responseCode: Int, purchasesList: List<Purchase>?) {
        Log.d("BillingUtil", "processPurchases: ${purchasesList?.size} purchase(s)")
        if (purchasesList != null) {
            purchases.postValue(purchasesList)
            logAcknowledgementStatus(purchasesList)
        }

        purchaseUpdateEvent.postValue(Pair(responseCode, purchasesList))
    }

    /**
     * Counts acknowledged against unacknowledged purchases for the log only; no purchase is
     * changed.
     */
    private fun logAcknowledgementStatus(purchasesList: List<Purchase>) {
        var ackYes = 0
        var ackNo = 0
        for (purchase in purchasesList) {
            if (purchase.isAcknowledged) {
                ackYes++
            } else {
                ackNo++
            }
        }
        Log.d("BillingUtil", "logAcknowledgementStatus: acknowledged=$ackYes unacknowledged=$ackNo")
    }

    /**
     * Returns the response code of the launch attempt; a non-ready client is logged but the launch
     * is still attempted.
     */
    private fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        if (!billingClient.isReady) {
            Log.e("BillingUtil", "launchBillingFlow: BillingClient is not ready")
        }
        // This synchronous result only covers starting the flow; the purchase outcome arrives
        // later in onPurchasesUpdated.
        val billingResult = billingClient.launchBillingFlow(activity, params)
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d("BillingUtil", "launchBillingFlow: BillingResponse $responseCode $debugMessage")
        return responseCode
    }

    /**
     * A null sku opens the general subscriptions page; otherwise the sku and this app's package
     * name are added as query parameters, e.g.
     * sku=com.velmerel.student.sub.monthly0&package=<activity package>.
     */
    fun openPlayStoreSubscription(activity: Activity, sku: String?) {
        Log.i("BillingUtil", "Viewing subscriptions on the Google Play Store")
        val url = if (sku == null) {
            "https://play.google.com/store/account/subscriptions"
        } else {
            String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                sku,
                activity.packageName)
        }
        val browse = Intent(Intent.ACTION_VIEW)
        browse.data = Uri.parse(url)
        activity.startActivity(browse)
    }

    /**
     * Compares only the first product of each purchase and skips purchases not in the PURCHASED
     * state, such as pending ones; a null list yields null.
     */
    private fun findPurchaseForProduct(purchases: List<Purchase>?, product: String): Purchase? {
        purchases?.let { nonNullPurchases ->
            for (purchase in nonNullPurchases) {
                if (purchase.products[0] == product && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    return purchase
                }
            }
        }
        return null
    }

    private fun deviceHasGooglePlaySubscription(
        purchases: List<Purchase>?,
        product: String
    ): Boolean {
        return findPurchaseForProduct(purchases, product) != null
    }

    /**
     * Returns null without launching when product details, a matching offer or the flow parameters
     * are missing; otherwise launches the flow and returns the chosen product and offer details.
     */
    fun buyBasePlans(activity: Activity, subType: SUBSCRIPTION_TYPE): SubPurchaseDetails? {
        val product = subType.product
        val tag = subType.tag
        // Example: with a purchased monthly0 in the cache, buying annual0 gives hasAnySubscription
        // true and isSameSubscription false, so a replacement flow is built; buying monthly0 again
        // gives true and true, so a plain flow is built.
        val hasAnySubscription = SUBSCRIPTION_TYPE.entries
            .any { deviceHasGooglePlaySubscription(purchases.value, it.product) }
        val isSameSubscription = deviceHasGooglePlaySubscription(purchases.value, product)
        Log.d("BillingUtil", "product: $product - hasAnySubscription: $hasAnySubscription - isSameSubscription: $isSameSubscription")

        /* A “subscription upgrade” is when a user purchases a higher priced subscription.
         * A “subscription downgrade” is when a user purchases a lower priced subscription.
         * A “subscription cross-grade” is when a user purchases a different subscription at the same price.
         * A “re-subscribe” is when a user rejoins a subscription that has been canceled */

        val productDetails = productsWithProductDetails.value?.get(product) ?: run {
            // Reached when the details query has not answered yet or did not return this product.
            Log.e("BillingUtil", "Could not find ProductDetails to make purchase.")
            return null
        }

        val offerDetails = productDetails.subscriptionOfferDetails
        // Keeps offers whose tags contain this type's tag, then picks the offer holding the
        // cheapest single phase; e.g. an offer with phases 0 and 9_990_000 micros beats one with a
        // single 4_990_000 phase.
        val eligibleOffers = offerDetails?.let { retrieveEligibleOffers(it, tag) }
        val leastPricedOffer = eligibleOffers?.let { leastPricedOffer(it) }
        // Null when no offer carries the tag, which makes billingParams null below and ends the
        // call with null.
        val selectedOfferToken = leastPricedOffer?.offerToken

        val billingParams = when {
            // Changing from any held subscription to a different product replaces the old
            // purchase; buying the same product, or buying with no subscription held, uses a plain
            // flow.
            hasAnySubscription && !isSameSubscription -> {
                // The token of the last purchase on the device is the one being replaced
                val oldToken = purchases.value!!.lastOrNull()?.purchaseToken ?: ""
                // hasAnySubscription being true means the cached list is non-null here; the old
                // token is the purchaseToken of its last entry.
                selectedOfferToken?.let {
                    upDowngradeBillingFlowParamsBuilder(productDetails, it, oldToken)
                }
            }

            else -> {
                selectedOfferToken?.let {
                    billingFlowParamsBuilder(productDetails, it)
                }
            }
        } ?: run {
            Log.e("BillingUtil", "Failed generating billingParams to make purchase.")
            return null
        }

        // The launch response code is not checked; the caller gets the details even if the flow
        // failed to start.
        launchBillingFlow(activity, billingParams)
        // leastPricedOffer is non-null here, since billingParams only exists when an offer token
        // was selected from it; highestPricePhase is the most expensive phase of that same offer.
        return SubPurchaseDetails(
            billingType = subType,
            productDetails = productDetails,
            subOfferDetails = leastPricedOffer,
            highestPricePhase = highestPricedPhase(listOf(leastPricedOffer!!))
        )
    }

    /**
     * Buys one product with the chosen offer token and no link to an existing purchase.
     */
    private fun billingFlowParamsBuilder(productDetails: ProductDetails, offerToken: String
    ): BillingFlowParams =
        BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            .build()

    /**
     * Same product parameters plus the old purchase token, so the library treats the purchase as
     * replacing that subscription using the CHARGE_FULL_PRICE replacement mode.
     */
    private fun upDowngradeBillingFlowParamsBuilder(
        productDetails: ProductDetails,
        offerToken: String,
        oldToken: String
    ): BillingFlowParams =
        BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            .setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldToken)
                    .setSubscriptionReplacementMode(
                        BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE
                    )
                    .build()
            )
            .build()

    /**
     * Returns an empty string when no offer has any phase.
     */
    private fun leastPricedOfferToken(offerDetails: List<ProductDetails.SubscriptionOfferDetails>): String {
        return leastPricedOffer(offerDetails)?.offerToken ?: ""
    }

    /**
     * Scans every phase of every offer and returns the offer owning the lowest single phase price;
     * the strict comparison keeps the earlier offer on ties, and an empty list or phase-less
     * offers give null.
     */
    fun leastPricedOffer(offerDetails: List<ProductDetails.SubscriptionOfferDetails>)
    : ProductDetails.SubscriptionOfferDetails? {
        var leastPricedOffer: ProductDetails.SubscriptionOfferDetails? = null
        var minPriceMicros = Long.MAX_VALUE
        if (offerDetails.isNotEmpty()) {
            for (offer in offerDetails) {
                for (pricingPhase in offer.pricingPhases.pricingPhaseList) {
                    if (pricingPhase.priceAmountMicros < minPriceMicros) {
                        minPriceMicros = pricingPhase.priceAmountMicros
                        leastPricedOffer = offer
                    }
                }
            }
        }
        return leastPricedOffer
    }

    /**
     * True when the cheapest phase across the offers costs zero or less, e.g. a free trial phase;
     * an empty list gives false.
     */
    fun hasFreePhase(offerDetails: List<ProductDetails.SubscriptionOfferDetails>): Boolean {
        val lowestPricedPhase = lowestPricedPhase(offerDetails)
        return lowestPricedPhase != null && lowestPricedPhase.priceAmountMicros <= 0
    }

    /**
     * With includeFree false, phases priced at zero or less are skipped; e.g. phases 0, 2_990_000
     * and 9_990_000 give the 0 phase by default and the 2_990_000 phase otherwise, and null when
     * nothing qualifies.
     */
    fun lowestPricedPhase(offerDetails: List<ProductDetails.SubscriptionOfferDetails>,
                          includeFree: Boolean = true): ProductDetails.PricingPhase? {
        var leastPricedPhase: ProductDetails.PricingPhase? = null
        var minPriceMicros = Long.MAX_VALUE
        if (offerDetails.isNotEmpty()) {
            for (offer in offerDetails.filterNotNull()) {
                for (pricingPhase in offer.pricingPhases.pricingPhaseList) {
                    if (pricingPhase.priceAmountMicros < minPriceMicros
                        && (pricingPhase.priceAmountMicros > 0 || includeFree)) {
                        minPriceMicros = pricingPhase.priceAmountMicros
                        leastPricedPhase = pricingPhase
                    }
                }
            }
        }
        return leastPricedPhase
    }

    /**
     * Returns the phase with the largest price over all offers, keeping the first on ties; an
     * empty list gives null.
     */
    fun highestPricedPhase(offerDetails: List<ProductDetails.SubscriptionOfferDetails>)
    : ProductDetails.PricingPhase? {
        var highestPricedPhase: ProductDetails.PricingPhase? = null
        var maxPriceMicros = Long.MIN_VALUE
        if (offerDetails.isNotEmpty()) {
            for (offer in offerDetails.filterNotNull()) {
                for (pricingPhase in offer.pricingPhases.pricingPhaseList) {
                    if (pricingPhase.priceAmountMicros > maxPriceMicros) {
                        maxPriceMicros = pricingPhase.priceAmountMicros
                        highestPricedPhase = pricingPhase
                    }
                }
            }
        }
        return highestPricedPhase
    }

    /**
     * Keeps offers, in their original order, whose offerTags contain the tag; a null tag matches
     * no offer and gives an empty list.
     */
    private fun retrieveEligibleOffers(offerDetails: List<ProductDetails.SubscriptionOfferDetails>, tag: String?)
    : List<ProductDetails.SubscriptionOfferDetails> {
        return mutableListOf<ProductDetails.SubscriptionOfferDetails>().apply {
            for (offerDetail in offerDetails) {
                val offerTags = offerDetail.offerTags
                if (offerTags.contains(tag)) {
                    add(offerDetail)
                }
            }
        }
    }

    /**
     * promo_tag, when given, replaces the type's own tag; null means the product details are
     * missing or carry no subscription offers, while an empty list means no offer matched the tag.
     */
    fun getOfferDetails(subType: SUBSCRIPTION_TYPE, promo_tag: String? = null): List<ProductDetails.SubscriptionOfferDetails>? {
        val productDetails = productsWithProductDetails.value?.get(subType.product) ?: run {
            Log.e("BillingUtil", "Could not find ProductDetails")
            return null
        }

        return productDetails.subscriptionOfferDetails?.let {
            retrieveEligibleOffers(it, promo_tag ?: subType.tag)
        }
    }

    fun hasValidSubscription(): Boolean = getMostRecentValidPurchaseToken() != null

    /**
     * Among PURCHASED purchases that include any listed product ID, picks the one with the
     * greatest purchaseTime, keeping the earlier on ties; e.g. times 1000 and 2000 give the token
     * of the 2000 purchase.
     */
    fun getMostRecentValidPurchaseToken(): String? {
        return if (purchases.value.isNullOrEmpty()) {
            null
        } else {
            var returnPurchase: Purchase? = null
            for (p in purchases.value!!) {
                if (p.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    for (s in p.products) {
                        if (LIST_OF_SUB_SKUS.contains(s)) {
                            if (returnPurchase == null || p.purchaseTime > returnPurchase.purchaseTime) {
                                returnPurchase = p
                            }
                            // One listed product is enough to count the purchase, so the remaining
                            // products are not checked.
                            break
                        }
                    }
                }
            }
            returnPurchase?.purchaseToken
        }
    }

    /**
     * Selects the purchase the same way as getMostRecentValidPurchaseToken but returns its first
     * product that is in LIST_OF_SUB_SKUS.
     */
    fun getMostRecentValidPurchaseSku(): String? {
        return if (purchases.value.isNullOrEmpty()) {
            null
        } else {
            var returnPurchase: Purchase? = null
            for (p in purchases.value!!) {
                if (p.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    for (s in p.products) {
                        if (LIST_OF_SUB_SKUS.contains(s)) {
                            if (returnPurchase == null || p.purchaseTime > returnPurchase.purchaseTime) {
                                returnPurchase = p
                            }
                            break
                        }
                    }
                }
            }
            returnPurchase?.let { purchase ->
                purchase.products.find { it in LIST_OF_SUB_SKUS }
            }
        }
    }

    /**
     * True only when the promo is enabled, both timestamps are set, the converted start is
     * strictly before now and the converted end strictly after now.
     */
    fun isAnnualPromoRunning(): Boolean {
        val promoDetails = RemoteConfigUtil.annualPlanConfig
        return if (promoDetails.enabled && promoDetails.start_timestamp != null &&
            promoDetails.end_timestamp != null) {
            val promoStartTimestamp = OffsetDateTimeUtil.convertTimestampPST(promoDetails.start_timestamp)
            val promoEndTimestamp = OffsetDateTimeUtil.convertTimestampPST(promoDetails.end_timestamp)
            promoStartTimestamp.isBefore(OffsetDateTime.now()) && promoEndTimestamp.isAfter(OffsetDateTime.now())
        } else {
            false
        }
    }

    /**
     * During a running promo the discount string is looked up as a SUBSCRIPTION_TYPE tag, e.g.
     * annual1 gives ANNUAL_40; an unknown tag, a blank discount or no running promo gives ANNUAL.
     */
    fun getCurrentAnnualBillingType(): SUBSCRIPTION_TYPE {
        val promoDetails = RemoteConfigUtil.annualPlanConfig
        return if (isAnnualPromoRunning() &&
            !promoDetails.discount.isNullOrBlank()) {
            SUBSCRIPTION_TYPE.from(promoDetails.discount) ?: SUBSCRIPTION_TYPE.ANNUAL
        } else {
            SUBSCRIPTION_TYPE.ANNUAL
        }
    }

    /**
     * Same window check as the annual promo, using the monthly plan config.
     */
    fun isMonthlyPromoRunning(): Boolean {
        val promoDetails = RemoteConfigUtil.monthlyPlanConfig
        return if (promoDetails.enabled && promoDetails.start_timestamp != null &&
            promoDetails.end_timestamp != null) {
            val promoStartTimestamp = OffsetDateTimeUtil.convertTimestampPST(promoDetails.start_timestamp)
            val promoEndTimestamp = OffsetDateTimeUtil.convertTimestampPST(promoDetails.end_timestamp)
            promoStartTimestamp.isBefore(OffsetDateTime.now()) && promoEndTimestamp.isAfter(OffsetDateTime.now())
        } else {
            false
        }
    }

    /**
     * Same tag lookup as the annual case, e.g. monthly2 gives MONTHLY_5_DOLLAR, falling back to
     * MONTHLY.
     */
    fun getCurrentMonthlyBillingType(): SUBSCRIPTION_TYPE {
        val promoDetails = RemoteConfigUtil.monthlyPlanConfig
        return if (isMonthlyPromoRunning() &&
            !promoDetails.discount.isNullOrBlank()) {
            SUBSCRIPTION_TYPE.from(promoDetails.discount) ?: SUBSCRIPTION_TYPE.MONTHLY
        } else {
            SUBSCRIPTION_TYPE.MONTHLY
        }
    }

    fun getCurrentWeeklyBillingType(): SUBSCRIPTION_TYPE {
        // Only one type as of now
        return SUBSCRIPTION_TYPE.WEEKLY
    }

    /**
     * Uses the offers of the currently sold annual, monthly and weekly types; if any of the three
     * lists is null the answer is false, otherwise true when any of them has a phase priced at
     * zero or less.
     */
    fun hasAnyFreeTrialOption(): Boolean {
        val annualBillingTypeFreemium = getOfferDetails(getCurrentAnnualBillingType())
        val monthlyBillingTypeFreemium = getOfferDetails(getCurrentMonthlyBillingType())
        val weeklyBillingTypeFreemium = getOfferDetails(getCurrentWeeklyBillingType())
        // User is not eligible, hide the free trial button
        return if (annualBillingTypeFreemium != null && monthlyBillingTypeFreemium != null && weeklyBillingTypeFreemium != null) {
            hasFreePhase(annualBillingTypeFreemium) ||
                    hasFreePhase(monthlyBillingTypeFreemium) ||
                    hasFreePhase(weeklyBillingTypeFreemium)
        } else {
            return false
        }
    }

    /**
     * Pairs a three-letter key with a lowercase provider name for each of four payment services.
     */
    enum class SERVICE_TYPE(val key: String, val value: String) {
        STR("STR", "stripe"),
        APP("APP", "apple"),
        GGL("GGL", "google"),
        PAY("PAY", "paypal")
    }

    /**
     * type is a shared group code, for example ANN for both annual entries; product matches an ID
     * in LIST_OF_SUB_SKUS, tag selects offers in retrieveEligibleOffers and is the lookup key for
     * from(), and textResName is set only for the two monthly promo entries.
     */
    enum class SUBSCRIPTION_TYPE (val type: String, val product: String, val tag: String, val textResName: String? = null) {
        ANNUAL("ANN", "com.velmerel.student.sub.annual0", "annual0"),
        MONTHLY("MON", "com.velmerel.student.sub.monthly0", "monthly0"),
        WEEKLY("WKL", "com.velmerel.student.sub.weekly0", "weekly0"),
        ANNUAL_40("ANN", "com.velmerel.student.sub.annual1", "annual1"),
        MONTHLY_CYBER_MONDAY("MON", "com.velmerel.student.sub.monthly1", "monthly1", "subscription_info_dialog_sub_monthly_cyber_monday"),
        MONTHLY_5_DOLLAR("MON", "com.velmerel.student.sub.monthly2", "monthly2", "subscription_info_dialog_sub_monthly_five_dollar_promo");

        companion object {
            /**
             * Matches on tag only, not type; a null or unknown tag returns null.
             */
            fun from(tag: String?): SUBSCRIPTION_TYPE? = entries.find { it.tag == tag }
        }
    }
}
