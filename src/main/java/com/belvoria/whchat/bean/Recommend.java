/*
 * Feed item for a recommended post. It holds author fields (uid, head, nick name, age, sex,
 * region), content, an image list with a current index, audio, video and duration strings, the
 * counters fabulous, forward and comment, the int markers is_fabulous, is_follow, is_keep and
 * is_collection, and add time as an int plus text. isPlaying and moreType are held next to this
 * data and change only through their setters. album is a final empty list created in the
 * constructor; images starts null and throws through its getter until setImages runs.
 */
package com.belvoria.whchat.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.util.ArrayList;
import java.util.List;

@Metadata
public final class Recommend extends BaseMultiItemEntity {
    /**
     * audio and video have no setter; Gson fills them from the JSON like the other fields.
     */
    private String audio = "" ;
    private String content = "";
    /**
     * These four is_ values are ints, not booleans; is_keep has a getter but no setter.
     */
    private int is_collection;
    private int is_follow;
    private int is_keep;
    private int is_fabulous;
    /**
     * Set to empty in the constructor rather than here.
     */
    private String duration;
    private int fabulous;
    private int  forward ;
    private String head = "";
    private int id;
    private String imageUrl = "";
    /**
     * Public and null until set; getImages throws UninitializedPropertyAccessException in that
     * state, so code that may see a post without images must set the list first or read the field
     * directly.
     */
    public ArrayList<String> images;
    /**
     * Not checked against images; an index of 5 with a 3-item list is stored as given.
     */
    private int imageIndex ;
    /**
     * add_time is a raw int, while add_time_text holds a separate string set only through its
     * setter.
     */
    private int add_time;
    private String add_time_text;
    private String nick_name;
    private int comment;
    private String region;
    private int age;
    private int uid;
    private int sex ;
    private String video = "";
    public final String getAudio() {
        return this.audio;
    }

    public final String getContent() {
        return this.content;
    }


    public final String getDuration() {
        return this.duration;
    }

    public final int getFabulous() {
        return this.fabulous;
    }

    public final int getForward() {
        return this.forward;
    }

    public final String getHead() {
        return this.head;
    }

    public final int getId() {
        return this.id;
    }

    public final int getImageIndex() {
        return this.imageIndex;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Returns the stored list itself, so callers' edits change this item.
     */
    public final ArrayList<String> getImages() {
        ArrayList<String> images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
            throw null;

        } else {
            return images;
        }
    }

    public final int getAdd_time() {
        return this.add_time;
    }

    public final String getAdd_time_text() {
        return this.add_time_text;
    }

    public final String getNick_name() {
        return this.nick_name;
    }

    public final int getComment() {
        return this.comment;
    }

    public final String getRegion() {
        return this.region;
    }

    public final int getAge() {
        return this.age;
    }

    public final int getUid() {
        return this.uid;
    }

    public final int getSex() {
        return this.sex;
    }

    public final String getVideo() {
        return this.video;
    }

    /**
     * Despite the is_ prefix, these return the stored int unchanged.
     */
    public final int is_fabulous() {
        return this.is_fabulous;
    }
    public final int is_follow() {
        return this.is_follow;
    }
    public final int is_keep() {
        return this.is_keep;
    }
    public final int is_collection() {
        return this.is_collection;
    }

    public final void setAdd_time_text( String add_time_text) {
        Intrinsics.checkNotNullParameter(add_time_text, "<set-?>");
        this.add_time_text = add_time_text;
    }

    public final void setAge(int age) {
        this.age = age;
    }

    public final void setComment(int comment) {
        this.comment = comment;
    }

    public final void setContent( String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setDuration( String duration) {
        Intrinsics.checkNotNullParameter(duration, "<set-?>");
        this.duration = duration;
    }

    public final void setFabulous(int fabulous) {
        this.fabulous = fabulous;
    }

    public final void setHead( String head) {
        Intrinsics.checkNotNullParameter(head, "<set-?>");
        this.head = head;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public final void setImageUrl( String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    public final void setImages( ArrayList<String> images) {
        Intrinsics.checkNotNullParameter(images, "<set-?>");
        this.images = images;
    }

    /**
     * setMoreType and setPlaying only store the value in fields declared below the setters.
     */
    public final void setMoreType(int moreType) {
        this.moreType = moreType;
    }

    public final void setNick_name( String nick_name) {
        Intrinsics.checkNotNullParameter(nick_name, "<set-?>");
        this.nick_name = nick_name;
    }

    public final void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public final void setRegion( String region) {
        Intrinsics.checkNotNullParameter(region, "<set-?>");
        this.region = region;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

    public final void setUid(int uid) {
        this.uid = uid;
    }
    /**
     * The setters for the is_ fields drop the "is" part of the name: set_fabulous, set_follow and
     * set_collection.
     */
    public final void set_fabulous(int is_fabulous) {
        this.is_fabulous = is_fabulous;
    }
    public final void set_follow(int is_follow) {
        this.is_follow = is_follow;
    }
    public final void set_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    /**
     * Starts false and changes only through setPlaying.
     */
    private boolean isPlaying;
    /**
     * Final and filled only by the constructor with an empty ArrayList; getAlbum returns that
     * list, so additions go straight into it.
     */
    private final List<Album> album ;
    private int moreType;

    /**
     * Strings without an initializer get empty values here; audio, content, head, imageUrl and
     * video already have theirs, and images stays null.
     */
    public Recommend() {
        super(0, 1, null);
        this.duration = "";
        this.add_time_text = "";
        this.nick_name = "";
        this.region = "";
        this.album = new ArrayList<>();
    }

    public final List<Album> getAlbum() {
        return this.album;
    }

    public final int getMoreType() {
        return this.moreType;
    }

    public final boolean isPlaying() {
        return this.isPlaying;
    }
}
