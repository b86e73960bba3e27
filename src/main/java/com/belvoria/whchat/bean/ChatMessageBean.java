/*
 * Mutable holder for one chat message. It carries a type code, sender and receiver names plus a
 * receiver list, gift name, number and id, text, a video link and episode name, an icon name, an
 * animation string and a list of level icon strings. The constructor sets every String to empty
 * and both lists to new empty ArrayLists. Each reference setter rejects null, so values assigned
 * through these members are never null.
 */
package com.belvoria.whchat.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.util.ArrayList;

@Metadata
public final class ChatMessageBean {
    /**
     * Defaults to 0 and is stored without any check; its meaning is left to the code that reads
     * it.
     */
    private int type;

    /**
     * The getter returns this list itself, so callers that add icons change this bean directly.
     */
    private ArrayList<String> user_level_icon_arr;

    /**
     * Set to empty both here and in the constructor.
     */
    private String animation = "";
    // 赠送礼物者用户名
    private String fromName ;
    // 受赠者用户名
    private String toName;
    /**
     * Receivers as uid and nick name pairs; it starts empty rather than null, so a freshly built
     * bean can be looped over without a null check.
     */
    private ArrayList<ChatMessageUser> toNameList;
    // 礼物名
    private String  gift_name;
    // 礼物数量
    private String  gift_number;
    /**
     * Gift number and id are Strings, so gift_number must be parsed before any arithmetic.
     */
    private String gift_id;
    // 聊天信息
    private String text;
    private String  video_url;
    private String video_episode_name;
    private String icon_name;



    /**
     * Assignments run after super, in the order shown; animation ends up empty just as its
     * initializer left it.
     */
    public ChatMessageBean() {
        super();
        fromName = "";
        toName = "";
        toNameList = new ArrayList<ChatMessageUser>();
        gift_name = "";
        gift_number = "";
        gift_id = "";
        text = "";
        video_url = "";
        video_episode_name = "";
        icon_name = "";
        animation = "";
        user_level_icon_arr = new ArrayList<String>();

    }

    public final String getAnimation() {
        return this.animation;
    }

    public final String getFromName() {
        return this.fromName;
    }

    public final String getGift_id() {
        return this.gift_id;
    }

    public final String getGift_name() {
        return this.gift_name;
    }

    public final String getGift_number() {
        return this.gift_number;
    }

    public final String getIcon_name() {
        return this.icon_name;
    }

    public final String getText() {
        return this.text;
    }

    public final String getToName() {
        return this.toName;
    }

    public final ArrayList<ChatMessageUser> getToNameList() {
        return this.toNameList;
    }

    public final int getType() {
        return this.type;
    }

    public final ArrayList<String> getUser_level_icon_arr() {
        return this.user_level_icon_arr;
    }

    public final String getVideo_episode_name() {
        return this.video_episode_name;
    }

    public final String getVideo_url() {
        return this.video_url;
    }

    public final void setAnimation( String animation) {
        // The null check throws before the assignment, so a rejected value leaves the old one in
        // place; each String setter below works the same way.
        Intrinsics.checkNotNullParameter(animation, "<set-?>");
        this.animation = animation;
    }

    public final void setFromName( String fromName) {
        Intrinsics.checkNotNullParameter(fromName, "<set-?>");
        this.fromName = fromName;
    }

    public final void setGift_id( String gift_id) {
        Intrinsics.checkNotNullParameter(gift_id, "<set-?>");
        this.gift_id = gift_id;
    }

    public final void setGift_name( String gift_name) {
        Intrinsics.checkNotNullParameter(gift_name, "<set-?>");
        this.gift_name = gift_name;
    }

    public final void setGift_number( String gift_number) {
        Intrinsics.checkNotNullParameter(gift_number, "<set-?>");
        this.gift_number = gift_number;
    }

    public final void setIcon_name( String icon_name) {
        Intrinsics.checkNotNullParameter(icon_name, "<set-?>");
        this.icon_name = icon_name;
    }

    public final void setText( String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final void setToName( String toName) {
        Intrinsics.checkNotNullParameter(toName, "<set-?>");
        this.toName = toName;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show through this bean.
     */
    public final void setToNameList( ArrayList<ChatMessageUser> toNameList) {
        Intrinsics.checkNotNullParameter(toNameList, "<set-?>");
        this.toNameList = toNameList;
    }

    /**
     * The only setter without a null check, since type is an int.
     */
    public final void setType(int type) {
        this.type = type;
    }

    public final void setUser_level_icon_arr( ArrayList<String> user_level_icon_arr) {
        Intrinsics.checkNotNullParameter(user_level_icon_arr, "<set-?>");
        this.user_level_icon_arr = user_level_icon_arr;
    }

    public final void setVideo_episode_name( String video_episode_name) {
        Intrinsics.checkNotNullParameter(video_episode_name, "<set-?>");
        this.video_episode_name = video_episode_name;
    }

    public final void setVideo_url( String video_url) {
        Intrinsics.checkNotNullParameter(video_url, "<set-?>");
        this.video_url = video_url;
    }
}
