/*
 * Pairs a scene, identified by scence_id, scence_type and scence_name, with one music track given
 * by musice_url, music_name, singer, composer and duration; SearchResourceEntity groups these in
 * lists keyed by string in scenceMusicMap. Every field is a string that the setters store
 * unchanged.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * 场景音乐
 */
public class ScenceMusicEntity extends NewBaseEntity implements Serializable {

    /**
     * Fixed version 1L; altering it breaks deserialization of instances written before the change.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 场景ID
     */
    private String scence_id;
    /**
     * 场景类型
     */
    private String scence_type;
    /**
     * 场景名称
     */
    private String scence_name;
    /**
     * 音乐地址
     */
    private String musice_url;
    /**
     * 音乐名称
     */
    private String music_name;
    /**
     * 演唱者
     */
    private String sing_user;
    /**
     * 作曲者
     */
    private String composer_user;
    /**
     * 音乐时长
     */
    private String music_time;
    
    

    public String getMusice_url() {
		return musice_url;
	}

	public void setMusice_url(String musice_url) {
		this.musice_url = musice_url;
	}

	/**
	 * Static accessor for the 1L serialization version.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getScence_id() {
		return scence_id;
	}

	public void setScence_id(String scence_id) {
		this.scence_id = scence_id;
	}

	public String getScence_type() {
		return scence_type;
	}

	public void setScence_type(String scence_type) {
		this.scence_type = scence_type;
	}

	public String getScence_name() {
		return scence_name;
	}

	public void setScence_name(String scence_name) {
		this.scence_name = scence_name;
	}

	public String getMusic_name() {
		return music_name;
	}

	public void setMusic_name(String music_name) {
		this.music_name = music_name;
	}

	public String getSing_user() {
		return sing_user;
	}

	public void setSing_user(String sing_user) {
		this.sing_user = sing_user;
	}

	public String getComposer_user() {
		return composer_user;
	}

	public void setComposer_user(String composer_user) {
		this.composer_user = composer_user;
	}

	/**
	 * music_time is a duration held as text; no unit or format is fixed here, so adding or
	 * comparing durations needs parsing first.
	 */
	public String getMusic_time() {
		return music_time;
	}

	public void setMusic_time(String music_time) {
		this.music_time = music_time;
	}
    
    
    
}
