/*
 * Serializable user summary with id, head, sex, nick name and signature. head is final and has no
 * setter, so in this class it is set only by the constructor, to empty. The other strings also
 * start empty, and their setters reject null.
 */
package com.belvoria.whchat.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.io.Serializable;

@Metadata
public final class JPushBean implements Serializable {
    private int id;
    private final String head;
    private int sex;
    private String nick_name;
    private String person_sign;

    public final String getHead() {
        return this.head;
    }

    public final int getId() {
        return this.id;
    }

    public final String getNick_name() {
        return this.nick_name;
    }

    public final String getPerson_sign() {
        return this.person_sign;
    }

    public final int getSex() {
        return this.sex;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setNick_name( String nick_name) {
        Intrinsics.checkNotNullParameter(nick_name, "<set-?>");
        this.nick_name = nick_name;
    }

    public final void setPerson_sign( String person_sign) {
        Intrinsics.checkNotNullParameter(person_sign, "<set-?>");
        this.person_sign = person_sign;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * id starts at 1, while sex keeps the int default of 0.
     */
    public JPushBean() {
        this.head = "";
        this.nick_name = "";
        this.person_sign = "";
        this.id = 1;
    }
}
