package com.allarel.dawn.aigc.aiedit.message

/**
 * One message of the AI edit chat: its text (and the model's thinking), who wrote it, its state,
 * and string extras (title, article id, group id, icon, ...) kept by key.
 */
class Message {
    var messageId: String? = null
    var digest: String? = null
    var direction: MessageDirection = MessageDirection.Send
    var status: MessageStatus? = null
    var serverTime: Long = 0
    var messageType: Int = 0
    var uiMsgType: Int = 0
    var txtContent: String? = null
    var thinkContent: String? = null
    var sequenceNo: String? = null
    val extMap = HashMap<String, String?>()

    fun setExt(key: String, value: String?) {
        extMap[key] = value
    }

    fun getExt(key: String): String? = extMap[key]

    override fun toString(): String = "Message{messageId=$messageId, uiMsgType=$uiMsgType, content=$txtContent}"
}

/** Who wrote a message: the user (Send) or the AI (Receive). */
enum class MessageDirection(private val value: Int) {
    Send(0),
    Receive(1);

    /** The bit the adapter packs into the view type, 0 for the send layouts. */
    fun value(): Int = value
}

enum class MessageStatus {
    Sending,
    Sent,
    Send_Failure,
}
