/*
 * Describes one menu item as string properties: identity and name, type and content, target link,
 * size and position, edge offsets, icon, title and background, a move target, status, creation
 * time, a message type and user id, plus a list of received-message entities. Nothing is computed
 * or validated. Every setter stores its argument as given and every getter returns it unchanged,
 * so numeric-looking values such as sizes stay text and the list is shared by reference.
 */
package com.norsanix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, Java computes one from the class structure, so adding or
 * renaming a field changes it.
 */
public class MenuEntity  implements Serializable {

	private String menu_id ;
	private String menu_name ;
	private String menu_type ;
	private String menu_contenttype ;
	private String menu_contenturl ;
	private String menu_url ;
	/**
	 * Height, width and the x and y coordinates are text, so any arithmetic needs parsing first,
	 * and a null or non-numeric value is kept as it is.
	 */
	private String menu_height ;
	private String menu_width ;
	private String menu_x ;
	private String menu_y ;
	/**
	 * Creation time is kept as a string, and no format is enforced here.
	 */
	private String menu_createtime ;
	private String status ;	
	private String menu_icon ;	
	private String menu_title;
	private String menu_bg;
	/**
	 * The four edge offsets are independent strings, and nothing here relates them to the height,
	 * width or coordinates above.
	 */
	private String menu_left;
	private String menu_right;
	private String menu_top;
	private String menu_bottom;
	private String move_page;
	private String move_position;
	private String paramKey;
	private String msg_type;
	private String userid;
	/**
	 * This list is null until set, and the getter returns this exact list, so adding to it changes
	 * the entity's contents.
	 */
	private List<UserReceiveMsgEntity> receiveMsgList ;
	/**
	 * Accessor names follow the snake_case fields, so JavaBeans introspection sees properties such
	 * as move_position, and renaming an accessor renames that property for any tool that maps by
	 * accessors.
	 */
	public String getMove_position() {
		return move_position;
	}
	public void setMove_position(String move_position) {
		this.move_position = move_position;
	}
	public String getMove_page() {
		return move_page;
	}
	public void setMove_page(String move_page) {
		this.move_page = move_page;
	}
	public String getMenu_top() {
		return menu_top;
	}
	public void setMenu_top(String menu_top) {
		this.menu_top = menu_top;
	}
	public String getMenu_bottom() {
		return menu_bottom;
	}
	public void setMenu_bottom(String menu_bottom) {
		this.menu_bottom = menu_bottom;
	}
	public String getMenu_left() {
		return menu_left;
	}
	public void setMenu_left(String menu_left) {
		this.menu_left = menu_left;
	}
	public String getMenu_right() {
		return menu_right;
	}
	public void setMenu_right(String menu_right) {
		this.menu_right = menu_right;
	}
	public String getMenu_bg() {
		return menu_bg;
	}
	public void setMenu_bg(String menu_bg) {
		this.menu_bg = menu_bg;
	}
	public String getMenu_icon() {
		return menu_icon;
	}
	public void setMenu_icon(String menu_icon) {
		this.menu_icon = menu_icon;
	}
	public String getMenu_contenttype() {
		return menu_contenttype;
	}
	public void setMenu_contenttype(String menu_contenttype) {
		this.menu_contenttype = menu_contenttype;
	}
	public String getMenu_title() {
		return menu_title;
	}
	public void setMenu_title(String menu_title) {
		this.menu_title = menu_title;
	}
	public String getMenu_id() {
		return menu_id;
	}
	public void setMenu_id(String menu_id) {
		this.menu_id = menu_id;
	}
	public String getMenu_name() {
		return menu_name;
	}
	public void setMenu_name(String menu_name) {
		this.menu_name = menu_name;
	}
	public String getMenu_type() {
		return menu_type;
	}
	public void setMenu_type(String menu_type) {
		this.menu_type = menu_type;
	}
	public String getMenu_contenturl() {
		return menu_contenturl;
	}
	public void setMenu_contenturl(String menu_contenturl) {
		this.menu_contenturl = menu_contenturl;
	}
	public String getMenu_url() {
		return menu_url;
	}
	public void setMenu_url(String menu_url) {
		this.menu_url = menu_url;
	}
	public String getMenu_height() {
		return menu_height;
	}
	public void setMenu_height(String menu_height) {
		this.menu_height = menu_height;
	}
	
	public String getMenu_width() {
		return menu_width;
	}
	public void setMenu_width(String menu_width) {
		this.menu_width = menu_width;
	}
	public String getMenu_x() {
		return menu_x;
	}
	public void setMenu_x(String menu_x) {
		this.menu_x = menu_x;
	}
	public String getMenu_y() {
		return menu_y;
	}
	public void setMenu_y(String menu_y) {
		this.menu_y = menu_y;
	}
	public String getMenu_createtime() {
		return menu_createtime;
	}
	public void setMenu_createtime(String menu_createtime) {
		this.menu_createtime = menu_createtime;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	
	
	public String getParamKey() {
		return paramKey;
	}
	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}
	public List<UserReceiveMsgEntity> getReceiveMsgList() {
		return receiveMsgList;
	}
	public void setReceiveMsgList(List<UserReceiveMsgEntity> receiveMsgList) {
		this.receiveMsgList = receiveMsgList;
	}
	public String getMsg_type() {
		return msg_type;
	}
	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	
}
