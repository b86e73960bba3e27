/*
 * Shows one post with its author header, media, and a two-page pager of comments and likes, and
 * offers comment, like, follow and menu actions. onCreate builds both fragments, then loadDetail
 * fetches the post. On success it passes the post to bindDynamicInfo for the header and hands the
 * comments and likes to the fragments. The menu, follow and comment actions depend on dynamicInfo
 * and tabTitleView, which only bindDynamicInfo sets, so they do nothing until the load succeeds.
 * Each request goes through BaseRequest.instance2 with a DefaultApiObserver whose overrides update
 * views and toast server messages.
 */
package com.belvoria.whchat.activities.dynamic

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.netease.nim.uikit.api.NimUIKit
import com.belvoria.whchat.R
import com.belvoria.whchat.base.BaseActivity
import com.belvoria.whchat.bean.CommentComment
import com.belvoria.whchat.bean.DynamicDetailBean
import com.belvoria.whchat.bean.DynamicInfo
import com.belvoria.whchat.bean.FabulousBean
import com.belvoria.whchat.views.ScaleTransitionPagerTitleView
import com.blankj.utilcode.util.SizeUtils
import app.adapter.AlbumAdapter
import app.databinding.ToolbarTabsBaseBinding
import app.dynamic.fragment.FabulousListFragment
import app.dynamic.fragment.CommentFragment
import app.share.dialog.LoadingDialogFragment
import app.http.DefaultApiObserver
import app.http.BaseRequest
import app.http.BaseResponse
import app.popup2.SimpleActionPopup
import app.popup2.ActionListener
import app.chat.room.TabNavigatorHelper
import app.chat.room.ActivityRouter
import app.audio.ChatRoomManager
import app.audio.ImageLoader
import app.audio.ImageLoader2
import app.audio.AudioPlayer
import app.audio.AppStorage
import app.pager.FragmentListAdapter
import io.reactivex.Observable

class DynamicDetailsActivity : BaseActivity() {
    /**
     * Post id from the "id" extra. It stays 0 when the extra is missing, and the detail, comment
     * and menu requests all use it.
     */
    var dynamicId = 0
        private set

    //评论界面
    private lateinit var commentFragment: CommentFragment

    //点赞界面
    private lateinit var zanFragment: FabulousListFragment
    /**
     * Set only near the end of bindDynamicInfo and cleared in onDestroy; null means the detail has
     * not loaded, which disables the menu and follow actions.
     */
    var dynamicInfo: DynamicInfo? = null
    /**
     * Title view of the comments tab, re-fetched on each bind; sendComment rewrites its text with
     * the new count.
     */
    var tabTitleView: ScaleTransitionPagerTitleView? = null

    //布局
    lateinit var binding: ToolbarTabsBaseBinding
    /**
     * Page order matters: index 0 is comments and index 1 is likes, matching tabTitles and the
     * jump to page 0 after a comment is sent.
     */
    private val fragments: ArrayList<LoadingDialogFragment> = ArrayList()

    //选项卡标题
    private val tabTitles = arrayOf("评论", "赞")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_dynamic_details
        )
        dynamicId = intent.getIntExtra("id", dynamicId)
        binding.titleBinding.titleText.setText("动态详情")

        commentFragment = CommentFragment.Companion().create(dynamicId)
        zanFragment = FabulousListFragment.companion.newInstance(dynamicId)
        fragments.add(commentFragment)
        fragments.add(zanFragment)
        binding.viewPager.adapter = FragmentListAdapter(fragments, this)
        // The limit equals the page count, two here, so neither page is dropped while the other is
        // shown.
        binding.viewPager.offscreenPageLimit = fragments.size
        loadDetail()
        binding.titleBinding.leftImage.setOnClickListener { finish() }
        // Sending requires non-blank text, a loaded detail (tabTitleView set) and bindInput
        // returning true; the input is then read again, trimmed and sent.
        binding.pageTitle.setOnClickListener {
            val comment =
                binding.searchInput.text.toString()
            if (TextUtils.isEmpty(comment.trim())) {
                ToastUtils.showShort("评论不能为空")
            } else {
                if (tabTitleView != null && commentFragment.bindInput(
                        binding.searchInput,
                        tabTitleView!!
                    )
                ) {
                    val content =
                        binding.searchInput.text.toString()
                    sendComment(content.trim())
                }
            }
        }

        //处理键盘
        KeyboardUtils.registerSoftInputChangedListener(this) {
            // Focus follows keyboard visibility, so hiding the keyboard also clears focus from the
            // comment input.
            if (KeyboardUtils.isSoftInputVisible(this)) {
                binding.searchInput.requestFocus()
            } else {
                binding.searchInput.clearFocus()
            }
        }
        binding.titleBinding.rightImage.setOnClickListener {
            val info = dynamicInfo
            // The menu opens only after the detail has loaded; the popup gets the author uid, the
            // collection state and menuListener.
            if (info != null) {
                val popup = SimpleActionPopup(info.uid, info.collection, menuListener)
                popup.showAsDropDown(binding.titleBinding.rightImage)
            }
        }
    }

    var menuListener: ActionListener = object : ActionListener {
        override fun onAction(action: Int) {
            // Code 0 sends checkUserInRoom with the post id and closes the screen on success
            // through DeleteCallback. Code 1 opens the report screen with 3 as its last argument.
            // Code 2 sends fetchCollections and stores the returned state through CollectCallback.
            // Other codes are ignored.
            when (action) {
                0 ->                         //删除
                    BaseRequest.instance2.checkUserInRoom(
                        dynamicId,
                        DeleteCallback(this@DynamicDetailsActivity)
                    )
                1 ->                         //report
                    ActivityRouter.openReport(
                        this@DynamicDetailsActivity,
                        dynamicId, 3
                    )
                2 -> BaseRequest.instance2.fetchCollections(
                    dynamicId,
                    CollectCallback(this@DynamicDetailsActivity)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also stops the video and audio that bindDynamicInfo may have started.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        Jzvd.releaseAllVideos()
        //关闭音频播放
        AudioPlayer.stop()
        // Clearing these makes code that null-checks them afterwards, such as followUser and
        // CollectCallback, skip its work.
        dynamicInfo = null
        tabTitleView = null
    }

    fun likeDynamic(id: Int): Observable<FabulousBean> {
        // The response carries both the new like state and the count, so the icon and count text
        // come from the server rather than being changed locally.
        return BaseRequest.instance2.fabulous(
            id,
            object : DefaultApiObserver<FabulousBean>() {
                override fun handleSuccess(data: FabulousBean) {
                    super.handleSuccess(data)
                    updateLikeIcon(data.data.is_fabulous)
                    binding.toolbarBinding.viewCountText
                        .setText(data.data.fabulous_num.toString())
                }
            })
    }

    //关注,不关注
    fun followUser(): Observable<BaseResponse>? {
        //记录发布动态人的用户id
        val c = dynamicInfo ?: return null
        return BaseRequest.instance2.toggleStatus(c.uid, object : DefaultApiObserver<BaseResponse>() {
            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                ToastUtils.showShort(data.message)
            }

            override fun handleSuccess(data: BaseResponse) {
                super.handleSuccess(data)
                // On success the follow button becomes the greet button for the same author.
                setupGreetButton(c.uid)
                ToastUtils.showShort(data.message)
            }
        })
    }

    fun setupGreetButton(uid: Int) {
        binding.toolbarBinding.titleText.text = "打招呼"
        // Replaces any earlier click listener, such as the follow one, with one that opens a
        // one-to-one chat using the account id ChatRoomManager returns for the uid.
        binding.toolbarBinding.titleText.setOnClickListener {
            val accountId = ChatRoomManager.getAccountId(uid)
            NimUIKit.startP2PSession(this@DynamicDetailsActivity, accountId)
        }
    }

    //加载动态详情
    fun loadDetail(): Observable<DynamicDetailBean> {
        showLoading()
        // Passes 1 and 0 around the post id; the result feeds the header and both fragments.
        return BaseRequest.instance2.fetchDynamicDetail(1, dynamicId, 0, object : DefaultApiObserver<DynamicDetailBean>() {
            override fun handleSuccess(data: DynamicDetailBean) {
                super.handleSuccess(data)
                // If the screen closed before the response arrived, nothing is bound and the
                // loading indicator is not dismissed.
                if (isDestroyed) return
                dismissLoading()
                bindDynamicInfo(data.data.dynamicInfo)
                commentFragment.showComments(data.data.comment)
                zanFragment.bindFabulousList(data.data.fabulous)
            }

            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                dismissLoading()
                // Only status 100524 closes the screen and shows the server message; any other
                // error leaves it open with the loading indicator dismissed.
                if (data.status == 100524) {
                    finish()
                    ToastUtils.showShort(data.message)
                }
            }
        })
    }

    //处理单个动态信息
    fun bindDynamicInfo(info: DynamicInfo) {
        // Counts are appended to the base labels; for example, 12 comments and 3 likes give "评论
        // 12" and "赞 3".
        tabTitles[0] = "评论 " + info.comment
        tabTitles[1] = "赞 " + info.fabulous
        // The navigator is rebuilt on every bind, so tabTitleView is refreshed to the new comments
        // title view.
        val commonNavigator = TabNavigatorHelper.buildStringNavigator(
            tabTitles,
            binding.indicator,
            binding.viewPager
        )
        tabTitleView = commonNavigator.getPagerTitleView(0) as ScaleTransitionPagerTitleView
        //头部
        if (!AppStorage.ACCESS.isCurrentUser(info.uid)) {
            binding.toolbarBinding.titleText
                .visibility = View.VISIBLE
            if (info.is_follow == -1) {
                binding.toolbarBinding.titleText.text = "+ 关注"
                binding.toolbarBinding.titleText.setOnClickListener { followUser() }
            } else {
                setupGreetButton(info.uid)
            }
        }
        binding.toolbarBinding.viewCountText
            .text = info.fabulous.toString()
        ImageLoader.loadImage(
            info.head,
            binding.toolbarBinding.avatar
        )
        binding.toolbarBinding.avatar
            .setOnClickListener { v ->
                ActivityRouter.openPersonalDetails(
                    v.context,
                    info.uid
                )
            }
        binding.toolbarBinding.likeText
            .text = info.nick_name
        binding.toolbarBinding.commentText
            .text = if (info.sex == 1) {
            binding.toolbarBinding.commentText.setTextColor(
                ContextCompat.getColor(
                    binding.toolbarBinding.commentText.context,
                    R.color.Blue
                )
            )
            binding.toolbarBinding.bottomBar
                .setBackgroundResource(R.drawable.bg_image_male_age)
            binding.toolbarBinding.closeIcon
                .setImageResource(R.mipmap.male)
            info.age.toString()
        } else {
            binding.toolbarBinding.commentText.setTextColor(
                ContextCompat.getColor(
                    binding.toolbarBinding.commentText.context,
                    R.color.colorAccent
                )
            )
            binding.toolbarBinding.bottomBar
                .setBackgroundResource(R.drawable.bg_image_fmale_age)
            binding.toolbarBinding.closeIcon
                .setImageResource(R.mipmap.female)
            info.age.toString()
        }
        //处理文字
        if (TextUtils.isEmpty(info.content)) {
            // Without content, the text view is collapsed to zero height and zero top margin so it
            // takes no vertical space.
            val layoutParams = binding.toolbarBinding.authorText.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = 0
            layoutParams.height = 0
            binding.toolbarBinding.authorText.layoutParams = layoutParams
        } else {
            binding.toolbarBinding.authorText
                .text = info.content
        }
        binding.toolbarBinding.shareText
            .text = info.region + "  " + info.add_time_text
        //设置地理位置的约束
        val layoutParams =
            binding.toolbarBinding.shareText.layoutParams as ConstraintLayout.LayoutParams
        // The location line is anchored under the view for this post's media type; item types
        // outside 1 to 4 keep the layout's default constraint.
        when (info.itemType) {
            3 -> {
                layoutParams.topToBottom = com.netease.nim.uikit.R.id.tv_content
            }
            2 -> {
                val audioParams =
                    binding.toolbarBinding.shareIcon.layoutParams as RelativeLayout.LayoutParams
                // Width in dp: an empty duration or one under 5 gives 80, otherwise 90 plus the
                // duration, so "12" gives 102.
                audioParams.width = SizeUtils.dp2px(
                    if (info.duration.length == 0 || info.duration.toFloat() < 5) 80f else 10f + (info.duration.toFloat() + 80f))
                binding.toolbarBinding.shareIcon.layoutParams = audioParams
                binding.toolbarBinding.timeText
                    .text = info.duration + "”"
                layoutParams.topToBottom = R.id.tv_comment
                binding.toolbarBinding.header
                    .visibility = View.VISIBLE
                binding.toolbarBinding.shareIcon
                    .setOnClickListener {
                        AudioPlayer.playWithAnimation(
                            info.audio,
                            view = binding.toolbarBinding.moreIcon
                        )
                    }
            }
            4 -> {
                binding.toolbarBinding.video
                    .visibility = View.VISIBLE
                layoutParams.topToBottom = R.id.iv_audio
                binding.toolbarBinding.video
                    .setUp(info.video, "")
                // The video starts playing as soon as it is bound; onDestroy releases it.
                binding.toolbarBinding.video.startVideo()
            }
            1 -> {
                layoutParams.topToBottom = R.id.iv_image
                // Exactly one image shows a single full view; any other count, including zero,
                // uses a three-column grid.
                if (info.album.size == 1) {
                    binding.toolbarBinding.image
                        .visibility = View.VISIBLE
                    val src = info.album[0].src
                    ImageLoader2.loadImage(
                        binding.toolbarBinding.image,
                        src
                    )
                    binding.toolbarBinding.image
                        .setOnClickListener { v ->
                            ActivityRouter.openPhotoView(
                                v.context,
                                arrayListOf(src), 0
                            )
                        }
                } else {
                    binding.toolbarBinding.commentList
                        .visibility = View.VISIBLE
                    val manager = GridLayoutManager(this, 3)
                    binding.toolbarBinding.commentList
                        .layoutManager = manager
                    val adapter = AlbumAdapter()
                    binding.toolbarBinding.commentList
                        .adapter = adapter
                    adapter.addData(info.album)
                    adapter.setOnItemClickListener { _, view, position ->
                        val images =
                            ArrayList<String>()
                        // The viewer gets every album image and starts at the tapped position.
                        for (album in info.album) {
                            images.add(album.src)
                        }
                        ActivityRouter.openPhotoView(
                            view.context,
                            images, position
                        )
                    }
                }
            }
        }
        // Stored only after all views are bound, so the menu and follow actions see a fully bound
        // post.
        dynamicInfo = info
        // Type 101 passes false then true; every other type passes true then false.
        binding.appBar.setExpanded(
            intent.getIntExtra("type", 0) != 101,
            intent.getIntExtra("type", 0) == 101
        )
        updateLikeIcon(info.is_fabulous)
        // The like button sends the post's own id from the response, not dynamicId.
        binding.toolbarBinding.backIcon
            .setOnClickListener { likeDynamic(info.id) }
    }

    fun updateLikeIcon(isFabulous: Int) {
        // Only 1 counts as liked; any other value shows the unliked icon.
        binding.toolbarBinding.backIcon
            .setImageDrawable(if (isFabulous == 1) ContextCompat.getDrawable(this, R.mipmap.fabulous_blue) else ContextCompat.getDrawable(
                this,
                R.mipmap.fabulous_unlike
            ))
    }

    //回复动态评论
    fun sendComment(comment: String?): Observable<CommentComment> {
        return BaseRequest.instance2.replyComment(
            dynamicId,
            comment,
            object : DefaultApiObserver<CommentComment>() {
                override fun handleSuccess(data: CommentComment) {
                    super.handleSuccess(data)
                    // The server's new comment total goes into the comments tab title; the title
                    // stays unchanged if the detail never loaded.
                    if (tabTitleView != null) {
                        tabTitleView!!.text = "评论 " + data.data.comment
                    }
                    // Switches to comments, clears the input and reloads the list so the new
                    // comment appears.
                    binding.viewPager.currentItem = 0
                    binding.searchInput.setText("")
                    commentFragment.reload()
                }

                override fun handleError(data: BaseResponse) {
                    super.handleError(data)
                    ToastUtils.showShort(data.message)
                }
            })
    }
}
