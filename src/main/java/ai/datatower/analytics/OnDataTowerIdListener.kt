package ai.datatower.analytics

/**
 * 获取用户 DataTower ID 的回调
 */
interface OnDataTowerIdListener {

    /**
     * 返回用户的 DataTower ID
     *
     * @param dataTowerId 用户的 DataTower ID
     */
    fun onDataTowerIdCompleted(dataTowerId: String)
}
