package ai.cyrelio.analytics

/**
 * 获取用户 CyreLio ID 的回调
 */
interface OnCyreLioIdListener {

    /**
     * 返回用户的 CyreLio ID
     *
     * @param cyreLioId 用户的 CyreLio ID
     */
    fun onCyreLioIdCompleted(cyreLioId: String)
}
