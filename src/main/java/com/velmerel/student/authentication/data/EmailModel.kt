/*
 * Carries email sign-in credentials with optional purchase and reward fields, and is nested by
 * LoginDataModel.
 */
package com.velmerel.student.authentication.data

data class EmailModel(
    val email: String,
    val password: String,
    val appleReceipt: String?,
    val google_purchase_token: String?,
    val google_package_name: String?,
    val rewards_enabled: Boolean?,
    val unlocks_reward_amount: Int?
)
