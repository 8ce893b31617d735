package com.allarel.dawn.aigc.record

data class TopicRecordData(
    val current: Int = 0,
    val obj: Int = 0,
    var records: MutableList<TopicMediaModel> = arrayListOf(),
    val size: Int = 0,
    val total: Int = 0
){
    // Drops records without play data from the list itself and returns it
    fun getFilterRecords():List<TopicMediaModel>{

        // Entries with null media also count as missing; this mutates records in place, so any
        // other holder of the list sees the shortened list.
        records.removeIf {
            it.media?.playData==null
        }
        return records
    }
}
