/*
 * Wraps an EmailModel under a single data property.
 */
package com.velmerel.student.authentication.data

data class LoginDataModel(val data: com.velmerel.student.authentication.data.EmailModel)
