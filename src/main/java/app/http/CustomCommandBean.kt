package app.http

/**
 * Body of a Zego custom command sent between the users of one room, as JSON.
 * status: 100 users changed, 666/107 seats changed, 104-106 room closed or kicked, 138 asked to
 * leave the mic, 139 mic left, 201-204 video sync; uid and nike_name name the sender,
 * message is shown to the receiver, progress is the video position in ms.
 */
class CustomCommandBean {
    var status: Int = 0
    var uid: Int = 0
    var nike_name: String = ""
    var message: String = ""
    var progress: Long = 0
}
