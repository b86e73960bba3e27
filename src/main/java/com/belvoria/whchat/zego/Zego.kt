/*
 * Wraps the ZegoExpressEngine singleton for joining a room, publishing and playing streams,
 * sending custom commands and monitoring sound levels. init must run first, because every other
 * member reads the engine through getEngine. The object remembers the current room in roomID and
 * the last started stream in mStreamID, and the logout calls and sendCustomCommand read these. A
 * typical order is init, setEventHandler, loginRoom, then start calls, and finally logoutRoom,
 * which stops monitoring and streams, leaves the room and clears the event handler.
 */
package com.belvoria.whchat.zego

import android.app.Application

import com.blankj.utilcode.util.LogUtils

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser

import java.util.ArrayList

object Zego {
    private const val appid = 0L
    private const val AppSign = "YOUR_ZEGO_APP_SIGN"

    /**
     * Set by loginRoom; sendCustomCommand targets whichever room it holds, and logoutRoom resets
     * it to empty.
     */
    var roomID: String =""
    /**
     * Holds the last ID passed to any start call, whether playing or publishing; the zero-argument
     * logoutRoom stops playback of this ID.
     */
    var mStreamID =""

    private fun destroyZegoExpressEngine() {
        ZegoExpressEngine.destroyEngine { LogUtils.e("zego 销毁成功") }
    }

    /**
     * Reads the engine on every access instead of caching it, so it always reflects the engine
     * created in init.
     */
    val zegoExpressEngine get(): ZegoExpressEngine = ZegoExpressEngine.getEngine()

    val mediaPlayer get(): ZegoMediaPlayer? = zegoExpressEngine.createMediaPlayer()

    fun enableCamera(enable: Boolean) {
        zegoExpressEngine.enableCamera(enable)
    }

    fun init(context: Application) {
        ZegoExpressEngine.createEngine(
            appid, AppSign, true, ZegoScenario.GENERAL, context, null
        )
        // Runs straight after creation, so echo cancellation, noise suppression and gain control
        // are already on before any room is joined.
        setAECMode()
    }

    fun loginRoom(roomid: String, uid: String, name: String = "") {
        roomID = roomid
        zegoExpressEngine.loginRoom(
       roomid, ZegoUser(uid, name), ZegoRoomConfig().apply {
                // Lets the registered event handler receive updates when users join or leave the
                // room.
                isUserStatusNotify = true
            }
        )
    }

    fun logoutRoom() {
        stopSoundLevelMonitor()
        stopPublishingStream()
        stopPlayingStream(mStreamID)
        zegoExpressEngine.logoutRoom(roomID)
        // Callbacks stop after logout, so setEventHandler must be called again before the next
        // room.
        zegoExpressEngine.setEventHandler(null)
        roomID = ""
    }

    /**
     * 发送消息
     * @param string 消息类型
     * @param mutableList 接受者列表
     */
    fun sendCustomCommand(
        string: String,
        mutableList: ArrayList<ZegoUser>,
        callback: IZegoIMSendCustomCommandCallback? = null,
    ) {
        zegoExpressEngine.sendCustomCommand(roomID, string, mutableList, callback)
    }

    fun setAECMode() {
        zegoExpressEngine.setAECMode(ZegoAECMode.AGGRESSIVE)
        zegoExpressEngine.setANSMode(ZegoANSMode.MEDIUM)
        zegoExpressEngine.enableAEC(true)
        zegoExpressEngine.enableAGC(true)
        zegoExpressEngine.enableANS(true)
    }

    fun setEventHandler(izego: IZegoEventHandler) {
        // Clearing first means the new handler replaces any earlier one instead of being added
        // alongside it.
        zegoExpressEngine.setEventHandler(null)
        zegoExpressEngine.setEventHandler(izego)
    }

    fun startPlayingStream(streamID: String) {
        mStreamID = streamID
        zegoExpressEngine.startPlayingStream(streamID, null)
    }

    fun startPublishingStream(streamID: String) {
        mStreamID = streamID
        zegoExpressEngine.startPublishingStream(streamID)
    }

    fun startSoundLevelMonitor() {
        // Sound levels are reported through the event handler every 1000 ms until
        // stopSoundLevelMonitor is called.
        zegoExpressEngine.startSoundLevelMonitor( 1000)
    }

    fun stopPlayingStream(streamID: String) {
        zegoExpressEngine.stopPlayingStream(streamID)
    }

    fun stopPublishingStream() {
        zegoExpressEngine.stopPublishingStream()
    }

    fun stopPublishingStreamLocal() {
        zegoExpressEngine.stopPublishingStream()
    }

    fun stopSoundLevelMonitor() {
        zegoExpressEngine.stopSoundLevelMonitor()
    }

    fun startPlayingStream(streamID: String, zego: ZegoCanvas) {
        mStreamID = streamID
        // This overload renders the played video into the given canvas; the single-argument
        // version passes no canvas.
        zegoExpressEngine.startPlayingStream(streamID, zego)
    }

    /**
     * A call with no arguments resolves to the zero-parameter logoutRoom; this overload falls back
     * to roomID when no room ID is given and clears roomID once that room is left.
     */
    fun logoutRoom(streamID: String = "", roomid: String = "") {
        stopSoundLevelMonitor()
        stopPublishingStream()
        stopPlayingStream(streamID)
        val room = roomid.ifEmpty { roomID }
        zegoExpressEngine.logoutRoom(room)
        zegoExpressEngine.setEventHandler(null)
        // If roomid is "a" while roomID is "b", room "a" is left and roomID stays "b".
        if (room == roomID) roomID = ""
    }
}
