package com.velmerel.student.general

/** Compares Pairs by their second element as a Float. */
class PairSecondFloatComparator<T> : Comparator<Any?> {
    /**
     * Both arguments must be Pairs whose second element is a Number, or the casts throw; values
     * compare after conversion to Float, so large Longs may tie.
     */
    override fun compare(a: Any?, b: Any?): Int {
        val pairA = a as Pair<*, *>
        val pairB = b as Pair<*, *>
        return (pairA.second as Number).toFloat().compareTo((pairB.second as Number).toFloat())
    }
}
