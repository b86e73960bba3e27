/*
 * Plays one voice clip at a time through a single MediaPlayer kept in companion state, along with
 * the clip's path and the ImageView that shows its play animation. Each animated play call first
 * resets the previous view's icon and later releases the earlier player before storing the new
 * one, so only the latest player is kept. Calling playWithAnimation or playFile again with the
 * current path stops playback instead of restarting it. Completion handlers or stop put the idle
 * icon back.
 */
package app.audio

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.widget.ImageView
import com.netease.nim.uikit.R
import java.io.File
import java.io.FileInputStream

class AudioPlayer {

    companion object Playback{

        /**
         * Path of the clip now playing. An empty value means none, and the same-path toggle
         * compares against it.
         */
        var path = ""
        /**
         * Holds the latest player. A released player can stay referenced here, and only stop sets
         * it back to null.
         */
        var player:MediaPlayer?=null
        /**
         * The view whose background was last switched to the playing animation. It is reset when
         * another clip starts.
         */
        var view:ImageView?=null

        fun releasePlayer(player:MediaPlayer?){
            player?.release()
        }

        /**
         * This is the default completion handler for playWithAnimation. Clearing path means the
         * next call with the same path starts playback again rather than toggling it off.
         */
        fun finishPlayback(anim:AnimationDrawable,view:ImageView?,player: MediaPlayer?){
            path = ""
            player?.release()
            anim.stop()
            view?.setBackgroundResource(R.drawable.audio_animation_3)
        }

        /**
         * This is the completion handler for playFile. Unlike finishPlayback, it leaves path
         * unchanged.
         */
        fun finishFilePlayback(anim:AnimationDrawable,view:ImageView?,player: MediaPlayer?){
            player?.release()
            anim.stop()
            view?.setBackgroundResource(R.drawable.audio_animation_3)
        }

        /**
         * Plays with no animation and no toggle. prepare runs synchronously, so the call blocks
         * until the source is ready. A null listener falls back to just releasing the player when
         * it completes.
         */
        fun playUrl(path:String, listener: MediaPlayer.OnCompletionListener?){

            releasePlayer(player = this.player)
            val player = MediaPlayer()

            player.setDataSource(path)
            player.prepare()
            player.start()
            player.setOnCompletionListener(listener ?: MediaPlayer.OnCompletionListener { releasePlayer(it) }  )

            this.player = player
        }

        fun playWithAnimation(path:String, listener: MediaPlayer.OnCompletionListener?= null,view:ImageView?=null){

            this.view?.setBackgroundResource(R.drawable.audio_animation_3)
            this.view = view

            // Playing the same path again stops it instead.
            if(this.player!=null){
                if(this.path == path){
                    this.path = ""
                    player?.release()
                    view?.setBackgroundResource(R.drawable.audio_animation_3)
                    return
                }
            }
            this.path = path

            val player = MediaPlayer()
            view?.setBackgroundResource(R.drawable.voice_play_anim)
            // If the background is not an AnimationDrawable, a detached AnimationDrawable is
            // started instead. Nothing visible animates then, but the completion handler still has
            // something to stop.
            var anim = view?.background as? AnimationDrawable ?: AnimationDrawable()
            anim?.start()

            // The old player is released only after the toggle check, so a different path replaces
            // whatever was playing.
            releasePlayer(player = this.player)

            player.setDataSource(path)
            player.prepare()
            player.start()
            // A caller-supplied listener replaces finishPlayback entirely, so the animation is not
            // stopped or the icon reset unless that listener does it.
            player.setOnCompletionListener(listener ?: MediaPlayer.OnCompletionListener { finishPlayback(anim, view,it) }  )

            this.player = player
        }


        /**
         * Follows the same toggle and animation flow as playWithAnimation, but reads a local file
         * through its file descriptor and always uses finishFilePlayback on completion.
         */
        fun playFile(path:String,view:ImageView?){
            this.view?.setBackgroundResource(R.drawable.audio_animation_3)
            this.view = view
            // Playing the same path again stops it instead.
            if(this.player!=null){
                if(this.path == path){
                    this.path = ""
                    player?.release()
                    view?.setBackgroundResource(R.drawable.audio_animation_3)
                    return
                }
            }
            this.path = path

            val player = MediaPlayer()
            view?.setBackgroundResource(R.drawable.voice_play_anim)
            var anim = view?.background as? AnimationDrawable ?: AnimationDrawable()
            anim?.start()

            releasePlayer(player = this.player)
            val fis = FileInputStream(File(path))

            player.reset()
            player.setDataSource(fis.fd)
            player.prepare()
            player.start()
            player.setOnCompletionListener {
                finishFilePlayback(anim, view,it)
            }

            this.player = player
        }

        fun stop(){
            path = ""
            player?.release()
            player = null
            // Resets to the play02 icon rather than the audio_animation_3 frame that the other
            // paths use.
            view?.setBackgroundResource(R.mipmap.play02)
        }


    }

}
