/*
 * Extends the base parameter set with a test entry that buildParam always adds, writing an empty
 * string when test is null.
 */
package com.allarel.dawn.aigc.base.statistics

class TestTargetExtParam : TargetExtParam() {
    var test: String? = null
    override fun buildParam(): MutableMap<String, String> {
        val map = super.buildParam()
        map[test_key] = test ?: ""
        return map
    }

    fun test_key(test: String?): TestTargetExtParam {
        this.test = test
        return this
    }

    companion object{
        const val test_key = "test"
    }
}
