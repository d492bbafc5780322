/*
 * Holds one content item of a family message: an id, a type code, a logo, a sort position and the
 * content itself, all as Strings with plain getters and setters. It shares the msg_content_id and
 * msg_content field names with FamilyMsgEntity, and it extends NewBaseEntity and is Serializable.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

public class FamilyMsgContentEntity extends NewBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String msg_content_id;
    /**
     * 1 文字 2 图片  3 语音 4 视频
     */
    private String content_type;

    /**
     * Kept apart from msg_content, and neither the type code nor this class ties the two together.
     */
    private String content_logo;
    /**
     * 排列顺序
     */
    private String content_sort;
    private String msg_content;


    public String getMsg_content_id() {
        return msg_content_id;
    }

    public void setMsg_content_id(String msg_content_id) {
        this.msg_content_id = msg_content_id;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getContent_logo() {
        return content_logo;
    }

    public void setContent_logo(String content_logo) {
        this.content_logo = content_logo;
    }

    /**
     * The position is a String, so comparing it as text puts "10" before "2". A caller that needs
     * numeric order has to parse it first.
     */
    public String getContent_sort() {
        return content_sort;
    }

    public void setContent_sort(String content_sort) {
        this.content_sort = content_sort;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }
}
