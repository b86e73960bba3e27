/*
 * Serializable user profile with sex, age, a header string, nike_name, birth, constellation and a
 * signature. The constructor sets all five strings to empty and each string setter rejects null.
 * sex and age start at 0 and accept any int. birth and constellation are separate fields that
 * nothing here links, so setting one does not update the other.
 */
package com.belvoria.whchat.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.io.Serializable;

@Metadata
public final class UserBean implements Serializable {
    private int sex;
    private int age;
    private String header;
    /**
     * The field and its accessors keep the spelling nike_name; code that matches them by name must
     * use it.
     */
    private String nike_name;
    private String birth;
    private String constellation;
    private String person_sign;


    public final int getAge() {
        return this.age;
    }

    public final String getBirth() {
        return this.birth;
    }

    public final String getConstellation() {
        return this.constellation;
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getNike_name() {
        return this.nike_name;
    }

    public final String getPerson_sign() {
        return this.person_sign;
    }

    public final int getSex() {
        return this.sex;
    }

    /**
     * No range check is made; a negative age is stored as given.
     */
    public final void setAge(int age) {
        this.age = age;
    }

    public final void setBirth( String birth) {
        Intrinsics.checkNotNullParameter(birth, "<set-?>");
        this.birth = birth;
    }

    public final void setConstellation( String constellation) {
        Intrinsics.checkNotNullParameter(constellation, "<set-?>");
        this.constellation = constellation;
    }

    public final void setHeader( String header) {
        Intrinsics.checkNotNullParameter(header, "<set-?>");
        this.header = header;
    }

    public final void setNike_name( String nike_name) {
        Intrinsics.checkNotNullParameter(nike_name, "<set-?>");
        this.nike_name = nike_name;
    }

    public final void setPerson_sign( String person_sign) {
        Intrinsics.checkNotNullParameter(person_sign, "<set-?>");
        this.person_sign = person_sign;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

    public UserBean() {
        this.header = "";
        this.nike_name = "";
        this.birth = "";
        this.constellation = "";
        this.person_sign = "";
    }
}
