/*
 * A fixed set of lowercase subject values, where all is one choice among the rest.
 */
package com.velmerel.student.api.data

enum class SearchSubjectType {
    all,
    mathematics,
    physics,
    chemistry,
    biology,
    economics,
    psychology,
    computerscience
}    //math ,biology etc
