/*
 * Profile of the person wearing a terminal: nickname, image, birthday, sex, height, weight,
 * relation, SIM number, remark and an OR_Code string, all kept as strings. The profile fields have
 * setters so they can be edited and sent back; the id, SIM, remark and OR_Code have getters only.
 */
package com.galnotor.beans;

import java.io.Serializable;

public class TerminalInfoBean implements Serializable {

    /**
     * Read-only: it can only come from parsing, never from a setter.
     */
    private String TerminalID;
    private String NickName;
    private String UserImage;
    private String UserBirthday;
    private String UserSex;
    private String UserHeight;
    private String UserWeight;
    private String UserRelation;
    private String TerminalSIM;
    private String TerminalRemark;
    private String OR_Code;

    public String getTerminalID() {
        return TerminalID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String value) {
        NickName = value;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String value) {
        UserImage = value;
    }

    public String getUserBirthday() {
        return UserBirthday;
    }

    public void setUserBirthday(String value) {
        UserBirthday = value;
    }

    public String getUserSex() {
        return UserSex;
    }

    public void setUserSex(String value) {
        UserSex = value;
    }

    public String getUserHeight() {
        return UserHeight;
    }

    public void setUserHeight(String value) {
        UserHeight = value;
    }

    public String getUserWeight() {
        return UserWeight;
    }

    public void setUserWeight(String value) {
        UserWeight = value;
    }

    public String getUserRelation() {
        return UserRelation;
    }

    public void setUserRelation(String value) {
        UserRelation = value;
    }

    public String getTerminalSIM() {
        return TerminalSIM;
    }

    public String getTerminalRemark() {
        return TerminalRemark;
    }

    public String getOR_Code() {
        return OR_Code;
    }
}
